/*
 * A tag row with two text fields, placed between the base row's title and its generate checkbox.
 * One field holds the current value read-only, and the other takes the new value. The setActions
 * and genActions overrides enable the new-value field only while setting is allowed and generating
 * is off.
 */
package otac.arawak.jahsing2;

import javax.swing.JTextField;

/**
 Tag Tweak panel
 **/
/****************************************************************/
public class GenTagTextPanel extends GenTagPanel {

    JTextField OldText, NewText;

    public GenTagTextPanel(boolean allowSet, String title, String oldTxt, String newTxt, boolean allowGen) {
        super(allowSet, title, allowGen);
        OldText = new JTextField(oldTxt, TEXT_AREA_SIZE);
        OldText.setEditable(false);
        NewText = new JTextField(newTxt, TEXT_AREA_SIZE);
        // Indices 2 and 3 put the fields after the set checkbox and the title, ahead of the
        // generate checkbox.
        add(OldText, 2);
        add(NewText, 3);
    }

    public void setOldText(String t) {
        OldText.setText(t);
    }

    public String getOldText() {
        return OldText.getText();
    }

    public void setNewText(String t) {
        NewText.setText(t);
    }

    @Override
    public void setActions() {
        super.setActions();
        NewText.setEnabled(isSetTagsAllowed() && !isTagGenerateAllowed());
    }

    @Override
    public void genActions() {
        super.genActions();
        NewText.setEnabled(!isTagGenerateAllowed());
    }

    public String getNewText() {
        return NewText.getText();
    }

}
