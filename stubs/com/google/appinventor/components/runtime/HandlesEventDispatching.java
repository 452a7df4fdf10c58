// Stand-in for App Inventor's HandlesEventDispatching interface: only what this app's screens
// implement.
package com.google.appinventor.components.runtime;

/**
 * Implemented by each screen, which looks up and runs its own event handlers.
 */
public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
