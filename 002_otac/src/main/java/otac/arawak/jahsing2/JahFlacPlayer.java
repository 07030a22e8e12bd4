/*
 * Runs a jFLAC decoder on its own thread and presents it as a media player whose controller events
 * drive the caller. The first start realizes: realize builds a JFlacThread from mstr, starts it,
 * waits up to about 3000 one-millisecond sleeps for decoded samples, then posts
 * RealizeCompleteEvent. Stop, pause and play state go through Player's static play state, so they
 * are not held per thread. The thread posts EndOfMediaEvent once decoding returns, but only if it
 * is still the current thread and the state is still PLAYING.
 */
package otac.arawak.jahsing2;

import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.RealizeCompleteEvent;
import javax.media.Time;

import org.dralelor.jflac.apps.Player;

public class JahFlacPlayer extends JahSingMediaPlayer {
  JFlacThread player;
  public static double TimeByteConversionFactor = 22.650287201;

  public JahFlacPlayer() {
  }

  public JahFlacPlayer(String media) {
    super(media);
  }


  @Override
  public void start() {
    // No thread exists before the first start, so it realizes; later calls go to play.
    if (player == null) realize();
    else play();
  }

  public Time getDuration() {
    return new Time((double) player.getDuration());
  }

  @Override
  public Time getMediaTime() {
    return player.getMediaTime();
  }

  @Override
  public int getAudioChannels() {
    // Gives 0 before realize instead of dereferencing a null thread.
    if (player == null) return 0;
    else return player.getChannels();
  }

  public String getArtist() {
    return player.getArtist();
  }

  public String getAlbum() {
    return player.getAlbum();
  }

  public String getTitle() {
    return player.getTitle();
  }

  public String getGenre() {
    return player.getTitle();
  }

  public String getComment() {
    return player.getComment();
  }

  public int getFrequency() {
    return player.getFrequency();
  }

  public int getPlayState() {
    if (player == null) {
      return 0;
    } else {
      return player.getPlayState();
    }
  }

  @Override
  public void setMediaTime(Time time) {
    super.setMediaTime(time);
    player.setMediaTime(time);
  }

  @Override
  public void stop() {
    if (player == null) return;
    // Player.setPlayState is static, so this sets one play state shared by every JahFlacPlayer
    // rather than one for this thread.
    player.stopFlac();
  }

  @Override
  public void pause() {
    if (player == null) return;
    player.pauseFlip();
  }

  public void play() {
    if (player == null) return;
    // Each call builds and starts a new decoding thread through realize instead of resuming the
    // old one.
    realize();
  }

  @Override
  public void close() {
    if (player == null) return;
    super.close();
    stop();
    // With player null, later calls return early, and the old thread's player == this check fails,
    // so it posts no EndOfMediaEvent.
    player = null;
  }

  @Override
  public GainControl getGainControl() {
    // Null until the thread's run has created its Player.
    if (player == null || player.flacplayer == null) return null;

    return player.flacplayer.getGainControl();
  }

  /**
   * Realize this player.
   */
  @Override
  public void realize() {
    int MAX_WAIT_LOOPS = 3000;
    int MAX_WAIT_MILLIS = 400;
    try {


      String[] argv = {mstr};
      player = new JFlacThread(argv);
      player.start();

      // Waits (about MAX_WAIT_LOOPS ms at most) for the first decoded frame: by then the stream
      // info and the tags that realizeComplete reads are in.
      for (int i = 0; i < MAX_WAIT_LOOPS && player.isAlive() && (player.flacplayer == null
          || player.flacplayer.decoder == null || player.flacplayer.decoder.getSamplesDecoded() == 0); i++)
        Thread.sleep(1);
      // Posted whether the wait ended on decoded samples, on the thread dying, or on reaching the
      // loop limit.
      postControllerEvent(new RealizeCompleteEvent(this, 100, 200, 300));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * JFlacThread
   * 
   * thread that runs the jFLAC player
   */
  class JFlacThread extends Thread {
    private String argv[];
    /**
     * Volatile so the thread waiting in realize sees the Player that run creates.
     */
    volatile Player flacplayer;

    public JFlacThread(String[] args) {
      argv = args;
    }

    @Override
    public void run() {

      flacplayer = new Player();
      // Decoded by flacplayer itself (main would make another Player), so its duration, line and
      // seek serve this thread's callers.
      try {
        flacplayer.decode(argv[0], 0);
        // Played to its end, not stopped or replaced by another decoder: the list moves on.
        if (player == this && getPlayState() == Player.PLAYING)
          postControllerEvent(new EndOfMediaEvent(JahFlacPlayer.this, Started, Prefetched, Prefetched, getMediaTime()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    public float getDuration() {
      // Microseconds to milliseconds, e.g. 185000000 gives 185000.0.
      return (float) flacplayer.getDuration() / 1000;
    }

    public Time getMediaTime() {
      return new Time(flacplayer.elapsedTime());
    }

    public void setMediaTime(Time t) {
      JahSing.showErrorMessage("Setting flac time to: " + t.getSeconds());
      // Converts seconds to a sample position, which then sets where the decoder reads in the
      // file.
      long sk = Player.mediaTimeToSample(t.getSeconds());
      System.err.println("Setting flac time to: " + t.getSeconds());
      flacplayer.setFilePointerLocation(sk);
    }

    public void stopFlac() {
      // stopped
      Player.setPlayState(Player.STOPPED);
    }

    /**
     * Only PAUSED and PLAYING swap; any other state, such as STOPPED, is left as it is.
     */
    public void pauseFlip() {


      // paused -> playing, playing -> paused
      if (getPlayState() == Player.PAUSED) {
        Player.setPlayState(Player.PLAYING);
      } else
      if (getPlayState() == Player.PLAYING) {
        Player.setPlayState(Player.PAUSED);
      }
    }

    public int getPlayState() {
      return Player.getPlayState();
    }

    public String getArtist() {
      return flacplayer.getArtist();
    }

    public String getAlbum() {
      return flacplayer.getAlbum();
    }

    public String getTitle() {
      return flacplayer.getTitle();
    }

    public String getGenre() {
      return flacplayer.getTitle();
    }

    public String getComment() {
      return flacplayer.getComment();
    }

    public int getChannels() {
      // Returns 0 until run has created flacplayer.
      if (flacplayer == null) return 0;
      return flacplayer.getChannels();
    }

    public int getFrequency() {
      return flacplayer.getFrequency();
    }
  }

}
