/*
 * Draws a six-box payment password field and takes its digits from a PwdInputMethodView.
 * setInputMethodView registers this view as the keyboard's receiver. Each key then arrives through
 * receive, which edits the shared password buffer and asks for a redraw, and onDraw paints one dot
 * per stored character. When the buffer reaches six characters the callback gets the whole string,
 * and further digits are ignored until a delete removes one.
 */
package com.elsatro.merchant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 六位支付密码框：每输入一位画一个圆点，输满六位回调 onInputFinish
 */
public class PayPwdView extends View implements PwdInputMethodView.InputReceiver {
    private static final int LENGTH = 6;
    /**
     * Holds the typed characters; its length never exceeds LENGTH and is the number of dots drawn.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCallBack inputCallBack;

    public interface InputCallBack {
        void onInputFinish(String result);
    }

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(0xffcccccc);
        dotPaint.setColor(0xff333333);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    /**
     * 连接数字键盘
     */
    public void setInputMethodView(PwdInputMethodView inputMethodView) {
        inputMethodView.setInputReceiver(this);
    }

    @Override
    public void receive(String key) {
        // The keyboard's delete key sends "-1"; on an empty buffer it changes nothing, and only
        // the redraw below happens.
        if ("-1".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < LENGTH) {
            password.append(key);
            // Fires only on the append that reaches six, e.g. the sixth digit; deleting one and
            // typing again fires it once more with the new string.
            if (password.length() == LENGTH && inputCallBack != null) {
                inputCallBack.onInputFinish(password.toString());
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 默认高度为一个方格的宽
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / LENGTH;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each box is a sixth of the width: a 600 px view gets 100 px boxes and divider lines at x
        // = 100, 200, 300, 400, 500.
        float boxWidth = (float) getWidth() / LENGTH;
        float h = getHeight();
        // Inset by one pixel so the two-pixel stroke, centred on the rectangle's edge, is not
        // clipped by the view bounds.
        canvas.drawRect(1, 1, getWidth() - 1, h - 1, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, h, borderPaint);
        }
        // A 100 x 100 box gives a 12.5 px dot radius, and each dot sits at the centre of box i.
        float radius = Math.min(boxWidth, h) / 8;
        for (int i = 0; i < password.length(); i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2, h / 2, radius, dotPaint);
        }
    }
}
