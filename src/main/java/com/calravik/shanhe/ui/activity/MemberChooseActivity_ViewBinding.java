/*
 * Binds MemberChooseActivity's seven view fields from its layout and sends taps on the search view
 * and the selected-count row to the activity's onViewClicked. A missing or mistyped view makes
 * construction throw. unbind, allowed once, nulls the fields and removes the two listeners it kept
 * references to.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

public class MemberChooseActivity_ViewBinding implements Unbinder {
  private MemberChooseActivity target;

  private View searchClickView;
  private View numClickView;

  @UiThread
  public MemberChooseActivity_ViewBinding(MemberChooseActivity target) {
    // Looks up views across the whole window through the decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberChooseActivity_ViewBinding(MemberChooseActivity target, View source) {
    this.target = target;

    View view;
    target.etMemberChooseName = Utils.findRequiredViewAsType(source, R.id.et_member_choose_name, "field 'etMemberChooseName'", EditText.class);
    // The search view shares its click handler with the count row; onViewClicked separates them by
    // ID.
    view = Utils.findRequiredView(source, R.id.tv_member_choose_serch, "field 'tvMemberChooseSerch' and method 'onViewClicked'");
    target.tvMemberChooseSerch = Utils.castView(view, R.id.tv_member_choose_serch, "field 'tvMemberChooseSerch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardMemberChoose = Utils.findRequiredViewAsType(source, R.id.card_member_choose, "field 'cardMemberChoose'", LinearLayout.class);
    target.rvMemberChoose = Utils.findRequiredViewAsType(source, R.id.rv_member_choose, "field 'rvMemberChoose'", RecyclerView.class);
    target.tvMemberChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_member_choose_num, "field 'tvMemberChooseNum'", TextView.class);
    // Tapping the count row is what triggers sendCoupon in the activity.
    view = Utils.findRequiredView(source, R.id.ll_member_choose_num, "field 'llMemberChooseNum' and method 'onViewClicked'");
    target.llMemberChooseNum = Utils.castView(view, R.id.ll_member_choose_num, "field 'llMemberChooseNum'", LinearLayout.class);
    numClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the top bar itself is bound here. Its right-text click is set by the activity in init,
    // so unbind does not touch it.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberChooseActivity target = this.target;
    // A second unbind throws here instead of failing on the already-null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMemberChooseName = null;
    target.tvMemberChooseSerch = null;
    target.cardMemberChoose = null;
    target.rvMemberChoose = null;
    target.tvMemberChooseNum = null;
    target.llMemberChooseNum = null;
    target.mTopBar = null;

    // Removing the listeners drops the activity reference they captured when they were created.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    numClickView.setOnClickListener(null);
    numClickView = null;
  }
}
