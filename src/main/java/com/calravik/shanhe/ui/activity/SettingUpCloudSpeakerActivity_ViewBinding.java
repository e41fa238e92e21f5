/*
 * Binds six views of SettingUpCloudSpeakerActivity to its fields by id and sends add-button clicks
 * to its onViewClicked. The constructor does every lookup through ButterKnife's required-view
 * helpers, which throw if an id is missing from the source tree, so the activity's layout must
 * contain the switch id as well as the list and search ids. unbind nulls the fields and detaches
 * the button's listener.
 */
package com.calravik.shanhe.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

public class SettingUpCloudSpeakerActivity_ViewBinding implements Unbinder {
  private SettingUpCloudSpeakerActivity target;

  /**
   * Keeps the add button so unbind can remove its click listener.
   */
  private View view2131231046;

  public SettingUpCloudSpeakerActivity_ViewBinding(SettingUpCloudSpeakerActivity target) {
    // Searches the whole window, starting from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingUpCloudSpeakerActivity_ViewBinding(final SettingUpCloudSpeakerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRvCloudSpeaker = Utils.findRequiredViewAsType(source, R.id.rv_cloud_speaker, "field 'mRvCloudSpeaker'", RecyclerView.class);
    target.mCbCloudSpeakerSwitch = Utils.findRequiredViewAsType(source, R.id.cb_cloud_speaker_switch, "field 'mCbCloudSpeakerSwitch'", Switch.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    target.mLlCloudSpeaker = Utils.findRequiredViewAsType(source, R.id.ll_cloud_speaker, "field 'mLlCloudSpeaker'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The view is found once and then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_add_cloud_speaker, "field 'mBtnAddCloudSpeaker' and method 'onViewClicked'");
    target.mBtnAddCloudSpeaker = Utils.castView(view, R.id.btn_add_cloud_speaker, "field 'mBtnAddCloudSpeaker'", Button.class);
    view2131231046 = view;
    // The debounced listener ignores repeated taps in quick succession, which keeps
    // AddYunVoiceActivity from being started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingUpCloudSpeakerActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCloudSpeaker = null;
    target.mCbCloudSpeakerSwitch = null;
    target.mTopBar = null;
    target.mLlCloudSpeaker = null;
    target.mEtSearch = null;
    target.mBtnAddCloudSpeaker = null;

    // Detaching the listener releases the reference to the activity that the anonymous listener
    // holds.
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
