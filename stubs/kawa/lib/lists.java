// Stand-in for Kawa's kawa.lib.lists: only the members this app's screens call.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/**
 * List procedures: the car/cdr accessors as procedure objects, cons and reverse.
 */
public class lists {
  public static final Procedure car = new Accessor("car", 0, false);
  public static final Procedure cdr = new Accessor("cdr", 0, true);
  public static final Procedure cadr = new Accessor("cadr", 1, false);
  public static final Procedure caddr = new Accessor("caddr", 2, false);
  public static final Procedure cadddr = new Accessor("cadddr", 3, false);

  private lists() {
  }

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  /**
   * A new list with the elements of list in reverse order; list itself is left as it is.
   */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
      reversed = Pair.make(((Pair) rest).getCar(), reversed);
    }
    return reversed;
  }

  /**
   * Takes the cdr skip times, then the car (or, for cdr itself, the cdr once).
   */
  private static class Accessor extends Procedure {
    private final String name;
    private final int skip;
    private final boolean rest;

    Accessor(String name, int skip, boolean rest) {
      this.name = name;
      this.skip = skip;
      this.rest = rest;
    }

    @Override
    public Object apply1(Object list) {
      // A non-pair here fails with a plain ClassCastException, while Kawa's own car and cdr report
      // a WrongType that names the procedure.
      Pair pair = (Pair) list;
      for (int i = 0; i < skip; i++) {
        pair = (Pair) pair.getCdr();
      }
      return rest ? pair.getCdr() : pair.getCar();
    }

    @Override
    public String toString() {
      return "#<procedure " + name + ">";
    }
  }

}
