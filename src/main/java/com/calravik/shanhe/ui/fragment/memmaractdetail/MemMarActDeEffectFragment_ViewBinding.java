/*
 * Connects the fields of MemMarActDeEffectFragment to the views in its inflated layout and clears
 * them again. The constructor looks up fourteen views by id: twelve TextViews and two
 * CircleProgressBarViews. There is no click handling, so unbind only drops the fragment reference
 * and nulls the fields.
 */
package com.calravik.shanhe.ui.fragment.memmaractdetail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CircleProgressBarView;

public class MemMarActDeEffectFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, which is how a second unbind is detected.
   */
  private MemMarActDeEffectFragment target;

  @UiThread
  public MemMarActDeEffectFragment_ViewBinding(MemMarActDeEffectFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the
    // layout or the view has another type.
    target.tvMemMarActDeEffectXinhuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_effect_xinhuiyuan, "field 'tvMemMarActDeEffectXinhuiyuan'", TextView.class);
    target.tvMemMarActDeEffectXiaofeihuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_effect_xiaofeihuiyuan, "field 'tvMemMarActDeEffectXiaofeihuiyuan'", TextView.class);
    target.tvMemMarActDeEffectFaquanshu = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_effect_faquanshu, "field 'tvMemMarActDeEffectFaquanshu'", TextView.class);
    target.tvMemMarActDeEffectYongquanshu = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_effect_yongquanshu, "field 'tvMemMarActDeEffectYongquanshu'", TextView.class);
    target.tvMemMarActDeEffectQuanchengben = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_effect_quanchengben, "field 'tvMemMarActDeEffectQuanchengben'", TextView.class);
    target.tvMemMarActDeEffectLadongxiaofei = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_effect_ladongxiaofei, "field 'tvMemMarActDeEffectLadongxiaofei'", TextView.class);
    // The two progress bars are checked against CircleProgressBarView rather than TextView.
    target.cpbvMemMarActDeEffectXiaofeizhuanhualv = Utils.findRequiredViewAsType(source, R.id.cpbv_mem_mar_act_de_effect_xiaofeizhuanhualv, "field 'cpbvMemMarActDeEffectXiaofeizhuanhualv'", CircleProgressBarView.class);
    target.tvMemMarActDeEffectXiaofeizhuanhualvXinhuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_effect_xiaofeizhuanhualv_xinhuiyuan, "field 'tvMemMarActDeEffectXiaofeizhuanhualvXinhuiyuan'", TextView.class);
    target.tvMemMarActDeEffectXiaofeizhuanhualvXiaofeihuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_effect_xiaofeizhuanhualv_xiaofeihuiyuan, "field 'tvMemMarActDeEffectXiaofeizhuanhualvXiaofeihuiyuan'", TextView.class);
    target.cpbvMemMarActDeEffectYongquanlv = Utils.findRequiredViewAsType(source, R.id.cpbv_mem_mar_act_de_effect_yongquanlv, "field 'cpbvMemMarActDeEffectYongquanlv'", CircleProgressBarView.class);
    target.tvMemMarActDeEffectYongquanlvFaquanshu = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_effect_yongquanlv_faquanshu, "field 'tvMemMarActDeEffectYongquanlvFaquanshu'", TextView.class);
    target.tvMemMarActDeEffectFaquanlvYongquanshu = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_effect_faquanlv_yongquanshu, "field 'tvMemMarActDeEffectFaquanlvYongquanshu'", TextView.class);
    target.tvMemMarActDeEffectQuanqiaodongliQuanchengben = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_effect_quanqiaodongli_quanchengben, "field 'tvMemMarActDeEffectQuanqiaodongliQuanchengben'", TextView.class);
    target.tvMemMarActDeEffectQuanqiaodongliLadongxiaofei = Utils.findRequiredViewAsType(source, R.id.tv_mem_mar_act_de_effect_quanqiaodongli_ladongxiaofei, "field 'tvMemMarActDeEffectQuanqiaodongliLadongxiaofei'", TextView.class);
  }

  @Override
  public void unbind() {
    MemMarActDeEffectFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    // After these lines every bound field is null, so the fragment must not touch its views after
    // unbind; its onDestroy disposes the pending request before calling unbind for this reason.
    target.tvMemMarActDeEffectXinhuiyuan = null;
    target.tvMemMarActDeEffectXiaofeihuiyuan = null;
    target.tvMemMarActDeEffectFaquanshu = null;
    target.tvMemMarActDeEffectYongquanshu = null;
    target.tvMemMarActDeEffectQuanchengben = null;
    target.tvMemMarActDeEffectLadongxiaofei = null;
    target.cpbvMemMarActDeEffectXiaofeizhuanhualv = null;
    target.tvMemMarActDeEffectXiaofeizhuanhualvXinhuiyuan = null;
    target.tvMemMarActDeEffectXiaofeizhuanhualvXiaofeihuiyuan = null;
    target.cpbvMemMarActDeEffectYongquanlv = null;
    target.tvMemMarActDeEffectYongquanlvFaquanshu = null;
    target.tvMemMarActDeEffectFaquanlvYongquanshu = null;
    target.tvMemMarActDeEffectQuanqiaodongliQuanchengben = null;
    target.tvMemMarActDeEffectQuanqiaodongliLadongxiaofei = null;
  }
}
