package otac.arawak.jahsing2;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that opens the info and lyrics display for the current track.
 */
class ID3ActionListener implements ActionListener {

    JahSing thePlayListEditor;


    /**
     * The cast still throws if the source is not a Container, but the shared editor is returned
     * either way.
     */
    Container getEditorInstance(ActionEvent e) {
        Container aCont = (Container) e.getSource();
        return JahSing.thisEditor;
    }

    // convert nulls to blank strings for the ID3 tag entries
    static String nullToBlank(String aString) {
        // This returns a single space, not an empty string; the version in ID3EditPanel trims it
        // away.
        return (aString == null ? " " : aString);
    }

    // @TODO: Refactor out the text stream editor...and make a more general
    // ID3 Tag text editor using the string[] guys for different types of
    // media.
    public void showID3TagInfo() {

         thePlayListEditor = JahSing.thisEditor;

        // Assume container is JAhSing/ The EDITOR
        if (JahSing.thePlayList.NumberOfTracks() == 0)
                return; // what you talking about Willis?

        // The file is taken from the currently playing track.
        String mediaFileName = JahSing.thePlayList.SelectedTrack(JahSing.thePlayList.getCurrentPlayingTrack());

        try {

        	ID3Tag tag;
        	
        	if (JahSing.isMod(mediaFileName))
        	{
        		// mod files have different ID3 Info
        		tag = new ModTag(mediaFileName);
        	}
        	// default
        	else
           	{
        	  // Now gets ID3 tag info even if filenames are synchronized.
               tag = JahSing.thePlayList.getPlayingID3TrackInfo();           		
           	}

        	// Lyrics are loaded only when found, but the lyrics object is passed to the display
        	// either way.
        	MP3Lyrics lyricstag = new Lyric200Tag(mediaFileName);
        	
        	if (lyricstag.lyricsFound())
        	{
        	  lyricstag.readLyrics();
        	  lyricstag.load();
        	}

        	thePlayListEditor.infoDisplay.setID3LyricDisplay(tag, lyricstag);
            thePlayListEditor.infoDisplay.setVisible(true);

        } // @TODO: handle more granular type conditions for different MP3 and other problems...
        catch (Exception ie) {
            // Any failure, including building the tag, ends as an error dialog.
            JahSing.showErrorMessage("Error: " + ie.toString());
        }
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        showID3TagInfo();
    }

}
