// Stand-in for Kawa's gnu.mapping.Environment: only the members this app's screens call.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * A named table of bindings from symbols to values. A value may be null.
 */
public class Environment {
  private final String name;
  private final Map<Symbol, Object> bindings = new HashMap<>();

  private Environment(String name) {
    this.name = name;
  }

  public static Environment make(String name) {
    return new Environment(name);
  }

  public synchronized boolean isBound(Symbol key) {
    return bindings.containsKey(key);
  }

  /**
   * The bound value, or null when key is unbound.
   */
  public synchronized Object get(Symbol key) {
    // Kawa's Environment.get throws UnboundLocationException for an unbound symbol instead of
    // returning null.
    return bindings.get(key);
  }

  public synchronized void put(Symbol key, Object value) {
    bindings.put(key, value);
  }

  @Override
  public String toString() {
    return name;
  }

}
