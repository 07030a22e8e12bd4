package otac.arawak.jahsing2;

import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;

/**
 * Polls the system clipboard on its own thread and turns newly copied text into playlist tracks.
 */
public class CaptureClipboard extends Thread implements ClipboardOwner {

   // system clipboard
   private Clipboard clipboard;

   // last clip board content we got
   private String lastClipContents="";

   private JahSing thisPlayListEditor ;
   
   public CaptureClipboard(Component Comp) {
      // Comp must be a JahSing, otherwise this cast throws ClassCastException.
      thisPlayListEditor = (JahSing)Comp;
      clipboard = Comp.getToolkit().getSystemClipboard();
   }

   //--------------------------------------------------------------
   // Called when another application takes over the clipboard
   //--------------------------------------------------------------
   public void lostOwnership(Clipboard parClipboard, Transferable parTransferable) {

      System.err.println("Clipboard lost ownership...");
   }

   //--------------------------------------------------------------
   // main thread
   //--------------------------------------------------------------
   public void run() {
      checkNewClips();
   }

   //--------------------------------------------------------------
   // polls the clipboard and adds new clips as tracks
   //--------------------------------------------------------------
   public void checkNewClips() {

      while (true) {
    	  
    	// The flag is read on every pass, so capture can be switched on and off while the thread
    	// keeps running.
    	if (thisPlayListEditor.captureClipboardTracks) {  
			// grab system clipboard
			Transferable clipboardContent = clipboard.getContents(this);
			try {
				// only handle string content
				if ((clipboardContent != null)
						&& (clipboardContent
								.isDataFlavorSupported(DataFlavor.stringFlavor))) {
	
					// get string from transferable
					try {
						String tempString;
						tempString = (String) clipboardContent
								.getTransferData(DataFlavor.stringFlavor);
	
						// check if we have previous one and current one
						// do not match
						if (tempString.indexOf(lastClipContents) < 0) {
	
							System.err.println(tempString);
							File amp3File = new File(tempString);
							// An existing file is added by its absolute path; any other text is
							// added exactly as copied.
							if (amp3File.exists()) {
	
								thisPlayListEditor.thePlayList.addTrack(amp3File
										.getAbsolutePath());
							} else {
	
								thisPlayListEditor.thePlayList.addTrack(tempString);
	
							}
	
							thisPlayListEditor.setPlayList(thisPlayListEditor.thePlayList);
						}
	
						// Recorded on every read, so a clip is added only when it does not contain
						// the previous clip; copying the same text again adds nothing.
						lastClipContents = tempString;
	
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
					
					
				} catch (Exception e) {
							System.err.println("Clipboard data unsupported...");
				}

    	}
    	// A short pause between polls keeps the loop from taking a whole core
    	try { sleep(250); } catch (InterruptedException e) { return; }

		}

	}
}
