/*
 * Stand-in for the A2S result set of one request: the items found.
 */
package com.amazonaws.a2s.model;

import java.util.List;

public class Items {
	private final List<Item> item;

	public Items(List<Item> item) {
		this.item = item;
	}

	public List<Item> getItem() {
		return item;
	}
}
