// Stand-in for Kawa's gnu.kawa.functions.IsEqual: only the members this app's screens call.
package gnu.kawa.functions;

import gnu.lists.Pair;

/**
 * Equality by content: texts by their characters, lists element by element, anything else by
 * equals.
 */
public class IsEqual {

  private IsEqual() {
  }

  public static boolean apply(Object a, Object b) {
    if (a == b) {
      return true;
    }
    if (a == null || b == null) {
      return false;
    }
    if (a instanceof CharSequence && b instanceof CharSequence) {
      return a.toString().equals(b.toString());
    }
    if (a instanceof Pair && b instanceof Pair) {
      Pair pa = (Pair) a;
      Pair pb = (Pair) b;
      return apply(pa.getCar(), pb.getCar()) && apply(pa.getCdr(), pb.getCdr());
    }
    return a.equals(b);
  }

}
