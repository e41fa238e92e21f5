/*
 * Builds its four child views in code rather than from a layout, then applies the XML attributes.
 * initView must therefore run before initAttr, because initAttr calls setters on those views. The
 * right text and right image are separate children, both pinned to the right edge and hidden at
 * first; each becomes visible only when it is given content. Each click setter replaces the view's
 * current handler rather than adding to it.
 */
package com.calravik.shanhe.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calravik.shanhe.R;

/**
 * Title bar: back image on the left, title in the middle, and on the right a text or an image.
 * The XML attributes centerText, rightText, rightImg and leftImgVisibility give the initial state;
 * the left image finishes the activity unless a left listener is set.
 */
public class CommonTopBar extends RelativeLayout {

    private ImageView mLeftImg;
    private TextView mCenterText;
    private TextView mRightText;
    private ImageView mRightImg;

    public interface ClickCallBack {
        void onClick(View view);
    }

    public CommonTopBar(Context context) {
        this(context, null);
    }

    public CommonTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttr(context, attrs);
    }

    private void initView(Context context) {
        // A background given in XML is already applied by the superclass constructor, so only a
        // bar without one gets the main colour.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.main_color));
        }
        // 48 dp is the square for each image and the side margin of the title; 14 dp of padding on
        // each side leaves a 20 dp icon inside it.
        int size = dp(48);
        int padding = dp(14);

        mLeftImg = new ImageView(context);
        mLeftImg.setImageResource(R.mipmap.back);
        mLeftImg.setPadding(padding, padding, padding, padding);
        LayoutParams leftParams = new LayoutParams(size, size);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftImg, leftParams);
        mLeftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        mCenterText = new TextView(context);
        mCenterText.setTextColor(Color.WHITE);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setSingleLine(true);
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        // Margins one image wide on both sides keep a long, ellipsized title from running under
        // the left or right image while it stays centred.
        centerParams.leftMargin = size;
        centerParams.rightMargin = size;
        addView(mCenterText, centerParams);

        mRightText = new TextView(context);
        mRightText.setTextColor(Color.WHITE);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightText.setPadding(dp(15), 0, dp(15), 0);
        mRightText.setVisibility(GONE);
        // Matching the parent's height, with vertical gravity, makes the full bar height tappable
        // for the right text.
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        mRightText.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRightText, rightTextParams);

        mRightImg = new ImageView(context);
        mRightImg.setPadding(padding, padding, padding, padding);
        mRightImg.setVisibility(GONE);
        LayoutParams rightImgParams = new LayoutParams(size, size);
        rightImgParams.addRule(ALIGN_PARENT_RIGHT);
        rightImgParams.addRule(CENTER_VERTICAL);
        addView(mRightImg, rightImgParams);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBar);
        setCenterText(typedArray.getString(R.styleable.CommonTopBar_centerText));
        setRightText(typedArray.getString(R.styleable.CommonTopBar_rightText));
        // 0 is the default when the attribute is absent, and it leaves the right image hidden.
        int rightImg = typedArray.getResourceId(R.styleable.CommonTopBar_rightImg, 0);
        if (rightImg != 0) {
            mRightImg.setImageResource(rightImg);
            mRightImg.setVisibility(VISIBLE);
        }
        // The int is passed straight to setVisibility, so the attribute's values must match
        // VISIBLE, INVISIBLE or GONE; when it is absent the image is visible.
        setLeftImgVisibility(typedArray.getInt(R.styleable.CommonTopBar_leftImgVisibility, VISIBLE));
        typedArray.recycle();
    }

    public void setCenterText(String text) {
        mCenterText.setText(text);
    }

    /**
     * An empty text hides the right text.
     */
    public void setRightText(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public String getRightText() {
        // Gives an empty string rather than null when no right text was set.
        return mRightText.getText().toString();
    }

    public void setLeftImgVisibility(int visibility) {
        mLeftImg.setVisibility(visibility);
    }

    public void setLeftViewClickListener(final ClickCallBack callBack) {
        mLeftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // callBack must be non-null; it is called without a check on every click.
                callBack.onClick(v);
            }
        });
    }

    public void setRightViewClickListener(final ClickCallBack callBack) {
        mRightImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClick(v);
            }
        });
    }

    public void setRightTextClickListener(final ClickCallBack callBack) {
        mRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClick(v);
            }
        });
    }

    private Activity getActivity() {
        Context context = getContext();
        // Walks the wrapper chain because a view inflated with a themed or otherwise wrapped
        // context does not hold the activity directly; returns null if none is found, and the
        // default back click then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 15 dp at density 1.5 is 22.5 and becomes 23.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
