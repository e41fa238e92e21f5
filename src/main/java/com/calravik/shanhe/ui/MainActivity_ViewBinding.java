/*
 * Connects MainActivity's fields to the views in its layout and routes taps on ten row layouts to
 * the activity's two click handlers. The constructor looks up each view by id under a root view
 * and stores it in the matching activity field. For every view that gets a listener, it also keeps
 * a private reference. unbind later nulls the activity fields, detaches those listeners and drops
 * the saved references. The home, turnover, scan, handover and mine rows call onViewClicked, and
 * the five merchant rows call onViewClickedMerchant, each passing the tapped view.
 */
package com.calravik.shanhe.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null in unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Each of these view fields holds one row that received a click listener, kept only so unbind
   * can remove that listener; views bound without a listener are not stored here.
   */
  private View view7f1000b4;

  private View view7f1000b8;

  private View view7f1000b9;

  private View view7f1000bc;

  private View view7f1000be;

  private View view7f100101;

  private View view7f100102;

  private View view7f100103;

  private View view7f100104;

  private View view7f100106;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * window; the content view must already be set, or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent, and
   * castView throws when the view has a different type. So a layout missing any of these ids fails
   * here rather than leaving a null field. The description strings serve only those error
   * messages.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: it carries the looked-up view from findRequiredView to
    // castView, to the saved field and to setOnClickListener.
    View view;
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", RelativeLayout.class);
    target.mTvHomeIcon = Utils.findRequiredViewAsType(source, R.id.tv_home_icon, "field 'mTvHomeIcon'", TextView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    // Clickable rows are fetched as a plain View first because the same view serves both the typed
    // activity field and the listener; the description names both so a failure mentions the
    // handler too.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    view7f1000b8 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier bound click is still
    // pending in the same frame, so a quick double tap does not run onViewClicked twice. The
    // listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTurnoverIcon = Utils.findRequiredViewAsType(source, R.id.tv_turnover_icon, "field 'mTvTurnoverIcon'", TextView.class);
    target.mTvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'mTvTurnover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_turnover, "field 'mLlTurnover' and method 'onViewClicked'");
    target.mLlTurnover = Utils.castView(view, R.id.ll_turnover, "field 'mLlTurnover'", LinearLayout.class);
    view7f1000b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scan row is bound without separate icon or label fields; only its container and listener
    // are kept.
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'mLlScan' and method 'onViewClicked'");
    target.mLlScan = Utils.castView(view, R.id.ll_scan, "field 'mLlScan'", LinearLayout.class);
    view7f1000bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHandoverIcon = Utils.findRequiredViewAsType(source, R.id.tv_handover_icon, "field 'mTvHandoverIcon'", TextView.class);
    target.mTvHandover = Utils.findRequiredViewAsType(source, R.id.tv_handover, "field 'mTvHandover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_handover, "field 'mLlHandover' and method 'onViewClicked'");
    target.mLlHandover = Utils.castView(view, R.id.ll_handover, "field 'mLlHandover'", LinearLayout.class);
    view7f1000be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMineIcon = Utils.findRequiredViewAsType(source, R.id.tv_mine_icon, "field 'mTvMineIcon'", TextView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'mLlMine' and method 'onViewClicked'");
    target.mLlMine = Utils.castView(view, R.id.ll_mine, "field 'mLlMine'", LinearLayout.class);
    view7f1000b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bar containers get no listener, so they have no saved view field and unbind only nulls
    // their activity field.
    target.mLlBottomBarCashier = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_cashier, "field 'mLlBottomBarCashier'", LinearLayout.class);
    target.mTvMerchantHomeIcon = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home_icon, "field 'mTvMerchantHomeIcon'", TextView.class);
    target.mTvMerchantHome = Utils.findRequiredViewAsType(source, R.id.tv_merchant_home, "field 'mTvMerchantHome'", TextView.class);
    // From here on, rows call onViewClickedMerchant instead of onViewClicked; the handler receives
    // the tapped view and has to tell the five merchant rows apart by it.
    view = Utils.findRequiredView(source, R.id.ll_merchant_home, "field 'mLlMerchantHome' and method 'onViewClickedMerchant'");
    target.mLlMerchantHome = Utils.castView(view, R.id.ll_merchant_home, "field 'mLlMerchantHome'", LinearLayout.class);
    view7f100101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMerchant(v);
      }
    });
    target.mTvMerchantMineIcon = Utils.findRequiredViewAsType(source, R.id.tv_merchant_mine_icon, "field 'mTvMerchantMineIcon'", TextView.class);
    target.mTvMerchantMine = Utils.findRequiredViewAsType(source, R.id.tv_merchant_mine, "field 'mTvMerchantMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_merchant_mine, "field 'mLlMerchantMine' and method 'onViewClickedMerchant'");
    target.mLlMerchantMine = Utils.castView(view, R.id.ll_merchant_mine, "field 'mLlMerchantMine'", LinearLayout.class);
    view7f100106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMerchant(v);
      }
    });
    target.mLlBottomBarMerchant = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_merchant, "field 'mLlBottomBarMerchant'", LinearLayout.class);
    target.mTvMerchantTurnoverIcon = Utils.findRequiredViewAsType(source, R.id.tv_merchant_turnover_icon, "field 'mTvMerchantTurnoverIcon'", TextView.class);
    target.mTvMerchantTurnover = Utils.findRequiredViewAsType(source, R.id.tv_merchant_turnover, "field 'mTvMerchantTurnover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_merchant_turnover, "field 'mLlMerchantTurnover' and method 'onViewClickedMerchant'");
    target.mLlMerchantTurnover = Utils.castView(view, R.id.ll_merchant_turnover, "field 'mLlMerchantTurnover'", LinearLayout.class);
    view7f100102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMerchant(v);
      }
    });
    target.mTvMerchantVipIcon = Utils.findRequiredViewAsType(source, R.id.tv_merchant_vip_icon, "field 'mTvMerchantVipIcon'", TextView.class);
    target.mTvMerchantVip = Utils.findRequiredViewAsType(source, R.id.tv_merchant_vip, "field 'mTvMerchantVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_merchant_vip, "field 'mLlMerchantVip' and method 'onViewClickedMerchant'");
    target.mLlMerchantVip = Utils.castView(view, R.id.ll_merchant_vip, "field 'mLlMerchantVip'", LinearLayout.class);
    view7f100103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMerchant(v);
      }
    });
    target.tv_merchant_tghx_icon = Utils.findRequiredViewAsType(source, R.id.tv_merchant_tghx_icon, "field 'tv_merchant_tghx_icon'", TextView.class);
    target.tv_merchant_tghx = Utils.findRequiredViewAsType(source, R.id.tv_merchant_tghx, "field 'tv_merchant_tghx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_merchant_tghx, "field 'mLlMerchatTghx' and method 'onViewClickedMerchant'");
    target.mLlMerchatTghx = Utils.castView(view, R.id.ll_merchant_tghx, "field 'mLlMerchatTghx'", LinearLayout.class);
    view7f100104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMerchant(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing this.target before anything else makes a repeated
    // unbind throw instead of touching an activity that has already been released.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops the activity's hold on the view hierarchy even if the
    // activity object outlives its views.
    target.flMain = null;
    target.clMain = null;
    target.mTvHomeIcon = null;
    target.mTvHome = null;
    target.mLlHome = null;
    target.mTvTurnoverIcon = null;
    target.mTvTurnover = null;
    target.mLlTurnover = null;
    target.mLlScan = null;
    target.mTvHandoverIcon = null;
    target.mTvHandover = null;
    target.mLlHandover = null;
    target.mTvMineIcon = null;
    target.mTvMine = null;
    target.mLlMine = null;
    target.mLlBottomBarCashier = null;
    target.mTvMerchantHomeIcon = null;
    target.mTvMerchantHome = null;
    target.mLlMerchantHome = null;
    target.mTvMerchantMineIcon = null;
    target.mTvMerchantMine = null;
    target.mLlMerchantMine = null;
    target.mLlBottomBarMerchant = null;
    target.mTvMerchantTurnoverIcon = null;
    target.mTvMerchantTurnover = null;
    target.mLlMerchantTurnover = null;
    target.mTvMerchantVipIcon = null;
    target.mTvMerchantVip = null;
    target.mLlMerchantVip = null;
    target.tv_merchant_tghx_icon = null;
    target.tv_merchant_tghx = null;
    target.mLlMerchatTghx = null;

    // Removing each listener breaks the path from the view back to the activity captured by the
    // anonymous listener; the saved view is then dropped as well.
    view7f1000b8.setOnClickListener(null);
    view7f1000b8 = null;
    view7f1000b9.setOnClickListener(null);
    view7f1000b9 = null;
    view7f1000bc.setOnClickListener(null);
    view7f1000bc = null;
    view7f1000be.setOnClickListener(null);
    view7f1000be = null;
    view7f1000b4.setOnClickListener(null);
    view7f1000b4 = null;
    view7f100101.setOnClickListener(null);
    view7f100101 = null;
    view7f100106.setOnClickListener(null);
    view7f100106 = null;
    view7f100102.setOnClickListener(null);
    view7f100102 = null;
    view7f100103.setOnClickListener(null);
    view7f100103 = null;
    view7f100104.setOnClickListener(null);
    view7f100104 = null;
  }
}
