/*
 * Stand-in for the A2S item search response: one Items per request sent.
 */
package com.amazonaws.a2s.model;

import java.util.List;

public class ItemSearchResponse {
	private final List<Items> items;

	public ItemSearchResponse(List<Items> items) {
		this.items = items;
	}

	public List<Items> getItems() {
		return items;
	}
}
