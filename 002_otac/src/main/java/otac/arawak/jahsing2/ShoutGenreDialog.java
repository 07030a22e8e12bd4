/*
 * Shows a modal dialog for picking a Shoutcast genre from a combo box that lists the custom genres
 * first and the built-in ones after them. Done stores the chosen index and text in static JahSing
 * fields. Cancel only clears the static loading flag, so the stored genre stays as it was. Both
 * buttons dispose the dialog. Only the no-argument constructor builds the contents; the
 * three-argument one passes to the superclass and adds nothing.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class ShoutGenreDialog extends JahSingDialog {

	Container sgContentPane;

	JPanel mainPanel ;
    JPanel buttonPanel;
    JButton CancelOptionButton, OKButton;
    int Optwidth, Optheight;


	public ShoutGenreDialog() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ShoutGenreDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
	}

	// Component initialization
	private void jbInit() throws Exception {
		// The dialog has a fixed size and is centred on the screen; on a 1024-pixel-wide screen, x
		// = (1024 - 240) / 2 = 392.
		Optwidth = 240;
		Optheight = 110;
		Rectangle boundsrect = new Rectangle((JahSing.screenDimension.width - Optwidth)/2, (JahSing.screenDimension.height - Optheight)/2, Optwidth, Optheight);
		setResizable(false);
		// The loader waits for the choice.
		setModal(true);
		setTitle("Shoutcast Genre");
		sgContentPane = getContentPane();
		mainPanel = new JPanel(new BorderLayout());
		buttonPanel = new JPanel();
		sgContentPane.setLayout(new BorderLayout());
		
		
		
		
		
		// With c custom genres, indices 0..c-1 hold the custom ones and the built-in genres
		// follow, shifted by c; for example, 2 custom and 3 built-in give SG[2..4] =
		// shoutGenres[0..2].
		String [] SG = new String [JahSing.shoutGenres.length + JahSing.customShoutGenres.length];
		
		for (int i = 0 ; i < JahSing.customShoutGenres.length; i++) SG[i]= JahSing.customShoutGenres[i];
		for (int i = JahSing.customShoutGenres.length; i < JahSing.shoutGenres.length + JahSing.customShoutGenres.length; i++) SG[i] = JahSing.shoutGenres[i- JahSing.customShoutGenres.length];
		
		final JComboBox cmbShoutGenres = new JComboBox(SG);
		// JComboBox throws IllegalArgumentException if the stored index is below -1 or not smaller
		// than the combined length.
		cmbShoutGenres.setSelectedIndex(JahSing.currentShoutCastGenreIndex);
		
		CancelOptionButton = new JButton("Cancel");
		OKButton = new JButton("Done");
		OKButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The stored index is a position in the combined, custom-first list, not in
				// shoutGenres alone.
				JahSing.currentShoutCastGenreIndex = cmbShoutGenres.getSelectedIndex();
				JahSing.currentShoutcastGenre = (String) cmbShoutGenres.getSelectedItem();
				dispose();
			}
		});
		// Cancel clears the flag that keeps the loader going, so no station is loaded.
		CancelOptionButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JahSing.loadingShoutcastSites = false;
				dispose();
			}
		});
		buttonPanel.add(OKButton);
		buttonPanel.add(CancelOptionButton);
		mainPanel.add(cmbShoutGenres, BorderLayout.NORTH);
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);
		sgContentPane.add(mainPanel);
		// The bounds are applied after the contents are added, so the fixed size and centring are
		// the last layout step.
		setBounds(boundsrect);
	}
}
