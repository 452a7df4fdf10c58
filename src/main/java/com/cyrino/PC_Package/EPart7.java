/*
 * Defines an App Inventor screen that, once built, holds a WebViewer pointed at a fixed page and a
 * Clock. run(CallContext) resets the form's environments and pending lists. It then either applies
 * form properties and components at once when the runtime's REPL flag is set, or queues them as a
 * property promise, the Initialize handler, an event registration and two component specs with
 * property thunks. $define calls run, registers the queued events, forces the deferred thunks,
 * creates each component in its container, evaluates the global-variable thunks, runs the property
 * thunks and calls callInitialize on each component. Later events reach dispatchEvent and
 * dispatchGenericEvent, which look handlers up by symbol in formEnvironment and send failures to
 * processException or PermissionDenied.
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

/**
 * @description : Make an App that shows the required webpage
 */
public class EPart7 extends Form implements Runnable {
    /**
     * Holds the live form instance. run sets it to null and $define sets it to this only after run
     * returns, so code running inside run sees null here.
     */
    public static EPart7 EPart7;
    /**
     * Procedure names for the ModuleMethods built in the constructor; each is paired there with
     * the selector of the member it stands for.
     */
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
    public Boolean debugForm;
    /**
     * Maps the form name, component names and handler names to their objects; created by run, so
     * lookups made before run fall back to their default.
     */
    public Environment formEnvironment;
    /**
     * Filled in $define with the result of calling each queued global-variable thunk, keyed by the
     * variable's symbol.
     */
    public Environment globalVarEnvironment;
    public Symbol formName;
    /**
     * Thunks or promises to force once the form exists. New entries go on the front, so $define
     * reverses the list to force them in the order they were added.
     */
    public LList formDoAfterCreation;
    /**
     * Each entry is a four-element list (container symbol, class name string, component name
     * symbol, property thunk or false), prepended here and reversed in $define so components are
     * built in the order they were queued.
     */
    public LList componentsToCreate;
    /**
     * Entries are two-element lists of a variable symbol and a zero-argument thunk whose result
     * becomes the variable's value.
     */
    public LList globalVarsToCreate;
    /**
     * (component . event) pairs walked by $define and handed to
     * EventDispatcher.registerEventForDelegation.
     */
    public LList eventsToRegister;

    /**
     * Class name given to Invoke.make through addToComponents when not in the REPL; the copy below
     * is used by addComponentWithinRepl instead.
     */
    static final FString clockClassName = new FString("com.google.appinventor.components.runtime.Clock");
    /**
     * Passed as Clock1's TimerInterval by both clock thunks, coerced with the number type.
     */
    static final IntNum timerIntervalValue = IntNum.make(50000);
    static final SimpleSymbol timerIntervalSymbol;
    static final FString clockClassNameRepl = new FString("com.google.appinventor.components.runtime.Clock");
    static final FString webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
    static final SimpleSymbol homeUrlSymbol;
    static final SimpleSymbol webViewer1Symbol;
    static final FString webViewerClassNameRepl = new FString("com.google.appinventor.components.runtime.WebViewer");

    static final SimpleSymbol initializeSymbol;
    static final SimpleSymbol initializeMethodSymbol;
    static final SimpleSymbol timerEnabledSymbol;
    static final SimpleSymbol clock1Symbol;

    static final SimpleSymbol titleVisibleSymbol;
    static final SimpleSymbol titleSymbol;
    /**
     * The type symbols text, boolean and number are passed as the last argument of
     * setAndCoerceProperty$Ex to choose how each property value is coerced.
     */
    static final SimpleSymbol textType;
    static final SimpleSymbol appNameSymbol;
    static final SimpleSymbol booleanType;
    static final SimpleSymbol actionBarSymbol;
    static final SimpleSymbol numberType;
    /**
     * Passed as the form's AccentColor with the number coercion, both directly in REPL mode and
     * through formProperties.
     */
    static final IntNum accentColorValue = IntNum.make(new int[]{-6381922, 0});
    static final SimpleSymbol accentColorSymbol;

    static final SimpleSymbol nullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol formNameSymbol;

    // Symbols are interned through readResolve so they compare by identity
    static {
        try {
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            timerIntervalSymbol = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
            homeUrlSymbol = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            webViewer1Symbol = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            // Key under which run stores the Initialize handler; lookupHandler finds it only if
            // EventDispatcher.makeFullEventName("EPart7", "Initialize") yields this same name.
            initializeMethodSymbol = (SimpleSymbol) new SimpleSymbol("EPart7$Initialize").readResolve();
            timerEnabledSymbol = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
            clock1Symbol = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
            titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            actionBarSymbol = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            accentColorSymbol = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            // Registered in $define as a global variable whose value comes from nullValueThunk.
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            formNameSymbol = (SimpleSymbol) new SimpleSymbol("EPart7").readResolve();
        } catch (Throwable undeclared) {
            // Lets any throwable from the symbol setup leave the static initializer unwrapped.
            throw rethrow(undeclared);
        }
    }


    static ModuleMethod nullValueThunk = null;
    static ModuleMethod formPropertiesThunk = null;
    /**
     * The Repl thunks go to addComponentWithinRepl when the REPL flag is set; the others are
     * queued with addToComponents and run by $define.
     */
    static ModuleMethod webViewerHomeUrlReplThunk = null;
    static ModuleMethod webViewerHomeUrlThunk = null;
    static ModuleMethod clockIntervalReplThunk = null;
    static ModuleMethod clockIntervalThunk = null;
    public final ModuleMethod getSimpleNameMethod;
    public final ModuleMethod onCreateMethod;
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
    public final ModuleMethod dispatchEventMethod;
    public final ModuleMethod dispatchGenericEventMethod;
    public final ModuleMethod lookupHandlerMethod;
    public final ModuleMethod defineMethod;
    public final ModuleMethod EPart7$Initialize;
    /**
     * $define writes these fields by name through SlotSet, so each field name must match its
     * component symbol exactly, "Clock1" and "Web_Viewer1".
     */
    public Clock Clock1;
    public WebViewer Web_Viewer1;

    /**
     * Each ModuleMethod carries a selector that EPart7Frame switches on. A selector must stay
     * paired with the same case there, or calls reach the wrong method. The thunk fields are
     * static, so each new instance replaces the thunks bound to the previous frame.
     */
    public EPart7() {
        ModuleInfo.register(this);
        // One frame serves every ModuleMethod of this instance; its form link lets the selector
        // cases call back into this object.
        EPart7Frame frame = new EPart7Frame();
        frame.form = this;
        this.getSimpleNameMethod = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
        this.onCreateMethod = new ModuleMethod(frame, 2, "onCreate", 4097);
        this.androidLogFormMethod = new ModuleMethod(frame, 3, androidLogFormSymbol, 4097);
        this.addToFormEnvironmentMethod = new ModuleMethod(frame, 4, addToFormEnvironmentSymbol, 8194);
        // Kawa packs arity as min | max << 12, so 8193 = 1 | 2 << 12 accepts one or two arguments,
        // matching both lookupInFormEnvironment overloads. By the same rule 4097 takes exactly
        // one, 8194 exactly two, 16388 exactly four, and 0 none.
        this.lookupInFormEnvironmentMethod = new ModuleMethod(frame, 5, lookupInFormEnvironmentSymbol, 8193);
        this.isBoundInFormEnvironmentMethod = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSymbol, 4097);
        this.addToGlobalVarEnvironmentMethod = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
        this.addToEventsMethod = new ModuleMethod(frame, 9, addToEventsSymbol, 8194);
        this.addToComponentsMethod = new ModuleMethod(frame, 10, addToComponentsSymbol, 16388);
        this.addToGlobalVarsMethod = new ModuleMethod(frame, 11, addToGlobalVarsSymbol, 8194);
        this.addToFormDoAfterCreationMethod = new ModuleMethod(frame, 12, addToFormDoAfterCreationSymbol, 4097);
        this.sendErrorMethod = new ModuleMethod(frame, 13, sendErrorSymbol, 4097);
        this.processExceptionMethod = new ModuleMethod(frame, 14, "process-exception", 4097);
        this.dispatchEventMethod = new ModuleMethod(frame, 15, dispatchEventSymbol, 16388);
        this.dispatchGenericEventMethod = new ModuleMethod(frame, 16, dispatchGenericEventSymbol, 16388);
        this.lookupHandlerMethod = new ModuleMethod(frame, 17, lookupHandlerSymbol, 8194);
        // Zero-argument thunk that $define binds as the value thunk of *the-null-value*.
        ModuleMethod thunk = new ModuleMethod(frame, 18, null, 0);
        thunk.setProperty("source-location", "/tmp/runtime8644851395241134458.scm:622");
        nullValueThunk = thunk;
        this.defineMethod = new ModuleMethod(frame, 19, "$define", 0);
        formPropertiesThunk = new ModuleMethod(frame, 20, null, 0);
        this.EPart7$Initialize = new ModuleMethod(frame, 21, initializeMethodSymbol, 0);
        webViewerHomeUrlReplThunk = new ModuleMethod(frame, 22, null, 0);
        webViewerHomeUrlThunk = new ModuleMethod(frame, 23, null, 0);
        clockIntervalReplThunk = new ModuleMethod(frame, 24, null, 0);
        clockIntervalThunk = new ModuleMethod(frame, 25, null, 0);
    }

    /**
     * Applies the same five form properties that run sets directly in REPL mode. Each call
     * resolves the form by its symbol and coerces the value to the given type, and the result of
     * the last call is returned.
     */
    static Object formProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(formNameSymbol, accentColorSymbol, accentColorValue, numberType);
        runtime.setAndCoerceProperty$Ex(formNameSymbol, actionBarSymbol, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(formNameSymbol, appNameSymbol, "DCA_1st_SEM", textType);
        runtime.setAndCoerceProperty$Ex(formNameSymbol, titleSymbol, "EPart7", textType);
        return runtime.setAndCoerceProperty$Ex(formNameSymbol, titleVisibleSymbol, Boolean.FALSE, booleanType);
    }

    /**
     * Handler stored under EPart7$Initialize. setThisForm runs first so the runtime resolves the
     * Clock1 symbol against this form before TimerEnabled is set to true.
     */
    public Object EPart7$Initialize() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(clock1Symbol, timerEnabledSymbol, Boolean.TRUE, booleanType);
    }

    /**
     * Property thunk used on the REPL path; it sets the same HomeUrl as the queued thunk below.
     */
    static Object webViewerHomeUrlRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://lessons.example/excel-part-7.html", textType);
    }

    static Object webViewerHomeUrl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://lessons.example/excel-part-7.html", textType);
    }

    /**
     * REPL-path twin of clockInterval, setting Clock1's TimerInterval.
     */
    static Object clockIntervalRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(clock1Symbol, timerIntervalSymbol, timerIntervalValue, numberType);
    }

    static Object clockInterval() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(clock1Symbol, timerIntervalSymbol, timerIntervalValue, numberType);
    }

    /**
     * Supplies the class part of the any$<Class>$<event> key in dispatchGenericEvent; the
     * component must be non-null.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    /**
     * Classic mode is set before super.onCreate so it is already in effect while the base Form
     * sets itself up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * The body is empty, so messages are discarded even though callers still format them.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * put replaces any earlier binding of the same symbol. formEnvironment must already have been
     * created by run.
     */
    public void addToFormEnvironment(Symbol var, Object val) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", var, this.formEnvironment, val));
        this.formEnvironment.put(var, val);
    }

    /**
     * Returns defaultValue both when the environment has not been created yet and when the symbol is
     * unbound. A stored value equal to defaultValue therefore cannot be told apart from a missing one.
     */
    public Object lookupInFormEnvironment(Symbol var, Object defaultValue) {
        boolean bound = this.formEnvironment != null;
        if (bound) {
            bound = this.formEnvironment.isBound(var);
        }
        return bound ? this.formEnvironment.get(var) : defaultValue;
    }

    public Object lookupInFormEnvironment(Symbol symbol) {
        // FALSE is the not-found value that dispatchGenericEvent tests with != Boolean.FALSE.
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Unlike lookupInFormEnvironment this has no null guard, so it needs formEnvironment created
     * by run.
     */
    public boolean isBoundInFormEnvironment(Symbol var) {
        return this.formEnvironment.isBound(var);
    }

    /**
     * Replaces any earlier value of the variable; globalVarEnvironment must exist, which run
     * ensures.
     */
    public void addToGlobalVarEnvironment(Symbol var, Object val) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", var, this.globalVarEnvironment, val));
        this.globalVarEnvironment.put(var, val);
    }

    public void addToEvents(Object componentName, Object eventName) {
        // The newest pair goes on the front; $define walks this list without reversing it.
        this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
    }

    public void addToComponents(Object container, Object componentType, Object componentName, Object init) {
        // $define reads this list back with car for the container, cadr for the type, caddr for
        // the name and cadddr for the init thunk.
        this.componentsToCreate = lists.cons(LList.list4(container, componentType, componentName, init), this.componentsToCreate);
    }

    public void addToGlobalVars(Object var, Object val) {
        this.globalVarsToCreate = lists.cons(LList.list2(var, val), this.globalVarsToCreate);
    }

    public void addToFormDoAfterCreation(Object thunk) {
        // $define passes each entry to misc.force, so entries may be Promise objects such as the
        // one run queues for formProperties.
        this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
    }

    public void sendError(Object error) {
        // A null error is passed on as a null message rather than the text "null".
        RetValManager.sendError(error == null ? null : error.toString());
    }

    public void processException(Object ex) {
        try {
            // Looks up the object's getMessage part by name and calls it, so any object with that
            // method works here. A failure in this lookup is rethrown unchecked.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
            // A YailRuntimeError supplies its own error type as the alert title; any other
            // exception gets "Runtime Error", and "End Application" is the button text.
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        boolean foundHandler = true;
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(componentSymbol)) {
            Object boundObject = lookupInFormEnvironment(componentSymbol);
            // Identity comparison: a component whose name was rebound to another object in
            // formEnvironment does not get its events handled.
            foundHandler = boundObject == component;
            if (foundHandler) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The handler receives the event arguments as a Scheme list built from the
                    // array starting at index 0.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                } catch (PermissionException pe) {
                    boolean refEquals;
                    pe.printStackTrace();
                    refEquals = this == component;
                    // Worked cases: when the form itself raised the exception during a
                    // "PermissionNeeded" event it goes to processException; in every other case,
                    // including any exception from another component, PermissionDenied is raised
                    // instead.
                    if (refEquals ? !IsEqual.apply(eventName, "PermissionNeeded") : !refEquals) {
                        PermissionDenied(component, eventName, pe.getPermissionNeeded());
                    } else {
                        processException(pe);
                    }
                    foundHandler = false;
                } catch (Throwable e) {
                    androidLogForm(e.getMessage());
                    e.printStackTrace();
                    processException(e);
                    foundHandler = false;
                }
            }
        } else {
            // Stops EventDispatcher from sending this component and event pair to the form again,
            // since nothing is bound under the component's name.
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            foundHandler = false;
        }
        return foundHandler;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        boolean refEquals;
        SimpleSymbol symName = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName));
        Object handler = lookupInFormEnvironment(symName);
        if (handler != Boolean.FALSE) {
            try {
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException pe) {
                pe.printStackTrace();
                refEquals = this == component;
                // Same routing as in dispatchEvent; failures are only reported, since this method
                // returns nothing to the caller.
                if (refEquals ? !IsEqual.apply(eventName, "PermissionNeeded") : !refEquals) {
                    PermissionDenied(component, eventName, pe.getPermissionNeeded());
                } else {
                    processException(pe);
                }
            } catch (Throwable e) {
                androidLogForm(e.getMessage());
                e.printStackTrace();
                processException(e);
            }
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // Null names are passed as null to makeFullEventName; an unbound result comes back as
        // FALSE from lookupInFormEnvironment.
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    @Override
    public void $define() {
        try {
            // Scheme is made the default language before run so the body's evaluation uses it.
            Language.setDefaults(Scheme.getInstance());
            try {
                // An exception from the body is reported, and $define still goes on with whatever
                // run had queued before failing.
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            EPart7 = this;
            // Binding the form under its own name lets components whose container is EPart7 find
            // it through lookupInFormEnvironment during creation.
            addToFormEnvironment(formNameSymbol, this);
            // Register every (component . event) pair collected while running the form body
            Pair eventPair;
            for (Object rest = this.eventsToRegister; rest != LList.Empty; rest = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object eventInfo = eventPair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
            }
            try {
                // Reversed once and reused by the three passes below, so components are created,
                // configured and initialized in the order they were queued: Web_Viewer1, then
                // Clock1.
                LList components = lists.reverse(this.componentsToCreate);
                // Added after run and consed to the front, so after reversal this variable is
                // evaluated after any variables run queued.
                addToGlobalVars(nullValueSymbol, nullValueThunk);
                Pair thunkPair;
                // Deferred thunks run before any component exists, so the queued form properties
                // are applied first.
                for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
                    try {
                        thunkPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    misc.force(thunkPair.getCar());
                }
                // Create each component inside its container and store it in the field of the same name
                Pair componentPair;
                for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr()) {
                    try {
                        componentPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = componentPair.getCar();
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
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make constructs an instance of the class named by the string, passing
                    // the container object as the constructor argument.
                    Object componentObject = Invoke.make.apply2(componentType, container);
                    // Stores the new component in the public field named by the component symbol;
                    // a symbol without a matching field fails here.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    // Binding the same object lets the identity check in dispatchEvent match
                    // events from this component.
                    addToFormEnvironment(componentSymbol, componentObject);
                }
                LList varValPairs = lists.reverse(this.globalVarsToCreate);
                Pair varPair;
                for (Object rest = varValPairs; rest != LList.Empty; rest = varPair.getCdr()) {
                    try {
                        varPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object varVal = varPair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // Each value thunk is called with no arguments, and its result, not the thunk,
                    // is stored.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
                }
                // Run the property-setting thunk of each component
                Pair initPair;
                // Runs only after every component exists and every global is set, so a property
                // thunk may refer to any of them.
                for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
                    try {
                        initPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = initPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // FALSE marks a component queued without a property thunk.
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
                    // Reads the component back from its field by name and hands it to
                    // callInitialize.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError ex) {
                processException(ex);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns Java null.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Joins the names of the given symbols into one interned symbol. Example: symbols a and bc are
     * collected as ("bc" "a"), reversed in place to ("a" "bc"), appended to "abc", and turned into
     * the symbol abc. A non-symbol element raises WrongType naming symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] symbolArray) throws Throwable {
        LList symbols = LList.makeList(symbolArray, 0);
        Procedure apply = Scheme.apply;
        ModuleMethod stringAppend = strings.string$Mnappend;
        LList names = LList.Empty;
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
                throw new WrongType(e, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object joined = apply.apply2(stringAppend, LList.reverseInPlace(names));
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
        // The caller's consumer is saved and VoidConsumer swapped in, so values the body writes
        // are discarded; the saved consumer and any caught throwable then go to
        // ModuleBody.runCleanup.
        CallContext ctx = CallContext.getInstance();
        Consumer consumer = ctx.consumer;
        ctx.consumer = VoidConsumer.instance;
        Throwable e;
        try {
            e = null;
            run(ctx);
        } catch (Throwable thrown) {
            e = thrown;
        }
        ModuleBody.runCleanup(ctx, e, consumer);
    }

    public final void run(CallContext $ctx) throws Throwable {
        // Receives the values written by writeValues below; through run() this is the
        // VoidConsumer.
        Consumer $result = $ctx.consumer;
        runtime.$instance.run();
        this.debugForm = Boolean.FALSE;
        // The form environment is named after the form symbol, "EPart7", and the global one
        // "EPart7-global-vars".
        this.formEnvironment = Environment.make(misc.symbol$To$String(formNameSymbol));
        this.globalVarEnvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(formNameSymbol), "-global-vars") == null ? null : strings.stringAppend(misc.symbol$To$String(formNameSymbol), "-global-vars").toString());
        EPart7 = null;
        this.formName = formNameSymbol;
        // The pending lists are reset so each run of the body queues from empty.
        this.eventsToRegister = LList.Empty;
        this.componentsToCreate = LList.Empty;
        this.globalVarsToCreate = LList.Empty;
        this.formDoAfterCreation = LList.Empty;
        runtime.$instance.run();
        // A value other than FALSE means the REPL is active. Each section below then acts at once
        // in the REPL, or queues its work for $define otherwise.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formNameSymbol, accentColorSymbol, accentColorValue, numberType);
            runtime.setAndCoerceProperty$Ex(formNameSymbol, actionBarSymbol, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(formNameSymbol, appNameSymbol, "DCA_1st_SEM", textType);
            runtime.setAndCoerceProperty$Ex(formNameSymbol, titleSymbol, "EPart7", textType);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formNameSymbol, titleVisibleSymbol, Boolean.FALSE, booleanType), $result);
        } else {
            addToFormDoAfterCreation(new Promise(formPropertiesThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the handler goes into the runtime's current form environment rather than
            // this instance's own.
            runtime.addToCurrentFormEnvironment(initializeMethodSymbol, this.EPart7$Initialize);
        } else {
            addToFormEnvironment(initializeMethodSymbol, this.EPart7$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Registers with whatever form the runtime currently holds, not necessarily this
            // instance.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "EPart7", "Initialize");
        } else {
            addToEvents(formNameSymbol, initializeSymbol);
        }
        // Cleared before queuing; outside the REPL $define fills it through SlotSet once the
        // component is created.
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, webViewerClassNameRepl, webViewer1Symbol, webViewerHomeUrlReplThunk), $result);
        } else {
            addToComponents(formNameSymbol, webViewerClassName, webViewer1Symbol, webViewerHomeUrlThunk);
        }
        this.Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formNameSymbol, clockClassNameRepl, clock1Symbol, clockIntervalReplThunk), $result);
        } else {
            addToComponents(formNameSymbol, clockClassName, clock1Symbol, clockIntervalThunk);
        }
        // Runtime setup comes last, after every component and handler has been added or queued.
        runtime.initRuntime();
    }

    // Lets checked throwables pass through methods that do not declare them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
