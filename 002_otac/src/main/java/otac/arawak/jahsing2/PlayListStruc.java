package otac.arawak.jahsing2;

import java.io.File;

class PlayListStruc {

  public String TrackName;
  public String TrackDescription;
  public String TrackGenre;
  public boolean TrackSelected;
  private double duration;
  private String bitrate;
  public ID3Tag ID3TagInfo;
  private String HomeDir = "";

  /**
    * This Constructor will accept only the path to the file
    */
  PlayListStruc(String TName ) 
  {
	// Delegates with no home directory and no description.
	this("",TName,"");
  }

  /**
    * This Constructor will accept the homedir , the path to the file
    * so that even incomplete paths(just filename) can be accepted.
    * The protocol file:// is also automatically resolved.
    */
  PlayListStruc(String HomeDirectory,String TName, String TDesc) 
  {
        String FileURI = "FILE://";
        TName = TName.replace('\\', java.io.File.separatorChar);
	setHomeDir(HomeDirectory);
	int loc = TName.toUpperCase().indexOf(FileURI);
	if (loc==0)
		TrackName = TName.substring(FileURI.length());
	else
        {
           if (TName.indexOf("http://")<0)//not a shoutcast stream
           {
            // The name is replaced only when it does not exist as given but does exist under
            // HomeDir. In every other case it stays unchanged.
            if (! new java.io.File(TName).exists())
            {//relative path given.
		File f = new File(HomeDir,TName);
		if (f.exists())
	   		TName = f.getAbsolutePath();
            }
           }
		TrackName = TName;
        }
	TrackDescription = TDesc;
	TrackSelected = false;
        // Only the first test that matches runs a reader. A name that matches none leaves
        // ID3TagInfo and bitrate null and duration at 0. FLAC files share the other-audio reader.
        if (JahSing.isMP3(TrackName))
            getMP3HeaderInfo();
        else
        if (JahSing.isOtherAudio(TrackName))
            getOtherAudioHeaderInfo();
        else
        if (JahSing.isMod(TrackName))
            getModHeaderInfo();
        else
        if (JahSing.isShoutcastStream(TrackName))
            getShoutHeaderInfo();
        else
        if (JahSing.isHTTPStream(TrackName))
            getHTTPHeaderInfo();
        else
        if (JahSing.isMPEG(TrackName))
            getMPEGHeaderInfo();
        else
        if (JahSing.isFlac(TrackName))
            getOtherAudioHeaderInfo();
  }

  public boolean isURL()
  {
    // Same test as isURI.
    return isURI();
  }

  public boolean isURI()
  {
        return (TrackName.indexOf("://")>=0);
  }

  public void getMPEGHeaderInfo()
  {		try 
                {
                  ID3TagInfo = new MpegTag(TrackName);
                  // For MPEG tracks the bitrate text is the tag's Comment field with " kbps"
                  // added.
                  bitrate = ID3TagInfo.Comment + " kbps";
                }
                catch (Exception ie)
                {
                    System.err.println("Error: "+ie.toString());
                }
  }

  public void getShoutHeaderInfo()
  {		try 
                {
                  ID3TagInfo = new ShoutTag(TrackName,TrackDescription);
                  bitrate = ID3TagInfo.bitrate + " kbps";
                }
                catch (Exception ie)
                {
                    System.err.println("Error: "+ie.toString());
                }
  }

  public void getHTTPHeaderInfo()
  {        try
                {
                  ID3TagInfo = new HTTPTag(TrackName,TrackDescription);
                  // The HTTP tag's Comment is used as the bitrate text, with no unit added.
                  bitrate = ID3TagInfo.Comment;
                }
                catch (Exception ie)
                {
                    System.err.println("Error: "+ie.toString());
                }
  }

  public void getOtherAudioHeaderInfo()
  {		try 
                {
                  // The tag is the player's current FLAC tag, not one read from TrackName, so the
                  // result depends on what the player holds at this moment.
                  ID3TagInfo = JahSing.jahsingPlayer.getCurrentFlacTagInfo();
                }
                catch (Exception ie)
                {
                    System.err.println("Error: "+ie.toString());
                }
  }

  public void getModHeaderInfo()
  {        
                try 
                {
                  ID3TagInfo = new ModTag(TrackName);
                }
                catch (Exception ie)
                {
                    System.err.println("Error: "+ie.toString());
                }
  }
  /**
   * Reads the MPEG audio header to get the bitrate and total length. The tag comes from the static
   * MP3InputStream.ID3TagInfo, which is filled when the stream is opened. Any exception is
   * printed, and bitrate and duration keep whatever was computed before it.
   */
  public void getMP3HeaderInfo()
  {
  		String mp3Trackpath = TrackName;
		double secs = 0.0;
		Mp3Header aHeader = null;
		MP3InputStream stream = null ;
		String bstr = null;
                try {

                  aHeader = new Mp3Header();
                  stream= new MP3InputStream(mp3Trackpath,"r");
                  aHeader.read_header(stream,new Crc16());
                  ID3TagInfo = MP3InputStream.ID3TagInfo;
                  if (ID3TagInfo.Track_name.length()==0)
                  {
                      // An empty track name is replaced by the file name between the last
                      // separator and the last dot, so "/m/song.mp3" gives "song". A file name
                      // with no dot makes substring throw, which the catch below handles.
                      ID3TagInfo.Track_name = ID3TagInfo.filename.substring(
                        ID3TagInfo.filename.lastIndexOf(File.separator)+1
                        ,ID3TagInfo.filename.lastIndexOf(".")
                                );
                  }

		  bstr = aHeader.bitrate_string();
                  secs = aHeader.total_ms(stream)/1000.0;

                } catch (Exception ie) {System.err.println("Error in getting stream information: " +ie.toString());}
	   	aHeader=null;
		stream=null;
		// These assignments run after every try, so a failed read stores 0.0 seconds and a null
		// bitrate.
		duration = secs;
		bitrate = bstr;
  }
  public void setHomeDir(String HomeDir)
  {
	this.HomeDir = HomeDir;
  }
  public String getHomeDir()
  {
	return HomeDir;
  }
  public void setDuration(double duration)
  {
	this.duration = duration;
  }
  public double getDuration()
  {
	return duration;
  }
  public void setBitrate(String bitrate)
  {
	this.bitrate = bitrate;
  }
  public String getBitrate()
  {
        return bitrate;
  }
  public void setID3TagInfo(ID3Tag ID3TagInfo)
  {
	this.ID3TagInfo = ID3TagInfo;
  }
  public ID3Tag getID3TagInfo()
  {
        return ID3TagInfo;
  }
}
