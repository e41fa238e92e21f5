/*
 * Binds SettingActivity's version label and wires six clickable rows and texts to its
 * onViewClicked handler. Only mTvVersionName is stored on the activity. The clickable views are
 * held in this binding's private fields so that unbind can detach their DebouncingOnClickListener
 * instances. A missing id throws during construction, and a second unbind throws
 * IllegalStateException.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view4b8;

  private View view625;

  private View view445;

  private View view4b0;

  private View view890;

  private View view87d;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    // These lookups name only the method in the error text because the views are not assigned to
    // activity fields; onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_revise_password, "method 'onViewClicked'");
    view4b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    view625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_for_updates, "method 'onViewClicked'");
    view445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    view4b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'onViewClicked'");
    view890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    view87d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // After the target is cleared, only the version label field is reset on the activity; the six
    // listeners are then removed and their views released.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersionName = null;

    view4b8.setOnClickListener(null);
    view4b8 = null;
    view625.setOnClickListener(null);
    view625 = null;
    view445.setOnClickListener(null);
    view445 = null;
    view4b0.setOnClickListener(null);
    view4b0 = null;
    view890.setOnClickListener(null);
    view890 = null;
    view87d.setOnClickListener(null);
    view87d = null;
  }
}
