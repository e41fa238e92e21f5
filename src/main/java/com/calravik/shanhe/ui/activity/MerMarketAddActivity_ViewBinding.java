/*
 * Wires MerMarketAddActivity's layout views into the activity's fields and sends taps on four text
 * views to the activity's single onViewClicked method. The constructor looks up each view by id,
 * casts it and stores it in the target. For each clickable view it also keeps its own reference
 * and installs a debouncing listener. unbind reverses this: it nulls every target field and
 * detaches the four listeners, so it can run only once and only after the constructor.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class MerMarketAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private MerMarketAddActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after it has nulled
   * the target's references; the same holds for the three view fields below.
   */
  private View tvMemberMarketAddAddView;

  private View tvMemberMarketAddFaView;

  private View tvMemberMarketAddAddCreateView;

  private View tvMemberMarketAddFaCreateView;

  @UiThread
  public MerMarketAddActivity_ViewBinding(MerMarketAddActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerMarketAddActivity_ViewBinding(final MerMarketAddActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws, with this description in the message, when the id is absent from the
    // layout; castView likewise throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_member_market_add_add, "field 'tvMemberMarketAddAdd' and method 'onViewClicked'");
    target.tvMemberMarketAddAdd = Utils.castView(view, R.id.tv_member_market_add_add, "field 'tvMemberMarketAddAdd'", TextView.class);
    tvMemberMarketAddAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same handler, so the activity must tell them apart by
        // the passed view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_market_add_fa, "field 'tvMemberMarketAddFa' and method 'onViewClicked'");
    target.tvMemberMarketAddFa = Utils.castView(view, R.id.tv_member_market_add_fa, "field 'tvMemberMarketAddFa'", TextView.class);
    tvMemberMarketAddFaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_market_add_add_create, "field 'tvMemberMarketAddAddCreate' and method 'onViewClicked'");
    target.tvMemberMarketAddAddCreate = Utils.castView(view, R.id.tv_member_market_add_add_create, "field 'tvMemberMarketAddAddCreate'", TextView.class);
    tvMemberMarketAddAddCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cards and linear layouts are bound for field access only and get no click listener.
    target.cardMemberMarketAddAdd = Utils.findRequiredViewAsType(source, R.id.card_member_market_add_add, "field 'cardMemberMarketAddAdd'", CardView.class);
    target.llMemberMarketAddAdd = Utils.findRequiredViewAsType(source, R.id.ll_member_market_add_add, "field 'llMemberMarketAddAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_member_market_add_fa_create, "field 'tvMemberMarketAddFaCreate' and method 'onViewClicked'");
    target.tvMemberMarketAddFaCreate = Utils.castView(view, R.id.tv_member_market_add_fa_create, "field 'tvMemberMarketAddFaCreate'", TextView.class);
    tvMemberMarketAddFaCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardMemberMarketAddFa = Utils.findRequiredViewAsType(source, R.id.card_member_market_add_fa, "field 'cardMemberMarketAddFa'", CardView.class);
    target.llMemberMarketAddFa = Utils.findRequiredViewAsType(source, R.id.ll_member_market_add_fa, "field 'llMemberMarketAddFa'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerMarketAddActivity target = this.target;
    // A second unbind ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberMarketAddAdd = null;
    target.tvMemberMarketAddFa = null;
    target.tvMemberMarketAddAddCreate = null;
    target.cardMemberMarketAddAdd = null;
    target.llMemberMarketAddAdd = null;
    target.tvMemberMarketAddFaCreate = null;
    target.cardMemberMarketAddFa = null;
    target.llMemberMarketAddFa = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // capture the activity.
    tvMemberMarketAddAddView.setOnClickListener(null);
    tvMemberMarketAddAddView = null;
    tvMemberMarketAddFaView.setOnClickListener(null);
    tvMemberMarketAddFaView = null;
    tvMemberMarketAddAddCreateView.setOnClickListener(null);
    tvMemberMarketAddAddCreateView = null;
    tvMemberMarketAddFaCreateView.setOnClickListener(null);
    tvMemberMarketAddFaCreateView = null;
  }
}
