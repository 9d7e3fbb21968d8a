/*
 * Butter Knife binding for SetttingPwdActivity, with the same three views as
 * ReSetttingPwdActivity's binding because both screens use one layout. The constructor finds each
 * view by id in the given root, or in the decor view by default, and throws on a missing or
 * mistyped view. unbind nulls the views and the target, so calling it twice throws.
 */
package com.elsatro.merchant.module.minepage.accountmanager;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;
import com.elsatro.merchant.view.PayPwdView;
import com.elsatro.merchant.view.PwdInputMethodView;

public class SetttingPwdActivity_ViewBinding implements Unbinder {
    private SetttingPwdActivity target;

    public SetttingPwdActivity_ViewBinding(SetttingPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetttingPwdActivity_ViewBinding(SetttingPwdActivity target, View source) {
        this.target = target;

        target.payPwdView = Utils.findRequiredViewAsType(source, R.id.payPwdView, "field 'payPwdView'", PayPwdView.class);
        target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
        target.inputMethodView = Utils.findRequiredViewAsType(source, R.id.inputMethodView, "field 'inputMethodView'", PwdInputMethodView.class);
    }

    @Override
    public void unbind() {
        SetttingPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payPwdView = null;
        target.btLogin = null;
        target.inputMethodView = null;
    }
}
