/*
 * Binds each StoreBean to a row of the pop-up shop filter layout and shows only the store name;
 * the row's icon view is set gone through setGone(false) but is still given FontHelper's font.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.util.FontHelper;

import java.util.List;

public class ShopNameListAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    public ShopNameListAdapter(List<StoreBean> data) {
        super(R.layout.module_item_pop_shop_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreBean itemBean) {
        holder.setText(R.id.tv_item_pop_shop_filter, itemBean.getStoreName())
                .setGone(R.id.tv_item_pop_shop_filter_icon, false);
        FontHelper.injectFont(holder.getView(R.id.tv_item_pop_shop_filter_icon));
    }
}
