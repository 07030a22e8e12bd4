/*
 * Previews a skin inside a file chooser. Each property change from the chooser that has a selected
 * file stores its path and calls refresh. refresh loads main.bmp from the skin folder, or from the
 * archive when the path is a zip. For archives, it also shows the text of the first .txt entry
 * that is not one of the known skin files. The preview image sits above a scrolling, read-only
 * text area.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class SkinDisplayAccessory extends JPanel implements PropertyChangeListener {

	private String currentSkinPath = "";
	private Image backgroundImage;
	private JarResources jr;
	private JFileChooser chooser;
	private SkinBackground wskin;
	private JTextArea lbl;
	
	private JScrollPane scroller;
	/**
	 * Any .txt entry whose lowercased name contains one of these names is skipped when looking for
	 * the skin's info text, for example "PLEDIT.TXT".
	 */
	private String [] skinTextFiles = {"pledit","region","viscolor","mb","1001winampskins" };

	SkinDisplayAccessory(JFileChooser fileChooser) {
		JPanel pnl = new JPanel(new BorderLayout());

		lbl = new JTextArea(200,40);
		lbl.setPreferredSize(lbl.getSize());
		lbl.setLineWrap(true);
		lbl.setWrapStyleWord(true);
		scroller = new JScrollPane(lbl);
		scroller.setPreferredSize(new Dimension(275,70));
		lbl.setEditable(false);
		lbl.setCaretPosition(0);
		chooser = fileChooser;

		wskin = new SkinBackground();
		wskin.setPreferredSize(new Dimension(275,136));
		pnl.add(wskin,BorderLayout.NORTH);
		pnl.add(scroller,BorderLayout.SOUTH);
		add(pnl);
		fileChooser.addPropertyChangeListener(this);

	}

	public void setLabel(String skintext) {
		lbl.setText(skintext);
	}

	public void setSkinPath(String skinpath) {
		currentSkinPath = skinpath;
	}

	public String getSkinPath() {
		return currentSkinPath;
	}

	public void refresh() {

		
		String skinInfo = "";	
		String skinInfoFile = "";	

		// A folder skin is read from disk; a zip skin is opened through JarResources, which is
		// kept in jr.
		if (!BitmapFrame.IsaZipFile(currentSkinPath)) {
			backgroundImage = BitmapFrame.retrieveImage("", currentSkinPath, "main.bmp");
		} else {
			jr = new JarResources(currentSkinPath);
			backgroundImage = BitmapFrame.retrieveImagefromZip(jr,"main.bmp");
			
		}
		
		 String [] srch = {""};
		 boolean foundInfo = false;
		 
		 // jr is assigned only in the zip branch, so it holds the most recently opened zip; until
		 // one is opened, the search list holds a single empty name.
		 if (jr != null)  srch = jr.getJarEntries().clone();
		 
		 int i = 0;
		    
		 // Stops at the first match: for entries "pledit.txt" and "readme.txt", pledit is excluded
		 // and readme becomes the info file.
		 for (i = 0; i < srch.length && !foundInfo; i++) {
			 
			 boolean inExlusionList = false;
			 
			 String s = srch[i];
			 s = s.toLowerCase();

			 if (s.indexOf(".txt") >= 0) { 
				 int j = 0;
				 for (j = 0; j < skinTextFiles.length; j++){
					 if (s.indexOf(skinTextFiles[j]) >= 0) { 
						inExlusionList = true;
					 }
				 }
				
				 if(inExlusionList == false && j == skinTextFiles.length){
					 skinInfoFile = srch[i];
					 foundInfo = true;
				 }
				
			 }
			
		 }
		
		 // Text is read only when a zip is open and an info entry was found; otherwise skinInfo
		 // stays empty, and the label keeps its earlier text because setLabel runs only for
		 // non-empty text.
		 if (jr != null && skinInfoFile != "") { 
		 	skinInfo = skinInfoFile == "" ? "Couldn't locate skin info text." : new String(jr.getResource(skinInfoFile));
		 }
		 
		if (skinInfo != "") setLabel(skinInfo);
		
		File selectedFile = chooser.getSelectedFile();
		// Keeps the selected file in view in the chooser, and the caret reset shows the start of
		// the text.
		chooser.ensureFileIsVisible(selectedFile);
		lbl.setCaretPosition(0);
		
		wskin.setBackgroundImage(backgroundImage);
		repaint();
		wskin.repaint();
		scroller.repaint();
	}

	public void propertyChange(PropertyChangeEvent e) {
		// The cast requires the listener to be registered on a WinampSkinChooser. Any property
		// change, not just a new selection, reloads the preview while a file is selected.
		WinampSkinChooser chooser = (WinampSkinChooser) e.getSource();

		File f = chooser.getSelectedFile();
		if (f != null) {
			setSkinPath(f.getAbsolutePath());
			refresh();
		}
	}

}
