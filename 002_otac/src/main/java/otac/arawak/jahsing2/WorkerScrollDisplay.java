/*
 * Keeps the scroll direction (LEFT, RIGHT or BOUNCE), on/off flags and text in static fields, so
 * every instance shares them; only the skin is kept per instance. run is empty, so a started
 * thread ends at once.
 */
package otac.arawak.jahsing2;

public class WorkerScrollDisplay extends Thread {

	static int scrolldir = 0;
    static boolean scroll = false;
    static String text = "";
    static boolean running = false;
    public final static int LEFT =0;
    public final static int RIGHT =1;
    public final static int BOUNCE =2;

	private BitmapFrame theSkin;
    
    public void run() {
    }

    public void setScroll(boolean newscroll) {
        scroll=newscroll;
    }

    public void on() {
            running=true;
    }
    public void off() {
            running=false;
    }

    public void setDirection(int newDirection) {
        scrolldir=newDirection;
    }

    public void setText(String newtext) {
        text=newtext;
    }
    public void setSkin(BitmapFrame aSkin) {
        theSkin = aSkin;
    }

}
