package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.NameNumBean;
import com.calravik.shanhe.util.FontHelper;

import java.util.List;

/**
 * Picker popup row of a name/number pair, in the same row layout as ShopNameListAdapter. The tick
 * stays hidden; the click handlers show it on the tapped row.
 */
public class AddressAdapter extends BaseQuickAdapter<NameNumBean, BaseViewHolder> {

    public AddressAdapter(List<NameNumBean> data) {
        super(R.layout.module_item_pop_shop_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NameNumBean item) {
        holder.setText(R.id.tv_item_pop_shop_filter, item.getName())
                .setGone(R.id.tv_item_pop_shop_filter_icon, false);
        FontHelper.injectFont(holder.getView(R.id.tv_item_pop_shop_filter_icon));
    }
}
