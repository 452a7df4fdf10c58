// Stand-in for Kawa's gnu.lists.LList: only the members this app's screens call.
package gnu.lists;

/**
 * A linked list: either the one empty list LList.Empty or a Pair whose cdr is the rest.
 */
public class LList {
  public static final LList Empty = new LList();

  LList() {
  }

  /**
   * A list of the elements of array from index start on. A null array gives the empty list.
   */
  public static LList makeList(Object[] array, int start) {
    LList list = Empty;
    if (array != null) {
      for (int i = array.length - 1; i >= start; i--) {
        list = Pair.make(array[i], list);
      }
    }
    return list;
  }

  public static LList list1(Object x1) {
    return Pair.make(x1, Empty);
  }

  public static LList list2(Object x1, Object x2) {
    return Pair.make(x1, Pair.make(x2, Empty));
  }

  public static LList list4(Object x1, Object x2, Object x3, Object x4) {
    return Pair.make(x1, Pair.make(x2, Pair.make(x3, Pair.make(x4, Empty))));
  }

  /**
   * Reverses a proper list by relinking its pairs, and returns the new head.
   */
  public static LList reverseInPlace(LList list) {
    LList reversed = Empty;
    while (list != Empty) {
      Pair pair = (Pair) list;
      list = (LList) pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder("(");
    Object rest = this;
    while (rest instanceof Pair) {
      Pair pair = (Pair) rest;
      if (pair != this) {
        text.append(' ');
      }
      text.append(pair.car);
      rest = pair.cdr;
    }
    if (rest != Empty) {
      text.append(" . ").append(rest);
    }
    return text.append(')').toString();
  }

}
