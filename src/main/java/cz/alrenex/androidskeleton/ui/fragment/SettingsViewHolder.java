/*
 * Row holder for the settings list. It binds a row's two text lines and its switch, then shows
 * only the parts that the requested row type uses. SettingsFragment creates one per row and later
 * writes values into the fields.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class SettingsViewHolder {

  @Bind(R.id.txt_line_1)
  TextView firstLine;

  @Bind(R.id.txt_line_2)
  TextView secondaryLine;

  @Bind(R.id.switch_1)
  SwitchCompat switchView;

  // type: 0 = one line, 1 = two lines, 2 = line with a switch
  public SettingsViewHolder(View v, int type) {
    // Binding must come first, because the fields stay null until it runs.
    ButterKnife.bind(this, v);
    // Any type other than 0, 1 or 2 leaves every part as the layout inflated it.
    switch (type) {
      case 0:
        firstLine.setVisibility(View.VISIBLE);
        secondaryLine.setVisibility(View.GONE);
        switchView.setVisibility(View.GONE);
        break;
      case 1:
        firstLine.setVisibility(View.VISIBLE);
        secondaryLine.setVisibility(View.VISIBLE);
        switchView.setVisibility(View.GONE);
        break;
      case 2:
        firstLine.setVisibility(View.VISIBLE);
        secondaryLine.setVisibility(View.GONE);
        switchView.setVisibility(View.VISIBLE);
        break;
    }
  }
}
