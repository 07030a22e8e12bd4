/*
 * Starts playback through the editor's playSong with the shared playlist. It passes 10 when no row
 * is selected, first selecting row 0 if the table has any rows, and 9 otherwise. With an empty
 * table, playSong is still called with 10.
 */
package otac.arawak.jahsing2;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class playActionListener implements ActionListener {
	
  Container getEditorInstance(ActionEvent e) {
    Container aCont = (Container) e.getSource();
    return JahSing.thisEditor;
  }
  
  public void actionPerformed(ActionEvent e) {
    JahSing
      thePlayListEditor = (JahSing)getEditorInstance(e);
    PlayList newPlayList = JahSing.thePlayList;

    if(JahSing.aplaylistPanel.table.getSelectedRows().length == 0){
    	if(JahSing.aplaylistPanel.table.getRowCount() > 0){
    		JahSing.aplaylistPanel.table.setRowSelectionInterval(0,0);
    	}
    	thePlayListEditor.playSong(newPlayList, 10);

    }else{
    	thePlayListEditor.playSong(newPlayList, 9);
    }
  }
}
