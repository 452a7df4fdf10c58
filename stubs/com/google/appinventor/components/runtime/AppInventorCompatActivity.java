// Stand-in for App Inventor's AppInventorCompatActivity: a plain Activity with the one member
// this app's screens call.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * setClassicModeFromYail ignores its argument here; App Inventor's class stores the mode.
 */
public class AppInventorCompatActivity extends Activity {
  /**
   * The screens ask for classic mode (the platform's own theme, no compat theme) before creating
   * themselves; this activity has only that mode.
   */
  public static void setClassicModeFromYail(boolean classic) {
  }
}
