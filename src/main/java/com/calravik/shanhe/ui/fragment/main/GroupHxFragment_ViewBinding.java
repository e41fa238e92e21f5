/*
 * Binds GroupHxFragment's views when constructed. Each of the three tiles is looked up, cast,
 * stored in the fragment and also kept in a local view field, so unbind can clear its click
 * listener. All three tiles forward clicks to onViewClicked; iv_left is bound with no listener.
 * unbind nulls the fragment's fields and the listeners and can run only once.
 */
package com.calravik.shanhe.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class GroupHxFragment_ViewBinding implements Unbinder {
  private GroupHxFragment target;

  private View view889,view891,view892;

  public GroupHxFragment_ViewBinding(final GroupHxFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so
    // layout edits must keep all three ids.
    view = Utils.findRequiredView(source, R.id.ll_smhx, "field 'll_smhx' and method 'onViewClicked'");
    target.ll_smhx = Utils.castView(view, R.id.ll_smhx, "field 'll_smhx'", LinearLayout.class);
    view889 = view;
    // DebouncingOnClickListener ignores a quick second tap, so a double tap starts only one scan
    // or activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hxls, "field 'll_hxls' and method 'onViewClicked'");
    target.ll_hxls = Utils.castView(view, R.id.ll_hxls, "field 'll_hxls'", LinearLayout.class);
    view891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tx, "field 'll_tx' and method 'onViewClicked'");
    target.ll_tx = Utils.castView(view, R.id.ll_tx, "field 'll_tx'", LinearLayout.class);
    view892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupHxFragment target = this.target;
    // The first call nulls target, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_smhx = null;
    target.ll_hxls = null;
    target.ll_tx = null;
    target.iv_left = null;

    view889.setOnClickListener(null);
    view889 = null;
    view891.setOnClickListener(null);
    view891 = null;
    view892.setOnClickListener(null);
    view892 = null;
  }
}
