package otac.arawak.jahsing2;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Keeps the selected table rows and shows the first of them in the status bar.
 */
class PlayListSelectionListener implements ListSelectionListener {

    public int[] SelectedTrackNumber = new int[0];
    /**
     * Static, so the last single selection is shared by every instance.
     */
    static int old_listnumber = -1;

    protected JTable table;


    /** for Table selected*/
    public void registerTableInstance(JTable atable)
    {
    	// valueChanged reads the selection from the table registered here.
    	table = atable;
    }
    /** for Table selected*/
    protected JTable getTable() { return table; }

    /**
     * This method is called whenever the value of a selection changes.
     */
    public void valueChanged(ListSelectionEvent e)
    {
	JTable theTable = getTable();
	// A list without a registered table, as PlayListPanel's, shows nothing.
	if (theTable == null) return;
	theTable.getModel();
	SelectedTrackNumber = theTable.getSelectedRows();
	// With no selection, SelectedTrackNumber stays an empty array and nothing else changes.
	if (SelectedTrackNumber.length==0) return;
	SelectedTrackNumber[0] = theTable.getSelectedRow();
  
        int numsel = SelectedTrackNumber.length;
  	if (numsel>0)
            JahSing.showTrackInfoInStatusBar(SelectedTrackNumber[0]);
	// old_listnumber changes only when exactly one row is selected.
	if (numsel==1)
  	old_listnumber = SelectedTrackNumber[0];
	return;
    }
}
