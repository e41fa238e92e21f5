/*
 * Connects QrCodeListActivity's three view fields to their layout ids when constructed and clears
 * them again in unbind. The one-argument constructor searches the activity's decor view, so the
 * activity's layout must already be set when it runs. A missing id or a view of another type makes
 * findRequiredViewAsType fail at bind time rather than later.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

public class QrCodeListActivity_ViewBinding implements Unbinder {
  private QrCodeListActivity target;

  @UiThread
  public QrCodeListActivity_ViewBinding(QrCodeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeListActivity_ViewBinding(QrCodeListActivity target, View source) {
    this.target = target;

    target.rvQrCodeList = Utils.findRequiredViewAsType(source, R.id.rv_qr_code_list, "field 'rvQrCodeList'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    target.tv_add_qr_code = Utils.findRequiredViewAsType(source, R.id.tv_add_qr_code, "field 'tv_add_qr_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeListActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQrCodeList = null;
    target.mTopBar = null;
    target.tv_add_qr_code = null;
  }
}
