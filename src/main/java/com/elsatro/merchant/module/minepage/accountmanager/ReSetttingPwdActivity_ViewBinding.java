/*
 * Butter Knife binding for ReSetttingPwdActivity. The constructor assigns the three bound views by
 * id from the given root, or from the decor view when only the activity is given, and throws if
 * one is missing or of another type. unbind nulls the views and the target, so a second unbind
 * throws.
 */
package com.elsatro.merchant.module.minepage.accountmanager;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;
import com.elsatro.merchant.view.PayPwdView;
import com.elsatro.merchant.view.PwdInputMethodView;

public class ReSetttingPwdActivity_ViewBinding implements Unbinder {
    private ReSetttingPwdActivity target;

    public ReSetttingPwdActivity_ViewBinding(ReSetttingPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReSetttingPwdActivity_ViewBinding(ReSetttingPwdActivity target, View source) {
        this.target = target;

        target.payPwdView = Utils.findRequiredViewAsType(source, R.id.payPwdView, "field 'payPwdView'", PayPwdView.class);
        target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
        target.inputMethodView = Utils.findRequiredViewAsType(source, R.id.inputMethodView, "field 'inputMethodView'", PwdInputMethodView.class);
    }

    @Override
    public void unbind() {
        ReSetttingPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payPwdView = null;
        target.btLogin = null;
        target.inputMethodView = null;
    }
}
