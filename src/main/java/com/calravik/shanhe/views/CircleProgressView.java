/*
 * Draws a filled disc ringed by a track and a progress arc, with centred text, and grows the arc
 * clockwise from the top while a countdown runs. startProgress stops any running worker thread and
 * starts a CountDownRunnable, which steps currentAlpha from 100 down to 0 through invalidate(int).
 * Each step schedules onDraw on the UI thread, which turns currentAlpha into the arc's sweep. When
 * onDraw sees 0, it fires the ITimeout callback once and clears it.
 */
package com.calravik.shanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calravik.shanhe.R;

/**
 * 绘制圆形进度条
 */
public class CircleProgressView extends View {

    private Paint pCircle; //圆形，作为进度条背景
    private Paint pBorder; //圆形，作为进度条前景
    private Paint pProgress; //填充的圆
    private Paint pText;

    private int circleColor; // 圆的颜色
    private int progressColor; // 进度条颜色
    private int borderColor; // 圆边框颜色
    private float circleRadius; // 圆的半径
    private float borderWidth; // 边框宽度
    /**
     * topOffset only enters as topOffset/4, so the text baseline sits 15 px below the centre.
     */
    private float circleAndBorderRadius,topOffset=60f;//圆半径加上边框宽度的一半；文字的纵向偏移
    /**
     * Recomputed in every onDraw from the current view size.
     */
    private int halfWidth,halfHeight;

    private float textSize =20;
    private String text ="";
    private int textColor;

    /**
     * Divisor of the sweep, which is (100 - currentAlpha) * 360 / borderAlpha degrees: with the
     * default 100 and currentAlpha 75 the arc covers 90 degrees, and it closes when currentAlpha
     * reaches 0.
     */
    private int borderAlpha = 100;
    /**
     * Countdown step, 100 at the start and 0 at the end; volatile because the worker thread writes
     * it and onDraw reads it on the UI thread.
     */
    private volatile int currentAlpha=100;
    private Thread countDownThread;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by their index in R.styleable.CircleProgressView; the dimension
        // defaults (radius 80, border 10, text size 0) are raw pixels.
        TypedArray t = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CircleProgressView, 0, 0);
        circleRadius = t.getDimension(5,80);
        circleColor = t.getColor(3,
                Color.TRANSPARENT);
        borderColor = t.getColor(1,
                Color.WHITE);
        progressColor = t.getColor(4, Color.WHITE);
        borderWidth = t.getDimension(2,10);
        borderAlpha = t.getInteger(0,100);
        text = t.getString(6);
        if (text == null) {
            text = "";
        }
        textSize = t.getDimension(8,0);
        textColor = t.getColor(7,Color.WHITE);
        t.recycle();
        // The stroke is centred on this radius, so with radius 80 and border 10 the path sits at
        // 85 and the ring covers 80 to 90, just outside the filled disc.
        circleAndBorderRadius = circleRadius + (borderWidth / 2);

        pProgress = new Paint();
        pProgress.setAntiAlias(true);
        pProgress.setColor(progressColor);
        pProgress.setStyle(Style.FILL);

        pBorder = new Paint();
        pBorder.setAntiAlias(true);
        pBorder.setColor(borderColor);
        pBorder.setStyle(Style.STROKE);
        pBorder.setStrokeWidth(borderWidth);

        pCircle = new Paint();
        pCircle.setAntiAlias(true);
        pCircle.setColor(circleColor);
        pCircle.setStyle(Style.STROKE);
        pCircle.setStrokeWidth(borderWidth);


        pText = new Paint();
        pText.setAntiAlias(true);
        pText.setStyle(Style.FILL);
        pText.setColor(textColor);
        pText.setTextSize(textSize);

    }
    public int getCurrentAlpha() {
        return currentAlpha;
    }

    /**
     * postInvalidate queues the redraw on the UI thread, which lets CountDownRunnable call this
     * from its own thread.
     */
    public void invalidate(int currentAlpha){
        this.currentAlpha = currentAlpha;
        postInvalidate();
    }
    /**
     * Stores the callback, then interrupts the previous worker and waits for it to end before
     * starting a new one; the runnable returns on interrupt, so the wait lasts only until it
     * leaves its sleep.
     */
    public void startProgress(long millisInFuture, ITimeout iTimeout) {
        this.iTimeout =iTimeout;
        if (countDownThread != null) {
            countDownThread.interrupt();
            try {
                countDownThread.join();
            } catch (InterruptedException e) {
                // If the caller is interrupted while waiting, its interrupt flag is restored and
                // the new worker still starts.
                Thread.currentThread().interrupt();
            }
        }
        Thread thread = new Thread(new CountDownRunnable(this, millisInFuture));
        countDownThread = thread;
        thread.start();
    }

    /**
     * 进度走到0时回调
     */
    public interface ITimeout {
        void timeout();
    }
    private ITimeout iTimeout;

    @Override
    protected void onDraw(Canvas canvas) {
        halfWidth = getWidth() / 2;
        halfHeight = getHeight() / 2;

        // The disc is drawn first, so the ring and the text land on top of it.
        canvas.drawCircle(halfWidth,halfHeight, circleRadius, pProgress);

        if(currentAlpha>=0){
            RectF oval = new RectF();
            oval.left = halfWidth - circleAndBorderRadius;
            oval.top = halfHeight - circleAndBorderRadius;
            // 2 * r - r reduces to + r, so the oval is a square of side 2r centred on the view.
            oval.right = halfWidth + 2 * circleAndBorderRadius
                    - circleAndBorderRadius;
            oval.bottom = halfHeight + 2 * circleAndBorderRadius
                    - circleAndBorderRadius;

            //绘制边框
            canvas.drawArc(oval, -90, -360,false, pCircle);

            //绘制进度条
            canvas.drawArc(oval, -90, ((100-currentAlpha) * 360f / borderAlpha),false, pBorder);

            //绘制提示信息
            float textWidth = pText.measureText(text, 0, text.length());
            // x centres the measured text horizontally; the baseline is topOffset/4 below the
            // centre.
            canvas.drawText(text,halfWidth-textWidth/2,halfHeight+topOffset/4,pText);

            // This runs on the UI thread during drawing; the callback is cleared so it fires
            // once per countdown.
            if(currentAlpha==0&&iTimeout!=null){
                // Because the field is cleared before the call, a new callback that timeout()
                // stores through startProgress is kept.
                ITimeout callback = iTimeout;
                iTimeout = null;
                callback.timeout();
            }
        }
    }

    /**
     * One pass resets to 100 and steps down to 0, sleeping totalTime/100 ms per step: 2000 ms
     * gives 100 steps of 20 ms. A totalTime under 100 gives 0 ms, and the steps run back to back.
     */
    class CountDownRunnable implements Runnable {
        private CircleProgressView circleProgressView;
        private long totalTime = 2000;

        public CountDownRunnable(CircleProgressView circleProgressView, long totalTime) {
            this.circleProgressView = circleProgressView;
            this.totalTime = totalTime;
        }

        //执行线程
        public final void run() {
            circleProgressView.invalidate(100);
            long timeInterval = totalTime / circleProgressView.getCurrentAlpha();
            while (circleProgressView.getCurrentAlpha()>0) {
                circleProgressView.invalidate(circleProgressView.getCurrentAlpha()-1);

                long timeInterval2 = 1 * timeInterval;
                try {
                    Thread.sleep(timeInterval2);
                } catch (InterruptedException e) {
                    // An interrupt from startProgress ends this countdown where it stands; other
                    // exceptions are printed and the loop goes on.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
