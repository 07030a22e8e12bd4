/*
 * Tests how Lyric200Tag reads and writes Lyrics3 blocks that sit between an MP3's audio and its
 * 128-byte ID3v1 tag. They also cover its lookup from a play time to a lyric row, and how
 * TokenizedMP3Name splits a file name. Test files come from Mp3TagTest.makeMp3. withLyrics3
 * formats a version 2 block from field strings, and beforeTag splices any block in ahead of the
 * tag. read parses lyrics only after lyricsFound reports a block.
 */
package otac.arawak.jahsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;

/** Lyrics3 v2 blocks, the time-to-line lookup and the names tags are generated from. */
public class LyricsTest {

	/** Puts a Lyrics3 v2 block with the given fields ("LYR" + text, ...) before the file's TAG. */
	static File withLyrics3(File mp3, String... fields) throws Exception {
		// Each field becomes its 3-letter id, a 5-digit length of the rest, then the rest: "IND11"
		// gives "IND0000211". The 6-digit size that follows counts everything from LYRICSBEGIN to
		// the end of the last field.
		String block = "LYRICSBEGIN";
		for (int i = 0; i < fields.length; i++)
			block += fields[i].substring(0, 3) + String.format("%05d", fields[i].length() - 3) + fields[i].substring(3);
		return beforeTag(mp3, block + String.format("%06d", block.length()) + "LYRICS200");
	}

	/** Puts the block before the file's TAG. */
	static File beforeTag(File mp3, String block) throws Exception {
		// Precondition: the file ends with a 128-byte tag. The tag is saved, the block is written
		// where it began, and the tag is written again after the block, so the file grows by the
		// block's length.
		RandomAccessFile f = new RandomAccessFile(mp3, "rw");
		byte tag[] = new byte[128];
		f.seek(f.length() - 128);
		f.readFully(tag);
		f.seek(f.length() - 128);
		f.write(block.getBytes("ISO-8859-1"));
		f.write(tag);
		f.close();
		return mp3;
	}

	/**
	 * Without a block the tag is returned with nothing read or loaded.
	 */
	static Lyric200Tag read(File f) {
		Lyric200Tag t = new Lyric200Tag(f.getPath());
		if (t.lyricsFound()) {
			t.readLyrics();
			t.load();
		}
		return t;
	}

	@Test
	public void lyrics3BlockIsFoundBeforeTheTagAndItsLyrFieldRead() throws Exception {
		// A file with an ID3v1 tag but no block reports no lyrics.
		assertFalse(read(Mp3TagTest.makeMp3(true)).lyricsFound());
		File f = withLyrics3(Mp3TagTest.makeMp3(true), "IND11", "INFmade by hand", "LYR[00:02]One\n[00:05]Two");
		Lyric200Tag t = read(f);
		assertEquals(MP3Lyrics.VERSION_200, t.version());
		assertEquals("[00:02]One\n[00:05]Two", t.getRawLyrics());
		assertEquals(2, t.getLyricsModel().getSize());
		assertEquals("Two", t.getLyricsModel().getElementAt(1));
	}

	@Test
	public void aVersionOneBlockGivesTheTextBetweenItsMarkers() throws Exception {
		// The text is padded with spaces to 5089 characters, and those spaces are kept in the raw
		// lyrics.
		String text = String.format("%-5089s", "[00:01]One\n[00:04]Two");
		Lyric200Tag t = read(beforeTag(Mp3TagTest.makeMp3(true), "LYRICSBEGIN" + text + "LYRICSEND"));
		assertEquals(MP3Lyrics.VERSION_100, t.version());
		assertEquals(text, t.getRawLyrics());
		assertEquals("One", t.getLyricsAtTime("00:01"));
	}

	@Test
	public void savingAgainReplacesTheBlockAndAFileWithoutTagGetsOne() throws Exception {
		File f = withLyrics3(Mp3TagTest.makeMp3(true), "IND11", "LYRa much longer first text of lyrics");
		long audio = Mp3TagTest.makeMp3(false).length();
		for (String text : new String[] {"[00:01]second", "[00:01]third"}) {
			Lyric200Tag t = Lyric200Tag.createLyric200Tag(text);
			t.setMP3SourceFile(f.getPath());
			t.writeLyrics();
			assertEquals(text, read(f).getRawLyrics());
			// The old, longer block is replaced rather than kept, because the expected size is
			// built only from the new text. It counts 11 for LYRICSBEGIN, 10 for a further field,
			// 8 for the LYR id and length, 15 for the 6-digit size and LYRICS200, and 128 for the
			// tag.
			assertEquals(audio + 11 + 10 + 8 + text.length() + 15 + 128, f.length());
		}
		// The ID3v1 tag after the block still reads back unchanged.
		assertEquals("Singer", new ID3Tag(f.getPath()).Artist_name);

		File bare = Mp3TagTest.makeMp3(false);
		Lyric200Tag t = Lyric200Tag.createLyric200Tag("[00:03]la");
		t.setMP3SourceFile(bare.getPath());
		t.writeLyrics();
		// Writing lyrics to a file with no tag also gives it an ID3v1 tag.
		assertTrue(new ID3Tag(bare.getPath()).isID3Available());
		assertEquals("[00:03]la", read(bare).getRawLyrics());
	}

	@Test
	public void playTimeSelectsTheRowOfItsStamp() {
		// The empty line gives no row, so the five rows are One, Oh, Oh, Two, Three. The "\r"
		// before the last line's break is not part of "Two".
		Lyric200Tag t = Lyric200Tag.createLyric200Tag("[00:01]One\nOh\nOh\n\n[00:08]Two\r\n[00:12]Three");
		assertEquals(5, t.getLyricsModel().getSize());
		assertEquals("Two", t.getLyricsAtTime("00:08"));
		// positions count list rows from 1: unstamped and repeated lines count too
		assertEquals(4, t.getLyricPosAtTime("00:08"));
		assertEquals("Three", t.getLyricsModel().getElementAt(t.getLyricPosAtTime("00:12") - 1));
		// A time with no stamp of its own gets no row, not the row of the stamp before it.
		assertEquals(null, t.getLyricsAtTime("00:09"));
		assertEquals(-1, t.getLyricPosAtTime("00:09"));
	}

	@Test
	public void fileNameGivesArtistTrackAndAlbum() {
		// The name is split at '-', with the directory and extension dropped, whatever the path
		// separator and extension case.
		TokenizedMP3Name n = new TokenizedMP3Name("C:\\music\\The Band-Sunny Day-First Album.MP3");
		assertEquals("The Band", n.Artiste);
		assertEquals("Sunny Day", n.Track);
		assertEquals("First Album", n.Album);
		// "__" also separates parts, and parts that are not there come back as empty strings.
		n = new TokenizedMP3Name("/music/Bob__Song.mp3");
		assertEquals("Bob", n.Artiste);
		assertEquals("Song", n.Track);
		assertEquals("", n.Album);
		assertEquals("", n.Year);
	}
}
