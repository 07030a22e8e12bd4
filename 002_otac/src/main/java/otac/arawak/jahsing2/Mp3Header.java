package otac.arawak.jahsing2;

/**
 * Header of an MPEG-1/2 audio frame (layers I to III). read_header finds the first frame of an
 * MP3InputStream, past any ID3v2 tag, and reads its header; bitrate_string gives e.g.
 * "128 kbits", frequency_string e.g. "44.1 kHz", total_ms the play time of a constant bitrate
 * file in milliseconds.
 */
public class Mp3Header {

	private static final int bitrates[][][] = {
		// MPEG-2: layer I, II, III
		{{0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
		 {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160},
		 {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}},
		// MPEG-1: layer I, II, III
		{{0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
		 {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
		 {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}}
	};

	private static final int frequencies[][] = {{22050, 24000, 16000}, {44100, 48000, 32000}};

	private int h_version;			// 1 = MPEG-1, 0 = MPEG-2
	private int h_layer;			// 1, 2 or 3; 0 until a header is read
	private int h_bitrate_index;
	private int h_sample_frequency;
	private long firstFramePos;

	/**
	 * Finds the first frame and reads its header; the stream is left just after the header.
	 * Returns false when there is none. crc is not fed: no audio is decoded here, so there is no
	 * frame sum to check.
	 */
	public boolean read_header(MP3InputStream stream, Crc16 crc) {
		try {
			byte id3v2[] = new byte[10];
			if (stream.length() >= 10) {
				stream.seek(0);
				stream.readFully(id3v2);
			}
			// An ID3v2 tag is skipped: its size is four 7-bit bytes and excludes the 10-byte header.
			if (id3v2[0] == 'I' && id3v2[1] == 'D' && id3v2[2] == '3') {
				stream.seek(10 + ((id3v2[6] & 0x7F) << 21 | (id3v2[7] & 0x7F) << 14 | (id3v2[8] & 0x7F) << 7 | (id3v2[9] & 0x7F)));
			} else {
				stream.seek(0);
			}
			while (stream.get_header(MP3InputStream.INITIAL_SYNC)) {
				int h = MP3InputStream.current_headervalue();
				int layer = 4 - ((h >>> 17) & 3);
				int bitrateIndex = (h >>> 12) & 0xF;
				int frequencyIndex = (h >>> 10) & 3;
				// Layer bits 00, bitrate index 15 and frequency index 3 are reserved, and free
				// format (bitrate index 0) has no bitrate to go by: the sync was a false one.
				if (layer == 4 || bitrateIndex == 0 || bitrateIndex == 15 || frequencyIndex == 3) {
					if (!stream.SetFilePointer(-3)) return false;
					continue;
				}
				h_version = (h >>> 19) & 1;
				h_layer = layer;
				h_bitrate_index = bitrateIndex;
				h_sample_frequency = frequencyIndex;
				firstFramePos = stream.getFilePointer() - 4;
				return true;
			}
		} catch (java.io.IOException e) {
			System.err.println("Error reading MP3 header: " + e);
		}
		return false;
	}

	private int bitrate() {
		return bitrates[h_version][h_layer - 1][h_bitrate_index];
	}

	private int frequency() {
		return frequencies[h_version][h_sample_frequency];
	}

	public String bitrate_string() {
		return (h_layer == 0 ? 0 : bitrate()) + " kbits";
	}

	public String frequency_string() {
		int freq = h_layer == 0 ? 0 : frequency();
		return (freq % 1000 == 0 ? "" + freq / 1000 : "" + freq / 1000.0) + " kHz";
	}

	/**
	 * Play time of the audio from the first frame to the end of the file, at this frame's
	 * bitrate.
	 */
	public long total_ms(MP3InputStream stream) {
		if (h_layer == 0) return 0;
		return (stream.file_size() - firstFramePos) * 8 / bitrate();
	}
}
