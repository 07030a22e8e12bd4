/*
 * Writes a fixed message to standard error when the eject button fires, and does nothing else.
 */
package otac.arawak.jahsing2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ejectButton_ActionAdapter implements ActionListener {
  public void actionPerformed(ActionEvent e) {
    System.err.println("Eject button clicked.");
  }
}
