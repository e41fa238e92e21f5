/*
 * Connects PreAuthorizationActivity's view fields to views in its layout and sends taps on the
 * scan icon to onViewClicked; unbind later clears both. A binding is used once: the first unbind
 * nulls the fields and removes the click listener, and a second unbind fails.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PreAuthorizationActivity_ViewBinding implements Unbinder {
  private PreAuthorizationActivity target;

  /**
   * Holds the scan icon so that unbind can remove its click listener.
   */
  private View view7f09018b;

  @UiThread
  public PreAuthorizationActivity_ViewBinding(PreAuthorizationActivity target) {
    // Without an explicit root view, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreAuthorizationActivity_ViewBinding(final PreAuthorizationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from the layout or is the
    // wrong view type.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    view7f09018b = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap starts
    // only one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTabPreAuth = Utils.findRequiredViewAsType(source, R.id.tab_pre_auth, "field 'mTabPreAuth'", TabLayout.class);
    target.mRvPreAuthorization = Utils.findRequiredViewAsType(source, R.id.rv_pre_authorization, "field 'mRvPreAuthorization'", RecyclerView.class);
    target.mSmPreAuthorization = Utils.findRequiredViewAsType(source, R.id.sm_pre_authorization, "field 'mSmPreAuthorization'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PreAuthorizationActivity target = this.target;
    // The target reference doubles as a flag: once it is null, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mLlSearch = null;
    target.mIvScan = null;
    target.mTabPreAuth = null;
    target.mRvPreAuthorization = null;
    target.mSmPreAuthorization = null;

    // Removing the listener stops later taps from calling into the unbound activity.
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
  }
}
