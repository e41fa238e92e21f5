/*
 * Binds PaymentQRCodeActivity's amount text and code image from the given root. Taps on the image
 * reach the activity with the tapped view as argument. Both lookups are required and throw
 * IllegalStateException naming the field when missing. unbind nulls both fields, detaches the
 * listener, and throws on a second call.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

/**
 * Binds the QR page; tapping the code goes to onViewClicked(View), which opens the scanner.
 */
public class PaymentQRCodeActivity_ViewBinding implements Unbinder {
  private PaymentQRCodeActivity target;

  private View mIvQrCodeView;

  /**
   * The decor view is the root, so call this after setContentView.
   */
  public PaymentQRCodeActivity_ViewBinding(PaymentQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentQRCodeActivity_ViewBinding(final PaymentQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPayforSaoyisaoShoukuanjine = Utils.findRequiredViewAsType(source, R.id.tv_payfor_saoyisao_shoukuanjine, "field 'tvPayforSaoyisaoShoukuanjine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode' and method 'onViewClicked'");
    target.mIvQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    mIvQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayforSaoyisaoShoukuanjine = null;
    target.mIvQrCode = null;

    // Needed besides nulling mIvQrCode: the listener captured target, so leaving it attached would
    // keep the activity reachable from the image view.
    mIvQrCodeView.setOnClickListener(null);
    mIvQrCodeView = null;
  }
}
