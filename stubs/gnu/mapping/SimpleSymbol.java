// Stand-in for Kawa's gnu.mapping.SimpleSymbol: only the members this app's screens call.
package gnu.mapping;

import java.io.ObjectStreamException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A symbol with a plain name. There is one interned symbol per name: readResolve and valueOf both
 * return it.
 */
public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  /**
   * The interned symbol of this name; this object becomes it if the name had none yet.
   */
  public Object readResolve() throws ObjectStreamException {
    SimpleSymbol existing = interned.putIfAbsent(getName(), this);
    return existing == null ? this : existing;
  }

  /**
   * The interned symbol of the given name, made if the name had none yet.
   */
  public static SimpleSymbol valueOf(String name) {
    SimpleSymbol symbol = interned.get(name);
    if (symbol == null) {
      SimpleSymbol made = new SimpleSymbol(name);
      symbol = interned.putIfAbsent(name, made);
      if (symbol == null) {
        symbol = made;
      }
    }
    return symbol;
  }

}
