// Stand-in for Kawa's gnu.expr.Language: only the members this app's screens call.
package gnu.expr;

/**
 * A source language. Scheme is the only one here, so the default needs no record.
 */
public class Language {

  protected Language() {
  }

  public static void setDefaults(Language language) {
  }

}
