/*
 * Header row of column captions (Set, Tag, Old Value, New Value, Generate). Each caption is a
 * disabled, non-editable, borderless text field, 4 or 9 columns wide, right-aligned in a flow
 * layout with 3-pixel gaps. No state is kept beyond the captions.
 */
package otac.arawak.jahsing2;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

class TitlePanel extends JPanel {

	private JTextField allow, title, oldval, newval , generate;

	public TitlePanel() {

		EmptyBorder e = new EmptyBorder(0, 0, 0, 0);
		setLayout(new FlowLayout(FlowLayout.RIGHT, 3, 3));
		allow = new JTextField("Set", 4);
		allow.setBorder(e);
		allow.setEnabled(false);
		allow.setEditable(false);
		add(allow);
		title = new JTextField("Tag", 4);
		title.setBorder(e);
		title.setEnabled(false);
		title.setEditable(false);
		add(title);
		oldval = new JTextField("Old Value", 9);
		oldval.setBorder(e);
		oldval.setEnabled(false);
		oldval.setEditable(false);
		add(oldval);
		newval = new JTextField("New Value", 9);
		newval.setBorder(e);
		newval.setEnabled(false);
		newval.setEditable(false);
		add(newval);
		generate = new JTextField("Generate", 9);
		generate.setBorder(e);
		generate.setEnabled(false);
		generate.setEditable(false);
		add(generate);

	}
}
