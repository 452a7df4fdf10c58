/*
 * Builds one App Inventor screen and wires its Scheme-style runtime in Java. run(CallContext) sets
 * up the form and global environments, then checks the REPL flag: when it is false, property
 * thunks, events and component descriptors are queued on LList fields; otherwise they are applied
 * at once. $define calls run(), registers the queued events, forces deferred thunks, creates
 * components inside their containers, evaluates global variable thunks, runs component
 * initializers and calls Initialize on each component. Events arrive through dispatchEvent and
 * dispatchGenericEvent, which look up handlers by symbol in the form environment. The ModuleMethod
 * fields send Kawa calls through EPart3Frame back to these methods by selector number.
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
 * Implements Runnable so the module body can be started through run(), which passes control to
 * run(CallContext).
 */
public class EPart3 extends Form implements Runnable {
    /**
     * Value applied to the AccentColor property and coerced as "number", both in setFormProperties
     * and in the REPL branch of run.
     */
    static final IntNum ACCENT_COLOR_VALUE;

    static final SimpleSymbol ACCENT_COLOR_SYM;

    static final SimpleSymbol ACTION_BAR_SYM;

    static final SimpleSymbol ADD_TO_COMPONENTS_SYM;

    static final SimpleSymbol ADD_TO_EVENTS_SYM;

    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYM;

    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYM;

    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYM;

    static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYM;

    static final SimpleSymbol ANDROID_LOG_FORM_SYM;

    static final SimpleSymbol APP_NAME_SYM;

    static final SimpleSymbol BOOLEAN_TYPE_SYM;

    /**
     * Class name given to addComponentWithinRepl; CLOCK_CLASS_NAME holds the same text for the
     * queued path.
     */
    static final FString CLOCK_CLASS_NAME_REPL;

    static final FString CLOCK_CLASS_NAME;

    static final SimpleSymbol CLOCK1_SYM;

    /**
     * Static thunk fields start as null and are assigned in the constructor, so each new EPart3
     * instance replaces them with methods bound to its own frame.
     */
    static ModuleMethod clockReplThunk;

    static ModuleMethod clockThunk;

    static final SimpleSymbol DISPATCH_EVENT_SYM;

    static final SimpleSymbol DISPATCH_GENERIC_EVENT_SYM;

    /**
     * Static handle to the live screen; run clears it, and $define sets it only after run has
     * returned.
     */
    public static EPart3 EPart3;

    static final SimpleSymbol EPART3_INITIALIZE_SYM;

    static final SimpleSymbol EPART3_SYM;

    static final FString WEB_VIEWER_CLASS_NAME_REPL;

    static final FString WEB_VIEWER_CLASS_NAME;

    static ModuleMethod formPropertiesThunk;

    static final SimpleSymbol GET_MESSAGE_SYM;

    static final SimpleSymbol GET_SIMPLE_NAME_SYM;

    static final SimpleSymbol HOME_URL_SYM;

    static final SimpleSymbol INITIALIZE_SYM;

    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYM;

    static final SimpleSymbol LOOKUP_HANDLER_SYM;

    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYM;

    static ModuleMethod nullValueThunk;

    static final SimpleSymbol NULL_VALUE_SYM;

    static final SimpleSymbol NUMBER_TYPE_SYM;

    static final SimpleSymbol SEND_ERROR_SYM;

    static final SimpleSymbol TEXT_TYPE_SYM;

    static final SimpleSymbol TIMER_ENABLED_SYM;

    static final SimpleSymbol TIMER_INTERVAL_SYM;

    static final IntNum TIMER_INTERVAL_VALUE;

    static final SimpleSymbol TITLE_SYM;

    static final SimpleSymbol TITLE_VISIBLE_SYM;

    static ModuleMethod webViewerReplThunk;

    static ModuleMethod webViewerThunk;

    static final SimpleSymbol WEB_VIEWER1_SYM;

    /**
     * Each ModuleMethod field wraps the Java method of the same meaning under a selector number,
     * so Kawa code can call it as a procedure through EPart3Frame.
     */
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

    public final ModuleMethod add$Mnto$Mnevents;

    public final ModuleMethod add$Mnto$Mncomponents;
    /**
     * Set to FALSE on every run; nothing in this class reads it.
     */
    public Boolean $Stdebug$Mnform$St;
    public final ModuleMethod $define;
    public Clock Clock1;
    public final ModuleMethod EPart3$Initialize;
    public WebViewer Web_Viewer1;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod android$Mnlog$Mnform;
    /**
     * Component descriptors (container type name init-thunk), consed on the front so the newest is
     * first; $define reverses the list before it uses it.
     */
    public LList components$Mnto$Mncreate;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    /**
     * (component . event) pairs, newest first; $define walks this list without reversing it.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Deferred thunks (here a Promise over formPropertiesThunk) that $define forces after
     * registering events.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps symbols to the screen itself, its components and its event handler procedures;
     * dispatchEvent and lookupHandler read from it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public final ModuleMethod get$Mnsimple$Mnname;
    /**
     * Holds the values of global variables, filled by $define from the thunks in
     * global$Mnvars$Mnto$Mncreate.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * (var thunk) lists, newest first; $define reverses them before evaluating.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod onCreate;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod send$Mnerror;

    static {
        // readResolve returns the canonical symbol for each name, so these constants compare by
        // identity with symbols of the same name built elsewhere.
        try {
            LOOKUP_HANDLER_SYM = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_GENERIC_EVENT_SYM = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            DISPATCH_EVENT_SYM = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR_SYM = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION_SYM = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS_SYM = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS_SYM = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS_SYM = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYM = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENVIRONMENT_SYM = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENVIRONMENT_SYM = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENVIRONMENT_SYM = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            ANDROID_LOG_FORM_SYM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            GET_SIMPLE_NAME_SYM = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            CLOCK_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Clock");
            // Value applied to Clock1's TimerInterval by both clock initializer thunks.
            TIMER_INTERVAL_VALUE = IntNum.make(51000);
            TIMER_INTERVAL_SYM = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
            CLOCK_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Clock");
            WEB_VIEWER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
            HOME_URL_SYM = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            WEB_VIEWER1_SYM = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            WEB_VIEWER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
            INITIALIZE_SYM = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            EPART3_INITIALIZE_SYM = (SimpleSymbol) new SimpleSymbol("EPart3$Initialize").readResolve();
            TIMER_ENABLED_SYM = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
            CLOCK1_SYM = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
            TITLE_VISIBLE_SYM = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            TITLE_SYM = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            TEXT_TYPE_SYM = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            APP_NAME_SYM = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            BOOLEAN_TYPE_SYM = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            ACTION_BAR_SYM = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            NUMBER_TYPE_SYM = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            ACCENT_COLOR_VALUE = IntNum.make(new int[]{-6381922, 0});
            ACCENT_COLOR_SYM = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            NULL_VALUE_SYM = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE_SYM = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            EPART3_SYM = (SimpleSymbol) new SimpleSymbol("EPart3").readResolve();
            // The thunks stay null until an instance is constructed; run reads them, so the
            // constructor has to finish before run is called.
            nullValueThunk = null;
            formPropertiesThunk = null;
            webViewerReplThunk = null;
            webViewerThunk = null;
            clockReplThunk = null;
            clockThunk = null;
        } catch (Throwable th) {
            // Any failure while building the constants is rethrown unchecked, so class
            // initialization fails instead of leaving the fields unset.
            throw rethrow(th);
        }
    }

    /**
     * Resets this instance's state and then records or applies the screen's properties, its
     * Initialize handler and its two components; results from the REPL branches are written to the
     * context's consumer.
     */
    public void run(CallContext $ctx) throws Throwable {
        Consumer $result = $ctx.consumer;
        // Makes sure the runtime module has run before its REPL flag and helper methods are used
        // below.
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named after the screen symbol's string, "EPart3"; the global one
        // becomes "EPart3-global-vars".
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(EPART3_SYM));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(EPART3_SYM), "-global-vars");
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Cleared here; $define stores this instance again only after the rest of setup has run.
        EPart3 = null;
        this.form$Mnname$Mnsymbol = EPART3_SYM;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // Outside the REPL the property settings are wrapped in a Promise and forced later by
        // $define; inside the REPL the same five settings as setFormProperties are applied at
        // once.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            addToFormDoAfterCreation(new Promise(formPropertiesThunk));
        } else {
            runtime.setAndCoerceProperty$Ex(EPART3_SYM, ACCENT_COLOR_SYM, ACCENT_COLOR_VALUE, NUMBER_TYPE_SYM);
            runtime.setAndCoerceProperty$Ex(EPART3_SYM, ACTION_BAR_SYM, Boolean.TRUE, BOOLEAN_TYPE_SYM);
            runtime.setAndCoerceProperty$Ex(EPART3_SYM, APP_NAME_SYM, "DCA_1st_SEM", TEXT_TYPE_SYM);
            runtime.setAndCoerceProperty$Ex(EPART3_SYM, TITLE_SYM, "EPart3", TEXT_TYPE_SYM);
            // Only the TitleVisible result is written to the consumer; the four earlier settings
            // run for their side effects.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(EPART3_SYM, TITLE_VISIBLE_SYM, Boolean.FALSE, BOOLEAN_TYPE_SYM), $result);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            // The handler is bound under the symbol EPart3$Initialize; dispatchEvent finds it only
            // if the name makeFullEventName builds from "EPart3" and "Initialize" equals that
            // symbol.
            addToFormEnvironment(EPART3_INITIALIZE_SYM, this.EPart3$Initialize);
        } else {
            runtime.addToCurrentFormEnvironment(EPART3_INITIALIZE_SYM, this.EPart3$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            // Queued as (EPart3 . Initialize); $define registers it for delegation once the event
            // loop runs.
            addToEvents(EPART3_SYM, INITIALIZE_SYM);
        } else {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "EPart3", "Initialize");
        }
        // $define later stores the created component through SlotSet by the name Web_Viewer1, so
        // this field's name has to match that symbol.
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            // Descriptor order is container, class name, component name, init thunk; $define reads
            // the fields back with car, cadr, caddr and cadddr.
            addToComponents(EPART3_SYM, WEB_VIEWER_CLASS_NAME, WEB_VIEWER1_SYM, webViewerThunk);
        } else {
            Values.writeValues(runtime.addComponentWithinRepl(EPART3_SYM, WEB_VIEWER_CLASS_NAME_REPL, WEB_VIEWER1_SYM, webViewerReplThunk), $result);
        }
        this.Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            addToComponents(EPART3_SYM, CLOCK_CLASS_NAME, CLOCK1_SYM, clockThunk);
        } else {
            Values.writeValues(runtime.addComponentWithinRepl(EPART3_SYM, CLOCK_CLASS_NAME_REPL, CLOCK1_SYM, clockReplThunk), $result);
        }
        // Called after every component and event has been queued or added, so the runtime starts
        // with the screen fully described.
        runtime.initRuntime();
    }

    /**
     * Thunk body for the *the-null-value* global, which $define adds last and evaluates to a Java
     * null.
     */
    static Object theNullValue() {
        return null;
    }

    /**
     * Forced once by $define through the Promise queued in run; returns the result of the last
     * property set.
     */
    static Object setFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(EPART3_SYM, ACCENT_COLOR_SYM, ACCENT_COLOR_VALUE, NUMBER_TYPE_SYM);
        runtime.setAndCoerceProperty$Ex(EPART3_SYM, ACTION_BAR_SYM, Boolean.TRUE, BOOLEAN_TYPE_SYM);
        runtime.setAndCoerceProperty$Ex(EPART3_SYM, APP_NAME_SYM, "DCA_1st_SEM", TEXT_TYPE_SYM);
        runtime.setAndCoerceProperty$Ex(EPART3_SYM, TITLE_SYM, "EPart3", TEXT_TYPE_SYM);
        return runtime.setAndCoerceProperty$Ex(EPART3_SYM, TITLE_VISIBLE_SYM, Boolean.FALSE, BOOLEAN_TYPE_SYM);
    }

    /**
     * Handler for the screen's Initialize event: it turns on Clock1's timer.
     */
    public Object EPart3$Initialize() throws Throwable {
        // Sets this form as the runtime's current form before the property call, which addresses
        // Clock1 by symbol.
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(CLOCK1_SYM, TIMER_ENABLED_SYM, Boolean.TRUE, BOOLEAN_TYPE_SYM);
    }

    /**
     * Same property setting as initWebViewer; this copy is the thunk given to
     * addComponentWithinRepl.
     */
    static Object initWebViewerInRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1_SYM, HOME_URL_SYM, "https://docs.example/2018/11/pc-package-ms-excel-3.html", TEXT_TYPE_SYM);
    }

    static Object initWebViewer() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1_SYM, HOME_URL_SYM, "https://docs.example/2018/11/pc-package-ms-excel-3.html", TEXT_TYPE_SYM);
    }

    /**
     * Same as initClock; used when the component is added within the REPL.
     */
    static Object initClockInRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(CLOCK1_SYM, TIMER_INTERVAL_SYM, TIMER_INTERVAL_VALUE, NUMBER_TYPE_SYM);
    }

    static Object initClock() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(CLOCK1_SYM, TIMER_INTERVAL_SYM, TIMER_INTERVAL_VALUE, NUMBER_TYPE_SYM);
    }

    /**
     * dispatchGenericEvent uses the result to build handler names; for example, a Clock component
     * gives "Clock" and so "any$Clock$<event>". A null component throws NullPointerException.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    @Override // com.google.appinventor.components.runtime.Form
    public void onCreate(Bundle icicle) {
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(icicle);
    }

    public void androidLogForm(Object message) {
    }

    /**
     * put replaces any earlier binding for the same symbol, so adding a component twice keeps only
     * the latest object.
     */
    public void addToFormEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(name, value);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        // Uses Boolean.FALSE as the default, so callers cannot tell an unbound symbol from one
        // bound to FALSE.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * A null environment, which is the case before run has set it, falls back to the default; for
     * example, lookupInFormEnvironment(sym, "x") then returns "x".
     */
    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) {
            return this.form$Mnenvironment.get(name);
        }
        return default$Mnvalue;
    }

    /**
     * Unlike lookupInFormEnvironment there is no null check, so the form environment must already
     * exist.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return this.form$Mnenvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(name, value);
    }

    public void addToEvents(Object component$Mnname, Object event$Mnname) {
        // Prepends, so after adding A then B the list is ((B) (A)) and $define registers B first.
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
    }

    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
        // list4 fixes the field order that $define relies on: container, type, name, init thunk.
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
    }

    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        // Stored as a two-element list; $define reads the thunk with cadr, not cdr.
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(Object thunk) {
        // Newest first; $define reverses the list so thunks run in the order they were added.
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(Object error) {
        // A null error is passed on as null rather than as text.
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Shows a runtime error alert for the exception; any failure while doing so is rethrown
     * unchecked.
     */
    public void processException(Object ex) {
        try {
            // Calls the exception's getMessage through Kawa's named-part lookup; a null message
            // becomes null text in the alert.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYM));
            // The title is the YailRuntimeError's error type when available, otherwise "Runtime
            // Error", and the alert button reads "End Application".
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.google.appinventor.components.runtime.Form
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
        boolean handled;
        SimpleSymbol registeredNameSymbol = misc.string$To$Symbol(registeredComponentName);
        if (isBoundInFormEnvironment(registeredNameSymbol)) {
            if (lookupInFormEnvironment(registeredNameSymbol) == componentObject) {
                // Builds the full event name from component and event and looks it up; FALSE comes
                // back when nothing is bound.
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    // Event arguments become a Scheme list and are spread as the handler's
                    // parameters.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (PermissionException exception) {
                    exception.printStackTrace();
                    boolean isThis = this == componentObject;
                    // Trace: processException runs only when the component is this form and the
                    // event is "PermissionNeeded"; for any other component, or any other event on
                    // this form, PermissionDenied is raised with the missing permission.
                    if (!(isThis ? !IsEqual.apply(eventName, "PermissionNeeded") : !isThis)) {
                        processException(exception);
                    } else {
                        PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                    }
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
            // Stops delegation for this component and event, so later events from that name no
            // longer reach this method.
            EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            handled = false;
        }
        return handled;
    }

    @Override // com.google.appinventor.components.runtime.Form
    public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
        SimpleSymbol handler$Mnsymbol = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(componentObject), "$", eventName));
        Object handler = lookupInFormEnvironment(handler$Mnsymbol);
        if (handler != Boolean.FALSE) {
            try {
                // The boolean is passed as Boolean.TRUE or Boolean.FALSE so the handler receives a
                // Scheme boolean.
                Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException exception) {
                exception.printStackTrace();
                boolean isThis = this == componentObject;
                // Same choice as in dispatchEvent: processException only for this form's
                // "PermissionNeeded" event, PermissionDenied otherwise.
                if (!(isThis ? !IsEqual.apply(eventName, "PermissionNeeded") : !isThis)) {
                    processException(exception);
                } else {
                    PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                }
            } catch (Throwable exception) {
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
            }
        }
    }

    /**
     * Null component or event names pass null into makeFullEventName instead of failing here.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        String componentNameString;
        if (componentName == null) {
            componentNameString = null;
        } else {
            componentNameString = componentName.toString();
        }
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentNameString, eventName != null ? eventName.toString() : null)));
    }

    @Override
    public void $define() {
        try {
            // Makes Scheme the default language before run evaluates the screen's top-level forms.
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            EPart3 = this;
            // Binding the screen symbol to this lets components whose container is EPart3 find
            // their container during creation.
            addToFormEnvironment(EPART3_SYM, this);
            // Register every (component . event) pair collected while running the top-level forms.
            Object events = this.events$Mnto$Mnregister;
            while (events != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) events;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, events);
                }
                Object event$Mninfo = pair.getCar();
                Object componentName = lists.car.apply1(event$Mninfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(event$Mninfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
                events = pair.getCdr();
            }
            try {
                // Reversing restores the order of addition, so a container queued earlier is
                // created before components placed in it.
                LList components = lists.reverse(this.components$Mnto$Mncreate);
                // Queued after the reversal of components, and as the newest entry of the global
                // list, so it is evaluated last.
                addToGlobalVars(NULL_VALUE_SYM, nullValueThunk);
                // Run the deferred form property settings.
                Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                while (thunks != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) thunks;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, thunks);
                    }
                    // Forcing a Promise runs its thunk at most once, so setFormProperties runs a
                    // single time.
                    misc.force(pair.getCar());
                    thunks = pair.getCdr();
                }
                // Create each component inside its container and store it in its field.
                Object descriptors = components;
                while (descriptors != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    Object component$Mninfo = pair.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    lists.cadddr.apply1(component$Mninfo);
                    Object component$Mntype = lists.cadr.apply1(component$Mninfo);
                    Object containerName = lists.car.apply1(component$Mninfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // The container must already be bound: either the screen from the binding
                    // above or a component created earlier in this loop.
                    Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
                    // Constructs the class named by the type string, passing the container object
                    // to its constructor.
                    Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                    // Stores the new object in the field whose name is the component symbol, such
                    // as Web_Viewer1 or Clock1.
                    SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
                    Symbol nameSymbol;
                    try {
                        nameSymbol = (Symbol) component$Mnname;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
                    }
                    // Binding the object under its name is what lets dispatchEvent match it by
                    // identity later.
                    addToFormEnvironment(nameSymbol, component$Mnobject);
                    descriptors = pair.getCdr();
                }
                // Evaluate the global variable thunks.
                Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                while (varValPairs != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) varValPairs;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, varValPairs);
                    }
                    Object var$Mnval = pair.getCar();
                    Object var = lists.car.apply1(var$Mnval);
                    Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // Each thunk is called with no arguments and its result becomes the variable's
                    // value.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
                    varValPairs = pair.getCdr();
                }
                // Apply the component property initializers.
                descriptors = components;
                while (descriptors != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    Object component$Mninfo = pair.getCar();
                    lists.caddr.apply1(component$Mninfo);
                    Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
                    // A descriptor whose init thunk is FALSE is skipped; both thunks queued by run
                    // are procedures.
                    if (init$Mnthunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(init$Mnthunk);
                    }
                    descriptors = pair.getCdr();
                }
                // Initialize is called only after every component's properties have been set in
                // the previous loop.
                descriptors = components;
                while (descriptors != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    Object component$Mninfo = pair.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    lists.cadddr.apply1(component$Mninfo);
                    // Reads the component back from its field by name rather than from the form
                    // environment.
                    callInitialize(SlotGet.field.apply2(this, component$Mnname));
                    descriptors = pair.getCdr();
                }
            } catch (YailRuntimeError exception) {
                // A YailRuntimeError anywhere in creation is shown through processException, and
                // the remaining steps are skipped.
                processException(exception);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Concatenates the names of the given symbols into one symbol; for example, symbols foo and
     * bar give the symbol foobar. A non-symbol element raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
        LList symbolList = LList.makeList(symbols, 0);
        LList names = LList.Empty;
        Object rest = symbolList;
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
                throw new WrongType(e, "symbol->string", 1, car);
            }
            // Names are prepended, so reverseInPlace below restores the input order before
            // string-append.
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
        }
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Registers the module and binds each method to the frame under a selector number; these
     * numbers must match the switch cases in EPart3Frame.
     */
    public EPart3() {
        ModuleInfo.register(this);
        EPart3Frame frame = new EPart3Frame();
        // The frame calls instance methods through owner, so it has to be set before any
        // ModuleMethod is applied.
        frame.owner = this;
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME_SYM, 4097);
        this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, ANDROID_LOG_FORM_SYM, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT_SYM, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT_SYM, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT_SYM, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYM, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, ADD_TO_EVENTS_SYM, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS_SYM, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS_SYM, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION_SYM, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 13, SEND_ERROR_SYM, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 15, DISPATCH_EVENT_SYM, 16388);
        this.dispatchGenericEvent = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT_SYM, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER_SYM, 8194);
        ModuleMethod nullThunk = new ModuleMethod(frame, 18, null, 0);
        // Records where the null-value thunk comes from, for use in error reports.
        nullThunk.setProperty("source-location", "/tmp/runtime8644851395241134458.scm:622");
        nullValueThunk = nullThunk;
        this.$define = new ModuleMethod(frame, 19, "$define", 0);
        formPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
        this.EPart3$Initialize = new ModuleMethod(frame, 21, EPART3_INITIALIZE_SYM, 0);
        webViewerReplThunk = new ModuleMethod(frame, 22, null, 0);
        webViewerThunk = new ModuleMethod(frame, 23, null, 0);
        clockReplThunk = new ModuleMethod(frame, 24, null, 0);
        clockThunk = new ModuleMethod(frame, 25, null, 0);
    }

    @Override
    public void run() {
        CallContext $ctx = CallContext.getInstance();
        Consumer consumer = $ctx.consumer;
        $ctx.consumer = VoidConsumer.instance;
        Throwable th;
        try {
            run($ctx);
            th = null;
        } catch (Throwable e) {
            th = e;
        }
        ModuleBody.runCleanup($ctx, th, consumer);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
