package otac.arawak.jahsing2;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Table model over a PlayList. It registers itself as the playlist's listener so row inserts and
 * deletes reach the table.
 */
class PlayListModel extends AbstractTableModel implements PlayListListener {

  JahSing PLE;

  /** Names of the columns */
  String[] 
    columns =      {"#","Location","Track","Artist","Genre" ,"Time","Bitrate"};

  // Data storage
  private PlayList playlist;

  PlayListModel(PlayList aPlayList)
  {
        playlist = aPlayList;
        playlist.addPlayListListener(this);
  }
  //for the single instance of JahSing.
  public void storePlayListEditor(JahSing PL)
  {
        PLE = PL;
  }

  /** Returns the column count */
  public int getColumnCount()
  {
        return columns.length;
  }

  /** Returns the row count */
  public int getRowCount()
  {
	return playlist.NumberOfTracks();
  }

  /** Returns the value for the cell at columnIndex and rowIndex */
  public Object getValueAt(int row, int column) {

    String result = null;
    int NR = playlist.NumberOfTracks();
    // An empty playlist yields null for every cell.
    if (NR == 0) return null;
    result = playlist.TrackAt(row);
    ID3Tag id3 = playlist.getID3TrackInfoAt(row);
    switch ( column ) {
        case 0:
                // Column 0 shows the zero-based row index as text.
                result = row+"";break;
        case 1:
                result = playlist.TrackAt(row);break;
        // Tag strings may be padded with NUL characters, so the text is cut at the first NUL, or
        // kept whole when there is none.
        case 2:result = id3.Track_name.substring(0, id3.Track_name.indexOf(0)==-1 ? id3.Track_name.length() : id3.Track_name.indexOf(0) );break;
        case 3:
                try {
                  result = id3.Artist_name.substring(0, id3.Artist_name.indexOf(0)==-1 ? id3.Artist_name.length() : id3.Artist_name.indexOf(0));
                } catch (Exception e) {
                  // fall back to the file name
                  result = id3.filename;
                }
                break;
        case 4:result = id3.Genre;break;
        case 5:result = MP3Globals.convSecsHoursMinutes(playlist.getTrackDurationAt(row));break;
        case 6:result = playlist.getTrackBitrateAt(row);break;
     }

    return result;
  }

  /** Implement the method to make the table editable */
  public void setValueAt(Object aValue, int row, int column) {

     String cellValue;
     if (aValue instanceof String) {
          cellValue = (String) aValue;
     }
     else cellValue = aValue.toString();

     // notify all listeners
     fireTableChanged(new TableModelEvent(this, row));
     // A row change is fired and then a full data change, so listeners refresh every row.
     fireTableDataChanged();
  }

  /** Returns the name of the column at index column */
  public String getColumnName(int columnIndex)
  {
        return columns[columnIndex];
  }

  //  PlayListListener methods
  public void trackAdded(PlayListEvent e) {
        // The inserted row is trackIndex itself.
        fireTableRowsInserted(e.trackIndex,e.trackIndex);
  }

  public void trackDeleted(PlayListEvent e) {
        // The removed row is one below trackIndex, e.g. an event with trackIndex 3 removes table
        // row 2.
        fireTableRowsDeleted(e.trackIndex-1,e.trackIndex-1);
  }
}
