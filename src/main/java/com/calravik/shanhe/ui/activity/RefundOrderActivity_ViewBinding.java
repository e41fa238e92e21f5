/*
 * Connects six view fields of RefundOrderActivity to their layout ids. Clicks on the select-all
 * row and on the print button both go through a DebouncingOnClickListener to the same
 * onViewClicked, which tells them apart by view id. Each clickable view is also kept in its own
 * field, so unbind can detach the listeners after nulling the activity's fields. A missing or
 * mistyped view fails at bind time.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

public class RefundOrderActivity_ViewBinding implements Unbinder {
  private RefundOrderActivity target;

  private View selectAllClickView;
  private View printClickView;

  @UiThread
  public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOrderActivity_ViewBinding(final RefundOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    target.mRvRefundOrder = Utils.findRequiredViewAsType(source, R.id.rv_refund_order, "field 'mRvRefundOrder'", RecyclerView.class);
    target.mIvSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mLlSelectAll' and method 'onViewClicked'");
    target.mLlSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
    selectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, since onViewClicked switches on its id; these
        // ids must match the case labels there.
        target.onViewClicked(p0);
      }
    });
    // The print button reuses the same handler, so both views share one entry point.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'mBtnPrint' and method 'onViewClicked'");
    target.mBtnPrint = Utils.castView(view, R.id.btn_print, "field 'mBtnPrint'", Button.class);
    printClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOrderActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRvRefundOrder = null;
    target.mIvSelectAll = null;
    target.mLlSelectAll = null;
    target.mBtnPrint = null;
    target.mBottom = null;

    // Both listeners refer to the activity, so each is removed before its view reference is
    // dropped.
    selectAllClickView.setOnClickListener(null);
    selectAllClickView = null;
    printClickView.setOnClickListener(null);
    printClickView = null;
  }
}
