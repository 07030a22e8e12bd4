/*
 * Runs the media player's playlist editor and holds, as public statics, the state the rest of the
 * program reads and writes: the shared PlayList, the windows, media-type tests and settings. main
 * first restores the settings from jahsing.ini by reflection over the names in SETTINGS. It then
 * builds the editor, whose constructor reads those settings for its look, bounds and skin, and
 * only afterwards creates the player and feeds it the start arguments. Playlist changes go through
 * setPlayList, which refreshes the table and the track count in the status bar. Menu commands are
 * dispatched by their label text, and shutdownJahSing writes the settings back before exiting.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.table.AbstractTableModel;

/**
 * The playlist editor window and the hub of the program: main loads the settings, builds the
 * editor and the skinned player, and the other classes reach what they share through the statics
 * here.
 */
public class JahSing extends JahSingFrame {

	// The editor itself, the shared playlist and the windows joined to it
	public static JahSing thisEditor;
	/**
	 * Replaced whenever setPlayList is given another list object; the editor table's model is
	 * switched in the same call.
	 */
	public static PlayList thePlayList = new PlayList();
	// volatile: the title display thread waits in a loop until this is set
	public static volatile JahSing2BasePlayer jahsingPlayer;
	public static PlayListTable aplaylistPanel;
	public static EditorControlPanel buttonControlPanel;
	public static StatusPanel statusPanel;
	/**
	 * Shared busy bar under the status panel; showActiveIndicator switches it between animated and
	 * idle.
	 */
	public static JProgressBar jahSingProgressIndicator = new JProgressBar();
	public static JahSingAlbumArt albumArt;
	public static JahSingVideoFrame videoFrame;
	public static JahSingEQDialog eqWindow;
	public static IIREqualizer iir;
	public static ID3LyricDisplay infoDisplay;
	public static ID3LyricDisplay lyricDisplay;
	public static MultiFileChooser fileChooser;
	/**
	 * Popup for the video window; MenuAction handles its three items by their labels.
	 */
	public static PopupMenu videoContextMenu;
	/**
	 * The Mini-Browser check box of the first menu bar PlayMenu builds; later bars do not replace
	 * it.
	 */
	public static JahSingCheckBoxMenuItem glbViewMenuItem;
	public static MiniBrowserThread miniBrowser;
	/**
	 * Filled in the constructor with one wrapper per installed look and feel; applyLookandFeel
	 * looks names up here, so before the constructor runs it finds nothing.
	 */
	public static Vector availableLooks = new Vector();
	public static Dimension screenDimension;
	public static Font defaultFont = new Font("SansSerif", Font.PLAIN, 11);
	public static Insets zero_insets = new Insets(0, 0, 0, 0);

	// Media types by file extension
	public static String[] audioTypes = {"mp3", "wav", "au", "aif", "aiff", "flac"};
	/**
	 * These lists hold extensions without the dot and in lower case, because hasType lowercases
	 * the name and adds the dot itself.
	 */
	public static String[] modTypes = {"mod"};
	public static String[] videoTypes = {"mpg", "mpeg", "avi", "mov"};

	/**
	 * Built-in genres; loadCustomGenres places the user's own genres before these in
	 * fullShoutGenres.
	 */
	public static String[] shoutGenres = {"Alternative", "Blues", "Classical", "Country", "Dance",
			"Electronic", "Hip Hop", "Jazz", "Latin", "Metal", "Pop", "Reggae", "Rock", "Soul", "Talk", "World"};
	public static String[] customShoutGenres = new String[0];
	/**
	 * Starts as the very same array as shoutGenres and is replaced by a fresh array each time
	 * loadCustomGenres runs, which loadApplicationOptions does at start.
	 */
	public static String[] fullShoutGenres = shoutGenres;

	// Hosts and keys of the services the program calls
	public static String JAHSING_BROWSERHOME = "http://musicsite.example/";
	public static String versionPath = "http://musicsite.example/version.xml";
	public static String GOOGLE_SEARCH_HOST = "https://ajax.googleapis.com";
	public static String SHOUTCAST_DIRECTORY_HOST = "http://classic.shoutcast.com";
	public static String SHOUTCAST_YP_HOST = "http://yp.shoutcast.com";
	public static String PIPES_HOST = "http://pipes.yahoo.com";
	public static String JAR_FILENAME = "jahsing.jar";
	public static double version = 2.0;
	/**
	 * Unlike the hosts above, the two keys are not in SETTINGS, so they are neither read from nor
	 * written to the INI file.
	 */
	public static String GOOGLE_API_KEY = "";
	public static String AMAZON_API_KEY = "";
	/**
	 * Filled in main from the local host address before the editor is built; stays empty if that
	 * lookup throws.
	 */
	public static String USERS_IP_ADDRESS = "";
	/**
	 * Built once when the class loads, from the initial value of version.
	 */
	public static String AboutText = "JahSing Media Player\nVersion " + version
			+ "\nPlays MP3, WAV, FLAC, MOD, video\nand Shoutcast streams\nWinamp skins, ID3 tags and lyrics";

	// State shared between the editor's actions
	public static boolean ADD_cancelled = false;
	public static boolean playListDoubleClick = false;
	public static boolean loadingShoutcastSites = false;
	public static boolean browserViewStatus = false;
	public static boolean LFchanged = false;
	public static int csTrackSel = 0;
	public static String dirpath = "";
	/**
	 * Names of played tracks, newest first, kept free of duplicates and at most MAX_PLAYEDSONGS
	 * long by addSelectedSongVisited.
	 */
	static Vector playedSongs = new Vector();
	/**
	 * Negated by sortColumns before every sort, so successive sorts alternate the sign whichever
	 * column is clicked.
	 */
	static int sortDirection = PlayList.SORT_DESCENDING;

	// Settings, kept in the INI file under the names listed in SETTINGS
	public static int editorX = 100, editorY = 250, editorW = 640, editorH = 320;
	public static int playerX = 100, playerY = 100;
	public static int equalizerX = 380, equalizerY = 100;
	public static boolean enableEQ = false;
	public static String equalizerBandValues = "";
	public static int albumX = 680, albumY = 100, albumW = 200, albumH = 200;
	public static int lyricsX = 200, lyricsY = 150, lyricsW = 450, lyricsH = 400;
	public static int videoX = 200, videoY = 150, videoW = 320, videoH = 240;
	public static int playerVolume = 0, playerBalance = 50;
	public static boolean playerLoop = false, playerShuffle = false, miniBarMode = false;
	public static int musicTitleDisplayMethod = 0;
	public static String winampSkinPath = "";
	public static boolean useWinampSkins = true, useSkinForPlayList = false, useInternalMP3Player = true;
	public static String mp3PlayerProgram = "";
	/**
	 * Colours as packed RGB ints; they are saved and read back as decimal numbers, e.g. 0xEEEEEE
	 * is written as 15658734.
	 */
	public static int foreGroundColor = 0x000000, backGroundColor = 0xEEEEEE;
	public static String lookandFeel = "";
	public static boolean hidePlayListWindow = false;
	/**
	 * Cap on the history; with 0 the history is emptied right after each addition.
	 */
	public static int MAX_PLAYEDSONGS = 10;
	public static int defaultPlayerOpenAction = 1;
	// read by the clipboard thread's loop on every pass
	public static volatile boolean captureClipboardTracks = false;
	public static boolean autoGetLyrics = false, autoSearch = true;
	public static int updateDownloadFrequency = -42;
	public static String customShoutGenreList = "";
	public static int currentShoutCastGenreIndex = 0;
	public static String currentShoutcastGenre = "";
	public static String lastMP3Path = "";

	/**
	 * Each name must match a public static, non-final field of this class of type int, boolean or
	 * String exactly; both load and save find the fields by reflection, and a name without such a
	 * field only prints an error on every load and save.
	 */
	static final String[] SETTINGS = {"editorX", "editorY", "editorW", "editorH", "playerX", "playerY",
			"equalizerX", "equalizerY", "enableEQ", "equalizerBandValues", "albumX", "albumY", "albumW", "albumH",
			"lyricsX", "lyricsY", "lyricsW", "lyricsH", "videoX", "videoY", "videoW", "videoH",
			"playerVolume", "playerBalance", "playerLoop", "playerShuffle", "miniBarMode", "musicTitleDisplayMethod",
			"winampSkinPath", "useWinampSkins", "useSkinForPlayList", "useInternalMP3Player", "mp3PlayerProgram",
			"foreGroundColor", "backGroundColor", "lookandFeel", "hidePlayListWindow", "MAX_PLAYEDSONGS",
			"defaultPlayerOpenAction", "captureClipboardTracks", "autoGetLyrics", "autoSearch",
			"updateDownloadFrequency", "customShoutGenreList", "currentShoutCastGenreIndex", "currentShoutcastGenre",
			"lastMP3Path",
			"JAHSING_BROWSERHOME", "versionPath", "GOOGLE_SEARCH_HOST", "SHOUTCAST_DIRECTORY_HOST", "SHOUTCAST_YP_HOST", "PIPES_HOST"};

	/**
	 * Expects loadApplicationOptions to have run already, since it reads lookandFeel, lastMP3Path,
	 * the editor bounds and the skin settings.
	 */
	public JahSing() {
		super("JahSing Playlist");
		// Set first: loadBackgroundSkin and applyColors at the end reach the editor only through
		// this static.
		thisEditor = this;
		screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		UIManager.LookAndFeelInfo[] looks = UIManager.getInstalledLookAndFeels();
		for (int i = 0; i < looks.length; i++)
			availableLooks.addElement(new JahSingLookFeelWrapper(looks[i].getClassName(), looks[i].getName(), null));
		// With no saved look the current one's name is taken, and that name is saved on exit.
		if (lookandFeel.length() == 0) lookandFeel = UIManager.getLookAndFeel().getName();
		// Applied before any component is made, so the components pick it up when created; with a
		// null component no tree is updated.
		applyLookandFeel(null, lookandFeel);
		// The file chooser and dirpath both start at lastMP3Path.
		fileChooser = new MultiFileChooser(lastMP3Path);
		dirpath = lastMP3Path;

		setJMenuBar(PlayMenu());
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());
		// The control strip takes the saved editor width; its height is fixed at 40.
		buttonControlPanel = new EditorControlPanel(new Rectangle(0, 0, editorW, 40));
		aplaylistPanel = new PlayListTable(thePlayList, 0);
		statusPanel = new StatusPanel();
		JPanel southPanel = new ImagePanel(new BorderLayout());
		southPanel.add(statusPanel, BorderLayout.CENTER);
		southPanel.add(jahSingProgressIndicator, BorderLayout.SOUTH);
		cp.add(buttonControlPanel, BorderLayout.NORTH);
		cp.add(aplaylistPanel, BorderLayout.CENTER);
		cp.add(southPanel, BorderLayout.SOUTH);
		// Bounds come from the INI file; saveApplicationOptions reads them back from the window.
		setBounds(editorX, editorY, editorW, editorH);

		videoContextMenu = new PopupMenu("Video");
		String[] videoItems = {"Full Screen", "Pause", "Stop"};
		for (int i = 0; i < videoItems.length; i++) {
			MenuItem mi = new MenuItem(videoItems[i]);
			// MenuAction holds no state, so a separate instance per item behaves the same as a
			// shared one.
			mi.addActionListener(new MenuAction());
			videoContextMenu.add(mi);
		}
		// Created here so showID3LyricsWindow finds it; that method recreates it when null.
		infoDisplay = new ID3LyricDisplay();

		// Closing the editor only hides it while the player is on screen
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// Closing with no player window on screen ends the program; otherwise the editor is only
		// hidden, hidePlayListWindow records this for the next start, and the player's playlist
		// indicator is turned off.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				if (jahsingPlayer == null || !jahsingPlayer.isPlayerOnScreen()) {
					shutdownJahSing();
					return;
				}
				setVisible(false);
				hidePlayListWindow = true;
				jahsingPlayer.setPlayListIndicator(false);
			}
		});
		// Both use statusPanel, aplaylistPanel and buttonControlPanel, so they must stay after the
		// panels are built.
		loadBackgroundSkin();
		applyColors();
	}

	public static void main(String[] args) {
		// A second start hands absolute names over to the first
		for (int i = 0; i < args.length; i++)
			if (!isHTTPStream(args[i])) args[i] = new File(args[i]).getAbsolutePath();
		// Relative names are made absolute first because a running instance may have another
		// working directory; when registerInstance returns false this start ends here and builds
		// no windows.
		if (!ApplicationInstanceManager.registerInstance(args)) return;
		// Names from later starts are added on the Swing event thread via invokeLater, and the
		// table is refreshed once after all of them.
		ApplicationInstanceManager.setApplicationInstanceListener(new ApplicationInstanceListener() {
			public void newInstanceCreated(final Object[] params) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						for (int i = 0; i < params.length; i++) addMedia((String) params[i]);
						setPlayList(thePlayList);
					}
				});
			}
		});
		// Must come before new JahSing, whose constructor reads the loaded settings.
		loadApplicationOptions();
		try {
			USERS_IP_ADDRESS = InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
			System.err.println("No local address: " + e);
		}
		JahSingFrame.appIcon = getJarImage("appicon.gif");

		// The constructor stores itself in thisEditor, which the next line uses.
		new JahSing();
		// hidePlayListWindow, restored from the INI file, keeps the editor hidden when it was last
		// closed while the player was showing.
		thisEditor.setVisible(!hidePlayListWindow);
		iir = new IIREqualizer();
		albumArt = new JahSingAlbumArt("", "");
		videoFrame = new JahSingVideoFrame();
		// Created after the editor; until then the editor's close handler treats the null player
		// as no player window and quits.
		jahsingPlayer = new JahSing2BasePlayer(thePlayList, 0);
		// Start arguments are added only now, after the player exists.
		for (int i = 0; i < args.length; i++) addMedia(args[i]);
		thePlayList.startingTrack();
		setPlayList(thePlayList);
		if (thePlayList.NumberOfTracks() > 0) {
			// Any exception from the first play is caught so the clipboard thread and update check
			// below still start.
			try {
				if (useInternalMP3Player)
					jahsingPlayer.playTrackManaged();
				else
					new BaseExternalPlayer(thePlayList, 10);
			} catch (Exception e) {
				// A first file that can't play is reported, and the start goes on.
				showErrorMessage("Cannot play " + thePlayList.CurrentTrack());
			}
		}

		// Daemon, so it never keeps the program running on its own once the windows are gone.
		CaptureClipboard clipboardThread = new CaptureClipboard(thisEditor);
		clipboardThread.setDaemon(true);
		clipboardThread.start();
		// The update check starts unless updateDownloadFrequency holds -43; the default -42 lets
		// it run.
		if (updateDownloadFrequency != -43) checkForUpdate();
	}

	// ---------------------------------------------------------------- settings

	static String iniPath() {
		// The INI file lives in the user's home folder, next to the copied default skin.
		return System.getProperty("user.home") + File.separator + "jahsing.ini";
	}

	/**
	 * Reads every key of SETTINGS from the INI file into the field of that name; absent keys keep
	 * their defaults.
	 */
	static void loadApplicationOptions() {
		INIFile ini = new INIFile();
		ini.loadINISettings(iniPath());
		for (int i = 0; i < SETTINGS.length; i++) {
			String v = ini.getINIValue(SETTINGS[i]);
			if (v == null) continue;
			try {
				Field f = JahSing.class.getField(SETTINGS[i]);
				// Ints are parsed as decimal, so a hex text such as 0xEEEEEE in the file fails and
				// prints an error; a boolean is true only for "true" in any case, anything else
				// gives false.
				if (f.getType() == int.class) f.setInt(null, Integer.parseInt(v.trim()));
				else if (f.getType() == boolean.class) f.setBoolean(null, Boolean.valueOf(v.trim()).booleanValue());
				else f.set(null, v);
			} catch (Exception e) {
				// A bad value only skips that one setting; its field keeps what it had and the
				// rest still load.
				System.err.println("Bad setting " + SETTINGS[i] + "=" + v + ": " + e);
			}
		}
		// An empty skin path falls back to the default skin copied out of the jar.
		if (winampSkinPath.length() == 0) winampSkinPath = defaultSkinPath();
		// Runs after the settings so it sees the saved customShoutGenreList.
		loadCustomGenres();
	}

	public static void saveApplicationOptions() {
		if (thisEditor != null) {
			// The editor's current bounds replace the loaded ones so the window reopens where it
			// was; when no editor was built the old values are kept.
			Rectangle r = thisEditor.getBounds();
			editorX = r.x;
			editorY = r.y;
			editorW = r.width;
			editorH = r.height;
		}
		INIFile ini = new INIFile();
		for (int i = 0; i < SETTINGS.length; i++) {
			try {
				// Each value is written with String.valueOf, e.g. true as "true" and 250 as "250",
				// which is the form loadApplicationOptions parses back.
				ini.setINIValue(SETTINGS[i], String.valueOf(JahSing.class.getField(SETTINGS[i]).get(null)));
			} catch (Exception e) {
				System.err.println("Setting " + SETTINGS[i] + " not saved: " + e);
			}
		}
		ini.saveINISettings(iniPath());
	}

	/**
	 * The skin is opened as a file, so the default skin in the jar is copied beside the INI file.
	 */
	static String defaultSkinPath() {
		File f = new File(System.getProperty("user.home"), "jahsing-base.zip");
		try {
			// Copied only when no file of that name exists yet; later runs reuse the copy.
			if (!f.exists())
				JahSingUpdateChecker.downloadFile(JahSing.class.getResourceAsStream("/otac/arawak/jahsing2/skins/base.zip"),
						new BufferedOutputStream(new FileOutputStream(f)));
		} catch (Exception e) {
			System.err.println("Default skin not copied: " + e);
		}
		// The path is returned even if the copy failed.
		return f.getPath();
	}

	public static void shutdownJahSing() {
		// Playback stops before the settings are saved; System.exit then ends every thread, the
		// daemon ones included.
		if (jahsingPlayer != null) jahsingPlayer.stop();
		saveApplicationOptions();
		System.exit(0);
	}

	// ---------------------------------------------------------------- media types

	static boolean hasType(String name, String[] types) {
		// Matches the ending only, ignoring case: "Song.MP3" with {"mp3"} gives true, while a name
		// that is just "mp3" gives false because the dot is required.
		if (name == null) return false;
		String n = name.toLowerCase();
		for (int i = 0; i < types.length; i++)
			if (n.endsWith("." + types[i])) return true;
		return false;
	}

	public static boolean isMP3(String name) {
		return hasType(name, new String[] {"mp3"});
	}

	public static boolean isFlac(String name) {
		return hasType(name, new String[] {"flac"});
	}

	public static boolean isOtherAudio(String name) {
		// Only wav, au, aif and aiff pass, as mp3 and flac from audioTypes are taken out again.
		return hasType(name, audioTypes) && !isMP3(name) && !isFlac(name);
	}

	public static boolean isMod(String name) {
		return hasType(name, modTypes);
	}

	public static boolean isMPEG(String name) {
		return hasType(name, videoTypes);
	}

	public static boolean isM3u(String name) {
		return hasType(name, new String[] {"m3u"});
	}

	public static boolean isPls(String name) {
		return hasType(name, new String[] {"pls"});
	}

	public static boolean isHTTPStream(String name) {
		return name != null && name.toLowerCase().startsWith("http://");
	}

	public static boolean isHTTPStream(URL url) {
		// The URL form compares the protocol, ignoring case.
		return "http".equalsIgnoreCase(url.getProtocol());
	}

	/**
	 * A stream is an http address that names no playlist and no media file.
	 */
	public static boolean isShoutcastStream(String name) {
		return isHTTPStream(name) && !isM3u(name) && !isPls(name) && !isMP3(name) && !isFlac(name)
				&& !isOtherAudio(name) && !isMod(name) && !isMPEG(name);
	}

	public static boolean IsaZipFile(String name) {
		// Skin archives come as zip or wsz files.
		return hasType(name, new String[] {"zip", "wsz"});
	}

	public static ImageIcon getJarImage(String name) {
		// Images are looked up under the package's images folder on the class path; a missing one
		// yields null, which callers receive as is.
		URL u = JahSing.class.getResource("/otac/arawak/jahsing2/images/" + name);
		if (u == null) {
			System.err.println("Missing image: " + name);
			return null;
		}
		return new ImageIcon(u);
	}

	// ---------------------------------------------------------------- playlist

	/**
	 * Adds a file or stream; a playlist file replaces the list with its entries.
	 */
	static void addMedia(String name) {
		// Playlist files are recognised by extension alone.
		if (isM3u(name) || isPls(name))
			thePlayList.loadPlayList(name);
		else
			thePlayList.addTrack(name);
	}

	public static void addDraggedFiles(File[] files) {
		// The table is refreshed once after all files are added.
		for (int i = 0; i < files.length; i++) addMedia(files[i].getAbsolutePath());
		setPlayList(thePlayList);
	}

	public static void setPlayList(PlayList pl) {
		// The model is rebuilt only when another list object comes in; for the same list the old
		// model is kept and just told its data changed, so this comparison must run before
		// thePlayList is overwritten.
		if (aplaylistPanel != null && pl != thePlayList) aplaylistPanel.table.setModel(new PlayListModel(pl));
		thePlayList = pl;
		// Before the editor's panels exist only the list is stored.
		if (aplaylistPanel == null) return;
		((AbstractTableModel) aplaylistPanel.table.getModel()).fireTableDataChanged();
		// The status bar's second text shows the track count, e.g. "12".
		setOtherStatusMessage(pl.NumberOfTracks() + "");
	}

	public static int[] SelectedTrack() {
		return aplaylistPanel.table.getSelectedRows();
	}

	public static void setSelectedTrack(int row) {
		// Rows outside the table are ignored instead of reaching setRowSelectionInterval, which
		// would throw.
		if (row >= 0 && row < aplaylistPanel.table.getRowCount())
			aplaylistPanel.table.setRowSelectionInterval(row, row);
	}

	public static void sortColumns(String column) {
		// Any header other than Track, Artist or Genre sorts by file.
		int field = PlayList.SORT_FILE;
		if ("Track".equals(column)) field = PlayList.SORT_TRACK;
		else if ("Artist".equals(column)) field = PlayList.SORT_ARTISTE;
		else if ("Genre".equals(column)) field = PlayList.SORT_GENRE;
		// Each click on a header turns the order round
		sortDirection = -sortDirection;
		thePlayList.sort(field, sortDirection);
		setPlayList(thePlayList);
	}

	public static void addAction() {
		// A synthetic action event with the control panel as source drives MP3AddActionListener's
		// add handler.
		new MP3AddActionListener().addMP3actionPerformed(
				new ActionEvent(buttonControlPanel, ActionEvent.ACTION_PERFORMED, "Add"));
	}

	public static void removeAction() {
		new RemoveActionListener().actionPerformed(
				new ActionEvent(buttonControlPanel, ActionEvent.ACTION_PERFORMED, "Remove"));
	}

	public static void addURLtoPlayList() {
		String url = JOptionPane.showInputDialog(thisEditor, "Stream or playlist URL:", "http://");
		// Cancel (null) or a blank entry adds nothing.
		if (url == null || url.trim().length() == 0) return;
		addMedia(url.trim());
		setPlayList(thePlayList);
	}

	/**
	 * Adds every media file found in a folder and the folders below it.
	 */
	public static void mp3Search() {
		JFileChooser dirChooser = new JFileChooser(lastMP3Path);
		dirChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		dirChooser.setDialogTitle("Search folder for media");
		// Closing or cancelling the dialog does nothing.
		if (dirChooser.showOpenDialog(thisEditor) != JFileChooser.APPROVE_OPTION) return;
		searchFolder(dirChooser.getSelectedFile());
		setPlayList(thePlayList);
	}

	static void searchFolder(File dir) {
		File[] files = dir.listFiles();
		// listFiles gives null for a folder that cannot be read, which ends that branch.
		if (files == null) return;
		// Sorting adds tracks in path order, each subfolder's files placed where the folder's name
		// sorts.
		Arrays.sort(files);
		for (int i = 0; i < files.length; i++) {
			String n = files[i].getPath();
			// Recursion goes depth first; files of other types, playlist files included, are
			// skipped.
			if (files[i].isDirectory()) searchFolder(files[i]);
			else if (isMP3(n) || isFlac(n) || isOtherAudio(n) || isMod(n) || isMPEG(n)) thePlayList.addTrack(n);
		}
	}

	/**
	 * Plays the selected track in the player, or hands the tracks to the external player
	 * (9: the selected tracks, 10: the whole list).
	 */
	public static void playSong(PlayList pl, int PlaySelector) {
		if (!useInternalMP3Player) {
			new BaseExternalPlayer(pl, PlaySelector);
			return;
		}
		int[] rows = SelectedTrack();
		// The first selected row, if any, is passed to the list's SelectedTrack; with no selection
		// the list's own current track stays.
		if (rows.length > 0) pl.SelectedTrack(rows[0]);
		// A player on screen simply plays; otherwise it is reinitialised with this list and
		// selector.
		if (jahsingPlayer.isPlayerOnScreen())
			jahsingPlayer.play();
		else
			jahsingPlayer.reinit(pl, PlaySelector);
	}

	public static void addSelectedSongVisited(String track) {
		// Removing first keeps each name once: playing "b" with history [a, b, c] gives [b, a, c].
		playedSongs.removeElement(track);
		playedSongs.insertElementAt(track, 0);
		while (playedSongs.size() > MAX_PLAYEDSONGS) playedSongs.removeElementAt(playedSongs.size() - 1);
	}

	/**
	 * Plays a track from the history, adding it again if it left the list.
	 */
	static void playVisited(String track) {
		int n = thePlayList.NumberOfTracks();
		int i = 0;
		while (i < n && !thePlayList.TrackAt(i).equals(track)) i++;
		// Names are compared in full; a track found is selected, a missing one is appended and the
		// table refreshed.
		if (i < n)
			thePlayList.SelectedTrack(i);
		else {
			thePlayList.addTrack(track);
			setPlayList(thePlayList);
		}
		jahsingPlayer.play();
	}

	// ---------------------------------------------------------------- status bar

	public static void setStatusMessage(String msg) {
		statusPanel.setText(msg);
	}

	public static String getStatusMessage() {
		return statusPanel.getTrackText();
	}

	public static void setOtherStatusMessage(String msg) {
		statusPanel.setOtherText(msg);
	}

	public static void showActiveIndicator(boolean active) {
		// Indeterminate makes the bar animate without a value; false stops it.
		jahSingProgressIndicator.setIndeterminate(active);
	}

	static String tagText(String s) {
		if (s == null) return "";
		// Cut at the first NUL character and trimmed, e.g. "Abc\0\0" gives "Abc"; null gives "".
		if (s.indexOf(0) >= 0) s = s.substring(0, s.indexOf(0));
		return s.trim();
	}

	/**
	 * Shows number, artist, title, time and bitrate of a track; the track becomes the current one.
	 */
	public static void showTrackInfoInStatusBar(int row) {
		// Calls before the status panel exists or with a row outside the list do nothing.
		if (statusPanel == null || row < 0 || row >= thePlayList.NumberOfTracks()) return;
		String track = thePlayList.SelectedTrack(row);
		ID3Tag tag = thePlayList.getID3TrackInfoAt(row);
		// Default text is the file name after the last separator.
		String info = track.substring(track.lastIndexOf(File.separator) + 1);
		if (tag != null) {
			String artist = tagText(tag.Artist_name);
			String title = tagText(tag.Track_name);
			// The tag title replaces it only when non-empty and not the track name itself; the
			// artist goes in front unless empty or equal to the title.
			if (title.length() > 0 && !title.equals(track))
				info = (artist.length() == 0 || artist.equals(title)) ? title : artist + " - " + title;
		}
		String bitrate = thePlayList.getTrackBitrateAt(row);
		// Rows are shown from 1: row 2 with artist "A", title "B" and bitrate "128" gives "3. A -
		// B [time, 128]", the time from convSecsHoursMinutes; a null bitrate drops the comma part.
		setStatusMessage((row + 1) + ". " + info + " ["
				+ MP3Globals.convSecsHoursMinutes(thePlayList.getTrackDurationAt(row))
				+ (bitrate == null ? "" : ", " + bitrate) + "]");
	}

	/**
	 * Shows a message in the status bar; callers send errors and progress notes alike.
	 */
	public static void showErrorMessage(String msg) {
		System.err.println(msg);
		// Before the status panel exists messages go only to standard error.
		if (statusPanel != null) setStatusMessage(msg);
	}

	// ---------------------------------------------------------------- windows

	public static void displayAbout() {
		new JahSingAbout().display();
	}

	public static void displayAlbumArt() {
		// With automatic search off or an empty list the album art window is hidden instead.
		if (!autoSearch || thePlayList.NumberOfTracks() == 0) {
			albumArt.setVisible(false);
			return;
		}
		ID3Tag tag = thePlayList.getPlayingID3TrackInfo();
		// Album and artist are cleaned by tagText; with no tag the window keeps what it showed.
		if (tag != null) albumArt.setAlbumArtiste(tagText(tag.Album_name), tagText(tag.Artist_name));
	}

	public static void showID3LyricsWindow() {
		// Recreated when null.
		if (infoDisplay == null) infoDisplay = new ID3LyricDisplay();
		new ID3ActionListener().showID3TagInfo();
	}

	public static void id3Action() {
		showID3LyricsWindow();
	}

	public static void shoutcastLoad() {
		new ShoutServerLoader(thisEditor).start();
	}

	/** The stream last asked for and its station's name, read once a stream, not at each title refresh. */
	static String shoutcastURL, shoutcastTitle;

	public static String getShoutcastTitle(String url) {
		// Only the last stream is remembered: asking again for it skips the network, and a
		// different URL replaces the entry.
		if (url.equals(shoutcastURL)) return shoutcastTitle;
		String title = url;
		try {
			ICYHeader hdr = new ICYHeader(url);
			// icy_name from the stream's header is used when available; otherwise, and on any
			// error, the URL itself is the title.
			if (hdr.isICYAvailable()) title = hdr.icy_name;
		} catch (Exception e) {
			System.err.println("No Shoutcast title from " + url + ": " + e);
		}
		// The fallback is cached too, so a failed lookup is not retried until another stream has
		// been asked for.
		shoutcastTitle = title;
		shoutcastURL = url;
		return title;
	}

	/**
	 * Splits the ';' separated custom genres and puts them ahead of the built-in ones.
	 */
	public static void loadCustomGenres() {
		// StringTokenizer skips empty pieces, so "Goa;;Dub;" gives two genres.
		StringTokenizer st = new StringTokenizer(customShoutGenreList, ";");
		customShoutGenres = new String[st.countTokens()];
		for (int i = 0; i < customShoutGenres.length; i++) customShoutGenres[i] = st.nextToken();
		fullShoutGenres = new String[customShoutGenres.length + shoutGenres.length];
		System.arraycopy(customShoutGenres, 0, fullShoutGenres, 0, customShoutGenres.length);
		// With "Goa;Dub" the full list is Goa, Dub and then the 16 built-in genres, 18 in all; an
		// empty setting gives a copy of the built-ins.
		System.arraycopy(shoutGenres, 0, fullShoutGenres, customShoutGenres.length, shoutGenres.length);
	}

	static void checkForUpdate() {
		Thread updateThread = new Thread() {
			public void run() {
				// Only constructing the checker happens here; the thread is a daemon so an
				// unfinished check does not keep the program running.
				new JahSingUpdateChecker();
			}
		};
		updateThread.setDaemon(true);
		updateThread.start();
	}

	// ---------------------------------------------------------------- skins and looks

	public static void chooseSkin() {
		WinampSkinChooser skinChooser = new WinampSkinChooser();
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("zip");
		filter.addExtension("wsz");
		filter.setDescription("Winamp skins");
		skinChooser.setFileFilter(filter);
		// Only the path is stored; loadSkin is what passes a path to the player and the editor
		// background.
		if (skinChooser.showOpenDialog(thisEditor) == JFileChooser.APPROVE_OPTION)
			winampSkinPath = skinChooser.getSelectedFile().getAbsolutePath();
	}

	public static void loadSkin(String skinPath) {
		winampSkinPath = skinPath;
		// Before the player exists only the editor background changes.
		if (jahsingPlayer != null) jahsingPlayer.loadWinampSkin();
		loadBackgroundSkin();
	}

	/**
	 * Puts the skin's playlist bitmap behind the editor's menus and panels, or takes it away.
	 */
	public static void loadBackgroundSkin() {
		Image img = null;
		// The bitmap is taken only when the option is on and the path names an existing zip or wsz
		// file; otherwise img stays null, which removes the background.
		if (useSkinForPlayList && IsaZipFile(winampSkinPath) && new File(winampSkinPath).exists())
			img = retrieveImagefromZip(new JarResources(winampSkinPath), "pledit.bmp");
		// These setters are static, so one call reaches the items of every menu bar.
		JahSingMenu.setBackGroundImage(img);
		JahSingMenuItem.setBackGroundImage(img);
		JahSingCheckBoxMenuItem.setBackGroundImage(img);
		JahSingRadioButtonMenuItem.setBackGroundImage(img);
		statusPanel.setBackGroundImage(img);
		aplaylistPanel.setBackGroundImage(img);
		thisEditor.repaint();
	}

	public static void chooseExternalPlayer() {
		JFileChooser programChooser = new JFileChooser();
		programChooser.setDialogTitle("Choose External Player");
		if (programChooser.showOpenDialog(thisEditor) == JFileChooser.APPROVE_OPTION)
			mp3PlayerProgram = programChooser.getSelectedFile().getAbsolutePath();
	}

	public static void applyLookandFeel(Component comp, String lookName) {
		// Looks are matched by display name, not class name; an unknown name changes nothing.
		for (int i = 0; i < availableLooks.size(); i++) {
			JahSingLookFeelWrapper look = (JahSingLookFeelWrapper) availableLooks.get(i);
			if (look.lookFeelName.equals(lookName)) {
				try {
					// A failure is printed and the component tree is still refreshed below.
					UIManager.setLookAndFeel(look.lookFeelClassName);
				} catch (Exception e) {
					System.err.println("Look and feel " + lookName + " failed: " + e);
				}
				// The constructor passes null, since no components exist yet.
				if (comp != null) SwingUtilities.updateComponentTreeUI(comp);
				return;
			}
		}
	}

	public static void applyColors() {
		// The editor gets the ints as they are; the table and control panel get Color objects
		// built from them.
		thisEditor.setForeground(foreGroundColor);
		thisEditor.setBackground(backGroundColor);
		aplaylistPanel.table.setForeground(new Color(foreGroundColor));
		aplaylistPanel.table.setBackground(new Color(backGroundColor));
		buttonControlPanel.setForeground(new Color(foreGroundColor));
		buttonControlPanel.setBackground(new Color(backGroundColor));
		thisEditor.repaint();
	}

	// ---------------------------------------------------------------- menus

	static JMenuItem addItem(JahSingMenu menu, JMenuItem item, ActionListener l) {
		item.addActionListener(l);
		menu.add(item);
		return item;
	}

	/**
	 * Builds a new menu bar each call: the editor shows one and each player context menu takes
	 * the menus of another.
	 */
	public static ImageMenuBar PlayMenu() {
		ImageMenuBar menuBar = new ImageMenuBar();
		// One add listener serves three items; the two anonymous listeners forward to its URL and
		// folder-search handlers.
		final MP3AddActionListener addListener = new MP3AddActionListener();
		MenuAction action = new MenuAction();

		JahSingMenu fileMenu = new JahSingMenu("File");
		addItem(fileMenu, new JahSingMenuItem("Add Media..."), addListener);
		addItem(fileMenu, new JahSingMenuItem("Add URL..."), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addListener.addURLactionPerformed(e);
			}
		});
		addItem(fileMenu, new JahSingMenuItem("Search Folder..."), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addListener.MP3SearchactionPerformed(e);
			}
		});
		addItem(fileMenu, new JahSingMenuItem("Open Playlist..."), new OpenActionListener());
		addItem(fileMenu, new JahSingMenuItem("Save Playlist..."), new SaveActionListener());
		fileMenu.addSeparator();
		addItem(fileMenu, new JahSingMenuItem("Quit"), new QuitActionListener());

		JahSingMenu listMenu = new JahSingMenu("Playlist");
		addItem(listMenu, new JahSingMenuItem("Remove"), new RemoveActionListener());
		addItem(listMenu, new JahSingMenuItem("Shuffle"), new sortActionListener());
		addItem(listMenu, new JahSingMenuItem("Info/Lyrics..."), new ID3ActionListener());
		addItem(listMenu, new JahSingMenuItem("Generate ID3 Tags..."), action);
		final JahSingMenu historyMenu = new JahSingMenu("History");
		// The history submenu is rebuilt from playedSongs each time it opens, so it shows the
		// current history, newest first; each item's listener keeps its own track name.
		historyMenu.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				historyMenu.removeAll();
				for (int i = 0; i < playedSongs.size(); i++) {
					final String track = (String) playedSongs.elementAt(i);
					historyMenu.add(new JahSingMenuItem(track)).addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent ae) {
							playVisited(track);
						}
					});
				}
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});
		listMenu.add(historyMenu);

		JahSingMenu viewMenu = new JahSingMenu("View");
		// The check box starts from browserViewStatus, so a bar built later shows whether the
		// browser is open.
		JahSingCheckBoxMenuItem browserItem = new JahSingCheckBoxMenuItem("Mini-Browser", browserViewStatus);
		addItem(viewMenu, browserItem, action);
		// Only the first bar's check box is kept here.
		if (glbViewMenuItem == null) glbViewMenuItem = browserItem;

		JahSingMenu optionMenu = new JahSingMenu("Options");
		addItem(optionMenu, new JahSingMenuItem("Options..."), action);
		addItem(optionMenu, new JahSingMenuItem("Choose Skin..."), action);

		JahSingMenu helpMenu = new JahSingMenu("Help");
		addItem(helpMenu, new JahSingMenuItem("Check for Updates"), action);
		addItem(helpMenu, new JahSingMenuItem("About..."), action);

		menuBar.add(fileMenu);
		menuBar.add(listMenu);
		menuBar.add(viewMenu);
		menuBar.add(optionMenu);
		menuBar.add(helpMenu);
		return menuBar;
	}

	/**
	 * The menu and video menu items that have no listener class of their own.
	 */
	static class MenuAction implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Commands are the item labels, so renaming a label in PlayMenu or the video menu
			// needs the matching string here too; an unknown command does nothing.
			String cmd = e.getActionCommand();
			if ("Generate ID3 Tags...".equals(cmd)) {
				GenerateID3Dialog genDialog = new GenerateID3Dialog(SelectedTrack());
				// pack() would lay all the rows on one line; this width holds one row a line
				genDialog.setSize(GenerateID3Dialog.artiste.getPreferredSize().width + 50, 320);
				genDialog.setVisible(true);
			} else if ("Mini-Browser".equals(cmd)) {
				// The check box's new state decides whether the browser dialog is shown or hidden.
				browserViewStatus = ((AbstractButton) e.getSource()).isSelected();
				// The browser thread is started the first time only and reused after.
				if (miniBrowser == null) {
					miniBrowser = new MiniBrowserThread();
					miniBrowser.start();
				}
				miniBrowser.browserDialog.setVisible(browserViewStatus);
				if (browserViewStatus) miniBrowser.viewURL("");
			} else if ("Options...".equals(cmd)) {
				new JahsingOptDialog();
			} else if ("Choose Skin...".equals(cmd)) {
				// Choose Skin goes to the player's changeSkin, not to chooseSkin in this class.
				jahsingPlayer.changeSkin();
			} else if ("Check for Updates".equals(cmd)) {
				checkForUpdate();
			} else if ("About...".equals(cmd)) {
				displayAbout();
			} else if ("Full Screen".equals(cmd)) {
				// The three video popup items act directly on the player.
				jahsingPlayer.fullScreenSwitch();
			} else if ("Pause".equals(cmd)) {
				jahsingPlayer.pause();
			} else if ("Stop".equals(cmd)) {
				jahsingPlayer.stop();
			}
		}
	}
}
