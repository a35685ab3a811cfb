package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.View;

/**
 * Tap on the notification field: opens the notification date picker (then the time picker).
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
    AddRecordFragment.showNotificationDatePicker(this.fragment);
  }
}
