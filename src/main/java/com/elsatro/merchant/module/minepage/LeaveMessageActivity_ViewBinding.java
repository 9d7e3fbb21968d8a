/*
 * Binds LeaveMessageActivity's submit button, message box, character counter and phone box by id
 * for ButterKnife, and nulls them on unbind. Each lookup passes its field name, so a missing or
 * wrongly typed view can be reported against that field. unbind clears the target first, so a
 * second call throws instead of running again.
 */
package com.elsatro.merchant.module.minepage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class LeaveMessageActivity_ViewBinding implements Unbinder {
  private LeaveMessageActivity target;

  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target) {
    // The single-argument form looks the ids up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target, View source) {
    this.target = target;

    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    LeaveMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_submit = null;
    target.et_content = null;
    target.tv_count = null;
    target.et_phone = null;
  }
}
