package otac.arawak.jahsing2;

import MikMod.clMain;

import javax.media.DurationUpdateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.Time;

public class JahMikModPlayer extends JahSingMediaPlayer {
  MikModThread player;
  boolean paused;

  public JahMikModPlayer() {
  }

  public JahMikModPlayer(String media) {
    super(media);
  }

  public String modName() {
    return (player.getModName());
  }

  public String numTracks() {
    // Returns the channel count, the same value as numChannels().
    return (player.getNumChannels()) + "";
  }

  @Override
  public int getAudioChannels() {
    try {
      return player.getNumChannels();
    } catch (Exception e) {
      // Two channels when the player or module is not ready yet.
      return 2;
    }
  }

  public String numSamples() {
    return (player.getNumSamples()) + "";
  }

  public String numChannels() {
    return (player.getNumChannels()) + "";
  }

  public String numPatterns() {
    return (player.getNumPatterns()) + "";
  }

  @Override
  public void start() {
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
  public void setMediaTime(Time time) {
    super.setMediaTime(time);
    player.setMediaTime(time);
  }

  @Override
  public void stop() {
    if (player == null) return;
    // Controlled by key characters: 'Q' stops, ' ' toggles play and pause.
    player.stopped = true;
    player.player.MPlayer.m_.UI.setUichar('Q');
  }

  /**
   * Resumes a paused module; a playing one plays on.
   */
  public void play() {
    if (player == null || !paused) return;
    pause();
  }

  @Override
  public void pause() {
    if (player == null) return;
    paused = !paused;
    player.player.MPlayer.m_.UI.setUichar(' ');
  }

  @Override
  public void close() {
    if (player == null) return;
    super.close();
    stop();
    player = null;
  }

  /**
   * Realize this player.
   */
  @Override
  public void realize() {

    int MAX_WAIT_LOOPS = 3000;
    int MAX_WAIT_MILLIS = 400;
    try {
      // The module path is the last argument to MikMod's main.
      String[] argv = {"Jahsing", "-d1", "-q", mstr};
      player = new MikModThread(argv);
      player.start();

      // Thread.sleep is static, so the calling thread waits in 400 ms steps, while the module's
      // thread runs: the first loop waits for run() to create clMain, and the second for a loaded
      // module with patterns.
      while (player.player == null && player.isAlive())
        player.sleep(MAX_WAIT_MILLIS);

      while (player.getNumPatterns() <= 0 && player.isAlive())
        player.sleep(MAX_WAIT_MILLIS);

      // Duration is posted before RealizeCompleteEvent.
      postControllerEvent(new DurationUpdateEvent(this, new Time((double) player.getDuration())));
      postControllerEvent(new RealizeCompleteEvent(this, 100, 200, 300));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * MikModThread
   * 
   * thread that runs the MikMod player
   */
  class MikModThread extends Thread {
    private String argv[];
    volatile clMain player;
    volatile boolean stopped;

    public MikModThread(String[] args) {
      argv = args;
    }

    @Override
    public void run() {

      player = new clMain();
      player.main(argv);
      // Played to its end, not stopped: the list moves on.
      if (!stopped)
        postControllerEvent(new EndOfMediaEvent(JahMikModPlayer.this, Started, Prefetched, Prefetched, getMediaTime()));
    }

    public int getNumPatterns() {
      // 0 until the module is loaded.
      return (player == null || player.cur_mod == null) ? 0 : player.cur_mod.numpat;
    }

    public int getNumSamples() {
      return 4;
    }

    public String getModName() {
      return player.cur_mod.songname;
    }

    public int getNumChannels() {
      return player.MDriver.md_numchn;
    }

    public int getSongSpeed() {
      return player.MPlayer.mp_sngspd;
    }

    public int getBPM() {
      // speed_constant times 100 is the tempo: 1.25 gives 125.
      return (int) (player.MPlayer.speed_constant * 100);
    }

    public int getPattern() {
      return player.MPlayer.ord_sngpos;
    }

    public int getRow() {
      return player.MPlayer.mp_patpos;
    }

    public float getPatternLength(int pattern) {
      // Returns the current numrow for any pattern asked for.
      return player.MPlayer.numrow;
    }

    public float getDuration() {
      // The time at the start of pattern numPatterns, so all patterns are counted.
      return currentModTime(getNumPatterns(), 0);
    }

    public Time getMediaTime() {
      return new Time((double) currentModTime(getPattern(), getRow()));
    }

    public void setMediaTime(Time t) {
      setcurrentModLocation((float) t.getSeconds());
    }

    public float getDuration1() {
      float tmp, st, sl_ms, slb;//segment time, slice length
      int bpm, np, songspeed;
      float kbps;

      getNumChannels();
      np = getNumPatterns();
      bpm = getBPM();
      songspeed = getSongSpeed();
      kbps = (bpm * 2) / 5;
      st = ((1 / kbps) * 100) * songspeed;
      tmp = 0;
      for (int i = 0; i < (np - 1); i++) {
        tmp += getPatternLength(i);
      }
      slb = tmp;
      sl_ms = slb * st;

      return sl_ms / 100;
    }

    /**
     * (bpm*2)/5 is integer division. With bpm 125 and song speed 6, kbps is 50 and a row takes
     * 6/50 = 0.12 s, so a 64-row pattern takes 7.68 s. The result is truncated to whole seconds.
     */
    public int currentModTime(int pattern, int row) {
      float sl, tmp, st;//segment length, segment time
      int bpm;
      float kbps;

      getNumChannels();
      tmp = 0;
      for (int ii = 0; ii < pattern; ii++) {
        bpm = getBPM();

        kbps = (bpm * 2) / 5;
        st = ((1 / kbps)) * getSongSpeed();
        tmp += getPatternLength(ii) * st;
      }
      bpm = getBPM();

      kbps = (bpm * 2) / 5;
      st = ((1 / kbps)) * getSongSpeed();
      sl = tmp + (row * st);

      return (int) sl;
    }

    public void setcurrentModLocation(float sf) {
      short row, pattern;
      int bpm;
      float sl, tmp, st = 0;//segment length, segment time
      int songspeed;
      float kbps;

      getNumChannels();
      tmp = 0;
      sl = 0;
    
      pattern = 0;
      // Adds whole patterns until the total reaches sf; sl keeps the total before the last one
      // added, the pattern that holds sf. With sf <= 0, pattern and row both stay 0.
      while(tmp<sf) {
        sl=tmp;
        bpm = getBPM();
        songspeed = getSongSpeed();
        kbps = (bpm * 2) / 5;
        st = ((1 / kbps)) * songspeed;
        tmp += getPatternLength(pattern)*st;
        pattern++;
      }
      if (pattern > 0) pattern--;

      row=0;
      // Each pass adds one row's time.
      while(sl<sf) {
        bpm = getBPM();
        songspeed = getSongSpeed();
        kbps = (bpm * 2) / 5;
        st = ((1 / kbps)) * songspeed;
        sl+=st;
        row++;
      }
      player.MPlayer.mp_sngpos = pattern;
      player.MPlayer.ord_sngpos = pattern;
      player.MPlayer.mp_patpos = row;
      player.MPlayer.posjmp = 2;      
    }

  }

}
