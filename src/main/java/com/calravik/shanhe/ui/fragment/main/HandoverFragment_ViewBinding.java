/*
 * Looks up each view the handover screen needs in the inflated layout and stores it in the
 * matching field of the HandoverFragment. It also wires the confirm and list buttons to the
 * fragment's onViewClicked. The constructor must run after the layout is inflated, because every
 * lookup is required and fails when an id is missing or belongs to a view of another class. unbind
 * reverses the work: it clears the fragment's view fields and removes both click listeners, and it
 * may be called only once per binding.
 */
package com.calravik.shanhe.ui.fragment.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

public class HandoverFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HandoverFragment target;

  /**
   * Confirm button, kept only so that unbind can remove its click listener.
   */
  private View view2131296366;

  /**
   * Handover list button, kept for the same reason as the confirm button.
   */
  private View view2131296367;

  /**
   * Source is the root view searched for every id. Each lookup throws IllegalStateException naming
   * the field when the id is absent, so a layout change that drops any of these views fails here
   * instead of leaving a null field behind.
   */
  public HandoverFragment_ViewBinding(final HandoverFragment target, View source) {
    this.target = target;

    View view;
    // The bar is stored as a plain View, so no class check is done on it, unlike the typed lookups
    // that follow.
    target.mVBar = Utils.findRequiredView(source, R.id.v_bar, "field 'mVBar'");
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvWxCount = Utils.findRequiredViewAsType(source, R.id.tv_wx_count, "field 'mTvWxCount'", TextView.class);
    target.mTvWxMoney = Utils.findRequiredViewAsType(source, R.id.tv_wx_money, "field 'mTvWxMoney'", TextView.class);
    target.mTvAliCount = Utils.findRequiredViewAsType(source, R.id.tv_ali_count, "field 'mTvAliCount'", TextView.class);
    target.mTvAliMoney = Utils.findRequiredViewAsType(source, R.id.tv_ali_money, "field 'mTvAliMoney'", TextView.class);
    target.mTvMemCount = Utils.findRequiredViewAsType(source, R.id.tv_mem_count, "field 'mTvMemCount'", TextView.class);
    target.mTvMemMoney = Utils.findRequiredViewAsType(source, R.id.tv_mem_money, "field 'mTvMemMoney'", TextView.class);
    target.mTvPayAllCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_all_count, "field 'mTvPayAllCount'", TextView.class);
    target.mTvPayAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_all_money, "field 'mTvPayAllMoney'", TextView.class);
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
    // The button is looked up once as a View so that the same instance can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_handover_confirm, "field 'mBtnHandoverConfirm' and method 'onViewClicked'");
    target.mBtnHandoverConfirm = Utils.castView(view, R.id.btn_handover_confirm, "field 'mBtnHandoverConfirm'", Button.class);
    view2131296366 = view;
    // The debouncing listener drops further clicks that arrive before the previous click has
    // finished being processed on the main thread, so rapid repeat taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on so that onViewClicked can tell the two buttons apart by id,
        // since both buttons share this one handler.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_handover_list, "field 'mBtnHandoverList' and method 'onViewClicked'");
    target.mBtnHandoverList = Utils.castView(view, R.id.btn_handover_list, "field 'mBtnHandoverList'", Button.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound after the buttons; the order has no effect because each lookup
    // is independent of the others.
    target.mLlHandover = Utils.findRequiredViewAsType(source, R.id.ll_handover, "field 'mLlHandover'", LinearLayout.class);
    target.mTvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'mTvPrint'", TextView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the fields below can still be
    // nulled through it.
    HandoverFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field stops the fragment from holding views after its view hierarchy is
    // gone.
    target.mVBar = null;
    target.mTopBar = null;
    target.mTvAllMoney = null;
    target.mTvTime = null;
    target.mTvWxCount = null;
    target.mTvWxMoney = null;
    target.mTvAliCount = null;
    target.mTvAliMoney = null;
    target.mTvMemCount = null;
    target.mTvMemMoney = null;
    target.mTvPayAllCount = null;
    target.mTvPayAllMoney = null;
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
    target.mBtnHandoverConfirm = null;
    target.mBtnHandoverList = null;
    target.mLlHandover = null;
    target.mTvPrint = null;
    target.mLlMain = null;

    // Removing the listeners also drops the anonymous listener objects, each of which holds a
    // reference to the fragment.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
