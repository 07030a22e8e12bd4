/*
 * A tag row that shows a value as two drop-down lists: a disabled one holding the current choice
 * and an editable one for the new choice. The lists sit between the base row's checkbox and title
 * and its generate checkbox. The overridden setActions and genActions extend the base enabling
 * rules, so the new list is usable only when setting is on and generating is off.
 */
package otac.arawak.jahsing2;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 Tag Tweak panel
 **/
/****************************************************************/
public class GenTagComboPanel extends GenTagPanel {
    static int COMBO_HEIGHT = 20;
    static int COMBO_WIDTH = 110;

    JComboBox OldCombo, NewCombo;

    public GenTagComboPanel(boolean allowSet, String title, Vector oldCmbList, Vector newCmbList, boolean allowGen) {
        super(allowSet, title, allowGen);
        OldCombo = new JComboBox(oldCmbList);
        NewCombo = new JComboBox(newCmbList);

        // Indices 2 and 3 place the lists after the set checkbox (0) and the title (1). This
        // pushes the generate checkbox to index 4.
        add(OldCombo, 2);
        add(NewCombo, 3);

        OldCombo.setPreferredSize(new Dimension(COMBO_WIDTH, COMBO_HEIGHT));
        // The old list only displays a value; nothing in this class enables it.
        OldCombo.setEnabled(false);
        NewCombo.setPreferredSize(new Dimension(COMBO_WIDTH, COMBO_HEIGHT));

    }

    /**
     * Appends to the items already in the list rather than replacing them.
     */
    public void setOldCombo(Vector t) {
        for (int i = 0; i < t.size(); i++)
            OldCombo.addItem(t.elementAt(i));
    }

    /**
     * Returns a new Vector of the list's items in order, so changing the Vector does not change
     * the list.
     */
    public Vector getOldCombo() {
        Vector v = new Vector();
        for (int i = 0; i < OldCombo.getItemCount(); i++)
            v.addElement(OldCombo.getItemAt(i));
        return v;
    }

    public void setNewCombo(Vector t) {
        for (int i = 0; i < t.size(); i++)
            NewCombo.addItem(t.elementAt(i));
    }

    public Vector getNewCombo() {
        Vector v = new Vector();
        for (int i = 0; i < NewCombo.getItemCount(); i++)
            v.addElement(NewCombo.getItemAt(i));
        return v;
    }

    public void setSelectedOldItemIndex(int idx) {
        OldCombo.setSelectedIndex(idx);
    }

    public Object getSelectedNewItem() {
        return NewCombo.getSelectedItem();
    }

    public Object getSelectedOldItem() {
        return OldCombo.getSelectedItem();
    }

    public int getSelectedNewItemIndex() {
        return NewCombo.getSelectedIndex();
    }

    public int getSelectedOldItemIndex() {
        return OldCombo.getSelectedIndex();
    }

    @Override
    public void setActions() {
        super.setActions();
        // Example: with set ticked and generate clear, the test is true && true, so the list is
        // enabled. With set cleared, it is false whatever generate holds.
        NewCombo.setEnabled(isSetTagsAllowed() && !isTagGenerateAllowed());
    }

    @Override
    public void genActions() {
        super.genActions();
        NewCombo.setEnabled(!isTagGenerateAllowed());
    }

    public void setSelectedNewItemIndex(int idx) {
        NewCombo.setSelectedIndex(idx);
    }

}
