/*
 * Binds each name-number item's name into a module_item_pop_shop_filter22 row; only the layout
 * differs from PopAdapter, and the number is left unused.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.NameNumBean;

import java.util.List;

public class PopAdapterTwo extends BaseQuickAdapter<NameNumBean, BaseViewHolder> {
    public PopAdapterTwo(List<NameNumBean> data) {
        super(R.layout.module_item_pop_shop_filter22, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, NameNumBean item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
