// Stand-in for Kawa's gnu.kawa.reflect.SlotGet: only the members this app's screens call.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

/**
 * field.apply2(object, name) reads the public field of that name.
 */
public class SlotGet {
  public static final Procedure field = new Procedure() {
    @Override
    public Object apply2(Object object, Object name) throws Throwable {
      return object.getClass().getField(fieldName(name)).get(object);
    }

    @Override
    public String toString() {
      return "#<procedure field>";
    }
  };

  private SlotGet() {
  }

  static String fieldName(Object name) {
    return name instanceof Symbol ? ((Symbol) name).getName() : String.valueOf(name);
  }

}
