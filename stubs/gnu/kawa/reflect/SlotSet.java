// Stand-in for Kawa's gnu.kawa.reflect.SlotSet: only the members this app's screens call.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

/**
 * set$Mnfield$Ex.apply3(object, name, value) sets the public field of that name.
 */
public class SlotSet {
  public static final Procedure set$Mnfield$Ex = new Procedure() {
    @Override
    public Object apply3(Object object, Object name, Object value) throws Throwable {
      object.getClass().getField(SlotGet.fieldName(name)).set(object, value);
      return Values.empty;
    }

    @Override
    public String toString() {
      return "#<procedure set-field!>";
    }
  };

  private SlotSet() {
  }

}
