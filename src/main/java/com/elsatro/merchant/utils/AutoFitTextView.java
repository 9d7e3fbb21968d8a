package com.elsatro.merchant.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text size until the text fits its width on one line. The size set in
 * the layout is the largest size used.
 */
public class AutoFitTextView extends TextView {
    /**
     * This is the lower bound in sp. Text that is still too wide at this size stays at this size.
     */
    private static final float MIN_SIZE_SP = 8;

    private float maxTextSize;
    private final Paint testPaint = new Paint();

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's size, in px, is the first upper bound.
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // A size set from code becomes the new upper bound.
        maxTextSize = getTextSize();
        refitText(getText().toString(), getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a change of width can change whether the text fits.
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    private void refitText(String text, int viewWidth) {
        // maxTextSize is 0 while the super constructor sets the first text.
        if (viewWidth <= 0 || maxTextSize <= 0) {
            return;
        }
        // Padding is subtracted: a 300 px width with 16 px padding on each side leaves 268 px for
        // the text.
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // The size steps down 1 px at a time from the max. For example, 48 px text that fits only
        // at 40 px stops at 40.
        while (size > minSize && testPaint.measureText(text) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            // The last step can fall below minSize (10.5 -> 9.5 with a min of 10), so it is
            // clamped. Calling super keeps maxTextSize unchanged.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minSize));
        }
    }
}
