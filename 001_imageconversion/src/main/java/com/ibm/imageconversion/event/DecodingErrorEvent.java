/*
 * Error event for decoder faults, adding only its type to ActionErrorEvent.
 */
package com.ibm.imageconversion.event;

public class DecodingErrorEvent extends ActionErrorEvent {
public DecodingErrorEvent(Object source, String message) {
	super(source, message);
}
}
