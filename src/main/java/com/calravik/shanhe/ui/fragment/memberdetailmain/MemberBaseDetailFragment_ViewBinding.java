/*
 * Connects MemberBaseDetailFragment's view fields to views in its inflated layout and routes three
 * views' clicks to its onViewClicked. The constructor looks up each view by resource id and casts
 * it to the field's declared type. It attaches debouncing click listeners to the birthday field
 * and both sex icons, keeping those three views so the listeners can be removed later. unbind
 * reverses this once: it nulls every fragment view field, detaches the listeners and drops the
 * fragment reference, so a second call throws.
 */
package com.calravik.shanhe.ui.fragment.memberdetailmain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.CustomTextInputLayout;

public class MemberBaseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes it the marker that the bindings were already cleared.
   */
  private MemberBaseDetailFragment target;

  /**
   * This and the next two fields keep the views that received click listeners, because unbind
   * needs them to remove those listeners.
   */
  private View view2131297356;

  private View view2131297139;

  private View view2131297224;

  public MemberBaseDetailFragment_ViewBinding(final MemberBaseDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is absent from the layout
    // or the view has a different type.
    target.tvMemberDetailName = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_name, "field 'tvMemberDetailName'", CustomTextInputLayout.class);
    // The birthday view is looked up once and then cast, stored in the fragment, retained here and
    // given a listener, because it serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_member_detail_bir, "field 'tvMemberDetailBir' and method 'onViewClicked'");
    target.tvMemberDetailBir = Utils.castView(view, R.id.tv_member_detail_bir, "field 'tvMemberDetailBir'", CustomTextInputLayout.class);
    view2131297356 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMemberDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_phone, "field 'tvMemberDetailPhone'", CustomTextInputLayout.class);
    target.tvMemberDetailBankashijian = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_bankashijian, "field 'tvMemberDetailBankashijian'", CustomTextInputLayout.class);
    target.tvMemberDetailZuijinxiaofeibishu = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_zuijinxiaofeibishu, "field 'tvMemberDetailZuijinxiaofeibishu'", CustomTextInputLayout.class);
    target.tvMemberDetailLijixiaofeibishu = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_lijixiaofeibishu, "field 'tvMemberDetailLijixiaofeibishu'", CustomTextInputLayout.class);
    target.tvMemberDetailLeijixiaofeijine = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_leijixiaofeijine, "field 'tvMemberDetailLeijixiaofeijine'", CustomTextInputLayout.class);
    target.tvMemberDetailPingjunxiaofeijine = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_pingjunxiaofeijine, "field 'tvMemberDetailPingjunxiaofeijine'", CustomTextInputLayout.class);
    target.tvMemberDetailHuiyuanleixing = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_huiyuanleixing, "field 'tvMemberDetailHuiyuanleixing'", CustomTextInputLayout.class);
    target.tvMemberDetailChuzhiyue = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_chuzhiyue, "field 'tvMemberDetailChuzhiyue'", CustomTextInputLayout.class);
    target.tvMemberDetailJifenyue = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_jifenyue, "field 'tvMemberDetailJifenyue'", CustomTextInputLayout.class);
    target.tvMemberDetailHuiling = Utils.findRequiredViewAsType(source, R.id.tv_member_detail_huiling, "field 'tvMemberDetailHuiling'", CustomTextInputLayout.class);
    target.mTvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'mTvBoy'", TextView.class);
    target.mTvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mTvGirl'", TextView.class);
    target.mTvBirthdayIcon = Utils.findRequiredViewAsType(source, R.id.tv_birthday_icon, "field 'mTvBirthdayIcon'", TextView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    // The boy icon follows the same pattern as the birthday field: look up, cast, retain, then
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_boy_icon, "field 'mTvBoyIcon' and method 'onViewClicked'");
    target.mTvBoyIcon = Utils.castView(view, R.id.tv_boy_icon, "field 'mTvBoyIcon'", TextView.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The girl icon follows the same pattern, and its clicks reach the same onViewClicked branch
    // keyed by its id.
    view = Utils.findRequiredView(source, R.id.tv_girl_icon, "field 'mTvGirlIcon' and method 'onViewClicked'");
    target.mTvGirlIcon = Utils.castView(view, R.id.tv_girl_icon, "field 'mTvGirlIcon'", TextView.class);
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root layout is bound last; initView passes it to FontHelper.injectFont.
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberBaseDetailFragment target = this.target;
    // Reading target into a local before nulling it lets the rest of unbind clear the fields while
    // blocking any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberDetailName = null;
    target.tvMemberDetailBir = null;
    target.tvMemberDetailPhone = null;
    target.tvMemberDetailBankashijian = null;
    target.tvMemberDetailZuijinxiaofeibishu = null;
    target.tvMemberDetailLijixiaofeibishu = null;
    target.tvMemberDetailLeijixiaofeijine = null;
    target.tvMemberDetailPingjunxiaofeijine = null;
    target.tvMemberDetailHuiyuanleixing = null;
    target.tvMemberDetailChuzhiyue = null;
    target.tvMemberDetailJifenyue = null;
    target.tvMemberDetailHuiling = null;
    target.mTvBoy = null;
    target.mTvGirl = null;
    target.mTvBirthdayIcon = null;
    target.mTopBar = null;
    target.mTvBoyIcon = null;
    target.mTvGirlIcon = null;
    target.mLlMain = null;

    // Detaching the listeners means the views no longer hold the anonymous classes that reference
    // the fragment.
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
  }
}
