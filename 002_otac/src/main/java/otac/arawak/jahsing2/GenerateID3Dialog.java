/*
 * A modal dialog with one row per ID3 field, plus a static routine that writes the chosen values
 * into a batch of playlist tracks. The constructor stores the rows and the track indices in static
 * fields, and changeTrackID3Info reads them later. For each MP3 track it loads the tag, fills
 * every field whose set box is ticked, writes the tag and refreshes the playlist. Each value comes
 * either from the parsed file name or from the typed entry. The routine must run after a dialog
 * has been built, because the fields it reads are null until then.
 */
package otac.arawak.jahsing2;

import java.awt.Container;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JDialog;

/**
 Dialog for changing ID3 Tags
 **/
/****************************************************************/
public class GenerateID3Dialog extends JDialog {
    /**
     * These are static, so each new dialog overwrites the rows and track indices that the static
     * changeTrackID3Info uses.
     */
    static int[] Tracks;
    static GenTagTextPanel artiste, track, album, comments, year;
    static GenTagComboPanel genre;

    public GenerateID3Dialog(int[] AllTracks) {
        Container c = getContentPane();

        // Every row starts with setting and generating off, so nothing is written until the user
        // ticks a set box.
        artiste = new GenTagTextPanel(false, "Artiste", "", "", false);
        track = new GenTagTextPanel(false, "Track", "", "", false);
        album = new GenTagTextPanel(false, "Album", "", "", false);
        comments = new GenTagTextPanel(false, "Comments", "", "", false);
        year = new GenTagTextPanel(false, "Year", "", "", false);
        Vector v1 = new Vector();
        // The genre list follows ID3Tag.MP3_Genre order, so a combo index is also the genre ID
        // written below. MP3_Genre must hold at least one entry, or the setSelectedIndex(0) calls
        // throw.
        for (int i = 0; i < ID3Tag.MP3_Genre.length; i++) v1.addElement(ID3Tag.MP3_Genre[i]);
        genre = new GenTagComboPanel(false, "Genre", v1, v1, false);
        genre.setSelectedNewItemIndex(0);
        genre.setSelectedOldItemIndex(0);

        setTitle("Auto-generate ID3 Info");
        setModal(true);
        c.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 1));
        c.add(artiste);
        c.add(track);
        c.add(album);
        c.add(comments);
        c.add(year);
        c.add(genre);

        TitlePanel title = new TitlePanel();
        // Index 0 puts the title panel before the six rows. The button panel is added last.
        c.add(title, 0);

        ButtonPanel bp = new ButtonPanel();
        c.add(bp);
        Tracks = AllTracks;
    }

    public static void changeTrackID3Info() {
        ID3Tag tag = null;
        String aMP3FileName;
        String tstr = "";
        // Tracks holds playlist indices, and each one is resolved to a file name through
        // thePlayList. Names that are not MP3 are skipped without a message.
        for (int i = 0; i < Tracks.length; i++) {
            // A failure on one track is logged and the loop moves on, so tracks already written
            // keep their new tags.
            try {
                aMP3FileName = JahSing.thePlayList.SelectedTrack(Tracks[i]);
                if (JahSing.isMP3(aMP3FileName)) {
                    tag = new ID3Tag(aMP3FileName);
                    TokenizedMP3Name tokenizedMP3 = new TokenizedMP3Name(aMP3FileName);
                    if (artiste.isSetTagsAllowed()) {
                        if (artiste.isTagGenerateAllowed())
                            tstr = tokenizedMP3.Artiste;
                        else
                            tstr = artiste.getNewText();
                        System.err.println("artiste:" + tstr);
                        tag.Artist_name = tstr;
                    }
                    if (track.isSetTagsAllowed()) {
                        if (track.isTagGenerateAllowed()) {
                            // Cuts the name at the first ".MP3", matched case-insensitively. For
                            // example, "Song.mp3" upper-cases to "SONG.MP3", indexOf gives 4, and
                            // "Song" is left. With no match the whole token is kept.
                            int mp3endpos = tokenizedMP3.Track.toUpperCase().indexOf(".MP3");
                            mp3endpos = (mp3endpos < 0) ? tokenizedMP3.Track.length() : mp3endpos;
                            tstr = tokenizedMP3.Track.substring(0, mp3endpos);
                        } else
                            tstr = track.getNewText();
                        System.err.println("track:" + tstr);
                        tag.Track_name = tstr;
                    }
                    if (album.isSetTagsAllowed()) {
                        if (album.isTagGenerateAllowed())
                            tstr = tokenizedMP3.Album;
                        else
                            tstr = album.getNewText();
                        System.err.println("album:" + tstr);
                        tag.Album_name = tstr;
                    }
                    if (comments.isSetTagsAllowed()) {
                        if (comments.isTagGenerateAllowed())
                            tstr = tokenizedMP3.Comments;
                        else
                            tstr = comments.getNewText();
                        System.err.println("comments:" + tstr);
                        tag.Comment = tstr;
                    }
                    if (year.isSetTagsAllowed()) {
                        if (year.isTagGenerateAllowed())
                            tstr = tokenizedMP3.Year;
                        else
                            tstr = year.getNewText();
                        System.err.println("year:" + tstr);
                        tag.Year = tstr;
                    }
                    if (genre.isSetTagsAllowed()) {
                        if (genre.isTagGenerateAllowed()) {
                            tstr = tokenizedMP3.Genre;
                            tag.Genre = tstr;
                            // A generated genre gets its ID by looking up its name, while a chosen
                            // genre takes its ID from its combo position.
                            tag.GenreID = tag.indexForGenre(tstr);
                        } else {
                            tstr = (String) genre.NewCombo.getSelectedItem();
                            tag.Genre = tstr;
                            tag.GenreID = genre.NewCombo.getSelectedIndex();
                        }
                        System.err.println("genre:" + tstr);
                    }
                    tag.writeTag();
                    // The entry reads its tag again, and the playlist view is refreshed after each
                    // file, once per track.
                    JahSing.thePlayList.getPlayListEntry(Tracks[i]).getMP3HeaderInfo();
                    JahSing.thisEditor.setPlayList(JahSing.thePlayList);
                }
            } catch (Exception ie) {
                System.err.println("#2 Error: " + ie.toString());
            }
        }
    }

}
