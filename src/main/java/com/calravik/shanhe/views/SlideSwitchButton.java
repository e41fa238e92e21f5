/*
 * Keeps one boolean state that both the click handler and changeOpenState write, and that onDraw
 * reads to pick the track colour and the end the thumb sits at. Measurement asks for 50 by 28 dp
 * unless the parent's spec dictates otherwise. Drawing scales to whatever size results.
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
 * On/off switch drawn as a rounded track with a round thumb. A tap toggles it and tells the
 * listener; changeOpenState sets the state without telling it.
 */
public class SlideSwitchButton extends View {

    private boolean isOpen;
    private SlideListener mSlideListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public interface SlideListener {
        void openState(boolean isOpen, View view);
    }

    public SlideSwitchButton(Context context) {
        this(context, null);
    }

    public SlideSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before invalidate and the listener call, so the listener
                // receives the new state.
                isOpen = !isOpen;
                invalidate();
                if (mSlideListener != null) {
                    mSlideListener.openState(isOpen, SlideSwitchButton.this);
                }
            }
        });
    }

    public void setSlideListener(SlideListener listener) {
        mSlideListener = listener;
    }

    public void changeOpenState(boolean isOpen) {
        this.isOpen = isOpen;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Half the height is the corner radius, which makes both ends of the track semicircles.
        float radius = height / 2f;
        mRect.set(0, 0, width, height);
        mPaint.setColor(isOpen ? ContextCompat.getColor(getContext(), R.color.main_color) : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The thumb is inset from the track edge by one fourteenth of the height, e.g. a 28 px
        // track gives radius 14 and thumb radius 12.
        float thumbRadius = radius - height / 14f;
        mPaint.setColor(Color.WHITE);
        // The thumb centre sits one track radius from the chosen end, so its gap to the edge is
        // the same in both states.
        canvas.drawCircle(isOpen ? width - radius : radius, radius, thumbRadius, mPaint);
    }
}
