/*
 * Connects the fragment's view fields to the views in its layout and routes taps on five of them
 * to onViewClicked. The constructor looks up each view by id in source, casts it to the field's
 * type and stores it in the target. For clickable views it also keeps the view in a field of this
 * class, so unbind can remove the listener later. unbind may run once, after which the fragment's
 * view fields are null.
 */
package com.calravik.shanhe.ui.fragment.memberdetailmain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberConsumeRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private MemberConsumeRecordFragment target;

  /**
   * The five view fields hold the clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131297353;

  private View view2131297354;

  private View view2131297351;

  private View view2131296762;

  private View view2131296623;

  public MemberConsumeRecordFragment_ViewBinding(final MemberConsumeRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife throws when the id is missing from the layout, with a message naming the field
    // and method, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_member_consume_record_today, "field 'tvMemberConsumeRecordToday' and method 'onViewClicked'");
    target.tvMemberConsumeRecordToday = Utils.castView(view, R.id.tv_member_consume_record_today, "field 'tvMemberConsumeRecordToday'", TextView.class);
    view2131297353 = view;
    // The debounced listener collapses rapid repeat taps, and each accepted tap goes to
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_consume_record_yesterday, "field 'tvMemberConsumeRecordYesterday' and method 'onViewClicked'");
    target.tvMemberConsumeRecordYesterday = Utils.castView(view, R.id.tv_member_consume_record_yesterday, "field 'tvMemberConsumeRecordYesterday'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_consume_record_sevenday, "field 'tvMemberConsumeRecordSevenday' and method 'onViewClicked'");
    target.tvMemberConsumeRecordSevenday = Utils.castView(view, R.id.tv_member_consume_record_sevenday, "field 'tvMemberConsumeRecordSevenday'", TextView.class);
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are never clicked, so each is found and cast in one call and no listener or
    // reference is kept.
    target.tvMemberConsumeRecordStartday = Utils.findRequiredViewAsType(source, R.id.tv_member_consume_record_startday, "field 'tvMemberConsumeRecordStartday'", TextView.class);
    target.tvMemberConsumeRecordEndday = Utils.findRequiredViewAsType(source, R.id.tv_member_consume_record_endday, "field 'tvMemberConsumeRecordEndday'", TextView.class);
    target.ivMemberConsumeRecordXiala = Utils.findRequiredViewAsType(source, R.id.iv_member_consume_record_xiala, "field 'ivMemberConsumeRecordXiala'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_consume_record_choose_day, "field 'llMemberConsumeRecordChooseDay' and method 'onViewClicked'");
    target.llMemberConsumeRecordChooseDay = Utils.castView(view, R.id.ll_member_consume_record_choose_day, "field 'llMemberConsumeRecordChooseDay'", LinearLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMemberConsumeRecord = Utils.findRequiredViewAsType(source, R.id.rv_member_consume_record, "field 'rvMemberConsumeRecord'", RecyclerView.class);
    target.smMemberConsumeRecord = Utils.findRequiredViewAsType(source, R.id.sm_member_consume_record, "field 'smMemberConsumeRecord'", SmartRefreshLayout.class);
    target.llMemberConsumeRecordNull = Utils.findRequiredViewAsType(source, R.id.ll_member_consume_record_null, "field 'llMemberConsumeRecordNull'", LinearLayout.class);
    // The empty-state icon is forwarded the same way; onViewClicked uses it to retry the first
    // page.
    view = Utils.findRequiredView(source, R.id.iv_member_consume_record_null, "field 'ivMemberConsumeRecordNull' and method 'onViewClicked'");
    target.ivMemberConsumeRecordNull = Utils.castView(view, R.id.iv_member_consume_record_null, "field 'ivMemberConsumeRecordNull'", ImageView.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberConsumeRecordFragment target = this.target;
    // A second call fails at once rather than going on to a null view field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the destroyed view hierarchy.
    target.tvMemberConsumeRecordToday = null;
    target.tvMemberConsumeRecordYesterday = null;
    target.tvMemberConsumeRecordSevenday = null;
    target.tvMemberConsumeRecordStartday = null;
    target.tvMemberConsumeRecordEndday = null;
    target.ivMemberConsumeRecordXiala = null;
    target.llMemberConsumeRecordChooseDay = null;
    target.rvMemberConsumeRecord = null;
    target.smMemberConsumeRecord = null;
    target.llMemberConsumeRecordNull = null;
    target.ivMemberConsumeRecordNull = null;

    // Removing the listeners stops the views from holding the fragment through the forwarding
    // listener.
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
  }
}
