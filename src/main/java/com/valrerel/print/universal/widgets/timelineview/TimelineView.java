/*
 * Draws one cell of a vertical timeline: a round marker in the centre with optional line segments
 * above and below it. initLine sets which segments appear and the marker colour from the row's
 * LineType, then asks for a redraw. The cell is measured to the marker's diameter plus padding,
 * and the lines reach the edges so that cells stacked in a list join up.
 */
package com.valrerel.print.universal.widgets.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间轴的一格：中间画圆点，按行的位置（LineType）在圆点上方和/或下方画竖线。
 * 第一行（BEGIN、ONLYONE）的圆点用高亮色。
 */
public class TimelineView extends View {

    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The marker radius is 5dp, so its diameter sets the natural width and height in onMeasure.
     */
    private final float markerRadius;
    private boolean lineAbove = true;
    private boolean lineBelow = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markerRadius = 5 * density;
        linePaint.setColor(Color.parseColor("#d8d8d8"));
        linePaint.setStrokeWidth(2 * density);
        markerPaint.setColor(Color.parseColor("#d8d8d8"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is the marker diameter plus padding on each axis; resolveSize lets an
        // EXACTLY or AT_MOST spec from the parent override or cap it.
        int size = (int) (markerRadius * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec),
                resolveSize((int) (markerRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * 按行的位置设置竖线：NORMAL 上下都有，BEGIN 只有下方，END 只有上方，ONLYONE 没有。
     */
    public void initLine(int lineType) {
        lineAbove = lineType == LineType.NORMAL || lineType == LineType.END;
        lineBelow = lineType == LineType.NORMAL || lineType == LineType.BEGIN;
        boolean first = lineType == LineType.BEGIN || lineType == LineType.ONLYONE;
        // Only BEGIN and ONLYONE rows get the highlight colour; all other rows reset it to grey,
        // so a recycled view never keeps a stale colour.
        markerPaint.setColor(Color.parseColor(first ? "#1E88E5" : "#d8d8d8"));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (lineAbove) {
            // Lines stop at the marker's edge rather than its centre; for example, with a height
            // of 100 and a radius of 10, the upper line runs from 0 to 40 and the lower from 60 to
            // 100.
            canvas.drawLine(cx, 0, cx, cy - markerRadius, linePaint);
        }
        if (lineBelow) {
            canvas.drawLine(cx, cy + markerRadius, cx, getHeight(), linePaint);
        }
        canvas.drawCircle(cx, cy, markerRadius, markerPaint);
    }
}
