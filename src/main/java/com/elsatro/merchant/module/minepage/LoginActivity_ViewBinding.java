/*
 * Wires LoginActivity's view fields to views found in a source view tree, and sends taps on four
 * of those views to the activity's single onViewClicked method. The one-argument constructor uses
 * the activity window's decor view as the source. Each clickable view is also kept in its own
 * field so that unbind can remove its listener. unbind nulls every field and listener, and a
 * second call throws.
 */
package com.elsatro.merchant.module.minepage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View ivShowClickView;
    private View btLoginClickView;
    private View tvConteactClickView;
    private View tvSendClickView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searching from the decor view covers the whole window, so every id below must exist
        // somewhere in the activity's layout or the lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        // The view is found once as a plain View so the same instance can fill the typed field and
        // take the click listener; the cast on the next line checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
        target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
        ivShowClickView = view;
        // All four listeners forward to the same onViewClicked, which must tell the taps apart by
        // the view's id; the debouncing base class drops a second tap that comes too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        btLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_conteact, "field 'tvConteact' and method 'onViewClicked'");
        target.tvConteact = Utils.castView(view, R.id.tv_conteact, "field 'tvConteact'", TextView.class);
        tvConteactClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        // tv_send is cast to Button, so the layout must declare that id as a Button or the cast
        // fails.
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", Button.class);
        tvSendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind stops here instead of
        // touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCount = null;
        target.etPhone = null;
        target.etCode = null;
        target.etPass = null;
        target.ivShow = null;
        target.btLogin = null;
        target.tvHint = null;
        target.tvConteact = null;
        target.tvSend = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which keep a
        // reference to the activity.
        ivShowClickView.setOnClickListener(null);
        ivShowClickView = null;
        btLoginClickView.setOnClickListener(null);
        btLoginClickView = null;
        tvConteactClickView.setOnClickListener(null);
        tvConteactClickView = null;
        tvSendClickView.setOnClickListener(null);
        tvSendClickView = null;
    }
}
