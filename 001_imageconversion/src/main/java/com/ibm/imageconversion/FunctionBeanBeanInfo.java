/*
 * Describes the FunctionBean class to JavaBeans introspection: two bound boolean properties,
 * autoAction and debug, four listener event sets, and thirteen public methods. Each descriptor
 * builder first asks reflection for the method by exact name and parameter types. If that fails it
 * falls back to findMethod, which matches only name and parameter count, and then wraps the result
 * in a descriptor, retrying with a simpler constructor if the first one throws. Every caught
 * Throwable goes to handleException, whose body is empty, so a builder that cannot finish returns
 * null instead of throwing. Class objects are loaded on first use through getClass and cached in
 * static fields shared by all builders, and the three public array getters collect the per-feature
 * results.
 */
package com.ibm.imageconversion;

/**
 * Inherits SimpleBeanInfo, so BeanInfo queries not overridden here, such as icons and the default
 * property or event index, keep that class's defaults of null or -1.
 */
public class FunctionBeanBeanInfo extends java.beans.SimpleBeanInfo {
/**
 * Lazily filled caches of Class objects, one per listener, event or bean type used in signatures.
 * null means not yet loaded, and each lookup site uses the pattern field != null ? field : (field
 * = getClass(name)). Being static, they are shared by every instance of this BeanInfo.
 */
static java.lang.Class actionErrorEventClass;
static java.lang.Class actionErrorListenerClass;
static java.lang.Class fetchArgumentsListenerClass;
static java.lang.Class propertyChangeListenerClass;
static java.lang.Class triggerNextActionListenerClass;
static java.lang.Class fetchArgumentsEventClass;
/**
 * Cache for the FunctionBean class itself, filled by whichever of getBeanClass or
 * getBeanDescriptor runs first; both use the same fully qualified name.
 */
static java.lang.Class functionBeanClass;
static java.lang.Class propertyChangeEventClass;
static java.lang.Class triggerNextActionEventClass;

// Loads a class by name, reporting a missing class as NoClassDefFoundError.
private static java.lang.Class getClass(java.lang.String className) {
   try {
      return java.lang.Class.forName(className);
   } catch(java.lang.ClassNotFoundException exception) {
      // NoClassDefFoundError is unchecked, so getClass can sit inside the conditional expressions
      // below without throws clauses. The builders still catch it because they catch Throwable.
      // Class.forName also initializes the class it loads.
      throw new java.lang.NoClassDefFoundError(exception.getMessage());
   }
}
/**
 * Describes the single listener method ActionErrorListener.actionErrorCalled(ActionErrorEvent).
 * actionErrorEventSetDescriptor places it as the only entry of its listener-method array.
 */
public java.beans.MethodDescriptor actionErroractionErrorCalled_comibmimageconversioneventActionErrorEventMethodEventDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         // If the event class cannot be loaded, getClass throws here and control moves to the
         // catch below, whose fallback still works because it needs only the listener class.
         java.lang.Class aParameterTypes[] = { ((actionErrorEventClass != null) ? actionErrorEventClass :
		 	(actionErrorEventClass = getClass("com.ibm.imageconversion.event.ActionErrorEvent"))) };
         aMethod = ((actionErrorListenerClass != null) ? actionErrorListenerClass : 
		 	(actionErrorListenerClass = getClass("com.ibm.imageconversion.event.ActionErrorListener"))).getMethod("actionErrorCalled", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         // Fallback: the first public method of the listener named actionErrorCalled with one
         // parameter, whatever its type; findMethod gives null if there is none. If the listener
         // class itself is missing, getClass throws again here and the outer catch leaves the
         // result null.
         aMethod = findMethod(((actionErrorListenerClass != null) ? actionErrorListenerClass : 
		 	(actionErrorListenerClass = getClass("com.ibm.imageconversion.event.ActionErrorListener"))), "actionErrorCalled", 1);
      }
      try {
         // The parameter is named arg1 and shown as e; these names are metadata for tools and play
         // no part in invoking the method.
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("e");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         // An array of one entry matches the listener method's single argument; the descriptor
         // stores this metadata next to the Method.
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         // Retry without parameter metadata. If this also throws, control goes straight to the
         // outer catch and aDescriptor stays null.
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   // null whenever neither construction succeeded; the event set builder puts it into its array as
   // is.
   return aDescriptor;
}
/**
 * Builds the actionError event set from the listener interface ActionErrorListener, its
 * actionErrorCalled method, and the bean's addActionErrorListener/removeActionErrorListener pair.
 * The first path hands over pre-resolved Method objects, and the fallback lets EventSetDescriptor
 * find them by name on the bean class.
 */
public java.beans.EventSetDescriptor actionErrorEventSetDescriptor() {
   java.beans.EventSetDescriptor aDescriptor = null;
   try {
      try {
         // If the listener-method builder returned null, this array holds one null element. Should
         // the constructor below throw for any reason, the name-based fallback runs instead.
         java.beans.MethodDescriptor methodDescriptors[] = { actionErroractionErrorCalled_comibmimageconversioneventActionErrorEventMethodEventDescriptor() };
         java.lang.reflect.Method aAddMethod = null;
         try {
            java.lang.Class addArgs[] = {((actionErrorListenerClass != null) ? actionErrorListenerClass : 
			 (actionErrorListenerClass = getClass("com.ibm.imageconversion.event.ActionErrorListener")))};
            // Exact lookup of a public addActionErrorListener taking ActionErrorListener on
            // FunctionBean; getBeanClass also loads FunctionBean on first use.
            aAddMethod = getBeanClass().getMethod("addActionErrorListener", addArgs);
         } catch(java.lang.Throwable exception) {
            handleException(exception);
            // The fallback accepts any one-argument public method of this name, so an overload
            // with a different parameter type could be chosen.
            aAddMethod = findMethod(getBeanClass(), "addActionErrorListener", 1);
         }
         java.lang.reflect.Method aRemMethod = null;
         try {
            java.lang.Class remArgs[] = {((actionErrorListenerClass != null) ? actionErrorListenerClass : 
			 (actionErrorListenerClass = getClass("com.ibm.imageconversion.event.ActionErrorListener")))};
            aRemMethod = getBeanClass().getMethod("removeActionErrorListener", remArgs);
         } catch(java.lang.Throwable exception) {
            handleException(exception);
            aRemMethod = findMethod(getBeanClass(), "removeActionErrorListener", 1);
         }
         // Five-argument form taking the event set name, the listener type, the listener method
         // descriptors and the two registration methods found above. If it throws, the name-based
         // constructor below is tried.
         aDescriptor = new java.beans.EventSetDescriptor("actionError", 
			 ((actionErrorListenerClass != null) ? actionErrorListenerClass : 
			 (actionErrorListenerClass = getClass("com.ibm.imageconversion.event.ActionErrorListener"))), 
			 methodDescriptors, aAddMethod, aRemMethod);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         String aMethodNames[] = { "actionErrorCalled" };
         // Name-based fallback: EventSetDescriptor reflects on FunctionBean and the listener type
         // itself to find actionErrorCalled and the named add and remove methods. A failure here
         // reaches the outer catch and the result stays null.
         aDescriptor = new java.beans.EventSetDescriptor(getBeanClass(), "actionError", 
		     ((actionErrorListenerClass != null) ? actionErrorListenerClass : 
		     (actionErrorListenerClass = getClass("com.ibm.imageconversion.event.ActionErrorListener"))), 
			 aMethodNames, "addActionErrorListener", "removeActionErrorListener");
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }   
   return aDescriptor;
}
/**
 * Describes FunctionBean.addActionErrorListener(ActionErrorListener) for getMethodDescriptors,
 * with one parameter shown as listener. The other add, remove and setter builders repeat this
 * lookup-then-wrap shape with their own names and parameter types.
 */
public java.beans.MethodDescriptor addActionErrorListener_comibmimageconversioneventActionErrorListenerMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { ((actionErrorListenerClass != null) ? 
		 actionErrorListenerClass : (actionErrorListenerClass = getClass("com.ibm.imageconversion.event.ActionErrorListener"))) };
         aMethod = getBeanClass().getMethod("addActionErrorListener", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(getBeanClass(), "addActionErrorListener", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("listener");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Same shape as the addActionErrorListener builder, for
 * addFetchArgumentsListener(FetchArgumentsListener). It shares the fetchArgumentsListenerClass
 * cache with the fetchArguments event set builders.
 */
public java.beans.MethodDescriptor addFetchArgumentsListener_comibmimageconversioneventFetchArgumentsListenerMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { ((fetchArgumentsListenerClass != null) ? 
		 fetchArgumentsListenerClass : (fetchArgumentsListenerClass = getClass("com.ibm.imageconversion.event.FetchArgumentsListener"))) };
         aMethod = getBeanClass().getMethod("addFetchArgumentsListener", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(getBeanClass(), "addFetchArgumentsListener", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("listener");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Describes addPropertyChangeListener taking the standard java.beans.PropertyChangeListener. Only
 * a one-argument form can be matched, because both getMethod's parameter array and findMethod's
 * count are fixed at one.
 */
public java.beans.MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { ((propertyChangeListenerClass != null) ? 
		 propertyChangeListenerClass : (propertyChangeListenerClass = getClass("java.beans.PropertyChangeListener"))) };
         aMethod = getBeanClass().getMethod("addPropertyChangeListener", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("listener");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Describes addTriggerNextActionListener(TriggerNextActionListener) for the method list.
 * triggerNextActionEventSetDescriptor looks up the same registration method again on its own.
 */
public java.beans.MethodDescriptor addTriggerNextActionListener_comibmimageconversioneventTriggerNextActionListenerMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { ((triggerNextActionListenerClass != null) ? 
		 triggerNextActionListenerClass : (triggerNextActionListenerClass = getClass("com.ibm.imageconversion.event.TriggerNextActionListener"))) };
         aMethod = getBeanClass().getMethod("addTriggerNextActionListener", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(getBeanClass(), "addTriggerNextActionListener", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("listener");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Builds the autoAction property from getAutoAction() and setAutoAction(boolean). The fallback
 * constructor uses the JavaBeans naming convention instead, looking for isAutoAction or
 * getAutoAction and for setAutoAction.
 */
public java.beans.PropertyDescriptor autoActionPropertyDescriptor() {
   java.beans.PropertyDescriptor aDescriptor = null;
   try {
      try {
         java.lang.reflect.Method aGetMethod = null;
         try {
            // An empty argument array means the getter must take no parameters; findMethod below
            // uses count 0 to match.
            java.lang.Class getArgs[] = {};
            aGetMethod = getBeanClass().getMethod("getAutoAction", getArgs);
         } catch(java.lang.Throwable exception) {
            handleException(exception);
            // Count 0 keeps the fallback to a no-argument getAutoAction, so a getter overload with
            // parameters is never picked.
            aGetMethod = findMethod(getBeanClass(), "getAutoAction", 0);
         }
         java.lang.reflect.Method aSetMethod = null;
         try {
            // Boolean.TYPE is the primitive boolean class, so the exact lookup finds
            // setAutoAction(boolean) but not setAutoAction(Boolean).
            java.lang.Class setArgs[] = {Boolean.TYPE};
            aSetMethod = getBeanClass().getMethod("setAutoAction", setArgs);
         } catch(java.lang.Throwable exception) {
            handleException(exception);
            aSetMethod = findMethod(getBeanClass(), "setAutoAction", 1);
         }
         // The getter's return type and the setter's parameter type have to agree, or this
         // constructor throws IntrospectionException and the name-based form below is tried.
         aDescriptor = new java.beans.PropertyDescriptor("autoAction", aGetMethod, aSetMethod);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         // Reached when the accessor-based constructor threw. This form ignores the Methods found
         // above and searches FunctionBean by the conventional names; if it throws again, control
         // goes to the outer catch.
         aDescriptor = new java.beans.PropertyDescriptor("autoAction", getBeanClass());
      }
      // Marks autoAction as bound, which tells tools that changes are reported as
      // PropertyChangeEvent. This runs after either branch and is skipped only when both
      // constructions threw, in which case the method returns null.
      aDescriptor.setBound(true);
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Same construction as autoActionPropertyDescriptor for the debug property, using getDebug() and
 * setDebug(boolean), and also marked bound.
 */
public java.beans.PropertyDescriptor debugPropertyDescriptor() {
   java.beans.PropertyDescriptor aDescriptor = null;
   try {
      try {
         java.lang.reflect.Method aGetMethod = null;
         try {
            java.lang.Class getArgs[] = {};
            aGetMethod = getBeanClass().getMethod("getDebug", getArgs);
         } catch(java.lang.Throwable exception) {
            handleException(exception);
            aGetMethod = findMethod(getBeanClass(), "getDebug", 0);
         }
         java.lang.reflect.Method aSetMethod = null;
         try {
            java.lang.Class setArgs[] = {Boolean.TYPE};
            aSetMethod = getBeanClass().getMethod("setDebug", setArgs);
         } catch(java.lang.Throwable exception) {
            handleException(exception);
            aSetMethod = findMethod(getBeanClass(), "setDebug", 1);
         }
         aDescriptor = new java.beans.PropertyDescriptor("debug", aGetMethod, aSetMethod);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         // Name-based fallback for debug, searching FunctionBean by the conventional accessor
         // names.
         aDescriptor = new java.beans.PropertyDescriptor("debug", getBeanClass());
      }
      // Bound flag for debug. As with autoAction, it is skipped only when the method is about to
      // return null.
      aDescriptor.setBound(true);
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Builds the fetchArguments event set around FetchArgumentsListener.fetchArgumentsCalled and the
 * bean's add/removeFetchArgumentsListener pair. It uses the same exact lookup, findMethod and
 * name-based fallbacks as actionErrorEventSetDescriptor.
 */
public java.beans.EventSetDescriptor fetchArgumentsEventSetDescriptor() {
   java.beans.EventSetDescriptor aDescriptor = null;
   try {
      try {
         java.beans.MethodDescriptor methodDescriptors[] = { fetchArgumentsfetchArgumentsCalled_comibmimageconversioneventFetchArgumentsEventMethodEventDescriptor() };
         java.lang.reflect.Method aAddMethod = null;
         try {
            java.lang.Class addArgs[] = {((fetchArgumentsListenerClass != null) ? 
			 fetchArgumentsListenerClass : (fetchArgumentsListenerClass = getClass("com.ibm.imageconversion.event.FetchArgumentsListener")))};
            aAddMethod = getBeanClass().getMethod("addFetchArgumentsListener", addArgs);
         } catch(java.lang.Throwable exception) {
            handleException(exception);
            aAddMethod = findMethod(getBeanClass(), "addFetchArgumentsListener", 1);
         }
         java.lang.reflect.Method aRemMethod = null;
         try {
            java.lang.Class remArgs[] = {((fetchArgumentsListenerClass != null) ? 
			 fetchArgumentsListenerClass : (fetchArgumentsListenerClass = getClass("com.ibm.imageconversion.event.FetchArgumentsListener")))};
            aRemMethod = getBeanClass().getMethod("removeFetchArgumentsListener", remArgs);
         } catch(java.lang.Throwable exception) {
            handleException(exception);
            aRemMethod = findMethod(getBeanClass(), "removeFetchArgumentsListener", 1);
         }
         // Event set name fetchArguments. With the pre-resolved Methods, this constructor needs no
         // further lookup by name on the bean class.
         aDescriptor = new java.beans.EventSetDescriptor("fetchArguments", 
		     ((fetchArgumentsListenerClass != null) ? fetchArgumentsListenerClass : 
		     (fetchArgumentsListenerClass = getClass("com.ibm.imageconversion.event.FetchArgumentsListener"))), 
			 methodDescriptors, aAddMethod, aRemMethod);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         // Name-only listener method list, which EventSetDescriptor resolves on
         // FetchArgumentsListener.
         String aMethodNames[] = { "fetchArgumentsCalled" };
         aDescriptor = new java.beans.EventSetDescriptor(getBeanClass(), "fetchArguments", 
		     ((fetchArgumentsListenerClass != null) ? fetchArgumentsListenerClass : 
		     (fetchArgumentsListenerClass = getClass("com.ibm.imageconversion.event.FetchArgumentsListener"))), 
		     aMethodNames, "addFetchArgumentsListener", "removeFetchArgumentsListener");
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Describes FetchArgumentsListener.fetchArgumentsCalled(FetchArgumentsEvent) for
 * fetchArgumentsEventSetDescriptor. The method is looked up on the listener interface, not on the
 * bean.
 */
public java.beans.MethodDescriptor fetchArgumentsfetchArgumentsCalled_comibmimageconversioneventFetchArgumentsEventMethodEventDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { ((fetchArgumentsEventClass != null) ? 
		 fetchArgumentsEventClass : (fetchArgumentsEventClass = getClass("com.ibm.imageconversion.event.FetchArgumentsEvent"))) };
         aMethod = ((fetchArgumentsListenerClass != null) ? fetchArgumentsListenerClass : 
		 	(fetchArgumentsListenerClass = getClass("com.ibm.imageconversion.event.FetchArgumentsListener"))).getMethod("fetchArgumentsCalled", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(((fetchArgumentsListenerClass != null) ? 
		 	fetchArgumentsListenerClass : (fetchArgumentsListenerClass = getClass("com.ibm.imageconversion.event.FetchArgumentsListener"))), "fetchArgumentsCalled", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("e");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Scans aClass.getMethods() and returns the first method whose parameter count and name both
 * match. For example, findMethod(getBeanClass(), "setDebug", 1) returns setDebug(boolean) if that
 * is the only one-argument setDebug. Since getMethods has no fixed order, which overload wins
 * among methods of the same arity is not determined.
 */
public static java.lang.reflect.Method findMethod(java.lang.Class aClass, java.lang.String methodName, int numParameters) {
   try {
      // getMethods covers only public methods, including those inherited from supertypes and, for
      // an interface, its declared abstract methods. This is what lets the listener lookups search
      // the listener interfaces.
      java.lang.reflect.Method methods[] = aClass.getMethods();
      for(int i = 0; i < methods.length; i++)
         if(methods[i].getParameterTypes().length == numParameters)
            if(methods[i].getName().equals(methodName))
               return methods[i];
   } catch(Throwable exception) {
   }
   // Reached both when nothing matches and when the scan threw, for example on a null aClass;
   // callers cannot tell these apart.
   return null;
}
/**
 * Offers the BeanInfo of FunctionBean's superclass so the Introspector can merge inherited
 * features with the ones described here. It returns null when the bean class or the superclass's
 * BeanInfo cannot be obtained.
 */
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
   java.beans.BeanInfo superBeanInfo = null;
   java.lang.Class superClass;
   try {
      // getBeanDescriptor returns null if FunctionBean cannot be loaded; the chained calls then
      // throw NullPointerException, which this catch turns into a null result.
      superClass = getBeanDescriptor().getBeanClass().getSuperclass();
   } catch (Throwable exception) {
      return null;
   }
   try {  // try to get the BeanInfo for the superclass.
      // An IntrospectionException leaves superBeanInfo null, which the check below maps to
      // returning null rather than an empty array.
      superBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
   } catch (java.beans.IntrospectionException ex) {}
   if (superBeanInfo != null) {
      java.beans.BeanInfo[] ret = new java.beans.BeanInfo[1];
      ret[0] = superBeanInfo;
      return ret;
   } else {
      return null;
   } 
}
/**
 * Describes getAutoAction() with an empty parameter-descriptor array, matching its zero
 * parameters.
 */
public java.beans.MethodDescriptor getAutoActionMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         // An empty parameter-type array selects the no-argument overload exactly.
         java.lang.Class aParameterTypes[] = {};
         aMethod = getBeanClass().getMethod("getAutoAction", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(getBeanClass(), "getAutoAction", 0);
      }
      try {
         java.beans.ParameterDescriptor[] aParameterDescriptors = {};
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Loads FunctionBean on the first call and caches it in functionBeanClass. It does not catch
 * anything, so a missing class reaches the caller as NoClassDefFoundError; inside the builders
 * that lands in their catch blocks.
 */
public static java.lang.Class getBeanClass() {
   return (functionBeanClass != null) ? functionBeanClass : (functionBeanClass = getClass(getBeanClassName()));
}
/**
 * Holds the bean's fully qualified name for getBeanClass. getBeanDescriptor spells the same name
 * out separately, so both must change together.
 */
public static java.lang.String getBeanClassName() {
   return "com.ibm.imageconversion.FunctionBean";
}
/**
 * Creates a BeanDescriptor with no customizer class. Any failure, including a missing FunctionBean
 * class, is dropped and null is returned.
 */
public java.beans.BeanDescriptor getBeanDescriptor() {
   java.beans.BeanDescriptor aDescriptor = null;
   try {
      // Reads and fills the functionBeanClass cache directly with a literal name instead of
      // calling getBeanClass; both resolve the same class.
      aDescriptor = new java.beans.BeanDescriptor(functionBeanClass != null ? functionBeanClass :
				 (functionBeanClass = getClass("com.ibm.imageconversion.FunctionBean")));
   } catch(java.lang.Throwable exception) {
	}
   return aDescriptor;
}
/**
 * Describes getDebug() with no parameters, mirroring getAutoActionMethodDescriptor.
 */
public java.beans.MethodDescriptor getDebugMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = {};
         aMethod = getBeanClass().getMethod("getDebug", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(getBeanClass(), "getDebug", 0);
      }
      try {
         java.beans.ParameterDescriptor[] aParameterDescriptors = {};
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Collects the four event sets in a fixed order: actionError, fetchArguments, propertyChange,
 * triggerNextAction. Each builder catches every Throwable itself, so a failed set appears as a
 * null element rather than as an exception here.
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
   try {
      // The trailing comma after the last entry is allowed in Java array initializers and adds no
      // element, so the array has exactly four entries.
      java.beans.EventSetDescriptor aDescriptorList[] = {
		actionErrorEventSetDescriptor(),
		fetchArgumentsEventSetDescriptor(),
		propertyChangeEventSetDescriptor(),
		triggerNextActionEventSetDescriptor(),
      };
      return aDescriptorList;
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return null;
}
/**
 * Thirteen method descriptors listed alphabetically by method name. As with the event sets, a
 * builder that fails contributes null rather than stopping the list.
 */
public java.beans.MethodDescriptor[] getMethodDescriptors() {
   try {
      java.beans.MethodDescriptor aDescriptorList[] = {
		addActionErrorListener_comibmimageconversioneventActionErrorListenerMethodDescriptor(),
		addFetchArgumentsListener_comibmimageconversioneventFetchArgumentsListenerMethodDescriptor(),
		addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
		addTriggerNextActionListener_comibmimageconversioneventTriggerNextActionListenerMethodDescriptor(),
		getAutoActionMethodDescriptor(),
		getDebugMethodDescriptor(),
		removeActionErrorListener_comibmimageconversioneventActionErrorListenerMethodDescriptor(),
		removeFetchArgumentsListener_comibmimageconversioneventFetchArgumentsListenerMethodDescriptor(),
		removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(),
		removeTriggerNextActionListener_comibmimageconversioneventTriggerNextActionListenerMethodDescriptor(),
		setAutoAction_booleanMethodDescriptor(),
		setDebug_booleanMethodDescriptor(),
		triggerActionMethodDescriptor(),
      };
      return aDescriptorList;
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return null;
}
/**
 * Only autoAction and debug are exposed as properties; their getters and setters also appear among
 * the method descriptors.
 */
public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
   try {
      java.beans.PropertyDescriptor aDescriptorList[] = {
		autoActionPropertyDescriptor(),
		debugPropertyDescriptor(),
      };
      return aDescriptorList;
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return null;
}
/**
 * Empty body: every Throwable caught in this class is passed here and dropped, so fallbacks and
 * null results leave no trace.
 */
private void handleException(Throwable exception) {
}
/**
 * Builds the propertyChange event set from the platform's java.beans.PropertyChangeListener and
 * the bean's add/removePropertyChangeListener methods. This is the standard registration pair that
 * bound properties rely on.
 */
public java.beans.EventSetDescriptor propertyChangeEventSetDescriptor() {
   java.beans.EventSetDescriptor aDescriptor = null;
   try {
      try {
         java.beans.MethodDescriptor methodDescriptors[] = { propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() };
         java.lang.reflect.Method aAddMethod = null;
         try {
            java.lang.Class addArgs[] = {((propertyChangeListenerClass != null) ? 
			 propertyChangeListenerClass : (propertyChangeListenerClass = getClass("java.beans.PropertyChangeListener")))};
            aAddMethod = getBeanClass().getMethod("addPropertyChangeListener", addArgs);
         } catch(java.lang.Throwable exception) {
            handleException(exception);
            aAddMethod = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
         }
         java.lang.reflect.Method aRemMethod = null;
         try {
            java.lang.Class remArgs[] = {((propertyChangeListenerClass != null) ? 
			 propertyChangeListenerClass : (propertyChangeListenerClass = getClass("java.beans.PropertyChangeListener")))};
            aRemMethod = getBeanClass().getMethod("removePropertyChangeListener", remArgs);
         } catch(java.lang.Throwable exception) {
            handleException(exception);
            aRemMethod = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
         }
         // Pre-resolved form for the propertyChange set. The listener type is the platform
         // interface rather than one of the bean's own listener interfaces.
         aDescriptor = new java.beans.EventSetDescriptor("propertyChange", 
		     ((propertyChangeListenerClass != null) ? propertyChangeListenerClass : 
		     (propertyChangeListenerClass = getClass("java.beans.PropertyChangeListener"))), 
			 methodDescriptors, aAddMethod, aRemMethod);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         String aMethodNames[] = { "propertyChange" };
         aDescriptor = new java.beans.EventSetDescriptor(getBeanClass(), "propertyChange", 
		     ((propertyChangeListenerClass != null) ? propertyChangeListenerClass : 
		     (propertyChangeListenerClass = getClass("java.beans.PropertyChangeListener"))), aMethodNames, 
			 "addPropertyChangeListener", "removePropertyChangeListener");
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Describes PropertyChangeListener.propertyChange(PropertyChangeEvent), the one listener method of
 * the propertyChange event set, with its parameter shown as evt.
 */
public java.beans.MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { ((propertyChangeEventClass != null) ? 
		 propertyChangeEventClass : (propertyChangeEventClass = getClass("java.beans.PropertyChangeEvent"))) };
         // The lookup runs on PropertyChangeListener, so this describes the interface method, not
         // any implementation in FunctionBean.
         aMethod = ((propertyChangeListenerClass != null) ? propertyChangeListenerClass : 
		 	(propertyChangeListenerClass = getClass("java.beans.PropertyChangeListener"))).getMethod("propertyChange", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(((propertyChangeListenerClass != null) ? 
		 	propertyChangeListenerClass : (propertyChangeListenerClass = getClass("java.beans.PropertyChangeListener"))), "propertyChange", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("evt");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
	  
      // Only this listener-method builder sets a display name, in the qualified form
      // listener.method(argument type). It is never reached with a null descriptor, because a
      // failed second construction jumps to the outer catch.
      aDescriptor.setDisplayName("propertyChange.propertyChange(java.beans.PropertyChangeEvent)");
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Describes removeActionErrorListener(ActionErrorListener), the counterpart of the add builder;
 * the event set builder resolves the same method on its own.
 */
public java.beans.MethodDescriptor removeActionErrorListener_comibmimageconversioneventActionErrorListenerMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { ((actionErrorListenerClass != null) ? 
		 	actionErrorListenerClass : (actionErrorListenerClass = getClass("com.ibm.imageconversion.event.ActionErrorListener"))) };
         aMethod = getBeanClass().getMethod("removeActionErrorListener", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(getBeanClass(), "removeActionErrorListener", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("listener");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Describes removeFetchArgumentsListener(FetchArgumentsListener), with its parameter shown as
 * listener.
 */
public java.beans.MethodDescriptor removeFetchArgumentsListener_comibmimageconversioneventFetchArgumentsListenerMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { ((fetchArgumentsListenerClass != null) ? 
		 	fetchArgumentsListenerClass : (fetchArgumentsListenerClass = getClass("com.ibm.imageconversion.event.FetchArgumentsListener"))) };
         aMethod = getBeanClass().getMethod("removeFetchArgumentsListener", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(getBeanClass(), "removeFetchArgumentsListener", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("listener");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Describes the one-argument removePropertyChangeListener. It is matched exactly on
 * java.beans.PropertyChangeListener or, failing that, by name with one parameter.
 */
public java.beans.MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { ((propertyChangeListenerClass != null) ? 
		 	propertyChangeListenerClass : (propertyChangeListenerClass = getClass("java.beans.PropertyChangeListener"))) };
         aMethod = getBeanClass().getMethod("removePropertyChangeListener", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("listener");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Describes removeTriggerNextActionListener(TriggerNextActionListener), paired with
 * addTriggerNextActionListener in the method list.
 */
public java.beans.MethodDescriptor removeTriggerNextActionListener_comibmimageconversioneventTriggerNextActionListenerMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { ((triggerNextActionListenerClass != null) ? 
		 	triggerNextActionListenerClass : (triggerNextActionListenerClass = getClass("com.ibm.imageconversion.event.TriggerNextActionListener"))) };
         aMethod = getBeanClass().getMethod("removeTriggerNextActionListener", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(getBeanClass(), "removeTriggerNextActionListener", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("listener");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Describes setAutoAction(boolean). The parameter's display name is the property name autoAction
 * rather than the generic listener used by the registration methods.
 */
public java.beans.MethodDescriptor setAutoAction_booleanMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { Boolean.TYPE };
         aMethod = getBeanClass().getMethod("setAutoAction", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         // Count 1 matches any one-argument setAutoAction, for example a setAutoAction(Boolean)
         // overload when the primitive one is absent.
         aMethod = findMethod(getBeanClass(), "setAutoAction", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("autoAction");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Describes setDebug(boolean) with the parameter shown as debug. The debug property descriptor
 * uses the same setter.
 */
public java.beans.MethodDescriptor setDebug_booleanMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { Boolean.TYPE };
         aMethod = getBeanClass().getMethod("setDebug", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(getBeanClass(), "setDebug", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("debug");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Describes the no-argument triggerAction method, the only bean method here that is neither a
 * property accessor nor a listener registration.
 */
public java.beans.MethodDescriptor triggerActionMethodDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = {};
         aMethod = getBeanClass().getMethod("triggerAction", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         // The fallback with count 0 ignores any triggerAction overload that takes arguments.
         aMethod = findMethod(getBeanClass(), "triggerAction", 0);
      }
      try {
         java.beans.ParameterDescriptor[] aParameterDescriptors = {};
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
      // Attaches the named attribute preferred with value true to this descriptor. It is a generic
      // FeatureDescriptor attribute, separate from the flag set by setPreferred, and no other
      // descriptor in this class gets it.
      aDescriptor.setValue("preferred", new Boolean(true));
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Builds the triggerNextAction event set around TriggerNextActionListener.triggerNextActionCalled
 * and the bean's add/removeTriggerNextActionListener pair. It uses the same fallback chain as the
 * other event sets.
 */
public java.beans.EventSetDescriptor triggerNextActionEventSetDescriptor() {
   java.beans.EventSetDescriptor aDescriptor = null;
   try {
      try {
         java.beans.MethodDescriptor methodDescriptors[] = { triggerNextActiontriggerNextActionCalled_comibmimageconversioneventTriggerNextActionEventMethodEventDescriptor() };
         java.lang.reflect.Method aAddMethod = null;
         try {
            java.lang.Class addArgs[] = {((triggerNextActionListenerClass != null) ? 
			 triggerNextActionListenerClass : (triggerNextActionListenerClass = getClass("com.ibm.imageconversion.event.TriggerNextActionListener")))};
            aAddMethod = getBeanClass().getMethod("addTriggerNextActionListener", addArgs);
         } catch(java.lang.Throwable exception) {
            handleException(exception);
            aAddMethod = findMethod(getBeanClass(), "addTriggerNextActionListener", 1);
         }
         java.lang.reflect.Method aRemMethod = null;
         try {
            java.lang.Class remArgs[] = {((triggerNextActionListenerClass != null) ? 
			 triggerNextActionListenerClass : (triggerNextActionListenerClass = getClass("com.ibm.imageconversion.event.TriggerNextActionListener")))};
            aRemMethod = getBeanClass().getMethod("removeTriggerNextActionListener", remArgs);
         } catch(java.lang.Throwable exception) {
            handleException(exception);
            aRemMethod = findMethod(getBeanClass(), "removeTriggerNextActionListener", 1);
         }
         
		aDescriptor = new java.beans.EventSetDescriptor("triggerNextAction", 
		     ((triggerNextActionListenerClass != null) ? triggerNextActionListenerClass : 
		     (triggerNextActionListenerClass = getClass("com.ibm.imageconversion.event.TriggerNextActionListener"))), 
			 methodDescriptors, aAddMethod, aRemMethod);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         // For the name-based constructor the listener method is given by name only;
         // EventSetDescriptor resolves it on TriggerNextActionListener.
         String aMethodNames[] = { "triggerNextActionCalled" };
         aDescriptor = new java.beans.EventSetDescriptor(getBeanClass(), "triggerNextAction", 
		     ((triggerNextActionListenerClass != null) ? triggerNextActionListenerClass : 
		     (triggerNextActionListenerClass = getClass("com.ibm.imageconversion.event.TriggerNextActionListener"))), 
			 aMethodNames, "addTriggerNextActionListener", "removeTriggerNextActionListener");
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
/**
 * Describes TriggerNextActionListener.triggerNextActionCalled(TriggerNextActionEvent) for
 * triggerNextActionEventSetDescriptor, resolving the event class through the
 * triggerNextActionEventClass cache.
 */
public java.beans.MethodDescriptor triggerNextActiontriggerNextActionCalled_comibmimageconversioneventTriggerNextActionEventMethodEventDescriptor() {
   java.beans.MethodDescriptor aDescriptor = null;
   try {
      java.lang.reflect.Method aMethod = null;
      try {
         java.lang.Class aParameterTypes[] = { ((triggerNextActionEventClass != null) ? 
		 triggerNextActionEventClass : (triggerNextActionEventClass = getClass("com.ibm.imageconversion.event.TriggerNextActionEvent"))) };
         // Here the exact lookup needs both classes; the fallback below needs only
         // TriggerNextActionListener and drops the event type from the match.
         aMethod = ((triggerNextActionListenerClass != null) ? triggerNextActionListenerClass : 
		 	(triggerNextActionListenerClass = getClass("com.ibm.imageconversion.event.TriggerNextActionListener"))).getMethod("triggerNextActionCalled", aParameterTypes);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aMethod = findMethod(((triggerNextActionListenerClass != null) ? 
		 	triggerNextActionListenerClass : (triggerNextActionListenerClass = getClass("com.ibm.imageconversion.event.TriggerNextActionListener"))), "triggerNextActionCalled", 1);
      }
      try {
         java.beans.ParameterDescriptor param = new java.beans.ParameterDescriptor();
         param.setName("arg1");
		 param.setDisplayName("e");
         java.beans.ParameterDescriptor[] aParameterDescriptors = { param };
         aDescriptor = new java.beans.MethodDescriptor(aMethod, aParameterDescriptors);
      } catch(java.lang.Throwable exception) {
         handleException(exception);
         aDescriptor = new java.beans.MethodDescriptor(aMethod);
      }
   } 
   catch(java.lang.Throwable exception) {
      handleException(exception);
   }
   return aDescriptor;
}
}
