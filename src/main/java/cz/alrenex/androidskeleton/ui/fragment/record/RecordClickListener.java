package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.View;

/**
 * Save button handler; all saving logic lives in the fragment's onSaveClick.
 */
final class RecordClickListener implements View.OnClickListener {
  private final AddRecordFragment fragment;

  private RecordClickListener(AddRecordFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AddRecordFragment fragment) {
    return new RecordClickListener(fragment);
  }

  @Override
  public final void onClick(View view) {
    this.fragment.onSaveClick();
  }
}
