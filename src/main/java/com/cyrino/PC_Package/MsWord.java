/*
 * Defines one App Inventor screen as a Form subclass whose components, handlers and settings are
 * described as queued Scheme data rather than built directly in Java. The constructor creates a
 * ModuleMethod for each callable piece, tagged with the selector the frame dispatches on. $define
 * runs the module body, run(context). That body resets the form's state and then either acts at
 * once under the REPL or queues properties, components, handler bindings and events in cons lists,
 * which $define walks to build the screen. Later, dispatchEvent and dispatchGenericEvent look up
 * handlers by name in the form environment, apply them, and send failures to processException.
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
 * App Inventor screen "MsWord": a heading, the buttons Part 1 to Part 15 and a WebViewer, with
 * spacer labels. Each button shows its part's page in the WebViewer.
 */
public class MsWord extends Form
    implements Runnable {
  /**
   * Holds the current form instance. run() clears it to null, and $define sets it back to this
   * once run() has returned.
   */
  public static MsWord MsWord;
  /**
   * These thunks are static but are assigned from each new instance's frame in the constructor, so
   * the most recently constructed form's thunks are the ones queued by run().
   */
  static ModuleMethod nullValueThunk = null;
  /**
   * Selector 20. Outside the REPL, run() wraps it in a Promise on the after-creation queue, and
   * $define forces it before any component exists.
   */
  static ModuleMethod formSetupThunk = null;
  /**
   * Every repl-prefixed thunk goes to runtime.addComponentWithinRepl in the REPL branch of run().
   * Its unprefixed partner becomes the fourth element of the component entry and is later called
   * by $define's property loop.
   */
  static ModuleMethod replLabel1Thunk = null;
  static ModuleMethod label1Thunk = null;
  static ModuleMethod replLabel2Thunk = null;
  static ModuleMethod label2Thunk = null;
  static ModuleMethod replLabel3Thunk = null;
  static ModuleMethod label3Thunk = null;
  static ModuleMethod replButton1Thunk = null;
  static ModuleMethod button1Thunk = null;
  static ModuleMethod replButton2Thunk = null;
  static ModuleMethod button2Thunk = null;
  static ModuleMethod replButton3Thunk = null;
  static ModuleMethod button3Thunk = null;
  /**
   * Button5's thunks are declared and numbered before Button4's, matching the queue order in
   * run().
   */
  static ModuleMethod replButton5Thunk = null;
  static ModuleMethod button5Thunk = null;
  static ModuleMethod replButton4Thunk = null;
  static ModuleMethod button4Thunk = null;
  static ModuleMethod replButton6Thunk = null;
  static ModuleMethod button6Thunk = null;
  static ModuleMethod replButton7Thunk = null;
  static ModuleMethod button7Thunk = null;
  static ModuleMethod replButton8Thunk = null;
  static ModuleMethod button8Thunk = null;
  static ModuleMethod replButton9Thunk = null;
  static ModuleMethod button9Thunk = null;
  static ModuleMethod replButton10Thunk = null;
  static ModuleMethod button10Thunk = null;
  static ModuleMethod replButton11Thunk = null;
  static ModuleMethod button11Thunk = null;
  static ModuleMethod replButton12Thunk = null;
  static ModuleMethod button12Thunk = null;
  static ModuleMethod replButton13Thunk = null;
  static ModuleMethod button13Thunk = null;
  static ModuleMethod replButton14Thunk = null;
  static ModuleMethod button14Thunk = null;
  static ModuleMethod replButton15Thunk = null;
  static ModuleMethod button15Thunk = null;
  /**
   * The web viewer's thunk pair sits between Button15 and Label4, the same place its component is
   * queued.
   */
  static ModuleMethod replWebViewerThunk = null;
  static ModuleMethod webViewerThunk = null;
  static ModuleMethod replLabel4Thunk = null;
  static ModuleMethod label4Thunk = null;
  static ModuleMethod replLabel5Thunk = null;
  static ModuleMethod label5Thunk = null;
  static ModuleMethod replLabel6Thunk = null;
  static ModuleMethod label6Thunk = null;
  static ModuleMethod replLabel7Thunk = null;
  static ModuleMethod label7Thunk = null;
  static ModuleMethod replLabel8Thunk = null;
  static ModuleMethod label8Thunk = null;
  static ModuleMethod replLabel9Thunk = null;
  static ModuleMethod label9Thunk = null;
  static ModuleMethod replLabel10Thunk = null;
  static ModuleMethod label10Thunk = null;
  static ModuleMethod replLabel11Thunk = null;
  static ModuleMethod label11Thunk = null;
  static ModuleMethod replLabel12Thunk = null;
  static ModuleMethod label12Thunk = null;
  static ModuleMethod replLabel13Thunk = null;
  static ModuleMethod label13Thunk = null;
  static ModuleMethod replLabel14Thunk = null;
  static ModuleMethod label14Thunk = null;
  static ModuleMethod replLabel15Thunk = null;
  static ModuleMethod label15Thunk = null;
  static ModuleMethod replLabel16Thunk = null;
  static ModuleMethod label16Thunk = null;
  static ModuleMethod replLabel17Thunk = null;
  static ModuleMethod label17Thunk = null;
  static ModuleMethod replLabel18Thunk = null;
  static ModuleMethod label18Thunk = null;
  static ModuleMethod replLabel19Thunk = null;
  static ModuleMethod label19Thunk = null;
  static ModuleMethod replLabel20Thunk = null;
  static ModuleMethod label20Thunk = null;
  static ModuleMethod replLabel21Thunk = null;
  static ModuleMethod label21Thunk = null;
  static ModuleMethod replLabel22Thunk = null;
  static ModuleMethod label22Thunk = null;
  static ModuleMethod replLabel23Thunk = null;
  static ModuleMethod label23Thunk = null;
  static ModuleMethod replLabel24Thunk = null;
  /**
   * Label24's thunks are the last pair; their selectors end at 116.
   */
  static ModuleMethod label24Thunk = null;

  /**
   * Procedure names for most of the ModuleMethods built for selectors 1 to 17; onCreate and
   * process-exception use plain strings instead.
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
   * Component type names. The queued copies go into component entries and are passed to
   * Invoke.make in $define, while the _REPL copies go to addComponentWithinRepl.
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
  /**
   * Property names passed as the second argument of setAndCoerceProperty$Ex.
   */
  static final SimpleSymbol SYM_HEIGHT;
  static final SimpleSymbol SYM_TEXT_PROPERTY;
  static final SimpleSymbol SYM_HOME_URL;
  /**
   * Each component name must be spelled the same as a public component field, because $define uses
   * the symbol as the field name in SlotSet and SlotGet. Renaming one without the other breaks
   * creation of that component.
   */
  static final SimpleSymbol SYM_LABEL1;
  static final SimpleSymbol SYM_LABEL2;
  static final SimpleSymbol SYM_LABEL3;
  static final SimpleSymbol SYM_BUTTON1;
  static final SimpleSymbol SYM_BUTTON2;
  static final SimpleSymbol SYM_BUTTON3;
  static final SimpleSymbol SYM_BUTTON5;
  static final SimpleSymbol SYM_BUTTON4;
  static final SimpleSymbol SYM_BUTTON6;
  static final SimpleSymbol SYM_BUTTON7;
  static final SimpleSymbol SYM_BUTTON8;
  static final SimpleSymbol SYM_BUTTON9;
  static final SimpleSymbol SYM_BUTTON10;
  static final SimpleSymbol SYM_BUTTON11;
  static final SimpleSymbol SYM_BUTTON12;
  static final SimpleSymbol SYM_BUTTON13;
  static final SimpleSymbol SYM_BUTTON14;
  static final SimpleSymbol SYM_BUTTON15;
  static final SimpleSymbol SYM_WEB_VIEWER1;
  static final SimpleSymbol SYM_LABEL4;
  static final SimpleSymbol SYM_LABEL5;
  static final SimpleSymbol SYM_LABEL6;
  static final SimpleSymbol SYM_LABEL7;
  static final SimpleSymbol SYM_LABEL8;
  static final SimpleSymbol SYM_LABEL9;
  static final SimpleSymbol SYM_LABEL10;
  static final SimpleSymbol SYM_LABEL11;
  static final SimpleSymbol SYM_LABEL12;
  static final SimpleSymbol SYM_LABEL13;
  static final SimpleSymbol SYM_LABEL14;
  static final SimpleSymbol SYM_LABEL15;
  static final SimpleSymbol SYM_LABEL16;
  static final SimpleSymbol SYM_LABEL17;
  static final SimpleSymbol SYM_LABEL18;
  static final SimpleSymbol SYM_LABEL19;
  static final SimpleSymbol SYM_LABEL20;
  static final SimpleSymbol SYM_LABEL21;
  static final SimpleSymbol SYM_LABEL22;
  static final SimpleSymbol SYM_LABEL23;
  static final SimpleSymbol SYM_LABEL24;
  /**
   * Event names queued with addToEvents and later passed to registerEventForDelegation.
   */
  static final SimpleSymbol SYM_INITIALIZE;
  static final SimpleSymbol SYM_CLICK;
  /**
   * Names under which run() binds the Initialize and Click handlers in the form environment.
   * lookupHandler finds a handler only if EventDispatcher.makeFullEventName, given the component
   * and event names, builds this same text.
   */
  static final SimpleSymbol SYM_MSWORD_INITIALIZE;
  static final SimpleSymbol SYM_BUTTON1_CLICK;
  static final SimpleSymbol SYM_BUTTON2_CLICK;
  static final SimpleSymbol SYM_BUTTON3_CLICK;
  static final SimpleSymbol SYM_BUTTON5_CLICK;
  static final SimpleSymbol SYM_BUTTON4_CLICK;
  static final SimpleSymbol SYM_BUTTON6_CLICK;
  static final SimpleSymbol SYM_BUTTON7_CLICK;
  static final SimpleSymbol SYM_BUTTON8_CLICK;
  static final SimpleSymbol SYM_BUTTON9_CLICK;
  static final SimpleSymbol SYM_BUTTON10_CLICK;
  static final SimpleSymbol SYM_BUTTON11_CLICK;
  static final SimpleSymbol SYM_BUTTON12_CLICK;
  static final SimpleSymbol SYM_BUTTON13_CLICK;
  static final SimpleSymbol SYM_BUTTON14_CLICK;
  static final SimpleSymbol SYM_BUTTON15_CLICK;
  /**
   * Form property names for the settings in run() and lambda3.
   */
  static final SimpleSymbol SYM_TITLE_VISIBLE;
  static final SimpleSymbol SYM_TITLE;
  /**
   * Lowercase text is a coercion type for setAndCoerceProperty$Ex, not the Text property, which
   * SYM_TEXT_PROPERTY names.
   */
  static final SimpleSymbol SYM_TEXT;
  static final SimpleSymbol SYM_APP_NAME;
  /**
   * boolean and number are the coercion types for the matching property values.
   */
  static final SimpleSymbol SYM_BOOLEAN;
  static final SimpleSymbol SYM_ACTION_BAR;
  static final SimpleSymbol SYM_NUMBER;
  /**
   * Built in the static initializer from a two-element int array and used only as the AccentColor
   * value.
   */
  static final IntNum ACCENT_COLOR_VALUE;
  static final SimpleSymbol SYM_ACCENT_COLOR;
  /**
   * Name of the global that $define queues with nullValueThunk.
   */
  static final SimpleSymbol SYM_NULL_VALUE;
  /**
   * Method name that processException calls on the exception through a dynamic lookup.
   */
  static final SimpleSymbol SYM_GET_MESSAGE;
  /**
   * The screen's own name: the container of every component, the key under which $define binds the
   * form, and the base of both environment names.
   */
  static final SimpleSymbol SYM_MSWORD;

  /**
   * run() sets this to Boolean.FALSE each time the module body runs.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Component fields start null. $define fills each through SlotSet with the object it constructs,
   * and callInitialize later reads them back through SlotGet.
   */
  public Label Label1;
  public Label Label2;
  public Label Label3;
  public Button Button1;
  public Button Button2;
  public Button Button3;
  public Button Button5;
  public Button Button4;
  public Button Button6;
  public Button Button7;
  public Button Button8;
  public Button Button9;
  public Button Button10;
  public Button Button11;
  public Button Button12;
  public Button Button13;
  public Button Button14;
  public Button Button15;
  /**
   * Every Click handler sets this viewer's HomeUrl, addressing it by SYM_WEB_VIEWER1.
   */
  public WebViewer Web_Viewer1;
  public Label Label4;
  public Label Label5;
  public Label Label6;
  public Label Label7;
  public Label Label8;
  public Label Label9;
  public Label Label10;
  public Label Label11;
  public Label Label12;
  public Label Label13;
  public Label Label14;
  public Label Label15;
  public Label Label16;
  public Label Label17;
  public Label Label18;
  public Label Label19;
  public Label Label20;
  public Label Label21;
  public Label Label22;
  public Label Label23;
  public Label Label24;
  /**
   * The four pending lists below are built by consing, so the newest entry comes first. $define
   * reverses them to recover declaration order.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Holds (component . event) pairs. $define walks this list without reversing it, so events
   * register newest first.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Thunks or Promises that $define passes to misc.force before any component is created.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Binds component names, handler names and the form itself to their values. The two-argument
   * lookup treats a null environment as empty, while the other users assume run() has created it.
   */
  public Environment form$Mnenvironment;
  /**
   * Set to SYM_MSWORD by run().
   */
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Receives each queued global's computed value during $define.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Each entry is (name thunk), consed by addToGlobalVars.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure objects for this form's own methods, callable from Scheme; each carries its selector
   * number.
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
  /**
   * Selector 19.
   */
  public final ModuleMethod $define;
  /**
   * Bound under MsWord$Initialize in run(); outside the REPL it goes into this form's own
   * environment.
   */
  public final ModuleMethod MsWord$Initialize;
  /**
   * Click handler procedures, bound in run() under the matching Button$Click symbols and found by
   * lookupHandler when a Click arrives.
   */
  public final ModuleMethod Button1$Click;
  public final ModuleMethod Button2$Click;
  public final ModuleMethod Button3$Click;
  public final ModuleMethod Button5$Click;
  public final ModuleMethod Button4$Click;
  public final ModuleMethod Button6$Click;
  public final ModuleMethod Button7$Click;
  public final ModuleMethod Button8$Click;
  public final ModuleMethod Button9$Click;
  public final ModuleMethod Button10$Click;
  public final ModuleMethod Button11$Click;
  public final ModuleMethod Button12$Click;
  public final ModuleMethod Button13$Click;
  public final ModuleMethod Button14$Click;
  public final ModuleMethod Button15$Click;

  static {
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
      // Each type name is stored twice with identical text, one copy for each path in run().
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
      SYM_BUTTON1 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
      SYM_BUTTON2 = (SimpleSymbol) new SimpleSymbol("Button2").readResolve();
      SYM_BUTTON3 = (SimpleSymbol) new SimpleSymbol("Button3").readResolve();
      SYM_BUTTON5 = (SimpleSymbol) new SimpleSymbol("Button5").readResolve();
      SYM_BUTTON4 = (SimpleSymbol) new SimpleSymbol("Button4").readResolve();
      SYM_BUTTON6 = (SimpleSymbol) new SimpleSymbol("Button6").readResolve();
      SYM_BUTTON7 = (SimpleSymbol) new SimpleSymbol("Button7").readResolve();
      SYM_BUTTON8 = (SimpleSymbol) new SimpleSymbol("Button8").readResolve();
      SYM_BUTTON9 = (SimpleSymbol) new SimpleSymbol("Button9").readResolve();
      SYM_BUTTON10 = (SimpleSymbol) new SimpleSymbol("Button10").readResolve();
      SYM_BUTTON11 = (SimpleSymbol) new SimpleSymbol("Button11").readResolve();
      SYM_BUTTON12 = (SimpleSymbol) new SimpleSymbol("Button12").readResolve();
      SYM_BUTTON13 = (SimpleSymbol) new SimpleSymbol("Button13").readResolve();
      SYM_BUTTON14 = (SimpleSymbol) new SimpleSymbol("Button14").readResolve();
      SYM_BUTTON15 = (SimpleSymbol) new SimpleSymbol("Button15").readResolve();
      SYM_WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      SYM_LABEL4 = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
      SYM_LABEL5 = (SimpleSymbol) new SimpleSymbol("Label5").readResolve();
      SYM_LABEL6 = (SimpleSymbol) new SimpleSymbol("Label6").readResolve();
      SYM_LABEL7 = (SimpleSymbol) new SimpleSymbol("Label7").readResolve();
      SYM_LABEL8 = (SimpleSymbol) new SimpleSymbol("Label8").readResolve();
      SYM_LABEL9 = (SimpleSymbol) new SimpleSymbol("Label9").readResolve();
      SYM_LABEL10 = (SimpleSymbol) new SimpleSymbol("Label10").readResolve();
      SYM_LABEL11 = (SimpleSymbol) new SimpleSymbol("Label11").readResolve();
      SYM_LABEL12 = (SimpleSymbol) new SimpleSymbol("Label12").readResolve();
      SYM_LABEL13 = (SimpleSymbol) new SimpleSymbol("Label13").readResolve();
      SYM_LABEL14 = (SimpleSymbol) new SimpleSymbol("Label14").readResolve();
      SYM_LABEL15 = (SimpleSymbol) new SimpleSymbol("Label15").readResolve();
      SYM_LABEL16 = (SimpleSymbol) new SimpleSymbol("Label16").readResolve();
      SYM_LABEL17 = (SimpleSymbol) new SimpleSymbol("Label17").readResolve();
      SYM_LABEL18 = (SimpleSymbol) new SimpleSymbol("Label18").readResolve();
      SYM_LABEL19 = (SimpleSymbol) new SimpleSymbol("Label19").readResolve();
      SYM_LABEL20 = (SimpleSymbol) new SimpleSymbol("Label20").readResolve();
      SYM_LABEL21 = (SimpleSymbol) new SimpleSymbol("Label21").readResolve();
      SYM_LABEL22 = (SimpleSymbol) new SimpleSymbol("Label22").readResolve();
      SYM_LABEL23 = (SimpleSymbol) new SimpleSymbol("Label23").readResolve();
      SYM_LABEL24 = (SimpleSymbol) new SimpleSymbol("Label24").readResolve();
      SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      SYM_CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      SYM_MSWORD_INITIALIZE = (SimpleSymbol) new SimpleSymbol("MsWord$Initialize").readResolve();
      SYM_BUTTON1_CLICK = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
      SYM_BUTTON2_CLICK = (SimpleSymbol) new SimpleSymbol("Button2$Click").readResolve();
      SYM_BUTTON3_CLICK = (SimpleSymbol) new SimpleSymbol("Button3$Click").readResolve();
      SYM_BUTTON5_CLICK = (SimpleSymbol) new SimpleSymbol("Button5$Click").readResolve();
      SYM_BUTTON4_CLICK = (SimpleSymbol) new SimpleSymbol("Button4$Click").readResolve();
      SYM_BUTTON6_CLICK = (SimpleSymbol) new SimpleSymbol("Button6$Click").readResolve();
      SYM_BUTTON7_CLICK = (SimpleSymbol) new SimpleSymbol("Button7$Click").readResolve();
      SYM_BUTTON8_CLICK = (SimpleSymbol) new SimpleSymbol("Button8$Click").readResolve();
      SYM_BUTTON9_CLICK = (SimpleSymbol) new SimpleSymbol("Button9$Click").readResolve();
      SYM_BUTTON10_CLICK = (SimpleSymbol) new SimpleSymbol("Button10$Click").readResolve();
      SYM_BUTTON11_CLICK = (SimpleSymbol) new SimpleSymbol("Button11$Click").readResolve();
      SYM_BUTTON12_CLICK = (SimpleSymbol) new SimpleSymbol("Button12$Click").readResolve();
      SYM_BUTTON13_CLICK = (SimpleSymbol) new SimpleSymbol("Button13$Click").readResolve();
      SYM_BUTTON14_CLICK = (SimpleSymbol) new SimpleSymbol("Button14$Click").readResolve();
      SYM_BUTTON15_CLICK = (SimpleSymbol) new SimpleSymbol("Button15$Click").readResolve();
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
      // The asterisks are part of the symbol's name.
      SYM_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      SYM_MSWORD = (SimpleSymbol) new SimpleSymbol("MsWord").readResolve();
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
    // In the REPL branch, results are written to this consumer. run() with no arguments installs
    // VoidConsumer first, so on that path they are discarded.
    Consumer result = context.consumer;
    // The runtime module's body runs once before the form state is reset and again after it.
    runtime.$instance.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the form symbol, giving "MsWord" and
    // "MsWord-global-vars".
    form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_MSWORD));
    // stringAppend returns an FString, which is turned into a String before Environment.make; a
    // null result would be passed on as null.
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_MSWORD), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    MsWord = null;
    form$Mnname$Mnsymbol = SYM_MSWORD;
    // All four queues are emptied on every run, so entries left by an earlier run are dropped
    // before new ones are added.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL the form properties are set now. Otherwise the same settings are wrapped in a
    // Promise and forced later by $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_MSWORD, SYM_ACCENT_COLOR, ACCENT_COLOR_VALUE, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_MSWORD, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_MSWORD, SYM_APP_NAME, "DCA_1st_SEM", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_MSWORD, SYM_TITLE, "MsWord", SYM_TEXT);
      // Only the TitleVisible setter's result is written to the consumer; the results of the four
      // calls before it are ignored.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_MSWORD, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN), result);
    } else {
      // The Promise delays the settings until $define forces it, which happens after the form has
      // bound itself but before components exist.
      addToFormDoAfterCreation(new Promise(formSetupThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the handler goes into the runtime's current form environment; otherwise it
      // goes into this form's own environment, which run() created above.
      runtime.addToCurrentFormEnvironment(SYM_MSWORD_INITIALIZE, MsWord$Initialize);
    } else {
      addToFormEnvironment(SYM_MSWORD_INITIALIZE, MsWord$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The cast assumes the runtime's current form implements HandlesEventDispatching; the
      // packaged branch queues the pair for $define instead.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "MsWord",
          "Initialize");
    } else {
      addToEvents(SYM_MSWORD, SYM_INITIALIZE);
    }
    // Stays null until $define constructs the component and stores it here through the field named
    // by SYM_LABEL1. The others below follow the same pattern.
    Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the component is added immediately and the call's result is written to the
      // consumer.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL1, replLabel1Thunk), result);
    } else {
      // Components are queued in on-screen order; $define reverses the list back into it.
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL1, label1Thunk);
    }
    Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL2, replLabel2Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL2, label2Thunk);
    }
    Label3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL3, replLabel3Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL3, label3Thunk);
    }
    // Buttons follow the same pattern as labels, but each is followed by its Click handler binding
    // and event.
    Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON1, replButton1Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON1, button1Thunk);
    }
    // Each Click handler is bound under its name, and its event registered for delegation, right
    // after its button is queued.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON1_CLICK, Button1$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1",
          "Click");
    } else {
      // Outside the REPL the handler is bound at once, while its event registration waits in the
      // queue for $define.
      addToFormEnvironment(SYM_BUTTON1_CLICK, Button1$Click);
      addToEvents(SYM_BUTTON1, SYM_CLICK);
    }
    Button2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON2, replButton2Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON2, button2Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON2_CLICK, Button2$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button2",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON2_CLICK, Button2$Click);
      addToEvents(SYM_BUTTON2, SYM_CLICK);
    }
    Button3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON3, replButton3Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON3, button3Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON3_CLICK, Button3$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button3",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON3_CLICK, Button3$Click);
      addToEvents(SYM_BUTTON3, SYM_CLICK);
    }
    // Queued before Button4, so after reversal $define creates Button5 before Button4.
    Button5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON5, replButton5Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON5, button5Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON5_CLICK, Button5$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button5",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON5_CLICK, Button5$Click);
      addToEvents(SYM_BUTTON5, SYM_CLICK);
    }
    // Button4 is queued second of the pair, but its handler still loads part 4.
    Button4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON4, replButton4Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON4, button4Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON4_CLICK, Button4$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button4",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON4_CLICK, Button4$Click);
      addToEvents(SYM_BUTTON4, SYM_CLICK);
    }
    Button6 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON6, replButton6Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON6, button6Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON6_CLICK, Button6$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button6",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON6_CLICK, Button6$Click);
      addToEvents(SYM_BUTTON6, SYM_CLICK);
    }
    Button7 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON7, replButton7Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON7, button7Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON7_CLICK, Button7$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button7",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON7_CLICK, Button7$Click);
      addToEvents(SYM_BUTTON7, SYM_CLICK);
    }
    Button8 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON8, replButton8Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON8, button8Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON8_CLICK, Button8$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button8",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON8_CLICK, Button8$Click);
      addToEvents(SYM_BUTTON8, SYM_CLICK);
    }
    Button9 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON9, replButton9Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON9, button9Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON9_CLICK, Button9$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button9",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON9_CLICK, Button9$Click);
      addToEvents(SYM_BUTTON9, SYM_CLICK);
    }
    Button10 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON10, replButton10Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON10, button10Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON10_CLICK, Button10$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button10",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON10_CLICK, Button10$Click);
      addToEvents(SYM_BUTTON10, SYM_CLICK);
    }
    Button11 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON11, replButton11Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON11, button11Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON11_CLICK, Button11$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button11",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON11_CLICK, Button11$Click);
      addToEvents(SYM_BUTTON11, SYM_CLICK);
    }
    Button12 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON12, replButton12Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON12, button12Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON12_CLICK, Button12$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button12",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON12_CLICK, Button12$Click);
      addToEvents(SYM_BUTTON12, SYM_CLICK);
    }
    Button13 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON13, replButton13Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON13, button13Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON13_CLICK, Button13$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button13",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON13_CLICK, Button13$Click);
      addToEvents(SYM_BUTTON13, SYM_CLICK);
    }
    Button14 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON14, replButton14Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON14, button14Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON14_CLICK, Button14$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button14",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON14_CLICK, Button14$Click);
      addToEvents(SYM_BUTTON14, SYM_CLICK);
    }
    Button15 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, BUTTON_CLASS_NAME_REPL, SYM_BUTTON15, replButton15Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, BUTTON_CLASS_NAME, SYM_BUTTON15, button15Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON15_CLICK, Button15$Click);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button15",
          "Click");
    } else {
      addToFormEnvironment(SYM_BUTTON15_CLICK, Button15$Click);
      addToEvents(SYM_BUTTON15, SYM_CLICK);
    }
    // The web viewer gets only a creation entry, with no handler binding or event.
    Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, WEB_VIEWER_CLASS_NAME_REPL, SYM_WEB_VIEWER1, replWebViewerThunk), result);
    } else {
      addToComponents(SYM_MSWORD, WEB_VIEWER_CLASS_NAME, SYM_WEB_VIEWER1, webViewerThunk);
    }
    // Label4 to Label24 come after the web viewer and have neither handlers nor events.
    Label4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL4, replLabel4Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL4, label4Thunk);
    }
    Label5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL5, replLabel5Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL5, label5Thunk);
    }
    Label6 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL6, replLabel6Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL6, label6Thunk);
    }
    Label7 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL7, replLabel7Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL7, label7Thunk);
    }
    Label8 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL8, replLabel8Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL8, label8Thunk);
    }
    Label9 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL9, replLabel9Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL9, label9Thunk);
    }
    Label10 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL10, replLabel10Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL10, label10Thunk);
    }
    Label11 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL11, replLabel11Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL11, label11Thunk);
    }
    Label12 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL12, replLabel12Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL12, label12Thunk);
    }
    Label13 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL13, replLabel13Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL13, label13Thunk);
    }
    Label14 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL14, replLabel14Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL14, label14Thunk);
    }
    Label15 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL15, replLabel15Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL15, label15Thunk);
    }
    Label16 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL16, replLabel16Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL16, label16Thunk);
    }
    Label17 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL17, replLabel17Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL17, label17Thunk);
    }
    Label18 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL18, replLabel18Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL18, label18Thunk);
    }
    Label19 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL19, replLabel19Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL19, label19Thunk);
    }
    Label20 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL20, replLabel20Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL20, label20Thunk);
    }
    Label21 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL21, replLabel21Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL21, label21Thunk);
    }
    Label22 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL22, replLabel22Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL22, label22Thunk);
    }
    Label23 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL23, replLabel23Thunk), result);
    } else {
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL23, label23Thunk);
    }
    Label24 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_MSWORD, LABEL_CLASS_NAME_REPL, SYM_LABEL24, replLabel24Thunk), result);
    } else {
      // Label24 is the last component queued, so after reversal it is created last.
      addToComponents(SYM_MSWORD, LABEL_CLASS_NAME, SYM_LABEL24, label24Thunk);
    }
    // Called only after every event and component has been queued.
    runtime.initRuntime();
  }

  /**
   * Same property values as the REPL branch of run(), run through formSetupThunk when forced in
   * $define.
   */
  static Object lambda3() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_MSWORD, SYM_ACCENT_COLOR, ACCENT_COLOR_VALUE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_MSWORD, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_MSWORD, SYM_APP_NAME, "DCA_1st_SEM", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_MSWORD, SYM_TITLE, "MsWord", SYM_TEXT);
    // This result is what forcing the Promise yields, and $define discards it.
    return runtime.setAndCoerceProperty$Ex(SYM_MSWORD, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
  }

  /**
   * The Initialize block is empty: it only makes this form the current one.
   */
  public Object MsWord$Initialize() throws Throwable {
    runtime.setThisForm();
    return Values.empty;
  }

  /**
   * Each component's property thunks come in identical pairs: the first serves the REPL branch of
   * run(), the second is queued for $define. Label1 is the heading: Text only.
   */
  static Object lambda4() throws Throwable {
    // lambda5 repeats this call exactly, so changing the heading text means changing both.
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_PROPERTY, "MS Word", SYM_TEXT);
  }

  static Object lambda5() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_PROPERTY, "MS Word", SYM_TEXT);
  }

  /**
   * Spacers Label2 and Label3: Height 5 only.
   */
  static Object lambda6() throws Throwable {
    // The height is coerced as a number from SPACER_HEIGHT_VALUE; lambda7 is the identical twin.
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
   * Button1 to Button15: Text "Part N" only. Each is followed by its Click handler, which shows the
   * part's page in Web_Viewer1. Button5 comes before Button4, as on screen.
   */
  static Object lambda10() throws Throwable {
    // Button text is coerced as text; lambda11 is the identical twin.
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_TEXT_PROPERTY, "Part 1", SYM_TEXT);
  }

  static Object lambda11() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_TEXT_PROPERTY, "Part 1", SYM_TEXT);
  }

  /**
   * Bound in run() under Button1$Click. dispatchEvent applies it to the event's parameters and
   * ignores the value returned by the setter.
   */
  public Object Button1$Click() throws Throwable {
    runtime.setThisForm();
    // Coerced as text; the component is addressed by name through SYM_WEB_VIEWER1, not through the
    // Web_Viewer1 field.
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-1.html", SYM_TEXT);
  }

  static Object lambda12() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON2, SYM_TEXT_PROPERTY, "Part 2", SYM_TEXT);
  }

  static Object lambda13() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON2, SYM_TEXT_PROPERTY, "Part 2", SYM_TEXT);
  }

  public Object Button2$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-2.html", SYM_TEXT);
  }

  static Object lambda14() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Part 3", SYM_TEXT);
  }

  static Object lambda15() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Part 3", SYM_TEXT);
  }

  public Object Button3$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-3.html", SYM_TEXT);
  }

  static Object lambda16() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON5, SYM_TEXT_PROPERTY, "Part 5", SYM_TEXT);
  }

  static Object lambda17() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON5, SYM_TEXT_PROPERTY, "Part 5", SYM_TEXT);
  }

  /**
   * Button5's handler loads part 5 even though Button5 is queued before Button4.
   */
  public Object Button5$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-5.html", SYM_TEXT);
  }

  static Object lambda18() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON4, SYM_TEXT_PROPERTY, "Part 4", SYM_TEXT);
  }

  static Object lambda19() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON4, SYM_TEXT_PROPERTY, "Part 4", SYM_TEXT);
  }

  public Object Button4$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-4.html", SYM_TEXT);
  }

  static Object lambda20() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON6, SYM_TEXT_PROPERTY, "Part 6", SYM_TEXT);
  }

  static Object lambda21() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON6, SYM_TEXT_PROPERTY, "Part 6", SYM_TEXT);
  }

  public Object Button6$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-6.html", SYM_TEXT);
  }

  static Object lambda22() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON7, SYM_TEXT_PROPERTY, "Part 7", SYM_TEXT);
  }

  static Object lambda23() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON7, SYM_TEXT_PROPERTY, "Part 7", SYM_TEXT);
  }

  public Object Button7$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-7.html", SYM_TEXT);
  }

  static Object lambda24() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON8, SYM_TEXT_PROPERTY, "Part 8", SYM_TEXT);
  }

  static Object lambda25() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON8, SYM_TEXT_PROPERTY, "Part 8", SYM_TEXT);
  }

  public Object Button8$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-8.html", SYM_TEXT);
  }

  static Object lambda26() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON9, SYM_TEXT_PROPERTY, "Part 9", SYM_TEXT);
  }

  static Object lambda27() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON9, SYM_TEXT_PROPERTY, "Part 9", SYM_TEXT);
  }

  public Object Button9$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-9.html", SYM_TEXT);
  }

  static Object lambda28() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON10, SYM_TEXT_PROPERTY, "Part 10", SYM_TEXT);
  }

  static Object lambda29() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON10, SYM_TEXT_PROPERTY, "Part 10", SYM_TEXT);
  }

  /**
   * The handlers for parts 10 to 15 have the same two-step shape: make this form current, then set
   * HomeUrl.
   */
  public Object Button10$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-10.html", SYM_TEXT);
  }

  static Object lambda30() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON11, SYM_TEXT_PROPERTY, "Part 11", SYM_TEXT);
  }

  static Object lambda31() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON11, SYM_TEXT_PROPERTY, "Part 11", SYM_TEXT);
  }

  public Object Button11$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-11.html", SYM_TEXT);
  }

  static Object lambda32() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON12, SYM_TEXT_PROPERTY, "Part 12", SYM_TEXT);
  }

  static Object lambda33() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON12, SYM_TEXT_PROPERTY, "Part 12", SYM_TEXT);
  }

  public Object Button12$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-12.html", SYM_TEXT);
  }

  static Object lambda34() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON13, SYM_TEXT_PROPERTY, "Part 13", SYM_TEXT);
  }

  static Object lambda35() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON13, SYM_TEXT_PROPERTY, "Part 13", SYM_TEXT);
  }

  public Object Button13$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-13.html", SYM_TEXT);
  }

  static Object lambda36() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON14, SYM_TEXT_PROPERTY, "Part 14", SYM_TEXT);
  }

  static Object lambda37() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON14, SYM_TEXT_PROPERTY, "Part 14", SYM_TEXT);
  }

  public Object Button14$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-14.html", SYM_TEXT);
  }

  static Object lambda38() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON15, SYM_TEXT_PROPERTY, "Part 15", SYM_TEXT);
  }

  static Object lambda39() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON15, SYM_TEXT_PROPERTY, "Part 15", SYM_TEXT);
  }

  /**
   * Adding a part means adding a component field, name and Click symbols, a thunk pair and
   * handler, constructor selectors, and the matching blocks in run() and the frame.
   */
  public Object Button15$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL,
        "https://lessons.example/word-part-15.html", SYM_TEXT);
  }

  /**
   * Web_Viewer1: Height -2 (fill parent) and no HomeUrl, so it starts empty.
   */
  static Object lambda40() throws Throwable {
    // FILL_PARENT_VALUE is coerced as a number, like the spacer heights.
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HEIGHT, FILL_PARENT_VALUE, SYM_NUMBER);
  }

  static Object lambda41() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HEIGHT, FILL_PARENT_VALUE, SYM_NUMBER);
  }

  /**
   * Spacers Label4 to Label24: Height 5 only.
   */
  static Object lambda42() throws Throwable {
    // Label4 onward share SPACER_HEIGHT_VALUE, so changing it resizes every spacer at once.
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda43() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda44() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL5, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda45() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL5, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda46() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL6, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda47() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL6, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda48() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL7, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda49() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL7, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda50() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL8, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda51() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL8, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda52() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL9, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda53() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL9, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda54() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL10, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda55() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL10, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda56() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL11, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda57() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL11, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda58() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL12, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda59() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL12, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda60() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL13, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda61() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL13, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda62() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL14, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda63() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL14, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda64() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL15, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda65() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL15, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda66() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL16, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda67() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL16, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda68() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL17, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda69() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL17, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda70() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL18, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda71() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL18, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda72() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL19, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda73() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL19, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda74() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL20, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda75() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL20, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda76() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL21, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda77() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL21, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda78() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL22, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda79() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL22, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda80() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL23, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda81() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL23, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda82() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL24, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  static Object lambda83() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL24, SYM_HEIGHT, SPACER_HEIGHT_VALUE, SYM_NUMBER);
  }

  /**
   * The component must be non-null. The result is the bare class name, such as "Button".
   */
  public String getSimpleName(Object component) {
    // dispatchGenericEvent uses this result to build the any$ handler name.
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
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, value));
    // Environment.put replaces any earlier binding for the same name, so binding a name twice
    // keeps the later value.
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
   * Works like addToFormEnvironment but on global$Mnvar$Mnenvironment, which run() must have
   * created; $define calls it with each global's computed value.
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
    // Example: queuing MsWord with Initialize and then Button1 with Click leaves ((Button1 .
    // Click) (MsWord . Initialize)).
    events$Mnto$Mnregister = lists.cons(lists.cons(component, event), events$Mnto$Mnregister);
  }

  /**
   * Entry layout is (container type name thunk), which $define reads with car, cadr, caddr and
   * cadddr.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    // For Label1 the entry is (MsWord "com.google.appinventor.components.runtime.Label" Label1
    // label1Thunk).
    components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname,
        init$Mnthunk), components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    // The thunk runs in $define after components exist, and its result, not the thunk, becomes the
    // bound value.
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), global$Mnvars$Mnto$Mncreate);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    // Duplicates are kept; $define forces each entry separately, oldest first.
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is passed on as null rather than as a string.
   */
  public void sendError(Object error) {
    // The error object is reduced to its toString text before it is passed to
    // RetValManager.sendError.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * The message comes from a dynamic getMessage call. The alert title is the YailRuntimeError
   * error type, or "Runtime Error" for any other exception.
   */
  public void processException(Object ex) {
    try {
      // getMessage is looked up by name and applied with no arguments, so any object with that
      // method works, not only a Throwable.
      Object messageValue = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      final String message = messageValue == null ? null : messageValue.toString();
      RuntimeErrorAlert.alert(this, message,
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      // Any failure while building the alert is rethrown unchanged.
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
    // string$To$Symbol yields the same symbol that run() used for the component, such as Button1,
    // so the isBound test can find it.
    SimpleSymbol componentNameSymbol = misc.string$To$Symbol(componentName);
    // For an unknown component name, delegation is unregistered so later events for that name stop
    // arriving here.
    if (isBoundInFormEnvironment(componentNameSymbol)) {
      // The component must be the same object that is bound under its name. A different object
      // with that name is not handled.
      if (lookupInFormEnvironment(componentNameSymbol) == component) {
        // The form environment is consulted again, this time for the handler bound in run().
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The params array becomes the handler's argument list.
          Scheme.apply.apply2(handler, LList.makeList(params, 0));
        } catch (PermissionException exception) {
          // The stack trace is printed before the denial is reported.
          exception.printStackTrace();
          boolean isForm = this == component;
          // the form's own PermissionNeeded event is not turned into another PermissionDenied
          if (isForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isForm) {
            // Worked case: Button3 raising a PermissionException makes isForm false, so the test
            // is true and PermissionDenied runs for Button3 and its event.
            PermissionDenied(component, eventName, exception.getPermissionNeeded());
          } else {
            // Reached only when the form itself fails inside its own PermissionNeeded event.
            processException(exception);
          }
          handled = false;
        } catch (Throwable exception) {
          // The message goes to androidLogForm, which drops it, but the stack trace and the
          // user-facing alert still happen.
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          handled = false;
        }
      } else {
        // The name is bound, but to a different object, so no handler is called.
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
    // This is the same one-argument lookup that dispatchEvent uses.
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
        // Same rule as in dispatchEvent: a component other than the form always gets
        // PermissionDenied, and the form goes to processException only for its own
        // PermissionNeeded event.
        if (isForm ? !IsEqual.apply(eventName, "PermissionNeeded") : !isForm) {
          PermissionDenied(component, eventName, exception.getPermissionNeeded());
        } else {
          processException(exception);
        }
      } catch (Throwable exception) {
        // Failures are reported but not returned, since this method has no result.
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
    // The symbol must match a handler name bound in run(); an unbound name yields Boolean.FALSE.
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
      // Scheme is set as the default language before run() and before the queue walks below.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure in run() is shown to the user, and setup continues with whatever was queued
        // before the failure.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // Assigned only after run() returns, because run() clears this static field at its start.
      MsWord = this;
      // The form must be bound before components are created, because their container symbol
      // MsWord is looked up here.
      addToFormEnvironment(SYM_MSWORD, this);
      // The pairs are used newest first, since this list is not reversed.
      for (Object lst = events$Mnto$Mnregister; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
        Object eventInfo = ((Pair) lst).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        // Names are converted to strings, and null is passed on as null.
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      try {
        // Reversal restores declaration order, which is also the order on screen.
        LList components = lists.reverse(components$Mnto$Mncreate);
        // This entry is consed last, so after reversal it is bound after every other global.
        addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);
        // Deferred settings, including the form properties from formSetupThunk, are forced oldest
        // first and before any component exists.
        for (Object lst = lists.reverse(form$Mndo$Mnafter$Mncreation); lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          misc.force(((Pair) lst).getCar());
        }
        // create every component and bind it to its field and form environment name
        for (Object lst = components; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentInfo = ((Pair) lst).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          // If the container symbol were unbound, the lookup would return Boolean.FALSE and that
          // value would be handed to the component constructor.
          Object container = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          // The component class is constructed with its container as the argument.
          Object componentObject = Invoke.make.apply2(componentType, container);
          // The new component is stored in the field of the same name, such as Web_Viewer1.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          // Binding the name lets dispatchEvent confirm that an incoming event's component is this
          // same object.
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Each global is bound to the result of calling its thunk, which runs only after all
        // components exist.
        for (Object lst = lists.reverse(global$Mnvars$Mnto$Mncreate); lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object varVal = ((Pair) lst).getCar();
          Object sym = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          // applyToArgs calls the thunk with no arguments, and its result is what gets bound.
          addToGlobalVarEnvironment((Symbol) sym, Scheme.applyToArgs.apply1(valThunk));
        }
        for (Object lst = components; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentInfo = ((Pair) lst).getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // Boolean.FALSE marks a component with no property thunk.
          if (initThunk != Boolean.FALSE) {
            // Property thunks run in creation order, after every component and global exists.
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // Initialize runs only after every component has been created and had its properties set.
        for (Object lst = components; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentInfo = ((Pair) lst).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // The component is read back from its field, so the object initialized is whatever the
          // field holds at this point.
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
    LList names = LList.Empty;
    Object rest = LList.makeList(symbols, 0);
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      // Names are collected in reverse order, and reverseInPlace puts them back in order before
      // appending.
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
    }
    // Example: the symbols foo and bar give the symbol foobar. A non-Symbol element fails its cast
    // before any appending happens.
    return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
  }

  /**
   * The value bound to *the-null-value*.
   */
  static Object lambda2() {
    return null;
  }

  /**
   * Each selector number here must match a case in MsWordFrame's match and apply switches, or
   * the call falls through to ModuleBody. Selectors 18 to 116 follow the frame's apply0.
   */
  public MsWord() {
    ModuleInfo.register(this);
    MsWordFrame frame = new MsWordFrame();
    // frame.$main is set before any ModuleMethod is built on the frame.
    frame.$main = this;
    // Selectors 1 to 17 wrap this form's own procedures; 6 is not used.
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
    // $define queues this thunk under *the-null-value*, so that global is bound to the thunk's
    // result.
    nullValueThunk = new ModuleMethod(frame, 18, null, 0);
    // Only this thunk has a source-location property attached.
    nullValueThunk.setProperty("source-location", "/tmp/runtime8644851395241134458.scm:622");
    $define = new ModuleMethod(frame, 19, "$define", 0);
    formSetupThunk = new ModuleMethod(frame, 20, null, 0);
    MsWord$Initialize = new ModuleMethod(frame, 21, SYM_MSWORD_INITIALIZE, 0);
    // From here each component gets a REPL thunk and then a queued thunk, and each button's Click
    // handler follows its pair; Button5 takes 37 to 39 and Button4 takes 40 to 42.
    replLabel1Thunk = new ModuleMethod(frame, 22, null, 0);
    label1Thunk = new ModuleMethod(frame, 23, null, 0);
    replLabel2Thunk = new ModuleMethod(frame, 24, null, 0);
    label2Thunk = new ModuleMethod(frame, 25, null, 0);
    replLabel3Thunk = new ModuleMethod(frame, 26, null, 0);
    label3Thunk = new ModuleMethod(frame, 27, null, 0);
    replButton1Thunk = new ModuleMethod(frame, 28, null, 0);
    button1Thunk = new ModuleMethod(frame, 29, null, 0);
    Button1$Click = new ModuleMethod(frame, 30, SYM_BUTTON1_CLICK, 0);
    replButton2Thunk = new ModuleMethod(frame, 31, null, 0);
    button2Thunk = new ModuleMethod(frame, 32, null, 0);
    Button2$Click = new ModuleMethod(frame, 33, SYM_BUTTON2_CLICK, 0);
    replButton3Thunk = new ModuleMethod(frame, 34, null, 0);
    button3Thunk = new ModuleMethod(frame, 35, null, 0);
    Button3$Click = new ModuleMethod(frame, 36, SYM_BUTTON3_CLICK, 0);
    replButton5Thunk = new ModuleMethod(frame, 37, null, 0);
    button5Thunk = new ModuleMethod(frame, 38, null, 0);
    Button5$Click = new ModuleMethod(frame, 39, SYM_BUTTON5_CLICK, 0);
    replButton4Thunk = new ModuleMethod(frame, 40, null, 0);
    button4Thunk = new ModuleMethod(frame, 41, null, 0);
    Button4$Click = new ModuleMethod(frame, 42, SYM_BUTTON4_CLICK, 0);
    replButton6Thunk = new ModuleMethod(frame, 43, null, 0);
    button6Thunk = new ModuleMethod(frame, 44, null, 0);
    Button6$Click = new ModuleMethod(frame, 45, SYM_BUTTON6_CLICK, 0);
    replButton7Thunk = new ModuleMethod(frame, 46, null, 0);
    button7Thunk = new ModuleMethod(frame, 47, null, 0);
    Button7$Click = new ModuleMethod(frame, 48, SYM_BUTTON7_CLICK, 0);
    replButton8Thunk = new ModuleMethod(frame, 49, null, 0);
    button8Thunk = new ModuleMethod(frame, 50, null, 0);
    Button8$Click = new ModuleMethod(frame, 51, SYM_BUTTON8_CLICK, 0);
    replButton9Thunk = new ModuleMethod(frame, 52, null, 0);
    button9Thunk = new ModuleMethod(frame, 53, null, 0);
    Button9$Click = new ModuleMethod(frame, 54, SYM_BUTTON9_CLICK, 0);
    replButton10Thunk = new ModuleMethod(frame, 55, null, 0);
    button10Thunk = new ModuleMethod(frame, 56, null, 0);
    Button10$Click = new ModuleMethod(frame, 57, SYM_BUTTON10_CLICK, 0);
    replButton11Thunk = new ModuleMethod(frame, 58, null, 0);
    button11Thunk = new ModuleMethod(frame, 59, null, 0);
    Button11$Click = new ModuleMethod(frame, 60, SYM_BUTTON11_CLICK, 0);
    replButton12Thunk = new ModuleMethod(frame, 61, null, 0);
    button12Thunk = new ModuleMethod(frame, 62, null, 0);
    Button12$Click = new ModuleMethod(frame, 63, SYM_BUTTON12_CLICK, 0);
    replButton13Thunk = new ModuleMethod(frame, 64, null, 0);
    button13Thunk = new ModuleMethod(frame, 65, null, 0);
    Button13$Click = new ModuleMethod(frame, 66, SYM_BUTTON13_CLICK, 0);
    replButton14Thunk = new ModuleMethod(frame, 67, null, 0);
    button14Thunk = new ModuleMethod(frame, 68, null, 0);
    Button14$Click = new ModuleMethod(frame, 69, SYM_BUTTON14_CLICK, 0);
    replButton15Thunk = new ModuleMethod(frame, 70, null, 0);
    button15Thunk = new ModuleMethod(frame, 71, null, 0);
    Button15$Click = new ModuleMethod(frame, 72, SYM_BUTTON15_CLICK, 0);
    // The web viewer has a thunk pair but no handler, so the selectors go straight from 72 to 73
    // and 74.
    replWebViewerThunk = new ModuleMethod(frame, 73, null, 0);
    webViewerThunk = new ModuleMethod(frame, 74, null, 0);
    replLabel4Thunk = new ModuleMethod(frame, 75, null, 0);
    label4Thunk = new ModuleMethod(frame, 76, null, 0);
    replLabel5Thunk = new ModuleMethod(frame, 77, null, 0);
    label5Thunk = new ModuleMethod(frame, 78, null, 0);
    replLabel6Thunk = new ModuleMethod(frame, 79, null, 0);
    label6Thunk = new ModuleMethod(frame, 80, null, 0);
    replLabel7Thunk = new ModuleMethod(frame, 81, null, 0);
    label7Thunk = new ModuleMethod(frame, 82, null, 0);
    replLabel8Thunk = new ModuleMethod(frame, 83, null, 0);
    label8Thunk = new ModuleMethod(frame, 84, null, 0);
    replLabel9Thunk = new ModuleMethod(frame, 85, null, 0);
    label9Thunk = new ModuleMethod(frame, 86, null, 0);
    replLabel10Thunk = new ModuleMethod(frame, 87, null, 0);
    label10Thunk = new ModuleMethod(frame, 88, null, 0);
    replLabel11Thunk = new ModuleMethod(frame, 89, null, 0);
    label11Thunk = new ModuleMethod(frame, 90, null, 0);
    replLabel12Thunk = new ModuleMethod(frame, 91, null, 0);
    label12Thunk = new ModuleMethod(frame, 92, null, 0);
    replLabel13Thunk = new ModuleMethod(frame, 93, null, 0);
    label13Thunk = new ModuleMethod(frame, 94, null, 0);
    replLabel14Thunk = new ModuleMethod(frame, 95, null, 0);
    label14Thunk = new ModuleMethod(frame, 96, null, 0);
    replLabel15Thunk = new ModuleMethod(frame, 97, null, 0);
    label15Thunk = new ModuleMethod(frame, 98, null, 0);
    replLabel16Thunk = new ModuleMethod(frame, 99, null, 0);
    label16Thunk = new ModuleMethod(frame, 100, null, 0);
    replLabel17Thunk = new ModuleMethod(frame, 101, null, 0);
    label17Thunk = new ModuleMethod(frame, 102, null, 0);
    replLabel18Thunk = new ModuleMethod(frame, 103, null, 0);
    label18Thunk = new ModuleMethod(frame, 104, null, 0);
    replLabel19Thunk = new ModuleMethod(frame, 105, null, 0);
    label19Thunk = new ModuleMethod(frame, 106, null, 0);
    replLabel20Thunk = new ModuleMethod(frame, 107, null, 0);
    label20Thunk = new ModuleMethod(frame, 108, null, 0);
    replLabel21Thunk = new ModuleMethod(frame, 109, null, 0);
    label21Thunk = new ModuleMethod(frame, 110, null, 0);
    replLabel22Thunk = new ModuleMethod(frame, 111, null, 0);
    label22Thunk = new ModuleMethod(frame, 112, null, 0);
    replLabel23Thunk = new ModuleMethod(frame, 113, null, 0);
    label23Thunk = new ModuleMethod(frame, 114, null, 0);
    replLabel24Thunk = new ModuleMethod(frame, 115, null, 0);
    // 116 is the last selector; a new method would take 117 and needs a matching case in the
    // frame.
    label24Thunk = new ModuleMethod(frame, 116, null, 0);
  }

  /**
   * Callers cannot tell an unbound name from one bound to Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Runnable entry point that runs the module body with a CallContext.
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    // Values the body writes to the consumer are discarded while it runs.
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      // This is the body that $define runs through its call to run().
      run(context);
      failure = null;
    } catch (Throwable thrown) {
      // The failure is captured so that runCleanup still runs after it.
      failure = thrown;
    }
    // The saved consumer and any failure are handed to runCleanup instead of being thrown here.
    ModuleBody.runCleanup(context, failure, consumer);
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as it is, and
    // checked types need no throws clause.
    throw (T) thrown;
  }

}
