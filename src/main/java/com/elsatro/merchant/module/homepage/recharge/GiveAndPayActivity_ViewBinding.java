/*
 * Binds GiveAndPayActivity's twelve view fields with Butter Knife and routes bt_choose clicks to
 * onViewClicked. Each field is looked up by id under a root view. unbind nulls the fields,
 * detaches the click listener and marks the binding as cleared.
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

public class GiveAndPayActivity_ViewBinding implements Unbinder {
  private GiveAndPayActivity target;

  /**
   * The button view is kept so that unbind can remove the listener set on it.
   */
  private View btChooseView;

  public GiveAndPayActivity_ViewBinding(GiveAndPayActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GiveAndPayActivity_ViewBinding(final GiveAndPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvInt = Utils.findRequiredViewAsType(source, R.id.tv_int, "field 'tvInt'", TextView.class);
    target.tvSelectShop = Utils.findRequiredViewAsType(source, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
    target.ivPor = Utils.findRequiredViewAsType(source, R.id.iv_por, "field 'ivPor'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShopcost = Utils.findRequiredViewAsType(source, R.id.tv_shopcost, "field 'tvShopcost'", TextView.class);
    target.tvLeftprecent = Utils.findRequiredViewAsType(source, R.id.tv_leftprecent, "field 'tvLeftprecent'", TextView.class);
    target.tvBuyshoppre = Utils.findRequiredViewAsType(source, R.id.tv_buyshoppre, "field 'tvBuyshoppre'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvInv = Utils.findRequiredViewAsType(source, R.id.tv_inv, "field 'tvInv'", TextView.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    // The lookup and the cast are separate calls here because the plain view is also needed for
    // the listener. The failure message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.bt_choose, "field 'btChoose' and method 'onViewClicked'");
    target.btChoose = Utils.castView(view, R.id.bt_choose, "field 'btChoose'", Button.class);
    btChooseView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before clicks are
    // enabled again on the main thread. A quick double tap therefore calls onViewClicked once and
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GiveAndPayActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInt = null;
    target.tvSelectShop = null;
    target.ivPor = null;
    target.tvType = null;
    target.tvName = null;
    target.tvShopcost = null;
    target.tvLeftprecent = null;
    target.tvBuyshoppre = null;
    target.tvPhone = null;
    target.tvInv = null;
    target.tvPre = null;
    target.btChoose = null;

    // Removing the listener drops the anonymous class's hold on the activity. After this, taps on
    // the button reach no code.
    btChooseView.setOnClickListener(null);
    btChooseView = null;
  }
}
