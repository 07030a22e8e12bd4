/*
 * Event carrying only its source, sent before an action so arguments can be supplied.
 */
package com.ibm.imageconversion.event;

public class FetchArgumentsEvent extends java.util.EventObject {
public FetchArgumentsEvent(Object source) {
	super(source);
}
}
