/*
 * Fills ScanMPQRCodeActivity's bound fields from a root view and clears them again on unbind. The
 * constructor resolves each resource id under the given root, checks its type and stores it in the
 * activity field. No click listeners are attached here, so unbind only has to null the fields, and
 * it may run once per instance.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanMPQRCodeActivity_ViewBinding implements Unbinder {
  private ScanMPQRCodeActivity target;

  @UiThread
  public ScanMPQRCodeActivity_ViewBinding(ScanMPQRCodeActivity target) {
    // Searches the whole window through the decor view, so this must run after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanMPQRCodeActivity_ViewBinding(ScanMPQRCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field description when the id is
    // missing or the view has another type, so a layout mismatch surfaces at bind time.
    target.bv_barcode = Utils.findRequiredViewAsType(source, R.id.bv_barcode, "field 'bv_barcode'", DecoratedBarcodeView.class);
    target.tvPayforSaoyisaoShoukuanjine = Utils.findRequiredViewAsType(source, R.id.tv_payfor_saoyisao_shoukuanjine, "field 'tvPayforSaoyisaoShoukuanjine'", TextView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvPayForM = Utils.findRequiredViewAsType(source, R.id.tv_pay_for_m, "field 'mTvPayForM'", TextView.class);
    target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", RelativeLayout.class);
    target.mLlWechatPay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'mLlWechatPay'", LinearLayout.class);
    target.mLlAliPay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'mLlAliPay'", LinearLayout.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'mLl'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanMPQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above instead of running
    // the nulling again.
    this.target = null;

    target.bv_barcode = null;
    target.tvPayforSaoyisaoShoukuanjine = null;
    target.mTopBar = null;
    target.mTvText = null;
    target.mTvPayForM = null;
    target.mLlMoney = null;
    target.mLlWechatPay = null;
    target.mLlAliPay = null;
    target.mLl = null;
    target.mLinearLayout = null;
  }
}
