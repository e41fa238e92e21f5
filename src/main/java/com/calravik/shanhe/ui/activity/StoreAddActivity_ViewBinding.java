/*
 * Connects StoreAddActivity's @BindView fields to its layout and routes clicks from four views to
 * onViewClicked: the address text, the two placeholder views and the commit button. Each clickable
 * view is kept in its own field so unbind() can detach its listener. unbind() also nulls every
 * bound field and may run only once.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CustomTextInputLayout;

public class StoreAddActivity_ViewBinding implements Unbinder {
  private StoreAddActivity target;

  /**
   * These four fields each hold one clickable view, in the order they are bound: tv_address,
   * tv_add_store_normal, tv_address_normal and tv_store_add_commit.
   */
  private View view2131297113;

  private View view2131297112;

  private View view2131297114;

  private View view2131297555;

  @UiThread
  public StoreAddActivity_ViewBinding(StoreAddActivity target) {
    // Resolves every view from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAddActivity_ViewBinding(final StoreAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another type, and
    // names the field in the error text.
    target.mEtStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'mEtStoreName'", CustomTextInputLayout.class);
    // For clickable views the raw view is found first and then cast for the field, so the same
    // object both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view2131297113 = view;
    // Debounced; forwards the click to onViewClicked, whose switch treats this view like the two
    // placeholders and opens the address picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_store_normal, "field 'tvAddStoreNormal' and method 'onViewClicked'");
    target.tvAddStoreNormal = Utils.castView(view, R.id.tv_add_store_normal, "field 'tvAddStoreNormal'", TextView.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_normal, "field 'mTvAddressNormal' and method 'onViewClicked'");
    target.mTvAddressNormal = Utils.castView(view, R.id.tv_address_normal, "field 'mTvAddressNormal'", TextView.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEtAddressDetail'", CustomTextInputLayout.class);
    target.mEtAdminName = Utils.findRequiredViewAsType(source, R.id.et_admin_name, "field 'mEtAdminName'", CustomTextInputLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", CustomTextInputLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", CustomTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_store_add_commit, "field 'mTvStoreAddCommit' and method 'onViewClicked'");
    target.mTvStoreAddCommit = Utils.castView(view, R.id.tv_store_add_commit, "field 'mTvStoreAddCommit'", TextView.class);
    view2131297555 = view;
    // The commit click goes to the same onViewClicked, which validates the form and then submits
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mClStoreAdd is the root that the activity passes to FontHelper in init().
    target.mClStoreAdd = Utils.findRequiredViewAsType(source, R.id.cl_store_add, "field 'mClStoreAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAddActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtStoreName = null;
    target.mTvAddress = null;
    target.mLlAddress = null;
    target.tvAddStoreNormal = null;
    target.mTvAddressNormal = null;
    target.mEtAddressDetail = null;
    target.mEtAdminName = null;
    target.mEtPhone = null;
    target.mEtRemark = null;
    target.mTvStoreAddCommit = null;
    target.mClStoreAdd = null;

    // Removing each listener drops the references from the views back to this binding and the
    // activity.
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
  }
}
