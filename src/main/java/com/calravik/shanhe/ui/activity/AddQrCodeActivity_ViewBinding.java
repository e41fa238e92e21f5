/*
 * Wires AddQrCodeActivity to its layout in ButterKnife's generated style: the constructor looks up
 * each required view under a root view, stores it in the activity's field, and routes clicks on
 * the store row, number field and save button to onViewClicked. Views with click handlers are also
 * held here so unbind can detach them. unbind may run only once; it nulls every field it set and
 * removes the three listeners.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

public class AddQrCodeActivity_ViewBinding implements Unbinder {
  private AddQrCodeActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove it.
   */
  private View yunVoiceSaveView;
  private View cloudSpeakerNumberView;
  private View cloudSpeakerStoreView;

  @UiThread
  public AddQrCodeActivity_ViewBinding(AddQrCodeActivity target) {
    // Without an explicit root, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQrCodeActivity_ViewBinding(final AddQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    target.skAddYunVoiceVoice = Utils.findRequiredViewAsType(source, R.id.sk_add_yun_voice_voice, "field 'skAddYunVoiceVoice'", SeekBar.class);
    // Clickable views are found first and cast separately, because the same view also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_yun_voice_save, "field 'tvYunVoiceSave' and method 'onViewClicked'");
    target.tvYunVoiceSave = Utils.castView(view, R.id.tv_yun_voice_save, "field 'tvYunVoiceSave'", TextView.class);
    yunVoiceSaveView = view;
    // DebouncingOnClickListener forwards a click to doClick and drops repeat clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_voice_value, "field 'mTvVoiceValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cloud_speaker_number, "field 'mTvCloudSpeakerNumber' and method 'onViewClicked'");
    target.mTvCloudSpeakerNumber = Utils.castView(view, R.id.tv_cloud_speaker_number, "field 'mTvCloudSpeakerNumber'", TextView.class);
    cloudSpeakerNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAddYunVoice = Utils.findRequiredViewAsType(source, R.id.ll_add_yun_voice, "field 'mLlAddYunVoice'", RelativeLayout.class);
    target.mTvCloudSpeakerStoreTip = Utils.findRequiredViewAsType(source, R.id.tv_cloud_speaker_store_tip, "field 'mTvCloudSpeakerStoreTip'", TextView.class);
    target.mTvCloudSpeakerStore = Utils.findRequiredViewAsType(source, R.id.tv_cloud_speaker_store, "field 'mTvCloudSpeakerStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cloud_speaker_store, "field 'mLlCloudSpeakerStore' and method 'onViewClicked'");
    target.mLlCloudSpeakerStore = Utils.castView(view, R.id.ll_cloud_speaker_store, "field 'mLlCloudSpeakerStore'", LinearLayout.class);
    cloudSpeakerStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQrCodeActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.skAddYunVoiceVoice = null;
    target.tvYunVoiceSave = null;
    target.mTvVoiceValue = null;
    target.mTvCloudSpeakerNumber = null;
    target.mLlAddYunVoice = null;
    target.mTvCloudSpeakerStoreTip = null;
    target.mTvCloudSpeakerStore = null;
    target.mLlCloudSpeakerStore = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    yunVoiceSaveView.setOnClickListener(null);
    yunVoiceSaveView = null;
    cloudSpeakerNumberView.setOnClickListener(null);
    cloudSpeakerNumberView = null;
    cloudSpeakerStoreView.setOnClickListener(null);
    cloudSpeakerStoreView = null;
  }
}
