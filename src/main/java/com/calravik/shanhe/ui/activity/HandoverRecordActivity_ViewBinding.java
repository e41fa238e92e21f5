/*
 * Connects HandoverRecordActivity's fields to the views in its layout and routes clicks on the two
 * time labels to onViewClicked. The two clickable views are kept in fields of their own so that
 * unbind can remove their listeners after the activity's fields are cleared. Binding must happen
 * after the layout is set. unbind may be called only once.
 */
package com.calravik.shanhe.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HandoverRecordActivity_ViewBinding implements Unbinder {
  private HandoverRecordActivity target;

  /**
   * Held only so unbind can remove the click listener it set on this view.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  public HandoverRecordActivity_ViewBinding(HandoverRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below call back into it.
   */
  public HandoverRecordActivity_ViewBinding(final HandoverRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    // The view is found once and then used both for the field and for the click listener. The
    // message names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    tvStartTimeView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked, which tells the two labels
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvHandoverRecord = Utils.findRequiredViewAsType(source, R.id.rv_handover_record, "field 'mRvHandoverRecord'", RecyclerView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mSrlHandoverRecord = Utils.findRequiredViewAsType(source, R.id.srl_handover_record, "field 'mSrlHandoverRecord'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HandoverRecordActivity target = this.target;
    // A second call throws because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mRvHandoverRecord = null;
    target.mTvSearch = null;
    target.mLlMain = null;
    target.mSrlHandoverRecord = null;

    // Removing the listeners drops their references to the activity after its view fields are
    // gone.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
