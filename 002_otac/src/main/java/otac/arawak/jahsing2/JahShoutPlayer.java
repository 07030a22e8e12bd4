/*
 * Plays an internet MP3 stream as a JahSing media player and feeds the stream's tags into the
 * playlist's track info. The constructor wraps the URL in a ShoutPlayer thread, and start() runs
 * that thread. Its startShouting method opens a SimpleMP3DataSource with this object as the tag
 * listener, then builds, realizes and starts a JMF player. Tags arrive in tagParsed, which updates
 * the sample rate and channel count, fills the playing track's HTTPTag, and on each stream title
 * refreshes the playlist and status bar. stop() and close() end the stream through stopShouting,
 * and pause() flips the paused flag before pauseShouting acts on it.
 */
package otac.arawak.jahsing2;

import java.net.URL;

import javax.media.DurationUpdateEvent;
import javax.media.GainControl;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.RealizeCompleteEvent;
import javax.media.Time;

import net.sourceforge.jicyshout.jicylib1.SimpleMP3DataSource;
import net.sourceforge.jicyshout.jicylib1.metadata.MP3Tag;
import net.sourceforge.jicyshout.jicylib1.metadata.TagParseEvent;
import net.sourceforge.jicyshout.jicylib1.metadata.TagParseListener;

public class JahShoutPlayer extends JahSingMediaPlayer implements TagParseListener {

    /**
     * Created once in the constructor and set to null by close().
     */
    ShoutPlayer player;
    URL nurl;
    /**
     * Static, so it is shared by every instance: each constructor resets it, and getName returns
     * the last stream title parsed by any instance.
     */
    static String streamDesc = "";
    /**
     * These defaults are reported until an ice-audio-info tag supplies the stream's own sample
     * rate and channel count.
     */
    private int samplerate = 44100;
    private int channels = 2;
    /**
     * This stream's own flag. pause() flips it and ShoutPlayer.pauseShouting reads it to choose
     * stop or start.
     */
    private boolean paused;

    public JahShoutPlayer(URL url) {

        String urlText = url.toString();
        player = new ShoutPlayer(urlText);

        player.jahplayer = this;
        streamDesc = "";
    }
    

    @Override
    public int getAudioChannels() {
        return channels;
    }

    public int getSampleRate() {
        return samplerate;
    }

    @Override
    public void start() {
        // Starts the ShoutPlayer thread; as with any Thread, a second start() on the same instance
        // throws IllegalThreadStateException.
        player.start();
    }

    @Override
    public Time getMediaTime() {
        // Read from the JMF player, which exists only after startShouting has created it and
        // before stopShouting clears it.
        return player.getMediaTime();
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stopShouting();
        }
    }
    
    @Override
    public void pause() {
        // Flipped before the call because pauseShouting reads the new value: the first pause stops
        // playback and the second starts it again.
        paused = !paused;
        try {
            player.pauseShouting();
        } catch (Exception e) {
            System.err.println("JahShoutPlayer pause exception: " + e);
        }
    }

    @Override
    public void close() {
        stop();
        player = null;
    }

    /**
     * Stream name
     */
    public String getName() {
        return streamDesc;
    }

    @Override
    public void realize() {
        String tstr = "";
        try {
            // Posts the duration from getDuration, then a realize-complete event, to this
            // controller's listeners. It runs once from startShouting after the JMF realize
            // request, and again after every StreamTitle tag.
            postControllerEvent(new DurationUpdateEvent(this, new Time(player.getDuration())));
            postControllerEvent(new RealizeCompleteEvent(this, 100, 200, 300));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tagParsed(TagParseEvent tpe) {
        MP3Tag tag = tpe.getTag();
        HTTPTag stag = null;
        try {
            stag = (HTTPTag) JahSing.thePlayList.getPlayingID3TrackInfo();
        } catch (Exception e) {
        }
        if (tag == null) {
            return;
        }
        // The value holds "name=value" fields split by ';', in any order; the sample rate and the
        // channels are taken by name. For example, "ice-samplerate=44100;ice-bitrate=128;
        // ice-channels=2" gives 44100 and 2.
        if (tag.getName().indexOf("ice-audio-info") > -1) {
            for (String field : ((String) tag.getValue()).split(";")) {
                String value = field.substring(field.indexOf("=") + 1).trim();
                if (field.indexOf("samplerate=") > -1) samplerate = Integer.parseInt(value);
                if (field.indexOf("channels=") > -1) channels = Integer.parseInt(value);
            }
        }
        // Names are matched by substring, so any tag name that contains one of these keys takes
        // that branch. A blank value, or one containing the text "null", is skipped and the
        // earlier value stays.
        if (tag.getName().indexOf("StreamUrl") > -1 || tag.getName().indexOf("icy-url") > -1) {
            String tstr = (String) tag.getValue();
            if (tstr.trim().length() > 0 && tstr.indexOf("null") < 0) {
                System.err.println("JahShoutPlayer tag: " + tstr);
                stag.Comment = tstr;
            }
        }
        if (tag.getName().indexOf("icy-genre") > -1) {
            String tstr = (String) tag.getValue();
            if (tstr.trim().length() > 0 && tstr.indexOf("null") < 0) {
                System.err.println("JahShoutPlayer tag: " + tstr);
                stag.Genre = tstr;
            }
        }
        if (tag.getName().indexOf("icy-metaint") > -1) {
            String tstr = (String) tag.getValue();
            Integer.parseInt(tstr.trim());
        }
        if (tag.getName().indexOf("icy-br") > -1) {
            String tstr = (String) tag.getValue();
            stag.bitrate = tstr.trim();
        }
        if (tag.getName().indexOf("StreamTitle") > -1) {
            String tstr = (String) tag.getValue();
            if (tstr.trim().length() > 0 && tstr.indexOf("null") < 0) {
                streamDesc = tstr;
                System.err.println("JahShoutPlayer tag: " + streamDesc);
                // Splits at the last dash: "Artist - Song" gives Artist_name "Artist " and
                // Track_name " Song", with the spaces kept. A title with no dash goes wholly into
                // Track_name and leaves Artist_name as it was.
                int dashpos = streamDesc.lastIndexOf("-");
                if (dashpos >= 0) {
                    stag.Track_name = streamDesc.substring(dashpos + 1);
                    stag.Artist_name = streamDesc.substring(0, dashpos);
                } else {
                    stag.Track_name = streamDesc;
                }
            }
            // Runs for every StreamTitle tag, even a blank one: it stores the track info,
            // refreshes the status bar for the current track, then reposts the realize events.
            JahSing.thePlayList.setID3TrackInfo(stag);
            JahSing.showTrackInfoInStatusBar(JahSing.thePlayList.CurrentTrackNum());
            realize();
        }
    }

    /**
     * Runs connection and playback off the caller's thread. Its synchronized methods share one
     * monitor, so a stop, a pause and the final start check never interleave.
     */
    class ShoutPlayer extends Thread {

        public JahShoutPlayer jahplayer;
        private String argv;
        protected SimpleMP3DataSource dataSource;
        protected GainControl gainControl;
        protected Player player;
        protected boolean playing = false;
        /**
         * Set by stopShouting, also while the stream is still connecting or realizing.
         */
        protected volatile boolean stopped = false;
        /**
         * st holds the wall-clock milliseconds at which startShouting began.
         */
        long st = 0, ct = 0, currt = 0;

        public ShoutPlayer(String args) {
            argv = args;
        }

        @Override
        public void run() {

            startShouting();
        }

        public void startShouting() {
            // While playing is set, a further call does nothing; a blank URL returns before
            // anything is opened.
            if (!playing) {
                st = System.currentTimeMillis();
                String pick = argv;
                if (pick.trim().equals("")) {
                    return;
                }

                try { // Create a URL from the name
                    URL url = new URL(pick); // Create the MediaLocator
                    MediaLocator ml = new MediaLocator(url); // Create a new SimpleMP3DataSource
                    dataSource = new SimpleMP3DataSource(ml, true);
                    System.out.println("Got SimpleMP3DataSource");
                    // Registered before connect(), so tagParsed is in place for tags parsed from
                    // the connection onward.
                    dataSource.addTagParseListener(jahplayer);
                    dataSource.connect();
                    System.out.println("Connected DataSource");

                    // Create a Player for the DataSource; p stays valid when a stop clears player.
                    Player p = Manager.createPlayer(dataSource);
                    p.setSource(dataSource);
                    player = p;
                    p.realize();
                    // Posts the outer player's events right after the realize request, before JMF
                    // has finished realizing.
                    jahplayer.realize();
                    // Polls every 10 ms while realizing, because start() is only called on a
                    // realized player. A stream that can't be realized, or a stop, ends the wait.
                    while (p.getState() == Player.Realizing && !stopped) {
                        sleep(10);
                    }
                    synchronized (this) {
                        // What a stop meanwhile, or a failed realize, left open is closed here.
                        if (stopped || p.getState() != Player.Realized) {
                            stopShouting();
                            return;
                        }
                        System.out.println("Realized");
                        p.start();
                        playing = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public synchronized void pauseShouting() throws InterruptedException {
            if (player == null || jahplayer == null) {
                return;
            }
            // Holds the same lock as stopShouting, so the player can't be closed between the null
            // check and stop() or start().
            if (JahShoutPlayer.this.paused) {
                player.stop(); //stop the player
            } else {
                player.start(); //start player
            }
        }

        /**
         * Calling this twice is harmless, because the second call returns at the null check. A
         * stream still connecting or realizing is closed by startShouting once it sees stopped.
         */
        public synchronized void stopShouting() {
            stopped = true;
            if (player == null) {
                return;
            }
            // The player is closed first, then its data source; both references are cleared.
            player.close();
            player = null;
            dataSource.disconnect();
            dataSource = null;
            playing = false;
        }

        public float getDuration() {
            // Always the JMF unbounded duration, whatever the stream.
            return Player.DURATION_UNBOUNDED.getNanoseconds();
        }

        public Time getMediaTime() {
            return player.getMediaTime();
        }

        /**
         * Does nothing.
         */
        public void setMediaTime(Time t) {

        }
    }
}
