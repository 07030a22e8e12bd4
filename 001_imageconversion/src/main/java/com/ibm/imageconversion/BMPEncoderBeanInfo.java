/*
 * Describes the BMPEncoder bean to java.beans introspection by building property, method and
 * event-set descriptors from reflection on the encoder class and on its listener interfaces, and
 * by supplying icons and the superclass BeanInfo. Each descriptor method first looks up an
 * accessor or callback by exact signature with getMethod, falls back to findMethod by name and
 * parameter count, builds the descriptor, and falls back again to a simpler java.beans constructor
 * if that step throws. Every failure goes to handleException, which discards it, so a descriptor
 * method that cannot recover returns null and the aggregate arrays may hold null entries. Class
 * objects are loaded lazily with Class.forName and cached in static fields that all these methods
 * share.
 */
package com.ibm.imageconversion;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * SimpleBeanInfo returns null defaults for every query that is not overridden; this subclass
 * overrides the bean, property, method, event-set, icon and additional-BeanInfo queries. The
 * Introspector finds it by the BeanInfo naming convention when asked for the encoder's BeanInfo
 * and then calls these getters.
 */
public class BMPEncoderBeanInfo extends SimpleBeanInfo {
	/**
	 * Each Class field is a lazily filled cache. It stays null until the first method that needs
	 * that type loads it with Class.forName, and later calls reuse the stored value. The fields
	 * are static, so one cache is shared by all instances of this BeanInfo and persists across
	 * calls.
	 */
	static Class actionErrorEventClass;

	static Class actionErrorListenerClass;

	static Class encodingErrorListenerClass;

	static Class encodingListenerClass;

	static Class encodingEventClass;

	static Class encodingErrorEventClass;

	static Class fetchArgumentsListenerClass;

	static Class fetchArgumentsEventClass;

	/**
	 * Cached encoder class, written by both getBeanClass and getBeanDescriptor; whichever runs
	 * first fills it for the other.
	 */
	static Class bmpEncoderClass;

	/**
	 * Platform String class, resolved through the same cache pattern; it is the parameter type of
	 * setInputFilename in both the inputFilename property and the setInputFilename method
	 * descriptor.
	 */
	static Class stringClass;

	/**
	 * Platform Image class, the parameter type of setInputImage for both the inputImage property
	 * and its method descriptor.
	 */
	static Class imageClass;

	/**
	 * PropertyChangeListener and PropertyChangeEvent come from java.beans, yet they are cached and
	 * loaded by name exactly like the event types of this package.
	 */
	static Class propertyChangeListenerClass;

	static Class propertyChangeEventClass;

	static Class triggerNextActionListenerClass;

	static Class triggerNextActionEventClass;

/**
 * actionError
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.ActionErrorListener
 */
public MethodDescriptor actionErroractionErrorCalled_comibmimageconversioneventActionErrorEventMethodEventDescriptor() {
	// Describes the actionErrorCalled callback declared on ActionErrorListener, not a method of
	// the bean itself; the callback takes one ActionErrorEvent. The result is used only as the
	// single entry of the actionError event set, and it is null if every path below fails.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		// First attempt is an exact lookup with the event class as the only parameter type. Any
		// failure here, including the NoClassDefFoundError raised when a class cannot be loaded,
		// is caught by the Throwable handler that follows.
		try {
			Class[] parameterTypes = new Class[1];
			Class type = actionErrorEventClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.ActionErrorEvent");
				} catch (ClassNotFoundException e) {
					// Turning ClassNotFoundException into an Error keeps a single catch path: the
					// Error is still a Throwable, so the surrounding handler catches it rather
					// than letting it escape the method.
					throw new NoClassDefFoundError(e.getMessage());
				}
				actionErrorEventClass = type;
			}
			parameterTypes[0] = type;
			Class listenerType = actionErrorListenerClass;
			if (listenerType == null) {
				try {
					listenerType = Class.forName("com.ibm.imageconversion.event.ActionErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				actionErrorListenerClass = listenerType;
			}
			aMethod = listenerType.getMethod("actionErrorCalled", parameterTypes);
		} catch (Throwable exception) {
			// Fallback matches only by name and one parameter, so it still works if the event
			// class cannot be loaded. Trace for a missing listener class: the first lookup throws
			// NoClassDefFoundError, this handler runs, forName fails again because the cache is
			// still null, the new Error leaves the handler, and the outermost catch returns null.
			handleException(exception);
			Class type = actionErrorListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.ActionErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				actionErrorListenerClass = type;
			}
			aMethod = findMethod(type, "actionErrorCalled", 1);
		}
		try {
			// The argument is labelled arg1 with display name e. If building the descriptor with
			// parameter metadata throws, the plain one-argument MethodDescriptor below is tried
			// without it; if aMethod is null and that also throws, the outermost catch returns
			// null.
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
		// Overrides the default display name, which is the method name, so tools list this
		// callback as actionError instead of actionErrorCalled.
		aDescriptor.setDisplayName("actionError");
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * actionError
 * @return java.beans.EventSetDescriptor
 * @see com.ibm.imageconversion.event.ActionErrorListener
 */
public EventSetDescriptor actionErrorEventSetDescriptor() {
	// Assembles the actionError event set: one listener callback plus the bean's
	// addActionErrorListener and removeActionErrorListener registration methods, all typed on
	// ActionErrorListener.
	EventSetDescriptor aDescriptor = null;
	try {
		try {
			// The callback descriptor is built first because the primary EventSetDescriptor
			// constructor takes method descriptors; if it comes back null and the constructor
			// below throws, control moves to the name-based fallback.
			MethodDescriptor[] eventMethodDescriptors = {actionErroractionErrorCalled_comibmimageconversioneventActionErrorEventMethodEventDescriptor()};
			Method anAddMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = actionErrorListenerClass;
				if (type == null) {
					try {
						type = Class.forName("com.ibm.imageconversion.event.ActionErrorListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					actionErrorListenerClass = type;
				}
				parameterTypes[0] = type;
				// Registration methods are looked up on the encoder class. If the encoder class
				// itself cannot be loaded, getBeanClass throws here, throws again inside
				// findMethod in the handler, again in the name-based fallback, and the outermost
				// catch finally returns null.
				anAddMethod = getBeanClass().getMethod("addActionErrorListener", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				anAddMethod = findMethod(getBeanClass(), "addActionErrorListener", 1);
			}
			Method aRemoveMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = actionErrorListenerClass;
				if (type == null) {
					try {
						type = Class.forName("com.ibm.imageconversion.event.ActionErrorListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					actionErrorListenerClass = type;
				}
				parameterTypes[0] = type;
				aRemoveMethod = getBeanClass().getMethod("removeActionErrorListener", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aRemoveMethod = findMethod(getBeanClass(), "removeActionErrorListener", 1);
			}
			// Reads the listener type through the cache once more; after the add and remove
			// lookups it is normally already stored, so forName runs here only if both of those
			// lookups failed before resolving it.
			Class type = actionErrorListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.ActionErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				actionErrorListenerClass = type;
			}
			aDescriptor = new EventSetDescriptor("actionError", type, eventMethodDescriptors, anAddMethod, aRemoveMethod);
		} catch (Throwable exception) {
			// Fallback hands plain names to java.beans, which looks up the callback on the
			// listener type and the add and remove methods on the bean class itself; it throws if
			// any of them is absent, and that ends in the outermost catch with a null result.
			handleException(exception);
			String[] eventMethodNames = {"actionErrorCalled"};
			Class beanClass = getBeanClass();
			Class type = actionErrorListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.ActionErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				actionErrorListenerClass = type;
			}
			aDescriptor = new EventSetDescriptor(beanClass, "actionError", type, eventMethodNames, "addActionErrorListener", "removeActionErrorListener");
		};
		// Marks the whole event set as expert so tools that separate expert features can keep it
		// out of the basic view; it applies to whichever constructor succeeded.
		aDescriptor.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * addEncodingErrorListener
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.EncodingErrorListener
 */
public MethodDescriptor addEncodingErrorListener_comibmimageconversioneventEncodingErrorListenerMethodDescriptor() {
	// Describes the bean's addEncodingErrorListener as an ordinary callable method, separate from
	// its role as the add method of the encodingError event set. It is looked up on the encoder
	// class with EncodingErrorListener as the sole parameter type, and it is the first entry of
	// getMethodDescriptors.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = encodingErrorListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = type;
			}
			parameterTypes[0] = type;
			aMethod = getBeanClass().getMethod("addEncodingErrorListener", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			// Name-and-count fallback takes the first public one-argument method of this name in
			// getMethods order, whatever its parameter type.
			aMethod = findMethod(getBeanClass(), "addEncodingErrorListener", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			// The only argument is shown as listener; unlike the event callbacks, no display name,
			// expert flag or attribute is set on this method descriptor.
			aParameterDescriptor1.setDisplayName("listener");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * addEncodingListener
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.EncodingListener
 */
public MethodDescriptor addEncodingListener_comibmimageconversioneventEncodingListenerMethodDescriptor() {
	// Describes addEncodingListener, taking an EncodingListener, as a callable method; it is the
	// second entry of getMethodDescriptors.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = encodingListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingListenerClass = type;
			}
			parameterTypes[0] = type;
			// getMethod and the getMethods scan in findMethod both see public methods only,
			// including inherited ones, so a non-public addEncodingListener is not found by either
			// lookup and aMethod stays null.
			aMethod = getBeanClass().getMethod("addEncodingListener", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "addEncodingListener", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("listener");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * autoAction
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor autoActionPropertyDescriptor() {
	// Read-write boolean property autoAction. The getter is looked up with no parameters and the
	// setter with primitive boolean, so a setter taking java.lang.Boolean would be found only by
	// the name-and-count fallback.
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				aGetMethod = getBeanClass().getMethod("getAutoAction", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getAutoAction", 0);
			}
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {Boolean.TYPE};
				aSetMethod = getBeanClass().getMethod("setAutoAction", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setAutoAction", 1);
			}
			// The three-argument constructor checks that the getter's return type agrees with the
			// setter's parameter type and throws if they differ; the name-based constructor below
			// then searches the encoder class for the conventional accessor names instead.
			aDescriptor = new PropertyDescriptor("autoAction", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor("autoAction", getBeanClass());
		};
		// Bound declares that the bean fires a PropertyChangeEvent when autoAction changes, and
		// expert lets tools hide it from the basic view. Both flags are set on whichever
		// descriptor was built; if both constructors threw, they are skipped and null is returned.
		aDescriptor.setBound(true);
		aDescriptor.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * debug
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor debugPropertyDescriptor() {
	// Read-write boolean property debug, looked up and flagged like autoAction: getter without
	// arguments, primitive boolean setter, bound and expert.
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				aGetMethod = getBeanClass().getMethod("getDebug", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getDebug", 0);
			}
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {Boolean.TYPE};
				aSetMethod = getBeanClass().getMethod("setDebug", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setDebug", 1);
			}
			aDescriptor = new PropertyDescriptor("debug", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			// If this name-based constructor also throws, the exception passes to the outermost
			// catch, the bound and expert flags are never applied, and the method returns null.
			aDescriptor = new PropertyDescriptor("debug", getBeanClass());
		};
		aDescriptor.setBound(true);
		aDescriptor.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * encoding
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.EncodingListener
 */
public MethodDescriptor encodingencodingOver_comibmimageconversioneventEncodingEventMethodEventDescriptor() {
	// Describes the encodingOver callback of EncodingListener, which takes one EncodingEvent; it
	// is the first entry of the encoding event set.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = encodingEventClass;
			if (type == null) {
				try {
					// encodingEventClass is shared with the encodingStarted descriptor, so
					// whichever of the two runs first loads the event class and the other reuses
					// it.
					type = Class.forName("com.ibm.imageconversion.event.EncodingEvent");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingEventClass = type;
			}
			parameterTypes[0] = type;
			Class listenerType = encodingListenerClass;
			if (listenerType == null) {
				try {
					listenerType = Class.forName("com.ibm.imageconversion.event.EncodingListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingListenerClass = listenerType;
			}
			aMethod = listenerType.getMethod("encodingOver", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			Class type = encodingListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingListenerClass = type;
			}
			aMethod = findMethod(type, "encodingOver", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
		// Attaches the named attribute preferred with value true; tools can read it back with
		// getValue, and it is set even when the descriptor came from the fallback constructor
		// without parameter metadata.
		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * encoding
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.EncodingListener
 */
public MethodDescriptor encodingencodingStarted_comibmimageconversioneventEncodingEventMethodEventDescriptor() {
	// Describes the encodingStarted callback of EncodingListener, built like encodingOver; both
	// are marked preferred and neither gets a display name, so tools show their method names.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = encodingEventClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingEvent");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingEventClass = type;
			}
			parameterTypes[0] = type;
			Class listenerType = encodingListenerClass;
			if (listenerType == null) {
				try {
					listenerType = Class.forName("com.ibm.imageconversion.event.EncodingListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingListenerClass = listenerType;
			}
			aMethod = listenerType.getMethod("encodingStarted", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			Class type = encodingListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingListenerClass = type;
			}
			aMethod = findMethod(type, "encodingStarted", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * actionError
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.EncodingErrorListener
 */
public MethodDescriptor encodingErroractionErrorCalled_comibmimageconversioneventActionErrorEventMethodEventDescriptor() {
	// Describes actionErrorCalled as found on EncodingErrorListener rather than on
	// ActionErrorListener; it takes an ActionErrorEvent and is the last of the five callbacks in
	// the encodingError event set.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = actionErrorEventClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.ActionErrorEvent");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				actionErrorEventClass = type;
			}
			parameterTypes[0] = type;
			// The event type comes from ActionErrorEvent while the listener type is
			// EncodingErrorListener; getMethod on an interface also searches its superinterfaces,
			// so the lookup succeeds if the callback is inherited there.
			Class listenerType = encodingErrorListenerClass;
			if (listenerType == null) {
				try {
					listenerType = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = listenerType;
			}
			aMethod = listenerType.getMethod("actionErrorCalled", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			Class type = encodingErrorListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = type;
			}
			aMethod = findMethod(type, "actionErrorCalled", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * encodingError
 * @return java.beans.EventSetDescriptor
 * @see com.ibm.imageconversion.event.EncodingErrorListener
 */
public EventSetDescriptor encodingErrorEventSetDescriptor() {
	// Assembles the encodingError event set over EncodingErrorListener with five callbacks,
	// registered through addEncodingErrorListener and removeEncodingErrorListener on the bean.
	EventSetDescriptor aDescriptor = null;
	try {
		try {
			// The order of this array is the order tools see the callbacks: outputFileError,
			// outputError, invalidFilename, imageLoadError, actionErrorCalled. Any entry is null
			// if its descriptor method failed.
			MethodDescriptor[] eventMethodDescriptors = {encodingErroroutputFileError_comibmimageconversioneventEncodingErrorEventMethodEventDescriptor(), encodingErroroutputError_comibmimageconversioneventEncodingErrorEventMethodEventDescriptor(), encodingErrorinvalidFilename_comibmimageconversioneventEncodingErrorEventMethodEventDescriptor(), encodingErrorimageLoadError_comibmimageconversioneventEncodingErrorEventMethodEventDescriptor(), encodingErroractionErrorCalled_comibmimageconversioneventActionErrorEventMethodEventDescriptor()};
			Method anAddMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = encodingErrorListenerClass;
				if (type == null) {
					try {
						type = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					encodingErrorListenerClass = type;
				}
				parameterTypes[0] = type;
				anAddMethod = getBeanClass().getMethod("addEncodingErrorListener", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				anAddMethod = findMethod(getBeanClass(), "addEncodingErrorListener", 1);
			}
			Method aRemoveMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = encodingErrorListenerClass;
				if (type == null) {
					try {
						type = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					encodingErrorListenerClass = type;
				}
				parameterTypes[0] = type;
				aRemoveMethod = getBeanClass().getMethod("removeEncodingErrorListener", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aRemoveMethod = findMethod(getBeanClass(), "removeEncodingErrorListener", 1);
			}
			Class type = encodingErrorListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = type;
			}
			aDescriptor = new EventSetDescriptor("encodingError", type, eventMethodDescriptors, anAddMethod, aRemoveMethod);
		} catch (Throwable exception) {
			handleException(exception);
			// The fallback names only four callbacks, imageLoadError, outputFileError,
			// invalidFilename and outputError, in a different order, so a set built on this path
			// lists neither actionErrorCalled nor the primary ordering.
			String[] eventMethodNames = {"imageLoadError", "outputFileError", "invalidFilename", "outputError"};
			Class beanClass = getBeanClass();
			Class type = encodingErrorListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = type;
			}
			aDescriptor = new EventSetDescriptor(beanClass, "encodingError", type, eventMethodNames, "addEncodingErrorListener", "removeEncodingErrorListener");
		};
		// Expert applies to the whole encodingError set whether it came from the descriptor path
		// or the name-based fallback.
		aDescriptor.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * imageLoadError
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.EncodingErrorListener
 */
public MethodDescriptor encodingErrorimageLoadError_comibmimageconversioneventEncodingErrorEventMethodEventDescriptor() {
	// Describes imageLoadError on EncodingErrorListener with one EncodingErrorEvent argument.
	// encodingErrorEventClass is shared with the invalidFilename, outputError and outputFileError
	// descriptors, so only the first of them to run calls forName.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = encodingErrorEventClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorEvent");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorEventClass = type;
			}
			parameterTypes[0] = type;
			Class listenerType = encodingErrorListenerClass;
			if (listenerType == null) {
				try {
					listenerType = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = listenerType;
			}
			aMethod = listenerType.getMethod("imageLoadError", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			Class type = encodingErrorListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = type;
			}
			aMethod = findMethod(type, "imageLoadError", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * invalidFilename
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.EncodingErrorListener
 */
public MethodDescriptor encodingErrorinvalidFilename_comibmimageconversioneventEncodingErrorEventMethodEventDescriptor() {
	// Describes invalidFilename on EncodingErrorListener, taking one EncodingErrorEvent; no
	// display name, expert flag or preferred attribute is set, so tools show the plain method name
	// in the basic view.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = encodingErrorEventClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorEvent");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorEventClass = type;
			}
			parameterTypes[0] = type;
			Class listenerType = encodingErrorListenerClass;
			if (listenerType == null) {
				try {
					listenerType = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = listenerType;
			}
			aMethod = listenerType.getMethod("invalidFilename", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			Class type = encodingErrorListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = type;
			}
			aMethod = findMethod(type, "invalidFilename", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * outputError
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.EncodingErrorListener
 */
public MethodDescriptor encodingErroroutputError_comibmimageconversioneventEncodingErrorEventMethodEventDescriptor() {
	// Describes outputError on EncodingErrorListener. If the exact lookup fails, findMethod
	// accepts any one-argument outputError on that listener regardless of its parameter type.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = encodingErrorEventClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorEvent");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorEventClass = type;
			}
			parameterTypes[0] = type;
			Class listenerType = encodingErrorListenerClass;
			if (listenerType == null) {
				try {
					listenerType = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = listenerType;
			}
			aMethod = listenerType.getMethod("outputError", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			Class type = encodingErrorListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = type;
			}
			aMethod = findMethod(type, "outputError", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * outputFileError
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.EncodingErrorListener
 */
public MethodDescriptor encodingErroroutputFileError_comibmimageconversioneventEncodingErrorEventMethodEventDescriptor() {
	// Describes outputFileError on EncodingErrorListener, the first callback in the encodingError
	// event set array; the argument is again labelled arg1 with display name e.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = encodingErrorEventClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorEvent");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorEventClass = type;
			}
			parameterTypes[0] = type;
			Class listenerType = encodingErrorListenerClass;
			if (listenerType == null) {
				try {
					listenerType = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = listenerType;
			}
			aMethod = listenerType.getMethod("outputFileError", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			Class type = encodingErrorListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = type;
			}
			aMethod = findMethod(type, "outputFileError", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * encoding
 * @return java.beans.EventSetDescriptor
 * @see com.ibm.imageconversion.event.EncodingListener
 */
public EventSetDescriptor encodingEventSetDescriptor() {
	// Assembles the encoding event set over EncodingListener with encodingOver and
	// encodingStarted, registered through addEncodingListener and removeEncodingListener on the
	// bean.
	EventSetDescriptor aDescriptor = null;
	try {
		try {
			MethodDescriptor[] eventMethodDescriptors = {encodingencodingOver_comibmimageconversioneventEncodingEventMethodEventDescriptor(), encodingencodingStarted_comibmimageconversioneventEncodingEventMethodEventDescriptor()};
			Method anAddMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = encodingListenerClass;
				if (type == null) {
					try {
						type = Class.forName("com.ibm.imageconversion.event.EncodingListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					encodingListenerClass = type;
				}
				parameterTypes[0] = type;
				anAddMethod = getBeanClass().getMethod("addEncodingListener", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				anAddMethod = findMethod(getBeanClass(), "addEncodingListener", 1);
			}
			Method aRemoveMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = encodingListenerClass;
				if (type == null) {
					try {
						type = Class.forName("com.ibm.imageconversion.event.EncodingListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					encodingListenerClass = type;
				}
				parameterTypes[0] = type;
				aRemoveMethod = getBeanClass().getMethod("removeEncodingListener", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aRemoveMethod = findMethod(getBeanClass(), "removeEncodingListener", 1);
			}
			Class type = encodingListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingListenerClass = type;
			}
			aDescriptor = new EventSetDescriptor("encoding", type, eventMethodDescriptors, anAddMethod, aRemoveMethod);
		} catch (Throwable exception) {
			handleException(exception);
			// Fallback names the same two callbacks but in the opposite order, encodingStarted
			// before encodingOver, and the set built this way carries no preferred attribute on
			// its callbacks.
			String[] eventMethodNames = {"encodingStarted", "encodingOver"};
			Class beanClass = getBeanClass();
			Class type = encodingListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingListenerClass = type;
			}
			aDescriptor = new EventSetDescriptor(beanClass, "encoding", type, eventMethodNames, "addEncodingListener", "removeEncodingListener");
		};
		// The encoding set is expert even though both of its callbacks are marked preferred
		// individually.
		aDescriptor.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * fetchArguments
 * @return java.beans.EventSetDescriptor
 * @see com.ibm.imageconversion.event.FetchArgumentsListener
 */
public EventSetDescriptor fetchArgumentsEventSetDescriptor() {
	// Assembles the fetchArguments event set with the single callback fetchArgumentsCalled. The
	// set itself gets no expert flag or attribute, while its callback descriptor is marked expert
	// and shown as fetchArguments.
	EventSetDescriptor aDescriptor = null;
	try {
		try {
			MethodDescriptor[] eventMethodDescriptors = {fetchArgumentsfetchArgumentsCalled_comibmimageconversioneventFetchArgumentsEventMethodEventDescriptor()};
			Method anAddMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = fetchArgumentsListenerClass;
				if (type == null) {
					try {
						type = Class.forName("com.ibm.imageconversion.event.FetchArgumentsListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					fetchArgumentsListenerClass = type;
				}
				parameterTypes[0] = type;
				anAddMethod = getBeanClass().getMethod("addFetchArgumentsListener", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				anAddMethod = findMethod(getBeanClass(), "addFetchArgumentsListener", 1);
			}
			Method aRemoveMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = fetchArgumentsListenerClass;
				if (type == null) {
					try {
						type = Class.forName("com.ibm.imageconversion.event.FetchArgumentsListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					fetchArgumentsListenerClass = type;
				}
				parameterTypes[0] = type;
				aRemoveMethod = getBeanClass().getMethod("removeFetchArgumentsListener", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aRemoveMethod = findMethod(getBeanClass(), "removeFetchArgumentsListener", 1);
			}
			Class type = fetchArgumentsListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.FetchArgumentsListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				fetchArgumentsListenerClass = type;
			}
			aDescriptor = new EventSetDescriptor("fetchArguments", type, eventMethodDescriptors, anAddMethod, aRemoveMethod);
		} catch (Throwable exception) {
			handleException(exception);
			String[] eventMethodNames = {"fetchArgumentsCalled"};
			Class beanClass = getBeanClass();
			Class type = fetchArgumentsListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.FetchArgumentsListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				fetchArgumentsListenerClass = type;
			}
			aDescriptor = new EventSetDescriptor(beanClass, "fetchArguments", type, eventMethodNames, "addFetchArgumentsListener", "removeFetchArgumentsListener");
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * fetchArguments
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.FetchArgumentsListener
 */
public MethodDescriptor fetchArgumentsfetchArgumentsCalled_comibmimageconversioneventFetchArgumentsEventMethodEventDescriptor() {
	// Describes fetchArgumentsCalled on FetchArgumentsListener, taking one FetchArgumentsEvent; it
	// is used only by the fetchArguments event set.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = fetchArgumentsEventClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.FetchArgumentsEvent");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				fetchArgumentsEventClass = type;
			}
			parameterTypes[0] = type;
			Class listenerType = fetchArgumentsListenerClass;
			if (listenerType == null) {
				try {
					listenerType = Class.forName("com.ibm.imageconversion.event.FetchArgumentsListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				fetchArgumentsListenerClass = listenerType;
			}
			aMethod = listenerType.getMethod("fetchArgumentsCalled", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			Class type = fetchArgumentsListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.FetchArgumentsListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				fetchArgumentsListenerClass = type;
			}
			aMethod = findMethod(type, "fetchArgumentsCalled", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
		// Display name and expert flag are applied after construction, so they hold for both the
		// parameter-aware and the plain descriptor; they are skipped only if the outer catch is
		// reached.
		aDescriptor.setDisplayName("fetchArguments");
		aDescriptor.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * @return java.lang.reflect.Method
 */
public static Method findMethod(Class aClass, String methodName, int parameterCount) {
	// Class aClass is class to search
	// String methodName is the name of the method to look for
	// int parameterCount is the number of parameters method is to have 
	// Returns null if method is not found

	try {
		// Scans public methods, inherited ones included, and returns the first whose parameter
		// count and name both match; parameter types are never compared. getMethods has no defined
		// order, so with two overloads of equal arity the one returned is not fixed. Example:
		// findMethod(beanClass, "setDebug", 1) matches setDebug(boolean) and would match a
		// one-argument setDebug of any other type just as well.
		Method[] methods = aClass.getMethods();
		for (int index = 0; index < methods.length; index++) {
			Method method = methods[index];

			// check parameter count
			if (method.getParameterTypes().length == parameterCount) {
				// check name
				if (method.getName().equals(methodName)) {
					return method; // found it
				}
			}
		}
		return null;
	} catch (Throwable e) {
		// Any Throwable, such as a NullPointerException for a null aClass or a SecurityException
		// from getMethods, also yields null, so callers cannot tell a failure from a missing
		// method.
		return null;
	}
}

/**
 * @return java.beans.BeanInfo[]
 */
public BeanInfo[] getAdditionalBeanInfo() {
	// The following code retrieves the BeanInfo of parent classes and adds their 
	// property, method and event descriptors to this BeanInfo class. 

	// This will add the superclasse's bean information to this bean. 

	BeanInfo superBeanInfo = null;
	Class superClass;
	try {
		// getBeanDescriptor returns null when the encoder class cannot be loaded; the resulting
		// NullPointerException is caught here and no additional BeanInfo is returned.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable e) {
		return null;
	}

	try {
		// The Introspector builds BeanInfo for the superclass, using that class's own BeanInfo if
		// one exists, and merges what is returned here with the descriptors of this class.
		superBeanInfo = Introspector.getBeanInfo(superClass);
	} catch (IntrospectionException exception) {
		superBeanInfo = null;
	};
	// A one-element array on success, otherwise null, which SimpleBeanInfo's contract reads as no
	// additional BeanInfo.
	if (superBeanInfo != null) {
		BeanInfo ret[] = { superBeanInfo };
		return ret;
	}
	return null;
}

/**
 * bmpEncoder
 * @return java.lang.Class
 */
public static Class getBeanClass() {
	// Static accessor for the encoder class used by nearly every descriptor method here; the first
	// call loads it by its package-qualified name and caches it. A missing class surfaces as
	// NoClassDefFoundError, and the callers here make this call inside blocks that catch
	// Throwable.
	Class type = bmpEncoderClass;
	if (type == null) {
		try {
			type = Class.forName("com.ibm.imageconversion.BMPEncoder");
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		bmpEncoderClass = type;
	}
	return type;
}

/**
 * bmpEncoder
 * @return java.lang.String
 */
public static String getBeanClassName() {
	// Returns the simple name without the package prefix that getBeanClass passes to
	// Class.forName.
	return "BMPEncoder";
}

/**
 * bmpEncoder
 * @return java.beans.BeanDescriptor
 */
public BeanDescriptor getBeanDescriptor() {
	// Loads the encoder class itself rather than calling getBeanClass, but writes the same cache
	// field, and turns any failure into a null descriptor instead of an exception.
	// getAdditionalBeanInfo relies on it to reach the superclass.
	BeanDescriptor aDescriptor = null;
	try {
		Class type = bmpEncoderClass;
		if (type == null) {
			try {
				type = Class.forName("com.ibm.imageconversion.BMPEncoder");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			bmpEncoderClass = type;
		}
		aDescriptor = new BeanDescriptor(type);
	} catch (Throwable exception) {
		aDescriptor = null;
	};
	return aDescriptor;
}

/**
 * bmpEncoder
 * @return java.beans.EventSetDescriptor[]
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	// Six event sets in fixed order: actionError, encodingError, encoding, fetchArguments,
	// propertyChange and triggerNextAction. Each descriptor method swallows its own failures and
	// returns null, so the array normally comes back, possibly holding null entries, and this
	// catch covers only failures outside them.
	try {
		EventSetDescriptor aDescriptorList[] = {actionErrorEventSetDescriptor(), encodingErrorEventSetDescriptor(), encodingEventSetDescriptor(), fetchArgumentsEventSetDescriptor(), propertyChangeEventSetDescriptor(), triggerNextActionEventSetDescriptor()};
		return aDescriptorList;
	} catch (Throwable exception) {
		handleException(exception);
		return null;
	}
}

/**
 * @return java.awt.Image
 */
public Image getIcon(int iconKind) {
	// Four independent tests, one per BeanInfo icon constant; any other iconKind leaves image
	// null. loadImage resolves the leading-slash path from the classpath root and returns null
	// when the resource is missing or cannot be decoded.
	Image image = null;
	if (iconKind == BeanInfo.ICON_COLOR_16x16) {
		image = loadImage("/com/ibm/imageconversion/BMPEncoderIconColor16.gif");
	}
	if (iconKind == BeanInfo.ICON_MONO_16x16) {
		image = loadImage("/com/ibm/imageconversion/BMPEncoderIconMono16.gif");
	}
	if (iconKind == BeanInfo.ICON_COLOR_32x32) {
		image = loadImage("/com/ibm/imageconversion/BMPEncoderIconColor32.gif");
	}
	if (iconKind == BeanInfo.ICON_MONO_32x32) {
		image = loadImage("/com/ibm/imageconversion/BMPEncoderIconMono32.gif");
	}
	return image;
};

/**
 * bmpEncoder
 * @return java.beans.MethodDescriptor[]
 */
public MethodDescriptor[] getMethodDescriptors() {
	// Seven entries: add and remove for the two encoding listener types, the two input setters and
	// triggerAction. Because explicit descriptors are supplied, the Introspector uses this list
	// instead of deriving methods from the bean's own public methods.
	try {
		MethodDescriptor aDescriptorList[] = {addEncodingErrorListener_comibmimageconversioneventEncodingErrorListenerMethodDescriptor(), addEncodingListener_comibmimageconversioneventEncodingListenerMethodDescriptor(), removeEncodingErrorListener_comibmimageconversioneventEncodingErrorListenerMethodDescriptor(), removeEncodingListener_comibmimageconversioneventEncodingListenerMethodDescriptor(), setInputFilename_javalangStringMethodDescriptor(), setInputImage_javaawtImageMethodDescriptor(), triggerActionMethodDescriptor()};
		return aDescriptorList;
	} catch (Throwable exception) {
		handleException(exception);
		return null;
	}
}

/**
 * bmpEncoder
 * @return java.beans.PropertyDescriptor[]
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	// Ten properties in this order; with explicit descriptors the Introspector does not derive
	// properties from the bean's own accessors, so any accessor left out of this list is not
	// exposed as a property, apart from what the superclass info merged via getAdditionalBeanInfo
	// contributes.
	try {
		PropertyDescriptor aDescriptorList[] = {autoActionPropertyDescriptor(), debugPropertyDescriptor(), inputFilenamePropertyDescriptor(), inputImagePropertyDescriptor(), noOfBitsPerPixelPropertyDescriptor(), resultAsBytesPropertyDescriptor(), resultAsStreamPropertyDescriptor(), saveAs24bitBmpPropertyDescriptor(), writeIntoBytesPropertyDescriptor(), writeIntoStreamPropertyDescriptor()};
		return aDescriptorList;
	} catch (Throwable exception) {
		handleException(exception);
		return null;
	}
}

/**
 * Ignores the given exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}

/**
 * inputFilename
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor inputFilenamePropertyDescriptor() {
	// Write-only property: aGetMethod stays null throughout, and only setInputFilename with a
	// String parameter is looked up on the encoder class.
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			Method aSetMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = stringClass;
				if (type == null) {
					try {
						type = Class.forName("java.lang.String");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					stringClass = type;
				}
				parameterTypes[0] = type;
				aSetMethod = getBeanClass().getMethod("setInputFilename", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setInputFilename", 1);
			}
			aDescriptor = new PropertyDescriptor("inputFilename", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			// The name-based constructor requires both a getter and a setter by the standard
			// names, so if the bean has no getInputFilename it throws; the outermost catch then
			// skips the flags below and the method returns null.
			aDescriptor = new PropertyDescriptor("inputFilename", getBeanClass());
		};
		aDescriptor.setBound(true);
		aDescriptor.setValue("preferred", new Boolean(true));
		// Five of the ten properties carry ivjDesignTimeProperty set to false: inputFilename,
		// inputImage, noOfBitsPerPixel, resultAsBytes and resultAsStream.
		aDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * inputImage
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor inputImagePropertyDescriptor() {
	// Write-only property fed by setInputImage with a java.awt.Image argument; bound and preferred
	// like inputFilename, and it shares the cached imageClass with the setInputImage method
	// descriptor.
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			Method aSetMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = imageClass;
				if (type == null) {
					try {
						type = Class.forName("java.awt.Image");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					imageClass = type;
				}
				parameterTypes[0] = type;
				aSetMethod = getBeanClass().getMethod("setInputImage", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setInputImage", 1);
			}
			aDescriptor = new PropertyDescriptor("inputImage", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor("inputImage", getBeanClass());
		};
		aDescriptor.setBound(true);
		aDescriptor.setValue("preferred", new Boolean(true));
		aDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * noOfBitsPerPixel
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor noOfBitsPerPixelPropertyDescriptor() {
	// Read-only property: only getNoOfBitsPerPixel with no arguments is looked up and the setter
	// stays null. It is expert but, unlike most properties here, not bound.
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				aGetMethod = getBeanClass().getMethod("getNoOfBitsPerPixel", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getNoOfBitsPerPixel", 0);
			}
			Method aSetMethod = null;
			aDescriptor = new PropertyDescriptor("noOfBitsPerPixel", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			// This fallback also expects a setter by convention, so for a bean without
			// setNoOfBitsPerPixel it throws and the method returns null.
			aDescriptor = new PropertyDescriptor("noOfBitsPerPixel", getBeanClass());
		};
		aDescriptor.setExpert(true);
		aDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * propertyChange
 * @return java.beans.EventSetDescriptor
 * @see java.beans.PropertyChangeListener
 */
public EventSetDescriptor propertyChangeEventSetDescriptor() {
	// Standard propertyChange event set over java.beans.PropertyChangeListener, registered through
	// the bean's addPropertyChangeListener and removePropertyChangeListener; this is the event the
	// bound flags on the properties refer to.
	EventSetDescriptor aDescriptor = null;
	try {
		try {
			MethodDescriptor[] eventMethodDescriptors = {propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor()};
			Method anAddMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = propertyChangeListenerClass;
				if (type == null) {
					try {
						type = Class.forName("java.beans.PropertyChangeListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					propertyChangeListenerClass = type;
				}
				parameterTypes[0] = type;
				anAddMethod = getBeanClass().getMethod("addPropertyChangeListener", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				anAddMethod = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
			}
			Method aRemoveMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = propertyChangeListenerClass;
				if (type == null) {
					try {
						type = Class.forName("java.beans.PropertyChangeListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					propertyChangeListenerClass = type;
				}
				parameterTypes[0] = type;
				aRemoveMethod = getBeanClass().getMethod("removePropertyChangeListener", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aRemoveMethod = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
			}
			Class type = propertyChangeListenerClass;
			if (type == null) {
				try {
					type = Class.forName("java.beans.PropertyChangeListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				propertyChangeListenerClass = type;
			}
			aDescriptor = new EventSetDescriptor("propertyChange", type, eventMethodDescriptors, anAddMethod, aRemoveMethod);
		} catch (Throwable exception) {
			handleException(exception);
			String[] eventMethodNames = {"propertyChange"};
			Class beanClass = getBeanClass();
			Class type = propertyChangeListenerClass;
			if (type == null) {
				try {
					type = Class.forName("java.beans.PropertyChangeListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				propertyChangeListenerClass = type;
			}
			aDescriptor = new EventSetDescriptor(beanClass, "propertyChange", type, eventMethodNames, "addPropertyChangeListener", "removePropertyChangeListener");
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * propertyChange
 * @return java.beans.MethodDescriptor
 * @see java.beans.PropertyChangeListener
 */
public MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() {
	// Describes PropertyChangeListener.propertyChange with one PropertyChangeEvent argument
	// labelled evt, marked expert; it is the only callback in the propertyChange set.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = propertyChangeEventClass;
			if (type == null) {
				try {
					type = Class.forName("java.beans.PropertyChangeEvent");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				propertyChangeEventClass = type;
			}
			parameterTypes[0] = type;
			Class listenerType = propertyChangeListenerClass;
			if (listenerType == null) {
				try {
					listenerType = Class.forName("java.beans.PropertyChangeListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				propertyChangeListenerClass = listenerType;
			}
			aMethod = listenerType.getMethod("propertyChange", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			Class type = propertyChangeListenerClass;
			if (type == null) {
				try {
					type = Class.forName("java.beans.PropertyChangeListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				propertyChangeListenerClass = type;
			}
			aMethod = findMethod(type, "propertyChange", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("evt");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
		aDescriptor.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * removeEncodingErrorListener
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.EncodingErrorListener
 */
public MethodDescriptor removeEncodingErrorListener_comibmimageconversioneventEncodingErrorListenerMethodDescriptor() {
	// Describes removeEncodingErrorListener as a callable method, the counterpart of the add
	// descriptor, with its argument labelled listener; third entry of getMethodDescriptors.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = encodingErrorListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingErrorListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingErrorListenerClass = type;
			}
			parameterTypes[0] = type;
			aMethod = getBeanClass().getMethod("removeEncodingErrorListener", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "removeEncodingErrorListener", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("listener");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * removeEncodingListener
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.EncodingListener
 */
public MethodDescriptor removeEncodingListener_comibmimageconversioneventEncodingListenerMethodDescriptor() {
	// Describes removeEncodingListener, taking an EncodingListener, as a callable method; fourth
	// entry of getMethodDescriptors.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = encodingListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.EncodingListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				encodingListenerClass = type;
			}
			parameterTypes[0] = type;
			aMethod = getBeanClass().getMethod("removeEncodingListener", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "removeEncodingListener", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("listener");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * resultAsBytes
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor resultAsBytesPropertyDescriptor() {
	// Read-only property: only getResultAsBytes with no arguments is looked up. It is bound and
	// preferred, and its fallback constructor needs a setter by convention, so that path throws if
	// the bean has none.
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				aGetMethod = getBeanClass().getMethod("getResultAsBytes", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getResultAsBytes", 0);
			}
			Method aSetMethod = null;
			aDescriptor = new PropertyDescriptor("resultAsBytes", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor("resultAsBytes", getBeanClass());
		};
		aDescriptor.setBound(true);
		aDescriptor.setValue("preferred", new Boolean(true));
		aDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * resultAsStream
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor resultAsStreamPropertyDescriptor() {
	// Read-only and bound like resultAsBytes, but without the preferred attribute, so tools may
	// leave it out of the basic view.
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				aGetMethod = getBeanClass().getMethod("getResultAsStream", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getResultAsStream", 0);
			}
			Method aSetMethod = null;
			aDescriptor = new PropertyDescriptor("resultAsStream", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor("resultAsStream", getBeanClass());
		};
		aDescriptor.setBound(true);
		aDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * saveAs24bitBmp
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor saveAs24bitBmpPropertyDescriptor() {
	// Read-write boolean property, looked up like autoAction with a primitive boolean setter, and
	// marked bound and expert.
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				aGetMethod = getBeanClass().getMethod("getSaveAs24bitBmp", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getSaveAs24bitBmp", 0);
			}
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {Boolean.TYPE};
				aSetMethod = getBeanClass().getMethod("setSaveAs24bitBmp", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setSaveAs24bitBmp", 1);
			}
			aDescriptor = new PropertyDescriptor("saveAs24bitBmp", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor("saveAs24bitBmp", getBeanClass());
		};
		aDescriptor.setBound(true);
		aDescriptor.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * setInputFilename
 * @return java.beans.MethodDescriptor
 */
public MethodDescriptor setInputFilename_javalangStringMethodDescriptor() {
	// Method view of setInputFilename with a String parameter, alongside the write-only
	// inputFilename property that refers to the same setter; here the argument is labelled
	// inputFilename.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = stringClass;
			if (type == null) {
				try {
					type = Class.forName("java.lang.String");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				stringClass = type;
			}
			parameterTypes[0] = type;
			aMethod = getBeanClass().getMethod("setInputFilename", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "setInputFilename", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("inputFilename");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * setInputImage
 * @return java.beans.MethodDescriptor
 */
public MethodDescriptor setInputImage_javaawtImageMethodDescriptor() {
	// Method view of setInputImage with a java.awt.Image parameter; fifth and sixth entries of
	// getMethodDescriptors are these two setters, and this one's argument is labelled inputImage.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = imageClass;
			if (type == null) {
				try {
					type = Class.forName("java.awt.Image");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				imageClass = type;
			}
			parameterTypes[0] = type;
			aMethod = getBeanClass().getMethod("setInputImage", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "setInputImage", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("inputImage");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * triggerAction
 * @return java.beans.MethodDescriptor
 */
public MethodDescriptor triggerActionMethodDescriptor() {
	// Describes the no-argument triggerAction method with an empty ParameterDescriptor array, and
	// marks it preferred; it is the last entry of getMethodDescriptors.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[0];
			aMethod = getBeanClass().getMethod("triggerAction", aParameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "triggerAction", 0);
		}
		try {
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * triggerNextAction
 * @return java.beans.EventSetDescriptor
 * @see com.ibm.imageconversion.event.TriggerNextActionListener
 */
public EventSetDescriptor triggerNextActionEventSetDescriptor() {
	// Assembles the triggerNextAction event set over TriggerNextActionListener, marked preferred
	// rather than expert, unlike the actionError, encoding and encodingError sets.
	EventSetDescriptor aDescriptor = null;
	try {
		try {
			MethodDescriptor[] eventMethodDescriptors = {triggerNextActiontriggerNextActionCalled_comibmimageconversioneventTriggerNextActionEventMethodEventDescriptor()};
			Method anAddMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = triggerNextActionListenerClass;
				if (type == null) {
					try {
						type = Class.forName("com.ibm.imageconversion.event.TriggerNextActionListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					triggerNextActionListenerClass = type;
				}
				parameterTypes[0] = type;
				anAddMethod = getBeanClass().getMethod("addTriggerNextActionListener", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				anAddMethod = findMethod(getBeanClass(), "addTriggerNextActionListener", 1);
			}
			Method aRemoveMethod = null;
			try {
				Class[] parameterTypes = new Class[1];
				Class type = triggerNextActionListenerClass;
				if (type == null) {
					try {
						type = Class.forName("com.ibm.imageconversion.event.TriggerNextActionListener");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					triggerNextActionListenerClass = type;
				}
				parameterTypes[0] = type;
				aRemoveMethod = getBeanClass().getMethod("removeTriggerNextActionListener", parameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aRemoveMethod = findMethod(getBeanClass(), "removeTriggerNextActionListener", 1);
			}
			Class type = triggerNextActionListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.TriggerNextActionListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				triggerNextActionListenerClass = type;
			}
			aDescriptor = new EventSetDescriptor("triggerNextAction", type, eventMethodDescriptors, anAddMethod, aRemoveMethod);
		} catch (Throwable exception) {
			handleException(exception);
			String[] eventMethodNames = {"triggerNextActionCalled"};
			Class beanClass = getBeanClass();
			Class type = triggerNextActionListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.TriggerNextActionListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				triggerNextActionListenerClass = type;
			}
			aDescriptor = new EventSetDescriptor(beanClass, "triggerNextAction", type, eventMethodNames, "addTriggerNextActionListener", "removeTriggerNextActionListener");
		};
		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * triggerNextAction
 * @return java.beans.MethodDescriptor
 * @see com.ibm.imageconversion.event.TriggerNextActionListener
 */
public MethodDescriptor triggerNextActiontriggerNextActionCalled_comibmimageconversioneventTriggerNextActionEventMethodEventDescriptor() {
	// Describes triggerNextActionCalled on TriggerNextActionListener with one
	// TriggerNextActionEvent; display name triggerNextAction and the expert flag are applied after
	// construction.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] parameterTypes = new Class[1];
			Class type = triggerNextActionEventClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.TriggerNextActionEvent");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				triggerNextActionEventClass = type;
			}
			parameterTypes[0] = type;
			Class listenerType = triggerNextActionListenerClass;
			if (listenerType == null) {
				try {
					listenerType = Class.forName("com.ibm.imageconversion.event.TriggerNextActionListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				triggerNextActionListenerClass = listenerType;
			}
			aMethod = listenerType.getMethod("triggerNextActionCalled", parameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			Class type = triggerNextActionListenerClass;
			if (type == null) {
				try {
					type = Class.forName("com.ibm.imageconversion.event.TriggerNextActionListener");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				triggerNextActionListenerClass = type;
			}
			aMethod = findMethod(type, "triggerNextActionCalled", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");

			ParameterDescriptor[] aParameterDescriptors = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		};
		aDescriptor.setDisplayName("triggerNextAction");
		// The short description spells out the listener signature as a plain string; it is not
		// derived from, nor checked against, the method actually found above.
		aDescriptor.setShortDescription("triggerNextAction.triggerNextActionCalled(com.ibm.imageconversion.event.TriggerNextActionEvent)");
		aDescriptor.setExpert(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * writeIntoBytes
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor writeIntoBytesPropertyDescriptor() {
	// Read-write boolean property writeIntoBytes with a primitive boolean setter; it is bound but
	// carries no expert flag or preferred attribute.
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				aGetMethod = getBeanClass().getMethod("getWriteIntoBytes", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getWriteIntoBytes", 0);
			}
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {Boolean.TYPE};
				aSetMethod = getBeanClass().getMethod("setWriteIntoBytes", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setWriteIntoBytes", 1);
			}
			aDescriptor = new PropertyDescriptor("writeIntoBytes", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor("writeIntoBytes", getBeanClass());
		};
		aDescriptor.setBound(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}

/**
 * writeIntoStream
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor writeIntoStreamPropertyDescriptor() {
	// Read-write boolean property writeIntoStream, looked up and flagged like writeIntoBytes:
	// bound only.
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				aGetMethod = getBeanClass().getMethod("getWriteIntoStream", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getWriteIntoStream", 0);
			}
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {Boolean.TYPE};
				aSetMethod = getBeanClass().getMethod("setWriteIntoStream", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setWriteIntoStream", 1);
			}
			aDescriptor = new PropertyDescriptor("writeIntoStream", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor("writeIntoStream", getBeanClass());
		};
		aDescriptor.setBound(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
}
