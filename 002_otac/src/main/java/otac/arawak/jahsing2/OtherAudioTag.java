/*
 * Fills the ID3Tag fields from an audio file's path instead of reading tag data, and writeTag
 * writes nothing.
 */
package otac.arawak.jahsing2;

import java.io.File;
import java.io.IOException;

public class OtherAudioTag extends ID3Tag {


	// Make a tag object whose fields are derived from the file name
	public OtherAudioTag(String audioFileName) throws IOException {
		this(audioFileName, "r");
	}


	public OtherAudioTag(String audioFileName, String mode) throws IOException {

		if(audioFileName == "") {
			filename = "";
			Track_name = "";
			Artist_name = "";
			Album_name = "";
			Year = "";
			Comment = "";
			Genre = "";

			return;
		}
		try {
			
			
			filename = audioFileName;
			
			try{
				// The track is the file name without its extension: "/music/Band - Song.ogg" gives
				// "Band - Song" where the separator is "/"; with no "." the full path is used.
				Track_name = audioFileName.substring(audioFileName.lastIndexOf(File.separator)+1,audioFileName.lastIndexOf("."));
			}
			catch (Exception e){
				Track_name = audioFileName;
			}
			
			try{
				// The artist runs from the last separator before the first "-" up to that dash, so
				// the same path gives "Band " with its trailing space.
				Artist_name = audioFileName.substring(audioFileName.lastIndexOf(File.separator,audioFileName.indexOf("-"))+1,audioFileName.indexOf("-"));
			}
			catch (Exception e){
				Artist_name = audioFileName;
			}
			Album_name = audioFileName;
			Year = "";
			Comment = "";
			Genre = "";
			
		} catch(Exception e) { 
			e.printStackTrace(); 
		}
		
	} // constructor

	public void writeTag() {
		return;
	}
	
} // class OtherAudioTag
