/*
 * Binds the member list screen's RecyclerView, refresh layout, name field and search button into
 * MemberSumActivity's fields by resource id, throwing if an id is missing or has another type.
 * unbind nulls all four fields and may be called only once.
 */
package com.calravik.shanhe.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberSumActivity_ViewBinding implements Unbinder {
  private MemberSumActivity target;

  public MemberSumActivity_ViewBinding(MemberSumActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MemberSumActivity_ViewBinding(MemberSumActivity target, View source) {
    this.target = target;

    target.rvMemberSum = Utils.findRequiredViewAsType(source, R.id.rv_member_sum, "field 'rvMemberSum'", RecyclerView.class);
    target.smMemberSum = Utils.findRequiredViewAsType(source, R.id.sm_member_sum, "field 'smMemberSum'", SmartRefreshLayout.class);
    target.etMemberSumName = Utils.findRequiredViewAsType(source, R.id.et_member_sum_name, "field 'etMemberSumName'", EditText.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberSumActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMemberSum = null;
    target.smMemberSum = null;
    target.etMemberSumName = null;
    target.mTvSearch = null;
  }
}
