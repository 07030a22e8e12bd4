/*
 * Writes a fixed message to standard error when the pause button fires, and does nothing else.
 */
package otac.arawak.jahsing2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class pauseButton_ActionAdapter implements ActionListener {
  public void actionPerformed(ActionEvent e) {
    System.err.println("Pause button clicked.");
  }
}
