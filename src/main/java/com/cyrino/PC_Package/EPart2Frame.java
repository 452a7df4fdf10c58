/*
 * Dispatches calls on EPart2's ModuleMethods to the matching EPart2 method by selector number.
 * Each matchN checks the argument types and records the arguments, the procedure and the argument
 * count in the CallContext. Each applyN casts the arguments and calls either a static EPart2
 * method or the instance held in form. Selectors must agree with those assigned in the EPart2
 * constructor, and unknown selectors fall through to ModuleBody.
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

public class EPart2Frame extends ModuleBody {
  /**
   * Back-reference set by the EPart2 constructor right after it creates the frame; instance
   * selectors throw NullPointerException until it is set.
   */
  EPart2 form;

  @Override
  public int match0(ModuleMethod method, CallContext context) {
    // Every zero-argument selector, from 18 to 25, accepts without checks; storing the procedure
    // with pc 0 and returning 0 signals a match.
    switch (method.selector) {
      case 18: context.proc = method; context.pc = 0; return 0;
      case 19: context.proc = method; context.pc = 0; return 0;
      case 20: context.proc = method; context.pc = 0; return 0;
      case 21: context.proc = method; context.pc = 0; return 0;
      case 22: context.proc = method; context.pc = 0; return 0;
      case 23: context.proc = method; context.pc = 0; return 0;
      case 24: context.proc = method; context.pc = 0; return 0;
      case 25: context.proc = method; context.pc = 0; return 0;
      default: return super.match0(method, context);
    }
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 18: return EPart2.returnNull();
      // $define returns nothing, so the empty multiple-value result is returned in its place.
      case 19: form.$define(); return Values.empty;
      // The remaining zero-argument cases pass through whatever the property setter or Initialize
      // handler returns.
      case 20: return EPart2.setFormProperties();
      case 21: return form.EPart2$Initialize();
      case 22: return EPart2.setWebViewerHomeUrlRepl();
      case 23: return EPart2.setWebViewerHomeUrl();
      case 24: return EPart2.setClockIntervalRepl();
      case 25: return EPart2.setClockInterval();
      default: return super.apply0(method);
    }
  }

  @Override
  public int match1(ModuleMethod method, Object value, CallContext context) {
    // Selectors 2, 5 and 7 return a nonzero code for an argument of the wrong type; the others
    // accept any object. pc records that one argument was stored.
    switch (method.selector) {
      case 1: context.value1 = value; context.proc = method; context.pc = 1; return 0;
      case 2: if (value instanceof Bundle) { context.value1 = value; context.proc = method; context.pc = 1; return 0; } return -786431;
      case 3: context.value1 = value; context.proc = method; context.pc = 1; return 0;
      case 5: if (value instanceof Symbol) { context.value1 = value; context.proc = method; context.pc = 1; return 0; } return -786431;
      case 7: if (value instanceof Symbol) { context.value1 = value; context.proc = method; context.pc = 1; return 0; } return -786431;
      case 12: context.value1 = value; context.proc = method; context.pc = 1; return 0;
      case 13: context.value1 = value; context.proc = method; context.pc = 1; return 0;
      case 14: context.value1 = value; context.proc = method; context.pc = 1; return 0;
      default: return super.match1(method, value, context);
    }
  }

  @Override
  public Object apply1(ModuleMethod method, Object value) throws Throwable {
    switch (method.selector) {
      case 1: return form.getSimpleName(value);
      case 2: {
        Bundle bundle;
        // apply1 is public and can be reached without match1, so a failed cast is rethrown as
        // WrongType, naming the procedure and argument position 1.
        try { bundle = (Bundle) value; } catch (ClassCastException e) { throw new WrongType(e, "onCreate", 1, value); }
        form.onCreate(bundle);
        return Values.empty;
      }
      case 3: form.androidLogForm(value); return Values.empty;
      // Selector 5 also appears in the two-argument methods: here the one-argument overload
      // supplies Boolean.FALSE as the default, while apply2 passes the caller's default.
      case 5: {
        Symbol symbol;
        try { symbol = (Symbol) value; } catch (ClassCastException e) { throw new WrongType(e, "lookup-in-form-environment", 1, value); }
        return form.lookupInFormEnvironment(symbol);
      }
      case 7: {
        Symbol symbol;
        try { symbol = (Symbol) value; } catch (ClassCastException e) { throw new WrongType(e, "is-bound-in-form-environment", 1, value); }
        // The Java boolean is boxed to the canonical Boolean constants, which the Scheme side
        // treats as #t and #f.
        return form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 12: form.addToFormDoAfterCreation(value); return Values.empty;
      case 13: form.sendError(value); return Values.empty;
      case 14: form.processException(value); return Values.empty;
      default: return super.apply1(method, value);
    }
  }

  @Override
  public int match2(ModuleMethod method, Object value, Object value2, CallContext context) {
    // Only the first argument of selectors 4, 5 and 8 is type-checked, because it must be a
    // Symbol; the values are accepted as any object.
    switch (method.selector) {
      case 4: if (!(value instanceof Symbol)) { return -786431; } context.value1 = value; context.value2 = value2; context.proc = method; context.pc = 2; return 0;
      case 5: if (!(value instanceof Symbol)) { return -786431; } context.value1 = value; context.value2 = value2; context.proc = method; context.pc = 2; return 0;
      case 8: if (!(value instanceof Symbol)) { return -786431; } context.value1 = value; context.value2 = value2; context.proc = method; context.pc = 2; return 0;
      case 9: context.value1 = value; context.value2 = value2; context.proc = method; context.pc = 2; return 0;
      case 11: context.value1 = value; context.value2 = value2; context.proc = method; context.pc = 2; return 0;
      case 17: context.value1 = value; context.value2 = value2; context.proc = method; context.pc = 2; return 0;
      default: return super.match2(method, value, value2, context);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object value, Object value2) throws Throwable {
    switch (method.selector) {
      case 4: {
        Symbol symbol;
        try { symbol = (Symbol) value; } catch (ClassCastException e) { throw new WrongType(e, "add-to-form-environment", 1, value); }
        form.addToFormEnvironment(symbol, value2);
        return Values.empty;
      }
      case 5: {
        Symbol symbol;
        try { symbol = (Symbol) value; } catch (ClassCastException e) { throw new WrongType(e, "lookup-in-form-environment", 1, value); }
        return form.lookupInFormEnvironment(symbol, value2);
      }
      case 8: {
        Symbol symbol;
        try { symbol = (Symbol) value; } catch (ClassCastException e) { throw new WrongType(e, "add-to-global-var-environment", 1, value); }
        form.addToGlobalVarEnvironment(symbol, value2);
        return Values.empty;
      }
      case 9: form.addToEvents(value, value2); return Values.empty;
      case 11: form.addToGlobalVars(value, value2); return Values.empty;
      // Returns the bound handler, or Boolean.FALSE when none is bound.
      case 17: return form.lookupHandler(value, value2);
      default: return super.apply2(method, value, value2);
    }
  }

  @Override
  public int match4(ModuleMethod method, Object value, Object value2, Object value3, Object value4, CallContext context) {
    // For dispatchEvent, the arguments are checked in order, and each position returns its own
    // nonzero code, so the first bad argument decides the result. dispatchGenericEvent checks only
    // the first two arguments here.
    switch (method.selector) {
      case 10: context.value1 = value; context.value2 = value2; context.value3 = value3; context.value4 = value4; context.proc = method; context.pc = 4; return 0;
      case 15:
        if (!(value instanceof Component)) { return -786431; }
        context.value1 = value;
        if (!(value2 instanceof String)) { return -786430; }
        context.value2 = value2;
        if (!(value3 instanceof String)) { return -786429; }
        context.value3 = value3;
        if (!(value4 instanceof Object[])) { return -786428; }
        context.value4 = value4; context.proc = method; context.pc = 4; return 0;
      case 16:
        if (!(value instanceof Component)) { return -786431; }
        context.value1 = value;
        if (!(value2 instanceof String)) { return -786430; }
        context.value2 = value2;
        context.value3 = value3; context.value4 = value4; context.proc = method; context.pc = 4; return 0;
      default: return super.match4(method, value, value2, value3, value4, context);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object value, Object value2, Object value3, Object value4) throws Throwable {
    switch (method.selector) {
      case 10: form.addToComponents(value, value2, value3, value4); return Values.empty;
      case 15: {
        Component component;
        try { component = (Component) value; } catch (ClassCastException e) { throw new WrongType(e, "dispatchEvent", 1, value); }
        String componentName;
        try { componentName = (String) value2; } catch (ClassCastException e) { throw new WrongType(e, "dispatchEvent", 2, value2); }
        String eventName;
        try { eventName = (String) value3; } catch (ClassCastException e) { throw new WrongType(e, "dispatchEvent", 3, value3); }
        Object[] params;
        try { params = (Object[]) value4; } catch (ClassCastException e) { throw new WrongType(e, "dispatchEvent", 4, value4); }
        // The handled flag is boxed to Boolean for the caller.
        return form.dispatchEvent(component, componentName, eventName, params) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 16: {
        Component component;
        try { component = (Component) value; } catch (ClassCastException e) { throw new WrongType(e, "dispatchGenericEvent", 1, value); }
        String eventName;
        try { eventName = (String) value2; } catch (ClassCastException e) { throw new WrongType(e, "dispatchGenericEvent", 2, value2); }
        // Any value except Boolean.FALSE counts as true, following Scheme truthiness, so null or 0
        // both mean true.
        boolean notAlreadyHandled = value3 != Boolean.FALSE;
        Object[] params;
        // match4 does not check params for this selector, so a wrong type is caught only here and
        // reported as argument 4.
        try { params = (Object[]) value4; } catch (ClassCastException e) { throw new WrongType(e, "dispatchGenericEvent", 4, value4); }
        form.dispatchGenericEvent(component, eventName, notAlreadyHandled, params);
        return Values.empty;
      }
      default: return super.apply4(method, value, value2, value3, value4);
    }
  }

}
