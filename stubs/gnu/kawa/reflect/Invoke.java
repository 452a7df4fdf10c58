// Stand-in for Kawa's gnu.kawa.reflect.Invoke: only the members this app's screens call.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * make.apply2(className, container) constructs the named class with the container as the one
 * constructor argument.
 */
public class Invoke {
  public static final Procedure make = new Procedure() {
    @Override
    public Object apply2(Object type, Object container) throws Throwable {
      Class<?> typeClass = type instanceof Class ? (Class<?>) type : loadClass(type.toString(), container);
      // Only one-argument constructors are tried here, the first one that accepts the container
      // winning; Kawa's make chooses among overloads by argument types and takes any number of
      // arguments.
      for (Constructor<?> constructor : typeClass.getConstructors()) {
        Class<?>[] params = constructor.getParameterTypes();
        if (params.length == 1 && (container == null ? !params[0].isPrimitive()
            : params[0].isAssignableFrom(container.getClass()))) {
          try {
            return constructor.newInstance(container);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new NoSuchMethodException("no public constructor of " + typeClass.getName() + " takes "
          + (container == null ? "null" : container.getClass().getName()));
    }

    @Override
    public String toString() {
      return "#<procedure make>";
    }
  };

  private Invoke() {
  }

  /**
   * Loads the class where the container's own class was loaded, since a test runner may load the
   * app's classes in a loader of its own.
   */
  private static Class<?> loadClass(String name, Object container) throws ClassNotFoundException {
    ClassLoader loader = container == null ? null : container.getClass().getClassLoader();
    if (loader == null) {
      loader = Invoke.class.getClassLoader();
    }
    return Class.forName(name, true, loader);
  }

}
