// Stand-in for App Inventor's YailRuntimeError: only the members this app's screens call.
package com.google.appinventor.components.runtime.errors;

/**
 * A runtime error with a type, which becomes the title of the error alert.
 */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}
