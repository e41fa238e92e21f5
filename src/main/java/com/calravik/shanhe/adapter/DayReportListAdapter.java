/*
 * Binds one day's totals into a row and shows or hides the store name by a flag the screen sets.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.DayReportBean;

import java.util.List;

/**
 * Day report row. The store name is shown only in the per-store list.
 */
public class DayReportListAdapter extends BaseQuickAdapter<DayReportBean.ListBean, BaseViewHolder> {

    /**
     * Passed to setGone, where true shows the store name and false removes it; it defaults to
     * false, so the name is hidden until a screen sets it.
     */
    private boolean storeNameShow;

    public DayReportListAdapter(List<DayReportBean.ListBean> data) {
        super(R.layout.module_item_day_report, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DayReportBean.ListBean item) {
        holder.setText(R.id.tv_date, item.getDate())
                .setText(R.id.tv_store_name, item.getStoreName())
                .setGone(R.id.tv_store_name, storeNameShow)
                .setText(R.id.tv_order_money, item.getOrderMoney())
                .setText(R.id.tv_order_count, item.getOrderCount())
                .setText(R.id.tv_refund_money, item.getRefundMoney())
                .setText(R.id.tv_receipts_money, item.getReceiptsMoney());
    }

    /**
     * Only rows bound after this call see the new value; rows already on screen keep theirs until
     * they are bound again.
     */
    public void setStoreNameShow(boolean storeNameShow) {
        this.storeNameShow = storeNameShow;
    }
}
