/*
 * Shows a small modal dialog, centred on the screen, where the user picks one of four update
 * choices, and each radio button writes its own negative code into JahSing.updateDownloadFrequency
 * as soon as it is clicked. Construction builds the widgets, preselects Update Now and shows the
 * dialog. Because the dialog is application-modal, setVisible(true) keeps the constructor from
 * returning until the dialog goes away. OK clicks the selected button again, so its code is
 * written even if the user never touched the radio buttons, then disposes. Cancel writes the same
 * code as Ignore Now and disposes.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class JahSingUpdateDialog extends JDialog {

    private JPanel jPanel1 = new JPanel();
    private JPanel jPanel2 = new JPanel();
    private JButton updateButton = new JButton();
    private JButton cancelButton = new JButton();
    private JRadioButton updateOnceRB = new JRadioButton();
    private JRadioButton updateAlwaysRB = new JRadioButton();
    private JRadioButton ignoreOnceRB = new JRadioButton();
    private JRadioButton ignoreAlwaysRB = new JRadioButton();
    private ButtonGroup updateGroup = new ButtonGroup();


    /**
     * Fixed dialog width and height in pixels; jbInit centres a box of this size on the screen.
     */
    private int DW = 186;
    private int DH = 206;

    public JahSingUpdateDialog(Frame frame, String title) {
        this(frame);
        setTitle(title);
    }

    public JahSingUpdateDialog(Frame frame) {
        super(frame);
        init();
    }
    
    public JahSingUpdateDialog() {
        init();
    }
    
    /**
     * Any exception while building the widgets is printed and swallowed, so construction still
     * returns, possibly with a partly built dialog.
     */
    private void init() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void jbInit() throws Exception {
        // Application-modal: the whole application waits while it is shown. Closing it from the
        // title bar only hides it under JDialog's default close operation, and the code from the
        // last radio click stays.
        setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        getContentPane().setLayout(new BorderLayout());
        updateButton.setText("OK");
        updateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateButton_actionPerformed(e);
            }
        });
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelButton_actionPerformed(e);
            }
        });
        updateOnceRB.setText("Update Now");
        updateOnceRB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateOnceRB_actionPerformed(e);
            }
        });
        updateAlwaysRB.setText("Update Always");
        updateAlwaysRB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateAlwaysRB_actionPerformed(e);
            }
        });
        ignoreOnceRB.setText("Ignore Now");
        ignoreOnceRB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ignoreOnceRB_actionPerformed(e);
            }
        });
        ignoreAlwaysRB.setText("Ignore Always");
        ignoreAlwaysRB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ignoreAlwaysRB_actionPerformed(e);
            }
        });
        updateGroup.add(updateOnceRB);
        updateGroup.add(updateAlwaysRB);
        updateGroup.add(ignoreOnceRB);
        updateGroup.add(ignoreAlwaysRB);
        // Preselecting Update Now gives the group a selected button from the start, which the OK
        // handler's search depends on.
        updateOnceRB.setSelected(true);

        jPanel1.add(updateOnceRB);
        jPanel1.add(updateAlwaysRB);
        jPanel1.add(ignoreOnceRB);
        jPanel1.add(ignoreAlwaysRB);
        getContentPane().add(jPanel1, BorderLayout.CENTER);

        jPanel2.add(updateButton, null);
        jPanel2.add(cancelButton, null);
        Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize();
        // Integer centring: on a 1920x1080 screen, x = (1920-186)/2 = 867 and y = (1080-206)/2 =
        // 437.
        setBounds((dimScreen.width - DW) / 2, (dimScreen.height - DH) / 2, DW, DH);
        
        getContentPane().add(jPanel2, BorderLayout.SOUTH);
        setResizable(false);

        // Must come last, since for a modal dialog this call does not return until the dialog is
        // disposed or hidden.
        setVisible(true);
    }


    /**
     * The four radio handlers store distinct codes: Update Now -40, Update Always -41, Ignore Now
     * -42, Ignore Always -43.
     */
    private void updateAlwaysRB_actionPerformed(ActionEvent e) {
        JahSing.updateDownloadFrequency=-41;
    }

    private void ignoreOnceRB_actionPerformed(ActionEvent e) {
        JahSing.updateDownloadFrequency=-42;
    }

    private void updateOnceRB_actionPerformed(ActionEvent e) {
        JahSing.updateDownloadFrequency=-40;
    }

    private void ignoreAlwaysRB_actionPerformed(ActionEvent e) {
        JahSing.updateDownloadFrequency=-43;
    }

    /**
     * Writes the Ignore Now code whichever radio button is selected.
     */
    private void cancelButton_actionPerformed(ActionEvent e) {
        JahSing.updateDownloadFrequency=-42;
        dispose();
    }

    private void updateButton_actionPerformed(ActionEvent e) {
        // find the selected radio button and click it again so its choice is applied
        Enumeration<AbstractButton> btns = updateGroup.getElements();
        // btn starts null, so the first pass only fetches the first element. Each later pass tests
        // the element fetched before it, clicks it if it is selected, then sets btn to null and
        // ends the loop.
        boolean selfnd=false;
        JRadioButton btn=null;
        while (!selfnd) {
            if (btn!=null) {
                if (btn.isSelected()) selfnd=true;
                if (selfnd) btn.doClick();
            }
            btn=(selfnd)?null:(JRadioButton)btns.nextElement();
        }
        dispose();
    }
}
