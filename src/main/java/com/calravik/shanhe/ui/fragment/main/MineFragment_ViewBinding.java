/*
 * Binds MineFragment's profile screen. Eight views go into the fragment's fields, and ten views
 * get a debounced listener that calls onViewClicked(View). Three settings rows are both fields and
 * clickables. The other seven clickables are found only to attach listeners and are never stored
 * in the fragment, so the handler reaches them only through the view it is passed. unbind nulls
 * the eight fields, detaches all ten listeners, and throws if called twice.
 */
package com.calravik.shanhe.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CustomLinearLayoutItem;

/**
 * Binds the @BindView fields of MineFragment and routes its @OnClick views to
 * onViewClicked, as butterknife-compiler would generate.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind sees this and throws.
   */
  private MineFragment target;

  /**
   * Ten per-view fields kept for unbind. For seven of them, this is the only reference the
   * bindings keep to the view.
   */
  private View viewLlSettingPush;

  private View viewLlBindWx;

  private View viewLlContactCustomerService;

  private View viewLlHardwareManager;

  private View viewLlHandover;

  private View viewLlShopInfo;

  private View viewTvMsg;

  private View viewLlQrCode;

  private View viewLlSettingPrinter;

  private View viewTvSetting;

  /**
   * source must contain every id below. The first missing one throws IllegalStateException quoting
   * its description and leaves later bindings undone.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable: found untyped, then cast when the fragment needs a typed field.
    View view;
    target.mClMine = Utils.findRequiredViewAsType(source, R.id.cl_mine, "field 'mClMine'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mLlShopItem = Utils.findRequiredViewAsType(source, R.id.ll_shop_item, "field 'mLlShopItem'", LinearLayout.class);
    // The fragment's field is named tv_name, and the description repeats that name for the error
    // message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_push, "field 'mLlSettingPush' and method 'onViewClicked'");
    // Cast to CustomLinearLayoutItem, so the layout must use that view or a subclass at this id.
    target.mLlSettingPush = Utils.castView(view, R.id.ll_setting_push, "field 'mLlSettingPush'", CustomLinearLayoutItem.class);
    viewLlSettingPush = view;
    // Like every listener here, it passes the tapped view, so the handler separates the ten
    // sources by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_wx, "field 'mLlBindWx' and method 'onViewClicked'");
    target.mLlBindWx = Utils.castView(view, R.id.ll_bind_wx, "field 'mLlBindWx'", CustomLinearLayoutItem.class);
    viewLlBindWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_customer_service, "field 'mLlContactCustomerService' and method 'onViewClicked'");
    target.mLlContactCustomerService = Utils.castView(view, R.id.ll_contact_customer_service, "field 'mLlContactCustomerService'", CustomLinearLayoutItem.class);
    viewLlContactCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here. The description names a method but no field, so the
    // fragment gets no reference to this row.
    view = Utils.findRequiredView(source, R.id.ll_hardware_manager, "method 'onViewClicked'");
    viewLlHardwareManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_handover, "method 'onViewClicked'");
    viewLlHandover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same id as the home screen's shop-info row, but this lookup searches only this fragment's
    // root.
    view = Utils.findRequiredView(source, R.id.ll_shop_info, "method 'onViewClicked'");
    viewLlShopInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView returns a plain View, so no type is checked for tv_msg or tv_setting.
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
    viewTvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "method 'onViewClicked'");
    viewLlQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_printer, "method 'onViewClicked'");
    viewLlSettingPrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the eight fields first, then detaches all ten listeners. Skipping the second half would
   * leave views holding listeners that captured the fragment.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so any later call reaches the guard above.
    this.target = null;

    // Only fields assigned in the constructor appear here. The seven listener-only views have no
    // fragment field to clear.
    target.mClMine = null;
    target.mIvAvatar = null;
    target.mTvStoreName = null;
    target.mLlShopItem = null;
    target.tv_name = null;
    target.mLlSettingPush = null;
    target.mLlBindWx = null;
    target.mLlContactCustomerService = null;

    // Each listener is removed before its view reference is dropped, and every one of the ten is
    // handled, including the listener-only rows.
    viewLlSettingPush.setOnClickListener(null);
    viewLlSettingPush = null;
    viewLlBindWx.setOnClickListener(null);
    viewLlBindWx = null;
    viewLlContactCustomerService.setOnClickListener(null);
    viewLlContactCustomerService = null;
    viewLlHardwareManager.setOnClickListener(null);
    viewLlHardwareManager = null;
    viewLlHandover.setOnClickListener(null);
    viewLlHandover = null;
    viewLlShopInfo.setOnClickListener(null);
    viewLlShopInfo = null;
    viewTvMsg.setOnClickListener(null);
    viewTvMsg = null;
    viewLlQrCode.setOnClickListener(null);
    viewLlQrCode = null;
    viewLlSettingPrinter.setOnClickListener(null);
    viewLlSettingPrinter = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
  }
}
