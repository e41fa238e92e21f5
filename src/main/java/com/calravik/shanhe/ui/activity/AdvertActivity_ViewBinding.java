/*
 * Looks up AdvertActivity's ad image and its CircleProgressView jump control by id and assigns
 * them into the activity, throwing during construction if either is absent or mistyped. No click
 * listeners are attached here, so unbind only nulls the two fields and the target.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CircleProgressView;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  public AdvertActivity_ViewBinding(AdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertActivity_ViewBinding(AdvertActivity target, View source) {
    this.target = target;

    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
    target.mJumpBtn = Utils.findRequiredViewAsType(source, R.id.jump_btn, "field 'mJumpBtn'", CircleProgressView.class);
  }

  @Override
  public void unbind() {
    AdvertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAd = null;
    target.mJumpBtn = null;
  }
}
