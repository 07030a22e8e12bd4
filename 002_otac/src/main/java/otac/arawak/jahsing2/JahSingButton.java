/*
 * Button that applies the editor's foreground and background colours each time it paints.
 */
package otac.arawak.jahsing2;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class JahSingButton extends JButton
{

  public JahSingButton()
  {
  }
  
  public JahSingButton(String t)
  {
  super(t);
  }
  
  public JahSingButton(ImageIcon i)
  {
  super(i);
  }
  
  public void paint(Graphics g)
  {
    super.paint(g);
    // The colours are set after painting, so a colour change shows from the repaint that follows.
    setForeground(new Color(JahSing.thisEditor.foreGroundColor));
    setBackground(new Color(JahSing.thisEditor.backGroundColor));
  }
}
