/*
 * Looks up the status-list screen's views in its layout, stores them in the activity's fields and
 * routes clicks to its handlers; unbind undoes all of it. The three tab labels forward to
 * onViewClicked(View), and the add button forwards to the no-argument onViewClicked. The views
 * that received listeners are kept in view1 to view4 so unbind can detach them. After unbind the
 * activity's view fields are null, and a second unbind throws.
 */
package com.calravik.shanhe.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerMarketActivity_ViewBinding implements Unbinder {
  private MerMarketActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  /**
   * Searches the activity's decor view, so every id in the window can be found.
   */
  public MerMarketActivity_ViewBinding(MerMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call fails with the given description if its id is missing, so a layout
   * without one of these ids fails here. Clicks arrive through DebouncingOnClickListener, which
   * drops rapid repeated clicks.
   */
  public MerMarketActivity_ViewBinding(final MerMarketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_member_market_ing, "field 'tvMemberMarketIng' and method 'onViewClicked'");
    target.tvMemberMarketIng = Utils.castView(view, R.id.tv_member_market_ing, "field 'tvMemberMarketIng'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_market_ed, "field 'tvMemberMarketEd' and method 'onViewClicked'");
    target.tvMemberMarketEd = Utils.castView(view, R.id.tv_member_market_ed, "field 'tvMemberMarketEd'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_market_sh, "field 'tvMemberMarketSh' and method 'onViewClicked'");
    target.tvMemberMarketSh = Utils.castView(view, R.id.tv_member_market_sh, "field 'tvMemberMarketSh'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMemberMarket = Utils.findRequiredViewAsType(source, R.id.rv_member_market, "field 'rvMemberMarket'", RecyclerView.class);
    target.smMemberMarket = Utils.findRequiredViewAsType(source, R.id.sm_member_market, "field 'smMemberMarket'", SmartRefreshLayout.class);
    target.llMemberMarketNull = Utils.findRequiredViewAsType(source, R.id.ll_member_market_null, "field 'llMemberMarketNull'", LinearLayout.class);
    target.llMemberMarket = Utils.findRequiredViewAsType(source, R.id.ll_member_market, "field 'llMemberMarket'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears target first, so a repeated call hits the IllegalStateException check. It then nulls
   * the fields and removes the listeners so the views no longer hold the activity.
   */
  @Override
  public void unbind() {
    MerMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberMarketIng = null;
    target.tvMemberMarketEd = null;
    target.tvMemberMarketSh = null;
    target.rvMemberMarket = null;
    target.smMemberMarket = null;
    target.llMemberMarketNull = null;
    target.llMemberMarket = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
