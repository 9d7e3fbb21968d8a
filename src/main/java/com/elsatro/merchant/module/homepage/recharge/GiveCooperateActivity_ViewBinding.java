/*
 * Connects GiveCooperateActivity's view fields to views in a root view and wires its button to
 * onViewClicked. The constructor looks up each view by id, casts it and assigns it to the
 * activity's field. unbind later sets those fields and the button's listener back to null. A
 * binder can be unbound only once.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;
import com.elsatro.merchant.utils.AutoFitTextView;

public class GiveCooperateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GiveCooperateActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this exact view.
   */
  private View btView;

  public GiveCooperateActivity_ViewBinding(GiveCooperateActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GiveCooperateActivity_ViewBinding(final GiveCooperateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type. The quoted description names the field in that error.
    target.tvConsumptionDue = Utils.findRequiredViewAsType(source, R.id.tv_consumption_due, "field 'tvConsumptionDue'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvInv = Utils.findRequiredViewAsType(source, R.id.tv_inv, "field 'tvInv'", TextView.class);
    // vPre is declared as a plain View, so no cast is needed.
    target.vPre = Utils.findRequiredView(source, R.id.v_pre, "field 'vPre'");
    target.ivPor = Utils.findRequiredViewAsType(source, R.id.iv_por, "field 'ivPor'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLeftcost = Utils.findRequiredViewAsType(source, R.id.tv_leftcost, "field 'tvLeftcost'", AutoFitTextView.class);
    target.tvGiverole = Utils.findRequiredViewAsType(source, R.id.tv_giverole, "field 'tvGiverole'", AutoFitTextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    target.tvTyoe = Utils.findRequiredViewAsType(source, R.id.tv_tyoe, "field 'tvTyoe'", AutoFitTextView.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    target.tvTotalConsumptionDue = Utils.findRequiredViewAsType(source, R.id.tv_total_consumption_due, "field 'tvTotalConsumptionDue'", TextView.class);
    View view;
    // Looked up once and used twice: cast into the bt field, and given the click listener.
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    btView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.activityGiveCount = Utils.findRequiredViewAsType(source, R.id.activity_give_count, "field 'activityGiveCount'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GiveCooperateActivity target = this.target;
    // Calling unbind a second time fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConsumptionDue = null;
    target.tvTips = null;
    target.tvPhone = null;
    target.tvInv = null;
    target.vPre = null;
    target.ivPor = null;
    target.tvName = null;
    target.tvLeftcost = null;
    target.tvGiverole = null;
    target.rl = null;
    target.tvTyoe = null;
    target.tvPre = null;
    target.tvTotalConsumptionDue = null;
    target.bt = null;
    target.activityGiveCount = null;

    // Removes the listener so that the button no longer holds a reference to the cleared activity.
    btView.setOnClickListener(null);
    btView = null;
  }
}
