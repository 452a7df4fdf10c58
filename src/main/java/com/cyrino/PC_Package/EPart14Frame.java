/*
 * Calls into the EPart14 form for Kawa-invoked procedures, choosing the target by the integer
 * selector of the ModuleMethod and by how many arguments were passed. Selectors are grouped by
 * arity: 18 to 25 take no arguments, 1, 2, 3, 7, 12, 13 and 14 take one, 4, 8, 9, 11 and 17 take
 * two, 10, 15 and 16 take four, and 5 is served with either one or two. Kawa's ModuleMethod first
 * asks a matchN method to accept the arguments into a CallContext and then has the applyN of the
 * same arity run the selector. A selector added to one method of an arity therefore also needs a
 * case in the other. Void Java calls hand Values.empty back to Scheme.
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
 * Maps ModuleMethod selectors to calls on main. Each matchN checks argument types and fills the
 * CallContext; the matching applyN then casts and calls.
 */
public class EPart14Frame extends ModuleBody
{
  /**
   * The form instance used by every case that calls an instance method, such as $define, onCreate
   * and the dispatch methods. Those cases dereference it directly, so it has to be assigned before
   * any of them is applied. Selectors that call static EPart14 methods do not use it.
   */
  EPart14 main;
  
  /**
   * Selectors 19 and 21 call the instance in main, and the others call static methods of EPart14.
   * The result of $define is not passed back, so selector 19 yields Values.empty. The results of
   * the static calls are returned to the caller unchanged.
   */
  @Override
  public Object apply0(ModuleMethod paramModuleMethod) throws Throwable {
    Object object;
    switch (paramModuleMethod.selector) {
      default:
        object = super.apply0(paramModuleMethod);
        return object;
      case 25:
        return EPart14.setClockTimerInterval();
      case 24:
        return EPart14.setReplClockTimerInterval();
      case 23:
        return EPart14.setWebViewerHomeUrl();
      case 22:
        return EPart14.setReplWebViewerHomeUrl();
      case 21:
        return this.main.EPart14$Initialize();
      case 20:
        return EPart14.setFormProperties();
      case 19:
        this.main.$define();
        return Values.empty;
      // Breaks out to the shared nullValue call below the switch.
      case 18:
        break;
    } 
    object = EPart14.nullValue();
    return object;
  }
  
  /**
   * There is nothing to test, so every zero-argument selector is accepted and only proc and pc are
   * set. pc = 0 records that no values were stored. Selector 18 breaks out of the switch and gets
   * the same two assignments after it.
   */
  @Override
  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      default:
        return super.match0(paramModuleMethod, paramCallContext);
      case 25:
      case 24:
      case 23:
      case 22:
      case 21:
      case 20:
      case 19:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 18:
        break;
    } 
    paramCallContext.proc = paramModuleMethod;
    paramCallContext.pc = 0;
    return 0;
  }
  
  /**
   * Selectors 4, 5 and 8 cast their first argument to Symbol and throw WrongType when it is not
   * one, naming the Scheme procedure and argument position 1. Selectors 9, 11 and 17 pass both
   * values through uncast. The second argument is never cast here.
   */
  @Override
  public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2) throws Throwable {
    Object object;
    switch (paramModuleMethod.selector) {
      default:
        object = super.apply2(paramModuleMethod, paramObject1, paramObject2);
        return object;
      case 17:
        object = this.main.lookupHandler(paramObject1, paramObject2);
        return object;
      case 11:
        this.main.addToGlobalVars(paramObject1, paramObject2);
        return Values.empty;
      case 9:
        this.main.addToEvents(paramObject1, paramObject2);
        return Values.empty;
      case 8: {
        Symbol symbol;
        try {
          symbol = (Symbol)paramObject1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "add-to-global-var-environment", 1, paramObject1);
        } 
        this.main.addToGlobalVarEnvironment(symbol, paramObject2);
        return Values.empty;
      }
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol)paramObject1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, paramObject1);
        } 
        // This is the two-argument form of selector 5. The one-argument form in apply1 calls the
        // overload that takes only the Symbol.
        object = this.main.lookupInFormEnvironment(symbol, paramObject2);
        return object;
      }
      // Handled after the switch.
      case 4:
        break;
    } 
    // Every other case returns inside the switch, so only selector 4 reaches here. It hands the
    // Symbol and the uncast second value to addToFormEnvironment and yields Values.empty.
    Symbol symbol;
    try {
      symbol = (Symbol)paramObject1;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "add-to-form-environment", 1, paramObject1);
    } 
    this.main.addToFormEnvironment(symbol, paramObject2);
    return Values.empty;
  }
  
  /**
   * On success the two arguments go into value1 and value2, and pc records the count of 2.
   * Selectors 5, 8 and 4 test only the first argument for Symbol and return the rejection code
   * before storing anything. The second argument is accepted whatever its type.
   */
  @Override
  public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      default:
        return super.match2(paramModuleMethod, paramObject1, paramObject2, paramCallContext);
      case 17:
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
      case 9:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 8:
        if (paramObject1 instanceof Symbol) {
          paramCallContext.value1 = paramObject1;
          paramCallContext.value2 = paramObject2;
          paramCallContext.proc = paramModuleMethod;
          paramCallContext.pc = 2;
          return 0;
        } 
        // A negative code reports a type mismatch on the first argument.
        return -786431;
      case 5:
        if (paramObject1 instanceof Symbol) {
          paramCallContext.value1 = paramObject1;
          paramCallContext.value2 = paramObject2;
          paramCallContext.proc = paramModuleMethod;
          paramCallContext.pc = 2;
          return 0;
        } 
        return -786431;
      case 4:
        break;
    } 
    // Selector 4, add-to-form-environment, applies the same Symbol test to its first argument as
    // selectors 5 and 8.
    if (paramObject1 instanceof Symbol) {
      paramCallContext.value1 = paramObject1;
      paramCallContext.value2 = paramObject2;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 2;
      return 0;
    } 
    return -786431;
  }
  
  /**
   * Selectors 5 and 7 cast their argument to Symbol and selector 2 casts to Bundle, throwing
   * WrongType with position 1 on failure. Selectors 1, 3, 12, 13 and 14 pass the value uncast.
   * Cases that call a void method return Values.empty.
   */
  @Override
  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject) throws Throwable {
    Object object;
    switch (paramModuleMethod.selector) {
      default:
        object = super.apply1(paramModuleMethod, paramObject);
        return object;
      case 14:
        this.main.processException(paramObject);
        return Values.empty;
      case 13:
        this.main.sendError(paramObject);
        return Values.empty;
      case 12:
        this.main.addToFormDoAfterCreation(paramObject);
        return Values.empty;
      case 7: {
        Symbol symbol;
        try {
          symbol = (Symbol)paramObject;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "is-bound-in-form-environment", 1, paramObject);
        } 
        // The Java boolean is mapped onto the shared Boolean constants, so Scheme code that tests
        // for false by identity with Boolean.FALSE sees a false result.
        object = this.main.isBoundInFormEnvironment(symbol) ? 
          Boolean.TRUE : Boolean.FALSE;
        return object;
      }
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol)paramObject;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, paramObject);
        } 
        // This is the one-argument lookup. Unlike the two-argument form in apply2, it passes no
        // second value.
        object = this.main.lookupInFormEnvironment(symbol);
        return object;
      }
      case 3:
        this.main.androidLogForm(paramObject);
        return Values.empty;
      // Casts to Bundle here, independently of the check that match1 makes for this selector.
      case 2: {
        Bundle bundle;
        try {
          bundle = (Bundle)paramObject;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "onCreate", 1, paramObject);
        } 
        this.main.onCreate(bundle);
        return Values.empty;
      }
      case 1:
        break;
    } 
    // Only selector 1 gets here, and the result of getSimpleName is returned as is.
    object = this.main.getSimpleName(paramObject);
    return object;
  }
  
  /**
   * Only selectors 2, 5 and 7 test the argument type: selector 2 tests for Bundle, and 5 and 7
   * test for Symbol. A failing test returns the rejection code with the context untouched. Every
   * accepted call stores the value in value1 and sets pc to 1.
   */
  @Override
  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      default:
        return super.match1(paramModuleMethod, paramObject, paramCallContext);
      case 14:
      case 13:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 12:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 7:
        if (paramObject instanceof Symbol) {
          paramCallContext.value1 = paramObject;
          paramCallContext.proc = paramModuleMethod;
          paramCallContext.pc = 1;
          return 0;
        } 
        return -786431;
      case 5:
        if (paramObject instanceof Symbol) {
          paramCallContext.value1 = paramObject;
          paramCallContext.proc = paramModuleMethod;
          paramCallContext.pc = 1;
          return 0;
        } 
        return -786431;
      case 3:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 2:
        if (paramObject instanceof Bundle) {
          paramCallContext.value1 = paramObject;
          paramCallContext.proc = paramModuleMethod;
          paramCallContext.pc = 1;
          return 0;
        } 
        return -786431;
      case 1:
        break;
    } 
    // Selector 1 accepts any value.
    paramCallContext.value1 = paramObject;
    paramCallContext.proc = paramModuleMethod;
    paramCallContext.pc = 1;
    return 0;
  }
  
  /**
   * Selectors 15 and 16 cast each argument they use and throw WrongType with its 1-based position.
   * So a bad fourth argument for 16 is reported as position 4, even though match4 does not test
   * it. Selector 10 passes all four values on uncast.
   */
  @Override
  public Object apply4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4) throws Throwable {
    Object object;
    switch (paramModuleMethod.selector) {
      default:
        object = super.apply4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
        return object;
      case 16: {
        Component component;
        try {
          component = (Component)paramObject1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchGenericEvent", 1, paramObject1);
        } 
        String eventName;
        try {
          eventName = (String)paramObject2;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchGenericEvent", 2, paramObject2);
        } 
        // Any value other than Boolean.FALSE counts as true.
        boolean notAlreadyHandled = paramObject3 != Boolean.FALSE;
        Object[] arrayOfObject;
        try {
          // The array is handed to dispatchGenericEvent as is, and its elements are not checked
          // here.
          arrayOfObject = (Object[])paramObject4;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchGenericEvent", 4, paramObject4);
        } 
        this.main.dispatchGenericEvent(component, eventName, notAlreadyHandled, arrayOfObject);
        return Values.empty;
      }
      case 15: {
        Component component;
        try {
          component = (Component)paramObject1;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 1, paramObject1);
        } 
        String componentName;
        try {
          componentName = (String)paramObject2;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 2, paramObject2);
        } 
        String eventName;
        try {
          eventName = (String)paramObject3;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 3, paramObject3);
        } 
        Object[] arrayOfObject;
        try {
          arrayOfObject = (Object[])paramObject4;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 4, paramObject4);
        } 
        // The result is mapped onto Boolean.TRUE or Boolean.FALSE, so the Scheme caller receives a
        // boxed boolean it can test for false.
        object = this.main.dispatchEvent(component, componentName, eventName, arrayOfObject) ? Boolean.TRUE : Boolean.FALSE;
        return object;
      }
      case 10:
        break;
    } 
    // Only selector 10 reaches here, and add-to-components receives its four values without any
    // cast.
    this.main.addToComponents(paramObject1, paramObject2, paramObject3, paramObject4);
    return Values.empty;
  }
  
  /**
   * Selector 15 tests all four arguments in order and stops at the first failure, leaving the
   * earlier ones in the context. Selector 16 tests only the first two, and selector 10 tests none.
   * For example, selector 15 called with a Component, a String, an Integer and an array stores
   * value1 and value2. It then returns -786429 at the third test without setting proc or pc.
   */
  @Override
  public int match4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      default:
        return super.match4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
      case 16:
        if (paramObject1 instanceof Component) {
          paramCallContext.value1 = paramObject1;
          if (paramObject2 instanceof String) {
            paramCallContext.value2 = paramObject2;
            // The third and fourth values are stored without a test. apply4 reads the third only
            // by comparing it with Boolean.FALSE, and casts the fourth to Object[].
            paramCallContext.value3 = paramObject3;
            paramCallContext.value4 = paramObject4;
            paramCallContext.proc = paramModuleMethod;
            paramCallContext.pc = 4;
            return 0;
          } 
          // Each later argument position returns a code one larger, for example -786431 for the
          // first argument and -786428 for the fourth, so the caller can tell which argument
          // failed.
          return -786430;
        } 
        return -786431;
      case 15:
        if (paramObject1 instanceof Component) {
          paramCallContext.value1 = paramObject1;
          if (paramObject2 instanceof String) {
            paramCallContext.value2 = paramObject2;
            if (paramObject3 instanceof String) {
              paramCallContext.value3 = paramObject3;
              if (paramObject4 instanceof Object[]) {
                paramCallContext.value4 = paramObject4;
                paramCallContext.proc = paramModuleMethod;
                paramCallContext.pc = 4;
                return 0;
              } 
              return -786428;
            } 
            return -786429;
          } 
          return -786430;
        } 
        return -786431;
      case 10:
        break;
    } 
    // Selector 10 accepts any four values.
    paramCallContext.value1 = paramObject1;
    paramCallContext.value2 = paramObject2;
    paramCallContext.value3 = paramObject3;
    paramCallContext.value4 = paramObject4;
    paramCallContext.proc = paramModuleMethod;
    paramCallContext.pc = 4;
    return 0;
  }
}
