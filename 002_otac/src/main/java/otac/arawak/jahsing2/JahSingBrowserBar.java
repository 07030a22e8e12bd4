/*
 * A combo box that holds an icon button and a container, set through its setters and returned by
 * its getters.
 */
package otac.arawak.jahsing2;

import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JComboBox;

/** Defines the JahSingBrowserBar class
 * 
 */
public class JahSingBrowserBar extends JComboBox
{
  JButton iconButton;
  Container holder;
  
  public JahSingBrowserBar(JButton ib)
  {
  }
  
  public JahSingBrowserBar()
  {
  
  }
  
  public void setIconButton(JButton ib)
  {
    iconButton = ib;
  }
  
  public JButton getIconButton()
  {
    return iconButton;
  }
  
  public void resizeCombo(int winsize)
  {
    // Counts how many 6-pixel characters fit across winsize, e.g. 300 pixels give 50, and builds a
    // string of that many spaces.
    int pixelsPerChar = 6;
    int wTF, cTF;
    wTF = winsize;
    cTF = wTF/pixelsPerChar;
    String tstr = "";
    for(int  i = 0; i < cTF; i++)
    {
      tstr += " ";
    }
  }
  
  public void setHolder(Container h)
  {
    holder = h;
  }
  
  public Container getHolder()
  {
    return holder;
  }
}
