package otac.arawak.jahsing2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeListener;

/**
 * Title:        jahSing player<br>
 * Description:  A custom made pan slider control <br>
 * <br>
 * 
 */

public class PanSlider extends JPanel {
  
  
  //Components
  private JSlider posbar;

//images
private Image[] backgroundImage = new Image[28];
private Image knobImage;
private Image knobPressedImage;
  
  //variables
  private static int x_mouse;
  /**
   * x_mouse and y_mouse are static, so every PanSlider shares one mouse position.
   */
  private static int y_mouse;

  private JButton knobButton = new JButton();
  private JButton sliderBkg = new JButton();
  
  private int upperLimit = 100;
  
  /**
   * Each constructor overwrites this, so it refers to the most recently built slider.
   */
  public static PanSlider myself;
  
  
  private boolean IsAdjusting = false;
  
  /**
   * Custom made function to set the left and right side balance levels<br>
   * Uses the JahSing.jahsingPlayer.setBalance() function
   * @param       pan the new pan value
   * @see         setBalance(float pan) <br>
   */
       
  void setBalance(int pan) { 
    JahSing.jahsingPlayer.setBalance(pan);
  }
  
  /**
   * This a wrapper class over the setBalance(int pan) function.<br>
   * @param       pan the new pan value, truncated to an integer
   * <br>
   */
  
  void setBalance(float pan) {
    // The cast truncates toward zero, so 49.9 becomes 49.
    setBalance(((int) pan));
    System.err.println("Pan: " + pan);
  }
  
  private void initSlider() {
    
    myself = this;
    
    setBorder(new EmptyBorder(0,0,0,0));
    // With a null layout, child bounds are only what is set by hand.
    setLayout(null);
    setOpaque(false);
    
    // The JSlider stays hidden and only holds the value, range and change listeners; this panel
    // paints its own images.
    add(posbar);
    posbar.setBounds(0,0,this.getWidth(), this.getHeight());
    posbar.setOpaque(false);
    posbar.setPaintTrack(false);
    posbar.setBorder(new EmptyBorder(0,0,0,0));
    posbar.setVisible(false);
    
    addMouseMotionListener(new MouseMotionAdapter() {
      
      @Override
      public void mouseDragged(MouseEvent e) { 
        
        // Marks the drag so that setValue calls from outside are ignored until the mouse is
        // released.
        IsAdjusting = true;
        
        x_mouse = e.getX();
        y_mouse = e.getY();
        
        myself.repaint();
        
        int range;
        float v;
  
        // Maps the pixel offset onto the slider range in integer arithmetic before the float
        // store: range 100, upperLimit 30 and x 7 give 700 / 30 = 23, not 23.33.
        range = (posbar.getMaximum() - posbar.getMinimum());
        v = (range * x_mouse) / upperLimit;
        posbar.setValue((int)v);
        
        setBalance(v);
        
      }
      
      
    });
    
    addMouseListener(new MouseAdapter() {
      
      @Override
      public void mousePressed(final MouseEvent e) {
        
        IsAdjusting = true;
        
        x_mouse = e.getX();
        y_mouse = e.getY();
        
        myself.repaint();
        
        int range;
        float v;
  
        // Same mapping as in mouseDragged.
        range = (posbar.getMaximum() - posbar.getMinimum());
        v = (range * x_mouse) / upperLimit;
        posbar.setValue((int)v);
        
        setBalance(v);
        
        
      }
      
      @Override
      public void mouseReleased(MouseEvent e) {
        
        // Clearing the flag lets setValue update the slider again.
        IsAdjusting = false;
        
        x_mouse = e.getX();
        y_mouse = e.getY();
        
        int range;
        double v;
        
        range = (posbar.getMaximum() - posbar.getMinimum());
        v = (range * x_mouse) / upperLimit;
      }
    });
    
  }
  
  /**
   * Tells whether the user is currently pressing or dragging the slider.
   * @return true or false
   */
      
  public boolean getValueIsAdjusting() {
    return IsAdjusting;
  }
  
  /**
   * Used to inhibit any slider changes to be committed to the slider
   * @param   b boolean
   * @see getValueIsAdjusting() <br>
   */
  
  public void setValueIsAdjusting(boolean b) {
    IsAdjusting = b;
  }
  
  private void calcNewKnobPosition() {
    // Not yet implemented
  }
  
  /**
   * Used to monitor the current value of the JSlider.
   * @param l change listener
   */
  
  public void addChangeListener(ChangeListener l) {
    
    // Listeners also see changes made by dragging, because the mouse handlers set the hidden
    // slider's value.
    posbar.addChangeListener(l);
    
  }
  
  public PanSlider() {
 
    posbar = new JSlider();
    initSlider();
    
  }
  
  /**
   * Sets the current value of the slider
   * @param   n integer
   * @see getValue()
   * <br>
   */
  
  public void setValue(int n) {
    
    // While the user holds the knob, outside updates are dropped so the knob does not jump under
    // the mouse.
    if (!IsAdjusting) {
      posbar.setValue(n);
      calcNewKnobPosition();
    }
    
  }
  
  /**
   * Gets the current value of the slider.
   * @return integer
   * @see setValue(int n)
   */
  
  public int getValue() {
    
    return posbar.getValue();
    
  }
    
  /**
   * Gets the minimum value of the slider.
   * @return integer
   * @see setMinimum(int minimum)
   */
  
  public int getMinimum() {
    
    return posbar.getMinimum();
  }
  
  /**
   * Sets the minimum value of the slider.
   * @param   minimum integer
   * @see getMinimum()
   */
  
  public void setMinimum(int minimum) {
    
    posbar.setMinimum(minimum);
    calcNewKnobPosition();
    
  }
  
  /**
   * Gets the maximum value of the slider.
   * @return integer
   * @see setMaximum(int maximum)
   */
  
  public int getMaximum() {
    
    return posbar.getMaximum();

  }
  
  /**
   * Sets the maximum value of the slider.
   * @param   maximum integer
   * @see getMaximum()
   */
  
  public void setMaximum(int maximum) {
   
    posbar.setMaximum(maximum);
    calcNewKnobPosition();
    
  }
  
 /**
   * Used to fetch the orientation of the slider.
   * @return int
   */
  
  public int getOrientation() {
    
    return posbar.getOrientation();
    
  } 
  
  /**
   * Construct a new slider class
   * @param   min minimum value
   * @param   max maximum value
   * @param   value current value
   * @see      PanSlider()
   * @see      PanSlider(int orientation, int min, int max, int value)
   * @see      PanSlider(Image[] BkgImage, int orientation, int min, int max, int value)
   */
  
  public PanSlider(int min, int max, int value) {
    
    posbar = new JSlider(min, max, value);
    initSlider();
    
  }
  
    /**
   * Construct a new slider class
   * @param   orientation orientation value
   * @param   min minimum value
   * @param   max maximum value
   * @param   value current value
   * @see  PanSlider()
   * @see  PanSlider(int min, int max, int value)
   * @see  PanSlider(Image[] BkgImage, int orientation, int min, int max, int value)
   */
  
  public PanSlider(int orientation, int min, int max, int value) {
    
    posbar = new JSlider(orientation, min, max, value);
    initSlider();
    
  }
  
  /**
   * Construct a new slider class
   * @param   BkgImage slider background images
   * @param   orientation  slider orientation
   * @param   min minimum value
   * @param   max maximum value
   * @param   value current value
   * @see  PanSlider()
   * @see  PanSlider(int min, int max, int value)
   * @see  PanSlider(int orientation, int min, int max, int value)
   *
   */
  
  public PanSlider(Image[] BkgImage, int orientation, int min, int max, int value) {
    
    posbar = new JSlider(orientation, min, max, value);
    setBackGroundImages(BkgImage);
    initSlider();
    
  }
  
  /**
   * Sets the upper limit in regards to the number of pixels the slider covers
   * @param   upL integer
   * <br>
   */
  
  public void setUpperLimit(int upL) {
    
    // upperLimit is the knob travel in pixels; an x_mouse equal to it maps to the full slider
    // range.
    upperLimit = upL;
    calcNewKnobPosition();

  }
  
  /**
   * Used to set the preferred size of the slider.
   * @param   d java.awt.Dimension
   */

  @Override
  public void setPreferredSize(Dimension d) {
    
    super.setPreferredSize(d);
    // The hidden slider gets its own Dimension with the same size.
    posbar.setPreferredSize(new Dimension(d.width, d.height));
    
  }
 
  /**
   * Paints the background image matching the knob position, then the knob.
   * @param   g java.awt.Graphics
   */
  
  @Override
  public void paintComponent(Graphics g) {
    
    super.paintComponent(g);

    // The panel width is split into 28 background frames, so a width of 140 with x_mouse at 70
    // picks frame 14.
    int i = (28 * x_mouse) / this.getWidth();
    
    // A drag can leave the panel, so the frame index is held to 0..27.
    i = (i<0) ? 0:i;
    i = (i>27) ? 27:i;
    
    // The array given to setBackGroundImages must hold at least 28 entries; null entries are
    // simply not drawn.
    if (backgroundImage[i] != null) 
      g.drawImage(backgroundImage[i], 0, 0, this);
      
    // The stored position is held to 0..upperLimit only here, after the frame index has been
    // taken, so the knob image stays on its track.
    if (x_mouse > upperLimit)
      x_mouse = upperLimit;

    if (x_mouse < 0) 
      x_mouse = 0;

    if (knobImage != null) 
      g.drawImage(knobImage, x_mouse, 1, this);
  }
  
  /**
   * Set the slider background image array
   * @param   BkgImage slider background image array
   */
  public void setBackGroundImages(Image[] BkgImage) {
    
    // The given array is stored as is, so later changes to it show on the next paint.
    backgroundImage = BkgImage;
    
  }
  
    /**
   * Set the slider knob image
   * @param   knbImage slider knob image
   * @see     setKnobPressedImage(Image knbPImage)
   */

  
  public void setKnobImage(Image knbImage) {
    
    knobImage = knbImage;
    
  }
  
    /**
   * Set the slider knob pressed image
   * @param   knbPImage slider knob pressed image
   * @see  setKnobImage(Image knbImage)
   * <br>
   */
  
  public void setKnobPressedImage(Image knbPImage) {
    
    knobPressedImage = knbPImage;
    
  }

}
