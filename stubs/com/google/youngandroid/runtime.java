// Stand-in for App Inventor's YAIL runtime module (com.google.youngandroid.runtime): only the
// members this app's screens call, doing their work on the stand-in components.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.standard.Scheme;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class runtime extends ModuleBody implements Runnable {
  public static final runtime $instance = new runtime();
  /**
   * A built app is never the live Companion, so this stays FALSE.
   */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /**
   * The screen that property settings and REPL bindings apply to.
   */
  public static Object $Stthis$Mnform$St;
  public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 1, "open-another-screen", 4097);

  /**
   * The module body has nothing to set up, so the screens may run it as often as they like.
   */
  @Override
  public void run() {
  }

  @Override
  public Object apply1(ModuleMethod method, Object screenName) throws Throwable {
    if (method.selector == 1) {
      Form.switchForm(screenName.toString());
      return Values.empty;
    }
    return super.apply1(method, screenName);
  }

  public static Object setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
    return Values.empty;
  }

  public static Object initRuntime() {
    return setThisForm();
  }

  /**
   * Sets a property of a component, named by its symbol in the current screen, or of the screen
   * itself: the value is coerced to the type ('number, 'boolean or 'text) and handed to the
   * component's method of the property's name.
   */
  public static Object setAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type)
      throws Throwable {
    Object target = component instanceof Symbol ? callOnThisForm("lookupInFormEnvironment", component) : component;
    if (target == null || target == Boolean.FALSE) {
      throw new YailRuntimeError("Cannot find the component: " + component, "Setting Property");
    }
    Object coerced = coerce(value, type);
    Method setter = method(target, propertyName.toString(), 1);
    if (setter == null) {
      throw new YailRuntimeError("The component " + component + " has no property " + propertyName,
          "Setting Property");
    }
    return invoke(setter, target, toParameter(coerced, setter.getParameterTypes()[0]));
  }

  public static Object addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    return callOnThisForm("addToFormEnvironment", name, value);
  }

  /**
   * The REPL's way to add a component: create it in its container at once, bind it, then set its
   * properties.
   */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName,
      Object initThunk) throws Throwable {
    Object container = callOnThisForm("lookupInFormEnvironment", containerName);
    Object component = Invoke.make.apply2(componentType, container);
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
    addToCurrentFormEnvironment(componentName, component);
    return initThunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(initThunk);
  }

  /**
   * Coerces each argument to its type, then applies the primitive to them.
   */
  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object codeBlocksName)
      throws Throwable {
    // codeBlocksName is ignored here; App Inventor's runtime uses it to name the block in the
    // error it raises when an argument cannot be coerced.
    List<Object> coerced = new ArrayList<>();
    for (Object arg = args, type = types; arg != LList.Empty; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
      coerced.add(coerce(((Pair) arg).getCar(), ((Pair) type).getCar()));
    }
    return Scheme.apply.apply2(primitive, LList.makeList(coerced.toArray(), 0));
  }

  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "number":
        if (value instanceof Number) {
          return value;
        }
        try {
          // A text such as "3" becomes the double 3.0 here, where App Inventor's runtime reads it
          // as an exact integer; toParameter narrows it again for an int parameter.
          return Double.valueOf(String.valueOf(value));
        } catch (NumberFormatException notNumber) {
          throw new YailRuntimeError("The value " + value + " is not a number", "Bad value");
        }
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        throw new YailRuntimeError("The value " + value + " is not true or false", "Bad value");
      case "text":
        // A null value becomes the text "null" here, while App Inventor's coerce-to-text treats
        // null as not coercible.
        return String.valueOf(value);
      default:
        return value;
    }
  }

  private static Object toParameter(Object value, Class<?> parameterType) {
    if (value instanceof Number) {
      Number number = (Number) value;
      if (parameterType == int.class) {
        return number.intValue();
      }
      if (parameterType == long.class) {
        return number.longValue();
      }
      if (parameterType == float.class) {
        return number.floatValue();
      }
      if (parameterType == double.class) {
        return number.doubleValue();
      }
    }
    return value;
  }

  // calls the screen's own method of that name, which each screen declares for itself
  private static Object callOnThisForm(String methodName, Object... args) throws Throwable {
    Method method = method($Stthis$Mnform$St, methodName, args.length);
    if (method == null) {
      throw new YailRuntimeError("The screen has no " + methodName, "Runtime Error");
    }
    return invoke(method, $Stthis$Mnform$St, args);
  }

  // the target's public method of that name taking that many arguments, or null
  private static Method method(Object target, String name, int argumentCount) {
    // The first match in getMethods order is taken, whatever its parameter type, while Kawa's
    // invoke picks among overloads by the argument's type.
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == argumentCount) {
        return method;
      }
    }
    return null;
  }

  private static Object invoke(Method method, Object target, Object... args) throws Throwable {
    try {
      Object result = method.invoke(target, args);
      return method.getReturnType() == void.class ? Values.empty : result;
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
