/*
 * Routes calls made through gnu.expr ModuleMethod objects, keyed by selector number, either to
 * instance methods of the PcPackage object held in $main or to static lambda methods of PcPackage.
 * Each arity has two halves. A matchN method checks whether a selector accepts N arguments of
 * suitable types, records the procedure, the arguments and their count in the CallContext, and
 * returns 0 on success or a nonzero code on rejection. The applyN method with the same N performs
 * the call, casting each argument and turning a failed cast into WrongType. Both halves must list
 * the same selectors, and anything unlisted goes to ModuleBody.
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
 * Routes calls made through ModuleMethod objects to the form held in $main. The selector number
 * picks the target, so a selector must mean the same thing in every matchN and applyN switch here.
 * Any selector not listed falls through to ModuleBody.
 */
public class PcPackageFrame extends ModuleBody {
	/**
	 * Every instance case reads this field, so it must be set before any of those selectors are
	 * applied, or the call fails with a NullPointerException. The static lambda cases in apply0 do
	 * not touch it.
	 */
	PcPackage $main;
	/**
	 * Entry point for the four-argument selectors 10, 15 and 16.
	 */
	public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      // The cases here must be the same set that match4 accepts, 10, 15 and 16; a selector listed
      // in only one of the two methods goes to the ModuleBody version in the other.
      switch (method.selector) {
         case 10:
            // Selector 10 passes all four arguments through unchecked, matching match4, which
            // accepts any values for it.
            this.$main.addToComponents(arg1, arg2, arg3, arg4);
            return Values.empty;
         case 15:
            Component eventComponent;
            // A failed cast is rethrown as WrongType, which carries the procedure name and the
            // 1-based argument position. Callers then see which argument had the wrong type
            // instead of a bare ClassCastException.
            try {
               eventComponent = (Component)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 1, arg1);
            }

            String componentName;
            try {
               // A Java cast of null to String succeeds, so a null componentName reaches
               // dispatchEvent without a WrongType; every reference cast in this file behaves the
               // same way for null.
               componentName = (String)arg2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 2, arg2);
            }

            String eventName;
            try {
               eventName = (String)arg3;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 3, arg3);
            }

            Object[] eventArgs;
            try {
               // Java arrays are covariant, so a String[] or any other array of references passes
               // this cast, while a primitive array such as int[] fails it and becomes WrongType
               // position 4.
               eventArgs = (Object[])arg4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 4, arg4);
            }

            // The primitive result is boxed to the shared Boolean.TRUE or Boolean.FALSE instance.
            // Identity checks like the one in selector 16 only work on these shared instances.
            if (this.$main.dispatchEvent(eventComponent, componentName, eventName, eventArgs)) {
               return Boolean.TRUE;
            } else {
               return Boolean.FALSE;
            }
         // The WrongType positions used below are 1, 2 and 4; position 3 has no cast because arg3
         // is only compared by identity.
         case 16:
            Component genericComponent;
            try {
               genericComponent = (Component)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
            }

            String genericEventName;
            try {
               genericEventName = (String)arg2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
            }

            // Only the exact Boolean.FALSE instance counts as false
            // Null, a non-Boolean object or a separately allocated false Boolean all leave
            // notAlreadyHandled true.
            boolean notAlreadyHandled = arg3 != Boolean.FALSE;

            Object[] genericArgs;
            try {
               genericArgs = (Object[])arg4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
            }

            // Any result dispatchGenericEvent produces is not returned to the caller, which always
            // sees Values.empty for this selector.
            this.$main.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericArgs);
            // Selectors with no useful result return Values.empty rather than null.
            return Values.empty;
         default:
            // Selectors other than 10, 15 and 16 reach the ModuleBody implementation unchanged,
            // with all four arguments.
            return super.apply4(method, arg1, arg2, arg3, arg4);
      }
   }

   /**
    * Entry point for the two-argument selectors. Selector 5 also appears in apply1, so the same
    * lookup can be called with one or two arguments.
    */
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      // The cases here mirror match2: 4, 5, 8, 9, 11 and 17.
      switch (method.selector) {
         // Selectors 4 and 8 share the same shape, a Symbol key in arg1 and an unchecked value in
         // arg2, and differ only in the PcPackage method called and the procedure name carried by
         // WrongType.
         case 4:
            Symbol addSymbol;
            try {
               addSymbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-form-environment", 1, arg1);
            }

            this.$main.addToFormEnvironment(addSymbol, arg2);
            return Values.empty;
         case 5:
            Symbol lookupSymbol;
            try {
               lookupSymbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }

            // The two-argument form passes arg2 on as the second argument of the lookup. The
            // one-argument form in apply1 calls the single-parameter overload.
            return this.$main.lookupInFormEnvironment(lookupSymbol, arg2);
         // Selector 8 stores into the global variable environment rather than the form environment
         // used by selector 4, and its WrongType names add-to-global-var-environment, so a type
         // error points to the right procedure.
         case 8:
            Symbol globalSymbol;
            try {
               globalSymbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
            }

            this.$main.addToGlobalVarEnvironment(globalSymbol, arg2);
            return Values.empty;
         // Selectors 9 and 11 pass both arguments through as plain Objects, so no WrongType can
         // come from this method for them, and match2 likewise checks nothing for them.
         case 9:
            this.$main.addToEvents(arg1, arg2);
            return Values.empty;
         case 11:
            this.$main.addToGlobalVars(arg1, arg2);
            return Values.empty;
         case 17:
            // The result of lookupHandler is returned as is, with no cast or check.
            return this.$main.lookupHandler(arg1, arg2);
         default:
            // Any two-argument selector not listed above, including one that only has a
            // one-argument form, goes to ModuleBody.
            return super.apply2(method, arg1, arg2);
      }
   }

   /**
    * Entry point for the one-argument selectors 1, 2, 3, 5, 7, 12, 13 and 14.
    */
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      // The cases here mirror match1; selector 5 is shared with apply2 but calls the one-parameter
      // lookup.
      switch (method.selector) {
         case 1:
            // Selectors 1, 3, 12, 13 and 14 pass the raw argument to $main with no cast here.
            return this.$main.getSimpleName(arg);
         case 2:
            Bundle bundle;
            try {
               // match1 rejects null for this selector, because instanceof is false for null,
               // while a direct apply1 call with null passes this cast and reaches onCreate.
               bundle = (Bundle)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "onCreate", 1, arg);
            }

            this.$main.onCreate(bundle);
            return Values.empty;
         case 3:
            this.$main.androidLogForm(arg);
            return Values.empty;
         case 5:
            Symbol lookupSymbol;
            try {
               lookupSymbol = (Symbol)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg);
            }

            // The lookup result is returned as is, with no boxing or check, unlike selector 7
            // which always yields one of the shared Boolean instances.
            return this.$main.lookupInFormEnvironment(lookupSymbol);
         case 7:
            Symbol boundSymbol;
            try {
               boundSymbol = (Symbol)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
            }

            // The result is boxed to the shared Boolean instances, as in selector 15.
            if (this.$main.isBoundInFormEnvironment(boundSymbol)) {
               return Boolean.TRUE;
            } else {
               return Boolean.FALSE;
            }
         case 12:
            // Selectors 12, 13 and 14 hand the argument to $main and return Values.empty whatever
            // the called method produces.
            this.$main.addToFormDoAfterCreation(arg);
            return Values.empty;
         case 13:
            this.$main.sendError(arg);
            return Values.empty;
         case 14:
            this.$main.processException(arg);
            return Values.empty;
         default:
            // A selector not handled here, for example one of the zero-argument selectors called
            // with an argument, goes to ModuleBody.
            return super.apply1(method, arg);
      }
   }

   /**
    * Selectors 18 to 63 take no arguments, so every one of them matches unconditionally.
    * context.pc is set to the number of values stored, which here is zero.
    */
   public int match0(ModuleMethod proc, CallContext context) {
      // Every selector in 18 to 63 takes the same path, so adding a zero-argument selector means
      // adding a case both here and in apply0; one listed only in apply0 would go to super.match0
      // instead.
      switch (proc.selector) {
         case 18:
            // Storing the ModuleMethod is what lets the later apply step recover the selector,
            // since no argument values are recorded.
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 19:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 20:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 21:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 22:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 23:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 24:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 25:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 26:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 27:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 28:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 29:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 30:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 31:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 32:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 33:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 34:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 35:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 36:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 37:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 38:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 39:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 40:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 41:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 42:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 43:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 44:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 45:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 46:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 47:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 48:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 49:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 50:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 51:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 52:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 53:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 54:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 55:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 56:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 57:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 58:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 59:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 60:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 61:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 62:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 63:
            context.proc = proc;
            context.pc = 0;
            return 0;
         default:
            // Zero-argument selectors outside 18 to 63 are handled by ModuleBody.
            return super.match0(proc, context);
      }
   }

   /**
    * On a match this stores the argument, the procedure and a count of 1 in the context, and
    * returns 0. Selectors 2, 5 and 7 first check the argument's type. The others accept any
    * value.
    */
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      // The selectors here must mirror apply1: 1, 2, 3, 5, 7, 12, 13 and 14.
      switch (proc.selector) {
         case 1:
            // Nothing is checked for selector 1, which matches the uncast argument that apply1
            // passes to getSimpleName.
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 2:
            // This check mirrors the Bundle cast in apply1, so a call that passed matching does
            // not fail that cast.
            if (value1 instanceof Bundle) {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }
            // Breaking out of the switch, rather than returning, sends a failed type check to the
            // shared rejection code at the end of the method.
            break;
         case 3:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 5:
            // For example, a String argument for selector 5 fails this test, breaks out of the
            // switch and gets the rejection code, leaving the context untouched.
            if (value1 instanceof Symbol) {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }
            break;
         case 7:
            // Selector 7 checks the same type as selector 5 because apply1 casts both arguments to
            // Symbol.
            if (value1 instanceof Symbol) {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }
            break;
         case 12:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 13:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 14:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         default:
            // One-argument selectors not listed here go to ModuleBody, including the four-argument
            // and two-argument-only selectors.
            return super.match1(proc, value1, context);
      }

      // Reached only when a type check in case 2, 5 or 7 fails. The nonzero code rejects the
      // call; 0 means it matched.
      return -786431;
   }

   /**
    * Zero-argument dispatch. Most selectors call static lambdas on PcPackage and do not need
    * $main. Selectors 19, 21, 30, 39, 48 and 57 call instance methods and do need it.
    */
   public Object apply0(ModuleMethod method) throws Throwable {
      // Every case here must also appear in match0, which accepts selectors 18 to 63.
      switch (method.selector) {
         case 18:
            // The static lambdas are called with no instance, so they run even when $main has not
            // yet been set.
            return PcPackage.lambda2();
         case 19:
            // $define produces no value here, so the caller gets Values.empty.
            this.$main.$define();
            return Values.empty;
         case 20:
            return PcPackage.lambda3();
         case 21:
            // Whatever the initialization method returns is passed back to the caller unchanged.
            return this.$main.PcPackage$Initialize();
         case 22:
            return PcPackage.lambda4();
         case 23:
            return PcPackage.lambda5();
         case 24:
            return PcPackage.lambda6();
         case 25:
            return PcPackage.lambda7();
         case 26:
            return PcPackage.lambda8();
         case 27:
            return PcPackage.lambda9();
         case 28:
            return PcPackage.lambda10();
         case 29:
            return PcPackage.lambda11();
         case 30:
            // Like selectors 39, 48 and 57, this calls an instance click handler, so it fails with
            // a NullPointerException if $main is unset.
            return this.$main.MS_Word$Click();
         case 31:
            return PcPackage.lambda12();
         case 32:
            return PcPackage.lambda13();
         case 33:
            return PcPackage.lambda14();
         case 34:
            return PcPackage.lambda15();
         case 35:
            return PcPackage.lambda16();
         case 36:
            return PcPackage.lambda17();
         case 37:
            return PcPackage.lambda18();
         case 38:
            return PcPackage.lambda19();
         case 39:
            return this.$main.Excel$Click();
         case 40:
            return PcPackage.lambda20();
         case 41:
            return PcPackage.lambda21();
         case 42:
            return PcPackage.lambda22();
         case 43:
            return PcPackage.lambda23();
         case 44:
            return PcPackage.lambda24();
         case 45:
            return PcPackage.lambda25();
         case 46:
            return PcPackage.lambda26();
         case 47:
            return PcPackage.lambda27();
         case 48:
            return this.$main.ppt$Click();
         case 49:
            return PcPackage.lambda28();
         case 50:
            return PcPackage.lambda29();
         case 51:
            return PcPackage.lambda30();
         case 52:
            return PcPackage.lambda31();
         case 53:
            return PcPackage.lambda32();
         case 54:
            return PcPackage.lambda33();
         case 55:
            return PcPackage.lambda34();
         case 56:
            return PcPackage.lambda35();
         case 57:
            return this.$main.Download$Click();
         case 58:
            return PcPackage.lambda36();
         case 59:
            return PcPackage.lambda37();
         case 60:
            return PcPackage.lambda38();
         case 61:
            return PcPackage.lambda39();
         case 62:
            return PcPackage.lambda40();
         case 63:
            return PcPackage.lambda41();
         default:
            // Zero-argument selectors outside 18 to 63 are handled by ModuleBody.
            return super.apply0(method);
      }
   }

   /**
    * For selectors 4, 5 and 8 the first argument must be a Symbol, because apply2 casts it to one.
    * The second argument is never checked.
    */
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      // The selectors here must mirror apply2: 4, 5, 8, 9, 11 and 17.
      switch (proc.selector) {
         case 4:
            // The check comes before any store, so a rejected call leaves the context exactly as
            // it was; for example, a String key for selector 4 returns -786431 with nothing
            // written.
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 5:
            // Selector 5 checks the same type as selector 4, matching the Symbol cast in the
            // two-argument branch of apply2.
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         // The default label sits in the middle of the switch, but Java picks a case label by
         // value, not by position. Cases 8, 9, 11 and 17 below it still match normally.
         default:
            return super.match2(proc, value1, value2, context);
         case 8:
            // Selector 8 rejects a non-Symbol key with the same code as selectors 4 and 5, since
            // only the first argument is ever checked.
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 9:
            // Selectors 9, 11 and 17 accept any pair of values, including nulls, to match the
            // uncast pass-through in apply2.
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 11:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         // On a match context.pc is 2, the number of values stored.
         case 17:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
      }
   }

   /**
    * On a match context.pc is 4, the number of values stored. A failed check returns a different
    * nonzero code for each argument position, rising by one from the first argument. Values
    * already stored in the context before the failing check are left in place.
    */
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      // The selectors here must mirror apply4: 10, 15 and 16.
      switch (proc.selector) {
         case 10:
            // Selector 10 stores all four values without checks, matching the uncast call to
            // addToComponents in apply4.
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         default:
            // Other four-argument selectors are handled by ModuleBody.
            return super.match4(proc, value1, value2, value3, value4, context);
         case 15:
            // Each argument is checked and stored in turn, so the first bad argument decides which
            // code is returned.
            if (!(value1 instanceof Component)) {
               return -786431;
            }

            context.value1 = value1;
            if (!(value2 instanceof String)) {
               // For example, a Component followed by an Integer stops here with -786430, after
               // value1 has already been written to the context.
               return -786430;
            }

            context.value2 = value2;
            if (!(value3 instanceof String)) {
               // A non-String third argument returns -786429, with value1 and value2 already
               // stored.
               return -786429;
            }

            context.value3 = value3;
            if (!(value4 instanceof Object[])) {
               // Any array of references passes this test, matching the Object[] cast in apply4; a
               // primitive array returns -786428.
               return -786428;
            }

            // pc and proc are set only after all four checks pass, so a rejected call never leaves
            // them pointing at this selector.
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         // Only the first two arguments are type-checked here. value3 and value4 are stored as
         // given.
         case 16:
            if (!(value1 instanceof Component)) {
               // The codes for selector 16 match those for selector 15 at positions 1 and 2;
               // positions 3 and 4 have no code here because nothing rejects them.
               return -786431;
            }

            context.value1 = value1;
            if (!(value2 instanceof String)) {
               return -786430;
            }

            context.value2 = value2;
            // value3 is stored as given because apply4 reads it only by identity comparison with
            // Boolean.FALSE.
            context.value3 = value3;
            // value4 is stored without any check.
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
      }
   }
}
