/*
 * Binds a clerk into a row with name, phone, role label, store and the withdrawal switch, and
 * registers six child views so the screen's child click listener gets their taps.
 */
package com.calravik.shanhe.adapter;

import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.ClerkBean;

import java.util.List;

/**
 * Clerk row with its actions (password, delete, edit, QR code, WeChat push) and the withdrawal
 * switch; ClerkManagerActivity handles the child clicks.
 */
public class EmployeeAdapter extends BaseQuickAdapter<ClerkBean, BaseViewHolder> {

    public EmployeeAdapter(List<ClerkBean> data) {
        super(R.layout.module_item_employee, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClerkBean item) {
        // Any userType other than "4" is labelled clerk, including null. The switch that follows
        // is checked only when enable is exactly "0". Only clicks are registered for it, so
        // setting its state during binding reports nothing to the screen.
        holder.setText(R.id.tv_name, item.getClerkName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_type, "4".equals(item.getUserType()) ? "店长" : "店员")
                .setText(R.id.tv_store, item.getStoreName())
                .addOnClickListener(R.id.tv_amend)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_code)
                .addOnClickListener(R.id.tv_push)
                .addOnClickListener(R.id.switch_cash_out);
        ((Switch) holder.getView(R.id.switch_cash_out)).setChecked("0".equals(item.getEnable()));
    }
}
