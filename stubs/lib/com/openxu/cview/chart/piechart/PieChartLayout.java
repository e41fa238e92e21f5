// Stand-in for the openxu chart library: only the members this app calls.
package com.openxu.cview.chart.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.openxu.cview.chart.bean.ChartLable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart: one arc per slice, a tag line with the slice's percent (or name) outside it, and
 * the centre lines in the middle. While loading, or with nothing to show, the ring is grey.
 */
public class PieChartLayout extends View {

    public enum TAG_MODUL {
        /** tags drawn beside their slices */
        MODUL_CHART
    }

    public enum TAG_TYPE {
        TYPE_PERCENT
    }

    private static final String TAG = "PieChartLayout";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<Float> nums = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private List<ChartLable> centerLables = new ArrayList<>();
    private int ringWidth;
    private int lineLength;
    private int tagTextSize;
    private int lableTextColor = Color.DKGRAY;
    private int lableTextSize;
    private TAG_MODUL tagModul;
    private TAG_TYPE tagType;
    private boolean showZeroPart;
    private boolean debug;
    private boolean loading;

    public PieChartLayout(Context context) {
        this(context, null);
    }

    public PieChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringWidth = (int) (15 * density);
        lineLength = (int) (15 * density);
        tagTextSize = (int) (12 * density);
        lableTextSize = (int) (13 * density);
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    public void setLineLenth(int lineLength) {
        this.lineLength = lineLength;
        invalidate();
    }

    public void setTagModul(TAG_MODUL tagModul) {
        this.tagModul = tagModul;
        invalidate();
    }

    public void setTagType(TAG_TYPE tagType) {
        this.tagType = tagType;
        invalidate();
    }

    /** false leaves slices of 0 out, tag included. */
    public void setShowZeroPart(boolean showZeroPart) {
        this.showZeroPart = showZeroPart;
        invalidate();
    }

    public void setTagTextSize(int tagTextSize) {
        this.tagTextSize = tagTextSize;
        invalidate();
    }

    /** Colour of the tag text. */
    public void setLableTextColor(int lableTextColor) {
        this.lableTextColor = lableTextColor;
        invalidate();
    }

    /** Size of a centre line that brings none of its own. */
    public void setLableTextSize(int lableTextSize) {
        this.lableTextSize = lableTextSize;
        invalidate();
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    /** Reads each slice's amount, name and colour from the fields of those names. */
    public <T> void setChartData(Class<T> clazz, String numField, String nameField, String colorField,
                                 List<T> data, List<ChartLable> centers) {
        nums.clear();
        names.clear();
        colors.clear();
        try {
            Field num = field(clazz, numField);
            Field name = field(clazz, nameField);
            Field color = field(clazz, colorField);
            for (T item : data) {
                nums.add(((Number) num.get(item)).floatValue());
                names.add(String.valueOf(name.get(item)));
                colors.add(((Number) color.get(item)).intValue());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        centerLables = centers == null ? new ArrayList<ChartLable>() : centers;
        if (debug) {
            Log.d(TAG, "slices " + names + " " + nums);
        }
        invalidate();
    }

    private static Field field(Class<?> clazz, String name) throws NoSuchFieldException {
        Field f = clazz.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        boolean tags = tagModul == TAG_MODUL.MODUL_CHART;
        float radius = Math.min(cx, cy) - ringWidth / 2f - (tags ? lineLength + tagTextSize * 2 : 0);
        if (radius <= 0) {
            radius = Math.min(cx, cy) / 2f;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0;
        for (float n : nums) {
            total += n;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        if (loading || total <= 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, paint);
        } else {
            float start = -90;
            for (int i = 0; i < nums.size(); i++) {
                float sweep = nums.get(i) / total * 360;
                if (nums.get(i) > 0 || showZeroPart) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(ringWidth);
                    paint.setColor(colors.get(i));
                    canvas.drawArc(oval, start, sweep, false, paint);
                    if (tags) {
                        drawTag(canvas, cx, cy, radius, start + sweep / 2, i, total);
                    }
                }
                start += sweep;
            }
        }
        drawCenter(canvas, cx, cy);
    }

    private void drawTag(Canvas canvas, float cx, float cy, float radius, float angle, int i, float total) {
        double rad = Math.toRadians(angle);
        float r1 = radius + ringWidth / 2f;
        float r2 = r1 + lineLength;
        float x1 = cx + (float) (r1 * Math.cos(rad));
        float y1 = cy + (float) (r1 * Math.sin(rad));
        float x2 = cx + (float) (r2 * Math.cos(rad));
        float y2 = cy + (float) (r2 * Math.sin(rad));
        paint.setStrokeWidth(1);
        paint.setColor(colors.get(i));
        canvas.drawLine(x1, y1, x2, y2, paint);
        String text = tagType == TAG_TYPE.TYPE_PERCENT ? Math.round(nums.get(i) * 100 / total) + "%" : names.get(i);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(tagTextSize);
        paint.setColor(lableTextColor);
        paint.setTextAlign(x2 >= cx ? Paint.Align.LEFT : Paint.Align.RIGHT);
        canvas.drawText(text, x2, y2 + tagTextSize / 3f, paint);
    }

    private void drawCenter(Canvas canvas, float cx, float cy) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float height = 0;
        for (ChartLable l : centerLables) {
            height += size(l) * 1.3f;
        }
        float y = cy - height / 2;
        for (ChartLable l : centerLables) {
            y += size(l) * 1.3f;
            paint.setTextSize(size(l));
            paint.setColor(l.getTextColor());
            canvas.drawText(l.getText() == null ? "" : l.getText(), cx, y - size(l) * 0.3f, paint);
        }
    }

    private int size(ChartLable l) {
        return l.getTextSize() > 0 ? l.getTextSize() : lableTextSize;
    }
}
