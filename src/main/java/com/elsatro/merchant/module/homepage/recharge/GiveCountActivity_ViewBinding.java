/*
 * Binds GiveCountActivity's view fields from a root view and routes taps on bt to onViewClicked;
 * unbind undoes all of it. The one-argument constructor uses the activity window's decor view as
 * that root. Each lookup is required, so a layout missing one of these ids fails with an error
 * that names the field. The button view is kept in its own field so unbind can remove its listener
 * after the activity's fields have been cleared.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class GiveCountActivity_ViewBinding implements Unbinder {
  private GiveCountActivity target;

  /**
   * Holds the bt view beyond the constructor so unbind can detach its click listener.
   */
  private View view2131296321;

  public GiveCountActivity_ViewBinding(GiveCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiveCountActivity_ViewBinding(final GiveCountActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCostMoney = Utils.findRequiredViewAsType(source, R.id.tv_costMoney, "field 'tvCostMoney'", TextView.class);
    target.tvIncomeRight = Utils.findRequiredViewAsType(source, R.id.tv_incomeRight, "field 'tvIncomeRight'", TextView.class);
    target.tvCostInfo = Utils.findRequiredViewAsType(source, R.id.tv_costInfo, "field 'tvCostInfo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.iv_merchantLogo, "field 'ivMerchantLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLeftcost = Utils.findRequiredViewAsType(source, R.id.tv_leftcost, "field 'tvLeftcost'", TextView.class);
    target.tvLeftprecent = Utils.findRequiredViewAsType(source, R.id.tv_leftprecent, "field 'tvLeftprecent'", TextView.class);
    target.tvSendrole = Utils.findRequiredViewAsType(source, R.id.tv_sendrole, "field 'tvSendrole'", TextView.class);
    target.tvSendrole1 = Utils.findRequiredViewAsType(source, R.id.tv_sendrole1, "field 'tvSendrole1'", TextView.class);
    target.tvGuquanPercent = Utils.findRequiredViewAsType(source, R.id.tv_guquan_percent, "field 'tvGuquanPercent'", TextView.class);
    target.tvGuquanMoney = Utils.findRequiredViewAsType(source, R.id.tv_guquan_money, "field 'tvGuquanMoney'", TextView.class);
    target.tvGuquanMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_guquan_money_tip, "field 'tvGuquanMoneyTip'", TextView.class);
    target.tvSendMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_sendMoneyTip, "field 'tvSendMoneyTip'", TextView.class);
    target.tvSendPrecentTip = Utils.findRequiredViewAsType(source, R.id.tv_sendPrecentTip, "field 'tvSendPrecentTip'", TextView.class);
    target.tvGuquanPrecentTip = Utils.findRequiredViewAsType(source, R.id.tv_guquan_precent_tip, "field 'tvGuquanPrecentTip'", TextView.class);
    target.tvRightMoney = Utils.findRequiredViewAsType(source, R.id.tv_right_money, "field 'tvRightMoney'", TextView.class);
    target.tvGiverole = Utils.findRequiredViewAsType(source, R.id.tv_giverole, "field 'tvGiverole'", TextView.class);
    target.ly_duihuan = Utils.findRequiredViewAsType(source, R.id.ly_duihuan, "field 'ly_duihuan'", LinearLayout.class);
    // One lookup serves both the bt field and the click listener, hence the combined description
    // in the error text.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    view2131296321 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach
    // onViewClicked, which adds to the setClickable guard inside the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GiveCountActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to the view tree.
    target.tvPhone = null;
    target.tvCostMoney = null;
    target.tvIncomeRight = null;
    target.tvCostInfo = null;
    target.tvType = null;
    target.ivMerchantLogo = null;
    target.tvName = null;
    target.tvLeftcost = null;
    target.tvLeftprecent = null;
    target.tvSendrole = null;
    target.tvSendrole1 = null;
    target.tvGuquanPercent = null;
    target.tvGuquanMoney = null;
    target.tvGuquanMoneyTip = null;
    target.tvSendMoneyTip = null;
    target.tvSendPrecentTip = null;
    target.tvGuquanPrecentTip = null;
    target.tvRightMoney = null;
    target.tvGiverole = null;
    target.ly_duihuan = null;
    target.bt = null;

    // Uses the stored view, because target.bt has already been set to null above.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
