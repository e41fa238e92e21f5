/*
 * Shows each name-number item by its name only in a module_item_pop_shop_filter2 row; the number
 * is not displayed, and PopAdapterTwo differs only in layout.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.NameNumBean;

import java.util.List;

public class PopAdapter extends BaseQuickAdapter<NameNumBean, BaseViewHolder> {
    public PopAdapter(List<NameNumBean> data) {
        super(R.layout.module_item_pop_shop_filter2, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, NameNumBean item) {
        helper.setText(R.id.tv_name,item.getName());
         }
}
