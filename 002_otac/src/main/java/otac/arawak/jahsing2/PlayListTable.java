/*
 * Shows the playlist in a JahSingTable backed by a PlayListModel, inside a scroll pane. Files
 * dropped on the pane go to JahSing.addDraggedFiles. A PlayListSelectionListener tied to the table
 * reports selection changes to the status bar. A key handler moves the selection itself, and Enter
 * or a plain left double click calls playSong. A single click on the header sorts by that column
 * through the enclosing JahSing. TH is static, so the mouse handlers, which reach the table
 * through TH, act on the header of whichever table was built last.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import net.iharder.dnd.FileDrop;

class PlayListTable extends ImagePanel {
  String[] label;
  public PlayListSelectionListener playlistListener;
  PlayList thePlayList;
  /**
   * Shared by every instance and overwritten by each constructor.
   */
  static JTableHeader TH;
  public JTable table;
  public void selectAll()
  {
	table.selectAll();
  }
  public void deselect(int row)
  {
        table.clearSelection();
        int SR = JahSing.thePlayList.NumberOfTracks()-1;
  }
  public void select(int row)
  {
        // Adds the row to the current selection and keeps any rows already selected.
        table.addRowSelectionInterval(row, row);
  }
  public void clear()
  {
	table.removeAll();
  }
  public PlayListTable(PlayList aPlayList,int csSel)
  {
        setLayout(new BorderLayout());
        PlayListModel plModel = new PlayListModel(aPlayList);
        table = new JahSingTable(plModel);
        table.setFont(JahSing.defaultFont);
        table.sizeColumnsToFit(true);
        table.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	final JScrollPane scrollPane = new JScrollPane(table);

        //playlistSelectionListener
	playlistListener = new PlayListSelectionListener();
	// Must come before any selection event. Without a registered table, valueChanged returns
	// without updating the status bar.
	playlistListener.registerTableInstance(table);
        table.getSelectionModel().addListSelectionListener(playlistListener);

  	TH = table.getTableHeader();
	TH.setFont(JahSing.defaultFont);
  	KeyListener keylistener = new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                        // Starts from the first selected row, or -1 when nothing is selected.
                        int i = table.getSelectedRow();
                        if (e.getKeyCode()==KeyEvent.VK_ENTER)
                        {//play current song.
                                // After Enter starts playback, control still falls through to the
                                // clamping and reselection below.
                                JahSing.thisEditor.playSong(JahSing.thePlayList, 9);
                        }
                        else
                        if (e.getKeyCode()==KeyEvent.VK_DOWN)
                        { i++; }
                        else
                        if (e.getKeyCode() ==KeyEvent.VK_UP)
                        {i--;}
                        else
                        if (e.getKeyCode()==KeyEvent.VK_HOME)
                        {  i=0;}
                        else
                        if (e.getKeyCode()==KeyEvent.VK_END)
                        { i=table.getRowCount()-1;}
                        else
                        if (e.getKeyCode()==KeyEvent.VK_PAGE_DOWN)
                        {  i=i+5;}
                        else
                        if (e.getKeyCode()==KeyEvent.VK_PAGE_UP)
                        { i=i-5;}
                        else
                        if (e.getKeyCode()==KeyEvent.VK_SPACE)
                        { }
                        // Any target below 1 becomes 0, and any target past the end becomes the
                        // last row. With 10 rows, PageDown from row 8 gives 13, clamped to 9, and
                        // PageUp from row 3 gives -2, clamped to 0.
                        if (i<1) i=0;
                        else
                        if (i>=table.getRowCount()) i=table.getRowCount()-1;
                        JahSing.showTrackInfoInStatusBar(i);
                        table.setRowSelectionInterval(i, i);
                        table.scrollRectToVisible(
                                table.getCellRect(table.getSelectedRow(),table.getColumnCount(),true)
                        );
                        super.keyPressed(e);
                        // Consuming the event stops JTable's own key bindings from moving the
                        // selection a second time.
                        e.consume();
                }
	};
        table.addKeyListener(keylistener);
	MouseListener dbl_mouseListener = new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
                JTable TH1 = TH.getTable() ;
                int row = TH1.rowAtPoint(e.getPoint());
                JahSing.showTrackInfoInStatusBar(row);
                // Reset on every click and set true only for a plain left double click.
                JahSing.playListDoubleClick = false;
		// The modifiers must equal BUTTON1_MASK exactly, so a double click with Shift or Ctrl held
		// does not play.
		if (e.getModifiers()==e.BUTTON1_MASK && e.isConsumed() !=true)
		if (e.getClickCount()==2)
		if (e.getID()==MouseEvent.MOUSE_CLICKED)
                {
			JahSing.playListDoubleClick = true;
			JahSing.thisEditor.playSong(JahSing.thePlayList, 9);
                }
		e.consume();
		}
	};
        table.addMouseListener(dbl_mouseListener);
  	MouseListener mouseListener = new MouseAdapter() {
		// Walks up from the table through its parents and returns the first JahSing found, or null
		// when there is none.
		JahSing getEditorInstance()
		{//get the parent which is of type JahSing.
			for (Container p=TH.getTable();p!=null;p=p.getParent())
				if (p instanceof JahSing)
					return (JahSing)p;
			return null;
		}
                public void mouseClicked(MouseEvent e) {
		JTable TH1 = TH.getTable() ;
		int row = TH1.rowAtPoint(e.getPoint());
                JahSing.showTrackInfoInStatusBar(row);
		// Only a single click without Ctrl sorts. Column 0, the row number, is never sorted.
		if (e.getClickCount()==1 && !e.isControlDown())
                {
		int index = TH.columnAtPoint(e.getPoint()) ;
		JahSing PL = getEditorInstance();
		String CN = TH.getTable().getColumnName(index);
		if (index!=0) PL.sortColumns(CN);
                }
                super.mouseClicked(e);
                }
  	};
  	TH.addMouseListener(mouseListener);
        add(scrollPane,BorderLayout.CENTER);
        // The drop target is the scroll pane, so files dropped on empty space below the rows are
        // accepted too.
        new FileDrop(scrollPane, new TableDragDropListener());
  }
    class TableDragDropListener implements FileDrop.Listener{
        public void filesDropped(File[] files) {
            JahSing.addDraggedFiles(files);
        }
    }
}
