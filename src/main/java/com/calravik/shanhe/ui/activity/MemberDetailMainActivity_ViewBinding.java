/*
 * Looks up each view the detail activity needs in a source view by resource id and writes it into
 * the activity's fields, so those views must already be in that hierarchy when the constructor
 * runs. Four rows are clickable LinearLayouts whose debounced click listeners forward to the
 * activity's onViewClicked. The private View fields keep those rows so unbind can detach the
 * listeners later. unbind clears every bound field and every kept row, and it may run only once,
 * since a second call throws.
 */
package com.calravik.shanhe.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class MemberDetailMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null value marks the bindings as
   * cleared.
   */
  private MemberDetailMainActivity target;

  /**
   * The four View fields keep the clickable rows in binding order (ziliao, xiaofeijilu,
   * chongzhijilu, huiyuanchongzhi) only so unbind can remove their click listeners.
   */
  private View view2131296769;

  private View view2131296768;

  private View view2131296764;

  private View view2131296765;

  public MemberDetailMainActivity_ViewBinding(MemberDetailMainActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content layout
    // must be set before this is called or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailMainActivity_ViewBinding(final MemberDetailMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or the view has another type, so a layout missing any of these ids fails here
    // rather than later with a null field.
    target.flMemberDetailMain = Utils.findRequiredViewAsType(source, R.id.fl_member_detail_main, "field 'flMemberDetailMain'", FrameLayout.class);
    target.tvMemberDetailZiliaoIcon = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_ziliao_icon, "field 'tvMemberDetailZiliaoIcon'", TextView.class);
    target.tvMemberDetailZiliao = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_ziliao, "field 'tvMemberDetailZiliao'", TextView.class);
    // Clickable rows are fetched untyped first so the same reference can be cast into the field
    // and also kept for unbind; the description names both the field and the handler so a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.ll_member_detail_ziliao, "field 'llMemberDetailZiliao' and method 'onViewClicked'");
    target.llMemberDetailZiliao = Utils.castView(view, R.id.ll_member_detail_ziliao, "field 'llMemberDetailZiliao'", LinearLayout.class);
    view2131296769 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped row is passed on, so one handler serves all rows that use this overload.
        target.onViewClicked(p0);
      }
    });
    target.tvMemberDetailXiaofeijiluIcon = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_xiaofeijilu_icon, "field 'tvMemberDetailXiaofeijiluIcon'", TextView.class);
    target.tvMemberDetailXiaofeijilu = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_xiaofeijilu, "field 'tvMemberDetailXiaofeijilu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_detail_xiaofeijilu, "field 'llMemberDetailXiaofeijilu' and method 'onViewClicked'");
    target.llMemberDetailXiaofeijilu = Utils.castView(view, R.id.ll_member_detail_xiaofeijilu, "field 'llMemberDetailXiaofeijilu'", LinearLayout.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemberDetailChongzhijiluIcon = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_chongzhijilu_icon, "field 'tvMemberDetailChongzhijiluIcon'", TextView.class);
    target.tvMemberDetailChongzhijilu = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_chongzhijilu, "field 'tvMemberDetailChongzhijilu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_detail_chongzhijilu, "field 'llMemberDetailChongzhijilu' and method 'onViewClicked'");
    target.llMemberDetailChongzhijilu = Utils.castView(view, R.id.ll_member_detail_chongzhijilu, "field 'llMemberDetailChongzhijilu'", LinearLayout.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemberDetailHuiyuanchongzhiIcon = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_huiyuanchongzhi_icon, "field 'tvMemberDetailHuiyuanchongzhiIcon'", TextView.class);
    target.tvMemberDetailHuiyuanchongzhi = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_huiyuanchongzhi, "field 'tvMemberDetailHuiyuanchongzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_detail_huiyuanchongzhi, "field 'llMemberDetailHuiyuanchongzhi' and method 'onViewClicked'");
    target.llMemberDetailHuiyuanchongzhi = Utils.castView(view, R.id.ll_member_detail_huiyuanchongzhi, "field 'llMemberDetailHuiyuanchongzhi'", LinearLayout.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This row calls the no-argument onViewClicked, so its handler receives no view.
        target.onViewClicked();
      }
    });
    target.llMemberDetailMain = Utils.findRequiredViewAsType(source, R.id.ll_member_detail_main, "field 'llMemberDetailMain'", LinearLayout.class);
    target.clMemberDetailMain = Utils.findRequiredViewAsType(source, R.id.cl_member_detail_main, "field 'clMemberDetailMain'", ConstraintLayout.class);
    target.mTvMemberDetailXiaofeiIcon = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_xiaofei_icon, "field 'mTvMemberDetailXiaofeiIcon'", TextView.class);
    target.mTvMemberDetailXiaofei = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_xiaofei, "field 'mTvMemberDetailXiaofei'", TextView.class);
    target.mLlMemberDetailXiaofei = Utils.findRequiredViewAsType(source, R.id.ll_member_detail_xiaofei, "field 'mLlMemberDetailXiaofei'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberDetailMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local before this.target is nulled, so the fields below can still
    // be cleared while any later call hits the check above.
    this.target = null;

    target.flMemberDetailMain = null;
    target.tvMemberDetailZiliaoIcon = null;
    target.tvMemberDetailZiliao = null;
    target.llMemberDetailZiliao = null;
    target.tvMemberDetailXiaofeijiluIcon = null;
    target.tvMemberDetailXiaofeijilu = null;
    target.llMemberDetailXiaofeijilu = null;
    target.tvMemberDetailChongzhijiluIcon = null;
    target.tvMemberDetailChongzhijilu = null;
    target.llMemberDetailChongzhijilu = null;
    target.tvMemberDetailHuiyuanchongzhiIcon = null;
    target.tvMemberDetailHuiyuanchongzhi = null;
    target.llMemberDetailHuiyuanchongzhi = null;
    target.llMemberDetailMain = null;
    target.clMemberDetailMain = null;
    target.mTvMemberDetailXiaofeiIcon = null;
    target.mTvMemberDetailXiaofei = null;
    target.mLlMemberDetailXiaofei = null;

    // Listeners are removed from the kept rows because the anonymous listeners reference the
    // activity; the rows are then dropped as well.
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
  }
}
