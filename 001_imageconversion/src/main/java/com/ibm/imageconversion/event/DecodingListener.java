/*
 * Told when a decoder's action starts and when it succeeds.
 */
package com.ibm.imageconversion.event;

public interface DecodingListener extends java.util.EventListener {
	void decodingStarted(DecodingEvent e);
	void decodingOver(DecodingEvent e);
}
