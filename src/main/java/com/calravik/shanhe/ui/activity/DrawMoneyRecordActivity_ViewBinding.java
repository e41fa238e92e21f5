/*
 * Binds the record activity's RecyclerView and SmartRefreshLayout by id, and nulls them in unbind.
 * Missing views fail at bind time, and unbind works only once.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DrawMoneyRecordActivity_ViewBinding implements Unbinder {
  private DrawMoneyRecordActivity target;

  @UiThread
  public DrawMoneyRecordActivity_ViewBinding(DrawMoneyRecordActivity target) {
    // The decor view is used as the root when none is given, so the lookup covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawMoneyRecordActivity_ViewBinding(DrawMoneyRecordActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view has another type; init uses
    // both fields straight away.
    target.mRvDrawMoneyRecord = Utils.findRequiredViewAsType(source, R.id.rv_draw_money_record, "field 'mRvDrawMoneyRecord'", RecyclerView.class);
    target.mSrlDrawRecord = Utils.findRequiredViewAsType(source, R.id.srl_draw_record, "field 'mSrlDrawRecord'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawMoneyRecordActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDrawMoneyRecord = null;
    target.mSrlDrawRecord = null;
  }
}
