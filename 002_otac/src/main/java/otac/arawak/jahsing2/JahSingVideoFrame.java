/*
 * Extends JahSingFrame so that files dropped onto its content pane go to a new DragNDropListener,
 * wired up in the constructor.
 */
package otac.arawak.jahsing2;

import net.iharder.dnd.FileDrop;

public class JahSingVideoFrame extends JahSingFrame {


    public JahSingVideoFrame() {
        super();
        setupFileDragDrop();
    }


    public void setupFileDragDrop() {
        DragNDropListener dNDListener = new DragNDropListener();
        new FileDrop(getContentPane(), dNDListener);
    }

 
}
