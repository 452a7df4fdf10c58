/*
 * Forwards Kawa procedure calls to the EPart4 form held in form, picking the Java call from the
 * ModuleMethod selector and the number of arguments. Each arity has a matchN that tests argument
 * types and fills the CallContext, and an applyN that casts the same arguments and makes the call.
 * Both sides have to agree on the cases for a selector. Every method assigns its result to a local
 * inside the switch and returns it once after it, and selectors outside its cases are passed to
 * the ModuleBody superclass. Selector 5 is handled in both the one- and two-argument pairs, with
 * different calls.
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
 * Routes ModuleMethod calls to the owning form by selector. Each case label must match a selector
 * given in the EPart4 constructor.
 */
public class EPart4Frame extends ModuleBody
{
    /**
     * The form whose methods the instance-method cases call. Every such case uses it without a
     * null check, so it has to be set before those selectors are applied. The static calls in
     * apply0 do not touch it.
     */
    EPart4 form;

    /**
     * Selector 10 accepts anything, 15 tests all four arguments, and 16 tests only the first two.
     * When the first test fails, the switch breaks with the initial code still in match4 and
     * nothing stored in the context.
     */
    @Override
    public int match4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4, final CallContext callContext) {
        // This is the default rejection code. Only an exact type match below sets it to 0.
        int match4 = -786431;
        switch (moduleMethod.selector) {
            case 10: {
                // add-to-components takes any four values. Types are not checked here or in
                // apply4.
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.value3 = o3;
                callContext.value4 = o4;
                // On a match, the arguments are stored in the call context and pc records how many
                // were given.
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                match4 = 0;
                break;
            }
            case 15: {
                // Breaking here keeps the initial code, which reports the first argument as the
                // one that failed.
                if (!(o instanceof Component)) {
                    break;
                }
                callContext.value1 = o;
                if (!(o2 instanceof String)) {
                    // Each failed check returns a different code for the argument that failed, and
                    // leaves the arguments before it stored.
                    match4 = -786430;
                    break;
                }
                callContext.value2 = o2;
                // For example, a Component, a String, an Integer and an Object[] store value1 and
                // value2, then return -786429 here with proc and pc left unset.
                if (!(o3 instanceof String)) {
                    match4 = -786429;
                    break;
                }
                callContext.value3 = o3;
                if (!(o4 instanceof Object[])) {
                    match4 = -786428;
                    break;
                }
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                match4 = 0;
                break;
            }
            case 16: {
                if (!(o instanceof Component)) {
                    break;
                }
                callContext.value1 = o;
                if (!(o2 instanceof String)) {
                    match4 = -786430;
                    break;
                }
                callContext.value2 = o2;
                // The third value is stored untested. apply4 only compares it with Boolean.FALSE,
                // so any type is accepted.
                callContext.value3 = o3;
                // The fourth argument is not checked here. A value that is not an Object[] fails
                // later in apply4 with WrongType.
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                match4 = 0;
                break;
            }
            // Selectors this class does not handle with four arguments are left to ModuleBody.
            default: {
                match4 = super.match4(moduleMethod, o, o2, o3, o4, callContext);
                break;
            }
        }
        return match4;
    }

    /**
     * Selectors 15 and 16 cast each argument they use and throw WrongType naming the Scheme
     * procedure when a cast fails. Selector 10 passes its four values on without casts. Void calls
     * yield Values.empty.
     */
    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4) throws Throwable {
        Object values;
        switch (moduleMethod.selector) {
            case 10: {
                this.form.addToComponents(o, o2, o3, o4);
                values = Values.empty;
                break;
            }
            case 15: {
                Component component;
                try {
                    component = (Component)o;
                }
                catch (ClassCastException ex) {
                    // The position numbers in WrongType are 1-based, so error messages name the
                    // argument the Scheme caller passed.
                    throw new WrongType(ex, "dispatchEvent", 1, o);
                }
                String componentName;
                try {
                    componentName = (String)o2;
                }
                catch (ClassCastException ex2) {
                    throw new WrongType(ex2, "dispatchEvent", 2, o2);
                }
                String eventName;
                try {
                    eventName = (String)o3;
                }
                catch (ClassCastException ex3) {
                    throw new WrongType(ex3, "dispatchEvent", 3, o3);
                }
                Object[] args;
                try {
                    args = (Object[])o4;
                }
                catch (ClassCastException ex4) {
                    throw new WrongType(ex4, "dispatchEvent", 4, o4);
                }
                // The Java boolean is turned into the Boolean constants so that Scheme code can
                // compare the result by identity.
                values = (this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE);
                break;
            }
            case 16: {
                Component component;
                try {
                    component = (Component)o;
                }
                catch (ClassCastException ex5) {
                    throw new WrongType(ex5, "dispatchGenericEvent", 1, o);
                }
                String eventName;
                try {
                    eventName = (String)o2;
                }
                catch (ClassCastException ex6) {
                    throw new WrongType(ex6, "dispatchGenericEvent", 2, o2);
                }
                // Follows Scheme truth: only Boolean.FALSE counts as false, so any other value, null
                // included, passes as true.
                final boolean notAlreadyHandled = o3 != Boolean.FALSE;
                Object[] args;
                try {
                    args = (Object[])o4;
                }
                catch (ClassCastException ex8) {
                    throw new WrongType(ex8, "dispatchGenericEvent", 4, o4);
                }
                // The result of dispatchGenericEvent is not passed back, so for selector 16 the
                // Scheme caller always receives Values.empty.
                this.form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                values = Values.empty;
                break;
            }
            default: {
                values = super.apply4(moduleMethod, o, o2, o3, o4);
                break;
            }
        }
        return values;
    }

    /**
     * Selectors 4, 5 and 8 require a Symbol first argument and reject anything else with the
     * argument-1 code before storing values. The second argument is never tested. Accepted calls
     * store both values and set pc to 2.
     */
    @Override
    public int match2(final ModuleMethod moduleMethod, final Object o, final Object o2, final CallContext callContext) {
        // Zero means a match, and only the Symbol checks below can reject.
        int match2 = 0;
        switch (moduleMethod.selector) {
            case 4: {
                if (!(o instanceof Symbol)) {
                    match2 = -786431;
                    break;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            }
            // Two-argument lookup: the second value is returned when the symbol is unbound.
            case 5: {
                if (!(o instanceof Symbol)) {
                    match2 = -786431;
                    break;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            }
            case 8: {
                if (!(o instanceof Symbol)) {
                    match2 = -786431;
                    break;
                }
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            }
            // add-to-events, add-to-global-vars and lookup-handler accept values of any type.
            case 9: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            }
            case 11: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            }
            case 17: {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                break;
            }
            default: {
                match2 = super.match2(moduleMethod, o, o2, callContext);
                break;
            }
        }
        return match2;
    }

    /**
     * For selectors 4, 5 and 8 the first argument is cast to Symbol, with WrongType naming the
     * Scheme procedure on failure. Selectors 9, 11 and 17 pass both values through uncast. Calls
     * without a result give Values.empty to Scheme.
     */
    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object arg, final Object o) throws Throwable {
        Object values;
        switch (moduleMethod.selector) {
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol)arg;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "add-to-form-environment", 1, arg);
                }
                // The second value is passed as is, whatever its type.
                this.form.addToFormEnvironment(symbol, o);
                values = Values.empty;
                break;
            }
            case 5: {
                Symbol symbol2;
                try {
                    symbol2 = (Symbol)arg;
                }
                catch (ClassCastException ex2) {
                    throw new WrongType(ex2, "lookup-in-form-environment", 1, arg);
                }
                // This is the two-argument lookup. apply1 handles the one-argument form of the
                // same selector by calling the overload that takes only the Symbol.
                values = this.form.lookupInFormEnvironment(symbol2, o);
                break;
            }
            case 8: {
                Symbol symbol3;
                try {
                    symbol3 = (Symbol)arg;
                }
                catch (ClassCastException ex3) {
                    throw new WrongType(ex3, "add-to-global-var-environment", 1, arg);
                }
                // This uses the same Symbol cast as selector 4, but the value goes to
                // addToGlobalVarEnvironment instead of addToFormEnvironment.
                this.form.addToGlobalVarEnvironment(symbol3, o);
                values = Values.empty;
                break;
            }
            case 9: {
                // For selectors 9 and 11 neither value is cast, so they reach the form exactly as
                // match2 stored them.
                this.form.addToEvents(arg, o);
                values = Values.empty;
                break;
            }
            case 11: {
                this.form.addToGlobalVars(arg, o);
                values = Values.empty;
                break;
            }
            case 17: {
                // May return Boolean.FALSE when no handler is bound. Callers have to check before
                // applying the result.
                values = this.form.lookupHandler(arg, o);
                break;
            }
            default: {
                values = super.apply2(moduleMethod, arg, o);
                break;
            }
        }
        return values;
    }

    /**
     * An accepted call stores the value in value1 and sets pc to 1. A rejected one returns -786431
     * with the context unchanged.
     */
    @Override
    public int match1(final ModuleMethod moduleMethod, final Object o, final CallContext callContext) {
        // Selectors 5 and 7 need a Symbol. Most others accept any value.
        int n = 0;
        switch (moduleMethod.selector) {
            case 1: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                break;
            }
            // Selector 2 rejects any argument that is not a Bundle, with the same argument-1 code
            // as the Symbol checks.
            case 2: {
                if (!(o instanceof Bundle)) {
                    n = -786431;
                    break;
                }
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                break;
            }
            case 3: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                break;
            }
            case 5: {
                if (!(o instanceof Symbol)) {
                    n = -786431;
                    break;
                }
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                break;
            }
            case 7: {
                if (!(o instanceof Symbol)) {
                    n = -786431;
                    break;
                }
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                break;
            }
            case 12: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                break;
            }
            case 13: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                break;
            }
            case 14: {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                break;
            }
            default: {
                n = super.match1(moduleMethod, o, callContext);
                break;
            }
        }
        return n;
    }

    /**
     * Selectors 2, 5 and 7 cast their argument to Bundle or Symbol and throw WrongType on failure,
     * and the rest pass it uncast. Void calls return Values.empty, and the boolean from selector 7
     * is boxed.
     */
    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object arg) throws Throwable {
        Object values;
        switch (moduleMethod.selector) {
            case 1: {
                // A null argument throws NullPointerException inside getSimpleName.
                values = this.form.getSimpleName(arg);
                break;
            }
            case 2: {
                Bundle bundle;
                try {
                    bundle = (Bundle)arg;
                }
                catch (ClassCastException ex) {
                    throw new WrongType(ex, "onCreate", 1, arg);
                }
                // A null argument is rejected earlier by match1, since instanceof is false for
                // null, although the cast above would let it through.
                this.form.onCreate(bundle);
                values = Values.empty;
                break;
            }
            case 3: {
                // androidLogForm receives the value uncast, whatever its type.
                this.form.androidLogForm(arg);
                values = Values.empty;
                break;
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol)arg;
                }
                catch (ClassCastException ex2) {
                    throw new WrongType(ex2, "lookup-in-form-environment", 1, arg);
                }
                values = this.form.lookupInFormEnvironment(symbol);
                break;
            }
            case 7: {
                Symbol symbol2;
                try {
                    symbol2 = (Symbol)arg;
                }
                catch (ClassCastException ex3) {
                    throw new WrongType(ex3, "is-bound-in-form-environment", 1, arg);
                }
                // Boxed to the Boolean constants so that Scheme truth tests see FALSE.
                values = (this.form.isBoundInFormEnvironment(symbol2) ? Boolean.TRUE : Boolean.FALSE);
                break;
            }
            case 12: {
                // Selectors 12, 13 and 14 likewise pass their single value through uncast and
                // return Values.empty.
                this.form.addToFormDoAfterCreation(arg);
                values = Values.empty;
                break;
            }
            case 13: {
                this.form.sendError(arg);
                values = Values.empty;
                break;
            }
            case 14: {
                this.form.processException(arg);
                values = Values.empty;
                break;
            }
            default: {
                values = super.apply1(moduleMethod, arg);
                break;
            }
        }
        return values;
    }

    /**
     * Selectors 18 to 25 set only proc and pc, with pc = 0 recording that no argument values were
     * stored. Any other selector goes to ModuleBody.
     */
    @Override
    public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
        // Every zero-argument thunk accepts its call without checks.
        int n = 0;
        switch (moduleMethod.selector) {
            case 18: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            }
            case 19: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            }
            case 20: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            }
            case 21: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            }
            case 22: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            }
            case 23: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            }
            case 24: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            }
            case 25: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                break;
            }
            default: {
                n = super.match0(moduleMethod, callContext);
                break;
            }
        }
        return n;
    }

    /**
     * values starts as null, but every case assigns it before the single return.
     */
    @Override
    public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
        // Selectors 18 to 25 are the thunks created in the EPart4 constructor. Their results feed
        // property setting, global values and component creation.
        Object values = null;
        switch (moduleMethod.selector) {
            case 18: {
                // The value thunk for *the-null-value*, so that global is bound to Java null.
                values = EPart4.nullValue();
                break;
            }
            case 19: {
                // The result of $define is not returned, so Scheme receives Values.empty.
                this.form.$define();
                values = Values.empty;
                break;
            }
            case 20: {
                // Reached when $define forces the Promise that run(CallContext) queued outside the
                // REPL.
                values = EPart4.initFormProperties();
                break;
            }
            case 21: {
                // Apart from $define, this is the only zero-argument case that uses the form
                // instance. All the others call static EPart4 methods.
                values = this.form.EPart4$Initialize();
                break;
            }
            case 22: {
                // Selectors 22 and 24 call the InRepl variants, and 23 and 25 call the plain ones.
                // Each returns whatever its static method returns.
                values = EPart4.setWebViewerHomeUrlInRepl();
                break;
            }
            case 23: {
                values = EPart4.setWebViewerHomeUrl();
                break;
            }
            case 24: {
                values = EPart4.setClockIntervalInRepl();
                break;
            }
            case 25: {
                values = EPart4.setClockInterval();
                break;
            }
            default: {
                // Any other zero-argument selector is left to ModuleBody.
                values = super.apply0(moduleMethod);
                break;
            }
        }
        return values;
    }
}
