/*
 * Connects PaySuccessFinishActivity to its layout. The constructor looks up each view by id under
 * a root view, casts it to the declared type, stores it in the matching activity field, and
 * attaches a click listener to the button that calls onViewClicked. unbind reverses this by
 * clearing every field and the listener. It can run once per binding, and a second call throws
 * because target is already null.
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

public class PaySuccessFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the guard against clearing
   * twice.
   */
  private PaySuccessFinishActivity target;

  /**
   * Kept apart from target.bt so unbind can still remove the listener after the activity field has
   * been nulled.
   */
  private View btView;

  public PaySuccessFinishActivity_ViewBinding(PaySuccessFinishActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessFinishActivity_ViewBinding(final PaySuccessFinishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so the layout must hold all twenty-one ids with these widget types.
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_allNum, "field 'tvAllNum'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.ivBuymerchantlogo = Utils.findRequiredViewAsType(source, R.id.iv_buymerchantlogo, "field 'ivBuymerchantlogo'", ImageView.class);
    target.tvBuyname = Utils.findRequiredViewAsType(source, R.id.tv_buyname, "field 'tvBuyname'", TextView.class);
    target.tvBuymoney = Utils.findRequiredViewAsType(source, R.id.tv_buymoney, "field 'tvBuymoney'", TextView.class);
    target.tvSendInfo = Utils.findRequiredViewAsType(source, R.id.tv_sendInfo, "field 'tvSendInfo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCostMoney = Utils.findRequiredViewAsType(source, R.id.tv_costMoney, "field 'tvCostMoney'", TextView.class);
    target.tvBuyinfo = Utils.findRequiredViewAsType(source, R.id.tv_buyinfo, "field 'tvBuyinfo'", TextView.class);
    target.ivCostlogo = Utils.findRequiredViewAsType(source, R.id.iv_costlogo, "field 'ivCostlogo'", ImageView.class);
    target.tvCostedname = Utils.findRequiredViewAsType(source, R.id.tv_costedname, "field 'tvCostedname'", TextView.class);
    target.tvSendRole = Utils.findRequiredViewAsType(source, R.id.tv_sendRole, "field 'tvSendRole'", TextView.class);
    target.tvCostedtype = Utils.findRequiredViewAsType(source, R.id.tv_costedtype, "field 'tvCostedtype'", TextView.class);
    target.ivSendmerechantlogo = Utils.findRequiredViewAsType(source, R.id.iv_sendmerechantlogo, "field 'ivSendmerechantlogo'", ImageView.class);
    target.tvSendleftcost = Utils.findRequiredViewAsType(source, R.id.tv_sendleftcost, "field 'tvSendleftcost'", TextView.class);
    target.tvSendname = Utils.findRequiredViewAsType(source, R.id.tv_sendname, "field 'tvSendname'", TextView.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tv_sendMoney, "field 'tvSendMoney'", TextView.class);
    target.tvBuyprecent = Utils.findRequiredViewAsType(source, R.id.tv_buyprecent, "field 'tvBuyprecent'", TextView.class);
    target.tvBuytype = Utils.findRequiredViewAsType(source, R.id.tv_buytype, "field 'tvBuytype'", TextView.class);
    target.tvBuyshoptip = Utils.findRequiredViewAsType(source, R.id.tv_buyshoptip, "field 'tvBuyshoptip'", TextView.class);
    // The button is found once as a plain View and then cast, so the same instance serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    btView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail the check above.
    this.target = null;

    target.tvAllNum = null;
    target.tvPayType = null;
    target.ivBuymerchantlogo = null;
    target.tvBuyname = null;
    target.tvBuymoney = null;
    target.tvSendInfo = null;
    target.tvPhone = null;
    target.tvCostMoney = null;
    target.tvBuyinfo = null;
    target.ivCostlogo = null;
    target.tvCostedname = null;
    target.tvSendRole = null;
    target.tvCostedtype = null;
    target.ivSendmerechantlogo = null;
    target.tvSendleftcost = null;
    target.tvSendname = null;
    target.tvSendMoney = null;
    target.tvBuyprecent = null;
    target.tvBuytype = null;
    target.tvBuyshoptip = null;
    target.bt = null;

    // The anonymous listener captures the activity, so removing it from the button drops that
    // reference.
    btView.setOnClickListener(null);
    btView = null;
  }
}
