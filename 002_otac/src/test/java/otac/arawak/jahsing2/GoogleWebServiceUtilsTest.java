package otac.arawak.jahsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class GoogleWebServiceUtilsTest {

	static void reply(HttpExchange ex, byte body[]) throws java.io.IOException {
		ex.sendResponseHeaders(200, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	@Test
	public void firstImageOfTheSearchIsFetched() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		final String base = "http://127.0.0.1:" + server.getAddress().getPort();
		final ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
		server.createContext("/ajax/services/search/images", ex -> {
			String q = ex.getRequestURI().getQuery();
			String results = q.contains("q=Bob+Live") ? "{\"url\":\"" + base + "/a%20b.png\",\"unescapedUrl\":\"" + base + "/a b.png\"}" : "";
			reply(ex, ("{\"responseData\":{\"results\":[" + results + "]},\"responseStatus\":200}").getBytes());
		});
		server.createContext("/a b.png", ex -> reply(ex, png.toByteArray()));
		server.start();
		String saved = GoogleWebServiceUtils.GOOGLE_SEARCH_HOST;
		try {
			GoogleWebServiceUtils.GOOGLE_SEARCH_HOST = base;
			ImageIcon icon = new GoogleWebServiceUtils().getAlbumArtImageIcon("Bob", "Live", "key");
			assertEquals(7, icon.getIconWidth());
			assertNull(GoogleWebServiceUtils.getAlbumArtImageIcon("Nobody", "None", "key"));
		} finally {
			GoogleWebServiceUtils.GOOGLE_SEARCH_HOST = saved;
			server.stop(0);
		}
	}
}
