// Stand-in for App Inventor's Button component: only the property and event this app's screens
// use.
package com.google.appinventor.components.runtime;

/**
 * A button whose tap raises its Click event.
 */
public class Button extends AndroidViewComponent {
  public Button(Form container) {
    super(container, new android.widget.Button(container));
    view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(String text) {
    ((android.widget.Button) view).setText(text);
  }
}
