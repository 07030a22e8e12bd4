/*
 * Draws a horizontal volume control from skin images and maps pointer position to a volume sent to
 * JahSing.jahsingPlayer. A hidden JSlider, posbar, holds the minimum, maximum, value and change
 * listeners, while the panel paints a background frame and a knob at the pixel offset x_mouse.
 * Mouse press and drag turn x into a value and push it to the player. setValue and the range
 * setters turn a value back into x. Every constructor creates posbar before initSlider, which
 * needs it.
 */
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

public class VolumeSlider extends JPanel {

	/**
	 * Never shown; it only stores the range and value and carries change listeners.
	 */
	private JSlider posbar;
	private Image[] backgroundImage = new Image[28];
	private Image knobImage;
	private Image knobPressedImage;

	/**
	 * Knob offset in pixels, static and so shared by every instance; written by the mouse handlers
	 * and calcNewKnobPosition, clamped in paintComponent.
	 */
	private static int x_mouse, y_mouse;

	private JButton knobButton = new JButton();
	private JButton sliderBkg = new JButton();

	/**
	 * Pixel width that spans the whole range from minimum to maximum; both mappings divide by it.
	 */
	private int upperLimit = 50;
	private int lowerLimit = -50;
	
	/**
	 * Set by each initSlider call, so it refers to the last instance built; the listeners and
	 * calcNewKnobPosition repaint it rather than this.
	 */
	public static VolumeSlider myself;
	
	/**
	 * True from press or drag until release; while true, setValue ignores outside updates.
	 */
	private boolean IsAdjusting = false;

	void setVolume(int Vol){
		JahSing.jahsingPlayer.setVolume(Vol);
	}
	/**
	 * The cast truncates toward zero, so 2.8 becomes 2 and -0.6 becomes 0.
	 */
	void setVolume(float Vol){
		setVolume((int)Vol);
		System.err.println("Vol: "+Vol);
	}
	private void initSlider(){
		myself = this;

		setBorder(new EmptyBorder(0,0,0,0));
		setLayout(null);

		setOpaque(false);				
		add(posbar);
		// Runs after each constructor's JSlider is made and sets the range to -5..5, replacing any
		// min and max passed in.
		posbar.setMinimum(-5);
		posbar.setMaximum(5);
		posbar.setBounds(0, 0, getWidth(), getHeight());
		posbar.setOpaque(false);
		posbar.setPaintTrack(false);
		posbar.setBorder(new EmptyBorder(0,0,0,0));
		posbar.setVisible(false);
		
		addMouseMotionListener(new MouseMotionAdapter(){
			public void mouseDragged(MouseEvent e) {
				IsAdjusting = true;
				x_mouse = e.getX();
				y_mouse = e.getY();
				myself.repaint();
				
				// Example: with min -5, max 5 and upperLimit 55, a press at x=33 gives v=1.
				int range = posbar.getMaximum() - posbar.getMinimum();
				// A drag past upperLimit gives v above the maximum; posbar clamps its own value,
				// but setVolume receives v unclamped.
				float v = posbar.getMinimum() + (float)(range * x_mouse) / upperLimit;
				posbar.setValue((int)v);
				
				setVolume(v);
			}
		});
		
		addMouseListener(new MouseAdapter(){
		    public void mousePressed(MouseEvent e) {
				IsAdjusting = true;
		    	x_mouse = e.getX();
				y_mouse = e.getY();
				myself.repaint();

				int range = posbar.getMaximum() - posbar.getMinimum();
				// The same mapping as dragging, so a click jumps the value straight to the
				// pointer; with the default upperLimit of 50, x=50 gives 5.
				float v = posbar.getMinimum() + (float)(range * x_mouse) / upperLimit;
				posbar.setValue((int)v);
				
				setVolume(v);
		    }
		    public void mouseReleased(MouseEvent e) {
				IsAdjusting = false;
		    	x_mouse = e.getX();
				y_mouse = e.getY();
				int range = posbar.getMaximum() - posbar.getMinimum();
				double v = range*x_mouse/upperLimit;
		    }
		});

	}

	public boolean getValueIsAdjusting(){
		return IsAdjusting;
	}
	public void setValueIsAdjusting(boolean b){
		IsAdjusting = b;	
	}
	/**
	 * Maps the slider value to a pixel offset, the inverse of the mouse mapping. Example: value 0,
	 * min -5, upperLimit 50 and range 10 give x=25. If min equals max, the range is zero and the
	 * division throws.
	 */
	private void calcNewKnobPosition(){
		int range = posbar.getMaximum() - posbar.getMinimum();
		int v = getValue();
		x_mouse = (v - posbar.getMinimum())*upperLimit/range;

		myself.repaint();		
	}
	public void addChangeListener(ChangeListener l){
		posbar.addChangeListener(l);
	}
	
	public VolumeSlider(){
		super();
		posbar = new JSlider();
		initSlider();
	}

	public void setValue(int n){
		// When the knob is not held, the value is stored and the knob is moved to match; otherwise
		// the call has no effect.
		if (IsAdjusting!=true){
			// JSlider clamps the value to its min and max.
			posbar.setValue(n);
			calcNewKnobPosition();
		}
	}

	public int getValue(){
		return posbar.getValue();
	}	

	public int getMinimum(){
		return posbar.getMinimum();
	}
	public void setMinimum(int minimum){
		posbar.setMinimum(minimum);
		calcNewKnobPosition();
	}

	public int getMaximum(){
		return posbar.getMaximum();
	}
	public void setMaximum(int maximum){
		posbar.setMaximum(maximum);
		calcNewKnobPosition();
	}

	public int getOrientation(){
		return posbar.getOrientation();
	}

	public VolumeSlider(int min, int max, int value){
		super();

		posbar = new JSlider(min, max, value);
		initSlider();
	}

	public VolumeSlider(int orientation, int min, int max, int value){
		super();

		posbar = new JSlider(orientation, min, max, value);
		initSlider();
	}

	public VolumeSlider(Image[] BkgImage, int orientation, int min, int max, int value){
		super();

		posbar = new JSlider(orientation, min, max, value);
		setBackGroundImages(BkgImage);
		initSlider();
	}

	public void setUpperLimit(int upL){
		upperLimit = upL;
		calcNewKnobPosition();
	}
	
	public void setPreferredSize(Dimension d){
		super.setPreferredSize(d);
		// The inner slider is kept 6 pixels shorter than the panel.
		posbar.setPreferredSize(new Dimension(d.width,d.height-6));
	}

	public void paintComponent(Graphics g){
		super.paintComponent(g);

		// Pick one of the 28 background frames by knob position
		int i = 28 * x_mouse / getWidth();
		i = i < 0 ? 0 : i;
		i = i > 27 ? 27 : i;				
		// The default array holds only nulls, so no background is drawn until images are set.
		if (backgroundImage[i] != null){
			g.drawImage(backgroundImage[i],0,0,this);
		}

		// The frame is chosen before this clamp; the clamp writes back to the shared offset, so
		// the knob is drawn between 0 and upperLimit.
		if (x_mouse > upperLimit) x_mouse = upperLimit;
		if (x_mouse < 0) x_mouse = 0;

		if (knobImage != null){		
			g.drawImage(knobImage,x_mouse,1,this);
		}
	}

	public void setBackGroundImages(Image[] BkgImage){
		// Stored as given; paintComponent reads indexes 0 to 27 of it.
		backgroundImage = BkgImage;

	}
	public void setKnobImage(Image knbImage){
		knobImage = knbImage;
	}
	public void setKnobPressedImage(Image knbPImage){
		knobPressedImage = knbPImage;
	}
	}
