/*
 * Defines an App Inventor screen that shows a WebViewer and a Clock and turns the Clock's timer on
 * when the form's Initialize event fires. run() records the form's properties, the Initialize
 * handler, the event registration and both components: in the REPL it applies or adds each one at
 * once, and otherwise it queues each one on a per-form list. $define calls run() and then works
 * through those queues. It registers events, forces the property promises, instantiates each
 * component into its public field and the form environment, fills the global-variable environment,
 * runs each component's property thunk and calls callInitialize on each component. At event time,
 * dispatchEvent and dispatchGenericEvent look up handler procedures by symbol in the form
 * environment and apply them. Permission failures become PermissionDenied and other failures
 * become an error alert. EPart2Frame routes ModuleMethod selectors back to the methods here.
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
 * App Inventor screen "EPart2": shows a web page in a WebViewer and enables
 * a clock timer when the screen is initialized.
 */
public class EPart2 extends Form
    implements Runnable {
  /**
   * Holds the current screen instance: run() clears it, and $define sets it to this only after
   * run() has returned.
   */
  public static EPart2 EPart2;
  /**
   * Zero-argument procedures that are reassigned each time an EPart2 is constructed;
   * EPart2Frame.apply0 maps their selectors to returnNull, setFormProperties and the WebViewer and
   * Clock property setters.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod replWebViewerThunk = null;
  static ModuleMethod webViewerThunk = null;
  static ModuleMethod replClockThunk = null;
  static ModuleMethod clockThunk = null;

  /**
   * Symbols and constants built once in the static initializer and shared by every instance;
   * property calls name their target and coercion type by these symbols.
   */
  static final SimpleSymbol SYM_LOOKUP_HANDLER;
  static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol SYM_DISPATCH_EVENT;
  static final SimpleSymbol SYM_SEND_ERROR;
  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
  static final SimpleSymbol SYM_ADD_TO_EVENTS;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ANDROID_LOG_FORM;
  static final SimpleSymbol SYM_GET_SIMPLE_NAME;
  static final FString CLOCK_CLASS_NAME;
  /**
   * Value passed as the Clock's TimerInterval by both clock property thunks.
   */
  static final IntNum TIMER_INTERVAL_VALUE;
  static final SimpleSymbol SYM_TIMER_INTERVAL;
  static final FString CLOCK_CLASS_NAME_REPL;
  static final FString WEB_VIEWER_CLASS_NAME;
  static final SimpleSymbol SYM_HOME_URL;
  static final SimpleSymbol SYM_WEB_VIEWER1;
  static final FString WEB_VIEWER_CLASS_NAME_REPL;
  static final SimpleSymbol SYM_INITIALIZE;
  static final SimpleSymbol SYM_EPART2_INITIALIZE;
  static final SimpleSymbol SYM_TIMER_ENABLED;
  static final SimpleSymbol SYM_CLOCK1;
  static final SimpleSymbol SYM_TITLE_VISIBLE;
  static final SimpleSymbol SYM_TITLE;
  static final SimpleSymbol SYM_TEXT;
  static final SimpleSymbol SYM_APP_NAME;
  static final SimpleSymbol SYM_BOOLEAN;
  static final SimpleSymbol SYM_ACTION_BAR;
  static final SimpleSymbol SYM_NUMBER;
  static final IntNum ACCENT_COLOR_VALUE;
  static final SimpleSymbol SYM_ACCENT_COLOR;
  static final SimpleSymbol SYM_NULL_VALUE;
  static final SimpleSymbol SYM_GET_MESSAGE;
  static final SimpleSymbol SYM_EPART2;

  public Boolean $Stdebug$Mnform$St;
  /**
   * Filled reflectively by $define through SlotSet using the component's name symbol, so these
   * field names must stay identical to the symbols Clock1 and Web_Viewer1.
   */
  public Clock Clock1;
  public WebViewer Web_Viewer1;
  /**
   * Queues that run() builds with cons, so each list is newest-first; $define reverses the
   * component, do-after-creation and global-var lists to process them in declaration order, but
   * walks the event list as it stands.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to the form itself, its components and its handler procedures; every handler and
   * container lookup in this class reads from it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure objects bound to one shared EPart2Frame, each tagged with a selector number; the
   * frame's switch cases must use the same numbers the constructor assigns here.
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
  public final ModuleMethod EPart2$Initialize;

  static {
    try {
      // readResolve returns the interned symbol for the name, so identity checks against the same
      // name created elsewhere succeed.
      SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      CLOCK_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Clock");
      TIMER_INTERVAL_VALUE = IntNum.make(51000);
      SYM_TIMER_INTERVAL = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      CLOCK_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Clock");
      WEB_VIEWER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
      SYM_HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      SYM_WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      WEB_VIEWER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      SYM_EPART2_INITIALIZE = (SimpleSymbol) new SimpleSymbol("EPart2$Initialize").readResolve();
      SYM_TIMER_ENABLED = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
      SYM_CLOCK1 = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      SYM_ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // two-word IntNum holding the unsigned color value 0xFF9E9E9E
      ACCENT_COLOR_VALUE = IntNum.make(new int[]{-6381922, 0});
      SYM_ACCENT_COLOR = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
      SYM_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      SYM_EPART2 = (SimpleSymbol) new SimpleSymbol("EPart2").readResolve();
    } catch (Throwable thrown) {
      // Any failure while building the constants is rethrown unchecked, since a static initializer
      // cannot declare checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds this form's setup. Values written to result come only from the REPL branches; when
   * called from run(), the consumer is VoidConsumer, so they are dropped.
   */
  public final void run(CallContext context) throws Throwable {
    Consumer result = context.consumer;
    runtime.$instance.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Gives the two environments the names EPart2 and EPart2-global-vars, both derived from
    // SYM_EPART2.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_EPART2));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_EPART2), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared here so that, during setup, the static reference never points at a form whose run()
    // has not finished.
    EPart2 = null;
    form$Mnname$Mnsymbol = SYM_EPART2;
    // Each queue restarts empty on every run; the add-to-* methods below only prepend to them.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL the properties are set now; otherwise they are wrapped in a Promise over
    // formPropertiesThunk that $define forces after binding the form in its environment.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_EPART2, SYM_ACCENT_COLOR, ACCENT_COLOR_VALUE, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_EPART2, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_EPART2, SYM_APP_NAME, "DCA_1st_SEM", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_EPART2, SYM_TITLE, "EPart2", SYM_TEXT);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_EPART2, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN), result);
    } else {
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    // The handler is bound under EPart2$Initialize, the symbol named after the component and the
    // event.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_EPART2_INITIALIZE, EPart2$Initialize);
    } else {
      addToFormEnvironment(SYM_EPART2_INITIALIZE, EPart2$Initialize);
    }
    // In the REPL the event is registered for delegation at once; otherwise the pair (EPart2 .
    // Initialize) is queued for $define to register.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "EPart2",
          "Initialize");
    } else {
      addToEvents(SYM_EPART2, SYM_INITIALIZE);
    }
    // Reset before queueing; $define later assigns the real WebViewer through SlotSet.
    Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_EPART2, WEB_VIEWER_CLASS_NAME_REPL, SYM_WEB_VIEWER1, replWebViewerThunk), result);
    } else {
      // Queued as (container, class name, component name, property thunk); $define looks up the
      // container EPart2 in the form environment when it builds the component.
      addToComponents(SYM_EPART2, WEB_VIEWER_CLASS_NAME, SYM_WEB_VIEWER1, webViewerThunk);
    }
    // Same pattern as the WebViewer: clear the field, then add the component at once in the REPL
    // or queue it.
    Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_EPART2, CLOCK_CLASS_NAME_REPL, SYM_CLOCK1, replClockThunk), result);
    } else {
      addToComponents(SYM_EPART2, CLOCK_CLASS_NAME, SYM_CLOCK1, clockThunk);
    }
    runtime.initRuntime();
  }

  /**
   * Same property values as the REPL branch of run(), run through formPropertiesThunk when forced in
   * $define.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_EPART2, SYM_ACCENT_COLOR, ACCENT_COLOR_VALUE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_EPART2, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_EPART2, SYM_APP_NAME, "DCA_1st_SEM", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_EPART2, SYM_TITLE, "EPart2", SYM_TEXT);
    // Only the last setter's result is returned, and it becomes the value of the forced promise.
    return runtime.setAndCoerceProperty$Ex(SYM_EPART2, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
  }

  /**
   * Handler for the form's Initialize event: setThisForm makes this the current form before
   * Clock1's TimerEnabled is set to true.
   */
  public Object EPart2$Initialize() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_ENABLED, Boolean.TRUE, SYM_BOOLEAN);
  }

  /**
   * Property thunk for the WebViewer: $define calls the non-REPL version after every component
   * exists, and the REPL version goes to addComponentWithinRepl.
   */
  static Object setWebViewerHomeUrl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://excel-notes.example/2018/11/pc-package-ms-excel-2.html", SYM_TEXT);
  }

  static Object setWebViewerHomeUrlRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://excel-notes.example/2018/11/pc-package-ms-excel-2.html", SYM_TEXT);
  }

  /**
   * Property thunks for the Clock, used the same way as the WebViewer pair; both set the same
   * TimerInterval value.
   */
  static Object setClockInterval() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_INTERVAL, TIMER_INTERVAL_VALUE, SYM_NUMBER);
  }

  static Object setClockIntervalRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_INTERVAL, TIMER_INTERVAL_VALUE, SYM_NUMBER);
  }

  /**
   * Used by dispatchGenericEvent to build handler names; for a Clock it returns "Clock".
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Classic mode is set before super.onCreate, so the base Form setup runs with it already in
    // place.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }

  /**
   * Has an empty body, so callers' log text is built but discarded.
   */
  public void androidLogForm(Object message) {
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    // Each ~A takes the display form of the matching argument in turn: the name, the environment,
    // then the value.
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, value));
    // put replaces any earlier binding, so re-adding a name keeps only the latest value.
    form$Mnenvironment.put(name, value);
  }

  /**
   * Returns default$Mnvalue when the environment is not built yet or the name is unbound; the
   * one-argument overload passes Boolean.FALSE, which callers test to mean "no handler".
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    // only consult the environment once it exists and has the name bound
    return form$Mnenvironment != null && form$Mnenvironment.isBound(name)
        ? form$Mnenvironment.get(name) : default$Mnvalue;
  }

  /**
   * Requires run() to have created form$Mnenvironment first.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
        value));
    global$Mnvar$Mnenvironment.put(name, value);
  }

  public void addToEvents(Object component, Object event) {
    // Each entry is the pair (component . event); for example, addToEvents(EPart2, Initialize)
    // prepends (EPart2 . Initialize), and $define reads it back with car and cdr.
    events$Mnto$Mnregister = lists.cons(lists.cons(component, event), events$Mnto$Mnregister);
  }

  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    // Entries are four-element lists; $define reads the container with car, the type with cadr,
    // the name with caddr and the property thunk with cadddr.
    components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
        init$Mnthunk), components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    // Entries are (symbol thunk); $define applies each thunk with no arguments and binds the
    // result in the global-variable environment.
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  public void sendError(Object error) {
    // A null error is passed on as null rather than converted to a string.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Calls getMessage through Kawa's named-part lookup, so any object with that method works. A
   * YailRuntimeError supplies its own error type as the alert title; anything else is titled
   * "Runtime Error".
   */
  public void processException(Object ex) {
    try {
      Object messageValue = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      final String message = messageValue == null ? null : messageValue.toString();
      RuntimeErrorAlert.alert(this, message,
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      // Failures while raising the alert are rethrown unchecked.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean dispatchEvent(Component component,
      String componentName,
      String eventName,
      Object[] params) {
    boolean handled = true;
    SimpleSymbol componentNameSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(componentNameSymbol)) {
      // The identity check rejects events from a different object that shares the component's
      // name.
      if (lookupInFormEnvironment(componentNameSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The params array becomes a list from index 0, so the handler must take exactly as many
          // arguments as the event supplies.
          Scheme.apply.apply2(handler, LList.makeList(params, 0));
        } catch (PermissionException exception) {
          exception.printStackTrace();
          // Example: with a Button and "Click", isForm is false and !isForm is true, so the event
          // goes to PermissionDenied. With the form itself and "PermissionNeeded", the test is
          // false, so processException runs instead.
          boolean isForm = this == component;
          // the form's own PermissionNeeded event is not turned into another PermissionDenied
          if (isForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isForm) {
            PermissionDenied(component, eventName, exception.getPermissionNeeded());
          } else {
            processException(exception);
          }
          // A failed handler reports the event as not handled.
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
    } else {
      // No binding exists for this name, so further delegation of this event is switched off.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }

  @Override
  public void dispatchGenericEvent(Component component,
      String eventName,
      boolean notAlreadyHandled,
      Object[] params) {
    // Builds the handler name any$<class>$<event>; a Clock component with event Timer gives the
    // symbol any$Clock$Timer.
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$",
        getSimpleName(component), "$", eventName));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    // Boolean.FALSE is the one-argument lookup's default and means no generic handler is bound.
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, then notAlreadyHandled as a Scheme boolean, then the
        // event parameters.
        Scheme.apply.apply2(handler,
            lists.cons(component,
                lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(params, 0))));
      } catch (PermissionException exception) {
        exception.printStackTrace();
        boolean isForm = this == component;
        if (isForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isForm) {
          PermissionDenied(component, eventName, exception.getPermissionNeeded());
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
    // A null component or event name is passed to makeFullEventName as null rather than as the
    // string "null".
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
        ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure in run() is reported through processException, but setup carries on with
        // whatever was queued before the failure.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      EPart2 = this;
      addToFormEnvironment(SYM_EPART2, this);
      // Registers each queued (component . event) pair with the EventDispatcher, newest first.
      for (Object lst = events$Mnto$Mnregister; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
        Object eventInfo = ((Pair) lst).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      try {
        // Reversed once into declaration order, then reused by all three component loops.
        LList components = lists.reverse(components$Mnto$Mncreate);
        // Queued after run(), so *the-null-value* is created along with the other global
        // variables; its thunk returns null.
        addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);
        for (Object lst = lists.reverse(form$Mndo$Mnafter$Mncreation); lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          // Forcing a promise evaluates its thunk; here this applies the form properties in
          // declaration order.
          misc.force(((Pair) lst).getCar());
        }
        // create every component and bind it to its field and form environment name
        for (Object lst = components; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentInfo = ((Pair) lst).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object container = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          // Builds an instance of the class named by componentType, passing the container as the
          // constructor argument; for example, the WebViewer is built with this form as its
          // container.
          Object componentObject = Invoke.make.apply2(componentType, container);
          // Stores the new component in the field named by its symbol, so Web_Viewer1 lands in the
          // field Web_Viewer1.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Global variables are evaluated in declaration order, each thunk with no arguments.
        for (Object lst = lists.reverse(global$Mnvars$Mnto$Mncreate); lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object varVal = ((Pair) lst).getCar();
          Object sym = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          addToGlobalVarEnvironment((Symbol) sym, Scheme.applyToArgs.apply1(valThunk));
        }
        // Property thunks run only after every component exists, so a thunk may refer to any
        // component; Boolean.FALSE marks a component without a thunk.
        for (Object lst = components; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentInfo = ((Pair) lst).getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object lst = components; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentInfo = ((Pair) lst).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Reads each component back from its field and calls callInitialize on it, in
          // declaration order.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // concatenates the names of the given symbols into a new symbol
  public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
    // Example: the symbols Clock1 and Timer give Clock1Timer. Names are collected in reverse,
    // reversed back, then joined; a non-Symbol element causes a ClassCastException.
    LList args = LList.makeList(symbols, 0);
    LList names = LList.Empty;
    Object rest = args;
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
    }
    return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
  }

  /**
   * Thunk for *the-null-value*; it always yields null.
   */
  static Object returnNull() {
    return null;
  }

  public EPart2() {
    // One EPart2Frame backs every procedure, and frame.form points back here so that selectors for
    // instance methods reach this form.
    ModuleInfo.register(this);
    EPart2Frame frame = new EPart2Frame();
    frame.form = this;
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
    onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 3, SYM_ANDROID_LOG_FORM, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 9, SYM_ADD_TO_EVENTS, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 10, SYM_ADD_TO_COMPONENTS, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, SYM_ADD_TO_GLOBAL_VARS, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    send$Mnerror = new ModuleMethod(frame, 13, SYM_SEND_ERROR, 4097);
    process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_EVENT, 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 16, SYM_DISPATCH_GENERIC_EVENT, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 17, SYM_LOOKUP_HANDLER, 8194);
    // The null-value thunk carries a source-location property; the other thunks have none.
    ModuleMethod nullThunk = new ModuleMethod(frame, 18, null, 0);
    nullThunk.setProperty("source-location", "/tmp/runtime8644851395241134458.scm:622");
    nullValueThunk = nullThunk;
    $define = new ModuleMethod(frame, 19, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
    EPart2$Initialize = new ModuleMethod(frame, 21, SYM_EPART2_INITIALIZE, 0);
    replWebViewerThunk = new ModuleMethod(frame, 22, null, 0);
    webViewerThunk = new ModuleMethod(frame, 23, null, 0);
    replClockThunk = new ModuleMethod(frame, 24, null, 0);
    clockThunk = new ModuleMethod(frame, 25, null, 0);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  @Override
  public void run() {
    // VoidConsumer is swapped in while run(context) executes, so REPL-branch values are discarded;
    // runCleanup then receives the saved consumer and any caught failure.
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(context);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so checked exceptions pass through undeclared; the
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

}
