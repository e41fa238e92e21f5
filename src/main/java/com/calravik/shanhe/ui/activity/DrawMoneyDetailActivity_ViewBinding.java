/*
 * Fills the detail activity's ten view fields by id from a given root view, and clears them again
 * in unbind. Each lookup is required, so a layout without one of the ids fails at bind time rather
 * than later on use. The binding keeps the target only until unbind, and unbind can succeed just
 * once.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class DrawMoneyDetailActivity_ViewBinding implements Unbinder {
  private DrawMoneyDetailActivity target;

  @UiThread
  public DrawMoneyDetailActivity_ViewBinding(DrawMoneyDetailActivity target) {
    // With no explicit root, the window's decor view is used, so the lookup covers the whole
    // content hierarchy of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawMoneyDetailActivity_ViewBinding(DrawMoneyDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view is not of the given class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvStatusCompleteIcon = Utils.findRequiredViewAsType(source, R.id.tv_status_complete_icon, "field 'mTvStatusCompleteIcon'", TextView.class);
    target.mTvStatusComplete = Utils.findRequiredViewAsType(source, R.id.tv_status_complete, "field 'mTvStatusComplete'", TextView.class);
    target.mTvDrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_draw_status, "field 'mTvDrawStatus'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvDrawNumber = Utils.findRequiredViewAsType(source, R.id.tv_draw_number, "field 'mTvDrawNumber'", TextView.class);
    // mLlMain must be bound before the activity's init runs, because init passes it straight to
    // the font helper.
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'mTvServiceCharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawMoneyDetailActivity target = this.target;
    // Calling unbind a second time throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer references the
    // activity after this call.
    this.target = null;

    target.mTvTitle = null;
    target.mTvMoney = null;
    target.mTvStatusCompleteIcon = null;
    target.mTvStatusComplete = null;
    target.mTvDrawStatus = null;
    target.mTvEndTime = null;
    target.mTvBankName = null;
    target.mTvDrawNumber = null;
    target.mLlMain = null;
    target.mTvServiceCharge = null;
  }
}
