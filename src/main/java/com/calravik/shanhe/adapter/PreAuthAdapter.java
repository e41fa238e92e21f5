/*
 * Binds pre-authorization records: the channel icon, then the amount, label, label colour and
 * time, all chosen by order state, and the cashier line. States 1, 8 and 9 stand for payment,
 * revocation and completion, and each reads its time from a different field.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.PreAuthBean;
import com.calravik.shanhe.util.FontHelper;

import java.util.List;

/**
 * 预授权列表
 */
public class PreAuthAdapter extends BaseQuickAdapter<PreAuthBean.ListBean, BaseViewHolder> {

    public PreAuthAdapter(List<PreAuthBean.ListBean> data) {
        super(R.layout.module_item_pre_auth_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreAuthBean.ListBean item) {
        FontHelper.injectFont(helper.itemView);
        // Only the string "1" selects the WeChat icon; every other value, null included, shows the
        // Alipay icon.
        if("1".equals(item.getOneTransactionType())){
            //微信
            helper.setImageResource(R.id.iv_item_turnover_img, R.drawable.img_wechat);
        }else {
            //支付宝
            helper.setImageResource(R.id.iv_item_turnover_img, R.drawable.img_ali);
        }
        String typeName = "";
        // The transaction amount is the default; only a completed pre-authorization (state 9)
        // replaces it with the monetary value.
        String money = item.getTransactionAmount();
        // For a state outside 1, 8 and 9 the type label is empty, and neither the time nor the
        // label colour is set, so those keep what a recycled row had.
        if(item.getOrderState() == 1){
            helper.setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.color_title));
            typeName = "预授权支付";
            helper.setText(R.id.tv_time,item.getTransactionTime());
        }else  if(item.getOrderState() == 8){
            helper.setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.red));
            typeName = "预授权撤销";
            helper.setText(R.id.tv_time,item.getRefundTime());
        }else  if(item.getOrderState() == 9){
            money = item.getMonetary();
            helper.setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.color_title));
            typeName= "预授权完成";
            helper.setText(R.id.tv_time,item.getConsumptionTime());
        }
        // The cashier line puts the merchant name after the 收银员： prefix.
        helper.setText(R.id.tv_clerk_name,"收银员：" + item.getMerchantName())
              .setText(R.id.tv_money,money)
                .setText(R.id.tv_type,typeName);
    }
}
