/*
 * Fills the MemberAddActvity's view fields by looking up each id under a root view. It also wires
 * five of those views (the save text, the two gender icons, and the birthday and member-type rows)
 * to the activity's onViewClicked(View), which gets the clicked view so it can tell them apart.
 * The constructor does all lookups and listener setup in one pass; unbind undoes both and may run
 * only once. The five clickable views are also kept in this object's own fields, because unbind
 * nulls the activity's fields first and still needs the views to detach their listeners.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CustomTextInputLayout;

public class MemberAddActvity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings have already been
   * released.
   */
  private MemberAddActvity target;

  /**
   * Kept so unbind can remove the click listener even after target.tvMemberAddSave has been set to
   * null.
   */
  private View tvMemberAddSaveView;
  private View mTvBoyIconView;
  private View mTvGirlIconView;
  private View mLlMemberBirthdayView;
  private View mLlMemberTypeView;

  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's current layout.
   */
  public MemberAddActvity_ViewBinding(MemberAddActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberAddActvity_ViewBinding(final MemberAddActvity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the given class, so a
    // layout change that drops or retypes one of these views fails here at bind time rather than
    // later.
    target.etmemberAddName = Utils.findRequiredViewAsType(source, R.id.et_member_add_name, "field 'etmemberAddName'", CustomTextInputLayout.class);
    target.etmemberAddPhone = Utils.findRequiredViewAsType(source, R.id.et_member_add_phone, "field 'etmemberAddPhone'", CustomTextInputLayout.class);
    // Looked up as a plain View first so the same reference serves the field, the listener and
    // unbind.
    View view = Utils.findRequiredView(source, R.id.tv_member_add_save, "field 'tvMemberAddSave' and method 'onViewClicked'");
    target.tvMemberAddSave = Utils.castView(view, R.id.tv_member_add_save, "field 'tvMemberAddSave'", TextView.class);
    tvMemberAddSaveView = view;
    // ButterKnife's debouncing listener ignores a further click until the previous one has been
    // handled, which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clMemberAdd = Utils.findRequiredViewAsType(source, R.id.cl_member_add, "field 'clMemberAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_boy_icon, "field 'mTvBoyIcon' and method 'onViewClicked'");
    target.mTvBoyIcon = Utils.castView(view, R.id.tv_boy_icon, "field 'mTvBoyIcon'", TextView.class);
    mTvBoyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl_icon, "field 'mTvGirlIcon' and method 'onViewClicked'");
    target.mTvGirlIcon = Utils.castView(view, R.id.tv_girl_icon, "field 'mTvGirlIcon'", TextView.class);
    mTvGirlIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'mTvBoy'", TextView.class);
    target.mTvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mTvGirl'", TextView.class);
    target.mTvBirthdayTip = Utils.findRequiredViewAsType(source, R.id.tv_birthday_tip, "field 'mTvBirthdayTip'", TextView.class);
    target.mTvMemberBirthday = Utils.findRequiredViewAsType(source, R.id.tv_member_birthday, "field 'mTvMemberBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_birthday, "field 'mLlMemberBirthday' and method 'onViewClicked'");
    target.mLlMemberBirthday = Utils.castView(view, R.id.ll_member_birthday, "field 'mLlMemberBirthday'", LinearLayout.class);
    mLlMemberBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMemberTypeTip = Utils.findRequiredViewAsType(source, R.id.tv_member_type_tip, "field 'mTvMemberTypeTip'", TextView.class);
    target.mTvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'mTvMemberType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_type, "field 'mLlMemberType' and method 'onViewClicked'");
    target.mLlMemberType = Utils.castView(view, R.id.ll_member_type, "field 'mLlMemberType'", LinearLayout.class);
    mLlMemberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberAddActvity target = this.target;
    // A second unbind call fails loudly instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etmemberAddName = null;
    target.etmemberAddPhone = null;
    target.tvMemberAddSave = null;
    target.clMemberAdd = null;
    target.mTvBoyIcon = null;
    target.mTvGirlIcon = null;
    target.mTvBoy = null;
    target.mTvGirl = null;
    target.mTvBirthdayTip = null;
    target.mTvMemberBirthday = null;
    target.mLlMemberBirthday = null;
    target.mTvMemberTypeTip = null;
    target.mTvMemberType = null;
    target.mLlMemberType = null;

    // Each view still holds an anonymous listener that captures target, so detaching the listeners
    // drops those last references to the activity.
    tvMemberAddSaveView.setOnClickListener(null);
    tvMemberAddSaveView = null;
    mTvBoyIconView.setOnClickListener(null);
    mTvBoyIconView = null;
    mTvGirlIconView.setOnClickListener(null);
    mTvGirlIconView = null;
    mLlMemberBirthdayView.setOnClickListener(null);
    mLlMemberBirthdayView = null;
    mLlMemberTypeView.setOnClickListener(null);
    mLlMemberTypeView = null;
  }
}
