/*
 * Connects the activity's annotated view fields to the views in its layout and clears them again.
 * A binding is built either from the activity alone, using its window's decor view as the root, or
 * from an explicit root view. The constructor looks up all twenty views by id and casts each to
 * its field's type. unbind releases the activity and every field, and can succeed only once per
 * binding.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;
import com.elsatro.merchant.utils.AutoFitTextView;

public class GiveCount3Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a repeat call is detected.
   */
  private GiveCount3Activity target;

  public GiveCount3Activity_ViewBinding(GiveCount3Activity target) {
    // Views are searched under the decor view, so the activity's layout must already be in place
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GiveCount3Activity_ViewBinding(GiveCount3Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field, as in "field 'tvInt'", when the
    // id is absent from the layout or the view has another type, so a layout change fails here at
    // once rather than leaving a null field.
    target.tvInt = Utils.findRequiredViewAsType(source, R.id.tv_int, "field 'tvInt'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvInv = Utils.findRequiredViewAsType(source, R.id.tv_inv, "field 'tvInv'", TextView.class);
    target.tvShoppre = Utils.findRequiredViewAsType(source, R.id.tv_shoppre, "field 'tvShoppre'", TextView.class);
    target.tvInnNum = Utils.findRequiredViewAsType(source, R.id.tv_inn_num, "field 'tvInnNum'", TextView.class);
    target.tvUserInv = Utils.findRequiredViewAsType(source, R.id.tv_user_inv, "field 'tvUserInv'", TextView.class);
    target.tvGivePer = Utils.findRequiredViewAsType(source, R.id.tv_give_per, "field 'tvGivePer'", TextView.class);
    target.tvUserIn = Utils.findRequiredViewAsType(source, R.id.tv_user_in, "field 'tvUserIn'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvInnPer = Utils.findRequiredViewAsType(source, R.id.tv_inn_per, "field 'tvInnPer'", TextView.class);
    target.tvPer = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tvPer'", TextView.class);
    target.tvUserInPer = Utils.findRequiredViewAsType(source, R.id.tv_user_in_per, "field 'tvUserInPer'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", AutoFitTextView.class);
    target.ivPor = Utils.findRequiredViewAsType(source, R.id.iv_por, "field 'ivPor'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AutoFitTextView.class);
    target.tvLeftprecent = Utils.findRequiredViewAsType(source, R.id.tv_leftprecent, "field 'tvLeftprecent'", AutoFitTextView.class);
    target.tvShopcost = Utils.findRequiredViewAsType(source, R.id.tv_shopcost, "field 'tvShopcost'", AutoFitTextView.class);
    target.tvSendrole = Utils.findRequiredViewAsType(source, R.id.tv_sendrole, "field 'tvSendrole'", AutoFitTextView.class);
    target.btChoose = Utils.findRequiredViewAsType(source, R.id.bt_choose, "field 'btChoose'", Button.class);
  }

  @Override
  public void unbind() {
    GiveCount3Activity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the views, and any later use of these fields
    // throws a NullPointerException.
    target.tvInt = null;
    target.tvPhone = null;
    target.tvInv = null;
    target.tvShoppre = null;
    target.tvInnNum = null;
    target.tvUserInv = null;
    target.tvGivePer = null;
    target.tvUserIn = null;
    target.tvBuy = null;
    target.tvInnPer = null;
    target.tvPer = null;
    target.tvUserInPer = null;
    target.tvIn = null;
    target.tv_type = null;
    target.ivPor = null;
    target.tvName = null;
    target.tvLeftprecent = null;
    target.tvShopcost = null;
    target.tvSendrole = null;
    target.btChoose = null;
  }
}
