package otac.arawak.jahsing2;

import java.io.IOException;

/**
 * Tag for a streamed track: filename holds the stream URL and Track_name holds the caller's
 * description.
 */
public class HTTPTag extends ID3Tag  {

  /////////////////////////////////////////////////////////////////////////
  // Constructors.
  /////////////////////////////////////////////////////////////////////////

  // Open a tag for a streamed track.
  public HTTPTag(String URLString, String TrackDescription) throws IOException
  {
    this(URLString, TrackDescription, "r");
  }

  // Constructor that accepts a file mode (currently unused).
  public HTTPTag(String URLString, String TrackDescription,
    String mode) throws IOException
  {

	 // filename is not a file here... this will be the streaming URL!!
	 if ("".equals(URLString))
	 {
	  filename = "";
	  Track_name =""; // current track name REQUIRED!
      Artist_name = "";
      Album_name = ""; 
      Year = ""; 
      Comment = ""; 
      Genre = "";				    
	 }
	 else
	 {
		 // Only these two fields are set here; the others stay as ID3Tag leaves them.
		 filename = URLString;
		 Track_name = TrackDescription;
	 }
	  
  
  }

  // No readTag method! When playing the stream "name" of the song
  // changes for each new song in the metadata.

} /* End of HTTPTag class */
