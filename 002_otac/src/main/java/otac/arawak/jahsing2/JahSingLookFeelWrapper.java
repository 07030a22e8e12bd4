/*
 * Holds a look-and-feel class name, a display name and its LookAndFeel instance together; with no
 * arguments all three stay null.
 */
package otac.arawak.jahsing2;

import javax.swing.LookAndFeel;

public class JahSingLookFeelWrapper {
	String lookFeelClassName;
	String lookFeelName;
	LookAndFeel currentLook;

	public JahSingLookFeelWrapper(String lfclassName, String lfName, LookAndFeel look){
		this();
		lookFeelClassName = lfclassName;
		lookFeelName = lfName;
		currentLook = look;
	}
	
	public JahSingLookFeelWrapper(){
	
	}
	
}
