/*
 * Scrolls its own content sideways to expose menu children placed past its right edge. The row's
 * scrollX is the width of menu revealed, clamped between 0 and the sum of the menu widths. A drag
 * moves the row directly through dragTo, while settling animates it with a Scroller that
 * computeScroll advances each frame. The static touch listener on the RecyclerView remembers the
 * row being dragged and the one row it opened.
 */
package com.calravik.shanhe.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row that slides left to reveal a menu. The first child is the content and fills the row;
 * the other children are the menu, laid out to the right of it. The sliding is driven by
 * OnSwipeItemTouchListener on the RecyclerView.
 */
public class SwipeItemLayout extends ViewGroup {

    private final Scroller mScroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row is as tall as the content, and each menu child is then measured exactly to that
        // height. A menu with a fixed layout width gets that width; any other menu gets its own
        // unconstrained width.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = content.getMeasuredHeight();
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            int menuWidth = menu.getLayoutParams().width;
            int menuWidthSpec = menuWidth >= 0
                    ? MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // The content spans the full row at scroll 0, and the menus follow left to right from x =
        // width, e.g. a 360 px row with menus 80 and 100 wide puts them at 360–440 and 440–540.
        getChildAt(0).layout(0, 0, width, b - t);
        int left = width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.layout(left, 0, left + menu.getMeasuredWidth(), b - t);
            left += menu.getMeasuredWidth();
        }
    }

    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    private void dragTo(int x) {
        // Clamping keeps the row between closed and its last menu fully shown; in the example
        // above x is limited to 0..180.
        scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
    }

    private void smoothTo(int x) {
        // Animates from the current offset to x over 200 ms; invalidate triggers computeScroll for
        // the first frame.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    private boolean isOpen() {
        return getScrollX() > 0;
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's position and asks for another until the animation
        // ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    /**
     * Slides a row on a horizontal drag and settles it open or closed on release. A touch outside
     * the menu of the open row closes it and is swallowed.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int mTouchSlop;
        private SwipeItemLayout mTouching;
        private SwipeItemLayout mOpened;
        private boolean mDragging;
        private float mDownX, mDownY, mLastX;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = mLastX = e.getX();
                    mDownY = e.getY();
                    mDragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mTouching = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A down while a row is open closes it and consumes the gesture when the down
                    // lands on another row, or on that row left of its visible menu. The boundary
                    // is the row's right edge minus its scroll, e.g. right 360 and scroll 180 give
                    // 180.
                    if (mOpened != null && mOpened.isOpen()
                            && (mOpened != mTouching || e.getX() < mOpened.getRight() - mOpened.getScrollX())) {
                        mOpened.smoothTo(0);
                        mOpened = null;
                        mTouching = null;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (mTouching == null) {
                        return false;
                    }
                    float dx = e.getX() - mDownX;
                    float dy = e.getY() - mDownY;
                    // Only a horizontal move past the touch slop that is larger than the vertical
                    // one takes over the gesture, which leaves vertical scrolling to the
                    // RecyclerView.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mDragging = true;
                        // Resetting mLastX here measures drag steps from this point, so the row
                        // does not jump by the slop distance.
                        mLastX = e.getX();
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!mDragging || mTouching == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left raises scrollX by the step, e.g. from x 300 to 280
                    // with scroll 40 gives 60.
                    mTouching.dragTo((int) (mTouching.getScrollX() + mLastX - e.getX()));
                    mLastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release the row opens fully if more than half the menu is showing, e.g.
                    // above 90 of 180, and closes otherwise.
                    if (mTouching.getScrollX() > mTouching.getMenuWidth() / 2) {
                        mTouching.smoothTo(mTouching.getMenuWidth());
                        mOpened = mTouching;
                    } else {
                        mTouching.smoothTo(0);
                        if (mOpened == mTouching) {
                            mOpened = null;
                        }
                    }
                    mDragging = false;
                    mTouching = null;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
