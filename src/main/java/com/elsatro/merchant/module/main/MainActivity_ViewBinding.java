/*
 * Binds MainActivity's four annotated view fields to views found under a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as that root, so
 * the layout must already be set.
 */
package com.elsatro.merchant.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType looks up each view by id, and the field name is passed so a
        // missing or wrongly typed view gives a readable error.
        target.main_radio = Utils.findRequiredViewAsType(source, R.id.main_radio, "field 'main_radio'", RadioGroup.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.rb_main_HomePage = Utils.findRequiredViewAsType(source, R.id.rb_main_HomePage, "field 'rb_main_HomePage'", RadioButton.class);
        target.rb_main_message = Utils.findRequiredViewAsType(source, R.id.rb_main_message, "field 'rb_main_message'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is set to null during the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views; after this they read
        // null.
        target.main_radio = null;
        target.content = null;
        target.rb_main_HomePage = null;
        target.rb_main_message = null;
    }
}
