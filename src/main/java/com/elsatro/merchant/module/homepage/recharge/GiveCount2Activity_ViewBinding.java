/*
 * Connects GiveCount2Activity's view fields to views in a root view and wires btChoose to
 * onViewClicked. The constructor finds each view by id, casts it and stores it in the activity.
 * unbind clears those fields and the button's listener. Each binder may be unbound once.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class GiveCount2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private GiveCount2Activity target;

  /**
   * Kept so that unbind can detach the listener from this same view.
   */
  private View btChooseView;

  public GiveCount2Activity_ViewBinding(GiveCount2Activity target) {
    // Takes views from the window's decor view, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GiveCount2Activity_ViewBinding(final GiveCount2Activity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has an incompatible type, naming
    // the field in the message.
    target.tvInt = Utils.findRequiredViewAsType(source, R.id.tv_int, "field 'tvInt'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvInv = Utils.findRequiredViewAsType(source, R.id.tv_inv, "field 'tvInv'", TextView.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_merchant_logo, "field 'ivMerchantLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_choose, "field 'btChoose' and method 'onViewClicked'");
    target.btChoose = Utils.castView(view, R.id.bt_choose, "field 'btChoose'", Button.class);
    btChooseView = view;
    // Repeated quick clicks are ignored by DebouncingOnClickListener, so
    // PreparatoryMerchantActivity is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // These two text views are looked up after the button; the order of lookups does not affect
    // the result, because each assigns a separate field.
    target.tvShopcostover = Utils.findRequiredViewAsType(source, R.id.tv_shopcostover, "field 'tvShopcostover'", TextView.class);
    target.tvLeftprecent = Utils.findRequiredViewAsType(source, R.id.tv_leftprecent, "field 'tvLeftprecent'", TextView.class);
  }

  @Override
  public void unbind() {
    GiveCount2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInt = null;
    target.tvPhone = null;
    target.tvInv = null;
    target.tvPre = null;
    target.tvBuy = null;
    target.ivMerchantLogo = null;
    target.tvName = null;
    target.tvType = null;
    target.btChoose = null;
    target.tvShopcostover = null;
    target.tvLeftprecent = null;

    // Detaching the listener stops the button from keeping the activity reachable after unbinding.
    btChooseView.setOnClickListener(null);
    btChooseView = null;
  }
}
