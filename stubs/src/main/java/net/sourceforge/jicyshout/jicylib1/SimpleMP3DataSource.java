/*
 * Stand-in for the ICY stream library's MP3 data source: a JMF PullDataSource for an ICY/HTTP MP3
 * stream (Shoutcast/Icecast). connect() sends the request (with "Icy-MetaData: 1" when in-stream
 * titles are wanted) and reads the response headers; the audio goes to JMF as "audio.mpeg" with
 * the metadata blocks that come every icy-metaint bytes taken out. Each header and each
 * StreamTitle/StreamUrl field is told to the TagParseListeners as an MP3Tag.
 */
package net.sourceforge.jicyshout.jicylib1;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.util.Vector;

import javax.media.Duration;
import javax.media.MediaLocator;
import javax.media.Time;
import javax.media.protocol.ContentDescriptor;
import javax.media.protocol.PullDataSource;
import javax.media.protocol.PullSourceStream;
import javax.media.protocol.Seekable;
import javax.media.protocol.SourceStream;

import net.sourceforge.jicyshout.jicylib1.metadata.MP3Tag;
import net.sourceforge.jicyshout.jicylib1.metadata.TagParseEvent;
import net.sourceforge.jicyshout.jicylib1.metadata.TagParseListener;

public class SimpleMP3DataSource extends PullDataSource {

	private static final String CONTENT_TYPE = "audio.mpeg";

	private final boolean wantMetadata;
	private final Vector<TagParseListener> listeners = new Vector<TagParseListener>();
	private Socket socket;
	private IcyStream stream;

	/**
	 * @param wantMetadata asks the server to put the stream titles in the audio
	 */
	public SimpleMP3DataSource(MediaLocator locator, boolean wantMetadata) {
		setLocator(locator);
		this.wantMetadata = wantMetadata;
	}

	public void addTagParseListener(TagParseListener l) {
		listeners.add(l);
	}

	private void report(String name, String value) {
		TagParseEvent event = new TagParseEvent(this, new MP3Tag(name, value));
		for (TagParseListener l : new Vector<TagParseListener>(listeners))
			l.tagParsed(event);
	}

	@Override
	public void connect() throws IOException {
		URL url = getLocator().getURL();
		int port = url.getPort() < 0 ? 80 : url.getPort();
		socket = new Socket(url.getHost(), port);
		String request = "GET " + (url.getFile().length() == 0 ? "/" : url.getFile()) + " HTTP/1.0\r\n"
				+ "Host: " + url.getHost() + (url.getPort() < 0 ? "" : ":" + port) + "\r\n"
				+ (wantMetadata ? "Icy-MetaData: 1\r\n" : "") + "\r\n";
		socket.getOutputStream().write(request.getBytes("ISO-8859-1"));
		InputStream in = new BufferedInputStream(socket.getInputStream());
		// "ICY 200 OK" from Shoutcast, "HTTP/1.x 200 OK" from Icecast.
		String status = readLine(in);
		String[] parts = status == null ? new String[0] : status.split(" ");
		if (parts.length < 2 || !parts[1].equals("200")) {
			socket.close();
			throw new IOException("Stream not served: " + status);
		}
		int metaint = 0;
		for (String line = readLine(in); line != null && line.length() > 0; line = readLine(in)) {
			int colon = line.indexOf(':');
			if (colon < 0) continue;
			String name = line.substring(0, colon).trim().toLowerCase();
			String value = line.substring(colon + 1).trim();
			if (name.equals("icy-metaint")) metaint = Integer.parseInt(value);
			report(name, value);
		}
		stream = new IcyStream(in, metaint);
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) >= 0 && b != '\n')
			if (b != '\r') line.write(b);
		return b < 0 && line.size() == 0 ? null : line.toString("ISO-8859-1");
	}

	@Override
	public void disconnect() {
		try {
			if (socket != null) socket.close();
		} catch (IOException e) {
		}
	}

	@Override
	public String getContentType() {
		return CONTENT_TYPE;
	}

	@Override
	public PullSourceStream[] getStreams() {
		return new PullSourceStream[] { stream };
	}

	@Override
	public void start() {
	}

	@Override
	public void stop() {
	}

	@Override
	public Time getDuration() {
		return Duration.DURATION_UNBOUNDED;
	}

	@Override
	public Object[] getControls() {
		return new Object[0];
	}

	@Override
	public Object getControl(String controlType) {
		return null;
	}

	/**
	 * The audio bytes of the stream, with the metadata blocks taken out and told to the listeners.
	 * JMF's MPEG parser wants a Seekable stream: it reads ahead up to 200000 bytes to learn the
	 * format, then seeks back to the start, so the first HISTORY bytes are kept to be read again.
	 */
	class IcyStream implements PullSourceStream, Seekable {
		private static final int HISTORY = 256 * 1024;
		private final InputStream in;
		private final int metaint;
		private int untilMeta;
		private boolean ended;
		private final ByteArrayOutputStream history = new ByteArrayOutputStream();
		/** Where the reader is, and how far the network has been read. */
		private long pos, received;

		IcyStream(InputStream in, int metaint) {
			this.in = in;
			this.metaint = metaint;
			untilMeta = metaint;
		}

		public int read(byte[] buffer, int offset, int length) throws IOException {
			if (pos < received) {
				int n = (int) Math.min(length, received - pos);
				System.arraycopy(history.toByteArray(), (int) pos, buffer, offset, n);
				pos += n;
				return n;
			}
			if (metaint > 0 && untilMeta == 0) {
				readMetadata();
				untilMeta = metaint;
			}
			int n = in.read(buffer, offset, metaint > 0 ? Math.min(length, untilMeta) : length);
			if (n < 0) {
				ended = true;
				return n;
			}
			untilMeta -= n;
			if (received == history.size() && received + n <= HISTORY) history.write(buffer, offset, n);
			received += n;
			pos = received;
			return n;
		}

		/** Back into the kept bytes, or forward by reading; elsewhere it stays where it is. */
		public long seek(long where) {
			if (where <= received && (where >= pos || received == history.size())) pos = where;
			byte[] skip = new byte[4096];
			try {
				while (pos < where && read(skip, 0, (int) Math.min(skip.length, where - pos)) >= 0) {
				}
			} catch (IOException e) {
			}
			return pos;
		}

		public long tell() {
			return pos;
		}

		public boolean isRandomAccess() {
			return false;
		}

		/** A length byte (times 16), then text such as "StreamTitle='Artist - Song';StreamUrl='';" padded with zeros. */
		private void readMetadata() throws IOException {
			int length = in.read() * 16;
			byte[] block = new byte[Math.max(length, 0)];
			for (int got = 0, n; got < block.length; got += n)
				if ((n = in.read(block, got, block.length - got)) < 0) throw new IOException("Stream ended in metadata");
			String text = new String(block, "ISO-8859-1").trim();
			int at = 0;
			while (true) {
				int eq = text.indexOf("='", at);
				if (eq < 0) break;
				int close = text.indexOf("';", eq + 2);
				if (close < 0) close = text.lastIndexOf('\'');
				if (close < eq + 2) break;
				report(text.substring(at, eq).trim(), text.substring(eq + 2, close));
				at = close + 2;
			}
		}

		public boolean willReadBlock() {
			return true;
		}

		public ContentDescriptor getContentDescriptor() {
			return new ContentDescriptor(CONTENT_TYPE);
		}

		public long getContentLength() {
			return SourceStream.LENGTH_UNKNOWN;
		}

		public boolean endOfStream() {
			return ended;
		}

		public Object[] getControls() {
			return new Object[0];
		}

		public Object getControl(String controlType) {
			return null;
		}
	}
}
