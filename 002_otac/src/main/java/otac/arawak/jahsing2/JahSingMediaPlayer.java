/*
 * Extends the JMF MediaPlayer bean. It keeps the most recently constructed instance in a static
 * field for getPlayerInstance and manages its own list of ControllerListener objects.
 * postControllerEvent passes each event to the listeners in the order they were added. pause does
 * the same as stop, and getPlayer returns this object.
 */
package otac.arawak.jahsing2;

import java.util.Vector;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.bean.playerbean.MediaPlayer;

public class JahSingMediaPlayer extends MediaPlayer {
	private static JahSingMediaPlayer p;
	MediaLocator media;
	String mstr;
    protected Vector   listeners;
	public JahSingMediaPlayer(){
		p=this;
		listeners = new Vector();
	}
	public JahSingMediaPlayer(String media){
		p=this;
		mstr=media;
		listeners = new Vector();
	}
	public void setMediaLocator(MediaLocator m){
		media=m;
		// mstr keeps the locator text without its protocol prefix.
		mstr=m.getRemainder();
	}
	public static JahSingMediaPlayer getPlayerInstance(){
		return p;
	}
	public void pause(){
		stop();
	}
	public Player getPlayer(){
		return this;
	}
	public int getAudioChannels(){
		return 0;
	}
	public void postControllerEvent(ControllerEvent e) {

        for (int i = 0; i < listeners.size(); i++){
            ControllerListener cl = (ControllerListener) listeners.elementAt(i);
            cl.controllerUpdate(e);
        }
    }
	public void removeControllerListener(ControllerListener l){
		listeners.remove(l);
	}
	public void addControllerListener(ControllerListener l){
		listeners.add(l);
	}


}
