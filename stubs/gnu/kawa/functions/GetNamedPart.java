// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart: only the members this app's screens call.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * getNamedPart.apply2(object, name) gives a procedure that, applied to no arguments, calls the
 * public no-argument method of that name on the object and returns its result.
 */
public class GetNamedPart {
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object apply2(final Object object, Object name) {
      final String methodName = name instanceof Symbol ? ((Symbol) name).getName() : String.valueOf(name);
      return new Procedure() {
        @Override
        public Object apply0() throws Throwable {
          // Only a public method with no parameters is found here; Kawa's get-named-part also
          // resolves fields and methods that take arguments.
          Method method = object.getClass().getMethod(methodName);
          try {
            // a public method of a non-public class needs this to be called from here
            method.setAccessible(true);
          } catch (RuntimeException ignored) {
            // the call below still works when the class is public
          }
          try {
            return method.invoke(object);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }

        @Override
        public String toString() {
          return "#<procedure " + methodName + ">";
        }
      };
    }

    @Override
    public String toString() {
      return "#<procedure get-named-part>";
    }
  };

  private GetNamedPart() {
  }

}
