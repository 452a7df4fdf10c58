/*
 * Routes calls on EPart5's ModuleMethod objects to the form: each method's selector picks a switch
 * case, which casts the arguments and calls the matching EPart5 method. The matchN methods check
 * argument types, store the arguments in the CallContext with pc set to the argument count, and
 * return 0; apply0 to apply4 carry out the call directly. Instance cases go through the form
 * field, which EPart5's constructor sets, and static thunks are called on the class. A selector
 * not handled here falls through to ModuleBody's default.
 */
package com.cyrino.PC_Package;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * One instance is shared by all of a form's ModuleMethods.
 */
public class EPart5Frame extends ModuleBody
{
  /**
   * Back-reference set by EPart5's constructor; it is null before then, so instance cases would
   * throw.
   */
  EPart5 form;

  @Override
  public final Object apply0(ModuleMethod moduleMethod) throws Throwable
  {
    // Zero-argument selectors: 18 is the null thunk, 19 is $define, 20 sets the form properties,
    // 21 is the Initialize handler, and 22 to 25 are the component init thunks.
    switch (moduleMethod.selector)
      {
      case 18:
	return EPart5.returnNull();
      case 19:
	this.form.$define();
	// $define returns nothing, so Values.empty is returned to Scheme.
	return Values.empty;
      case 20:
	return EPart5.initFormProperties();
      case 21:
	return this.form.EPart5$Initialize();
      case 22:
	return EPart5.setWebViewerHomeUrlRepl();
      case 23:
	return EPart5.setWebViewerHomeUrl();
      case 24:
	return EPart5.setClockTimerIntervalRepl();
      case 25:
	return EPart5.setClockTimerInterval();
      }
    return super.apply0(moduleMethod);
  }

  @Override
  public final int match0(ModuleMethod moduleMethod, CallContext callContext)
  {
    // Every zero-argument selector here is accepted unconditionally, and pc records an argument
    // count of zero.
    switch (moduleMethod.selector)
      {
      case 18:
	callContext.proc = moduleMethod;
	callContext.pc = 0;
	return 0;
      case 19:
	callContext.proc = moduleMethod;
	callContext.pc = 0;
	return 0;
      case 20:
	callContext.proc = moduleMethod;
	callContext.pc = 0;
	return 0;
      case 21:
	callContext.proc = moduleMethod;
	callContext.pc = 0;
	return 0;
      case 22:
	callContext.proc = moduleMethod;
	callContext.pc = 0;
	return 0;
      case 23:
	callContext.proc = moduleMethod;
	callContext.pc = 0;
	return 0;
      case 24:
	callContext.proc = moduleMethod;
	callContext.pc = 0;
	return 0;
      case 25:
	callContext.proc = moduleMethod;
	callContext.pc = 0;
	return 0;
      }
    return super.match0(moduleMethod, callContext);
  }

  @Override
  public final Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable
  {
    // Single-argument calls; selector 5 here looks up with the default miss value Boolean.FALSE.
    switch (moduleMethod.selector)
      {
      case 1:
	return this.form.getSimpleName(obj);
      case 2:
	{
	  Bundle bundle;
	  try
	    {
	      // A null obj passes this cast, so apply1 accepts null, while match1 rejects it through
	      // its instanceof check.
	      bundle = (Bundle) obj;
	    }
	  catch (ClassCastException e)
	    {
	      // A wrong-typed argument becomes WrongType, naming the procedure and argument position
	      // 1.
	      throw new WrongType(e, "onCreate", 1, obj);
	    }
	  this.form.onCreate(bundle);
	  return Values.empty;
	}
      case 3:
	this.form.androidLogForm(obj);
	return Values.empty;
      case 5:
	{
	  Symbol symbol;
	  try
	    {
	      symbol = (Symbol) obj;
	    }
	  catch (ClassCastException e)
	    {
	      throw new WrongType(e, "lookup-in-form-environment", 1, obj);
	    }
	  return this.form.lookupInFormEnvironment(symbol);
	}
      case 7:
	{
	  Symbol symbol;
	  try
	    {
	      symbol = (Symbol) obj;
	    }
	  catch (ClassCastException e)
	    {
	      throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
	    }
	  // The Java boolean is mapped to Boolean.TRUE or Boolean.FALSE for Scheme.
	  return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
	}
      case 12:
	// Selector 12 queues a thunk or promise for $define to force.
	this.form.addToFormDoAfterCreation(obj);
	return Values.empty;
      case 13:
	this.form.sendError(obj);
	return Values.empty;
      case 14:
	this.form.processException(obj);
	return Values.empty;
      }
    return super.apply1(moduleMethod, obj);
  }

  @Override
  public final int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext)
  {
    // Selectors 2, 5 and 7 check the argument type first and return the negative code when the
    // check fails; the others accept any object.
    switch (moduleMethod.selector)
      {
      case 1:
	callContext.value1 = obj;
	callContext.proc = moduleMethod;
	callContext.pc = 1;
	return 0;
      case 2:
	if (obj instanceof Bundle)
	  {
	    callContext.value1 = obj;
	    callContext.proc = moduleMethod;
	    callContext.pc = 1;
	    return 0;
	  }
	return -786431;
      case 3:
	callContext.value1 = obj;
	callContext.proc = moduleMethod;
	callContext.pc = 1;
	return 0;
      case 5:
	if (obj instanceof Symbol)
	  {
	    callContext.value1 = obj;
	    callContext.proc = moduleMethod;
	    callContext.pc = 1;
	    return 0;
	  }
	return -786431;
      case 7:
	if (obj instanceof Symbol)
	  {
	    callContext.value1 = obj;
	    callContext.proc = moduleMethod;
	    callContext.pc = 1;
	    return 0;
	  }
	return -786431;
      case 12:
	callContext.value1 = obj;
	callContext.proc = moduleMethod;
	callContext.pc = 1;
	return 0;
      case 13:
	callContext.value1 = obj;
	callContext.proc = moduleMethod;
	callContext.pc = 1;
	return 0;
      case 14:
	callContext.value1 = obj;
	callContext.proc = moduleMethod;
	callContext.pc = 1;
	return 0;
      }
    return super.match1(moduleMethod, obj, callContext);
  }

  @Override
  public final Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable
  {
    // Two-argument calls; selector 5 here passes the caller's failure value instead of
    // Boolean.FALSE.
    switch (moduleMethod.selector)
      {
      case 4:
	{
	  Symbol symbol;
	  try
	    {
	      symbol = (Symbol) obj;
	    }
	  catch (ClassCastException e)
	    {
	      throw new WrongType(e, "add-to-form-environment", 1, obj);
	    }
	  this.form.addToFormEnvironment(symbol, obj2);
	  return Values.empty;
	}
      case 5:
	{
	  Symbol symbol;
	  try
	    {
	      symbol = (Symbol) obj;
	    }
	  catch (ClassCastException e)
	    {
	      throw new WrongType(e, "lookup-in-form-environment", 1, obj);
	    }
	  return this.form.lookupInFormEnvironment(symbol, obj2);
	}
      case 8:
	{
	  Symbol symbol;
	  try
	    {
	      symbol = (Symbol) obj;
	    }
	  catch (ClassCastException e)
	    {
	      throw new WrongType(e, "add-to-global-var-environment", 1, obj);
	    }
	  this.form.addToGlobalVarEnvironment(symbol, obj2);
	  return Values.empty;
	}
      case 9:
	// Selector 9 records a (component . event) pair for $define to register.
	this.form.addToEvents(obj, obj2);
	return Values.empty;
      case 11:
	// Selector 11 queues a global variable with its value thunk.
	this.form.addToGlobalVars(obj, obj2);
	return Values.empty;
      case 17:
	return this.form.lookupHandler(obj, obj2);
      }
    return super.apply2(moduleMethod, obj, obj2);
  }

  @Override
  public final int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext)
  {
    // Selectors 4, 5 and 8 require a Symbol as the first argument, and the second argument is
    // never checked.
    switch (moduleMethod.selector)
      {
      case 4:
	if (! (obj instanceof Symbol))
	  return -786431;
	callContext.value1 = obj;
	callContext.value2 = obj2;
	callContext.proc = moduleMethod;
	callContext.pc = 2;
	return 0;
      case 5:
	if (! (obj instanceof Symbol))
	  return -786431;
	callContext.value1 = obj;
	callContext.value2 = obj2;
	callContext.proc = moduleMethod;
	callContext.pc = 2;
	return 0;
      case 8:
	if (! (obj instanceof Symbol))
	  return -786431;
	callContext.value1 = obj;
	callContext.value2 = obj2;
	callContext.proc = moduleMethod;
	callContext.pc = 2;
	return 0;
      case 9:
	callContext.value1 = obj;
	callContext.value2 = obj2;
	callContext.proc = moduleMethod;
	callContext.pc = 2;
	return 0;
      case 11:
	callContext.value1 = obj;
	callContext.value2 = obj2;
	callContext.proc = moduleMethod;
	callContext.pc = 2;
	return 0;
      case 17:
	callContext.value1 = obj;
	callContext.value2 = obj2;
	callContext.proc = moduleMethod;
	callContext.pc = 2;
	return 0;
      }
    return super.match2(moduleMethod, obj, obj2, callContext);
  }

  @Override
  public final Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable
  {
    // Four-argument calls: selector 10 queues a component, and 15 and 16 dispatch events.
    switch (moduleMethod.selector)
      {
      case 10:
	// The four-part component entry is forwarded unchanged.
	this.form.addToComponents(obj, obj2, obj3, obj4);
	return Values.empty;
      case 15:
	{
	  Component component;
	  try
	    {
	      component = (Component) obj;
	    }
	  catch (ClassCastException e)
	    {
	      throw new WrongType(e, "dispatchEvent", 1, obj);
	    }
	  String componentName;
	  try
	    {
	      componentName = (String) obj2;
	    }
	  catch (ClassCastException e)
	    {
	      throw new WrongType(e, "dispatchEvent", 2, obj2);
	    }
	  String eventName;
	  try
	    {
	      eventName = (String) obj3;
	    }
	  catch (ClassCastException e)
	    {
	      throw new WrongType(e, "dispatchEvent", 3, obj3);
	    }
	  Object[] args;
	  try
	    {
	      args = (Object[]) obj4;
	    }
	  catch (ClassCastException e)
	    {
	      throw new WrongType(e, "dispatchEvent", 4, obj4);
	    }
	  // dispatchEvent's boolean result is returned as Boolean.TRUE or Boolean.FALSE.
	  return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
	}
      case 16:
	{
	  Component component;
	  try
	    {
	      component = (Component) obj;
	    }
	  catch (ClassCastException e)
	    {
	      throw new WrongType(e, "dispatchGenericEvent", 1, obj);
	    }
	  String eventName;
	  try
	    {
	      eventName = (String) obj2;
	    }
	  catch (ClassCastException e)
	    {
	      throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
	    }
	  // Only Boolean.FALSE counts as false; any other value, null included, makes
	  // notAlreadyHandled true.
	  boolean notAlreadyHandled = obj3 != Boolean.FALSE;
	  Object[] args;
	  try
	    {
	      args = (Object[]) obj4;
	    }
	  catch (ClassCastException e)
	    {
	      throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
	    }
	  this.form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
	  return Values.empty;
	}
      }
    return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
  }

  @Override
  public final int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext)
  {
    // Selector 10 accepts anything. Selector 15 checks all four arguments, selector 16 checks only
    // the first two, and each failed position returns its own code.
    switch (moduleMethod.selector)
      {
      case 10:
	callContext.value1 = obj;
	callContext.value2 = obj2;
	callContext.value3 = obj3;
	callContext.value4 = obj4;
	callContext.proc = moduleMethod;
	callContext.pc = 4;
	return 0;
      case 15:
	if (obj instanceof Component)
	  {
	    callContext.value1 = obj;
	    if (! (obj2 instanceof String))
	      return -786430;
	    callContext.value2 = obj2;
	    if (! (obj3 instanceof String))
	      return -786429;
	    callContext.value3 = obj3;
	    if (! (obj4 instanceof Object[]))
	      return -786428;
	    callContext.value4 = obj4;
	    callContext.proc = moduleMethod;
	    callContext.pc = 4;
	    return 0;
	  }
	return -786431;
      case 16:
	if (obj instanceof Component)
	  {
	    callContext.value1 = obj;
	    if (! (obj2 instanceof String))
	      return -786430;
	    callContext.value2 = obj2;
	    // The flag and args are not type-checked here; apply4 casts args and throws WrongType at
	    // position 4 if it is not an Object[].
	    callContext.value3 = obj3;
	    callContext.value4 = obj4;
	    callContext.proc = moduleMethod;
	    callContext.pc = 4;
	    return 0;
	  }
	return -786431;
      }
    return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
  }
}
