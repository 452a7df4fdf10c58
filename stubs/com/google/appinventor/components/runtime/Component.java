// Stand-in for App Inventor's Component interface: only what this app's screens and the
// stand-in components use.
package com.google.appinventor.components.runtime;

/**
 * A part of a screen. Its events go to the screen that holds it.
 */
public interface Component {
  HandlesEventDispatching getDispatchDelegate();
}
