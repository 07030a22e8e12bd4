/*
 * Stand-in for the ICY stream library's tag value: one named value read from a stream, either a
 * response header (icy-name, icy-genre, icy-br, icy-metaint, ...) or an in-stream metadata field
 * (StreamTitle, StreamUrl).
 */
package net.sourceforge.jicyshout.jicylib1.metadata;

public class MP3Tag {
	private final String name;
	private final Object value;

	public MP3Tag(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
