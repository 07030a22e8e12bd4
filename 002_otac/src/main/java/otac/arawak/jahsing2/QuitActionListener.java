/*
 * Shuts JahSing down on any action. The editor comes from the static JahSing.thisEditor. The event
 * source is only cast to Container, which throws ClassCastException if it is not one.
 */
package otac.arawak.jahsing2;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QuitActionListener implements ActionListener {

	JahSing thePlayListEditor;

	Container getEditorInstance(ActionEvent e) {
		Container aCont = (Container) e.getSource();

		return JahSing.thisEditor;
	}

	public void actionPerformed(ActionEvent e) { 

		JahSing thePlayListEditor = (JahSing)getEditorInstance(e);
		thePlayListEditor.shutdownJahSing();
	}
}
