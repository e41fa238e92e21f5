/*
 * Connects PrinterSettingActivity's view fields to their layout views by id and sends clicks on
 * the refresh and save buttons to its onViewClicked. The constructor does the lookups and attaches
 * the listeners. unbind clears the fields, removes the listeners and allows only one call.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.SlideSwitchButton;

public class PrinterSettingActivity_ViewBinding implements Unbinder {
  private PrinterSettingActivity target;

  private View view2131296372;

  private View view2131296374;

  public PrinterSettingActivity_ViewBinding(PrinterSettingActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PrinterSettingActivity_ViewBinding(final PrinterSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mEtPrintCount = Utils.findRequiredViewAsType(source, R.id.et_print_count, "field 'mEtPrintCount'", EditText.class);
    target.mSlidePrinter = Utils.findRequiredViewAsType(source, R.id.slide_printer, "field 'mSlidePrinter'", SlideSwitchButton.class);
    target.mLvPrinter = Utils.findRequiredViewAsType(source, R.id.lv_printer, "field 'mLvPrinter'", ListView.class);
    target.mLlBluetooth = Utils.findRequiredViewAsType(source, R.id.ll_bluetooth, "field 'mLlBluetooth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'mBtnRefresh' and method 'onViewClicked'");
    target.mBtnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'mBtnRefresh'", Button.class);
    // Kept so unbind can remove the click listener from this button later.
    view2131296372 = view;
    // DebouncingOnClickListener ignores a repeat click that comes right after one it has handled,
    // and passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'mLlBottomBtn'", LinearLayout.class);
    target.mTvBluetooth = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth, "field 'mTvBluetooth'", TextView.class);
  }

  @Override
  public void unbind() {
    PrinterSettingActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPrintCount = null;
    target.mSlidePrinter = null;
    target.mLvPrinter = null;
    target.mLlBluetooth = null;
    target.mBtnRefresh = null;
    target.mBtnSave = null;
    target.mLlBottomBtn = null;
    target.mTvBluetooth = null;

    // Removing the listeners means the buttons no longer reference the activity through the
    // anonymous handlers.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
