/*
 * Binds MineFragment's views by id from its inflated layout and clears them again. The constructor
 * looks up each id in the source view, checks its type and assigns it to the matching field of the
 * target. unbind sets every one of those fields to null and drops the target. unbind works once
 * per binder; a second call throws.
 */
package com.elsatro.merchant.module.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;
import com.elsatro.merchant.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; null marks a binder whose bindings are already
	 * cleared.
	 */
	private MineFragment target;

	public MineFragment_ViewBinding(MineFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is missing from the source or the view has
		// another type; the quoted field name is used in that error message.
		target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
		target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
		target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
		target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
		target.tvInMum = Utils.findRequiredViewAsType(source, R.id.tv_inMum, "field 'tvInMum'", TextView.class);
		target.tvInPeoplemum = Utils.findRequiredViewAsType(source, R.id.tv_inPeoplemum, "field 'tvInPeoplemum'", TextView.class);
		target.tgVoice = Utils.findRequiredViewAsType(source, R.id.tg_Voice, "field 'tgVoice'", ToggleButton.class);
		target.rlAccountmanager = Utils.findRequiredViewAsType(source, R.id.rl_accountmanager, "field 'rlAccountmanager'", RelativeLayout.class);
		target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
		target.rlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
		target.rlLeavemessage = Utils.findRequiredViewAsType(source, R.id.rl_leavemessage, "field 'rlLeavemessage'", RelativeLayout.class);
		target.rlClearcashe = Utils.findRequiredViewAsType(source, R.id.rl_clearcashe, "field 'rlClearcashe'", RelativeLayout.class);
		target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
		target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
		target.rlLimk = Utils.findRequiredViewAsType(source, R.id.rl_limk, "field 'rlLimk'", RelativeLayout.class);
		target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		MineFragment target = this.target;
		// Guards against a second unbind on the same binder.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields, so any later call hits the guard above.
		this.target = null;

		// Nulling each field leaves the fragment holding no view references once its view is gone.
		target.ivHead = null;
		target.tvIdentity = null;
		target.tvShop = null;
		target.tvPhone = null;
		target.tvInMum = null;
		target.tvInPeoplemum = null;
		target.tgVoice = null;
		target.rlAccountmanager = null;
		target.rlVoice = null;
		target.rlHelp = null;
		target.rlLeavemessage = null;
		target.rlClearcashe = null;
		target.rlAbout = null;
		target.rlPay = null;
		target.rlLimk = null;
		target.lyContent = null;
	}
}
