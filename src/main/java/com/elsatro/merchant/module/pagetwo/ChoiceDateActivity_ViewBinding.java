/*
 * Connects each view field of ChoiceDateActivity to the view with the matching ID under a root
 * view, and clears those fields again on unbind. Lookups go through ButterKnife's Utils, which
 * throw an exception carrying the quoted field description when a required view is absent or of
 * the wrong type. unbind works once, since target is nulled first and a second call throws.
 */
package com.elsatro.merchant.module.pagetwo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.elsatro.merchant.R;

public class ChoiceDateActivity_ViewBinding implements Unbinder {
  private ChoiceDateActivity target;

  public ChoiceDateActivity_ViewBinding(ChoiceDateActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set for
    // the lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceDateActivity_ViewBinding(ChoiceDateActivity target, View source) {
    this.target = target;

    // These assignments need the activity's fields to be non-private, because this class writes
    // them directly from the same package.
    target.picker_year = Utils.findRequiredViewAsType(source, R.id.picker_year, "field 'picker_year'", NumberPickerView.class);
    target.picker_month = Utils.findRequiredViewAsType(source, R.id.picker_month, "field 'picker_month'", NumberPickerView.class);
    target.picker_day = Utils.findRequiredViewAsType(source, R.id.picker_day, "field 'picker_day'", NumberPickerView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_start_end = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tv_start_end'", TextView.class);
    target.tv_time_type = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tv_time_type'", TextView.class);
    target.lt_start = Utils.findRequiredViewAsType(source, R.id.lt_start, "field 'lt_start'", LinearLayout.class);
    target.lt_end = Utils.findRequiredViewAsType(source, R.id.lt_end, "field 'lt_end'", LinearLayout.class);
    // The two divider lines are plain Views, so no type cast is checked for them.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.tv_time_select = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'tv_time_select'", TextView.class);
    target.lt_daytime = Utils.findRequiredViewAsType(source, R.id.lt_daytime, "field 'lt_daytime'", LinearLayout.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.tv_time_all = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tv_time_all'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceDateActivity target = this.target;
    // Reading and clearing target before the fields means a repeated unbind fails at once instead
    // of nulling an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker_year = null;
    target.picker_month = null;
    target.picker_day = null;
    target.tv_start_time = null;
    target.tv_start_end = null;
    target.tv_time_type = null;
    target.lt_start = null;
    target.lt_end = null;
    target.view_line1 = null;
    target.view_line2 = null;
    target.tv_time_select = null;
    target.lt_daytime = null;
    target.title_back = null;
    target.title_right = null;
    target.tv_time_all = null;
  }
}
