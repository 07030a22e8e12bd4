/*
 * Told when an encoder's action starts and when it finishes well.
 */
package com.ibm.imageconversion.event;

public interface EncodingListener extends java.util.EventListener {
	void encodingStarted(EncodingEvent e);
	void encodingOver(EncodingEvent e);
}
