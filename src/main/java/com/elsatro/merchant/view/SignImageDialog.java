/*
 * Builds a centred dialog with an image, a title and two text buttons from sign_image_layout. The
 * Builder setters only store values. create inflates the layout and sets the image when the
 * resource id is nonzero. It also sets the title and right-button text when they are non-empty,
 * and attaches each non-null click listener. The left button keeps its text from the layout.
 */
package com.elsatro.merchant.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsatro.merchant.R;

public class SignImageDialog extends Dialog {

	public SignImageDialog(Context context) {
		super(context, R.style.sign_dialog);
	}

	/**
	 * Each create call inflates a new layout and builds a new dialog, overwriting the Builder's
	 * view fields.
	 */
	public static class Builder {
		private Context context;
		private TextView tv_title;//标题
		private TextView rightButton;
		private TextView leftButton;
		private ImageView iv_image;//显示图片
		private String title;
		private String content;
		private String right;
		/**
		 * 0 means no image, since Android resource ids are never 0.
		 */
		private int imageres;
		private View.OnClickListener rightOCL;//右边操作事件
		private View.OnClickListener leftOCL;

		public Builder(Context context) {
			this.context = context;
		}

		public SignImageDialog create() {
			final SignImageDialog dialog = new SignImageDialog(this.context);

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.sign_image_layout, null);
			
			tv_title=(TextView) layout.findViewById(R.id.sign_dialog_title);
			rightButton=(TextView) layout.findViewById(R.id.sign_dialog_right);
			leftButton=(TextView) layout.findViewById(R.id.sign_dialog_left);
			iv_image=(ImageView) layout.findViewById(R.id.sign_dialog_iv);
			
			
			// With no image set, the ImageView keeps whatever its layout gives it.
			if (imageres != 0) {
				iv_image.setImageResource(imageres);
			}
			if (!TextUtils.isEmpty(title)) {
				tv_title.setText(title);
			}
			if (!TextUtils.isEmpty(right)) {
				rightButton.setText(right);
			}
			if (rightOCL != null) {
				rightButton.setOnClickListener(rightOCL);
			}
			if (!TextUtils.isEmpty(right)) {
				rightButton.setText(right);
			}
			if (leftOCL != null) {
				// Like the right button, the left one closes the dialog only if its listener does
				// so.
				leftButton.setOnClickListener(leftOCL);
			}
			Window dialogWindow = dialog.getWindow();
			// Clears the decor view's padding so the inflated layout sits directly in the window.
			dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
			android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			dialogWindow.setAttributes(lp);
			lp.gravity = Gravity.CENTER;
			dialog.setContentView(layout);
			// Tapping outside the dialog cancels it.
			dialog.setCanceledOnTouchOutside(true);
			return dialog;
		}

		public Builder setContentText(String message) {
			this.content = message;
			return this;
		}
		public Builder setImageres(int resid) {
			this.imageres = resid;
			return this;
		}
		public Builder setLeftOnClick(View.OnClickListener listener) {
			this.leftOCL = listener;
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
