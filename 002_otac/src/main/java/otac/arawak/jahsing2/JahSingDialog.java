/*
 * Dialog that applies the editor's foreground and background colours on each paint.
 */
package otac.arawak.jahsing2;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;

import javax.swing.JDialog;

public class JahSingDialog extends JDialog
{

  public JahSingDialog(java.awt.Frame f,
                       java.lang.String t,
                       boolean b)
  {
  super(f,t,b);
  }
  
  public JahSingDialog()
  {
  }
  
  public void paint(Graphics g)
  {
    // Set before super.paint, so the current paint already uses the editor's colours.
    setForeground(new Color(JahSing.thisEditor.foreGroundColor));
    setBackground(new Color(JahSing.thisEditor.backGroundColor));
    super.paint(g);
  }
}
