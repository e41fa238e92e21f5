/*
 * Connects RePasswordActivity's three password fields and submit button to their layout ids.
 * Clicks on the button go through a DebouncingOnClickListener to onViewClicked, so rapid repeat
 * clicks do not each start a request. unbind nulls the activity's fields and removes the listener
 * from the button. The one-argument constructor searches the decor view, so the activity's layout
 * must already be in place.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class RePasswordActivity_ViewBinding implements Unbinder {
  private RePasswordActivity target;

  private View btMineReplaceOverClickView;

  @UiThread
  public RePasswordActivity_ViewBinding(RePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RePasswordActivity_ViewBinding(final RePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etMineReplaceOldpassword = Utils.findRequiredViewAsType(source, R.id.et_mine_replace_oldpassword, "field 'etMineReplaceOldpassword'", EditText.class);
    target.etMineReplaceNewpassword = Utils.findRequiredViewAsType(source, R.id.et_mine_replace_newpassword, "field 'etMineReplaceNewpassword'", EditText.class);
    target.etMineReplaceAginpassword = Utils.findRequiredViewAsType(source, R.id.et_mine_replace_aginpassword, "field 'etMineReplaceAginpassword'", EditText.class);
    // The view is fetched once and used both for the typed field and as the click source; keeping
    // it in btMineReplaceOverClickView lets unbind reach the button after the activity's field is
    // nulled.
    view = Utils.findRequiredView(source, R.id.bt_mine_replace_over, "field 'btMineReplaceOver' and method 'onViewClicked'");
    target.btMineReplaceOver = Utils.castView(view, R.id.bt_mine_replace_over, "field 'btMineReplaceOver'", Button.class);
    btMineReplaceOverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RePasswordActivity target = this.target;
    // Second and later calls throw, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMineReplaceOldpassword = null;
    target.etMineReplaceNewpassword = null;
    target.etMineReplaceAginpassword = null;
    target.btMineReplaceOver = null;

    // The anonymous listener holds the activity, so it is detached here so the button no longer
    // points to it after unbinding.
    btMineReplaceOverClickView.setOnClickListener(null);
    btMineReplaceOverClickView = null;
  }
}
