/*
 * Connects HxRecordActivity's view fields to the views in its layout and routes clicks on the
 * float button and search icon to its onViewClicked. The constructor looks each view up by
 * resource ID and casts it to the field's type; the description strings name the field and method
 * in the error raised when a required view is missing. unbind reverses this and works once: it
 * clears the target's fields and both click listeners, and a second call throws.
 */
package com.calravik.shanhe.ui.activity.hx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HxRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HxRecordActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field is cleared.
   */
  private View floatbuttonView;

  private View imSsView;

  @UiThread
  public HxRecordActivity_ViewBinding(HxRecordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HxRecordActivity_ViewBinding(final HxRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    target.mSmOrder = Utils.findRequiredViewAsType(source, R.id.sm_order, "field 'mSmOrder'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floatbutton, "field 'mFloatbutton' and method 'onViewClicked'");
    target.mFloatbutton = Utils.castView(view, R.id.floatbutton, "field 'mFloatbutton'"
        , FloatingActionButton.class);
    floatbuttonView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so rapid
    // taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_hxjl_ss = Utils.findRequiredViewAsType(source, R.id.et_hxjl_ss, "field 'et_hxjl_ss'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_ss, "field 'imSs' and method 'onViewClicked'");
    target.imSs = Utils.castView(view, R.id.im_ss, "field 'imSs'"
        , ImageView.class);
    imSsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HxRecordActivity target = this.target;
    // Clearing target first means a second call finds null here and fails instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrderList = null;
    target.mSmOrder = null;
    target.mFloatbutton = null;
    target.et_hxjl_ss = null;
    target.imSs = null;

    floatbuttonView.setOnClickListener(null);
    floatbuttonView = null;
    imSsView.setOnClickListener(null);
    imSsView = null;
  }
}
