/*
 * Binds one withdrawal record into a row: the requested and arrived amounts are turned from fen
 * into yuan text with two decimals, the order state becomes a status label, and the completion
 * time goes through DateUtils.formatToString.
 */
package com.calravik.shanhe.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.CashOutRecordBean;
import com.calravik.shanhe.util.DateUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Withdrawal record row, filled the same way as the latest records on the cash-out screen.
 */
public class CashOutRecordAdapter extends BaseQuickAdapter<CashOutRecordBean.ListBean, BaseViewHolder> {

    public CashOutRecordAdapter(List<CashOutRecordBean.ListBean> data) {
        super(R.layout.module_item_cash_out_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CashOutRecordBean.ListBean item) {
        // Amounts arrive in fen.
        String reflectMoney = new BigDecimal(item.getPresentationamount()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        // Each amount string must be a plain number or the BigDecimal constructor throws; dividing
        // by 100 always ends exactly, so divide needs no rounding mode, e.g. "12345" gives
        // "123.45".
        String intoMoney = new BigDecimal(item.getArrivalamount()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        // A state other than 0, 1 or -1 leaves the label empty.
        String state = "";
        if (item.getOrderstate() == 0) {
            state = "提现中";
        } else if (item.getOrderstate() == 1) {
            state = "提现成功";
        } else if (item.getOrderstate() == -1) {
            state = "提现失败";
        }
        holder.setText(R.id.tv_cash_out_money, "￥ " + reflectMoney)
                .setText(R.id.tv_time, DateUtils.formatToString(item.getCompletetime()))
                .setText(R.id.tv_state, state)
                .setText(R.id.tv_account_money, "￥ " + intoMoney);
    }
}
