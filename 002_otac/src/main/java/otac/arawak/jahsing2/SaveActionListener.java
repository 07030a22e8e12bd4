/*
 * Handles a save command by asking the user for a target file through the shared chooser and
 * writing the shared playlist into it as an .m3u file. getFrame finds the window that parents the
 * dialog, and getEditorInstance supplies the editor whose remembered directory is updated. The
 * playlist itself does the writing through savePlayList. Any exception while opening or writing is
 * shown in the editor's static error dialog instead of being thrown.
 */
package otac.arawak.jahsing2;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.JFileChooser;

class SaveActionListener implements ActionListener {

	/**
	 * Returns the static editor; the event's source is cast but plays no part in the result.
	 */
	Container getEditorInstance(ActionEvent e) {
		Container aCont = (Container)e.getSource();
		
	     return JahSing.thisEditor;
	}
	
	/**
	 * Walks the parent chain up from the event's source and returns the first JahSingFrame found,
	 * or null if the chain ends without one; the cast means the source must be a Container.
	 */
	protected JahSingFrame getFrame(ActionEvent e) {
		for (Container p = (Container) e.getSource(); p != null; p = p
				.getParent()) {
			if (p instanceof JahSingFrame) {
				return (JahSingFrame) p;
			}
		}
		return null;
	}

	public void actionPerformed(ActionEvent e) {

		JahSingFrame frame = getFrame(e);

		JahSing thePlayListEditor = (JahSing) getEditorInstance(e);

		MultiFileChooser fileChooser = JahSing.fileChooser;
		
		// Clears any selection left over from an earlier use of the shared chooser by selecting a
		// single file with an empty name.
		File [] emptyf = new File[1];emptyf[0] = new File("");
		fileChooser.setSelectedFiles(emptyf);
		// Filters are reset before the .m3u filter is set, so filters added by other dialogs that
		// use the same chooser don't carry over.
		fileChooser.resetChoosableFileFilters();
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("m3u");
		filter.setDescription("Playlist files");
		fileChooser.setFileFilter(filter);
		fileChooser.setDialogTitle("Save playlist file");
		int returnVal = fileChooser.showSaveDialog(frame);

		if (returnVal == JFileChooser.APPROVE_OPTION) {

			File f = fileChooser.getSelectedFile();
			String svfileStr = f.getAbsolutePath();
			// The extension check ignores case: "Mix.M3U" is kept as it is, while "party" becomes
			// "party.m3u".
			if (!svfileStr.toLowerCase().endsWith(".m3u")) {
				svfileStr += ".m3u";
			}
			thePlayListEditor.dirpath = f.getParent();
			thePlayListEditor.lastMP3Path = thePlayListEditor.dirpath;
			try {

				// FileOutputStream creates the file, or truncates it if it already exists.
				FileOutputStream outputstream = new FileOutputStream(svfileStr);
				DataOutputStream m3ufile = new DataOutputStream(outputstream);

				PlayList newPlayList = JahSing.thePlayList;
				newPlayList.savePlayList(m3ufile);
			} catch (Exception ie) {
				JahSing.showErrorMessage("#10 Error: " + ie.toString());
			}
		}
	}
}
