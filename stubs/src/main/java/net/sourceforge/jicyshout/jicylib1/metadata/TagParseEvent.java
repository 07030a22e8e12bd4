/*
 * Stand-in for the ICY stream library's tag event: tells a TagParseListener of one tag read from
 * the stream.
 */
package net.sourceforge.jicyshout.jicylib1.metadata;

import java.util.EventObject;

public class TagParseEvent extends EventObject {
	private final MP3Tag tag;

	public TagParseEvent(Object source, MP3Tag tag) {
		super(source);
		this.tag = tag;
	}

	public MP3Tag getTag() {
		return tag;
	}
}
