/*
 * Builds the editor's icon toolbar. loadAppImages creates each button as a shared static field,
 * with a grey idle icon and a coloured rollover/pressed icon. The constructor then lays the
 * buttons out left to right, colours the bar from the editor's settings and wires each button to
 * its listener. Because the buttons are static, building a second panel replaces the buttons that
 * every other class reaches through these fields. The ShoutCast button works as a start/stop
 * toggle driven by the shared JahSing.loadingShoutcastSites flag.
 */
package otac.arawak.jahsing2;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

/**
 control Panel
 **/
/*****************************************************************************************/
class EditorControlPanel extends JahSingToolBar {
    /**
     * Static, so other classes can reach the buttons without a panel reference. Each is null until
     * loadAppImages runs, and each is replaced every time a panel is constructed.
     */
    public static JahSingButton quitButton;
    public static JahSingButton openButton;
    public static JahSingButton saveButton;
    public static JahSingButton addButton;
    public static JahSingButton removeButton;
    public static JahSingButton id3Button;
    public static JahSingButton sortButton;
    public static JahSingButton playButton;
    public static JahSingButton moveUpButton;
    public static JahSingButton moveDownButton;
    public static JahSingButton shoutCastButton;

    /**
     * One Insets instance with no space on any side. It is passed to every button's setMargin so
     * the icon fills the button.
     */
    static Insets zero_insets = new Insets(0, 0, 0, 0);

    /**
     * The rectangle gives the toolbar's position and size in its parent. JahSing.thisEditor must
     * already exist, because its colours are read here and the ShoutCast listener calls it.
     */
    public EditorControlPanel(Rectangle rect) {
        setBounds(rect);

        // This must come first. Every static button is null until this call creates it, so the
        // setName, add and addActionListener calls below would fail without it.
        this.loadAppImages();

        // Both move buttons share one moveActionListener instance, so these names are the only
        // thing that differs between the two sources of its events.
        EditorControlPanel.moveUpButton.setName("UP");
        EditorControlPanel.moveDownButton.setName("DOWN");
        // FlowLayout.LEFT packs the buttons from the left edge in the order they are added, and
        // wraps to a new row if the bounds are too narrow to hold them all.
        setLayout(new FlowLayout(FlowLayout.LEFT));
        add(EditorControlPanel.quitButton);
        add(EditorControlPanel.saveButton);
        add(EditorControlPanel.addButton);
        add(EditorControlPanel.removeButton);
        add(EditorControlPanel.id3Button);
        add(EditorControlPanel.playButton);
        add(EditorControlPanel.moveUpButton);
        add(EditorControlPanel.moveDownButton);
        add(EditorControlPanel.shoutCastButton);

        // The editor's colour settings are packed RGB ints. new Color(int) reads red, green and
        // blue from the low 24 bits, so 0xFF0000 gives red.
        setForeground(new Color(JahSing.thisEditor.foreGroundColor));
        setBackground(new Color(JahSing.thisEditor.backGroundColor));

        // One listener object per action. The move listener is the only one attached to two
        // buttons.
        QuitActionListener quitListener = new QuitActionListener();
        OpenActionListener openListener = new OpenActionListener();
        SaveActionListener saveListener = new SaveActionListener();
        MP3AddActionListener addListener = new MP3AddActionListener();
        RemoveActionListener removeListener = new RemoveActionListener();
        ID3ActionListener ID3Listener = new ID3ActionListener();
        sortActionListener sortListener = new sortActionListener();
        playActionListener playListener = new playActionListener();
        moveActionListener movelistener = new moveActionListener();

        EditorControlPanel.quitButton.addActionListener(quitListener);
        EditorControlPanel.openButton.addActionListener(openListener);
        EditorControlPanel.saveButton.addActionListener(saveListener);
        EditorControlPanel.addButton.addActionListener(addListener);
        EditorControlPanel.removeButton.addActionListener(removeListener);
        EditorControlPanel.id3Button.addActionListener(ID3Listener);
        EditorControlPanel.playButton.addActionListener(playListener);
        EditorControlPanel.moveUpButton.addActionListener(movelistener);
        EditorControlPanel.moveDownButton.addActionListener(movelistener);
        // Toggle handler: a click while a ShoutCast search is running stops it, and any other
        // click starts one.
        EditorControlPanel.shoutCastButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                // When the flag is true a search is in progress. This branch only clears the flag
                // and hides the activity indicator; it makes no call back into the editor's
                // loader.
                if (JahSing.loadingShoutcastSites) {
                    JahSing.loadingShoutcastSites = false;
                    EditorControlPanel.shoutCastButton.setToolTipText("Find ShoutCast Servers...");
                    JahSing.thisEditor.showActiveIndicator(false);
                } else {
                    // Both branches reset the tooltip to the same text, so the tooltip does not
                    // show whether a search is running.
                    EditorControlPanel.shoutCastButton.setToolTipText("Find ShoutCast Servers...");
                    JahSing.thisEditor.showActiveIndicator(true);
                    // The flag is set before shoutcastLoad is called, so it already reads true
                    // during that call, and the next click takes the stop branch.
                    JahSing.loadingShoutcastSites = true;
                    JahSing.thisEditor.shoutcastLoad();
                }


            }
        });

    }

    /**
     * Creates and styles all eleven static buttons. It reads no panel state, which is why the
     * constructor can call it before touching any button.
     */
    void loadAppImages() {
        // Coloured icons, shown on rollover and while a button is pressed. Each one is fetched by
        // file name through JahSing.getJarImage.
        ImageIcon quitIcon = JahSing.getJarImage("quit.gif");
        ImageIcon openIcon = JahSing.getJarImage("open.gif");
        ImageIcon saveIcon = JahSing.getJarImage("save.gif");
        ImageIcon addIcon = JahSing.getJarImage("add.gif");
        ImageIcon removeIcon = JahSing.getJarImage("remove.gif");
        ImageIcon id3Icon = JahSing.getJarImage("id3.gif");
        ImageIcon playIcon = JahSing.getJarImage("play.gif");
        ImageIcon buttonUpIcon = JahSing.getJarImage("upbut.gif");
        ImageIcon buttonDownIcon = JahSing.getJarImage("downbut.gif");
        ImageIcon shoutCastIcon = JahSing.getJarImage("shoutcast.gif");

        // Grey "_gr" variants, used as each button's normal idle icon.
        ImageIcon quitIcon_unsel = JahSing.getJarImage("quit_gr.gif");
        ImageIcon openIcon_unsel = JahSing.getJarImage("open_gr.gif");
        ImageIcon saveIcon_unsel = JahSing.getJarImage("save_gr.gif");
        ImageIcon addIcon_unsel = JahSing.getJarImage("add_gr.gif");
        ImageIcon removeIcon_unsel = JahSing.getJarImage("remove_gr.gif");
        ImageIcon id3Icon_unsel = JahSing.getJarImage("id3_gr.gif");
        ImageIcon playIcon_unsel = JahSing.getJarImage("play_gr.gif");
        ImageIcon buttonUpIcon_unsel = JahSing.getJarImage("upbut_gr.gif");
        ImageIcon buttonDownIcon_unsel = JahSing.getJarImage("downbut_gr.gif");
        ImageIcon shoutCastIcon_unsel = JahSing.getJarImage("shoutcast_gr.gif");

        // The same pattern is repeated for each button. It sets the grey icon at rest, the
        // coloured icon on hover and press, turns rollover on so the hover icon is used, and sets
        // the tooltip. It then removes the margin, background fill and border so only the icon is
        // drawn.
        EditorControlPanel.quitButton = new JahSingButton(quitIcon_unsel);
        EditorControlPanel.quitButton.setRolloverIcon(quitIcon);
        EditorControlPanel.quitButton.setPressedIcon(quitIcon);
        EditorControlPanel.quitButton.setRolloverEnabled(true);
        EditorControlPanel.quitButton.setToolTipText("Quit ");
        EditorControlPanel.quitButton.setMargin(zero_insets);
        EditorControlPanel.quitButton.setOpaque(false);
        EditorControlPanel.quitButton.setBorderPainted(false);

        EditorControlPanel.shoutCastButton = new JahSingButton(shoutCastIcon_unsel);
        EditorControlPanel.shoutCastButton.setRolloverIcon(shoutCastIcon);
        EditorControlPanel.shoutCastButton.setPressedIcon(shoutCastIcon);
        EditorControlPanel.shoutCastButton.setRolloverEnabled(true);
        // The first click overwrites this tooltip with "Find ShoutCast Servers...", whichever
        // branch runs.
        EditorControlPanel.shoutCastButton.setToolTipText("Stop/Start finding ShoutCast Servers...");
        EditorControlPanel.shoutCastButton.setMargin(zero_insets);
        EditorControlPanel.shoutCastButton.setOpaque(false);
        EditorControlPanel.shoutCastButton.setBorderPainted(false);


        EditorControlPanel.openButton = new JahSingButton(openIcon_unsel);
        EditorControlPanel.openButton.setRolloverIcon(openIcon);
        EditorControlPanel.openButton.setPressedIcon(openIcon);
        EditorControlPanel.openButton.setRolloverEnabled(true);
        EditorControlPanel.openButton.setToolTipText("Open ");
        EditorControlPanel.openButton.setMargin(zero_insets);
        EditorControlPanel.openButton.setOpaque(false);
        EditorControlPanel.openButton.setBorderPainted(false);

        EditorControlPanel.saveButton = new JahSingButton(saveIcon_unsel);
        EditorControlPanel.saveButton.setRolloverIcon(saveIcon);
        EditorControlPanel.saveButton.setPressedIcon(saveIcon);
        EditorControlPanel.saveButton.setRolloverEnabled(true);
        EditorControlPanel.saveButton.setToolTipText("Save ");
        EditorControlPanel.saveButton.setMargin(zero_insets);
        EditorControlPanel.saveButton.setOpaque(false);
        EditorControlPanel.saveButton.setBorderPainted(false);

        EditorControlPanel.addButton = new JahSingButton(addIcon_unsel);
        EditorControlPanel.addButton.setRolloverIcon(addIcon);
        EditorControlPanel.addButton.setPressedIcon(addIcon);
        EditorControlPanel.addButton.setRolloverEnabled(true);
        EditorControlPanel.addButton.setToolTipText("Add ");
        EditorControlPanel.addButton.setMargin(zero_insets);
        EditorControlPanel.addButton.setOpaque(false);
        EditorControlPanel.addButton.setBorderPainted(false);

        EditorControlPanel.removeButton = new JahSingButton(removeIcon_unsel);
        EditorControlPanel.removeButton.setRolloverIcon(removeIcon);
        EditorControlPanel.removeButton.setPressedIcon(removeIcon);
        EditorControlPanel.removeButton.setRolloverEnabled(true);
        EditorControlPanel.removeButton.setToolTipText("Remove ");
        EditorControlPanel.removeButton.setMargin(zero_insets);
        EditorControlPanel.removeButton.setOpaque(false);
        EditorControlPanel.removeButton.setBorderPainted(false);

        EditorControlPanel.id3Button = new JahSingButton(id3Icon_unsel);
        EditorControlPanel.id3Button.setRolloverIcon(id3Icon);
        EditorControlPanel.id3Button.setPressedIcon(id3Icon);
        EditorControlPanel.id3Button.setRolloverEnabled(true);
        EditorControlPanel.id3Button.setToolTipText("Info/Lyrics ");
        EditorControlPanel.id3Button.setMargin(zero_insets);
        EditorControlPanel.id3Button.setOpaque(false);
        EditorControlPanel.id3Button.setBorderPainted(false);

        EditorControlPanel.sortButton = new JahSingButton();
        EditorControlPanel.sortButton.setRolloverIcon(quitIcon);
        EditorControlPanel.sortButton.setPressedIcon(quitIcon);
        EditorControlPanel.sortButton.setRolloverEnabled(true);
        EditorControlPanel.sortButton.setToolTipText("Shuffle ");
        EditorControlPanel.sortButton.setMargin(zero_insets);
        EditorControlPanel.sortButton.setOpaque(false);
        EditorControlPanel.sortButton.setBorderPainted(false);

        EditorControlPanel.playButton = new JahSingButton(playIcon_unsel);
        EditorControlPanel.playButton.setRolloverIcon(playIcon);
        EditorControlPanel.playButton.setPressedIcon(playIcon);
        EditorControlPanel.playButton.setRolloverEnabled(true);
        EditorControlPanel.playButton.setToolTipText("Play ");
        EditorControlPanel.playButton.setMargin(zero_insets);
        EditorControlPanel.playButton.setOpaque(false);
        EditorControlPanel.playButton.setBorderPainted(false);

        EditorControlPanel.moveUpButton = new JahSingButton(buttonUpIcon_unsel);
        EditorControlPanel.moveUpButton.setRolloverIcon(buttonUpIcon);
        EditorControlPanel.moveUpButton.setPressedIcon(buttonUpIcon);
        EditorControlPanel.moveUpButton.setRolloverEnabled(true);
        EditorControlPanel.moveUpButton.setToolTipText("Move Up ");
        EditorControlPanel.moveUpButton.setMargin(zero_insets);
        EditorControlPanel.moveUpButton.setOpaque(false);
        EditorControlPanel.moveUpButton.setBorderPainted(false);

        EditorControlPanel.moveDownButton = new JahSingButton(buttonDownIcon_unsel);
        EditorControlPanel.moveDownButton.setRolloverIcon(buttonDownIcon);
        EditorControlPanel.moveDownButton.setPressedIcon(buttonDownIcon);
        EditorControlPanel.moveDownButton.setRolloverEnabled(true);
        EditorControlPanel.moveDownButton.setToolTipText("Move Down ");
        EditorControlPanel.moveDownButton.setMargin(zero_insets);
        EditorControlPanel.moveDownButton.setOpaque(false);
        EditorControlPanel.moveDownButton.setBorderPainted(false);

        // Clearing these locals releases no icon. Each button keeps the icons assigned to it
        // above, and the locals go out of scope at return anyway.
        quitIcon = null;
        openIcon = null;
        saveIcon = null;
        addIcon = null;
        removeIcon = null;
        id3Icon = null;
        playIcon = null;
        buttonUpIcon = null;
        buttonDownIcon = null;
        shoutCastIcon = null;

        quitIcon_unsel = null;
        openIcon_unsel = null;
        saveIcon_unsel = null;
        addIcon_unsel = null;
        removeIcon_unsel = null;
        id3Icon_unsel = null;
        playIcon_unsel = null;
        buttonUpIcon_unsel = null;
        buttonDownIcon_unsel = null;
        shoutCastIcon_unsel = null;
    }
}
