/*
 * A single App Inventor screen runs on the Kawa Scheme runtime and shows a web viewer and a clock.
 * run() builds the form's two environments and either applies settings at once, when the runtime
 * reports a REPL session, or queues them in four lists. $define() then drains those lists in a
 * fixed order: it registers events, forces the queued form-property promise, creates each
 * component inside its container, binds global variables, runs the component init thunks and calls
 * each component's Initialize. Events arrive later through dispatchEvent and dispatchGenericEvent,
 * which look up handlers by symbol in the form environment.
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

public class EPart9 extends Form
  implements Runnable
{
  /**
   * Symbols naming the form's Scheme-visible procedures; the constructor passes them to the
   * ModuleMethods so the runtime can call the Java methods by these names.
   */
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
   * CLOCK_TYPE and CLOCK_TYPE_REPL hold the same class name; the first goes into the queued
   * component list and the second to the REPL's direct add.
   */
  static final FString CLOCK_TYPE;
  /**
   * Value given to Clock1's TimerInterval property by both clock init thunks.
   */
  static final IntNum TIMER_INTERVAL;
  static final SimpleSymbol TIMER_INTERVAL_SYMBOL;
  public Clock Clock1;
  static final FString CLOCK_TYPE_REPL;
  static final FString WEB_VIEWER_TYPE;
  public WebViewer Web_Viewer1;
  static final SimpleSymbol HOME_URL_SYMBOL;
  static final SimpleSymbol WEB_VIEWER1_SYMBOL;
  static final FString WEB_VIEWER_TYPE_REPL;
  static final SimpleSymbol INITIALIZE_SYMBOL;
  static final SimpleSymbol INITIALIZE_HANDLER_SYMBOL;
  static final SimpleSymbol TIMER_ENABLED_SYMBOL;
  static final SimpleSymbol CLOCK1_SYMBOL;
  static final SimpleSymbol TITLE_VISIBLE_SYMBOL;
  static final SimpleSymbol TITLE_SYMBOL;
  static final SimpleSymbol TEXT_TYPE_SYMBOL;
  static final SimpleSymbol APP_NAME_SYMBOL;
  static final SimpleSymbol BOOLEAN_TYPE_SYMBOL;
  static final SimpleSymbol ACTION_BAR_SYMBOL;
  static final SimpleSymbol NUMBER_TYPE_SYMBOL;
  static final IntNum ACCENT_COLOR;
  static final SimpleSymbol ACCENT_COLOR_SYMBOL;
  static final SimpleSymbol NULL_VALUE_SYMBOL;
  static final SimpleSymbol GET_MESSAGE_SYMBOL;
  static final SimpleSymbol FORM_NAME_SYMBOL;
  /**
   * Static handle to the running form; run() clears it and $define() sets it to this only after
   * run() returns, so it is null while components are queued.
   */
  public static EPart9 EPart9;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Maps component names, the form's own name and event-handler symbols to their values; created
   * in run(), so methods that read it without a null check must not run before that.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Each of these four queues is built by consing onto the front; $define() reverses all but the
   * events list to restore queuing order.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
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
  /**
   * Static, like the other *Proc fields below, so each new EPart9 instance overwrites the value
   * the previous one set.
   */
  static ModuleMethod nullValueThunkProc = null;
  public final ModuleMethod $define;
  
  static
  {
    try
    {
      // readResolve interns each symbol, so symbols with equal names are the same object;
      // environment keys and the handler lookups depend on this.
      LOOKUP_HANDLER_SYMBOL = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_GENERIC_EVENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      DISPATCH_EVENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR_SYMBOL = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      GET_SIMPLE_NAME_SYMBOL = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      CLOCK_TYPE = new FString("com.google.appinventor.components.runtime.Clock");
      TIMER_INTERVAL = IntNum.make(51000);
      TIMER_INTERVAL_SYMBOL = (SimpleSymbol)new SimpleSymbol("TimerInterval").readResolve();
      CLOCK_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Clock");
      WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
      HOME_URL_SYMBOL = (SimpleSymbol)new SimpleSymbol("HomeUrl").readResolve();
      WEB_VIEWER1_SYMBOL = (SimpleSymbol)new SimpleSymbol("Web_Viewer1").readResolve();
      WEB_VIEWER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      INITIALIZE_SYMBOL = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      INITIALIZE_HANDLER_SYMBOL = (SimpleSymbol)new SimpleSymbol("EPart9$Initialize").readResolve();
      TIMER_ENABLED_SYMBOL = (SimpleSymbol)new SimpleSymbol("TimerEnabled").readResolve();
      CLOCK1_SYMBOL = (SimpleSymbol)new SimpleSymbol("Clock1").readResolve();
      TITLE_VISIBLE_SYMBOL = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
      TITLE_SYMBOL = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      TEXT_TYPE_SYMBOL = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      APP_NAME_SYMBOL = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      BOOLEAN_TYPE_SYMBOL = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      ACTION_BAR_SYMBOL = (SimpleSymbol)new SimpleSymbol("ActionBar").readResolve();
      NUMBER_TYPE_SYMBOL = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      ACCENT_COLOR = IntNum.make(new int[] { -6381922, 0 });
      ACCENT_COLOR_SYMBOL = (SimpleSymbol)new SimpleSymbol("AccentColor").readResolve();
      NULL_VALUE_SYMBOL = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE_SYMBOL = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      FORM_NAME_SYMBOL = (SimpleSymbol)new SimpleSymbol("EPart9").readResolve();
    }
    catch (Throwable $ex)
    {
      // A failure here surfaces as the original throwable rather than being wrapped.
      throw rethrow($ex);
    }
  }
  
  /**
   * Form settings used outside the REPL, run through a Promise when $define() forces the
   * after-creation thunks; run() repeats the same five settings inline for the REPL, so both
   * copies must change together.
   */
  static Object applyFormProperties()
    throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, ACCENT_COLOR_SYMBOL, ACCENT_COLOR, NUMBER_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, ACTION_BAR_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, APP_NAME_SYMBOL, "DCA_1st_SEM", TEXT_TYPE_SYMBOL);
    runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, TITLE_SYMBOL, "EPart9", TEXT_TYPE_SYMBOL);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, TITLE_VISIBLE_SYMBOL, Boolean.FALSE, BOOLEAN_TYPE_SYMBOL);
  }
  
  static ModuleMethod applyFormPropertiesProc = null;
  public final ModuleMethod EPart9$Initialize;
  
  /**
   * Handler for the form's Initialize event, bound under INITIALIZE_HANDLER_SYMBOL. setThisForm
   * comes first so the runtime resolves the Clock1 symbol against this form before it turns the
   * clock's timer on.
   */
  public Object EPart9$Initialize()
    throws Throwable
  {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(CLOCK1_SYMBOL, TIMER_ENABLED_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
  }
  
  /**
   * Used when the REPL adds the component. The twin below is queued for $define(), so both
   * must set the same URL.
   */
  static Object setWebViewerHomeUrlRepl()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1_SYMBOL, HOME_URL_SYMBOL, "https://tutorials.example/2018/11/pc-package-ms-excel-9.html", TEXT_TYPE_SYMBOL);
  }
  
  static ModuleMethod setWebViewerHomeUrlReplProc = null;
  
  /**
   * Init thunk for Web_Viewer1; $define() runs it only after every queued component exists and the
   * global variables are bound.
   */
  static Object setWebViewerHomeUrl()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1_SYMBOL, HOME_URL_SYMBOL, "https://tutorials.example/2018/11/pc-package-ms-excel-9.html", TEXT_TYPE_SYMBOL);
  }
  
  static ModuleMethod setWebViewerHomeUrlProc = null;
  
  /**
   * REPL counterpart of setClockInterval; keep both in sync.
   */
  static Object setClockIntervalRepl()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(CLOCK1_SYMBOL, TIMER_INTERVAL_SYMBOL, TIMER_INTERVAL, NUMBER_TYPE_SYMBOL);
  }
  
  static ModuleMethod setClockIntervalReplProc = null;
  
  /**
   * Init thunk for Clock1 used outside the REPL; $define() calls it in the same pass as the web
   * viewer's thunk, in component creation order.
   */
  static Object setClockInterval()
    throws Throwable
  {
    return runtime.setAndCoerceProperty$Ex(CLOCK1_SYMBOL, TIMER_INTERVAL_SYMBOL, TIMER_INTERVAL, NUMBER_TYPE_SYMBOL);
  }
  
  static ModuleMethod setClockIntervalProc = null;
  
  /**
   * Throws NullPointerException for a null argument; dispatchGenericEvent relies on the short
   * class name, for example "Clock", to build its handler symbol.
   */
  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }
  
  @Override
  public void onCreate(Bundle icicle)
  {
    // The classic-mode flag has to be set before the superclass builds the activity.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }
  
  /**
   * The body is empty, so every log message built for it is discarded, though the Format calls
   * that build them still run.
   */
  public void androidLogForm(Object message) {}
  
  /**
   * put replaces any existing binding of the same symbol, so adding a component or handler twice
   * keeps only the last value.
   */
  public void addToFormEnvironment(Symbol name, Object value)
  {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value }));
    this.form$Mnenvironment.put(name, value);
  }
  
  /**
   * Returns defaultValue both when the environment has not been made yet and when the symbol is
   * unbound, so a caller cannot tell the two apart.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) {
      return this.form$Mnenvironment.get(name);
    }
    return defaultValue;
  }
  
  /**
   * Unlike lookupInFormEnvironment this has no null check and throws if called before run()
   * creates the environment.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol)
  {
    return this.form$Mnenvironment.isBound(symbol);
  }
  
  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value }));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }
  
  /**
   * Stores a (component . event) pair; $define() walks this list without reversing it, so events
   * register in the reverse of their queuing order.
   */
  public void addToEvents(Object component, Object event)
  {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), this.events$Mnto$Mnregister);
  }
  
  /**
   * Each entry is the list (container type name init-thunk) that $define() reads with car, cadr,
   * caddr and cadddr.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }
  
  /**
   * Each entry is (var thunk); the thunk is called in $define() and its result becomes the
   * variable's value.
   */
  public void addToGlobalVars(Object var, Object val_thunk)
  {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val_thunk), this.global$Mnvars$Mnto$Mncreate);
  }
  
  public void addToFormDoAfterCreation(Object thunk)
  {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * A null error is passed on as a null string instead of throwing.
   */
  public void sendError(Object error)
  {
    RetValManager.sendError(error == null ? null : error.toString());
  }
  
  /**
   * getMessage is reached through Kawa's named-part lookup, so any object with such a method
   * works; the alert title is the YailRuntimeError's type or, for other throwables, "Runtime
   * Error".
   */
  public void processException(Object ex)
  {
    try
    {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYMBOL));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
      return;
    }
    catch (Throwable $ex)
    {
      throw rethrow($ex);
    }
  }
  
  /**
   * Returns true only if a handler ran without throwing; a failure is reported here and yields
   * false rather than propagating.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args)
  {
    boolean handled = true;
    // Interning the name gives the same symbol under which $define() bound the component.
    SimpleSymbol registerObject = misc.string$To$Symbol(registeredComponentName);
    // An unbound name means no component of that name exists on this form, so the delegation is
    // removed and later events of that name stop arriving.
    if (isBoundInFormEnvironment(registerObject))
    {
      // Identity check: an event from a different object registered under the same name is
      // ignored.
      if (lookupInFormEnvironment(registerObject) == componentObject)
      {
        // When no handler is bound, this yields Boolean.FALSE, and applying it fails into the
        // Throwable branch below.
        Object handler = lookupHandler(registeredComponentName, eventName);
        try
        {
          // The handler receives the event arguments as a Scheme list, in array order.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        }
        catch (PermissionException permissionException)
        {
          permissionException.printStackTrace();
          boolean inThisForm = this == componentObject;
          // Only a PermissionNeeded event of the form itself is reported as an error
          boolean reportDenied = inThisForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !inThisForm;
          if (reportDenied) {
            PermissionDenied(componentObject, eventName, permissionException.getPermissionNeeded());
          } else {
            processException(permissionException);
          }
          handled = false;
        }
        catch (Throwable exception)
        {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          handled = false;
        }
      }
      else
      {
        handled = false;
      }
    }
    else
    {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      handled = false;
    }
    return handled;
  }
  
  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // A null component throws here, before any handler lookup.
    Object componentType = getSimpleName(componentObject);
    // For a Clock firing "Timer" this builds the symbol any$Clock$Timer.
    SimpleSymbol eventNameSymbol = misc.string$To$Symbol(strings.stringAppend("any$", componentType, "$", eventName));
    Object handler = lookupInFormEnvironment(eventNameSymbol);
    // Boolean.FALSE is the lookup default, meaning no generic handler is bound, so the event is
    // silently dropped.
    if (handler != Boolean.FALSE) {
      try
      {
        // The generic handler gets the component first, then the notAlreadyHandled flag as a
        // Scheme boolean, then the event arguments.
        Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      }
      catch (PermissionException exception)
      {
        exception.printStackTrace();
        boolean inThisForm = this == componentObject;
        boolean permissionNeededInForm = !inThisForm ? inThisForm : IsEqual.apply(eventName, "PermissionNeeded");
        if (!permissionNeededInForm) {
          PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
        } else {
          processException(exception);
        }
      }
      catch (Throwable exception)
      {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }
  
  /**
   * The handler is found only if the full name built here equals a symbol bound in the form
   * environment, such as INITIALIZE_HANDLER_SYMBOL; otherwise the result is Boolean.FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName)
  {
    String componentNameString = componentName == null ? null : componentName.toString();
    String eventNameString = eventName == null ? null : eventName.toString();
    String fullEventName = EventDispatcher.makeFullEventName(componentNameString, eventNameString);
    return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }
  
  /**
   * Body of the form definition: resets every queue and environment, then for each setting chooses
   * at run time between acting now, when the REPL flag is not FALSE, and queuing work for
   * $define().
   */
  public final void run(CallContext $ctx)
    throws Throwable
  {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // With the form named EPart9 the environments are named "EPart9" and "EPart9-global-vars".
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME_SYMBOL));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME_SYMBOL), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    EPart9 = null;
    this.form$Mnname$Mnsymbol = FORM_NAME_SYMBOL;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In a REPL session the form already exists, so properties are set directly and the results
    // are written to the current consumer.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, ACCENT_COLOR_SYMBOL, ACCENT_COLOR, NUMBER_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, ACTION_BAR_SYMBOL, Boolean.TRUE, BOOLEAN_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, APP_NAME_SYMBOL, "DCA_1st_SEM", TEXT_TYPE_SYMBOL);
      runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, TITLE_SYMBOL, "EPart9", TEXT_TYPE_SYMBOL);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME_SYMBOL, TITLE_VISIBLE_SYMBOL, Boolean.FALSE, BOOLEAN_TYPE_SYMBOL), $result);
    }
    else
    {
      // Outside the REPL, applying properties waits until $define() forces this promise, after
      // events are registered and before components are created.
      addToFormDoAfterCreation(new Promise(applyFormPropertiesProc));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(INITIALIZE_HANDLER_SYMBOL, this.EPart9$Initialize);
    } else {
      addToFormEnvironment(INITIALIZE_HANDLER_SYMBOL, this.EPart9$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The REPL registers the event with the current form at once; otherwise the (form .
      // Initialize) pair waits for $define()'s event loop.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "EPart9", "Initialize");
    } else {
      addToEvents(FORM_NAME_SYMBOL, INITIALIZE_SYMBOL);
    }
    // The field stays null until $define() creates the component and sets this field by name.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The REPL adds the component immediately and runs its init thunk; the queued path defers
      // both to $define().
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME_SYMBOL, WEB_VIEWER_TYPE_REPL, WEB_VIEWER1_SYMBOL, setWebViewerHomeUrlReplProc), $result);
    } else {
      addToComponents(FORM_NAME_SYMBOL, WEB_VIEWER_TYPE, WEB_VIEWER1_SYMBOL, setWebViewerHomeUrlProc);
    }
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME_SYMBOL, CLOCK_TYPE_REPL, CLOCK1_SYMBOL, setClockIntervalReplProc), $result);
    } else {
      addToComponents(FORM_NAME_SYMBOL, CLOCK_TYPE, CLOCK1_SYMBOL, setClockIntervalProc);
    }
    // Runs after all settings and components are queued or applied.
    runtime.initRuntime();
  }
  
  /**
   * Turns the queues filled by run() into a live form; the passes must keep this order because
   * each one needs what the one before it bound.
   */
  @Override
  public void $define()
  {
    try
    {
      Language.setDefaults(Scheme.getInstance());
      try
      {
        // Only Exception is caught here, so an Error thrown by run() escapes to the outer catch; a
        // caught exception is reported, and the form still goes on to build whatever run() queued.
        run();
      }
      catch (Exception exception)
      {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      EPart9 = this;
      // Binding the form under its own name lets the component loop find it as the container,
      // since every component here names FORM_NAME_SYMBOL as its container.
      addToFormEnvironment(FORM_NAME_SYMBOL, this);
      // Each entry is a (component . event) pair whose parts are turned into strings for the
      // dispatcher.
      for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair)events).getCdr())
      {
        Object eventInfo = ((Pair)events).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try
      {
        // Reversal restores queuing order, so Web_Viewer1 is created before Clock1.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // This entry is queued after run() returns, and the global-variable loop below evaluates
        // its thunk, which returns null.
        addToGlobalVars(NULL_VALUE_SYMBOL, nullValueThunkProc);
        // Forcing each promise runs queued form work such as applyFormProperties before any
        // component is created.
        for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair)thunks).getCdr()) {
          misc.force(((Pair)thunks).getCar());
        }
        // Create every component inside its container and bind it to its field
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr())
        {
          Object componentInfo = ((Pair)descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          // The container must already be bound in the form environment, or the lookup gives
          // Boolean.FALSE and the cast or construction fails.
          Object componentContainer = lookupInFormEnvironment((Symbol)containerName);
          // Constructs an instance of the class named by the type string, passing the container to
          // its constructor.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Sets the public field whose name matches the component symbol, such as Web_Viewer1,
          // then binds the same object in the environment for event dispatch.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol)componentName, componentObject);
        }
        // Global variables are evaluated after every component exists, so their thunks may refer
        // to components.
        for (Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate); varValPairs != LList.Empty; varValPairs = ((Pair)varValPairs).getCdr())
        {
          Object varVal = ((Pair)varValPairs).getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          addToGlobalVarEnvironment((Symbol)var, Scheme.applyToArgs.apply1(valThunk));
        }
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr())
        {
          Object componentInfo = ((Pair)descriptors).getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // Boolean.FALSE marks a component with no init thunk.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr())
        {
          Object componentInfo = ((Pair)descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Reads the component back from its field, so a field that was never set passes null to
          // callInitialize.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError exception)
      {
        processException(exception);
      }
    }
    catch (Throwable $ex)
    {
      throw rethrow($ex);
    }
  }
  
  /**
   * Concatenates the names of symbol arguments into one symbol, for example a and b into ab; a
   * non-Symbol argument throws ClassCastException.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray)
    throws Throwable
  {
    LList symbols = LList.makeList(argsArray, 0);
    Procedure apply = Scheme.apply;
    ModuleMethod stringAppend = strings.string$Mnappend;
    LList symbolNames = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty)
    {
      Pair pair = (Pair)rest;
      rest = pair.getCdr();
      symbolNames = Pair.make(misc.symbol$To$String((Symbol)pair.getCar()), symbolNames);
    }
    // The names were gathered in reverse, so reverseInPlace puts them back in argument order
    // before string-append.
    Object appended = apply.apply2(stringAppend, LList.reverseInPlace(symbolNames));
    return misc.string$To$Symbol((CharSequence)appended);
  }
  
  static Object nullValueThunk()
  {
    return null;
  }
  
  /**
   * Each ModuleMethod carries a selector that EPart9Frame switches on to call back into this
   * instance; a selector changed here must change in the frame too.
   */
  public EPart9()
  {
    ModuleInfo.register(this);
    EPart9Frame frame = new EPart9Frame();
    // The frame must know its owner before any ModuleMethod is applied, since every instance
    // method call goes through this field.
    frame.owner = this;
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
    // Selectors 18 and 20 to 25 have no name and are called only through their stored procedure
    // objects.
    ModuleMethod nullValueThunkMethod = new ModuleMethod(frame, 18, null, 0);
    nullValueThunkMethod.setProperty("source-location", "/tmp/runtime8644851395241134458.scm:622");
    nullValueThunkProc = nullValueThunkMethod;
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    applyFormPropertiesProc = new ModuleMethod(frame, 20, null, 0);
    this.EPart9$Initialize = new ModuleMethod(frame, 21, INITIALIZE_HANDLER_SYMBOL, 0);
    setWebViewerHomeUrlReplProc = new ModuleMethod(frame, 22, null, 0);
    setWebViewerHomeUrlProc = new ModuleMethod(frame, 23, null, 0);
    setClockIntervalReplProc = new ModuleMethod(frame, 24, null, 0);
    setClockIntervalProc = new ModuleMethod(frame, 25, null, 0);
  }
  
  public Object lookupInFormEnvironment(Symbol symbol)
  {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }
  
  /**
   * Entry point used by $define(): values that run(ctx) writes are sent to a discarding consumer,
   * and the previous consumer is handed to runCleanup with any exception.
   */
  @Override
  public void run()
  {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable $ex = null;
    try
    {
      run($ctx);
    }
    catch (Throwable ex)
    {
      $ex = ex;
    }
    // runCleanup receives the caught throwable, if any, together with the saved consumer.
    ModuleBody.runCleanup($ctx, $ex, $result);
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable t)
    throws T
  {
    // The unchecked cast lets checked exceptions escape; callers write "throw rethrow(...)" so the
    // compiler sees control end there, though the method itself never returns.
    throw (T)t;
  }
}
