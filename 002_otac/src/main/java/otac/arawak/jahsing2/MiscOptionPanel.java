/*
 * Options panel for display colors, song history length and whether the playlist is hidden at
 * start-up. Choosing a color opens a modal chooser seeded from the editor's current foreground or
 * background value. OK stores the pick in the static JahsingOptDialog.fgc or bgc, and Cancel
 * discards it. The history field's text and the two change flags are kept for callers to read
 * through the getters. The start-up checkbox changes the editor's flag at once.
 */
package otac.arawak.jahsing2;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

class MiscOptionPanel extends JPanel 
{
    private Color bgcolor;
    private Color fgcolor;
    /**
     * Set when Choose Color is clicked, so OK stores the color for the choice made at that moment.
     */
    boolean changing_fg;
    private String SngHistory="";
    
    /**
     * Each flag turns true when its radio button is clicked, and nothing here sets it back, so
     * clicking both leaves both true.
     */
    private boolean fg_changed,bg_changed;
    
    public MiscOptionPanel() {
        
        JPanel choicePanel = new JPanel();
        ButtonGroup bg = new ButtonGroup();
        final JRadioButton rf = new JRadioButton("Foreground");
        final JRadioButton rb = new JRadioButton("Background");
        JButton cpb = new JButton("Choose Color");
        
        rb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                bg_changed = rb.isSelected();
            }
        });
        
        rf.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                fg_changed = rf.isSelected();
            }
        });
        
        cpb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Build a modal color chooser dialog for the selected color.
                JPanel  colorPanel = new JPanel();
                final JDialog dlg=new JDialog(new JFrame("Jahsing Color Chooser"),true);
                changing_fg = rf.isSelected();
                JColorChooser st_jc;
                if (changing_fg)
                    st_jc = new JColorChooser(new Color(JahSing.thisEditor.foreGroundColor));
                else
                    st_jc = new JColorChooser(new Color(JahSing.thisEditor.backGroundColor));
                
                final JColorChooser jc = st_jc;
                colorPanel.add(jc);
                JPanel p=new JPanel();
                JButton okButton=new JButton("OK");
                p.add(okButton);
                JButton cancelButton=new JButton("Cancel");
                p.add(cancelButton);
                colorPanel.add(p);
                int sw=500;
                int sh=430;
                // Centers the 500x430 dialog on the screen: a 1280x1024 screen gives x=390, y=297.
                dlg.setBounds((JahSing.screenDimension.width-sw)/2,
                        (JahSing.screenDimension.height-sh)/2,
                        sw,sh);
                dlg.setResizable(false);
                dlg.getContentPane().add(colorPanel);
                okButton.addActionListener(new ActionListener(){
                    
                    public void actionPerformed(ActionEvent e){
                        if (changing_fg)
                            JahsingOptDialog.fgc = jc.getColor();
                        else
                            JahsingOptDialog.bgc = jc.getColor();
                        
                        dlg.dispose();
                    }
                });
                cancelButton.addActionListener(new ActionListener(){
                    
                    public void actionPerformed(ActionEvent e){
                        dlg.dispose();
                    }
                });
                
                // The dialog is modal, so this call blocks until OK or Cancel disposes it.
                dlg.setVisible(true);
                
            }
            
        });
        
        
        
        bg.add(rf); bg.add(rb);
        choicePanel.add(rf); choicePanel.add(rb);
        // setSelected fires no action event, so bg_changed stays false although Background starts
        // selected.
        rb.setSelected(true);
        
        choicePanel.add(cpb);
        
        add(choicePanel);
        
        JPanel histPanel=new JPanel();
        // Shows MAX_PLAYEDSONGS, but SngHistory stays "" until a key is released in the field.
        final JTextField histField=new JTextField(""+JahSing.MAX_PLAYEDSONGS,5);
        JLabel dsc = new JLabel("Number of Songs in history: ");
        
        histPanel.add(dsc);histPanel.add(histField);
        histField.addKeyListener(new KeyAdapter(){
            public void keyReleased(KeyEvent e){
                // Copies the raw text, so the getter can return an empty or non-numeric value.
                SngHistory=histField.getText();
            }
        }
        );
        add(histPanel);
        
        JPanel startPanel=new JPanel();
        final JCheckBox strtCB=new JCheckBox("Hide Playlist on JahSing startup",JahSing.thisEditor.hidePlayListWindow);
        strtCB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Toggles the editor flag on each click; the box starts from that flag, so both
                // change together.
                JahSing.thisEditor.hidePlayListWindow= !JahSing.thisEditor.hidePlayListWindow;
                strtCB.setEnabled(JahSing.thisEditor.hidePlayListWindow);
            }
        
        }
        );
        startPanel.add(strtCB);
        
        add (startPanel);
        
    }
    
    public Color getBackgroundColor() {
        return bgcolor;
    }
    
    public Color getForegroundColor() {
        return fgcolor;
    }
    
    public String getSongHistoryLength(){
        return SngHistory;
    }
    
    public boolean backgroundChanged() {
        return bg_changed;
    }
    
    public boolean foregroundChanged() {
        return fg_changed ;
    }	
}
