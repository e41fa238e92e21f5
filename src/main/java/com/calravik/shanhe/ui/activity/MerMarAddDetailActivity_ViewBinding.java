/*
 * Binds views from an already-inflated layout to fields of MerMarAddDetailActivity and routes taps
 * on seven of them to the activity's single onViewClicked handler. The one-argument constructor
 * uses the activity's window decor view as the search root and defers to the two-argument one,
 * which does all lookups in a fixed sequence. Each clickable view is also kept in a private field
 * so unbind can detach its listener later. unbind clears everything and may be called only once
 * per binding.
 */
package com.calravik.shanhe.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

public class MerMarAddDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private MerMarAddDetailActivity target;

  /**
   * This field and the six like it hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131297381;

  private View view2131297390;

  private View view2131297389;

  private View view2131297380;

  private View view2131297386;

  private View view2131297167;

  private View view2131297168;

  /**
   * Searches the whole window, so the activity's content view must already be set, or the required
   * lookups below fail.
   */
  public MerMarAddDetailActivity_ViewBinding(MerMarAddDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong class, and the
   * quoted description becomes part of that error message, so a layout change surfaces here at
   * bind time.
   */
  public MerMarAddDetailActivity_ViewBinding(final MerMarAddDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener.
    View view;
    target.etMemberMarketAddName = Utils.findRequiredViewAsType(source, R.id.et_member_market_add_name, "field 'etMemberMarketAddName'", EditText.class);
    // The view is fetched once and then cast, so the same instance gets the field, the saved
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_member_market_add_act_time, "field 'tvMemberMarketAddActTime' and method 'onViewClicked'");
    target.tvMemberMarketAddActTime = Utils.castView(view, R.id.tv_member_market_add_act_time, "field 'tvMemberMarketAddActTime'", TextView.class);
    view2131297381 = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same method with the tapped view, so onViewClicked has to
        // distinguish them by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // Views bound without a listener are only read or changed by the activity's own code.
    target.tvMemberMarketAddActTimeRigth = Utils.findRequiredViewAsType(source, R.id.tv_member_market_add_act_time_rigth, "field 'tvMemberMarketAddActTimeRigth'", TextView.class);
    target.etMemberMarketAddQuanName = Utils.findRequiredViewAsType(source, R.id.et_member_market_add_quan_name, "field 'etMemberMarketAddQuanName'", EditText.class);
    target.etMemberMarketAddQuanMoney = Utils.findRequiredViewAsType(source, R.id.et_member_market_add_quan_money, "field 'etMemberMarketAddQuanMoney'", EditText.class);
    target.etMemberMarketAddManMoney = Utils.findRequiredViewAsType(source, R.id.et_member_market_add_man_money, "field 'etMemberMarketAddManMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_member_market_add_quan_time_xiangdui, "field 'tvMemberMarketAddQuanTimeXiangdui' and method 'onViewClicked'");
    target.tvMemberMarketAddQuanTimeXiangdui = Utils.castView(view, R.id.tv_member_market_add_quan_time_xiangdui, "field 'tvMemberMarketAddQuanTimeXiangdui'", TextView.class);
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_market_add_quan_time_guding, "field 'tvMemberMarketAddQuanTimeGuding' and method 'onViewClicked'");
    target.tvMemberMarketAddQuanTimeGuding = Utils.castView(view, R.id.tv_member_market_add_quan_time_guding, "field 'tvMemberMarketAddQuanTimeGuding'", TextView.class);
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_market_add_act_quan_time, "field 'tvMemberMarketAddActQuanTime' and method 'onViewClicked'");
    target.tvMemberMarketAddActQuanTime = Utils.castView(view, R.id.tv_member_market_add_act_quan_time, "field 'tvMemberMarketAddActQuanTime'", TextView.class);
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMemberMarketAddActTimeRigth2 = Utils.findRequiredViewAsType(source, R.id.tv_member_market_add_act_time_rigth2, "field 'tvMemberMarketAddActTimeRigth2'", TextView.class);
    target.clMemberMarketAddQuanTimeGuding = Utils.findRequiredViewAsType(source, R.id.cl_member_market_add_quan_time_guding, "field 'clMemberMarketAddQuanTimeGuding'", ConstraintLayout.class);
    // This view follows the same pattern as the other clickable views and reports to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_member_market_add_create, "field 'tvMemberMarketAddCreate' and method 'onViewClicked'");
    target.tvMemberMarketAddCreate = Utils.castView(view, R.id.tv_member_market_add_create, "field 'tvMemberMarketAddCreate'", TextView.class);
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etMemberMarketAddQuanCount = Utils.findRequiredViewAsType(source, R.id.et_member_market_add_quan_count, "field 'etMemberMarketAddQuanCount'", EditText.class);
    target.clMemberMarketAddQuanCount = Utils.findRequiredViewAsType(source, R.id.cl_member_market_add_quan_count, "field 'clMemberMarketAddQuanCount'", ConstraintLayout.class);
    target.etMemberMarketAddTuiguangwenan = Utils.findRequiredViewAsType(source, R.id.et_member_market_add_tuiguangwenan, "field 'etMemberMarketAddTuiguangwenan'", EditText.class);
    target.clMemberMarketAddActTime = Utils.findRequiredViewAsType(source, R.id.cl_member_market_add_act_time, "field 'clMemberMarketAddActTime'", ConstraintLayout.class);
    target.tvMemberMarketAddTitleToast = Utils.findRequiredViewAsType(source, R.id.tv_member_market_add_title_toast, "field 'tvMemberMarketAddTitleToast'", TextView.class);
    target.tvMemberMarketAddToast = Utils.findRequiredViewAsType(source, R.id.tv_member_market_add_toast, "field 'tvMemberMarketAddToast'", TextView.class);
    // The cast requires the layout element to be a CommonTopBar or a subclass of it.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_rules_1, "field 'mTvCouponRules1' and method 'onViewClicked'");
    target.mTvCouponRules1 = Utils.castView(view, R.id.tv_coupon_rules_1, "field 'mTvCouponRules1'", TextView.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_rules_2, "field 'mTvCouponRules2' and method 'onViewClicked'");
    target.mTvCouponRules2 = Utils.castView(view, R.id.tv_coupon_rules_2, "field 'mTvCouponRules2'", TextView.class);
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This id is cast to LinearLayout, so the layout must declare it as a LinearLayout or a
    // subclass of it.
    target.mClCouponRules = Utils.findRequiredViewAsType(source, R.id.cl_coupon_rules, "field 'mClCouponRules'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The binding is copied to a local and the field is cleared before any other work, so a second
    // call fails fast with the exception instead of running again on null view fields.
    MerMarAddDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding view references after unbinding.
    target.etMemberMarketAddName = null;
    target.tvMemberMarketAddActTime = null;
    target.tvMemberMarketAddActTimeRigth = null;
    target.etMemberMarketAddQuanName = null;
    target.etMemberMarketAddQuanMoney = null;
    target.etMemberMarketAddManMoney = null;
    target.tvMemberMarketAddQuanTimeXiangdui = null;
    target.tvMemberMarketAddQuanTimeGuding = null;
    target.tvMemberMarketAddActQuanTime = null;
    target.tvMemberMarketAddActTimeRigth2 = null;
    target.clMemberMarketAddQuanTimeGuding = null;
    target.tvMemberMarketAddCreate = null;
    target.etMemberMarketAddQuanCount = null;
    target.clMemberMarketAddQuanCount = null;
    target.etMemberMarketAddTuiguangwenan = null;
    target.clMemberMarketAddActTime = null;
    target.tvMemberMarketAddTitleToast = null;
    target.tvMemberMarketAddToast = null;
    target.mTopBar = null;
    target.mTvCouponRules1 = null;
    target.mTvCouponRules2 = null;
    target.mClCouponRules = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable through the view.
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
