package otac.arawak.jahsing2;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Reads a web page into an HTMLDocument in the calling thread. The document's base is the page
 * URL, so relative links and images resolve against it. The text is decoded with the charset the
 * server names, else ISO-8859-1; a charset in the page's meta tags is ignored.
 */
public class HTMLDocumentLoader {

	public HTMLDocument loadDocument(URL url) throws IOException {
		URLConnection conn = url.openConnection();
		String charset = "ISO-8859-1";
		String type = conn.getContentType();
		if (type != null && type.toLowerCase().indexOf("charset=") >= 0) {
			charset = type.substring(type.toLowerCase().indexOf("charset=") + 8).replace("\"", "").trim();
		}
		HTMLEditorKit kit = new HTMLEditorKit();
		HTMLDocument doc = (HTMLDocument) kit.createDefaultDocument();
		doc.setBase(url);
		doc.putProperty(Document.StreamDescriptionProperty, url);
		doc.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
		Reader in = new InputStreamReader(conn.getInputStream(), charset);
		try {
			kit.read(in, doc, 0);
		} catch (BadLocationException e) {
			throw new IOException(e.toString());
		} finally {
			in.close();
		}
		return doc;
	}
}
