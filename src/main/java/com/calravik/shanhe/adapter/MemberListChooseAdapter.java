/*
 * Fills the same member row as the plain member list, for picking members. The balance comes from
 * getAcountBalance and the right-hand view is set GONE. The yes view appears only on members whose
 * check flag is 1.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.MemberListBean;
import com.calravik.shanhe.util.FontHelper;

import java.util.List;

public class MemberListChooseAdapter extends BaseQuickAdapter<MemberListBean.ResultBean,BaseViewHolder>{

    public MemberListChooseAdapter(List<MemberListBean.ResultBean> data) {
        super(R.layout.module_item_member,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.ResultBean item) {
        helper.setText(R.id.tv_item_member_name,item.getName())
                .setText(R.id.tv_item_member_phone,item.getCell())
                .setText(R.id.tv_item_member_jifen,item.getIntegral()+"")
                .setText(R.id.tv_item_member_yue,item.getAcountBalance()+"")
                .setText(R.id.tv_item_member_date,item.getInsertTime());
        FontHelper.injectFont(helper.getView(R.id.tv_item_member_right));
        helper.setGone(R.id.tv_item_member_right,false);
        FontHelper.injectFont(helper.getView(R.id.tv_item_member_yes));
        // Any check value other than 1, including 0, sets the yes view GONE; both branches set it,
        // so a recycled row shows no stale mark.
        if(item.getIsCheck() == 1){
            helper.setGone(R.id.tv_item_member_yes,true);
        }else {
            helper.setGone(R.id.tv_item_member_yes,false);
        }
    }
}
