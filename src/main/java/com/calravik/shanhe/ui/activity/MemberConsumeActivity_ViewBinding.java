/*
 * Connects MemberConsumeActivity's fields to views found by ID under source, and sends taps on the
 * settle and select views to its onViewClicked. The two click views are kept so unbind can detach
 * their listeners. unbind also nulls every bound field and the target, so a second call throws
 * IllegalStateException.
 */
package com.calravik.shanhe.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class MemberConsumeActivity_ViewBinding implements Unbinder {
  private MemberConsumeActivity target;

  /**
   * Held only so unbind can remove the settle view's click listener; the next field does the same
   * for the select view.
   */
  private View view2131297159;

  private View view2131297533;

  public MemberConsumeActivity_ViewBinding(MemberConsumeActivity target) {
    // With no source given, views are looked up under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberConsumeActivity_ViewBinding(final MemberConsumeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has the wrong type, so the layout must
    // contain all of these views.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    target.mRvMemberConsume = Utils.findRequiredViewAsType(source, R.id.rv_member_consume, "field 'mRvMemberConsume'", RecyclerView.class);
    target.mLlMemberConsume = Utils.findRequiredViewAsType(source, R.id.ll_member_consume, "field 'mLlMemberConsume'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_consume, "field 'mTvConsume' and method 'onViewClicked'");
    target.mTvConsume = Utils.castView(view, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    view2131297159 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still pending, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onViewClicked'");
    target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'mTvCouponTip'", TextView.class);
    target.mTvMoneyF = Utils.findRequiredViewAsType(source, R.id.tv_money_f, "field 'mTvMoneyF'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberConsumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtMoney = null;
    target.mRvMemberConsume = null;
    target.mLlMemberConsume = null;
    target.mTvConsume = null;
    target.mTvSelect = null;
    target.mTvCouponTip = null;
    target.mTvMoneyF = null;

    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
  }
}
