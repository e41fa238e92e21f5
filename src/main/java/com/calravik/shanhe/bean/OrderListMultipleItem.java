/*
 * Pairs an OrderListBean with an item type so that a BaseRecyclerViewAdapterHelper multi-type
 * adapter can call getItemType to pick the row layout. The constructor stores any int as the type,
 * not only TIME or ORDER.
 */
package com.calravik.shanhe.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @Description:订单列表的多类型条目
 */
public class OrderListMultipleItem implements MultiItemEntity {
    /** 按时间 */
    public static final int TIME = 1;
    /** 按订单 */
    public static final int ORDER = 2;

    /** Item类型 */
    private int itemType;

    private OrderListBean mDataBean;

    public OrderListMultipleItem(int itemType, OrderListBean mDataBean) {
        this.itemType = itemType;
        this.mDataBean = mDataBean;
    }

    public OrderListBean getDataBean() {
        return mDataBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
