/*
 * Connects each annotated view field of InfoShortDeailActivity to its view in the layout and later
 * releases those references. The one-argument constructor searches the activity's window decor
 * view; the two-argument one searches any given root view. unbind nulls the same thirteen fields
 * the constructor sets, and it may run only once per binding.
 */
package com.elsatro.merchant.module.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class InfoShortDeailActivity_ViewBinding implements Unbinder {
  private InfoShortDeailActivity target;

  public InfoShortDeailActivity_ViewBinding(InfoShortDeailActivity target) {
    // Must run after the activity's content view is set, because the lookups below search the
    // decor view's current hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public InfoShortDeailActivity_ViewBinding(InfoShortDeailActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is not found under source, quoting the field
    // description in its message. Otherwise it returns the view cast to the given class.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCostmoney = Utils.findRequiredViewAsType(source, R.id.tv_costmoney, "field 'tvCostmoney'", TextView.class);
    target.tvMyshopPrcent =
        Utils.findRequiredViewAsType(source, R.id.tv_myshop_prcent, "field 'tvMyshopPrcent'", TextView.class);
    target.tvMyshopCostmoney =
        Utils.findRequiredViewAsType(source, R.id.tv_myshop_costmoney, "field 'tvMyshopCostmoney'", TextView.class);
    target.lyGuquan = Utils.findRequiredViewAsType(source, R.id.ly_guquan, "field 'lyGuquan'", LinearLayout.class);
    target.tvBuyShopname =
        Utils.findRequiredViewAsType(source, R.id.tv_buy_shopname, "field 'tvBuyShopname'", TextView.class);
    target.tvBuyShopmoney =
        Utils.findRequiredViewAsType(source, R.id.tv_buy_shopmoney, "field 'tvBuyShopmoney'", TextView.class);
    target.tvBuyshopPrecent =
        Utils.findRequiredViewAsType(source, R.id.tv_buyshop_precent, "field 'tvBuyshopPrecent'", TextView.class);
    target.tvBuyshopCostmoney =
        Utils.findRequiredViewAsType(source, R.id.tv_buyshop_costmoney, "field 'tvBuyshopCostmoney'", TextView.class);
    target.tvBuyReason = Utils.findRequiredViewAsType(source, R.id.tv_buy_reason, "field 'tvBuyReason'", TextView.class);
    target.tvBuyDetail = Utils.findRequiredViewAsType(source, R.id.tv_buy_detail, "field 'tvBuyDetail'", TextView.class);
    target.tvShouldBuy = Utils.findRequiredViewAsType(source, R.id.tv_should_buy, "field 'tvShouldBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the binding be marked cleared before the fields are nulled. A
    // second unbind then finds null and throws.
    InfoShortDeailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field set in the constructor is nulled here, so a new bound field needs a line in both
    // places.
    target.tvTime = null;
    target.tvUsername = null;
    target.tvCostmoney = null;
    target.tvMyshopPrcent = null;
    target.tvMyshopCostmoney = null;
    target.lyGuquan = null;
    target.tvBuyShopname = null;
    target.tvBuyShopmoney = null;
    target.tvBuyshopPrecent = null;
    target.tvBuyshopCostmoney = null;
    target.tvBuyReason = null;
    target.tvBuyDetail = null;
    target.tvShouldBuy = null;
  }
}
