/*
 * Contract for the player UI: transport controls and a call that refreshes its display.
 */
package otac.arawak.jahsing2;

public interface JahSingPlayer {
	public void play();
	public void stop();
	public void pause();
	public void updateJahSingUI();
}
