/*
 * Binds the merchant home screen. It finds the banner, totals texts, scroll container, title and
 * pre-auth content under the fragment's root. It wires fourteen entry rows, from first money to
 * VIP recharge, to the fragment's single onViewClicked(View). Each clickable row goes into a
 * fragment field and into a private field here, so unbind can drop the listener after clearing the
 * fragment's reference. There is only a two-argument constructor, and the caller supplies the
 * inflated root. Every lookup is required, and unbind runs once.
 */
package com.calravik.shanhe.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.youth.banner.Banner;

/**
 * Binds the @BindView fields of HomeMerchantFragment and routes its @OnClick views to
 * onViewClicked, as butterknife-compiler would generate.
 */
public class HomeMerchantFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private HomeMerchantFragment target;

  /**
   * These fourteen fields hold the clickable rows as plain Views. Only unbind uses them, to remove
   * the listeners.
   */
  private View viewLlFirstMoney;

  private View viewLlPreAuth;

  private View viewLlPreAuthList;

  private View viewLlPreAuthPay;

  private View viewLlDrawMoney;

  private View viewLlCashOut;

  private View viewLlSingleCode;

  private View viewLlRevenueRecord;

  private View viewLlRefund;

  private View viewLlHandoverPrint;

  private View viewLlShopInfo;

  private View viewLlDayReport;

  private View viewLlClerkManager;

  private View viewLlVipRecharge;

  /**
   * source must contain every id below. The first missing one throws IllegalStateException quoting
   * its description and stops the binding, so no later field is set.
   */
  public HomeMerchantFragment_ViewBinding(final HomeMerchantFragment target, View source) {
    this.target = target;

    // Reused for each clickable row, so one found instance is both cast into the fragment field
    // and given the listener.
    View view;
    // The type comes from the com.youth.banner library. Any other view at this id fails the cast.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'mTvPayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_money, "field 'mLlFirstMoney' and method 'onViewClicked'");
    target.mLlFirstMoney = Utils.castView(view, R.id.ll_first_money, "field 'mLlFirstMoney'", LinearLayout.class);
    viewLlFirstMoney = view;
    // Every row's listener calls the same handler with the tapped view, so the fragment tells the
    // fourteen rows apart by that view alone. A debounced listener drops a repeat tap that comes
    // before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three pre-auth rows are separate clickables. Their container, mLlPreAuthContent, is
    // bound last and gets no listener.
    view = Utils.findRequiredView(source, R.id.ll_pre_auth, "field 'mLlPreAuth' and method 'onViewClicked'");
    target.mLlPreAuth = Utils.castView(view, R.id.ll_pre_auth, "field 'mLlPreAuth'", LinearLayout.class);
    viewLlPreAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_auth_list, "field 'mLlPreAuthList' and method 'onViewClicked'");
    target.mLlPreAuthList = Utils.castView(view, R.id.ll_pre_auth_list, "field 'mLlPreAuthList'", LinearLayout.class);
    viewLlPreAuthList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_auth_pay, "field 'mLlPreAuthPay' and method 'onViewClicked'");
    target.mLlPreAuthPay = Utils.castView(view, R.id.ll_pre_auth_pay, "field 'mLlPreAuthPay'", LinearLayout.class);
    viewLlPreAuthPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_draw_money, "field 'mLlDrawMoney' and method 'onViewClicked'");
    target.mLlDrawMoney = Utils.castView(view, R.id.ll_draw_money, "field 'mLlDrawMoney'", LinearLayout.class);
    viewLlDrawMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_out, "field 'mLlCashOut' and method 'onViewClicked'");
    target.mLlCashOut = Utils.castView(view, R.id.ll_cash_out, "field 'mLlCashOut'", LinearLayout.class);
    viewLlCashOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_single_code, "field 'mLlSingleCode' and method 'onViewClicked'");
    target.mLlSingleCode = Utils.castView(view, R.id.ll_single_code, "field 'mLlSingleCode'", LinearLayout.class);
    viewLlSingleCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_revenue_record, "field 'mLlRevenueRecord' and method 'onViewClicked'");
    target.mLlRevenueRecord = Utils.castView(view, R.id.ll_revenue_record, "field 'mLlRevenueRecord'", LinearLayout.class);
    viewLlRevenueRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund, "field 'mLlRefund' and method 'onViewClicked'");
    target.mLlRefund = Utils.castView(view, R.id.ll_refund, "field 'mLlRefund'", LinearLayout.class);
    viewLlRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_handover_print, "field 'mLlHandoverPrint' and method 'onViewClicked'");
    target.mLlHandoverPrint = Utils.castView(view, R.id.ll_handover_print, "field 'mLlHandoverPrint'", LinearLayout.class);
    viewLlHandoverPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This searches only this fragment's root, so it is independent of MineFragment's row with the
    // same id.
    view = Utils.findRequiredView(source, R.id.ll_shop_info, "field 'mLlShopInfo' and method 'onViewClicked'");
    target.mLlShopInfo = Utils.castView(view, R.id.ll_shop_info, "field 'mLlShopInfo'", LinearLayout.class);
    viewLlShopInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_report, "field 'mLlDayReport' and method 'onViewClicked'");
    target.mLlDayReport = Utils.castView(view, R.id.ll_day_report, "field 'mLlDayReport'", LinearLayout.class);
    viewLlDayReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clerk_manager, "field 'mLlClerkManager' and method 'onViewClicked'");
    target.mLlClerkManager = Utils.castView(view, R.id.ll_clerk_manager, "field 'mLlClerkManager'", LinearLayout.class);
    viewLlClerkManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three plain fields sit between the clickable rows. Their position matters only for which
    // fields remain unset when an earlier lookup throws.
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    // Typed as ScrollView, so the layout must hold a ScrollView or a subclass at cl_first, or the
    // cast fails.
    target.mClFirst = Utils.findRequiredViewAsType(source, R.id.cl_first, "field 'mClFirst'", ScrollView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
    // VIP recharge is the fourteenth and last clickable row.
    view = Utils.findRequiredView(source, R.id.ll_vip_recharge, "field 'mLlVipRecharge' and method 'onViewClicked'");
    target.mLlVipRecharge = Utils.castView(view, R.id.ll_vip_recharge, "field 'mLlVipRecharge'", LinearLayout.class);
    viewLlVipRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPreAuthContent = Utils.findRequiredViewAsType(source, R.id.ll_pre_auth_content, "field 'mLlPreAuthContent'", LinearLayout.class);
  }

  /**
   * Nulls all twenty-one fragment fields, then detaches and drops the fourteen listener views.
   * Removing the listeners matters because each captured target, so an attached one would keep the
   * fragment reachable from its view.
   */
  @Override
  public void unbind() {
    HomeMerchantFragment target = this.target;
    // Calling twice throws, so the fragment must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A field added to the constructor needs a matching null here, or the fragment keeps that view
    // after unbind.
    target.mBanner = null;
    target.mTvPayMoney = null;
    target.mTvPayCount = null;
    target.mLlFirstMoney = null;
    target.mLlPreAuth = null;
    target.mLlPreAuthList = null;
    target.mLlPreAuthPay = null;
    target.mLlDrawMoney = null;
    target.mLlCashOut = null;
    target.mLlSingleCode = null;
    target.mLlRevenueRecord = null;
    target.mLlRefund = null;
    target.mLlHandoverPrint = null;
    target.mLlShopInfo = null;
    target.mLlDayReport = null;
    target.mLlClerkManager = null;
    target.mLlTitle = null;
    target.mClFirst = null;
    target.mTvRefundMoney = null;
    target.mLlVipRecharge = null;
    target.mLlPreAuthContent = null;

    // Each pair removes a listener and then forgets the view, leaving this binding with no
    // references.
    viewLlFirstMoney.setOnClickListener(null);
    viewLlFirstMoney = null;
    viewLlPreAuth.setOnClickListener(null);
    viewLlPreAuth = null;
    viewLlPreAuthList.setOnClickListener(null);
    viewLlPreAuthList = null;
    viewLlPreAuthPay.setOnClickListener(null);
    viewLlPreAuthPay = null;
    viewLlDrawMoney.setOnClickListener(null);
    viewLlDrawMoney = null;
    viewLlCashOut.setOnClickListener(null);
    viewLlCashOut = null;
    viewLlSingleCode.setOnClickListener(null);
    viewLlSingleCode = null;
    viewLlRevenueRecord.setOnClickListener(null);
    viewLlRevenueRecord = null;
    viewLlRefund.setOnClickListener(null);
    viewLlRefund = null;
    viewLlHandoverPrint.setOnClickListener(null);
    viewLlHandoverPrint = null;
    viewLlShopInfo.setOnClickListener(null);
    viewLlShopInfo = null;
    viewLlDayReport.setOnClickListener(null);
    viewLlDayReport = null;
    viewLlClerkManager.setOnClickListener(null);
    viewLlClerkManager = null;
    viewLlVipRecharge.setOnClickListener(null);
    viewLlVipRecharge = null;
  }
}
