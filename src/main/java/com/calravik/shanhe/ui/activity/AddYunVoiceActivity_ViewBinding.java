/*
 * Binds the views of the add-cloud-speaker screen into fields of an AddYunVoiceActivity and routes
 * taps on three of them to its onViewClicked method. The two-argument constructor looks up every
 * id under the source view, checks its type, stores it in the activity and attaches the click
 * listeners. It also keeps its own references to the clickable views. unbind then clears the
 * activity fields, detaches those listeners and drops its references. unbind may be called only
 * once per binding.
 */
package com.calravik.shanhe.ui.activity;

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
import com.calravik.shanhe.views.CustomTextInputLayout;

public class AddYunVoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call detects that and throws instead of clearing
     * twice.
     */
    private AddYunVoiceActivity target;

    /**
     * Raw views kept here because unbind nulls the activity's fields before it removes listeners,
     * so these are its only handles to detach them.
     */
    private View tvYunVoiceSaveView;
    private View llCloudSpeakerStoreView;
    private View llCloudSpeakerTypeView;

    public AddYunVoiceActivity_ViewBinding(AddYunVoiceActivity target) {
        // The window's decor view is the search root, so every id in the activity's content view
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AddYunVoiceActivity_ViewBinding(final AddYunVoiceActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
        target.skAddYunVoiceVoice = Utils.findRequiredViewAsType(source, R.id.sk_add_yun_voice_voice, "field 'skAddYunVoiceVoice'", SeekBar.class);
        View view;
        // The view is looked up once as a plain View and then cast. The uncast reference is reused
        // for the listener. The description names both field and method so a missing id produces
        // an error that points at both.
        view = Utils.findRequiredView(source, R.id.tv_yun_voice_save, "field 'tvYunVoiceSave' and method 'onViewClicked'");
        target.tvYunVoiceSave = Utils.castView(view, R.id.tv_yun_voice_save, "field 'tvYunVoiceSave'", TextView.class);
        tvYunVoiceSaveView = view;
        // ButterKnife's debouncing listener ignores a further click that arrives while a previous
        // one is still being dispatched, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same onViewClicked, so that method must tell
                // them apart by the passed view's id.
                target.onViewClicked(p0);
            }
        });
        target.mTvCloudSpeakerTip = Utils.findRequiredViewAsType(source, R.id.tv_cloud_speaker_tip, "field 'mTvCloudSpeakerTip'", TextView.class);
        target.mTvCloudSpeakerType = Utils.findRequiredViewAsType(source, R.id.tv_cloud_speaker_type, "field 'mTvCloudSpeakerType'", TextView.class);
        target.mTvVoiceValue = Utils.findRequiredViewAsType(source, R.id.tv_voice_value, "field 'mTvVoiceValue'", TextView.class);
        // The layout must declare this id as a CustomTextInputLayout, or the type check fails
        // during binding.
        target.mTvCloudSpeakerNumber = Utils.findRequiredViewAsType(source, R.id.tv_cloud_speaker_number, "field 'mTvCloudSpeakerNumber'", CustomTextInputLayout.class);
        target.mLlAddYunVoice = Utils.findRequiredViewAsType(source, R.id.ll_add_yun_voice, "field 'mLlAddYunVoice'", RelativeLayout.class);
        target.mTvCloudSpeakerStoreTip = Utils.findRequiredViewAsType(source, R.id.tv_cloud_speaker_store_tip, "field 'mTvCloudSpeakerStoreTip'", TextView.class);
        target.mTvCloudSpeakerStore = Utils.findRequiredViewAsType(source, R.id.tv_cloud_speaker_store, "field 'mTvCloudSpeakerStore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cloud_speaker_store, "field 'mLlCloudSpeakerStore' and method 'onViewClicked'");
        target.mLlCloudSpeakerStore = Utils.castView(view, R.id.ll_cloud_speaker_store, "field 'mLlCloudSpeakerStore'", LinearLayout.class);
        llCloudSpeakerStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cloud_speaker_type, "field 'mLlCloudSpeakerType' and method 'onViewClicked'");
        target.mLlCloudSpeakerType = Utils.castView(view, R.id.ll_cloud_speaker_type, "field 'mLlCloudSpeakerType'", LinearLayout.class);
        llCloudSpeakerTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_voice_value = Utils.findRequiredViewAsType(source, R.id.ll_voice_value, "field 'll_voice_value'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddYunVoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.skAddYunVoiceVoice = null;
        target.tvYunVoiceSave = null;
        target.mTvCloudSpeakerTip = null;
        target.mTvCloudSpeakerType = null;
        target.mTvVoiceValue = null;
        target.mTvCloudSpeakerNumber = null;
        target.mLlAddYunVoice = null;
        target.mTvCloudSpeakerStoreTip = null;
        target.mTvCloudSpeakerStore = null;
        target.mLlCloudSpeakerStore = null;
        target.mLlCloudSpeakerType = null;
        target.ll_voice_value = null;

        // Removing listeners breaks the link from each view to the anonymous classes, which still
        // capture the activity.
        tvYunVoiceSaveView.setOnClickListener(null);
        tvYunVoiceSaveView = null;
        llCloudSpeakerStoreView.setOnClickListener(null);
        llCloudSpeakerStoreView = null;
        llCloudSpeakerTypeView.setOnClickListener(null);
        llCloudSpeakerTypeView = null;
    }
}
