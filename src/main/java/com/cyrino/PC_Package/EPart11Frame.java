/*
 * Connects Kawa ModuleMethod calls to the EPart11 form by selector number. For each call Kawa
 * first asks a matchN method, which checks the argument count and any required types, stores the
 * arguments in the CallContext and returns 0, or returns a negative code naming the bad argument.
 * The applyN methods then cast the arguments, throwing WrongType on a bad type, and call the
 * matching EPart11 method. Methods with no result return Values.empty, and selectors not listed
 * fall through to ModuleBody. The selector numbers here must agree with those given to each
 * ModuleMethod in the EPart11 constructor.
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

/** Routes calls of the form's Scheme procedures to EPart11 by selector. */
public class EPart11Frame
  extends ModuleBody
{
  /**
   * Set by the EPart11 constructor right after this frame is built; every instance-method case
   * uses it.
   */
  EPart11 form;

  /**
   * Zero-argument calls: selectors 18 to 25 run the null thunk, $define, the form setup, the
   * Initialize handler and the four property thunks.
   */
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    case 18:
      return EPart11.returnNull();
    case 19:
      // $define returns nothing, so the call yields Values.empty.
      this.form.$define();
      return Values.empty;
    case 20:
      return EPart11.setFormProperties();
    case 21:
      return this.form.EPart11$Initialize();
    case 22:
      return EPart11.setWebViewerHomeUrlRepl();
    case 23:
      return EPart11.setWebViewerHomeUrl();
    case 24:
      return EPart11.setClockIntervalRepl();
    case 25:
      return EPart11.setClockInterval();
    default:
      return super.apply0(method);
    }
  }

  /**
   * One-argument calls; selector 5 appears here and in apply2 because its ModuleMethod accepts one
   * or two arguments.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    switch (method.selector)
    {
    case 1:
      return this.form.getSimpleName(arg);
    // A non-Bundle argument to onCreate gives WrongType for argument 1.
    case 2:
    {
      Bundle bundle;
      try
      {
        bundle = (Bundle) arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      this.form.onCreate(bundle);
      return Values.empty;
    }
    case 3:
      this.form.androidLogForm(arg);
      return Values.empty;
    // With one argument the lookup uses FALSE as its default.
    case 5:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol) arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return this.form.lookupInFormEnvironment(symbol);
    }
    case 7:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol) arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 12:
      this.form.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 13:
      this.form.sendError(arg);
      return Values.empty;
    case 14:
      this.form.processException(arg);
      return Values.empty;
    default:
      return super.apply1(method, arg);
    }
  }

  /**
   * Two-argument calls; selectors 4, 5 and 8 require a Symbol first argument, and the others pass
   * both arguments through unchanged.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    switch (method.selector)
    {
    case 4:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol) arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.form.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 5:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol) arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      // With two arguments the caller chooses the default returned for an unbound name.
      return this.form.lookupInFormEnvironment(symbol, arg2);
    }
    case 8:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol) arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.form.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 9:
      this.form.addToEvents(arg1, arg2);
      return Values.empty;
    case 11:
      this.form.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 17:
      return this.form.lookupHandler(arg1, arg2);
    default:
      return super.apply2(method, arg1, arg2);
    }
  }

  /**
   * Four-argument calls: registering a component descriptor and the two event dispatchers.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (method.selector)
    {
    case 10:
      this.form.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 15:
    {
      Component component;
      try
      {
        component = (Component) arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String registeredComponentName;
      try
      {
        registeredComponentName = (String) arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String) arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        args = (Object[]) arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // The Java boolean result is turned back into a Scheme boolean.
      return this.form.dispatchEvent(component, registeredComponentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 16:
    {
      Component component;
      try
      {
        component = (Component) arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      String eventName;
      try
      {
        eventName = (String) arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      // Uses Scheme truth, so any value other than FALSE counts as true; for example 0 gives true.
      boolean notAlreadyHandled = arg3 != Boolean.FALSE;
      Object[] args;
      try
      {
        args = (Object[]) arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      this.form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
      return Values.empty;
    }
    default:
      return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }

  /**
   * Accepts a zero-argument call for selectors 18 to 25; pc records how many argument slots were
   * filled, here 0.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext context)
  {
    switch (proc.selector)
    {
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
      context.proc = proc;
      context.pc = 0;
      return 0;
    default:
      return super.match0(proc, context);
    }
  }

  /**
   * Selectors 1, 3, 12, 13 and 14 accept any argument; 2, 5 and 7 check its type first, matching
   * the casts in apply1.
   */
  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    switch (proc.selector)
    {
    case 1:
    case 3:
    case 12:
    case 13:
    case 14:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 2:
      if (value1 instanceof Bundle)
      {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }
      // The negative codes rise by one per argument position: -786431 marks the first argument,
      // -786430 the second, and so on.
      return -786431;
    case 5:
    case 7:
      if (value1 instanceof Symbol)
      {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }
      return -786431;
    default:
      return super.match1(proc, value1, context);
    }
  }

  /**
   * Selectors 4, 5 and 8 need a Symbol first argument; 9, 11 and 17 accept any pair of values.
   */
  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    switch (proc.selector)
    {
    case 4:
    case 5:
    case 8:
      if (value1 instanceof Symbol)
      {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 9:
    case 11:
    case 17:
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    default:
      return super.match2(proc, value1, value2, context);
    }
  }

  /**
   * Selector 10 accepts any four values; selectors 15 and 16 check their argument types one
   * position at a time.
   */
  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (proc.selector)
    {
    case 10:
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 15:
      if (value1 instanceof Component)
      {
        context.value1 = value1;
        // Each failed check returns the code of that position, so a bad third argument returns
        // -786429.
        if (!(value2 instanceof String)) {
          return -786430;
        }
        context.value2 = value2;
        if (!(value3 instanceof String)) {
          return -786429;
        }
        context.value3 = value3;
        if (!(value4 instanceof Object[])) {
          return -786428;
        }
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      }
      return -786431;
    // Only the first two arguments are checked here; the third is read as a Scheme boolean in
    // apply4, and the fourth is checked only by its cast there.
    case 16:
      if (value1 instanceof Component)
      {
        context.value1 = value1;
        if (!(value2 instanceof String)) {
          return -786430;
        }
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      }
      return -786431;
    default:
      return super.match4(proc, value1, value2, value3, value4, context);
    }
  }
}
