/*
 * Supplies MP3AddActionListener's editor and frame: the editor is always the global
 * JahSing.thisEditor, and the frame is the nearest JahSingFrame enclosing the event source, or
 * null.
 */
package otac.arawak.jahsing2;

import java.awt.Container;
import java.awt.event.ActionEvent;

class OpenActionListener extends MP3AddActionListener {
	Container getEditorInstance(ActionEvent e) {
		Container aCont = (Container)e.getSource();
		return JahSing.thisEditor;
	}
		
	protected JahSingFrame getFrame(ActionEvent e) {
		for(Container p = (Container)e.getSource(); p != null; p = p.getParent()) {
			if(p instanceof JahSingFrame) {
				return (JahSingFrame)p;
			}
		}
		
		return null;
    }
}
