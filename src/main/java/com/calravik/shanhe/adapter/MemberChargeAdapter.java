/*
 * Fills the shared module_item_member_record row with one recharge record: its insert time, the
 * recharge amount prefixed with the yuan sign, and the recharge mode.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.MemberChargeBean;

import java.util.List;

public class MemberChargeAdapter extends BaseQuickAdapter<MemberChargeBean.ResultBean,BaseViewHolder> {

    public MemberChargeAdapter(List<MemberChargeBean.ResultBean> data) {
        super(R.layout.module_item_member_record,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberChargeBean.ResultBean item) {
        // Registering tv_item_member_record_re as a child click lets the host's item child click
        // listener react to taps on that view in each row.
        helper.setText(R.id.tv_item_member_record_time,item.getInsertTime())
                .setText(R.id.tv_item_member_record_money,"￥"+item.getRechargeMoney())
                .setText(R.id.tv_item_member_record_type,item.getRechargeMode())
                .addOnClickListener(R.id.tv_item_member_record_re);
    }
}
