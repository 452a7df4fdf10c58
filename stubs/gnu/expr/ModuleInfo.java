// Stand-in for Kawa's gnu.expr.ModuleInfo: only the members this app's screens call.
package gnu.expr;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records which module classes have been registered. Nothing reads the record.
 */
public class ModuleInfo {
  private static final Set<Class<?>> registered = ConcurrentHashMap.newKeySet();

  private ModuleInfo() {
  }

  public static void register(Object module) {
    registered.add(module.getClass());
  }

}
