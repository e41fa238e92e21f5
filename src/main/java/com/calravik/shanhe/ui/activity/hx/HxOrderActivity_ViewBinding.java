/*
 * Connects HxOrderActivity's fields to its layout views and routes clicks from five views to
 * onViewClicked. The constructor looks up each view by id in the source view with required lookups
 * and assigns the matching field. For each clickable view it also stores the view here, so unbind
 * can later detach its listener. unbind can run only once: it clears the target, nulls every view
 * field on the activity and removes the five click listeners.
 */
package com.calravik.shanhe.ui.activity.hx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class HxOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HxOrderActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can clear them; the shop list and clerk
   * list views have no matching activity field.
   */
  private View view2131297501;

  private View view2131297231;

  private View view2131296745;

  private View view2131296969;

  private View view2131296973;

  @UiThread
  public HxOrderActivity_ViewBinding(HxOrderActivity target) {
    // With no source given, lookups start from the window's decor view, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HxOrderActivity_ViewBinding(final HxOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvGmsl = Utils.findRequiredViewAsType(source, R.id.tv_gmsl, "field 'tvGmsl'", TextView.class);
    target.tvDhxsl = Utils.findRequiredViewAsType(source, R.id.tv_dhxsl, "field 'tvDhxsl'", TextView.class);
    target.tvYhxx = Utils.findRequiredViewAsType(source, R.id.tv_yhxx, "field 'tvYhxx'", TextView.class);
    target.tvKsTime = Utils.findRequiredViewAsType(source, R.id.tv_ks_time, "field 'tvKsTime'", TextView.class);
    target.tvJsTime = Utils.findRequiredViewAsType(source, R.id.tv_js_time, "field 'tvJsTime'", TextView.class);
    target.tvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tvDh'", TextView.class);
    target.tvShopInfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_info_name, "field 'tvShopInfo'", TextView.class);
    target.tvVerifyInfo = Utils.findRequiredViewAsType(source, R.id.tv_verify_info, "field 'tvVerifyInfo'", TextView.class);
    // Views that are both fields and click targets are found once, cast to their field type and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_qbhx, "field 'tvQbhx' and method 'onViewClicked'");
    target.tvQbhx = Utils.castView(view, R.id.tv_qbhx, "field 'tvQbhx'", TextView.class);
    view2131297501 = view;
    // Clicks pass through a debouncing listener to onViewClicked, which switches on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hxgs, "field 'tvHxgs' and method 'onViewClicked'");
    target.tvHxgs = Utils.castView(view, R.id.tv_hxgs, "field 'tvHxgs'", TextView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHxgs = Utils.findRequiredViewAsType(source, R.id.et_hxgs, "field 'etHxgs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_ljhx, "field 'llLjhx' and method 'onViewClicked'");
    target.llLjhx = Utils.castView(view, R.id.ll_ljhx, "field 'llLjhx'", LinearLayout.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDhhm = Utils.findRequiredViewAsType(source, R.id.tv_dhhm, "field 'tvDhhm'", TextView.class);
    // The shop list and clerk list views are bound only for clicks; the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.rl_shop_list, "method 'onViewClicked'");
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_verify_list, "method 'onViewClicked'");
    view2131296973 = view;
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
    HxOrderActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views after unbinding.
    target.ivPic = null;
    target.tvTitle = null;
    target.tvGg = null;
    target.tvGmsl = null;
    target.tvDhxsl = null;
    target.tvYhxx = null;
    target.tvKsTime = null;
    target.tvJsTime = null;
    target.tvDh = null;
    target.tvShopInfo = null;
    target.tvVerifyInfo = null;
    target.tvQbhx = null;
    target.tvHxgs = null;
    target.etHxgs = null;
    target.llLjhx = null;
    target.tvDhhm = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity.
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
