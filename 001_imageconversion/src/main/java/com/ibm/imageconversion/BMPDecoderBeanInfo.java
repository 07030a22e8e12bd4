/*
 * Describes the BMPDecoder bean to JavaBeans introspection by building property, method and
 * event-set descriptors through reflection on com.ibm.imageconversion.BMPDecoder and its listener
 * interfaces. getPropertyDescriptors, getMethodDescriptors and getEventSetDescriptors each call a
 * fixed list of per-feature builder methods and return the results as an array, where a builder
 * that failed leaves a null entry. The builders ask for the exact method signature first, fall
 * back to findMethod's name-and-arity search on any Throwable, then wrap the Method with parameter
 * descriptors and flags such as expert, bound or preferred. Class objects are loaded once with
 * Class.forName and cached in static fields shared by all builders and instances. Every caught
 * Throwable goes to handleException, whose body is empty.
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
 * This class represents the BeanInfo object associated with the BMPDecoder component.
 */
public class BMPDecoderBeanInfo extends java.beans.SimpleBeanInfo {
	/**
	 * Lazily filled cache for the ActionErrorEvent class; it stays null until a builder first
	 * needs it, and every reader re-checks for null before calling Class.forName, so the order in
	 * which builders run does not matter. Two threads may both see null and both load the class,
	 * which only costs a second lookup.
	 */
	static Class actionErrorEventClass;
	static Class actionErrorListenerClass;
	static Class decodingErrorListenerClass;
	static Class decodingListenerClass;
	static Class decodingEventClass;
	static Class decodingErrorEventClass;
	static Class fetchArgumentsListenerClass;
	static Class fetchArgumentsEventClass;
	/**
	 * Shared by getBeanClass and getBeanDescriptor, so whichever runs first fills it for the other
	 * and for every builder that reflects on the bean.
	 */
	static Class bmpDecoderClass;
	/**
	 * Holds the byte[] class, used as the parameter type of setInputAsArray in both the
	 * inputAsArray property and its method descriptor.
	 */
	static Class byteArrayClass;
	static Class byteArrayInputStreamClass;
	/**
	 * Shared by the inputFilename and inputURL properties and by the two String setter method
	 * descriptors.
	 */
	static Class stringClass;
	static Class propertyChangeListenerClass;
	static Class propertyChangeEventClass;
	static Class triggerNextActionListenerClass;
	static Class triggerNextActionEventClass;
/**
 * Builds the descriptor for actionErrorCalled(ActionErrorEvent) on ActionErrorListener, the only
 * listener method of the actionError event set. The exact lookup needs both the event and the
 * listener class; if either cannot be loaded, or the signature differs, the catch retries by name
 * with one parameter on the listener class alone. The result is null when the outer catch absorbs
 * a failure, for example when ActionErrorListener itself cannot be loaded.
 */
public MethodDescriptor actionErroractionErrorCalled_comibmimageconversioneventActionErrorEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = actionErrorEventClass;
			if (c == null) {
				try {
					// A ClassNotFoundException is turned into a NoClassDefFoundError, which the
					// inner catch below still takes, so an unloadable event class only moves
					// control to the name-based lookup.
					c = Class.forName("com.ibm.imageconversion.event.ActionErrorEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				actionErrorEventClass = c;
			}
			aParameterTypes[0] = c;

			Class cls = actionErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.ActionErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				actionErrorListenerClass = cls;
			}
			// getMethod finds only public members, inherited ones included, and needs an exact
			// parameter match; a NoSuchMethodException sends control to the fallback.
			aMethod = cls.getMethod("actionErrorCalled", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = actionErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.ActionErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				actionErrorListenerClass = cls;
			}
			// findMethod ignores the parameter type, so a one-argument actionErrorCalled taking
			// any other event class is accepted here too; it returns null when nothing matches.
			aMethod = findMethod(cls, "actionErrorCalled", 1);
		}
		try {
			// The single parameter gets the programmatic name arg1 and the display name e; if this
			// richer constructor throws, a plain MethodDescriptor without parameter metadata is
			// built instead.
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		// Tools then list the callback as actionError rather than actionErrorCalled; this runs
		// after whichever constructor succeeded, because a failing fallback constructor leaves the
		// block by exception and skips it.
		aDescriptor.setDisplayName("actionError");
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Assembles the actionError event set from the listener method descriptor above and the bean's
 * addActionErrorListener and removeActionErrorListener, each found by exact signature or by name
 * with one argument. If the five-argument EventSetDescriptor constructor throws, the name-based
 * constructor is tried. The set is marked expert; when both paths fail, null is returned.
 */
public EventSetDescriptor actionErrorEventSetDescriptor() {
	EventSetDescriptor aDescriptor = null;
	try {
		try {
			// The descriptor array is built before the add and remove lookups, so it is computed
			// even when the set later falls back to the name-based constructor, which does not use
			// it.
			MethodDescriptor methods[] = { actionErroractionErrorCalled_comibmimageconversioneventActionErrorEventMethodEventDescriptor()};
			Method addListenerMethod = null;
			try {
				Class[] aAddMethodParameterTypes = new Class[1];
				Class c = actionErrorListenerClass;
				if (c == null) {
					try {
						c = Class.forName("com.ibm.imageconversion.event.ActionErrorListener");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					actionErrorListenerClass = c;
				}
				aAddMethodParameterTypes[0] = c;
				// getBeanClass throws NoClassDefFoundError when BMPDecoder cannot be loaded; it is
				// caught here, but the fallback calls getBeanClass again, so the second error
				// propagates to the enclosing catch and, after the name-based path fails the same
				// way, to the outermost catch, giving null.
				addListenerMethod = getBeanClass().getMethod("addActionErrorListener", aAddMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				addListenerMethod = findMethod(getBeanClass(), "addActionErrorListener", 1);
			}
			Method removeListenerMethod = null;
			try {
				Class[] aRemoveMethodParameterTypes = new Class[1];
				Class c = actionErrorListenerClass;
				if (c == null) {
					try {
						c = Class.forName("com.ibm.imageconversion.event.ActionErrorListener");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					actionErrorListenerClass = c;
				}
				aRemoveMethodParameterTypes[0] = c;
				removeListenerMethod = getBeanClass().getMethod("removeActionErrorListener", aRemoveMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				removeListenerMethod = findMethod(getBeanClass(), "removeActionErrorListener", 1);
			}
			// The cache is re-read rather than reusing a local from the lookups above, so this
			// step works whichever of those lookups succeeded.
			Class cls = actionErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.ActionErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				actionErrorListenerClass = cls;
			}
			// This constructor keeps the prebuilt method descriptor with its display name and
			// parameter metadata; the name-based fallback creates fresh descriptors without them.
			aDescriptor = new EventSetDescriptor("actionError", cls, methods, addListenerMethod, removeListenerMethod);
		} catch (Throwable exc) {
			handleException(exc);
			String[] methodNames = { "actionErrorCalled" };
			Class listenerClass = actionErrorListenerClass;
			if (listenerClass == null) {
				try {
					listenerClass = Class.forName("com.ibm.imageconversion.event.ActionErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				actionErrorListenerClass = listenerClass;
			}
			// Name-based variant. It resolves the listener methods on listenerClass and the add/remove
			// methods on the bean class, and throws IntrospectionException if any of them is
			// missing. In that case aDescriptor stays null.
			aDescriptor = new EventSetDescriptor(getBeanClass(), "actionError", listenerClass, methodNames, "addActionErrorListener", "removeActionErrorListener");
		}
		// Applied after either constructor, so the set is expert on both paths; tools that
		// separate basic and expert features list it only in the expert view.
		aDescriptor.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes the bean's public addDecodingErrorListener(DecodingErrorListener) for
 * getMethodDescriptors, so it is exposed as a plain method in addition to its role in the
 * decodingError event set. The parameter is displayed as listener, and no flags are set, so the
 * descriptor keeps its defaults.
 */
public MethodDescriptor addDecodingErrorListener_comibmimageconversioneventDecodingErrorListenerMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aParameterTypes[0] = cls;
			// Only the exact signature passes here; a variant declared with a different parameter
			// type fails this step and is then picked up by the name search.
			aMethod = getBeanClass().getMethod("addDecodingErrorListener", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			aMethod = findMethod(getBeanClass(), "addDecodingErrorListener", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("listener");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes addDecodingListener(DecodingListener) on the bean the same way, with one parameter
 * displayed as listener and no flags.
 */
public MethodDescriptor addDecodingListener_comibmimageconversioneventDecodingListenerMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class cls = decodingListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingListenerClass = cls;
			}
			aParameterTypes[0] = cls;
			aMethod = getBeanClass().getMethod("addDecodingListener", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			aMethod = findMethod(getBeanClass(), "addDecodingListener", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("listener");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Builds the read-write autoAction property from getAutoAction() and setAutoAction(boolean),
 * falling back to findMethod for either accessor whose exact lookup fails. The property is
 * declared bound and expert regardless of which constructor path produced it.
 */
public PropertyDescriptor autoActionPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				getMethod = getBeanClass().getMethod("getAutoAction", aGetMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				getMethod = findMethod(getBeanClass(), "getAutoAction", 0);
			}
			Method setMethod = null;
			try {
				Class[] aSetMethodParameterTypes = new Class[1];
				// Boolean.TYPE is the primitive boolean class, so the exact lookup matches
				// setAutoAction(boolean) and not a setter taking a Boolean object.
				aSetMethodParameterTypes[0] = Boolean.TYPE;
				setMethod = getBeanClass().getMethod("setAutoAction", aSetMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				setMethod = findMethod(getBeanClass(), "setAutoAction", 1);
			}
			// PropertyDescriptor rejects a getter and setter that do not fit together as
			// accessors, for example with different types, by throwing IntrospectionException,
			// which sends control to the class-based fallback.
			aDescriptor = new PropertyDescriptor("autoAction", getMethod, setMethod);
		} catch (Throwable exc) {
			handleException(exc);
			// The class-based constructor derives accessor names from the property name,
			// isAutoAction or getAutoAction for reading and setAutoAction for writing, and throws
			// if they are missing, which leaves the result null.
			aDescriptor = new PropertyDescriptor("autoAction", getBeanClass());
		}
		// setBound only records that the bean is declared to fire property change events for this
		// property; nothing here checks that it does.
		aDescriptor.setBound(true);
		aDescriptor.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Same shape as autoAction: a read-write boolean property named debug, with getDebug and
 * setDebug(boolean) as accessors, declared bound and expert.
 */
public PropertyDescriptor debugPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				getMethod = getBeanClass().getMethod("getDebug", aGetMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				getMethod = findMethod(getBeanClass(), "getDebug", 0);
			}
			Method setMethod = null;
			try {
				Class[] aSetMethodParameterTypes = new Class[1];
				aSetMethodParameterTypes[0] = Boolean.TYPE;
				setMethod = getBeanClass().getMethod("setDebug", aSetMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				setMethod = findMethod(getBeanClass(), "setDebug", 1);
			}
			aDescriptor = new PropertyDescriptor("debug", getMethod, setMethod);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new PropertyDescriptor("debug", getBeanClass());
		}
		aDescriptor.setBound(true);
		aDescriptor.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes DecodingListener.decodingOver(DecodingEvent), one of the two methods in the decoding
 * event set. It keeps its own name for display and is flagged preferred through setValue, which
 * stores a named attribute on the descriptor for tools to read by key.
 */
public MethodDescriptor decodingdecodingOver_comibmimageconversioneventDecodingEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = decodingEventClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.DecodingEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingEventClass = c;
			}
			aParameterTypes[0] = c;

			Class cls = decodingListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingListenerClass = cls;
			}
			// The event class is resolved before the listener class, so a failure loading
			// DecodingEvent skips this lookup; the fallback then loads DecodingListener on its own
			// and searches by name.
			aMethod = cls.getMethod("decodingOver", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = decodingListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingListenerClass = cls;
			}
			aMethod = findMethod(cls, "decodingOver", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		// Reached only when a descriptor was built, since a failing fallback constructor exits
		// through the outer catch before this line.
		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes decodingStarted(DecodingEvent) on DecodingListener with the same steps as
 * decodingOver: exact lookup, name-based fallback, one parameter displayed as e, and the preferred
 * attribute set to true.
 */
public MethodDescriptor decodingdecodingStarted_comibmimageconversioneventDecodingEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = decodingEventClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.DecodingEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingEventClass = c;
			}
			aParameterTypes[0] = c;

			Class cls = decodingListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingListenerClass = cls;
			}
			aMethod = cls.getMethod("decodingStarted", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = decodingListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingListenerClass = cls;
			}
			aMethod = findMethod(cls, "decodingStarted", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes actionErrorCalled on DecodingErrorListener rather than on ActionErrorListener, but
 * with the same ActionErrorEvent parameter, so the exact lookup succeeds only if
 * DecodingErrorListener declares or inherits actionErrorCalled(ActionErrorEvent). Unlike the
 * actionError set's version, it keeps the method name for display and sets no flags.
 */
public MethodDescriptor decodingErroractionErrorCalled_comibmimageconversioneventActionErrorEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = actionErrorEventClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.ActionErrorEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				actionErrorEventClass = c;
			}
			aParameterTypes[0] = c;
			// getMethod on an interface also searches its superinterfaces, so an actionErrorCalled
			// inherited by DecodingErrorListener is matched here.
			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = cls.getMethod("actionErrorCalled", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = findMethod(cls, "actionErrorCalled", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes DecodingErrorListener.doubleInputStream(DecodingErrorEvent), one of eight callbacks
 * gathered by decodingErrorEventSetDescriptor. The other DecodingErrorEvent builders below follow
 * the same sequence: resolve the event and listener classes, look up the exact method, fall back
 * to a name-and-arity search, and attach one parameter displayed as e, with no flags.
 */
public MethodDescriptor decodingErrordoubleInputStream_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = decodingErrorEventClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.DecodingErrorEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorEventClass = c;
			}
			// The event class only feeds the exact lookup; the fallback below never needs it.
			aParameterTypes[0] = c;

			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = cls.getMethod("doubleInputStream", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = findMethod(cls, "doubleInputStream", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Assembles the decodingError event set from eight listener method descriptors and the bean's add
 * and remove methods for DecodingErrorListener. The name list used by the fallback names the same
 * eight methods in a different order. Both constructors resolve the callbacks against
 * DecodingErrorListener only, and the finished set is marked expert.
 */
public EventSetDescriptor decodingErrorEventSetDescriptor() {
	EventSetDescriptor aDescriptor = null;
	try {
		try {
			// Each builder swallows its own failures, so one callback that cannot be described
			// yields a null element instead of aborting the array.
			MethodDescriptor methods[] = { decodingErrorinvalidFilename_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor()
			, decodingErrorinputFileError_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor()
			, decodingErrorinvalidFileFormat_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor()
			, decodingErroractionErrorCalled_comibmimageconversioneventActionErrorEventMethodEventDescriptor()
			, decodingErrordoubleInputStream_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor()
			, decodingErrorinvalidInputArray_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor()
			, decodingErrorinvalidInputURL_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor()
			, decodingErrorinvalidInputStream_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor()
			};
			Method addListenerMethod = null;
			try {
				Class[] aAddMethodParameterTypes = new Class[1];
				Class c = decodingErrorListenerClass;
				if (c == null) {
					try {
						c = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					decodingErrorListenerClass = c;
				}
				aAddMethodParameterTypes[0] = c;
				addListenerMethod = getBeanClass().getMethod("addDecodingErrorListener", aAddMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				addListenerMethod = findMethod(getBeanClass(), "addDecodingErrorListener", 1);
			}
			Method removeListenerMethod = null;
			try {
				Class[] aRemoveMethodParameterTypes = new Class[1];
				Class c = decodingErrorListenerClass;
				if (c == null) {
					try {
						c = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					decodingErrorListenerClass = c;
				}
				aRemoveMethodParameterTypes[0] = c;
				removeListenerMethod = getBeanClass().getMethod("removeDecodingErrorListener", aRemoveMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				removeListenerMethod = findMethod(getBeanClass(), "removeDecodingErrorListener", 1);
			}
			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			// On success the prebuilt descriptors, with their e parameter names, are kept; on
			// failure none of them survive into the fallback set.
			aDescriptor = new EventSetDescriptor("decodingError", cls, methods, addListenerMethod, removeListenerMethod);
		} catch (Throwable exc) {
			handleException(exc);
			// Used only when the constructor above throws; if any of these eight names is missing
			// from the listener, this constructor throws IntrospectionException as well and the
			// set stays null.
			String[] methodNames = { "actionErrorCalled", "invalidFilename", "invalidInputStream", "inputFileError", "doubleInputStream", "invalidFileFormat",
					"invalidInputURL", "invalidInputArray" };
			Class listenerClass = decodingErrorListenerClass;
			if (listenerClass == null) {
				try {
					listenerClass = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = listenerClass;
			}
			aDescriptor = new EventSetDescriptor(getBeanClass(), "decodingError", listenerClass, methodNames, "addDecodingErrorListener", "removeDecodingErrorListener");
		}
		// Applied after either constructor, like the expert flag on the actionError set.
		aDescriptor.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes inputFileError(DecodingErrorEvent) on DecodingErrorListener, the second element of the
 * decodingError array, with one parameter displayed as e and no flags.
 */
public MethodDescriptor decodingErrorinputFileError_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = decodingErrorEventClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.DecodingErrorEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorEventClass = c;
			}
			aParameterTypes[0] = c;

			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = cls.getMethod("inputFileError", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			// The fallback resolves only the listener class, so this path still produces a
			// descriptor when DecodingErrorEvent cannot be loaded.
			aMethod = findMethod(cls, "inputFileError", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes invalidFileFormat(DecodingErrorEvent) on DecodingErrorListener, the third element of
 * the decodingError array.
 */
public MethodDescriptor decodingErrorinvalidFileFormat_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = decodingErrorEventClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.DecodingErrorEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorEventClass = c;
			}
			aParameterTypes[0] = c;

			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = cls.getMethod("invalidFileFormat", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			// If the listener declares several one-argument invalidFileFormat overloads, which one
			// findMethod returns depends on the order of getMethods, which the platform leaves
			// unspecified.
			aMethod = findMethod(cls, "invalidFileFormat", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes invalidFilename(DecodingErrorEvent) on DecodingErrorListener, placed first in the
 * decodingError array.
 */
public MethodDescriptor decodingErrorinvalidFilename_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = decodingErrorEventClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.DecodingErrorEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorEventClass = c;
			}
			aParameterTypes[0] = c;

			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = cls.getMethod("invalidFilename", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			// When findMethod returns null, the descriptor constructors below receive null, and
			// any exception they raise ends in the outer catch, so this builder returns null.
			aMethod = findMethod(cls, "invalidFilename", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes invalidInputArray(DecodingErrorEvent) on DecodingErrorListener, the sixth element of
 * the decodingError array.
 */
public MethodDescriptor decodingErrorinvalidInputArray_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = decodingErrorEventClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.DecodingErrorEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorEventClass = c;
			}
			aParameterTypes[0] = c;

			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = cls.getMethod("invalidInputArray", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = findMethod(cls, "invalidInputArray", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes invalidInputStream(DecodingErrorEvent) on DecodingErrorListener, the last element of
 * the decodingError array.
 */
public MethodDescriptor decodingErrorinvalidInputStream_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = decodingErrorEventClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.DecodingErrorEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorEventClass = c;
			}
			aParameterTypes[0] = c;

			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = cls.getMethod("invalidInputStream", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = findMethod(cls, "invalidInputStream", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes invalidInputURL(DecodingErrorEvent) on DecodingErrorListener, the seventh element of
 * the decodingError array.
 */
public MethodDescriptor decodingErrorinvalidInputURL_comibmimageconversioneventDecodingErrorEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = decodingErrorEventClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.DecodingErrorEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorEventClass = c;
			}
			aParameterTypes[0] = c;

			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = cls.getMethod("invalidInputURL", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = decodingErrorListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = cls;
			}
			aMethod = findMethod(cls, "invalidInputURL", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Assembles the decoding event set from the decodingOver and decodingStarted descriptors and the
 * bean's addDecodingListener and removeDecodingListener. The set itself is expert even though both
 * of its callbacks are preferred. The fallback lists the two names in the opposite order.
 */
public EventSetDescriptor decodingEventSetDescriptor() {
	EventSetDescriptor aDescriptor = null;
	try {
		try {
			MethodDescriptor methods[] = { decodingdecodingOver_comibmimageconversioneventDecodingEventMethodEventDescriptor()
			, decodingdecodingStarted_comibmimageconversioneventDecodingEventMethodEventDescriptor() };
			Method addListenerMethod = null;
			try {
				Class[] aAddMethodParameterTypes = new Class[1];
				Class c = decodingListenerClass;
				if (c == null) {
					try {
						c = Class.forName("com.ibm.imageconversion.event.DecodingListener");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					decodingListenerClass = c;
				}
				aAddMethodParameterTypes[0] = c;
				addListenerMethod = getBeanClass().getMethod("addDecodingListener", aAddMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				addListenerMethod = findMethod(getBeanClass(), "addDecodingListener", 1);
			}
			Method removeListenerMethod = null;
			try {
				Class[] aRemoveMethodParameterTypes = new Class[1];
				Class c = decodingListenerClass;
				if (c == null) {
					try {
						c = Class.forName("com.ibm.imageconversion.event.DecodingListener");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					decodingListenerClass = c;
				}
				aRemoveMethodParameterTypes[0] = c;
				removeListenerMethod = getBeanClass().getMethod("removeDecodingListener", aRemoveMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				removeListenerMethod = findMethod(getBeanClass(), "removeDecodingListener", 1);
			}
			Class cls = decodingListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.DecodingListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingListenerClass = cls;
			}
			// Passing the prebuilt descriptors keeps their preferred attribute; the name-based
			// fallback below builds new method descriptors that lack it.
			aDescriptor = new EventSetDescriptor("decoding", cls, methods, addListenerMethod, removeListenerMethod);
		} catch (Throwable exc) {
			handleException(exc);
			String[] methodNames = { "decodingStarted", "decodingOver" };
			Class listenerClass = decodingListenerClass;
			if (listenerClass == null) {
				try {
					listenerClass = Class.forName("com.ibm.imageconversion.event.DecodingListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingListenerClass = listenerClass;
			}
			aDescriptor = new EventSetDescriptor(getBeanClass(), "decoding", listenerClass, methodNames, "addDecodingListener", "removeDecodingListener");
		}
		// The expert flag goes on the set, not on its callbacks, so a tool can hide the set while
		// its methods stay marked preferred.
		aDescriptor.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Assembles the fetchArguments event set around FetchArgumentsListener.fetchArgumentsCalled and
 * the bean's add and remove methods for that listener. Unlike the actionError, decodingError and
 * decoding sets, which are expert, and triggerNextAction, which is preferred, this set receives no
 * flag; the expert flag sits on its listener method descriptor instead.
 */
public EventSetDescriptor fetchArgumentsEventSetDescriptor() {
	EventSetDescriptor aDescriptor = null;
	try {
		try {
			MethodDescriptor methods[] = { fetchArgumentsfetchArgumentsCalled_comibmimageconversioneventFetchArgumentsEventMethodEventDescriptor()};
			Method addListenerMethod = null;
			try {
				Class[] aAddMethodParameterTypes = new Class[1];
				Class c = fetchArgumentsListenerClass;
				if (c == null) {
					try {
						c = Class.forName("com.ibm.imageconversion.event.FetchArgumentsListener");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					fetchArgumentsListenerClass = c;
				}
				aAddMethodParameterTypes[0] = c;
				addListenerMethod = getBeanClass().getMethod("addFetchArgumentsListener", aAddMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				addListenerMethod = findMethod(getBeanClass(), "addFetchArgumentsListener", 1);
			}
			Method removeListenerMethod = null;
			try {
				Class[] aRemoveMethodParameterTypes = new Class[1];
				Class c = fetchArgumentsListenerClass;
				if (c == null) {
					try {
						c = Class.forName("com.ibm.imageconversion.event.FetchArgumentsListener");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					fetchArgumentsListenerClass = c;
				}
				aRemoveMethodParameterTypes[0] = c;
				removeListenerMethod = getBeanClass().getMethod("removeFetchArgumentsListener", aRemoveMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				removeListenerMethod = findMethod(getBeanClass(), "removeFetchArgumentsListener", 1);
			}
			Class cls = fetchArgumentsListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.FetchArgumentsListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				fetchArgumentsListenerClass = cls;
			}
			// Only this path keeps the callback's fetchArguments display name and expert flag; the
			// name-based fallback describes fetchArgumentsCalled without them.
			aDescriptor = new EventSetDescriptor("fetchArguments", cls, methods, addListenerMethod, removeListenerMethod);
		} catch (Throwable exc) {
			handleException(exc);
			String[] methodNames = { "fetchArgumentsCalled" };
			Class listenerClass = fetchArgumentsListenerClass;
			if (listenerClass == null) {
				try {
					listenerClass = Class.forName("com.ibm.imageconversion.event.FetchArgumentsListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				fetchArgumentsListenerClass = listenerClass;
			}
			aDescriptor = new EventSetDescriptor(getBeanClass(), "fetchArguments", listenerClass, methodNames, "addFetchArgumentsListener", "removeFetchArgumentsListener");
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes fetchArgumentsCalled(FetchArgumentsEvent) on FetchArgumentsListener with one parameter
 * displayed as e, a display name of fetchArguments, and the expert flag.
 */
public MethodDescriptor fetchArgumentsfetchArgumentsCalled_comibmimageconversioneventFetchArgumentsEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = fetchArgumentsEventClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.FetchArgumentsEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				fetchArgumentsEventClass = c;
			}
			aParameterTypes[0] = c;

			Class cls = fetchArgumentsListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.FetchArgumentsListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				fetchArgumentsListenerClass = cls;
			}
			aMethod = cls.getMethod("fetchArgumentsCalled", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = fetchArgumentsListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.FetchArgumentsListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				fetchArgumentsListenerClass = cls;
			}
			aMethod = findMethod(cls, "fetchArgumentsCalled", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		// Tools show the callback under the event set's name, fetchArguments, instead of
		// fetchArgumentsCalled.
		aDescriptor.setDisplayName("fetchArguments");
		aDescriptor.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Returns the first public method of aClass with the given name and parameter count, or null.
 */
public static Method findMethod(Class aClass, String methodName, int args)
{
	// getMethods lists public methods, inherited ones included, in no specified order, so among
	// same-arity overloads the result is whichever appears first. Example:
	// findMethod(getBeanClass(), "setAutoAction", 1) returns a setAutoAction taking one argument
	// of any type. A null aClass makes getMethods throw, and the empty catch turns that, like any
	// other Throwable, into a null result.
	try {
		Method methodList[] = aClass.getMethods();
		Method method;
		int index;
		// A linear scan stopping at the first match; the arity is compared before the name.
		for (index=0;index<methodList.length;index++) {
			method = methodList[index];
			if ((method.getParameterTypes().length == args) &&
				 method.getName().equals(methodName)) {
				return method;
			}
		}
	} catch (Throwable exception) {
	}
	return null;
}
/**
 * Returns the superclass's BeanInfo so introspection merges the features BMPDecoder inherits with
 * those described here. An IntrospectionException from the Introspector is swallowed, leaving
 * superBeanInfo null and the method returning null. Otherwise the result is a one-element array.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	Class superClass = null;
	BeanInfo superBeanInfo = null;
	try {
		// Goes through getBeanDescriptor, which returns null when BMPDecoder cannot be loaded; the
		// dereference then throws and the catch returns null instead of letting an error escape.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable exc) {
		return null;
	}
	try {
		superBeanInfo = Introspector.getBeanInfo(superClass);
	} catch (IntrospectionException ex) {
	}
	if (superBeanInfo != null) {
		BeanInfo i[] = { superBeanInfo };
		return i;
	}
	return null;
}
/**
 * Static accessor used by the builders: it loads BMPDecoder once and caches it in bmpDecoderClass.
 * Unlike the builders, it does not catch the NoClassDefFoundError it throws on failure, so a
 * direct caller sees that error.
 */
public static Class getBeanClass() {
	Class cls = bmpDecoderClass;
	if (cls == null) {
		try {
			cls = Class.forName("com.ibm.imageconversion.BMPDecoder");
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
		bmpDecoderClass = cls;
	}
	return cls;
}
/**
 * Returns the same fully qualified name that getBeanClass loads, without loading the class.
 */
public static String getBeanClassName() {
	return "com.ibm.imageconversion.BMPDecoder";
}
/**
 * Creates the BeanDescriptor for BMPDecoder with no customizer class. Any failure, including a
 * NoClassDefFoundError from loading the bean class, is swallowed by the empty catch and null is
 * returned, which getAdditionalBeanInfo then turns into a null result.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor aDescriptor = null;
	try {
		Class cls = bmpDecoderClass;
		if (cls == null) {
			try {
				cls = Class.forName("com.ibm.imageconversion.BMPDecoder");
			} catch (ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}
			bmpDecoderClass = cls;
		}
		// BeanDescriptor takes its name from the class name without the package, so the bean is
		// named BMPDecoder.
		aDescriptor = new BeanDescriptor(cls);
	} catch (Throwable exc) {
	}
	return aDescriptor;
}
/**
 * Returns six event sets in a fixed order: actionError, decodingError, decoding, fetchArguments,
 * propertyChange and triggerNextAction. Because each builder catches its own failures, a failed
 * builder leaves a null element and the array keeps its length.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		EventSetDescriptor aDescriptorList[] = { actionErrorEventSetDescriptor(), decodingErrorEventSetDescriptor(), decodingEventSetDescriptor(),
						fetchArgumentsEventSetDescriptor(), propertyChangeEventSetDescriptor(), triggerNextActionEventSetDescriptor() };
		return aDescriptorList;
	} catch (Throwable exc) {
		handleException(exc);
	}
	return null;
}
/**
 * Maps each of the four BeanInfo icon kinds to a GIF resource under /com/ibm/imageconversion; any
 * other kind returns null. The kinds are distinct constants, so at most one branch loads an image.
 * loadImage from SimpleBeanInfo reads the resource relative to this class and yields null when it
 * is absent.
 */
public Image getIcon(int iconKind) {
	Image image = null;
	if (iconKind == BeanInfo.ICON_COLOR_16x16)
		image = loadImage("/com/ibm/imageconversion/BMPDecoderIconColor16.gif");
	if (iconKind == BeanInfo.ICON_MONO_16x16)
		image = loadImage("/com/ibm/imageconversion/BMPDecoderIconMono16.gif");
	if (iconKind == BeanInfo.ICON_COLOR_32x32)
		image = loadImage("/com/ibm/imageconversion/BMPDecoderIconColor32.gif");
	if (iconKind == BeanInfo.ICON_MONO_32x32)
		image = loadImage("/com/ibm/imageconversion/BMPDecoderIconMono32.gif");
	return image;
}
/**
 * Describes the bean's no-argument getInputAsArray method, with an empty parameter descriptor
 * array and no flags.
 */
public MethodDescriptor getInputAsArrayMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[0];
			aMethod = getBeanClass().getMethod("getInputAsArray", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			aMethod = findMethod(getBeanClass(), "getInputAsArray", 0);
		}
		try {
			ParameterDescriptor aParameterDescriptors[] = {};
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Returns ten method descriptors: the add and remove methods for DecodingErrorListener and
 * DecodingListener, getResult, the four input setters and triggerAction. As with the other lists,
 * an element is null when its builder failed.
 */
public MethodDescriptor[] getMethodDescriptors() {
	try {
		MethodDescriptor aDescriptorList[] = { addDecodingErrorListener_comibmimageconversioneventDecodingErrorListenerMethodDescriptor()
		, addDecodingListener_comibmimageconversioneventDecodingListenerMethodDescriptor()
		, getResultMethodDescriptor()
		, removeDecodingErrorListener_comibmimageconversioneventDecodingErrorListenerMethodDescriptor()
		, removeDecodingListener_comibmimageconversioneventDecodingListenerMethodDescriptor()
		, setInputAsArray_byte__MethodDescriptor()
		, setInputAsInputStream_javaioByteArrayInputStreamMethodDescriptor()
		, setInputFilename_javalangStringMethodDescriptor()
		, setInputURL_javalangStringMethodDescriptor()
		, triggerActionMethodDescriptor() };
		return aDescriptorList;
	} catch (Throwable exc) {
		handleException(exc);
	}
	return null;
}
/**
 * Returns eight properties. autoAction and debug are built with both accessors, inputAsArray,
 * inputAsInputStream, inputFilename and inputURL with only a setter, and noOfBitsPerPixel and
 * result with only a getter.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		PropertyDescriptor aDescriptorList[] = { autoActionPropertyDescriptor(), debugPropertyDescriptor(), inputAsArrayPropertyDescriptor(), inputAsInputStreamPropertyDescriptor(),
						inputFilenamePropertyDescriptor(), inputURLPropertyDescriptor(), noOfBitsPerPixelPropertyDescriptor(), resultPropertyDescriptor() };
		return aDescriptorList;
	} catch (Throwable exc) {
		handleException(exc);
	}
	return null;
}
/**
 * Describes getResult() as an invokable method, separate from the read-only result property that
 * resultPropertyDescriptor builds from the same getter.
 */
public MethodDescriptor getResultMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[0];
			aMethod = getBeanClass().getMethod("getResult", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			aMethod = findMethod(getBeanClass(), "getResult", 0);
		}
		try {
			ParameterDescriptor aParameterDescriptors[] = {};
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Receives every Throwable the builders catch; with an empty body, failures show up only as a
 * fallback path being taken or as a null descriptor.
 */
private void handleException(Throwable exception) {
}
/**
 * Describes inputAsArray with getMethod left null, so only setInputAsArray(byte[]) is looked up.
 * If the three-argument constructor throws, the class-based fallback needs both a getter and
 * setInputAsArray on the bean and otherwise throws, giving null. The property is bound and
 * preferred, and ivjDesignTimeProperty is stored as false.
 */
public PropertyDescriptor inputAsArrayPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method getMethod = null;
			Method setMethod = null;
			try {
				Class[] aSetMethodParameterTypes = new Class[1];
				Class c = byteArrayClass;
				if (c == null) {
					try {
						// [B is the JVM binary name of byte[], so this loads the byte array class
						// for the setter's parameter type.
						c = Class.forName("[B");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					byteArrayClass = c;
				}
				aSetMethodParameterTypes[0] = c;
				setMethod = getBeanClass().getMethod("setInputAsArray", aSetMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				setMethod = findMethod(getBeanClass(), "setInputAsArray", 1);
			}
			// A null getter with a found setter gives a property that this descriptor can write
			// but not read.
			aDescriptor = new PropertyDescriptor("inputAsArray", getMethod, setMethod);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new PropertyDescriptor("inputAsArray", getBeanClass());
		}
		aDescriptor.setBound(true);
		// The preferred attribute is stored by key through setValue; tools that read it under that
		// key see true.
		aDescriptor.setValue("preferred", new Boolean(true));
		aDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Write-only property set through setInputAsInputStream(ByteArrayInputStream); the exact lookup
 * matches only that parameter type, and the name search accepts any one-argument
 * setInputAsInputStream. Bound, with ivjDesignTimeProperty false, but not preferred.
 */
public PropertyDescriptor inputAsInputStreamPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method getMethod = null;
			Method setMethod = null;
			try {
				Class[] aSetMethodParameterTypes = new Class[1];
				Class c = byteArrayInputStreamClass;
				if (c == null) {
					try {
						c = Class.forName("java.io.ByteArrayInputStream");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					byteArrayInputStreamClass = c;
				}
				aSetMethodParameterTypes[0] = c;
				// A setter declared with a wider stream type fails this exact match and is found
				// only by the name search.
				setMethod = getBeanClass().getMethod("setInputAsInputStream", aSetMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				setMethod = findMethod(getBeanClass(), "setInputAsInputStream", 1);
			}
			aDescriptor = new PropertyDescriptor("inputAsInputStream", getMethod, setMethod);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new PropertyDescriptor("inputAsInputStream", getBeanClass());
		}
		aDescriptor.setBound(true);
		aDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Write-only String property fed by setInputFilename, declared bound and preferred with
 * ivjDesignTimeProperty false; it shares the stringClass cache with inputURL and the two String
 * setter method descriptors.
 */
public PropertyDescriptor inputFilenamePropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method getMethod = null;
			Method setMethod = null;
			try {
				Class[] aSetMethodParameterTypes = new Class[1];
				Class c = stringClass;
				if (c == null) {
					try {
						c = Class.forName("java.lang.String");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					stringClass = c;
				}
				aSetMethodParameterTypes[0] = c;
				setMethod = getBeanClass().getMethod("setInputFilename", aSetMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				setMethod = findMethod(getBeanClass(), "setInputFilename", 1);
			}
			aDescriptor = new PropertyDescriptor("inputFilename", getMethod, setMethod);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new PropertyDescriptor("inputFilename", getBeanClass());
		}
		aDescriptor.setBound(true);
		aDescriptor.setValue("preferred", new Boolean(true));
		aDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Same structure as inputFilename, for setInputURL(String); the URL is passed as a String, so the
 * exact lookup does not match a setter taking java.net.URL.
 */
public PropertyDescriptor inputURLPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method getMethod = null;
			Method setMethod = null;
			try {
				Class[] aSetMethodParameterTypes = new Class[1];
				Class c = stringClass;
				if (c == null) {
					try {
						c = Class.forName("java.lang.String");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					stringClass = c;
				}
				aSetMethodParameterTypes[0] = c;
				setMethod = getBeanClass().getMethod("setInputURL", aSetMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				setMethod = findMethod(getBeanClass(), "setInputURL", 1);
			}
			aDescriptor = new PropertyDescriptor("inputURL", getMethod, setMethod);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new PropertyDescriptor("inputURL", getBeanClass());
		}
		aDescriptor.setBound(true);
		aDescriptor.setValue("preferred", new Boolean(true));
		aDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Read-only property read through getNoOfBitsPerPixel. It is expert but, unlike most properties
 * here, not bound, and ivjDesignTimeProperty is stored as false.
 */
public PropertyDescriptor noOfBitsPerPixelPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				getMethod = getBeanClass().getMethod("getNoOfBitsPerPixel", aGetMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				getMethod = findMethod(getBeanClass(), "getNoOfBitsPerPixel", 0);
			}
			Method setMethod = null;
			// A null setter yields a property that this descriptor can read but not write.
			aDescriptor = new PropertyDescriptor("noOfBitsPerPixel", getMethod, setMethod);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new PropertyDescriptor("noOfBitsPerPixel", getBeanClass());
		}
		aDescriptor.setExpert(true);
		aDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes the propertyChange event set through java.beans.PropertyChangeListener and the bean's
 * addPropertyChangeListener and removePropertyChangeListener, the channel for the properties
 * declared bound elsewhere. No flag is set on the set itself.
 */
public EventSetDescriptor propertyChangeEventSetDescriptor() {
	EventSetDescriptor aDescriptor = null;
	try {
		try {
			MethodDescriptor methods[] = { propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor()};
			Method addListenerMethod = null;
			try {
				Class[] aAddMethodParameterTypes = new Class[1];
				Class c = propertyChangeListenerClass;
				if (c == null) {
					try {
						c = Class.forName("java.beans.PropertyChangeListener");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					propertyChangeListenerClass = c;
				}
				aAddMethodParameterTypes[0] = c;
				addListenerMethod = getBeanClass().getMethod("addPropertyChangeListener", aAddMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				addListenerMethod = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
			}
			Method removeListenerMethod = null;
			try {
				Class[] aRemoveMethodParameterTypes = new Class[1];
				Class c = propertyChangeListenerClass;
				if (c == null) {
					try {
						c = Class.forName("java.beans.PropertyChangeListener");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					propertyChangeListenerClass = c;
				}
				aRemoveMethodParameterTypes[0] = c;
				removeListenerMethod = getBeanClass().getMethod("removePropertyChangeListener", aRemoveMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				removeListenerMethod = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
			}
			Class cls = propertyChangeListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("java.beans.PropertyChangeListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				propertyChangeListenerClass = cls;
			}
			aDescriptor = new EventSetDescriptor("propertyChange", cls, methods, addListenerMethod, removeListenerMethod);
		} catch (Throwable exc) {
			handleException(exc);
			String[] methodNames = { "propertyChange" };
			Class listenerClass = propertyChangeListenerClass;
			if (listenerClass == null) {
				try {
					listenerClass = Class.forName("java.beans.PropertyChangeListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				propertyChangeListenerClass = listenerClass;
			}
			aDescriptor = new EventSetDescriptor(getBeanClass(), "propertyChange", listenerClass, methodNames, "addPropertyChangeListener", "removePropertyChangeListener");
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes PropertyChangeListener.propertyChange(PropertyChangeEvent) with its parameter
 * displayed as evt and the expert flag. Both classes come from the core java.beans package, so
 * Class.forName resolves them from the platform.
 */
public MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = propertyChangeEventClass;
			if (c == null) {
				try {
					c = Class.forName("java.beans.PropertyChangeEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				propertyChangeEventClass = c;
			}
			aParameterTypes[0] = c;

			Class cls = propertyChangeListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("java.beans.PropertyChangeListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				propertyChangeListenerClass = cls;
			}
			aMethod = cls.getMethod("propertyChange", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = propertyChangeListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("java.beans.PropertyChangeListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				propertyChangeListenerClass = cls;
			}
			aMethod = findMethod(cls, "propertyChange", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("evt");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		aDescriptor.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes removeDecodingErrorListener(DecodingErrorListener) on the bean, the counterpart of the
 * add descriptor, with one parameter displayed as listener.
 */
public MethodDescriptor removeDecodingErrorListener_comibmimageconversioneventDecodingErrorListenerMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = decodingErrorListenerClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.DecodingErrorListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingErrorListenerClass = c;
			}
			aParameterTypes[0] = c;
			aMethod = getBeanClass().getMethod("removeDecodingErrorListener", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			aMethod = findMethod(getBeanClass(), "removeDecodingErrorListener", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("listener");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes removeDecodingListener(DecodingListener) on the bean, with one parameter displayed as
 * listener and no flags.
 */
public MethodDescriptor removeDecodingListener_comibmimageconversioneventDecodingListenerMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = decodingListenerClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.DecodingListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				decodingListenerClass = c;
			}
			aParameterTypes[0] = c;
			aMethod = getBeanClass().getMethod("removeDecodingListener", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			aMethod = findMethod(getBeanClass(), "removeDecodingListener", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("listener");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Read-only result property from getResult(), declared bound and preferred with
 * ivjDesignTimeProperty false, so listeners registered through the propertyChange set are declared
 * to hear when result changes.
 */
public PropertyDescriptor resultPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method getMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				getMethod = getBeanClass().getMethod("getResult", aGetMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				getMethod = findMethod(getBeanClass(), "getResult", 0);
			}
			Method setMethod = null;
			// Passing a null setter leaves result readable only; the class-based fallback would
			// additionally demand a setResult method and throw without one.
			aDescriptor = new PropertyDescriptor("result", getMethod, setMethod);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new PropertyDescriptor("result", getBeanClass());
		}
		aDescriptor.setBound(true);
		aDescriptor.setValue("preferred", new Boolean(true));
		aDescriptor.setValue("ivjDesignTimeProperty", new Boolean(false));
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Method-form counterpart of the inputAsArray property: describes setInputAsArray(byte[]) with its
 * parameter displayed as inputAsArray, reusing the cached byte[] class.
 */
public MethodDescriptor setInputAsArray_byte__MethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = byteArrayClass;
			if (c == null) {
				try {
					c = Class.forName("[B");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				byteArrayClass = c;
			}
			aParameterTypes[0] = c;
			aMethod = getBeanClass().getMethod("setInputAsArray", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			aMethod = findMethod(getBeanClass(), "setInputAsArray", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("inputAsArray");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes setInputAsInputStream(ByteArrayInputStream) as a method, parameter displayed as
 * inputAsInputStream, sharing the cached ByteArrayInputStream class with the property builder.
 */
public MethodDescriptor setInputAsInputStream_javaioByteArrayInputStreamMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = byteArrayInputStreamClass;
			if (c == null) {
				try {
					c = Class.forName("java.io.ByteArrayInputStream");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				byteArrayInputStreamClass = c;
			}
			aParameterTypes[0] = c;
			aMethod = getBeanClass().getMethod("setInputAsInputStream", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			aMethod = findMethod(getBeanClass(), "setInputAsInputStream", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("inputAsInputStream");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes setInputFilename(String) as a method with its parameter displayed as inputFilename.
 */
public MethodDescriptor setInputFilename_javalangStringMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = stringClass;
			if (c == null) {
				try {
					c = Class.forName("java.lang.String");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				stringClass = c;
			}
			aParameterTypes[0] = c;
			aMethod = getBeanClass().getMethod("setInputFilename", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			aMethod = findMethod(getBeanClass(), "setInputFilename", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("inputFilename");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes setInputURL(String) as a method with its parameter displayed as inputURL.
 */
public MethodDescriptor setInputURL_javalangStringMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = stringClass;
			if (c == null) {
				try {
					c = Class.forName("java.lang.String");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				stringClass = c;
			}
			aParameterTypes[0] = c;
			aMethod = getBeanClass().getMethod("setInputURL", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			aMethod = findMethod(getBeanClass(), "setInputURL", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("inputURL");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes the no-argument triggerAction method, marked preferred; the empty parameter descriptor
 * array matches its zero parameters.
 */
public MethodDescriptor triggerActionMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[0];
			aMethod = getBeanClass().getMethod("triggerAction", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			aMethod = findMethod(getBeanClass(), "triggerAction", 0);
		}
		try {
			ParameterDescriptor aParameterDescriptors[] = {};
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Assembles the triggerNextAction event set around
 * TriggerNextActionListener.triggerNextActionCalled and the bean's add and remove methods for that
 * listener. Unlike the other project sets, it is marked preferred rather than expert.
 */
public EventSetDescriptor triggerNextActionEventSetDescriptor() {
	EventSetDescriptor aDescriptor = null;
	try {
		try {
			MethodDescriptor methods[] = { triggerNextActiontriggerNextActionCalled_comibmimageconversioneventTriggerNextActionEventMethodEventDescriptor()};
			Method addListenerMethod = null;
			try {
				Class[] aAddMethodParameterTypes = new Class[1];
				Class c = triggerNextActionListenerClass;
				if (c == null) {
					try {
						c = Class.forName("com.ibm.imageconversion.event.TriggerNextActionListener");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					triggerNextActionListenerClass = c;
				}
				aAddMethodParameterTypes[0] = c;
				addListenerMethod = getBeanClass().getMethod("addTriggerNextActionListener", aAddMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				addListenerMethod = findMethod(getBeanClass(), "addTriggerNextActionListener", 1);
			}
			Method removeListenerMethod = null;
			try {
				Class[] aRemoveMethodParameterTypes = new Class[1];
				Class c = triggerNextActionListenerClass;
				if (c == null) {
					try {
						c = Class.forName("com.ibm.imageconversion.event.TriggerNextActionListener");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					triggerNextActionListenerClass = c;
				}
				aRemoveMethodParameterTypes[0] = c;
				removeListenerMethod = getBeanClass().getMethod("removeTriggerNextActionListener", aRemoveMethodParameterTypes);
			} catch (Throwable exc) {
				handleException(exc);
				removeListenerMethod = findMethod(getBeanClass(), "removeTriggerNextActionListener", 1);
			}
			Class cls = triggerNextActionListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.TriggerNextActionListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				triggerNextActionListenerClass = cls;
			}
			aDescriptor = new EventSetDescriptor("triggerNextAction", cls, methods, addListenerMethod, removeListenerMethod);
		} catch (Throwable exc) {
			handleException(exc);
			String[] methodNames = { "triggerNextActionCalled" };
			Class listenerClass = triggerNextActionListenerClass;
			if (listenerClass == null) {
				try {
					listenerClass = Class.forName("com.ibm.imageconversion.event.TriggerNextActionListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				triggerNextActionListenerClass = listenerClass;
			}
			aDescriptor = new EventSetDescriptor(getBeanClass(), "triggerNextAction", listenerClass, methodNames, "addTriggerNextActionListener", "removeTriggerNextActionListener");
		}
		// Applied after either constructor, so the set is preferred even on the name-based path,
		// where its callback lacks the display name and expert flag set by the builder.
		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
/**
 * Describes triggerNextActionCalled(TriggerNextActionEvent) on TriggerNextActionListener with one
 * parameter displayed as e, marked expert.
 */
public MethodDescriptor triggerNextActiontriggerNextActionCalled_comibmimageconversioneventTriggerNextActionEventMethodEventDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[1];
			Class c = triggerNextActionEventClass;
			if (c == null) {
				try {
					c = Class.forName("com.ibm.imageconversion.event.TriggerNextActionEvent");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				triggerNextActionEventClass = c;
			}
			aParameterTypes[0] = c;

			Class cls = triggerNextActionListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.TriggerNextActionListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				triggerNextActionListenerClass = cls;
			}
			aMethod = cls.getMethod("triggerNextActionCalled", aParameterTypes);
		} catch (Throwable exc) {
			handleException(exc);
			Class cls = triggerNextActionListenerClass;
			if (cls == null) {
				try {
					cls = Class.forName("com.ibm.imageconversion.event.TriggerNextActionListener");
				} catch (ClassNotFoundException ex) {
					throw new NoClassDefFoundError(ex.getMessage());
				}
				triggerNextActionListenerClass = cls;
			}
			aMethod = findMethod(cls, "triggerNextActionCalled", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor1 = new ParameterDescriptor();
			aParameterDescriptor1.setName("arg1");
			aParameterDescriptor1.setDisplayName("e");
			ParameterDescriptor aParameterDescriptors[] = { aParameterDescriptor1 };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exc) {
			handleException(exc);
			aDescriptor = new MethodDescriptor(aMethod);
		}
		// Tools show the callback under the set's name, triggerNextAction, rather than
		// triggerNextActionCalled.
		aDescriptor.setDisplayName("triggerNextAction");
		aDescriptor.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return aDescriptor;
}
}
