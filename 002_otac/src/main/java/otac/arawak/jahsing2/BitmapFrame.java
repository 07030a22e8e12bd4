/*
 * Builds a skinned, undecorated music player as two windows: a 275×117 main frame and a 275×14
 * minibar frame. Each window is a background panel holding small panels at absolute pixel bounds,
 * and those panels hold borderless buttons and sliders. initWinampLook reads bitmaps from a skin
 * archive and cuts them into icons with CropImageFilter. The display methods then show time,
 * bitrate and title text by setting those icons on disabled buttons, each picked by a character's
 * index in AmpDispChars. Playback listeners are added to the matching buttons of both windows at
 * once. The window position and minibar mode are kept in the shared JahSing.thisEditor object.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowListener;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.PanelUI;
import javax.swing.plaf.basic.BasicButtonUI;

public class BitmapFrame extends JahSingFrame
{
    /**
     * Content pane cached by init; waInit and mbInit both use it, so init must assign it before
     * calling either one.
     */
    Container framecontainer;
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Background panel of the main window with a null layout: every control panel is placed on it
     * by setBounds in skin pixel coordinates, and assignMainImage paints the skin behind them.
     */
    ImagePanel bevelPanel1 = new ImagePanel();
    String curD;
    protected WorkerScrollDisplay workerScrollDisplay;
    /**
     * Point inside bevelPanel1 where the last mouse press happened; the drag handler measures
     * movement against it.
     */
    Point origin = new Point();
    /**
     * Same as origin, but for presses on the minibar panel.
     */
    Point mb_origin = new Point();

    /**
     * Static, so it refers to the most recently built BitmapFrame; the main-window drag handler
     * moves this frame rather than the enclosing instance.
     */
    static JahSingFrame thisFrame;
    /**
     * Shared by nearly every button so its icon fills the button with no margin.
     */
    protected static Insets zero_insets = new Insets(0, 0, 0, 0);
    /**
     * One left-aligned FlowLayout with no gaps, shared by most sub-panels so their icons sit edge
     * to edge like the skin bitmap.
     */
    protected static FlowLayout zero_FlowLayout = new FlowLayout(FlowLayout.LEFT, 0, 0);
    /**
     * Static flag set only by loadTextImages; the text, kBps and kHz display methods return early
     * until it is true, because textImages would still hold nulls.
     */
    protected static boolean textImagesLoaded = false;
    public final static int TITLE_MOVE_OFF = 0, TITLE_MOVE_RIGHT_SCROLL = 1, TITLE_MOVE_LEFT_SCROLL = 2, TITLE_MOVE_FLASH = 3, TITLE_MOVE_BOUNCE = 4, TITLE_MOVE_FLY_LEFT = 5, TITLE_MATRIX_RANDOM = 6;
    /**
     * Codes accepted by displayAudioMode; any other value leaves both indicators unchanged.
     */
    public final static int AUDIO_STEREO_MODE = 2;
    public final static int AUDIO_MONO_MODE = 1;

    JPanel lcdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
    JPanel textPanel = new JPanel(zero_FlowLayout);
    JPanel shufflePanel = new JPanel(zero_FlowLayout);
    JPanel eqPanel = new JPanel(zero_FlowLayout);
    JPanel aboutPanel = new JPanel();
    JPanel cButtonPanel = new JPanel(zero_FlowLayout);
    JPanel stereoPanel = new JPanel(zero_FlowLayout);
    JPanel kBpsPanel = new JPanel(zero_FlowLayout);
    JPanel kHzPanel = new JPanel(zero_FlowLayout);

    JPanel ppPanel = new JPanel(zero_FlowLayout);
    JPanel posBarPanel = new JPanel(zero_FlowLayout);
    JPanel volumePanel = new JPanel(zero_FlowLayout);
    JPanel balancePanel = new JPanel(zero_FlowLayout);
    JButton prevButton = new JButton();
    JButton playButton = new JButton();
    JButton pauseButton = new JButton();
    JButton stopButton = new JButton();
    JButton nextButton = new JButton();
    JButton ejectButton = new JButton();

    JPanel spacer1 = new JPanel();
    JPanel spacer2 = new JPanel();
    JPanel spacer3 = new JPanel();
    JPanel spacer4 = new JPanel();
    JPanel spacer5 = new JPanel();
    JPanel spacer6 = new JPanel();
    JPanel spacer7 = new JPanel();
    JPanel spacer8 = new JPanel();
    JPanel spacer9 = new JPanel();
    JToggleButton shuffleButton = new JToggleButton();
    JToggleButton loopButton = new JToggleButton();

    JToggleButton eqButton = new JToggleButton();
    JToggleButton plsButton = new JToggleButton();
    JButton stereoButton = new JButton();
    JButton monoButton = new JButton();
    JButton playpauseButton = new JButton();
    JButton activityButton = new JButton();
    JButton aboutButton = new JButton();
    /**
     * Filled by loadPlayPauseImages: indices 0 to 2 are used for the play, pause and stop states
     * and index 4 for the activity mark.
     */
    Image[] ppImages = new Image[6];
    /**
     * Ten 9×13 crops filled by loadDigitImages, indexed by digit value.
     */
    Image[] digitImages = new Image[10];
    /**
     * Number of text cells shown on screen; NUM_TEXT_IMAGES cells are built but waInit hides the
     * last six, leaving 26.
     */
    static int NUM_TEXT_BUTTONS = 26;
    static int NUM_TEXT_IMAGES = 32;
    /**
     * Two rows of 32 glyphs from text.bmp, so 64 entries; a glyph's index equals the position of
     * its character in AmpDispChars.
     */
    Image[] textImages = new Image[NUM_TEXT_IMAGES + NUM_TEXT_IMAGES];
    static int NUM_LCD_BUTTONS = 5;
    /**
     * These cell arrays are static, so every BitmapFrame shares them and each waInit call replaces
     * them with new buttons.
     */
    protected static JButton[] lcdDigits = new JButton[NUM_LCD_BUTTONS];
    protected static JButton[] textCharacters = new JButton[NUM_TEXT_IMAGES];
    protected static JButton[] kBpsCharacters = new JButton[3];
    protected static JButton[] kHzCharacters = new JButton[3];
    /**
     * Maps a character to its glyph: the index of the character here indexes textImages. For
     * example 'A' is 0, '"' is 26, the first space is 30 and '0' is 32, so digit d is at 32 + d
     * and '.' is at 42.
     */
    public static String AmpDispChars =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ\"@~\0  0123456789.,:()-'!_+\\/[]^&%;=$#";
    /**
     * Pause in milliseconds between the steps of each scrolling text effect.
     */
    public static int SCROLL_DELAY_MILLI = 100;
    /**
     * Codes compared in setPlayPauseIndicator's switch; they are not image indices, the switch
     * maps them to 0, 1 and 2.
     */
    public static final int PINDICATOR_PLAY = 41;
    public final static int PINDICATOR_PAUSE= 52;
    public final static int PINDICATOR_STOP = 29;
    /**
     * Last code passed to setPlayPauseIndicator, stored even when it matches no case.
     */
    int P_INDICATOR;
    public static int TEXT_SCROLL_PERIOD = 180;
    public static int BITMAP_CLOSE_DISTANCE = 7;

    /**
     * Created by startTitleControl; displayMusicTitle and stopTitleControl call it directly, so
     * they need startTitleControl to have run first.
     */
    public ControlledTextDisplay tdisplay;
    BitmapSlider positionBar = new BitmapSlider();
    VolumeSlider volumeSlider = new VolumeSlider();
    PanSlider balanceSlider = new PanSlider();
    JButton minimizePlayerButton = new JButton();
    JButton miniBarPlayerButton = new JButton();
    JButton closePlayerButton = new JButton();
    JPanel winControlPlayerPanel = new JPanel(zero_FlowLayout);
    Image[] ctrlWinImages = new Image[6];
    Image[] mbPlayerImages = new Image[6];
    Image miniBarImage;

    /**
     * Second, undecorated window for minibar mode; setMiniBarState shows only one of the two
     * frames at a time.
     */
    JahSingFrame miniBarFrame = new JahSingFrame();
    JPanel mbPlayerButtonPanel = new JPanel(zero_FlowLayout);
    JButton mbPlayButton = new JButton();
    JButton mbStopButton = new JButton();
    JButton mbnextButton = new JButton();
    JButton mbPrevButton = new JButton();
    JButton mbPauseButton = new JButton();
    JButton mbEjectButton = new JButton();
    public ImagePanel mbMainpanel = new ImagePanel();
    JButton mbMinimizePlayerButton = new JButton();
    JButton mbMiniBarPlayerButton = new JButton();
    JButton mbClosePlayerButton = new JButton();
    JPanel mbControlPlayerPanel = new JPanel(zero_FlowLayout);
    JPanel mbLCDPanel = new JPanel(zero_FlowLayout);
    /**
     * Five 6×7 cells for the minibar time display; unlike lcdDigits this array belongs to the
     * instance.
     */
    JButton[] mbLcdDigits = new JButton[NUM_LCD_BUTTONS];
    JPanel spacer10 = new JPanel();

    /**
     * Builds the whole component tree; no skin images are loaded until initWinampLook is called.
     */
    public BitmapFrame()
    {
        init();
    }

    //JAHSING : ======================================== BEGIN FRAME PLUGIN
    public void init()
    {//body of application
        // Any exception is printed and swallowed, so a failure in waInit leaves the frame partly
        // built and mbInit and setJahSingKeys are skipped.
        try
        {
            framecontainer = getContentPane();
            // Field initializers run before a constructor body, so this is null only when init
            // runs before them, as from a superclass constructor; building is then skipped.
            if(cButtonPanel == null)
            {
                return;
            }
            // The main window is built first because waInit sets thisFrame and the content pane
            // layout; mnemonics come last, once both button sets are configured.
            waInit();
            mbInit();
            setJahSingKeys();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //============= begining JAHSING WINAMP PLUGIN

    public void setButtonLook(JButton button,Dimension dim,boolean borderPainting,
                              boolean focusPainting,Insets marginSetting,boolean enableState){
        // Applies the standard look for a borderless icon button; the last argument controls
        // enabling, which the LCD cells use to become disabled display cells.
        button.setPreferredSize(dim);
        button.setFocusPainted(focusPainting);
        button.setMargin(marginSetting);
        button.setBorderPainted(borderPainting);
        button.setEnabled(enableState);
    }

    public void mbInit() throws Exception
    {//form application  GUI
        // The minibar is 275 pixels wide like the main window, so its window-control panel can sit
        // at the same x offset, 245, as the main one.
        miniBarFrame.setBounds(30, 30, 275, 14);
        Container mbContentFrame = miniBarFrame.getContentPane();
        // Its own layout: borderLayout1 lays out the main window.
        mbContentFrame.setLayout(new BorderLayout());
        mbContentFrame.add(mbMainpanel, BorderLayout.CENTER);
        miniBarFrame.setUndecorated(true);
        // Null layout: each child panel below is placed by explicit bounds in pixel coordinates of
        // the minibar bitmap.
        mbMainpanel.setLayout(null);
        mbMainpanel.setBounds(0, 0, 275, 14);
        Dimension wcDim = new Dimension(9, 9);
        mbControlPlayerPanel.setBounds(245, 3, 27, 9);
        mbControlPlayerPanel.setBackground(SystemColor.scrollbar);
        mbControlPlayerPanel.setOpaque(false);
        mbMinimizePlayerButton.setPreferredSize(wcDim);
        mbMinimizePlayerButton.setFocusPainted(false);
        mbMinimizePlayerButton.setBorderPainted(false);
        mbMinimizePlayerButton.setMargin(zero_insets);
        mbMiniBarPlayerButton.setPreferredSize(wcDim);
        mbMiniBarPlayerButton.setFocusPainted(false);
        mbMiniBarPlayerButton.setMargin(zero_insets);
        mbMiniBarPlayerButton.setBorderPainted(false);
        mbClosePlayerButton.setPreferredSize(wcDim);
        mbClosePlayerButton.setFocusPainted(false);
        mbClosePlayerButton.setMargin(zero_insets);
        mbClosePlayerButton.setBorderPainted(false);
        mbControlPlayerPanel.add(mbMinimizePlayerButton);
        mbControlPlayerPanel.add(mbMiniBarPlayerButton);
        mbControlPlayerPanel.add(mbClosePlayerButton);
        mbMainpanel.add(mbControlPlayerPanel);
        // Six 10×9 buttons across 66 pixels with a gapless FlowLayout give 60 pixels of buttons
        // plus slack.
        mbPlayerButtonPanel.setBounds(162, 3, 66, 9);
        mbPlayerButtonPanel.setBackground(SystemColor.scrollbar);
        mbPlayerButtonPanel.setOpaque(false);
        Dimension pcDim = new Dimension(10, 9);
        setButtonLook(mbPrevButton,pcDim,false,false,zero_insets,true);
        mbPlayerButtonPanel.add(mbPrevButton);
        setButtonLook(mbPlayButton,pcDim,false,false,zero_insets,true);
        mbPlayerButtonPanel.add(mbPlayButton);
        setButtonLook(mbPauseButton,pcDim,false,false,zero_insets,true);
        mbPlayerButtonPanel.add(mbPauseButton);
        setButtonLook(mbStopButton,pcDim,false,false,zero_insets,true);
        mbPlayerButtonPanel.add(mbStopButton);
        setButtonLook(mbnextButton,pcDim,false,false,zero_insets,true);
        mbPlayerButtonPanel.add(mbnextButton);
        setButtonLook(mbEjectButton,pcDim,false,false,zero_insets,true);
        mbPlayerButtonPanel.add(mbEjectButton);
        mbMainpanel.add(mbPlayerButtonPanel);
        // Holds three minute digits, a 2-pixel spacer and two second digits, in the same order as
        // lcdDigits in the main window.
        mbLCDPanel.setBounds(125, 4, 35, 7);
        mbLCDPanel.setBackground(SystemColor.scrollbar);
        mbLCDPanel.setOpaque(false);
        spacer10.setPreferredSize(new Dimension(2, 7));
        spacer10.setBackground(SystemColor.scrollbar);
        Dimension lcdDim = new Dimension(6, 7);
        // Cells are created disabled so Swing paints their disabled icon; displayTimeDigits sets
        // both icons for that reason.
        for (int i = 0; i < mbLcdDigits.length; i++)
        {
            mbLcdDigits[i] = new JButton();
            setButtonLook(mbLcdDigits[i],lcdDim,false,false,zero_insets,false);
        }
        mbLCDPanel.add(mbLcdDigits[0]);
        mbLCDPanel.add(mbLcdDigits[1]);
        mbLCDPanel.add(mbLcdDigits[2]);
        mbLCDPanel.add(spacer10);
        mbLCDPanel.add(mbLcdDigits[3]);
        mbLCDPanel.add(mbLcdDigits[4]);
        mbMainpanel.add(mbLCDPanel);
        // Only the main window is shown at startup; setMiniBarState swaps the two.
        miniBarFrame.setVisible(false);  //default_startup_view

        // A double click on either window toggles miniBarMode and applies it, so both windows
        // share one state flag.
        mbMainpanel.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent event)
            {
                if(event.getClickCount()==2)
                {
                    JahSing.thisEditor.miniBarMode= !(JahSing.thisEditor.miniBarMode);
                    setMiniBarState(JahSing.thisEditor.miniBarMode);
                }
            }

            // The press point is kept in panel coordinates; the panel moves with the frame, so
            // during a drag the same offset stays under the cursor.
            public void mousePressed(MouseEvent e)
            {
                mb_origin.x = e.getX();
                mb_origin.y = e.getY();
            }

        });

        mbMainpanel.addMouseMotionListener(new MouseMotionAdapter()
        {
            // Moves the frame by the distance from the press point: pressed at (10,5) and dragged
            // to (14,8), the frame moves by (4,3).
            public void mouseDragged(MouseEvent e)
            {
                Point p = miniBarFrame.getLocation();
                miniBarFrame.setLocation(p.x + e.getX() - mb_origin.x,
                        p.y + e.getY() - mb_origin.y);

                // The new position is stored on the shared editor after every drag step, so the
                // stored value always matches where the bar was left.
                Rectangle r = miniBarFrame.getBounds();
                JahSing.thisEditor.playerX = r.x;
                JahSing.thisEditor.playerY = r.y;
            }
        });
        // updateComponentTreeUI reinstalls the look-and-feel delegates first, and
        // setComponentTreeUI then replaces them; in the reverse order the replacement would be
        // undone.
        SwingUtilities.updateComponentTreeUI(miniBarFrame);
        setComponentTreeUI(mbMainpanel, null);
    }

    //Component initialization
    public void waInit() throws Exception
    {//form application  GUI
        // Set before the drag listener is attached, since that listener moves thisFrame.
        thisFrame = this;
        // Must run before the frame is first displayed, as Swing rejects changing decoration on a
        // displayable frame.
        setUndecorated(true);
        framecontainer.setLayout(borderLayout1);
        setSize(new Dimension(275, 117));
        cButtonPanel.setBackground(SystemColor.scrollbar);
        cButtonPanel.setOpaque(false);
        shufflePanel.setBackground(SystemColor.scrollbar);
        shufflePanel.setOpaque(false);
        shuffleButton.setPreferredSize(new Dimension(46, 15));
        // The tooltip shows the editor's shuffle setting only at build time; nothing in this class
        // updates it.
        shuffleButton.setToolTipText("Shuffle " + (JahSing.thisEditor.playerShuffle ? "on" : "off"));
        shuffleButton.setFocusPainted(false);
        loopButton.setPreferredSize(new Dimension(28, 15));
        loopButton.setToolTipText("Loop " + (JahSing.thisEditor.playerLoop ? "on" : "off"));
        loopButton.setFocusPainted(false);
        eqPanel.setBackground(SystemColor.scrollbar);
        eqPanel.setOpaque(false);
        aboutPanel.setBackground(SystemColor.scrollbar);
        aboutPanel.setOpaque(false);
        stereoPanel.setBackground(SystemColor.scrollbar);
        stereoPanel.setOpaque(false);

        lcdPanel.setBackground(SystemColor.scrollbar);
        lcdPanel.setToolTipText("Time Elapsed");
        lcdPanel.setOpaque(false);
        ppPanel.setBackground(SystemColor.scrollbar);
        ppPanel.setOpaque(false);
        textPanel.setBackground(SystemColor.scrollbar);
        textPanel.removeAll();
        textPanel.setOpaque(false);
        posBarPanel.setBackground(SystemColor.scrollbar);
        posBarPanel.setOpaque(false);
        volumePanel.setBackground(SystemColor.scrollbar);
        volumePanel.setOpaque(false);
        balancePanel.setBackground(SystemColor.scrollbar);
        balancePanel.setOpaque(false);

        winControlPlayerPanel.setBackground(SystemColor.scrollbar);
        winControlPlayerPanel.setOpaque(false);


        // The equalizer and playlist toggles share one 22×12 size, one pixel smaller each way than
        // the 23×12 crops in setEQ_PLSControls.
        Dimension eqD = new Dimension(22, 12);
        eqButton.setPreferredSize(eqD);
        eqButton.setToolTipText("Equalizer ");
        eqButton.setFocusPainted(false);

        plsButton.setPreferredSize(eqD);
        plsButton.setToolTipText("Playlist ");
        plsButton.setFocusPainted(false);
        kBpsPanel.setBackground(SystemColor.scrollbar);
        kBpsPanel.removeAll();
        kBpsPanel.setOpaque(false);
        kHzPanel.setBackground(SystemColor.scrollbar);
        kHzPanel.removeAll();
        kHzPanel.setOpaque(false);

        // Five transport buttons share a 20×17 size; eject uses 20×15.
        Dimension pbD = new Dimension(20, 17);
        pauseButton.setPreferredSize(pbD);
        pauseButton.setToolTipText("Pause ");
        pauseButton.setFocusPainted(false);
        pauseButton.setBorderPainted(false);
        pauseButton.setMargin(zero_insets);

        stopButton.setPreferredSize(pbD);
        stopButton.setToolTipText("Stop ");
        stopButton.setFocusPainted(false);
        stopButton.setBorderPainted(false);
        stopButton.setMargin(zero_insets);
        nextButton.setPreferredSize(pbD);
        nextButton.setToolTipText("Next Track ");
        nextButton.setFocusPainted(false);
        nextButton.setBorderPainted(false);
        nextButton.setMargin(zero_insets);

        ejectButton.setPreferredSize(new Dimension(20, 15));
        ejectButton.setToolTipText("Open ");
        ejectButton.setFocusPainted(false);
        ejectButton.setBorderPainted(false);
        ejectButton.setMargin(zero_insets);

        prevButton.setPreferredSize(pbD);
        prevButton.setToolTipText("Previous Track ");
        prevButton.setFocusPainted(false);
        prevButton.setBorderPainted(false);
        prevButton.setMargin(zero_insets);
        playButton.setPreferredSize(pbD);
        playButton.setToolTipText("Play ");
        playButton.setFocusPainted(false);
        playButton.setBorderPainted(false);
        playButton.setMargin(zero_insets);

        aboutButton.setPreferredSize(new Dimension(22, 18));
        aboutButton.setToolTipText("Shoutcast Radio ");
        aboutButton.setFocusPainted(false);

        Dimension spD = new Dimension(3, 18);

        spacer1.setPreferredSize(spD);
        spacer1.setOpaque(false);
        spacer2.setPreferredSize(spD);
        spacer2.setOpaque(false);
        spacer3.setPreferredSize(spD);
        spacer3.setOpaque(false);
        spacer4.setPreferredSize(spD);
        spacer4.setOpaque(false);
        spacer5.setPreferredSize(new Dimension(9, 18));
        spacer5.setOpaque(false);

        // Null layout: every panel added below gets explicit bounds measured on the main skin
        // bitmap.
        bevelPanel1.setLayout(null);
        framecontainer.add(bevelPanel1, BorderLayout.CENTER);
        bevelPanel1.add(cButtonPanel);
        // Transport buttons alternate with 3-pixel spacers, with a 9-pixel spacer before eject.
        cButtonPanel.setBounds(17, 89, 235, 27);
        cButtonPanel.add(prevButton, null);
        cButtonPanel.add(spacer1, null);
        cButtonPanel.add(playButton, null);
        cButtonPanel.add(spacer2, null);
        cButtonPanel.add(pauseButton, null);
        cButtonPanel.add(spacer3, null);
        cButtonPanel.add(stopButton, null);
        cButtonPanel.add(spacer4, null);
        cButtonPanel.add(nextButton, null);
        cButtonPanel.add(spacer5, null);
        cButtonPanel.add(ejectButton, null);
        bevelPanel1.add(shufflePanel);
        shufflePanel.setBounds(164, 89, 95, 23);
        shufflePanel.add(shuffleButton);
        shufflePanel.add(loopButton);
        bevelPanel1.add(eqPanel);
        eqPanel.setBounds(218, 56, 50, 16);

        eqPanel.add(eqButton);
        spacer9.setPreferredSize(new Dimension(2, 16));
        spacer9.setOpaque(false);
        spacer9.setBorder(null);
        eqPanel.add(spacer9);

        eqPanel.add(plsButton);

        aboutPanel.add(aboutButton);
        aboutButton.setOpaque(false);
        aboutButton.setBorderPainted(false);
        aboutButton.setMargin(zero_insets);
        aboutButton.setBorder(BorderFactory.createEmptyBorder());
        aboutButton.setContentAreaFilled(false);
        bevelPanel1.add(aboutPanel);
        aboutPanel.setBounds(242, 82, 29, 30);

        // Shared size for the mono and stereo indicators, which setStereoDisplay fills with 28×12
        // crops.
        Dimension stDim = new Dimension(27, 12);

        stereoButton.setPreferredSize(stDim);
        stereoButton.setFocusPainted(false);
        stereoButton.setBorderPainted(false);
        monoButton.setPreferredSize(stDim);
        monoButton.setFocusPainted(false);
        monoButton.setBorderPainted(false);

        stereoPanel.add(monoButton);
        stereoPanel.add(stereoButton);

        bevelPanel1.add(stereoPanel);
        stereoPanel.setBounds(213, 41, 59, 11);
        // kBps and kHz panels sit 45 pixels apart, each holding three 6×7 glyph cells.
        bevelPanel1.add(kBpsPanel);
        kBpsPanel.setBounds(109, 44, 24, 16);
        bevelPanel1.add(kHzPanel);
        kHzPanel.setBounds(154, 44, 24, 16);

        Dimension kBDim = new Dimension(6, 7);
        // Each cell is disabled so it shows the glyph set as its disabled icon; one loop builds
        // the kBps and kHz rows together because they share a look.
        for (int i = 0; i < 3; i++)
        {
            kBpsCharacters[i] = new JButton();
            kBpsCharacters[i].setOpaque(false);
            kBpsCharacters[i].setEnabled(false);
            kBpsCharacters[i].setBorderPainted(false);
            kBpsCharacters[i].setMargin(zero_insets);
            kBpsCharacters[i].setPreferredSize(kBDim);
            kBpsCharacters[i].setFocusPainted(false);
            kBpsPanel.add(kBpsCharacters[i]);

            kHzCharacters[i] = new JButton();
            kHzCharacters[i].setOpaque(false);
            kHzCharacters[i].setEnabled(false);
            kHzCharacters[i].setBorderPainted(false);
            kHzCharacters[i].setMargin(zero_insets);
            kHzCharacters[i].setPreferredSize(kBDim);
            kHzCharacters[i].setFocusPainted(false);
            kHzPanel.add(kHzCharacters[i]);
        }
        kHzCharacters[2].setVisible(false); // only two kHz digits are shown

        bevelPanel1.add(ppPanel);
        ppPanel.setBounds(23, 28, 19, 10);
        // The play/pause indicator and the activity mark are disabled buttons used only to show
        // images.
        playpauseButton.setOpaque(false);
        playpauseButton.setEnabled(false);
        playpauseButton.setBorderPainted(false);
        playpauseButton.setMargin(zero_insets);
        playpauseButton.setPreferredSize(new Dimension(7, 9));
        playpauseButton.setFocusPainted(false);

        activityButton.setOpaque(false);
        activityButton.setEnabled(false);
        activityButton.setBorderPainted(false);
        activityButton.setMargin(zero_insets);
        activityButton.setPreferredSize(new Dimension(5, 9));
        activityButton.setFocusPainted(false);
        ppPanel.add(activityButton);   // visible only while playing
        ppPanel.add(playpauseButton);

        bevelPanel1.add(lcdPanel);
        lcdPanel.setBounds(33, 26, 67, 15);
        // Five 9×13 cells match the 9×13 digit crops from loadDigitImages.
        for (int i = 0; i < lcdDigits.length; i++)
        {
            lcdDigits[i] = new JButton();
            lcdDigits[i].setOpaque(false);
            lcdDigits[i].setEnabled(false);
            lcdDigits[i].setBorderPainted(false);
            lcdDigits[i].setMargin(zero_insets);
            lcdDigits[i].setPreferredSize(new Dimension(9, 13));
            lcdDigits[i].setFocusPainted(false);
        }
        spacer7.setPreferredSize(new Dimension(0, 13));
        spacer7.setOpaque(false);
        spacer8.setPreferredSize(new Dimension(3, 13));
        spacer8.setOpaque(false);
        spacer8.setBorder(null);

        // Three minute digits, a 3-pixel spacer, then two second digits; displayTimeDigits fills
        // the cells by index, so this order must stay as it is.
        lcdPanel.add(lcdDigits[0]);
        lcdPanel.add(lcdDigits[1]);
        lcdPanel.add(lcdDigits[2]);
        lcdPanel.add(spacer8);
        lcdPanel.add(lcdDigits[3]);
        lcdPanel.add(lcdDigits[4]);

        // 26 visible cells of 6 pixels take 156 of the panel's 160 pixels.
        textPanel.setBounds(109, 27, 160, 12);
        // Each glyph is 5×6 in text.bmp and each cell is 6×7, which leaves a one-pixel gap between
        // characters.
        for (int i = 0; i < NUM_TEXT_IMAGES; i++)
        {
            textCharacters[i] = new JButton();
            textCharacters[i].setOpaque(false);
            textCharacters[i].setEnabled(false);
            textCharacters[i].setBorderPainted(false);
            textCharacters[i].setMargin(zero_insets);
            textCharacters[i].setPreferredSize(kBDim);
            textCharacters[i].setFocusPainted(false);
            textPanel.add(textCharacters[i]);
        }

        // The loop runs from 31 down to 26, hiding six cells and leaving cells 0 to 25 visible,
        // which matches NUM_TEXT_BUTTONS.
        for (int i = NUM_TEXT_IMAGES - 1; i > NUM_TEXT_IMAGES - 7; i--)
        {
            textCharacters[i].setVisible(false); // hide the characters beyond the visible text area
        }

        bevelPanel1.add(textPanel);
        bevelPanel1.add(posBarPanel);
        // The position bar is preferred at 249×12 inside a 247×10 panel, matching the 247×10
        // background crop from loadPositionBarImage.
        posBarPanel.setBounds(16, 72, 247, 10);
        positionBar.setPreferredSize(new Dimension(249, 12));
        positionBar.setUpperLimit(220);
        positionBar.setVisible(true);
        positionBar.setOpaque(false);
        posBarPanel.add(positionBar);
        bevelPanel1.add(volumePanel);
        volumePanel.setBounds(107, 57, 67, 13);
        volumeSlider.setPreferredSize(new Dimension(67, 13));
        volumeSlider.setToolTipText("Volume ");
        volumeSlider.setUpperLimit(55);
        volumeSlider.setVisible(true);
        volumeSlider.setOpaque(false);
        volumePanel.add(volumeSlider);
        bevelPanel1.add(balancePanel);
        balancePanel.setBounds(177, 57, 38, 13);
        balanceSlider.setPreferredSize(new Dimension(38, 13));
        balanceSlider.setToolTipText("Balance ");
        balanceSlider.setUpperLimit(24);
        balanceSlider.setVisible(true);
        balanceSlider.setOpaque(false);
        balancePanel.add(balanceSlider);

        Dimension wcDim = new Dimension(9, 9);
        // Minimize, minibar toggle and close, each 9×9, fill the 27×9 strip at the top right.
        winControlPlayerPanel.setBounds(245, 3, 27, 9);
        minimizePlayerButton.setPreferredSize(wcDim);
        minimizePlayerButton.setFocusPainted(false);
        minimizePlayerButton.setBorderPainted(false);
        minimizePlayerButton.setMargin(zero_insets);

        miniBarPlayerButton.setPreferredSize(wcDim);
        miniBarPlayerButton.setFocusPainted(false);
        miniBarPlayerButton.setMargin(zero_insets);
        miniBarPlayerButton.setBorderPainted(false);

        closePlayerButton.setPreferredSize(wcDim);
        closePlayerButton.setFocusPainted(false);
        closePlayerButton.setMargin(zero_insets);
        closePlayerButton.setBorderPainted(false);

        winControlPlayerPanel.add(minimizePlayerButton);
        winControlPlayerPanel.add(miniBarPlayerButton);
        winControlPlayerPanel.add(closePlayerButton);
        bevelPanel1.add(winControlPlayerPanel);

        // Mirrors the minibar listener: a double click toggles minibar mode and a press records
        // the drag origin.
        bevelPanel1.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent event)
            {
                if(event.getClickCount()==2)
                {
                    JahSing.thisEditor.miniBarMode= !(JahSing.thisEditor.miniBarMode);
                    setMiniBarState(JahSing.thisEditor.miniBarMode);
                }
            }

            public void mousePressed(MouseEvent e)
            {
                origin.x = e.getX();
                origin.y = e.getY();
            }

        });

        bevelPanel1.addMouseMotionListener(new MouseMotionAdapter()
        {
            public void mouseDragged(MouseEvent e)
            {
                // Moves thisFrame by the pointer's movement since the press, as in the minibar
                // drag handler.
                Point p = thisFrame.getLocation();
                thisFrame.setLocation(p.x + e.getX() - origin.x,
                        p.y + e.getY() - origin.y);

                // The stored position is read back from this frame's bounds after the move.
                Rectangle r = BitmapFrame.this.getBounds();
                JahSing.thisEditor.playerX = r.x;
                JahSing.thisEditor.playerY = r.y;
            }
        });
        // As in mbInit, the look-and-feel reset must come before the custom delegate pass, which
        // would otherwise be overwritten.
        SwingUtilities.updateComponentTreeUI(this);
        setComponentTreeUI(bevelPanel1, null);
    }

    public void setComponentTreeUI(Container co, ComponentUI ui)
    {
        // Walks the children of co only, not co itself; anything that is neither a JPanel nor a
        // JButton, such as the sliders, is skipped along with its children.
        Component[] ca = co.getComponents();
        for (int c = 0; c < ca.length; c++)
        {
            if (ca[c] instanceof JPanel || ca[c] instanceof JButton)
            {
                // A panel or button with children is handled depth first, so its children are
                // processed before it.
                if (((JComponent) ca[c]).getComponents().length > 0)
                {
                    setComponentTreeUI((JComponent) ca[c], ui);
                }
                // Every caller passes null, so panels are left with no UI delegate and Swing
                // paints no background for them, which lets the skin image show through.
                if (ca[c] instanceof JPanel)
                {
                    ((JPanel) ca[c]).setUI((PanelUI) ui);
                }
                else if (ca[c] instanceof JButton)
                {
                    ((JButton) ca[c]).setUI(new BasicButtonUI());
                    ((JButton) ca[c]).setFocusPainted(false);
                }
            }
        }
    }

    //Overridden so the minibar window is disposed too
    public void dispose()
    {
        super.dispose();
        miniBarFrame.dispose();
    }

    public void setBounds(Rectangle bounds)
    {
        // Keeps the minibar at the same top-left corner, so toggling modes does not make the
        // player jump.
        super.setBounds(bounds);
        miniBarFrame.setLocation(bounds.getLocation());
    }

    public void setWinampVisible(boolean vis)
    {
        // Hides only the background panel and its controls; the frame itself stays visible.
        if (bevelPanel1 != null)
        {
            bevelPanel1.setVisible(vis);
        }
    }

    public void setJahSingKeys()
    {
        // Each mnemonic fires its button on Alt plus the key. The minibar buttons get the same
        // keys and share the same listeners, so a key does the same thing in either window.
        prevButton.setMnemonic(KeyEvent.VK_LEFT);
        playButton.setMnemonic(KeyEvent.VK_ENTER);
        pauseButton.setMnemonic(KeyEvent.VK_SPACE);
        stopButton.setMnemonic(KeyEvent.VK_S);
        nextButton.setMnemonic(KeyEvent.VK_RIGHT);
        ejectButton.setMnemonic(KeyEvent.VK_O);

        mbPrevButton.setMnemonic(KeyEvent.VK_LEFT);
        mbPlayButton.setMnemonic(KeyEvent.VK_ENTER);
        mbPauseButton.setMnemonic(KeyEvent.VK_SPACE);
        mbStopButton.setMnemonic(KeyEvent.VK_S);
        mbnextButton.setMnemonic(KeyEvent.VK_RIGHT);
        mbEjectButton.setMnemonic(KeyEvent.VK_O);
    }

    public static boolean IsaZipFile(String filename)
    {
        // Delegates the archive check to JahSing.
        return JahSing.IsaZipFile(filename);
    }

    public void setWinAmpButtons(Image cButtonsImg)
    {

        // Crops six buttons from cbuttons.bmp: normal images from row y=0, pressed images from
        // y=cH. With 23-pixel steps the x offsets run 0, 23, 46, 69, 92, 115.
        int cX = 0;
        int cY = 0;
        int cW = 23;
        int cH = 18;
        JButton[] jb = new JButton[6];
        jb[0] = prevButton;
        jb[1] = playButton;
        jb[2] = pauseButton;
        jb[3] = stopButton;
        jb[4] = nextButton;
        jb[5] = ejectButton;
        for (int i = 0; i < 6; i++)
        {
            CropImageFilter selectedCIFilter =
                    new CropImageFilter(cX, cY, cW, cH);

            CropImageFilter pressedCIFilter =
                    new CropImageFilter(cX, cH, cW, cH);

            Image selImg = createImage(
                    new FilteredImageSource(
                            cButtonsImg.getSource(),
                            selectedCIFilter)
            );
            Image prsImg = createImage(
                    new FilteredImageSource(
                            cButtonsImg.getSource(),
                            pressedCIFilter)
            );

            jb[i].setBorderPainted(false);
            jb[i].setMargin(zero_insets);
            jb[i].setIcon(new ImageIcon(selImg));
            jb[i].setPressedIcon(new ImageIcon(prsImg));
            cX += cW;

            // After the fifth button both sizes shrink by 2, so eject is cropped at 21×16 from
            // x=115 and its pressed image from y=16.
            if (i == 4)
            { //perfect images correction
                cH -= 2;
                cW -= 2;
            }
        }
    }

    public void setShuffleControls(Image shuffleButtonsImg)
    {
        // Loop is cropped first at 28 pixels wide and shuffle next at x=28; shufrep.bmp stacks the
        // normal, pressed and selected states at y=0, 15 and 30.
        int cX = 0;
        int cY = 0;
        int cW = 28;
        int cH = 15;
        JToggleButton[] jb = new JToggleButton[2];
        jb[0] = loopButton;
        jb[1] = shuffleButton;

        for (int i = 0; i < 2; i++)
        {
            CropImageFilter selectdisabledCIFilter =
                    new CropImageFilter(cX, cY, cW, cH);
            CropImageFilter pressedCIFilter =
                    new CropImageFilter(cX, cH, cW, cH);
            CropImageFilter selectedCIFilter =
                    new CropImageFilter(cX, cH + cH, cW, cH);
            Image selImg = createImage(
                    new FilteredImageSource(
                            shuffleButtonsImg.getSource(),
                            selectedCIFilter)
            );
            Image prsImg = createImage(
                    new FilteredImageSource(
                            shuffleButtonsImg.getSource(),
                            pressedCIFilter)
            );
            Image disImg = createImage(
                    new FilteredImageSource(
                            shuffleButtonsImg.getSource(),
                            selectdisabledCIFilter)
            );

            jb[i].setBorderPainted(false);
            jb[i].setMargin(zero_insets);
            // The unselected image doubles as the disabled-selected icon, so a disabled button
            // does not show the selected state.
            jb[i].setIcon(new ImageIcon(disImg));
            jb[i].setSelectedIcon(new ImageIcon(selImg));
            jb[i].setPressedIcon(new ImageIcon(prsImg));
            jb[i].setDisabledSelectedIcon(new ImageIcon(disImg));
            cX += cW;
            // Only the second crop, shuffle, uses width 47; the loop image keeps width 28.
            if (i == 0)
                cW = 47; //perfect image correction
        }
    }


    public void setEQ_PLSControls(Image eqButtonsImg)
    {

        // Crops eq and playlist from the same shufrep.bmp, from y=61: eq at x=0 and playlist at
        // x=23. The pressed image is taken two widths plus one pixel to the right, at x=47 for eq
        // and x=70 for playlist, and the selected image from y=73.
        int cX = 0;
        int cY = 61;
        int cW = 23;
        int cH = 12;
        JToggleButton[] jb = new JToggleButton[2];
        jb[0] = eqButton;
        jb[1] = plsButton;

        for (int i = 0; i < 2; i++)
        {
            CropImageFilter selectdisabledCIFilter =
                    new CropImageFilter(cX, cY, cW, cH);
            CropImageFilter pressedCIFilter =
                    new CropImageFilter(cX + cW + cW + 1, cY, cW, cH);
            CropImageFilter selectedCIFilter =
                    new CropImageFilter(cX, cY + cH, cW, cH);
            Image selImg = createImage(
                    new FilteredImageSource(
                            eqButtonsImg.getSource(),
                            selectedCIFilter)
            );
            Image prsImg = createImage(
                    new FilteredImageSource(
                            eqButtonsImg.getSource(),
                            pressedCIFilter)
            );
            Image disImg = createImage(
                    new FilteredImageSource(
                            eqButtonsImg.getSource(),
                            selectdisabledCIFilter)
            );

            jb[i].setBorderPainted(false);
            jb[i].setMargin(zero_insets);
            jb[i].setIcon(new ImageIcon(disImg));
            jb[i].setSelectedIcon(new ImageIcon(selImg));
            jb[i].setPressedIcon(new ImageIcon(prsImg));

            cX += cW;
        }
    }

    public void setPlayListIndicator(boolean status)
    {
        plsButton.setSelected(status);
    }

    public void setStereoDisplay(Image stereoImg)
    {

        // Stereo is cropped from x=0 and mono from x=28, each 28×12. The y=0 strip becomes the
        // normal icon and the y=12 strip the disabled icon.
        int cX = 0;
        int cY = 0;
        int cW = 28;
        int cH = 12;
        JButton[] jb = new JButton[2];
        jb[0] = stereoButton;
        jb[1] = monoButton;

        for (int i = 0; i < 2; i++)
        {
            CropImageFilter selectdisabledCIFilter =
                    new CropImageFilter(cX, cY, cW, cH);

            CropImageFilter selectedCIFilter =
                    new CropImageFilter(cX, cY + cH, cW, cH);
            Image selImg = createImage(
                    new FilteredImageSource(
                            stereoImg.getSource(),
                            selectedCIFilter)
            );
            Image disImg = createImage(
                    new FilteredImageSource(
                            stereoImg.getSource(),
                            selectdisabledCIFilter)
            );
            jb[i].setBorderPainted(false);
            jb[i].setMargin(zero_insets);
            // Both indicators start disabled, so each shows its y=12 image until displayAudioMode
            // enables one of them.
            stereoButton.setEnabled(false);
            monoButton.setEnabled(false);
            jb[i].setIcon(new ImageIcon(disImg));
            jb[i].setDisabledSelectedIcon(new ImageIcon(disImg));
            jb[i].setDisabledIcon(new ImageIcon(selImg));
            cX += cW;
        }
    }


    public void displayAudioMode(int mode)
    {

        // Enabling a button switches it from its disabled icon to its normal y=0 crop; the other
        // button is disabled and loses its tooltip.
        if (mode == AUDIO_STEREO_MODE)
        { //stereo mode
            stereoButton.setEnabled(true);
            monoButton.setEnabled(false);
            stereoButton.setToolTipText("Stereo");
            monoButton.setToolTipText(null);

        }
        else if (mode == AUDIO_MONO_MODE)
        { //mono mode
            stereoButton.setEnabled(false);
            monoButton.setEnabled(true);
            monoButton.setToolTipText("Mono");
            stereoButton.setToolTipText(null);
        }
    }

    public void displayTimeDigits(String timeString)
    {
        // Expects mm:ss or mmm:ss. "12:34" becomes "01234" and "123:45" becomes "12345", five
        // digits that fill the three minute cells and two second cells in order.
        if (timeString.indexOf(':') == 2)
        {	// add leading zero for <1Hr
            timeString = "0" + timeString.charAt(0)
                    + timeString.charAt(1)
                    + timeString.charAt(3)
                    + timeString.charAt(4);
        }
        if (timeString.indexOf(':') == 3)
        {// three-digit minutes
            timeString = "" + timeString.charAt(0)
                    + timeString.charAt(1)
                    + timeString.charAt(2)
                    + timeString.charAt(4)
                    + timeString.charAt(5);
        }
        // The loop fills cells from the last character to the first, using the character's
        // position as the cell index.
        int NL = timeString.length();

        for (int i = NL - 1; i >= 0; i--)
        {
            // ':' is one past '9', so it gives 10 and is skipped without drawing.
            int num = timeString.charAt(i) - '0';
            if (num == 10) continue;
            ImageIcon aImgICon = new ImageIcon((digitImages[num]));
            lcdDigits[i].setDisabledIcon(aImgICon);
            lcdDigits[i].setIcon(aImgICon);
            // The minibar uses the small text glyphs rather than the digit bitmaps: digit d is
            // found at AmpDispChars index 32 + d.
            int mbpos = AmpDispChars.indexOf(num + "");
            ImageIcon mbDigitICon = new ImageIcon((textImages[mbpos]));
            mbLcdDigits[i].setDisabledIcon(mbDigitICon);
            mbLcdDigits[i].setIcon(mbDigitICon);
        }
    }

    public void displayKHz(String textString)
    {
        // Draws at most three characters into the kHz cells; only two of them are visible because
        // waInit hides the third.
        int num;
        int i;
        char cH;
        int NL = textString.length();
        if (!textImagesLoaded)
            return;
        // Stops at the shorter of three characters and the string length; for "44" only cells 0
        // and 1 change, and cell 2 keeps its old glyph.
        for (i = 0; (i < 3) && (i < NL); i++)
        {
            cH = textString.charAt(i);
            num = AmpDispChars.indexOf(cH);
            if (i>=0 && i<3)
            {
                ImageIcon aImgICon = new ImageIcon((textImages[num]));
                kHzCharacters[i].setDisabledIcon(aImgICon);
                kHzCharacters[i].setIcon(aImgICon);
            }
        }
    }


    public void clearCharacters(){
        // Removes only the normal icon of the 26 visible cells; the disabled icon, which disabled
        // cells display, is not touched here.
        for (int i = 0; i < NUM_TEXT_BUTTONS; i++)
        {  
          textCharacters[i].setIcon(null);
        }}

    public void clearKBps_KHz(){
        // indexOf(' ') finds the first space in AmpDispChars, index 30, and all six kBps and kHz
        // cells get that glyph.
        ImageIcon iIcon = new ImageIcon((textImages[AmpDispChars.indexOf(' ')]));
        for (int i = 0; i< 3; i++)
        {
            kHzCharacters[i].setDisabledIcon(iIcon);
            kHzCharacters[i].setIcon(iIcon);
            kBpsCharacters[i].setDisabledIcon(iIcon);
            kBpsCharacters[i].setIcon(iIcon);
        }


            }

    /**
     * Same as displayKHz but for the three kBps cells, all of which are visible; a shorter string
     * leaves the later cells unchanged.
     */
    public void displayKBps(String textString)
    {
        int num;
        int i;
        char cH;
        int NL = textString.length();
        if (!textImagesLoaded)
            return;
        for (i = 0; (i < 3) && (i < NL); i++)
        {
            cH = textString.charAt(i);
            num = AmpDispChars.indexOf(cH);
            if (i>=0 && i<3) {
                ImageIcon aImgICon = new ImageIcon((textImages[num]));
                kBpsCharacters[i].setDisabledIcon(aImgICon);
                kBpsCharacters[i].setIcon(aImgICon);
            }
        }
    }

    public boolean getLoopStatus()
    {
        return loopButton.isSelected();
    }

    public void setLoopStatus(boolean newbool)
    {
        loopButton.setSelected(newbool);
    }

    public boolean getShuffleStatus()
    {
        return shuffleButton.isSelected();
    }

    public void setShuffleStatus(boolean newbool)
    {
        shuffleButton.setSelected(newbool);
    }

    public void loadPlayPauseImages(Image playPauseImg)
    {
        // Cuts six 9×9 crops side by side from playpaus.bmp at x = 0, 9, 18, 27, 36, then a last
        // crop at x=45.
        int cX = 0;
        int cY = 0;
        int cW = 9;
        int cH = 9;
        for (int i = 0; i < 6; i++)
        {
            CropImageFilter ppCIFilter =
                    new CropImageFilter(cX, cY, cW, cH);

            ppImages[i] =
                    createImage(
                            new FilteredImageSource(
                                    playPauseImg.getSource(),
                                    ppCIFilter)
                    );
            cX += cW;
            if (i == 4) cW = 3; // the last image is only 3 pixels wide
        }
    }

    public void setControlWindowButtons()
    {
        // Uses the crops from loadControlWindowImages: 0 and 1 for minimize, 4 and 5 for the
        // minibar toggle, 2 and 3 for close.
        minimizePlayerButton.setIcon(new ImageIcon(ctrlWinImages[0]));
        minimizePlayerButton.setPressedIcon(new ImageIcon(ctrlWinImages[1]));
        minimizePlayerButton.setEnabled(true);
        minimizePlayerButton.setToolTipText("Minimize");

        miniBarPlayerButton.setIcon(new ImageIcon(ctrlWinImages[4]));
        miniBarPlayerButton.setPressedIcon(new ImageIcon(ctrlWinImages[5]));
        miniBarPlayerButton.setEnabled(true);
        miniBarPlayerButton.setToolTipText("Toggle Minibar Mode");

        closePlayerButton.setIcon(new ImageIcon(ctrlWinImages[2]));
        closePlayerButton.setPressedIcon(new ImageIcon(ctrlWinImages[3]));
        closePlayerButton.setEnabled(true);
        closePlayerButton.setToolTipText("Close");
    }

    //window controll come here...
    public void setMiniBarControlImages()
    {
        // The minibar background comes from loadMinibarImage, so that method must run before this
        // one.
        mbMainpanel.setBackGroundImage(miniBarImage);
        mbMinimizePlayerButton.setIcon(new ImageIcon(ctrlWinImages[0]));
        mbMinimizePlayerButton.setPressedIcon(new ImageIcon(ctrlWinImages[1]));
        mbMinimizePlayerButton.setEnabled(true);
        mbMinimizePlayerButton.setToolTipText("Minimize");

        mbMiniBarPlayerButton.setIcon(new ImageIcon(ctrlWinImages[4]));
        mbMiniBarPlayerButton.setPressedIcon(new ImageIcon(ctrlWinImages[5]));
        mbMiniBarPlayerButton.setEnabled(true);
        mbMiniBarPlayerButton.setToolTipText("Toggle Minibar Mode");

        mbClosePlayerButton.setIcon(new ImageIcon(ctrlWinImages[2]));
        mbClosePlayerButton.setPressedIcon(new ImageIcon(ctrlWinImages[3]));
        mbClosePlayerButton.setEnabled(true);
        mbClosePlayerButton.setToolTipText("Close");
    }

    /**
     * The same image is used as normal and pressed icon, so minibar buttons show no pressed
     * change.
     */
    public void setMiniButtonVisuals(JButton button, Image image, boolean enableState, String toolTipText)
    {
        button.setIcon(new ImageIcon(image));
        button.setPressedIcon(new ImageIcon(image));
        button.setEnabled(enableState);
        button.setToolTipText(toolTipText);
    }

    public void setMiniBarPlayerImages()
    {
        setMiniButtonVisuals(mbPrevButton, mbPlayerImages[0], true, "Previous");
        setMiniButtonVisuals(mbPlayButton, mbPlayerImages[1], true, "Play");
        setMiniButtonVisuals(mbPauseButton, mbPlayerImages[2], true, "Pause");
        setMiniButtonVisuals(mbStopButton,  mbPlayerImages[3], true, "Stop");
        setMiniButtonVisuals(mbnextButton,  mbPlayerImages[4], true, "Next");
        setMiniButtonVisuals(mbEjectButton, mbPlayerImages[5], true, "Open");
    }

    public void setMiniLCDDigits()
    {
        // Only opacity is set here; the digit glyphs arrive later through displayTimeDigits.
        for (int i = 0; i < mbLcdDigits.length; i++)
        {
            mbLcdDigits[i].setOpaque(false);
        }

    }

    public void setPlayPauseIndicator(int pIndicator)
    {
        // The activity mark is hidden first and shown again only for the play code.
        int i = 0;
        activityButton.setVisible(false);
        switch (pIndicator)
        {
            // A code that matches no case leaves i at 0, so the play image is shown without the
            // activity mark.
            case PINDICATOR_PLAY:
                i = 0;
                    activityButton.setVisible(true);
                break;
            case PINDICATOR_PAUSE:
                i = 1;
                break;
            case PINDICATOR_STOP:
                i = 2;
                break;
        }
        // Stored before the null check, so getPlayPauseIndicator reports the code even when no
        // images are loaded yet.
        P_INDICATOR = pIndicator;
        // Before loadPlayPauseImages has run the array holds nulls, and the method stops after
        // hiding the activity mark.
        if(ppImages[i]==null) return;
        ImageIcon aImgICon = new ImageIcon((ppImages[i]));
        playpauseButton.setDisabledIcon(aImgICon);
        playpauseButton.setIcon(aImgICon);

        // Image 4 is the activity mark, set again on every call.
        aImgICon = new ImageIcon((ppImages[4]));
        activityButton.setDisabledIcon(aImgICon);
        activityButton.setIcon(aImgICon);
    }

    public int getPlayPauseIndicator()
    {
        return P_INDICATOR;
    }

    public void startTitleControl()
    {
        // The current title is carried over so the new ControlledTextDisplay resumes it; the old
        // one is stopped first.
        String t = "";
        if(tdisplay!=null)
        {
            tdisplay.stop();
            t = tdisplay.getText();
        }
        tdisplay = null;
        tdisplay = new ControlledTextDisplay(this);
        tdisplay.setText(t);
        tdisplay.start();
    }

    public void stopTitleControl()
    {
        // Assumes startTitleControl has already created tdisplay.
        tdisplay.dostop();
    }

    public void displayMusicTitle(String title)
    {
        // Updates the window titles, the main tooltip and the running title display in one call.
        setTitle(title);
        bevelPanel1.setToolTipText(title);
        tdisplay.setText(title);
    }

    public void displayTextCharactersBounce(String textString)
    {
        // Runs the leftward pass, then the rightward pass, on the calling thread; with the sleeps
        // inside, a call blocks for dozens of SCROLL_DELAY_MILLI steps.
        if (textImagesLoaded)
        {
            displayTextCharactersScrollLeft(textString);
            displayTextCharactersScrollRight(textString);
        }
    }

    public void displayTextCharactersScrollRight(String textString)
    {
        // Works in three blocking phases, each step drawn then followed by a sleep. The second
        // phase moves the title right one cell per step, and the third pushes it out past the
        // right edge.
        int NL = textString.length();
        int i = NL;
        int j = NL;

        String tstr;

        if (!textImagesLoaded)
            return;
        textPanel.setToolTipText(textString);
        // Grows the title in from the left edge, its end first, one character per step.
        while (i >= 0)
        {
            // For "ABCD" this draws "", "D", "CD", "BCD", "ABCD" from cell 0; after the loop i is
            // -1.
            tstr = textString.substring(i, j);
            displayTextCharactersFrom(tstr, 0);
            i--;
            try
            {
                Thread.sleep(SCROLL_DELAY_MILLI);
            }
            catch (Exception ie)
            {
                System.err.println("Sleep error: " + ie);
            }
        }

        // Each step prefixes i+1 spaces, which erase the previous position. The bound compares i
        // with NUM_TEXT_BUTTONS - NL - i, so for a 4-character title i runs from -1 up to 11.
        for (; i <= NUM_TEXT_BUTTONS - NL - i; i++)
        {
            tstr = textString;
            for (j = 0; j <= i; j++)
            {
                tstr = ' ' + tstr;
            }
            displayTextCharactersFrom(tstr, i);
            try
            {
                Thread.sleep(SCROLL_DELAY_MILLI);
            }
            catch (Exception ie)
            {
                System.err.println("Sleep error: " + ie);
            }
        }

        // Draws a shorter prefix each step behind NL spaces. For "ABCD" the start cell goes 18,
        // 19, 20 and so on, so "ABCD" ends at cells 22 to 25, then "ABC" at 23 to 25, until
        // nothing is left.
        j = NL;
        i = 0;
        while (j >= 0)
        {
            tstr = textString.substring(i, j);
            for (int m = NL; m > i; m--)
            {
                tstr = ' ' + tstr;
            }
            displayTextCharactersFrom(tstr, NUM_TEXT_BUTTONS - NL - j);
            j--;
            try
            {
                Thread.sleep(SCROLL_DELAY_MILLI);
            } catch (Exception ie)
            {
                System.err.println("Sleep error: " + ie);
            }
        }
    }

    public void displayTextCharactersScrollLeft(String textString)
    {
        // Three blocking phases: the title slides in right-aligned, moves left one cell per step,
        // then drops its leading characters off the left edge.
        int i = 0;
        int j = 0;
        String tstr;
        int NL = textString.length();
        if (!textImagesLoaded)
            return;
        textPanel.setToolTipText(textString);
        // substring(0, j) for j below NL, so "ABCD" appears as "", "A", "AB", "ABC", each
        // right-aligned by displayTextCharactersRight.
        while (j < NL)
        {
            tstr = textString.substring(i, j);
            displayTextCharactersRight(tstr);
            j++;
            try
            {
                Thread.sleep(SCROLL_DELAY_MILLI);
            }
            catch (Exception ie)
            {
                System.err.println("Sleep error: " + ie);
            }
        }

        // Starts at cell NUM_TEXT_BUTTONS - NL (22 for "ABCD") and steps down to 1. The trailing
        // spaces clear the cells the title has just left.
        for (i = NUM_TEXT_BUTTONS - NL; i > 0; i--)
        {
            tstr = textString;

            for (j = 0; j < NUM_TEXT_BUTTONS - i; j++)
            {
                tstr += ' ';
            }
            displayTextCharactersFrom(tstr, i);
            try
            {
                Thread.sleep(SCROLL_DELAY_MILLI);
            }
            catch (Exception ie)
            {
                System.err.println("Sleep error: " + ie);
            }
        }

        // Each step drops one more leading character and adds i+1 trailing spaces from cell 0:
        // "ABCD ", "BCD  ", and so on, ending with five spaces that blank the area.
        i = 0;
        j = NL;
        while (i <= NL)
        {
            tstr = textString.substring(i, j);
            for (int m = 0; m <= i; m++)
            {
                tstr += ' ';
            }
            displayTextCharactersFrom(tstr, 0);
            i++;
            try
            {
                Thread.sleep(SCROLL_DELAY_MILLI);
            }
            catch (Exception ie)
            {
                System.err.println("Sleep error: " + ie);
            }
        }
    }

    public void displayTextCharactersCentered(String textString)
    {
        int st = 0;
        int len = textString.length();
        if (!textImagesLoaded)
            return;
        bevelPanel1.setToolTipText(textString);

        // Only text shorter than 26 characters is drawn; a 10-character title starts at (26 - 10)
        // / 2 = 8 and fills cells 8 to 17. Nothing is cleared first.
        if (len < NUM_TEXT_BUTTONS)
        {
            st = (NUM_TEXT_BUTTONS - len) / 2;
            displayTextCharactersFrom(textString, st);
        }
    }

    public void clearTextCharacter(int Xpos){
        if (!textImagesLoaded)
            return;
        // Xpos must be a valid cell index from 0 to 31, and only the normal icon is cleared.
        textCharacters[Xpos].setIcon(null);
    }

    public void displayTextCharactersFrom(String textString, int Xpos)
    {
        if (!textImagesLoaded)
            return;
        // Upper-casing first lets lower-case letters find the letter glyphs.
        textString = textString.toUpperCase();
        int num;
        int NL = textString.length();
        for (int i = 0; i < NL; i++)
        {
            char cH = textString.charAt(i);
            num = AmpDispChars.indexOf(cH);
            // A character not in AmpDispChars gets glyph 31, the second space in the table.
            if (num < 0)
                num = 31;
            // A '.' (index 42) is drawn with glyph 43, the next entry.
            if (num == 42)
                num++;
            ImageIcon aImgICon = new ImageIcon((textImages[num]));
            // Characters falling left of cell 0 or right of cell 25 are skipped, which lets the
            // scroll effects draw partly off screen.
            if (i + Xpos >= 0 && i + Xpos < NUM_TEXT_BUTTONS)
            {
                textCharacters[i + Xpos].setDisabledIcon(aImgICon);
                textCharacters[i + Xpos].setIcon(aImgICon);
            }
        }
    }

    /**
     * Draws from cell 0, cut to NUM_TEXT_BUTTONS characters. Characters missing from AmpDispChars
     * use cell 31, as in displayTextCharactersFrom.
     */
    public void displayTextCharactersLeft(String textString)
    {
        if (!textImagesLoaded)
            return;
        bevelPanel1.setToolTipText(textString);
        textString = textString.toUpperCase();

        // After the cut NL is at most 26, so the index check below always passes.
        if (textString.length() >= NUM_TEXT_BUTTONS)
        {
            textString = textString.substring(0, NUM_TEXT_BUTTONS);
        }

        int num;
        char cH;
        int NL = textString.length();
        for (int i = 0; i < NL; i++)
        {
            cH = textString.charAt(i);
            num = AmpDispChars.indexOf(cH);
            if (num < 0)
                num = 31;

            if (i >= 0 && i < NUM_TEXT_IMAGES)
            {
                ImageIcon aImgICon = new ImageIcon((textImages[num]));
                textCharacters[i].setDisabledIcon(aImgICon);
                textCharacters[i].setIcon(aImgICon);
            }
        }
    }

    /**
     * Right-aligns: character i goes to cell NUM_TEXT_BUTTONS - length + i, so "ABCD" fills cells
     * 22 to 25. In longer text the leading characters fall off the left edge. Characters missing
     * from AmpDispChars use cell 31, as in displayTextCharactersFrom.
     */
    public void displayTextCharactersRight(String textString)
    {
        if (!textImagesLoaded)
            return;
        bevelPanel1.setToolTipText(textString);
        textString = textString.toUpperCase();

        int num;
        char cH;
        int NL = textString.length();
        for (int i = 0; i < NL; i++)
        {
            cH = textString.charAt(i);
            num = AmpDispChars.indexOf(cH);
            if (num < 0)
                num = 31;

            ImageIcon aImgICon = new ImageIcon((textImages[num]));
            if (NUM_TEXT_BUTTONS - NL + i >= 0 && NUM_TEXT_BUTTONS - NL + i < NUM_TEXT_IMAGES)
            {
                textCharacters[NUM_TEXT_BUTTONS - NL + i].setDisabledIcon(aImgICon);
                textCharacters[NUM_TEXT_BUTTONS - NL + i].setIcon(aImgICon);
            }
        }
    }

    public void loadMiniBarPlayerImages(Image mbWinImage)
    {
        // Six 10×9 crops from titlebar.bmp side by side, starting at (188,32); their order matches
        // prev, play, pause, stop, next and eject in setMiniBarPlayerImages.
        int cX = 188;
        int cY = 32;
        int cW = 10;
        int cH = 9;

        for (int i = 0; i < 6; i++)
        {
            CropImageFilter mbPlayerCIFilter =
                    new CropImageFilter(cX, cY, cW, cH);
            mbPlayerImages[i] =
                    createImage(
                            new FilteredImageSource(
                                    mbWinImage.getSource(),
                                    mbPlayerCIFilter)
                    );

            cX += cW;
        }
    }

    public void loadControlWindowImages(Image controlWinImage)
    {
        // The first four crops run down two columns: (9,0), (9,9), then (18,0), (18,9).
        int cX = 9;
        int cY = 0;
        int cW = 9;
        int cH = 9;

        for (int i = 0; i < 4; i++)
        {

            CropImageFilter ctrlWinCIFilter =
                    new CropImageFilter(cX, cY, cW, cH);
            ctrlWinImages[i] =
                    createImage(
                            new FilteredImageSource(
                                    controlWinImage.getSource(),
                                    ctrlWinCIFilter)
                    );

            // After the second crop y resets to 0 and x moves one column right; otherwise y moves
            // down one row.
            if(i == 1)
            {
                cY = 0;
                cX += cW;
            }
            else
            {
                cY += cH;
            }
        }

        // The minibar toggle images come from a separate row at y=27, at x = 0 and 9.
        cX = 0;
        cY = 27;
        for(int i=4; i<6; i++)
        {
            CropImageFilter ctrlWinCIFilter =
                    new CropImageFilter(cX, cY, cW, cH);
            ctrlWinImages[i] =
                    createImage(
                            new FilteredImageSource(
                                    controlWinImage.getSource(),
                                    ctrlWinCIFilter)
                    );
            cX += cW;
        }
    }

    public void loadMinibarImage(Image titlebarImg)
    {
        // Crops a 301×14 strip from titlebar.bmp at (27,29) as the minibar background.
        int cX = 27;
        int cY = 29;
        int cW = 301;
        int cH = 14;

        CropImageFilter mbCIFilter = new CropImageFilter(cX, cY, cW, cH);
        miniBarImage =
                createImage(
                        new FilteredImageSource(
                                titlebarImg.getSource(),
                                mbCIFilter)
                );
    }

    public void loadDigitImages(Image digitImg)
    {
        // Ten 9×13 digits side by side from x=0, so digit d starts at x = 9d.
        int cX = 0;
        int cY = 0;
        int cW = 9;
        int cH = 13;
        for (int i = 0; i < 10; i++)
        {
            CropImageFilter digitCIFilter =
                    new CropImageFilter(cX, cY, cW, cH);
            digitImages[i] = createImage
                    (new FilteredImageSource(digitImg.getSource(), digitCIFilter));
            cX += cW;
        }
    }


    public void loadTextImages(Image textImg)
    {
        // text.bmp is read as two rows of 32 glyphs, 5×6 each; glyph j*32 + i starts at x = 5i, y
        // = 6j.
        int cX = 0;
        int cY = 0;
        int cW = 5;
        int cH = 6;
        for (int j = 0; j < 2; j++)
        {
            for (int i = 0; i < NUM_TEXT_IMAGES; i++)
            {
                CropImageFilter textCIFilter =
                        new CropImageFilter(cX, cY, cW, cH);
                textImages[j * NUM_TEXT_IMAGES + i] =
                        createImage(
                                new FilteredImageSource(
                                        textImg.getSource(),
                                        textCIFilter)
                        );
                cX += cW;
            }
            cY += cH;
            cX = 0;
        }
        // Set last, so the display methods stay disabled until all 64 crops exist; the flag is
        // static and never cleared.
        textImagesLoaded = true;
    }


    public void loadPositionBarImage(Image positionBarImg)
    {
        // The background is the first 247×10 of posbar.bmp; the knob is the 29×10 crop starting
        // one pixel past it, at x=248.
        int cX = 0;
        int cY = 0;
        int cW = 247;
        int cH = 10;
        CropImageFilter pbCIFilter =
                new CropImageFilter(cX, cY, cW, cH);
        Image bkgImage = createImage(
                new FilteredImageSource(positionBarImg.getSource(), pbCIFilter)
        );
        positionBar.setBackGroundImage(bkgImage);
        cX = 248;
        cW = 29;
        pbCIFilter = new CropImageFilter(cX, cY, cW, cH);
        Image knbImage = createImage(
                new FilteredImageSource(positionBarImg.getSource(), pbCIFilter)
        );
        positionBar.setKnobImage(knbImage);
    }

    public void loadVolumeImages(Image volumeImg)
    {

        // Cuts 28 backgrounds of 67×15 stacked downward, at y = 0, 15 and so on up to 405; the
        // knob is a 14×13 crop at (0,422).
        int cX = 0;
        int cY = 0;
        int cW = 67;
        int cH = 15;
        int i = 0;
        Image[] bkgImage = new Image[28];
        for (i = 0; i < 28; i++)
        {
            CropImageFilter volCIFilter =
                    new CropImageFilter(cX, cY, cW, cH);
            bkgImage[i] = createImage(
                    new FilteredImageSource(volumeImg.getSource(), volCIFilter)
                    );
            cY += cH;
        }
        // The knob crop starts at x = 0 because cX never moved inside the loop.
        cY = 422;
        cH = 13;
        cW = 14;
        CropImageFilter volCIFilter =
                new CropImageFilter(cX, cY, cW, cH);
        Image knbImage = createImage(
                new FilteredImageSource(volumeImg.getSource(), volCIFilter)
                );
        volumeSlider.setBackGroundImages(bkgImage);
        volumeSlider.setKnobImage(knbImage);
    }

    public void loadBalanceImages(Image balanceImg)
    {

        // Like the volume images but 38 pixels wide, taken from x=9; initWinampLook may pass
        // volume.bmp here when balance.bmp is absent.
        int cX = 9;
        int cY = 0;
        int cW = 38;
        int cH = 15;
        int i = 0;
        Image[] bkgImage = new Image[28];
        for (i = 0; i < 28; i++)
        {
            CropImageFilter balCIFilter =
                    new CropImageFilter(cX, cY, cW, cH);
            bkgImage[i] = createImage(
                    new FilteredImageSource(balanceImg.getSource(), balCIFilter)
                    );
            cY += cH;
        }
        // x is reset to 0 for the knob, so balance and volume knobs come from the same spot.
        cX = 0;
        cY = 422;
        cH = 13;
        cW = 14;
        CropImageFilter balCIFilter =
                new CropImageFilter(cX, cY, cW, cH);
        Image knbImage = createImage(
                new FilteredImageSource(balanceImg.getSource(), balCIFilter)
                );
        balanceSlider.setBackGroundImages(bkgImage);
        balanceSlider.setKnobImage(knbImage);
    }

    public int getPositionValue()
    {
        return positionBar.getValue();
    }

    public void setPositionValue(int n)
    {
        positionBar.setValue(n);
    }

    public void setPositionMaxValue(int n)
    {
        positionBar.setMaximum(n);
    }

    public int getPositionMaxValue()
    {
        return positionBar.getMaximum();
    }

    public void setPositionMinValue(int n)
    {
        positionBar.setMinimum(n);
    }

    public int getPositionMinValue()
    {
        return positionBar.getMinimum();
    }

    public void assignDefaultButtonActions()
    {
        // Wires the default handlers; the play, pause, prev, next, stop and eject adapters also
        // reach the minibar buttons through the add_ methods.
        add_playActionListener(new playButton_ActionAdapter());
        add_pauseActionListener(new pauseButton_ActionAdapter());
        add_prevActionListener(new prevButton_ActionAdapter());
        add_nextActionListener(new nextButton_ActionAdapter());
        add_stopActionListener(new stopButton_ActionAdapter());
        add_ejectActionListener(new ejectButton_ActionAdapter());
        add_shuffleActionListener(new shuffleButton_ActionAdapter());
        add_loopActionListener(new loopButton_ActionAdapter());
        add_eqActionListener(new eqButton_ActionAdapter());
        add_plsActionListener(new plsButton_ActionAdapter());
    }

    public void add_playActionListener(ActionListener l)
    {
        playButton.addActionListener(l);
        mbPlayButton.addActionListener(l);
    }

    public void add_pauseActionListener(ActionListener l)
    {
        pauseButton.addActionListener(l);
        mbPauseButton.addActionListener(l);
    }

    public void add_prevActionListener(ActionListener l)
    {
        prevButton.addActionListener(l);
        mbPrevButton.addActionListener(l);
    }

    public void add_nextActionListener(ActionListener l)
    {
        nextButton.addActionListener(l);
        mbnextButton.addActionListener(l);
    }

    public void add_stopActionListener(ActionListener l)
    {
        stopButton.addActionListener(l);
        mbStopButton.addActionListener(l);
    }

    public void add_ejectActionListener(ActionListener l)
    {
        ejectButton.addActionListener(l);
        mbEjectButton.addActionListener(l);
    }

    public void openEjectButtonMedia()
    {
        if(isVisible()) {
           ejectButton.doClick();
        }
        else {
          mbEjectButton.doClick();
        }
    }

    public void add_closeButtonActionListener(ActionListener l)
    {
        closePlayerButton.addActionListener(l);
        mbClosePlayerButton.addActionListener(l);

    }

    public void add_minimizeButtonActionListener(ActionListener l)
    {
        minimizePlayerButton.addActionListener(l);
        mbMinimizePlayerButton.addActionListener(l);
    }


    public void add_minibarButtonActionListener(ActionListener l)
    {
        miniBarPlayerButton.addActionListener(l);
        mbMiniBarPlayerButton.addActionListener(l);
    }

    public void add_shuffleActionListener(ActionListener l)
    {
        shuffleButton.addActionListener(l);
    }

    public void add_loopActionListener(ActionListener l)
    {
        loopButton.addActionListener(l);
    }

    public void add_eqActionListener(ActionListener l)
    {
        eqButton.addActionListener(l);
    }

    public void add_aboutActionListener(ActionListener l)
    {
        aboutButton.addActionListener(l);
    }

    public void add_plsActionListener(ActionListener l)
    {
        plsButton.addActionListener(l);
    }

    public void add_LCDListener(MouseListener l)
    {
        lcdPanel.addMouseListener(l);
        mbLCDPanel.addMouseListener(l);   // minibar LCD too
        for (int i = 0; i < lcdDigits.length; i++)
        {
            lcdDigits[i].addMouseListener(l);
            mbLcdDigits[i].addMouseListener(l); // minibar LCD too
        }
    }

    public void add_TitleListener(MouseListener l)
    {
        textPanel.addMouseListener(l);
        for (int i = 0; i < NUM_TEXT_IMAGES; i++)
        {
            textCharacters[i].addMouseListener(l);
        }
    }

    public void add_PositionListener(ChangeListener l)
    {

        positionBar.addChangeListener(l);
    }

    public void add_PlayerWindowListener(WindowListener wl)
    {
        addWindowListener(wl);
        miniBarFrame.addWindowListener(wl);
    }

    public void removeAll_ActionListeners(AbstractButton b)
    {
        // getActionListeners returns an array, so removing entries inside the loop does not
        // disturb the iteration.
        ActionListener[] l = b.getActionListeners();
        for (int i = 0; i < l.length; i++)
        {
            b.removeActionListener(l[i]);
        }
    }

    /**
     * Covers the main-window buttons, the minibar buttons that share their listeners, and the
     * mouse listeners on lcdPanel.
     */
    public void remove_AllListeners()
    {
        removeAll_ActionListeners(playButton);
        removeAll_ActionListeners(pauseButton);
        removeAll_ActionListeners(prevButton);
        removeAll_ActionListeners(nextButton);
        removeAll_ActionListeners(stopButton);
        removeAll_ActionListeners(shuffleButton);
        removeAll_ActionListeners(loopButton);
        removeAll_ActionListeners(eqButton);
        removeAll_ActionListeners(aboutButton);
        removeAll_ActionListeners(plsButton);
        removeAll_ActionListeners(ejectButton);
        removeAll_ActionListeners(mbPlayButton);
        removeAll_ActionListeners(mbPauseButton);
        removeAll_ActionListeners(mbPrevButton);
        removeAll_ActionListeners(mbnextButton);
        removeAll_ActionListeners(mbStopButton);
        removeAll_ActionListeners(mbEjectButton);
        // Only the main LCD panel is cleared here; the digit cells and the minibar LCD keep what
        // add_LCDListener gave them.
        MouseListener[] ml = lcdPanel.getMouseListeners();
        for (int i = 0; i < ml.length; i++)
        {
            lcdPanel.removeMouseListener(ml[i]);
        }
    }

    public void assignMainImage(Image mainImage)
    {
        // Repaints after the swap so the new skin shows right away.
        bevelPanel1.setBackGroundImage(mainImage);
        repaint();
    }

    public boolean isPlayerOnScreen()
    {
        // True if either the main window or the minibar is showing.
        return isVisible() || miniBarFrame.isVisible();
    }

    public void initWinampLook(String sdir, String sfile)
    {
        // Only a zip archive is loaded; otherwise nothing changes except the repaints at the end.
        if (IsaZipFile(sdir + sfile))
        {
            // jr must be set before any retrieveImage call, which reads from this archive.
            jr = new JarResources(sdir + sfile);
            try
            {
                // Delegates are reset before new icons are applied, so each skin starts from the
                // same button look.
                setComponentTreeUI(bevelPanel1, null);
                // Each bitmap is optional: a missing one is skipped or reported and the old images
                // for that part stay in place.
                Image mainImg = retrieveImage(sdir, sfile, "main.bmp");
                assignMainImage(mainImg);

                Image cButtonsImg =
                        retrieveImage(sdir, sfile, "cbuttons.bmp");
                if (cButtonsImg != null)
                {
                    setWinAmpButtons(cButtonsImg);
                }
                Image shuffImg =
                        retrieveImage(sdir, sfile,
                        "shufrep.bmp");
                if (shuffImg != null)
                {
                    setShuffleControls(shuffImg);
                    // One shufrep.bmp supplies both the shuffle/loop and the eq/playlist toggles.
                    setEQ_PLSControls(shuffImg);
                }
                Image monoStereoImg =
                        retrieveImage(sdir, sfile, "monoster.bmp");
                if (monoStereoImg != null)
                {
                    setStereoDisplay(monoStereoImg);
                }
                Image digitImg =
                        retrieveImage(sdir, sfile, "numbers.bmp");
                // numbers.bmp is tried first, then nums_ex.bmp.
                if (digitImg == null)
                {
                    digitImg = retrieveImage(sdir, sfile, "nums_ex.bmp");
                }
                if (digitImg != null)
                {
                    loadDigitImages(digitImg);
                } else
                {
                    System.err.println("loadDigitImages failed...");
                }
                Image textImg =
                        retrieveImage(sdir, sfile, "text.bmp");
                if (textImg != null)
                {
                    loadTextImages(textImg);
                } else
                {
                    System.err.println("loadtextImages failed...");
                }
                Image ctrlWinImg =
                        retrieveImage(sdir, sfile,
                        "titlebar.bmp");
                // The load calls must come before their set calls, since each set method reads the
                // arrays or image the load fills.
                if (ctrlWinImg != null)
                {
                    loadControlWindowImages(ctrlWinImg);
                    setControlWindowButtons();
                    loadMinibarImage(ctrlWinImg);
                    setMiniBarControlImages();
                    loadMiniBarPlayerImages(ctrlWinImg);
                    setMiniBarPlayerImages();
                    setMiniLCDDigits();
                } else
                {
                    System.err.println("loadControlWindowImages failed...");
                }

                Image playpauseImg =
                        retrieveImage(sdir, sfile, "playpaus.bmp");
                if (playpauseImg != null)
                {
                    loadPlayPauseImages(playpauseImg);
                } else
                {
                    System.err.println("loadPlayPauseImages failed...");
                }

                Image positionBarImg =
                        retrieveImage(sdir, sfile, "posbar.bmp");
                if (positionBarImg != null)
                {
                    loadPositionBarImage(positionBarImg);
                } else
                {
                    System.err.println("loadPositionBarImage failed...");
                }
                Image volImg =
                        retrieveImage(sdir, sfile, "volume.bmp");

                if (volImg != null)
                {
                    loadVolumeImages(volImg);
                } else
                {
                    System.err.println("loadVolumeImages failed...");
                }

                Image balImg;

                balImg = retrieveImage(sdir, sfile, "balance.bmp");
                // Falls back to volume.bmp, since loadBalanceImages crops the same layout at x=9.
                if (balImg != null) loadBalanceImages(balImg);
                else if (volImg != null) loadBalanceImages(volImg);
                else System.err.println("loadBalanceImages failed...");

                // Only reached when no exception occurred, so a failed load leaves tdisplay as it
                // was.
                startTitleControl();
            } catch (Exception ie)
            {
                System.err.println("Couldn't load image: " + ie);
            }
        }
        // Both windows are repainted even when nothing was loaded.
        repaint();
        miniBarFrame.repaint();
    }

    public void setMiniBarState(boolean barStatus)
    {
        // Each window takes the other's location before the swap, so the player stays in place on
        // screen.
        if (barStatus)
        {
            miniBarFrame.setLocation(getLocation());
            miniBarFrame.setVisible(true);
            setVisible(false);
        } else
        {
            setLocation(miniBarFrame.getLocation());
            setVisible(true);
            miniBarFrame.setVisible(false);
        }
    }

    /**
     * Sets title for window and minibar, and uses it as the minibar tooltip.
     *
     * @param title text to set
     */
    public void setTitle(String title)
    {
        super.setTitle(title);
        miniBarFrame.setTitle(title);
        mbMainpanel.setToolTipText(title);
    }
}
