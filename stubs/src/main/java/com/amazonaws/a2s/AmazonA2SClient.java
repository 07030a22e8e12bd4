/*
 * Stand-in for the A2S (product advertising web service) client: itemSearch answers from a local
 * folder of cover images instead of the web service. The folder is named by the system property
 * "a2s.imageFolder". An image file in it (jpg, jpeg, png or gif, at any depth) matches a request
 * when its path below the folder holds the request's artist and title, comparing letters and digits
 * only and ignoring case: "Artist - Album.jpg" or "Artist/Album/cover.png". Each match is an Item
 * whose large image URL is the file's URL. Without the setting nothing matches.
 */
package com.amazonaws.a2s;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.amazonaws.a2s.model.Image;
import com.amazonaws.a2s.model.Item;
import com.amazonaws.a2s.model.ItemSearchRequest;
import com.amazonaws.a2s.model.ItemSearchResponse;
import com.amazonaws.a2s.model.Items;

public class AmazonA2SClient {

	public static final String FOLDER_SETTING = "a2s.imageFolder";

	/** The keys sign requests to the web service; the folder search needs none. */
	public AmazonA2SClient(String accessKeyId, String secretAccessKey) {
	}

	/** One Items per request, holding an Item for each matching image, in path order. */
	public ItemSearchResponse itemSearch(ItemSearchRequest[] requests) throws IOException {
		List<Path> images = new ArrayList<Path>();
		String folder = System.getProperty(FOLDER_SETTING);
		if (folder != null && new File(folder).isDirectory()) {
			try (Stream<Path> files = Files.walk(new File(folder).toPath())) {
				images = files.filter(p -> p.getFileName().toString().toLowerCase().matches(".*\\.(jpe?g|png|gif)"))
						.sorted().collect(Collectors.toList());
			}
		}
		List<Items> results = new ArrayList<Items>();
		for (ItemSearchRequest request : requests) {
			List<Item> found = new ArrayList<Item>();
			for (Path image : images) {
				String path = words(new File(folder).toPath().relativize(image).toString());
				if (path.contains(words(request.getArtist())) && path.contains(words(request.getTitle())))
					found.add(new Item(new Image(image.toUri().toString())));
			}
			results.add(new Items(found));
		}
		return new ItemSearchResponse(results);
	}

	private static String words(String s) {
		return s == null ? "" : s.toLowerCase().replaceAll("[^\\p{L}\\p{N}]", "");
	}
}
