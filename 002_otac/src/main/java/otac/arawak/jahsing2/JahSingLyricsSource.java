/*
 * Holds a list of lyrics source strings and the index of the source the user picks in a modal
 * dialog. The dialog lists getLyricsSources and stores the selection as the preferred source.
 * makeQuery only prints the query, and this class never assigns lyricsSources.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class JahSingLyricsSource {
	String lyricsSources[];
	int peferredLyricSource;
	final String HTTP_REFERER = JahSing.JAHSING_BROWSERHOME;
	public JahSingLyricsSource(){
		peferredLyricSource = 0;
	}

	public JahSingLyricsSource(String searchparm){
		peferredLyricSource = 0;
		makeQuery(searchparm);
	}
	
	public void makeQuery(String query){
		System.out.println(" Querying for " +  query);
	}

	public String[] getLyricsSources(){
		return lyricsSources;
	}

	public int numberOfSources(){
		return lyricsSources.length;
	}

	public String getLyricsText(int srcnum){
		// An index at or past the length gives null instead of throwing.
		if(srcnum >= lyricsSources.length) return null;
		return getLyricsText(lyricsSources[srcnum]);
	}
	
	/**
	 * Returns the given string unchanged, so a source's text is the source string itself.
	 */
	public String getLyricsText(String lyricUrl){
		return lyricUrl;
	}
	
	/**
	 * Returns the selected index, which is -1 if the dialog is closed with nothing chosen; this
	 * value also replaces the stored preference.
	 */
	public int getPeferredLyricSource(){
		 // Modal, so the selection is read once the user has picked a source and closed it.
		 JDialog  prefLyricFrame = new JDialog (JahSing.thisEditor, "Select Lyrics Source", true);
         prefLyricFrame.setBounds( JahSing.lyricsX,      JahSing.lyricsY,
        		 							JahSing.lyricsW, JahSing.lyricsH  );
     	prefLyricFrame.getContentPane();
     	JPanel srcPanel = new JPanel();
     	final JList srcList = new JList(getLyricsSources());
     	srcPanel.add(srcList);
     	JPanel previewPanel = new JPanel();
     	JTextArea previewText = new JTextArea();
     	previewText.setEditable(false);
     	previewPanel.add(previewText);
     	// add without a constraint places the list in the centre of the content pane, with the
     	// preview below it.
     	prefLyricFrame.add(srcPanel);
     	prefLyricFrame.add(previewPanel, BorderLayout.SOUTH);
     	prefLyricFrame.setVisible( true );
     	peferredLyricSource = srcList.getSelectedIndex();
		return peferredLyricSource;
	}
}
