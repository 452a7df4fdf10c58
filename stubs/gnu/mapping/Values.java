// Stand-in for Kawa's gnu.mapping.Values: only the members this app's screens call.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Only the empty result is needed: it is what a call with nothing to return gives back.
 */
public final class Values {
  public static final Values empty = new Values();

  private Values() {
  }

  /**
   * Hands value to out. The empty result writes nothing, and a null consumer drops the value.
   */
  public static void writeValues(Object value, Consumer out) {
    if (value != empty && out != null) {
      out.writeObject(value);
    }
  }

  @Override
  public String toString() {
    return "#!void";
  }

}
