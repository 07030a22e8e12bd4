/*
 * Event carrying only its source bean, for decoding start and end.
 */
package com.ibm.imageconversion.event;

public class DecodingEvent extends java.util.EventObject {
public DecodingEvent(Object source) {
	super(source);
}
}
