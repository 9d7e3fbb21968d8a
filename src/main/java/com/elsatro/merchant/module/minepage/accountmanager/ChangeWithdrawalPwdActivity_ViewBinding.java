/*
 * Butter Knife binding for ChangeWithdrawalPwdActivity. The constructor fills each @BindView field
 * by looking up its id in the given root view, and unbind clears those fields again. The
 * activity's fields are package-private, so this class in the same package can assign them
 * directly. A binding is used once: after unbind its target is null and a second unbind throws.
 */
package com.elsatro.merchant.module.minepage.accountmanager;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class ChangeWithdrawalPwdActivity_ViewBinding implements Unbinder {
    private ChangeWithdrawalPwdActivity target;

    public ChangeWithdrawalPwdActivity_ViewBinding(ChangeWithdrawalPwdActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeWithdrawalPwdActivity_ViewBinding(ChangeWithdrawalPwdActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the quoted field name goes into that error message.
        target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
        target.tvHomeWrite = Utils.findRequiredViewAsType(source, R.id.tv_home_write, "field 'tvHomeWrite'", TextView.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
        target.etCompanyname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'etCompanyname'", EditText.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_cardNum, "field 'etCardNum'", EditText.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.etLegalperson = Utils.findRequiredViewAsType(source, R.id.et_legalperson, "field 'etLegalperson'", EditText.class);
        target.etCardLegalperson = Utils.findRequiredViewAsType(source, R.id.et_card_legalperson, "field 'etCardLegalperson'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.cbAggrement = Utils.findRequiredViewAsType(source, R.id.cb_aggrement, "field 'cbAggrement'", CheckBox.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.tvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tvPrivate'", TextView.class);
        target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
    }

    @Override
    public void unbind() {
        ChangeWithdrawalPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tvHomeTitle = null;
        target.tvHomeWrite = null;
        target.commonTitle = null;
        target.etCompanyname = null;
        target.etCardNum = null;
        target.tvHint = null;
        target.etLegalperson = null;
        target.etCardLegalperson = null;
        target.etPhone = null;
        target.cbAggrement = null;
        target.tvService = null;
        target.tvPrivate = null;
        target.btSure = null;
    }
}
