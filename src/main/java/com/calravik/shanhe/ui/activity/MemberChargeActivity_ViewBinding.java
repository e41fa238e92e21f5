/*
 * Wires the views of MemberChargeActivity's layout into the activity's fields and routes taps on
 * seven of them to the activity's single onViewClicked method, which tells them apart by the view
 * passed in. The seven are three amount options, three payment-method rows and the commit button.
 * The constructor looks up every view under the source root and fails if one is missing or of the
 * wrong type. It also keeps the seven clickable views in its own fields so unbind can detach their
 * listeners. unbind may run only once; after it, both the activity's view fields and these
 * references are null.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class MemberChargeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null then marks the binding as already
   * cleared.
   */
  private MemberChargeActivity target;

  /**
   * These clickable views are kept here only so unbind can still reach them and remove their
   * listeners after the activity's own fields have been nulled.
   */
  private View chongzhi100ClickView;
  private View chongzhi200ClickView;
  private View chongzhi300ClickView;
  private View xianjinClickView;
  private View saomaClickView;
  private View yimafuClickView;
  private View commitClickView;

  @UiThread
  public MemberChargeActivity_ViewBinding(MemberChargeActivity target) {
    // Searches the whole window content through the decor view, so it must run after the
    // activity's content view exists, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberChargeActivity_ViewBinding(MemberChargeActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. It is found first as a plain View so that
    // one reference can be cast into the typed field, stored for unbind and given the listener.
    View view;
    // Each required lookup throws IllegalStateException, quoting the description, if the ID is
    // absent or the view is not of the given class. A layout mismatch therefore shows up at bind
    // time rather than as a later NullPointerException.
    target.tvMemberChargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_charge_title, "field 'tvMemberChargeTitle'", TextView.class);
    target.toolMemberCharge = Utils.findRequiredViewAsType(source, R.id.tool_member_charge, "field 'toolMemberCharge'", Toolbar.class);
    target.appMemberCharge = Utils.findRequiredViewAsType(source, R.id.app_member_charge, "field 'appMemberCharge'", AppBarLayout.class);
    target.tvMemberChargeCard = Utils.findRequiredViewAsType(source, R.id.tv_member_charge_card, "field 'tvMemberChargeCard'", TextView.class);
    target.tvMemberChargeLev = Utils.findRequiredViewAsType(source, R.id.tv_member_charge_lev, "field 'tvMemberChargeLev'", TextView.class);
    target.tvMemberChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_charge_money, "field 'tvMemberChargeMoney'", TextView.class);
    target.etMemberChargeChongzhiMoney = Utils.findRequiredViewAsType(source, R.id.et_member_charge_chongzhi_money, "field 'etMemberChargeChongzhiMoney'", EditText.class);
    // The description names both the field and the click method, so a missing view reports both of
    // its uses.
    view = Utils.findRequiredView(source, R.id.tv_member_charge_chongzhi_100, "field 'tvMemberChargeChongzhi100' and method 'onViewClicked'");
    target.tvMemberChargeChongzhi100 = Utils.castView(view, R.id.tv_member_charge_chongzhi_100, "field 'tvMemberChargeChongzhi100'", TextView.class);
    chongzhi100ClickView = view;
    // All seven clickable views share one handler, and the activity branches on the view's ID. The
    // debouncing listener collapses rapid repeat taps so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; only its paired option view receives taps.
    target.ivMemberChargeChongzhi100Yes = Utils.findRequiredViewAsType(source, R.id.iv_member_charge_chongzhi_100_yes, "field 'ivMemberChargeChongzhi100Yes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_charge_chongzhi_200, "field 'tvMemberChargeChongzhi200' and method 'onViewClicked'");
    target.tvMemberChargeChongzhi200 = Utils.castView(view, R.id.tv_member_charge_chongzhi_200, "field 'tvMemberChargeChongzhi200'", TextView.class);
    chongzhi200ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMemberChargeChongzhi200Yes = Utils.findRequiredViewAsType(source, R.id.iv_member_charge_chongzhi_200_yes, "field 'ivMemberChargeChongzhi200Yes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_charge_chongzhi_300, "field 'tvMemberChargeChongzhi300' and method 'onViewClicked'");
    target.tvMemberChargeChongzhi300 = Utils.castView(view, R.id.tv_member_charge_chongzhi_300, "field 'tvMemberChargeChongzhi300'", TextView.class);
    chongzhi300ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMemberChargeChongzhi300Yes = Utils.findRequiredViewAsType(source, R.id.iv_member_charge_chongzhi_300_yes, "field 'ivMemberChargeChongzhi300Yes'", ImageView.class);
    // Payment-method rows are bound as whole LinearLayouts, so a tap anywhere in the row reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_member_charge_chongzhifangshi_xianjin, "field 'llMemberChargeChongzhifangshiXianjin' and method 'onViewClicked'");
    target.llMemberChargeChongzhifangshiXianjin = Utils.castView(view, R.id.ll_member_charge_chongzhifangshi_xianjin, "field 'llMemberChargeChongzhifangshiXianjin'", LinearLayout.class);
    xianjinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMemberChargeChongzhiXianjinYes = Utils.findRequiredViewAsType(source, R.id.iv_member_charge_chongzhi_xianjin_yes, "field 'ivMemberChargeChongzhiXianjinYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_charge_chongzhifangshi_saoma, "field 'llMemberChargeChongzhifangshiSaoma' and method 'onViewClicked'");
    target.llMemberChargeChongzhifangshiSaoma = Utils.castView(view, R.id.ll_member_charge_chongzhifangshi_saoma, "field 'llMemberChargeChongzhifangshiSaoma'", LinearLayout.class);
    saomaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMemberChargeChongzhiSaomaYes = Utils.findRequiredViewAsType(source, R.id.iv_member_charge_chongzhi_saoma_yes, "field 'ivMemberChargeChongzhiSaomaYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_charge_chongzhifangshi_yimafu, "field 'llMemberChargeChongzhifangshiYimafu' and method 'onViewClicked'");
    target.llMemberChargeChongzhifangshiYimafu = Utils.castView(view, R.id.ll_member_charge_chongzhifangshi_yimafu, "field 'llMemberChargeChongzhifangshiYimafu'", LinearLayout.class);
    yimafuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMemberChargeChongzhiYimafuYes = Utils.findRequiredViewAsType(source, R.id.iv_member_charge_chongzhi_yimafu_yes, "field 'ivMemberChargeChongzhiYimafuYes'", ImageView.class);
    // The commit view uses the same shared handler as the option views, so onViewClicked must
    // check for its ID as well.
    view = Utils.findRequiredView(source, R.id.tv_member_charge_chongzhi_commit, "field 'tvMemberChargeChongzhiCommit' and method 'onViewClicked'");
    target.tvMemberChargeChongzhiCommit = Utils.castView(view, R.id.tv_member_charge_chongzhi_commit, "field 'tvMemberChargeChongzhiCommit'", TextView.class);
    commitClickView = view;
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
    // Copies the activity to a local before the field is cleared, so the method can still reach it
    // after this.target is nulled.
    MemberChargeActivity target = this.target;
    // A second unbind throws here rather than failing with a NullPointerException on the
    // already-null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer holds its views, and any of its code that reads
    // these fields gets null.
    target.tvMemberChargeTitle = null;
    target.toolMemberCharge = null;
    target.appMemberCharge = null;
    target.tvMemberChargeCard = null;
    target.tvMemberChargeLev = null;
    target.tvMemberChargeMoney = null;
    target.etMemberChargeChongzhiMoney = null;
    target.tvMemberChargeChongzhi100 = null;
    target.ivMemberChargeChongzhi100Yes = null;
    target.tvMemberChargeChongzhi200 = null;
    target.ivMemberChargeChongzhi200Yes = null;
    target.tvMemberChargeChongzhi300 = null;
    target.ivMemberChargeChongzhi300Yes = null;
    target.llMemberChargeChongzhifangshiXianjin = null;
    target.ivMemberChargeChongzhiXianjinYes = null;
    target.llMemberChargeChongzhifangshiSaoma = null;
    target.ivMemberChargeChongzhiSaomaYes = null;
    target.llMemberChargeChongzhifangshiYimafu = null;
    target.ivMemberChargeChongzhiYimafuYes = null;
    target.tvMemberChargeChongzhiCommit = null;

    // Each listener captured the activity when it was created. Removing the listeners breaks the
    // reference from the views back to the activity.
    chongzhi100ClickView.setOnClickListener(null);
    chongzhi100ClickView = null;
    chongzhi200ClickView.setOnClickListener(null);
    chongzhi200ClickView = null;
    chongzhi300ClickView.setOnClickListener(null);
    chongzhi300ClickView = null;
    xianjinClickView.setOnClickListener(null);
    xianjinClickView = null;
    saomaClickView.setOnClickListener(null);
    saomaClickView = null;
    yimafuClickView.setOnClickListener(null);
    yimafuClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
