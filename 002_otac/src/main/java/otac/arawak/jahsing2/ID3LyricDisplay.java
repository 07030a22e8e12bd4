/*
 * Shows one track's ID3 details and its timed lyrics in a two-tab window. setID3LyricDisplay fills
 * the ID3 tab through setTi and the lyrics tab through setLt, and can fetch lyrics from the
 * internet first. While not editing, displayLyrics takes a time string and moves the list
 * selection to the matching line. The edit toggle swaps the list for a text area, where lines can
 * be stamped with the player's time, loaded from a file, fetched or saved. Each of those results
 * is parsed into a new Lyric200Tag tied to the same MP3 file. Window bounds are copied into the
 * editor's lyrics fields, and each new display is created with those bounds.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

/**
 * This class displays the lyrics of MP3 Files using the Lyrics200v2 info
 * stored in the ID3Tag of the MP3 file. The lyrics are displayed with
 * the ID3 Tag of the MP3 file. Only Lyrics200 v2 format = LYR is supported.
 *
 */
public class ID3LyricDisplay extends JahSingFrame {
    private static final Insets zero_insets = new Insets(0, 0, 0, 0);
    /**
     * Static and overwritten by every constructor, so all displays share the editor found at the
     * latest construction.
     */
    public static  JahSing mainPLEditor;
    private ImageIcon editLyricsIcon = null;
    private ImageIcon addLyricsIcon = null;
    private ImageIcon clearLyricsIcon = null;
    private ImageIcon deleteLyricsIcon = null;
    private ImageIcon loadLyricsIcon = null;
    private ImageIcon saveLyricsIcon = null;
    private ImageIcon getLyricsIcon = null;
    private JTextArea textLyrics = new JTextArea("");
    /**
     * These initializers run before the constructor loads the icons, so the constructor builds
     * these buttons again with the loaded images.
     */
    private JButton editTagB = new JButton(editLyricsIcon);
    private JButton addTagB = new JButton(addLyricsIcon);
    private JButton delTagB = new JButton(deleteLyricsIcon);
    private JButton clearTagsB = new JButton(clearLyricsIcon);
    private JButton loadTagsB = new JButton(loadLyricsIcon);
    private JButton saveTagsB = new JButton(saveLyricsIcon);
    private JButton getTagsB = new JButton(getLyricsIcon);
    private JCheckBox autoGetLyrCB = new JCheckBox("Automatic Lyrics");
    /**
     * The tag that is shown and used by Save and the edit toggle; setLyricsTag and setLt both
     * replace it, while lt changes only through setLt.
     */
    private MP3Lyrics lyricstag = null;
    /**
     * Kept in step with ti by setTi; setID3Tag changes only this field, and internet fetches read
     * ti instead.
     */
    private ID3Tag TagInfo = null;
    private boolean lyrics_editing = false;
    /**
     * Set by the window-closing handler and cleared by setID3LyricDisplay; while true, playback no
     * longer moves the lyric selection.
     */
    private boolean lyrics_win_closed = false;
    private JScrollPane lyricsPane;
    private JScrollPane lyricsPane2;
    private JList LyricsList = new JList();
    private final JPanel mainP = new JPanel();
    ID3EditPanel id3Panel = new ID3EditPanel();
    private final Container LCP;
    private final JTabbedPane lyricTabs = new JTabbedPane(JTabbedPane.TOP);
    private ID3Tag ti;
    private MP3Lyrics lt;
    /**
     * The lyric line shown last by displayLyrics, so the selection only moves when the line
     * changes.
     */
    String oldlyr="";
	int lastLyricsindex =0;
	int firstLyricsindex=0;
	int currentLyricsLine=0;
    /**
     * Holds the most recent internet result fetched by setID3LyricDisplay.
     */
    String iLyrics ="";
    public JPanel butP = new JPanel(new FlowLayout(FlowLayout.LEFT));
    /**
     * Creates a new ID3 Lyric Display Screen
     */
    public ID3LyricDisplay(ID3Tag ti, MP3Lyrics lt) {
    	// The no-argument constructor builds the whole window first; the tag and lyrics are only
    	// filled in afterwards.
    	this();
    	setID3LyricDisplay(ti, lt);
    }
    
    /**
     * lt must not be null. When no lyrics are found and automatic lyrics are off, the empty lyrics
     * tag is shown, so that Save writes into this track's file.
     */
    public void setID3LyricDisplay(ID3Tag ti, MP3Lyrics lt) {
    	lyrics_win_closed = false;
    	setTi(ti);
    	if (!lt.lyricsFound()) {
    		if (JahSing.thisEditor.autoGetLyrics == false) { setLt(lt); return; }
    		// Runs only when the tag has no lyrics and automatic lyrics are on; the fetched text
    		// is stored into lt so the list shows it.
    		iLyrics = GoogleLyricsSource.getInternetLyrics(ti);
    		lt.setLyrics(iLyrics);
    	}
    	setLt(lt);
    }
    
    public ID3LyricDisplay() {
        super("Media Details");
        mainPLEditor = JahSing.thisEditor;
        editLyricsIcon = JahSing.getJarImage("editlyrics.gif");
        addLyricsIcon = JahSing.getJarImage("addlyrics.gif");
        clearLyricsIcon = JahSing.getJarImage("clearlyrics.gif");
        deleteLyricsIcon = JahSing.getJarImage("deletelyrics.gif");
        loadLyricsIcon = JahSing.getJarImage("loadlyrics.gif");
        saveLyricsIcon = JahSing.getJarImage("savelyrics.gif");
        getLyricsIcon = JahSing.getJarImage("getlyrics.gif");
        editTagB = new JButton(editLyricsIcon);
        addTagB = new JButton(addLyricsIcon);
        delTagB = new JButton(deleteLyricsIcon);
        clearTagsB = new JButton(clearLyricsIcon);
        loadTagsB = new JButton(loadLyricsIcon);
        saveTagsB = new JButton(saveLyricsIcon);
        getTagsB = new JButton(getLyricsIcon);
        autoGetLyrCB = new JCheckBox("Automatic Lyrics",JahSing.autoGetLyrics);
        autoGetLyrCB.setSelected(JahSing.autoGetLyrics);
        LCP = getContentPane();
        lyricsPane = new JScrollPane(LyricsList);
        lyricsPane2 = new JScrollPane(textLyrics);
        // ti has not been assigned at this point, so the default ID3EditPanel stays until setTi
        // supplies a tag.
        TagInfo = ti;

        if (TagInfo != null) {
            id3Panel = new ID3EditPanel(TagInfo);
        }

        mainP.setLayout(new BorderLayout());
        LCP.setLayout(new BorderLayout());

        // The buttons go into this local panel, not into the public butP field.
        JPanel butP = new JPanel(new FlowLayout(FlowLayout.LEFT));
        editTagB.setMargin(zero_insets);
        addTagB.setMargin(zero_insets);
        delTagB.setMargin(zero_insets);
        clearTagsB.setMargin(zero_insets);
        loadTagsB.setMargin(zero_insets);
        saveTagsB.setMargin(zero_insets);
        getTagsB.setMargin(zero_insets);
        autoGetLyrCB.setMargin(zero_insets);
        // Only Edit, Get Lyrics and the checkbox start enabled; the rest are enabled by the edit
        // toggle.
        getTagsB.setEnabled(true);
        editTagB.setEnabled(true);
        autoGetLyrCB.setEnabled(true);
        addTagB.setEnabled(false);
        delTagB.setEnabled(false);
        clearTagsB.setEnabled(false);
        loadTagsB.setEnabled(false);
        saveTagsB.setEnabled(false);
        editTagB.setToolTipText("Edit Tags");
        addTagB.setToolTipText("Add Tag");
        delTagB.setToolTipText("Delete Tag");
        clearTagsB.setToolTipText("Clear All Tags");
        loadTagsB.setToolTipText("Load Tags");
        saveTagsB.setToolTipText("Save Tags");
        getTagsB.setToolTipText("Get Lyrics");
        autoGetLyrCB.setToolTipText("Automatically get lyrics");
        butP.add(editTagB);
        butP.add(addTagB);
        butP.add(delTagB);
        butP.add(clearTagsB);
        butP.add(loadTagsB);
        butP.add(saveTagsB);
        butP.add(getTagsB);
        butP.add(autoGetLyrCB);
        mainP.add(butP, "North");
        mainP.add(lyricsPane, "Center");
        mainP.validate();
        // setTi and setLt replace tab components by index, so the ID3 tab must stay at 0 and the
        // lyrics tab at 1.
        lyricTabs.addTab("ID3 View", id3Panel);
        lyricTabs.addTab("Lyrics View", mainP);
        LCP.add(lyricTabs);
        registerAllListeners();
        // Restores the size and place saved by the component listener from the last display.
        setBounds(mainPLEditor.lyricsX, mainPLEditor.lyricsY, mainPLEditor.lyricsW,
                mainPLEditor.lyricsH);

       setResizable(false);
    }

    public boolean isEditingLyrics() {
        return lyrics_editing;
    }

    public void setLyricsTag(MP3Lyrics lt) {
        lyricstag = lt;
         LyricsList.setModel(lyricstag.getLyricsModel());
     }

    public String getCurrentArtisteTrack() {
    	try {
    		// If there is no track info, the exception sends control to the fallback that returns
    		// the player's title.
    		ID3Tag id3 = JahSing.thePlayList.getID3TrackInfo();
    		String artiste = id3.Artist_name;
    		String media = id3.Track_name;
    		try {
    		// Trims credits from both names. For example, "Artist ft. Other" becomes "Artist feat.
    		// Other", then "Artist featuring Other", then "Artist", cut one character before
    		// FEATURING to drop the space. "Song (Remix)" becomes "Song " with its trailing space
    		// kept. If any step throws, the text keeps whatever trimming was done so far.
    		if (artiste.indexOf("(") >=0) artiste = artiste.substring(0,artiste.indexOf("("));
    		artiste = artiste.replace("ft.", "feat.");
    		artiste = artiste.replace("feat.", "featuring");
    		if (artiste.toUpperCase().indexOf("FEATURING") >=0) artiste = artiste.substring(0,artiste.toUpperCase().indexOf("FEATURING")-1);
    		if (media.indexOf("(") >=0) media = media.substring(0,media.indexOf("("));
    		media = media.replace("ft.", "feat.");
    		media = media.replace("feat.", "featuring");
    		if (media.toUpperCase().indexOf("FEATURING") >=0) media = media.substring(0,media.toUpperCase().indexOf("FEATURING")-1);
    		} catch (Exception e) {}
    		return "Artiste=" + artiste + "&Media=" + media;
    	}
    	catch (Exception e2) {
    	return JahSing.jahsingPlayer.getTitle();
    	}
    }
    
    public void setID3Tag(ID3Tag ti) {
        TagInfo = ti;
    }

    /**
     * Puts the text area into the centre while editing and the list otherwise, then revalidates so
     * the new component is laid out.
     */
    public void updateLyricsDisplay() {
        if (lyrics_editing) {
            mainP.remove(lyricsPane);
            mainP.add(lyricsPane2, "Center");
        } else {
            mainP.remove(lyricsPane2);
            mainP.add(lyricsPane, "Center");
        }

        textLyrics.setVisible(lyrics_editing);
        LyricsList.setVisible(!lyrics_editing);
        mainP.validate();
    }

    public void registerAllListeners() {
        addWindowListener(new WindowAdapter() {
                @Override
            public void windowClosing(WindowEvent e) {
            }
        });

        addTagB.addActionListener(new ActionListener() {
                @Override
            public void actionPerformed(ActionEvent e) {
                // Prefixes the caret's line with the current play time in brackets, then moves the
                // caret to the next line. Repeated presses during playback therefore stamp lines
                // one after another. On the last line, getLineStartOffset(line+1) throws; the
                // stamp has already been inserted, and only the caret move is lost.
                int line=0;

                try {
                    line = textLyrics.getLineOfOffset(textLyrics.getCaretPosition());
                    int timesoFar = JahSing.jahsingPlayer.player.getTime();
                    String tstr = MP3Globals.convSecsHoursMinutes(timesoFar);
                    tstr = "[" + tstr + "]";

                    int line_start = textLyrics.getLineStartOffset(line);
                    textLyrics.insert(tstr, line_start);
                    line_start = textLyrics.getLineStartOffset(line+1);
                    textLyrics.setCaretPosition(line_start);
                } catch (Exception ie) {
                    System.err.println("Error: " + ie.toString());
                }
            }
        });

        delTagB.addActionListener(new ActionListener() {
                @Override
            public void actionPerformed(ActionEvent e) {
                System.err.println("DelTag");
            }
        });

        clearTagsB.addActionListener(new ActionListener() {
                @Override
            public void actionPerformed(ActionEvent e) {
                System.err.println("Clear Tags");
            }
        });

        loadTagsB.addActionListener(new ActionListener() {
                @Override
            public void actionPerformed(ActionEvent e) {
                JFrame frame = new JFrame();
                String lyr = "";
                MultiFileChooser fileChooser = new MultiFileChooser(mainPLEditor.dirpath);
                ExampleFileFilter filter = new ExampleFileFilter();
                filter.addExtension("lrc");
                filter.addExtension("txt");
                filter.setDescription("Lyric files");
                fileChooser.setFileFilter(filter);

                int returnVal = fileChooser.showOpenDialog(frame);

                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    File f = fileChooser.getSelectedFile();

                    if (f.exists()) {
                        try {
                            // available() sizes the buffer to the whole file, and readFully fills
                            // it. The bytes are decoded with the platform's default charset.
                            DataInputStream lyrdata = new DataInputStream(new FileInputStream(f.getAbsolutePath()));
                            byte[] lbytes = new byte[lyrdata.available()];
                            lyrdata.readFully(lbytes);
                            lyrdata.close();
                            lyr = new String(lbytes);
                            System.err.println(lyr);
                        } catch (Exception ie) {
                            System.err.println("Error: " + ie.toString());
                        }
                    }
                    // If the file is missing or reading fails, lyr is still empty, so the text
                    // area is cleared.
                    textLyrics.setText(lyr);
                }
            }
        });

        saveTagsB.addActionListener(new ActionListener() {
                @Override
            public void actionPerformed(ActionEvent e) {
                System.err.println("Save Tags");
               // Needs lyricstag to be set, since the new tag takes over its MP3 file. The new tag
               // is shown before it is written.
               Lyric200Tag newLyrics = Lyric200Tag.createLyric200Tag(textLyrics.getText());
                newLyrics.setMP3SourceFile(lyricstag.getMP3SourceFile());
                setLyricsTag(newLyrics);
                newLyrics.writeLyrics();
            }
        });

        editTagB.addActionListener(new ActionListener() {
                @Override
            public void actionPerformed(ActionEvent e) {
                String stamped_lyrics = "";
                // Leaving edit mode parses the text into a new tag for the same file and refreshes
                // the list, but writes nothing to the file; only Save Tags writes.
                lyrics_editing = !lyrics_editing;
                addTagB.setEnabled(lyrics_editing);
                delTagB.setEnabled(lyrics_editing);
                clearTagsB.setEnabled(lyrics_editing);
                loadTagsB.setEnabled(lyrics_editing);
                saveTagsB.setEnabled(lyrics_editing);
                autoGetLyrCB.setEnabled(!lyrics_editing);

                if (lyrics_editing) {
                    // With no lyrics tag, the text area keeps whatever text it had before.
                    if (lyricstag != null) {
                        textLyrics.setText(lyricstag.getRawLyrics());
                    }
                } else {
                    stamped_lyrics = textLyrics.getText();
                   Lyric200Tag newLyrics = Lyric200Tag.createLyric200Tag(stamped_lyrics);
                    // lyricstag must be non-null when leaving edit mode, because the new tag takes
                    // its source file from it.
                    newLyrics.setMP3SourceFile(lyricstag.getMP3SourceFile());
                    setLyricsTag(newLyrics);
                }
                updateLyricsDisplay();
            }
        });
        getTagsB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                getLyricsfromInternet();
                updateLyricsDisplay();
            }
        });
        autoGetLyrCB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            	// Writes the flag that setID3LyricDisplay reads when the next track has no lyrics.
            	JahSing.thisEditor.autoGetLyrics = autoGetLyrCB.isSelected();
                System.err.println("Automatically Get Lyrics:"+Boolean.toString(JahSing.thisEditor.autoGetLyrics));
               
            }
        });


        addWindowListener(new WindowAdapter() {
                @Override
            public void windowClosing(WindowEvent we) {
                // After this, displayLyrics stops moving the list selection until the window is
                // opened again.
                lyrics_win_closed = true;
            }
        });

        this.addComponentListener(new ComponentAdapter() {
                @Override
            public void componentMoved(ComponentEvent e) {
                // The two handlers copy the same bounds, so moving and resizing both update the
                // saved geometry.
                mainPLEditor.lyricsX = getBounds().x;
                mainPLEditor.lyricsY = getBounds().y;
                mainPLEditor.lyricsW = getBounds().width;
                mainPLEditor.lyricsH = getBounds().height;
            }
                @Override
            public void componentResized(ComponentEvent e) {
                mainPLEditor.lyricsX = getBounds().x;
                mainPLEditor.lyricsY = getBounds().y;
                mainPLEditor.lyricsW = getBounds().width;
                mainPLEditor.lyricsH = getBounds().height;
            }
        });
    }

    /**
     * Uses the tag last passed to setTi. The new lyrics tag replaces lyricstag and belongs to the
     * tag's file, so Save writes the lyrics into it.
     */
    public void getLyricsfromInternet() {
        System.err.println("Get Lyrics from internet...");
         // ti must be set, because both the search and the new tag's file come from it.
         String lyricSearch = GoogleLyricsSource.getInternetLyrics(ti);
     	            textLyrics.setText(lyricSearch);
         Lyric200Tag newLyrics = Lyric200Tag.createLyric200Tag(lyricSearch);
         newLyrics.setMP3SourceFile(ti.filename);
            setLyricsTag(newLyrics);
    }

    /**
     * Only sets the flag; buttons and panes catch up on the next displayLyrics or
     * updateLyricsDisplay call.
     */
    public void setEditable(boolean editmode) {
        lyrics_editing = editmode;
    }

    public void displayLyrics(String timeStr) {
    	// When the window is hidden, nothing is updated, including button states.
    	if (!this.isVisible()) return;
    	// Both branches set the buttons and panes from lyrics_editing; only the non-editing branch
    	// follows the playback time.
    	if (lyrics_editing) {
        	addTagB.setEnabled(lyrics_editing);
    		delTagB.setEnabled(lyrics_editing);
    		clearTagsB.setEnabled(lyrics_editing);
    		loadTagsB.setEnabled(lyrics_editing);
    		saveTagsB.setEnabled(lyrics_editing);
    		textLyrics.setVisible(lyrics_editing);
    		LyricsList.setVisible(!lyrics_editing);

    	} else {
        	addTagB.setEnabled(lyrics_editing);
    		delTagB.setEnabled(lyrics_editing);
    		clearTagsB.setEnabled(lyrics_editing);
    		loadTagsB.setEnabled(lyrics_editing);
    		saveTagsB.setEnabled(lyrics_editing);
    		textLyrics.setVisible(lyrics_editing);
    		LyricsList.setVisible(!lyrics_editing);
    		if (lyricstag != null && lyrics_win_closed == false) {
    			String lyr = lyricstag.getLyricsAtTime(timeStr);

    			// Compared with != (by reference), so a new selection is made whenever
    			// getLyricsAtTime returns a different String object than last time.
    			if (lyr != oldlyr) {
    				currentLyricsLine = lyricstag.getLyricPosAtTime(timeStr);
    				// The position is lowered by one before selecting. For example, 3 selects list
    				// index 2, while 0 stays 0.
    				currentLyricsLine = currentLyricsLine > 0 ? currentLyricsLine-1 : currentLyricsLine;
    				LyricsList.setSelectedIndex(currentLyricsLine);
    				LyricsList.ensureIndexIsVisible(LyricsList.getSelectedIndex());
    				oldlyr = lyr;
    			}
    		}
    	}
    }

	public void setTi(ID3Tag ti) {
		this.ti = ti;
		TagInfo = ti;
		// A null tag leaves the panel showing its previous tag, but the panel is still put back in
		// tab 0.
		if (ti != null) {
			id3Panel.setTagInfo(TagInfo);
			id3Panel.showID3TagInfo();
		}
		lyricTabs.setComponentAt(0, id3Panel);
	}

	public ID3Tag getTi() {
		return ti;
	}

	public void setLt(MP3Lyrics lt) {
		this.lt = lt;
		lyricstag = lt;
		// A null tag leaves the old text and list model in place, though lyricstag becomes null.
		if (lyricstag != null) {
	    	textLyrics.setText(lyricstag.getRawLyrics());
	    	LyricsList.setModel(lyricstag.getLyricsModel());
	    }
		lyricTabs.setComponentAt(1, mainP);
	}

	public MP3Lyrics getLt() {
		return lt;
	}
}
