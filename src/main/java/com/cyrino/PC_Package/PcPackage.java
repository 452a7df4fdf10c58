/*
 * Builds one App Inventor screen as a Kawa module and routes its events. The constructor wraps the
 * form's methods as selector-numbered ModuleMethods on one frame object and assigns the static
 * thunk fields. $define calls run(), which resets the form's environments. Outside the REPL, run()
 * also queues form settings, events, components and their property thunks on cons lists, and
 * $define replays those lists in a fixed order to create and configure every component. At event
 * time dispatchEvent and dispatchGenericEvent find handlers in form$Mnenvironment by symbol and
 * apply them, turning failures into error alerts. run() must come before any call that reads
 * form$Mnenvironment, because run() creates that environment.
 */
package com.cyrino.PC_Package;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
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
 * App Inventor screen "PcPackage", the launcher: a heading and the buttons MS Word, MS Excel,
 * MS PowerPoint and Download between spacer labels, above an empty WebViewer. MS Word and
 * MS Excel open other screens; MS PowerPoint and Download show a page in the WebViewer.
 */
public class PcPackage extends Form
    implements Runnable {
  /**
   * Holds the current form instance. run() clears it to null, and $define sets it back to this
   * once run() has returned.
   */
  public static PcPackage PcPackage;
  /**
   * These thunks are static but are assigned from each new instance's frame in the constructor, so
   * the most recently constructed form's thunks are the ones queued by run().
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod formSetupThunk = null;
  /**
   * Thunks prefixed repl go to addComponentWithinRepl in the REPL branch of run(). The unprefixed
   * partner is queued with addToComponents and later applied by $define.
   */
  static ModuleMethod replLabel1Thunk = null;
  static ModuleMethod label1Thunk = null;
  static ModuleMethod replLabel2Thunk = null;
  static ModuleMethod label2Thunk = null;
  static ModuleMethod replLabel3Thunk = null;
  static ModuleMethod label3Thunk = null;
  static ModuleMethod replMsWordThunk = null;
  static ModuleMethod msWordThunk = null;
  static ModuleMethod replLabel4Thunk = null;
  static ModuleMethod label4Thunk = null;
  static ModuleMethod replLabel5Thunk = null;
  static ModuleMethod label5Thunk = null;
  static ModuleMethod replLabel6Thunk = null;
  static ModuleMethod label6Thunk = null;
  static ModuleMethod replExcelThunk = null;
  static ModuleMethod excelThunk = null;
  static ModuleMethod replLabel7Thunk = null;
  static ModuleMethod label7Thunk = null;
  static ModuleMethod replLabel8Thunk = null;
  static ModuleMethod label8Thunk = null;
  static ModuleMethod replLabel9Thunk = null;
  static ModuleMethod label9Thunk = null;
  static ModuleMethod replPptThunk = null;
  static ModuleMethod pptThunk = null;
  static ModuleMethod replLabel10Thunk = null;
  static ModuleMethod label10Thunk = null;
  static ModuleMethod replLabel11Thunk = null;
  static ModuleMethod label11Thunk = null;
  static ModuleMethod replLabel12Thunk = null;
  static ModuleMethod label12Thunk = null;
  static ModuleMethod replDownloadThunk = null;
  static ModuleMethod downloadThunk = null;
  static ModuleMethod replWebViewerThunk = null;
  static ModuleMethod webViewerThunk = null;
  static ModuleMethod replLabel13Thunk = null;
  static ModuleMethod label13Thunk = null;
  static ModuleMethod replLabel14Thunk = null;
  static ModuleMethod label14Thunk = null;

  /**
   * These symbols name the form's own procedures; the constructor gives each one to the matching
   * ModuleMethod as its name.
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
  /**
   * Component class names as text. run() passes the _REPL copies to addComponentWithinRepl and the
   * others to addToComponents. $define hands each queued name to Invoke.make, which constructs
   * that class.
   */
  static final FString LABEL_CLASS_NAME;
  static final FString LABEL_CLASS_NAME_REPL;
  static final FString BUTTON_CLASS_NAME;
  static final FString BUTTON_CLASS_NAME_REPL;
  static final FString WEB_VIEWER_CLASS_NAME;
  static final FString WEB_VIEWER_CLASS_NAME_REPL;
  /**
   * Height of every spacer label, in pixels.
   */
  static final IntNum SPACER_HEIGHT_VALUE;
  /**
   * Height -2 is App Inventor's "fill parent": the web view takes the rest of the screen.
   */
  static final IntNum FILL_PARENT_VALUE;
  static final SimpleSymbol SYM_HEIGHT;
  static final SimpleSymbol SYM_TEXT_PROPERTY;
  static final SimpleSymbol SYM_HOME_URL;
  /**
   * Component-name symbols. Each is the key its component is bound under in form$Mnenvironment
   * and, through SlotSet, the name of the Java field that receives it. Each must therefore spell a
   * field of this class exactly.
   */
  static final SimpleSymbol SYM_LABEL1;
  static final SimpleSymbol SYM_LABEL2;
  static final SimpleSymbol SYM_LABEL3;
  static final SimpleSymbol SYM_MS_WORD;
  static final SimpleSymbol SYM_LABEL4;
  static final SimpleSymbol SYM_LABEL5;
  static final SimpleSymbol SYM_LABEL6;
  static final SimpleSymbol SYM_EXCEL;
  static final SimpleSymbol SYM_LABEL7;
  static final SimpleSymbol SYM_LABEL8;
  static final SimpleSymbol SYM_LABEL9;
  static final SimpleSymbol SYM_PPT;
  static final SimpleSymbol SYM_LABEL10;
  static final SimpleSymbol SYM_LABEL11;
  static final SimpleSymbol SYM_LABEL12;
  static final SimpleSymbol SYM_DOWNLOAD;
  static final SimpleSymbol SYM_WEB_VIEWER1;
  static final SimpleSymbol SYM_LABEL13;
  static final SimpleSymbol SYM_LABEL14;
  /**
   * Event names, and the full handler names run() binds in form$Mnenvironment. dispatchEvent finds
   * a handler by building the same full name from the component and event strings.
   */
  static final SimpleSymbol SYM_INITIALIZE;
  static final SimpleSymbol SYM_CLICK;
  static final SimpleSymbol SYM_PCPACKAGE_INITIALIZE;
  static final SimpleSymbol SYM_MS_WORD_CLICK;
  static final SimpleSymbol SYM_EXCEL_CLICK;
  static final SimpleSymbol SYM_PPT_CLICK;
  static final SimpleSymbol SYM_DOWNLOAD_CLICK;
  /**
   * Argument types of "open another screen": the screen name is coerced as text.
   */
  static final LList OPEN_SCREEN_ARG_TYPES;
  /**
   * Form property names and coercion-type symbols for the form-setup calls; number, boolean and
   * text name the types that values are coerced to.
   */
  static final SimpleSymbol SYM_TITLE_VISIBLE;
  static final SimpleSymbol SYM_TITLE;
  static final SimpleSymbol SYM_TEXT;
  static final SimpleSymbol SYM_APP_NAME;
  static final SimpleSymbol SYM_BOOLEAN;
  static final SimpleSymbol SYM_ACTION_BAR;
  static final SimpleSymbol SYM_NUMBER;
  static final IntNum ACCENT_COLOR_VALUE;
  static final SimpleSymbol SYM_ACCENT_COLOR;
  /**
   * Name of the global that $define binds to the result of nullValueThunk.
   */
  static final SimpleSymbol SYM_NULL_VALUE;
  /**
   * Method name that processException looks up on the exception object.
   */
  static final SimpleSymbol SYM_GET_MESSAGE;
  /**
   * The form's own symbol. It names both environments, is the container of every queued component,
   * and is the key $define binds this instance under.
   */
  static final SimpleSymbol SYM_PCPACKAGE;

  /**
   * run() sets this to Boolean.FALSE on every pass.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Each component field is written only by name, through SlotSet in $define, and read back the
   * same way for Initialize. A field renamed without its symbol breaks both steps.
   */
  public Label Label1;
  public Label Label2;
  public Label Label3;
  public Button MS_Word;
  public Label Label4;
  public Label Label5;
  public Label Label6;
  public Button Excel;
  public Label Label7;
  public Label Label8;
  public Label Label9;
  public Button ppt;
  public Label Label10;
  public Label Label11;
  public Label Label12;
  public Button Download;
  public WebViewer Web_Viewer1;
  public Label Label13;
  public Label Label14;
  /**
   * The four pending lists below are built by consing, so the newest entry comes first. $define
   * reverses them to recover declaration order.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Binds names to the form itself, each component and each event handler.
   * lookupInFormEnvironment, isBoundInFormEnvironment and lookupHandler all read it, and run()
   * replaces it with a fresh environment each time.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds global variable values apart from form$Mnenvironment. $define fills it from
   * global$Mnvars$Mnto$Mncreate, where run() queues nothing, so its only entry is the null-value
   * global $define adds itself.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure objects for this form's own methods, each built in the constructor with its
   * selector. run() binds PcPackage$Initialize and the Click procedures in form$Mnenvironment so
   * that events can find them by name.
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
  public final ModuleMethod PcPackage$Initialize;
  public final ModuleMethod MS_Word$Click;
  public final ModuleMethod Excel$Click;
  public final ModuleMethod ppt$Click;
  public final ModuleMethod Download$Click;

  static {
    // The constants are built once, when the class loads. If any of them fails, class
    // initialization fails and the class cannot be used.
    try {
      // readResolve returns the shared symbol instance, so these constants compare by identity
      // with symbols the runtime creates from the same names.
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
      // The REPL and non-REPL copies are separate FString objects holding the same text.
      LABEL_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Label");
      LABEL_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Label");
      BUTTON_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.Button");
      WEB_VIEWER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
      WEB_VIEWER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      SPACER_HEIGHT_VALUE = IntNum.make(5);
      FILL_PARENT_VALUE = IntNum.make(-2);
      SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      SYM_TEXT_PROPERTY = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      SYM_HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      SYM_LABEL1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      SYM_LABEL2 = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
      SYM_LABEL3 = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
      SYM_MS_WORD = (SimpleSymbol) new SimpleSymbol("MS_Word").readResolve();
      SYM_LABEL4 = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
      SYM_LABEL5 = (SimpleSymbol) new SimpleSymbol("Label5").readResolve();
      SYM_LABEL6 = (SimpleSymbol) new SimpleSymbol("Label6").readResolve();
      SYM_EXCEL = (SimpleSymbol) new SimpleSymbol("Excel").readResolve();
      SYM_LABEL7 = (SimpleSymbol) new SimpleSymbol("Label7").readResolve();
      SYM_LABEL8 = (SimpleSymbol) new SimpleSymbol("Label8").readResolve();
      SYM_LABEL9 = (SimpleSymbol) new SimpleSymbol("Label9").readResolve();
      SYM_PPT = (SimpleSymbol) new SimpleSymbol("ppt").readResolve();
      SYM_LABEL10 = (SimpleSymbol) new SimpleSymbol("Label10").readResolve();
      SYM_LABEL11 = (SimpleSymbol) new SimpleSymbol("Label11").readResolve();
      SYM_LABEL12 = (SimpleSymbol) new SimpleSymbol("Label12").readResolve();
      SYM_DOWNLOAD = (SimpleSymbol) new SimpleSymbol("Download").readResolve();
      SYM_WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      SYM_LABEL13 = (SimpleSymbol) new SimpleSymbol("Label13").readResolve();
      SYM_LABEL14 = (SimpleSymbol) new SimpleSymbol("Label14").readResolve();
      SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      SYM_CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      SYM_PCPACKAGE_INITIALIZE = (SimpleSymbol) new SimpleSymbol("PcPackage$Initialize").readResolve();
      SYM_MS_WORD_CLICK = (SimpleSymbol) new SimpleSymbol("MS_Word$Click").readResolve();
      SYM_EXCEL_CLICK = (SimpleSymbol) new SimpleSymbol("Excel$Click").readResolve();
      SYM_PPT_CLICK = (SimpleSymbol) new SimpleSymbol("ppt$Click").readResolve();
      SYM_DOWNLOAD_CLICK = (SimpleSymbol) new SimpleSymbol("Download$Click").readResolve();
      SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      SYM_ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // two-word IntNum holding the unsigned color value 0xFF9E9E9E
      int[] accentColorWords = new int[2];
      accentColorWords[0] = -6381922;
      ACCENT_COLOR_VALUE = IntNum.make(accentColorWords);
      SYM_ACCENT_COLOR = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
      SYM_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      // built after SYM_TEXT, the one type symbol it holds
      OPEN_SCREEN_ARG_TYPES = LList.list1(SYM_TEXT);
      SYM_PCPACKAGE = (SimpleSymbol) new SimpleSymbol("PcPackage").readResolve();
    } catch (Throwable thrown) {
      // A static initializer cannot throw checked exceptions, so any failure is rethrown unchanged
      // through sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Module body for the screen. It resets form state and then either applies settings at once
   * (REPL) or queues them for $define (packaged app).
   */
  public final void run(CallContext context) throws Throwable {
    // result receives the values written in the REPL branches. When this is reached from the
    // no-argument run(), result is the VoidConsumer that method installed, so those values are
    // dropped.
    Consumer result = context.consumer;
    // The runtime module is run before the form's state is reset, and again before the first REPL
    // check below.
    runtime.$instance.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the form symbol, giving "PcPackage" and
    // "PcPackage-global-vars".
    form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_PCPACKAGE));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_PCPACKAGE), "-global-vars");
    // stringAppend gives an FString, which is turned into a String for Environment.make; a null
    // would be passed on as null.
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    PcPackage = null;
    form$Mnname$Mnsymbol = SYM_PCPACKAGE;
    // All four queues start empty on every run(), so anything an earlier run() queued is dropped
    // rather than replayed.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL the form properties are set now. Otherwise the same settings are wrapped in a
    // Promise and forced later by $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // AccentColor is coerced as a number, ActionBar and TitleVisible as booleans, and AppName
      // and Title as text. Only the last call's result is written to result.
      runtime.setAndCoerceProperty$Ex(SYM_PCPACKAGE, SYM_ACCENT_COLOR, ACCENT_COLOR_VALUE, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_PCPACKAGE, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_PCPACKAGE, SYM_APP_NAME, "DCA_1st_SEM", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_PCPACKAGE, SYM_TITLE, "PcPackage", SYM_TEXT);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_PCPACKAGE, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN), result);
    } else {
      // The Promise holds formSetupThunk unevaluated until $define forces it, after the form is
      // bound and before any component exists.
      addToFormDoAfterCreation(new Promise(formSetupThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The REPL binds the handler into the current form's environment through runtime. Otherwise
      // it goes into form$Mnenvironment, created at the top of this method.
      runtime.addToCurrentFormEnvironment(SYM_PCPACKAGE_INITIALIZE, PcPackage$Initialize);
    } else {
      addToFormEnvironment(SYM_PCPACKAGE_INITIALIZE, PcPackage$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The REPL registers at once, against runtime.$Stthis$Mnform$St cast to
      // HandlesEventDispatching. The other branch queues the pair for $define, which registers it
      // against this instance.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "PcPackage",
          "Initialize");
    } else {
      // Queued as the dotted pair (PcPackage . Initialize) at the front of events$Mnto$Mnregister.
      addToEvents(SYM_PCPACKAGE, SYM_INITIALIZE);
    }
    // Stays null until $define constructs the component and stores it here through the field named
    // by SYM_LABEL1. The others below follow the same pattern.
    Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the component is created immediately from the REPL class name and thunk, and
      // the returned value is written to result.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL1, replLabel1Thunk), result);
    } else {
      // Components are queued in on-screen order; $define reverses the list back into it.
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL1, label1Thunk);
    }
    Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL2, replLabel2Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL2, label2Thunk);
    }
    Label3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL3, replLabel3Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL3, label3Thunk);
    }
    MS_Word = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, BUTTON_CLASS_NAME_REPL, SYM_MS_WORD, replMsWordThunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, BUTTON_CLASS_NAME, SYM_MS_WORD, msWordThunk);
    }
    // Each Click handler is bound under its name, and its event registered for delegation, right
    // after its button is queued.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_MS_WORD_CLICK, MS_Word$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "MS_Word",
          "Click");
    } else {
      // The binding and the event queueing happen together, so a button's handler is already in
      // form$Mnenvironment when $define registers its Click.
      addToFormEnvironment(SYM_MS_WORD_CLICK, MS_Word$Click);
      addToEvents(SYM_MS_WORD, SYM_CLICK);
    }
    Label4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL4, replLabel4Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL4, label4Thunk);
    }
    Label5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL5, replLabel5Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL5, label5Thunk);
    }
    Label6 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL6, replLabel6Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL6, label6Thunk);
    }
    Excel = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, BUTTON_CLASS_NAME_REPL, SYM_EXCEL, replExcelThunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, BUTTON_CLASS_NAME, SYM_EXCEL, excelThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_EXCEL_CLICK, Excel$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Excel",
          "Click");
    } else {
      addToFormEnvironment(SYM_EXCEL_CLICK, Excel$Click);
      addToEvents(SYM_EXCEL, SYM_CLICK);
    }
    Label7 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL7, replLabel7Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL7, label7Thunk);
    }
    Label8 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL8, replLabel8Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL8, label8Thunk);
    }
    Label9 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL9, replLabel9Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL9, label9Thunk);
    }
    ppt = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, BUTTON_CLASS_NAME_REPL, SYM_PPT, replPptThunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, BUTTON_CLASS_NAME, SYM_PPT, pptThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_PPT_CLICK, ppt$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "ppt",
          "Click");
    } else {
      addToFormEnvironment(SYM_PPT_CLICK, ppt$Click);
      addToEvents(SYM_PPT, SYM_CLICK);
    }
    Label10 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL10, replLabel10Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL10, label10Thunk);
    }
    Label11 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL11, replLabel11Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL11, label11Thunk);
    }
    Label12 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL12, replLabel12Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL12, label12Thunk);
    }
    Download = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, BUTTON_CLASS_NAME_REPL, SYM_DOWNLOAD, replDownloadThunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, BUTTON_CLASS_NAME, SYM_DOWNLOAD, downloadThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_DOWNLOAD_CLICK, Download$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Download",
          "Click");
    } else {
      addToFormEnvironment(SYM_DOWNLOAD_CLICK, Download$Click);
      addToEvents(SYM_DOWNLOAD, SYM_CLICK);
    }
    Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Web_Viewer1 follows the same pattern with the WebViewer class name; no event is registered
      // for it.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, WEB_VIEWER_CLASS_NAME_REPL, SYM_WEB_VIEWER1, replWebViewerThunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, WEB_VIEWER_CLASS_NAME, SYM_WEB_VIEWER1, webViewerThunk);
    }
    Label13 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL13, replLabel13Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL13, label13Thunk);
    }
    Label14 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_PCPACKAGE, LABEL_CLASS_NAME_REPL, SYM_LABEL14, replLabel14Thunk), result);
    } else {
      addToComponents(SYM_PCPACKAGE, LABEL_CLASS_NAME, SYM_LABEL14, label14Thunk);
    }
    // Called only after every event and component has been queued.
    runtime.initRuntime();
  }

  /**
   * Same property values as the REPL branch of run(), run through formSetupThunk when forced in
   * $define.
   */
  static Object lambda3() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_PCPACKAGE, SYM_ACCENT_COLOR, ACCENT_COLOR_VALUE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_PCPACKAGE, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_PCPACKAGE, SYM_APP_NAME, "DCA_1st_SEM", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_PCPACKAGE, SYM_TITLE, "PcPackage", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_PCPACKAGE, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
  }

  /**
   * The Initialize block is empty: it only makes this form the current one.
   */
  public Object PcPackage$Initialize() throws Throwable {
    runtime.setThisForm();
    return Values.empty;
  }

  /**
   * Each component's property thunks come in identical pairs: the first serves the REPL branch of
   * run(), the second is queued for $define. Label1 is the heading: Text only.
   */
  static Object lambda4() throws Throwable {
    // The text is coerced with the same text type symbol used for the form's AppName and Title.
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_PROPERTY, "DCA_1st_SEM", SYM_TEXT);
  }

  static Object lambda5() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_PROPERTY, "DCA_1st_SEM", SYM_TEXT);
  }

  /**
   * Spacers Label2 and Label3: Height 5 only.
   */
  static Object lambda6() throws Throwable {
    // SPACER_HEIGHT_VALUE is passed as an IntNum and coerced with the number type.
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda7() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda8() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda9() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  /**
   * Button MS_Word: Text only.
   */
  static Object lambda10() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_MS_WORD, SYM_TEXT_PROPERTY, "MS Word", SYM_TEXT);
  }

  static Object lambda11() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_MS_WORD, SYM_TEXT_PROPERTY, "MS Word", SYM_TEXT);
  }

  /**
   * Opens the MsWord screen. setThisForm comes first, as in every event block.
   */
  public Object MS_Word$Click() throws Throwable {
    runtime.setThisForm();
    // The screen name goes in a one-element list to match OPEN_SCREEN_ARG_TYPES. The final string
    // names the primitive being called.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("MsWord"),
        OPEN_SCREEN_ARG_TYPES, "open another screen");
  }

  /**
   * Spacers Label4 to Label6: Height 5 only.
   */
  static Object lambda12() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda13() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda14() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL5, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda15() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL5, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda16() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL6, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda17() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL6, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  /**
   * Button Excel: Text only.
   */
  static Object lambda18() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_EXCEL, SYM_TEXT_PROPERTY, "MS Excel", SYM_TEXT);
  }

  static Object lambda19() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_EXCEL, SYM_TEXT_PROPERTY, "MS Excel", SYM_TEXT);
  }

  /**
   * Opens the first Excel notes screen, EPart2.
   */
  public Object Excel$Click() throws Throwable {
    runtime.setThisForm();
    // Same call as MS_Word$Click; only the target screen name differs.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("EPart2"),
        OPEN_SCREEN_ARG_TYPES, "open another screen");
  }

  /**
   * Spacers Label7 to Label9: Height 5 only.
   */
  static Object lambda20() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL7, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda21() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL7, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda22() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL8, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda23() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL8, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda24() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL9, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda25() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL9, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  /**
   * Button ppt: Text only.
   */
  static Object lambda26() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_PPT, SYM_TEXT_PROPERTY, "MS PowerPoint", SYM_TEXT);
  }

  static Object lambda27() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_PPT, SYM_TEXT_PROPERTY, "MS PowerPoint", SYM_TEXT);
  }

  /**
   * Shows the PowerPoint page in Web_Viewer1, which must already be bound.
   */
  public Object ppt$Click() throws Throwable {
    runtime.setThisForm();
    // The value is coerced as text before it is stored as Web_Viewer1's HomeUrl.
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/powerpoint.html", SYM_TEXT);
  }

  /**
   * Spacers Label10 to Label12: Height 5 only.
   */
  static Object lambda28() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL10, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda29() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL10, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda30() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL11, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda31() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL11, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda32() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL12, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda33() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL12, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  /**
   * Button Download: Text only.
   */
  static Object lambda34() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_DOWNLOAD, SYM_TEXT_PROPERTY, "Download", SYM_TEXT);
  }

  static Object lambda35() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_DOWNLOAD, SYM_TEXT_PROPERTY, "Download", SYM_TEXT);
  }

  /**
   * Shows the download page in Web_Viewer1.
   */
  public Object Download$Click() throws Throwable {
    runtime.setThisForm();
    // Same call as ppt$Click; only the page differs.
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/download.html", SYM_TEXT);
  }

  /**
   * Web_Viewer1: Height -2 (fill parent) and no HomeUrl, so it starts empty.
   */
  static Object lambda36() throws Throwable {
    // FILL_PARENT_VALUE goes through the same number coercion as the spacer height.
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HEIGHT, FILL_PARENT_VALUE, SYM_NUMBER);
  }

  static Object lambda37() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HEIGHT, FILL_PARENT_VALUE, SYM_NUMBER);
  }

  /**
   * Spacers Label13 and Label14: Height 5 only.
   */
  static Object lambda38() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL13, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda39() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL13, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda40() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL14, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda41() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL14, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  /**
   * The component must be non-null. The result is the bare class name, such as "Button".
   */
  public String getSimpleName(Object component) {
    // getSimpleName drops the package, so an object of class
    // com.google.appinventor.components.runtime.Button gives Button. dispatchGenericEvent builds
    // handler names from this result.
    return component.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate so the mode is already in effect while the base class creates the
    // screen.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }

  /**
   * The body is empty, so messages passed here are dropped even though callers still format them.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * run() must have created form$Mnenvironment before this is called.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    // formatToString fills each ~A with the display form of name, the environment and value, in
    // that order.
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, value));
    // put creates or replaces the binding for name. lookupInFormEnvironment,
    // isBoundInFormEnvironment and dispatchEvent read it back.
    form$Mnenvironment.put(name, value);
  }

  /**
   * Returns default$Mnvalue when the environment is missing or the name is unbound.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    // only consult the environment once it exists and has the name bound
    return form$Mnenvironment != null && form$Mnenvironment.isBound(name)
        ? form$Mnenvironment.get(name) : default$Mnvalue;
  }

  /**
   * Unlike the two-argument lookup, this does not check for a null environment, so run() must have
   * executed first.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  /**
   * Same log-then-put steps as addToFormEnvironment, on the global-variable environment run()
   * creates. $define binds each global's computed value through here.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
        value));
    global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Stores the pair (component . event). $define registers every pair for delegation.
   */
  public void addToEvents(Object component, Object event) {
    // Each entry is a dotted pair, not a list, so $define reads the event name with cdr. Example:
    // addToEvents(MS_Word, Click) puts (MS_Word . Click) at the front.
    events$Mnto$Mnregister = lists.cons(lists.cons(component, event), events$Mnto$Mnregister);
  }

  /**
   * Entry layout is (container type name thunk), which $define reads with car, cadr, caddr and
   * cadddr.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    // Example: for the first button, run() queues (PcPackage, Button class name, MS_Word,
    // msWordThunk). $define skips a thunk equal to Boolean.FALSE.
    components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
        init$Mnthunk), components$Mnto$Mncreate);
  }

  /**
   * Entries are two-element lists (var thunk), read with car and cadr, unlike the dotted event
   * pairs.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    // $define passes each entry to misc.force after reversing the list, so entries are forced in
    // the order they were added. run() adds only the form-setup Promise.
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is passed on as null rather than as a string.
   */
  public void sendError(Object error) {
    // The error is turned into its string form before RetValManager.sendError receives it.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * The message comes from a dynamic getMessage call. The alert title is the YailRuntimeError
   * error type, or "Runtime Error" for any other exception.
   */
  public void processException(Object ex) {
    try {
      // getMessage is looked up by name on ex and then called, so ex need not be a Throwable, as
      // long as it has such a method.
      Object messageValue = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      final String message = messageValue == null ? null : messageValue.toString();
      // The alert is raised on this form; the last argument is the text of its button.
      RuntimeErrorAlert.alert(this, message,
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      // A failure while building the alert, such as ex having no getMessage, is rethrown unchecked
      // instead of showing an alert.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns true only when a handler was found and finished without throwing.
   */
  @Override
  public boolean dispatchEvent(Component component,
      String componentName,
      String eventName,
      Object[] params) {
    boolean handled = true;
    // componentName becomes the symbol the component is bound under, for example MS_Word for the
    // first button.
    SimpleSymbol componentNameSymbol = misc.string$To$Symbol(componentName);
    // For an unknown component name, delegation is unregistered so later events for that name stop
    // arriving here.
    if (isBoundInFormEnvironment(componentNameSymbol)) {
      // The component must be the same object that is bound under its name. A different object
      // with that name is not handled.
      if (lookupInFormEnvironment(componentNameSymbol) == component) {
        // lookupHandler builds the full event name, matching names run() binds such as
        // MS_Word$Click, and returns Boolean.FALSE when nothing is bound.
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The params array becomes the handler's argument list.
          Scheme.apply.apply2(handler, LList.makeList(params, 0));
        } catch (PermissionException exception) {
          // Trace: a button's Click that raises PermissionException calls PermissionDenied with
          // the permission the exception names. Only a PermissionException from the form's own
          // PermissionNeeded event goes to processException instead.
          exception.printStackTrace();
          boolean isForm = this == component;
          // the form's own PermissionNeeded event is not turned into another PermissionDenied
          if (isForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isForm) {
            PermissionDenied(component, eventName, exception.getPermissionNeeded());
          } else {
            processException(exception);
          }
          // Either branch of the permission path counts the event as not handled.
          handled = false;
        } catch (Throwable exception) {
          // Any other failure is passed to androidLogForm, which drops it, then printed and shown
          // through processException.
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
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

  /**
   * Calls the "any component" handler for this component's class, if one exists. It reports no
   * handled status.
   */
  @Override
  public void dispatchGenericEvent(Component component,
      String eventName,
      boolean notAlreadyHandled,
      Object[] params) {
    // For a Button firing "Click", the handler symbol is any$Button$Click.
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$",
        getSimpleName(component), "$", eventName));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    // lookupInFormEnvironment returns Boolean.FALSE for unbound names, so a name bound to FALSE is
    // also treated as having no handler.
    if (handler != Boolean.FALSE) {
      try {
        // Handler arguments are the component, then the notAlreadyHandled flag, then the event
        // params.
        Scheme.apply.apply2(handler,
            lists.cons(component,
                lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(params, 0))));
      } catch (PermissionException exception) {
        exception.printStackTrace();
        boolean isForm = this == component;
        // Same permission routing as dispatchEvent, but no handled flag is kept.
        if (isForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isForm) {
          PermissionDenied(component, eventName, exception.getPermissionNeeded());
        } else {
          processException(exception);
        }
      } catch (Throwable exception) {
        // Other failures are shown through processException, as in dispatchEvent.
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  /**
   * Null names are passed on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    // Example: ("MS_Word", "Click") builds the full name run() bound the MS_Word$Click procedure
    // under, so that procedure comes back. A name with no binding gives Boolean.FALSE.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
        ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * Builds the screen in order: run() queues its work, the form binds itself, events are
   * registered, then deferred settings are applied, components are created, globals are bound,
   * init thunks run, and finally Initialize is called on each component.
   */
  @Override
  public void $define() {
    try {
      // Scheme is made the default language before run() and before the list, Invoke and Slot
      // calls below.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure in run() is shown to the user, and setup continues with whatever was queued
        // before the failure.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      PcPackage = this;
      // The form must be bound before components are created, because their container symbol
      // PcPackage is looked up here.
      addToFormEnvironment(SYM_PCPACKAGE, this);
      // Unlike the other queues this list is not reversed, so events are registered newest first.
      for (Object lst = events$Mnto$Mnregister; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
        Object eventInfo = ((Pair) lst).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        // Names are converted to strings, with null passed on as null.
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      // Only YailRuntimeError is caught here and shown. It stops the remaining phases and leaves
      // components already created bound. Any other failure reaches the outer catch and is
      // rethrown.
      try {
        // Reversal restores declaration order, which is also the order on screen.
        LList components = lists.reverse(components$Mnto$Mncreate);
        // This entry is consed last, so after reversal it is bound after every other global.
        addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);
        // Forced before the creation loop, so the form's own properties are set before any
        // component exists.
        for (Object lst = lists.reverse(form$Mndo$Mnafter$Mncreation); lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          misc.force(((Pair) lst).getCar());
        }
        // create every component and bind it to its field and form environment name
        for (Object lst = components; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentInfo = ((Pair) lst).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          // car is the container symbol, PcPackage in every entry run() queues. It resolves to
          // this form, bound just above.
          Object container = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          // The component class is constructed with its container as the argument.
          Object componentObject = Invoke.make.apply2(componentType, container);
          // The new component is stored in the field of the same name, such as Web_Viewer1.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          // Binding under the same symbol lets dispatchEvent compare an event's source with this
          // exact object.
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Each global is bound to the result of calling its thunk, which runs only after all
        // components exist.
        for (Object lst = lists.reverse(global$Mnvars$Mnto$Mncreate); lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object varVal = ((Pair) lst).getCar();
          Object sym = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          addToGlobalVarEnvironment((Symbol) sym, Scheme.applyToArgs.apply1(valThunk));
        }
        for (Object lst = components; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentInfo = ((Pair) lst).getCar();
          lists.caddr.apply1(componentInfo);
          // cadddr is the property thunk queued by run(): one of the unprefixed label, button or
          // web-viewer thunks.
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // Boolean.FALSE marks a component with no property thunk.
          if (initThunk != Boolean.FALSE) {
            // Property thunks run in on-screen order, after every component exists and every
            // global is bound.
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // Initialize runs only after every component has been created and had its properties set.
        for (Object lst = components; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentInfo = ((Pair) lst).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // The component is read back from its field by name, not from the environment; the
          // creation loop set both.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable thrown) {
      // Any other failure, including one from Language.setDefaults, is rethrown unchecked.
      throw sneakyThrow(thrown);
    }
  }

  // concatenates the names of the given symbols into a new symbol
  public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
    LList names = LList.Empty;
    Object rest = LList.makeList(symbols, 0);
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      // Names are collected in reverse order, and reverseInPlace puts them back in order before
      // appending.
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
    }
    // Example: for symbols a, b and c, names becomes ("c" "b" "a"), reverseInPlace turns it into
    // ("a" "b" "c"), and string-append applied to that list gives the symbol abc.
    return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
  }

  /**
   * The value bound to *the-null-value*.
   */
  static Object lambda2() {
    return null;
  }

  /**
   * Each selector number here must match a case in PcPackageFrame's match and apply switches, or
   * the call falls through to ModuleBody. Selectors 18 to 63 follow the frame's apply0.
   */
  public PcPackage() {
    // The instance is registered with ModuleInfo before any of its procedures are built.
    ModuleInfo.register(this);
    // One frame serves every ModuleMethod below. With $main set to this instance, the frame's
    // non-static selectors act on this form.
    PcPackageFrame frame = new PcPackageFrame();
    frame.$main = this;
    // The arguments are the frame, the selector, the procedure name and the encoded argument
    // count. The name is a symbol, a string, or null for anonymous thunks.
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
    onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 3, SYM_ANDROID_LOG_FORM, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    // Selector 5 is handled by both match1 and match2, so the lookup accepts one or two arguments.
    // With one argument the default is Boolean.FALSE.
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
    // From here on every procedure takes no arguments, and the anonymous thunks have a null name.
    nullValueThunk = new ModuleMethod(frame, 18, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime8644851395241134458.scm:622");
    $define = new ModuleMethod(frame, 19, "$define", 0);
    formSetupThunk = new ModuleMethod(frame, 20, null, 0);
    PcPackage$Initialize = new ModuleMethod(frame, 21, SYM_PCPACKAGE_INITIALIZE, 0);
    replLabel1Thunk = new ModuleMethod(frame, 22, null, 0);
    label1Thunk = new ModuleMethod(frame, 23, null, 0);
    replLabel2Thunk = new ModuleMethod(frame, 24, null, 0);
    label2Thunk = new ModuleMethod(frame, 25, null, 0);
    replLabel3Thunk = new ModuleMethod(frame, 26, null, 0);
    label3Thunk = new ModuleMethod(frame, 27, null, 0);
    replMsWordThunk = new ModuleMethod(frame, 28, null, 0);
    msWordThunk = new ModuleMethod(frame, 29, null, 0);
    // Click handlers get their full handler symbols as names, the same symbols run() binds them
    // under.
    MS_Word$Click = new ModuleMethod(frame, 30, SYM_MS_WORD_CLICK, 0);
    replLabel4Thunk = new ModuleMethod(frame, 31, null, 0);
    label4Thunk = new ModuleMethod(frame, 32, null, 0);
    replLabel5Thunk = new ModuleMethod(frame, 33, null, 0);
    label5Thunk = new ModuleMethod(frame, 34, null, 0);
    replLabel6Thunk = new ModuleMethod(frame, 35, null, 0);
    label6Thunk = new ModuleMethod(frame, 36, null, 0);
    replExcelThunk = new ModuleMethod(frame, 37, null, 0);
    excelThunk = new ModuleMethod(frame, 38, null, 0);
    Excel$Click = new ModuleMethod(frame, 39, SYM_EXCEL_CLICK, 0);
    replLabel7Thunk = new ModuleMethod(frame, 40, null, 0);
    label7Thunk = new ModuleMethod(frame, 41, null, 0);
    replLabel8Thunk = new ModuleMethod(frame, 42, null, 0);
    label8Thunk = new ModuleMethod(frame, 43, null, 0);
    replLabel9Thunk = new ModuleMethod(frame, 44, null, 0);
    label9Thunk = new ModuleMethod(frame, 45, null, 0);
    replPptThunk = new ModuleMethod(frame, 46, null, 0);
    pptThunk = new ModuleMethod(frame, 47, null, 0);
    ppt$Click = new ModuleMethod(frame, 48, SYM_PPT_CLICK, 0);
    replLabel10Thunk = new ModuleMethod(frame, 49, null, 0);
    label10Thunk = new ModuleMethod(frame, 50, null, 0);
    replLabel11Thunk = new ModuleMethod(frame, 51, null, 0);
    label11Thunk = new ModuleMethod(frame, 52, null, 0);
    replLabel12Thunk = new ModuleMethod(frame, 53, null, 0);
    label12Thunk = new ModuleMethod(frame, 54, null, 0);
    replDownloadThunk = new ModuleMethod(frame, 55, null, 0);
    downloadThunk = new ModuleMethod(frame, 56, null, 0);
    Download$Click = new ModuleMethod(frame, 57, SYM_DOWNLOAD_CLICK, 0);
    replWebViewerThunk = new ModuleMethod(frame, 58, null, 0);
    webViewerThunk = new ModuleMethod(frame, 59, null, 0);
    replLabel13Thunk = new ModuleMethod(frame, 60, null, 0);
    label13Thunk = new ModuleMethod(frame, 61, null, 0);
    replLabel14Thunk = new ModuleMethod(frame, 62, null, 0);
    label14Thunk = new ModuleMethod(frame, 63, null, 0);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // The default is Boolean.FALSE, the not-found value that dispatchGenericEvent compares the
    // handler with.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Runnable entry point that runs the module body with a CallContext.
   */
  @Override
  public void run() {
    // CallContext.getInstance gives the calling thread's context. Its consumer is swapped out for
    // the body's run and handed back through runCleanup.
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    // Values the body writes to the consumer are discarded while it runs.
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(context);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    // The saved consumer and any failure are handed to runCleanup instead of being thrown here.
    ModuleBody.runCleanup(context, failure, consumer);
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
    // declared RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

}
