/*
 * Runs on its own thread and fills the shared playlist with Shoutcast stations for one genre.
 * shoutcastLoader sets the editor's loading flag and shows the modal genre dialog, which blocks
 * until Done or Cancel. It then fetches the directory page for the chosen genre and parses it as
 * HTML. Each station link found has its .pls playlist fetched, and that playlist's first entry is
 * appended. Clearing the flag, as Cancel does, stops the scan at the next element. The editor gets
 * the playlist after every station and once more at the end.
 */
package otac.arawak.jahsing2;

import java.io.DataInputStream;
import java.net.URL;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

class ShoutServerLoader extends Thread {

	JahSing playEditor;
	
	public String SERVER_START = "<!----- END AD ----->";
	public String SERVER_END = "<!-- Begin Footer -->";
	/**
	 * Only hrefs that contain this path are treated as station playlist links.
	 */
	public String URL_START   = "/sbin/shoutcast-playlist.pls?rn";
	public String URL_ADDRESS_START = "/sbin";
	public String URL_ADDRESS_END = "filename.pls";

	
	public ShoutServerLoader(JahSing thisPlayer) {
		playEditor = thisPlayer;
	}

	public void run() {
		shoutcastLoader();
	}
	
	/**
	 * Always returns 0; the chosen genre reaches the loader through the static fields set by the
	 * dialog.
	 */
	public int chooseShoutGenre(){
		
		
		ShoutGenreDialog sgDialog = new ShoutGenreDialog();
		
		sgDialog.setVisible(true);
		
		return 0;
		
	}

	public void shoutcastLoader() {

		// This may take a while.
		this.playEditor.loadingShoutcastSites = true;
		
		String yp_server = JahSing.SHOUTCAST_DIRECTORY_HOST + "/directory/index.phtml?sgenre=";
		String yp_content = null;
		String urlStr = "";
		int i;
		int trackctr = 0;
		String urlLine = "";
		String Nln = "";
		String tablerow = "";
		String celltext = "";
		int startloc = 0;
		byte [] icy_bytes = new byte[400];
		i = 0;
		int NumUrls = 0; 
		ICYHeader icy_hdr = null; 
		DataInputStream dataStream = null;

		// Read current playlist from main class
		PlayList thePlayList = this.playEditor.thePlayList;

		String oldStat = this.playEditor.getStatusMessage();
		this.playEditor.showActiveIndicator(true);
		
		// Custom genres are loaded before the dialog is built, so they appear in its list.
		this.playEditor.loadCustomGenres();
		this.chooseShoutGenre();
		
		this.playEditor.setStatusMessage("Retrieving Shoutcast server list..."); 

		String [] fullShoutGenres = JahSing.fullShoutGenres;
		// The index chosen in the dialog picks the genre name that is appended to the directory
		// query.
		String ypc = fullShoutGenres[JahSing.currentShoutCastGenreIndex];
		
		try {
			
			
			URL yp_url = new URL(yp_server +ypc);
			HTMLDocumentLoader ldr = new HTMLDocumentLoader();
			HTMLDocument doc = ldr.loadDocument(yp_url);
			ElementIterator iter = new ElementIterator(doc);
			Element el;
			// The flag is tested before each element, so clearing it from another thread ends the
			// scan at the next element.
			while (this.playEditor.loadingShoutcastSites && (el = iter.next()) != null) {
				this.playEditor.setStatusMessage("Retrieving Shoutcast servers playing " + ypc + " genres...");
			
					
				AttributeSet attrs = el.getAttributes();
				
				// In a Swing HTMLDocument, text inside an anchor carries the anchor's attributes
				// as a nested AttributeSet stored under HTML.Tag.A; HREF is read from that set.
				Object link = attrs.getAttribute(HTML.Tag.A);
				
				if (link instanceof AttributeSet) {
					Object linkattr = (((AttributeSet) link).getAttribute(HTML.Attribute.HREF));

					if (linkattr instanceof String) {
						
						Nln = (String) linkattr ;
						
						if ((Nln.indexOf(URL_START)) >= 0 ) {
							    tablerow = Nln; 	
								int strtaddr = tablerow.indexOf(URL_ADDRESS_START); 
								if (strtaddr >= 0) {
									  int endloc = tablerow.indexOf(URL_ADDRESS_END);
									  // If filename.pls is absent, urlStr keeps its previous value
									  // (empty for the first link), and the next line opens that
									  // value.
									  if (endloc > 0) {
										  urlStr = JahSing.SHOUTCAST_YP_HOST + tablerow;
										 }

									URL shurl = new URL(urlStr);
									PlayList shout = new PlayList(shurl);
							
									try {
										// The loop runs once, so only the first entry of each
										// station's playlist is added.
										for (int ct = 0; ct < 1; ct++) {
											PlayListStruc entry = shout.getPlayListEntry(ct);
											entry.TrackDescription = entry.ID3TagInfo.Track_name;
											entry.TrackGenre = entry.ID3TagInfo.Genre;
											// The stream's icy-br, e.g. "128" is shown as "128 kbps".
											entry.setBitrate(entry.ID3TagInfo.bitrate
													+ " kbps");
											// From here on, a failure reports the stream's own
											// name; an earlier failure reports the .pls URL.
											urlStr = entry.TrackName;
											thePlayList.addTrack(entry);
											this.playEditor.showActiveIndicator(true);
										}
									} catch (Exception ie) {
										System.err.println(ie.toString() + " error connecting to Shoutcast server: "	+ urlStr);
									}

									
								}
																
																
								tablerow = "";
	  	                       	// The playlist is handed to the editor after each matching link,
	  	                       	// so stations appear as they are loaded.
	  	                       	this.playEditor.setPlayList(thePlayList);
	  	                       	this.playEditor.showActiveIndicator(false);
								i++;
						}
					}
				}			
			}

			// The flag is false here only if it was cleared during the scan; a scan that reaches
			// the last element leaves it true.
			if (!this.playEditor.loadingShoutcastSites) {
				this.playEditor.setStatusMessage("Aborting Shoutcast server load..."); 
			}
			
		} catch (Exception ie) {	
			// Any failure while fetching or parsing the page ends the whole scan, but the final
			// steps below still run.
			System.err.println("Fall out from server load: " + ie.toString());
			i++;
			this.playEditor.setStatusMessage("Shoutcast server load failed.");
			this.playEditor.showActiveIndicator(false);
		}

	  	// Runs after a full, aborted or failed load alike, and its completion message replaces the
	  	// earlier status text.
	  	this.playEditor.setPlayList(thePlayList);
	  	this.playEditor.showActiveIndicator(false);
	  	this.playEditor.loadingShoutcastSites = false;
	  	this.playEditor.setStatusMessage("Shoutcast server load complete."); 
	  	
	}
}
