/*
 * Builds a panel that shows one tag's file name, track, artiste, album, comment, year and genre as
 * labelled fields. A tag is stored through the constructor or setTagInfo, but nothing is built
 * until showID3TagInfo runs. That method fills the fields and the genre list from the tag. It also
 * wires Close to dispose the info window, and Update to copy the edited values back into the same
 * tag, write it, and refresh the play list. Only media that JahSing.isMP3 accepts gets editable
 * fields and an enabled Update button.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ID3EditPanel extends JPanel {

  // Keep references to the main elements for this editUI.
  JahSing thePlayListEditor;

  /**
   * Edited in place: Update writes the field values back into this same object before calling
   * writeTag.
   */
  ID3Tag TagInfo;

  String ID3Text = new String();
  JPanel ID3Panel = new JPanel();
  /**
   * Both grids have seven rows, so label i lines up with field i only if the labels and fields are
   * added in the same order.
   */
  JPanel labelPanel = new JPanel(new GridLayout(7, 1, 0, 6));
  JPanel editPanel = new JPanel(new GridLayout(7, 1));

  JLabel fileNameLabel = new JLabel("File name:");
  JLabel trackLabel = new JLabel("Track:");
  JLabel artisteLabel = new JLabel("Artiste:");
  JLabel albumLabel = new JLabel("Album:");
  JLabel commentsLabel = new JLabel("Comments:");
  JLabel yearLabel = new JLabel("Year:");
  JLabel genreLabel = new JLabel("Genre:");
  JPanel ID3ControlPanel = new JPanel(new FlowLayout());
  JButton okButt = new JButton("Update");
  JButton closeButt = new JButton("Close");


  final JTextField fileNameText = new JTextField();
  final JTextField trackText = new JTextField();
  final JTextField artisteText = new JTextField();
  final JTextField albumText = new JTextField();
  final JTextField commentText = new JTextField();
  final JTextField yearText = new JTextField();
  final JComboBox<String> genreList = new JComboBox<>();

  /**
   * The components already exist as field initialisers; this constructor adds none of them to the
   * panel.
   */
  public ID3EditPanel() {

	  
  }
  
  public ID3EditPanel(ID3Tag ti) {
	  
	  this();
	  setTagInfo(ti);
  }
  
  // User Convenience Methods...


  // convert nulls to blank strings for the ID3 tag entries
  static String nullToBlank(String aString) {
    // Null becomes " " and the trim then makes it "", so null shows as an empty field; "  Abc "
    // shows as "Abc".
    return (aString == null ? " " : aString).trim();
  }
  
  public void setTagInfo(ID3Tag ti)
  {
	  this.TagInfo = ti;
  }

  /**
   * TagInfo must be set before this runs, and every call adds the labels and panels again.
   */
  void showID3TagInfo() {

      labelPanel.add(fileNameLabel);
      labelPanel.add(trackLabel);
      labelPanel.add(artisteLabel);
      labelPanel.add(albumLabel);
      labelPanel.add(commentsLabel);
      labelPanel.add(yearLabel);
      labelPanel.add(genreLabel);

    // This line sits before the try, so a null TagInfo throws NullPointerException out of the
    // method.
    String aMP3FileName = this.TagInfo.filename;

    boolean editableMedia = false;

    try {

      // only MP3 files have editable tags
    editableMedia = JahSing.isMP3(TagInfo.filename);

      fileNameText.setText(TagInfo.filename);
      fileNameText.setEditable(false);
      trackText.setText(nullToBlank(TagInfo.Track_name));
      trackText.setColumns(30);
      trackText.setEditable(editableMedia);
      artisteText.setText(nullToBlank(TagInfo.Artist_name));
      artisteText.setColumns(30);
      artisteText.setEditable(editableMedia);
      albumText.setText(nullToBlank(TagInfo.Album_name));
      albumText.setColumns(30);
      albumText.setEditable(editableMedia);
      commentText.setText(nullToBlank(TagInfo.Comment));
      commentText.setColumns(30);
      commentText.setEditable(editableMedia);
      yearText.setText(nullToBlank(TagInfo.Year));
      yearText.setColumns(8);
      yearText.setEditable(editableMedia);

        // The list is cleared before it is refilled so repeated calls don't duplicate genres, and
        // item i is MP3_Genre[i].
        genreList.removeAllItems();
        for (int i = 0; i < ID3Tag.MP3_Genre.length; i++) {
          genreList.addItem(ID3Tag.MP3_Genre[i]);
        }
 
        if(genreList.getKeyListeners().length <= 0)
          genreList.addKeyListener(
            new KeyAdapter() {
              public void actionPerformed(KeyEvent e){
               System.err.println("Selecting media genre...");

               // select type-and-search key listener
               genreList.selectWithKeyChar(e.getKeyChar());
              } } );

      // GenreID is used directly as a list index. A value outside -1 to size-1 throws
      // IllegalArgumentException, which jumps to the catch, so the fields and buttons are never
      // added to the panel.
      genreList.setSelectedIndex(TagInfo.GenreID);

      // onButton listener
      if(closeButt.getMouseListeners().length == 1)
      {
      closeButt.addActionListener( 
    	new ActionListener(){
          @Override
          public void actionPerformed(ActionEvent e){
        	System.err.println("Closing Media Info/Lyrics window...");
            JahSing.thisEditor.infoDisplay.dispose();
          }
        }
        );
      }
      // For media that is not MP3, the fields are read-only and Update stays disabled.
      okButt.setEnabled(editableMedia);

      if(okButt.getMouseListeners().length == 1)
      {	
       okButt.addActionListener( new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e){
         System.err.println("Updating ID3 Tag...");
         // The genre is stored as the selected index, which matches its position in MP3_Genre.
         TagInfo.Track_name = trackText.getText();
         TagInfo.Artist_name = artisteText.getText();
         TagInfo.Album_name = albumText.getText();
         TagInfo.Comment = commentText.getText();
         TagInfo.Year = yearText.getText();
         TagInfo.GenreID = genreList.getSelectedIndex();
         TagInfo.writeTag();
         // The play list is reset after writing so its display picks up the new tag values.
         JahSing.setPlayList(JahSing.thePlayList);
        }
      }
      );
      }

      editPanel.add(fileNameText);
      editPanel.add(trackText);
      editPanel.add(artisteText);
      editPanel.add(albumText);
      editPanel.add(commentText);
      editPanel.add(yearText);
      editPanel.add(genreList);

      ID3Panel.add(labelPanel);
      ID3Panel.add(editPanel);
      ID3ControlPanel.add(okButt);
      ID3ControlPanel.add(closeButt);


    } // @TODO: handle more granular type conditions for different MP3 and other problems...
    catch (Exception ie) {
      // Errors are only logged, and ID3Panel and the control panel are still added below.
      System.err.println("ID3 display Error: " + ie.toString());
    }

    // let the panel add the elements in the container for now


    add(ID3Panel);
    add(ID3ControlPanel, BorderLayout.SOUTH);

  }



}
