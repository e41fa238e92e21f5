/*
 * Renders refund orders with a payment-type icon and name derived from the transaction type code.
 * Each row also shows the refund amount, batch numbers, store, clerk and refund time, plus a check
 * mark that follows the item's selection flag. The same type name fills both the header line,
 * suffixed with -退款, and the refund type field.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.RefundOrderBean;

import java.util.List;

public class RefundOrderAdapter extends BaseQuickAdapter<RefundOrderBean,BaseViewHolder> {
    public RefundOrderAdapter(List<RefundOrderBean> data) {
        super(R.layout.module_item_refund_order, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, RefundOrderBean item) {
        String typeName = "";
        // Same pay type codes as OrderListAdapter; an unknown code clears the icon and gives an empty
        // name, so the top line reads only "-退款".
        if(item.getOneTransactionType() == 1){
            helper.setImageResource(R.id.iv_pay_type,R.drawable.weixin_icon);
            typeName = "微信支付";
        }else if(item.getOneTransactionType() == 0){
            helper.setImageResource(R.id.iv_pay_type,R.drawable.zfb_logo);
            typeName = "支付宝支付";
        }else if(item.getOneTransactionType() == 3){
            helper.setImageResource(R.id.iv_pay_type,R.drawable.ysf_icon);
            typeName = "云闪付支付";
        }else if(item.getOneTransactionType() == 7){
            helper.setImageResource(R.id.iv_pay_type,R.drawable.ylsk_icon);
            typeName = "银联刷卡支付";
        }else if(item.getOneTransactionType() == 8){
            helper.setImageResource(R.id.iv_pay_type,R.drawable.erweima_icon);
            typeName = "银联二维码支付";
        }else {
            // Clearing the icon stops a recycled row from showing the previous order's logo.
            helper.setImageDrawable(R.id.iv_pay_type,null);
        }
        // For code 0 the header reads 支付宝支付-退款; a null user name shows as --.
        helper.setText(R.id.tv_top_pay_type,typeName+"-退款")
                .setText(R.id.tv_top_money,item.getRefundAmount())
                .setText(R.id.tv_batch,item.getBatch())
                .setText(R.id.tv_shop_name,item.getStoreName())
                .setText(R.id.tv_clerk_name,item.getUserName() == null?"--":item.getUserName())
                .setText(R.id.tv_refund_type,typeName)
        .setText(R.id.tv_refund_time,item.getRefundTime())
                .setText(R.id.tv_refund_batch,item.getRefundBatch());
        // The check mark is redrawn from isSelect on every bind, so changing the flag and
        // refreshing the row updates it.
        if(item.isSelect()){
            helper.setImageResource(R.id.iv_select,R.drawable.ic_check_checked);
        }else {
            helper.setImageResource(R.id.iv_select,R.drawable.ic_check_normal_gray);
        }
    }
}
