package otac.arawak.jahsing2;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Vector;

/**
 * <b>Title:</b>otac.arawak.jahsing2.PlayList<br>
 * <b>Description:</b> Play list class for dealing, loading, saving and displaying playlists<br>
 * <br>
 *
 */

public class PlayList implements java.lang.Cloneable {
  
  /**
   * Index of the current track. Methods that work on the current track read it without a bounds
   * check, so on an empty list they throw from elementAt.
   */
  private int TrackCounter=0;
  
  /**
   * Contains a vector list of PlayListStruc objects.<br>
   * <br>
   */
  
  public Vector TrackList = new Vector();
  
  /**
   * Contains the current track home directory<br>
   * used normally by playlists to determin the relative location of tracks<br>
   * <br>
   */
  
  public String HomeDirectory="";//working directory for the playlist
  
  /**
   * Sort Token used to sort the playlist by filename<br>
   * <br>
   */
  
  public static final int SORT_FILE=0;
  
  /**
   * Sort Token used to sort the playlist by track title<br>
   * <br>
   */

  
  public static final int SORT_TRACK=1;
  
  /**
   * Sort Token used to sort the playlist by artiste<br>
   */
  
  public static final int SORT_ARTISTE=2;
  
  
  /**
   * Sort Token used to sort the playlist by genre<br>
   * <br>
   */

  public static final int SORT_GENRE=3;
  
  /**
   * Sort Token used to sort the playlist by assending track order<br>
   */
  
  public static final int SORT_ASCENDING=-1;
  
  /**
   * Sort Token used to sort the playlist by decending track
   * order <br>
   */
  
  public static final int SORT_DESCENDING=1;
  
  /**
   * Sort Token defines if the sort is case sensitive or not<br>
   * <br>
   */
    
  public static boolean SORT_CASE_SENSITIVE=false;

  private File f;

  private Vector listeners = new Vector();

  public static String NumEntryID = "NUMBEROFENTRIES";
  public static String FileUNC = "FILE://";
  public static String EXTM3U = "#EXTM3U";
  public static String EXTINF = "#EXTINF";
  
  /**
   * Position of the track being played. It is kept apart from TrackCounter, which is the selected
   * track.
   */
  private int currentPlayingTrack = 0;
  
  PlayList() {
    
  }
  
  /**
   * Loading runs on a separate thread, so the list may still be empty when this returns.
   */
  PlayList(String M3uPlayList) {
    loadPlayList(M3uPlayList);
  }
  
  PlayList(URL url) {
    // Reads a PLS list on the calling thread; I/O errors are only logged.
    try {
      loadPLSPlayList(new DataInputStream(url.openStream()));
    } catch (IOException e) {
      System.err.println("New Playlist exception: " + e);
    }
  }
  
  /**
   * Used to add a track to the playlist
   * @param   TrackToAdd String, representing the path of the track to be added to the list <br>
   * <br>
   */
  
  
  public void addTrack(String TrackToAdd) {
    
    // Adding makes the new entry the current track, then notifies listeners with its index.
    PlayListStruc PLS = new PlayListStruc(TrackToAdd);
    
    TrackList.addElement(PLS);
    TrackCounter = TrackList.size()-1;
    
    listenersAddAction(TrackCounter);
  }
  
  /**
   * Used to add a track to the playlist
   * @param   PLS is a new playList object
   * <br>
   */

  public void addTrack(PlayListStruc PLS) {

    TrackList.add(PLS);

    TrackCounter = TrackList.size()-1;

    listenersAddAction(TrackCounter);

  }
  
  /**
   * Loads the ID3Object passed to the current track
   * @param   ID3Info ID3TagObject
   * <br>
   */
  
  public void setID3TrackInfo(ID3Tag ID3Info) {
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(TrackCounter);
        
    PLS.ID3TagInfo = ID3Info;
    // The bitrate is stored as text, so 128 becomes "128 kbps".
    PLS.setBitrate(ID3Info.bitrate+" kbps");
    
  }
  
  /**
   * Returns the ID3TrackObject that is assigned to the current track
   * @return ID3Tag The track's ID3TagObject<br>
   * <br>
   */

  public ID3Tag getID3TrackInfo() {
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(TrackCounter);
    return PLS.ID3TagInfo;
    
  }
  
  /**
   * Returns the ID3TrackObject of the track currently playing
   * @return ID3Tag The track's ID3TagObject<br>
   * <br>
   */

  public ID3Tag getPlayingID3TrackInfo() {
    // Uses the playing position, not TrackCounter.
    return getID3TrackInfoAt(getCurrentPlayingTrack());
    
  }
  
  /**
   * Returns the current track duration
   * @return double track duration<br>
   * <br>
   */
  
  public double getTrackDuration() {
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(TrackCounter);
    return PLS.getDuration();
    
  }
  
  /**
   * Returns the duration of the track at a given index
   * @param idx index num of track whose duration is returned
   * @return double track duration<br>
   * <br>
   */

  public double getTrackDurationAt(int idx) {
    
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(idx);
    return PLS.getDuration();
    
  }
  
  public boolean isTrackanUrl() {
    return (CurrentTrack().indexOf("http://")>=0);
  }
  
  /**
   * Used to set the current tracks bit rate.
   * The normal default for bitrates is "kbps".
   * Format <number> <space> kbps.
   * @param   BR String representation of the tracks bit rate<br>
   * <br>
   */

  public void setTrackBitrate(String BR) {
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(TrackCounter);
    PLS.setBitrate(BR);
  }
  
  /**
   * Use to set the current track genre
   * @param genre String containing the tracks genre<br>
   * <br>
   */

  public void setTrackGenre(String genre){
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(TrackCounter);
    PLS.TrackGenre = genre;
  }
  
  /**
   * Get the current loaded tracks bitrate
   * @return String containing the current track bitrate<br>
   * <br>
   */
  
  public String getTrackBitrate() {
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(TrackCounter);
    return PLS.getBitrate();
  }

  /**
   * Gets a tracks bit rate at a specified index
   * @param idx Index of the track
   * @return String containing the track bitrate<br>
   * <br>
   */
  
  public String getTrackBitrateAt(int idx){
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(idx);
    return PLS.getBitrate();  
  }
  
  /**
   * Gets the current track's genre
   * @return String containing the genre of the current tracke<br>
   * <br>
   */
  
  public String getTrackGenre() {
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(TrackCounter);
    return PLS.TrackGenre;
  }
  
  /**
   * Gets the ID3 of the track at a given position; a track without one
   * gets a tag filled with its track name
   * @param pos int position of the track in the playlist<br>
   * <br>
   */
  
  public ID3Tag getID3TrackInfoAt(int pos) {
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(pos);

    ID3Tag tag = null;
    
    // A track without a tag gets a new tag with its name as both title and artist. That tag is not
    // stored, and it is null if the ID3Tag constructor throws.
    if (PLS.ID3TagInfo==null) {
      try {
        tag = new ID3Tag();
        tag.Track_name = PLS.TrackName;
        tag.Artist_name = PLS.TrackName;
      } catch (IOException ie) { }
      return tag;
    } else {
      // The playing FLAC entry takes the player's current FLAC tag on every call.
      if (JahSing.isFlac(PLS.TrackName) && pos == currentPlayingTrack)
        PLS.ID3TagInfo = JahSing.jahsingPlayer.getCurrentFlacTagInfo();
      return PLS.ID3TagInfo;
    }
  }

  /**
   * Used to delete a track.
   * @param   TrackToDel Integer stating which track too delete<br>
   * <br>
   */

  public void deleteTrack(int TrackToDel) {
    
    if (TrackList.size()<=0) return;
    
    // Listeners are told before the removal so that TrackAt can still resolve the name at that
    // index.
    listenersDeleteAction(TrackToDel);
    TrackList.removeElementAt(TrackToDel);
    
    // The current track becomes whatever now sits at the deleted index, or the new last track.
    TrackCounter = TrackToDel;
    if (TrackCounter>=TrackList.size()) TrackCounter=TrackList.size()-1;
    if (TrackCounter<0) TrackCounter=0;
    
  }
  
  /**
   * Used to delete all tracks in the current list
   * <br>
   */
  
  public void deleteAll() {
    // Deleting from the end keeps the remaining indices stable, and each removal notifies
    // listeners.
    for (int i=TrackList.size()-1; i>=0; i--) 
      deleteTrack(i);
  }
  
  /**
   * If a playlist is loaded which contains tracks that are web based, then
   * these proerties can be queried from here.
   * @return boolean If isURL, returns true else false<br>
   * <br>
   */
  
  public boolean isURL() {
    return (CurrentTrack().indexOf("http://")>=0);
  }
 
  /**
   * If a playlist is loaded which contains tracks that is web based, this location can be queried from here
   * @param pos the index position of the URL
   * @return boolean If isURL, returns true else false<br>
   * <br>
   */
  
  public boolean isURL(int pos) {
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(pos);
    return (PLS.TrackName.indexOf("http://")>=0);
  }
  
  /**Delete all tracks for current playlist<br>
   * <br>
   */
  
  public void clearTracks(){
    // Unlike deleteAll, this sends no trackDeleted events.
    TrackList.removeAllElements();
    TrackCounter=0;
  }
  
  /**
   * Current Playlist jumps to the next track<br>
   * <br>
   */
  
  public void nextTrack(){
    // Past the last track it wraps to 0 when the player loops; otherwise it stays on the last
    // track.
    TrackCounter++;
    if (TrackCounter>TrackList.size()-1) { 
      if(JahSing.thisEditor.playerLoop)
        TrackCounter=0;
      else
        --TrackCounter;
    }
  }
  
  /**
   * The current track is now set to the previous track position<br>
   * <br>
   */
  
  public void previousTrack(){
    // Before the first track it wraps to the last one when looping, which on an empty list leaves
    // -1.
    TrackCounter--;
    if (TrackCounter<0) {
      if(JahSing.thisEditor.playerLoop)
       TrackCounter=TrackList.size()-1;
      else
        ++TrackCounter;
    }
  }
  
  /**
   * Sets the first track in the track list as the current track<br>
   * <br>
   */
  
  public void startingTrack(){
    TrackCounter=0;
  }
  
  /**
   * Sets the last track in the track list as the current track<br>
   * <br>
   */
  
  public void endingTrack(){
    TrackCounter=TrackList.size()-1;
  }
  
  /**
   * Returns the current track position<br>
   * @return int number of the current track<br>
   * <br>
   */
  
  public int CurrentTrackNum() {
    return TrackCounter;
  }
  
  /**
   * Returns the current tracks filename<br>
   * @return String current filename of the current track<br>
   * <br>
   */
  
  public String CurrentTrack() {
    String ret = "";
    // Returns the bare stored name, trimmed, without the home directory that TrackAt adds.
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(CurrentTrackNum());
    ret = PLS.TrackName;
    return ret.trim();
  }
  
  /**
   * Returns the track name at a specified position in the playlist<br>
   * @param idx int number of the position in the playlist<br>
   * @return String filename of the position in the playlist passed<br>
   * <br>
   */
  
  public String TrackAt(int idx) {
    String ret = "";
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(idx);
    
    // Relative local names are joined to the home directory, so home "/music" and "a.mp3" give
    // "/music/a.mp3" with a "/" separator. Absolute names and names containing "http" are
    // returned as stored.
    if (PLS.getHomeDir().length()>0 && PLS.TrackName.indexOf("http")<0 && !new File(PLS.TrackName).isAbsolute()) {
      ret = PLS.getHomeDir()+File.separatorChar+PLS.TrackName;
    } else {
      ret = PLS.TrackName;
    }
    return ret;
  }
  
  /**
   * Returns a text description of the current track<br>
   * @return String description of the current track<br>
   * <br>
   */
  
  public String getTrackDescription() {
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(TrackCounter);
    return PLS.TrackDescription;
  }
  
  /**
   * Sets a text description of the current track<br>
   * @param Desc String containing a description of the current track<br>
   * <br>
   */
  
  public void setTrackDescription(String Desc) {
        
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(TrackCounter);
        
    PLS.TrackDescription = Desc;
    
  }
  
  /**
   * Returns the number of tracks in the current playlist<br>
   * @return int number of tracks in the current playlist<br>
   * <br>
   */
  
  public int NumberOfTracks() {
    return TrackList.size();
  }
  
  /**
   * Returns a random track for the playlist and sets the current track num to<br>
   * the selected random track<br>
   * @return String filename of a random track in the playlist<br>
   * <br>
   */
  
  public String RandomTrack() {
    // Math.random stays below 1, so the index is 0..n-1; on an empty list CurrentTrack then
    // throws.
    TrackCounter = (int)(Math.random() * NumberOfTracks());
    return CurrentTrack();
  }
  
  /**
   * Selects a specific track based on parameter passed and sets the current<br>
   * track number to the selected track<br>
   * @param TrackNum int desired track number<br>
   * @return String filename of the selected track<br>
   * <br>
   */
  
  public String SelectedTrack(int TrackNum) {
    // Numbers out of range are clamped: with 5 tracks, 9 becomes 4 and -3 becomes 0.
    if (TrackNum>=NumberOfTracks())
      TrackNum=NumberOfTracks()-1;
    
    if (TrackNum<=0)
      TrackNum=0;
    
    TrackCounter = TrackNum;
    
    return CurrentTrack();
    
  }
  
  /**
   * Set the current sort case sensitive setting<br>
   * @param sortSens boolean true=case sensitive, false=not case sensitive<br>
   * <br>
   */
  
  public void setSortCaseSensititve(boolean sortSens) {
    // The flag is static, so it applies to every PlayList.
    SORT_CASE_SENSITIVE=sortSens;
  }
  
  /**
   * Get the current sort case sensititvity setting<br>
   * @return boolean of the current case sensititvty setting<br>
   * <br>
   */
  
  public boolean getSortCaseSensititve() {
    return SORT_CASE_SENSITIVE;
  }
  
  /**
   * This function sorts the current playlist based on the attributes passed<br>
   * @param SortingField int value representing the sort field
   * @param SortDirection int value representing sort direction(SORT_DESCENDING|SORT_ASCENDING)<br>
   * <br>
   */
  
  public void sort(int SortingField, int SortDirection) {
    int nt = TrackList.size();//tracklist size
    int i=0, j=0;
    
    boolean sortcrit=false;
    boolean sorted=false;
    String cmp1="",cmp2="";
    
    // Bubble sort: passes repeat until one pass makes no swap. TrackCounter is not changed, so
    // afterwards it may point at a different track.
    while (!sorted) {
      sorted=true;
      for (i=0;i<nt-1;i++) {
        PlayListStruc srtPLS =(PlayListStruc)TrackList.elementAt(i);
        PlayListStruc movPLS =(PlayListStruc)TrackList.elementAt(i+1);
        // Tags are fetched for every comparison through getID3TrackInfoAt, which builds a fresh
        // name-based tag for entries that have none.
        ID3Tag srtID3 = getID3TrackInfoAt(i);
        ID3Tag movID3 = getID3TrackInfoAt(i+1);
        
        try {
        
          switch(SortingField) {
            case SORT_FILE:
              cmp1=srtPLS.TrackName;
              cmp2=movPLS.TrackName;
              break;
            case SORT_TRACK:
              cmp1=srtID3.Track_name;
              cmp2=movID3.Track_name;
              break;
            case SORT_ARTISTE:
              cmp1=srtID3.Artist_name;
              cmp2=movID3.Artist_name;
              break;
            case SORT_GENRE:
              cmp1=srtID3.Genre;
              cmp2=movID3.Genre;
              break;
            default:
              cmp1=srtPLS.TrackName;
              cmp2=movPLS.TrackName;
              break;
          }
        } catch (NullPointerException ie) {
          // A missing tag compares as an empty string.
          if (srtID3==null) cmp1="";
          if (movID3==null) cmp2="";
        }
        
        cmp1=cmp1.trim();
        cmp2=cmp2.trim();
        
        if (SORT_CASE_SENSITIVE) {
          // Only SORT_ASCENDING is tested; any other direction value sorts descending.
          if (SortDirection==SORT_ASCENDING)
            sortcrit = (cmp1.compareTo(cmp2)>0);
          else
            sortcrit = (cmp1.compareTo(cmp2)<0);
        } else {
          if (SortDirection==SORT_ASCENDING)
            sortcrit = (cmp1.toUpperCase().compareTo(cmp2.toUpperCase())>0);
          else
            sortcrit = (cmp1.toUpperCase().compareTo(cmp2.toUpperCase())<0);
        }

        // A swap removes the left entry and reinserts it one place to the right. Only pairs
        // strictly out of order swap, so equal keys keep their order.
        if (sortcrit) {
          //swap srtPLS and movPLS
          TrackList.removeElementAt(i);
          TrackList.insertElementAt(srtPLS, i+1);
          sorted=false;
        }  
      }

  
    }
    
    return;
  }
  
  /**
   * Randomizes the tracks in the tracklist based on a current random value<br>
   * <br>
   */
  
  public void randomize() {
    int nt = TrackList.size();//tracklist size
    int nran = 0;
    
    for (int i=0;i<nt;i++) {
      nran = (int)(nt * Math.random());
      PlayListStruc PLS =(PlayListStruc)TrackList.elementAt(nran);
      TrackList.removeElementAt(nran);
      TrackList.addElement(PLS);
    }
    
  }
  
  /**
   * Moves the Current track to another position in the playlist<br>
   * @param newposition int the position to move the current track to<br>
   * <br>
   */
  
  public int moveCurrentTrack(int newposition) {
    int ct = TrackCounter;
    
    PlayListStruc PLS =(PlayListStruc)TrackList.elementAt(ct);
    
    if (newposition<TrackList.size() && newposition >=0) {
      
      TrackList.removeElementAt(ct);
      TrackList.insertElementAt(PLS, newposition);
      
    } else {
      
      // Targets out of range wrap: a negative one goes to the end and one past the end goes to the
      // front. With 5 tracks, -1 becomes 4, which is an append once the entry has been removed.
      newposition = (newposition<0) ? TrackList.size()-1:0;
      
      TrackList.removeElementAt(ct);
      TrackList.insertElementAt(PLS, newposition);
      
    }
    
    // The current track follows the moved entry.
    TrackCounter=newposition;
    
    return newposition;
    
  }
  
  /**
   * Sets the ID3 header info of the current track
   * @param id3 ID3Object to be used as the track header
   * <br>
   * <br>
   */

  public void setID3HeaderInfo(ID3Tag id3) {
    PlayListStruc PLS = (PlayListStruc)TrackList.elementAt(TrackCounter);
    PLS.ID3TagInfo = id3;
  }
  
  /**
   * Saves the current playlist to file
   * @param M3uOutStream The output stream representing the playlist file
   * <br>
   * <br>
   */

  public void savePlayList(DataOutputStream M3uOutStream) {
    try {
      M3uOutStream.flush();
      // writeBytes keeps only the low eight bits of each char.
      M3uOutStream.writeBytes(""+EXTM3U+'\n');
      
      for (int i=0;i<NumberOfTracks();i++){
        String playfile = TrackAt(i);
        PlayListStruc PLS = getPlayListEntry(i);
        // Each entry is written as "#EXTINF:<seconds>,<title>" followed by its path, and a
        // duration of 215.6 is written as 216. With no description, the title is the file name
        // without folder or extension, so "/m/song.mp3" gives "song".
        M3uOutStream.writeBytes(""+EXTINF+":"+Math.round(PLS.getDuration())+","+
        ((PLS.TrackDescription.length()==0) ? baseName(playfile):PLS.TrackDescription)+'\n');
        M3uOutStream.writeBytes(playfile+'\n');
      }
    } catch (Exception ie) {
      // Any failure stops the save at that entry and is reported.
      JahSing.showErrorMessage("Playlist not saved: "+ie.toString());
    }
  }
  
  /**
   * Loads a playlist in a background thread
   * @param playListName The file name or URL of the playlist
   * <br>
   * <br>
   */
  
  public void loadPlayList(String playListName) {
  // Returns at once; TrackList is filled from the LoadThread.
  LoadThread ldr = new LoadThread();
  ldr.playListName = playListName;
  ldr.start();
  }
  
  /**
   * Set the position of the track currently playing<br>
   * <br>
   */

  public void setCurrentPlayingTrack(int currentPlayingTrack) {
    this.currentPlayingTrack = currentPlayingTrack;
  }
  
  /**
   * Return a int representing the playlist position of the track currently playing<br>
   * @return int value of currentPlayingTrack<br>
   * <br>
   */

  public int getCurrentPlayingTrack() { return currentPlayingTrack; }
  
  class LoadThread extends Thread {
    public String playListName;

    // Gives helper classes access to the playlist this thread loads into
    PlayList getPlayList() {
      return PlayList.this;
    }

    @Override
    public void run() {
      try {
        if (JahSing.isHTTPStream(playListName)) {
          TrackList.clear();
          URL url = new URL(playListName);
          BufferedInputStream bufHttpStream = new BufferedInputStream(url.openStream());
          // The extension picks the parser; any other extension leaves the list empty.
          if (JahSing.isM3u(playListName)) 
            loadM3UPlayList(new DataInputStream(bufHttpStream));
          else if (JahSing.isPls(playListName)) 
            loadPLSPlayList(new DataInputStream(bufHttpStream));
        } else {
          // Only local files set HomeDirectory, to the playlist's parent folder, or to null if the
          // name has none.
          HomeDirectory = new File(playListName).getParent();
          TrackList.clear();
          FileInputStream filestream = new FileInputStream(playListName);
          if (JahSing.isM3u(playListName)) 
            loadM3UPlayList(new DataInputStream(filestream));
          else if (JahSing.isPls(playListName)) 
            loadPLSPlayList(new DataInputStream(filestream));
        }
      }
      catch (MalformedURLException mue) {
        System.err.println("Playlist load exception: "+mue);
      } catch (java.io.FileNotFoundException e) {
        System.err.println("Playlist load exception: "+e);
      } catch (IOException ioe) {
        System.err.println("Playlist load exception: "+ioe);
      }
    }
    
  }
  /**
   * Loads the current m3u playlist
   * @param M3uInStream data stream of Playlist
   * @see loadPLSPlayList(DataInputStream PlsInStream)
   * <br>
   */
  
  public void loadM3UPlayList(DataInputStream M3uInStream) {
    
    String tstr = "", path="", title="";
    boolean standardm3u=true;
    int startval=0;
    
    try {
      startval=M3uInStream.available();
      JahSing.jahSingProgressIndicator.setMinimum(0);
      JahSing.jahSingProgressIndicator.setMaximum(startval);
      
      // Reading stops at the end of the stream. Progress is the bytes consumed out of the first
      // available() count.
      while ((tstr = M3uInStream.readLine()) != null) {
        JahSing.jahSingProgressIndicator.setValue(startval-M3uInStream.available());
        
        if ((tstr.toUpperCase().indexOf(NumEntryID))>=0) {
          // The count is parsed but unused. "NumberOfEntries=3" yields "3" after the 15-character
          // key and "="; a malformed count aborts the load through the catch below.
          int ne = Integer.parseInt(tstr.substring(NumEntryID.length()+1));
        }
        
        if ((tstr.toUpperCase().indexOf(EXTM3U)) == 0) {
          standardm3u=false;
          continue;
        }
        
        if ((tstr.toUpperCase().indexOf(EXTINF))==0) {
          // The title follows the first comma after "#EXTINF", so "#EXTINF:215,Song" gives "Song";
          // with no comma the whole line is used. The next line is read as its path.
          title = tstr.substring(tstr.indexOf(",", 7)+1);
          tstr = M3uInStream.readLine();
          path=tstr;
        }
        
        // Any other non-empty line, including unknown "#" lines, is taken as a track path.
        if (tstr.length()>0) {
          path=tstr;
          PlayListStruc PLS = new PlayListStruc(HomeDirectory,path,"");
          
          if (title.length()>0) {
            PLS.TrackDescription = title;
          } else {
            PLS.TrackDescription = path.substring(path.lastIndexOf(File.separator)+1);
          }
          
          this.addTrack(PLS);
          
          title="";
          path="";
        }
      }
      
    } catch (Exception ie) {
      System.err.println("M3u load Error: "+ie.toString());
    }
    
    // The progress bar is reset even after a failed load.
    JahSing.jahSingProgressIndicator.setValue(0);
    
  }
  
  /**
   * Loads the current PLS playlist
   * @param PlsInStream Datatstream representing the PLS playlist
   * @see loadM3UPlayList(DataInputStream M3uInStream)
   * <br>
   */
  
  public void loadPLSPlayList(DataInputStream PlsInStream) {
    String tstr = "", path="", title="";
    
    int startval=0;
    
    try {
      startval=PlsInStream.available();
      JahSing.jahSingProgressIndicator.setMinimum(0);
      JahSing.jahSingProgressIndicator.setMaximum(startval);
      
      while ((tstr = PlsInStream.readLine()) != null) {
        JahSing.jahSingProgressIndicator.setValue(startval-PlsInStream.available());
        
        if ((tstr.toUpperCase().indexOf("[PLAYLIST]"))==0) continue;
        
        // Parsed as in the M3U loader and likewise unused.
        if ((tstr.toUpperCase().indexOf(NumEntryID))>=0) {
          int ne = Integer.parseInt(tstr.substring(NumEntryID.length()+1));
        }
        
        if ((tstr.toUpperCase().indexOf("FILE"))==0) {
          // A URL after "FILE...=" is URL-decoded as UTF-8, so "File1=http://h/a%20b.mp3" gives
          // "http://h/a b.mp3"; a local path is taken as it stands.
          path = tstr.substring(tstr.indexOf("=")+1);
          if (path.indexOf("://")>=0) path = URLDecoder.decode(path, "UTF-8");
        }
        
        // Title lines are skipped, so title stays empty for PLS entries.
        if ((tstr.toUpperCase().indexOf("TITLE"))==0) continue;
        
        if (path.length()>0) {
          PlayListStruc PLS = new PlayListStruc(HomeDirectory,path,title);
          
          // Local entries are described by the file name without folder or extension.
          if (JahSing.isHTTPStream(path)) 
              PLS.TrackDescription = PLS.ID3TagInfo.Track_name;
            else    
              PLS.TrackDescription = baseName(path);

          this.addTrack(PLS);
          
          title="";
          path="";
        }
      }
    } catch (Exception ie) {
      System.err.println("PLS load Error: "+ie.toString());
    }
    
    JahSing.jahSingProgressIndicator.setValue(0);
    
  }
  
  /**
   * The last part of a path without its extension: "/m/song.mp3" gives "song", "/m/notes" gives
   * "notes" and "http://host:8000/" gives "".
   */
  static String baseName(String path) {
    String name = path.substring(path.lastIndexOf(File.separator)+1);
    return (name.lastIndexOf(".")<0) ? name : name.substring(0,name.lastIndexOf("."));
  }

  /**
   * Adds the listener to the playlist
   * @param listener PlaylListListener<br>
   * <br>
   */
  
  public void addPlayListListener(PlayListListener listener) {
    listeners.add(listener);
  }
  
  /**
   * Gets the entry in the current playlist at a specified index<br>
   * @param entry int index for the playlist entry that is to be returned<br>
   * @return (PlayListStruc) the playlist entry<br>
   * <br>
   */
  
  public PlayListStruc getPlayListEntry(int entry) {
    return (PlayListStruc)TrackList.elementAt(entry);
  }
  
  /**
   * Removes the listener to the playlist
   * @param listener PlaylListListener<br>
   * <br>
   */
  
  public void removePlayListListener(PlayListListener listener) {
    listeners.remove(listener);
  }
  
  private void listenersAddAction(int index) {
    // Listeners get the full path from TrackAt.
    String track = TrackAt(index);
    
    for (int i=0; i<listeners.size(); i++) {
      PlayListListener lstnr = (PlayListListener)listeners.elementAt(i);
      lstnr.trackAdded(new PlayListEvent(this, track, index));
    }
  }
  
  private void listenersDeleteAction(int index) {
    String track = TrackAt(index);
    for (int i=0; i<listeners.size(); i++) {
      PlayListListener lstnr = (PlayListListener)listeners.elementAt(i);
      lstnr.trackDeleted(new PlayListEvent(this, track, index));
    }
  }
  
}
