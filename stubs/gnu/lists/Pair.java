// Stand-in for Kawa's gnu.lists.Pair: only the members this app's screens call.
package gnu.lists;

/**
 * A cons cell: the first element (car) and the rest (cdr).
 */
public class Pair extends LList {
  Object car;
  Object cdr;

  private Pair(Object car, Object cdr) {
    this.car = car;
    this.cdr = cdr;
  }

  public static Pair make(Object car, Object cdr) {
    return new Pair(car, cdr);
  }

  public Object getCar() {
    return car;
  }

  public Object getCdr() {
    return cdr;
  }

}
