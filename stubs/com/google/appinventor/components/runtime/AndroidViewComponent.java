// Stand-in for App Inventor's AndroidViewComponent: the shared part of the visible stand-in
// components.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

/**
 * A component shown as one view in its screen's column.
 */
public abstract class AndroidViewComponent implements Component {
  protected final Form form;
  protected final View view;

  protected AndroidViewComponent(Form form, View view) {
    this.form = form;
    this.view = view;
    form.$add(view);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  /**
   * A height in pixels, or -2 to fill what the screen has left.
   */
  public void Height(int height) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    // Only -2 is special here; App Inventor also treats -1 as automatic and values from -1000 down
    // as percents.
    params.height = height == -2 ? 0 : height;
    params.weight = height == -2 ? 1 : 0;
    view.setLayoutParams(params);
  }
}
