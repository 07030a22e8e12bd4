package otac.arawak.jahsing2;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The playlist table. Like the other JahSing widgets it takes the editor's colours on each paint.
 */
public class JahSingTable extends JTable {

	public JahSingTable(TableModel dm) {
		super(dm);
	}

	public void paint(Graphics g) {
		setForeground(new Color(JahSing.foreGroundColor));
		setBackground(new Color(JahSing.backGroundColor));
		super.paint(g);
	}
}
