/*
 * Builds a centred dialog with a title, content text and two text buttons from sign_dialog_layout.
 * The setters only store values in the Builder. create inflates the layout and applies each
 * non-empty text and each non-null click listener; anything left unset keeps the layout's own
 * text. create attaches no dismissal to the buttons, but tapping outside the dialog cancels it.
 */
package com.elsatro.merchant.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elsatro.merchant.R;

public class SignDialog extends Dialog {

	public SignDialog(Context context) {
		super(context, R.style.sign_dialog);
	}

	/**
	 * The Builder can be reused: each create inflates a fresh layout and builds a new dialog from
	 * the current values, and the view fields are overwritten each time.
	 */
	public static class Builder {
		private Context context;
		private 	TextView tv_title;
		private 	TextView tv_content;
		private 	TextView rightButton;
		private 	TextView leftButton;
		private String title;
		private String content;
		private String right;
		private String left;
		private View.OnClickListener rightOCL;
		private View.OnClickListener leftOCL;

		public Builder(Context context) {
			this.context = context;
		}

		public SignDialog create() {
			final SignDialog dialog = new SignDialog(this.context);

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.sign_dialog_layout, null);
			
			tv_title=(TextView) layout.findViewById(R.id.sign_dialog_title);
			tv_content=(TextView) layout.findViewById(R.id.sign_dialog_content);
			rightButton=(TextView) layout.findViewById(R.id.sign_dialog_right);
			leftButton=(TextView) layout.findViewById(R.id.sign_dialog_left);
			
			
			// TextUtils.isEmpty treats null and "" the same, so an unset or empty value leaves the
			// layout's text in place.
			if (!TextUtils.isEmpty(title)) {
				tv_title.setText(title);
			}
			if (!TextUtils.isEmpty(content)) {
				tv_content.setText(content);
			}
			if (!TextUtils.isEmpty(right)) {
				rightButton.setText(right);
			}
			if (rightOCL != null) {
				// The given listener replaces any click handling on the button; closing the dialog
				// is up to that listener.
				rightButton.setOnClickListener(rightOCL);
			}
			if (!TextUtils.isEmpty(left)) {
				leftButton.setText(left);
			}
			if (leftOCL != null) {
				leftButton.setOnClickListener(leftOCL);
			}
			Window dialogWindow = dialog.getWindow();
			// Removes the decor view's padding around the inflated layout.
			dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
			android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			dialogWindow.setAttributes(lp);
			lp.gravity = Gravity.CENTER;
			dialog.setContentView(layout);
			// Only a touch outside the dialog cancels it; create adds no other way to close it.
			dialog.setCanceledOnTouchOutside(true);
			return dialog;
		}

		public Builder setContentText(String message) {
			this.content = message;
			return this;
		}

		public Builder setLeftOnClick(View.OnClickListener listener) {
			this.leftOCL = listener;
			return this;
		}

		public Builder setLeftText(String text) {
			this.left = text;
			return this;
		}

		public Builder setRightOnClick(View.OnClickListener listener) {
			this.rightOCL = listener;
			return this;
		}

		public Builder setRightText(String text) {
			this.right = text;
			return this;
		}

		public Builder setTitleText(String title) {
			this.title = title;
			return this;
		}

	}

}
