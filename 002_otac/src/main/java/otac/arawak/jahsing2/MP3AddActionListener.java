/*
 * Handles the add-media action. It fills the shared file chooser with audio, MOD, movie, playlist
 * and combined filters, shows it with multi-selection, then either replaces the shared play list's
 * tracks with a chosen .m3u or .pls file or appends each chosen file that exists.
 * JahSing.ADD_cancelled reports whether the dialog was dismissed, and the URL and search handlers
 * just forward to the editor.
 */
package otac.arawak.jahsing2;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

class MP3AddActionListener implements ActionListener {

	static boolean FD_OPEN = false;

	/**
	 * Walks up the parent chain from the event source; it returns null when no JahSingFrame
	 * encloses it, and the dialog is then shown without a parent frame.
	 */
	protected JahSingFrame getFrame(ActionEvent e) {
		Container p = (Container)e.getSource();
		while (p != null) {
			if (p instanceof JahSingFrame) return (JahSingFrame)p;
			p = p.getParent();
		}
		return null;
	}

	/**
	 * Ignores the source and returns the static editor; the source must still be a Container or
	 * the cast throws.
	 */
	Container getEditorInstance(ActionEvent e) {
		Container aCont = (Container)e.getSource();
		return JahSing.thisEditor;
	}


	/**
	 * Only the add-media path is reached through the listener interface.
	 */
	public void actionPerformed(ActionEvent e) {
		addMP3actionPerformed(e);
	}

	public void addURLactionPerformed(ActionEvent e) {
		JahSing thePlayListEditor = (JahSing)getEditorInstance(e);
		thePlayListEditor.addURLtoPlayList();
	}


     public void MP3SearchactionPerformed(ActionEvent e) {
	 	JahSing thePlayListEditor = (JahSing)getEditorInstance(e);
	 	thePlayListEditor.mp3Search();
    }


	public void addMP3actionPerformed(ActionEvent e) {
		File[] f = null;
        File f2 = null;

		JahSingFrame frame = getFrame(e);
		boolean startAtZero = false;

		JahSing thePlayListEditor = (JahSing)getEditorInstance(e);
		// Cleared first so the flag reflects only this dialog.
		JahSing.ADD_cancelled = false;
		MultiFileChooser fileChooser = JahSing.fileChooser;
		fileChooser.resetChoosableFileFilters();
		// After a standard reset only the accept-all filter remains, so the five filters are
		// rebuilt on each call; with accept-all disabled the count is 0 and none are added.
		if ( fileChooser.getChoosableFileFilters().length == 1 ) {
			ExampleFileFilter filter = new ExampleFileFilter();
			ExampleFileFilter modfilter = new ExampleFileFilter();
			ExampleFileFilter mp3filter = new ExampleFileFilter();
			ExampleFileFilter mpgfilter = new ExampleFileFilter();
			ExampleFileFilter playlistfilter = new ExampleFileFilter();

			playlistfilter.addExtension("m3u");
			playlistfilter.addExtension("pls");
			playlistfilter.setDescription("Playlist files");
			
			for (int i=0;i<JahSing.modTypes.length;i++) {
				modfilter.addExtension(JahSing.modTypes[i]);
			}
       		modfilter.setDescription("MOD files");
		
			for (int i=0;i<JahSing.audioTypes.length;i++) {
				mp3filter.addExtension(JahSing.audioTypes[i]);
			}
			mp3filter.setDescription("Audio files");
			
			for (int i=0;i<JahSing.videoTypes.length;i++) {
				mpgfilter.addExtension(JahSing.videoTypes[i]);
			}
	
			mpgfilter.setDescription("Movie files");
			
			for (int i=0;i<JahSing.audioTypes.length;i++) {
				filter.addExtension(JahSing.audioTypes[i]);
			}			

			for (int i=0;i<JahSing.modTypes.length;i++) {
				filter.addExtension(JahSing.modTypes[i]);
			}			

			for (int i=0;i<JahSing.videoTypes.length;i++) {
				filter.addExtension(JahSing.videoTypes[i]);
			}			

			filter.addExtension("m3u");
			filter.addExtension("pls");		

			filter.setDescription("All Media files");
			
			fileChooser.addChoosableFileFilter(mp3filter);
			fileChooser.addChoosableFileFilter(modfilter);
    		fileChooser.addChoosableFileFilter(mpgfilter);
    		fileChooser.addChoosableFileFilter(playlistfilter);
    		// Added last, this filter becomes the one selected when the dialog opens.
    		fileChooser.addChoosableFileFilter(filter);
		}

		fileChooser.setMultiSelectionEnabled(true);
		fileChooser.setDialogTitle("Add Media");
		int returnVal = fileChooser.showOpenDialog(frame);
		
		if (returnVal == JFileChooser.APPROVE_OPTION) {
		
			if (fileChooser.isMultiSelectionEnabled()) {
				f = fileChooser.getSelectedFiles();
			} else {
				f2 = fileChooser.getSelectedFile();
			}
		
			if ((fileChooser.isMultiSelectionEnabled()) && (f.length > 0)) {
			
				// Only the first selection is tested; if it is a playlist, the rest of the
				// selection is ignored and existing tracks are cleared before loading.
				if ( (JahSing.isM3u(f[0].getAbsolutePath())) || (JahSing.isPls(f[0].getAbsolutePath())) ) {
					if ( f[0].exists() ) {
						String ldfileStr = f[0].getPath();
						try {
							JahSing.thePlayList.clearTracks();
							JahSing.thePlayList.loadPlayList(ldfileStr);
							JahSing.thePlayList.startingTrack();
						} catch (Exception ie) {
							System.err.println("#11 Error: " + ie.toString());
						}
					} else {
						System.err.println("No such file: " + f[0]);
					}
				} else {
					thePlayListEditor.dirpath = f[0].getParent();
					PlayList newPlayList = JahSing.thePlayList;
					// If the list was empty before adding, the first track is selected and started
					// afterwards.
					if (newPlayList.NumberOfTracks() == 0) startAtZero = true;
				 	for (int i=0;i<f.length;i++) {
				 		// Missing files are skipped without notice.
				 		if (f[i].exists()) {
				 			String ldfileStr = f[i].getPath();
							newPlayList.addTrack(ldfileStr);
						}
					}
					thePlayListEditor.setPlayList(newPlayList);
					thePlayListEditor.lastMP3Path = thePlayListEditor.dirpath;
					if (startAtZero) {
						JahSing.setSelectedTrack(0);
						newPlayList.startingTrack();
					}
				}
			}
		} else {
			   JahSing.ADD_cancelled = true;
		}
	}

}
