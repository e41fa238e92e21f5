/*
 * Binds QrCodeActivity's top bar, code image and save button from the given root, and attaches a
 * debounced listener to the button. Lookups are required: a missing id or a view of another type
 * throws IllegalStateException quoting the field. unbind clears all three fields and the listener,
 * and refuses a second call.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

/**
 * Binds the QR code page. The save button calls onViewClicked() with no argument.
 */
public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  /**
   * Holds the save button as a plain View for unbind, which nulls the activity's own field first.
   */
  private View btQrCodeSaveView;

  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    target.mIvQrCodeErweima = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_erweima, "field 'mIvQrCodeErweima'", ImageView.class);
    // Found untyped so the same instance can be cast into mBtQrCodeSave and also given the
    // listener.
    View view = Utils.findRequiredView(source, R.id.bt_qr_code_save, "field 'mBtQrCodeSave' and method 'onViewClicked'");
    target.mBtQrCodeSave = Utils.castView(view, R.id.bt_qr_code_save, "field 'mBtQrCodeSave'", Button.class);
    btQrCodeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mIvQrCodeErweima = null;
    target.mBtQrCodeSave = null;

    // Without this, the button would keep a listener that captured the activity.
    btQrCodeSaveView.setOnClickListener(null);
    btQrCodeSaveView = null;
  }
}
