/*
 * Shows one consumption record in the same record row layout used for recharges, with its time and
 * the yuan-prefixed payment amount.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.MemberConsumeBean;

import java.util.List;

public class MemberConsumeAdapter extends BaseQuickAdapter<MemberConsumeBean.ResultBean,BaseViewHolder> {
    public MemberConsumeAdapter(List<MemberConsumeBean.ResultBean> data) {
        super(R.layout.module_item_member_record,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberConsumeBean.ResultBean item) {

        helper.setText(R.id.tv_item_member_record_time,item.getInsertTime()+"")
                .setText(R.id.tv_item_member_record_money,"￥"+item.getPaymentMoney());
        // The type and tv_item_member_record_re views only carry data for recharges, so both are
        // set GONE on every bind.
        helper.setGone(R.id.tv_item_member_record_type,false);
        helper.setGone(R.id.tv_item_member_record_re,false);
    }
}
