/*
 * Wires a TurnoverFragment to its inflated layout. The constructor looks up four views by id into
 * the fragment's fields and routes clicks on the floating button to onViewClicked, and unbind
 * reverses both. The binding holds the target and the button until unbind runs. unbind works only
 * once: it clears the target first, so a second call finds null and throws.
 */
package com.calravik.shanhe.ui.fragment.main;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the @BindView fields of TurnoverFragment and routes its @OnClick views to
 * onViewClicked, as butterknife-compiler would generate.
 */
public class TurnoverFragment_ViewBinding implements Unbinder {
  private TurnoverFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's own field has been
   * cleared.
   */
  private View viewFloatbutton;

  public TurnoverFragment_ViewBinding(final TurnoverFragment target, View source) {
    this.target = target;

    View view;
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'mRvOrderList'", RecyclerView.class);
    target.mSmOrder = Utils.findRequiredViewAsType(source, R.id.sm_order, "field 'mSmOrder'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floatbutton, "field 'mFloatbutton' and method 'onViewClicked'");
    target.mFloatbutton = Utils.castView(view, R.id.floatbutton, "field 'mFloatbutton'", FloatingActionButton.class);
    viewFloatbutton = view;
    // Butterknife's debouncing listener drops rapid repeat clicks and hands the clicked view to
    // the fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TurnoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are cleared, so a repeated unbind reaches the check above and
    // throws instead of running twice.
    this.target = null;

    target.mRvOrderList = null;
    target.mSmOrder = null;
    target.mFloatbutton = null;
    target.mLlMain = null;

    // Removing the listener drops the anonymous class, which still references the fragment, from
    // the view.
    viewFloatbutton.setOnClickListener(null);
    viewFloatbutton = null;
  }
}
