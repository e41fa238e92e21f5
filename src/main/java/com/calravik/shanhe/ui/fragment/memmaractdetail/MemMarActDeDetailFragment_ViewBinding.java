/*
 * Connects the fields of MemMarActDeDetailFragment to views found in the inflated layout and
 * routes clicks on the stop button to onViewClicked. The constructor looks up each view by id and
 * assigns it to the target's field. unbind reverses this by nulling those fields and removing the
 * click listener, and it may run only once per binding.
 */
package com.calravik.shanhe.ui.fragment.memmaractdetail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class MemMarActDeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, which uses null to detect a second call.
   */
  private MemMarActDeDetailFragment target;

  /**
   * The one clickable view is kept so that unbind can detach its listener.
   */
  private View view2131297307;

  @UiThread
  public MemMarActDeDetailFragment_ViewBinding(final MemMarActDeDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the layout or the view is not a TextView.
    target.tvMemMarActDeDetailName = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_detail_name, "field 'tvMemMarActDeDetailName'", TextView.class);
    target.tvMemMarActDeDetailZhouqi = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_detail_zhouqi, "field 'tvMemMarActDeDetailZhouqi'", TextView.class);
    target.tvMemMarActDeDetailFaquanshu = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_detail_faquanshu, "field 'tvMemMarActDeDetailFaquanshu'", TextView.class);
    target.tvMemMarActDeDetailWenan = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_detail_wenan, "field 'tvMemMarActDeDetailWenan'", TextView.class);
    target.tvMemMarActDeDetailLeixing = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_detail_leixing, "field 'tvMemMarActDeDetailLeixing'", TextView.class);
    target.tvMemMarActDeDetailQuanmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_detail_quanmingcheng, "field 'tvMemMarActDeDetailQuanmingcheng'", TextView.class);
    target.tvMemMarActDeDetailJine = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_detail_jine, "field 'tvMemMarActDeDetailJine'", TextView.class);
    target.tvMemMarActDeDetailTiaojian = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_detail_tiaojian, "field 'tvMemMarActDeDetailTiaojian'", TextView.class);
    target.tvMemMarActDeDetailHoujitian = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_detail_houjitian, "field 'tvMemMarActDeDetailHoujitian'", TextView.class);
    // The stop button is looked up once and used both for the field, after castView checks its
    // type, and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_mem_mar_act_de_detail_no, "field 'tvMemMarActDeDetailNo' and method 'onViewClicked'");
    target.tvMemMarActDeDetailNo = Utils.castView(view, R.id.tv_mem_mar_act_de_detail_no, "field 'tvMemMarActDeDetailNo'", TextView.class);
    view2131297307 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MemMarActDeDetailFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemMarActDeDetailName = null;
    target.tvMemMarActDeDetailZhouqi = null;
    target.tvMemMarActDeDetailFaquanshu = null;
    target.tvMemMarActDeDetailWenan = null;
    target.tvMemMarActDeDetailLeixing = null;
    target.tvMemMarActDeDetailQuanmingcheng = null;
    target.tvMemMarActDeDetailJine = null;
    target.tvMemMarActDeDetailTiaojian = null;
    target.tvMemMarActDeDetailHoujitian = null;
    target.tvMemMarActDeDetailNo = null;

    // Removing the listener drops its reference to the fragment, so the released view can no
    // longer call onViewClicked.
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
  }
}
