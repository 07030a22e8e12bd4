/*
 * Event carrying only its source, sent after an action succeeds.
 */
package com.ibm.imageconversion.event;

public class TriggerNextActionEvent extends java.util.EventObject {
public TriggerNextActionEvent(Object source) {
	super(source);
}
}
