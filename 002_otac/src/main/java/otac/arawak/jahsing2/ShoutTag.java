/*
 * Builds the tag for a Shoutcast stream URL. After HTTPTag's own setup, it reads the stream's ICY
 * header; if one is available, the station name, bitrate and genre overwrite Track_name, bitrate
 * and Genre. A failure reading the header is printed and leaves the superclass values in place.
 */
package otac.arawak.jahsing2;

import java.io.IOException;

public class ShoutTag extends HTTPTag {
	
	public ShoutTag(String MP3TagFileName,String MP3TrackDescription) throws IOException {
        this(MP3TagFileName, MP3TrackDescription,"r");
    }
   
	public ShoutTag(String shoutURLString, String MP3TrackDescription, String ttmode) throws IOException {
		
		super(shoutURLString, MP3TrackDescription, ttmode);
		// get info from ICY header
		ICYHeader hdr;
		try {
			hdr = new ICYHeader(shoutURLString);

		
			if (hdr.isICYAvailable()) {
				this.Track_name = hdr.icy_name;
				this.bitrate = hdr.icy_br;
				this.Genre = hdr.icy_genre;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
