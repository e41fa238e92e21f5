/*
 * Connects PreAuthDetailActivity to its layout. The constructor looks up each bound view by id,
 * assigns it to the matching activity field, and attaches click listeners to the print, revoke and
 * complete views that forward to onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners, and it can run only once.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class PreAuthDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PreAuthDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View btnPrintView;
  private View tvPreAuthRevokeView;
  private View tvPreAuthSuccessView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public PreAuthDetailActivity_ViewBinding(PreAuthDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreAuthDetailActivity_ViewBinding(final PreAuthDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type, so the layout and the fields must stay in step.
    target.mIvPaymentType = Utils.findRequiredViewAsType(source, R.id.iv_payment_type, "field 'mIvPaymentType'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mLlStateContent = Utils.findRequiredViewAsType(source, R.id.ll_state_content, "field 'mLlStateContent'", LinearLayout.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mTvCashPledge = Utils.findRequiredViewAsType(source, R.id.tv_cash_pledge, "field 'mTvCashPledge'", TextView.class);
    target.mTvPaymentNumber = Utils.findRequiredViewAsType(source, R.id.tv_payment_number, "field 'mTvPaymentNumber'", TextView.class);
    target.mTvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'mTvOrderSource'", TextView.class);
    target.mTvClerkName = Utils.findRequiredViewAsType(source, R.id.tv_clerk_name, "field 'mTvClerkName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'mBtnPrint' and method 'onViewClicked'");
    target.mBtnPrint = Utils.castView(view, R.id.btn_print, "field 'mBtnPrint'", Button.class);
    btnPrintView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not start two prints or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_auth_revoke, "field 'mTvPreAuthRevoke' and method 'onViewClicked'");
    target.mTvPreAuthRevoke = Utils.castView(view, R.id.tv_pre_auth_revoke, "field 'mTvPreAuthRevoke'", TextView.class);
    tvPreAuthRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre_auth_success, "field 'mTvPreAuthSuccess' and method 'onViewClicked'");
    target.mTvPreAuthSuccess = Utils.castView(view, R.id.tv_pre_auth_success, "field 'mTvPreAuthSuccess'", TextView.class);
    tvPreAuthSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mLlOrderNumber = Utils.findRequiredViewAsType(source, R.id.ll_order_number, "field 'mLlOrderNumber'", LinearLayout.class);
    // Bound as a plain View because the field's type needs no cast.
    target.mVOrderNumber = Utils.findRequiredView(source, R.id.v_order_number, "field 'mVOrderNumber'");
  }

  @Override
  public void unbind() {
    PreAuthDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPaymentType = null;
    target.mTvTitle = null;
    target.mTvMoney = null;
    target.mLlStateContent = null;
    target.mTvOrderState = null;
    target.mTvCashPledge = null;
    target.mTvPaymentNumber = null;
    target.mTvOrderSource = null;
    target.mTvClerkName = null;
    target.mBtnPrint = null;
    target.mTvPreAuthRevoke = null;
    target.mTvPreAuthSuccess = null;
    target.mLlBottom = null;
    target.mLlMain = null;
    target.mLlOrderNumber = null;
    target.mVOrderNumber = null;

    // Removing the listeners ensures the views no longer hold references back to the activity
    // through them.
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
    tvPreAuthRevokeView.setOnClickListener(null);
    tvPreAuthRevokeView = null;
    tvPreAuthSuccessView.setOnClickListener(null);
    tvPreAuthSuccessView = null;
  }
}
