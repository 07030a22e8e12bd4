package otac.arawak.jahsing2;

/**
 * Gains of the equalizer window's ten bands for the left (0) and right (1) channel, as the band
 * sliders set them. No audio path applies them.
 */
public class IIREqualizer {

	private float bandValues[][] = new float[10][2];

	public void setBandValue(int band, int channel, float value) {
		bandValues[band][channel] = value;
	}
}
