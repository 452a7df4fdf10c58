// Stand-in for App Inventor's EventDispatcher: only the members this app's screens and the
// stand-in components call.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps, for each event name, the screens that asked to handle it under a component name. A
 * raised event goes to each of them, then to the component's screen as a generic event.
 */
public final class EventDispatcher {
  private record Registration(HandlesEventDispatching delegate, String componentName) {
  }

  private static final Map<String, Set<Registration>> registrations = new HashMap<>();

  private EventDispatcher() {
  }

  public static synchronized void registerEventForDelegation(HandlesEventDispatching delegate, String componentName,
      String eventName) {
    registrations.computeIfAbsent(eventName, name -> new LinkedHashSet<>())
        .add(new Registration(delegate, componentName));
  }

  public static synchronized void unregisterEventForDelegation(HandlesEventDispatching delegate,
      String componentName, String eventName) {
    Set<Registration> forEvent = registrations.get(eventName);
    if (forEvent != null) {
      forEvent.remove(new Registration(delegate, componentName));
    }
  }

  /**
   * Returns true when some screen handled the event.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    List<Registration> targets;
    synchronized (EventDispatcher.class) {
      // Every screen registered for the event name is tried here, whatever holds the component;
      // App Inventor keeps registrations per screen and, after canDispatchEvent, tries only the
      // component's own screen.
      targets = new ArrayList<>(registrations.getOrDefault(eventName, Set.of()));
    }
    boolean handled = false;
    for (Registration target : targets) {
      if (target.delegate().dispatchEvent(component, target.componentName(), eventName, args)) {
        handled = true;
      }
    }
    component.getDispatchDelegate().dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }
}
