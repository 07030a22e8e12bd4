package otac.arawak.jahsing2;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.media.CannotRealizeException;
import javax.media.ControllerClosedEvent;
import javax.media.DurationUpdateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.Time;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.Port;

/**
 * An extension of SimpleJahSingMedia which makes use of the JMF media player.
 */
public class JMFJahSingMedia extends SimpleJahSingMedia {
  /**
   * Set only by the constructor.
   */
  private Player JMFPlayer = null;   //The actual player

  /**
   * Static: each constructor call replaces it, so all instances share the UI thread of the most
   * recently created media.
   */
  private static JahSingUIThread jahsingUI;   //A thread that continuously updates the ui

  private String media;
  private String info;

  //All of the properties display in info
  private float frequency;
  private float bitrate;
  int duration;
  private boolean ismod;
  private boolean isflac;   //True if this is a FLAC file
  private boolean isShout;
  private static Component videoComponent;  //A video component.
  private boolean videoStream;   //True if this media is a video.

  private boolean started_playing;   //Set once realization has completed.

  FloatControl vol = null;
  FloatControl pan = null;
  OtherAudioTag currentFlacTagInfo = null;

  public JMFJahSingMedia(String media) throws IOException, NoPlayerException, CannotRealizeException {
    this(new URL(media));
  }

  public JMFJahSingMedia(URL url) throws IOException, NoPlayerException, CannotRealizeException {
    // Streams keep the full URL string in media, so the isHTTPStream check in jahsingMediaInit
    // matches it later.
    if (JahSing.isHTTPStream(url)) {
      JMFPlayer = new JahShoutPlayer(url);
      isShout = true;
      media = url.toString();
    } else {
      // URL splits a name containing '#' into file and ref; the two are joined again without the
      // '#' before the extension checks.
      String urlFilePath = (url.getRef() == null) ? "" : url.getRef();
      urlFilePath = url.getFile() + urlFilePath;

      ismod = JahSing.isMod(urlFilePath);
      if (ismod) {
        JMFPlayer = new JahMikModPlayer(urlFilePath);
      }
      // If no type test matches, JMFPlayer stays null and addControllerListener below throws
      // NullPointerException.
      isflac = JahSing.isFlac(urlFilePath);
      if (isflac) {
        JMFPlayer = new JahFlacPlayer(urlFilePath);
      } else {
        if (JahSing.isMP3(urlFilePath) || JahSing.isOtherAudio(urlFilePath) || JahSing.isMPEG(urlFilePath)) {
          JMFPlayer = Manager.createPlayer(url);
        }
      }
      media = urlFilePath;
    }

    // Created here but started only on the first play().
    jahsingUI = new JahSingUIThread();
    JMFPlayer.addControllerListener(this);
  }

  public JMFJahSingMedia(File file) throws IOException, NoPlayerException, CannotRealizeException {
    this(file.toURL());
  }

  /**
   * Play this media.
   */
  @Override
  public void play() {
    //if the ui thread hasn't been started, start it
    if (!jahsingUI.isAlive()) {
      // A Thread can be started only once; the isAlive check keeps a repeated play() from starting
      // it again.
      jahsingUI.start();
    }

    JMFPlayer.start();
    setStopped(false);
  }

  @Override
  public void stop() {
    JMFPlayer.stop();
    setStopped(true);
  }

  /** 
   * switch from play to pause or vic/versa
   */
  @Override
  public void pause() {
    // isPaused() is read after super.pause(), so the branches act on the state that call leaves.
    super.pause();
    if (isPaused()) {
      // Players from Manager are paused and resumed with stop() and play(); the FLAC, MOD and
      // stream players get their own pause() in both directions.
      if ((isflac == false) && (ismod == false) && (isShout == false)) {
        stop();
      } else {
        ((JahSingMediaPlayer) JMFPlayer).pause();
      }
    } else {
      if ((isflac == false) && (ismod == false) && (isShout == false)) {
        play();
      } else {
        ((JahSingMediaPlayer) JMFPlayer).pause();
      }
    }
  }

  /** 
   * Return this audio streams sample frequency.
   */
  @Override
  public float getMediaFrequency() {
    return frequency;
  }

  /** 
   * Return this streams bit rate.
   */
  @Override
  public float getMediaBitRate() {
    return bitrate;
  }

  /** 
   * Return this streams length.
   */
  @Override
  public int getDuration() {
    return duration;
  }

  /**
   * Close the currently loaded media.
   */
  @Override
  public void close() {
    jahsingUI.close();

    if (JMFPlayer == null) return;

    JMFPlayer.removeControllerListener(this);
    JMFPlayer.close();
  }

  /** 
   * Return the position this stream was stopped at.
   */
  @Override
  public int getTime() {
    // Truncated to whole seconds.
    return (int) JMFPlayer.getMediaTime().getSeconds();
  }

  /** 
   * Set the position in this stream where the next playback
   * will take place.
   *
   * @param	time	in seconds.
   */
  @Override
  public void setTime(int time) {
    JMFPlayer.setMediaTime(new Time((double) time));
  }

  /**
   * Return info with song title set to ID3 song name if present, else return filename.
   */
  @Override
  public String getName() {

    try {
      // Metadata is read again on every call; a failure leaves info null or empty, and the name
      // becomes "".
      jahsingMediaInit();
    } catch (Exception e) {
    }

    if (info != null) {
      try {
        int p;
        // For MP3, info is "title|bitrate|frequency", e.g. "Song|128|44.1" gives "Song".
        if ((p = info.indexOf("|")) >= 0)
          return info.substring(0, p);
        else
          return info;
      } catch (Exception stex) {
        System.err.println("Media title exception: " + stex);
        return info;

      }
    } else
      return "";
  }


  @Override
  public boolean isVideostream() {
    return videoStream;
  }

  @Override
  public Component getVideoComponent() {
    return videoComponent;
  }

  public int getAudioMode() {
    try {
      // Two channels when there is no player, or when it is not a JahSingMediaPlayer and the cast
      // fails.
      if (JMFPlayer == null) return 2;
      return ((JahSingMediaPlayer) JMFPlayer).getAudioChannels();
    } catch (ClassCastException e) {
      return 2;
    }
  }

  /**
   * Get string for info window.
   */
  @Override
  public String getInfo() {
    return "JMFJahSingMedia: " + info;
  }

  @Override
  public void jahsingMediaInit() {

    // Cleared first so a failed read cannot leave the previous media's info.
    info = null;
    if (JahSing.isMP3(media)) {
      MP3InputStream stream = null;
      try {
        ID3Tag tag = new ID3Tag(media);
        info = tag.Track_name;
        Mp3Header aHeader = null;
        String bstr = null;
        String freq = null;

        aHeader = new Mp3Header();
        stream = new MP3InputStream(media, "r");
        aHeader.read_header(stream, new Crc16());
        // Only the text before the first space is kept, e.g. "128 kbits" becomes "128"; with no
        // space, substring throws and info becomes "".
        bstr = aHeader.bitrate_string();
        //Cut off trailing "kbits"
        bstr = bstr.substring(0, bstr.indexOf(" "));

        freq = aHeader.frequency_string();
        freq = freq.substring(0, freq.indexOf(" "));

        bitrate = (new Float(bstr)).floatValue();
        frequency = (new Float(freq)).floatValue();

        // MP3 info is "title|bitrate|frequency"; getName cuts it at the first '|'.
        info = info + "|" + bstr + "|" + freq;
        stream.close();
      } catch (java.lang.NullPointerException e) {
        // NullPointerException ends here without logging; other failures are logged. Both leave an
        // empty title, so the file name is used below.
        info = "";
      } catch (Exception e) {
        System.err.println("Exception " + e + " getting MP3 details for " + media + ".");
        info = "";
      }
      // Closed again on every path; a second close does nothing.
      try { if (stream != null) stream.close(); } catch (Exception e) { }
      //if no ID3 tag entry read, use filename instead.
      int bar = info.indexOf('|');
      String title = (bar >= 0) ? info.substring(0, bar) : info;
      // A blank title replaces all of info with the file name, dropping the bitrate and frequency
      // parts.
      if (title.trim().length() == 0) {
        info = media.substring(media.lastIndexOf(File.separator) + 1);
      }
    } else if (JahSing.isMod(media)) {
      // For MOD files, frequency holds the pattern count and bitrate holds the channel count that
      // numTracks returns.
      JahMikModPlayer jm = (JahMikModPlayer) JMFPlayer;
      info = jm.modName();
      String tstr = jm.numPatterns();
      frequency = (new Float(tstr)).floatValue();
      tstr = jm.numTracks();
      bitrate = (new Float(tstr)).floatValue();
    } else if (JahSing.isHTTPStream(media)) {
      info = JahSing.thisEditor.getShoutcastTitle(media);
      JahShoutPlayer js = (JahShoutPlayer) JMFPlayer;
      info += " " + js.getName();
      String tstr = JahSing.thePlayList.getPlayingID3TrackInfo().bitrate;
      try {
        bitrate = Integer.parseInt(tstr);
        // e.g. a sample rate of 44100 gives 441.
        frequency = js.getSampleRate() / 100;
      } catch (NumberFormatException nfe) {
        System.err.println("Exception getting bitrate or frequency:" + nfe);
        // Defaults used when the playlist's bitrate text is not an integer.
        bitrate = 128;
        frequency = 44;
      }
    } else if (JahSing.isFlac(media)) {
      try {
        JahFlacPlayer jf = (JahFlacPlayer) JMFPlayer;
        info = jf.getArtist() + "-" + jf.getTitle();
        frequency = jf.getFrequency();
        // FLAC bitrate is fixed at 256 and is not read from the file.
        bitrate = 256;
      } catch (java.lang.NullPointerException e) {
        info = "";
      } catch (Exception e) {
        System.err.println("Exception getting FLAC details:" + e);
        info = "";

      }
    } else     // Use filename as info
    {
      // With no separator in the path, lastIndexOf gives -1 and the whole string is used.
      info = media.substring(media.lastIndexOf(File.separator) + 1);
    }
  }

  public void setJahsingUI(JahSing2BasePlayer UI) {
    // Sets the UI on the shared static thread, so it applies to every instance.
    jahsingUI.UI = UI;
  }

  @Override
  public JahSingPlayer getJahsingUI() {
    return jahsingUI.UI;
  }

  /**
   * Called to update duration.
   */
  public void durationUpdate(DurationUpdateEvent e) {
    duration = (int) e.getDuration().getSeconds();
  }


  public void setVolume(int dbVol) {
    initMixerControl();
    // Stored even when no volume control is found, so realizeComplete applies it again to the next
    // media.
    JahSing.thisEditor.playerVolume = dbVol;
    if (vol != null) vol.setValue(Math.max(vol.getMinimum(), Math.min(vol.getMaximum(), dbVol)));
  }

  public float getVolume() {
    initMixerControl();
    return vol.getValue();
  }

  /**
   * panVal runs from 0 (left) over 50 (centre) to 100 (right), as the balance slider gives it.
   */
  public void setBalance(int panVal) {
    initMixerControl();
    JahSing.thisEditor.playerBalance = panVal;
    if (pan != null) pan.setValue(Math.max(-1f, Math.min(1f, (panVal - 50) / 50f)));
  }

  public float getBalance() {
    initMixerControl();
    return pan.getValue();
  }

  /**
   * Rescans every mixer on each call; only the first source line of each mixer is checked, and a
   * later mixer can replace controls found earlier.
   */
  private void initMixerControl() {
    Port lineOut = null;

    Mixer.Info[] mixerInfo = AudioSystem.getMixerInfo();

    try {

      for (int i = 0; i < mixerInfo.length; i++) {

        // Loop through the mixers to find the line we want...
        Mixer.Info info = mixerInfo[i];
        Mixer mixer = AudioSystem.getMixer(info);
        Line[] lines = mixer.getSourceLines();

        if (lines.length > 0) {
          // The first letter is left out of each name ("olume", "ain", "alance", "an") so case
          // does not matter; indexOf > 0 also rejects a match at position 0.
          Control[] controls = lines[0].getControls();

          for (int j = 0; j < controls.length; j++) {
            // get the volume control
            if (controls[j].toString().indexOf("olume") > 0
                    || controls[j].toString().indexOf("ain") > 0) {

              // A control that is not a FloatControl throws ClassCastException, which ends the
              // whole scan in the catch below.
              vol = (FloatControl) controls[j];

              // Leaves only the control loop; the mixer loop goes on.
              if (pan != null && vol != null) break;
            }

            // otherwise get the balance/pan control
            else if (controls[j].toString().indexOf("alance") > 0
                    || controls[j].toString().indexOf("an") > 0) {

              pan = (FloatControl) controls[j];

              if (pan != null && vol != null) break;
            }

          }

        }

      }
    } catch (Exception e) {
      System.err.println("There was an error while trying to get mixer controls:" + e);
      e.printStackTrace();
    }
  }

  /**
   * Update ui to reflect closed player.
   */
  public void controllerClosed(ControllerClosedEvent event) {
    jahsingUI.UI.updateTimeLCDDisplay();
  }

  /**
   * Called when player finished.
   */
  @Override
  public void endOfMedia(EndOfMediaEvent event) {
    super.endOfMedia(event);

    // Taken before advancing: playback goes on only if the playlist moved to another track or loop
    // is on.
    int ct = JahSing.thePlayList.CurrentTrackNum();
    stop();
    if (JahSing.thisEditor.playerShuffle) JahSing.thePlayList.RandomTrack();
    else JahSing.thePlayList.nextTrack();
    if (ct != JahSing.thePlayList.CurrentTrackNum() || JahSing.thisEditor.playerLoop) {
      jahsingUI.UI.play();
    }
  }

  public void realizeComplete(RealizeCompleteEvent e) {
    jahsingMediaInit();
    // The playing FLAC entry takes the tag read from its Vorbis comments, for the list and status bar.
    if (isflac) {
      JahSing.thePlayList.setID3HeaderInfo(getCurrentFlacTagInfo());
      JahSing.showTrackInfoInStatusBar(JahSing.thePlayList.CurrentTrackNum());
    }
    // Each newly realized media gets the stored volume and balance: FLAC and MOD have their line
    // open by now, JMF's own players only once prefetched (prefetchComplete).
    setVolume(JahSing.thisEditor.playerVolume);
    setBalance(JahSing.thisEditor.playerBalance);

    // Static, shared by all instances; videoStream is never set true here.
    videoComponent = JMFPlayer.getVisualComponent();
    if (videoComponent == null) {
      videoStream = false;
    } else {
      jahsingUI.UI.displayVideoWindow(videoComponent);
    }

    jahsingUI.UI.mediaLoadedAction();

    started_playing = true;
  }


  /**
   * JMF opens the sound line when prefetching: the stored volume and balance reach it now.
   */
  public void prefetchComplete(PrefetchCompleteEvent e) {
    setVolume(JahSing.thisEditor.playerVolume);
    setBalance(JahSing.thisEditor.playerBalance);
  }

  public OtherAudioTag getCurrentFlacTagInfo() {
    try {
      if (isflac) {
        JahFlacPlayer flacp = (JahFlacPlayer) JMFPlayer;
        currentFlacTagInfo = new OtherAudioTag(media, "");
        currentFlacTagInfo.Track_name = flacp.getTitle();
        currentFlacTagInfo.Artist_name = flacp.getArtist();
        currentFlacTagInfo.Album_name = flacp.getAlbum();
      }
    } catch (Exception flacEx) {
      System.err.println("Error retrieving hack for flac metadata:" + flacEx);
    }
    return currentFlacTagInfo;
  }

  /**
   * A thread to continously update the UI
   */
  class JahSingUIThread extends Thread {
    JahSing2BasePlayer UI;
    boolean playerUp = true;

    @Override
    public void run() {
      while (playerUp) {
        try {
          UI.updateJahSingUI();
          sleep(1000);
        } catch (InterruptedException e) {
          System.err.println("JahSing UI update thread interrupted: " + e);
          playerUp = false;
        }
      }
    }

    /**
     * Stop continously updating the ui.
     */
    public void close() {
      UI.closeVideoWindow();
      playerUp = false;
    }
  }

}
