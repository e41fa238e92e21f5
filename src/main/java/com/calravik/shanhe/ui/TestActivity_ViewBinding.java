/*
 * Connects TestActivity's view fields to the inflated layout and routes clicks on btn1 through
 * btn7 to its onViewClicked. The constructor looks up each view by id, casts it to the field's
 * declared type and assigns it straight into the activity's package-visible fields, which is why
 * both classes share a package. Clickable views are also kept in this class's own fields so unbind
 * can later detach their listeners. unbind then clears every assigned field and may succeed only
 * once per binding.
 */
package com.calravik.shanhe.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private TestActivity target;

  /**
   * Kept alongside the activity's mBtn1 so unbind can remove the listener even after the activity
   * field has been nulled.
   */
  private View mBtn1View;

  private View mBtn2View;

  private View mBtn3View;

  private View mBtn4View;

  private View mBtn5View;

  private View mBtn6View;

  private View mBtn7View;

  public TestActivity_ViewBinding(TestActivity target) {
    // Uses the window's decor view as the lookup root, so it must be called after setContentView,
    // or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from the
    // description string, if the id is absent, so a layout missing btn1 fails at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'mBtn1' and method 'onViewClicked'");
    target.mBtn1 = Utils.castView(view, R.id.btn1, "field 'mBtn1'", Button.class);
    mBtn1View = view;
    // The debouncing listener ignores a further click that arrives before the first click's posted
    // reset runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not the field, so it still reaches the
        // activity after unbind nulls this.target, until the listener itself is removed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'mBtn2' and method 'onViewClicked'");
    target.mBtn2 = Utils.castView(view, R.id.btn2, "field 'mBtn2'", Button.class);
    mBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text fields and checkboxes get no listeners here; TestActivity.initConfig attaches the
    // checkbox listeners after binding.
    target.mEtApk = Utils.findRequiredViewAsType(source, R.id.et_apk, "field 'mEtApk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn3, "field 'mBtn3' and method 'onViewClicked'");
    target.mBtn3 = Utils.castView(view, R.id.btn3, "field 'mBtn3'", Button.class);
    mBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPay = Utils.findRequiredViewAsType(source, R.id.et_pay, "field 'mEtPay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn4, "field 'mBtn4' and method 'onViewClicked'");
    target.mBtn4 = Utils.castView(view, R.id.btn4, "field 'mBtn4'", Button.class);
    mBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "field 'mBtn5' and method 'onViewClicked'");
    target.mBtn5 = Utils.castView(view, R.id.btn5, "field 'mBtn5'", Button.class);
    mBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "field 'mBtn6' and method 'onViewClicked'");
    target.mBtn6 = Utils.castView(view, R.id.btn6, "field 'mBtn6'", Button.class);
    mBtn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "field 'mBtn7' and method 'onViewClicked'");
    target.mBtn7 = Utils.castView(view, R.id.btn7, "field 'mBtn7'", Button.class);
    mBtn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbApkV = Utils.findRequiredViewAsType(source, R.id.cb_apk_v, "field 'cbApkV'", CheckBox.class);
    target.cbPayV = Utils.findRequiredViewAsType(source, R.id.cb_pay_v, "field 'cbPayV'", CheckBox.class);
    target.etApkD = Utils.findRequiredViewAsType(source, R.id.et_apk_d, "field 'etApkD'", EditText.class);
    target.cbApkD = Utils.findRequiredViewAsType(source, R.id.cb_apk_d, "field 'cbApkD'", CheckBox.class);
    target.etPayD = Utils.findRequiredViewAsType(source, R.id.et_pay_d, "field 'etPayD'", EditText.class);
    target.cbPayD = Utils.findRequiredViewAsType(source, R.id.cb_pay_d, "field 'cbPayD'", CheckBox.class);
    target.cbLocal = Utils.findRequiredViewAsType(source, R.id.cb_local, "field 'cbLocal'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mEtApk = null;
    target.mBtn3 = null;
    target.mEtPay = null;
    target.mBtn4 = null;
    target.mBtn5 = null;
    target.mBtn6 = null;
    target.mBtn7 = null;
    target.cbApkV = null;
    target.cbPayV = null;
    target.etApkD = null;
    target.cbApkD = null;
    target.etPayD = null;
    target.cbPayD = null;
    target.cbLocal = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    mBtn1View.setOnClickListener(null);
    mBtn1View = null;
    mBtn2View.setOnClickListener(null);
    mBtn2View = null;
    mBtn3View.setOnClickListener(null);
    mBtn3View = null;
    mBtn4View.setOnClickListener(null);
    mBtn4View = null;
    mBtn5View.setOnClickListener(null);
    mBtn5View = null;
    mBtn6View.setOnClickListener(null);
    mBtn6View = null;
    mBtn7View.setOnClickListener(null);
    mBtn7View = null;
  }
}
