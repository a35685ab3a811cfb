/*
 * Handles an editor action on a text field by simulating a tap on the record fragment's date view.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.KeyEvent;
import android.widget.TextView;

final class RecordEditorActionListener implements TextView.OnEditorActionListener {
  private final AddRecordFragment fragment;

  private RecordEditorActionListener(AddRecordFragment fragment) {
    this.fragment = fragment;
  }

  public static TextView.OnEditorActionListener create(AddRecordFragment fragment) {
    return new RecordEditorActionListener(fragment);
  }

  @Override
  public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
    // performClick returns true only when a click listener ran. That result tells the editor
    // whether the action was consumed.
    return this.fragment.date.performClick();
  }
}
