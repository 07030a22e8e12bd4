/*
 * Deletes every selected track from the shared JahSing.thePlayList, going from the last selected
 * index to the first. Working backwards keeps the remaining indices valid: with rows 2 and 5
 * selected, row 5 goes before row 2. The editor is given the playlist after each deletion, and the
 * status bar then shows the new track count.
 */
package otac.arawak.jahsing2;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveActionListener implements ActionListener {

	Container getEditorInstance(ActionEvent e) {
		Container aCont = (Container) e.getSource();

		return JahSing.thisEditor;
	}

	public void actionPerformed(ActionEvent e) { 

		JahSing thePlayListEditor = (JahSing)getEditorInstance(e);
		PlayList newPlayList = JahSing.thePlayList;
		int[] allSelTracks = JahSing.SelectedTrack();
		if (allSelTracks==null) return;
		for (int i=allSelTracks.length-1;i>=0;i--)
		{
			int selTrack = allSelTracks[i];
			newPlayList.deleteTrack(selTrack);
			thePlayListEditor.setPlayList(newPlayList);
		}
                JahSing.setStatusMessage("");
                JahSing.setOtherStatusMessage(JahSing.thePlayList.NumberOfTracks()+"");
	}
}
