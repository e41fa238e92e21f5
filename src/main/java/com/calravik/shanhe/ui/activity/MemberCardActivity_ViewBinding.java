/*
 * Binds MemberCardActivity's list, refresh layout, container and add button from a root view.
 * Clicks on the add button go to onViewClicked(), which takes no view argument. unbind clears
 * these fields and the button's listener, and may be called only once.
 */
package com.calravik.shanhe.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberCardActivity_ViewBinding implements Unbinder {
  private MemberCardActivity target;

  private View btMemberCardAddView;

  public MemberCardActivity_ViewBinding(MemberCardActivity target) {
    // The decor view is the root, so the ids must be in the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCardActivity_ViewBinding(final MemberCardActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view is of another class.
    target.rvMemberCard = Utils.findRequiredViewAsType(source, R.id.rv_member_card, "field 'rvMemberCard'", RecyclerView.class);
    target.smMemberCard = Utils.findRequiredViewAsType(source, R.id.sm_member_card, "field 'smMemberCard'", SmartRefreshLayout.class);
    target.clMemberCard = Utils.findRequiredViewAsType(source, R.id.cl_member_card, "field 'clMemberCard'", ConstraintLayout.class);
    View view = Utils.findRequiredView(source, R.id.bt_member_card_add, "field 'btMemberCardAdd' and method 'onViewClicked'");
    target.btMemberCardAdd = Utils.castView(view, R.id.bt_member_card_add, "field 'btMemberCardAdd'", Button.class);
    btMemberCardAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MemberCardActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMemberCard = null;
    target.smMemberCard = null;
    target.clMemberCard = null;
    target.btMemberCardAdd = null;

    // Uses the kept view reference because target.btMemberCardAdd is already null at this point.
    btMemberCardAddView.setOnClickListener(null);
    btMemberCardAddView = null;
  }
}
