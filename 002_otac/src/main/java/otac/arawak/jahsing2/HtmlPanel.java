package otac.arawak.jahsing2;

import java.awt.BorderLayout;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;

/**
 * A read-only HTML view for the mini-browser. Pages load in a background thread while the busy
 * state button shows the busy icon; a clicked link loads its page. The registered text field
 * shows the link under the mouse, and the page URL otherwise. A page that fails to load leaves
 * the current one.
 */
public class HtmlPanel extends JPanel implements HyperlinkListener {

	private JEditorPane html;
	private ImageIcon busyIcon;
	private ImageIcon notBusyIcon;
	private JButton busyStateIndicator;
	private JTextField hyperLinkViewer;
	private URL currentURL;
	private volatile URL requestedURL;

	public HtmlPanel(String url) {
		setLayout(new BorderLayout());
		html = new JEditorPane();
		html.setEditable(false);
		html.setContentType("text/html");
		html.addHyperlinkListener(this);
		add(new JScrollPane(html), BorderLayout.CENTER);
		try {
			linkActivated(new URL(url));
		} catch (MalformedURLException e) {
			System.err.println("Bad browser URL " + url + ": " + e);
		}
	}

	public void setBusyIndicator(ImageIcon icon) {
		busyIcon = icon;
	}

	public void setNotBusyIndicator(ImageIcon icon) {
		notBusyIcon = icon;
	}

	public void setBusyStateIndicator(JButton button) {
		busyStateIndicator = button;
	}

	public void registerHyperLinkViewer(JTextField viewer) {
		hyperLinkViewer = viewer;
	}

	private void showBusy(boolean busy) {
		if (busyStateIndicator != null) busyStateIndicator.setIcon(busy ? busyIcon : notBusyIcon);
	}

	private void showURL(URL u) {
		if (hyperLinkViewer != null) hyperLinkViewer.setText(u == null ? "" : u.toString());
	}

	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			if (e.getURL() != null) linkActivated(e.getURL());
		} else if (e.getEventType() == HyperlinkEvent.EventType.ENTERED) {
			if (hyperLinkViewer != null) hyperLinkViewer.setText(e.getURL() != null ? e.getURL().toString() : e.getDescription());
		} else {
			showURL(currentURL);
		}
	}

	/**
	 * Loads the page at u. Only the last page asked for is shown.
	 */
	public void linkActivated(final URL u) {
		requestedURL = u;
		showBusy(true);
		new Thread() {
			public void run() {
				HTMLDocument doc = null;
				try {
					doc = new HTMLDocumentLoader().loadDocument(u);
				} catch (IOException e) {
					System.err.println("Error loading " + u + ": " + e);
				}
				final HTMLDocument loaded = doc;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (u != requestedURL) return;
						if (loaded != null) {
							html.setDocument(loaded);
							currentURL = u;
							showURL(u);
						}
						showBusy(false);
					}
				});
			}
		}.start();
	}
}
