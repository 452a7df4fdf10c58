/*
 * Routes calls on the form's ModuleMethod objects to EPart6 by selector number. A caller first
 * calls matchN with the argument count N; it checks argument types, stores the arguments in the
 * CallContext with pc set to N and returns 0, or returns a negative code to reject the call. The
 * applyN methods then cast the arguments and call the form's instance or static methods. They wrap
 * void results as Values.empty and boolean results as Boolean objects. Selectors not listed in a
 * switch fall through to ModuleBody's own handling.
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

public class EPart6Frame extends ModuleBody {
  /**
   * Set by the EPart6 constructor right after the frame is created; each case that calls an
   * instance method dereferences it, while selectors 18, 20 and 22 to 25 call only static methods.
   */
  EPart6 form;

  @Override
  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext) {
    // Selectors 18 to 25 are the zero-argument thunks and $define, built in the EPart6
    // constructor; accepting them stores no values, only the procedure and pc 0.
    switch (paramModuleMethod.selector) {
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      default:
        return super.match0(paramModuleMethod, paramCallContext);
    } 
  }

  @Override
  public Object apply0(ModuleMethod paramModuleMethod) throws Throwable {
    // Thunk results are returned as they are, so a property thunk yields whatever its last setter
    // returned and selector 18 yields null; selectors 19 and 21 run void methods and return
    // Values.empty.
    switch (paramModuleMethod.selector) {
      case 18:
        return EPart6.returnNull();
      case 19:
        this.form.$define();
        return Values.empty;
      case 20:
        return EPart6.setFormProperties();
      case 21:
        this.form.EPart6$Initialize();
        return Values.empty;
      case 22:
        return EPart6.setWebViewerHomeUrlRepl();
      case 23:
        return EPart6.setWebViewerHomeUrl();
      case 24:
        return EPart6.setClockIntervalRepl();
      case 25:
        return EPart6.setClockInterval();
      default:
        return super.apply0(paramModuleMethod);
    } 
  }

  @Override
  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext) {
    // Starts as the rejection code for the first argument; cases 2, 5 and 7 leave it there when
    // the type test fails, for example onCreate given a String.
    int result = -786431;
    switch (paramModuleMethod.selector) {
      // Selectors 1, 3, 12, 13 and 14 accept any single object, including null.
      case 1:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        result = 0;
        break;
      case 2:
        if (paramObject instanceof Bundle) {
          paramCallContext.value1 = paramObject;
          paramCallContext.proc = paramModuleMethod;
          paramCallContext.pc = 1;
          result = 0;
        } 
        break;
      case 3:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        result = 0;
        break;
      // Selector 5 also appears in match2, since lookup-in-form-environment accepts one or two
      // arguments; the one-argument path falls back to FALSE for unbound names.
      case 5:
        if (paramObject instanceof Symbol) {
          paramCallContext.value1 = paramObject;
          paramCallContext.proc = paramModuleMethod;
          paramCallContext.pc = 1;
          result = 0;
        } 
        break;
      case 7:
        if (paramObject instanceof Symbol) {
          paramCallContext.value1 = paramObject;
          paramCallContext.proc = paramModuleMethod;
          paramCallContext.pc = 1;
          result = 0;
        } 
        break;
      case 12:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        result = 0;
        break;
      case 13:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        result = 0;
        break;
      case 14:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        result = 0;
        break;
      default:
        result = super.match1(paramModuleMethod, paramObject, paramCallContext);
        break;
    } 
    return result;
  }

  @Override
  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject) throws Throwable {
    // apply1 casts again even though match1 checked types, so a direct apply1 call with a wrong
    // type raises WrongType naming the procedure and argument 1, not a bare ClassCastException.
    switch (paramModuleMethod.selector) {
      case 1:
        return this.form.getSimpleName(paramObject);
      case 2: {
        Bundle bundle;
        try {
          bundle = (Bundle) paramObject;
        } catch (ClassCastException e) {
          throw new WrongType(e, "onCreate", 1, paramObject);
        }
        this.form.onCreate(bundle);
        return Values.empty;
      }
      case 3:
        this.form.androidLogForm(paramObject);
        return Values.empty;
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol) paramObject;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, paramObject);
        }
        return this.form.lookupInFormEnvironment(symbol);
      }
      case 7: {
        Symbol symbol;
        try {
          symbol = (Symbol) paramObject;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, paramObject);
        }
        // Converts the Java boolean into a Boolean object so Scheme code sees TRUE or FALSE.
        return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 12:
        this.form.addToFormDoAfterCreation(paramObject);
        return Values.empty;
      case 13:
        this.form.sendError(paramObject);
        return Values.empty;
      case 14:
        this.form.processException(paramObject);
        return Values.empty;
      default:
        return super.apply1(paramModuleMethod, paramObject);
    } 
  }

  @Override
  public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext) {
    // Selectors 4, 5 and 8 need a Symbol as the first argument and return -786431 otherwise; 9, 11
    // and 17 accept any two objects.
    switch (paramModuleMethod.selector) {
      case 4:
        if (!(paramObject1 instanceof Symbol)) return -786431; 
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 5:
        if (!(paramObject1 instanceof Symbol)) return -786431; 
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 8:
        if (!(paramObject1 instanceof Symbol)) return -786431; 
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 9:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 11:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 17:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      default:
        return super.match2(paramModuleMethod, paramObject1, paramObject2, paramCallContext);
    } 
  }

  @Override
  public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2) throws Throwable {
    switch (paramModuleMethod.selector) {
      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol) paramObject1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, paramObject1);
        }
        this.form.addToFormEnvironment(symbol, paramObject2);
        return Values.empty;
      }
      // The two-argument form passes the caller's second argument as the value returned for an
      // unbound name.
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol) paramObject1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, paramObject1);
        }
        return this.form.lookupInFormEnvironment(symbol, paramObject2);
      }
      case 8: {
        Symbol symbol;
        try {
          symbol = (Symbol) paramObject1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, paramObject1);
        }
        this.form.addToGlobalVarEnvironment(symbol, paramObject2);
        return Values.empty;
      }
      case 9:
        this.form.addToEvents(paramObject1, paramObject2);
        return Values.empty;
      case 11:
        this.form.addToGlobalVars(paramObject1, paramObject2);
        return Values.empty;
      case 17:
        // Returns the handler found for the component and event pair, or FALSE.
        return this.form.lookupHandler(paramObject1, paramObject2);
      default:
        return super.apply2(paramModuleMethod, paramObject1, paramObject2);
    } 
  }

  @Override
  public int match4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext) {
    // Rejection codes rise by one per argument position, from -786431 for the first to -786428 for
    // the fourth, so the code shows which argument failed.
    switch (paramModuleMethod.selector) {
      // addToComponents takes four arbitrary objects, so no type checks apply.
      case 10:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.value3 = paramObject3;
        paramCallContext.value4 = paramObject4;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 4;
        return 0;
      case 15:
        if (!(paramObject1 instanceof Component)) return -786431; 
        paramCallContext.value1 = paramObject1;
        if (!(paramObject2 instanceof String)) return -786430; 
        paramCallContext.value2 = paramObject2;
        if (!(paramObject3 instanceof String)) return -786429; 
        paramCallContext.value3 = paramObject3;
        if (!(paramObject4 instanceof Object[])) return -786428; 
        paramCallContext.value4 = paramObject4;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 4;
        return 0;
      // Only the first two arguments are type-checked; the third is a Scheme truth value, and the
      // fourth is checked when apply4 casts it.
      case 16:
        if (!(paramObject1 instanceof Component)) return -786431; 
        paramCallContext.value1 = paramObject1;
        if (!(paramObject2 instanceof String)) return -786430; 
        paramCallContext.value2 = paramObject2;
        paramCallContext.value3 = paramObject3;
        paramCallContext.value4 = paramObject4;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 4;
        return 0;
      default:
        return super.match4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
    } 
  }

  @Override
  public Object apply4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4) throws Throwable {
    switch (paramModuleMethod.selector) {
      case 10:
        this.form.addToComponents(paramObject1, paramObject2, paramObject3, paramObject4);
        return Values.empty;
      case 15: {
        Component component;
        try {
          component = (Component) paramObject1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, paramObject1);
        }
        String componentName;
        try {
          componentName = (String) paramObject2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, paramObject2);
        }
        String eventName;
        try {
          eventName = (String) paramObject3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, paramObject3);
        }
        Object[] args;
        try {
          args = (Object[]) paramObject4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, paramObject4);
        }
        // The boolean result is wrapped as TRUE or FALSE for the caller.
        return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 16: {
        Component component;
        try {
          component = (Component) paramObject1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 1, paramObject1);
        }
        String eventName;
        try {
          eventName = (String) paramObject2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 2, paramObject2);
        }
        // Scheme truth: only Boolean.FALSE counts as false, so null, 0 or any other object means
        // true.
        boolean notAlreadyHandled = paramObject3 != Boolean.FALSE;
        Object[] args;
        try {
          args = (Object[]) paramObject4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 4, paramObject4);
        }
        this.form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
      default:
        return super.apply4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
    } 
  }
}
