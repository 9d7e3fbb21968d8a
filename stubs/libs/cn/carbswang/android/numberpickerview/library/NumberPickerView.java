/*
 * Shows the current value between its neighbours and turns a vertical drag into whole-row steps
 * clamped to min..max; the AttributeSet goes only to View, so unlike the library this stub reads
 * no custom XML attributes.
 */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for cn.carbswang.android:NumberPickerView; not the library.
 * 显示当前值和上下相邻的值；竖直拖动按整行改变当前值（限制在 min..max），
 * 松手后回调 onScrollStateChange(this, SCROLL_STATE_IDLE)。
 */
public class NumberPickerView extends View {

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;

        void onScrollStateChange(NumberPickerView view, int scrollState);
    }

    // 可见行数：当前值及上下各一行
    private static final int SHOW_COUNT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultRowHeight;
    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private OnScrollListener onScrollListener;
    private float downY;
    private int downValue;
    // 拖动中不足一行的位移
    private float offset;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
        defaultRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
    }

    public void setValue(int value) {
        this.value = clamp(value);
        invalidate();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public String getContentByCurrValue() {
        return displayedValues[value - minValue];
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultRowHeight * SHOW_COUNT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getHeight() / (float) SHOW_COUNT;
        float baseline = getHeight() / 2f + offset - (paint.descent() + paint.ascent()) / 2;
        // 拖动时上下多画一行，由 View 边界裁掉
        for (int i = -2; i <= 2; i++) {
            int v = value + i;
            if (v < minValue || v > maxValue) {
                continue;
            }
            paint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(displayedValues[v - minValue], getWidth() / 2f, baseline + i * rowHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rowHeight = getHeight() / (float) SHOW_COUNT;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                downValue = value;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // 手指上移换成后面的值，下移换成前面的值
                value = clamp(downValue - Math.round(dy / rowHeight));
                offset = Math.max(-rowHeight / 2, Math.min(rowHeight / 2, dy - (downValue - value) * rowHeight));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (onScrollListener != null) {
                    // Idle is reported as soon as the finger lifts, with no fling or settling
                    // scroll; the library can keep scrolling after release and reports idle only
                    // once it stops.
                    onScrollListener.onScrollStateChange(this, OnScrollListener.SCROLL_STATE_IDLE);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
