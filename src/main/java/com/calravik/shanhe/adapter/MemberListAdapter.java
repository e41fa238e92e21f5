/*
 * Binds each member to a module_item_member row showing name, phone, points, total balance and
 * join time, and passes the right-hand view to FontHelper.injectFont.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.MemberListBean;
import com.calravik.shanhe.util.FontHelper;

import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<MemberListBean.ResultBean,BaseViewHolder>{

    public MemberListAdapter(List<MemberListBean.ResultBean> data) {
        super(R.layout.module_item_member,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.ResultBean item) {
        // The numeric points and balance get an empty string appended so the CharSequence overload
        // of setText is used; a plain int would be taken as a string resource id.
        helper.setText(R.id.tv_item_member_name,item.getName())
                .setText(R.id.tv_item_member_phone,item.getCell())
                .setText(R.id.tv_item_member_jifen,item.getIntegral()+"")
                .setText(R.id.tv_item_member_yue,item.getSumBalance()+"")
                .setText(R.id.tv_item_member_date,item.getInsertTime());
        FontHelper.injectFont(helper.getView(R.id.tv_item_member_right));
    }
}
