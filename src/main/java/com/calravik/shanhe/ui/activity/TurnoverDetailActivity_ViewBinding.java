/*
 * Connects TurnoverDetailActivity's view fields and click handling to its layout. The constructor
 * looks up each view by id and stores it in the activity's fields, failing if a view is missing or
 * of the wrong type. The print, refund, sync and refund-row views are wired to onViewClicked
 * through debouncing listeners. Those four views are kept so unbind can detach their listeners.
 * unbind clears every field and listener and may run only once.
 */
package com.calravik.shanhe.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class TurnoverDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private TurnoverDetailActivity target;

  /**
   * The four clickable views are stored only so unbind can remove their listeners.
   */
  private View view2131296370;

  private View view2131296373;

  private View view2131296378;

  private View view2131296454;

  public TurnoverDetailActivity_ViewBinding(TurnoverDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TurnoverDetailActivity_ViewBinding(final TurnoverDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mIvPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'mIvPayType'", ImageView.class);
    target.mTvTopPayType = Utils.findRequiredViewAsType(source, R.id.tv_top_pay_type, "field 'mTvTopPayType'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTvTopMoney = Utils.findRequiredViewAsType(source, R.id.tv_top_money, "field 'mTvTopMoney'", TextView.class);
    target.mTvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'mTvPayState'", TextView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    target.mTvShishouMoney = Utils.findRequiredViewAsType(source, R.id.tv_shishou_money, "field 'mTvShishouMoney'", TextView.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'mTvCouponMoney'", TextView.class);
    target.mTvRebateMoney = Utils.findRequiredViewAsType(source, R.id.tv_rebate_money, "field 'mTvRebateMoney'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvClerkName = Utils.findRequiredViewAsType(source, R.id.tv_clerk_name, "field 'mTvClerkName'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'mTvPayDate'", TextView.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'mBtnPrint' and method 'onViewClicked'");
    target.mBtnPrint = Utils.castView(view, R.id.btn_print, "field 'mBtnPrint'", Button.class);
    view2131296370 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then passes the
    // view to onViewClicked, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'mBtnRefund' and method 'onViewClicked'");
    target.mBtnRefund = Utils.castView(view, R.id.btn_refund, "field 'mBtnRefund'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sysn, "field 'mBtnSysn' and method 'onViewClicked'");
    target.mBtnSysn = Utils.castView(view, R.id.btn_sysn, "field 'mBtnSysn'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClTurnoverDetail = Utils.findRequiredViewAsType(source, R.id.cl_turnover_detail, "field 'mClTurnoverDetail'", LinearLayout.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_refund, "field 'mClRefund' and method 'onViewClicked'");
    target.mClRefund = Utils.castView(view, R.id.cl_refund, "field 'mClRefund'", ConstraintLayout.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TurnoverDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPayType = null;
    target.mTvTopPayType = null;
    target.mTv1 = null;
    target.mTvTopMoney = null;
    target.mTvPayState = null;
    target.mVLine = null;
    target.mTvOrderMoney = null;
    target.mTvShishouMoney = null;
    target.mTvCouponMoney = null;
    target.mTvRebateMoney = null;
    target.mTvShopName = null;
    target.mTvClerkName = null;
    target.mTvPayType = null;
    target.mTvPayDate = null;
    target.mTvBatch = null;
    target.mBtnPrint = null;
    target.mBtnRefund = null;
    target.mBtnSysn = null;
    target.mClTurnoverDetail = null;
    target.mTvRefundMoney = null;
    target.mClRefund = null;

    // Detaching the listeners releases the anonymous classes that hold a reference to the
    // activity.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
