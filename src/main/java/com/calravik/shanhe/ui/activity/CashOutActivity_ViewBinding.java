/*
 * Binds CashOutActivity's money, switch, arrow, more and record views, and routes clicks on
 * tv_cash_out and ll_more to its single onViewClicked, which must tell the two apart by view id.
 * The clickable views are also stored here so unbind can detach their listeners after clearing the
 * activity fields. All other fields are only assigned and later nulled.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  /**
   * Holds the same view as the activity's mTvCashOut, kept so its listener can be removed after
   * that field is nulled.
   */
  private View mTvCashOutView;

  private View mLlMoreView;

  public CashOutActivity_ViewBinding(CashOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // The lookup runs before any assignment for this view, so if tv_cash_out is missing, nothing
    // after it is bound and the exception names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_cash_out, "field 'mTvCashOut' and method 'onViewClicked'");
    target.mTvCashOut = Utils.castView(view, R.id.tv_cash_out, "field 'mTvCashOut'", TextView.class);
    mTvCashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwitchCashOut = Utils.findRequiredViewAsType(source, R.id.switch_cash_out, "field 'mSwitchCashOut'", Switch.class);
    target.mTvArrowIcon = Utils.findRequiredViewAsType(source, R.id.tv_arrow_icon, "field 'mTvArrowIcon'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'mLlMore' and method 'onViewClicked'");
    target.mLlMore = Utils.castView(view, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
    mLlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCashOutRecord = Utils.findRequiredViewAsType(source, R.id.ll_cash_out_record, "field 'mLlCashOutRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashOutActivity target = this.target;
    // Throws on a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mTvCashOut = null;
    target.mSwitchCashOut = null;
    target.mTvArrowIcon = null;
    target.mTvMore = null;
    target.mLlMore = null;
    target.mLlCashOutRecord = null;

    mTvCashOutView.setOnClickListener(null);
    mTvCashOutView = null;
    mLlMoreView.setOnClickListener(null);
    mLlMoreView = null;
  }
}
