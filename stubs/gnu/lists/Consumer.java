// Stand-in for Kawa's gnu.lists.Consumer: only the members this app's screens call.
package gnu.lists;

/**
 * Receives the values a module body writes out.
 */
public interface Consumer {

  void writeObject(Object value);

}
