// Stand-in for App Inventor's Form: the base of every screen, with only the members this app's
// screens and the stand-in runtime call.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A screen. onCreate lays out an empty vertical column, makes this the active form, lets the
 * screen build itself in $define and then raises the screen's Initialize event.
 */
public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
  private static Form activeForm;

  private LinearLayout layout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    activeForm = this;
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  public static Form getActiveForm() {
    return activeForm;
  }

  /**
   * Creates the screen's components and binds its handlers.
   */
  public abstract void $define();

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  /**
   * Adds a visible component's view below the ones already there.
   */
  void $add(View view) {
    layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  /**
   * Runs the component's Initialize method, if its class has one.
   */
  public void callInitialize(Object component) throws Throwable {
    Method initialize;
    try {
      initialize = component.getClass().getMethod("Initialize");
    } catch (NoSuchMethodException noInitialize) {
      return;
    }
    try {
      initialize.invoke(component);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  /**
   * Raises the screen's PermissionDenied event for a permission that a component was refused.
   */
  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  /**
   * Starts the screen of that name, an activity of this app's package.
   */
  public static void switchForm(String formName) {
    // With no active form this throws a NullPointerException, where App Inventor's Form throws an
    // IllegalStateException; and unlike App Inventor, no start value is put into the intent.
    Form form = activeForm;
    form.startActivity(new Intent().setClassName(form, form.getPackageName() + "." + formName));
  }

  /**
   * AccentColor, ActionBar and AppName are accepted and not applied: the screens run with the
   * platform's own theme and the manifest's label.
   */
  public void AccentColor(int argb) {
  }

  public void ActionBar(boolean enabled) {
  }

  public void AppName(String name) {
  }

  public void Title(String title) {
    setTitle(title);
  }

  /**
   * Shows or hides the title bar.
   */
  public void TitleVisible(boolean visible) {
    ActionBar bar = getActionBar();
    if (bar == null) {
      return;
    }
    if (visible) {
      bar.show();
    } else {
      bar.hide();
    }
  }
}
