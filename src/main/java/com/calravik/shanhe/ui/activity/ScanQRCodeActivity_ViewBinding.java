/*
 * Looks up the scan screen's views by id and stores each in a field of the given
 * ScanQRCodeActivity, and sends clicks on the two payment rows to its onViewClicked. The
 * constructor does all the binding; unbind later nulls every field and removes both click
 * listeners. Each lookup goes through ButterKnife's required-view helpers, which throw when an id
 * is missing from the source tree or the view has a different type, so the layout must contain
 * every id used here.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanQRCodeActivity_ViewBinding implements Unbinder {
  private ScanQRCodeActivity target;

  /**
   * Holds the view bound from R.id.ll_wechat_pay so unbind can detach its click listener.
   */
  private View view2131231064;

  /**
   * Holds the view bound from R.id.ll_ali_pay for the same reason.
   */
  private View view2131231067;

  public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target) {
    // Uses the activity window's decor view as the search root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ScanQRCodeActivity_ViewBinding(final ScanQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.bv_barcode = Utils.findRequiredViewAsType(source, R.id.bv_barcode, "field 'bv_barcode'", DecoratedBarcodeView.class);
    target.tvPayforSaoyisaoShoukuanjine = Utils.findRequiredViewAsType(source, R.id.tv_payfor_saoyisao_shoukuanjine, "field 'tvPayforSaoyisaoShoukuanjine'", TextView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvPayForM = Utils.findRequiredViewAsType(source, R.id.tv_pay_for_m, "field 'mTvPayForM'", TextView.class);
    target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", RelativeLayout.class);
    // Finding and casting are separate steps because this one view is both stored in a field and
    // given a listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'mLlWechatPay' and method 'onViewClicked'");
    target.mLlWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'mLlWechatPay'", LinearLayout.class);
    view2131231064 = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks that
    // arrive in the same burst before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'mLlAliPay' and method 'onViewClicked'");
    target.mLlAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'mLlAliPay'", LinearLayout.class);
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both payment rows end in the activity's single onViewClicked, which has to tell them apart
    // by view id.
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'mLl'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanQRCodeActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops the anonymous objects that still refer to the activity.
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
  }
}
