/*
 * Wires the views of a handover screen into a HandoverActivity's fields and sends clicks on its
 * two buttons to the activity. The constructor looks up each view by id under a root view, casts
 * it to the field's type and stores it on the target. It also keeps the two button views in its
 * own fields so their listeners can be removed later. unbind reverses all of this: it nulls every
 * field the constructor set, detaches both listeners and drops its own reference to the target, so
 * it can run only once for each binding.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

public class HandoverActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and a later unbind call uses that
   * to detect that it has already run.
   */
  private HandoverActivity target;

  /**
   * Confirm button view, kept so unbind can remove the click listener that the constructor
   * attached to it.
   */
  private View view2131755552;

  /**
   * List button view, kept for the same reason as the confirm button.
   */
  private View view2131755553;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. The
   * content view must already be set, or the first required lookup throws.
   */
  public HandoverActivity_ViewBinding(HandoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must contain every listed id. A findRequired call throws IllegalStateException
   * naming the field when an id is missing, and the cast fails when a view has a different type.
   * So a layout change that drops or retypes any of these views breaks binding as soon as it runs.
   */
  public HandoverActivity_ViewBinding(final HandoverActivity target, View source) {
    this.target = target;

    View view;
    target.mVBar = Utils.findRequiredView(source, R.id.v_bar, "field 'mVBar'");
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    // The description names both the field and the handler, so a failed lookup reports everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.btn_handover_confirm, "field 'mBtnHandoverConfirm' and method 'onViewClicked'");
    target.mBtnHandoverConfirm = Utils.castView(view, R.id.btn_handover_confirm, "field 'mBtnHandoverConfirm'", Button.class);
    // Kept so unbind can clear the listener, because the local view variable is reused for the
    // next button.
    view2131755552 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap does not call onViewClicked twice. The listener captures target, which is why unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same handler with the clicked view, so onViewClicked has to tell
        // them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_handover_list, "field 'mBtnHandoverList' and method 'onViewClicked'");
    target.mBtnHandoverList = Utils.castView(view, R.id.btn_handover_list, "field 'mBtnHandoverList'", Button.class);
    view2131755553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views get no listeners; each is only looked up and cast to its declared type.
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvWxCount = Utils.findRequiredViewAsType(source, R.id.tv_wx_count, "field 'mTvWxCount'", TextView.class);
    target.mTvWxMoney = Utils.findRequiredViewAsType(source, R.id.tv_wx_money, "field 'mTvWxMoney'", TextView.class);
    target.mTvAliCount = Utils.findRequiredViewAsType(source, R.id.tv_ali_count, "field 'mTvAliCount'", TextView.class);
    target.mTvAliMoney = Utils.findRequiredViewAsType(source, R.id.tv_ali_money, "field 'mTvAliMoney'", TextView.class);
    target.mTvMemCount = Utils.findRequiredViewAsType(source, R.id.tv_mem_count, "field 'mTvMemCount'", TextView.class);
    target.mTvMemMoney = Utils.findRequiredViewAsType(source, R.id.tv_mem_money, "field 'mTvMemMoney'", TextView.class);
    target.mTvWxRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_wx_refund_count, "field 'mTvWxRefundCount'", TextView.class);
    target.mTvWxRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_wx_refund_money, "field 'mTvWxRefundMoney'", TextView.class);
    target.mTvAliRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_ali_refund_count, "field 'mTvAliRefundCount'", TextView.class);
    target.mTvAliRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_ali_refund_money, "field 'mTvAliRefundMoney'", TextView.class);
    target.mTvMemRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_mem_refund_count, "field 'mTvMemRefundCount'", TextView.class);
    target.mTvMemRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_mem_refund_money, "field 'mTvMemRefundMoney'", TextView.class);
    target.mTvAllRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_all_refund_count, "field 'mTvAllRefundCount'", TextView.class);
    target.mTvAllRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_refund_money, "field 'mTvAllRefundMoney'", TextView.class);
    target.mTvMemWxRechargeCount = Utils.findRequiredViewAsType(source, R.id.tv_mem_wx_recharge_count, "field 'mTvMemWxRechargeCount'", TextView.class);
    target.mTvMemWxRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_mem_wx_recharge_money, "field 'mTvMemWxRechargeMoney'", TextView.class);
    target.mTvMemAliRechargeCount = Utils.findRequiredViewAsType(source, R.id.tv_mem_ali_recharge_count, "field 'mTvMemAliRechargeCount'", TextView.class);
    target.mTvMemAliRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_mem_ali_recharge_money, "field 'mTvMemAliRechargeMoney'", TextView.class);
    target.mTvMemCashRechargeCount = Utils.findRequiredViewAsType(source, R.id.tv_mem_cash_recharge_count, "field 'mTvMemCashRechargeCount'", TextView.class);
    target.mTvMemCashRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_mem_cash_recharge_money, "field 'mTvMemCashRechargeMoney'", TextView.class);
    target.mTvMemRechargeCount = Utils.findRequiredViewAsType(source, R.id.tv_mem_recharge_count, "field 'mTvMemRechargeCount'", TextView.class);
    target.mTvMemRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_mem_recharge_money, "field 'mTvMemRechargeMoney'", TextView.class);
    target.mTvPayAllCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_all_count, "field 'mTvPayAllCount'", TextView.class);
    target.mTvPayAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_all_money, "field 'mTvPayAllMoney'", TextView.class);
    target.mLlMemPay = Utils.findRequiredViewAsType(source, R.id.ll_mem_pay, "field 'mLlMemPay'", LinearLayout.class);
    target.mLlMemRefund = Utils.findRequiredViewAsType(source, R.id.ll_mem_refund, "field 'mLlMemRefund'", LinearLayout.class);
    target.mLlMemRecharge = Utils.findRequiredViewAsType(source, R.id.ll_mem_recharge, "field 'mLlMemRecharge'", LinearLayout.class);
    target.mLlHandover = Utils.findRequiredViewAsType(source, R.id.ll_handover, "field 'mLlHandover'", LinearLayout.class);
    target.mTvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'mTvPrint'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local first, so the fields can still be cleared after this.target is
    // nulled on the next lines.
    HandoverActivity target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbind. Any use of
    // these fields afterwards gets a NullPointerException.
    target.mVBar = null;
    target.mTopBar = null;
    target.mBtnHandoverConfirm = null;
    target.mBtnHandoverList = null;
    target.mLlMain = null;
    target.mTvAllMoney = null;
    target.mTvTime = null;
    target.mTvWxCount = null;
    target.mTvWxMoney = null;
    target.mTvAliCount = null;
    target.mTvAliMoney = null;
    target.mTvMemCount = null;
    target.mTvMemMoney = null;
    target.mTvWxRefundCount = null;
    target.mTvWxRefundMoney = null;
    target.mTvAliRefundCount = null;
    target.mTvAliRefundMoney = null;
    target.mTvMemRefundCount = null;
    target.mTvMemRefundMoney = null;
    target.mTvAllRefundCount = null;
    target.mTvAllRefundMoney = null;
    target.mTvMemWxRechargeCount = null;
    target.mTvMemWxRechargeMoney = null;
    target.mTvMemAliRechargeCount = null;
    target.mTvMemAliRechargeMoney = null;
    target.mTvMemCashRechargeCount = null;
    target.mTvMemCashRechargeMoney = null;
    target.mTvMemRechargeCount = null;
    target.mTvMemRechargeMoney = null;
    target.mTvPayAllCount = null;
    target.mTvPayAllMoney = null;
    target.mLlMemPay = null;
    target.mLlMemRefund = null;
    target.mLlMemRecharge = null;
    target.mLlHandover = null;
    target.mTvPrint = null;

    // Removing the listeners frees the anonymous listeners, which capture the target, from the
    // buttons. The stored views are then nulled as well.
    view2131755552.setOnClickListener(null);
    view2131755552 = null;
    view2131755553.setOnClickListener(null);
    view2131755553 = null;
  }
}
