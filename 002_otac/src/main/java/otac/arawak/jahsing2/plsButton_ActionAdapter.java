/*
 * Writes a fixed message to standard error when the playlist button fires, and does nothing else.
 */
package otac.arawak.jahsing2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class plsButton_ActionAdapter implements ActionListener {
  public void actionPerformed(ActionEvent e) {
    System.err.println("Playlist button clicked.");
  }
}
