/*
 * Lists member coupons with name, amount, minimum spend and validity, and highlights at most one
 * row. setSelect records the chosen adapter position and forces a full redraw. convert then gives
 * that row the red background and every other row the white one.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.MemberCouponBean;

import java.util.List;

public class MemberCouponsAdapter extends BaseQuickAdapter<MemberCouponBean.ResultBean,BaseViewHolder> {

    /**
     * Adapter position of the highlighted coupon; -1 matches no row, so nothing is highlighted
     * until setSelect is called.
     */
    private int currentPosition = -1;

    public MemberCouponsAdapter(List<MemberCouponBean.ResultBean> data) {
        super(R.layout.module_item_member_coupons,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCouponBean.ResultBean item) {
        helper.setText(R.id.tv_coupon_name,item.getCouponName());
        helper.setText(R.id.tv_coupon_money,"￥ "+item.getCouponMoney());
        // For a use money of 50 this reads 单笔满50元可用, meaning usable on a single purchase of at
        // least 50 yuan.
        helper.setText(R.id.tv_coupon_money_2,"单笔满"+item.getUseMoney()+"元可用");
        // A use time period of 0 means no expiry; any other value shows the start and end times
        // joined by 至.
        helper.setText(R.id.tv_coupon_date,(item.getUseTimePeriod() == 0)?"有效期：永久":"有效期："+item.getStartTime()+" 至 "+item.getEndTime());
        if(currentPosition == helper.getAdapterPosition()){
            helper.getView(R.id.ll_item).setBackgroundResource(R.drawable.bg_red_rectangle_6);
        }else {
            helper.getView(R.id.ll_item).setBackgroundResource(R.drawable.bg_white_4);
        }
    }
    public void setSelect(int select){
        this.currentPosition = select;
        // A full refresh is needed because both the previously and the newly selected rows must
        // rebind to swap their backgrounds.
        notifyDataSetChanged();
    }
}
