/*
 * Tests how ModTag reads a tracker module header and how JahMikModPlayer maps media time to
 * pattern and row. makeMod builds a header and one pattern's data with text placed at the title
 * and sample-name offsets and a chosen 4-byte signature. threePatterns then rewrites the song
 * length and order table so the module plays three patterns.
 */
package otac.arawak.jahsing2;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import javax.media.Time;

import org.junit.Test;

public class ModTagTest {

	static File makeMod(String signature) throws Exception {
		// A 1084-byte header, then 1024 bytes for one pattern of 64 rows, 4 channels and 4 bytes a
		// note.
		byte mod[] = new byte[1084 + 1024];
		Mp3TagTest.put(mod, "Test Song", 0);
		// The artist is read back as these first two sample names joined, "Bob " and "Marley", and
		// the album comes from the third.
		Mp3TagTest.put(mod, "Bob ", 20);
		Mp3TagTest.put(mod, "Marley", 50);
		Mp3TagTest.put(mod, "Live", 80);
		Mp3TagTest.put(mod, signature, 1080);
		File f = File.createTempFile("jahsing", ".mod");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(mod);
		out.close();
		return f;
	}

	@Test
	public void tagComesFromModuleHeader() throws Exception {
		ModTag tag = new ModTag(makeMod("M.K.").getPath());
		assertEquals("Test Song", tag.Track_name);
		assertEquals("Bob Marley", tag.Artist_name);
		assertEquals("Live", tag.Album_name);
		assertEquals("4", tag.numTracks);
		assertEquals("31", tag.numSamples);

		assertEquals("8", new ModTag(makeMod("8CHN").getPath()).numTracks);
		// No signature: an old 15-sample, 4-channel module
		tag = new ModTag(makeMod("\0\0\0\0").getPath());
		assertEquals("15", tag.numSamples);
		assertEquals("4", tag.numTracks);
	}

	/** A module playing patterns 0, 1 and 2. */
	static File threePatterns() throws Exception {
		File f = makeMod("M.K.");
		RandomAccessFile r = new RandomAccessFile(f, "rw");
		// Byte 950 holds the song length (3) and 951 the restart byte, and from 952 the order
		// table lists patterns 0, 1 and 2.
		r.seek(950);
		r.write(new byte[] {3, 127, 0, 1, 2});
		r.close();
		return f;
	}

	@Test
	public void modClockKeepsTheModuleTempoAndSeeksInsideThePattern() throws Exception {
		JahMikModPlayer p = new JahMikModPlayer(threePatterns().getPath());
		p.realize();
		p.pause();
		Thread.sleep(300);
		// 3 patterns of 64 rows, 6 ticks a row at 125 BPM: 0.12 s a row, 23.04 s in all
		assertEquals(23, p.getDuration().getSeconds(), 0);
		// 20 s is about 166.7 rows in, which falls in pattern 2 (rows 128 to 191).
		p.setMediaTime(new Time(20.0));
		assertEquals(2, p.player.getPattern());
		assertEquals(39, p.player.getRow());
		assertEquals(20, p.getMediaTime().getSeconds(), 0);
		// 7 s is about 58.3 rows in, still inside pattern 0.
		p.setMediaTime(new Time(7.0));
		assertEquals(0, p.player.getPattern());
		assertEquals(59, p.player.getRow());
		p.close();
	}
}
