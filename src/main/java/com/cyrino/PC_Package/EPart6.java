/*
 * Builds one App Inventor screen holding a WebViewer and a Clock on the Kawa Scheme runtime.
 * run(CallContext) resets the form's environments and queues. When the REPL flag is set it applies
 * properties and adds components at once; otherwise it queues a form-property thunk, the
 * Initialize event and component descriptions. $define then calls run(), binds the form under its
 * own name and registers the queued events. It then forces deferred thunks, creates components,
 * binds global variables, runs property thunks and calls each component's Initialize, in that
 * order. Events later arrive through dispatchEvent and dispatchGenericEvent, which find Scheme
 * handlers in formEnvironment by name, while EPart6Frame routes ModuleMethod calls back here by
 * selector number.
 */
package com.cyrino.PC_Package;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class EPart6 extends Form implements Runnable {
  /**
   * Static handle to the running form; run clears it to null and $define sets it to this only
   * after run returns.
   */
  public static EPart6 EPart6;

  /**
   * Zero-argument thunk, selector 18, that yields null; $define queues it as the value of
   * *the-null-value*.
   */
  static ModuleMethod nullValueThunk = null;

  /**
   * Selector 20 thunk that applies the form's properties; outside the REPL, run wraps it in a
   * Promise that $define forces before any component exists.
   */
  static ModuleMethod formPropertiesThunk = null;

  /**
   * The selector 22 and 23 thunks both set Web_Viewer1's HomeUrl; the first is handed to the REPL,
   * the second is stored as the component's init thunk.
   */
  static ModuleMethod webViewerHomeUrlReplThunk = null;

  static ModuleMethod webViewerHomeUrlThunk = null;

  /**
   * The selector 24 and 25 thunks set Clock1's TimerInterval to CLOCK_TIMER_INTERVAL, as the REPL
   * and non-REPL variants.
   */
  static ModuleMethod clockIntervalReplThunk = null;

  static ModuleMethod clockIntervalThunk = null;

  static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;

  static final SimpleSymbol DISPATCH_GENERIC_EVENT_SYMBOL;

  static final SimpleSymbol DISPATCH_EVENT_SYMBOL;

  static final SimpleSymbol SEND_ERROR_SYMBOL;

  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;

  static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;

  static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;

  static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;

  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;

  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;

  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;

  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;

  static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;

  static final SimpleSymbol GET_SIMPLE_NAME_SYMBOL;

  /**
   * Fully qualified class name that Invoke.make instantiates in $define when the non-REPL path
   * queues Clock1.
   */
  static final FString CLOCK_TYPE;

  static final IntNum CLOCK_TIMER_INTERVAL;

  static final SimpleSymbol TIMER_INTERVAL_PROPERTY;

  static final SimpleSymbol CLOCK1_NAME;

  static final FString CLOCK_TYPE_REPL;

  static final FString WEB_VIEWER_TYPE;

  static final SimpleSymbol HOME_URL_PROPERTY;

  static final SimpleSymbol WEB_VIEWER1_NAME;

  static final FString WEB_VIEWER_TYPE_REPL;

  /**
   * Paired with FORM_NAME in eventsToRegister, so $define registers the form's Initialize event
   * for delegation.
   */
  static final SimpleSymbol INITIALIZE_EVENT;

  /**
   * Name under which the Initialize handler method is bound in the form environment.
   */
  static final SimpleSymbol INITIALIZE_HANDLER_NAME;

  static final SimpleSymbol TITLE_VISIBLE_PROPERTY;

  static final SimpleSymbol TITLE_PROPERTY;

  static final SimpleSymbol TEXT_TYPE;

  static final SimpleSymbol APP_NAME_PROPERTY;

  static final SimpleSymbol BOOLEAN_TYPE;

  static final SimpleSymbol ACTION_BAR_PROPERTY;

  static final SimpleSymbol NUMBER_TYPE;

  static final IntNum ACCENT_COLOR_VALUE;

  static final SimpleSymbol ACCENT_COLOR_PROPERTY;

  /**
   * Global variable name that $define binds to null through nullValueThunk.
   */
  static final SimpleSymbol THE_NULL_VALUE;

  /**
   * Member name that processException looks up on the exception object and calls to get its
   * message.
   */
  static final SimpleSymbol GET_MESSAGE;

  /**
   * Symbol naming the form itself; it is the container name of each queued component and the key
   * the form is bound under in formEnvironment.
   */
  static final SimpleSymbol FORM_NAME;

  public Boolean debugForm;

  /**
   * Clock1 and Web_Viewer1 are filled by name in $define through SlotSet, so each field name must
   * match CLOCK1_NAME or WEB_VIEWER1_NAME exactly.
   */
  public Clock Clock1;

  public WebViewer Web_Viewer1;

  /**
   * Queued (container type name init-thunk) lists, newest first because addToComponents conses;
   * $define reverses it so components are created in the order run queued them.
   */
  public LList componentsToCreate;

  /**
   * Queued (component . event) pairs, newest first; $define walks this list without reversing it.
   */
  public LList eventsToRegister;

  /**
   * Deferred thunks or promises, newest first; $define reverses and forces them before any
   * component is created.
   */
  public LList formDoAfterCreation;

  /**
   * Maps symbols to the form itself, each created component and the event handlers; dispatchEvent
   * and lookupHandler read from it.
   */
  public Environment formEnvironment;

  public Symbol formNameSymbol;

  /**
   * Separate environment for global variable values, named after FORM_NAME with "-global-vars"
   * appended.
   */
  public Environment globalVarEnvironment;

  /**
   * Queued (name value-thunk) lists; $define calls each thunk and stores the result in
   * globalVarEnvironment.
   */
  public LList globalVarsToCreate;

  /**
   * Each ModuleMethod below wraps this form's frame with a selector number; EPart6Frame switches
   * on that number to call the matching method.
   */
  public final ModuleMethod getSimpleNameMethod;

  public final ModuleMethod onCreate;

  public final ModuleMethod androidLogFormMethod;

  public final ModuleMethod addToFormEnvironmentMethod;

  public final ModuleMethod lookupInFormEnvironmentMethod;

  public final ModuleMethod isBoundInFormEnvironmentMethod;

  public final ModuleMethod addToGlobalVarEnvironmentMethod;

  public final ModuleMethod addToEventsMethod;

  public final ModuleMethod addToComponentsMethod;

  public final ModuleMethod addToGlobalVarsMethod;

  public final ModuleMethod addToFormDoAfterCreationMethod;

  public final ModuleMethod sendErrorMethod;

  public final ModuleMethod processExceptionMethod;

  public final ModuleMethod dispatchEvent;

  public final ModuleMethod dispatchGenericEvent;

  public final ModuleMethod lookupHandler;

  public final ModuleMethod defineMethod;

  public final ModuleMethod initializeEPart6Method;

  static {
    // rethrow lets any throwable, checked or not, escape the static initializer without a throws
    // clause.
    try {
      // readResolve returns the interned symbol for the name, so these constants are identical to
      // symbols the runtime makes from the same strings.
      LOOKUP_HANDLER_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_GENERIC_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      DISPATCH_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR_SYMBOL = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      GET_SIMPLE_NAME_SYMBOL = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      CLOCK_TYPE = new FString("com.google.appinventor.components.runtime.Clock");
      CLOCK_TIMER_INTERVAL = IntNum.make(51000);
      TIMER_INTERVAL_PROPERTY = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      CLOCK1_NAME = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      CLOCK_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Clock");
      WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
      HOME_URL_PROPERTY = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      WEB_VIEWER1_NAME = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      WEB_VIEWER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      INITIALIZE_EVENT = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      INITIALIZE_HANDLER_NAME = (SimpleSymbol) new SimpleSymbol("EPart6$Initialize").readResolve();
      TITLE_VISIBLE_PROPERTY = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      TITLE_PROPERTY = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      APP_NAME_PROPERTY = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      ACTION_BAR_PROPERTY = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // Two words: the low word holds the ARGB bits, the high word keeps the value positive
      int[] words = new int[2];
      words[0] = -6381922;
      ACCENT_COLOR_VALUE = IntNum.make(words);
      ACCENT_COLOR_PROPERTY = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
      THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      FORM_NAME = (SimpleSymbol) new SimpleSymbol("EPart6").readResolve();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Registers the module, then creates one frame whose form field points back here, so every
   * ModuleMethod can reach this instance's state.
   */
  public EPart6() {
    ModuleInfo.register(this);
    EPart6Frame frame = new EPart6Frame();
    frame.form = this;
    // The last argument packs arity as minimum plus maximum shifted left 12 bits: 4097 is exactly
    // one argument, 8194 exactly two, 8193 one or two, and 16388 four. Selectors must match the
    // cases in EPart6Frame's match and apply methods.
    this.getSimpleNameMethod = new ModuleMethod(frame, 1, GET_SIMPLE_NAME_SYMBOL, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.androidLogFormMethod = new ModuleMethod(frame, 3, ANDROID_LOG_FORM_SYMBOL, 4097);
    this.addToFormEnvironmentMethod = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
    this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
    this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
    this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
    this.addToEventsMethod = new ModuleMethod(frame, 9, ADD_TO_EVENTS_SYMBOL, 8194);
    this.addToComponentsMethod = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS_SYMBOL, 16388);
    this.addToGlobalVarsMethod = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
    this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
    this.sendErrorMethod = new ModuleMethod(frame, 13, SEND_ERROR_SYMBOL, 4097);
    this.processExceptionMethod = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, DISPATCH_EVENT_SYMBOL, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT_SYMBOL, 16388);
    this.lookupHandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER_SYMBOL, 8194);
    // Zero-arity thunks use selectors 18 to 25, which are the only ones EPart6Frame's match0
    // accepts.
    ModuleMethod thunk = new ModuleMethod(frame, 18, null, 0);
    thunk.setProperty("source-location", "/tmp/runtime8644851395241134458.scm:622");
    nullValueThunk = thunk;
    this.defineMethod = new ModuleMethod(frame, 19, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
    this.initializeEPart6Method = new ModuleMethod(frame, 21, INITIALIZE_HANDLER_NAME, 0);
    webViewerHomeUrlReplThunk = new ModuleMethod(frame, 22, null, 0);
    webViewerHomeUrlThunk = new ModuleMethod(frame, 23, null, 0);
    clockIntervalReplThunk = new ModuleMethod(frame, 24, null, 0);
    clockIntervalThunk = new ModuleMethod(frame, 25, null, 0);
  }

  public final void run(CallContext context) throws Throwable {
    Consumer result = context.consumer;
    runtime.$instance.run();
    debugForm = Boolean.FALSE;
    // With FORM_NAME EPart6 this creates an environment named "EPart6", and the next line names
    // the global environment "EPart6-global-vars".
    formEnvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
    globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared here and reassigned in $define only after run finishes.
    EPart6 = null;
    formNameSymbol = FORM_NAME;
    // Resets the four queues; the addTo methods cons onto them and $define consumes them.
    eventsToRegister = LList.Empty;
    componentsToCreate = LList.Empty;
    globalVarsToCreate = LList.Empty;
    formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // With the REPL flag set (anything but FALSE), properties apply immediately and the last
    // result goes to the caller's consumer; otherwise a Promise of formPropertiesThunk is queued
    // for $define to force.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(FORM_NAME, ACCENT_COLOR_PROPERTY, ACCENT_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME_PROPERTY, "DCA_1st_SEM", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_PROPERTY, "EPart6", TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE), result);
    } else {
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    // The Initialize handler is bound under INITIALIZE_HANDLER_NAME, either in the REPL's current
    // form environment or in this form's formEnvironment.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(INITIALIZE_HANDLER_NAME, initializeEPart6Method);
    } else {
      addToFormEnvironment(INITIALIZE_HANDLER_NAME, initializeEPart6Method);
    }
    // The REPL registers delegation against the runtime's current form right away; otherwise the
    // (EPart6 . Initialize) pair waits in eventsToRegister.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "EPart6",
          "Initialize");
    } else {
      addToEvents(FORM_NAME, INITIALIZE_EVENT);
    }
    // The field is nulled first; outside the REPL, $define sets it again when it creates the
    // component.
    Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, WEB_VIEWER_TYPE_REPL, WEB_VIEWER1_NAME, webViewerHomeUrlReplThunk), result);
    } else {
      // Queues (EPart6, WebViewer class name, Web_Viewer1, webViewerHomeUrlThunk); the container
      // EPart6 later resolves to this form through formEnvironment.
      addToComponents(FORM_NAME, WEB_VIEWER_TYPE, WEB_VIEWER1_NAME, webViewerHomeUrlThunk);
    }
    Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, CLOCK_TYPE_REPL, CLOCK1_NAME, clockIntervalReplThunk), result);
    } else {
      // Queued after Web_Viewer1, so after $define's reverse the WebViewer is created and
      // initialized before Clock1.
      addToComponents(FORM_NAME, CLOCK_TYPE, CLOCK1_NAME, clockIntervalThunk);
    }
    runtime.initRuntime();
  }

  @Override
  public void $define() {
    try {
      // Sets Scheme as the default language before run executes any runtime code.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from run is logged and shown through processException, but creation
        // continues with whatever run had queued; other throwables reach the outer catch.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      EPart6 = this;
      // Binding the form under FORM_NAME is what lets component creation below resolve the
      // container name EPart6 to this object.
      addToFormEnvironment(FORM_NAME, this);
      // Register every collected (component . event) pair for delegation
      Pair eventPair;
      for (Object rest = eventsToRegister; rest != LList.Empty; rest = eventPair.getCdr()) {
        try {
          eventPair = (Pair) rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, rest);
        }
        Object eventInfo = eventPair.getCar();
        // Each entry is (component . event): car gives the component name and cdr the event name,
        // both passed on as strings, with a null part passed as null.
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try {
        // Reversed once and reused by the three component loops, so creation, property setting and
        // Initialize all follow queue order.
        LList components = lists.reverse(componentsToCreate);
        // Consed onto globalVarsToCreate so the global loop below binds it; its thunk yields null.
        addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
        Pair thunkPair;
        // Deferred thunks run first, oldest first; on the non-REPL path this forces the
        // form-properties Promise before any component exists.
        for (Object rest = lists.reverse(formDoAfterCreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          misc.force(thunkPair.getCar());
        }
        // Create each component inside its container and bind it to its field and name
        Pair createPair;
        for (Object rest = components; rest != LList.Empty; rest = createPair.getCdr()) {
          try {
            createPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = createPair.getCar();
          // Entry layout is (container type name init-thunk): caddr is the name, cadr the class
          // name and car the container symbol.
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // For both queued components the container symbol is EPart6, which finds this form,
          // bound just above.
          Object container = lookupInFormEnvironment(containerSymbol);
          // Invoke.make constructs the named class with the container as its single constructor
          // argument.
          Object component = Invoke.make.apply2(componentType, container);
          // Stores the new component in the field of the same name, for example Clock1, then binds
          // it in formEnvironment so dispatchEvent can match it by identity.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, component);
        }
        Pair varPair;
        for (Object rest = lists.reverse(globalVarsToCreate); rest != LList.Empty; rest = varPair.getCdr()) {
          try {
            varPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object varValue = varPair.getCar();
          Object var = lists.car.apply1(varValue);
          Object valueThunk = lists.cadr.apply1(varValue);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // Calls the value thunk and stores its result; for *the-null-value* that is null from
          // returnNull.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
        }
        // Run the property setters of each component
        Pair initPair;
        // Runs after all components exist, so a property thunk may refer to any of them; an init
        // thunk equal to FALSE is skipped.
        for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = initPair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        Pair initializePair;
        for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr()) {
          try {
            initializePair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Reads each component back from its field by name and passes it to callInitialize.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
        return;
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Unbound names give Boolean.FALSE, which dispatchGenericEvent uses as its no-handler signal.
   */
  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

public static SimpleSymbol appendSymbols(Object[] argsArray) throws Throwable
{
  // Concatenates the names of the given symbols into one interned symbol; for example, the symbols
  // any and $Clock give any$Clock. Strings are collected in reverse, reversed in place, then
  // passed to string-append through apply.
  LList symbols = LList.makeList(argsArray, 0);
  Procedure apply = Scheme.apply;
  ModuleMethod append = strings.string$Mnappend;
  LList accumulated = LList.Empty;
  Object rest = symbols;
  while (rest != LList.Empty) {
    Pair pair;
    try {
      pair = (Pair) rest;
    } catch (ClassCastException e) {
      throw new WrongType(e, "arg0", -2, rest);
    }
    rest = pair.getCdr();
    Object car = pair.getCar();
    Symbol symbol;
    try {
      symbol = (Symbol) car;
    } catch (ClassCastException e) {
      // A non-symbol element raises WrongType naming symbol->string.
      throw new WrongType(e, "symbol->string", 1, car);
    }
    accumulated = Pair.make(misc.symbol$To$String(symbol), accumulated);
  }
  Object joined = apply.apply2(append, LList.reverseInPlace(accumulated));
  CharSequence sequence;
  try {
    sequence = (CharSequence) joined;
  } catch (ClassCastException e) {
    throw new WrongType(e, "string->symbol", 1, joined);
  }
  return misc.string$To$Symbol(sequence);
}
@Override
public void run() {
  CallContext context = CallContext.getInstance();
  // The caller's consumer is swapped for VoidConsumer so values written by run(context) are
  // dropped; runCleanup then receives the saved consumer and any throwable caught.
  Consumer savedConsumer = context.consumer;
  context.consumer = VoidConsumer.instance;
  Throwable thrown;
  try {
    run(context);
    thrown = null;
  } catch (Throwable e) {
    thrown = e;
  }
  ModuleBody.runCleanup(context, thrown, savedConsumer);
}
static Object setFormProperties() throws Throwable {
  // Applies the same five property settings as the REPL branch of run, deferred as
  // formPropertiesThunk; only the last setter's result is returned.
  runtime.setAndCoerceProperty$Ex(FORM_NAME, ACCENT_COLOR_PROPERTY, ACCENT_COLOR_VALUE, NUMBER_TYPE);
  runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
  runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME_PROPERTY, "DCA_1st_SEM", TEXT_TYPE);
  runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_PROPERTY, "EPart6", TEXT_TYPE);
  return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
}
public void EPart6$Initialize() {
  runtime.setThisForm();
}
static Object returnNull() {
  return null;
}


/**
 * REPL variant, selector 22; it makes the same setting as setWebViewerHomeUrl, which runs as
 * Web_Viewer1's init thunk.
 */
static Object setWebViewerHomeUrlRepl() throws Throwable {
  return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1_NAME, HOME_URL_PROPERTY, "https://notes.example/2018/11/pc-package-ms-excel-6.html", TEXT_TYPE);
}

static Object setWebViewerHomeUrl() throws Throwable {
  return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1_NAME, HOME_URL_PROPERTY, "https://notes.example/2018/11/pc-package-ms-excel-6.html", TEXT_TYPE);
}

static Object setClockIntervalRepl() throws Throwable {
  return runtime.setAndCoerceProperty$Ex(CLOCK1_NAME, TIMER_INTERVAL_PROPERTY, CLOCK_TIMER_INTERVAL, NUMBER_TYPE);
}

static Object setClockInterval() throws Throwable {
  return runtime.setAndCoerceProperty$Ex(CLOCK1_NAME, TIMER_INTERVAL_PROPERTY, CLOCK_TIMER_INTERVAL, NUMBER_TYPE);
}

@Override
public void onCreate(Bundle icicle) {
  // Must come before super.onCreate so the mode is already in place while the form is created.
  AppInventorCompatActivity.setClassicModeFromYail(true);
  super.onCreate(icicle);
}

/**
 * Used by dispatchGenericEvent to build handler names; a null argument throws
 * NullPointerException.
 */
public String getSimpleName(Object object) {
  return object.getClass().getSimpleName();
}

public void androidLogForm(Object message) {}

public void addToFormEnvironment(Symbol name, Object object) {
  // The log text fills the ~A placeholders with name, environment and value; the put then replaces
  // any earlier binding for that name.
  androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, formEnvironment, object }));
  formEnvironment.put(name, object);
}

public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
  // Returns defaultValue both when no environment exists yet and when the name is unbound.
  return formEnvironment != null && formEnvironment.isBound(name) ? formEnvironment.get(name) : defaultValue;
}

public boolean isBoundInFormEnvironment(Symbol name) {
  return formEnvironment.isBound(name);
}

public void addToGlobalVarEnvironment(Symbol name, Object object) {
  androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, globalVarEnvironment, object }));
  globalVarEnvironment.put(name, object);
}

public void addToEvents(Object componentName, Object eventName) {
  // For example, addToEvents(EPart6, Initialize) pushes (EPart6 . Initialize) to the front.
  eventsToRegister = lists.cons(lists.cons(componentName, eventName), eventsToRegister);
}

public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
  // The order (container type name init-thunk) must stay as is, because $define reads it by car,
  // cadr, caddr and cadddr.
  componentsToCreate = lists.cons(
      LList.list4(containerName, componentType, componentName, initThunk), componentsToCreate);
}

public void addToGlobalVars(Object var, Object valueThunk) {
  // Pushes (var thunk); $define reverses the list, so variables are bound in the order they were
  // added.
  globalVarsToCreate = lists.cons(LList.list2(var, valueThunk), globalVarsToCreate);
}


public void addToFormDoAfterCreation(Object thunk) {
  // Newest first; $define forces these oldest first after reversing.
  formDoAfterCreation = lists.cons(thunk, formDoAfterCreation);
}

public void sendError(Object error) {
  // Converts the error to text, passing null through, before RetValManager sends it.
  RetValManager.sendError((error == null) ? null : error.toString());
}

public void processException(Object ex) {
  try {
    // Finds the exception's getMessage member through Kawa's named-part lookup and calls it with
    // no arguments, so ex must expose a getMessage method.
    Object getMessage = GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE);
    Object message = Scheme.applyToArgs.apply1(getMessage);
    // The alert title is the error type for a YailRuntimeError and "Runtime Error" otherwise, with
    // "End Application" as the button text.
    RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", 
        "End Application");
  } catch (Throwable undeclared) {
    throw rethrow(undeclared);
  }
}

@Override
public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args)
{
  boolean handled = true;
  // The registered name becomes a symbol; if the form no longer binds it, delegation for that
  // component and event is dropped and false is returned.
  SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
  if (!isBoundInFormEnvironment(registeredSymbol)) {
    EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    return false;
  } 
  // Dispatches only when the bound object is this exact component instance; any other object under
  // the name yields false without calling a handler.
  if (lookupInFormEnvironment(registeredSymbol) == componentObject) {
    Object handler = lookupHandler(registeredComponentName, eventName);
    try {
      // The handler receives the event arguments as a Scheme list, so two arguments become a
      // two-element list.
      Scheme.apply.apply2(handler, LList.makeList(args, 0));
    } catch (PermissionException exception) {
      exception.printStackTrace();
      // Only the form's own PermissionNeeded event reports the error instead of raising PermissionDenied
      if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
        PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
      } else {
        processException(exception);
      } 
      // Any failure in the handler makes the result false, even though the error has been
      // reported.
      handled = false;
    } catch (Throwable exception) {
      androidLogForm(exception.getMessage());
      exception.printStackTrace();
      processException(exception);
      handled = false;
    }
  } else {
    handled = false;
  }
  return handled;
}

@Override
public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
  // Builds the generic handler name; for example, a Clock firing Timer gives the symbol
  // any$Clock$Timer.
  SimpleSymbol handlerSymbol = 
    misc.string$To$Symbol(
      strings.stringAppend(new Object[] { "any$", 
        getSimpleName(componentObject), "$", eventName }));
  
  // FALSE means no generic handler is bound, and nothing runs.
  Object handler = lookupInFormEnvironment(handlerSymbol);
  if (handler != Boolean.FALSE) {
    try {
      // The handler gets the component, then TRUE or FALSE for notAlreadyHandled, then the event
      // arguments.
      Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, 
              LList.makeList(args, 0))));
    } catch (PermissionException exception) {
      exception.printStackTrace();
      if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
        PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
      } else {
        processException(exception);
      } 
    } catch (Throwable exception) {
      androidLogForm(exception.getMessage());
      exception.printStackTrace();
      processException(exception);
    }
  }
}

public Object lookupHandler(Object componentName, Object eventName) {
  // Null names become null strings before EventDispatcher.makeFullEventName combines them into the
  // handler's key.
  String componentNameString = (componentName == null) ? null : componentName.toString();
  String eventNameString = (eventName != null) ? eventName.toString() : null;
  SimpleSymbol symbol = misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentNameString, eventNameString));
  // The result is the handler, or FALSE when nothing is bound under that name.
  return lookupInFormEnvironment(symbol);
}

  // Throws any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // At each call site T is inferred as RuntimeException, but the cast is unchecked after
    // erasure, so the original throwable propagates unchanged and the return is never reached.
    throw (T) thrown;
  }
}
