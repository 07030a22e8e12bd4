package com.ibm.imageconversion.event;

/**
 * Called when a bean's action has finished well, so the next bean in a chain can run.
 */
public interface TriggerNextActionListener extends java.util.EventListener {
	void triggerNextActionCalled(TriggerNextActionEvent e);
}
