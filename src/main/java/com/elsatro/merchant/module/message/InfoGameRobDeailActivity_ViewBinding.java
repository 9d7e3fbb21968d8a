/*
 * Binds InfoGameRobDeailActivity's ten view fields (eight TextViews and two LinearLayouts) to
 * views found by id under a root view, and nulls them on unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set. A missing or
 * mistyped id makes findRequiredViewAsType throw an error that names the field. unbind works only
 * once.
 */
package com.elsatro.merchant.module.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class InfoGameRobDeailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. Setting it to null in unbind marks the bindings as released.
   */
  private InfoGameRobDeailActivity target;

  public InfoGameRobDeailActivity_ViewBinding(InfoGameRobDeailActivity target) {
    // Looks the views up from the decor view, the root of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public InfoGameRobDeailActivity_ViewBinding(InfoGameRobDeailActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvConvertiblePrecent = Utils.findRequiredViewAsType(source, R.id.tv_convertible_precent, "field 'tvConvertiblePrecent'", TextView.class);
    target.tvConvertibleCostmoney = Utils.findRequiredViewAsType(source, R.id.tv_convertible_costmoney, "field 'tvConvertibleCostmoney'", TextView.class);
    // ly_info and ly_totalinfo must be LinearLayouts, because the cast here fails for any other
    // type.
    target.lyInfo = Utils.findRequiredViewAsType(source, R.id.ly_info, "field 'lyInfo'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_totalNumber, "field 'tvTotalNumber'", TextView.class);
    target.tvTotalLeftnumber = Utils.findRequiredViewAsType(source, R.id.tv_totalLeftnumber, "field 'tvTotalLeftnumber'", TextView.class);
    target.lyTotalinfo = Utils.findRequiredViewAsType(source, R.id.ly_totalinfo, "field 'lyTotalinfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoGameRobDeailActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields twice without any
    // signal.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvUsername = null;
    target.tvStyle = null;
    target.tvConvertiblePrecent = null;
    target.tvConvertibleCostmoney = null;
    // Clearing the layouts as well as the text views leaves the activity holding no view
    // references.
    target.lyInfo = null;
    target.tvTotalCount = null;
    target.tvTotalNumber = null;
    target.tvTotalLeftnumber = null;
    target.lyTotalinfo = null;
  }
}
