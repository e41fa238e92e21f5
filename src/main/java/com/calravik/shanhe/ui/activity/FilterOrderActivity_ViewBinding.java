/*
 * Connects a FilterOrderActivity's view fields to the views of its layout, and routes taps on
 * sixteen of those views to the activity's onViewClicked. The constructor looks up each view by
 * resource id, checks its type and stores it in the activity. For each clickable row or button, it
 * also keeps the view here and attaches a debouncing listener. unbind undoes this in one pass: it
 * clears the activity's view fields, then detaches each stored listener, and it may run only once
 * per binding.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

/**
 * Holds the activity reference and the clickable views so unbind can find them again; the
 * activity's own fields are reached through target.
 */
public class FilterOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released, which unbind uses to reject a second call.
   */
  private FilterOrderActivity target;

  /**
   * Each of these sixteen View fields keeps a view that got a click listener, because unbind must
   * call setOnClickListener(null) on that same instance, and it nulls the activity's typed fields
   * before doing so.
   */
  private View rlToday;

  private View rlYesterday;

  private View rlSevenDays;

  private View rlDateCustom;

  private View rlPaymentTypeAll;

  private View rlPaymentTypeWechar;

  private View rlPaymentTypeAli;

  private View rlPaymentStatusAll;

  private View rlPaymentStatusPaid;

  private View rlPaymentStatusRefund;

  private View tvFilterReset;

  private View tvFilterConfirm;

  private View rlPaymentStatusRefundPart;

  private View rlPaymentTypeCloud;

  private View rlPaymentTypeBankSwipe;

  private View rlPaymentTypeBankCode;

  /**
   * Binds against the window's decor view, which contains the content view, so the ids below
   * resolve only once the activity's layout has been set; calling this earlier makes the first
   * required lookup throw.
   */
  public FilterOrderActivity_ViewBinding(FilterOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the view tree to search explicitly, so the same lookups can run against any root that
   * contains these ids. Each lookup is required: a missing id or a view of another type makes the
   * Utils helper throw with the quoted description naming the field, and binding stops part way
   * with earlier fields already set.
   */
  public FilterOrderActivity_ViewBinding(final FilterOrderActivity target, View source) {
    this.target = target;

    // Reused scratch variable: for each clickable view it holds the untyped lookup result, which
    // is then both cast for the activity and kept in a field here.
    View view;
    // The text and icon view of each option are only stored, not given listeners; the row around
    // them carries the click.
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mIvToday = Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'mIvToday'", ImageView.class);
    // The description names both the field and the method, so a failed lookup reports that the
    // click handler could not be attached either.
    view = Utils.findRequiredView(source, R.id.rl_today, "field 'mRlToday' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout; the untyped view is kept separately
    // so the listener code below needs no cast.
    target.mRlToday = Utils.castView(view, R.id.rl_today, "field 'mRlToday'", RelativeLayout.class);
    rlToday = view;
    // DebouncingOnClickListener forwards to doClick and drops a further click that arrives before
    // it re-enables itself, so a quick double tap on one row normally reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onViewClicked with the tapped view, so
        // the activity has to tell the sources apart from that argument alone.
        target.onViewClicked(v);
      }
    });
    target.mTvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'mTvYesterday'", TextView.class);
    target.mIvYesterday = Utils.findRequiredViewAsType(source, R.id.iv_yesterday, "field 'mIvYesterday'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yesterday, "field 'mRlYesterday' and method 'onViewClicked'");
    target.mRlYesterday = Utils.castView(view, R.id.rl_yesterday, "field 'mRlYesterday'", RelativeLayout.class);
    rlYesterday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSevenDays = Utils.findRequiredViewAsType(source, R.id.tv_seven_days, "field 'mTvSevenDays'", TextView.class);
    target.mIvSevenDays = Utils.findRequiredViewAsType(source, R.id.iv_seven_days, "field 'mIvSevenDays'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_seven_days, "field 'mRlSevenDays' and method 'onViewClicked'");
    target.mRlSevenDays = Utils.castView(view, R.id.rl_seven_days, "field 'mRlSevenDays'", RelativeLayout.class);
    rlSevenDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The custom-date row repeats the pattern of the three preset rows above it: text and icon
    // stored, row cast and stored, row given the shared listener.
    target.mTvDateCustom = Utils.findRequiredViewAsType(source, R.id.tv_date_custom, "field 'mTvDateCustom'", TextView.class);
    target.mIvDateCustom = Utils.findRequiredViewAsType(source, R.id.iv_date_custom, "field 'mIvDateCustom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_date_custom, "field 'mRlDateCustom' and method 'onViewClicked'");
    target.mRlDateCustom = Utils.castView(view, R.id.rl_date_custom, "field 'mRlDateCustom'", RelativeLayout.class);
    rlDateCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Containers like this date group get a field but no listener, so no click on them reaches
    // onViewClicked through this binding.
    target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
    target.mTvPaymentTypeAll = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_all, "field 'mTvPaymentTypeAll'", TextView.class);
    target.mIvPaymentTypeAll = Utils.findRequiredViewAsType(source, R.id.iv_payment_type_all, "field 'mIvPaymentTypeAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_type_all, "field 'mRlPaymentTypeAll' and method 'onViewClicked'");
    target.mRlPaymentTypeAll = Utils.castView(view, R.id.rl_payment_type_all, "field 'mRlPaymentTypeAll'", RelativeLayout.class);
    rlPaymentTypeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each payment-type option is bound the same way as the date options, each row with its own
    // listener instance, so debouncing applies per row rather than across rows.
    target.mTvPaymentTypeWechar = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_wechar, "field 'mTvPaymentTypeWechar'", TextView.class);
    target.mIvPaymentTypeWechar = Utils.findRequiredViewAsType(source, R.id.iv_payment_type_wechar, "field 'mIvPaymentTypeWechar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_type_wechar, "field 'mRlPaymentTypeWechar' and method 'onViewClicked'");
    target.mRlPaymentTypeWechar = Utils.castView(view, R.id.rl_payment_type_wechar, "field 'mRlPaymentTypeWechar'", RelativeLayout.class);
    rlPaymentTypeWechar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPaymentTypeAli = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_ali, "field 'mTvPaymentTypeAli'", TextView.class);
    target.mIvPaymentTypeAli = Utils.findRequiredViewAsType(source, R.id.iv_payment_type_ali, "field 'mIvPaymentTypeAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_type_ali, "field 'mRlPaymentTypeAli' and method 'onViewClicked'");
    target.mRlPaymentTypeAli = Utils.castView(view, R.id.rl_payment_type_ali, "field 'mRlPaymentTypeAli'", RelativeLayout.class);
    rlPaymentTypeAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlPaymentType = Utils.findRequiredViewAsType(source, R.id.ll_payment_type, "field 'mLlPaymentType'", LinearLayout.class);
    target.mTvPaymentStatusAll = Utils.findRequiredViewAsType(source, R.id.tv_payment_status_all, "field 'mTvPaymentStatusAll'", TextView.class);
    target.mIvPaymentStatusAll = Utils.findRequiredViewAsType(source, R.id.iv_payment_status_all, "field 'mIvPaymentStatusAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_status_all, "field 'mRlPaymentStatusAll' and method 'onViewClicked'");
    target.mRlPaymentStatusAll = Utils.castView(view, R.id.rl_payment_status_all, "field 'mRlPaymentStatusAll'", RelativeLayout.class);
    rlPaymentStatusAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPaymentStatusPaid = Utils.findRequiredViewAsType(source, R.id.tv_payment_status_paid, "field 'mTvPaymentStatusPaid'", TextView.class);
    target.mIvPaymentStatusPaid = Utils.findRequiredViewAsType(source, R.id.iv_payment_status_paid, "field 'mIvPaymentStatusPaid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_status_paid, "field 'mRlPaymentStatusPaid' and method 'onViewClicked'");
    target.mRlPaymentStatusPaid = Utils.castView(view, R.id.rl_payment_status_paid, "field 'mRlPaymentStatusPaid'", RelativeLayout.class);
    rlPaymentStatusPaid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPaymentStatusRefund = Utils.findRequiredViewAsType(source, R.id.tv_payment_status_refund, "field 'mTvPaymentStatusRefund'", TextView.class);
    target.mIvPaymentStatusRefund = Utils.findRequiredViewAsType(source, R.id.iv_payment_status_refund, "field 'mIvPaymentStatusRefund'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_status_refund, "field 'mRlPaymentStatusRefund' and method 'onViewClicked'");
    target.mRlPaymentStatusRefund = Utils.castView(view, R.id.rl_payment_status_refund, "field 'mRlPaymentStatusRefund'", RelativeLayout.class);
    rlPaymentStatusRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlPaymentStatus = Utils.findRequiredViewAsType(source, R.id.ll_payment_status, "field 'mLlPaymentStatus'", LinearLayout.class);
    // Reset and confirm are TextViews rather than rows, yet they share the same handler, so
    // onViewClicked receives them alongside the option rows.
    view = Utils.findRequiredView(source, R.id.tv_filter_reset, "field 'mTvFilterReset' and method 'onViewClicked'");
    target.mTvFilterReset = Utils.castView(view, R.id.tv_filter_reset, "field 'mTvFilterReset'", TextView.class);
    tvFilterReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as reset: the view is cast to TextView for the activity and kept untyped here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_filter_confirm, "field 'mTvFilterConfirm' and method 'onViewClicked'");
    target.mTvFilterConfirm = Utils.castView(view, R.id.tv_filter_confirm, "field 'mTvFilterConfirm'", TextView.class);
    tvFilterConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The type is checked as LinearLayout; if the layout uses another class for this id,
    // findRequiredViewAsType throws here at bind time rather than later in the activity.
    target.mClFilter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'mClFilter'", LinearLayout.class);
    // The partial-refund row is bound after the reset and confirm buttons but follows the same
    // pattern; the order of lookups only changes which missing id is reported first.
    target.mTvPaymentStatusRefundPart = Utils.findRequiredViewAsType(source, R.id.tv_payment_status_refund_part, "field 'mTvPaymentStatusRefundPart'", TextView.class);
    target.mIvPaymentStatusRefundPart = Utils.findRequiredViewAsType(source, R.id.iv_payment_status_refund_part, "field 'mIvPaymentStatusRefundPart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_status_refund_part, "field 'mRlPaymentStatusRefundPart' and method 'onViewClicked'");
    target.mRlPaymentStatusRefundPart = Utils.castView(view, R.id.rl_payment_status_refund_part, "field 'mRlPaymentStatusRefundPart'", RelativeLayout.class);
    rlPaymentStatusRefundPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPaymentTypeCloud = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_cloud, "field 'mTvPaymentTypeCloud'", TextView.class);
    target.mIvPaymentTypeCloud = Utils.findRequiredViewAsType(source, R.id.iv_payment_type_cloud, "field 'mIvPaymentTypeCloud'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_type_cloud, "field 'mRlPaymentTypeCloud' and method 'onViewClicked'");
    target.mRlPaymentTypeCloud = Utils.castView(view, R.id.rl_payment_type_cloud, "field 'mRlPaymentTypeCloud'", RelativeLayout.class);
    rlPaymentTypeCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPaymentTypeBankSwipe = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_bank_swipe, "field 'mTvPaymentTypeBankSwipe'", TextView.class);
    target.mIvPaymentTypeBankSwipe = Utils.findRequiredViewAsType(source, R.id.iv_payment_type_bank_swipe, "field 'mIvPaymentTypeBankSwipe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_type_bank_swipe, "field 'mRlPaymentTypeBankSwipe' and method 'onViewClicked'");
    target.mRlPaymentTypeBankSwipe = Utils.castView(view, R.id.rl_payment_type_bank_swipe, "field 'mRlPaymentTypeBankSwipe'", RelativeLayout.class);
    rlPaymentTypeBankSwipe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPaymentTypeBankCode = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_bank_code, "field 'mTvPaymentTypeBankCode'", TextView.class);
    target.mIvPaymentTypeBankCode = Utils.findRequiredViewAsType(source, R.id.iv_payment_type_bank_code, "field 'mIvPaymentTypeBankCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_type_bank_code, "field 'mRlPaymentTypeBankCode' and method 'onViewClicked'");
    target.mRlPaymentTypeBankCode = Utils.castView(view, R.id.rl_payment_type_bank_code, "field 'mRlPaymentTypeBankCode'", RelativeLayout.class);
    rlPaymentTypeBankCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; reaching the end means every activity field that unbind clears has been
    // assigned.
    target.mLlPaymentType2 = Utils.findRequiredViewAsType(source, R.id.ll_payment_type2, "field 'mLlPaymentType2'", LinearLayout.class);
  }

  /**
   * Releases the binding in three stages: takes and clears target, nulls the activity's view
   * fields, then removes each stored listener and drops the view.
   */
  @Override
  public void unbind() {
    FilterOrderActivity target = this.target;
    // A second call finds target already null and throws here instead of reaching the
    // setOnClickListener calls below on fields that are null by then, which would end in a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even if a later step throws, another call hits the check
    // above rather than repeating a partial unbind.
    this.target = null;

    // After these assignments the activity no longer holds any bound view; activity code that
    // dereferences one of these fields after unbind gets a NullPointerException.
    target.mTvToday = null;
    target.mIvToday = null;
    target.mRlToday = null;
    target.mTvYesterday = null;
    target.mIvYesterday = null;
    target.mRlYesterday = null;
    target.mTvSevenDays = null;
    target.mIvSevenDays = null;
    target.mRlSevenDays = null;
    target.mTvDateCustom = null;
    target.mIvDateCustom = null;
    target.mRlDateCustom = null;
    target.mLlDate = null;
    target.mTvPaymentTypeAll = null;
    target.mIvPaymentTypeAll = null;
    target.mRlPaymentTypeAll = null;
    target.mTvPaymentTypeWechar = null;
    target.mIvPaymentTypeWechar = null;
    target.mRlPaymentTypeWechar = null;
    target.mTvPaymentTypeAli = null;
    target.mIvPaymentTypeAli = null;
    target.mRlPaymentTypeAli = null;
    target.mLlPaymentType = null;
    target.mTvPaymentStatusAll = null;
    target.mIvPaymentStatusAll = null;
    target.mRlPaymentStatusAll = null;
    target.mTvPaymentStatusPaid = null;
    target.mIvPaymentStatusPaid = null;
    target.mRlPaymentStatusPaid = null;
    target.mTvPaymentStatusRefund = null;
    target.mIvPaymentStatusRefund = null;
    target.mRlPaymentStatusRefund = null;
    target.mLlPaymentStatus = null;
    target.mTvFilterReset = null;
    target.mTvFilterConfirm = null;
    target.mClFilter = null;
    target.mTvPaymentStatusRefundPart = null;
    target.mIvPaymentStatusRefundPart = null;
    target.mRlPaymentStatusRefundPart = null;
    target.mTvPaymentTypeCloud = null;
    target.mIvPaymentTypeCloud = null;
    target.mRlPaymentTypeCloud = null;
    target.mTvPaymentTypeBankSwipe = null;
    target.mIvPaymentTypeBankSwipe = null;
    target.mRlPaymentTypeBankSwipe = null;
    target.mTvPaymentTypeBankCode = null;
    target.mIvPaymentTypeBankCode = null;
    target.mRlPaymentTypeBankCode = null;
    target.mLlPaymentType2 = null;

    // Removing the listener matters because each anonymous listener captured the final target
    // parameter, so a view kept alive elsewhere would otherwise keep the activity reachable and
    // could still call onViewClicked.
    rlToday.setOnClickListener(null);
    rlToday = null;
    rlYesterday.setOnClickListener(null);
    rlYesterday = null;
    rlSevenDays.setOnClickListener(null);
    rlSevenDays = null;
    rlDateCustom.setOnClickListener(null);
    rlDateCustom = null;
    rlPaymentTypeAll.setOnClickListener(null);
    rlPaymentTypeAll = null;
    rlPaymentTypeWechar.setOnClickListener(null);
    rlPaymentTypeWechar = null;
    rlPaymentTypeAli.setOnClickListener(null);
    rlPaymentTypeAli = null;
    rlPaymentStatusAll.setOnClickListener(null);
    rlPaymentStatusAll = null;
    rlPaymentStatusPaid.setOnClickListener(null);
    rlPaymentStatusPaid = null;
    rlPaymentStatusRefund.setOnClickListener(null);
    rlPaymentStatusRefund = null;
    tvFilterReset.setOnClickListener(null);
    tvFilterReset = null;
    tvFilterConfirm.setOnClickListener(null);
    tvFilterConfirm = null;
    rlPaymentStatusRefundPart.setOnClickListener(null);
    rlPaymentStatusRefundPart = null;
    rlPaymentTypeCloud.setOnClickListener(null);
    rlPaymentTypeCloud = null;
    rlPaymentTypeBankSwipe.setOnClickListener(null);
    rlPaymentTypeBankSwipe = null;
    // This list must match the sixteen listeners set in the constructor; a clickable view added
    // there without a line here would keep its listener and, through it, the activity.
    rlPaymentTypeBankCode.setOnClickListener(null);
    rlPaymentTypeBankCode = null;
  }
}
