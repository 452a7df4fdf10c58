// Stand-in for Kawa's gnu.mapping.CallContext: only the members this app's screens call.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Per-thread call state. The frames store the matched procedure and its arguments here, and a
 * module body's results go to the consumer.
 */
public class CallContext {
  private static final ThreadLocal<CallContext> current = new ThreadLocal<CallContext>() {
    @Override
    protected CallContext initialValue() {
      return new CallContext();
    }
  };

  public Consumer consumer;
  public Procedure proc;
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;

  public static CallContext getInstance() {
    return current.get();
  }

}
