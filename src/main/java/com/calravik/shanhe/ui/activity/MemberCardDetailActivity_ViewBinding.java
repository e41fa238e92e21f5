/*
 * Binds MemberCardDetailActivity's form fields, default switch, containers and top bar from a root
 * view, and sends clicks on the commit button to the activity's onViewClicked(). The button is the
 * only view given a listener. unbind clears every bound field and that listener, and can run only
 * once.
 */
package com.calravik.shanhe.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.SlideSwitchButton;

public class MemberCardDetailActivity_ViewBinding implements Unbinder {
  private MemberCardDetailActivity target;

  /**
   * Held separately so unbind can still reach the button after nulling
   * target.btMemberCardDetailCommit.
   */
  private View btMemberCardDetailCommitView;

  public MemberCardDetailActivity_ViewBinding(MemberCardDetailActivity target) {
    // Uses the window's decor view, so all ids must be in the layout set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCardDetailActivity_ViewBinding(final MemberCardDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another class, so a mismatch
    // with the layout surfaces at bind time.
    target.etMemberCardDetailName = Utils.findRequiredViewAsType(source, R.id.et_member_card_detail_name, "field 'etMemberCardDetailName'", EditText.class);
    target.etMemberCardDetailZengsongyue = Utils.findRequiredViewAsType(source, R.id.et_member_card_detail_zengsongyue, "field 'etMemberCardDetailZengsongyue'", EditText.class);
    target.etMemberCardDetailZengsongjifen = Utils.findRequiredViewAsType(source, R.id.et_member_card_detail_zengsongjifen, "field 'etMemberCardDetailZengsongjifen'", EditText.class);
    target.tvMemberCardDetailShifoumoren = Utils.findRequiredViewAsType(source, R.id.tv_member_card_detail_shifoumoren, "field 'tvMemberCardDetailShifoumoren'", TextView.class);
    target.slideMemberCardDetailShifoumoren = Utils.findRequiredViewAsType(source, R.id.slide_member_card_detail_shifoumoren, "field 'slideMemberCardDetailShifoumoren'", SlideSwitchButton.class);
    View view = Utils.findRequiredView(source, R.id.bt_member_card_detail_commit, "field 'btMemberCardDetailCommit' and method 'onViewClicked'");
    target.btMemberCardDetailCommit = Utils.castView(view, R.id.bt_member_card_detail_commit, "field 'btMemberCardDetailCommit'", Button.class);
    btMemberCardDetailCommitView = view;
    // The debouncing listener ignores repeat clicks until the previous one has been handled, which
    // limits duplicate submits from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clMemberCardDetail = Utils.findRequiredViewAsType(source, R.id.cl_member_card_detail, "field 'clMemberCardDetail'", ConstraintLayout.class);
    target.clMemberCardDetailShifoumoren = Utils.findRequiredViewAsType(source, R.id.cl_member_card_detail_shifoumoren, "field 'clMemberCardDetailShifoumoren'", ConstraintLayout.class);
    // The top bar is bound so that initData can retitle it in add mode.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
  }

  @Override
  public void unbind() {
    MemberCardDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMemberCardDetailName = null;
    target.etMemberCardDetailZengsongyue = null;
    target.etMemberCardDetailZengsongjifen = null;
    target.tvMemberCardDetailShifoumoren = null;
    target.slideMemberCardDetailShifoumoren = null;
    target.btMemberCardDetailCommit = null;
    target.clMemberCardDetail = null;
    target.clMemberCardDetailShifoumoren = null;
    target.mTopBar = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    btMemberCardDetailCommitView.setOnClickListener(null);
    btMemberCardDetailCommitView = null;
  }
}
