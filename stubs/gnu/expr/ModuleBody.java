// Stand-in for Kawa's gnu.expr.ModuleBody: only the members this app's screens call.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * Dispatcher for the ModuleMethods of a module. A frame subclass overrides matchK and applyK for
 * its own selectors and passes any other selector up to these, which refuse it.
 */
public class ModuleBody {
  /**
   * Returned by matchK for a selector the module does not have.
   */
  private static final int NO_MATCH = 0xFFF10000;

  public int match0(ModuleMethod proc, CallContext context) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext context) {
    return NO_MATCH | 1;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext context) {
    return NO_MATCH | 2;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
    return NO_MATCH | 4;
  }

  public Object apply0(ModuleMethod proc) throws Throwable {
    throw unknownSelector(proc, 0);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    throw unknownSelector(proc, 1);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    throw unknownSelector(proc, 2);
  }

  public Object apply3(ModuleMethod proc, Object arg1, Object arg2, Object arg3) throws Throwable {
    throw unknownSelector(proc, 3);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw unknownSelector(proc, 4);
  }

  /**
   * Dispatches by the number of arguments to apply0..apply4; more arguments are refused.
   */
  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    switch (args.length) {
      case 0: return apply0(proc);
      case 1: return apply1(proc, args[0]);
      case 2: return apply2(proc, args[0], args[1]);
      case 3: return apply3(proc, args[0], args[1], args[2]);
      case 4: return apply4(proc, args[0], args[1], args[2], args[3]);
      default: throw unknownSelector(proc, args.length);
    }
  }

  /**
   * Ends a module body's run: puts back the consumer saved before it, then rethrows its failure
   * unchanged, if there was one.
   */
  public static void runCleanup(CallContext context, Throwable failure, Consumer saved) {
    context.consumer = saved;
    if (failure != null) {
      // Kawa's runCleanup wraps a checked failure in a WrappedException, while this stub throws it
      // unchanged even though the method declares no checked exception.
      throw ModuleBody.<RuntimeException>sneakyThrow(failure);
    }
  }

  private RuntimeException unknownSelector(ModuleMethod proc, int count) {
    return new IllegalArgumentException(getClass().getName() + " has no method for selector "
        + proc.selector + " (" + proc + ") taking " + count + " argument(s)");
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
