/*
 * Connects StoreActivity's @BindView fields to views in its layout and forwards clicks on the add
 * button to onViewClicked. unbind() reverses both, so the views stop referring to the activity.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  private View view2131297554;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if a view with this id is missing or has another type,
    // and the quoted text names the field in that error.
    target.clStore = Utils.findRequiredViewAsType(source, R.id.cl_store, "field 'clStore'", LinearLayout.class);
    target.rvStoreStore = Utils.findRequiredViewAsType(source, R.id.rv_store_store, "field 'rvStoreStore'", RecyclerView.class);
    target.mIvNoDate = Utils.findRequiredViewAsType(source, R.id.iv_no_date, "field 'mIvNoDate'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mEtStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'mEtStoreName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_store_add, "field 'mTvStoreAdd' and method 'onViewClicked'");
    target.mTvStoreAdd = Utils.castView(view, R.id.tv_store_add, "field 'mTvStoreAdd'", TextView.class);
    // Kept so that unbind() can remove the click listener attached next.
    view2131297554 = view;
    // The debouncing listener forwards each accepted click to StoreActivity.onViewClicked, which
    // switches on the view id.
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
    StoreActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clStore = null;
    target.rvStoreStore = null;
    target.mIvNoDate = null;
    target.mTvNoData = null;
    target.mLlNoData = null;
    target.mEtStoreName = null;
    target.mTvStoreAdd = null;

    // Detaches the listener so the add view no longer holds this binding and, through it, the
    // activity.
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
  }
}
