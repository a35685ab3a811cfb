/*
 * Checked exception that carries a list of Android permission names and an Intent, so the code
 * catching it can ask for those permissions with the related Intent at hand.
 */
package cz.alrenex.androidskeleton.domain.exception;

import android.content.Intent;

public class PermissionNeededException extends Exception {

  public static final String TAG = PermissionNeededException.class.getName();

  private final String[] permissions;

  private final Intent data;

  public PermissionNeededException(Intent data, String... permissions) {
    this.permissions = permissions;
    this.data = data;
  }

  public String[] getPermissions() {
    return permissions;
  }

  public Intent getData() {
    return data;
  }
}
