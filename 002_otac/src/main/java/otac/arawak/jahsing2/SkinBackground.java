package otac.arawak.jahsing2;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Preview of a skin: draws the skin's main bitmap at the top left, unscaled.
 */
public class SkinBackground extends JPanel {

	private Image backgroundImage;

	public void setBackgroundImage(Image img) {
		backgroundImage = img;
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (backgroundImage != null) {
			g.drawImage(backgroundImage, 0, 0, this);
		}
	}
}
