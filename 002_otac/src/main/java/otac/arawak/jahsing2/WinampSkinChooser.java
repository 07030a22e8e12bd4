/*
 * Sets up a file chooser for picking a skin: a SkinDisplayAccessory preview, "OK" on the approve
 * button, height 380 with a plain JFileChooser's preferred width, and the current
 * JahSing.thisEditor.winampSkinPath selected and scrolled into view. Both constructors run this
 * same setup.
 */
package otac.arawak.jahsing2;

import java.awt.Dimension;
import java.io.File;

import javax.swing.JFileChooser;

public class WinampSkinChooser extends MultiFileChooser {
  public WinampSkinChooser() {
    super();
    initSkinChooser();
  }
  public WinampSkinChooser(String s) {
    super(s);
    initSkinChooser();
  }
  private void initSkinChooser(){
    SkinDisplayAccessory display =
      new SkinDisplayAccessory(this);

    // Change text on approve button
    setApproveButtonText("OK");
    File curF = new File(JahSing.thisEditor.winampSkinPath);
    // Resize filechooser
    Dimension d = new JFileChooser().getPreferredSize();
    d.height = 380;
    setPreferredSize(d);
    // Add custom accessory
    setAccessory(display);
    setSelectedFile(curF);
    ensureFileIsVisible(curF);
    
  }
}
