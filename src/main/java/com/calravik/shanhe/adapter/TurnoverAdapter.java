/*
 * Fills one bill row per TurnoverBean.BillListBean with a payment-type icon, a marker tied to the
 * profit share, and the amount, order state and transaction time as text.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.TurnoverBean;
import com.calravik.shanhe.util.FontHelper;

import java.util.List;

public class TurnoverAdapter extends BaseQuickAdapter<TurnoverBean.BillListBean, BaseViewHolder> {
    public TurnoverAdapter(List<TurnoverBean.BillListBean> data) {
        super(R.layout.module_item_turnover_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TurnoverBean.BillListBean item) {
        FontHelper.injectFont(holder.itemView);
        // The pay-type text is tested against four substrings in this order, and the first match
        // picks the drawable. When none matches, the image is cleared so that a recycled row shows
        // no leftover icon.
        if (item.getOrderPayType().contains("微信")) {
            holder.setImageResource(R.id.iv_item_turnover_img, R.drawable.img_wechat);
        } else if (item.getOrderPayType().contains("支付宝")) {
            holder.setImageResource(R.id.iv_item_turnover_img, R.drawable.img_ali);
        } else if (item.getOrderPayType().contains("云闪付")) {
            holder.setImageResource(R.id.iv_item_turnover_img, R.drawable.img_union);
        } else if (item.getOrderPayType().contains("银行卡")) {
            holder.setImageResource(R.id.iv_item_turnover_img, R.drawable.img_bank_card);
        } else {
            holder.setImageDrawable(R.id.iv_item_turnover_img, null);
        }
        // The marker shows only when the profit share is exactly zero.
        holder.setVisible(R.id.iv_fanli, item.getProfitShare() == 0);
        holder.setText(R.id.tv_item_turnover_money, item.getOrderAmount())
                .setText(R.id.tv_item_turnover_type, item.getOrderState())
                .setText(R.id.tv_item_turnover_time, item.getTransactionTime());
    }
}
