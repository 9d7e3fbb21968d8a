package com.elsatro.merchant.utils;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

/**
 * SMS code countdown on the send button: while it runs the button is disabled and shows the
 * seconds left; when it ends the button is enabled again with a resend label.
 */
public class CountTimerUtils extends CountDownTimer {
    private final TextView mTextView;
    /** Next-step button of the verify screen; null on the login screen. */
    private Button mNextButton;

    /**
     * @param type kept from the callers (1 login, 0 verify screen); both look the same
     */
    public CountTimerUtils(TextView textView, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    /**
     * Verify-screen form: when the time runs out before the code was typed (the screen cancels
     * the timer once 6 digits are in), the next button is made unclickable again.
     */
    public CountTimerUtils(TextView textView, Button nextButton, String flag, long millisInFuture,
                           long countDownInterval, int type) {
        this(textView, millisInFuture, countDownInterval, type);
        mNextButton = nextButton;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick. With seconds rounded up, 1 ms left still reads "1s", never "0s".
        mTextView.setEnabled(false);
        // Rounded up so a 60 s timer starts at "60s".
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setEnabled(true);
        if (mNextButton != null) {
            // Only the clickable flag is cleared; the enabled state is left alone.
            mNextButton.setClickable(false);
        }
    }
}
