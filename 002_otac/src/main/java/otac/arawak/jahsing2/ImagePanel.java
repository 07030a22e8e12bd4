package otac.arawak.jahsing2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class ImagePanel extends JPanel{
    private Image backgroundImage;
    private boolean bkgImageTiled = false;
    
    /**
     * Lets callers pick the layout manager; the no-argument form keeps the JPanel default.
     */
    public ImagePanel(LayoutManager f) {
	super(f);
    }
    /**
     * Constructor
     */
    public ImagePanel() {

    }

        /**
     * Paints the background image for Media Player
     */
	@Override
	public void paintComponent(Graphics g) {
		// The panel's own background is filled first, so the image is drawn on top of it.
		super.paintComponent(g);
		if (backgroundImage != null) {
			if (!bkgImageTiled) {
				g.drawImage(backgroundImage, 0, 0, this);
			} else if (backgroundImage.getWidth(this) > 0 && backgroundImage.getHeight(this) > 0) {
				// Tiles from the top-left in image-sized steps, once the image's size is known. For
				// example, a 70x50 panel with a 32x32 image draws at x 0, 32, 64 and y 0, 32.
				for (int i = 0; i < getWidth(); i += backgroundImage.getWidth(this)) {
					for (int j = 0; j < getHeight(); j += backgroundImage.getHeight(this)) {
						g.drawImage(backgroundImage, i, j, this);
					}
				}
			}
		}
		// Colours are taken from the editor on each paint, so theme changes apply from the next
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
