/*
 * Binds Web2Activity's content container and top bar from its layout and clears them on unbind.
 * Lookups use the window's decor view unless a root is given, and throw if either id is missing or
 * has another type. A second unbind throws IllegalStateException.
 */
package com.calravik.shanhe.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

public class Web2Activity_ViewBinding implements Unbinder {
  private Web2Activity target;

  public Web2Activity_ViewBinding(Web2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Web2Activity_ViewBinding(Web2Activity target, View source) {
    this.target = target;

    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
  }

  @Override
  public void unbind() {
    Web2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mLlContent = null;
    target.mTopBar = null;
  }
}
