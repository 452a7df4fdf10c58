/*
 * Opens each Excel notes screen from its explicit intent and checks that it shows only its web
 * page and that its clock first fires at the interval listed for it. It then checks every screen
 * of the app for its error alerts, its event dispatch and how its procedures match arguments.
 * Screens are reached only by reflection: call runs a public method by name and argument count,
 * bind puts a recording Handler into the screen's form environment under a symbol, and match finds
 * a ModuleMethod field by its selector. Each loop step opens a fresh activity through Start.
 */
package com.cyrino.PC_Package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The Excel notes screens, each opened from an Intent as Android opens it, and the error and
 * event rules that every screen carries in its own code.
 */
@RunWith(RobolectricTestRunner.class)
public class EPartScreensTest {
  /**
   * Each row holds the screen class name, the page its WebView must show once opened, and the
   * milliseconds after opening at which the first Timer event is expected.
   */
  private static final Object[][] EPART_SCREENS = {
    {"EPart2", "https://excel-notes.example/2018/11/pc-package-ms-excel-2.html", 51000},
    {"EPart3", "https://docs.example/2018/11/pc-package-ms-excel-3.html", 51000},
    {"EPart4", "https://blog.example/2018/11/pc-package-ms-excel-4.html", 50000},
    {"EPart5", "https://tutorials.example/pc-package-ms-excel-5.html", 51000},
    {"EPart6", "https://notes.example/2018/11/pc-package-ms-excel-6.html", 51000},
    {"EPart7", "https://lessons.example/excel-part-7.html", 50000},
    {"EPart9", "https://tutorials.example/2018/11/pc-package-ms-excel-9.html", 51000},
    {"EPart11", "https://tutorials.example/2018/11/pc-package-ms-excel-11.html", 50000},
    {"EPart14", "https://excel-notes.example/2018/11/pc-package-ms-excel-14.html", 50000},
  };
  /**
   * Every screen class the rule tests loop over, the launcher and MsWord included; each one is
   * opened afresh in every iteration.
   */
  private static final String[] ALL_SCREENS = {"PcPackage", "MsWord", "EPart2", "EPart3", "EPart4", "EPart5",
      "EPart6", "EPart7", "EPart9", "EPart11", "EPart14"};

  /**
   * A handler that records the arguments of each call, and throws the failure if one is set.
   */
  private static final class Handler extends Procedure {
    /**
     * One entry per call, holding that call's arguments in order; List.equals lets the tests
     * compare it with nested List.of values.
     */
    final List<List<Object>> calls = new ArrayList<>();
    /**
     * Null means calls succeed; set it to make every later call throw and so drive the screen's
     * error path.
     */
    RuntimeException failure;

    @Override
    public Object applyN(Object[] args) {
      // Recorded before throwing, so a failing call is still counted.
      calls.add(Arrays.asList(args));
      if (failure != null) {
        throw failure;
      }
      return Values.empty;
    }
  }

  /**
   * The activity is returned created, started and resumed.
   */
  private static Activity open(String screen) throws Exception {
    return Start.start(Start.screenIntent(screen)).get();
  }

  // calls the screen's own method of that name
  private static Object call(Activity screen, String method, Object... args) throws Exception {
    // getMethods gives public methods only, inherited ones included, which reaches the screen's
    // form methods; the first one with the same name and argument count is invoked, and parameter
    // types are not checked.
    for (java.lang.reflect.Method candidate : screen.getClass().getMethods()) {
      if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
        return candidate.invoke(screen, args);
      }
    }
    throw new NoSuchMethodException(method);
  }

  /**
   * The tests then expect dispatch to find this handler under the name, for example
   * any$Clock$Timer or Web_Viewer1$Custom.
   */
  private static Handler bind(Activity screen, String name) throws Exception {
    Handler handler = new Handler();
    call(screen, "addToFormEnvironment", (Symbol) SimpleSymbol.valueOf(name), handler);
    return handler;
  }

  // what the screen's procedure with that selector answers when matched to these arguments
  private static int match(Activity screen, int selector, Object... args) throws Exception {
    // Only fields declared by the screen class itself are scanned, private ones made accessible;
    // the first ModuleMethod with that selector is used.
    for (Field field : screen.getClass().getDeclaredFields()) {
      field.setAccessible(true);
      Object value = field.get(screen);
      if (value instanceof ModuleMethod && ((ModuleMethod) value).selector == selector) {
        ModuleMethod method = (ModuleMethod) value;
        // Callers must pass exactly one or four arguments: one goes to match1, any other count to
        // match4. In Kawa a result of 0 means the arguments fit.
        return args.length == 1 ? method.module.match1(method, args[0], new CallContext())
            : method.module.match4(method, args[0], args[1], args[2], args[3], new CallContext());
      }
    }
    throw new NoSuchFieldException("selector " + selector);
  }

  @Test
  public void eachScreenShowsItsPageAndRunsItsClock() throws Exception {
    for (Object[] row : EPART_SCREENS) {
      // Taken before opening, so the interval is measured from when the screen and its clock were
      // created.
      long opened = SystemClock.uptimeMillis();
      Activity screen = open((String) row[0]);
      assertEquals(row[0].toString(), List.of("WebView " + row[1]), Start.shown(screen));
      Object clock = screen.getClass().getField("Clock1").get(screen);
      Handler timer = bind(screen, "any$Clock$Timer");
      int interval = (Integer) row[2];
      // showing the screen takes a few milliseconds of the looper's clock
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + interval - 1 - SystemClock.uptimeMillis()));
      assertEquals(row[0].toString(), 0, timer.calls.size());
      // 100 ms more passes the due time once and stays far short of a second tick, so exactly one
      // Timer call is expected.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      // The generic handler gets the clock and TRUE, which is the flag that no specific handler
      // took the event.
      assertEquals(row[0].toString(), List.of(List.of(clock, Boolean.TRUE)), timer.calls);
      screen.finish();
    }
  }

  @Test
  public void processExceptionShowsAnAlertThatEndsTheScreen() throws Exception {
    for (String name : ALL_SCREENS) {
      Activity screen = open(name);
      // A plain exception gets the generic title.
      call(screen, "processException", new RuntimeException("plain failure"));
      assertEquals(name, "Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
      // A YailRuntimeError's second argument becomes the title and its first the message.
      call(screen, "processException", new YailRuntimeError("bad value", "Bad Value"));
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals(name, "Bad Value", shadowOf(alert).getTitle());
      assertEquals(name, "bad value", shadowOf(alert).getMessage());
      assertEquals(name, "End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
      assertFalse(name, screen.isFinishing());
      // The screen stays open until End Application is tapped, and the click takes effect only
      // once the main looper idles.
      alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(name, screen.isFinishing());
    }
  }

  @Test
  public void dispatchFollowsTheEventRules() throws Exception {
    for (String name : ALL_SCREENS) {
      Activity screen = open(name);
      HandlesEventDispatching dispatcher = (HandlesEventDispatching) screen;
      Component webViewer = (Component) screen.getClass().getField("Web_Viewer1").get(screen);
      Handler handler = bind(screen, "Web_Viewer1$Custom");

      // another object under a bound name is not handled
      assertFalse(name, dispatcher.dispatchEvent((Component) screen, "Web_Viewer1", "Custom", new Object[0]));
      assertEquals(name, 0, handler.calls.size());
      // The same name paired with the screen's own Web_Viewer1 object is handled, and the handler
      // receives only the event arguments.
      assertTrue(name, dispatcher.dispatchEvent(webViewer, "Web_Viewer1", "Custom", new Object[] {"a"}));
      assertEquals(name, List.of(List.of("a")), handler.calls);

      // a handler that throws is reported through processException
      handler.failure = new YailRuntimeError("handler failed", "Handler Error");
      // A throwing handler makes dispatch report false.
      assertFalse(name, dispatcher.dispatchEvent(webViewer, "Web_Viewer1", "Custom", new Object[0]));
      assertEquals(name, "Handler Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

      // an unknown component name is not handled, and its registration is dropped
      EventDispatcher.registerEventForDelegation(dispatcher, "Ghost", "Haunt");
      assertFalse(name, EventDispatcher.dispatchEvent(webViewer, "Haunt"));
      // Even after Ghost is bound to a component and given a handler, dispatch still gives false
      // and the handler is never called, which shows that the first failed dispatch removed the
      // registration.
      call(screen, "addToFormEnvironment", (Symbol) SimpleSymbol.valueOf("Ghost"), webViewer);
      Handler haunt = bind(screen, "Ghost$Haunt");
      assertFalse(name, EventDispatcher.dispatchEvent(webViewer, "Haunt"));
      assertEquals(name, 0, haunt.calls.size());

      // a generic handler gets the component, the not-already-handled flag and the arguments
      Handler generic = bind(screen, "any$WebViewer$Custom");
      dispatcher.dispatchGenericEvent(webViewer, "Custom", false, new Object[] {"b"});
      assertEquals(name, List.of(List.of(webViewer, Boolean.FALSE, "b")), generic.calls);
    }
  }

  @Test
  public void proceduresMatchTheArgumentsTheirMethodsTake() throws Exception {
    for (String name : ALL_SCREENS) {
      Activity screen = open(name);
      Component webViewer = (Component) screen.getClass().getField("Web_Viewer1").get(screen);
      // Selectors are used only as numbers. A Bundle fits selector 2 (0), while the screen itself
      // does not and gets a nonzero code; each later row passes arguments its procedure must
      // accept.
      assertEquals(name, 0, match(screen, 2, new Bundle()));
      assertEquals(name, -786431, match(screen, 2, screen));
      assertEquals(name, 0, match(screen, 14, new RuntimeException("plain failure")));
      assertEquals(name, 0, match(screen, 15, webViewer, "Web_Viewer1", "Custom", new Object[0]));
      assertEquals(name, 0, match(screen, 16, webViewer, "Custom", Boolean.FALSE, new Object[0]));
    }
  }
}
