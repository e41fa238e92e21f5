/*
 * Finds the payment keypad's views under one root, stores them in PayforActivity's fields, and
 * gives each clickable one a debounced listener. The constructor must run after the activity's
 * content view is set. Every lookup is required: a missing id, or a view of another type, throws
 * IllegalStateException quoting the field and stops the binding there. Each clickable view is also
 * kept in a private field here, so unbind can remove its listener after nulling the activity's
 * fields. unbind may run only once.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

/**
 * Binds both keypad layouts (plain and pre-authorisation share their ids). The store row goes to
 * onViewClicked(), every key and pay button to onViewClicked(View).
 */
public class PayforActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private PayforActivity target;

  /**
   * Same object as target.mLlStoreName, kept as a plain View so its listener can still be removed
   * after unbind nulls the activity's field.
   */
  private View mLlStoreNameView;

  /**
   * These per-view fields are used only by unbind. Each holds the instance the matching activity
   * field received.
   */
  private View tvPayforMoneyDelView;

  private View btPayforBtn7View;

  private View btPayforBtn8View;

  private View btPayforBtn9View;

  private View btPayforBtnDelView;

  private View btPayforBtn4View;

  private View btPayforBtn5View;

  private View btPayforBtn6View;

  private View btPayforBtnAddView;

  private View btPayforBtn1View;

  private View btPayforBtn2View;

  private View btPayforBtn3View;

  private View btPayforBtnShangView;

  private View btPayforHuabeiView;

  private View btPayforBtn0View;

  private View btPayforBtnDianView;

  private View btPayforBtnXiaView;

  /**
   * Searches the window's decor view. If this runs before setContentView, the first required
   * lookup, ll_payfor, throws.
   */
  public PayforActivity_ViewBinding(PayforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id below. When a lookup throws, the constructor stops, so fields
   * later in the list stay unassigned.
   */
  public PayforActivity_ViewBinding(final PayforActivity target, View source) {
    // The listeners below use the final parameter target, not this field. Nulling this field in
    // unbind therefore does not silence them, which is why unbind also removes each listener.
    this.target = target;

    // Reused for each clickable: it is found untyped first, so the same instance can be cast into
    // the activity field and also given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one step. It is used for views that need a field
    // but no listener.
    target.llPayfor = Utils.findRequiredViewAsType(source, R.id.ll_payfor, "field 'llPayfor'", LinearLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
    // The description names both the field and the method, so the error for a missing id tells
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_store_name, "field 'mLlStoreName' and method 'onViewClicked'");
    target.mLlStoreName = Utils.castView(view, R.id.ll_store_name, "field 'mLlStoreName'", LinearLayout.class);
    mLlStoreNameView = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself after the
    // previous one, so a quick double tap on the row runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.tvPayforMoney = Utils.findRequiredViewAsType(source, R.id.tv_payfor_money, "field 'tvPayforMoney'", TextView.class);
    // The amount's delete text is clickable and shares the key handler with btPayforBtnDel. That
    // handler can tell the two apart only through the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_payfor_money_del, "field 'tvPayforMoneyDel' and method 'onViewClicked'");
    target.tvPayforMoneyDel = Utils.castView(view, R.id.tv_payfor_money_del, "field 'tvPayforMoneyDel'", TextView.class);
    tvPayforMoneyDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayforSum = Utils.findRequiredViewAsType(source, R.id.tv_payfor_sum, "field 'tvPayforSum'", TextView.class);
    // The keys follow in this order: 7, 8, 9, del, 4, 5, 6, add, 1, 2, 3, shang, huabei, 0, dian,
    // xia. Each repeats the same find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn7, "field 'btPayforBtn7' and method 'onViewClicked'");
    target.btPayforBtn7 = Utils.castView(view, R.id.bt_payfor_btn7, "field 'btPayforBtn7'", Button.class);
    btPayforBtn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn8, "field 'btPayforBtn8' and method 'onViewClicked'");
    target.btPayforBtn8 = Utils.castView(view, R.id.bt_payfor_btn8, "field 'btPayforBtn8'", Button.class);
    btPayforBtn8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn9, "field 'btPayforBtn9' and method 'onViewClicked'");
    target.btPayforBtn9 = Utils.castView(view, R.id.bt_payfor_btn9, "field 'btPayforBtn9'", Button.class);
    btPayforBtn9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn_del, "field 'btPayforBtnDel' and method 'onViewClicked'");
    target.btPayforBtnDel = Utils.castView(view, R.id.bt_payfor_btn_del, "field 'btPayforBtnDel'", Button.class);
    btPayforBtnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn4, "field 'btPayforBtn4' and method 'onViewClicked'");
    target.btPayforBtn4 = Utils.castView(view, R.id.bt_payfor_btn4, "field 'btPayforBtn4'", Button.class);
    btPayforBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn5, "field 'btPayforBtn5' and method 'onViewClicked'");
    target.btPayforBtn5 = Utils.castView(view, R.id.bt_payfor_btn5, "field 'btPayforBtn5'", Button.class);
    btPayforBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn6, "field 'btPayforBtn6' and method 'onViewClicked'");
    target.btPayforBtn6 = Utils.castView(view, R.id.bt_payfor_btn6, "field 'btPayforBtn6'", Button.class);
    btPayforBtn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn_add, "field 'btPayforBtnAdd' and method 'onViewClicked'");
    target.btPayforBtnAdd = Utils.castView(view, R.id.bt_payfor_btn_add, "field 'btPayforBtnAdd'", Button.class);
    btPayforBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn1, "field 'btPayforBtn1' and method 'onViewClicked'");
    target.btPayforBtn1 = Utils.castView(view, R.id.bt_payfor_btn1, "field 'btPayforBtn1'", Button.class);
    btPayforBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn2, "field 'btPayforBtn2' and method 'onViewClicked'");
    target.btPayforBtn2 = Utils.castView(view, R.id.bt_payfor_btn2, "field 'btPayforBtn2'", Button.class);
    btPayforBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn3, "field 'btPayforBtn3' and method 'onViewClicked'");
    target.btPayforBtn3 = Utils.castView(view, R.id.bt_payfor_btn3, "field 'btPayforBtn3'", Button.class);
    btPayforBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to TextView rather than Button. castView accepts any subclass, so a Button at this id
    // still binds, but the activity field must be declared as TextView or a supertype.
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn_shang, "field 'btPayforBtnShang' and method 'onViewClicked'");
    target.btPayforBtnShang = Utils.castView(view, R.id.bt_payfor_btn_shang, "field 'btPayforBtnShang'", TextView.class);
    btPayforBtnShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_huabei, "field 'btPayforHuabei' and method 'onViewClicked'");
    target.btPayforHuabei = Utils.castView(view, R.id.bt_payfor_huabei, "field 'btPayforHuabei'", Button.class);
    btPayforHuabeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn0, "field 'btPayforBtn0' and method 'onViewClicked'");
    target.btPayforBtn0 = Utils.castView(view, R.id.bt_payfor_btn0, "field 'btPayforBtn0'", Button.class);
    btPayforBtn0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn_dian, "field 'btPayforBtnDian' and method 'onViewClicked'");
    target.btPayforBtnDian = Utils.castView(view, R.id.bt_payfor_btn_dian, "field 'btPayforBtnDian'", Button.class);
    btPayforBtnDianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn_xia, "field 'btPayforBtnXia' and method 'onViewClicked'");
    // Like btPayforBtnShang, cast to TextView. These are the only two keypad entries typed that
    // way.
    target.btPayforBtnXia = Utils.castView(view, R.id.bt_payfor_btn_xia, "field 'btPayforBtnXia'", TextView.class);
    btPayforBtnXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Both halves are needed. Nulling the fields alone would leave each listener, which captured
   * target, attached to a live view and keeping the activity reachable.
   */
  @Override
  public void unbind() {
    // Read into a local so the activity's fields can still be cleared after this.target is nulled.
    PayforActivity target = this.target;
    // A second call finds this.target null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, 23 in all. A field added above needs
    // a matching line here, or the activity keeps that view after unbind.
    target.llPayfor = null;
    target.mTopBar = null;
    target.mLlStoreName = null;
    target.mTvStoreName = null;
    target.tvPayforMoney = null;
    target.tvPayforMoneyDel = null;
    target.tvPayforSum = null;
    target.btPayforBtn7 = null;
    target.btPayforBtn8 = null;
    target.btPayforBtn9 = null;
    target.btPayforBtnDel = null;
    target.btPayforBtn4 = null;
    target.btPayforBtn5 = null;
    target.btPayforBtn6 = null;
    target.btPayforBtnAdd = null;
    target.btPayforBtn1 = null;
    target.btPayforBtn2 = null;
    target.btPayforBtn3 = null;
    target.btPayforBtnShang = null;
    target.btPayforHuabei = null;
    target.btPayforBtn0 = null;
    target.btPayforBtnDian = null;
    target.btPayforBtnXia = null;

    // There are 18 pairs. Each removes the listener that captured target, then drops the view so
    // this binding holds no references.
    mLlStoreNameView.setOnClickListener(null);
    mLlStoreNameView = null;
    tvPayforMoneyDelView.setOnClickListener(null);
    tvPayforMoneyDelView = null;
    btPayforBtn7View.setOnClickListener(null);
    btPayforBtn7View = null;
    btPayforBtn8View.setOnClickListener(null);
    btPayforBtn8View = null;
    btPayforBtn9View.setOnClickListener(null);
    btPayforBtn9View = null;
    btPayforBtnDelView.setOnClickListener(null);
    btPayforBtnDelView = null;
    btPayforBtn4View.setOnClickListener(null);
    btPayforBtn4View = null;
    btPayforBtn5View.setOnClickListener(null);
    btPayforBtn5View = null;
    btPayforBtn6View.setOnClickListener(null);
    btPayforBtn6View = null;
    btPayforBtnAddView.setOnClickListener(null);
    btPayforBtnAddView = null;
    btPayforBtn1View.setOnClickListener(null);
    btPayforBtn1View = null;
    btPayforBtn2View.setOnClickListener(null);
    btPayforBtn2View = null;
    btPayforBtn3View.setOnClickListener(null);
    btPayforBtn3View = null;
    btPayforBtnShangView.setOnClickListener(null);
    btPayforBtnShangView = null;
    btPayforHuabeiView.setOnClickListener(null);
    btPayforHuabeiView = null;
    btPayforBtn0View.setOnClickListener(null);
    btPayforBtn0View = null;
    btPayforBtnDianView.setOnClickListener(null);
    btPayforBtnDianView = null;
    btPayforBtnXiaView.setOnClickListener(null);
    btPayforBtnXiaView = null;
  }
}
