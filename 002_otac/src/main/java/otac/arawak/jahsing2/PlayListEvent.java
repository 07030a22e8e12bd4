/*
 * Event whose source is the playlist. It carries that playlist, a track string and the track's
 * index.
 */
package otac.arawak.jahsing2;

import java.util.EventObject;

public class PlayListEvent extends EventObject  {

  public PlayList playlist;
  public String track;
  public int trackIndex;
  public PlayListEvent(PlayList p, java.lang.String t, int idx) {
	super(p);
	this.playlist = p;
	this.track = t;
        this.trackIndex = idx;
  }
}
