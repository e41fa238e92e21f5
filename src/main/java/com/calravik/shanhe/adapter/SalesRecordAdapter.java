/*
 * Binds each revenue trend entry to a list row that shows its time, transaction money and
 * transaction count. How the time label looks depends on timeType, which setTimeType changes; rows
 * already bound keep their old label.
 */
package com.calravik.shanhe.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.RevenueRecordBean;

import java.util.List;

/**
 * Function: 销售额统计 adapter
 */

public class SalesRecordAdapter extends BaseQuickAdapter<RevenueRecordBean.TrendPojosBean,BaseViewHolder>{

    /**
     * Starts at 0, which selects the hourly label in convert.
     */
    private int timeType;//0 小时

    public SalesRecordAdapter(@Nullable List<RevenueRecordBean.TrendPojosBean> data) {
        super(R.layout.module_item_sales_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RevenueRecordBean.TrendPojosBean item) {
        if(timeType==0){
            String time = item.getTime();
            if(!TextUtils.isEmpty(time)){
                // Keeps the text after the first space, so "2020-01-01 14" becomes "14" and is
                // shown as "14点".
                time = time.split(" ")[1];
            }
            helper.setText(R.id.tv_item_sales_record_time,time+"点");
        }else{
            // Any non-zero type shows the full time string unchanged.
            helper.setText(R.id.tv_item_sales_record_time,""+item.getTime());
        }
        helper.setText(R.id.tv_item_sales_record_money,""+item.getTransactionMoney())
                .setText(R.id.tv_item_sales_record_count,""+item.getTransactionCount());

    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

}
