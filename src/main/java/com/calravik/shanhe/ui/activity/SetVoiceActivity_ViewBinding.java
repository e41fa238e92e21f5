/*
 * Connects SetVoiceActivity's fields to the views in its layout and routes their clicks. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target
 * activity. Views that also carry a click handler are kept in private fields and given a
 * DebouncingOnClickListener that calls onViewClicked or onViewClicked2. unbind reverses this: it
 * clears the target's fields, detaches every listener and drops the stored views, and it may be
 * called only once per binding.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class SetVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private SetVoiceActivity target;

  /**
   * There are eleven private view fields, one for each click-bound view, kept so unbind can remove
   * that view's listener.
   */
  private View view8b0;

  private View view976;

  private View viewa33;

  private View viewa39;

  private View viewa41;

  private View viewa12;

  private View viewa59;

  private View viewa4a;

  private View viewa4f;

  private View view64d;

  private View view622;

  public SetVoiceActivity_ViewBinding(SetVoiceActivity target) {
    // Searches from the activity window's decor view, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SetVoiceActivity_ViewBinding(final SetVoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type, putting the quoted field name in the message. A layout that drops an id
    // therefore fails at bind time, not on first use.
    target.slideSetVoice = Utils.findRequiredViewAsType(source, R.id.slide_set_voice, "field 'slideSetVoice'", Switch.class);
    target.mLlSpeech = Utils.findRequiredViewAsType(source, R.id.ll_speech, "field 'mLlSpeech'", LinearLayout.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mCbSetVoice = Utils.findRequiredViewAsType(source, R.id.cb_set_voice, "field 'mCbSetVoice'", CheckBox.class);
    target.mLlSetVoice = Utils.findRequiredViewAsType(source, R.id.ll_set_voice, "field 'mLlSetVoice'", LinearLayout.class);
    target.mCbSetPrint = Utils.findRequiredViewAsType(source, R.id.cb_set_print, "field 'mCbSetPrint'", CheckBox.class);
    target.mLlSetPrint = Utils.findRequiredViewAsType(source, R.id.ll_set_print, "field 'mLlSetPrint'", LinearLayout.class);
    // For click-bound views the lookup and the cast are separate steps, so the same View instance
    // is both assigned to the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_normal_voice, "field 'mIvNormalVoice' and method 'onViewClicked'");
    target.mIvNormalVoice = Utils.castView(view, R.id.iv_normal_voice, "field 'mIvNormalVoice'", ImageView.class);
    view8b0 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // handled the current one, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNormalVoice = Utils.findRequiredViewAsType(source, R.id.ll_normal_voice, "field 'mLlNormalVoice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_wxali_voice, "field 'mIvWxaliVoice' and method 'onViewClicked'");
    target.mIvWxaliVoice = Utils.castView(view, R.id.iv_wxali_voice, "field 'mIvWxaliVoice'", ImageView.class);
    view976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlWxaliVoice = Utils.findRequiredViewAsType(source, R.id.ll_wxali_voice, "field 'mLlWxaliVoice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_set_voice_test, "field 'mTvSetVoiceTest' and method 'onViewClicked'");
    target.mTvSetVoiceTest = Utils.castView(view, R.id.tv_set_voice_test, "field 'mTvSetVoiceTest'", TextView.class);
    viewa33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The permission rows below all route to onViewClicked2, which dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_dongjie, "field 'mLlDongjie' and method 'onViewClicked2'");
    target.mLlDongjie = Utils.castView(view, R.id.ll_dongjie, "field 'mLlDongjie'", LinearLayout.class);
    viewa39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ziqidong, "field 'mLlZiqidong' and method 'onViewClicked2'");
    target.mLlZiqidong = Utils.castView(view, R.id.ll_ziqidong, "field 'mLlZiqidong'", LinearLayout.class);
    viewa41 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shengdian, "field 'mLlShengdian' and method 'onViewClicked2'");
    target.mLlShengdian = Utils.castView(view, R.id.ll_shengdian, "field 'mLlShengdian'", LinearLayout.class);
    viewa12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tongzhi, "field 'mLlTongzhi' and method 'onViewClicked2'");
    target.mLlTongzhi = Utils.castView(view, R.id.ll_tongzhi, "field 'mLlTongzhi'", LinearLayout.class);
    viewa59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'mLlClose' and method 'onViewClicked2'");
    target.mLlClose = Utils.castView(view, R.id.ll_close, "field 'mLlClose'", LinearLayout.class);
    viewa4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helper, "field 'mLlHelper' and method 'onViewClicked2'");
    target.mLlHelper = Utils.castView(view, R.id.ll_helper, "field 'mLlHelper'", LinearLayout.class);
    viewa4f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'mLlMore' and method 'onViewClicked2'");
    target.mLlMore = Utils.castView(view, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
    view64d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The root layout is bound as clSetVoice and also forwards its clicks to onViewClicked2; that
    // switch has no case for this id, so such clicks start nothing.
    view = Utils.findRequiredView(source, R.id.cl_set_voice, "field 'clSetVoice' and method 'onViewClicked2'");
    target.clSetVoice = Utils.castView(view, R.id.cl_set_voice, "field 'clSetVoice'", LinearLayout.class);
    view622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail with
    // IllegalStateException instead of clearing twice.
    SetVoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideSetVoice = null;
    target.mLlSpeech = null;
    target.mVLine = null;
    target.mTv1 = null;
    target.mCbSetVoice = null;
    target.mLlSetVoice = null;
    target.mCbSetPrint = null;
    target.mLlSetPrint = null;
    target.mIvNormalVoice = null;
    target.mLlNormalVoice = null;
    target.mIvWxaliVoice = null;
    target.mLlWxaliVoice = null;
    target.mTvSetVoiceTest = null;
    target.mLlDongjie = null;
    target.mLlZiqidong = null;
    target.mLlShengdian = null;
    target.mLlTongzhi = null;
    target.mLlClose = null;
    target.mLlHelper = null;
    target.mLlMore = null;
    target.clSetVoice = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous listener classes.
    view8b0.setOnClickListener(null);
    view8b0 = null;
    view976.setOnClickListener(null);
    view976 = null;
    viewa33.setOnClickListener(null);
    viewa33 = null;
    viewa39.setOnClickListener(null);
    viewa39 = null;
    viewa41.setOnClickListener(null);
    viewa41 = null;
    viewa12.setOnClickListener(null);
    viewa12 = null;
    viewa59.setOnClickListener(null);
    viewa59 = null;
    viewa4a.setOnClickListener(null);
    viewa4a = null;
    viewa4f.setOnClickListener(null);
    viewa4f = null;
    view64d.setOnClickListener(null);
    view64d = null;
    view622.setOnClickListener(null);
    view622 = null;
  }
}
