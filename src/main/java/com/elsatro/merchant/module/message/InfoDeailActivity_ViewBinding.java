/*
 * Binds InfoDeailActivity's thirteen view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root, so it must run after the content view is set. ButterKnife's findRequiredViewAsType throws
 * when an id is absent or the view has another type, and it names the field in the error. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.elsatro.merchant.module.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class InfoDeailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which makes it also serve as
   * the already-unbound flag.
   */
  private InfoDeailActivity target;

  public InfoDeailActivity_ViewBinding(InfoDeailActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public InfoDeailActivity_ViewBinding(InfoDeailActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCostmoney = Utils.findRequiredViewAsType(source, R.id.tv_costmoney, "field 'tvCostmoney'", TextView.class);
    target.tvPrecent = Utils.findRequiredViewAsType(source, R.id.tv_precent, "field 'tvPrecent'", TextView.class);
    target.tvCostShopMoney = Utils.findRequiredViewAsType(source, R.id.tv_cost_shop_money, "field 'tvCostShopMoney'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvConvertiblePrecent = Utils.findRequiredViewAsType(source, R.id.tv_convertible_precent, "field 'tvConvertiblePrecent'", TextView.class);
    target.tvConvertibleCostmoney = Utils.findRequiredViewAsType(source, R.id.tv_convertible_costmoney, "field 'tvConvertibleCostmoney'", TextView.class);
    target.tvShopPrecent = Utils.findRequiredViewAsType(source, R.id.tv_shop_precent, "field 'tvShopPrecent'", TextView.class);
    target.tvShopLeftprecent = Utils.findRequiredViewAsType(source, R.id.tv_shop_leftprecent, "field 'tvShopLeftprecent'", TextView.class);
    target.tvShopCostprice = Utils.findRequiredViewAsType(source, R.id.tv_shop_costprice, "field 'tvShopCostprice'", TextView.class);
    target.tvShopLeftcostprice = Utils.findRequiredViewAsType(source, R.id.tv_shop_leftcostprice, "field 'tvShopLeftcostprice'", TextView.class);
    // lyStyleinfo is cast to LinearLayout, so the ly_styleinfo id must be that type in the layout.
    target.lyStyleinfo = Utils.findRequiredViewAsType(source, R.id.ly_styleinfo, "field 'lyStyleinfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InfoDeailActivity target = this.target;
    // Reads into a local first, so the view fields can still be cleared after this.target is
    // nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, and any later access to
    // them throws NullPointerException.
    target.tvTime = null;
    target.tvUsername = null;
    target.tvCostmoney = null;
    target.tvPrecent = null;
    target.tvCostShopMoney = null;
    target.tvStyle = null;
    target.tvConvertiblePrecent = null;
    target.tvConvertibleCostmoney = null;
    target.tvShopPrecent = null;
    target.tvShopLeftprecent = null;
    target.tvShopCostprice = null;
    target.tvShopLeftcostprice = null;
    target.lyStyleinfo = null;
  }
}
