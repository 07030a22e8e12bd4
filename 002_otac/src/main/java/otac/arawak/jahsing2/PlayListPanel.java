/*
 * Shows the playlist as a scrollable, multi-select JList with one "Track i: name" label per track,
 * drawn in JahSing's foreground and background colours. Row csSel is selected at start. Its
 * PlayListSelectionListener is never given a table, so selection changes in this list reach it but
 * change nothing.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;

class PlayListPanel extends ImagePanel {
  String[] label;
  public PlayListSelectionListener playlistListener;
  PlayList thePlayList;
  JList list;
  public PlayListPanel(PlayList aPlayList,int csSel)
  {
        thePlayList = aPlayList;
        // The labels are taken once, at construction, so tracks added or deleted later are not
        // shown until a new panel is built.
        label = new String[aPlayList.NumberOfTracks()];
        for (int i=0;i<aPlayList.NumberOfTracks();i++)
        {
                label[i] = "Track "+ i + ": " + aPlayList.SelectedTrack(i);
        }
        setLayout(new BorderLayout());
	list = new JList(label);
	list.setForeground(new Color(JahSing.foreGroundColor));
	list.setBackground(new Color(JahSing.backGroundColor));
	list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	JScrollPane pane = new JScrollPane();
    	JViewport vport = pane.getViewport();
    	vport.add(list);
	playlistListener = new PlayListSelectionListener();
	list.addListSelectionListener(playlistListener);
	// Selecting here already fires the listener added just above, which returns at once because no
	// table is registered.
	list.setSelectedIndex(csSel);
        add(pane,BorderLayout.CENTER);
  }
}
