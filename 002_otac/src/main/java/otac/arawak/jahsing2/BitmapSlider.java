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

/*
 *Basic idea in this class is that user provides these elements of the location bar :-
 *e.g. background image, knob image, min, max. A hidden JSlider holds the value
 *and the images are drawn in its place.
*/
public class BitmapSlider extends JPanel {
    /**
     * Hidden slider that holds the value, range and change listeners; only the images are drawn.
     */
    private  JSlider posbar;
    private Image backgroundImage, knobImage;
    /**
     * This slider's knob position.
     */
    private int x_mouse, y_mouse;
    private JButton knobButton = new JButton();
    private JButton sliderBkg = new JButton();
    private int upperLimit = 100;
    /**
     * Points to the most recently initialised slider; each slider repaints itself.
     */
    public static BitmapSlider myself;
    private boolean IsAdjusting = false;
	
	private void initSlider() {
		myself = this;
    	setBorder(new EmptyBorder(0,0,0,0));
    	setLayout(null);
    	setOpaque(false);
	
		add(posbar);

		// At construction the panel has no size yet, so these bounds are 0 by 0.
		posbar.setBounds(0,0,getWidth(),getHeight());
		posbar.setOpaque(false);
		posbar.setPaintTrack(false);
		posbar.setBorder(new EmptyBorder(0,0,0,0));

  		posbar.setVisible(false);

		addMouseMotionListener(new MouseMotionAdapter() {
		public void mouseDragged(MouseEvent e) {

			IsAdjusting = true;
			x_mouse = e.getX(); //absolute location based on one dimension
		    y_mouse = e.getY(); //absolute location based on one dimension
			repaint(); // fire-up the paint method
			int range = posbar.getMaximum() - posbar.getMinimum();
			// range*x_mouse/upperLimit is integer division done before the float conversion. For
			// range 100, upperLimit 300 and x 151: 15100/300 = 50.
			float v = range*x_mouse/upperLimit;
			posbar.setValue((int)v);
			}
		});

		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {

			IsAdjusting = true;
			x_mouse = e.getX(); //absolute location based on one dimension
		    y_mouse = e.getY(); //absolute location based on one dimension

		    repaint();
			int range = posbar.getMaximum() - posbar.getMinimum();
			float v = range*x_mouse/upperLimit;
			posbar.setValue((int)v);
	    	}

			public void mouseReleased(MouseEvent e) {

			// Only the release seeks the player; pressing and dragging just move the value.
			IsAdjusting = false;
			x_mouse = Math.max(0, Math.min(upperLimit, e.getX())); //kept within the bar, as the knob is drawn
			y_mouse = e.getY(); //absolute location based on one dimension

			int range = posbar.getMaximum() - posbar.getMinimum();
			// Same integer mapping as while dragging, then stored as a double.
			double v = range*x_mouse/upperLimit;

			if(JahSing.jahsingPlayer.player != null)
				JahSing.jahsingPlayer.player.setTime((int)v);
	    	}
		});
	}

	public boolean getValueIsAdjusting() {
		return IsAdjusting;
	}

	public void setValueIsAdjusting(boolean b) {
		IsAdjusting = b;
	}

	/**
	 * Inverse of the mouse mapping. For value 50, upperLimit 300 and range 100, x = 150. A zero
	 * range leaves the knob where it is instead of dividing by zero.
	 */
	private void calcNewKnobPosition() {
		int v, range = posbar.getMaximum() - posbar.getMinimum();
		v = posbar.getValue();
		if(range != 0)
		x_mouse = (v*upperLimit)/range;
	    repaint(); // fire-up the paint method
	}

	public void addChangeListener(ChangeListener l) {
		posbar.addChangeListener(l);
	}

    public BitmapSlider()
    {
   		posbar = new JSlider();
		initSlider();
	}

    public void setValue(int n)
    {
   		// While the user drags, outside updates are ignored so playback progress does not pull the
   		// knob from under the mouse.
   		if(IsAdjusting == false) { //If user is not currently dragging the knob
   			//then update the JSlider position and the graphics
   			posbar.setValue(n);
   			calcNewKnobPosition();
   		}
	}
	public int getValue()
    {
   		return posbar.getValue();
	}

    public int getMinimum()
    {
   		return posbar.getMinimum();
	}

    public void setMinimum(int minimum)
    {
   		posbar.setMinimum(minimum);
   		calcNewKnobPosition();
	}

	public int getMaximum()
    {
   		return posbar.getMaximum();
	}

    public void setMaximum(int maximum)
    {
   		posbar.setMaximum(maximum);
   		calcNewKnobPosition();   		
	}


	public int getOrientation()
    {
   		return posbar.getOrientation();
	}

    public BitmapSlider(int min,int max,int value)
    {
   		posbar = new JSlider(min,max,value);
		initSlider();
	}

	public BitmapSlider(int orientation, int min,int max,int value)
    {
   		posbar = new JSlider(orientation, min,max,value);
		initSlider();
	}

	public BitmapSlider(
		Image BkgImage,
		int orientation, int min,int max,int value)
    {
   		posbar = new JSlider(orientation,min,max,value);
   		setBackGroundImage(BkgImage);
		initSlider();
    }

    /**
     * Maximum value maps to this x; default 100.
     */
    public void setUpperLimit(int upL)//largest x position the knob may be drawn at
	{
		upperLimit = upL;
		calcNewKnobPosition();
	}
	
	//sets the size of this panel and of the hidden slider
	public void setPreferredSize(Dimension d) {	
		super.setPreferredSize(d);
		// The hidden slider is made 6 pixels shorter than the panel.
		posbar.setPreferredSize(new Dimension(d.width,d.height-6));
	}

	public void paintComponent(Graphics g) { 
        super.paintComponent(g);
		if (backgroundImage != null)
			g.drawImage(backgroundImage,0,0,this);

		// Clamps the knob position to the range 0 to upperLimit and writes it back.
		if(x_mouse > upperLimit) x_mouse = upperLimit;//Don't go beyond the allowed region
		if(x_mouse < 0) x_mouse = 0;
		if (knobImage != null)
			g.drawImage(knobImage,x_mouse,0,this);

	}

    public void setBackGroundImage(Image BkgImage)
    {
    	backgroundImage = BkgImage;
    }

    public void setKnobImage(Image knbImage)
    {
    	knobImage = knbImage;
        knobImage.getWidth(knobButton);
        knobImage.getHeight(knobButton);
    }
}
