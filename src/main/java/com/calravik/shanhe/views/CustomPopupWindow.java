/*
 * Wraps a PopupWindow whose settings are gathered by the nested Builder and applied once, when
 * builder() inflates the content layout and constructs the window. Changing the Builder after that
 * has no effect on the window. The content view is kept so callers can look up and wire its
 * children after building. The two show methods place the same window either by gravity in a
 * window or under an anchor.
 */
package com.calravik.shanhe.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow built from a layout through Builder. Views of the content are found with
 * getItemView.
 */
public class CustomPopupWindow {

    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;

    private CustomPopupWindow(Builder builder) {
        mContext = builder.context;
        // Inflating with no parent ignores the root's layout width and height, so the size comes
        // only from the Builder's width and height.
        mContentView = LayoutInflater.from(mContext).inflate(builder.contentViewId, null);
        // The last argument is the focusable flag; width and height default to 0, so callers pass
        // real sizes or LayoutParams.WRAP_CONTENT.
        mPopupWindow = new PopupWindow(mContentView, builder.width, builder.height, builder.fouse);
        mPopupWindow.setOutsideTouchable(builder.outSideCancel);
        // Without a background an outside touch does not dismiss the window on older systems.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0 means no animation style was set and leaves the window's default.
        if (builder.animStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.animStyle);
        }
    }

    /**
     * Shows the popup over the window of the caller. parentLayoutId is the layout whose root serves
     * as the parent view.
     */
    public CustomPopupWindow showAtLocation(int parentLayoutId, int gravity, int x, int y) {
        View parent = LayoutInflater.from(mContext).inflate(parentLayoutId, null);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * Shows the popup below the anchor.
     */
    public void showAsLaction(View anchor, int gravity, int x, int y) {
        // The arguments are reordered because PopupWindow takes the offsets before the gravity.
        mPopupWindow.showAsDropDown(anchor, x, y, gravity);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getItemView(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller's assignment, not here.
        return (T) mContentView.findViewById(id);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }

    public void setSoftInputMode(int mode) {
        mPopupWindow.setSoftInputMode(mode);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public static class Builder {
        private Context context;
        private int contentViewId;
        private int width;
        private int height;
        private boolean fouse;
        private boolean outSideCancel;
        private int animStyle;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFouse(boolean fouse) {
            this.fouse = fouse;
            return this;
        }

        public Builder setOutSideCancel(boolean outSideCancel) {
            this.outSideCancel = outSideCancel;
            return this;
        }

        public Builder setAnimationStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
