/*
 * Status bar made of two read-only, borderless, transparent text fields laid out from the left: a
 * 45-column field for status and track text, and a 6-column field for other text. setTrackText
 * goes through setText, which also sets the field's tooltip to the same text, so a message cut off
 * by the field width can be read by hovering.
 */
package otac.arawak.jahsing2;

import java.awt.FlowLayout;

import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

class StatusPanel extends ImagePanel {

	JTextField StatusLabel = new JTextField(" ", 45);
	JTextField OtherLabel = new JTextField(" ", 6);

	StatusPanel() {

		EmptyBorder emptyBorder = new EmptyBorder(0, 0, 0, 0);
		setLayout(new FlowLayout(FlowLayout.LEFT));
		StatusLabel.setFont(JahSing.defaultFont);
		StatusLabel.setHorizontalAlignment(StatusLabel.RIGHT);
		StatusLabel.setEditable(false);
		StatusLabel.setOpaque(false);
		StatusLabel.setBorder(emptyBorder);

		OtherLabel.setHorizontalAlignment(StatusLabel.RIGHT);
		OtherLabel.setEditable(false);
		OtherLabel.setOpaque(false);
		OtherLabel.setOpaque(false);
		OtherLabel.setBorder(emptyBorder);

		add(StatusLabel);
		add(OtherLabel);

	}

	public String getTrackText() {

		return StatusLabel.getText();
	}

	public void setTrackText(String txtValue) {

		this.setText(txtValue);
	}

	public void setOtherText(String txtValue) {

		OtherLabel.setText(txtValue);
	}

	public void setText(String txtValue) {
		StatusLabel.setText(txtValue);
		StatusLabel.setToolTipText(txtValue);
	}

}
