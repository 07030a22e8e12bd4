/*
 * Told through actionErrorCalled when a bean's action fails with an exception.
 */
package com.ibm.imageconversion.event;

public interface ActionErrorListener extends java.util.EventListener {
	void actionErrorCalled(ActionErrorEvent e);
}
