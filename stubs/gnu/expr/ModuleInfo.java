// Stand-in for Kawa's gnu.expr.ModuleInfo: only the members this app's screens call.
package gnu.expr;

/**
 * Module registration. Nothing here looks modules up, so registering keeps no record.
 */
public class ModuleInfo {

  private ModuleInfo() {
  }

  public static void register(Object module) {
  }

}
