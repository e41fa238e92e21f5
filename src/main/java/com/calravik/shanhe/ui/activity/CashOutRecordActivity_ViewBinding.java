/*
 * Binds the record list and its refresh layout into a CashOutRecordActivity by id. unbind clears
 * both fields and may run only once.
 */
package com.calravik.shanhe.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class CashOutRecordActivity_ViewBinding implements Unbinder {
    private CashOutRecordActivity target;

    public CashOutRecordActivity_ViewBinding(CashOutRecordActivity target) {
        // The decor view is the lookup root, so ids anywhere in the activity's content are found.
        this(target, target.getWindow().getDecorView());
    }

    public CashOutRecordActivity_ViewBinding(CashOutRecordActivity target, View source) {
        this.target = target;

        target.mRvCashOut = Utils.findRequiredViewAsType(source, R.id.rv_cash_out, "field 'mRvCashOut'", RecyclerView.class);
        target.mSrlCashOut = Utils.findRequiredViewAsType(source, R.id.srl_cash_out, "field 'mSrlCashOut'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CashOutRecordActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCashOut = null;
        target.mSrlCashOut = null;
    }
}
