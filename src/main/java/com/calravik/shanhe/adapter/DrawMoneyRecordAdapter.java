/*
 * Binds one settlement transfer into a row: a title from the bank name and the card number's last
 * four digits, the amount left after the service charge, the time, and a label for the state code.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.DrawRecordBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Settlement transfer row: bank and card tail, amount after the service charge, time and state,
 * as DrawMoneyDetailActivity shows them.
 */
public class DrawMoneyRecordAdapter extends BaseQuickAdapter<DrawRecordBean, BaseViewHolder> {

    public DrawMoneyRecordAdapter(List<DrawRecordBean> data) {
        super(R.layout.module_item_draw_money_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DrawRecordBean item) {
        // The card number must have at least four characters, or substring throws; "6222021234"
        // gives "1234".
        String bankNameNumber = item.getBankNumber().substring(item.getBankNumber().length() - 4);
        // Both values must be numeric text; for example "100.00" minus "0.38" gives "99.62",
        // rounded half up to two places.
        String money = new BigDecimal(item.getDrawMoney())
                .subtract(new BigDecimal(item.getServiceCharge()))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        String status = "";
        // A switch on a String throws NullPointerException when drawState is null; codes outside
        // "1" to "5" leave the label empty.
        switch (item.getDrawState()) {
            case "1":
                status = "成功";
                break;
            case "2":
                status = "失败";
                break;
            case "3":
                status = "划款中";
                break;
            case "4":
                status = "已划款,状态未知";
                break;
            case "5":
                status = "转入小宝金库";
                break;
        }
        holder.setText(R.id.tv_title, "划款 - " + item.getBankName() + "(" + bankNameNumber + ")")
                .setText(R.id.tv_money, money)
                .setText(R.id.tv_time, item.getDrawTime())
                .setText(R.id.tv_state, status);
    }
}
