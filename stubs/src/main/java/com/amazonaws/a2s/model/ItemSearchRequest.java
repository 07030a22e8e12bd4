/*
 * Stand-in for the A2S item search request: the search index, response groups, artist and title
 * of the search.
 */
package com.amazonaws.a2s.model;

import java.util.List;

public class ItemSearchRequest {
	private String searchIndex;
	private List<String> responseGroup;
	private String artist;
	private String title;

	public void setSearchIndex(String searchIndex) {
		this.searchIndex = searchIndex;
	}

	public void setResponseGroup(List<String> responseGroup) {
		this.responseGroup = responseGroup;
	}

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
