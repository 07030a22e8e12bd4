package otac.arawak.jahsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.media.Controller;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import loopback.StandInServer;
import net.sourceforge.jicyshout.jicylib1.metadata.MP3Tag;
import net.sourceforge.jicyshout.jicylib1.metadata.TagParseEvent;

/**
 * The internet jobs against the stand-in server (stubs' loopback.StandInServer) on 127.0.0.1, with
 * the settings pointed at it; it answers from a folder the tests fill. Needs a display.
 */
public class InternetJobsTest {

	static File web;
	static StandInServer server;
	static String host;
	/**
	 * Holds each setting's value from before the tests, in SETTINGS order, so that stop can
	 * restore it.
	 */
	static Object[] saved = new Object[JahSing.SETTINGS.length];

	/**
	 * Writes data under the served folder and creates its parent folders; the returned file can
	 * also be used as a local track.
	 */
	static File file(String path, byte[] data) throws Exception {
		File f = new File(web, path);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), data);
		return f;
	}

	/** Silent MPEG-1 layer III frames (320 kbit/s, 48 kHz, mono), with an ID3v1 tag when an artist is given. */
	static byte[] mp3(int frames, String artist, String title) {
		// At 320 kbit/s and 48 kHz a layer III frame is 144 * 320000 / 48000 = 960 bytes, so a
		// header sits every 960 bytes; an ID3v1 tag adds 128 bytes at the end.
		byte[] mp3 = new byte[frames * 960 + (artist == null ? 0 : 128)];
		for (int i = 0; i < frames; i++) System.arraycopy(new byte[] {(byte) 0xff, (byte) 0xfb, (byte) 0xe4, (byte) 0xc0}, 0, mp3, i * 960, 4);
		if (artist != null) {
			// ID3v1 layout: TAG, then the title field at offset 3 and the artist field at 33, each
			// 30 bytes wide; the rest of the tag stays zero.
			System.arraycopy("TAG".getBytes(), 0, mp3, frames * 960, 3);
			System.arraycopy(title.getBytes(), 0, mp3, frames * 960 + 3, title.length());
			System.arraycopy(artist.getBytes(), 0, mp3, frames * 960 + 33, artist.length());
		}
		return mp3;
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Polls at most 200 times, 50 ms apart (about ten seconds), then asserts once more so that
		// a condition that is still false fails the test.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(done.getAsBoolean());
	}

	static boolean shows(JEditorPane page, String text) {
		try {
			return page.getDocument().getText(0, page.getDocument().getLength()).contains(text);
		} catch (Exception e) {
			return false;
		}
	}

	static <T> T find(Container c, Class<T> type, String text) {
		for (Component k : c.getComponents()) {
			// A match needs the type and, when text is given, a button text or tooltip equal to
			// it; a non-null text casts the component to AbstractButton.
			if (type.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText())
					|| text.equals(((AbstractButton) k).getToolTipText()))) return type.cast(k);
			T found = k instanceof Container ? find((Container) k, type, text) : null;
			if (found != null) return found;
		}
		return null;
	}

	/** Waits for a showing window of the type with the button and clicks it. */
	static void click(Class<?> window, String button) throws Exception {
		// A one-element array lets the lambda hand back the button it finds.
		AbstractButton[] b = new AbstractButton[1];
		waitFor(() -> {
			// Every window is checked on each poll, and the last showing window of the type
			// decides, even when it lacks the button.
			for (Window w : Window.getWindows())
				if (w.isShowing() && window.isInstance(w)) b[0] = find(w, AbstractButton.class, button);
			return b[0] != null;
		});
		SwingUtilities.invokeAndWait(() -> b[0].doClick());
	}

	/** The lyrics window makes its Edit and Save buttons but does not show them. */
	static void clickField(Object owner, String field) throws Exception {
		Field f = owner.getClass().getDeclaredField(field);
		f.setAccessible(true);
		((AbstractButton) f.get(owner)).doClick();
	}

	@BeforeClass
	public static void start() throws Exception {
		// Reads each public static setting by name before any test changes it.
		for (int i = 0; i < saved.length; i++) saved[i] = JahSing.class.getField(JahSing.SETTINGS[i]).get(null);
		web = Files.createTempDirectory("web").toFile();
		server = new StandInServer(web, 0);
		server.start();
		host = "http://127.0.0.1:" + server.getPort();
		// Every outside host the editor calls goes to the local server, and so do the home page
		// and the version file.
		JahSing.GOOGLE_SEARCH_HOST = JahSing.SHOUTCAST_DIRECTORY_HOST = JahSing.SHOUTCAST_YP_HOST = JahSing.PIPES_HOST = host;
		JahSing.JAHSING_BROWSERHOME = host + "/";
		JahSing.versionPath = host + "/version.xml";
		// One editor serves all the tests; it is made on the event thread, and only if none exists
		// yet.
		if (JahSing.thisEditor == null) SwingUtilities.invokeAndWait(() -> new JahSing());
	}

	@AfterClass
	public static void stop() throws Exception {
		for (int i = 0; i < saved.length; i++) JahSing.class.getField(JahSing.SETTINGS[i]).set(null, saved[i]);
		// Reloads the genres, since a test changes customShoutGenreList and the restore puts that
		// setting back.
		JahSing.loadCustomGenres();
		JahSing.thePlayList.clearTracks();
		server.close();
	}

	@Test
	public void lyricsAreFoundShownAndSavedIntoTheTrack() throws Exception {
		// The page sits at the path that the lyrics lookup for this track requests; the two lines
		// between the lyric markers become the list's two entries.
		file("azlyrics.com/lyrics/ann/one.html", ("<html><title>Ann &amp; Co - One</title><body>Ann &amp; Co\n"
				+ "<!-- start of lyrics -->\nFirst line<br>\nSecond line<br>\n<!-- end of lyrics --></body></html>").getBytes());
		File mp3 = file("one.mp3", mp3(20, "Ann & Co", "One"));
		ID3LyricDisplay display = new ID3LyricDisplay();
		display.setID3LyricDisplay(new ID3Tag(mp3.getPath()), new Lyric200Tag(mp3.getPath()));
		find(display, AbstractButton.class, "Get Lyrics").doClick();
		JList<?> list = find(display, JList.class, null);
		assertEquals(2, list.getModel().getSize());
		assertEquals("Second line", list.getModel().getElementAt(1));
		// After Edit and then Save, the file holds a LYRICSBEGIN marker and the lyric text.
		clickField(display, "editTagB");
		clickField(display, "saveTagsB");
		assertTrue(new String(Files.readAllBytes(mp3.toPath())).contains("LYRICSBEGIN"));
		assertTrue(new String(Files.readAllBytes(mp3.toPath())).contains("Second line"));
		// no page: no lyrics
		assertEquals("", GoogleLyricsSource.getInternetLyrics(new ID3Tag(file("two.mp3", mp3(20, "Nobody", "None")).getPath())));
	}

	@Test
	public void albumArtIsFoundAndShown() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 7 x 5 PNG is stored as covers/<artist> - <album>.png, the name under which the art
		// window finds it.
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
		file("covers/Ann Lee - Live at Home.png", png.toByteArray());
		JahSingAlbumArt art = new JahSingAlbumArt("Live at Home", "Ann Lee");
		waitFor(art::isVisible);
		assertEquals(art.artpane.width, art.lbl.getIcon().getIconWidth());
		// a move keeps the art's size, not the window's, for the next art window
		SwingUtilities.invokeAndWait(() -> art.setLocation(art.getX() + 7, art.getY()));
		waitFor(() -> JahSing.albumX == art.getX());
		assertEquals(art.artpane.width + " " + art.artpane.height, JahSing.albumW + " " + JahSing.albumH);
		// An album with no cover on the server hides the window.
		art.setAlbumArtiste("Live", "Nobody");
		waitFor(() -> !art.isVisible());
	}

	@Test
	public void directoryStationsOfTheChosenGenreAreAdded() throws Exception {
		// Stations come from the folders stations/<genre>/<name>, and only Roots is in the custom
		// genre list.
		file("stations/Roots/Dub Yard/a.mp3", mp3(10, null, null));
		file("stations/Jazz/Cool Cat/a.mp3", mp3(10, null, null));
		JahSing.customShoutGenreList = "Roots;";
		JahSing.thePlayList.clearTracks();
		JahSing.shoutcastLoad();
		// Cancel still ends the load with the completion status but adds no tracks.
		click(ShoutGenreDialog.class, "Cancel");
		waitFor(() -> JahSing.getStatusMessage().equals("Shoutcast server load complete."));
		assertEquals(0, JahSing.thePlayList.NumberOfTracks());

		JahSing.shoutcastLoad();
		// loadingShoutcastSites is true while the genre dialog waits, and the dialog's combo box
		// starts on the custom genre.
		waitFor(() -> JahSing.loadingShoutcastSites);
		for (Window w : Window.getWindows())
			if (w instanceof ShoutGenreDialog && w.isShowing()) assertEquals("Roots", find(w, JComboBox.class, null).getSelectedItem());
		click(ShoutGenreDialog.class, "Done");
		waitFor(() -> !JahSing.loadingShoutcastSites);
		assertEquals(1, JahSing.thePlayList.NumberOfTracks());
		// The single Roots station takes its folder name as its description and gets 320 kbps from
		// the MP3 frames it serves.
		PlayListStruc station = JahSing.thePlayList.getPlayListEntry(0);
		assertEquals("Dub Yard", station.TrackDescription);
		assertEquals("Roots", station.TrackGenre);
		assertEquals("320 kbps", station.getBitrate());
	}

	@Test
	public void streamTitlesShowAsArtistAndTitle() throws Exception {
		// the second title comes past the first 256 KB, which the server sends at once
		file("stations/Blues/Night Owl/1.mp3", mp3(300, "Ann", "One"));
		file("stations/Blues/Night Owl/2 Bob - Two - Live.mp3", mp3(300, null, null));
		JahSing.thePlayList.clearTracks();
		// The playlist entry gets the station name and genre from the stream's reply before
		// anything plays.
		JahSing.thePlayList.addTrack(host + "/stream/0");
		JahSing.thePlayList.setCurrentPlayingTrack(0);
		ID3Tag tag = JahSing.thePlayList.getPlayingID3TrackInfo();
		assertEquals("Night Owl", tag.Track_name);
		assertEquals("Blues", tag.Genre);
		jmfmp3.Register.register();
		JahShoutPlayer player = new JahShoutPlayer(new URL(host + "/stream/0"));
		player.start();
		try {
			// Artist and title are split at the last dash of the stream title, with spaces kept:
			// the first title gives artist 'Ann ' and title ' One', and the file name '2 Bob - Two
			// - Live' gives '2 Bob - Two ' and ' Live'.
			waitFor(() -> " One".equals(tag.Track_name) && "Ann ".equals(tag.Artist_name));
			waitFor(() -> " Live".equals(tag.Track_name) && "2 Bob - Two ".equals(tag.Artist_name));
		} finally {
			player.close();
		}
		try {
			// A 404 reply must raise ICYException; the failing assertion runs only if the
			// constructor returns.
			new ICYHeader(host + "/nothing-here");
			assertTrue("a 404 is no ICY stream", false);
		} catch (ICYException e) {
		}
	}

	@Test
	public void eachStreamPausesOnItsOwnAndAStopWhileConnectingKeepsItSilent() throws Exception {
		file("stations/Blues/Night Owl/1.mp3", mp3(300, "Ann", "One"));
		URL stream = new URL(host + "/stream/0");
		JahSing.thePlayList.clearTracks();
		JahSing.thePlayList.addTrack(stream.toString());
		JahSing.thePlayList.setCurrentPlayingTrack(0);
		jmfmp3.Register.register();
		// a stream paused and closed leaves the next one free to pause
		JahShoutPlayer first = new JahShoutPlayer(stream), second = new JahShoutPlayer(stream);
		// The inner player threads are read directly: playing and the JMF controller state show
		// whether sound is running.
		JahShoutPlayer.ShoutPlayer t = first.player, u = second.player;
		first.start();
		waitFor(() -> t.playing && t.player.getState() == Controller.Started);
		first.pause();
		first.close();
		// The second player, started after the first was paused and closed, must still reach
		// Started, and its own pause must take it out of Started.
		second.start();
		waitFor(() -> u.playing && u.player.getState() == Controller.Started);
		second.pause();
		assertTrue(u.player.getState() != Controller.Started);
		// the audio info names its fields, in any order
		second.tagParsed(new TagParseEvent(this, new MP3Tag("ice-audio-info", "ice-samplerate=48000;ice-bitrate=128;ice-channels=1")));
		// The ice-audio-info fields are read by name, so sample rate 48000 and 1 channel come out
		// even though the bitrate sits between them.
		assertEquals("48000 1", second.getSampleRate() + " " + second.getAudioChannels());
		second.close();

		// a stop while the stream is still connecting keeps it from playing
		JahShoutPlayer third = new JahShoutPlayer(stream);
		JahShoutPlayer.ShoutPlayer v = third.player;
		// Closed right after start, while the stream is still connecting; the thread ends without
		// ever setting playing.
		third.start();
		third.close();
		waitFor(() -> !v.isAlive());
		assertFalse(v.playing);
	}

	@Test(timeout = 60000)
	public void newerVersionIsDownloadedBesideTheJarAndTheSameLeftAlone() throws Exception {
		String jar = JahSing.JAR_FILENAME;
		int frequency = JahSing.updateDownloadFrequency;
		// on the file system of the working folder, where the download is written before it is moved
		File dir = Files.createTempDirectory(new File("target").toPath(), "update").toFile();
		try {
			JahSing.JAR_FILENAME = dir.getPath() + "/jahsing.jar";
			// The jar holds 2.0 and the site offers only a 2.0 jar, so the checker adds nothing to
			// the folder.
			Files.write(new File(JahSing.JAR_FILENAME).toPath(), "2.0".getBytes());
			file("downloads/jahsing-2.0.jar", "2.0 again".getBytes());
			new JahSingUpdateChecker();
			assertEquals(1, dir.list().length);

			file("downloads/jahsing-2.1.jar", "2.1".getBytes());
			// The checker waits on its dialogs, so another thread clicks through them: Update
			// Always, OK, then No in a plain dialog; errors on that thread are dropped and show up
			// as failed assertions instead.
			new Thread(() -> {
				try {
					click(JahSingUpdateDialog.class, "Update Always");
					click(JahSingUpdateDialog.class, "OK");
					click(javax.swing.JDialog.class, "No");
				} catch (Throwable e) {
				}
			}).start();
			new JahSingUpdateChecker();
			// The jar now holds the 2.1 bytes, and one more file holds the old 2.0 contents.
			assertEquals("2.1", new String(Files.readAllBytes(new File(JahSing.JAR_FILENAME).toPath())));
			assertEquals(2, dir.list().length);
			// downloaded once: the old jar is kept beside it
			File old = dir.listFiles((d, n) -> !n.equals("jahsing.jar"))[0];
			assertEquals("2.0", new String(Files.readAllBytes(old.toPath())));

			// a download cut off midway leaves the jar as it was
			old.delete();
			Files.write(new File(JahSing.JAR_FILENAME).toPath(), "2.0".getBytes());
			ServerSocket site = droppingUpdateSite();
			JahSing.versionPath = "http://127.0.0.1:" + site.getLocalPort() + "/version.xml";
			new JahSingUpdateChecker();
			site.close();
			// After a jar that stops at 3 of its announced 3000 bytes, the jar is unchanged and no
			// partial file is left.
			assertEquals("2.0", new String(Files.readAllBytes(new File(JahSing.JAR_FILENAME).toPath())));
			assertEquals(1, dir.list().length);
		} finally {
			JahSing.JAR_FILENAME = jar;
			JahSing.updateDownloadFrequency = frequency;
			JahSing.versionPath = host + "/version.xml";
			// Deletes any 2.1 or 2.2 jar left in the working folder.
			new File("jahsing-2.1.jar").delete();
			new File("jahsing-2.2.jar").delete();
		}
	}

	/** An update site that answers the version file, then sends the start of the jar and resets the connection. */
	static ServerSocket droppingUpdateSite() throws IOException {
		ServerSocket site = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		String xml = "<VERSION><MAJOR>2</MAJOR><MINOR>0.2</MINOR><FILE>http://127.0.0.1:" + site.getLocalPort()
				+ "/jahsing-2.2.jar</FILE></VERSION>";
		new Thread(() -> {
			try {
				// Two connections in order: first the version file, which names a 2.2 jar on this
				// same socket, then a reply that announces 3000 bytes and sends three.
				for (String reply : new String[] {"Content-Length: " + xml.length() + "\r\n\r\n" + xml, "Content-Length: 3000\r\n\r\n2.2"}) {
					Socket s = site.accept();
					new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
					s.getOutputStream().write(("HTTP/1.0 200 OK\r\n" + reply).getBytes());
					// After a 300 ms pause, a linger of 0 makes close reset the connection instead
					// of ending it normally.
					Thread.sleep(300);
					s.setSoLinger(true, 0);
					s.close();
				}
			} catch (Exception e) {
			}
		}).start();
		return site;
	}

	@Test
	public void miniBrowserOpensHomeSearchesTheTrackFollowsLinksAndNavigates() throws Exception {
		file("index.html", "<html><body>home <a href=\"/b.html\">b</a></body></html>".getBytes());
		file("b.html", "<html><body>page b</body></html>".getBytes());
		file("azlyrics.com/lyrics/annlee/one.html", "<html><title>Ann Lee - One lyrics</title><body>Ann Lee One</body></html>".getBytes());
		JahSing.thePlayList.clearTracks();
		JahSing.thePlayList.addTrack(file("lee.mp3", mp3(20, "Ann Lee", "One")).getPath());
		// The menu item opens the mini browser here, and the same item closes it again in finally.
		SwingUtilities.invokeAndWait(() -> JahSing.glbViewMenuItem.doClick());
		try {
			JTextField bar = (JTextField) JahSing.miniBrowser.urlTextField.getEditor().getEditorComponent();
			JEditorPane page = find(JahSing.miniBrowser.browserDialog, JEditorPane.class, null);
			// The browser shows the home page first, then searches the track, with artist and
			// title in the pipes query.
			waitFor(() -> bar.getText().equals(host + "/") && shows(page, "home"));
			waitFor(() -> bar.getText().equals(host + "/pipes/pipe.run?Artiste=Ann+Lee&Media=One&_id=PIPE_ID_PLACEHOLDER"));
			waitFor(() -> shows(page, "Ann Lee - One lyrics"));
			// '&', '+' and "ft" inside a word reach the search whole and encoded
			JahSing.thePlayList.addTrack(file("craft.mp3", mp3(20, "Craft & Co ft. Bo", "One+Two")).getPath());
			JahSing.thePlayList.SelectedTrack(1);
			// Spaces become '+', '&' becomes %26 and a '+' in the title becomes %2B; ' ft. Bo' is
			// left out of the artist, while the 'ft' in Craft stays.
			assertEquals("Artiste=Craft+%26+Co&Media=One%2BTwo", JahSing.miniBrowser.getCurrentArtisteTrack());

			JahSing.miniBrowser.browser_HTML.hyperlinkUpdate(new HyperlinkEvent(page, HyperlinkEvent.EventType.ACTIVATED, new URL(host + "/b.html")));
			waitFor(() -> bar.getText().equals(host + "/b.html") && shows(page, "page b"));
			SwingUtilities.invokeAndWait(() -> {
				bar.setText(host.substring(7) + "/");
				bar.postActionEvent();
			});
			waitFor(() -> bar.getText().equals(host + "/") && shows(page, "home"));
		} finally {
			SwingUtilities.invokeAndWait(() -> JahSing.glbViewMenuItem.doClick());
		}
	}
}
