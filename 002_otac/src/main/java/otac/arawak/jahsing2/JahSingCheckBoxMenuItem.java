package otac.arawak.jahsing2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JCheckBoxMenuItem;

public class JahSingCheckBoxMenuItem extends JCheckBoxMenuItem {

    /**
     * Static, so every item shares one image, set through setBackGroundImage.
     */
    private static Image backgroundImage;
    private boolean bkgImageTiled = false;

    public JahSingCheckBoxMenuItem(String t) {
        super(t);
    }

    public JahSingCheckBoxMenuItem(String text, boolean selected) {
        super(text, selected);
    }

    /**
     * The skin image is drawn under the normal painting only when one is set and useSkinForPlayList
     * is on. Otherwise the theme colours are applied.
     */
    @Override
    public void paint(Graphics g) {
        if (backgroundImage != null && JahSing.thisEditor.useSkinForPlayList) {
            // Not opaque, so the item's text is painted over the skin without its background.
            setOpaque(false);
            if (!bkgImageTiled) {
                g.drawImage(backgroundImage, 0, 0, this);
            } else {
                // Tiles step by the image's own width and height.
                for (int i = 0; i < getWidth(); i += backgroundImage.getWidth(this)) {
                    for (int j = 0; j < getHeight(); j += backgroundImage.getHeight(this)) {
                        g.drawImage(backgroundImage, i, j, this);
                    }
                }
            }
        } else {
            setForeground(new Color(JahSing.thisEditor.foreGroundColor));
            setBackground(new Color(JahSing.thisEditor.backGroundColor));
            setOpaque(true);
        }
        super.paint(g);
    }

    public static void setBackGroundImage(Image BkgImage) {
        JahSingCheckBoxMenuItem.backgroundImage = BkgImage;
    }
}
