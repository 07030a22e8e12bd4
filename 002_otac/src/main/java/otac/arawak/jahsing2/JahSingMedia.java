/*
 * Contract for a playable media item: transport controls, position in milliseconds via getTime and
 * setTime, open and close state, and a link to the JahSingPlayer UI it reports to.
 */
package otac.arawak.jahsing2;

public interface JahSingMedia {
	public void play();
	public void stop();
	public void pause();
	public int getDuration();
	public int getTime();
	public void setTime(int millisec);
	public String getName();
	public String getInfo();
	public float getMediaFrequency();
	public float getMediaBitRate();
	public void open();
	public boolean isOpen();
	public boolean isPaused();
	public void close();
	public void setJahsingUI(JahSingPlayer u);
	public JahSingPlayer getJahsingUI();

}
