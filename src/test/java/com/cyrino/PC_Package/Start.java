/*
 * Drives the app screen by screen from system properties, keeping a stack of Robolectric activity
 * controllers whose top is the screen in front. A tap that starts an activity stops the top and
 * pushes the new one, and back pops a finishing screen and restarts the one beneath it. Its static
 * helpers for intents, starting, button lookup and shown lines are shared by the other tests,
 * which build activities the same way but keep no stack. What a screen shows is read from its view
 * tree as one line per leaf view.
 */
package com.cyrino.PC_Package;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android would, with Robolectric as the device: the launcher screen from the
 * manifest's launcher intent, or the screen named in the system property "screen" from an explicit
 * intent, then each tap named in the system property "taps" (a button's text, or "back"), separated
 * by commas. Each screen is printed as it stands after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  /**
   * Every entry was created, started and resumed by start; entries beneath the top were then
   * paused and stopped by tap.
   */
  private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

  @Test
  public void start() throws Exception {
    // A missing property and an empty one both mean the launcher.
    String name = System.getProperty("screen", "");
    Intent first = name.isEmpty() ? launcherIntent() : screenIntent(name);
    // Checked against the manifest first, so a wrong screen name fails with a readable message
    // before any class loading.
    if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(first, 0) == null) {
      throw new IllegalArgumentException("No screen \"" + name + "\" in the app's manifest");
    }
    open(first);
    print();
    String taps = System.getProperty("taps", "");
    // An empty value means no taps; each entry is trimmed, so spaces after commas are allowed.
    for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
      System.out.println("> " + tap.trim());
      if (tap.trim().equals("back")) {
        back();
      } else {
        tap(tap.trim());
      }
      print();
    }
  }

  /**
   * The intent Android's launcher sends: the manifest's MAIN/LAUNCHER activity.
   */
  static Intent launcherIntent() {
    Context context = RuntimeEnvironment.getApplication();
    return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
  }

  /**
   * The explicit intent for the app's screen of that name.
   */
  static Intent screenIntent(String screen) {
    return new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.cyrino.PC_Package." + screen);
  }

  private void tap(String text) throws Exception {
    // Taps always go to the top screen.
    Activity screen = screens.peek().get();
    View button = findButton(screen, text);
    if (button == null) {
      throw new IllegalArgumentException("No button \"" + text + "\" on " + screen.getLocalClassName());
    }
    button.performClick();
    Intent started = shadowOf(screen).getNextStartedActivity();
    // A tap that only changes the current screen, such as loading a page, starts nothing and
    // leaves the stack as it is.
    if (started != null) {
      // The old screen is paused and stopped but kept, so back can restart it.
      screens.peek().pause().stop();
      open(started);
    }
  }

  private void back() {
    // Back may leave the screen open. It is popped only if it is now finishing and is not the last
    // entry, so the first screen stays on the stack even after it finishes.
    screens.peek().get().onBackPressed();
    if (screens.peek().get().isFinishing() && screens.size() > 1) {
      screens.pop().pause().stop().destroy();
      // The screen beneath goes from stopped through restart to resumed.
      screens.peek().restart().resume();
    }
  }

  private void open(Intent intent) throws Exception {
    screens.push(start(intent));
  }

  /**
   * Creates, starts and resumes the activity that the intent names.
   */
  static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
    // The intent must be explicit: the class is loaded from its component name, and getComponent
    // is null for an implicit intent.
    Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // Robolectric's setup runs create, start, postCreate, resume and visible.
    return Robolectric.buildActivity(screen, intent).setup();
  }

  static View findButton(Activity screen, String text) {
    for (View view : views(screen)) {
      // The first button in layout order whose text matches exactly is returned; null if none
      // matches.
      if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
        return view;
      }
    }
    return null;
  }

  /**
   * Every view of the screen's layout in order, the layouts themselves left out.
   */
  private static List<View> views(Activity screen) {
    List<View> found = new ArrayList<>();
    // Walking starts at the content frame, which leaves the window decor out.
    collect(screen.findViewById(android.R.id.content), found);
    return found;
  }

  private static void collect(View view, List<View> found) {
    // A WebView is a ViewGroup but counts as one leaf and is not walked into.
    if (view instanceof ViewGroup && !(view instanceof WebView)) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), found);
      }
    } else {
      found.add(view);
    }
  }

  // a view's kind and what it shows: its text, or a web view's page
  private static String describe(View view) {
    if (view instanceof WebView) {
      String url = ((WebView) view).getUrl();
      return "WebView " + (url == null ? "(empty)" : url);
    }
    // Any other leaf must be a TextView (Button extends it); another kind throws
    // ClassCastException.
    return view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"";
  }

  /**
   * What the screen shows, in order: empty spacer labels show nothing and are left out.
   */
  static List<String> shown(Activity screen) {
    List<String> lines = new ArrayList<>();
    for (View view : views(screen)) {
      String line = describe(view);
      // Only a plain TextView with no text is dropped; a Button with empty text still appears as a
      // line.
      if (!line.equals("TextView \"\"")) {
        lines.add(line);
      }
    }
    return lines;
  }

  private void print() {
    Activity screen = screens.peek().get();
    // getLocalClassName gives the name relative to the package, for example MsWord.
    System.out.println("== " + screen.getLocalClassName());
    for (String line : shown(screen)) {
      System.out.println("  " + line);
    }
  }
}
