/*
 * Binds GiveAndPay2Activity's twenty view fields with Butter Knife. The constructor looks up each
 * id under a root view and stores the view in the activity's field. unbind nulls those fields and
 * marks the binding as cleared. It wires no click listeners: bt_choose's clicks are set up by the
 * activity itself in initView.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class GiveAndPay2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, and that null is what marks the binding
   * as already cleared.
   */
  private GiveAndPay2Activity target;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window. The
   * content layout must already be set, or the required lookups fail.
   */
  public GiveAndPay2Activity_ViewBinding(GiveAndPay2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes findRequiredViewAsType throw. The activity's
   * layout must therefore contain all twenty ids with the types listed here.
   */
  public GiveAndPay2Activity_ViewBinding(GiveAndPay2Activity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks up each view by id and casts it to the class given; the quoted name only labels
    // the failure message.
    target.tvInt = Utils.findRequiredViewAsType(source, R.id.tv_int, "field 'tvInt'", TextView.class);
    target.ivPor = Utils.findRequiredViewAsType(source, R.id.iv_por, "field 'ivPor'", ImageView.class);
    target.tvShopselelct = Utils.findRequiredViewAsType(source, R.id.tv_shopselelct, "field 'tvShopselelct'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShopcost = Utils.findRequiredViewAsType(source, R.id.tv_shopcost, "field 'tvShopcost'", TextView.class);
    target.tvLeftprecent = Utils.findRequiredViewAsType(source, R.id.tv_leftprecent, "field 'tvLeftprecent'", TextView.class);
    target.tvBuypre = Utils.findRequiredViewAsType(source, R.id.tv_buypre, "field 'tvBuypre'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvInv = Utils.findRequiredViewAsType(source, R.id.tv_inv, "field 'tvInv'", TextView.class);
    target.tvShoppre = Utils.findRequiredViewAsType(source, R.id.tv_shoppre, "field 'tvShoppre'", TextView.class);
    target.tvInnNum = Utils.findRequiredViewAsType(source, R.id.tv_inn_num, "field 'tvInnNum'", TextView.class);
    target.tvUserInv = Utils.findRequiredViewAsType(source, R.id.tv_user_inv, "field 'tvUserInv'", TextView.class);
    target.tvGivePer = Utils.findRequiredViewAsType(source, R.id.tv_give_per, "field 'tvGivePer'", TextView.class);
    target.tvUserIn = Utils.findRequiredViewAsType(source, R.id.tv_user_in, "field 'tvUserIn'", TextView.class);
    target.tvInnPer = Utils.findRequiredViewAsType(source, R.id.tv_inn_per, "field 'tvInnPer'", TextView.class);
    target.tvPer = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tvPer'", TextView.class);
    target.tvUserInPer = Utils.findRequiredViewAsType(source, R.id.tv_user_in_per, "field 'tvUserInPer'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.btChoose = Utils.findRequiredViewAsType(source, R.id.bt_choose, "field 'btChoose'", Button.class);
  }

  @Override
  public void unbind() {
    GiveAndPay2Activity target = this.target;
    // unbind works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so the binding no longer holds the activity
    // even though the fields below are still being nulled.
    this.target = null;

    // Any code that reads these fields after unbind gets null.
    target.tvInt = null;
    target.ivPor = null;
    target.tvShopselelct = null;
    target.tvType = null;
    target.tvName = null;
    target.tvShopcost = null;
    target.tvLeftprecent = null;
    target.tvBuypre = null;
    target.tvPhone = null;
    target.tvInv = null;
    target.tvShoppre = null;
    target.tvInnNum = null;
    target.tvUserInv = null;
    target.tvGivePer = null;
    target.tvUserIn = null;
    target.tvInnPer = null;
    target.tvPer = null;
    target.tvUserInPer = null;
    target.tvIn = null;
    target.btChoose = null;
  }
}
