/*
 * Stand-in for the ICY stream library's tag listener: told of each tag the stream data source reads.
 */
package net.sourceforge.jicyshout.jicylib1.metadata;

import java.util.EventListener;

public interface TagParseListener extends EventListener {
	void tagParsed(TagParseEvent tpe);
}
