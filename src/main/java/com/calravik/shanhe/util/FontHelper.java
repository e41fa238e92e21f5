/*
 * Walks a view tree depth-first and applies either the icon typeface or a text colour to each
 * TextView in it. Subclasses such as Button and EditText count as TextViews too.
 */
package com.calravik.shanhe.util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Applies the icon font (assets/iconfont.ttf) or a colour to every TextView of a view tree.
 */
public class FontHelper {

    /**
     * Loaded from assets on the first injectFont call and reused afterwards, so the asset is read
     * only once per process.
     */
    private static Typeface iconFont;

    public static void injectFont(View root) {
        if (iconFont == null) {
            iconFont = Typeface.createFromAsset(root.getContext().getAssets(), "iconfont.ttf");
        }
        if (root instanceof TextView) {
            ((TextView) root).setTypeface(iconFont);
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                injectFont(group.getChildAt(i));
            }
        }
    }

    /**
     * The colour resource is resolved again for every TextView the walk reaches.
     */
    public static void setColor(View root, int colorRes, Context context) {
        if (root instanceof TextView) {
            ((TextView) root).setTextColor(ContextCompat.getColor(context, colorRes));
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                setColor(group.getChildAt(i), colorRes, context);
            }
        }
    }
}
