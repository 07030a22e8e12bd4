/*
 * Shows JahSing.AboutText in a fixed-size window, one list row per line, with a Close button
 * below. The constructor builds the list and an AboutScroller. display() starts the scroller and
 * shows the window, and Close stops the scroller and disposes the window, so display() must follow
 * construction.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** Defines the JahSingAbout class
 * 
 */
public class JahSingAbout extends JahSingFrame
{
  /**
   * Static, so opening another About window replaces the list and scroller held here.
   */
  protected static JList AboutList;
  protected static AboutScroller abscroll;
  
  public JahSingAbout()
  {
    super("About JahSing Media Player");
    // Centred as a 300 by 100 box but sized 300 by 200: on a 1024 by 768 screen the window sits at
    // (362, 334).
    Rectangle mRect = new Rectangle((JahSing.screenDimension.width - 300)/2,
                                    (JahSing.screenDimension.height - 100)/2, 
                                    300, 200);
    Container gcframe = getContentPane();
    setBounds(mRect);
    setResizable(false);    
    try {
      JScrollPane AboutScroller1 = new javax.swing.JScrollPane();
      // StringTokenizer returns no empty tokens, so blank lines in the text don't appear as rows.
      StringTokenizer stAbout = new StringTokenizer(JahSing.AboutText,"\n");
      Vector vAbout = new Vector();
      while(stAbout.hasMoreTokens()){
        vAbout.addElement(stAbout.nextElement());
      }
      AboutList = new javax.swing.JList(vAbout);
      AboutScroller1.getViewport().add(AboutList);      
      
      JButton OKAboutbutton = new JahSingButton("Close");
      OKAboutbutton.addActionListener(new ActionListener() 
      {
        public void actionPerformed(ActionEvent e) 
        {
          abscroll.stop();
          dispose();
        }
      });
    
      JPanel lowerpanel = new ImagePanel();
      lowerpanel.add(new ImagePanel());
      lowerpanel.add(OKAboutbutton, BorderLayout.CENTER);
      lowerpanel.add(new ImagePanel());
      gcframe.add(AboutScroller1);
      gcframe.add(lowerpanel, BorderLayout.SOUTH);      
      abscroll = new AboutScroller();

    } catch (Exception ie) {
      JahSing.showErrorMessage("#3 Error: " + ie.toString());
    }
  }
  
  public void display()
  {
    abscroll.start();
    show();
  }
}
