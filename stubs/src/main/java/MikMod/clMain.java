/*
 * Stand-in for the MikMod module player's main class, with the fields its caller reads. It makes
 * no sound: main(args) reads the ProTracker MOD header of the file named by the last argument (song
 * name, channels from the signature, song length, and the order table, whose highest entry gives
 * the number of patterns), then steps through the song's rows in time at ProTracker's default
 * speed and tempo (6 ticks a row at 125 BPM: a row every 120 ms, 64 rows a pattern) until the song
 * ends or 'Q' comes through MPlayer.m_.UI.setUichar; ' ' pauses and resumes.
 */
package MikMod;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class clMain {
	public final clUNIMOD cur_mod = new clUNIMOD();
	public final clMDriver MDriver = new clMDriver();
	public final clMPlayer MPlayer = new clMPlayer(this);
	public final clUI UI = new clUI();

	public void main(String[] argv) {
		int songLength;
		try {
			songLength = load(argv[argv.length - 1]);
		} catch (IOException e) {
			System.err.println("MikMod: cannot load " + argv[argv.length - 1] + ": " + e);
			return;
		}
		boolean paused = false;
		while (MPlayer.ord_sngpos < songLength) {
			try {
				Thread.sleep((long) (25 * MPlayer.mp_sngspd / MPlayer.speed_constant));
			} catch (InterruptedException e) {
				return;
			}
			for (Character c; (c = UI.keys.poll()) != null;) {
				if (c == 'Q') return;
				if (c == ' ') paused = !paused;
			}
			if (paused) continue;
			if (MPlayer.posjmp != 0) {
				// The position was set from outside: play on from there.
				MPlayer.posjmp = 0;
				continue;
			}
			if (++MPlayer.mp_patpos >= MPlayer.numrow) {
				MPlayer.mp_patpos = 0;
				MPlayer.mp_sngpos = ++MPlayer.ord_sngpos;
			}
		}
	}

	/** Reads the module header; returns the song length in order positions. */
	private int load(String path) throws IOException {
		byte[] h = new byte[1084];
		try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
			in.readFully(h);
		}
		int channels = channels(new String(h, 1080, 4, "ISO-8859-1"));
		int orders = 952;
		if (channels == 0) {
			// No signature: an old 15-sample module, 4 channels.
			channels = 4;
			orders = 472;
		}
		int patterns = 0;
		for (int i = 0; i < 128; i++)
			patterns = Math.max(patterns, (h[orders + i] & 0xff) + 1);
		String name = new String(h, 0, 20, "ISO-8859-1");
		cur_mod.songname = (name.indexOf(0) < 0 ? name : name.substring(0, name.indexOf(0))).trim();
		MDriver.md_numchn = channels;
		// Set last: numpat above 0 tells the caller the module is loaded.
		cur_mod.numpat = patterns;
		return h[orders - 2] & 0xff;
	}

	/** Channels named by a MOD signature, or 0 for none. */
	private static int channels(String signature) {
		if (signature.equals("M.K.") || signature.equals("M!K!") || signature.equals("FLT4")) return 4;
		if (signature.equals("FLT8") || signature.equals("OCTA")) return 8;
		if (signature.matches("[1-9]CHN")) return signature.charAt(0) - '0';
		if (signature.matches("[1-9][0-9]CH")) return Integer.parseInt(signature.substring(0, 2));
		return 0;
	}
}
