/*
 * Fills AboutActivity's two company text fields from the window's view tree, throwing during
 * construction if either id is missing or is not a TextView. unbind clears the two fields and the
 * target reference, so a repeat call throws IllegalStateException.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mCompanyInfo = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'mCompanyInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyName = null;
    target.mCompanyInfo = null;
  }
}
