/*
 * Draws a grey full track, then a coloured arc for progress against max, then the integer
 * percentage, all inside the square fitted to the view's shorter side. The setters only store a
 * value and invalidate, so onDraw picks it up; nothing is clamped when a value is set.
 */
package com.calravik.shanhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.calravik.shanhe.R;

/**
 * Ring that fills clockwise from the top by progress / max and shows the percentage in its
 * middle.
 */
public class CircleProgressBarView extends View {

    private int max = 100;
    private int progress;
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CircleProgressBarView(Context context) {
        this(context, null);
    }

    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(6 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.color_title));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the arc rect by half the stroke keeps the ring's outer edge inside the view,
        // e.g. 6 dp at density 2 gives a 12 px stroke and a 6 px inset.
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        mRect.set(half, half, size - half, size - half);
        mRingPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        // Progress above max (e.g. 125 of 100) draws a full ring.
        float sweep = max > 0 ? 360f * Math.min(progress, max) / max : 0;
        mRingPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        canvas.drawArc(mRect, -90, sweep, false, mRingPaint);
        // Unlike the sweep, the percentage is not capped, so 125 of 100 prints 125%; integer
        // division turns 2 of 3 into 66%.
        int percent = max > 0 ? progress * 100 / max : 0;
        // Subtracting half of descent plus ascent centres the glyph box vertically on the ring's
        // middle.
        float y = size / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(percent + "%", size / 2, y, mTextPaint);
    }
}
