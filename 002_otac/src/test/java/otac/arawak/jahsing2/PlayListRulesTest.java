/*
 * Tests the file-type tests in JahSing and the PlayList operations the playlist jobs depend on:
 * stepping with and without loop, moving, deleting, sorting, and reading M3U and PLS lists. list
 * builds a PlayList from names, and names joins its tracks with no separator so the order can be
 * compared as one string. JahSing.playerLoop is static and is set back to false so later tests see
 * the default.
 */
package otac.arawak.jahsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.URL;

import org.junit.Test;

/** The rules the playlist jobs rest on: which type a name is, and how the list moves. */
public class PlayListRulesTest {

	static PlayList list(String... names) {
		PlayList pl = new PlayList();
		for (String n : names) pl.addTrack(n);
		return pl;
	}

	static String names(PlayList pl) {
		String s = "";
		// One-letter names keep the joined string readable: "c", "a", "b" gives "cab".
		for (int i = 0; i < pl.NumberOfTracks(); i++) s += pl.TrackAt(i);
		return s;
	}

	@Test
	public void typeTestsFollowTheTypeLists() throws Exception {
		// Extensions are matched without regard to case.
		assertTrue(JahSing.isMP3("/m/Song.MP3"));
		assertFalse(JahSing.isOtherAudio("/m/song.mp3"));
		assertTrue(JahSing.isOtherAudio("/m/song.wav"));
		// FLAC has its own test and is not counted as other audio.
		assertTrue(JahSing.isFlac("a.flac") && !JahSing.isOtherAudio("a.flac"));
		assertTrue(JahSing.isMod("tune.mod") && JahSing.isMPEG("clip.mpg"));
		assertTrue(JahSing.isM3u("l.m3u") && JahSing.isPls("l.PLS") && !JahSing.isM3u("l.pls"));
		assertTrue(JahSing.IsaZipFile("skin.wsz") && !JahSing.IsaZipFile("main.bmp"));
		assertTrue(JahSing.isHTTPStream(new URL("http://h/x")));
		assertFalse(JahSing.isHTTPStream(new URL("file:/m/song.wav")));
		// a stream names no playlist and no media file
		assertTrue(JahSing.isShoutcastStream("http://10.0.0.1:8000/"));
		assertFalse(JahSing.isShoutcastStream("http://h/list.pls"));
		assertFalse(JahSing.isShoutcastStream("http://h/song.mp3"));
		// An .mp3 URL is still an HTTP stream even though it is not a Shoutcast stream.
		assertTrue(JahSing.isHTTPStream("http://h/song.mp3"));
		assertFalse(JahSing.isShoutcastStream("/m/song"));
	}

	@Test
	public void nextAndPreviousStopOrWrapWithLoop() {
		PlayList pl = list("a", "b", "c");
		JahSing.playerLoop = false;
		// After the three adds, nextTrack without loop leaves index 2, the last.
		pl.nextTrack();
		assertEquals(2, pl.CurrentTrackNum());
		pl.startingTrack();
		// Without loop, stepping back from 0 stays at 0.
		pl.previousTrack();
		assertEquals(0, pl.CurrentTrackNum());
		JahSing.playerLoop = true;
		// With loop, stepping back from the first track wraps to the last, and stepping on from
		// the last wraps to the first.
		pl.previousTrack();
		assertEquals(2, pl.CurrentTrackNum());
		pl.nextTrack();
		assertEquals(0, pl.CurrentTrackNum());
		JahSing.playerLoop = false;
	}

	@Test
	public void moveDeleteAndSortKeepTheListInOrder() {
		PlayList pl = list("b", "c", "a");
		pl.SelectedTrack(0);
		// Moving "b" one place before the front wraps it to the end, and the call returns its new
		// index, 2.
		assertEquals(2, pl.moveCurrentTrack(-1));
		assertEquals("cab", names(pl));
		// Deleting "a" leaves "b" current at its new index.
		pl.deleteTrack(1);
		assertEquals("cb", names(pl));
		assertEquals("b", pl.CurrentTrack());
		pl.sort(PlayList.SORT_FILE, PlayList.SORT_ASCENDING);
		assertEquals("bc", names(pl));
		pl.sort(PlayList.SORT_FILE, PlayList.SORT_DESCENDING);
		assertEquals("cb", names(pl));
		// one past the end wraps to the front; deleting the last track makes the new last current
		pl = list("b", "c", "a");
		pl.SelectedTrack(2);
		// The call returns the wrapped position, 0.
		assertEquals(0, pl.moveCurrentTrack(3));
		assertEquals("abc", names(pl));
		pl.deleteTrack(2);
		assertEquals("b", pl.CurrentTrack());
	}

	@Test
	public void m3uAndPlsEntriesAreParsed() throws Exception {
		PlayList pl = new PlayList();
		// The #EXTINF title names only the entry right after it; the next entry takes its file
		// name as its description.
		pl.loadM3UPlayList(new DataInputStream(new ByteArrayInputStream(
				"#EXTM3U\n#EXTINF:12,First Song\n/m/one.ogg\n/m/two.ogg\n".getBytes())));
		assertEquals(2, pl.NumberOfTracks());
		assertEquals("First Song", pl.getPlayListEntry(0).TrackDescription);
		assertEquals("two.ogg", pl.getPlayListEntry(1).TrackDescription);

		// a local name is taken as it stands, '+' and '%' included
		pl = new PlayList();
		pl.loadPLSPlayList(new DataInputStream(new ByteArrayInputStream(
				"[playlist]\nNumberOfEntries=1\nFile1=/m/my song+100%.ogg\nTitle1=x\n".getBytes())));
		assertEquals("/m/my song+100%.ogg", pl.TrackAt(0));
		// The description is the file name without its directory and extension.
		assertEquals("my song+100%", pl.getPlayListEntry(0).TrackDescription);

		// a list whose lines arrive one at a time, as from a slow server, is read whole
		PipedOutputStream server = new PipedOutputStream();
		DataInputStream in = new DataInputStream(new PipedInputStream(server));
		new Thread(() -> {
			try {
				for (String line : new String[] {"/m/one.ogg\n", "/m/two.ogg\n"}) {
					Thread.sleep(200);
					server.write(line.getBytes());
				}
				server.close();
			} catch (Exception e) {
			}
		}).start();
		pl = new PlayList();
		pl.loadM3UPlayList(in);
		assertEquals("/m/one.ogg/m/two.ogg", names(pl));
	}
}
