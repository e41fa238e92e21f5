/*
 * Binds a shift handover into a row: operator, total money and count, and the span written as
 * start, "至", end.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.HandoverBean;

import java.util.List;

/**
 * Handover record row; a tap on the row body is a child click that opens the detail.
 */
public class HandoverRecordAdapter extends BaseQuickAdapter<HandoverBean, BaseViewHolder> {

    public HandoverRecordAdapter(List<HandoverBean> data) {
        super(R.layout.module_item_handover_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HandoverBean item) {
        // Because only ll_item is registered, taps on the row body reach the screen's child click
        // listener and not its item click listener.
        holder.setText(R.id.tv_name, item.getOperatorName())
                .setText(R.id.tv_money, item.getAllMoney())
                .setText(R.id.tv_count, item.getAllCount())
                .setText(R.id.tv_time, item.getStartTime() + " 至 " + item.getEndTime())
                .addOnClickListener(R.id.ll_item);
    }
}
