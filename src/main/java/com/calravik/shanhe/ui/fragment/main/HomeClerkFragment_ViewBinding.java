/*
 * Binds the clerk home screen's views from the inflated layout into HomeClerkFragment's fields and
 * routes clicks on the service area to its onViewClicked. Every lookup is required and typed, so a
 * missing id or a view of the wrong class fails in the constructor. unbind clears the fields and
 * the listener, and it may run only once.
 */
package com.calravik.shanhe.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.youth.banner.Banner;

public class HomeClerkFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which makes a repeat call throw.
   */
  private HomeClerkFragment target;

  /**
   * Service area view, held only so that unbind can detach its listener.
   */
  private View view2131296953;

  public HomeClerkFragment_ViewBinding(final HomeClerkFragment target, View source) {
    this.target = target;

    View view;
    target.mTvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'mTvMoney1'", TextView.class);
    target.mTvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'mTvPaymentMoney'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'mTvPaymentAmount'", TextView.class);
    target.mTvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point1, "field 'mTvPoint1'", ImageView.class);
    target.mTvPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_point2, "field 'mTvPoint2'", ImageView.class);
    target.mTvPaymentInfo = Utils.findRequiredViewAsType(source, R.id.tv_payment_info, "field 'mTvPaymentInfo'", TextView.class);
    target.mRlShanRemind = Utils.findRequiredViewAsType(source, R.id.rl_shan_remind, "field 'mRlShanRemind'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_home_recommend_merchant, "field 'mBanner'", Banner.class);
    target.mIvService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'mIvService'", ImageView.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
    // Looked up once so that the same view becomes the field, the stored reference and the click
    // source.
    view = Utils.findRequiredView(source, R.id.rl_home_clerk_service, "field 'mRlHomeClerkService' and method 'onViewClicked'");
    target.mRlHomeClerkService = Utils.castView(view, R.id.rl_home_clerk_service, "field 'mRlHomeClerkService'", RelativeLayout.class);
    view2131296953 = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // processed. A click calls the no-argument onViewClicked, which opens the voice settings
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mClFirst = Utils.findRequiredViewAsType(source, R.id.cl_first, "field 'mClFirst'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeClerkFragment target = this.target;
    // Guards against a second unbind, which would find the bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney1 = null;
    target.mTvPaymentMoney = null;
    target.mTvCount = null;
    target.mTvPaymentAmount = null;
    target.mTvPoint1 = null;
    target.mTvPoint2 = null;
    target.mTvPaymentInfo = null;
    target.mRlShanRemind = null;
    target.mBanner = null;
    target.mIvService = null;
    target.mTvService = null;
    target.mRlHomeClerkService = null;
    target.mClFirst = null;

    // Detaching the listener releases the listener's reference to the fragment.
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
  }
}
