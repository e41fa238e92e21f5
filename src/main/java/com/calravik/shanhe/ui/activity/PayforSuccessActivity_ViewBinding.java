/*
 * Finds the success page's logo, state text, amount text, confirm text and container in the given
 * root, and stores them in PayforSuccessActivity's fields. The confirm text also gets a debounced
 * click listener. Every lookup is required, so a missing id or a wrong view type throws
 * IllegalStateException and leaves later fields unset. unbind reverses all of this and throws if
 * called twice.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

/**
 * Binds the result page; the confirm text closes it through onViewClicked().
 */
public class PayforSuccessActivity_ViewBinding implements Unbinder {
  private PayforSuccessActivity target;

  /**
   * Same instance as target.mTvYes, kept so unbind can still clear its listener after nulling the
   * activity's field.
   */
  private View mTvYesView;

  /**
   * Uses the decor view as root, so the content view must already be set.
   */
  public PayforSuccessActivity_ViewBinding(PayforSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayforSuccessActivity_ViewBinding(final PayforSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mTvYes' and method 'onViewClicked'");
    target.mTvYes = Utils.castView(view, R.id.tv_yes, "field 'mTvYes'", TextView.class);
    mTvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, so the handler cannot distinguish sources.
        target.onViewClicked();
      }
    });
    target.mClPayforSuccess = Utils.findRequiredViewAsType(source, R.id.cl_payfor_success, "field 'mClPayforSuccess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayforSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvState = null;
    target.mTvMoney = null;
    target.mTvYes = null;
    target.mClPayforSuccess = null;

    // Removing the listener matters because it captured target directly.
    mTvYesView.setOnClickListener(null);
    mTvYesView = null;
  }
}
