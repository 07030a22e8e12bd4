/*
 * Stand-in for the A2S image: the URL the picture is loaded from.
 */
package com.amazonaws.a2s.model;

public class Image {
	private final String url;

	public Image(String url) {
		this.url = url;
	}

	public String getURL() {
		return url;
	}
}
