/*
 * A JFileChooser that adds nothing; both constructors just delegate to the superclass.
 */
package otac.arawak.jahsing2;

import javax.swing.JFileChooser;

public class MultiFileChooser extends JFileChooser {
	public MultiFileChooser() { super(); }
	public MultiFileChooser(String s) { super(s); }
}
