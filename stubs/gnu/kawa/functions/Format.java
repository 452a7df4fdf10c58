// Stand-in for Kawa's gnu.kawa.functions.Format: only the members this app's screens call.
package gnu.kawa.functions;

/**
 * Formats text with the few directives the screens use: ~A (the next argument as text), ~% (a
 * newline) and ~~ (a tilde). Any other directive is kept as written.
 */
public class Format {

  private Format() {
  }

  /**
   * args[0] is the format string and the rest are its arguments. The column is not used.
   */
  public static String formatToString(int column, Object... args) {
    String format = String.valueOf(args[0]);
    StringBuilder out = new StringBuilder();
    int next = 1;
    for (int i = 0; i < format.length(); i++) {
      char c = format.charAt(i);
      char directive = i + 1 < format.length() ? Character.toUpperCase(format.charAt(i + 1)) : 0;
      if (c == '~' && directive == 'A') {
        out.append(next < args.length ? String.valueOf(args[next]) : "");
        next++;
        i++;
      } else if (c == '~' && directive == '%') {
        out.append('\n');
        i++;
      } else if (c == '~' && directive == '~') {
        out.append('~');
        i++;
      } else {
        out.append(c);
      }
    }
    return out.toString();
  }

}
