/*
 * Binds one verified group-buy order into a row: title, SKU, paid amount turned from fen into
 * yuan, count, buyer, verified count, time, clerk and order number, plus the product picture
 * loaded with Glide. The order number and the copy icon are child clicks.
 */
package com.calravik.shanhe.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.HxRecordBeanTwo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Group-buy verification record row. The order number and the copy icon are child clicks; the
 * screen copies the order number.
 */
public class HxjlListAdapterTwo extends BaseQuickAdapter<HxRecordBeanTwo.GoodsInfoList, BaseViewHolder> {

    public HxjlListAdapterTwo(Context context, List<HxRecordBeanTwo.GoodsInfoList> data) {
        super(R.layout.module_item_hxjl, data);
        // convert passes mContext to Glide.with, so the constructor needs a usable context.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HxRecordBeanTwo.GoodsInfoList item) {
        // pay_amount is in fen.
        String payAmount = new BigDecimal(item.getPay_amount()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        // Worked example: pay_amount "1990" shows as "￥ 19.90", goods_count 3 shows as "x3", and
        // verify_count 2 shows as "核销 2 份".
        holder.setText(R.id.tv_master_title, item.getMaster_title())
                .setText(R.id.tv_sku_name, item.getSkuName())
                .setText(R.id.tv_pay_amount, "￥ " + payAmount)
                .setText(R.id.tv_goods_count, "x" + item.getGoods_count())
                .setText(R.id.tv_buyer_name, item.getName_S())
                .setText(R.id.tv_verify_count, "核销 " + item.getVerify_count() + " 份")
                .setText(R.id.tv_verify_time, item.getVerify_time())
                .setText(R.id.tv_clerk_name, item.getClerkName())
                .setText(R.id.tv_hxjl_ddh, item.getOrderId())
                .addOnClickListener(R.id.tv_hxjl_ddh)
                .addOnClickListener(R.id.im_copy);
        // Glide ties the request to the image view, so when a row is reused the new load replaces
        // the previous one for that view.
        Glide.with(mContext).load(item.getMaster_pic()).into((ImageView) holder.getView(R.id.iv_master_pic));
    }
}
