/*
 * Connects MineShopActivity's seven display views to its fields by id, with no click handling. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. unbind nulls all seven fields and throws if called again.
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

public class MineShopActivity_ViewBinding implements Unbinder {
  private MineShopActivity target;

  @UiThread
  public MineShopActivity_ViewBinding(MineShopActivity target) {
    // The content view must be set before this runs, because the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineShopActivity_ViewBinding(MineShopActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, and the
    // quoted field name appears in the error.
    target.tvMineShopUsername = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop_username, "field 'tvMineShopUsername'", TextView.class);
    target.tvMineShopShopname = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop_shopname, "field 'tvMineShopShopname'", TextView.class);
    target.tvMineShopDailishang = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop_dailishang, "field 'tvMineShopDailishang'", TextView.class);
    target.tvMineShopCreattime = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop_creattime, "field 'tvMineShopCreattime'", TextView.class);
    // This is the layout the activity passes to FontHelper.injectFont.
    target.clMineShop = Utils.findRequiredViewAsType(source, R.id.cl_mine_shop, "field 'clMineShop'", LinearLayout.class);
    target.mTvMineShopWechat = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop_wechat, "field 'mTvMineShopWechat'", TextView.class);
    target.mTvMineShopAli = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop_ali, "field 'mTvMineShopAli'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineShopActivity target = this.target;
    // target doubles as the bound/unbound flag, so clearing it first makes any later unbind fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineShopUsername = null;
    target.tvMineShopShopname = null;
    target.tvMineShopDailishang = null;
    target.tvMineShopCreattime = null;
    target.clMineShop = null;
    target.mTvMineShopWechat = null;
    target.mTvMineShopAli = null;
  }
}
