/*
 * Builds FLAC files of silence byte by byte, runs Player.main on them and checks the static tag
 * fields and the sample position that Player leaves behind. flac writes the stream marker, a
 * STREAMINFO block, an optional Vorbis comment block and frames whose checksums come from crc, so
 * the decoder accepts them.
 */
package org.dralelor.jflac.apps;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

public class PlayerTest {

	/** CRC of the first len bytes, MSB first, with the given width (8 or 16) and polynomial. */
	static int crc(byte b[], int len, int width, int poly) {
		int c = 0;
		for (int i = 0; i < len; i++) {
			// MSB-first CRC starting from zero: each byte enters the top of the register, then
			// each of eight shifts folds in poly when the top bit falls out, and the mask keeps
			// width bits.
			c ^= (b[i] & 0xFF) << (width - 8);
			for (int k = 0; k < 8; k++) c = (c << 1 ^ ((c >> (width - 1) & 1) == 1 ? poly : 0)) & ((1 << width) - 1);
		}
		return c;
	}

	static void le(DataOutputStream d, int v) throws IOException {
		d.writeInt(Integer.reverseBytes(v));
	}

	/**
	 * A FLAC file of 44.1 kHz 16-bit stereo silence in frames of 4096 samples (constant subframes)
	 * holding the given Vorbis comments ("NAME=value"), or no Vorbis comment block when none are given.
	 */
	public static File flac(int seconds, String... comments) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		// Only whole frames are written, so 1 second gives 10 frames and 2 seconds give 21.
		int frames = seconds * 44100 / 4096;
		d.writeBytes("fLaC");
		// The top bit marks STREAMINFO as the last metadata block, and it is set only when no
		// comment block follows; 34 is the block's length.
		d.writeInt((comments.length == 0 ? 0x80000000 : 0) | 34);
		d.writeInt(4096 << 16 | 4096);
		d.writeInt(14 << 8);
		d.writeShort(16);
		d.writeLong(44100L << 44 | 1L << 41 | 15L << 36 | frames * 4096L);
		d.write(new byte[16]);
		ByteArrayOutputStream vc = new ByteArrayOutputStream();
		DataOutputStream v = new DataOutputStream(vc);
		le(v, 4);
		v.writeBytes("test");
		le(v, comments.length);
		for (String c : comments) {
			le(v, c.length());
			v.writeBytes(c);
		}
		if (comments.length > 0) {
			d.writeInt(0x84000000 | vc.size());
			vc.writeTo(d);
		}
		for (int n = 0; n < frames; n++) {
			byte f[] = {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, 0x18, (byte) n, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
			int h = 5;
			// The frame number is coded UTF-8 style in one to three bytes: n = 200 gives C3 88 and
			// moves h to 6, where the 8-bit CRC goes.
			if (n >= 0x800) {
				f[4] = (byte) (0xE0 | n >> 12);
				f[h++] = (byte) (0x80 | n >> 6 & 0x3F);
			} else if (n >= 0x80) f[4] = (byte) (0xC0 | n >> 6);
			if (n >= 0x80) f[h++] = (byte) (0x80 | n & 0x3F);
			f[h] = (byte) crc(f, h, 8, 7);
			// The 16-bit CRC covers every byte before its own two, which end the frame of h + 9
			// bytes.
			int crc = crc(f, h + 7, 16, 0x8005);
			f[h + 7] = (byte) (crc >> 8);
			f[h + 8] = (byte) crc;
			d.write(f, 0, h + 9);
		}
		File file = File.createTempFile("jahsing", ".flac");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		b.writeTo(out);
		out.close();
		return file;
	}

	@Test
	public void commandLinePlaysEachFileGiven() throws Exception {
		Player.main(new String[] {flac(1, "TITLE=One").getPath(), flac(2, "TITLE=Two").getPath()});
		assertEquals("Two", Player.title);
		// decoded to the last frame of the second file
		assertEquals(2 * 44100 / 4096 - 1, Player.currentSample / 4096);
	}

	@Test
	public void tagsKeepTheFirstValueAndMissingOnesAreBlank() throws Exception {
		Player.main(new String[] {flac(1, "title=One", "TITLE=Other", "ARTIST=Me", "GENRE=Dub").getPath()});
		assertEquals("One|Me||Dub|", Player.title + "|" + Player.artist + "|" + Player.album + "|" + Player.genre + "|" + Player.comment);
		Player.main(new String[] {flac(1).getPath()});
		assertEquals("", Player.title + Player.artist);
	}
}
