/*
 * Binds the login screen's views into fields of a LoginActivity and sends clicks on six of them to
 * the activity's single onViewClicked handler, which tells them apart by the clicked view. The
 * constructor looks up each view by id under a root view and casts it to the widget type the field
 * expects. For each clickable view it also keeps the view in a private field, so the listener can
 * be removed later. unbind reverses this once: it nulls the activity's fields, detaches the six
 * listeners and drops the kept views; a second call throws.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the five fields below serve
   * the same purpose for the other clickable views.
   */
  private View view2131296992;

  private View view2131296983;

  private View view2131297290;

  private View view2131296545;

  private View view2131297288;

  private View view2131297291;

  /**
   * Uses the window's decor view as the root, so views are searched for across the whole activity
   * window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is not found under source or the view has the wrong type; the
   * quoted text names the field and method for that error message.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then cast into the field, stored for
    // unbind and given a listener.
    View view;
    target.mIvMerchant = Utils.findRequiredViewAsType(source, R.id.iv_merchant, "field 'mIvMerchant'", ImageView.class);
    target.mTvLoginMerchant = Utils.findRequiredViewAsType(source, R.id.tv_login_merchant, "field 'mTvLoginMerchant'", TextView.class);
    target.mLineMerchant = Utils.findRequiredView(source, R.id.line_merchant, "field 'mLineMerchant'");
    view = Utils.findRequiredView(source, R.id.rv_merchant, "field 'mRvMerchant' and method 'onViewClicked'");
    target.mRvMerchant = Utils.castView(view, R.id.rv_merchant, "field 'mRvMerchant'", LinearLayout.class);
    view2131296992 = view;
    // Debouncing listener from ButterKnife that ignores rapid repeat clicks and forwards the
    // clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvLoginCashier = Utils.findRequiredViewAsType(source, R.id.iv_login_cashier, "field 'mIvLoginCashier'", ImageView.class);
    target.mTvLoginCashier = Utils.findRequiredViewAsType(source, R.id.tv_login_cashier, "field 'mTvLoginCashier'", TextView.class);
    target.mLineCashier = Utils.findRequiredView(source, R.id.line_cashier, "field 'mLineCashier'");
    view = Utils.findRequiredView(source, R.id.rv_login_cashier, "field 'mRvLoginCashier' and method 'onViewClicked'");
    target.mRvLoginCashier = Utils.castView(view, R.id.rv_login_cashier, "field 'mRvLoginCashier'", LinearLayout.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlLoginTitle = Utils.findRequiredViewAsType(source, R.id.ll_login_title, "field 'mLlLoginTitle'", LinearLayout.class);
    target.mEtLoginUser = Utils.findRequiredViewAsType(source, R.id.et_login_user, "field 'mEtLoginUser'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_del, "field 'mTvLoginDel' and method 'onViewClicked'");
    target.mTvLoginDel = Utils.castView(view, R.id.tv_login_del, "field 'mTvLoginDel'", TextView.class);
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eyes_icon, "field 'mEyesIcon' and method 'onViewClicked'");
    target.mEyesIcon = Utils.castView(view, R.id.eyes_icon, "field 'mEyesIcon'", ImageView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'mTvLoginBtn' and method 'onViewClicked'");
    target.mTvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'mTvLoginBtn'", ImageView.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'mTvLoginForget' and method 'onViewClicked'");
    target.mTvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'mTvLoginForget'", TextView.class);
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClLogin = Utils.findRequiredViewAsType(source, R.id.cl_login, "field 'mClLogin'", LinearLayout.class);
    target.mTvLefan = Utils.findRequiredViewAsType(source, R.id.tv_lefan, "field 'mTvLefan'", TextView.class);
  }

  /**
   * Must follow a successful construction; the target is cleared first so a repeated call hits the
   * guard below.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMerchant = null;
    target.mTvLoginMerchant = null;
    target.mLineMerchant = null;
    target.mRvMerchant = null;
    target.mIvLoginCashier = null;
    target.mTvLoginCashier = null;
    target.mLineCashier = null;
    target.mRvLoginCashier = null;
    target.mLlLoginTitle = null;
    target.mEtLoginUser = null;
    target.mTvLoginDel = null;
    target.mEtLoginPassword = null;
    target.mEyesIcon = null;
    target.mCheckbox = null;
    target.mTvLoginBtn = null;
    target.mTvLoginForget = null;
    target.mClLogin = null;
    target.mTvLefan = null;

    // Removing the listeners drops the views' references to the target through the anonymous
    // listeners.
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
  }
}
