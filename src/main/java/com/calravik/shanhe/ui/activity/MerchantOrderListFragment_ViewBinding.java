/*
 * Wires MerchantOrderListFragment's views into its fields: shop and clerk labels and selectors,
 * the order RecyclerView, a SmartRefreshLayout, the main layout and a floating action button. Only
 * the two selector layouts and the button get click listeners, and all three forward to the
 * fragment's onViewClicked. There is no one-argument constructor, so the caller must pass the
 * fragment's inflated root view. unbind nulls the eight fields, detaches the three listeners and
 * may run only once.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantOrderListFragment_ViewBinding implements Unbinder {
  private MerchantOrderListFragment target;

  private View llSelectShopView;

  private View llSelectClerkView;

  private View floatbuttonView;

  @UiThread
  public MerchantOrderListFragment_ViewBinding(final MerchantOrderListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "field 'mLlSelectShop' and method 'onViewClicked'");
    target.mLlSelectShop = Utils.castView(view, R.id.ll_select_shop, "field 'mLlSelectShop'", LinearLayout.class);
    llSelectShopView = view;
    // The debouncing listener filters quick repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvClerk = Utils.findRequiredViewAsType(source, R.id.tv_clerk, "field 'mTvClerk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_clerk, "field 'mLlSelectClerk' and method 'onViewClicked'");
    target.mLlSelectClerk = Utils.castView(view, R.id.ll_select_clerk, "field 'mLlSelectClerk'", LinearLayout.class);
    llSelectClerkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    // SmartRefreshLayout comes from a third-party refresh library and is bound the same way as the
    // platform views.
    target.mSmOrder = Utils.findRequiredViewAsType(source, R.id.sm_order, "field 'mSmOrder'", SmartRefreshLayout.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.floatbutton, "field 'mFloatbutton' and method 'onViewClicked'");
    target.mFloatbutton = Utils.castView(view, R.id.floatbutton, "field 'mFloatbutton'", FloatingActionButton.class);
    floatbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantOrderListFragment target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShop = null;
    target.mLlSelectShop = null;
    target.mTvClerk = null;
    target.mLlSelectClerk = null;
    target.mRvOrderList = null;
    target.mSmOrder = null;
    target.mLlMain = null;
    target.mFloatbutton = null;

    // Uses the locally kept view references, because the target's fields were just nulled above.
    llSelectShopView.setOnClickListener(null);
    llSelectShopView = null;
    llSelectClerkView.setOnClickListener(null);
    llSelectClerkView = null;
    floatbuttonView.setOnClickListener(null);
    floatbuttonView = null;
  }
}
