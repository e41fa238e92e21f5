/*
 * Connects MerchantTurnoverFragment's annotated view fields and its click handler to views in an
 * inflated layout, and later undoes that. The constructor looks up each view by id, stores it on
 * the target, and routes taps on ll_shop_name and tv_search to onViewClicked. Those two clickable
 * views are kept in fields so unbind can detach their listeners. unbind nulls every view field on
 * the target and can be called only once.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantTurnoverFragment_ViewBinding implements Unbinder {
  private MerchantTurnoverFragment target;

  private View viewLlShopName;

  private View viewTvSearch;

  @UiThread
  public MerchantTurnoverFragment_ViewBinding(final MerchantTurnoverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout change fails here at once rather than later.
    target.tvTurnoverTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_turnover_today_money, "field 'tvTurnoverTodayMoney'", TextView.class);
    target.tvTurnoverTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_turnover_today_num, "field 'tvTurnoverTodayNum'", TextView.class);
    target.mRvTurnoverList = Utils.findRequiredViewAsType(source, R.id.rv_turnover_list, "field 'mRvTurnoverList'", RecyclerView.class);
    target.smTurnover = Utils.findRequiredViewAsType(source, R.id.sm_turnover, "field 'smTurnover'", SmartRefreshLayout.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'mTvTotalTitle'", TextView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mLlTurnoverToday = Utils.findRequiredViewAsType(source, R.id.ll_turnover_today, "field 'mLlTurnoverToday'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_name, "method 'onViewClicked'");
    viewLlShopName = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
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
    MerchantTurnoverFragment target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTurnoverTodayMoney = null;
    target.tvTurnoverTodayNum = null;
    target.mRvTurnoverList = null;
    target.smTurnover = null;
    target.mTvShopName = null;
    target.mTvTotalTitle = null;
    target.mLlMain = null;
    target.mLlTurnoverToday = null;

    // Removing the listeners lets these views stop holding the anonymous classes that reference
    // the fragment.
    viewLlShopName.setOnClickListener(null);
    viewLlShopName = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
