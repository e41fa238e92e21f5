/*
 * Shows shop entries in a pop-up filter list with shop name and shop id, keeping the icon view
 * GONE on every row.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.ShopInfoBean;
import com.calravik.shanhe.util.FontHelper;

import java.util.List;

public class ShopInfoListAdapter extends BaseQuickAdapter<ShopInfoBean,BaseViewHolder> {
    public ShopInfoListAdapter(List<ShopInfoBean> data) {
        super(R.layout.module_item_pop_shop_info_filter,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInfoBean item) {
        helper.setText(R.id.tv_item_pop_shop_filter,item.getShopName())
                .setText(R.id.tv_item_pop_shop_filter_id,item.getShopid())
                .setGone(R.id.tv_item_pop_shop_filter_icon,false);
        // FontHelper.injectFont still runs on the icon even though the line above sets it GONE.
        FontHelper.injectFont(helper.getView(R.id.tv_item_pop_shop_filter_icon));
    }
}
