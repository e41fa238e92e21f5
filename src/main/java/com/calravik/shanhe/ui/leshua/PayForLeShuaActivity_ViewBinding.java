/*
 * Fills a payment activity's view fields from its layout and sends clicks on the amount-entry keys
 * to the activity's onViewClicked method. The constructor looks up each required view by resource
 * id, checks its type and assigns it to the matching field on the target. For the 16 clickable
 * views it also keeps its own reference, so that unbind can detach the listener later. Call the
 * constructor once, after the layout exists, and call unbind once. A second unbind throws.
 */
package com.calravik.shanhe.ui.leshua;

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
 * Implements the ButterKnife Unbinder contract, so the activity can keep this object and release
 * every binding with a single unbind call.
 */
public class PayForLeShuaActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind runs. Null here means the bindings are already
   * cleared, and unbind checks for exactly that.
   */
  private PayForLeShuaActivity target;

  /**
   * This field and the ones after it hold only views that got a click listener. The target's own
   * fields are nulled before the listeners are removed, so these private copies are what unbind
   * uses to reach the views.
   */
  private View tvPayforMoneyDelView;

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

  private View btPayforBtn0View;

  private View btPayforBtnDianView;

  private View btPayforBtnXiaView;

  private View btPayforBtn7View;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. Otherwise every required lookup below fails.
   */
  public PayForLeShuaActivity_ViewBinding(PayForLeShuaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or a view of the wrong class, makes the ButterKnife Utils helpers
   * throw IllegalStateException. The quoted description string is what appears in that error
   * message.
   */
  public PayForLeShuaActivity_ViewBinding(final PayForLeShuaActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", CommonTopBar.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.llStoreName = Utils.findRequiredViewAsType(source, R.id.ll_store_name, "field 'llStoreName'", LinearLayout.class);
    target.tvPayforMoney = Utils.findRequiredViewAsType(source, R.id.tv_payfor_money, "field 'tvPayforMoney'", TextView.class);
    // A single local is reused for every clickable view. It holds the untyped view long enough to
    // attach a listener and to save it in the matching private field.
    View view;
    // The view is fetched untyped first and cast in a second step, because the listener is set on
    // the plain View. The description names both the field and the method, so a lookup failure
    // points at both.
    view = Utils.findRequiredView(source, R.id.tv_payfor_money_del, "field 'tvPayforMoneyDel' and method 'onViewClicked'");
    target.tvPayforMoneyDel = Utils.castView(view, R.id.tv_payfor_money_del, "field 'tvPayforMoneyDel'", TextView.class);
    tvPayforMoneyDelView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending on the main thread. This guards against double taps on the keypad.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every key forwards the clicked view itself, so onViewClicked must tell the keys apart by
        // the view's id.
        target.onViewClicked(v);
      }
    });
    target.tvPayforMoneyMaodian = Utils.findRequiredViewAsType(source, R.id.tv_payfor_money_maodian, "field 'tvPayforMoneyMaodian'", TextView.class);
    target.tvPayforSum = Utils.findRequiredViewAsType(source, R.id.tv_payfor_sum, "field 'tvPayforSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn7, "field 'btPayforBtn7' and method 'onViewClicked'");
    target.btPayforBtn7 = Utils.castView(view, R.id.bt_payfor_btn7, "field 'btPayforBtn7'", Button.class);
    btPayforBtn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn8, "field 'btPayforBtn8' and method 'onViewClicked'");
    target.btPayforBtn8 = Utils.castView(view, R.id.bt_payfor_btn8, "field 'btPayforBtn8'", Button.class);
    btPayforBtn8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn9, "field 'btPayforBtn9' and method 'onViewClicked'");
    target.btPayforBtn9 = Utils.castView(view, R.id.bt_payfor_btn9, "field 'btPayforBtn9'", Button.class);
    btPayforBtn9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn_del, "field 'btPayforBtnDel' and method 'onViewClicked'");
    target.btPayforBtnDel = Utils.castView(view, R.id.bt_payfor_btn_del, "field 'btPayforBtnDel'", Button.class);
    btPayforBtnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn4, "field 'btPayforBtn4' and method 'onViewClicked'");
    target.btPayforBtn4 = Utils.castView(view, R.id.bt_payfor_btn4, "field 'btPayforBtn4'", Button.class);
    btPayforBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn5, "field 'btPayforBtn5' and method 'onViewClicked'");
    target.btPayforBtn5 = Utils.castView(view, R.id.bt_payfor_btn5, "field 'btPayforBtn5'", Button.class);
    btPayforBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn6, "field 'btPayforBtn6' and method 'onViewClicked'");
    target.btPayforBtn6 = Utils.castView(view, R.id.bt_payfor_btn6, "field 'btPayforBtn6'", Button.class);
    btPayforBtn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn_add, "field 'btPayforBtnAdd' and method 'onViewClicked'");
    target.btPayforBtnAdd = Utils.castView(view, R.id.bt_payfor_btn_add, "field 'btPayforBtnAdd'", Button.class);
    btPayforBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This button is bound as a field but gets no click listener here. Clicks on it are not routed
    // to onViewClicked by this class, and unbind only nulls its field.
    target.btPayforHuabei = Utils.findRequiredViewAsType(source, R.id.bt_payfor_huabei, "field 'btPayforHuabei'", Button.class);
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn1, "field 'btPayforBtn1' and method 'onViewClicked'");
    target.btPayforBtn1 = Utils.castView(view, R.id.bt_payfor_btn1, "field 'btPayforBtn1'", Button.class);
    btPayforBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn2, "field 'btPayforBtn2' and method 'onViewClicked'");
    target.btPayforBtn2 = Utils.castView(view, R.id.bt_payfor_btn2, "field 'btPayforBtn2'", Button.class);
    btPayforBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn3, "field 'btPayforBtn3' and method 'onViewClicked'");
    target.btPayforBtn3 = Utils.castView(view, R.id.bt_payfor_btn3, "field 'btPayforBtn3'", Button.class);
    btPayforBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn_shang, "field 'btPayforBtnShang' and method 'onViewClicked'");
    // Unlike the digit keys, this key is cast to TextView, so the target field must be declared as
    // TextView or a supertype. A Button field would make castView fail.
    target.btPayforBtnShang = Utils.castView(view, R.id.bt_payfor_btn_shang, "field 'btPayforBtnShang'", TextView.class);
    btPayforBtnShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn0, "field 'btPayforBtn0' and method 'onViewClicked'");
    target.btPayforBtn0 = Utils.castView(view, R.id.bt_payfor_btn0, "field 'btPayforBtn0'", Button.class);
    btPayforBtn0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn_dian, "field 'btPayforBtnDian' and method 'onViewClicked'");
    target.btPayforBtnDian = Utils.castView(view, R.id.bt_payfor_btn_dian, "field 'btPayforBtnDian'", Button.class);
    btPayforBtnDianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payfor_btn_xia, "field 'btPayforBtnXia' and method 'onViewClicked'");
    // Also cast to TextView, so the same field-type rule applies as for the key above.
    target.btPayforBtnXia = Utils.castView(view, R.id.bt_payfor_btn_xia, "field 'btPayforBtnXia'", TextView.class);
    btPayforBtnXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last, without a listener. If this lookup throws, all the earlier fields and listeners
    // remain in place.
    target.llPayfor = Utils.findRequiredViewAsType(source, R.id.ll_payfor, "field 'llPayfor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayForLeShuaActivity target = this.target;
    // A repeated call hits this check and throws instead of calling setOnClickListener on private
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the teardown runs, so a second unbind fails fast at the check
    // above.
    this.target = null;

    // After this block, any code in the activity that reads these fields gets null. Touching views
    // after unbind therefore needs its own null checks.
    target.topBar = null;
    target.tvStoreName = null;
    target.llStoreName = null;
    target.tvPayforMoney = null;
    target.tvPayforMoneyDel = null;
    target.tvPayforMoneyMaodian = null;
    target.tvPayforSum = null;
    target.btPayforBtn7 = null;
    target.btPayforBtn8 = null;
    target.btPayforBtn9 = null;
    target.btPayforBtnDel = null;
    target.btPayforBtn4 = null;
    target.btPayforBtn5 = null;
    target.btPayforBtn6 = null;
    target.btPayforBtnAdd = null;
    target.btPayforHuabei = null;
    target.btPayforBtn1 = null;
    target.btPayforBtn2 = null;
    target.btPayforBtn3 = null;
    target.btPayforBtnShang = null;
    target.btPayforBtn0 = null;
    target.btPayforBtnDian = null;
    target.btPayforBtnXia = null;
    target.llPayfor = null;

    // Removing each listener drops the anonymous class's reference to the activity, and each view
    // reference is then released as well.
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
    btPayforBtn0View.setOnClickListener(null);
    btPayforBtn0View = null;
    btPayforBtnDianView.setOnClickListener(null);
    btPayforBtnDianView = null;
    // This is the last of the 16 clickable views. Any listener added to the constructor needs a
    // matching removal here, or the view keeps a reference to the activity.
    btPayforBtnXiaView.setOnClickListener(null);
    btPayforBtnXiaView = null;
  }
}
