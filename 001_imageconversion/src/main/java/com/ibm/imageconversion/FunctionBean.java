package com.ibm.imageconversion;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import javax.swing.event.EventListenerList;

import com.ibm.imageconversion.event.*;

/**
 * Base of the conversion beans. triggerAction asks the FetchArguments listeners for arguments,
 * performs the subclass's action and, when it went well, tells the TriggerNextAction listeners.
 * A failure the subclass does not report itself goes to the ActionError listeners.
 */
public abstract class FunctionBean {
	protected PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	protected EventListenerList listenerList = new EventListenerList();
	private boolean autoAction = false;
	private boolean debug = false;

public void addActionErrorListener(ActionErrorListener listener) {
	listenerList.add(ActionErrorListener.class, listener);
}
public void addFetchArgumentsListener(FetchArgumentsListener listener) {
	listenerList.add(FetchArgumentsListener.class, listener);
}
public void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
public void addTriggerNextActionListener(TriggerNextActionListener listener) {
	listenerList.add(TriggerNextActionListener.class, listener);
}
public void removeActionErrorListener(ActionErrorListener listener) {
	listenerList.remove(ActionErrorListener.class, listener);
}
public void removeFetchArgumentsListener(FetchArgumentsListener listener) {
	listenerList.remove(FetchArgumentsListener.class, listener);
}
public void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
public void removeTriggerNextActionListener(TriggerNextActionListener listener) {
	listenerList.remove(TriggerNextActionListener.class, listener);
}
public boolean getAutoAction() {
	return autoAction;
}
/**
 * When true, the action runs as soon as an input is set.
 */
public void setAutoAction(boolean autoAction) {
	boolean old = this.autoAction;
	this.autoAction = autoAction;
	propertyChange.firePropertyChange("autoAction", old, autoAction);
}
public boolean getDebug() {
	return debug;
}
public void setDebug(boolean debug) {
	boolean old = this.debug;
	this.debug = debug;
	propertyChange.firePropertyChange("debug", old, debug);
}
public void triggerAction() {
	for (FetchArgumentsListener l : listenerList.getListeners(FetchArgumentsListener.class))
		l.fetchArgumentsCalled(new FetchArgumentsEvent(this));
	boolean done = false;
	try {
		done = performAction();
	} catch (Exception exception) {
		debug("failed: " + exception);
		fireActionErrorCalled(new ActionErrorEvent(this, exception.toString()));
	}
	if (done) {
		debug("action over");
		for (TriggerNextActionListener l : listenerList.getListeners(TriggerNextActionListener.class))
			l.triggerNextActionCalled(new TriggerNextActionEvent(this));
	}
}
/**
 * The bean's own action. Returns false after reporting a fault to its listeners.
 */
protected abstract boolean performAction() throws Exception;

protected void fireActionErrorCalled(ActionErrorEvent e) {
	for (ActionErrorListener l : listenerList.getListeners(ActionErrorListener.class))
		l.actionErrorCalled(e);
}
/**
 * Runs the action if autoAction is set; called by the subclasses when an input is set.
 */
protected void inputChanged() {
	if (autoAction)
		triggerAction();
}
protected void debug(String message) {
	if (debug)
		System.out.println(getClass().getName() + ": " + message);
}
}
