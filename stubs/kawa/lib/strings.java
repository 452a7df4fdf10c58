// Stand-in for Kawa's kawa.lib.strings: only the members this app's screens call.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

/**
 * string-append, both as a static method and as a procedure.
 */
public class strings {
  /**
   * The procedure string-append, applied to any number of strings.
   */
  public static final ModuleMethod string$Mnappend = new ModuleMethod(new Body(), 1, "string-append", -4096);

  private strings() {
  }

  /**
   * The texts of the arguments joined into one string.
   */
  public static FString stringAppend(Object... args) {
    StringBuilder text = new StringBuilder();
    for (Object arg : args) {
      text.append(arg);
    }
    return new FString(text);
  }

  /**
   * The module body behind string$Mnappend: every argument count goes to stringAppend.
   */
  private static class Body extends ModuleBody {
    @Override
    public Object apply0(ModuleMethod proc) {
      return stringAppend();
    }

    @Override
    public Object apply1(ModuleMethod proc, Object arg1) {
      return stringAppend(arg1);
    }

    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) {
      return stringAppend(arg1, arg2);
    }

    @Override
    public Object apply3(ModuleMethod proc, Object arg1, Object arg2, Object arg3) {
      return stringAppend(arg1, arg2, arg3);
    }

    @Override
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) {
      return stringAppend(arg1, arg2, arg3, arg4);
    }

    @Override
    public Object applyN(ModuleMethod proc, Object[] args) {
      return stringAppend(args);
    }
  }

}
