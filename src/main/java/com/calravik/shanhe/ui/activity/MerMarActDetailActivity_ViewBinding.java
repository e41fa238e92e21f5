/*
 * Binds the six views of the marketing activity detail screen into MerMarActDetailActivity's
 * fields by resource id: the two period labels and their row, the tab bar, the pager and the
 * status label. Each lookup throws, naming the field, when the id is missing or the view has
 * another type, so a layout without one of them fails during binding. unbind nulls all six fields
 * and may run only once.
 */
package com.calravik.shanhe.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class MerMarActDetailActivity_ViewBinding implements Unbinder {
  private MerMarActDetailActivity target;

  public MerMarActDetailActivity_ViewBinding(MerMarActDetailActivity target) {
    // The decor view is the search root, so the content layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MerMarActDetailActivity_ViewBinding(MerMarActDetailActivity target, View source) {
    this.target = target;

    target.tvMemberMarketActDetailQixiantian = Utils.findRequiredViewAsType(source, R.id.tv_member_market_act_detail_qixiantian, "field 'tvMemberMarketActDetailQixiantian'", TextView.class);
    target.tvMemberMarketActDetailDijitian = Utils.findRequiredViewAsType(source, R.id.tv_member_market_act_detail_dijitian, "field 'tvMemberMarketActDetailDijitian'", TextView.class);
    target.tabMemberMarketActDetailTab = Utils.findRequiredViewAsType(source, R.id.tab_member_market_act_detail_tab, "field 'tabMemberMarketActDetailTab'", TabLayout.class);
    target.vpMemberMarketActDetailViewpager = Utils.findRequiredViewAsType(source, R.id.vp_member_market_act_detail_viewpager, "field 'vpMemberMarketActDetailViewpager'", ViewPager.class);
    target.llMemberMarketActDetailQixiantian = Utils.findRequiredViewAsType(source, R.id.ll_member_market_act_detail_qixiantian, "field 'llMemberMarketActDetailQixiantian'", LinearLayout.class);
    target.tvMemberMarketActDetailIng = Utils.findRequiredViewAsType(source, R.id.tv_member_market_act_detail_ing, "field 'tvMemberMarketActDetailIng'", TextView.class);
  }

  @Override
  public void unbind() {
    MerMarActDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields, so a second unbind throws from the check above
    // instead of clearing again.
    this.target = null;

    target.tvMemberMarketActDetailQixiantian = null;
    target.tvMemberMarketActDetailDijitian = null;
    target.tabMemberMarketActDetailTab = null;
    target.vpMemberMarketActDetailViewpager = null;
    target.llMemberMarketActDetailQixiantian = null;
    target.tvMemberMarketActDetailIng = null;
  }
}
