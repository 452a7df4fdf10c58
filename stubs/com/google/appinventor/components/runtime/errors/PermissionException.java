// Stand-in for App Inventor's PermissionException: only the members this app's screens call.
package com.google.appinventor.components.runtime.errors;

/**
 * Thrown when a component lacks an Android permission.
 */
public class PermissionException extends RuntimeException {
  private final String permissionNeeded;

  public PermissionException(String permissionNeeded) {
    super("Unable to complete the operation because the user denied permission: " + permissionNeeded);
    this.permissionNeeded = permissionNeeded;
  }

  public String getPermissionNeeded() {
    return permissionNeeded;
  }
}
