/*
 * Check-box menu item that, when a background image has been set and the editor's
 * skin-for-playlist flag is on, draws that image over the normal rendering, either tiled or once
 * at the top-left. Otherwise it reapplies the editor's foreground and background colours on each
 * paint.
 */
package otac.arawak.jahsing2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JCheckBoxMenuItem;

public class JashSingCheckBoxMenuItem extends JCheckBoxMenuItem {
	/**
	 * Static, so one image set through setBackGroundImage applies to every instance.
	 */
	private static Image backgroundImage;
    private boolean bkgImageTiled = false;

	public JashSingCheckBoxMenuItem(String t) {
		super(t);
	}

	public void paint(Graphics g) {
		super.paint(g);
		if ((backgroundImage != null) && (JahSing.thisEditor.useSkinForPlayList)) {
			int i, j;
			if (bkgImageTiled) {
				for (i=0;i<getWidth();i=i + backgroundImage.getWidth(this)) {
	      			for (j=0;j<getHeight(); j=j + backgroundImage.getHeight(this)) {
	        			g.drawImage(backgroundImage, i, j, this);
	      			}
	    		}
			} else {
	    		g.drawImage(backgroundImage, 0, 0, this);
	    	}
		} else {
			setForeground( new Color(JahSing.thisEditor.foreGroundColor) );
			setBackground( new Color(JahSing.thisEditor.backGroundColor) );
		}
	}

	public static void setBackGroundImage(Image BkgImage) {
		backgroundImage = BkgImage;
	}

}
