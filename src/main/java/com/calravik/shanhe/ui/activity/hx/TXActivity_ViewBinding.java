/*
 * Binds `TXActivity`'s view fields in the Butter Knife style. The constructor looks up four views
 * by id, assigns them to the activity's fields and sends clicks on the submit button to
 * `onViewClicked` through a debouncing listener. `unbind` nulls those fields, removes the listener
 * and may run only once.
 */
package com.calravik.shanhe.ui.activity.hx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class TXActivity_ViewBinding implements Unbinder {
  private TXActivity target;

  private View txBtnView;

  @UiThread
  public TXActivity_ViewBinding(TXActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TXActivity_ViewBinding(final TXActivity target, View source) {
    this.target = target;

    target.tv_txjl_ktje = Utils.findRequiredViewAsType(source, R.id.tv_txjl_ktje, "field 'tv_txjl_ktje'", TextView.class);
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    // Throws if the view is missing, with the description string in the message.
    View view = Utils.findRequiredView(source, R.id.tv_tx_btn, "field 'tv_tx_btn' and method 'onViewClicked'");
    target.tv_tx_btn = Utils.castView(view, R.id.tv_tx_btn, "field 'tv_tx_btn'", TextView.class);
    txBtnView = view;
    // `DebouncingOnClickListener` ignores clicks that arrive in quick succession, so a double tap
    // does not open two dialogs.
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
    TXActivity target = this.target;
    // A second call throws because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_txjl_ktje = null;
    target.mRvOrderList = null;
    target.iv_left = null;
    target.tv_tx_btn = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    txBtnView.setOnClickListener(null);
    txBtnView = null;
  }
}
