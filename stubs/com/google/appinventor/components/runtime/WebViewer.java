// Stand-in for App Inventor's WebViewer component: only the properties this app's screens set.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;

public class WebViewer extends AndroidViewComponent {
  public WebViewer(Form container) {
    super(container, new WebView(container));
  }

  /**
   * Loads the page at once.
   */
  public void HomeUrl(String url) {
    ((WebView) view).loadUrl(url);
  }
}
