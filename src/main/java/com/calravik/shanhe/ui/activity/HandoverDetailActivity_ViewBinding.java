/*
 * Attaches the views of HandoverDetailActivity's layout to that activity's fields and detaches
 * them again. One constructor looks the views up under a root view and writes each into a field of
 * the activity; unbind clears every one of those fields. The binding must be built after the
 * activity's content view is set, because each lookup fails if its id is absent. unbind may be
 * called only once per binding.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

public class HandoverDetailActivity_ViewBinding implements Unbinder {
  /**
   * Owner of the bound fields; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HandoverDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity or the first lookup throws.
   */
  public HandoverDetailActivity_ViewBinding(HandoverDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is required: Utils throws IllegalStateException naming the field in its
   * message when the id is missing under source. The typed variant also throws when the found view
   * is not the stated class. The first failure stops the constructor, and the fields after it stay
   * unassigned.
   */
  public HandoverDetailActivity_ViewBinding(HandoverDetailActivity target, View source) {
    this.target = target;

    // mVBar is looked up as a plain View with no cast, so any widget type is accepted under v_bar.
    target.mVBar = Utils.findRequiredView(source, R.id.v_bar, "field 'mVBar'");
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    target.mBtnHandoverConfirm = Utils.findRequiredViewAsType(source, R.id.btn_handover_confirm, "field 'mBtnHandoverConfirm'", Button.class);
    target.mBtnHandoverList = Utils.findRequiredViewAsType(source, R.id.btn_handover_list, "field 'mBtnHandoverList'", Button.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Each count and money pair from here on goes to its own TextView. The binding only assigns
    // the views; the activity fills in their text.
    target.mTvWxCount = Utils.findRequiredViewAsType(source, R.id.tv_wx_count, "field 'mTvWxCount'", TextView.class);
    target.mTvWxMoney = Utils.findRequiredViewAsType(source, R.id.tv_wx_money, "field 'mTvWxMoney'", TextView.class);
    target.mTvAliCount = Utils.findRequiredViewAsType(source, R.id.tv_ali_count, "field 'mTvAliCount'", TextView.class);
    target.mTvAliMoney = Utils.findRequiredViewAsType(source, R.id.tv_ali_money, "field 'mTvAliMoney'", TextView.class);
    target.mTvMemCount = Utils.findRequiredViewAsType(source, R.id.tv_mem_count, "field 'mTvMemCount'", TextView.class);
    target.mTvMemMoney = Utils.findRequiredViewAsType(source, R.id.tv_mem_money, "field 'mTvMemMoney'", TextView.class);
    // Refund rows follow the same pairing of a count label and a money label per payment kind,
    // ending in the all-refund totals.
    target.mTvWxRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_wx_refund_count, "field 'mTvWxRefundCount'", TextView.class);
    target.mTvWxRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_wx_refund_money, "field 'mTvWxRefundMoney'", TextView.class);
    target.mTvAliRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_ali_refund_count, "field 'mTvAliRefundCount'", TextView.class);
    target.mTvAliRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_ali_refund_money, "field 'mTvAliRefundMoney'", TextView.class);
    target.mTvMemRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_mem_refund_count, "field 'mTvMemRefundCount'", TextView.class);
    target.mTvMemRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_mem_refund_money, "field 'mTvMemRefundMoney'", TextView.class);
    target.mTvAllRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_all_refund_count, "field 'mTvAllRefundCount'", TextView.class);
    target.mTvAllRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_refund_money, "field 'mTvAllRefundMoney'", TextView.class);
    // Member recharge rows have one pair per channel, then the combined recharge pair.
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
    // These containers are bound as LinearLayout, so a different container type under these ids
    // fails the cast check at binding time.
    target.mLlHandover = Utils.findRequiredViewAsType(source, R.id.ll_handover, "field 'mLlHandover'", LinearLayout.class);
    target.mTvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'mTvPrint'", TextView.class);
    target.mLlMemPay = Utils.findRequiredViewAsType(source, R.id.ll_mem_pay, "field 'mLlMemPay'", LinearLayout.class);
    target.mLlMemRefund = Utils.findRequiredViewAsType(source, R.id.ll_mem_refund, "field 'mLlMemRefund'", LinearLayout.class);
    target.mLlMemRecharge = Utils.findRequiredViewAsType(source, R.id.ll_mem_recharge, "field 'mLlMemRecharge'", LinearLayout.class);
  }

  /**
   * Releases the activity's references to its views so they can be collected with the layout.
   */
  @Override
  public void unbind() {
    HandoverDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding is marked used even though clearing
    // continues afterwards.
    this.target = null;

    // Every field assigned in the constructor is set back to null here. A new field added above
    // needs a matching line here.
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
    target.mLlHandover = null;
    target.mTvPrint = null;
    target.mLlMemPay = null;
    target.mLlMemRefund = null;
    target.mLlMemRecharge = null;
  }
}
