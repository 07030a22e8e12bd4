package otac.arawak.jahsing2;

import java.awt.MediaTracker;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.swing.ImageIcon;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Looks up album art through the Google AJAX image search, the same JSON service and request
 * form GoogleLyricsSource uses for web search.
 */
public class GoogleWebServiceUtils {

	/**
	 * The first image the search finds for artist and album, or null when there is none or it
	 * cannot be loaded. Connection and reply errors reach the caller.
	 */
	public static ImageIcon getAlbumArtImageIcon(String artist, String album, String accessKeyId) throws Exception {
		String query = URLEncoder.encode(artist + " " + album, "UTF-8");
		URL url = new URL(JahSing.GOOGLE_SEARCH_HOST + "/ajax/services/search/images?v=1.0&q=" + query
			+ "&key=" + accessKeyId + "&userip=" + JahSing.USERS_IP_ADDRESS);
		URLConnection connection = url.openConnection();
		connection.addRequestProperty("Referer", JahSing.JAHSING_BROWSERHOME);

		StringBuilder builder = new StringBuilder();
		String line;
		BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
		while ((line = reader.readLine()) != null) {
			builder.append(line);
		}
		reader.close();

		JSONObject json = new JSONObject(builder.toString());
		JSONArray results = json.getJSONObject("responseData").getJSONArray("results");
		if (results.length() == 0) return null;

		// "url" is the escaped form of "unescapedUrl", the one a URL can be made from.
		JSONObject first = results.getJSONObject(0);
		ImageIcon icon = new ImageIcon(new URL(first.optString("url", first.optString("unescapedUrl"))));
		return icon.getImageLoadStatus() == MediaTracker.COMPLETE ? icon : null;
	}
}
