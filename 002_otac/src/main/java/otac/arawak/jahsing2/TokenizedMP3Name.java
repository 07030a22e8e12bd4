/*
 * The constructor keeps only the last path component, then splits it on '_' or '-'. For example,
 * "C:\music\Bob_Song-Live.mp3" gives Artiste "Bob", Track "Song" and Album "Live". Tokens after
 * the third are ignored, and missing tokens leave their fields "".
 */
package otac.arawak.jahsing2;

import java.util.StringTokenizer;

/**
 * Derives tag fields from a file name laid out as artist, track and album, the last two without
 * ".mp3". Year, Comments and Genre always stay "".
 */
public class TokenizedMP3Name {

	public String Artiste = "";
	public String Track = "";
	public String Album = "";
	public String Year = "";
	public String Comments = "";
	public String Genre = "";
	
	/**
	 * Each character is a separate delimiter. Changing this field after construction has no
	 * effect, because it is read only in the constructor.
	 */
	public String delimiter = "_-";

	public TokenizedMP3Name(String  MP3FileName) {

		// '/', '\' and ':' all separate path parts, so both slash styles and a drive letter are
		// removed.
		StringTokenizer filetok = new StringTokenizer(MP3FileName, "/\\:");
		String last_tok = "";
		while (filetok.hasMoreTokens()) {
			last_tok = filetok.nextToken();
		}
		
		StringTokenizer TagToken = new StringTokenizer(last_tok, delimiter);
		String t;
		int i;
		
		if (TagToken.hasMoreTokens())	Artiste = TagToken.nextToken();
		if (TagToken.hasMoreTokens()) {
		      t = TagToken.nextToken();
			  // The match ignores case, so "Song.Mp3" gives "Song"; a token that is exactly ".mp3"
			  // (i == 0) is kept whole.
			  i =  t.toUpperCase().lastIndexOf(".MP3");
			  if (i > 0) 
			  	Track = t.substring(0,i);
			  else
			  	Track = t;	 
		}			
		// The regular expression removes only a final ".mp3", matched in any case.
		if (TagToken.hasMoreTokens())  Album  = TagToken.nextToken().replaceFirst("(?i)\\.mp3$", "");
		

	}
	
	public void getTokenfromName (String MP3FileName, String toktype){
		
	}

	public String getArtiste() {
		return Artiste;
	}

	public String getTrack() {
		return Track;
	}

	public String getAlbum() {
		return Album;
	}

	public String getYear() {
		return Year;
	}

	public String getComments() {
		return Comments;
	}

	public String getGenre() {
		return Genre;
	}

	
}
