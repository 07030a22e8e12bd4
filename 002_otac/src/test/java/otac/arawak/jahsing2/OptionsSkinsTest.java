/*
 * Drives the running program's options dialog, skin chooser, mini bar, title motion menu,
 * equalizer and about box through their own buttons. Every setting named in JahSing.SETTINGS and
 * the look and feel are saved before the tests and put back after. user.home is pointed at a fresh
 * temporary directory that also holds the test skins. Methods run in name order, so a_ ends with
 * its settings restored before aa_, and b_ onward use the player built or joined in start. Modal
 * dialogs are opened with invokeLater and found by polling for their windows.
 */
package otac.arawak.jahsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Options dialog, skins, mini bar, title display, equalizer and about box, driven through the
 * menus and buttons the program builds (needs a display). Joins the editor and player another
 * test class may have started, or builds them as main does; the settings are put back after.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OptionsSkinsTest {

	/**
	 * Temporary directory used as user.home and as the place the test skins are written.
	 */
	static File home;
	/**
	 * The value of each field named in JahSing.SETTINGS, in the same order, as found before any
	 * test ran.
	 */
	static Object[] saved = new Object[JahSing.SETTINGS.length];
	/**
	 * Name of the look and feel to put back at the end.
	 */
	static String look;
	/**
	 * True when this class built the editor and player itself and so must dispose of them.
	 */
	static boolean built;

	@BeforeClass
	public static void start() throws Exception {
		// Each setting is a public static field looked up by name; get(null) reads its static
		// value.
		for (int i = 0; i < saved.length; i++) saved[i] = JahSing.class.getField(JahSing.SETTINGS[i]).get(null);
		look = UIManager.getLookAndFeel().getName();
		home = Files.createTempDirectory("jahsing8").toFile();
		// Set before the program is built or its options loaded.
		System.setProperty("user.home", home.getPath());
		// A null editor means no earlier test class has started the program.
		built = JahSing.thisEditor == null;
		if (built) {
			JahSing.loadApplicationOptions();
			new JahSing();
			JahSing.iir = new IIREqualizer();
			JahSing.jahsingPlayer = new JahSing2BasePlayer(JahSing.thePlayList, 0);
			JahSing.thisEditor.setVisible(true);
		}
		// The player is stopped so that no playback runs while the dialogs are tested.
		JahSing.jahsingPlayer.stop();
	}

	static void restore() throws Exception {
		for (int i = 0; i < saved.length; i++) JahSing.class.getField(JahSing.SETTINGS[i]).set(null, saved[i]);
		// The dialog's colour statics are cleared, then genres, background skin and colours are
		// reloaded from the restored settings.
		JahsingOptDialog.fgc = JahsingOptDialog.bgc = null;
		JahSing.loadCustomGenres();
		JahSing.loadBackgroundSkin();
		JahSing.applyColors();
	}

	@AfterClass
	public static void end() throws Exception {
		restore();
		JahSing.applyLookandFeel(JahSing.thisEditor, look);
		// An editor and player started by another test class are left running for it.
		if (!built) return;
		JahSing.jahsingPlayer.tdisplay.stop();
		JahSing.jahsingPlayer.dispose();
		JahSing.thisEditor.dispose();
		JahSing.jahsingPlayer = null;
		JahSing.thisEditor = null;
	}

	// ---------------------------------------------------------------- helpers

	/** A 24-bit BMP of one colour. */
	static byte[] bmp(int w, int h, int rgb) {
		// BMP rows are padded to a multiple of 4 bytes: width 275 gives 825 bytes, padded to 828.
		int row = (w * 3 + 3) & ~3;
		ByteBuffer b = ByteBuffer.allocate(54 + row * h).order(ByteOrder.LITTLE_ENDIAN);
		// A 14-byte file header and a 40-byte info header put the pixels at offset 54. The 24-bit
		// data is uncompressed and stored bottom-up because the height is positive.
		b.put((byte) 'B').put((byte) 'M').putInt(54 + row * h).putInt(0).putInt(54);
		b.putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 24).putInt(0).putInt(row * h);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				b.put(54 + y * row + x * 3, (byte) rgb).put(55 + y * row + x * 3, (byte) (rgb >> 8))
						.put(56 + y * row + x * 3, (byte) (rgb >> 16));
		return b.array();
	}

	/** A skin: main.bmp in one colour, the title bar, font and playlist bitmaps in another. */
	static File skin(String name, int main, int other, String info) throws Exception {
		File f = new File(home, name);
		ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f));
		String[] n = {"main.bmp", "titlebar.bmp", "text.bmp", "pledit.bmp", "readme.txt"};
		// Only the four bitmaps have sizes; the fifth entry, readme.txt, takes the info text
		// instead.
		int[][] size = {{275, 116}, {328, 43}, {160, 12}, {8, 8}};
		for (int i = 0; i < n.length; i++) {
			z.putNextEntry(new ZipEntry(n[i]));
			z.write(i == 4 ? info.getBytes() : bmp(size[i][0], size[i][1], i == 0 ? main : other));
		}
		z.close();
		return f;
	}

	static List<Component> all(Component c, Predicate<Component> p) {
		List<Component> l = new ArrayList<Component>();
		if (p.test(c)) l.add(c);
		// A JMenu's items live in its popup, not among its children, so getMenuComponents is used
		// for it. The search is depth-first with the parent first, and find returns the first
		// match in that order.
		Component[] kids = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
				: c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for (Component k : kids) l.addAll(all(k, p));
		return l;
	}

	static Component find(Component c, Predicate<Component> p) {
		return all(c, p).stream().findFirst().orElse(null);
	}

	static AbstractButton button(Component c, String text) {
		return (AbstractButton) find(c, k -> k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()));
	}

	static JTextField field(Component c, String text) {
		return (JTextField) find(c, k -> k instanceof JTextField && text.equals(((JTextField) k).getText()));
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Polls up to 100 times at 100 ms, about 10 s, then asserts once more so a timeout fails
		// the test.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(100);
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Runs r on the event thread and waits for it; a click that opens a modal dialog goes through
	 * invokeLater instead, as the dialog blocks its caller.
	 */
	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** The window that shows a component of the type. */
	static Window showing(Class<?> type) throws Exception {
		Window[] w = new Window[1];
		waitFor(() -> {
			for (Window x : Window.getWindows())
				if (x.isShowing() && find(x, type::isInstance) != null) w[0] = x;
			return w[0] != null;
		});
		return w[0];
	}

	/** A pixel of the component as it paints on the event thread. */
	static int pixel(JComponent c, int x, int y) {
		// print draws the component into the image off screen. The mask drops the alpha so results
		// compare as plain RGB.
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		try {
			SwingUtilities.invokeAndWait(() -> c.print(img.getGraphics()));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return img.getRGB(x, y) & 0xFFFFFF;
	}

	static float band(int b) throws Exception {
		Field f = IIREqualizer.class.getDeclaredField("bandValues");
		f.setAccessible(true);
		// bandValues is private, so it is read by reflection; the first value of band b's row is
		// returned.
		return ((float[][]) f.get(JahSing.iir))[b][0];
	}

	// ---------------------------------------------------------------- jobs

	@Test
	public void a_optionsAreAppliedSavedAndReadAtTheNextStart() throws Exception {
		File skin = skin("opts.zip", 0x2040B0, 0x30A030, "Options skin");
		JahSing.mp3PlayerProgram = "none";
		JahSing.MAX_PLAYEDSONGS = 10;
		JahSing.useInternalMP3Player = JahSing.useWinampSkins = JahSing.autoSearch = true;
		JahSing.useSkinForPlayList = JahSing.captureClipboardTracks = JahSing.autoGetLyrics = false;
		JahSing.hidePlayListWindow = false;
		// The click is queued because the Options dialog is modal. showing then waits for a window
		// that holds a JTabbedPane.
		SwingUtilities.invokeLater(button(JahSing.thisEditor.getJMenuBar(), "Options...")::doClick);
		Window dlg = showing(JTabbedPane.class);
		onEdt(() -> {
			// skins are turned off first: the box is disabled once the internal player is off
			String[] boxes = {"Use Winamp Skins", "Use Internal Music Player", "Use Skin on PlayList", "Show Lyrics",
					"Capture Clipboard Tracks", "Amazon Artiste Search", "Hide Playlist on JahSing startup", "Open Music"};
			// Each click flips a box from the state set above. Internal player, skins and search
			// become false, while playlist skin, clipboard, lyrics and hide playlist become true.
			for (String b : boxes) button(dlg, b).doClick();
			// Fields are found by their current text, so each is located before its text is
			// changed.
			field(dlg, "none").setText("/opt/player");
			field(dlg, JahSing.winampSkinPath).setText(skin.getPath());
			((JComboBox) find(dlg, k -> k instanceof JComboBox && !((JComboBox) k).isEditable())).setSelectedItem("Nimbus");
			((JComboBox) find(dlg, k -> k instanceof JComboBox && ((JComboBox) k).isEditable())).setSelectedItem("Trance");
			((JTabbedPane) find(dlg, JTabbedPane.class::isInstance)).setSelectedIndex(3);
			// The history field shows the 10 set above. setText fires no key event, so a key
			// release is dispatched by hand for the field's key handling to see "3"; the value
			// read back later is 5.
			JTextField hist = field(dlg, "10");
			hist.setText("3");
			hist.dispatchEvent(new KeyEvent(hist, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_3, '3'));
			// The colour chooser is modal, so its button is clicked from a later event while this
			// task returns.
			SwingUtilities.invokeLater(button(dlg, "Choose Color")::doClick);
		});
		Window colours = showing(JColorChooser.class);
		onEdt(() -> {
			((JColorChooser) find(colours, JColorChooser.class::isInstance)).setColor(new Color(0x123456));
			button(colours, "OK").doClick();
		});
		// Done closes the dialog and applies and saves the options. The empty task that follows
		// lets any events Done queued run before the checks.
		onEdt(() -> button(dlg, "Done").doClick());
		onEdt(() -> { });

		assertFalse(dlg.isShowing());
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		// The player's bevel panel shows main.bmp's colour, and the status panel shows the colour
		// of the other bitmaps.
		assertEquals(0x2040B0, pixel(JahSing.jahsingPlayer.bevelPanel1, 2, 2));
		assertEquals(0x30A030, pixel(JahSing.statusPanel, 1, 1));
		assertEquals(0x123456, JahSing.aplaylistPanel.table.getBackground().getRGB() & 0xFFFFFF);
		assertEquals("Trance", JahSing.fullShoutGenres[JahSing.currentShoutCastGenreIndex]);

		// the next start reads every setting back from the file written by Done
		Object[] applied = new Object[saved.length];
		for (int i = 0; i < saved.length; i++) {
			Field f = JahSing.class.getField(JahSing.SETTINGS[i]);
			applied[i] = f.get(null);
			// Each setting is cleared to 0, false or "" so that only the file can bring the values
			// back. The (Object) casts stop the conditional from unboxing to one primitive type.
			f.set(null, f.getType() == int.class ? (Object) 0 : f.getType() == boolean.class ? (Object) false : "");
		}
		JahSing.loadApplicationOptions();
		for (int i = 0; i < saved.length; i++)
			assertEquals(JahSing.SETTINGS[i], applied[i], JahSing.class.getField(JahSing.SETTINGS[i]).get(null));
		assertEquals("/opt/player", JahSing.mp3PlayerProgram);
		assertFalse(JahSing.useInternalMP3Player || JahSing.useWinampSkins || JahSing.autoSearch);
		assertTrue(JahSing.useSkinForPlayList && JahSing.captureClipboardTracks && JahSing.autoGetLyrics
				&& JahSing.hidePlayListWindow && JahSing.defaultPlayerOpenAction == 0);
		assertEquals(skin.getPath() + " Nimbus 5", JahSing.winampSkinPath + " " + JahSing.lookandFeel + " " + JahSing.MAX_PLAYEDSONGS);
		assertEquals(0xFF123456, JahSing.backGroundColor);
		restore();
	}

	@Test
	public void aa_aHistoryLengthThatIsNoNumberKeepsTheLastOneAndTheOptionsAreSaved() throws Exception {
		// Set to 12 so the history field can be found by that text.
		JahSing.MAX_PLAYEDSONGS = 12;
		JahSing.mp3PlayerProgram = "none";
		SwingUtilities.invokeLater(button(JahSing.thisEditor.getJMenuBar(), "Options...")::doClick);
		Window dlg = showing(JTabbedPane.class);
		onEdt(() -> {
			field(dlg, "none").setText("/opt/other");
			((JTabbedPane) find(dlg, JTabbedPane.class::isInstance)).setSelectedIndex(3);
			JTextField hist = field(dlg, "12");
			// "ten" is no number, so the history stays at 12, yet Done still saves the other
			// options.
			hist.setText("ten");
			hist.dispatchEvent(new KeyEvent(hist, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_N, 'n'));
			button(dlg, "Done").doClick();
		});
		assertEquals(12, JahSing.MAX_PLAYEDSONGS);
		// Clearing the program first shows that the reload, not the field left in memory, gives
		// "/opt/other".
		JahSing.mp3PlayerProgram = "";
		JahSing.loadApplicationOptions();
		assertEquals("/opt/other", JahSing.mp3PlayerProgram);
		restore();
	}

	@Test
	public void b_chosenSkinIsPreviewedAndReskinsPlayerAndMiniBar() throws Exception {
		JahSing2BasePlayer p = JahSing.jahsingPlayer;
		File skin = skin("green.zip", 0x20A040, 0xC03060, "Green test skin");
		// The skin chooser is modal, so its menu item is clicked through invokeLater.
		SwingUtilities.invokeLater(button(p.contextMenu, "Choose Skin")::doClick);
		Window dlg = showing(WinampSkinChooser.class);
		WinampSkinChooser chooser = (WinampSkinChooser) find(dlg, WinampSkinChooser.class::isInstance);
		// Selecting the file fills the accessory with the skin's readme text and a preview painted
		// from its main.bmp.
		onEdt(() -> chooser.setSelectedFile(skin));
		assertEquals("Green test skin", ((JTextArea) find(chooser.getAccessory(), JTextArea.class::isInstance)).getText());
		assertEquals(0x20A040, pixel((JComponent) find(chooser.getAccessory(), SkinBackground.class::isInstance), 2, 2));
		onEdt(chooser::approveSelection);
		// Lets the events queued by approving the skin run before the checks.
		onEdt(() -> { });

		assertEquals(skin.getPath(), JahSing.winampSkinPath);
		assertEquals(0x20A040, pixel(p.bevelPanel1, 2, 2));
		// The mini bar is repainted later, so its colour is polled rather than checked once.
		waitFor(() -> pixel(p.mbMainpanel, 2, 2) == 0xC03060);

		// the mini bar button swaps the player for the mini bar and back
		onEdt(p.miniBarPlayerButton::doClick);
		assertTrue(JahSing.miniBarMode && p.miniBarFrame.isVisible() && !p.isVisible());
		onEdt(p.mbMiniBarPlayerButton::doClick);
		assertTrue(!JahSing.miniBarMode && !p.miniBarFrame.isVisible() && p.isVisible());
	}

	/**
	 * Each motion draws the title's first letter where its pass brings it in: at the left end or
	 * the right end. A moving effect clears the title when the motion changes.
	 */
	@Test
	public void c_titleMotionMenuDrivesTheTitleDisplay() throws Exception {
		JahSing2BasePlayer p = JahSing.jahsingPlayer;
		Component motion = button(p.contextMenu, "Title Display Motion");
		String[] items = {"Off", "Scroll Left", "Scroll Right", "Bounce", "Fly Left", "Random Matrix Text"};
		// The value each menu item sets, in the order of items.
		int[] method = {0, 2, 1, 4, 5, 6};
		int last = BitmapFrame.NUM_TEXT_BUTTONS - 1;
		// The cell where the first letter shows first for each motion: the last cell for motions
		// that bring text in from the right.
		int[] firstCell = {0, last, 0, last, last, 0};
		// Two letters keep the expected cells apart for every motion.
		p.displayMusicTitle("AB");
		for (int i = 0; i < items.length; i++) {
			button(motion, items[i]).doClick();
			assertEquals(method[i], JahSing.musicTitleDisplayMethod);
			int cell = firstCell[i];
			// The icon is compared with p.textImages[0] by identity, so the cell must hold that
			// very image.
			waitFor(() -> BitmapFrame.textCharacters[cell].getIcon() != null
					&& ((ImageIcon) BitmapFrame.textCharacters[cell].getIcon()).getImage() == p.textImages[0]);
		}
		button(motion, "Off").doClick();
	}

	@Test
	public void d_equalizerBandsReachTheFilterAndAreKeptAcrossStarts() throws Exception {
		// Starts from a disabled equalizer with no stored bands, so all later values come from
		// this test.
		JahSing.enableEQ = false;
		JahSing.equalizerBandValues = "";
		onEdt(JahSing.jahsingPlayer.eqButton::doClick);
		Window eq = JahSing.eqWindow;
		assertTrue(eq.isShowing());
		onEdt(() -> {
			button(eq, "Enable Equalizer").doClick();
			((JSlider) all(eq, JSlider.class::isInstance).get(3)).setValue(4);
		});
		// Slider 4 reaches the filter as gain 0.4, the slider value divided by 10.
		assertEquals(0.4f, band(3), 1e-6);
		onEdt(() -> button(eq, "Close").doClick());
		assertFalse(eq.isShowing());
		// Close stores each band's slider value followed by a comma; bands left alone stay at 10.
		assertEquals("10,10,10,4,10,10,10,10,10,10,", JahSing.equalizerBandValues);

		JahSing.saveApplicationOptions();
		JahSing.equalizerBandValues = "";
		JahSing.enableEQ = false;
		// A fresh filter, so band 3 can only get its 0.4 back from the reloaded options.
		JahSing.iir = new IIREqualizer();
		JahSing.loadApplicationOptions();
		// Building the dialog sets JahSing.eqWindow and applies the stored bands and enable state.
		onEdt(() -> new JahSingEQDialog("Equalizer"));
		assertTrue(button(JahSing.eqWindow, "Enable Equalizer").isSelected());
		assertEquals(4, ((JSlider) all(JahSing.eqWindow, JSlider.class::isInstance).get(3)).getValue());
		assertEquals(0.4f, band(3), 1e-6);
		JahSing.eqWindow.dispose();
	}

	@Test
	public void e_aboutBoxCyclesThroughTheAboutTextUntilClosed() throws Exception {
		SwingUtilities.invokeLater(button(JahSing.thisEditor.getJMenuBar(), "About...")::doClick);
		Window about = showing(JahSingAbout.class);
		// The list holds one row for each line of JahSing.AboutText.
		assertEquals(JahSing.AboutText.split("\n").length, JahSingAbout.AboutList.getModel().getSize());
		// The selection moving past row 0 shows the list is cycling.
		waitFor(() -> JahSingAbout.AboutList.getSelectedIndex() >= 1);
		onEdt(() -> button(about, "Close").doClick());
		// Closing ends the thread that moves the selection, and the test waits for it to finish.
		waitFor(() -> !JahSingAbout.abscroll.isAlive());
		assertFalse(about.isShowing());
	}
}
