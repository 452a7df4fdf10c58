/*
 * Runs one Android screen on the App Inventor runtime with Kawa Scheme support, holding a web
 * viewer and a clock. run(CallContext) resets the shared form state. Outside the REPL it only
 * queues events, components, global variables and a deferred form-setup promise into cons lists.
 * $define then registers the events, builds each component in queue order, stores it in both a
 * Java field and the form environment, evaluates globals, runs init thunks and initializes each
 * component. Events arrive through dispatchEvent and dispatchGenericEvent, which find Scheme
 * handlers in the form environment by symbol and route failures to processException or
 * PermissionDenied.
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
 * Screen class for an App Inventor form. The body in run(CallContext) only queues components,
 * events and properties. $define builds them afterwards in a fixed order. EPart4Frame routes
 * Scheme calls back to these methods.
 */
public class EPart4 extends Form implements Runnable {
    /**
     * Static handle to the running screen. run(CallContext) clears it to null, and $define sets it
     * to this instance after the body has run.
     */
    public static EPart4 EPart4;
    public Clock Clock1;
    public WebViewer Web_Viewer1;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Maps component and handler symbols to objects. It is created fresh in run(CallContext), so
     * lookups before that find it null and lookupInFormEnvironment falls back to its default.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds global variable values, which $define fills from the thunks queued in
     * global$Mnvars$Mnto$Mncreate.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Pairs of (component name . event name), newest first because addToEvents conses onto the
     * front.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Four-element lists (container, type name, component name, init thunk), newest first. $define
     * reverses it so components are built in the order they were queued.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Two-element lists (name, value thunk), newest first; $define reverses the list before
     * evaluating.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Entries that $define forces before any component is created, in queue order after reversal.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    final public ModuleMethod get$Mnsimple$Mnname;
    final public ModuleMethod onCreate;
    final public ModuleMethod android$Mnlog$Mnform;
    final public ModuleMethod add$Mnto$Mnform$Mnenvironment;
    final public ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    final public ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    final public ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    final public ModuleMethod add$Mnto$Mnevents;
    final public ModuleMethod add$Mnto$Mncomponents;
    final public ModuleMethod add$Mnto$Mnglobal$Mnvars;
    final public ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    final public ModuleMethod send$Mnerror;
    final public ModuleMethod process$Mnexception;
    final public ModuleMethod dispatchEvent;
    final public ModuleMethod dispatchGenericEvent;
    final public ModuleMethod lookup$Mnhandler;
    /**
     * These static thunk handles are set by the constructor, not by the static initializer. They
     * stay null until the first instance exists, and each new instance replaces them.
     */
    static ModuleMethod nullValueThunk;
    final public ModuleMethod $define;
    static ModuleMethod formInitThunk;
    final public ModuleMethod EPart4$Initialize;
    static ModuleMethod webViewerReplThunk;
    static ModuleMethod webViewerThunk;
    static ModuleMethod clockReplThunk;
    static ModuleMethod clockThunk;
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
    static final FString clockTypeName;
    static final IntNum timerIntervalValue;
    static final SimpleSymbol timerIntervalSymbol;
    static final FString clockTypeNameRepl;
    static final FString webViewerTypeName;
    static final SimpleSymbol homeUrlSymbol;
    static final SimpleSymbol webViewer1Symbol;
    static final FString webViewerTypeNameRepl;
    static final SimpleSymbol initializeEventSymbol;
    static final SimpleSymbol epart4InitializeSymbol;
    static final SimpleSymbol timerEnabledSymbol;
    static final SimpleSymbol clock1Symbol;
    static final SimpleSymbol titleVisibleSymbol;
    static final SimpleSymbol titleSymbol;
    static final SimpleSymbol textType;
    static final SimpleSymbol appNameSymbol;
    static final SimpleSymbol booleanType;
    static final SimpleSymbol actionBarSymbol;
    static final SimpleSymbol numberType;
    static final IntNum accentColor;
    static final SimpleSymbol accentColorSymbol;
    static final SimpleSymbol nullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol formNameSymbol;

    static {
        try {
            EPart4.nullValueThunk = null;
            EPart4.formInitThunk = null;
            EPart4.webViewerReplThunk = null;
            EPart4.webViewerThunk = null;
            EPart4.clockReplThunk = null;
            EPart4.clockThunk = null;
            // readResolve returns the shared symbol for this name, so these constants are the same
            // objects as symbols built elsewhere from the same text.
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
            clockTypeName = new FString("com.google.appinventor.components.runtime.Clock");
            // Both interval setters below pass this value as Clock1's TimerInterval property.
            timerIntervalValue = IntNum.make(50000);
            timerIntervalSymbol = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
            clockTypeNameRepl = new FString("com.google.appinventor.components.runtime.Clock");
            webViewerTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
            homeUrlSymbol = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            webViewer1Symbol = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            webViewerTypeNameRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
            initializeEventSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            epart4InitializeSymbol = (SimpleSymbol) new SimpleSymbol("EPart4$Initialize").readResolve();
            timerEnabledSymbol = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
            clock1Symbol = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
            titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            actionBarSymbol = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // Two-word value: low word -6381922 (0xFF9E9E9E), high word 0, so the color is positive
            accentColor = IntNum.make(new int[]{-6381922, 0});
            accentColorSymbol = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            formNameSymbol = (SimpleSymbol) new SimpleSymbol("EPart4").readResolve();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public EPart4() {
        // Registration with ModuleInfo comes before any ModuleMethod is built. Every ModuleMethod
        // below shares the one frame, whose form field points back to this instance.
        ModuleInfo.register(this);
        final EPart4Frame frame = new EPart4Frame();
        frame.form = this;
        // The selector number (second argument) must equal a case label in EPart4Frame's match
        // and apply switches. The last argument packs the argument count as max<<12 | min, so 4097
        // means exactly one argument.
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, EPart4.getSimpleNameSymbol, 4097);
        this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, EPart4.androidLogFormSymbol, 4097);
        // 8194 is 2<<12 | 2, so this method takes exactly two arguments.
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, EPart4.addToFormEnvironmentSymbol, 8194);
        // 8193 is 2<<12 | 1, so this method takes one or two arguments, matching the two
        // lookupInFormEnvironment overloads.
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, EPart4.lookupInFormEnvironmentSymbol, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, EPart4.isBoundInFormEnvironmentSymbol, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, EPart4.addToGlobalVarEnvironmentSymbol, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, EPart4.addToEventsSymbol, 8194);
        // 16388 is 4<<12 | 4, so this method takes exactly four arguments: container, type, name
        // and init thunk.
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, EPart4.addToComponentsSymbol, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, EPart4.addToGlobalVarsSymbol, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, EPart4.addToFormDoAfterCreationSymbol, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 13, EPart4.sendErrorSymbol, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 15, EPart4.dispatchEventSymbol, 16388);
        this.dispatchGenericEvent = new ModuleMethod(frame, 16, EPart4.dispatchGenericEventSymbol, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 17, EPart4.lookupHandlerSymbol, 8194);
        // A last argument of 0 packs both max and min as 0, so this method and the thunks below
        // take no arguments.
        final ModuleMethod moduleMethod = new ModuleMethod(frame, 18, null, 0);
        moduleMethod.setProperty("source-location", "/tmp/runtime8644851395241134458.scm:622");
        EPart4.nullValueThunk = moduleMethod;
        this.$define = new ModuleMethod(frame, 19, "$define", 0);
        EPart4.formInitThunk = new ModuleMethod(frame, 20, null, 0);
        this.EPart4$Initialize = new ModuleMethod(frame, 21, EPart4.epart4InitializeSymbol, 0);
        EPart4.webViewerReplThunk = new ModuleMethod(frame, 22, null, 0);
        EPart4.webViewerThunk = new ModuleMethod(frame, 23, null, 0);
        EPart4.clockReplThunk = new ModuleMethod(frame, 24, null, 0);
        EPart4.clockThunk = new ModuleMethod(frame, 25, null, 0);
    }

    /**
     * Uses the object's runtime class, so a Clock gives "Clock". A null component throws
     * NullPointerException.
     */
    public String getSimpleName(final Object component) {
        return component.getClass().getSimpleName();
    }

    /**
     * Classic mode is switched on before the superclass onCreate runs, so it is already in effect
     * while the form is built.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * Every log line the form writes arrives here, including environment additions and exception
     * messages, and the empty body drops it.
     */
    public void androidLogForm(final Object message) {
    }

    /**
     * Replaces any earlier value bound to the same symbol. Throws NullPointerException if called
     * before run(CallContext) has created the environment.
     */
    public void addToFormEnvironment(final Symbol symbol, final Object value) {
        this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(symbol, value);
    }

    /**
     * Returns defaultValue both when the symbol is unbound and when the environment does not exist
     * yet, so callers test for the default instead of catching errors.
     */
    public Object lookupInFormEnvironment(final Symbol symbol, final Object defaultValue) {
        return (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol)) ? this.form$Mnenvironment.get(symbol) : defaultValue;
    }

    /**
     * Boolean.FALSE is the "not found" marker that dispatchGenericEvent and $define test against.
     */
    public Object lookupInFormEnvironment(final Symbol symbol) {
        return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Unlike lookupInFormEnvironment, this method does not guard against a null environment.
     */
    public boolean isBoundInFormEnvironment(final Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    /**
     * Works like addToFormEnvironment, replacing any earlier value, but on the global-variable
     * environment.
     */
    public void addToGlobalVarEnvironment(final Symbol symbol, final Object value) {
        this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Prepends the pair, so a duplicate is kept twice and $define registers it twice.
     */
    public void addToEvents(final Object componentName, final Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * $define reads this list back with car for the container, cadr for the type, caddr for the
     * name and cadddr for the init thunk.
     */
    public void addToComponents(final Object container, final Object componentType, final Object componentName, final Object initThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    /**
     * The thunk is not called here; $define calls it only after all components exist.
     */
    public void addToGlobalVars(final Object name, final Object valueThunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, valueThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * $define reverses this list and forces each entry with misc.force, so a Promise runs its
     * thunk at that point.
     */
    public void addToFormDoAfterCreation(final Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * A null error is passed on as null rather than as the text "null".
     */
    public void sendError(final Object error) {
        RetValManager.sendError((error == null) ? null : error.toString());
    }

    public void processException(final Object ex) {
        try {
            // Finds the exception's getMessage through Kawa's named-part lookup and applies it
            // with no arguments, so any object with a getMessage method works, not only a
            // Throwable.
            final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, EPart4.getMessageSymbol));
            // The alert title is the YAIL error type when the exception is a YailRuntimeError, and
            // "Runtime Error" otherwise.
            RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns true only when the named component is bound, is the very object that raised the
     * event, and its handler ran without throwing.
     */
    @Override
    public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
        boolean handled = true;
        final SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        // An unbound name means no component by that name is in the form environment. The
        // delegation registration is dropped and the event is reported as unhandled.
        if (this.isBoundInFormEnvironment(componentSymbol)) {
            // This is an identity check, so a different object bound under the same name gets
            // false and the handler is not called.
            if (this.lookupInFormEnvironment(componentSymbol) == component) {
                final Object handler = this.lookupHandler(componentName, eventName);
                try {
                    // The Java argument array becomes a Scheme list, and each element is passed to
                    // the handler as a separate argument.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                } catch (PermissionException e) {
                    e.printStackTrace();
                    final boolean thisForm = this == component;
                    // For any other component the test is true, so PermissionDenied runs. For this
                    // form it is true unless the event is PermissionNeeded; a PermissionNeeded
                    // event from this form goes to processException instead.
                    if (thisForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !thisForm) {
                        this.PermissionDenied(component, eventName, e.getPermissionNeeded());
                    } else {
                        this.processException(e);
                    }
                    // Any caught failure marks the event as unhandled.
                    handled = false;
                } catch (Throwable e2) {
                    this.androidLogForm(e2.getMessage());
                    e2.printStackTrace();
                    this.processException(e2);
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
    public void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
        // Builds the symbol any$<simple class name>$<event>; for example, a Clock raising Timer
        // looks up any$Clock$Timer.
        final SimpleSymbol eventNameSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", this.getSimpleName(component), "$", eventName}));
        final Object handler = this.lookupInFormEnvironment(eventNameSymbol);
        // An unbound name comes back as Boolean.FALSE, so an event with no generic handler is
        // skipped silently.
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, then the notAlreadyHandled flag as a Scheme
                // boolean, then the event arguments.
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException e) {
                e.printStackTrace();
                final boolean thisForm = this == component;
                // Makes the same choice as dispatchEvent between PermissionDenied and
                // processException.
                if (thisForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !thisForm) {
                    this.PermissionDenied(component, eventName, e.getPermissionNeeded());
                } else {
                    this.processException(e);
                }
            } catch (Throwable e2) {
                this.androidLogForm(e2.getMessage());
                e2.printStackTrace();
                this.processException(e2);
            }
        }
    }

    /**
     * Null names are passed on as null. The full name comes from
     * EventDispatcher.makeFullEventName, and the result is Boolean.FALSE when no handler is bound
     * under it.
     */
    public Object lookupHandler(final Object componentName, final Object eventName) {
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null)));
    }

    /**
     * Joins the names of the given symbols into one new symbol; for example, symbols a and b give
     * ab. Any element that is not a Symbol throws WrongType.
     */
    public static SimpleSymbol symbolAppend(final Object[] symbols) throws Throwable {
        final LList symbolList = LList.makeList(symbols, 0);
        final Procedure apply = Scheme.apply;
        final Procedure proc = strings.string$Mnappend;
        LList list = LList.Empty;
        Object o = symbolList;
        // The loop collects the string forms in reverse order, and reverseInPlace below restores
        // the input order before string-append runs.
        while (o != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) o;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, o);
            }
            o = pair.getCdr();
            final Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            list = Pair.make(misc.symbol$To$String(symbol), list);
        }
        // Scheme apply calls string-append once on the whole list.
        final Object appended = apply.apply2(proc, LList.reverseInPlace(list));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
        }
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Always returns null.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Runs the form body, then registers its events and creates its components and global variables.
     */
    @Override
    public void $define() {
        try {
            // Sets Scheme as Kawa's current language before the form body runs.
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failure in the body is shown through processException but does not stop the
                // build steps that follow.
                this.run();
            } catch (Exception exception) {
                this.androidLogForm(exception.getMessage());
                this.processException(exception);
            }
            // Set only after the body has finished, since the body cleared it.
            EPart4.EPart4 = this;
            // Binds the form itself under EPart4, so components queued with EPart4 as their
            // container find this form when looked up below.
            this.addToFormEnvironment(EPart4.formNameSymbol, this);
            Pair eventPair;
            // Events are registered in stored order, newest first, with no reversal here.
            for (Object o = this.events$Mnto$Mnregister; o != LList.Empty; o = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) o;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, o);
                }
                final Object eventInfo = eventPair.getCar();
                final Object componentName = lists.car.apply1(eventInfo);
                final String componentNameString = (componentName == null) ? null : componentName.toString();
                final Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString, (eventName == null) ? null : eventName.toString());
            }
            try {
                // Reversed once and reused by the three component loops, so creation, init thunks
                // and initialization all follow queue order: Web_Viewer1 before Clock1.
                final LList components = lists.reverse(this.components$Mnto$Mncreate);
                // Queued after the body has finished, so after the reversal below *the-null-value*
                // is evaluated after every global the body queued.
                this.addToGlobalVars(EPart4.nullValueSymbol, EPart4.nullValueThunk);
                Pair thunkPair;
                // Forces deferred setup, such as the Promise around formInitThunk queued outside
                // the REPL, before any component exists.
                for (Object o = lists.reverse(this.form$Mndo$Mnafter$Mncreation); o != LList.Empty; o = thunkPair.getCdr()) {
                    try {
                        thunkPair = (Pair) o;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, o);
                    }
                    misc.force(thunkPair.getCar());
                }
                Pair componentPair;
                for (Object o = components; o != LList.Empty; o = componentPair.getCdr()) {
                    try {
                        componentPair = (Pair) o;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, o);
                    }
                    final Object componentInfo = componentPair.getCar();
                    final Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    final Object componentType = lists.cadr.apply1(componentInfo);
                    final Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    final Object container = this.lookupInFormEnvironment(containerSymbol);
                    // Builds the component from its class name, passing the container as the
                    // constructor argument. An unbound container would be passed as Boolean.FALSE.
                    final Object componentObject = Invoke.make.apply2(componentType, container);
                    // Stores the new object, through Kawa reflection, in the Java field named by
                    // the component symbol, for example Web_Viewer1.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    // Binding the component by name is what lets dispatchEvent's identity check
                    // match events from it.
                    this.addToFormEnvironment(componentSymbol, componentObject);
                }
                Pair varPair;
                // Globals are evaluated only after every component exists, so their value thunks
                // can refer to components.
                for (Object o = lists.reverse(this.global$Mnvars$Mnto$Mncreate); o != LList.Empty; o = varPair.getCdr()) {
                    try {
                        varPair = (Pair) o;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, o);
                    }
                    final Object varValue = varPair.getCar();
                    final Object var = lists.car.apply1(varValue);
                    final Object valueThunk = lists.cadr.apply1(varValue);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // The stored value is whatever the thunk returns when called with no
                    // arguments.
                    this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
                }
                Pair initPair;
                // Init thunks run after all components and globals exist. An entry holding
                // Boolean.FALSE has no thunk and is skipped.
                for (Object o = components; o != LList.Empty; o = initPair.getCdr()) {
                    try {
                        initPair = (Pair) o;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, o);
                    }
                    final Object componentInfo = initPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    final Object initThunk = lists.cadddr.apply1(componentInfo);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                Pair initializePair;
                // Initialization runs last and reads each component back from the Java field set
                // above.
                for (Object o = components; o != LList.Empty; o = initializePair.getCdr()) {
                    try {
                        initializePair = (Pair) o;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, o);
                    }
                    final Object componentInfo = initializePair.getCar();
                    final Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    this.callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError exception) {
                this.processException(exception);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sets the five form-level properties (accent color, action bar, app name, title, title
     * visibility) and returns the result of the last setter.
     */
    static Object initFormProperties() {
        try {
            runtime.setAndCoerceProperty$Ex(EPart4.formNameSymbol, EPart4.accentColorSymbol, EPart4.accentColor, EPart4.numberType);
            runtime.setAndCoerceProperty$Ex(EPart4.formNameSymbol, EPart4.actionBarSymbol, Boolean.TRUE, EPart4.booleanType);
            runtime.setAndCoerceProperty$Ex(EPart4.formNameSymbol, EPart4.appNameSymbol, "DCA_1st_SEM", EPart4.textType);
            runtime.setAndCoerceProperty$Ex(EPart4.formNameSymbol, EPart4.titleSymbol, "EPart4", EPart4.textType);
            return runtime.setAndCoerceProperty$Ex(EPart4.formNameSymbol, EPart4.titleVisibleSymbol, Boolean.FALSE, EPart4.booleanType);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sets the runtime's current form, then turns on Clock1's timer. run(CallContext) binds this
     * method under the symbol EPart4$Initialize.
     */
    public Object EPart4$Initialize() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(EPart4.clock1Symbol, EPart4.timerEnabledSymbol, Boolean.TRUE, EPart4.booleanType);
    }

    /**
     * Sets Web_Viewer1's HomeUrl; this method and setWebViewerHomeUrl set the same text.
     */
    static Object setWebViewerHomeUrlInRepl() {
        try {
            return runtime.setAndCoerceProperty$Ex(EPart4.webViewer1Symbol, EPart4.homeUrlSymbol, "https://blog.example/2018/11/pc-package-ms-excel-4.html", EPart4.textType);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static Object setWebViewerHomeUrl() {
        try {
            return runtime.setAndCoerceProperty$Ex(EPart4.webViewer1Symbol, EPart4.homeUrlSymbol, "https://blog.example/2018/11/pc-package-ms-excel-4.html", EPart4.textType);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sets Clock1's TimerInterval to timerIntervalValue; both interval setters apply the same
     * number.
     */
    static Object setClockIntervalInRepl() {
        try {
            return runtime.setAndCoerceProperty$Ex(EPart4.clock1Symbol, EPart4.timerIntervalSymbol, EPart4.timerIntervalValue, EPart4.numberType);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static Object setClockInterval() {
        try {
            return runtime.setAndCoerceProperty$Ex(EPart4.clock1Symbol, EPart4.timerIntervalSymbol, EPart4.timerIntervalValue, EPart4.numberType);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends any output of the body to VoidConsumer. runCleanup then restores the saved consumer
     * and rethrows any failure caught here.
     */
    @Override
    public void run() {
        final CallContext instance = CallContext.getInstance();
        final Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable t = null;
        try {
            this.run(instance);
        } catch (Throwable t2) {
            t = t2;
        }
        ModuleBody.runCleanup(instance, t, consumer);
    }

    /**
     * ctx.consumer is captured first. In the REPL, results of property setters and component
     * additions are written to it.
     */
    public final void run(final CallContext ctx) throws Throwable {
        final Consumer consumer = ctx.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named after the form symbol, and the global one after that name
        // plus -global-vars.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(EPart4.formNameSymbol));
        final FString globalVarEnvName = strings.stringAppend(new Object[]{misc.symbol$To$String(EPart4.formNameSymbol), "-global-vars"});
        this.global$Mnvar$Mnenvironment = Environment.make((globalVarEnvName == null) ? null : globalVarEnvName.toString());
        // Cleared while the body runs; $define sets it again afterwards.
        EPart4.EPart4 = null;
        this.form$Mnname$Mnsymbol = EPart4.formNameSymbol;
        // All four queues start empty, so running the body again drops anything queued earlier.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // Outside the REPL, a Promise around formInitThunk is queued for $define to force. In the
        // REPL, the five form properties are applied at once.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToFormDoAfterCreation(new Promise(EPart4.formInitThunk));
        }
        else {
            runtime.setAndCoerceProperty$Ex(EPart4.formNameSymbol, EPart4.accentColorSymbol, EPart4.accentColor, EPart4.numberType);
            runtime.setAndCoerceProperty$Ex(EPart4.formNameSymbol, EPart4.actionBarSymbol, Boolean.TRUE, EPart4.booleanType);
            runtime.setAndCoerceProperty$Ex(EPart4.formNameSymbol, EPart4.appNameSymbol, "DCA_1st_SEM", EPart4.textType);
            runtime.setAndCoerceProperty$Ex(EPart4.formNameSymbol, EPart4.titleSymbol, "EPart4", EPart4.textType);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(EPart4.formNameSymbol, EPart4.titleVisibleSymbol, Boolean.FALSE, EPart4.booleanType), consumer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            // Binds the procedure in this form's environment; in the REPL it goes into the
            // runtime's current form environment instead.
            this.addToFormEnvironment(EPart4.epart4InitializeSymbol, this.EPart4$Initialize);
        }
        else {
            runtime.addToCurrentFormEnvironment(EPart4.epart4InitializeSymbol, this.EPart4$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToEvents(EPart4.formNameSymbol, EPart4.initializeEventSymbol);
        }
        else {
            // In the REPL, the Initialize event is registered directly against the runtime's
            // current form rather than queued.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "EPart4", "Initialize");
        }
        // The field stays null until $define creates the component and sets the field by name.
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToComponents(EPart4.formNameSymbol, EPart4.webViewerTypeName, EPart4.webViewer1Symbol, EPart4.webViewerThunk);
        }
        else {
            // In the REPL, the component is added right away and the result is written to the
            // captured consumer.
            Values.writeValues(runtime.addComponentWithinRepl(EPart4.formNameSymbol, EPart4.webViewerTypeNameRepl, EPart4.webViewer1Symbol, EPart4.webViewerReplThunk), consumer);
        }
        this.Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) {
            this.addToComponents(EPart4.formNameSymbol, EPart4.clockTypeName, EPart4.clock1Symbol, EPart4.clockThunk);
        }
        else {
            Values.writeValues(runtime.addComponentWithinRepl(EPart4.formNameSymbol, EPart4.clockTypeNameRepl, EPart4.clock1Symbol, EPart4.clockReplThunk), consumer);
        }
        // Called last, after every property, event and component has been queued or applied.
        runtime.initRuntime();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
