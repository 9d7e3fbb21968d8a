/*
 * Connects CompleteGivenActivity's view fields to the views under a root view and wires bt's click
 * to onViewClicked. The constructor finds each id under source, casts it to the field's declared
 * type, and assigns it to the activity. unbind reverses this by nulling every field and dropping
 * the click listener, and it can succeed only once per instance.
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

public class CompleteGivenActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Null marks a binding that has already been cleared.
   */
  private CompleteGivenActivity target;

  /**
   * Kept apart from target.bt so unbind can still reach the button after it nulls the activity's
   * field.
   */
  private View bt;

  public CompleteGivenActivity_ViewBinding(CompleteGivenActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is missing or the view has another type. The quoted text names
   * the field in that error.
   */
  public CompleteGivenActivity_ViewBinding(final CompleteGivenActivity target, View source) {
    this.target = target;

    View view;
    target.tvBuyInfo = Utils.findRequiredViewAsType(source, R.id.tv_buy_info, "field 'tvBuyInfo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCostMoney = Utils.findRequiredViewAsType(source, R.id.tv_cost_money, "field 'tvCostMoney'", TextView.class);
    target.tvSendmoney = Utils.findRequiredViewAsType(source, R.id.tv_sendmoney, "field 'tvSendmoney'", TextView.class);
    target.tvSendprecent = Utils.findRequiredViewAsType(source, R.id.tv_sendprecent, "field 'tvSendprecent'", TextView.class);
    target.tvCostedtype = Utils.findRequiredViewAsType(source, R.id.tv_costedtype, "field 'tvCostedtype'", TextView.class);
    target.ivCostedlogo = Utils.findRequiredViewAsType(source, R.id.iv_costedlogo, "field 'ivCostedlogo'", ImageView.class);
    target.tvCostname = Utils.findRequiredViewAsType(source, R.id.tv_costname, "field 'tvCostname'", TextView.class);
    target.tvLeftprecent = Utils.findRequiredViewAsType(source, R.id.tv_leftprecent, "field 'tvLeftprecent'", TextView.class);
    target.tvShopcost = Utils.findRequiredViewAsType(source, R.id.tv_shopcost, "field 'tvShopcost'", TextView.class);
    target.tvSendtype = Utils.findRequiredViewAsType(source, R.id.tv_sendtype, "field 'tvSendtype'", TextView.class);
    target.iv_sendlogo = Utils.findRequiredViewAsType(source, R.id.iv_sendlogo, "field 'iv_sendlogo'", ImageView.class);
    target.tvSendname = Utils.findRequiredViewAsType(source, R.id.tv_sendname, "field 'tvSendname'", TextView.class);
    target.tvSendleftprecent = Utils.findRequiredViewAsType(source, R.id.tv_sendleftprecent, "field 'tvSendleftprecent'", TextView.class);
    target.tvSendcost = Utils.findRequiredViewAsType(source, R.id.tv_sendcost, "field 'tvSendcost'", TextView.class);
    target.tvGiverole = Utils.findRequiredViewAsType(source, R.id.tv_giverole, "field 'tvGiverole'", TextView.class);
    target.tvSendrole = Utils.findRequiredViewAsType(source, R.id.tv_sendrole, "field 'tvSendrole'", TextView.class);
    target.tvSendrole1 = Utils.findRequiredViewAsType(source, R.id.tv_sendrole1, "field 'tvSendrole1'", TextView.class);
    target.tvGuquanPercent = Utils.findRequiredViewAsType(source, R.id.tv_guquan_precent, "field 'tvGuquanPercent'", TextView.class);
    target.tvGuquanMoney = Utils.findRequiredViewAsType(source, R.id.tv_guquan_money, "field 'tvGuquanMoney'", TextView.class);
    target.tvGuquanMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_guquan_money_tip, "field 'tvGuquanMoneyTip'", TextView.class);
    target.tvSendPrecentTip = Utils.findRequiredViewAsType(source, R.id.tv_send_precent_tip, "field 'tvSendPrecentTip'", TextView.class);
    target.tvGuquanPrecentTip = Utils.findRequiredViewAsType(source, R.id.tv_guquan_precent_tip, "field 'tvGuquanPrecentTip'", TextView.class);
    target.ly_duihuan = Utils.findRequiredViewAsType(source, R.id.ly_duihuan, "field 'ly_duihuan'", LinearLayout.class);
    target.tvSendMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_send_money_tip, "field 'tvSendMoneyTip'", TextView.class);
    // bt is looked up as a plain View because it backs both a field and a click method, and
    // castView then types it for the field.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    bt = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompleteGivenActivity target = this.target;
    // A second call finds target already null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyInfo = null;
    target.tvPhone = null;
    target.tvCostMoney = null;
    target.tvSendmoney = null;
    target.tvSendprecent = null;
    target.tvCostedtype = null;
    target.ivCostedlogo = null;
    target.tvCostname = null;
    target.tvLeftprecent = null;
    target.tvShopcost = null;
    target.tvSendtype = null;
    target.iv_sendlogo = null;
    target.tvSendname = null;
    target.tvSendleftprecent = null;
    target.tvSendcost = null;
    target.tvGiverole = null;
    target.tvSendrole = null;
    target.tvSendrole1 = null;
    target.tvGuquanPercent = null;
    target.tvGuquanMoney = null;
    target.tvGuquanMoneyTip = null;
    target.tvSendPrecentTip = null;
    target.tvGuquanPrecentTip = null;
    target.ly_duihuan = null;
    target.tvSendMoneyTip = null;
    target.bt = null;

    // Removing the listener releases the final target captured by the anonymous listener, so the
    // activity is no longer reachable through the button.
    bt.setOnClickListener(null);
    bt = null;
  }
}
