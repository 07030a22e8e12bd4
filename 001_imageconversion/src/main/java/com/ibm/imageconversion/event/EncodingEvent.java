/*
 * Event carrying only its source bean, for encoding start and end.
 */
package com.ibm.imageconversion.event;

public class EncodingEvent extends java.util.EventObject {
public EncodingEvent(Object source) {
	super(source);
}
}
