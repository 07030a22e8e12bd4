package otac.arawak.jahsing2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JMenuBar;

public class ImageMenuBar extends JMenuBar{
    private Image backgroundImage;
    private boolean bkgImageTiled = false;

    /**
     * Paints the background image for Media Player
     */
	@Override
	public void paintComponent(Graphics g) {
	     // The standard background is painted first, so the image is drawn over it.
	     super.paintComponent(g);
	      if (backgroundImage != null) {
	      if (!bkgImageTiled) {
	          g.drawImage(backgroundImage, 0, 0, this);
	      } else if (backgroundImage.getWidth(this) > 0 && backgroundImage.getHeight(this) > 0) {
	      // Tiles from the top-left in image-sized steps, once the image's size is known. For
	      // example, a 100-pixel-wide bar with a 32-pixel image draws columns at 0, 32, 64 and 96.
	      for (int i=0; i < getWidth();i+=backgroundImage.getWidth(this))  {
	      for (int j=0; j < getHeight();j+=backgroundImage.getHeight(this)) {
	          g.drawImage(backgroundImage,i,j,this);
	      }}
	      }}
	      // Colours are read from the editor on every paint, so a changed theme shows on the next
	      // repaint.
	      setForeground(new Color(JahSing.thisEditor.foreGroundColor));
	      setBackground(new Color(JahSing.thisEditor.backGroundColor));
	}

        /**
     * Sets the background Image of the panel
     */
    public void setBackGroundImage(Image BkgImage) {
        backgroundImage = BkgImage;
    }

      /**
     * Sets the background Image to tiled image for panel
     */
    public void setBackGroundTiled(boolean tiled) {
        bkgImageTiled = tiled;
    }
    public boolean isBackGroundTiled() {
	return bkgImageTiled;
    }

}
