/*
 * Draws a loading spinner that keeps redrawing itself. Each onDraw paints a full grey ring, then a
 * 90-degree coloured arc whose start angle comes from the uptime clock, and requests another
 * frame. The arc therefore turns for as long as the view is drawn.
 */
package com.elsatro.merchant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的转圈：灰色圆环上转动的一段彩色圆弧
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 120 px square view gets a 10 px stroke and a 50 px radius, which leaves half the
        // stroke as margin at the edges.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xffe5e5e5);
        canvas.drawArc(oval, 0, 360, false, paint);
        // 每秒转一圈
        float start = SystemClock.uptimeMillis() % 1000 * 360 / 1000f;
        // At 250 ms past a whole second the arc starts at 90 degrees, so it turns once per second
        // whatever the frame rate.
        paint.setColor(0xfff23030);
        canvas.drawArc(oval, start, 90, false, paint);
        // Schedules the next frame from inside onDraw; without it the arc would stay where it was
        // first drawn.
        postInvalidateOnAnimation();
    }
}
