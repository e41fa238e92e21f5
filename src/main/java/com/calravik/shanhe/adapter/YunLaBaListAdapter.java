/*
 * Lists plain strings in the same pop-up shop filter row that ShopNameListAdapter uses, with each
 * string as the row's text and the icon view set gone but still given FontHelper's font.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.util.FontHelper;

import java.util.List;

public class YunLaBaListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public YunLaBaListAdapter(List<String> data) {
        super(R.layout.module_item_pop_shop_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_item_pop_shop_filter, item)
                .setGone(R.id.tv_item_pop_shop_filter_icon, false);
        FontHelper.injectFont(holder.getView(R.id.tv_item_pop_shop_filter_icon));
    }
}
