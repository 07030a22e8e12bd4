/*
 * Drives the whole player program through its static entry point and shared static fields, with
 * one JUnit test per feature: the playlist editor's buttons and menus, drops and clipboard
 * capture, saved settings, a second start, playback of WAV, MOD, FLAC, AVI and MP3 files, an
 * external player, and the tag and lyrics windows. Start-up builds a temporary home folder with
 * short silent WAV files, starts the program with them and swaps in a file chooser that answers
 * without a dialog. Most tests begin with newList, which stops playback and replaces the playlist,
 * so the tests share one running program but not its list. Checks on playback poll with waitFor,
 * since the player works on its own threads.
 */
package otac.arawak.jahsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.dralelor.jflac.apps.PlayerTest;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The editor and player jobs, run through JahSing.main as a user starts it (needs a display).
 * The first test checks the start, so the tests run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JahSingTest {

	/**
	 * Temporary home folder and the three half-second WAV files, made once in start and reused by
	 * most tests.
	 */
	static File home, a, b, c;

	/** Answers the file dialogs with the files the test picks. */
	static class PickingChooser extends MultiFileChooser {
		/**
		 * Files handed back as the user's choice; a test sets them before it clicks a button that
		 * opens a dialog.
		 */
		File[] pick;

		/**
		 * Returns approval at once without showing a dialog, so a button that opens a file dialog
		 * goes straight on with pick.
		 */
		public int showOpenDialog(Component parent) {
			return APPROVE_OPTION;
		}

		public int showSaveDialog(Component parent) {
			return APPROVE_OPTION;
		}

		public File[] getSelectedFiles() {
			return pick;
		}

		/**
		 * Single-file dialogs get the first picked file, or null when nothing was set.
		 */
		public File getSelectedFile() {
			return pick == null ? null : pick[0];
		}
	}

	/**
	 * Installed as the program's file chooser in start and kept for every test.
	 */
	static PickingChooser chooser = new PickingChooser();

	static File wav(String name) throws Exception {
		// 4000 frames at 8000 a second give half a second of sound, short enough to play to its
		// end within waitFor's limit.
		return wav(name, 4000);
	}

	/** A stereo WAV of silence, 8000 frames a second. */
	static File wav(String name, int frames) throws Exception {
		// Frames are 16-bit stereo, 4 bytes each, so 4 * frames zero bytes fill exactly the stated
		// frame count; for example, 80000 frames take 320000 bytes and last 10 s.
		File f = new File(home, name);
		AudioFormat fmt = new AudioFormat(8000, 16, 2, true, false);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[4 * frames]), fmt, frames),
				AudioFileFormat.Type.WAVE, f);
		return f;
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Polls every 100 ms for at most 100 rounds, about 10 s, then checks once more, so a
		// condition met on the last wait still passes and one never met fails the test.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(100);
		assertTrue(done.getAsBoolean());
	}

	static void newList(File... files) {
		// Playback is stopped before the list is cleared so the old track does not keep playing or
		// move the new list on when it ends.
		JahSing.jahsingPlayer.stop();
		JahSing.thePlayList.clearTracks();
		// With no files nothing is added, which leaves an empty list for the toolbar test.
		JahSing.addDraggedFiles(files);
	}

	static String names() {
		String s = "";
		// Builds a string from the first letter of each track's file name; for example, notes.txt,
		// a.wav and b.wav give "nab". For a track that is not a file, the letter comes from the
		// last part of its path.
		for (int i = 0; i < JahSing.thePlayList.NumberOfTracks(); i++)
			s += new File(JahSing.thePlayList.TrackAt(i)).getName().charAt(0);
		return s;
	}

	static JMenuItem menuItem(String text) {
		// Searches only the top-level items of each menu on the editor's menu bar and returns null
		// when no item has the text, so a doClick on the result then fails the test with a
		// NullPointerException.
		for (int m = 0; m < JahSing.thisEditor.getJMenuBar().getMenuCount(); m++) {
			JMenu menu = JahSing.thisEditor.getJMenuBar().getMenu(m);
			// JMenu.getItem returns null for separators, hence the null check.
			for (int i = 0; i < menu.getItemCount(); i++)
				if (menu.getItem(i) != null && text.equals(menu.getItem(i).getText())) return menu.getItem(i);
		}
		return null;
	}

	@BeforeClass
	public static void start() throws Exception {
		// user.home is pointed at a fresh folder before main runs so the program's settings and
		// skin file are written there, not in the real home.
		home = Files.createTempDirectory("jahsing").toFile();
		System.setProperty("user.home", home.getPath());
		a = wav("a.wav");
		b = wav("b.wav");
		c = wav("c.wav");
		File notes = new File(home, "notes.txt");
		// A text file that cannot play, listed first so the start must go past it.
		Files.write(notes.toPath(), "not media".getBytes());
		JahSing.main(new String[] {notes.getPath(), a.getPath(), b.getPath()});
		// Set after main returns, so the program's later file chooser calls get the test's picks.
		JahSing.fileChooser = chooser;
	}

	@Test
	public void a_startGoesOnPastAFirstFileThatCantPlayAndPlaysTheFilesToTheEnd() throws Exception {
		// The "n" shows the unplayable file stays in the list; the zip shows start wrote its skin
		// file into the new home.
		assertEquals("nab", names());
		assertTrue(new File(home, "jahsing-base.zip").isFile());
		assertTrue(JahSing.thisEditor.isShowing() && JahSing.jahsingPlayer.isShowing());
		// the start went on to the clipboard capture
		assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof CaptureClipboard));
		// a.wav played to its end, which moved the player on to b.wav
		JahSing.jahsingPlayer.next();
		// Track 2 is b.wav, the last of n, a, b.
		waitFor(() -> JahSing.thePlayList.CurrentTrackNum() == 2 && "b.wav".equals(JahSing.jahsingPlayer.getTitle()));
	}

	@Test
	public void b_toolbarAddsMovesPlaysAndRemoves() throws Exception {
		newList();
		chooser.pick = new File[] {a, b, c};
		// PickingChooser returns a, b and c, so the add button appends all three in that order.
		EditorControlPanel.addButton.doClick();
		assertEquals("abc", names());
		JahSing.aplaylistPanel.table.setRowSelectionInterval(0, 0);
		// Selecting a row puts its number and name in the status message.
		assertTrue(JahSing.getStatusMessage().startsWith("1. a.wav"));
		// Moving the first row down swaps it with the second: abc becomes bac.
		EditorControlPanel.moveDownButton.doClick();
		assertEquals("bac", names());
		JahSing.aplaylistPanel.table.setRowSelectionInterval(0, 0);
		// Moving the first row up sends it to the end: bac becomes acb.
		EditorControlPanel.moveUpButton.doClick();
		assertEquals("acb", names());
		JahSing.aplaylistPanel.table.setRowSelectionInterval(1, 1);
		// Row 1 now holds c.wav, so play starts that track.
		EditorControlPanel.playButton.doClick();
		waitFor(() -> "c.wav".equals(JahSing.jahsingPlayer.getTitle()));
		JahSing.aplaylistPanel.table.setRowSelectionInterval(0, 1);
		// Removing rows 0 to 1 drops a and c, leaving b.
		EditorControlPanel.removeButton.doClick();
		assertEquals("b", names());
		// The status panel's other label reads 1 once one track is left.
		assertEquals("1", JahSing.statusPanel.OtherLabel.getText());
	}

	@Test
	public void bb_nextWhilePausedPlaysTheNextTrackAndAFileThatCantPlayIsNamed() throws Exception {
		// p.wav lasts 10 s, so it is still playing when paused; the list then ends with notes.txt,
		// which cannot play.
		newList(wav("p.wav", 80000), b);
		JahSing.thePlayList.addTrack(new File(home, "notes.txt").getPath());
		JahSing.thePlayList.startingTrack();
		JahSing.jahsingPlayer.play();
		JahSing.jahsingPlayer.pause();
		// next while paused must start b.wav and leave the new track unpaused.
		JahSing.jahsingPlayer.next();
		waitFor(() -> "b.wav".equals(JahSing.jahsingPlayer.getTitle()) && !JahSing2BasePlayer.player.isPaused());
		JahSing.jahsingPlayer.next();
		// Moving on to the text file shows its full path in the status message.
		assertEquals("Cannot play " + new File(home, "notes.txt").getPath(), JahSing.getStatusMessage());
		JahSing.jahsingPlayer.stop();
	}

	@Test
	public void c_headerClickSortsAndMenuShuffles() throws Exception {
		newList(b, c, a);
		Component header = JahSing.aplaylistPanel.table.getTableHeader();
		// Five pixels inside the left edge of column 1, so the header click lands on that column
		// whatever its width.
		int x = JahSing.aplaylistPanel.table.getCellRect(0, 1, true).x + 5;
		MouseEvent click = new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false);
		// The first click sorts the column ascending, the second descending.
		header.dispatchEvent(click);
		assertEquals("abc", names());
		header.dispatchEvent(click);
		assertEquals("cba", names());
		// A shuffle may give back the same order, so it is retried up to 30 times before the order
		// is required to differ; the row count must stay 3.
		for (int i = 0; i < 30 && names().equals("cba"); i++) menuItem("Shuffle").doClick();
		assertNotEquals("cba", names());
		assertEquals(3, JahSing.aplaylistPanel.table.getRowCount());
	}

	@Test
	public void d_savedM3uAndPlsAreOpened() throws Exception {
		// a stream's name and a file's name without a dot are saved and read back whole
		newList(c);
		JahSing.thePlayList.addTrack("http://127.0.0.1:8000/");
		// The list is now c, the stream, then a.
		JahSing.addDraggedFiles(new File[] {a});
		// A save name without an extension; the later open of mix.m3u shows the save adds one.
		chooser.pick = new File[] {new File(home, "mix")};
		EditorControlPanel.saveButton.doClick();
		File pls = new File(home, "list.pls");
		FileWriter w = new FileWriter(pls);
		// b.wav is relative to the list's folder, xnotes has no dot, and a is given as an absolute
		// path.
		w.write("[playlist]\nFile1=b.wav\nFile2=" + home + "/xnotes\nFile3=" + a.getPath() + "\nNumberOfEntries=3\n");
		w.close();

		chooser.pick = new File[] {pls};
		menuItem("Open Playlist...").doClick();
		waitFor(() -> names().equals("bxa") && JahSing.aplaylistPanel.table.getRowCount() == 3);
		// The relative b.wav must come back as the full path in the home folder.
		assertEquals(b.getPath(), JahSing.thePlayList.TrackAt(0));
		chooser.pick = new File[] {new File(home, "mix.m3u")};
		menuItem("Open Playlist...").doClick();
		// c, the stream (first letter '1'), then a, read back from the M3U.
		waitFor(() -> names().equals("c1a"));
	}

	@Test
	public void e_dropsAndClipboardAddTracks() throws Exception {
		newList(a);
		// A drop on the table appends to the list.
		JahSing.aplaylistPanel.new TableDragDropListener().filesDropped(new File[] {b});
		assertEquals("ab", names());
		// a drop on the player replaces the list and plays it
		JahSing.thisEditor.new DragNDropListener().filesDropped(new File[] {c});
		assertEquals("c", names());
		waitFor(() -> "c.wav".equals(JahSing.jahsingPlayer.getTitle()));

		// the text on the clipboard when capture starts is only remembered, later text is added
		JahSing.captureClipboardTracks = true;
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("#"), null);
		// The pause gives the capture thread time to read "#" as its starting text, so only the
		// path set next counts as new.
		Thread.sleep(500);
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(a.getPath()), null);
		waitFor(() -> names().equals("ca"));
		// Capture is turned off again so later clipboard use does not add tracks.
		JahSing.captureClipboardTracks = false;
	}

	@Test
	public void f_settingsAreSavedAndReadAtStart() throws Exception {
		JahSing.playerLoop = true;
		JahSing.playerVolume = -3;
		JahSing.lookandFeel = "Nimbus";
		JahSing.saveApplicationOptions();
		// The saved values are overwritten before loading, so each assert proves the value came
		// back from the saved settings.
		JahSing.playerLoop = false;
		JahSing.playerVolume = 0;
		JahSing.lookandFeel = "";
		JahSing.loadApplicationOptions();
		assertTrue(JahSing.playerLoop);
		assertEquals(-3, JahSing.playerVolume);
		assertEquals("Nimbus", JahSing.lookandFeel);
		// The skin file made at start is recorded as the skin path.
		assertEquals(new File(home, "jahsing-base.zip").getPath(), JahSing.winampSkinPath);
		// Loop is turned off again so later lists do not repeat.
		JahSing.playerLoop = false;
	}

	@Test
	public void g_secondStartHandsItsFileToTheFirst() throws Exception {
		newList(a);
		JahSing first = JahSing.thisEditor;
		// A second main call while the program runs must hand c to the first instance instead of
		// opening a new editor.
		JahSing.main(new String[] {c.getPath()});
		waitFor(() -> names().equals("ac"));
		assertSame(first, JahSing.thisEditor);
	}

	@Test
	public void s_modPlaysWithItsHeaderPausesAndStops() throws Exception {
		newList(ModTagTest.threePatterns());
		JahSing.jahsingPlayer.play();
		JMFJahSingMedia m = JahSing2BasePlayer.player;
		// The mod thread, read to check that its row stands still while paused.
		JahMikModPlayer.MikModThread mod = ((JahMikModPlayer) JahSingMediaPlayer.getPlayerInstance()).player;
		assertEquals("Test Song", JahSing.jahsingPlayer.getTitle());
		// channels and patterns take the places of the bit rate and the frequency
		assertEquals("4.0 3.0", m.getMediaBitRate() + " " + m.getMediaFrequency());
		assertEquals("Live", JahSing.thePlayList.getID3TrackInfoAt(0).Album_name);
		waitFor(() -> m.getTime() >= 1);
		// pause toggles: the first call pauses, the second resumes, and the third pauses again
		// before stop.
		JahSing.jahsingPlayer.pause();
		Thread.sleep(300);
		// The row, read twice 300 ms apart, must match while paused and must change after
		// resuming.
		int row = mod.getRow();
		Thread.sleep(300);
		assertEquals(row, mod.getRow());
		JahSing.jahsingPlayer.pause();
		waitFor(() -> mod.getRow() != row);
		JahSing.jahsingPlayer.pause();
		JahSing.jahsingPlayer.stop();
		// Stopping ends the mod thread.
		waitFor(() -> !mod.isAlive());
		// a stop while paused leaves play free to start the track again
		JahSing.jahsingPlayer.play();
		// A new media object shows play loaded the track again rather than resuming the old one.
		waitFor(() -> JahSing2BasePlayer.player != m && JahSing2BasePlayer.player.getTime() >= 1);
		JahSing.jahsingPlayer.stop();
	}

	@Test
	public void t_flacPlaysWithItsTagsPausesSeeksAndStops() throws Exception {
		newList(PlayerTest.flac(600, "TITLE=Sun Song", "ARTIST=Jah Band", "ALBUM=Roots"));
		JahSing.jahsingPlayer.play();
		// each block played waits 20 ms, which holds playing near real time on the null sound card
		AtomicInteger blocks = new AtomicInteger();
		// The listener counts blocks; after stop the count must stop growing.
		JahSingMediaPlayer.getPlayerInstance().addControllerListener(e -> {
			blocks.incrementAndGet();
			try {
				Thread.sleep(20);
			} catch (InterruptedException x) {
			}
		});
		JMFJahSingMedia m = JahSing2BasePlayer.player;
		assertEquals("Jah Band-Sun Song", JahSing.jahsingPlayer.getTitle());
		ID3Tag tag = JahSing.thePlayList.getID3TrackInfoAt(0);
		assertEquals("Sun Song Jah Band Roots", tag.Track_name + " " + tag.Artist_name + " " + tag.Album_name);
		assertTrue(JahSing.getStatusMessage().startsWith("1. Jah Band - Sun Song"));
		// 6459 whole frames of 4096 samples: 599.9 s
		waitFor(() -> m.getDuration() == 599 && m.getTime() >= 1);
		JahSing.jahsingPlayer.pause();
		Thread.sleep(300);
		// The time, read twice 300 ms apart, must match while paused.
		int t = m.getTime();
		Thread.sleep(300);
		assertEquals(t, m.getTime());
		// A seek made while paused takes effect once play resumes, landing between 300 and 330 s.
		m.setTime(300);
		JahSing.jahsingPlayer.pause();
		waitFor(() -> m.getTime() >= 300 && m.getTime() < 330);
		// the seek bar let go past its left end seeks to the start
		BitmapSlider bar = JahSing.jahsingPlayer.positionBar;
		// The bar's maximum must equal the 599 s duration before the release is sent.
		waitFor(() -> bar.getMaximum() == 599);
		// A release at x = -5 lies left of the bar.
		bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_RELEASED, 0, 0, -5, 5, 1, false));
		waitFor(() -> m.getTime() < 30);
		JahSing.jahsingPlayer.stop();
		Thread.sleep(200);
		// After a 200 ms grace, the block count must not change in the next 300 ms, so no decoding
		// goes on after stop.
		int n = blocks.get();
		Thread.sleep(300);
		assertEquals(n, blocks.get());
	}

	@Test
	public void w_flacAndModPlayedToTheirEndMoveTheListOn() throws Exception {
		// A short FLAC, the MOD, then a.wav; each must end on its own and move the list to the
		// next.
		newList(PlayerTest.flac(1), ModTagTest.threePatterns(), a);
		JahSing.thePlayList.startingTrack();
		JahSing.jahsingPlayer.play();
		waitFor(() -> JahSing.thePlayList.CurrentTrackNum() == 1 && "Test Song".equals(JahSing.jahsingPlayer.getTitle()));
		// After a seek to 22, the MOD must still end by itself and hand over to a.wav.
		JahSing2BasePlayer.player.setTime(22);
		waitFor(() -> JahSing.thePlayList.CurrentTrackNum() == 2 && "a.wav".equals(JahSing.jahsingPlayer.getTitle()));
	}

	/** The playing media's volume and balance, once its sound line is open. */
	static String volumeAndBalance() {
		try {
			// getVolume or getBalance throws a NullPointerException until the sound line exists;
			// that case becomes "no line" so waitFor can poll it.
			return JahSing2BasePlayer.player.getVolume() + " " + JahSing2BasePlayer.player.getBalance();
		} catch (NullPointerException e) {
			return "no line";
		}
	}

	@Test
	public void x_volumeAndBalanceSetWhilePlayingReachTheNextTrack() throws Exception {
		// Two 60 s tracks of 480000 frames each, so neither ends during the test.
		newList(wav("d.wav", 480000), wav("e.wav", 480000));
		JahSing.thePlayList.startingTrack();
		JahSing.jahsingPlayer.play();
		waitFor(() -> !volumeAndBalance().equals("no line"));
		// Balance 75 is read back as 0.5 and volume -10 as -10.0.
		JahSing.jahsingPlayer.setVolume(-10);
		JahSing.jahsingPlayer.setBalance(75);
		assertEquals("-10.0 0.5", volumeAndBalance());
		// The next track must open its line with the same settings.
		JahSing.jahsingPlayer.next();
		waitFor(() -> JahSing.thePlayList.CurrentTrackNum() == 1 && "-10.0 0.5".equals(volumeAndBalance()));
		JahSing.jahsingPlayer.stop();
		// Restores the static values so later tests don't inherit -10 and 75.
		JahSing.playerVolume = 0;
		JahSing.playerBalance = 50;
	}

	@Test
	public void y_aFlacWithoutTagsShowsNoneOfThePreviousOnes() throws Exception {
		newList(PlayerTest.flac(600, "TITLE=Sun Song", "ARTIST=Jah Band"), PlayerTest.flac(600));
		JahSing.thePlayList.startingTrack();
		JahSing.jahsingPlayer.play();
		// A tagged title shows as artist-title.
		assertEquals("Jah Band-Sun Song", JahSing.jahsingPlayer.getTitle());
		JahSing.jahsingPlayer.next();
		// The untagged second FLAC shows "-", with nothing carried over from the first.
		assertEquals("-", JahSing.jahsingPlayer.getTitle());
		assertEquals("", JahSing.thePlayList.getID3TrackInfoAt(1).Artist_name);
		// the first keeps its own tags while the second plays
		assertEquals("Sun Song", JahSing.thePlayList.getID3TrackInfoAt(0).Track_name);
		JahSing.jahsingPlayer.stop();
	}

	static byte[] bytes(Object... parts) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (Object p : parts)
			if (p instanceof String) b.write(((String) p).getBytes("ISO-8859-1"));
			else if (p instanceof Integer) b.write(new byte[] {(byte) (int) p, (byte) ((int) p >> 8), (byte) ((int) p >> 16), (byte) ((int) p >> 24)});
			else b.write((byte[]) p);
		return b.toByteArray();
	}

	static byte[] chunk(String id, Object... parts) throws IOException {
		byte[] data = bytes(parts);
		// A RIFF chunk is a four-letter id, the data length as a little-endian int, then the data;
		// a 2304-byte frame gives a 2312-byte chunk.
		return bytes(id, data.length, data);
	}

	/** An uncompressed AVI of 32x24 red frames, one a second. */
	static File avi(int frames) throws IOException {
		// Each frame is 32 × 24 pixels of 3 bytes each, 2304 bytes.
		int w = 32, h = 24, size = w * h * 3;
		byte[] pixels = new byte[size];
		// Every third byte from index 2 is set: the red byte of each pixel in BGR order.
		for (int i = 2; i < size; i += 3) pixels[i] = (byte) 255;
		// movi holds the list type plus one chunk per frame; idx holds four values per frame.
		Object[] movi = new Object[frames + 1], idx = new Object[4 * frames];
		movi[0] = "movi";
		for (int i = 0; i < frames; i++) {
			movi[i + 1] = chunk("00db", pixels);
			idx[4 * i] = "00db";
			idx[4 * i + 1] = 0x10;
			// Offsets count from the movi tag: 4 bytes for "movi", then 8 + 2304 bytes per earlier
			// frame, so frame 1 starts at 2316.
			idx[4 * i + 2] = 4 + i * (8 + size);
			idx[4 * i + 3] = size;
		}
		File f = new File(home, "clip.avi");
		FileOutputStream out = new FileOutputStream(f);
		out.write(chunk("RIFF", "AVI ",
				chunk("LIST", "hdrl", chunk("avih", 1000000, size, 0, 0x10, frames, 0, 1, size, w, h, 0, 0, 0, 0),
						chunk("LIST", "strl", chunk("strh", "vids", "DIB ", 0, 0, 0, 1, 1, 0, frames, size, -1, 0, 0, h << 16 | w),
								chunk("strf", 40, w, h, 1 | 24 << 16, 0, size, 0, 0, 0, 0))),
				chunk("LIST", movi), chunk("idx1", idx)));
		out.close();
		return f;
	}

	@Test
	public void u_videoOpensItsWindowGoesFullScreenAndStopsOnClose() throws Exception {
		newList(avi(30));
		JahSing.jahsingPlayer.play();
		waitFor(() -> JahSing.videoFrame.isShowing());
		Component v = JahSing2BasePlayer.player.getVideoComponent();
		// clickCount 2, a double-click, opens the full-screen window.
		v.dispatchEvent(new MouseEvent(v, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
		assertTrue(JahSing.jahsingPlayer.fullVideoFrame.isShowing() && !JahSing.videoFrame.isShowing());
		// Ctrl with a typed Enter returns to the normal window.
		v.dispatchEvent(new KeyEvent(v, KeyEvent.KEY_TYPED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_UNDEFINED, '\n'));
		assertTrue(JahSing.videoFrame.isShowing() && !JahSing.jahsingPlayer.fullVideoFrame.isShowing());
		// Space toggles pause.
		KeyEvent space = new KeyEvent(v, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ' ');
		v.dispatchEvent(space);
		assertTrue(JahSing2BasePlayer.player.isPaused());
		v.dispatchEvent(space);
		assertTrue(!JahSing2BasePlayer.player.isPaused());
		// Closing the video window must stop playback.
		JahSing.videoFrame.dispatchEvent(new WindowEvent(JahSing.videoFrame, WindowEvent.WINDOW_CLOSING));
		assertTrue(JahSing2BasePlayer.player.isStopped() && !JahSing.videoFrame.isShowing());
	}

	static String read(File f) {
		try {
			// A missing file reads as "", so polling it before the script runs just waits.
			return new String(Files.readAllBytes(f.toPath()));
		} catch (IOException e) {
			return "";
		}
	}

	@Test
	public void v_externalPlayerGetsTheListOrTheSelection() throws Exception {
		// the program lies in a folder whose name holds a space
		File got = new File(home, "got.m3u"), program = new File(home, "ext player/player.sh");
		program.getParentFile().mkdirs();
		// The script copies the playlist it gets as its first argument to got.m3u.
		Files.write(program.toPath(), ("#!/bin/sh\ncp \"$1\" " + got + "\n").getBytes());
		program.setExecutable(true);
		// Playlist files the program may write in the working folder are removed when the JVM
		// exits.
		new File("jmp3tmp.m3u").deleteOnExit();
		new File(System.getProperty("user.dir"), "jahsing2.m3u").deleteOnExit();
		// The external program is used instead of the internal player; the flag is set back at the
		// end.
		JahSing.useInternalMP3Player = false;
		JahSing.mp3PlayerProgram = program.getPath();
		newList(a, b);
		// With nothing selected the whole list goes out; with row 1 selected, only b.
		JahSing.aplaylistPanel.table.clearSelection();
		EditorControlPanel.playButton.doClick();
		waitFor(() -> read(got).contains(a.getPath()) && read(got).contains(b.getPath()));
		JahSing.aplaylistPanel.table.setRowSelectionInterval(1, 1);
		EditorControlPanel.playButton.doClick();
		waitFor(() -> !read(got).contains(a.getPath()) && read(got).contains(b.getPath()));
		JahSing.useInternalMP3Player = true;
	}

	/** The first component of the type under c with this text or tool tip (any when null). */
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component k : c.getComponents()) {
			// Each child is checked, then searched into, before its next sibling: a pre-order,
			// depth-first walk.
			if (type.isInstance(k) && (text == null || text.equals(((JComponent) k).getToolTipText())
					|| k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())))
				return type.cast(k);
			T t = k instanceof Container ? find((Container) k, type, text) : null;
			if (t != null) return t;
		}
		return null;
	}

	/** Answers the next file dialog with f, as a user picks a file in it. */
	static void pick(File f) {
		// The file dialog is modal, so the click that opens it blocks; this thread is started
		// first and polls every 100 ms, for up to 60 s, for a showing dialog that holds a
		// JFileChooser.
		new Thread(() -> {
			for (int i = 0; i < 600; i++) {
				for (Window w : Window.getWindows()) {
					final JFileChooser fc = w.isShowing() && w instanceof JDialog ? find((JDialog) w, JFileChooser.class, null) : null;
					if (fc != null) {
						// Selection and approval run on the event thread, like a user's click.
						SwingUtilities.invokeLater(() -> { fc.setSelectedFile(f); fc.approveSelection(); });
						return;
					}
				}
				try { Thread.sleep(100); } catch (InterruptedException e) { return; }
			}
		}).start();
	}

	static File mp3(String name, String lyrics) throws Exception {
		File f = new File(home, name);
		// Moved to the given name so each test works on its own file.
		Files.move(Mp3TagTest.makeMp3(true).toPath(), f.toPath());
		// With lyrics, the text after LYR is appended by LyricsTest.withLyrics3.
		return lyrics == null ? f : LyricsTest.withLyrics3(f, "IND11", "LYR" + lyrics);
	}

	static void play(File f) throws Exception {
		jmfmp3.Register.register();
		newList(f);
		EditorControlPanel.playButton.doClick();
		// loaded media hands its tag to the lyrics window
		waitFor(() -> JahSing.thePlayList.TrackAt(0).equals(f.getPath())
				&& JahSing.infoDisplay.getTi() == JahSing.thePlayList.getPlayingID3TrackInfo());
	}

	@Test
	public void h_mediaDetailsShowAndSaveTheTagOfThePlayingTrack() throws Exception {
		File f = mp3("h.mp3", null);
		play(f);
		// Opens media details for the playing track.
		EditorControlPanel.id3Button.doClick();
		ID3EditPanel p = JahSing.infoDisplay.id3Panel;
		assertTrue(JahSing.infoDisplay.isVisible());
		assertEquals("Song", p.trackText.getText());
		assertEquals("Reggae", p.genreList.getSelectedItem());
		p.trackText.setText("New title");
		p.genreList.setSelectedItem("Rock");
		// OK writes the edited tag into the file and updates the table's title column.
		p.okButt.doClick();
		assertEquals("New title", new ID3Tag(f.getPath()).Track_name);
		assertEquals("Rock", new ID3Tag(f.getPath()).Genre);
		assertEquals("New title", JahSing.aplaylistPanel.table.getValueAt(0, 2));
		// shown again it lists each genre once; closed, the player's context menu opens it
		menuItem("Info/Lyrics...").doClick();
		assertEquals(ID3Tag.MP3_Genre.length, p.genreList.getItemCount());
		p.closeButt.doClick();
		assertFalse(JahSing.infoDisplay.isVisible());
		// The player's context-menu item, found in its content pane by its text.
		find(JahSing.jahsingPlayer.getContentPane(), JMenuItem.class, "ID3/Lyrics").doClick();
		assertTrue(JahSing.infoDisplay.isVisible());
	}

	@Test
	public void i_lyricsFollowThePlayTimeAndAreEditedStampedLoadedAndSaved() throws Exception {
		File with = mp3("i.mp3", "[00:01]One\nOh\n[00:03]Two"), without = mp3("j.mp3", null);
		play(with);
		ID3LyricDisplay d = JahSing.infoDisplay;
		// The window is closed and reopened through the menu so it is shown afresh.
		d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
		menuItem("Info/Lyrics...").doClick();
		JList<?> list = find(d, JList.class, null);
		assertEquals(3, list.getModel().getSize());
		// At 00:03 the third line, [00:03]Two, is selected; "Oh" has no stamp but counts as its
		// own line, making three.
		JahSing.jahsingPlayer.displayLyrics("00:03");
		assertEquals(2, list.getSelectedIndex());
		// Edit Tags switches to the text view, which shows the raw lyrics with their stamps; a
		// second click switches back.
		find(d, JButton.class, "Edit Tags").doClick();
		JTextArea text = find(d, JTextArea.class, null);
		assertEquals("[00:01]One\nOh\n[00:03]Two", text.getText());
		find(d, JButton.class, "Edit Tags").doClick();

		play(without);
		menuItem("Info/Lyrics...").doClick();
		// The MP3 without lyrics shows an empty list.
		assertEquals(0, list.getModel().getSize());
		find(d, JButton.class, "Edit Tags").doClick();
		File lrc = new File(home, "l.lrc");
		Files.write(lrc.toPath(), "First\nSecond\n".getBytes());
		// pick is started before Load Tags because the load dialog blocks.
		pick(lrc);
		find(d, JButton.class, "Load Tags").doClick();
		text.setCaretPosition(text.getText().indexOf("Second"));
		// Add Tag stamps the line at the caret with the play time as [mm:ss].
		find(d, JButton.class, "Add Tag").doClick();
		assertTrue(text.getText(), text.getText().matches("First\n\\[\\d\\d:\\d\\d\\]Second\n"));
		find(d, JButton.class, "Edit Tags").doClick();
		// Back in the list view, the two lines count as two entries.
		assertEquals(2, list.getModel().getSize());
		find(d, JButton.class, "Edit Tags").doClick();
		// Save writes the lyrics into j.mp3; reopened, its second line is Second, while i.mp3
		// keeps its own lyrics.
		find(d, JButton.class, "Save Tags").doClick();
		find(d, JButton.class, "Edit Tags").doClick();
		menuItem("Info/Lyrics...").doClick();
		assertEquals("Second", list.getModel().getElementAt(1));
		assertEquals("[00:01]One\nOh\n[00:03]Two", LyricsTest.read(with).getRawLyrics());
	}

	@Test
	public void j_tagsAreGeneratedFromTheNamesOfTheSelectedTracks() throws Exception {
		File f = mp3("The Band-Sunny Day-First Album.mp3", null), other = mp3("k.mp3", null);
		newList(f, other);
		JahSing.aplaylistPanel.table.setRowSelectionInterval(0, 0);
		// The generate dialog blocks the thread that opens it, so the click is queued on the event
		// thread and the test waits for the genre panel to show.
		SwingUtilities.invokeLater(() -> menuItem("Generate ID3 Tags...").doClick());
		waitFor(() -> GenerateID3Dialog.genre != null && GenerateID3Dialog.genre.isShowing());
		GenTagPanel[] ticked = {GenerateID3Dialog.artiste, GenerateID3Dialog.track, GenerateID3Dialog.album,
				GenerateID3Dialog.year, GenerateID3Dialog.genre};
		for (int i = 0; i < ticked.length; i++) {
			// All five fields are allowed to be set; artist, title and album are also ticked to
			// come from the file name.
			ticked[i].AllowSetChk.doClick();
			if (i < 3) ticked[i].GenID3Chk.doClick();
		}
		GenerateID3Dialog.year.NewText.setText("2005");
		GenerateID3Dialog.genre.NewCombo.setSelectedItem("Rock");
		// The OK button's text has two spaces on each side.
		find(SwingUtilities.getWindowAncestor(GenerateID3Dialog.genre), JButton.class, "  OK  ").doClick();
		ID3Tag t = new ID3Tag(f.getPath());
		// The file name's three parts, split at '-', fill artist, title and album.
		assertEquals("The Band|Sunny Day|First Album|2005|nice|Rock",
				t.Artist_name + "|" + t.Track_name + "|" + t.Album_name + "|" + t.Year + "|" + t.Comment + "|" + t.Genre);
		assertEquals("Sunny Day", JahSing.aplaylistPanel.table.getValueAt(0, 2));
		// Only row 0 was selected, so k.mp3 keeps its title.
		assertEquals("Song", new ID3Tag(other.getPath()).Track_name);
	}
}
