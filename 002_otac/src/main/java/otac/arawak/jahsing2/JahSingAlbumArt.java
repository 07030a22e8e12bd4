/*
 * Shows album art for an album and artist in a small window. Each setAlbumArtiste call starts a
 * worker thread that asks the Amazon service, and the Google service when that yields nothing. An
 * image that is found is scaled to artpane and shown at the place saved in JahSing.albumX and
 * albumY; no image, or a Google failure, hides the window. Moving the window saves its place and
 * the art size back to JahSing for the next window.
 */
package otac.arawak.jahsing2;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.FilteredImageSource;
import java.awt.image.ReplicateScaleFilter;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Defines the JahSingAlbumArt class
 *
 */
public class JahSingAlbumArt extends JahSingFrame {

    private String amazonAPIKey = "";
    AmazonWebServiceUtils webSrvc;
    GoogleWebServiceUtils googleWebSrvc;
    ImageIcon albumIcon;
    JPanel albumPanel;
    /**
     * Taken from JahSing.albumW and albumH when the window is created; later changes to those
     * values don't resize this window.
     */
    Dimension artpane = new Dimension(JahSing.albumW, JahSing.albumH);
    JLabel lbl;
    apiWorkerThread albumthread;

    /**
     * Constructor
     *
     * @param album
     * @param artist
     */
    public JahSingAlbumArt(String album, String artist) {
        super("JahSing Album Art");
        albumPanel = new JPanel();
        lbl = new JLabel();
        setResizable(false);
        // Saves the place and the art's size to JahSing so the next art window opens at the same
        // place, which the worker uses in setLocation, with art of the same size.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentMoved(ComponentEvent e) {
                JahSing.albumX = getBounds().x;
                JahSing.albumY = getBounds().y;
                JahSing.albumW = artpane.width;
                JahSing.albumH = artpane.height;
            }
        });

        setAlbumArtiste(album, artist);
    }

    /**
     * Load the album art for album and artist
     *
     * @param album
     * @param artist
     */
    public void setAlbumArtiste(String album, String artist) {
        // Returns only when both names are empty, so one non-empty name is enough to search.
        // albumIcon is cleared before each new worker starts.
        if ((artist.length() + album.length()) == 0) {
            return;
        }
        albumIcon = null;
        albumthread = new apiWorkerThread();
        albumthread.setAlbumArtisteParams(album, artist);
        albumthread.start();
    }

    public String getAmazonAPIKey() {
        return amazonAPIKey;
    }

    /**
     * The worker thread class
     */
    class apiWorkerThread extends Thread {

        private boolean changed = false;
        private String artist;
        private String album;
        private String apikey;

        @Override
        public void run() {
            webSrvc = new AmazonWebServiceUtils();
            googleWebSrvc = new GoogleWebServiceUtils();

            try {
                // An Amazon failure is only logged and leaves albumIcon null, so the Google lookup
                // below still runs.
                albumIcon = webSrvc.getAlbumArtImageIcon(artist, album, JahSing.AMAZON_API_KEY);
            } catch (Exception e) {
                System.err.println("Exception getting Amazon album art: " + e);
                albumIcon = null;
            }
            try{
              if (albumIcon == null) {
                  albumIcon = googleWebSrvc.getAlbumArtImageIcon(artist, album, JahSing.GOOGLE_API_KEY);
              }
            } catch (Exception googleEx) {
              // A Google failure hides the window and ends the worker.
              System.err.println("Exception getting Google album art: " + googleEx);
              albumIcon = null;
              setVisible(false);
              return;
            }
            if (albumIcon == null) {
                setVisible(false);
                return;
            }
            // Scales to exactly the pane size without keeping the aspect ratio: a 500 by 400 image
            // in a 150 by 150 pane is drawn at 150 by 150.
            ReplicateScaleFilter resizeFilter = new ReplicateScaleFilter((int) artpane.getWidth(), (int) artpane.getHeight());
            Image resizedAlbumImg = createImage(new FilteredImageSource(albumIcon.getImage().getSource(), resizeFilter));
            lbl.setIcon(new ImageIcon(resizedAlbumImg));
            albumPanel.add(lbl);
            // The label, panel and window are 25 pixels larger than the art in each direction,
            // e.g. 175 by 175 for a 150 by 150 pane.
            Dimension d = new Dimension((int) artpane.getWidth() + 25, (int) artpane.getHeight() + 25);
            lbl.setSize(d);
            albumPanel.setSize(lbl.getSize());
            getContentPane().add(albumPanel);
            setSize(albumPanel.getSize());
            setLocation(JahSing.albumX, JahSing.albumY);
            setVisible(true);
        }

        /**
         * Must be called before start(), since run() reads album and artist.
         */
        public void setAlbumArtisteParams(String albumVal, String artistVal) {
            album = albumVal;
            artist = artistVal;
        }
    }
}
