/*
 * Writes a fixed message to standard error when the next button fires, and does nothing else.
 */
package otac.arawak.jahsing2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class nextButton_ActionAdapter implements ActionListener {
  public void actionPerformed(ActionEvent e) {
    System.err.println("Next button clicked.");
  }
}
