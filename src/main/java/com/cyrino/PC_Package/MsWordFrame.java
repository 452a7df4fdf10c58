/*
 * Routes procedure calls for the MsWord module to Java code by selector number. A call normally
 * takes two steps: a matchN method for the argument count N checks the argument types, stores the
 * arguments, the procedure and the count in the CallContext, and returns 0 or a negative mismatch
 * code. The applyN method for the same N then switches on the same selector, casts again and calls
 * either an instance method on $main or a static lambdaN method on MsWord. $main is the only state
 * the frame keeps. The match and apply switches must list the same selectors, or calls drop
 * through to ModuleBody.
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

// Negative match results report a type mismatch; the low bits give the failing argument position.
public class MsWordFrame extends ModuleBody
{
    /**
     * Owning module instance. Every selector that is not a static lambda delegates to it, so it
     * must be set before apply reaches those cases, or they throw NullPointerException.
     */
    MsWord $main;

    /**
     * Checks argument types for one-argument selectors and, on success, stores the argument in the
     * context for a later apply1. It never runs the procedure itself.
     */
    public int match1(ModuleMethod moduleMethod, Object paramObject, CallContext paramCallContext) {
        // Each case label is a selector number fixed when the ModuleMethod was built. The same
        // number must lead to the same procedure in apply1, because match1 only checks arguments
        // for it and never calls anything.
        switch (moduleMethod.selector) {
            default:
                // Any selector not listed here, including those handled by match0, match2 and
                // match4, is left to ModuleBody. A new one-argument procedure therefore needs a
                // case here as well as in apply1.
                return super.match1(moduleMethod, paramObject, paramCallContext);
            case 2:
                // instanceof is false for null, so a null argument is rejected with the
                // first-argument code and never reaches apply1.
                if (!(paramObject instanceof Bundle))
                    return -786431;
                // An accepted Bundle is stored below and cast to Bundle again in apply1 before
                // onCreate receives it.
                break;
            // Selectors 5 and 7 both need a Symbol, because apply1 casts their argument to Symbol
            // for the lookup and the bound check. A String with the same text is rejected here,
            // since a String is not a Symbol.
            case 5:
            case 7:
                if (!(paramObject instanceof Symbol))
                    return -786431;
                break;
            // apply1 passes these arguments to $main as plain Object with no cast, so no check
            // here would protect anything later.
            case 1:
            case 3:
            case 12:
            case 13:
            case 14:
                // These selectors accept any single argument, null included, with no type check
                // here.
                break;
        }
        // The stores come only after the switch, so a rejected call leaves value1, proc and pc as
        // they were.
        paramCallContext.value1 = paramObject;
        // proc records which ModuleMethod the stored value belongs to, so the later apply1
        // switches on the same selector that was checked here.
        paramCallContext.proc = moduleMethod;
        // pc records how many values were stored, so the context later reaches apply1. match0,
        // match2 and match4 set 0, 2 and 4 in the same way.
        paramCallContext.pc = 1;
        // Zero signals a match. Example: selector 5 called with the symbol Label1 passes the
        // Symbol check, is stored in value1 with pc 1 and returns 0. Called with the string
        // "Label1", it returns -786431 and stores nothing.
        return 0;
    }

    /**
     * Runs the one-argument procedure for the selector. Casts are repeated here, and a failed cast
     * becomes a WrongType naming the procedure.
     */
    public Object apply1(ModuleMethod moduleMethod, Object paramObject) throws Throwable {
        // After a successful match1 the casts below cannot fail; they throw WrongType only when
        // apply1 is reached without that check. A null argument passes every one of these casts,
        // because casting null never throws.
        switch (moduleMethod.selector) {
            default:
                return super.apply1(moduleMethod, paramObject);
            // Selectors 14, 12, 13 and 3 run their MsWord method only for its effect and give the
            // caller Values.empty.
            case 14:
                this.$main.processException(paramObject);
                // Procedures with no result return Values.empty, never null.
                return Values.empty;
            case 12:
                this.$main.addToFormDoAfterCreation(paramObject);
                return Values.empty;
            case 2: {
                Bundle localBundle;
                try {
                    // When apply1 is called directly this cast is the only check. A null passes it
                    // here, although match1 would have rejected null.
                    localBundle = (Bundle)paramObject;
                } catch (ClassCastException localClassCastException) {
                    // WrongType carries the procedure name and the 1-based position of the bad
                    // argument, so the reported error can name the procedure and argument rather
                    // than this method.
                    throw new WrongType(localClassCastException, "onCreate", 1, paramObject);
                }
                this.$main.onCreate(localBundle);
                return Values.empty;
            }
            case 13:
                this.$main.sendError(paramObject);
                return Values.empty;
            case 3:
                this.$main.androidLogForm(paramObject);
                return Values.empty;
            case 5: {
                Symbol localSymbol;
                try {
                    localSymbol = (Symbol)paramObject;
                } catch (ClassCastException localClassCastException) {
                    throw new WrongType(localClassCastException, "lookup-in-form-environment", 1, paramObject);
                }
                // Unlike the effect-only cases, the lookup's result goes back to the caller as is,
                // with no boxing and no Values.empty.
                return this.$main.lookupInFormEnvironment(localSymbol);
            }
            case 7: {
                Symbol localSymbol;
                try {
                    localSymbol = (Symbol)paramObject;
                } catch (ClassCastException localClassCastException) {
                    throw new WrongType(localClassCastException, "is-bound-in-form-environment", 1, paramObject);
                }
                // The primitive boolean is boxed into the shared Boolean constants because the
                // result must be an Object.
                return this.$main.isBoundInFormEnvironment(localSymbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            // Selector 1 passes its argument uncast and returns getSimpleName's result unchanged.
            case 1:
                return this.$main.getSimpleName(paramObject);
        }
    }

    /**
     * Two-argument counterpart of match1. Only the first argument is ever type-checked; the second
     * is stored as is.
     */
    public int match2(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext) {
        // The cases cover selectors 4, 5, 8, 9, 11 and 17, the same set apply2 handles. Every
        // other selector goes to ModuleBody.
        switch (moduleMethod.selector) {
            default:
                return super.match2(moduleMethod, paramObject1, paramObject2, paramCallContext);
            // Selectors 8, 4 and 5 need a Symbol first argument because apply2 casts it to Symbol
            // for add-to-global-var-environment, add-to-form-environment and the two-argument
            // lookup.
            case 8:
            case 4:
            // Selector 5 is also matched with one argument in match1. The two-argument form hands
            // its second value straight to lookupInFormEnvironment.
            case 5:
                if (!(paramObject1 instanceof Symbol))
                    return -786431;
                break;
            // Selectors 9, 11 and 17 pass both values to $main as Object, so they accept anything,
            // null included.
            case 9:
            case 11:
            case 17:
                break;
        }
        // Both values are stored even for selectors that check neither of them.
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 2;
        // Zero is returned only on this path; the single rejection above returns before value1 or
        // value2 is written.
        return 0;
    }

    /**
     * Dispatches two-argument calls for the selectors match2 accepts. The second argument is never
     * cast, so whatever match2 stored, null included, reaches $main unchanged.
     */
    public Object apply2(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2) throws Throwable
    {
        switch (moduleMethod.selector)
        {
            default:
                return super.apply2(moduleMethod, paramObject1, paramObject2);
            // Selectors 9 and 11 run for effect only and return Values.empty, like the effect-only
            // cases of apply1.
            case 9:
                this.$main.addToEvents(paramObject1, paramObject2);
                return Values.empty;
            case 11:
                this.$main.addToGlobalVars(paramObject1, paramObject2);
                return Values.empty;
            case 17:
                // The handler lookup returns its result directly instead of Values.empty.
                return this.$main.lookupHandler(paramObject1, paramObject2);
            // Every cast in this method is on argument 1, so each WrongType names position 1 and
            // the procedure whose Symbol argument failed.
            case 8: {
                Symbol localSymbol;
                try {
                    localSymbol = (Symbol)paramObject1;
                } catch (ClassCastException localClassCastException) {
                    throw new WrongType(localClassCastException, "add-to-global-var-environment", 1, paramObject1);
                }
                this.$main.addToGlobalVarEnvironment(localSymbol, paramObject2);
                return Values.empty;
            }
            case 4: {
                Symbol localSymbol;
                try {
                    localSymbol = (Symbol)paramObject1;
                } catch (ClassCastException localClassCastException) {
                    throw new WrongType(localClassCastException, "add-to-form-environment", 1, paramObject1);
                }
                this.$main.addToFormEnvironment(localSymbol, paramObject2);
                return Values.empty;
            }
            // This is the two-argument form of selector 5. The one-argument form in apply1 calls
            // the single-parameter overload.
            case 5: {
                Symbol localSymbol;
                try {
                    localSymbol = (Symbol)paramObject1;
                } catch (ClassCastException localClassCastException) {
                    throw new WrongType(localClassCastException, "lookup-in-form-environment", 1, paramObject1);
                }
                return this.$main.lookupInFormEnvironment(localSymbol, paramObject2);
            }
        }
    }

    /**
     * Selectors 15 and 16 check their arguments one at a time and stop at the first failure.
     * Selector 10 checks none.
     */
    public int match4(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext) {
        // A rejected first argument gives -786431. Each later argument's code is one
        // higher: -786430, -786429 and -786428 report arguments two, three and four.
        switch (moduleMethod.selector) {
            default:
                return super.match4(moduleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
            // Selector 16 checks the component and the event name. apply4 also casts its fourth
            // argument to Object[], and it only compares the third by identity with Boolean.FALSE.
            case 16:
                if (!(paramObject1 instanceof Component))
                    return -786431;
                // Each value is stored as soon as its check passes. A rejection after the first
                // argument therefore leaves earlier slots of the context filled, but proc and pc
                // are set only on a full match.
                paramCallContext.value1 = paramObject1;
                // The String check rejects null too. A null event name therefore gives -786430
                // with only value1 stored.
                if (!(paramObject2 instanceof String))
                {
                    return -786430;
                }
                paramCallContext.value2 = paramObject2;
                paramCallContext.value3 = paramObject3;
                // Selector 16 stores its fourth argument without a check.
                paramCallContext.value4 = paramObject4;
                paramCallContext.proc = moduleMethod;
                paramCallContext.pc = 4;
                return 0;
            // Selector 15 checks all four arguments against the four casts in apply4: Component,
            // String, String and Object[]. Example: a Component, "Button1", the integer 5 and an
            // array fail at the third check and return -786429, with value1 and value2 already
            // stored and proc unchanged.
            case 15:
                if (!(paramObject1 instanceof Component))
                    return -786431;
                paramCallContext.value1 = paramObject1;
                if (!(paramObject2 instanceof String))
                {
                    return -786430;
                }
                paramCallContext.value2 = paramObject2;
                if (!(paramObject3 instanceof String))
                {
                    return -786429;
                }
                paramCallContext.value3 = paramObject3;
                // An Object[] check accepts any array of references, such as String[], but not a
                // primitive array such as int[]. A null fourth argument is rejected with -786428.
                if (!(paramObject4 instanceof Object[]))
                {
                    return -786428;
                }
                paramCallContext.value4 = paramObject4;
                paramCallContext.proc = moduleMethod;
                paramCallContext.pc = 4;
                return 0;
            // Selector 10 has no checks of its own and falls through to the shared store below.
            // All four arguments are accepted whatever their types, null included.
            case 10:
        }
        // Only selector 10 reaches these stores; the typed cases return from inside the switch.
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.value3 = paramObject3;
        paramCallContext.value4 = paramObject4;
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 4;
        return 0;
    }

    /**
     * The generic-event flag is true unless the third argument is the
     * Boolean.FALSE constant.
     */
    public Object apply4(ModuleMethod moduleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4) throws Throwable {
        // Dispatches four-argument calls for selectors 10, 15 and 16. Every other selector goes to
        // ModuleBody.
        switch (moduleMethod.selector) {
            default:
                return super.apply4(moduleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
            // add-to-components takes four plain Objects, so this case has no casts and returns
            // Values.empty.
            case 10:
                this.$main.addToComponents(paramObject1, paramObject2, paramObject3, paramObject4);
                return Values.empty;
            // Casts run in argument order 1, 2, 4, and the first one that fails is reported. The
            // third argument is never cast, so any value, null included, is accepted there.
            case 16: {
                Component component;
                try
                {
                    component = (Component)paramObject1;
                }
                catch (ClassCastException localClassCastException)
                {
                    throw new WrongType(localClassCastException, "dispatchGenericEvent", 1, paramObject1);
                }
                String eventName;
                try
                {
                    eventName = (String)paramObject2;
                }
                catch (ClassCastException localClassCastException)
                {
                    throw new WrongType(localClassCastException, "dispatchGenericEvent", 2, paramObject2);
                }
                Object[] eventArgs;
                try
                {
                    eventArgs = (Object[])paramObject4;
                }
                catch (ClassCastException localClassCastException)
                {
                    throw new WrongType(localClassCastException, "dispatchGenericEvent", 4, paramObject4);
                }
                // This is an identity comparison, so only the exact Boolean.FALSE instance turns
                // the flag off. Null, any other object, and even a separately allocated false
                // Boolean all leave it true.
                this.$main.dispatchGenericEvent(component, eventName, paramObject3 != Boolean.FALSE, eventArgs);
                return Values.empty;
            }
            // All four casts run in order, 1 to 4, and the first one that fails names its position
            // in the WrongType. This is the only four-argument case whose result depends on
            // MsWord.
            case 15: {
                Component component;
                try
                {
                    component = (Component)paramObject1;
                }
                catch (ClassCastException localClassCastException)
                {
                    throw new WrongType(localClassCastException, "dispatchEvent", 1, paramObject1);
                }
                String componentName;
                try
                {
                    componentName = (String)paramObject2;
                }
                catch (ClassCastException localClassCastException)
                {
                    throw new WrongType(localClassCastException, "dispatchEvent", 2, paramObject2);
                }
                String eventName;
                try
                {
                    eventName = (String)paramObject3;
                }
                catch (ClassCastException localClassCastException)
                {
                    throw new WrongType(localClassCastException, "dispatchEvent", 3, paramObject3);
                }
                Object[] eventArgs;
                try
                {
                    eventArgs = (Object[])paramObject4;
                }
                catch (ClassCastException localClassCastException)
                {
                    throw new WrongType(localClassCastException, "dispatchEvent", 4, paramObject4);
                }
                // Same boxing as for is-bound-in-form-environment: the primitive result becomes
                // Boolean.TRUE or Boolean.FALSE.
                if (this.$main.dispatchEvent(component, componentName, eventName, eventArgs))
                    return Boolean.TRUE;
                else
                    return Boolean.FALSE;
            }
        }
    }

    /**
     * Selectors 18 to 116 take no arguments. Most call static lambdaN methods on MsWord that do
     * not touch $main; 19, 21 and the ButtonN$Click cases run on the $main instance.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Every case assigns localObject1 before its break, so the single return below always has
        // a value to hand back.
        Object localObject1;
        switch (moduleMethod.selector) {
            default:
                // Selectors outside 18 to 116 are left to ModuleBody.
                localObject1 = super.apply0(moduleMethod);
                break;
            case 18:
                // Below 73 the lambda numbers skip each click selector, so they fall further
                // behind the selector with every ButtonN$Click. For example, 22 calls lambda4 but
                // 31 calls lambda12.
                localObject1 = MsWord.lambda2();
                break;
            case 19:
                // $define yields no value, so the empty result is returned in its place.
                this.$main.$define();
                localObject1 = Values.empty;
                break;
            case 20:
                localObject1 = MsWord.lambda3();
                break;
            case 21:
                // The Initialize procedure runs on $main, and its result is returned unchanged.
                localObject1 = this.$main.MsWord$Initialize();
                break;
            case 22:
                localObject1 = MsWord.lambda4();
                break;
            case 23:
                localObject1 = MsWord.lambda5();
                break;
            case 24:
                localObject1 = MsWord.lambda6();
                break;
            case 25:
                localObject1 = MsWord.lambda7();
                break;
            case 26:
                localObject1 = MsWord.lambda8();
                break;
            case 27:
                localObject1 = MsWord.lambda9();
                break;
            case 28:
                localObject1 = MsWord.lambda10();
                break;
            case 29:
                localObject1 = MsWord.lambda11();
                break;
            case 30:
                // From 30 to 72, every third selector is a ButtonN$Click handler on $main. The two
                // selectors between each pair call static lambdas.
                localObject1 = this.$main.Button1$Click();
                break;
            case 31:
                localObject1 = MsWord.lambda12();
                break;
            case 32:
                localObject1 = MsWord.lambda13();
                break;
            case 33:
                localObject1 = this.$main.Button2$Click();
                break;
            case 34:
                localObject1 = MsWord.lambda14();
                break;
            case 35:
                localObject1 = MsWord.lambda15();
                break;
            case 36:
                localObject1 = this.$main.Button3$Click();
                break;
            case 37:
                localObject1 = MsWord.lambda16();
                break;
            case 38:
                localObject1 = MsWord.lambda17();
                break;
            case 39:
                // Selector 39 calls Button5$Click and 42 calls Button4$Click, so click selectors
                // do not follow button numbers in this range.
                localObject1 = this.$main.Button5$Click();
                break;
            case 40:
                localObject1 = MsWord.lambda18();
                break;
            case 41:
                localObject1 = MsWord.lambda19();
                break;
            case 42:
                localObject1 = this.$main.Button4$Click();
                break;
            case 43:
                localObject1 = MsWord.lambda20();
                break;
            case 44:
                localObject1 = MsWord.lambda21();
                break;
            case 45:
                localObject1 = this.$main.Button6$Click();
                break;
            case 46:
                localObject1 = MsWord.lambda22();
                break;
            case 47:
                localObject1 = MsWord.lambda23();
                break;
            case 48:
                localObject1 = this.$main.Button7$Click();
                break;
            case 49:
                localObject1 = MsWord.lambda24();
                break;
            case 50:
                localObject1 = MsWord.lambda25();
                break;
            case 51:
                localObject1 = this.$main.Button8$Click();
                break;
            case 52:
                localObject1 = MsWord.lambda26();
                break;
            case 53:
                localObject1 = MsWord.lambda27();
                break;
            case 54:
                localObject1 = this.$main.Button9$Click();
                break;
            case 55:
                localObject1 = MsWord.lambda28();
                break;
            case 56:
                localObject1 = MsWord.lambda29();
                break;
            case 57:
                localObject1 = this.$main.Button10$Click();
                break;
            case 58:
                localObject1 = MsWord.lambda30();
                break;
            case 59:
                localObject1 = MsWord.lambda31();
                break;
            case 60:
                localObject1 = this.$main.Button11$Click();
                break;
            case 61:
                localObject1 = MsWord.lambda32();
                break;
            case 62:
                localObject1 = MsWord.lambda33();
                break;
            case 63:
                localObject1 = this.$main.Button12$Click();
                break;
            case 64:
                localObject1 = MsWord.lambda34();
                break;
            case 65:
                localObject1 = MsWord.lambda35();
                break;
            case 66:
                localObject1 = this.$main.Button13$Click();
                break;
            case 67:
                localObject1 = MsWord.lambda36();
                break;
            case 68:
                localObject1 = MsWord.lambda37();
                break;
            case 69:
                localObject1 = this.$main.Button14$Click();
                break;
            case 70:
                localObject1 = MsWord.lambda38();
                break;
            case 71:
                localObject1 = MsWord.lambda39();
                break;
            case 72:
                localObject1 = this.$main.Button15$Click();
                break;
            case 73:
                // From 73 on the mapping is regular: selector n calls MsWord.lambda of n minus 33.
                // So 73 gives lambda40, 100 gives lambda67 and 116 gives lambda83.
                localObject1 = MsWord.lambda40();
                break;
            case 74:
                localObject1 = MsWord.lambda41();
                break;
            case 75:
                localObject1 = MsWord.lambda42();
                break;
            case 76:
                localObject1 = MsWord.lambda43();
                break;
            case 77:
                localObject1 = MsWord.lambda44();
                break;
            case 78:
                localObject1 = MsWord.lambda45();
                break;
            case 79:
                localObject1 = MsWord.lambda46();
                break;
            case 80:
                localObject1 = MsWord.lambda47();
                break;
            case 81:
                localObject1 = MsWord.lambda48();
                break;
            case 82:
                localObject1 = MsWord.lambda49();
                break;
            case 83:
                localObject1 = MsWord.lambda50();
                break;
            case 84:
                localObject1 = MsWord.lambda51();
                break;
            case 85:
                localObject1 = MsWord.lambda52();
                break;
            case 86:
                localObject1 = MsWord.lambda53();
                break;
            case 87:
                localObject1 = MsWord.lambda54();
                break;
            case 88:
                localObject1 = MsWord.lambda55();
                break;
            case 89:
                localObject1 = MsWord.lambda56();
                break;
            case 90:
                localObject1 = MsWord.lambda57();
                break;
            case 91:
                localObject1 = MsWord.lambda58();
                break;
            case 92:
                localObject1 = MsWord.lambda59();
                break;
            case 93:
                localObject1 = MsWord.lambda60();
                break;
            case 94:
                localObject1 = MsWord.lambda61();
                break;
            case 95:
                localObject1 = MsWord.lambda62();
                break;
            case 96:
                localObject1 = MsWord.lambda63();
                break;
            case 97:
                localObject1 = MsWord.lambda64();
                break;
            case 98:
                localObject1 = MsWord.lambda65();
                break;
            case 99:
                localObject1 = MsWord.lambda66();
                break;
            case 100:
                localObject1 = MsWord.lambda67();
                break;
            case 101:
                localObject1 = MsWord.lambda68();
                break;
            case 102:
                localObject1 = MsWord.lambda69();
                break;
            case 103:
                localObject1 = MsWord.lambda70();
                break;
            case 104:
                localObject1 = MsWord.lambda71();
                break;
            case 105:
                localObject1 = MsWord.lambda72();
                break;
            case 106:
                localObject1 = MsWord.lambda73();
                break;
            case 107:
                localObject1 = MsWord.lambda74();
                break;
            case 108:
                localObject1 = MsWord.lambda75();
                break;
            case 109:
                localObject1 = MsWord.lambda76();
                break;
            case 110:
                localObject1 = MsWord.lambda77();
                break;
            case 111:
                localObject1 = MsWord.lambda78();
                break;
            case 112:
                localObject1 = MsWord.lambda79();
                break;
            case 113:
                localObject1 = MsWord.lambda80();
                break;
            case 114:
                localObject1 = MsWord.lambda81();
                break;
            case 115:
                localObject1 = MsWord.lambda82();
                break;
            case 116:
                localObject1 = MsWord.lambda83();
                break;
        }
        // A result from ModuleBody in the default case is returned the same way.
        return localObject1;
    }

    /**
     * Every selector apply0 handles must be listed here. A selector missing from this list goes to
     * super.match0 instead of being matched, even though apply0 could run it.
     */
    public int match0(ModuleMethod moduleMethod, CallContext paramCallContext) {
        // The labels are in no numeric order, but they cover exactly 18 to 116, all 99 selectors
        // that apply0 handles. Their order within the list has no effect.
        switch (moduleMethod.selector) {
            default:
                // This includes every selector handled by match1, match2 and match4, so a
                // zero-argument call to one of those is left to ModuleBody.
                return super.match0(moduleMethod, paramCallContext);
            case 22:
            case 19:
            case 87:
            case 26:
            case 72:
            case 66:
            case 24:
            case 48:
            case 57:
            case 51:
            case 30:
            case 75:
            case 36:
            case 111:
            case 113:
            case 110:
            case 99:
            case 77:
            case 18:
            case 56:
            case 59:
            case 47:
            case 71:
            case 90:
            case 20:
            case 100:
            case 84:
            case 104:
            case 42:
            case 97:
            case 96:
            case 95:
            case 92:
            case 63:
            case 28:
            case 83:
            case 106:
            case 89:
            case 116:
            case 23:
            case 33:
            case 53:
            case 70:
            case 29:
            case 80:
            case 41:
            case 55:
            case 93:
            case 94:
            case 74:
            case 62:
            case 114:
            case 69:
            case 50:
            case 68:
            case 60:
            case 65:
            case 39:
            case 98:
            case 35:
            case 105:
            case 102:
            case 107:
            case 27:
            case 82:
            case 32:
            case 112:
            case 54:
            case 81:
            case 43:
            case 73:
            case 76:
            case 38:
            case 25:
            case 46:
            case 78:
            case 109:
            case 45:
            case 115:
            case 88:
            case 86:
            case 108:
            case 34:
            case 103:
            case 101:
            case 58:
            case 79:
            case 91:
            case 37:
            case 31:
            case 40:
            case 67:
            case 49:
            case 64:
            case 52:
            case 44:
            case 85:
            case 21:
            // The labels have no statements, so every listed selector falls out of the switch to
            // the shared store below.
            case 61:
        }
        // There are no arguments to store, only the target procedure and an argument count of
        // zero.
        paramCallContext.proc = moduleMethod;
        paramCallContext.pc = 0;
        return 0;
    }
}
