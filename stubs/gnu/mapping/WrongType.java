// Stand-in for Kawa's gnu.mapping.WrongType: only the members this app's screens call.
package gnu.mapping;

/**
 * Thrown when an argument could not be cast to the type a procedure needs.
 */
public class WrongType extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public WrongType(ClassCastException cause, String procName, int argNo, Object arg) {
    super(procName + ": argument " + argNo + " has the wrong type ("
        + (arg == null ? "null" : arg.getClass().getName()) + ")", cause);
  }

}
