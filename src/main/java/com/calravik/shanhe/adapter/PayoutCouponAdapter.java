/*
 * Lists payout coupon activities with their name, voucher name, claimed, redeemed and remaining
 * counts, and drives a per-row 发券 (issue coupon) button. The button is hidden when the distribute
 * type is "1"; otherwise its look depends on whether the activity is active and how much stock
 * remains. Taps on the button reach the host through the child click registered for every row.
 */
package com.calravik.shanhe.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.PayoutCouponBean;

import java.util.List;

public class PayoutCouponAdapter extends BaseQuickAdapter<PayoutCouponBean.ResultBean,BaseViewHolder> {
    public PayoutCouponAdapter(List<PayoutCouponBean.ResultBean> data) {
        super(R.layout.module_item_mer_mar_payout_coupon,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayoutCouponBean.ResultBean item) {
        helper.setText(R.id.tv_item_payout_coupon_name,item.getActivityName())
                  .setText(R.id.tv_item_payout_coupon_dajinquan,item.getCardVoucherName())
                  .setText(R.id.tv_item_payout_coupon_yilingqu,item.getSendStockNumber())
                  .setText(R.id.tv_item_payout_coupon_yishiyong,item.getYihexiao()+"")
                  .setText(R.id.tv_item_payout_coupon_shengyu,item.getStockNumber()+"")
                  .addOnClickListener(R.id.tv_item_payout_coupon_faquan);
        // The distribute type is compared as a string from the literal side, so a null type takes
        // the else branch and shows the button.
        if("1".equals(item.getDistributeType())){
            helper.setGone(R.id.tv_item_payout_coupon_faquan,false);
        }else {
            helper.setGone(R.id.tv_item_payout_coupon_faquan,true);
            if(item.isAct()){
                // With a null stock number the button keeps whatever background, colour and text
                // it already had.
                if(item.getStockNumber()!=null) {
                    // The stock text must parse as an integer, or Integer.valueOf throws
                    // NumberFormatException; "3" gives the yellow 发券 button, "0" the grey 优惠券发放完毕
                    // (all coupons issued) state.
                    if ((Integer.valueOf(item.getStockNumber()))>0){
                        helper.setBackgroundRes(R.id.tv_item_payout_coupon_faquan, R.drawable.bg_yellow_6)
                                .setTextColor(R.id.tv_item_payout_coupon_faquan, ContextCompat.getColor(mContext, R.color.white))
                                .setText(R.id.tv_item_payout_coupon_faquan, "发券");
                    }else{
                        helper.setBackgroundColor(R.id.tv_item_payout_coupon_faquan, ContextCompat.getColor(mContext, R.color.color_main_gray))
                                .setTextColor(R.id.tv_item_payout_coupon_faquan, ContextCompat.getColor(mContext, R.color.gray));
                        helper.setText(R.id.tv_item_payout_coupon_faquan, "优惠券发放完毕");
                    }
                }
            }else {
                // Inactive activities get the grey look, but their button text is left as it was.
                helper.setBackgroundColor(R.id.tv_item_payout_coupon_faquan,ContextCompat.getColor(mContext,R.color.color_main_gray))
                .setTextColor(R.id.tv_item_payout_coupon_faquan,ContextCompat.getColor(mContext,R.color.gray));
            }
        }
    }
}
