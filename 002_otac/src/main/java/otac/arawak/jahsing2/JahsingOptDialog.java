/*
 * Builds and shows the application's modal Options dialog entirely inside the constructor, reading
 * current settings from JahSing's static fields and its thisEditor instance. Most controls write
 * back at once: each checkbox flips its flag on every click, the radio buttons and combo boxes
 * store their choice, and the skin and player buttons run the editor's choosers. The Done button
 * then copies the two path fields, normalises the skin path, reapplies the look and feel if it
 * changed, and reloads genres. It also clamps the song history length, copies fgc and bgc, saves
 * the options and refreshes the editor and player.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class JahsingOptDialog {

    /**
     * When non-null, Done copies their RGB values into JahSing.foreGroundColor and
     * backGroundColor; when null, those colours are left alone.
     */
    public static Color fgc, bgc;
    /**
     * Dialog size in pixels, centred on JahSing.screenDimension: on a 1280x800 screen the origin
     * is ((1280-570)/2, (800-300)/2) = (355, 250).
     */
    private static final int Optwidth = 570, Optheight = 300;
    /**
     * Default names only; the constructor overwrites this array with the names in availableLooks
     * before building the combo box from it.
     */
    String[] LFNames = {"Java Look and Feel",
            "Motif Look and Feel",
            "Windows Style Look and Feel",
            "Macintosh Look and Feel"};


    public JahsingOptDialog() {

        final JahSing thisEditor = JahSing.thisEditor;
        Rectangle optRect = new Rectangle((JahSing.screenDimension.width - Optwidth) / 2,
                (JahSing.screenDimension.height - Optheight) / 2, Optwidth, Optheight);

        // A new frame that serves only as the owner of the modal dialog created next.
        final JahSingFrame optFrame = new JahSingFrame("Options");
        final JDialog optDialog = new JDialog(optFrame, true);

        optDialog.setResizable(false);


        final JPanel buttonPanel = new JPanel();
        final JPanel buttonPanel2 = new JPanel(new BorderLayout());
        final JPanel buttonPanel3 = new JPanel();
        final JPanel buttonPanel4 = new JPanel();
        JPanel selbuttonPanel = new JPanel();

        JPanel LFbuttonPanel = new JPanel();

        Container optContentPane = optDialog.getContentPane();
        optContentPane.setLayout(new BorderLayout());

        JLabel playerLabel = new JLabel("External Player");

        final JTextField playerpath = new JTextField(JahSing.mp3PlayerProgram, 20);

        final JButton extPlayerButton = new JButton("..");

        // Each checkbox starts from its flag's current value, and its listener flips the flag
        // rather than reading isSelected, so box and flag stay matched only because they start
        // equal.
        final JCheckBox useIMP3chkBox = new JCheckBox("Use Internal Music Player", JahSing.thisEditor.useInternalMP3Player);

        final JCheckBox usePlayListSkinchkBox = new JCheckBox("Use Skin on PlayList", JahSing.thisEditor.useSkinForPlayList);

        final JPanel skinPanel = new JPanel(new BorderLayout());

        final JTabbedPane optTabs = new JTabbedPane(JTabbedPane.TOP);

        final JCheckBox playerWinampSkinsChkBox = new JCheckBox("Use Winamp Skins", JahSing.thisEditor.useWinampSkins);

        final JCheckBox showLyricsChkBox = new JCheckBox("Show Lyrics", JahSing.autoGetLyrics);

        final JTextField skinPath = new JTextField(10);
        final JButton selSkinButton = new JButton("..");
        final JCheckBox captureClipboardChkBox = new JCheckBox("Capture Clipboard Tracks", JahSing.thisEditor.captureClipboardTracks);
        final JCheckBox autoSearchChkBox = new JCheckBox("Amazon Artiste Search", JahSing.thisEditor.autoSearch);
        final JRadioButton addRdButton = new JRadioButton("Add Music");
        final JRadioButton opnRdButton = new JRadioButton("Open Music");

        final JButton OKOptionButton = new JButton("Done");

        final MiscOptionPanel miscPanel = new MiscOptionPanel();
        // Its changed field is set when a skin file is picked.
        final SKINHOLDER skinChanged=new SKINHOLDER(miscPanel);

        thisEditor.loadCustomGenres();
        // Custom genres come first, then the built-in ones: with 2 custom and 10 built-in, SG has
        // 12 entries, custom at 0-1 and built-in at 2-11.
        String[] SG = new String[JahSing.shoutGenres.length + JahSing.customShoutGenres.length];
        for (int i = 0; i < JahSing.customShoutGenres.length; i++) SG[i] = JahSing.customShoutGenres[i];
        for (int i = JahSing.customShoutGenres.length; i < JahSing.shoutGenres.length + JahSing.customShoutGenres.length; i++)
            SG[i] = JahSing.shoutGenres[i - JahSing.customShoutGenres.length];
        final JComboBox<String> cmbShoutGenres = new JComboBox<String>(SG);
        final JLabel shoutGenreLabel = new JLabel("Shoutcast Genres");

        cmbShoutGenres.setEditable(true);
        // currentShoutCastGenreIndex indexes this merged order; JComboBox throws
        // IllegalArgumentException for an index below -1 or past the end. The genre listener is
        // attached after this call, so this initial selection does not run it.
        cmbShoutGenres.setSelectedIndex(JahSing.currentShoutCastGenreIndex);


        extPlayerButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The chooser leaves its result in JahSing.mp3PlayerProgram, which is shown in the
                // field; Done later reads the field back.
                thisEditor.chooseExternalPlayer();
                playerpath.setText(JahSing.mp3PlayerProgram);
            }

        });

        captureClipboardChkBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                JahSing.thisEditor.captureClipboardTracks = !JahSing.thisEditor.captureClipboardTracks;
            }

        });

        autoSearchChkBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                JahSing.thisEditor.autoSearch = !JahSing.thisEditor.autoSearch;
            }

        });

        showLyricsChkBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                JahSing.autoGetLyrics=!JahSing.autoGetLyrics;
            }
        });


        playerWinampSkinsChkBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                JahSing.thisEditor.useWinampSkins = !JahSing.thisEditor.useWinampSkins;
                selSkinButton.setEnabled(JahSing.thisEditor.useWinampSkins);
                skinPath.setEnabled(JahSing.thisEditor.useWinampSkins);
            }

        });


        useIMP3chkBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                JahSing.thisEditor.useInternalMP3Player = !JahSing.thisEditor.useInternalMP3Player;
                // The external player path and button are usable only with the internal player
                // off, and the Winamp skins box only with it on.
                extPlayerButton.setEnabled(!JahSing.thisEditor.useInternalMP3Player);
                playerpath.setEnabled(!JahSing.thisEditor.useInternalMP3Player);
                playerWinampSkinsChkBox.setEnabled(JahSing.thisEditor.useInternalMP3Player);
            }

        });


        usePlayListSkinchkBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                JahSing.thisEditor.useSkinForPlayList = !JahSing.thisEditor.useSkinForPlayList;
                // Sets the box from the flag just flipped, keeping the two matched.
                usePlayListSkinchkBox.setSelected(JahSing.thisEditor.useSkinForPlayList);
            }
        });


        OKOptionButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // Both text fields are read only here, so edits typed into them are lost if the
                // dialog is closed without Done.
                JahSing.thisEditor.winampSkinPath = skinPath.getText();
                JahSing.mp3PlayerProgram = playerpath.getText();
                // A non-empty path that is not a zip is replaced by main.bmp in the same folder:
                // /skins/classic/title.bmp becomes /skins/classic/main.bmp. Only
                // File.separatorChar is searched, and when it is absent i is -1, so the result is
                // just main.bmp.
                if (!"".equals(thisEditor.winampSkinPath) && !BitmapFrame.IsaZipFile(thisEditor.winampSkinPath)) {
                    int i = thisEditor.winampSkinPath.lastIndexOf(File.separatorChar);
                    thisEditor.winampSkinPath = thisEditor.winampSkinPath.substring(0, i + 1) + "main.bmp";
                }
                // The dialog is disposed before the refresh work below, which still runs within
                // this same event.
                optDialog.dispose();
                // Runs only when the look-and-feel combo marked a change. With a player open, its
                // context menu and component tree are updated and its skin reloaded from the path
                // set above. The flag is then cleared so the next Done skips this.
                if (JahSing.thisEditor.LFchanged) {
                    thisEditor.applyLookandFeel(thisEditor, thisEditor.lookandFeel);
                    if (JahSing.jahsingPlayer != null) {
                        thisEditor.applyLookandFeel(JahSing.jahsingPlayer.contextMenu, JahSing.thisEditor.lookandFeel);
                        JahSing.jahsingPlayer.setComponentTreeUI(JahSing.jahsingPlayer.bevelPanel1, null);
                        SwingUtilities.updateComponentTreeUI(JahSing.jahsingPlayer);
                        thisEditor.loadSkin(thisEditor.winampSkinPath);
                    }
                    JahSing.thisEditor.LFchanged = false;
                }

                thisEditor.fullShoutGenres=SG;
                // A genre typed in above joined customShoutGenreList; the lists follow it
                thisEditor.loadCustomGenres();
                String tt = miscPanel.getSongHistoryLength();
                // An empty field, or one that holds no integer, keeps the current maximum.
                if ("".equals(tt)) tt = "" + JahSing.MAX_PLAYEDSONGS;
                int SHL;
                try {
                    SHL = new Integer(tt).intValue();
                } catch (NumberFormatException nfe) {
                    SHL = JahSing.MAX_PLAYEDSONGS;
                }
                // The history length is at least 5: "3" becomes 5, "40" stays 40, and "" or "abc"
                // keeps the current maximum, raised to 5 if it is lower.
                SHL = ((SHL < 5 ? 5 : SHL));
                JahSing.MAX_PLAYEDSONGS = SHL;
                if (fgc != null) JahSing.foreGroundColor = fgc.getRGB();
                if (bgc != null) JahSing.backGroundColor = bgc.getRGB();
                // Options are saved before the background skin and colours are reapplied and the
                // editor's panels revalidated.
                thisEditor.saveApplicationOptions();
                thisEditor.loadBackgroundSkin();
                thisEditor.applyColors();
                thisEditor.buttonControlPanel.validate();
                thisEditor.getContentPane().validate();
                // Only an open player is repainted.
                if (JahSing.jahsingPlayer != null) {
                    JahSing.jahsingPlayer.repaint();
                } else {
                    if (!JahSing.thisEditor.useWinampSkins) JahSing.jahsingPlayer = null;
                }

            }

        });

        selSkinButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // chooseSkin leaves its result in winampSkinPath, which is shown here; Done reads
                // the field back and may rewrite it to main.bmp.
                thisEditor.chooseSkin();
                skinPath.setText(thisEditor.winampSkinPath);
                skinChanged.changed=true;
            }

        });





        cmbShoutGenres.addActionListener(new ActionListener() {

               public void actionPerformed(ActionEvent e) {
                   // leavit stops the search at the first item that begins with the typed text.
                   boolean leavit = false;

                   JTextField theComp =
                           (JTextField) cmbShoutGenres.getEditor().getEditorComponent();
                   String newval = theComp.getText();
                   theComp.selectAll();
                   try {
                       int numitems = cmbShoutGenres.getItemCount();


                       // Matching is by prefix, so typing Roc while Rock is listed adds nothing,
                       // and empty text, a prefix of every string, is never added.
                       for (int i = 0; i < numitems && !leavit; i++) {
                           String tstr = cmbShoutGenres.getItemAt(i);
                           if (tstr != null)
                               if (tstr.startsWith(newval)) leavit = true;
                       }


                       // A new genre goes to the top of the combo and to the front of
                       // customShoutGenreList with a ; separator: Dub with an old list Jazz gives
                       // Dub;Jazz.
                       if (!leavit) {
                           cmbShoutGenres.insertItemAt(newval, 0);
                           JahSing.thisEditor.customShoutGenreList = newval + ";" + JahSing.thisEditor.customShoutGenreList;
                       }

                       // The selected index and text are stored even when nothing was added; any
                       // exception is printed and otherwise ignored.
                       JahSing.currentShoutCastGenreIndex = cmbShoutGenres.getSelectedIndex();
                       JahSing.currentShoutcastGenre = (String) cmbShoutGenres.getSelectedItem();

                   } catch (Exception ie) {
                       System.err.println("Error: " + ie.toString());
                   }
               }

           }

        );

        // Names follow availableLooks in order, so a combo index maps straight back to the same
        // wrapper in the listener below.
        LFNames=new String[thisEditor.availableLooks.size()];
        for (int i=0; i<thisEditor.availableLooks.size();i++)
            LFNames[i]=((JahSingLookFeelWrapper) thisEditor.availableLooks.get(i)).lookFeelName; 
        final JComboBox<String> cmbLookandFeel = new JComboBox<String>(LFNames);
        cmbLookandFeel.setSize(400, 24);
        cmbLookandFeel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                int lookandFeelIndex = cmbLookandFeel.getSelectedIndex();
                thisEditor.lookandFeel=((JahSingLookFeelWrapper) thisEditor.availableLooks.get(lookandFeelIndex)).lookFeelName;
                JahSing.thisEditor.LFchanged = true;
            }

        });


        addRdButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                JahSing.thisEditor.defaultPlayerOpenAction = 1;
            }
        });

        opnRdButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                JahSing.thisEditor.defaultPlayerOpenAction = 0;
            }
        });

        selbuttonPanel.add(playerLabel);
        selbuttonPanel.add(playerpath);
        selbuttonPanel.add(extPlayerButton);
        extPlayerButton.setEnabled(!thisEditor.useInternalMP3Player);
        playerpath.setEnabled(!JahSing.thisEditor.useInternalMP3Player);

        // Selects each entry whose name occurs anywhere in the current lookandFeel string, so when
        // several match the last one wins; if none match, the first entry stays selected.
        for (int i=0;i<thisEditor.availableLooks.size();i++){
            String lookName=((JahSingLookFeelWrapper) thisEditor.availableLooks.get(i)).lookFeelName;
            if (thisEditor.lookandFeel.indexOf(lookName)>=0)
               cmbLookandFeel.setSelectedIndex(i);
        }

        LFbuttonPanel.add(new JLabel("Look and Feel"));
        LFbuttonPanel.add(cmbLookandFeel);
        buttonPanel.add(LFbuttonPanel);
        buttonPanel.add(selbuttonPanel);


        final JPanel chkPanel = new JPanel();
        final JPanel chkPanel2 = new JPanel();
        final JPanel chkPanel3 = new JPanel();
        final JPanel addOptPanel = new JPanel();


        selSkinButton.setEnabled(thisEditor.useWinampSkins);
        skinPath.setEnabled(thisEditor.useWinampSkins);
        skinPath.setText(thisEditor.winampSkinPath);

        buttonPanel3.add(OKOptionButton);
        chkPanel.add(useIMP3chkBox);
        chkPanel.add(usePlayListSkinchkBox);
        skinPanel.add(playerWinampSkinsChkBox, BorderLayout.WEST);
        skinPanel.add(skinPath, BorderLayout.CENTER);
        skinPanel.add(selSkinButton, BorderLayout.EAST);
        chkPanel2.add(captureClipboardChkBox);
        chkPanel2.add(autoSearchChkBox);

        ButtonGroup bg = new ButtonGroup();
        bg.add(addRdButton);
        bg.add(opnRdButton);

        // 0 selects Open Music and any other value selects Add Music, matching the 0 and 1 that
        // the radio listeners write.
        if (JahSing.defaultPlayerOpenAction == 0)
            opnRdButton.setSelected(true);
        else
            addRdButton.setSelected(true);

        addOptPanel.add(new JLabel("Default open action:"));
        addOptPanel.add(addRdButton);
        addOptPanel.add(opnRdButton);

        chkPanel3.add(showLyricsChkBox);


        buttonPanel.add(chkPanel);
        buttonPanel.add(chkPanel2);

        buttonPanel2.add(skinPanel, BorderLayout.NORTH);
        buttonPanel2.add(addOptPanel, BorderLayout.CENTER);
        buttonPanel2.add(chkPanel3, BorderLayout.SOUTH);
        // Preselects the shown genre text so the user's first typing replaces it.
        JTextField theComp =
                (JTextField) cmbShoutGenres.getEditor().getEditorComponent();
        theComp.selectAll();

        JPanel shoutPanel = new JPanel();
        shoutPanel.add(shoutGenreLabel);
        shoutPanel.add(cmbShoutGenres);

        buttonPanel4.add(shoutPanel);

        optContentPane.add(new JPanel());

        optTabs.addTab("Playlist Options", buttonPanel);
        optTabs.addTab("Player Options", buttonPanel2);

        optTabs.addTab("ShoutCast", buttonPanel4);
        optTabs.addTab("Miscellaneous", miscPanel);


        optContentPane.add(optTabs, BorderLayout.CENTER);
        optContentPane.add(buttonPanel3, BorderLayout.SOUTH);
        optDialog.setBounds(optRect);
        // Modal, so this call blocks until Done disposes the dialog or the window is closed.
        // Closing from the title bar only hides it under JDialog's default, which keeps the flags
        // already flipped but skips everything Done does.
        optDialog.setVisible(true);

    }

}
