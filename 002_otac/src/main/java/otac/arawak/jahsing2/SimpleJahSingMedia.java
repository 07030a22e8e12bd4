/*
 * Stands in for a media back end without playing anything. Play, stop and pause only log to
 * stderr. Queries return fixed values: duration 100000, time 1000, always open, no video and no
 * UI. The paused and stopped flags change only through pause and the setters.
 */
package otac.arawak.jahsing2;

import java.awt.Component;

import javax.media.ControllerAdapter;

public class SimpleJahSingMedia extends ControllerAdapter implements
		JahSingMedia {

	/**
	 * Static, so creating any instance resets the start time shared by all of them.
	 */
	static long initialTimeMillis;;
	boolean paused;
	/**
	 * Starts true, so a new instance reports that it is stopped.
	 */
	boolean stopped = true;

	public SimpleJahSingMedia() {

		initialTimeMillis = System.currentTimeMillis();

	}

	public void play() {

		System.err.println("SimpleJahSingmedia:Play.");
	}

	public void stop() {

		System.err.println("SimpleJahSingmedia:Stop.");
	}

	public void pause() {
		
		System.err.println("SimpleJahSingmedia:Pause.");
		// Each call flips the flag, so two calls in a row leave it as it was.
		setPaused(!isPaused());

	}

	public int getDuration() {

		return 100000;
	}

	public int getTime() {

		return 1000;
	}

	public void setTime(int sttime) {

	}

	public String getName() {

		return "SimpleJahSingmedia:TestName";
	}

	public String getInfo() {

		return "SimpleJahSingmedia:\nFurther information.";
	}

	public void open() {

	}

	public boolean isOpen() {

		return true;
	}

	public float getMediaFrequency() {

		return 0;
	}

	public float getMediaBitRate() {

		return 0;
	}

	public void setPaused(boolean p) {

		paused = p;
	}

	public void close() {

	}

	public boolean isPaused() {

		return paused;
	}

	public void jahsingMediaInit() {

	}

	public void setJahsingUI(JahSingPlayer jPlayer) {

	}

	public JahSingPlayer getJahsingUI() {

		return null;
	}

	public boolean isVideostream(){
		return false;
	}

	public Component getVideoComponent() {
		
		return null;
	}
	
	public void setStopped(boolean s){
		stopped = s;
	}

	public boolean isStopped(){
		return stopped;
	}


}
