/*
 * Builds a screen whose startup runs through symbol-keyed lists and two Kawa environments.
 * run(CallContext) resets both environments and, when the runtime reports a REPL, applies each
 * setting at once; otherwise it queues events, components and deferred promises. $define runs that
 * body, binds the form under its own symbol, registers the queued events, forces the promises,
 * creates each component in its container, fills global variables, runs the init thunks and calls
 * callInitialize on every component. dispatchEvent and dispatchGenericEvent later find handlers in
 * the form environment by name. The ModuleMethod fields let Scheme reach these methods through
 * EPart5Frame, keyed by selector.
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
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Extends Form so the instance is the event target for its own components, and implements Runnable
 * so run() can execute the module body with its results discarded.
 */
public class EPart5 extends Form implements Runnable {
  public Boolean $Stdebug$Mnform$St;
  /**
   * Clock1 and Web_Viewer1 are filled by $define through SlotSet, using the component symbol as
   * the field name, so each field name must match its symbol exactly.
   */
  public Clock Clock1;
  public WebViewer Web_Viewer1;
  /**
   * Pending (component . event) pairs, newest first; $define registers each one with
   * EventDispatcher.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Pending four-element entries (container, type name, component name, init thunk), newest first;
   * $define reverses them back to declaration order.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Pending (symbol, value thunk) pairs that $define evaluates into the global-variable
   * environment.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Deferred promises, newest first; $define forces them in the order they were added, before any
   * component is created.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to the form itself, its components and its event handlers; null until run
   * executes.
   */
  public Environment form$Mnenvironment;
  /**
   * Holds global-variable values, kept apart from the form environment.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Set to null at the start of run and to this instance by $define once the body has run.
   */
  public static EPart5 EPart5;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * These static thunk fields are overwritten by each new instance's constructor with methods
   * bound to that instance's frame.
   */
  static ModuleMethod nullValueThunk = null;
  /**
   * Each ModuleMethod below carries a selector that EPart5Frame's switches route to a method of
   * this class; a selector changed here must be changed there as well.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  static ModuleMethod formInitThunk = null;
  public final ModuleMethod EPart5$Initialize;
  static ModuleMethod webViewerReplThunk = null;
  static ModuleMethod webViewerThunk = null;
  static ModuleMethod clockReplThunk = null;
  static ModuleMethod clockThunk = null;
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
   * Fully qualified class names: the normal path hands them to Invoke.make in $define, and the
   * _REPL variants go to runtime.addComponentWithinRepl.
   */
  static final FString CLOCK_TYPE_NAME;
  static final IntNum TIMER_INTERVAL_VALUE;
  static final SimpleSymbol TIMER_INTERVAL_SYMBOL;
  static final FString CLOCK_TYPE_NAME_REPL;
  static final FString WEB_VIEWER_TYPE_NAME;
  static final SimpleSymbol HOME_URL_SYMBOL;
  static final SimpleSymbol WEB_VIEWER1_SYMBOL;
  static final FString WEB_VIEWER_TYPE_NAME_REPL;
  static final SimpleSymbol INITIALIZE_SYMBOL;
  static final SimpleSymbol INITIALIZE_METHOD_SYMBOL;
  static final SimpleSymbol TIMER_ENABLED_SYMBOL;
  static final SimpleSymbol CLOCK1_SYMBOL;
  static final SimpleSymbol TITLE_VISIBLE_SYMBOL;
  static final SimpleSymbol TITLE_SYMBOL;
  static final SimpleSymbol TEXT_TYPE;
  static final SimpleSymbol APP_NAME_SYMBOL;
  static final SimpleSymbol BOOLEAN_TYPE;
  static final SimpleSymbol ACTION_BAR_SYMBOL;
  static final SimpleSymbol NUMBER_TYPE;
  static final IntNum ACCENT_COLOR_VALUE;
  static final SimpleSymbol ACCENT_COLOR_SYMBOL;
  /**
   * Bound as a global variable by $define through nullValueThunk, whose body returns null.
   */
  static final SimpleSymbol NULL_VALUE_SYMBOL;
  static final SimpleSymbol GET_MESSAGE_SYMBOL;
  static final SimpleSymbol FORM_SYMBOL;

  static {
    // readResolve swaps each new SimpleSymbol for the interned one of the same name, so these
    // fields hold the shared symbol for each name and match symbols built elsewhere from the same
    // string.
    try {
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
      CLOCK_TYPE_NAME = new FString("com.google.appinventor.components.runtime.Clock");
      TIMER_INTERVAL_VALUE = IntNum.make(51000);
      TIMER_INTERVAL_SYMBOL = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      CLOCK_TYPE_NAME_REPL = new FString("com.google.appinventor.components.runtime.Clock");
      WEB_VIEWER_TYPE_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
      HOME_URL_SYMBOL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      WEB_VIEWER1_SYMBOL = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      WEB_VIEWER_TYPE_NAME_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      INITIALIZE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      INITIALIZE_METHOD_SYMBOL = (SimpleSymbol) new SimpleSymbol("EPart5$Initialize").readResolve();
      TIMER_ENABLED_SYMBOL = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
      CLOCK1_SYMBOL = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      TITLE_VISIBLE_SYMBOL = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      TITLE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      APP_NAME_SYMBOL = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      ACTION_BAR_SYMBOL = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      ACCENT_COLOR_VALUE = IntNum.make(new int[] { -6381922, 0 });
      ACCENT_COLOR_SYMBOL = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
      NULL_VALUE_SYMBOL = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE_SYMBOL = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      FORM_SYMBOL = (SimpleSymbol) new SimpleSymbol("EPart5").readResolve();
    } catch (Throwable throwable) {
      // rethrow passes any failure out as the original throwable, without wrapping it in a
      // checked-exception type.
      throw rethrow(throwable);
    }
  }

  /**
   * Registers this module, then makes one EPart5Frame pointing back at this form; every
   * ModuleMethod below shares that frame, so a Scheme call on any of them reaches this instance.
   */
  public EPart5()
  {
    ModuleInfo.register(this);
    EPart5Frame frame = new EPart5Frame();
    // frame.form must be set before any ModuleMethod is invoked, since every instance-method case
    // in the frame dereferences it.
    frame.form = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME_SYMBOL, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, ANDROID_LOG_FORM_SYMBOL, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, ADD_TO_EVENTS_SYMBOL, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS_SYMBOL, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, SEND_ERROR_SYMBOL, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, DISPATCH_EVENT_SYMBOL, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT_SYMBOL, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER_SYMBOL, 8194);
    // Selector 18 is the null-value thunk; $define uses it as the value thunk for
    // *the-null-value*.
    ModuleMethod moduleMethod = new ModuleMethod(frame, 18, null, 0);
    moduleMethod.setProperty("source-location", "/tmp/runtime8644851395241134458.scm:622");
    nullValueThunk = moduleMethod;
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    // Selectors 20 and 22 to 25 are thunks: 20 sets the form properties, 22 and 24 are the REPL
    // component init thunks, and 23 and 25 are the normal-path ones.
    formInitThunk = new ModuleMethod(frame, 20, null, 0);
    this.EPart5$Initialize = new ModuleMethod(frame, 21, INITIALIZE_METHOD_SYMBOL, 0);
    webViewerReplThunk = new ModuleMethod(frame, 22, null, 0);
    webViewerThunk = new ModuleMethod(frame, 23, null, 0);
    clockReplThunk = new ModuleMethod(frame, 24, null, 0);
    clockThunk = new ModuleMethod(frame, 25, null, 0);
  }

  /**
   * Module body: resets the per-form state, then for each setting picks the REPL branch, which
   * applies it now, or the normal branch, which queues it for $define. Values written to $result
   * go to whatever consumer the caller installed; run() installs a VoidConsumer, which drops them.
   */
  public final void run(CallContext $ctx) throws Throwable
  {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named from the form symbol: EPart5 names the form environment, and
    // appending gives EPart5-global-vars for the global variables.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_SYMBOL));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_SYMBOL), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // The static reference stays null until $define has finished running this body.
    EPart5 = null;
    this.form$Mnname$Mnsymbol = FORM_SYMBOL;
    // Each pending list starts empty, so a second run replaces anything queued by an earlier one.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // Any value other than Boolean.FALSE, null included, selects the REPL branch, which sets the
    // five form properties at once. Otherwise the same sets are wrapped in a Promise over
    // formInitThunk and run when $define forces the deferred list, after the form is bound under
    // its symbol.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
        runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ACCENT_COLOR_SYMBOL, ACCENT_COLOR_VALUE, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ACTION_BAR_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, APP_NAME_SYMBOL, "DCA_1st_SEM", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, TITLE_SYMBOL, "EPart5", TEXT_TYPE);
        // Only the last property set's result is written to $result; the earlier results are
        // discarded.
        Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, TITLE_VISIBLE_SYMBOL, Boolean.FALSE, BOOLEAN_TYPE), $result);
      }
    else this.addToFormDoAfterCreation(new Promise(formInitThunk));
    // The Initialize handler is bound under EPart5$Initialize because lookupHandler searches for
    // the symbol that EventDispatcher.makeFullEventName builds from the component and event names.
    // The two must agree, or dispatchEvent finds no handler.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(INITIALIZE_METHOD_SYMBOL, this.EPart5$Initialize);
    else
      {
        this.addToFormEnvironment(INITIALIZE_METHOD_SYMBOL, this.EPart5$Initialize);
      }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
        // The REPL path registers the Initialize event with the dispatcher at once; the normal
        // path only records the pair, so that $define registers it after the form is bound.
        EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                                                   "EPart5", "Initialize");
      }
    else
      {
        this.addToEvents(FORM_SYMBOL, INITIALIZE_SYMBOL);
      }
    // The field is cleared here; it gets its instance either from the REPL call below or from
    // $define's creation loop.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
        // The REPL path creates the component immediately and hands over the REPL init thunk,
        // which sets HomeUrl.
        Values.writeValues(runtime.addComponentWithinRepl(FORM_SYMBOL, WEB_VIEWER_TYPE_NAME_REPL, WEB_VIEWER1_SYMBOL, webViewerReplThunk), $result);
      }
    else
      {
        // On the normal path the order of the addToComponents calls fixes creation and init order:
        // Web_Viewer1 comes before Clock1.
        this.addToComponents(FORM_SYMBOL, WEB_VIEWER_TYPE_NAME, WEB_VIEWER1_SYMBOL, webViewerThunk);
      }
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      {
        Values.writeValues(runtime.addComponentWithinRepl(FORM_SYMBOL, CLOCK_TYPE_NAME_REPL, CLOCK1_SYMBOL, clockReplThunk), $result);
      }
    else
      {
        this.addToComponents(FORM_SYMBOL, CLOCK_TYPE_NAME, CLOCK1_SYMBOL, clockThunk);
      }
    // Runs only after every event and component has been registered or queued.
    runtime.initRuntime();
  }

  /**
   * Body of formInitThunk (selector 20): sets accent color, action bar, app name, title and title
   * visibility on the form, in that order, and returns the result of the last set.
   */
  static Object initFormProperties() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ACCENT_COLOR_SYMBOL, ACCENT_COLOR_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, ACTION_BAR_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, APP_NAME_SYMBOL, "DCA_1st_SEM", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, TITLE_SYMBOL, "EPart5", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(FORM_SYMBOL, TITLE_VISIBLE_SYMBOL, Boolean.FALSE, BOOLEAN_TYPE);
  }

  /**
   * Handler for the form's Initialize event, reached through dispatchEvent. It calls setThisForm
   * before enabling Clock1's timer and returns the result of that property set.
   */
  public Object EPart5$Initialize() throws Throwable
  {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(CLOCK1_SYMBOL, TIMER_ENABLED_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE);
  }

  /**
   * REPL init thunk (selector 22) for Web_Viewer1, passed to addComponentWithinRepl in run; its
   * body matches the normal-path thunk below.
   */
  static Object setWebViewerHomeUrlRepl() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1_SYMBOL, HOME_URL_SYMBOL,
                                           "https://tutorials.example/pc-package-ms-excel-5.html",
                                           TEXT_TYPE);
  }

  /**
   * Init thunk for Web_Viewer1 on the normal path (selector 23).
   */
  static Object setWebViewerHomeUrl() throws Throwable
  {
    // Runs in $define's third loop, after every component has been created, so Web_Viewer1 is
    // already bound when its HomeUrl is set.
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1_SYMBOL, HOME_URL_SYMBOL,
                                           "https://tutorials.example/pc-package-ms-excel-5.html",
                                           TEXT_TYPE);
  }

  /**
   * REPL init thunk (selector 24) for Clock1; it sets TimerInterval to TIMER_INTERVAL_VALUE
   * (51000) with number coercion.
   */
  static Object setClockTimerIntervalRepl() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(CLOCK1_SYMBOL, TIMER_INTERVAL_SYMBOL, TIMER_INTERVAL_VALUE, NUMBER_TYPE);
  }

  /**
   * Normal-path init thunk (selector 25) for Clock1; $define's init loop calls it one step after
   * the Web_Viewer1 thunk.
   */
  static Object setClockTimerInterval() throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(CLOCK1_SYMBOL, TIMER_INTERVAL_SYMBOL, TIMER_INTERVAL_VALUE, NUMBER_TYPE);
  }

  /**
   * Returns the runtime class's simple name. dispatchGenericEvent builds handler names from it, so
   * a Clock instance firing Timer looks up any$Clock$Timer. A null component throws
   * NullPointerException.
   */
  public String getSimpleName(Object component)
  {
    return component.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The classic-mode flag is set before super.onCreate, so it is already in place while the base
    // class creates the activity.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }

  /**
   * Discards its message; callers still build the formatted string before calling it.
   */
  public void androidLogForm(Object message) { }

  public void addToFormEnvironment(Symbol name, Object value)
  {
    // The message is built and passed to androidLogForm before the put; a later put under the same
    // name replaces the earlier value.
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name, Object failureValue)
  {
    // Returns failureValue when the environment has not been created yet or the name is unbound. A
    // name bound to the same value as failureValue cannot be told apart from a missing one.
    return (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name))
        ? this.form$Mnenvironment.get(name) : failureValue;
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // Boolean.FALSE is the miss marker; dispatchGenericEvent tests for exactly that object.
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    // Unlike lookupInFormEnvironment, this has no null guard, so run must have created the form
    // environment first.
    return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
    // Same logging and replace-on-put rule as addToFormEnvironment, applied to the global-variable
    // environment.
    this.global$Mnvar$Mnenvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    // Prepends, so the list holds the newest pair first; $define walks it in that stored order.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    // Stored as (container type name thunk); $define reads each part back with car, cadr, caddr
    // and cadddr.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk),
                                               this.components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object valThunk)
  {
    // Prepends a (var thunk) pair; $define reverses the list and calls each thunk once to get its
    // value.
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    // Prepends; $define reverses the list before forcing, so the promises run in the order they
    // were added.
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error)
  {
    // A null error is passed on as null rather than as a string.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public void processException(Object ex)
  {
    try
      {
        // getMessage is found by name through GetNamedPart and then called, so ex may be any
        // object that has such a method.
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL));
        // A YailRuntimeError supplies its own title through getErrorType; everything else gets the
        // title Runtime Error, and End Application is passed as the last argument.
        RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                                ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType()
                                    : "Runtime Error",
                                "End Application");
      }
    catch (Throwable throwable)
      {
        // Any failure while reading the message or showing the alert escapes unchecked.
        throw rethrow(throwable);
      }
  }

  /**
   * Returns true only when a handler bound for this exact component object and event has run to
   * completion.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // Two gate checks run before the handler. An unbound component name is unregistered from
    // delegation and reported as unhandled. A name bound to a different object is reported as
    // unhandled but stays registered.
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (!this.isBoundInFormEnvironment(componentSymbol))
      {
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        return false;
      }
    if (this.lookupInFormEnvironment(componentSymbol) != component)
      return false;
    // The handler receives the event args as a Scheme list built from index 0.
    Object handler = this.lookupHandler(componentName, eventName);
    try
      {
        Scheme.apply.apply2(handler, LList.makeList(args, 0));
        // Every failure path below returns false.
        return true;
      }
    catch (PermissionException exception)
      {
        exception.printStackTrace();
        // For another component the condition below is true, and PermissionDenied is raised. For
        // the form itself it is true unless the event is PermissionNeeded. Example: Clock1 failing
        // goes to PermissionDenied, while the form failing in PermissionNeeded goes to
        // processException.
        boolean isThisForm = this == component;
        // The form's own PermissionNeeded event must not trigger another permission request.
        if (isThisForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isThisForm)
          this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
        else
          this.processException(exception);
        return false;
      }
    catch (Throwable exception)
      {
        // Other failures are logged, printed and shown to the user through processException.
        this.androidLogForm(exception.getMessage());
        exception.printStackTrace();
        this.processException(exception);
        return false;
      }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // The handler name is any$, then the class simple name, then $, then the event name; a
    // WebViewer firing event E looks up any$WebViewer$E.
    SimpleSymbol handlerSymbol
        = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(component), "$", eventName));
    Object handler = this.lookupInFormEnvironment(handlerSymbol);
    // A miss yields Boolean.FALSE, and the event is then ignored.
    if (handler != Boolean.FALSE)
      {
        try
          {
            // The handler's arguments are the component, the notAlreadyHandled flag as a Boolean,
            // and then the event args.
            Scheme.apply.apply2(handler,
                                lists.cons(component,
                                           lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE,
                                                      LList.makeList(args, 0))));
          }
        catch (PermissionException exception)
          {
            exception.printStackTrace();
            boolean isThisForm = this == component;
            // Same permission routing as dispatchEvent; nothing is returned in either case.
            if (isThisForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isThisForm)
              this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
            else
              this.processException(exception);
          }
        catch (Throwable exception)
          {
            this.androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
          }
      }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Null names are passed to makeFullEventName as null, and a missing handler comes back as
    // Boolean.FALSE.
    return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        componentName == null ? null : componentName.toString(),
        eventName == null ? null : eventName.toString())));
  }

  /**
   * Builds the screen in a fixed order, and each step depends on the ones before it.
   */
  @Override
  public void $define()
  {
    try
      {
        // Scheme must be the default language before the body runs.
        Language.setDefaults(Scheme.getInstance());
        try
          {
            // A failing body is reported, but the rest of the setup still runs.
            this.run();
          }
        catch (Exception exception)
          {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
          }
        EPart5 = this;
        // The form is bound under its own symbol before any component is created, because each
        // component's container is looked up by symbol, and here the container is this form.
        this.addToFormEnvironment(FORM_SYMBOL, this);
        Object events = this.events$Mnto$Mnregister;
        // Each queued (component . event) pair is registered, so the dispatcher delegates that
        // event to this form.
        while (events != LList.Empty)
          {
            Pair pair = (Pair) events;
            Object event = pair.getCar();
            Object componentName = lists.car.apply1(event);
            String componentNameString = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(event);
            EventDispatcher.registerEventForDelegation(this, componentNameString,
                                                       eventName == null ? null : eventName.toString());
            events = pair.getCdr();
          }
        try
          {
            // Reversal restores declaration order: Web_Viewer1, then Clock1.
            LList components = lists.reverse(this.components$Mnto$Mncreate);
            // Queued last, so after the reverse below *the-null-value* is evaluated after any
            // globals queued earlier.
            this.addToGlobalVars(NULL_VALUE_SYMBOL, nullValueThunk);
            Object promiseList = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
            while (promiseList != LList.Empty)
              {
                Pair pair = (Pair) promiseList;
                // Forcing runs each promise's thunk; on the normal path this sets the form's
                // properties before any component exists.
                misc.force(pair.getCar());
                promiseList = pair.getCdr();
              }
            // Create each component inside its container and bind it to its field.
            Object creationList = components;
            while (creationList != LList.Empty)
              {
                Pair pair = (Pair) creationList;
                Object componentInfo = pair.getCar();
                Object componentName = lists.caddr.apply1(componentInfo);
                lists.cadddr.apply1(componentInfo);
                Object componentType = lists.cadr.apply1(componentInfo);
                // The container is found by its symbol in the form environment, so it must be
                // bound before its children are created.
                Object container = this.lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
                // Invoke.make constructs the named type, passing the container as the constructor
                // argument.
                Object component = Invoke.make.apply2(componentType, container);
                // The field named by the component symbol receives the instance, and the next line
                // binds the symbol to it, so dispatchEvent's identity check matches this object.
                SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
                this.addToFormEnvironment((Symbol) componentName, component);
                creationList = pair.getCdr();
              }
            Object globalVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
            while (globalVars != LList.Empty)
              {
                Pair pair = (Pair) globalVars;
                Object varVal = pair.getCar();
                Object var = lists.car.apply1(varVal);
                Object valThunk = lists.cadr.apply1(varVal);
                // Each value thunk is called once and its result is bound in the global-variable
                // environment; all components exist by this point.
                this.addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
                globalVars = pair.getCdr();
              }
            creationList = components;
            while (creationList != LList.Empty)
              {
                Pair pair = (Pair) creationList;
                Object componentInfo = pair.getCar();
                lists.caddr.apply1(componentInfo);
                Object initThunk = lists.cadddr.apply1(componentInfo);
                // Entries whose thunk is Boolean.FALSE are skipped.
                if (initThunk != Boolean.FALSE)
                  {
                    Scheme.applyToArgs.apply1(initThunk);
                  }
                creationList = pair.getCdr();
              }
            creationList = components;
            while (creationList != LList.Empty)
              {
                Pair pair = (Pair) creationList;
                Object componentInfo = pair.getCar();
                Object componentName = lists.caddr.apply1(componentInfo);
                lists.cadddr.apply1(componentInfo);
                // callInitialize receives each component as read back from its field, in
                // declaration order, after every init thunk has run.
                this.callInitialize(SlotGet.field.apply2(this, componentName));
                creationList = pair.getCdr();
              }
            return;
          }
        catch (YailRuntimeError exception)
          {
            // Only a YailRuntimeError is shown to the user here; any other throwable escapes
            // through rethrow.
            this.processException(exception);
          }
      }
    catch (Throwable throwable)
      {
        throw rethrow(throwable);
      }
  }

  /**
   * Joins the names of the given symbols into one symbol; for example, Clock1 and TimerEnabled
   * give Clock1TimerEnabled. Names are collected in reverse, put back in order with
   * reverseInPlace, and then string-append is applied to them. Any argument that is not a Symbol
   * throws ClassCastException.
   */
  public static SimpleSymbol symbolAppend(Object[] args) throws Throwable
  {
    LList symbols = LList.makeList(args, 0);
    Procedure apply = Scheme.apply;
    ModuleMethod stringAppend = strings.string$Mnappend;
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty)
      {
        Pair pair = (Pair) rest;
        rest = pair.getCdr();
        names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
      }
    Object appended = apply.apply2(stringAppend, LList.reverseInPlace(names));
    return misc.string$To$Symbol((CharSequence) appended);
  }

  /**
   * Body of nullValueThunk (selector 18).
   */
  static Object returnNull()
  {
    return null;
  }

  /**
   * Runs the module body with results sent to VoidConsumer, so values the body writes are dropped.
   * The saved consumer and any failure are handed to ModuleBody.runCleanup instead of being thrown
   * here.
   */
  @Override
  public void run()
  {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try
      {
        run(context);
        failure = null;
      }
    catch (Throwable thrown)
      {
        failure = thrown;
      }
    ModuleBody.runCleanup(context, failure, consumer);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The return type lets callers write throw rethrow(t), so the compiler sees that path end; the
    // cast is unchecked, so the original throwable is thrown as it is.
    throw (T) thrown;
  }
}
