package com.ibm.imageconversion.event;

/**
 * Called at the start of an action, so the listener can hand the bean its arguments.
 */
public interface FetchArgumentsListener extends java.util.EventListener {
	void fetchArgumentsCalled(FetchArgumentsEvent e);
}
