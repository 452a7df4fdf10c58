// Stand-in for Kawa's kawa.standard.Scheme: only the members this app's screens call.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

/**
 * The Scheme language, with the procedures apply and apply-to-args.
 */
public class Scheme extends Language {
  private static final Scheme instance = new Scheme();

  /**
   * apply: the first argument applied to the arguments between, followed by the elements of the
   * last argument, a list.
   */
  public static final Procedure apply = new Procedure() {
    @Override
    public Object apply2(Object proc, Object list) throws Throwable {
      return applyN(new Object[] {proc, list});
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
      List<Object> spread = new ArrayList<>();
      for (int i = 1; i < args.length - 1; i++) {
        spread.add(args[i]);
      }
      for (Object rest = args[args.length - 1]; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
        spread.add(((Pair) rest).getCar());
      }
      return procedure(args[0], "apply").applyN(spread.toArray());
    }

    @Override
    public String toString() {
      return "#<procedure apply>";
    }
  };

  /**
   * apply-to-args: the first argument called with the others; here a thunk with none.
   */
  public static final Procedure applyToArgs = new Procedure() {
    // Only the one-argument call is defined here, so proc always gets no arguments; Kawa's
    // apply-to-args passes on any number of arguments and also applies non-procedures such as
    // strings and vectors.
    @Override
    public Object apply1(Object proc) throws Throwable {
      return procedure(proc, "apply-to-args").apply0();
    }

    @Override
    public String toString() {
      return "#<procedure apply-to-args>";
    }
  };

  private Scheme() {
  }

  public static Scheme getInstance() {
    return instance;
  }

  /**
   * proc as a procedure; anything else, such as the FALSE of an unbound handler, is refused.
   */
  private static Procedure procedure(Object proc, String caller) {
    if (!(proc instanceof Procedure)) {
      throw new WrongType(new ClassCastException(proc + " is not a procedure"), caller, 1, proc);
    }
    return (Procedure) proc;
  }

}
