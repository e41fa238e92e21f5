/*
 * Binds each member card result to a module_item_member_card row, showing its card name and
 * showing the status label only for cards whose default flag is 0.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.MemberCardBean;

import java.util.List;

public class MemberCardAdapter extends BaseQuickAdapter<MemberCardBean.ResultBean,BaseViewHolder> {

    public MemberCardAdapter(List<MemberCardBean.ResultBean> data) {
        super(R.layout.module_item_member_card,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCardBean.ResultBean item) {
        // The name is set visible on every bind because a recycled row keeps whatever visibility
        // the previous item left.
        helper.setText(R.id.tv_item_member_card_name,item.getCardName());
        helper.setVisible(R.id.tv_item_member_card_name,true);
        // setGone takes a visible flag, true meaning VISIBLE and false GONE, so a flag of 0 shows
        // the status label and any other value, such as 1, removes it.
        if(item.getDefaultt() == 0){
            helper.setGone(R.id.tv_item_member_card_statu,true);
        }else {
            helper.setGone(R.id.tv_item_member_card_statu,false);
        }
    }
}
