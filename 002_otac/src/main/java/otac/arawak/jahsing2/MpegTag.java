package otac.arawak.jahsing2;

import java.io.IOException;

public class MpegTag extends ID3Tag {
	// These are public

	public String numTracks = "";
	public String numSamples = "";

	// Make a tag object whose fields are taken from the file name
	public MpegTag(String aMpegFileName) throws IOException {
		this(aMpegFileName, "r");
	}


	public MpegTag(String aMpegFileName, String mode) throws IOException {

		// == matches only the "" literal.
		if(aMpegFileName== "") {
			filename = "";
			Track_name = "";
			Artist_name = "";
			Album_name = "";
			Year = "";
			Comment = "";
			Genre = "";

			return;
		}
		
		// No metadata is read; the path serves as track, artist and filename.
		Track_name = aMpegFileName;
		filename = aMpegFileName;
		Artist_name = aMpegFileName;
		
	} // constructor

	public void writeTag() {
		return;
	}

} // class MpegTag
