/*
 * Stand-in for a JMF MP3 decoder plug-in (JMF 2.1.1e ships none): a javax.media.Codec that turns
 * MPEG audio ("mpeglayer3", and layer I/II "mpegaudio") into 16-bit signed little-endian LINEAR
 * audio by handing whole frames to the JLayer decoder. JMF's MPEG parser hands over chunks of about
 * a second that do not keep to frame boundaries, so the bytes are gathered here and cut into frames.
 * Installed by jmfmp3.Register.
 */
package jmfmp3;

import java.io.InputStream;

import javax.media.Buffer;
import javax.media.Codec;
import javax.media.Format;
import javax.media.format.AudioFormat;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

public class MP3Decoder implements Codec {

	static final Format[] INPUTS = { new AudioFormat(AudioFormat.MPEGLAYER3), new AudioFormat(AudioFormat.MPEG) };
	static final Format[] OUTPUTS = { new AudioFormat(AudioFormat.LINEAR) };

	/** kbit/s by bitrate index: MPEG-1 layer I, II, III, then MPEG-2/2.5 layer I, and layer II/III. */
	private static final int[][] BITRATES = {
		{ 0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448 },
		{ 0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384 },
		{ 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 },
		{ 0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256 },
		{ 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 } };
	private static final int[] RATES = { 44100, 48000, 32000 };

	private AudioFormat outputFormat;
	private byte[] pending = new byte[0];
	private int pendingLength;
	private final FrameStream frameStream = new FrameStream();
	private Bitstream bitstream;
	private Decoder decoder;
	/** Whether pending starts right after a frame that was taken. */
	private boolean synced;

	/** Length in bytes of the frame whose header starts at off, or 0 where no valid header is. */
	static int frameLength(byte[] b, int off) {
		int h2 = b[off + 1] & 0xff, h3 = b[off + 2] & 0xff;
		if ((b[off] & 0xff) != 0xff || (h2 & 0xe0) != 0xe0) return 0;
		int version = (h2 >> 3) & 3; // 3: MPEG-1, 2: MPEG-2, 0: MPEG-2.5, 1: reserved
		int layer = 4 - ((h2 >> 1) & 3);
		int bitrateIndex = h3 >> 4, rateIndex = (h3 >> 2) & 3, padding = (h3 >> 1) & 1;
		if (version == 1 || layer == 4 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) return 0;
		int rate = RATES[rateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
		int bitrate = BITRATES[version == 3 ? layer - 1 : layer == 1 ? 3 : 4][bitrateIndex] * 1000;
		if (layer == 1) return (12 * bitrate / rate + padding) * 4;
		return (layer == 3 && version != 3 ? 72 : 144) * bitrate / rate + padding;
	}

	private boolean syncAt(int off) {
		return (pending[off] & 0xff) == 0xff && (pending[off + 1] & 0xe0) == 0xe0;
	}

	public synchronized int process(Buffer in, Buffer out) {
		byte[] data = (byte[]) in.getData();
		if (data != null && !in.isDiscard() && in.getLength() > 0) {
			if (pendingLength + in.getLength() > pending.length) {
				byte[] grown = new byte[pendingLength + in.getLength()];
				System.arraycopy(pending, 0, grown, 0, pendingLength);
				pending = grown;
			}
			System.arraycopy(data, in.getOffset(), pending, pendingLength, in.getLength());
			pendingLength += in.getLength();
			// Held in pending now; an end buffer handed back below adds nothing the second time.
			in.setLength(0);
		}
		int produced = decode(out, in.isEOM());
		out.setFormat(outputFormat);
		out.setTimeStamp(in.getTimeStamp());
		if (in.isEOM()) {
			if (produced > 0) return BUFFER_PROCESSED_OK | INPUT_BUFFER_NOT_CONSUMED;
			out.setLength(0);
			out.setEOM(true);
			return BUFFER_PROCESSED_OK;
		}
		return produced > 0 ? BUFFER_PROCESSED_OK : OUTPUT_BUFFER_NOT_FILLED;
	}

	/**
	 * Decodes every whole frame in pending into out and keeps the rest. After bytes that are no frame,
	 * a header counts only when another follows right after its frame (or the media ends there).
	 */
	private int decode(Buffer out, boolean end) {
		byte[] pcm = out.getData() instanceof byte[] ? (byte[]) out.getData() : new byte[0];
		int produced = 0, pos = 0;
		while (pendingLength - pos >= 4) {
			int len = frameLength(pending, pos);
			boolean nextThere = pendingLength - pos >= len + 2;
			if (len > 0 && !synced && !nextThere && !end) break;
			if (len == 0 || (!synced && nextThere && !syncAt(pos + len))) {
				synced = false;
				pos++;
				continue;
			}
			if (len > pendingLength - pos) break;
			frameStream.set(pending, pos, len);
			pos += len;
			synced = true;
			try {
				if (bitstream == null) {
					bitstream = new Bitstream(frameStream);
					decoder = new Decoder();
				}
				Header header = bitstream.readFrame();
				if (header == null) continue;
				SampleBuffer samples = (SampleBuffer) decoder.decodeFrame(header, bitstream);
				if (outputFormat.getSampleRate() != samples.getSampleFrequency() || outputFormat.getChannels() != samples.getChannelCount())
					outputFormat = linear(samples.getSampleFrequency(), samples.getChannelCount());
				short[] s = samples.getBuffer();
				int n = samples.getBufferLength();
				if (pcm.length < produced + 2 * n) {
					byte[] grown = new byte[(produced + 2 * n) * 2];
					System.arraycopy(pcm, 0, grown, 0, produced);
					pcm = grown;
				}
				for (int i = 0; i < n; i++) {
					pcm[produced++] = (byte) s[i];
					pcm[produced++] = (byte) (s[i] >> 8);
				}
			} catch (Exception e) {
				// A frame JLayer cannot read is left out.
			} finally {
				if (bitstream != null) bitstream.closeFrame();
			}
		}
		System.arraycopy(pending, pos, pending, 0, pendingLength - pos);
		pendingLength -= pos;
		out.setData(pcm);
		out.setOffset(0);
		out.setLength(produced);
		out.setEOM(false);
		out.setDiscard(false);
		return produced;
	}

	public Format[] getSupportedInputFormats() {
		return INPUTS;
	}

	/** The LINEAR form of an MPEG audio format: its sample rate and channels, 16-bit signed little-endian. */
	public Format[] getSupportedOutputFormats(Format input) {
		if (input == null) return OUTPUTS;
		if (!(input instanceof AudioFormat) || !(input.matches(INPUTS[0]) || input.matches(INPUTS[1]))) return new Format[0];
		AudioFormat af = (AudioFormat) input;
		return new Format[] { linear(af.getSampleRate(), af.getChannels()) };
	}

	private static AudioFormat linear(double sampleRate, int channels) {
		return new AudioFormat(AudioFormat.LINEAR, sampleRate, 16, channels, AudioFormat.LITTLE_ENDIAN, AudioFormat.SIGNED,
				16 * channels, Format.NOT_SPECIFIED, Format.byteArray);
	}

	public Format setInputFormat(Format format) {
		return format;
	}

	public Format setOutputFormat(Format format) {
		outputFormat = (AudioFormat) format;
		return format;
	}

	public String getName() {
		return "MP3 decoder (JLayer)";
	}

	public void open() {
	}

	public void close() {
		reset();
	}

	/** Forgets the gathered bytes and the decoder state, as after a seek. */
	public synchronized void reset() {
		pendingLength = 0;
		synced = false;
		bitstream = null;
		decoder = null;
	}

	public Object[] getControls() {
		return new Object[0];
	}

	public Object getControl(String controlType) {
		return null;
	}

	/** Hands JLayer one frame at a time: the frame's bytes, then end of data until the next one is set. */
	static class FrameStream extends InputStream {
		private byte[] bytes;
		private int pos, end;

		void set(byte[] b, int off, int len) {
			bytes = b;
			pos = off;
			end = off + len;
		}

		public int read() {
			return pos < end ? bytes[pos++] & 0xff : -1;
		}

		public int read(byte[] b, int off, int len) {
			if (pos >= end) return -1;
			int n = Math.min(len, end - pos);
			System.arraycopy(bytes, pos, b, off, n);
			pos += n;
			return n;
		}
	}
}
