// Stand-in for the SmartRefreshLayout library: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds its content child. Pulling down where the content cannot scroll further up starts a
 * refresh, pulling up where it cannot scroll further down starts a load-more; the content stays
 * shifted until finishRefresh() / finishLoadMore().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** The first colour fills the area uncovered while pulling. */
    public SmartRefreshLayout setPrimaryColorsId(@ColorRes int... colorIds) {
        // Colours after the first are ignored here. In the library the second one is the accent
        // colour given to the header and footer.
        if (colorIds.length > 0) {
            setBackgroundColor(getResources().getColor(colorIds[0]));
        }
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        // The content snaps back at once, while the library animates it back.
        moveContent(0);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        moveContent(0);
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE && canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Decides on a drag once the finger moved past the slop; returns whether one is under way. */
    private boolean startDrag(float y) {
        View content = content();
        if (dragDirection != 0 || content == null || refreshing || loading) {
            return dragDirection != 0;
        }
        float dy = y - downY;
        if (dy > touchSlop && refreshListener != null && !canScroll(content, -1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && loadMoreListener != null && !canScroll(content, 1)) {
            dragDirection = -1;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev.getY())) {
                    float dy = (ev.getY() - downY) / 2;
                    // Only the content moves, by half the finger's travel, and the uncovered gap
                    // shows just the background. The library draws its header or footer view
                    // there.
                    moveContent(dragDirection > 0 ? Math.max(dy, 0) : Math.min(dy, 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = startDrag(ev.getY()) ? Math.abs(ev.getY() - downY) / 2 : 0;
                boolean trigger = ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= triggerDistance;
                int direction = dragDirection;
                dragDirection = 0;
                if (trigger && direction > 0) {
                    refreshing = true;
                    moveContent(triggerDistance);
                    refreshListener.onRefresh(this);
                } else if (trigger && direction < 0) {
                    loading = true;
                    moveContent(-triggerDistance);
                    loadMoreListener.onLoadMore(this);
                } else {
                    moveContent(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
