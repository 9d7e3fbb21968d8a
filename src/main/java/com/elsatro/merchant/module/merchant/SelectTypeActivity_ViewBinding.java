/*
 * Binds the activity's gv_type field to the ListView with id gv_type. The lookup uses the given
 * view or, by default, the window's decor view, and fails if the view is absent. unbind clears the
 * field and the stored target, and a second unbind throws.
 */
package com.elsatro.merchant.module.merchant;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class SelectTypeActivity_ViewBinding implements Unbinder {
  private SelectTypeActivity target;

  public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTypeActivity_ViewBinding(SelectTypeActivity target, View source) {
    this.target = target;

    target.gv_type = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gv_type'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_type = null;
  }
}
