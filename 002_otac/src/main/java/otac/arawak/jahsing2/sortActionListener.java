/*
 * Calls randomize on the shared JahSing.thePlayList and passes that same object to the editor's
 * setPlayList to refresh the display. getEditorInstance ignores its event and returns
 * JahSing.thisEditor.
 */
package otac.arawak.jahsing2;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class sortActionListener implements ActionListener {
  Container getEditorInstance(ActionEvent e) {
    Container aCont = (Container) e.getSource();
    return JahSing.thisEditor;
  }
  public void actionPerformed(ActionEvent e) {
    JahSing
      thePlayListEditor = (JahSing)getEditorInstance(e);
    PlayList newPlayList = JahSing.thePlayList;
    // Shuffle playlist
    newPlayList.randomize();
    // Set as new playlist
    // Update display
    thePlayListEditor.setPlayList(newPlayList);
  }
}
