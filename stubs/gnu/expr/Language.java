// Stand-in for Kawa's gnu.expr.Language: only the members this app's screens call.
package gnu.expr;

/**
 * A source language. setDefaults records the one in use; nothing reads it back.
 */
public class Language {
  private static volatile Language defaults;

  protected Language() {
  }

  public static void setDefaults(Language language) {
    defaults = language;
  }

}
