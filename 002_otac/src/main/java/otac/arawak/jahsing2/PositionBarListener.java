/*
 * Ignores every ChangeEvent: stateChanged has an empty body.
 */
package otac.arawak.jahsing2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PositionBarListener implements ChangeListener     {

public void stateChanged(ChangeEvent e) {
    }
}
