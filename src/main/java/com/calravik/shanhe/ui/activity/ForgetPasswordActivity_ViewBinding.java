/*
 * Connects ForgetPasswordActivity's view fields to the layout and routes clicks on its three
 * buttons to onViewClicked. The constructor looks each view up under the given root, casts it to
 * the field's type and assigns it. It keeps each clickable view in its own field so unbind can
 * detach the listener later. unbind nulls every field and listener and can run only once.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already released.
   */
  private ForgetPasswordActivity target;

  /**
   * Holds the send-code button so unbind can remove its listener.
   */
  private View view2131296327;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view2131296328;

  /**
   * Holds the login button so unbind can remove its listener.
   */
  private View view2131296326;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // These lookups fail when the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.etForgetUser = Utils.findRequiredViewAsType(source, R.id.et_forget_user, "field 'etForgetUser'", EditText.class);
    target.etForgetSendMsg = Utils.findRequiredViewAsType(source, R.id.et_forget_send_msg, "field 'etForgetSendMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_forget_send_msg, "field 'btForgetSendMsg' and method 'onViewClicked'");
    target.btForgetSendMsg = Utils.castView(view, R.id.bt_forget_send_msg, "field 'btForgetSendMsg'", Button.class);
    view2131296327 = view;
    // The debouncing listener ignores clicks that follow an earlier one too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forget_yes, "field 'btForgetYes' and method 'onViewClicked'");
    target.btForgetYes = Utils.castView(view, R.id.bt_forget_yes, "field 'btForgetYes'", Button.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clForget = Utils.findRequiredViewAsType(source, R.id.cl_forget, "field 'clForget'", LinearLayout.class);
    target.etPass1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'etPass1'", EditText.class);
    target.etPass2 = Utils.findRequiredViewAsType(source, R.id.et_pass2, "field 'etPass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_forget_login, "field 'btForgetLogin' and method 'onViewClicked'");
    target.btForgetLogin = Utils.castView(view, R.id.bt_forget_login, "field 'btForgetLogin'", Button.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlForget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'mLlForget'", LinearLayout.class);
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Checking and clearing target first makes a second unbind fail instead of silently repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetUser = null;
    target.etForgetSendMsg = null;
    target.btForgetSendMsg = null;
    target.btForgetYes = null;
    target.clForget = null;
    target.etPass1 = null;
    target.etPass2 = null;
    target.btForgetLogin = null;
    target.mLlForget = null;
    target.mLlLogin = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
