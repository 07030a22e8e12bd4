package otac.arawak.jahsing2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Header of a ProTracker style module: the 20-byte song name, the sample (instrument) names and
 * the channel count given by the 4-byte signature at offset 1080. A module without a known
 * signature is the old 15-sample, 4-channel kind.
 */
public class Mod {

	public static class Instrument {
		public String name;
	}

	private String name;
	public Instrument insts[];
	public int numtracks;

	public Mod(InputStream in) throws IOException {
		byte header[] = new byte[1084];
		new DataInputStream(in).readFully(header);
		String sig = new String(header, 1080, 4, "ISO-8859-1");
		numtracks = channels(sig);
		int numinsts = 31;
		if (numtracks == 0) {
			numinsts = 15;
			numtracks = 4;
		}
		name = text(header, 0, 20);
		insts = new Instrument[numinsts];
		for (int i = 0; i < numinsts; i++) {
			insts[i] = new Instrument();
			insts[i].name = text(header, 20 + 30 * i, 22);
		}
	}

	// Channels for a signature, 0 when it is none.
	private static int channels(String sig) {
		if (sig.equals("M.K.") || sig.equals("M!K!") || sig.equals("FLT4") || sig.equals("4CHN")) return 4;
		if (sig.equals("FLT8") || sig.equals("OCTA") || sig.equals("CD81")) return 8;
		// "6CHN", "8CHN" ... and "10CH" ... "32CH"
		String digits = sig.endsWith("CHN") ? sig.substring(0, 1) : sig.endsWith("CH") ? sig.substring(0, 2) : "";
		try {
			return Integer.parseInt(digits);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String text(byte b[], int off, int len) throws IOException {
		int end = off;
		while (end < off + len && b[end] != 0) end++;
		return new String(b, off, end - off, "ISO-8859-1");
	}

	public String getName() {
		return name;
	}
}
