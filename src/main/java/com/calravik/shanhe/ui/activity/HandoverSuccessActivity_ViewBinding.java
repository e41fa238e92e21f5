/*
 * Assigns HandoverSuccessActivity's six view fields from its layout and clears them again in
 * unbind. Each lookup is required and typed, so a missing id or a wrong view class throws during
 * construction.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

public class HandoverSuccessActivity_ViewBinding implements Unbinder {
  private HandoverSuccessActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must be set before this runs.
   */
  public HandoverSuccessActivity_ViewBinding(HandoverSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandoverSuccessActivity_ViewBinding(HandoverSuccessActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  /**
   * Sets target to null first, so a repeated call hits the IllegalStateException. Then every field
   * assigned in the constructor is released.
   */
  @Override
  public void unbind() {
    HandoverSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvEndTime = null;
    target.mTvName = null;
    target.mTvMoney = null;
    target.mLlMain = null;
    target.mTvConfirm = null;
  }
}
