// Stand-in for Kawa's gnu.mapping.Procedure: only the members this app's screens call.
package gnu.mapping;

/**
 * Something that can be applied to arguments. A subclass overrides the applyK methods for the
 * argument counts it takes; applyN dispatches an argument array to them by its length.
 */
public abstract class Procedure {
  public Object apply0() throws Throwable {
    throw wrongArgumentCount(0);
  }

  public Object apply1(Object arg1) throws Throwable {
    throw wrongArgumentCount(1);
  }

  public Object apply2(Object arg1, Object arg2) throws Throwable {
    throw wrongArgumentCount(2);
  }

  public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
    throw wrongArgumentCount(3);
  }

  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw wrongArgumentCount(4);
  }

  /**
   * Applies this procedure to any number of arguments. Only counts up to four are handled here.
   */
  public Object applyN(Object[] args) throws Throwable {
    switch (args.length) {
      case 0: return apply0();
      case 1: return apply1(args[0]);
      case 2: return apply2(args[0], args[1]);
      case 3: return apply3(args[0], args[1], args[2]);
      case 4: return apply4(args[0], args[1], args[2], args[3]);
      default: throw wrongArgumentCount(args.length);
    }
  }

  /**
   * Callers attach properties such as a source location; nothing here reads them, so none is kept.
   */
  public void setProperty(Object key, Object value) {
  }

  private RuntimeException wrongArgumentCount(int count) {
    // Kawa reports a wrong argument count with its WrongArguments exception rather than an
    // IllegalArgumentException.
    return new IllegalArgumentException(this + " cannot be applied to " + count + " argument(s)");
  }

}
