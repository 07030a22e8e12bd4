package otac.arawak.jahsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.Test;

public class HtmlPanelTest {

	static URL page(String body) throws Exception {
		File f = File.createTempFile("jahsing", ".html");
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write("<html><head><meta charset=\"UTF-8\"></head><body>" + body + "</body></html>");
		w.close();
		return f.toURI().toURL();
	}

	@Test
	public void loaderFindsLinksAsShoutServerLoaderReadsThem() throws Exception {
		HTMLDocument doc = new HTMLDocumentLoader().loadDocument(page(
			"<a href=\"/sbin/shoutcast-playlist.pls?rn=7&file=filename.pls\">Station</a>"));
		ElementIterator iter = new ElementIterator(doc);
		Element el;
		String href = null;
		while ((el = iter.next()) != null) {
			Object link = el.getAttributes().getAttribute(HTML.Tag.A);
			if (link instanceof AttributeSet) href = (String) ((AttributeSet) link).getAttribute(HTML.Attribute.HREF);
		}
		assertEquals("/sbin/shoutcast-playlist.pls?rn=7&file=filename.pls", href);
	}

	@Test
	public void panelLoadsPagesAndFollowsLinks() throws Exception {
		URL second = page("second page");
		URL first = page("<a href=\"" + second + "\">next</a>");
		HtmlPanel panel = new HtmlPanel(first.toString());
		ImageIcon busy = new ImageIcon(), notBusy = new ImageIcon();
		JButton indicator = new JButton();
		JTextField viewer = new JTextField();
		panel.setBusyIndicator(busy);
		panel.setNotBusyIndicator(notBusy);
		panel.setBusyStateIndicator(indicator);
		panel.registerHyperLinkViewer(viewer);

		panel.hyperlinkUpdate(new HyperlinkEvent(panel, HyperlinkEvent.EventType.ACTIVATED, second));
		assertSame(busy, indicator.getIcon());
		for (int i = 0; i < 100 && !viewer.getText().equals(second.toString()); i++) Thread.sleep(50);
		assertEquals(second.toString(), viewer.getText());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertSame(notBusy, indicator.getIcon());
	}
}
