/*
 * Stand-in for the A2S item: here only its large image.
 */
package com.amazonaws.a2s.model;

public class Item {
	private final Image largeImage;

	public Item(Image largeImage) {
		this.largeImage = largeImage;
	}

	public Image getLargeImage() {
		return largeImage;
	}
}
