/*
 * Looks up seven views of the binding screen and stores them in WXBindActivity's fields: the top
 * bar, the code image, the name and date texts, the bind and unbind rows, and the unbind text. No
 * listener is attached here, so any tap handling lives in the activity itself. unbind only nulls
 * the fields and throws if called twice.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

/**
 * Binds the @BindView fields of WXBindActivity, as butterknife-compiler would generate.
 */
public class WXBindActivity_ViewBinding implements Unbinder {
  private WXBindActivity target;

  @UiThread
  public WXBindActivity_ViewBinding(WXBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each find is required. A missing id or a wrong type throws IllegalStateException quoting the
   * field, and binding stops there.
   */
  @UiThread
  public WXBindActivity_ViewBinding(final WXBindActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mLlBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'mLlBind'", LinearLayout.class);
    target.mLlUnbind = Utils.findRequiredViewAsType(source, R.id.ll_unbind, "field 'mLlUnbind'", LinearLayout.class);
    target.mTvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'mTvUnbind'", TextView.class);
  }

  @Override
  public void unbind() {
    WXBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With no listener views to clear, unbind just nulls this reference and the seven fields.
    this.target = null;

    target.mTopBar = null;
    target.mIvQrCode = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mLlBind = null;
    target.mLlUnbind = null;
    target.mTvUnbind = null;
  }
}
