/*
 * Error event for encoder faults, typed apart from other action errors.
 */
package com.ibm.imageconversion.event;

public class EncodingErrorEvent extends ActionErrorEvent {
public EncodingErrorEvent(Object source, String message) {
	super(source, message);
}
}
