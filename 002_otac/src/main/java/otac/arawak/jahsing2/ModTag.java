package otac.arawak.jahsing2;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Track name comes from the module, artist from the first two instrument names joined, album from
 * the third.
 */
public class ModTag extends ID3Tag {
	// These are public

	public String numTracks = "";
	public String numSamples = "";

	// Make a tag object by parsing a file
	public ModTag(String aModFileName) throws IOException {
		this(aModFileName, "r");
	}


	public ModTag(String aModFileName, String mode) throws IOException {

		// == matches only the "" literal; then fields are blanked and nothing is opened.
		if(aModFileName == "") {
			filename = "";
			Track_name = "";
			Artist_name = "";
			Album_name = "";
			Year = "";
			Comment = "";
			Genre = "";

			return;
		}
		// The file is closed on leaving the try, whether parsing succeeds or fails.
		try (BufferedInputStream bin = new BufferedInputStream(new FileInputStream(aModFileName))) {
			
			Mod mod = new Mod(bin);
			
			filename = aModFileName;
			
			Track_name = mod.getName();
			// Needs at least three instruments. Fewer throws, and the catch only prints it,
			// keeping fields already set.
			Artist_name = mod.insts[0].name + mod.insts[1].name;
			Album_name = mod.insts[2].name;
			Year = "";
			Comment = "";
			Genre = "";
			numTracks = "" + mod.numtracks;
			numSamples = "" + mod.insts.length;
			
		} catch(Exception e) { 
			e.printStackTrace(); 
		}
		
	} // constructor

	public void writeTag() {
		return;
	}
} // class ModTag
