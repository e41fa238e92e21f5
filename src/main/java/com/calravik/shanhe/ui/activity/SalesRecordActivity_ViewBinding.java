/*
 * Wires SalesRecordActivity's views to its fields and its click handler from a root view, and
 * undoes that wiring on unbind. The constructor looks up each view by resource id, checks it
 * against the field's declared type and assigns it straight into the activity's package-visible
 * fields. Eight of those views also get a click listener that forwards to target.onViewClicked.
 * Those eight views are kept in this object's own fields so that unbind can detach their listeners
 * later. Construction must happen after the activity's layout is in place, and unbind may run only
 * once per instance.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.GradationScrollView;
import com.openxu.cview.chart.piechart.PieChartLayout;

public class SalesRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SalesRecordActivity target;

  /**
   * These views received a click listener and are held only so unbind can remove it. The last four
   * (the wechat, ali, union and band card rows) have no matching field on the activity.
   */
  private View clickRvSelectTime;
  private View clickLlSelectShop;
  private View clickLlSelectClerk;
  private View clickBtnPrint;
  private View clickLlWechat;
  private View clickLlAli;
  private View clickLlUnion;
  private View clickLlBandCard;

  @UiThread
  public SalesRecordActivity_ViewBinding(SalesRecordActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole window by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesRecordActivity_ViewBinding(final SalesRecordActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first found untyped, so the same instance serves
    // both the cast into the field and the listener registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // has the wrong type, and the message names the quoted field. A layout missing any of these
    // ids therefore fails here, not later with a null field.
    target.mTvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
    target.mTvSalesRecordStarttime = Utils.findRequiredViewAsType(source, R.id.tv_sales_record_starttime, "field 'mTvSalesRecordStarttime'", TextView.class);
    target.mTvSalesRecordEndtime = Utils.findRequiredViewAsType(source, R.id.tv_sales_record_endtime, "field 'mTvSalesRecordEndtime'", TextView.class);
    // For clickable views the description names both the field and the handler, so a missing id
    // reports both uses. castView then throws if the found view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rv_select_time, "field 'mRvSelectTime' and method 'onViewClicked'");
    target.mRvSelectTime = Utils.castView(view, R.id.rv_select_time, "field 'mRvSelectTime'", RelativeLayout.class);
    clickRvSelectTime = view;
    // The debouncing listener ignores clicks until the main thread has run the re-enable it posted
    // after the previous click, so a fast double tap reaches onViewClicked only once. The clicked
    // view p0 is passed on unchanged because all eight sources share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "field 'mLlSelectShop' and method 'onViewClicked'");
    target.mLlSelectShop = Utils.castView(view, R.id.ll_select_shop, "field 'mLlSelectShop'", LinearLayout.class);
    clickLlSelectShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvClerk = Utils.findRequiredViewAsType(source, R.id.tv_clerk, "field 'mTvClerk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_clerk, "field 'mLlSelectClerk' and method 'onViewClicked'");
    target.mLlSelectClerk = Utils.castView(view, R.id.ll_select_clerk, "field 'mLlSelectClerk'", LinearLayout.class);
    clickLlSelectClerk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'mTvPayCount'", TextView.class);
    target.mTvDingdan1 = Utils.findRequiredViewAsType(source, R.id.tv_dingdan1, "field 'mTvDingdan1'", TextView.class);
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'mTvCouponMoney'", TextView.class);
    target.mCl2 = Utils.findRequiredViewAsType(source, R.id.cl2, "field 'mCl2'", ConstraintLayout.class);
    target.mTvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'mTvCouponCount'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
    target.mTvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'mTvRefundCount'", TextView.class);
    target.mTvFzMoney = Utils.findRequiredViewAsType(source, R.id.tv_fz_money, "field 'mTvFzMoney'", TextView.class);
    target.mTvFzCount = Utils.findRequiredViewAsType(source, R.id.tv_fz_count, "field 'mTvFzCount'", TextView.class);
    target.mTvAvePrice = Utils.findRequiredViewAsType(source, R.id.tv_ave_price, "field 'mTvAvePrice'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvFeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_fee_money, "field 'mTvFeeMoney'", TextView.class);
    target.mTvJsMoney = Utils.findRequiredViewAsType(source, R.id.tv_js_money, "field 'mTvJsMoney'", TextView.class);
    target.mTabSale = Utils.findRequiredViewAsType(source, R.id.tab_sale, "field 'mTabSale'", TabLayout.class);
    target.mPieChat = Utils.findRequiredViewAsType(source, R.id.pie_chat, "field 'mPieChat'", PieChartLayout.class);
    target.mTvWxCount = Utils.findRequiredViewAsType(source, R.id.tv_wx_count, "field 'mTvWxCount'", TextView.class);
    target.mTvWxMoney = Utils.findRequiredViewAsType(source, R.id.tv_wx_money, "field 'mTvWxMoney'", TextView.class);
    target.mProgressWx = Utils.findRequiredViewAsType(source, R.id.progress_wx, "field 'mProgressWx'", ProgressBar.class);
    target.mTvAliCount = Utils.findRequiredViewAsType(source, R.id.tv_ali_count, "field 'mTvAliCount'", TextView.class);
    target.mTvAliMoney = Utils.findRequiredViewAsType(source, R.id.tv_ali_money, "field 'mTvAliMoney'", TextView.class);
    target.mProgressAli = Utils.findRequiredViewAsType(source, R.id.progress_ali, "field 'mProgressAli'", ProgressBar.class);
    target.mTvUnionCount = Utils.findRequiredViewAsType(source, R.id.tv_union_count, "field 'mTvUnionCount'", TextView.class);
    target.mTvUnionMoney = Utils.findRequiredViewAsType(source, R.id.tv_union_money, "field 'mTvUnionMoney'", TextView.class);
    target.mProgressUnion = Utils.findRequiredViewAsType(source, R.id.progress_union, "field 'mProgressUnion'", ProgressBar.class);
    target.mTvBankCardCount = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_count, "field 'mTvBankCardCount'", TextView.class);
    target.mTvBankCardMoney = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_money, "field 'mTvBankCardMoney'", TextView.class);
    target.mProgressBankCard = Utils.findRequiredViewAsType(source, R.id.progress_bank_card, "field 'mProgressBankCard'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'mBtnPrint' and method 'onViewClicked'");
    target.mBtnPrint = Utils.castView(view, R.id.btn_print, "field 'mBtnPrint'", Button.class);
    clickBtnPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradationScrollView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", CommonTopBar.class);
    target.mRvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'mRvHead'", RelativeLayout.class);
    // The four payment rows are looked up only to attach the click listener. The activity has no
    // fields for them, so the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    clickLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onViewClicked'");
    clickLlAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_union, "method 'onViewClicked'");
    clickLlUnion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_band_card, "method 'onViewClicked'");
    clickLlBandCard = view;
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
    SalesRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first so this binding drops its reference to the activity; the local copy is
    // used for the clearing below.
    this.target = null;

    target.mTvTimeType = null;
    target.mTvSalesRecordStarttime = null;
    target.mTvSalesRecordEndtime = null;
    target.mRvSelectTime = null;
    target.mTvShop = null;
    target.mLlSelectShop = null;
    target.mTvClerk = null;
    target.mLlSelectClerk = null;
    target.mTvPayMoney = null;
    target.mTvPayCount = null;
    target.mTvDingdan1 = null;
    target.mTvOrderMoney = null;
    target.mTvOrderCount = null;
    target.mTvCouponMoney = null;
    target.mCl2 = null;
    target.mTvCouponCount = null;
    target.mTvRefundMoney = null;
    target.mTvRefundCount = null;
    target.mTvFzMoney = null;
    target.mTvFzCount = null;
    target.mTvAvePrice = null;
    target.mTvFee = null;
    target.mTvFeeMoney = null;
    target.mTvJsMoney = null;
    target.mTabSale = null;
    target.mPieChat = null;
    target.mTvWxCount = null;
    target.mTvWxMoney = null;
    target.mProgressWx = null;
    target.mTvAliCount = null;
    target.mTvAliMoney = null;
    target.mProgressAli = null;
    target.mTvUnionCount = null;
    target.mTvUnionMoney = null;
    target.mProgressUnion = null;
    target.mTvBankCardCount = null;
    target.mTvBankCardMoney = null;
    target.mProgressBankCard = null;
    target.mBtnPrint = null;
    target.scrollView = null;
    target.ll_head = null;
    target.top_bar = null;
    target.mRvHead = null;

    // Listeners are removed through the views saved in this object, because the activity's copies
    // of the first four were just nulled and the last four never had fields on the activity.
    clickRvSelectTime.setOnClickListener(null);
    clickRvSelectTime = null;
    clickLlSelectShop.setOnClickListener(null);
    clickLlSelectShop = null;
    clickLlSelectClerk.setOnClickListener(null);
    clickLlSelectClerk = null;
    clickBtnPrint.setOnClickListener(null);
    clickBtnPrint = null;
    clickLlWechat.setOnClickListener(null);
    clickLlWechat = null;
    clickLlAli.setOnClickListener(null);
    clickLlAli = null;
    clickLlUnion.setOnClickListener(null);
    clickLlUnion = null;
    clickLlBandCard.setOnClickListener(null);
    clickLlBandCard = null;
  }
}
