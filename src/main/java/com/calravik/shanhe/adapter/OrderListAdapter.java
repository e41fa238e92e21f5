/*
 * Renders a turnover list mixing two row kinds, both filled from each item's data bean. Type 1 is
 * a date header with total amount, order count and filter control; type 2 is a single order with
 * payment icon, state and amount. The constructor registers a layout for each type, and convert
 * switches on the item type to fill the matching views. Header rows report taps on their date and
 * filter areas through child click listeners.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.OrderListBean;
import com.calravik.shanhe.bean.OrderListMultipleItem;

import java.util.List;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderListMultipleItem,BaseViewHolder> {

    public OrderListAdapter(List<OrderListMultipleItem> data) {
        super(data);
        // Type 1 maps to the header layout and type 2 to the order row; convert relies on these
        // layouts holding the view ids it sets.
        addItemType(1, R.layout.module_item_turnover_title);
        addItemType(2, R.layout.module_item_turnover_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListMultipleItem item) {
        // Both row kinds read the same bean type: headers use its all-order totals, order rows its
        // per-order fields.
        OrderListBean orderListBean = item.getDataBean();
        switch (item.getItemType()){
            case 1:
            // Any item type other than 2 lands on this branch and is bound as a header.
            default:
                // Further down, the filter area is visible only on the header at adapter position
                // 0 and INVISIBLE, still taking space, on later headers.
                helper.setText(R.id.tv_title_date,orderListBean.getAllOrderDate());
                //总金额
                if (orderListBean.getAllOrderMoney() != null){
                    // A null total shows as 0 rather than blank.
                    helper.setText(R.id.tv_money,orderListBean.getAllOrderMoney());
                }else{
                    helper.setText(R.id.tv_money,"0");
                }
                //总单数
                if(orderListBean.getAllOrderCount() > 0){
                    // Counts of 0 or below all show as 0; for example -1 displays 0.
                    helper.setText(R.id.tv_count,orderListBean.getAllOrderCount()+"");
                }else {
                    helper.setText(R.id.tv_count,"0");
                }
                  //点击事件
                helper.addOnClickListener(R.id.ll_title_date).addOnClickListener(R.id.ll_filter);
                //假如是最新
                helper.setVisible(R.id.ll_filter,helper.getAdapterPosition() == 0?true:false);
                break;
            case 2:
                //根据支付类型显示不同logo
                String typeName = "";
                // Pay type codes: 1 WeChat, 0 Alipay, 3 QuickPass, 7 UnionPay card, 8 UnionPay QR;
                // other codes clear the icon and leave an empty label.
                if(orderListBean.getOnePayType() == 1){
                    helper.setImageResource(R.id.iv_item_turnover_img,R.drawable.weixin_icon);
                    typeName = "微信支付";
                }else if(orderListBean.getOnePayType() == 0){
                    helper.setImageResource(R.id.iv_item_turnover_img,R.drawable.zfb_logo);
                    typeName = "支付宝支付";
                }else if(orderListBean.getOnePayType() == 3){
                    helper.setImageResource(R.id.iv_item_turnover_img,R.drawable.ysf_icon);
                    typeName = "云闪付支付";
                }else if(orderListBean.getOnePayType() == 7){
                    helper.setImageResource(R.id.iv_item_turnover_img,R.drawable.ylsk_icon);
                    typeName = "银联刷卡支付";
                }else if(orderListBean.getOnePayType() == 8){
                    helper.setImageResource(R.id.iv_item_turnover_img,R.drawable.erweima_icon);
                    typeName = "银联二维码支付";
                }else {
                    // Clearing the drawable stops a recycled row from keeping the previous order's
                    // icon.
                    helper.setImageDrawable(R.id.iv_item_turnover_img,null);
                }

                String orderType;
                // States 1, 4 and 5 map to paid, fully refunded and partly refunded; any other
                // state shows 未知状态 (unknown state).
                if(orderListBean.getOrderState() == 1){
                    orderType = "支付成功";
                }else if(orderListBean.getOrderState() == 4){
                    orderType = "全部退款";
                }else if(orderListBean.getOrderState() == 5){
                    orderType = "部分退款";
                }else {
                    orderType = "未知状态";
                }

                // The iv_fanli icon is visible only when the profit share value is 0; otherwise it
                // is INVISIBLE and keeps its space.
                helper.setVisible(R.id.iv_fanli,orderListBean.getProfitShare() == 0 ?true:false);
                helper.setText(R.id.tv_item_turnover_money,orderListBean.getTotalMoney())
                        .setText(R.id.tv_pay_type,typeName)
                        .setText(R.id.tv_item_turnover_type,orderType)
                        .setText(R.id.tv_item_turnover_time,orderListBean.getPayTime());
                // Only state 1 gets the black text colour; refunded and unknown states are drawn
                // in red.
                helper.setTextColor(R.id.tv_item_turnover_type,orderListBean.getOrderState() == 1 ?mContext.getResources().getColor(R.color.tip_text_black):mContext.getResources().getColor(R.color.color_red));
                break;
        }
    }
}
