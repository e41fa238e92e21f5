/*
 * Binds each VerifyinfoBean into the pop-up verify-info filter row, putting the verify code in the
 * main text view and the id in the id text view. The view ids are shared with the shop filter row,
 * and the icon is set gone but still styled by FontHelper.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.VerifyinfoBean;
import com.calravik.shanhe.util.FontHelper;

import java.util.List;

public class VerifyInfoListAdapter extends BaseQuickAdapter<VerifyinfoBean, BaseViewHolder> {

    public VerifyInfoListAdapter(List<VerifyinfoBean> data) {
        super(R.layout.module_item_pop_verify_info_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VerifyinfoBean itemBean) {
        holder.setText(R.id.tv_item_pop_shop_filter, itemBean.getVerifyCode())
                .setText(R.id.tv_item_pop_shop_filter_id, itemBean.getId())
                .setGone(R.id.tv_item_pop_shop_filter_icon, false);
        FontHelper.injectFont(holder.getView(R.id.tv_item_pop_shop_filter_icon));
    }
}
