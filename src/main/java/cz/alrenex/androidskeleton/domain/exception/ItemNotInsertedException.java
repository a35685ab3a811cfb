/*
 * Stateless marker extending Throwable directly, so catch (Exception) blocks do not catch it.
 */
package cz.alrenex.androidskeleton.domain.exception;

public class ItemNotInsertedException extends Throwable {

  public static final String TAG = ItemNotInsertedException.class.getName();

}
