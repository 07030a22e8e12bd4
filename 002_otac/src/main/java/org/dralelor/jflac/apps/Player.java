package org.dralelor.jflac.apps;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import javax.media.DurationUpdateEvent;
import javax.media.GainControl;
import javax.media.Time;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

import org.jflac.FLACDecoder;
import org.jflac.FrameListener;
import org.jflac.PCMProcessor;
import org.jflac.frame.Frame;
import org.jflac.io.RandomFileInputStream;
import org.jflac.metadata.Metadata;
import org.jflac.metadata.StreamInfo;
import org.jflac.metadata.VorbisComment;
import org.jflac.util.ByteData;

import otac.arawak.jahsing2.JahFlacPlayer;
import otac.arawak.jahsing2.JahSingMediaPlayer;

/**
 * Plays a FLAC file.
 *
 */
public class Player implements PCMProcessor, FrameListener {
	/**
	 * Audio format, line info and output line are set in processStreamInfo; decode() drains and
	 * closes the same line, so stream info must arrive before the decode ends.
	 */
	private AudioFormat fmt;
	private DataLine.Info info;
	private SourceDataLine line;
	/**
	 * Set when no line could be opened: nothing is played, and decode throws it.
	 */
	private LineUnavailableException lineError;
	private Vector listeners = new Vector();
	/**
	 * Static, so the count is shared by every Player; only main resets it to zero.
	 */
	private static long pdCount = 0;
	private static String currPlayingFile;
	public FLACDecoder decoder;
	/**
	 * Shared by all Player instances; the three state constants are negative.
	 */
	private static int playState;
	private static volatile Player current;
	public static final int PLAYING = -1;
	public static final int STOPPED = -2;
	public static final int PAUSED = -3;
	private long duration;
	/**
	 * The sample setFilePointerLocation asks for, taken up by the decoding thread; -1 for none.
	 */
	private volatile long seekSample = -1;
	JahSingMediaPlayer p;
	static String artist = "";
	static String album = "";
	static String title = "";
	static String genre = "";
	static String comment = "";
	static long currentSample = 0;
	static int channels = 0;
	static int frequency = 0;

	/* (non-Javadoc)
	 * @see org.jflac.FrameListener#processMetadata(org.jflac.metadata.Metadata)
	 */
	public void processMetadata(Metadata metadata) {
		// Only Vorbis comment blocks are read. Each tag keeps just its first value, "" when absent.
		if (VorbisComment.class.isInstance(metadata)) {
			VorbisComment vc = (VorbisComment) metadata;
			String[] aartist = vc.getCommentByName("artist");
			String[] aalbum = vc.getCommentByName("album");
			String[] atitle = vc.getCommentByName("title");
			String[] agenre = vc.getCommentByName("genre");
			String[] acomment = vc.getCommentByName("comment");
			artist = first(aartist);
			album = first(aalbum);
			title = first(atitle);
			genre = first(agenre);
			comment = first(acomment);
		}
	}

	static String first(String[] values) {
		return (values == null || values.length == 0) ? "" : values[0];
	}

	/* (non-Javadoc)
	 * @see org.jflac.FrameListener#processFrame(org.jflac.frame.Frame)
	 */
	public void processFrame(Frame frame) {
		// These fields are static, so the most recently decoded frame of any Player sets them;
		// elapsedTime reads currentSample.
		currentSample = frame.header.sampleNumber;
		frequency = frame.header.sampleRate;
		channels = frame.header.channels;

	}

	/* (non-Javadoc)
	 * @see org.jflac.FrameListener#processError(java.lang.String)
	 */
	public void processError(String msg) {
		System.err.println("FLAC Frame error: " + msg);
	}

	public void addListener(LineListener listener) {
		listeners.add(listener);
	}

	public void decode(String inFileName, long start)
		throws IOException, LineUnavailableException {

		RandomFileInputStream is = new RandomFileInputStream(inFileName);
		// Set before decoding starts so processPCM does not treat the new file as stopped.
		setPlayState(PLAYING);
		current = this;
		// Each file starts from empty tags; only its own Vorbis comment block fills them.
		artist = album = title = genre = comment = "";

		decoder = new FLACDecoder(is);

		decoder.addPCMProcessor(this);
		decoder.addFrameListener(this);
		// The file being decoded.
		currPlayingFile = inFileName;
		try {
			decoder.decode();
		} catch (EOFException e) {
			// Just means we have reached the end of this file.
		}
		if (lineError != null) throw lineError;

		// drain blocks until the queued audio has played; closing before that would cut off the
		// tail. Listeners are cleared so the next decode starts without them.
		line.drain();
		line.close();
		listeners.clear();
	}

	public void processStreamInfo(StreamInfo streamInfo) {
		try {
			// A seek reads the stream info again; the line already open goes on playing.
			if (line != null && line.isOpen()) return;
			// Scales the length in ms by 1000, e.g. 180000 becomes 180000000.
			duration = streamInfo.getTotalSamples() * 1000L / streamInfo.getSampleRate() * 1000L;
			fmt = streamInfo.getAudioFormat();
			// NOT_SPECIFIED leaves the buffer size to the mixer.
			info = new DataLine.Info(SourceDataLine.class, fmt, AudioSystem.NOT_SPECIFIED);
			line = (SourceDataLine) AudioSystem.getLine(info);

			// Listeners are attached before open and start so they also receive the OPEN and START
			// events.
			int size = listeners.size();
			for (int index = 0; index < size; index++) {
				line.addLineListener((LineListener) listeners.get(index));
			}
			line.open(fmt, AudioSystem.NOT_SPECIFIED);
			line.start();

		} catch (LineUnavailableException e) {
			e.printStackTrace();
			lineError = e;
		}

	}

	public void processPCM(ByteData pcm) {
		// While paused the decoding thread waits here.
		while (Player.getPlayState() == PAUSED) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
		// When stopped, the decoding thread's interrupt flag is set and this block is not played.
		// A Player that a newer one has replaced stays silent, as the state is shared, and so does
		// one without a line.
		if (Player.getPlayState() == STOPPED || current != this || lineError != null) {
			Thread.currentThread().interrupt();
			return;
		}
		// A seek is done here, on the decoding thread, between two frames.
		if (seekSample >= 0) {
			try {
				decoder.seek(seekSample);
			} catch (Exception e) {
				// Any failure while seeking is only printed.
				System.err.println("Exception skipping bytes in flac file: " + e);
			}
			seekSample = -1;
			return;
		}
		// A duration event is posted for every PCM block.
		postDurationEvent();
		byte[] b = pcm.getData();
		int blen = pcm.getLen();
		byte[] b1 = new byte[blen];

		// write blocks until every byte is queued, which holds decoding to playback speed.
		line.write(b, 0, pcm.getLen());
	}

	private void captureBitRateFrequency() {
	}

	public void removeListener(LineListener listener) {
		listeners.removeElement(listener);
	}

	public static void main(String[] args) {
		try {
			Player decoder = new Player();
			pdCount = 0;
			for (int i = 0; i < args.length; i++) {
				decoder.decode(args[i], 0);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (LineUnavailableException e) {
			e.printStackTrace();
		}

	}

	public long processedData() {
		return pdCount;
	}

	public double elapsedTime() {
		double time = currentSample * JahFlacPlayer.TimeByteConversionFactor / 1000000.0;
		return time;
	}

	/**
	 * The sample number at t seconds, the inverse of elapsedTime.
	 */
	public static long mediaTimeToSample(double t) {
		return (long) (t * 1000000.0 / JahFlacPlayer.TimeByteConversionFactor);
	}

	/**
	 * Playing goes on from the given sample number; processPCM seeks there.
	 */
	public void setFilePointerLocation(long sample) {
		seekSample = sample;
	}

	public static void setPlayState(int _playState) {
		playState = _playState;
	}

	public static int getPlayState() {
		return playState;
	}

	public long getDuration() {
		return duration;
	}

	public GainControl getGainControl() {
		Control[] c = (line == null) ? new Control[0] : line.getControls();
		// Java Sound's controls are not JMF's GainControl: a control is given only where it is
		// one, else null, as for a JMF player without gain control.
		for (int i = 0; i < c.length; i++)
			if (c[i] instanceof GainControl) return (GainControl) c[i];
		return null;
	}

	public void postDurationEvent() {
		p = JahFlacPlayer.getPlayerInstance();
		// The command-line player has no media player to tell.
		// duration is in microseconds, Time(long) takes nanoseconds.
		if (p != null) p.postControllerEvent(new DurationUpdateEvent(p,
			new Time(duration * 1000L)));
	}

	public void setArtist(String artist) {
		// The field is static, so setting it through this instance changes it for every Player.
		this.artist = artist;
	}

	public String getArtist() {
		return artist;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public String getAlbum() {
		return album;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public String getGenre() {
		return genre;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment(){
		return comment;
	}

	public long getCurrentSample(){
		return currentSample;
	}

	public int getChannels(){
		return channels;
	}

	public int getFrequency(){
		return frequency;
	}

}
