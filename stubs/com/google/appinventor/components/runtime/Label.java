// Stand-in for App Inventor's Label component: only the properties this app's screens set.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends AndroidViewComponent {
  public Label(Form container) {
    super(container, new TextView(container));
  }

  public void Text(String text) {
    ((TextView) view).setText(text);
  }
}
