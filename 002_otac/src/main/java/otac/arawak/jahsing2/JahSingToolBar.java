/*
 * An opaque JToolBar whose add passes each component straight to the standard implementation.
 */
package otac.arawak.jahsing2;

import java.awt.Component;

import javax.swing.JToolBar;

public class JahSingToolBar extends JToolBar {
		public JahSingToolBar(){
			super();
			this.setOpaque(true);
		}
        public Component add(Component o) {
            return super.add(o);
        }
}
