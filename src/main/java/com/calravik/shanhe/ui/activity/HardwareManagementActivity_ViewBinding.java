/*
 * Binds HardwareManagementActivity's main layout and attaches click handling to the
 * ll_cloud_speaker and ll_pos rows, both of which call the activity's onViewClicked. The two rows
 * are not assigned to any activity field, so the views are held only here, which lets unbind
 * detach their listeners.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class HardwareManagementActivity_ViewBinding implements Unbinder {
  private HardwareManagementActivity target;

  private View mLlCloudSpeakerView;

  private View mLlPosView;

  public HardwareManagementActivity_ViewBinding(HardwareManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HardwareManagementActivity_ViewBinding(final HardwareManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    // The description names only the method, since this view is required for its click handler and
    // is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_cloud_speaker, "method 'onViewClicked'");
    mLlCloudSpeakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pos, "method 'onViewClicked'");
    mLlPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HardwareManagementActivity target = this.target;
    // A second call throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMain = null;

    mLlCloudSpeakerView.setOnClickListener(null);
    mLlCloudSpeakerView = null;
    mLlPosView.setOnClickListener(null);
    mLlPosView = null;
  }
}
