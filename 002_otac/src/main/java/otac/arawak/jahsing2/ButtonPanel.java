package otac.arawak.jahsing2;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/*
	Use a horizontal layout to add the buttons to the panel.
*/

class ButtonPanel extends JPanel {

	/**
	 * Both buttons close the top-level window; only OK then applies the ID3 changes.
	 */
	public ButtonPanel() {
	
		final ButtonPanel me = this;
		JButton ok = new JButton("  OK  ");
		JButton cancel = new JButton("Cancel");

		// Add listener to the OK button to dispose the dialog
		ok.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The panel must sit inside a Window; otherwise the cast fails.
				Window c = (Window)me.getTopLevelAncestor();
				c.dispose();
				// Runs after the dialog has already been disposed.
				GenerateID3Dialog.changeTrackID3Info();
			}
		});
	
		// Add listener to the Cancel button to dispose the dialog
		cancel.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Window c = (Window)me.getTopLevelAncestor();
				c.dispose();
			}
		});
	
		// Add buttons to this panel
		add(ok);
		add(cancel);
	
	}
}
