/*
 * Cycles the selection endlessly through JahSingAbout.AboutList, one step every 500 ms, giving the
 * selected text a random color.
 */
package otac.arawak.jahsing2;

import java.awt.Color;
import java.util.Random;

import javax.swing.JList;

class AboutScroller extends Thread {
	public void run() {
		JList l = JahSingAbout.AboutList;
		int i=0, max=l.getModel().getSize();
		Random r;
		int seed;
	
		for(;;) {
			l.setSelectedIndex(i);

			seed = (int)System.currentTimeMillis();
			r = new Random(seed);
			l.setSelectionForeground(new Color(r.nextInt()));
			
			try {
				this.sleep(500);
			} catch(Exception ie) {   	
				JahSing.showErrorMessage("#3 Error: " + ie.toString());
			}

			// With max 3, i goes 0,1,2,3 and then back to 0, where the list's text color changes
			// too.
			i=(i<max)?(i+1):0;
			if(i==0) {
				l.setForeground(new Color(r.nextInt()));
			}
		}
	}
}
