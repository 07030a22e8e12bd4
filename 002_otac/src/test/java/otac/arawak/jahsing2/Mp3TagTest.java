/*
 * Tests the MP3 frame header, the ID3v1 fields and how lyrics and tags are written, using small
 * MP3 files that makeMp3 builds in memory. The ID3v2 tag in front holds bytes that look like a
 * frame sync, so the header search must skip the tag by its size. The ID3v1 fields are read
 * through static members of MP3InputStream after the stream is opened. The same helpers serve
 * LyricsTest.
 */
package otac.arawak.jahsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class Mp3TagTest {

	/** 100 MPEG-1 layer III frames, 128 kbit/s, 44.1 kHz, after an ID3v2 tag holding a false sync. */
	static File makeMp3(boolean withTag) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// "ID3", version 3, flags 0 and a syncsafe size of 8, then 8 tag bytes starting with FF FB
		// 50, 18 bytes in all.
		b.write(new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 8, (byte) 0xFF, (byte) 0xFB, 0x50, 0, 0, 0, 0, 0});
		for (int i = 0; i < 100; i++) {
			// FF FB 90 is MPEG-1 layer III with no CRC, bitrate index 9 (128 kbit/s), 44.1 kHz and
			// no padding. The frame is 144 * 128000 / 44100 = 417 bytes.
			byte frame[] = new byte[417];
			frame[0] = (byte) 0xFF; frame[1] = (byte) 0xFB; frame[2] = (byte) 0x90;
			b.write(frame);
		}
		if (withTag) {
			byte tag[] = new byte[128];
			// ID3v1 layout: title at 3, artist at 33, album at 63, year at 93, comment at 97, and
			// the genre byte at 127. Genre 16 is Reggae in the standard list.
			put(tag, "TAG", 0); put(tag, "Song", 3); put(tag, "Singer", 33); put(tag, "Disc", 63);
			put(tag, "1999", 93); put(tag, "nice", 97);
			tag[127] = 16;
			b.write(tag);
		}
		File f = File.createTempFile("jahsing", ".mp3");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(b.toByteArray());
		out.close();
		return f;
	}

	static void put(byte b[], String s, int off) {
		// No terminator is written, so fields end at the zero bytes already in the buffer.
		System.arraycopy(s.getBytes(), 0, b, off, s.length());
	}

	@Test
	public void headerAndTagAreReadFromMp3() throws Exception {
		File f = makeMp3(true);
		MP3InputStream stream = new MP3InputStream(f.getPath(), "r");
		Mp3Header h = new Mp3Header();
		assertTrue(h.read_header(stream, new Crc16()));
		assertEquals("128 kbits", h.bitrate_string());
		assertEquals("44.1 kHz", h.frequency_string());
		// 100 frames of 1152 samples at 44.1 kHz
		assertEquals(2612, h.total_ms(stream), 10);
		stream.close();
		assertEquals("Song", MP3InputStream.Track_name());
		assertEquals("Singer", MP3InputStream.Artist_name());
		assertEquals("Disc", MP3InputStream.Album_name());
		assertEquals("1999", MP3InputStream.Year());
		assertEquals("nice", MP3InputStream.Comment());
		assertEquals("Reggae", MP3InputStream.Genre());
	}

	/**
	 * The timeout fails the test if the search for a sync never ends on a file that has none.
	 */
	@Test(timeout = 10000)
	public void fileWithoutFrameHasNoHeader() throws Exception {
		File f = File.createTempFile("jahsing", ".mp3");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[2000]);
		out.close();
		MP3InputStream stream = new MP3InputStream(f.getPath(), "r");
		assertFalse(new Mp3Header().read_header(stream, new Crc16()));
		stream.close();
		// After a file with no tag the reader reports no ID3 and genre -1.
		assertFalse(MP3InputStream.ID3TagInfo.isID3Available());
		assertEquals(-1, MP3InputStream.ID3TagInfo.GenreID);
	}

	@Test
	public void writeTagReplacesOrAppends() throws Exception {
		File f = makeMp3(true);
		long len = f.length();
		ID3Tag tag = new ID3Tag(f.getPath());
		tag.Track_name = "A title longer than thirty characters";
		tag.GenreID = tag.indexForGenre("rock");
		tag.writeTag();
		// An existing tag is rewritten in place, so the length does not change.
		assertEquals(len, f.length());
		ID3Tag back = new ID3Tag(f.getPath());
		// The title is cut to the 30 bytes the field holds.
		assertEquals("A title longer than thirty cha", back.Track_name);
		assertEquals("Singer", back.Artist_name);
		// The lower-case name still finds the genre, which reads back as "Rock".
		assertEquals("Rock", back.Genre);

		File bare = makeMp3(false);
		tag = new ID3Tag(bare.getPath());
		assertFalse(tag.isID3Available());
		tag.Artist_name = "Someone";
		tag.writeTag();
		// The untagged file gains exactly the 128 tag bytes, which makes it as long as the tagged
		// one.
		assertEquals(len, bare.length());
		assertEquals("Someone", new ID3Tag(bare.getPath()).Artist_name);
	}

	@Test
	public void lyricsGoBetweenAudioAndTag() throws Exception {
		File f = makeMp3(true);
		Lyric200Tag lt = Lyric200Tag.createLyric200Tag("[00:01]la la");
		lt.setMP3SourceFile(f.getPath());
		lt.writeLyrics();
		// The version is known from the block's end marker before readLyrics is called.
		Lyric200Tag read = new Lyric200Tag(f.getPath());
		assertEquals(MP3Lyrics.VERSION_200, read.version());
		read.readLyrics();
		assertEquals("[00:01]la la", read.getRawLyrics());
		assertEquals("Song", new ID3Tag(f.getPath()).Track_name);
	}
}
