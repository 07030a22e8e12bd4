package otac.arawak.jahsing2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JMenuItem;

public class JahSingMenuItem extends JMenuItem{
    private static Image backgroundImage;
    private boolean bkgImageTiled=false;
    
	public JahSingMenuItem(String t){
		super(t);
	}
	public void paint( Graphics g )
	{
		if (backgroundImage != null && JahSing.thisEditor.useSkinForPlayList) 
		{
			// Not opaque, so the item's text is painted over the skin without its background.
			setOpaque(false);
			if (!bkgImageTiled)
			{
				g.drawImage( backgroundImage, 0, 0, this );
			}
			else
			{
				for ( int i = 0; i < getWidth(); 
					i += backgroundImage.getWidth( this ) )
					for ( int j = 0; j < getHeight(); 
						j += backgroundImage.getHeight( this ) )
						g.drawImage( backgroundImage, i, j, this );
			}
		}
		else
		{
			// Without a skin image, fall back to the editor's colours.
			this.setForeground (new Color(JahSing.foreGroundColor));
			this.setBackground (new Color(JahSing.backGroundColor));
			setOpaque(true);
		}
		super.paint(g);
	}
    public static void setBackGroundImage(Image BkgImage){
    	backgroundImage = BkgImage;
    }
	
}
