/*
 * Builds one App Inventor screen that holds a web viewer and a clock, and routes that screen's
 * events to handlers looked up by name. When the screen starts, $define calls run, which runs
 * run(CallContext). That method makes the form and global-variable environments and records the
 * form properties, the Initialize handler, the event registrations and the two components. In REPL
 * mode it applies each of these at once. Otherwise $define replays them: it registers events,
 * forces deferred property setters, creates and binds each component, fills global variables and
 * runs the per-component setters. After start-up, dispatchEvent and dispatchGenericEvent find
 * handlers by symbol in the form environment that these steps filled.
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
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * A Form subclass that is also Runnable, so that $define can run the declarations through run().
 */
public class EPart14 extends Form implements Runnable
{
  /**
   * Holds the live screen instance. run sets it to null, and $define assigns this only after run
   * has returned.
   */
  public static EPart14 EPart14;
  
  /**
   * The zero-argument method with selector 18. $define pairs it with *the-null-value* as a global
   * variable and applies it to get that variable's value.
   */
  static ModuleMethod nullValueThunk = null;
  
  static ModuleMethod setFormPropertiesThunk = null;
  
  /**
   * Passed to addComponentWithinRepl in REPL mode as the web viewer's setup thunk.
   */
  static ModuleMethod replWebViewerThunk = null;
  
  /**
   * The fourth element of the web viewer's component record. $define applies it once every
   * component exists.
   */
  static ModuleMethod webViewerThunk = null;
  
  /**
   * The clock's setup thunk for REPL mode, passed straight to addComponentWithinRepl.
   */
  static ModuleMethod replClockThunk = null;
  
  /**
   * The fourth element of the clock's component record, applied by $define's second pass over
   * components.
   */
  static ModuleMethod clockThunk = null;
  
  static final SimpleSymbol lookupHandlerSymbol;
  
  static final SimpleSymbol dispatchGenericEventSymbol;
  
  static final SimpleSymbol dispatchEventSymbol;
  
  static final SimpleSymbol sendErrorSymbol;
  
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  
  static final SimpleSymbol addToGlobalVarsSymbol;
  
  static final SimpleSymbol addToComponentsSymbol;
  
  static final SimpleSymbol addToEventsSymbol;
  
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  
  static final SimpleSymbol addToFormEnvironmentSymbol;
  
  static final SimpleSymbol androidLogFormSymbol;
  
  static final SimpleSymbol getSimpleNameSymbol;
  
  static final FString clockClassName;
  
  /**
   * The TimerInterval value, 50000, that the clock setters give Clock1.
   */
  static final IntNum timerIntervalValue;
  
  static final SimpleSymbol timerIntervalProperty;
  
  static final FString clockClassNameRepl;
  
  static final FString webViewerClassName;
  
  static final SimpleSymbol homeUrlProperty;
  
  static final SimpleSymbol webViewer1Name;
  
  static final FString webViewerClassNameRepl;
  
  static final SimpleSymbol initializeEvent;
  
  static final SimpleSymbol initializeName;
  
  static final SimpleSymbol timerEnabledProperty;
  
  static final SimpleSymbol clock1Name;
  
  static final SimpleSymbol titleVisibleProperty;
  
  static final SimpleSymbol titleProperty;
  
  static final SimpleSymbol textType;
  
  static final SimpleSymbol appNameProperty;
  
  static final SimpleSymbol booleanType;
  
  static final SimpleSymbol actionBarProperty;
  
  static final SimpleSymbol numberType;
  
  /**
   * Built from a two-int word array in the static block and used only as the form's AccentColor.
   */
  static final IntNum accentColor;
  
  static final SimpleSymbol accentColorProperty;
  
  static final SimpleSymbol theNullValueName;
  
  static final SimpleSymbol getMessageName;
  
  static final SimpleSymbol formName;
  
  /**
   * The debug flag, which run sets to false and which nothing here reads.
   */
  public Boolean $Stdebug$Mnform$St;
  
  public Clock Clock1;
  
  public WebViewer Web_Viewer1;
  
  /**
   * Records of (container, class name, field name, setup thunk), newest first. $define reverses
   * them to get declaration order.
   */
  public LList components$Mnto$Mncreate;
  
  /**
   * Pairs of (component name . event name), newest first. $define registers them in that stored
   * order without reversing.
   */
  public LList events$Mnto$Mnregister;
  
  /**
   * Deferred Promises, newest first. $define reverses this list and forces each one before any
   * component is created.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  
  /**
   * Maps symbols to the form itself, its components and its event handlers. Every handler lookup
   * reads this environment.
   */
  public Environment form$Mnenvironment;
  
  public Symbol form$Mnname$Mnsymbol;
  
  public Environment global$Mnvar$Mnenvironment;
  
  /**
   * Pairs of (variable name, value thunk). $define applies each thunk and stores the result in the
   * global-variable environment.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  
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
  
  /**
   * The zero-argument method bound under the name EPart14$Initialize. It is the handler found when
   * the form's Initialize event is dispatched.
   */
  public final ModuleMethod EPart14$Initialize;
  
  static {
    try {
      // Each symbol is interned through readResolve, so later identity comparisons and environment
      // keys use the shared instance.
      lookupHandlerSymbol = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      clockClassName = new FString("com.google.appinventor.components.runtime.Clock");
      timerIntervalValue = IntNum.make(50000);
      timerIntervalProperty = (SimpleSymbol)new SimpleSymbol("TimerInterval").readResolve();
      clockClassNameRepl = new FString("com.google.appinventor.components.runtime.Clock");
      webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
      homeUrlProperty = (SimpleSymbol)new SimpleSymbol("HomeUrl").readResolve();
      webViewer1Name = (SimpleSymbol)new SimpleSymbol("Web_Viewer1").readResolve();
      webViewerClassNameRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
      initializeEvent = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      initializeName = (SimpleSymbol)new SimpleSymbol("EPart14$Initialize").readResolve();
      timerEnabledProperty = (SimpleSymbol)new SimpleSymbol("TimerEnabled").readResolve();
      clock1Name = (SimpleSymbol)new SimpleSymbol("Clock1").readResolve();
      titleVisibleProperty = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
      titleProperty = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      textType = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      appNameProperty = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      booleanType = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      actionBarProperty = (SimpleSymbol)new SimpleSymbol("ActionBar").readResolve();
      numberType = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      // The accent colour is made as a multi-word IntNum from this array; only the first word is
      // filled in.
      int[] words = new int[2];
      words[0] = -6381922;
      accentColor = IntNum.make(words);
      accentColorProperty = (SimpleSymbol)new SimpleSymbol("AccentColor").readResolve();
      theNullValueName = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      getMessageName = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      formName = (SimpleSymbol)new SimpleSymbol("EPart14").readResolve();
    } catch (Throwable throwable) {
      // Any failure while interning constants is rethrown unchecked from the class initializer.
      throw rethrow$(throwable);
    } 
  }
  
  /**
   * Used by dispatchGenericEvent to build the generic handler name. A Clock component, for
   * example, gives "Clock".
   */
  public String getSimpleName(Object paramObject) {
    return paramObject.getClass().getSimpleName();
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    // Classic mode is set before super.onCreate so that the setting is in place when the base Form
    // runs its creation.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(paramBundle);
  }
  
  /**
   * Receives the log strings built by the environment helpers and the error paths; its body does
   * nothing with them.
   */
  public void androidLogForm(Object paramObject) {}
  
  public void addToFormEnvironment(Symbol paramSymbol, Object paramObject) {
    // The message is formatted with ~A placeholders before the binding is stored, whatever the
    // logger then does with it.
    Object object = Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", paramSymbol, this.form$Mnenvironment, paramObject });
    androidLogForm(object);
    // put replaces any earlier binding for the same symbol. Re-adding a component name therefore
    // rebinds it.
    this.form$Mnenvironment.put(paramSymbol, paramObject);
  }
  
  public Object lookupInFormEnvironment(Symbol paramSymbol, Object defaultValue) {
    // The environment is only consulted once it exists.
    return (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(paramSymbol)) ? 
      this.form$Mnenvironment.get(paramSymbol) : defaultValue;
  }
  
  /**
   * Boolean.FALSE is the "not bound" sentinel that callers such as dispatchGenericEvent and the
   * thunk loops test against.
   */
  public Object lookupInFormEnvironment(Symbol paramSymbol) {
    return lookupInFormEnvironment(paramSymbol, Boolean.FALSE);
  }
  
  public boolean isBoundInFormEnvironment(Symbol paramSymbol) {
    // Unlike lookupInFormEnvironment, this reads form$Mnenvironment without a null test, so run
    // must have built the environment first.
    return this.form$Mnenvironment.isBound(paramSymbol);
  }
  
  public void addToGlobalVarEnvironment(Symbol paramSymbol, Object paramObject) {
    Object object = Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", paramSymbol, this.global$Mnvar$Mnenvironment, paramObject });
    androidLogForm(object);
    this.global$Mnvar$Mnenvironment.put(paramSymbol, paramObject);
  }
  
  public void addToEvents(Object paramObject1, Object paramObject2) {
    // Stores the pair (component . event). $define reads its car and cdr when it registers the
    // event for delegation.
    LList lList = lists.cons(paramObject1, paramObject2);
    this.events$Mnto$Mnregister = lists.cons(lList, this.events$Mnto$Mnregister);
  }
  
  public void addToComponents(Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4) {
    // The record order (container, class name, field name, setup thunk) is what $define's car,
    // cadr, caddr and cadddr calls expect.
    LList lList = LList.list4(paramObject1, paramObject2, paramObject3, paramObject4);
    this.components$Mnto$Mncreate = lists.cons(lList, this.components$Mnto$Mncreate);
  }
  
  public void addToGlobalVars(Object paramObject1, Object paramObject2) {
    // A two-element list (name thunk). $define takes car as the symbol and cadr as the thunk to
    // apply.
    LList lList = LList.list2(paramObject1, paramObject2);
    this.global$Mnvars$Mnto$Mncreate = lists.cons(lList, this.global$Mnvars$Mnto$Mncreate);
  }
  
  public void addToFormDoAfterCreation(Object paramObject) {
    // Prepends the item. Because $define reverses the list, items are forced in the order they
    // were added.
    this.form$Mndo$Mnafter$Mncreation = lists.cons(paramObject, this.form$Mndo$Mnafter$Mncreation);
  }
  
  public void sendError(Object paramObject) {
    // A null argument is passed on as null rather than as a "null" string.
    RetValManager.sendError((paramObject == null) ? null : paramObject.toString());
  }
  
  public void processException(Object exception) {
    try {
      // Fetches the exception's getMessage method as a named part. The next line calls it with no
      // arguments to get the message text.
      Object getMessage = GetNamedPart.getNamedPart.apply2(exception, getMessageName);
      Object message = Scheme.applyToArgs.apply1(getMessage);
      String messageText = (message == null) ? null : message.toString();
      // YailRuntimeError carries its own error type, and any other throwable is shown as "Runtime
      // Error".
      String errorType = (exception instanceof YailRuntimeError) ? ((YailRuntimeError)exception).getErrorType() : "Runtime Error";
      // Shows the runtime error alert on this form with "End Application" as the button label.
      RuntimeErrorAlert.alert(this, messageText, errorType, "End Application");
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    } 
  }
  
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // Starts as true. Each path that fails to run a handler sets it to false, so the caller learns
    // whether the event was handled.
    boolean handled = true;
    Symbol componentSymbol = misc.string$To$Symbol(componentName);
    // An unbound component name unregisters the delegation, so the dispatcher stops sending this
    // event to the form.
    if (isBoundInFormEnvironment(componentSymbol)) {
      // The identity check ensures that the sender is the very object bound under that name, not
      // just one with the same name.
      if (lookupInFormEnvironment(componentSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The event's Java argument array becomes a Scheme list, which is applied as the
          // handler's arguments.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException permissionException) {
          permissionException.printStackTrace();
          // A PermissionNeeded event raised by the form itself goes to the error alert, because
          // firing PermissionDenied from it would loop back. Any other event triggers
          // PermissionDenied for the permission that is needed.
          if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(permissionException);
          } else {
            PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
          } 
          handled = false;
        } catch (Throwable throwable) {
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          processException(throwable);
          handled = false;
        } 
      } else {
        handled = false;
      } 
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    } 
    return handled;
  }
  
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // For a Clock raising Timer, for example, this builds the symbol any$Clock$Timer.
    Symbol handlerName = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", getSimpleName(component), "$", eventName }));
    Object handler = lookupInFormEnvironment(handlerName);
    // No generic handler is bound, so nothing happens. Unlike dispatchEvent, nothing is
    // unregistered here.
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, then notAlreadyHandled as a Scheme boolean, then the
        // event arguments.
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException permissionException) {
        permissionException.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(permissionException);
        } else {
          PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
        } 
      } catch (Throwable throwable) {
        androidLogForm(throwable.getMessage());
        throwable.printStackTrace();
        processException(throwable);
      } 
    } 
  }
  
  public Object lookupHandler(Object paramObject1, Object paramObject2) {
    String componentName = (paramObject1 == null) ? null : paramObject1.toString();
    String eventName = (paramObject2 != null) ? paramObject2.toString() : null;
    // The form's Initialize handler is bound under EPart14$Initialize, so that is the name this
    // lookup has to produce for it.
    String fullEventName = EventDispatcher.makeFullEventName(componentName, eventName);
    Symbol symbol = misc.string$To$Symbol(fullEventName);
    // Returns Boolean.FALSE when no handler is bound under the combined name.
    return lookupInFormEnvironment(symbol);
  }
  
  static Object setFormProperties() throws Throwable {
    // Sets five form properties, each coerced to the declared type symbol, and returns the result
    // of the last one.
    runtime.setAndCoerceProperty$Ex(formName, accentColorProperty, accentColor, numberType);
    runtime.setAndCoerceProperty$Ex(formName, actionBarProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(formName, appNameProperty, "DCA_1st_SEM", textType);
    runtime.setAndCoerceProperty$Ex(formName, titleProperty, "EPart14", textType);
    return runtime.setAndCoerceProperty$Ex(formName, titleVisibleProperty, Boolean.FALSE, booleanType);
  }
  
  public Object EPart14$Initialize() throws Throwable {
    // Makes this form the runtime's current form before the Clock1 property is set by name.
    runtime.setThisForm();
    // Turns the clock's timer on when the form initializes.
    return runtime.setAndCoerceProperty$Ex(clock1Name, timerEnabledProperty, Boolean.TRUE, booleanType);
  }
  
  @Override
  public void run() {
    // Swaps the consumer to VoidConsumer so that values written during the declarations are
    // discarded. runCleanup then gets the saved consumer and any throwable.
    CallContext callContext = CallContext.getInstance();
    Consumer consumer = callContext.consumer;
    callContext.consumer = VoidConsumer.instance;
    Throwable throwable = null;
    try {
      run(callContext);
    } catch (Throwable throwable1) {
      throwable = throwable1;
    } 
    ModuleBody.runCleanup(callContext, throwable, consumer);
  }
  
  public final void run(CallContext paramCallContext) throws Throwable {
    Consumer consumer = paramCallContext.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named "EPart14" and the global one "EPart14-global-vars", both taken
    // from formName.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make((globalVarsName == null) ? null : globalVarsName.toString());
    // Cleared here and set again by $define, so during the declarations no static reference points
    // at a half-built form.
    EPart14 = null;
    this.form$Mnname$Mnsymbol = formName;
    // All four pending lists start empty on each run, so entries from an earlier run are not
    // replayed.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In REPL mode the five properties are applied right away, and the last result is written to
    // the caller's consumer.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object object1 = runtime.setAndCoerceProperty$Ex(formName, accentColorProperty, accentColor, numberType);
      object1 = runtime.setAndCoerceProperty$Ex(formName, actionBarProperty, Boolean.TRUE, booleanType);
      object1 = runtime.setAndCoerceProperty$Ex(formName, appNameProperty, "DCA_1st_SEM", textType);
      object1 = runtime.setAndCoerceProperty$Ex(formName, titleProperty, "EPart14", textType);
      object1 = runtime.setAndCoerceProperty$Ex(formName, titleVisibleProperty, Boolean.FALSE, booleanType);
      Values.writeValues(object1, consumer);
    } else {
      // Outside the REPL, the property setter is wrapped in a Promise. $define forces it after the
      // form is bound in its own environment.
      Promise promise = new Promise(setFormPropertiesThunk);
      addToFormDoAfterCreation(promise);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the handler goes into the REPL's current form environment, not into this
      // form's own environment.
      runtime.addToCurrentFormEnvironment(initializeName, this.EPart14$Initialize);
    } else {
      addToFormEnvironment(initializeName, this.EPart14$Initialize);
    } 
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The REPL registers the form's Initialize event at once, while the other branch queues it
      // for $define.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "EPart14", "Initialize");
    } else {
      addToEvents(formName, initializeEvent);
    } 
    // Reset to null here. $define later stores the created WebViewer into this field through
    // set-field.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object object = runtime.addComponentWithinRepl(formName, webViewerClassNameRepl, webViewer1Name, replWebViewerThunk);
      Values.writeValues(object, consumer);
    } else {
      // Queues (EPart14, WebViewer class name, Web_Viewer1, setup thunk) for creation in $define.
      addToComponents(formName, webViewerClassName, webViewer1Name, webViewerThunk);
    } 
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object object = runtime.addComponentWithinRepl(formName, clockClassNameRepl, clock1Name, replClockThunk);
      Values.writeValues(object, consumer);
    } else {
      // Queued after the web viewer, so after reversal Clock1 is created second.
      addToComponents(formName, clockClassName, clock1Name, clockThunk);
    } 
    // Called once every declaration has been applied or queued.
    runtime.initRuntime();
  }
  
  static Object setReplWebViewerHomeUrl() throws Throwable {
    // Sets Web_Viewer1's HomeUrl to a fixed page address. The REPL and non-REPL setters use the
    // same value.
    return runtime.setAndCoerceProperty$Ex(webViewer1Name, homeUrlProperty, "https://excel-notes.example/2018/11/pc-package-ms-excel-14.html", textType);
  }
  
  static Object setWebViewerHomeUrl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(webViewer1Name, homeUrlProperty, "https://excel-notes.example/2018/11/pc-package-ms-excel-14.html", textType);
  }
  
  static Object setReplClockTimerInterval() throws Throwable {
    // Both clock setters give Clock1 the same TimerInterval of 50000.
    return runtime.setAndCoerceProperty$Ex(clock1Name, timerIntervalProperty, timerIntervalValue, numberType);
  }
  
  static Object setClockTimerInterval() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(clock1Name, timerIntervalProperty, timerIntervalValue, numberType);
  }
  
  /**
   * Joins the names of the given symbols and interns the result. For the symbols any and Clock it
   * returns the symbol anyClock. An element that is not a Symbol raises WrongType.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
    LList names = LList.Empty;
    Object object1 = LList.makeList(symbols, 0);
    while (object1 != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair)object1;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "arg0", -2, object1);
      } 
      object1 = pair.getCdr();
      Object element = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol)element;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "symbol->string", 1, element);
      } 
      // Each name is prepended, so the accumulated list runs backwards until the append step
      // below.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    } 
    // reverseInPlace restores argument order before string-append is applied to all the names at
    // once.
    Object object = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence charSequence;
    try {
      charSequence = (CharSequence)object;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "string->symbol", 1, object);
    } 
    return misc.string$To$Symbol(charSequence);
  }
  
  /**
   * Returns Java null as the value of *the-null-value*.
   */
  static Object nullValue() {
    return null;
  }
  
  @Override
  public void $define() {
    try {
      // Scheme has to be the default language before run evaluates the declarations.
      Language.setDefaults(Scheme.getInstance());
      // An Exception thrown from run is shown and setup continues with whatever was recorded.
      // Other throwables reach the outer handler and are rethrown.
      try {
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      } 
      // The form is bound under its own name because every component record names EPart14 as its
      // container. The lookup at creation time then returns this object.
      EPart14 = this;
      addToFormEnvironment(formName, this);
      // Registers each recorded (component . event) pair for delegation to this form.
      Object lList = this.events$Mnto$Mnregister;
      while (lList != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair)lList;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, lList);
        } 
        lList = pair.getCdr();
        Object eventInfo = pair.getCar();
        Object object1 = lists.car.apply1(eventInfo);
        String componentName = (object1 == null) ? null : object1.toString();
        Object object2 = lists.cdr.apply1(eventInfo);
        String eventName = (object2 == null) ? null : object2.toString();
        EventDispatcher.registerEventForDelegation(this, componentName, eventName);
      } 
      try {
        // Reversal gives declaration order, so Web_Viewer1 is created before Clock1. The three
        // passes below reuse this list.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // Added after run, so after reversal *the-null-value* is the last global variable to be
        // created.
        addToGlobalVars((Object)theNullValueName, nullValueThunk);
        // Deferred form property setters run before any component exists.
        lList = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
        while (lList != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair)lList;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, lList);
          } 
          lList = pair.getCdr();
          misc.force(pair.getCar());
        } 
        // Create every component and bind it to its field and name.
        lList = components;
        while (lList != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair)lList;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, lList);
          } 
          lList = pair.getCdr();
          Object componentInfo = pair.getCar();
          // The field name symbol (caddr). The cadddr value on the next line is read and discarded
          // in this pass.
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol)containerName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
          } 
          Object container = lookupInFormEnvironment(containerSymbol);
          // Kawa's make constructs the named class, passing the container as the argument. Here
          // that is a WebViewer or Clock built with this form.
          Object componentObject = Invoke.make.apply2(componentType, container);
          // Stores the new object in the public field of this form whose name matches the
          // component name, such as Web_Viewer1.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol)componentName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
          } 
          addToFormEnvironment(componentSymbol, componentObject);
        } 
        // Global variables are created in declaration order. Each value comes from applying its
        // thunk.
        lList = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        while (lList != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair)lList;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, lList);
          } 
          lList = pair.getCdr();
          Object varVal = pair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol)var;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 0, var);
          } 
          // For *the-null-value*, for example, this applies nullValueThunk and binds the result.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        } 
        // The setup thunks run only after every component has been created and bound, so a setter
        // can refer to any component.
        lList = components;
        while (lList != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair)lList;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, lList);
          } 
          lList = pair.getCdr();
          Object componentInfo = pair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // A Boolean.FALSE thunk means the component has no setup, and it is skipped.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          } 
        } 
        // The last pass reads each component back from its field and hands it to callInitialize,
        // in declaration order.
        lList = components;
        while (lList != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair)lList;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, lList);
          } 
          lList = pair.getCdr();
          Object componentInfo = pair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        } 
      } catch (YailRuntimeError yailRuntimeError) {
        // A YailRuntimeError during creation shows the error alert instead of leaving $define.
        // Other throwables are rethrown by the outer handler.
        processException(yailRuntimeError);
      } 
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    } 
  }
  
  /**
   * Each selector number given here must match a case in EPart14Frame, which dispatches on it.
   */
  public EPart14() {
    // Registers this instance as the running module before its methods are built.
    ModuleInfo.register(this);
    // The frame holds a back reference to this form so that it can call the form's methods when a
    // ModuleMethod is applied.
    EPart14Frame frame = new EPart14Frame();
    frame.main = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSymbol, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, lookupHandlerSymbol, 8194);
    ModuleMethod moduleMethod = new ModuleMethod(frame, 18, null, 0);
    moduleMethod.setProperty("source-location", "/tmp/runtime8644851395241134458.scm:622");
    nullValueThunk = moduleMethod;
    // Selector 19 is $define itself, taking no arguments.
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    setFormPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
    // Bound as the Initialize handler in run. Its selector must lead EPart14Frame to
    // EPart14$Initialize.
    this.EPart14$Initialize = new ModuleMethod(frame, 21, initializeName, 0);
    // Selectors 22 to 25 are the REPL and non-REPL setup thunks for the two components.
    replWebViewerThunk = new ModuleMethod(frame, 22, null, 0);
    webViewerThunk = new ModuleMethod(frame, 23, null, 0);
    replClockThunk = new ModuleMethod(frame, 24, null, 0);
    clockThunk = new ModuleMethod(frame, 25, null, 0);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable) throws T {
    throw (T)paramThrowable;
  }
}
