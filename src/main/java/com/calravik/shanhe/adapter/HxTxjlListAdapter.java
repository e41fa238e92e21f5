/*
 * Binds one group-buy withdrawal into a row. The amount is shown as sent, with no fen conversion,
 * next to the creation time and a label for the status text.
 */
package com.calravik.shanhe.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.HXtxjl;

import java.util.List;

/**
 * Group-buy withdrawal record row: amount, time and state.
 */
public class HxTxjlListAdapter extends BaseQuickAdapter<HXtxjl.ShopCashList, BaseViewHolder> {

    public HxTxjlListAdapter(Context context, List<HXtxjl.ShopCashList> data) {
        super(R.layout.module_item_hx_txjl, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HXtxjl.ShopCashList item) {
        // The constant comes first in each equals, so a null status gives an empty label instead
        // of throwing, as does any code other than "0", "1" or "-1".
        String state = "";
        if ("0".equals(item.getStatus())) {
            state = "提现中";
        } else if ("1".equals(item.getStatus())) {
            state = "提现成功";
        } else if ("-1".equals(item.getStatus())) {
            state = "提现失败";
        }
        holder.setText(R.id.tv_money, "￥ " + item.getCashAmount())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_state, state);
    }
}
