/*
 * Binds MemberActivity's member count texts, RecyclerView, SmartRefreshLayout and containers, and
 * routes clicks from four views to onViewClicked. ll_member_sum is both stored on the activity and
 * clickable, while tv_member_sell, iv_member_back and tv_member_add_title are click-only and kept
 * just in this class. Fields are filled in the constructor's lookup order, so a missing id leaves
 * later fields unset when the exception is thrown. unbind clears every field and then detaches the
 * four listeners.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  /**
   * Each of these four View fields mirrors one clickable view so unbind can call
   * setOnClickListener(null) on it; three have no matching activity field.
   */
  private View mLlMemberSumView;

  private View mTvMemberSellView;

  private View mIvMemberBackView;

  private View mTvMemberAddTitleView;

  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Requires the layout to contain every listed id with the matching type; otherwise Utils throws
   * IllegalStateException with the description string.
   */
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.tvMemberTodayNew = Utils.findRequiredViewAsType(source, R.id.tv_member_today_new, "field 'tvMemberTodayNew'", TextView.class);
    target.tvMemberSum = Utils.findRequiredViewAsType(source, R.id.tv_member_sum, "field 'tvMemberSum'", TextView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_sum, "field 'llMemberSum' and method 'onViewClicked'");
    target.llMemberSum = Utils.castView(view, R.id.ll_member_sum, "field 'llMemberSum'", LinearLayout.class);
    mLlMemberSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smMember = Utils.findRequiredViewAsType(source, R.id.sm_member, "field 'smMember'", SmartRefreshLayout.class);
    target.clMember = Utils.findRequiredViewAsType(source, R.id.cl_member, "field 'clMember'", LinearLayout.class);
    // All four handlers call the same onViewClicked, so the activity must branch on the passed
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_member_sell, "method 'onViewClicked'");
    mTvMemberSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_member_back, "method 'onViewClicked'");
    mIvMemberBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_add_title, "method 'onViewClicked'");
    mTvMemberAddTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail on the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberTodayNew = null;
    target.tvMemberSum = null;
    target.rvMember = null;
    target.llMemberSum = null;
    target.smMember = null;
    target.clMember = null;

    mLlMemberSumView.setOnClickListener(null);
    mLlMemberSumView = null;
    mTvMemberSellView.setOnClickListener(null);
    mTvMemberSellView = null;
    mIvMemberBackView.setOnClickListener(null);
    mIvMemberBackView = null;
    mTvMemberAddTitleView.setOnClickListener(null);
    mTvMemberAddTitleView = null;
  }
}
