package com.ibm.imageconversion.event;

/**
 * Tells an error listener that a bean's action failed. The message says what went wrong.
 */
public class ActionErrorEvent extends java.util.EventObject {
	private String message;

public ActionErrorEvent(Object source, String message) {
	super(source);
	this.message = message;
}
public String getMessage() {
	return message;
}
}
