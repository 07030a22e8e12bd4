package otac.arawak.jahsing2;

import com.amazonaws.a2s.AmazonA2SClient;
import com.amazonaws.a2s.model.Item;
import com.amazonaws.a2s.model.ItemSearchRequest;
import com.amazonaws.a2s.model.ItemSearchResponse;
import com.amazonaws.a2s.model.Items;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import javax.swing.ImageIcon;

/**
 * Looks up album art through the A2S item search.
 */
public class AmazonWebServiceUtils {
	public static ImageIcon getAlbumArtImageIcon(String artist, String album, String accessKeyId) throws Exception {
		// Get the request type
		ItemSearchRequest request = new ItemSearchRequest();
		request.setSearchIndex("Music");
		// Only the Images response group is requested, which is all that is needed for the image
		// URL.
		request.setResponseGroup(Arrays.asList(new String[] { "Images" }));
		request.setArtist(artist);
		request.setTitle(album);

		// Get the search result image url
		AmazonA2SClient client = new AmazonA2SClient(accessKeyId, "");
		ItemSearchResponse response = client.itemSearch(new ItemSearchRequest[] { request });
		// The first item of the first result set is used. An empty result makes get(0) throw, and
		// that reaches the caller.
		String url = response.getItems().get(0).getItem().get(0).getLargeImage().getURL();

		// Create and return the image icon
		return createImageIcon(url);
	}

	/** Returns an ImageIcon, or null if the url is null or malformed. */
	private static ImageIcon createImageIcon(String url) {
		ImageIcon icon = null;
		try {
			// A null URL gives a null icon.
			icon = (url == null) ? null : new ImageIcon(new URL(url));
		} catch (MalformedURLException e) {
			// swallowed; a null icon is returned
		}
		return icon;
	}


}
