/*
 * Binds InfoGameDeailActivity's nine TextView fields to views found by id under a root view, and
 * clears them again on unbind. Every id must exist in the layout as a TextView, or ButterKnife's
 * findRequiredViewAsType throws an error that names the field. unbind may run once only.
 */
package com.elsatro.merchant.module.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class InfoGameDeailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is nulled by unbind, and that null is the signal that the bindings are
   * already gone.
   */
  private InfoGameDeailActivity target;

  public InfoGameDeailActivity_ViewBinding(InfoGameDeailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InfoGameDeailActivity_ViewBinding(InfoGameDeailActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvConvertiblePrecent = Utils.findRequiredViewAsType(source, R.id.tv_convertible_precent, "field 'tvConvertiblePrecent'", TextView.class);
    target.tvConvertibleCostmoney = Utils.findRequiredViewAsType(source, R.id.tv_convertible_costmoney, "field 'tvConvertibleCostmoney'", TextView.class);
    target.tvShopPrecent = Utils.findRequiredViewAsType(source, R.id.tv_shop_precent, "field 'tvShopPrecent'", TextView.class);
    target.tvShopLeftprecent = Utils.findRequiredViewAsType(source, R.id.tv_shop_leftprecent, "field 'tvShopLeftprecent'", TextView.class);
    target.tvShopCostprice = Utils.findRequiredViewAsType(source, R.id.tv_shop_costprice, "field 'tvShopCostprice'", TextView.class);
    target.tvShopLeftcostprice = Utils.findRequiredViewAsType(source, R.id.tv_shop_leftcostprice, "field 'tvShopLeftcostprice'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoGameDeailActivity target = this.target;
    // A second unbind throws here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity no longer references its views after unbind.
    target.tvTime = null;
    target.tvUsername = null;
    target.tvStyle = null;
    target.tvConvertiblePrecent = null;
    target.tvConvertibleCostmoney = null;
    target.tvShopPrecent = null;
    target.tvShopLeftprecent = null;
    target.tvShopCostprice = null;
    target.tvShopLeftcostprice = null;
  }
}
