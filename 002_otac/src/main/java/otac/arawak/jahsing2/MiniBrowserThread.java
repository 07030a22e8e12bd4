/*
 * Runs a small web-view dialog beside the editor and loads pages into it from a background polling
 * thread. The constructor builds the dialog: an editable URL history box, a busy icon button and
 * an HtmlPanel that opens at the browser home page. Other threads post a path with viewURL, and
 * run picks it up on its next three-second poll and hands it to changeBrowserStatus. That method
 * may swap in the track's comment link or an artist/track search URL. Then, on the event thread,
 * it puts the result at the top of the history and shows or hides the dialog. msg and
 * currentURLPath are the state shared between these threads.
 */
package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.net.URLEncoder;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class MiniBrowserThread extends Thread {
    
    final JahSingBrowserBar urlTextField=new JahSingBrowserBar();
    JDialog browserDialog=null;
    public HtmlPanel  browser_HTML;
    
    /**
     * 0 means idle, RUN a waiting request, and STOP ends run; volatile so the polling loop sees
     * writes from other threads.
     */
    public volatile int msg=0;
    public final int STOP=-1;
    public final int RUN=1;
    private volatile String currentURLPath="";
    
    
    
    // -------------------------------------------------------------------------
    //  C O N S T R U C T O R
    // -------------------------------------------------------------------------
    public MiniBrowserThread() {
        
        // browserDialog is still null at this point, so this block always runs.
        if(browserDialog==null) {
            
            // create the icons
            ImageIcon notbusyIcon   = JahSing.getJarImage("jahseeweb-nb.gif");
            ImageIcon busyIcon      = JahSing.getJarImage("jahseeweb-b.gif");
            
            // use a plain borderless button as the "busy" indicator
            JButton icoButton           =new JButton(notbusyIcon);
            icoButton.setMargin(JahSing.thisEditor.zero_insets);
            icoButton.setOpaque(false);
            icoButton.setBorderPainted(false);
            
            // Places the dialog against the right edge of the editor with the same top and height,
            // 400 wide: an editor at x=100, width 600 gives x=700.
            Rectangle mRect=JahSing.thisEditor.getBounds();
            mRect.x+=mRect.width;
                mRect.width=400;
            
            JahSingFrame  frame  = new JahSingFrame( );
            
            // create placeholder panel for html browser
            JPanel htmlPanelWrapper=new JPanel(new BorderLayout());
            
            // create the HTML rendering pane
            HtmlPanel initial_html ;
            // If the first HtmlPanel construction throws, it is tried once more; browser_HTML is
            // set only when the first attempt succeeds.
            try{
            initial_html=new HtmlPanel (  JahSing.JAHSING_BROWSERHOME );
            browser_HTML=initial_html;
            }catch (Exception ie) {
                initial_html=new HtmlPanel (  JahSing.JAHSING_BROWSERHOME );
                System.err.println("#1.Error creating browser window: "+ie.toString()+". Creating new one...");
            }
            if (initial_html==null) initial_html=new HtmlPanel (  JahSing.JAHSING_BROWSERHOME );
            final HtmlPanel  htmlpanel=initial_html;
            
            htmlpanel.setBusyIndicator( busyIcon );
            htmlpanel.setNotBusyIndicator( notbusyIcon );
            htmlpanel.setBusyStateIndicator(icoButton);
            
            
            browserDialog=new JDialog(frame,"Mini-Browser");
            htmlpanel.registerHyperLinkViewer(((JTextField)(urlTextField.getEditor().getEditorComponent())));
            
            urlTextField.setEditable(true);
            urlTextField.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e){
                    String newval=null;
                    boolean leavit=false;
                    JTextField theComp=(JTextField)urlTextField.getEditor().getEditorComponent();
                    newval=theComp.getText();
                    if (newval.indexOf("http://")!=0)
                        newval="http://"+newval;
                    try {
                        int numitems=urlTextField.getItemCount();
                        // Adds the URL to the top of the history only if no existing entry starts
                        // with it, so a URL that is a prefix of a stored one is not added again.
                        for (int i=0;(i<numitems && !leavit);i++){
                            String tstr=(String)urlTextField.getItemAt(i);
                            if (tstr!=null && tstr.startsWith(newval)) leavit=true;
                        }
                        
                        if (!leavit) urlTextField.insertItemAt(newval,0);
                        // A malformed URL throws here and is only printed, after the history entry
                        // has already been added.
                        htmlpanel.linkActivated(new URL(newval));
                    }catch (Exception ie){
                        System.err.println("#2 Error: " +ie.toString());
                    }
                    
                }
                
            });
            Container gcframe = browserDialog.getContentPane();
            browserDialog.setBounds(mRect);
            
            JPanel urlPanel=new JPanel(new BorderLayout() );
            urlTextField.setHolder(browserDialog);
            urlPanel.add(urlTextField,BorderLayout.WEST);
            urlPanel.add(icoButton,BorderLayout.EAST);
            gcframe.add(urlPanel, BorderLayout.NORTH);
            
            gcframe.add(htmlpanel);
            
            // The window never closes itself; closing is turned into a click on the view menu
            // item, so that item's own handler runs just as for a menu click.
            browserDialog.setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE);
            browserDialog.addWindowListener( new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    JahSing.thisEditor.glbViewMenuItem.doClick();
                    JahSing.thisEditor.glbViewMenuItem.setSelected(JahSing.thisEditor.glbViewMenuItem.isSelected());
                    
                }
                
            });
            browserDialog.addComponentListener(new ComponentAdapter(){
                public void componentMoved(ComponentEvent e){
                }
                public void componentResized(ComponentEvent e){
                }
            });
            
            
        }
    } // constructor
    
    
    /**
     * Polls every 3000 ms, so a posted request waits up to about three seconds. The loop ends only
     * when msg is set to STOP, and an interrupt just cuts the current sleep short.
     */
    public void run(){
        while(msg!=STOP){
            if (msg==RUN){
                String urlPath;
                // Reset before the request runs, so it runs once and one posted meanwhile runs
                // on the next poll.
                synchronized (this) {
                    urlPath=currentURLPath;
                    msg=0;currentURLPath="";
                }
                changeBrowserStatus(urlPath);
            }
            try {
                sleep(3000);
            }catch(InterruptedException ie){}
            
        }
    }
    
    /**
     * Synchronized with the block in run so the path and flag are read together; a second call
     * before the next poll replaces the first path.
     */
    public synchronized void viewURL(String cup){
        currentURLPath=cup;
        msg=RUN;
    }
    
    
    /**
     * Builds "Artiste=...&Media=..." from the current ID3 tag. Text from "(" on is dropped,
     * "feat." becomes "featuring" and is cut off with the space before it, and the values are
     * URL-encoded, so spaces become '+'.
     * "Bob Marley feat. X" gives "Artiste=Bob+Marley".
     */
    public  String getCurrentArtisteTrack(){
        
        try{
            ID3Tag id3=JahSing.thePlayList.getID3TrackInfo();
            
            String artiste=id3.Artist_name;
            String media=id3.Track_name;
            
            // Errors while trimming are swallowed, so the values as cleaned so far are still
            // encoded.
            try{
                if(artiste.indexOf("(") >=0)artiste=artiste.substring(0,artiste.indexOf("("));
                // "ft." is first turned into "feat." so both spellings reach "featuring".
                artiste=artiste.replaceAll("\\bft\\.","feat.");
                artiste=artiste.replaceAll("\\bfeat\\.","featuring");
                // The upper-case copy also matches "Featuring". The cut drops the char before the
                // word, and if the word starts the string, substring(0,-1) throws and the inner
                // catch keeps the value as it was.
                if(artiste.toUpperCase().indexOf("FEATURING") >=0)artiste=artiste.substring(0,artiste.toUpperCase().indexOf("FEATURING")-1);
                
                if(media.indexOf("(") >=0)media=media.substring(0,media.indexOf("("));
                media=media.replaceAll("\\bft\\.","feat.");
                media=media.replaceAll("\\bfeat\\.","featuring");
                if(media.toUpperCase().indexOf("FEATURING") >=0)media=media.substring(0,media.toUpperCase().indexOf("FEATURING")-1);
            }catch(Exception e){}
            
            return "Artiste="+URLEncoder.encode(artiste,"UTF-8") +"&Media="+URLEncoder.encode(media,"UTF-8");
            
        }catch(Exception e){
            // Any failure above, such as missing track info, makes the method return the player
            // window title instead of a query string.
            return JahSing.jahsingPlayer.getTitle();
        }
        
    }
    
    
    public  void changeBrowserStatus(String urlPath){
        String artiste="";
        String mediaName="";
        String commenturl="";
        
        // Does nothing while the browser view is off, so requests made then are dropped, not
        // deferred.
        if (!JahSing.browserViewStatus)return;
        // With no tracks, the posted path is shown unchanged.
        if(JahSing.thePlayList.NumberOfTracks()>0){
            
            commenturl=JahSing.thePlayList.getID3TrackInfo().Comment ;
            if(commenturl.indexOf("http://")>=0)
                urlPath=commenturl;
            else{
                // == compares references, so only the "" literal that run() resets to matches.
                // Then a search URL is built from artist and track; otherwise the home page is
                // used.
                if (urlPath=="")
                    urlPath=JahSing.PIPES_HOST+"/pipes/pipe.run?"+
                            getCurrentArtisteTrack() +"&_id=PIPE_ID_PLACEHOLDER";
                else
                    urlPath=JahSing.JAHSING_BROWSERHOME;
            }
        }
        
        // Newest URL goes on top of the history and is made the current entry, on the event
        // thread.
        final String url=urlPath;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Each call adds a new history entry, even for a URL already listed.
                urlTextField.insertItemAt(url,0);
                
                urlTextField.setSelectedIndex(0);
                // The flag is read again here on the event thread, at the time the task runs.
                browserDialog.setVisible(JahSing.browserViewStatus);
            }
        });
    }
    
}
