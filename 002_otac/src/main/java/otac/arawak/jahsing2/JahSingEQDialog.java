/*
 * Shows a borderless, fixed-size ten-band equalizer window at the position saved in the editor,
 * and registers it as JahSing.eqWindow. Dragging anywhere in the window moves it and saves the new
 * position. The checkbox switches the editor's enableEQ flag and the sliders' enabled state. Every
 * slider change sends the band's value divided by ten to the editor's iir filter. Band values are
 * restored from a comma-separated string when the window is built, and saved back on Close while
 * the equalizer is enabled.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A Graphic Equalizer
 */
public class JahSingEQDialog extends JahSingFrame {

    /**
     * The mouse-press point relative to the window; each drag event moves the window by its offset
     * from this point.
     */
    Point origin = new Point();
    /**
     * Field initializers run in textual order, so this is already 10 when the slider array below
     * is sized.
     */
    private int NUMEQ_BANDS = 10;
    private JPanel jPanel1 = new JPanel();
    private JCheckBox chkEnableEQ = new JCheckBox();
    private JPanel jPanel2 = new JPanel();
    private JSlider[] eQBandSlider = new JSlider[NUMEQ_BANDS];
    private JPanel jPanel3 = new JPanel();
    private JButton btnOK = new JButton();
    private JButton btnClose = new JButton();

    /**
     * this() runs jbInit first, so the title is set on a fully built window.
     */
    public JahSingEQDialog(String string) {
        this();
        setTitle(string);
    }

    public JahSingEQDialog() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {

        // Assigned first because the drag and close listeners reach the window through
        // JahSing.eqWindow; a newer EQ window replaces it.
        JahSing.eqWindow = this;
        int W = 330;
        int H = 340;
        Rectangle mRect = new Rectangle(JahSing.thisEditor.equalizerX, JahSing.thisEditor.equalizerY, W, H);
        getContentPane();
        setBounds(mRect);
        setResizable(false);
        // With no title bar, the mouse listeners below provide dragging; Swing only allows this
        // call before the window is displayable.
        setUndecorated(true);
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                origin.x = e.getX();
                origin.y = e.getY();
            }
        });
        addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent e) {
                Point p = JahSing.eqWindow.getLocation();
                // Event coordinates are relative to the window: a press at (20, 10) and a drag
                // event at (35, 18) move a window at (100, 200) to (115, 208).
                JahSing.eqWindow.setLocation(p.x + e.getX() - origin.x, p.y + e.getY() - origin.y);
                Rectangle r = JahSing.eqWindow.getBounds();
                JahSing.thisEditor.equalizerX = r.x;
                JahSing.thisEditor.equalizerY = r.y;
            }
        });
        

        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // After dispose the window is hidden, so isVisible is false and the EQ toggle
                // button is deselected.
                JahSingEQDialog.this.dispose();
                JahSing.jahsingPlayer.eqButton.setSelected(JahSing.eqWindow.isVisible());
                // While the equalizer is disabled, the previously saved band string is kept
                // unchanged.
                if (JahSing.thisEditor.enableEQ) {
                    JahSing.thisEditor.equalizerBandValues = getEQBandValues();
                    System.err.println("JahSing.thisEditor.equalizerBandValues: " + JahSing.thisEditor.equalizerBandValues);
                }
            }
        });
        chkEnableEQ.setText("Enable Equalizer");
        chkEnableEQ.setSelected(JahSing.thisEditor.enableEQ);
        chkEnableEQ.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JahSing.thisEditor.enableEQ = chkEnableEQ.isSelected();
                setSlidersEnabled(JahSing.thisEditor.enableEQ);
            }
        });

        btnClose.setText("Close");
        jPanel1.add(chkEnableEQ, null);
        sliderEQChange chgListener = new sliderEQChange();

        for (int i = 0; i < NUMEQ_BANDS; i++) {
            eQBandSlider[i] = new JSlider();
            eQBandSlider[i].setName(i + "");
            eQBandSlider[i].setOrientation(JSlider.VERTICAL);
            // The range is -2 to 10, sent to the filter as -0.2 to 1.0. Until saved values are
            // restored, each slider sits at 10, since the default of 50 is clamped to the new
            // maximum. The slider's name holds its band index for the listener.
            eQBandSlider[i].setMinimum(-2);
            eQBandSlider[i].setMaximum(10);
            eQBandSlider[i].setPaintTicks(false);
            eQBandSlider[i].addChangeListener(chgListener);
            jPanel2.add(eQBandSlider[i], null);
        }
        jPanel1.add(jPanel2, null);
        jPanel3.add(btnClose, null);
        jPanel1.add(jPanel3, null);
        getContentPane().add(jPanel1, BorderLayout.CENTER);
        setSlidersEnabled(JahSing.thisEditor.enableEQ);
        // Runs after the change listeners are attached, so each restored value also reaches the
        // iir filter, whether the equalizer is enabled or not.
        setEQBandValues(JahSing.thisEditor.equalizerBandValues);
    }

    /**
     * Get the eqband values as a comma separated string
     *
     * @return
     */
    private String getEQBandValues() {
        // Builds, for example, "3,0,-2,...," with a trailing comma; the tokenizer in
        // setEQBandValues skips the empty last token.
        String bv = "";
        for (int i = 0; i < NUMEQ_BANDS; i++) {
            bv += (eQBandSlider[i].getValue() + ",");
        }
        return bv;
    }

    /**
     * Set the eqband sliders from the comma separated string
     *
     * @param eqBandVals
     */
    private void setEQBandValues(String eqBandVals) {
        StringTokenizer bandTok = new StringTokenizer(eqBandVals, ",");
        int i = 0;
        try {
            // Fewer than ten values leave the remaining sliders unchanged, and extra values are
            // ignored. A value such as "2.6" is rounded to 3.
            while (bandTok.hasMoreTokens() && i < NUMEQ_BANDS) {
                String s = bandTok.nextToken();
                eQBandSlider[i++].setValue(Math.round(Float.parseFloat(s)));
            }
        } catch (NoSuchElementException e) {
            System.err.println("EQ settings restore exception:" + e);
        }
    }

    /**
     * Are the sliders enabled
     *
     * @param enable
     */
    private void setSlidersEnabled(boolean enable) {
        for (int i = 0; i < NUMEQ_BANDS; i++) {
            eQBandSlider[i].setEnabled(enable);
        }
    }

    /**
     * A class to handle a slider change event
     */
    class sliderEQChange implements ChangeListener {

        public void stateChanged(ChangeEvent e) {
            JSlider slider = (JSlider) e.getSource();
            int slidernum = Integer.parseInt(slider.getName());
            // Divides by ten, e.g. a slider at 5 gives 0.5, and sets that value for the band with
            // both index 0 and index 1.
            float newval = slider.getValue() / 10f;
            System.err.println("Slider control moved:" + slidernum + ", newvalue: " + newval);
            JahSing.thisEditor.iir.setBandValue(slidernum, 0, newval);
            JahSing.thisEditor.iir.setBandValue(slidernum, 1, newval);
        }
    }
}
