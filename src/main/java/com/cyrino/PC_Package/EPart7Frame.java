/*
 * Routes calls on the EPart7 form's ModuleMethod objects to Java methods, choosing the target by
 * the integer selector each ModuleMethod carries. A call arrives in two steps. First a matchN
 * method checks the argument types for that selector, stores the arguments, procedure and count in
 * the CallContext, and returns 0 to accept. Then the applyN method of the same arity casts the
 * arguments and invokes the target. Instance selectors go through the form field, static ones call
 * EPart7 directly, and methods with no result hand back Values.empty. Selectors that a switch does
 * not list fall back to ModuleBody's own implementation.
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
 * Dispatcher for the ModuleMethods built in the EPart7 constructor. Each selector routes to one
 * method, so the numbers here must match those used in the constructor.
 */
public class EPart7Frame extends ModuleBody {
    /**
     * Set by the EPart7 constructor. Instance selectors call through it, while selectors 18, 20
     * and 22 to 25 call static methods and do not use it.
     */
    EPart7 form;

    /**
     * Returns the called method's value unchanged for the value-returning selectors; selector 19
     * returns Values.empty because $define produces no value.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selectors 18 to 25 are the zero-argument thunks and $define.
        switch (moduleMethod.selector) {
            case 18:
                return EPart7.nullValue();
            case 19:
                // Instance selectors dereference form, so if the EPart7 constructor has not set it
                // yet, the call fails with a NullPointerException before reaching EPart7.
                this.form.$define();
                return Values.empty;
            case 20:
                return EPart7.formProperties();
            case 21:
                return this.form.EPart7$Initialize();
            case 22:
                return EPart7.webViewerHomeUrlRepl();
            case 23:
                return EPart7.webViewerHomeUrl();
            case 24:
                return EPart7.clockIntervalRepl();
            case 25:
                return EPart7.clockInterval();
            // Selectors outside 18 to 25 have no zero-argument method in this class and go to
            // ModuleBody.
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * There are no argument types to check for these selectors, so each of them accepts the call;
     * the cases differ only by selector.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Each matchN stores the arguments in the call context and sets pc to the argument count.
        // Returning 0 accepts the call, and the other return values reject it.
        switch (moduleMethod.selector) {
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
            // Unlisted selectors leave the context untouched here and return whatever
            // ModuleBody.match0 returns.
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Selectors 5 and 7 cast their single argument to Symbol before calling the form, and a failed
     * cast is rethrown as WrongType carrying the Scheme procedure name and position 1. The
     * remaining selectors other than 2 pass the argument through as a plain Object.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                // The simple class name string is returned without conversion.
                return this.form.getSimpleName(obj);
            case 2:
                Bundle bundle;
                try {
                    // The raw argument is cast here; a non-Bundle fails with WrongType naming
                    // onCreate argument 1.
                    bundle = (Bundle) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, obj);
                }
                this.form.onCreate(bundle);
                return Values.empty;
            case 3:
                this.form.androidLogForm(obj);
                return Values.empty;
            // This is the one-argument form of the lookup; the same selector 5 also appears in
            // apply2 with an extra value.
            case 5:
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                return this.form.lookupInFormEnvironment(symbol);
            case 7:
                Symbol symbol2;
                try {
                    symbol2 = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                }
                // The primitive result is returned as Boolean.TRUE or Boolean.FALSE so Scheme
                // callers can compare it by identity.
                return this.form.isBoundInFormEnvironment(symbol2) ? Boolean.TRUE : Boolean.FALSE;
            // Selectors 12, 13 and 14 pass any value through and return Values.empty, since their
            // methods produce no result.
            case 12:
                this.form.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 13:
                this.form.sendError(obj);
                return Values.empty;
            case 14:
                this.form.processException(obj);
                return Values.empty;
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    /**
     * Selectors 1, 3, 12, 13 and 14 accept any argument. Selectors 2, 5 and 7 test the type first,
     * so a call that passes this check never reaches a failing cast in apply1.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 2:
                if (obj instanceof Bundle) {
                    callContext.value1 = obj;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                // -786431 is what every matchN here returns when the first argument has the wrong
                // type; no context field is changed on that path.
                return -786431;
            case 3:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 5:
                // Selectors 5 and 7 reject a non-Symbol before apply1 is reached.
                if (obj instanceof Symbol) {
                    callContext.value1 = obj;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            case 7:
                if (obj instanceof Symbol) {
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
        // A selector of another arity, such as 4, reaches ModuleBody's default instead of being
        // accepted here.
        return super.match1(moduleMethod, obj, callContext);
    }

    /**
     * Selectors 4, 5 and 8 cast their first argument to Symbol and report a failure as WrongType
     * at position 1; the second argument is always passed on uncast.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 4:
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, obj);
                }
                this.form.addToFormEnvironment(symbol, obj2);
                return Values.empty;
            case 5:
                Symbol symbol2;
                try {
                    symbol2 = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                // Unlike the one-argument call in apply1, obj2 is passed as the lookup's second
                // argument.
                return this.form.lookupInFormEnvironment(symbol2, obj2);
            case 8:
                Symbol symbol3;
                try {
                    symbol3 = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, obj);
                }
                this.form.addToGlobalVarEnvironment(symbol3, obj2);
                return Values.empty;
            case 9:
                // Selectors 9, 11 and 17 take any two values with no cast, so they have no
                // WrongType path.
                this.form.addToEvents(obj, obj2);
                return Values.empty;
            case 11:
                this.form.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 17:
                return this.form.lookupHandler(obj, obj2);
            // Any other selector, including one-argument selectors such as 1, goes to ModuleBody.
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    @Override
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        // Selectors 4, 5 and 8 require a Symbol as the first argument; 9, 11 and 17 accept any
        // pair of values.
        switch (moduleMethod.selector) {
            case 4:
                if (obj instanceof Symbol) {
                    callContext.value1 = obj;
                    callContext.value2 = obj2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 5:
                if (obj instanceof Symbol) {
                    callContext.value1 = obj;
                    callContext.value2 = obj2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 8:
                if (obj instanceof Symbol) {
                    callContext.value1 = obj;
                    callContext.value2 = obj2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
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

    /**
     * Selectors 10, 15 and 16 are the four-argument methods. 15 and 16 cast each argument in turn,
     * and the first cast that fails is the one reported, with its position.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            case 10:
                this.form.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 15:
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, obj);
                }
                String componentName;
                try {
                    // Casting null to String succeeds, so a null name would get through here, but
                    // match4 rejects it first because instanceof is false for null.
                    componentName = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, obj2);
                }
                String eventName;
                try {
                    eventName = (String) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, obj3);
                }
                Object[] args;
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, obj4);
                }
                // dispatchEvent's result is returned as a Boolean object so Scheme callers see #t
                // or #f.
                return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            case 16:
                Component component2;
                try {
                    component2 = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, obj);
                }
                String eventName2;
                try {
                    eventName2 = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
                }
                // Scheme truth applies: only Boolean.FALSE counts as false, and any other value,
                // including null, becomes true.
                boolean notAlreadyHandled = obj3 != Boolean.FALSE;
                Object[] args2;
                try {
                    args2 = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
                }
                // Returns Values.empty because dispatchGenericEvent reports nothing, unlike
                // selector 15, which returns a Boolean.
                this.form.dispatchGenericEvent(component2, eventName2, notAlreadyHandled, args2);
                return Values.empty;
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }

    @Override
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selector 10 accepts any four values; the entry is checked only when $define reads
            // it.
            case 10:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Checks run left to right and stop at the first mismatch, returning -786431, -786430,
            // -786429 or -786428 for argument 1, 2, 3 or 4. Values copied into the context before
            // the failure stay there; for example, a bad third argument leaves value1 and value2
            // set.
            case 15:
                if (obj instanceof Component) {
                    callContext.value1 = obj;
                    if (obj2 instanceof String) {
                        callContext.value2 = obj2;
                        if (obj3 instanceof String) {
                            callContext.value3 = obj3;
                            if (obj4 instanceof Object[]) {
                                callContext.value4 = obj4;
                                callContext.proc = moduleMethod;
                                callContext.pc = 4;
                                return 0;
                            }
                            return -786428;
                        }
                        return -786429;
                    }
                    return -786430;
                }
                return -786431;
            // Only the first two arguments are type-checked. The third may be any value, because
            // apply4 turns it into a boolean by comparing it with Boolean.FALSE.
            case 16:
                if (obj instanceof Component) {
                    callContext.value1 = obj;
                    if (obj2 instanceof String) {
                        callContext.value2 = obj2;
                        callContext.value3 = obj3;
                        // The fourth value is stored unchecked; the cast to Object[] happens
                        // in apply4.
                        callContext.value4 = obj4;
                        callContext.proc = moduleMethod;
                        callContext.pc = 4;
                        return 0;
                    }
                    return -786430;
                }
                return -786431;
        }
        // Unknown four-argument selectors fall back to ModuleBody.
        return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
    }
}
