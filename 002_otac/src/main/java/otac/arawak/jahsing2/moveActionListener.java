/*
 * Moves the first selected playlist track one place and reselects it in the table. A source button
 * named "UP" moves it up; any other name, including null, moves it down. getEditorInstance ignores
 * its event and returns JahSing.thisEditor. The event source must be a JButton, and at least one
 * track must be selected, because entry 0 of the selection is read.
 */
package otac.arawak.jahsing2;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class moveActionListener implements ActionListener {
	
  Container getEditorInstance(ActionEvent e) {
    Container aCont = (Container) e.getSource();
    return JahSing.thisEditor;
  }
  
  public void actionPerformed(ActionEvent e) {
    JahSing
      thePlayListEditor = (JahSing)getEditorInstance(e);
    PlayList newPlayList = JahSing.thePlayList;
    final int MOVE_UP = 0;
    final int MOVE_DOWN = 1;
    int direction;
    int[] allSelTracks = JahSing.SelectedTrack();
    int curItempos;
    curItempos = allSelTracks[0];
    JButton button = (JButton) e.getSource();
    String adir = button.getName();
    if("UP".equals(adir)){
    	direction = MOVE_UP;
    }else{
    	direction = MOVE_DOWN;
    }
    // Move with wrap-around at both ends of the list
    if(direction == MOVE_UP){
      // With five tracks, moving up from 0 gives 4, and moving down from 4 gives 0.
      curItempos = (curItempos == 0) ? newPlayList.NumberOfTracks()-1 : curItempos-1; 
    }
    else{
      curItempos = (curItempos == newPlayList.NumberOfTracks()-1) ? 0 : curItempos+1; 
    }
    thePlayListEditor.csTrackSel = newPlayList.moveCurrentTrack(curItempos);
    JahSing.aplaylistPanel.table.setRowSelectionInterval(curItempos,curItempos);
    JahSing.aplaylistPanel.table.revalidate();
    
  }
}
