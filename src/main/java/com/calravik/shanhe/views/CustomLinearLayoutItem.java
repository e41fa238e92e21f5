/*
 * Provides a settings-style row that inflates custom_linearlayout_item into itself. The row holds
 * an icon, a title, an arrow drawn as a glyph of the iconfont.ttf asset, and a bottom divider. The
 * attribute constructors inflate first and then apply the XML attributes through the same public
 * setters that callers use later, so every setter relies on the inflated children.
 */
package com.calravik.shanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravik.shanhe.R;

public class CustomLinearLayoutItem extends LinearLayout {

    /**
     * 图标
     */
    private ImageView mImageView;
    /**
     * 标题
     */
    private TextView mTitle;
    /**
     * 箭头图标
     */
    private TextView mArrowIcon;
    /**
     * 底部分割线
     */
    private View mBottomLine;

    /**
     * Skips inflation and attributes, so the child fields stay null, and every setter dereferences
     * them.
     */
    public CustomLinearLayoutItem(Context context) {
        super(context);
    }

    public CustomLinearLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run before initAttr, because initAttr calls setters on the children that
        // initView finds.
        initView(context);
        initAttr(context, attrs);
    }

    public CustomLinearLayoutItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLinearLayoutItem);
        // Attributes are read by index in R.styleable.CustomLinearLayoutItem; a missing icon gives
        // resource id 0, a missing title gives null, and the colours default to #333333 and
        // #dfdfdf.
        setImageRes(typedArray.getResourceId(4, 0));
        setTitleText(typedArray.getString(6));
        setTitleTextColor(typedArray.getColor(7,
                Color.parseColor("#333333")));
        setArrowIconColor(typedArray.getColor(1,
                Color.parseColor("#dfdfdf")));
        // These integers go straight to setVisibility, so the attribute values must be
        // View.VISIBLE, INVISIBLE or GONE (0, 4 or 8).
        setImgVisibility(typedArray.getInt(5, View.VISIBLE));
        setArrowIconVisibility(typedArray.getInt(2, View.VISIBLE));
        setBottomLineVisibility(typedArray.getInt(3, View.VISIBLE));
        typedArray.recycle();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_linearlayout_item, this, true);
        mImageView = (ImageView) view.findViewById(R.id.iv_img);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mArrowIcon = (TextView) view.findViewById(R.id.tv_arrow_right);
        mBottomLine = view.findViewById(R.id.bottom_line);
        // The arrow is a TextView, so its icon is the text set through setArrowIcon, rendered in
        // this font; the typeface is loaded from assets once per row.
        mArrowIcon.setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont.ttf"));
    }

    public void setImageRes(int resId){//图标资源
        mImageView.setImageResource(resId);
    }

    public void setTitleText(String title){//顶部标题文字
        mTitle.setText(title);
    }

    public void setArrowIcon(String arrowIcon){//箭头图标文字
        mArrowIcon.setText(arrowIcon);
    }
    public void setTitleTextColor(int color){
        mTitle.setTextColor(color);
    }

    public void setArrowIconColor(int color){
        mArrowIcon.setTextColor(color);
    }

    /**
     * Expects a View visibility constant, like the other visibility setters.
     */
    public void setImgVisibility(int visible){
        mImageView.setVisibility(visible);
    }

    public void setArrowIconVisibility(int visible){
        mArrowIcon.setVisibility(visible);
    }

    public void setBottomLineVisibility(int visible){
        mBottomLine.setVisibility(visible);
    }
}
