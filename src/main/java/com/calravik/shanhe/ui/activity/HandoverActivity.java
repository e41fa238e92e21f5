/*
 * Shows the store's summary for a shift handover: payment, refund and member recharge figures,
 * each split into counts and amounts per channel with computed totals. The summary is fetched
 * again on every resume, and the success callback fills all text views. The stored member tag
 * controls two things: when it is not "0", initView hides the member payment, refund and recharge
 * sections, and only when it is "0" do the payment and refund totals include the member figures.
 * The confirm button only shows a message, and the list button opens HandoverRecordActivity.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.HandoverBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.views.CommonTopBar;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 交班
 */

public class HandoverActivity extends BaseActivity {
    LinearLayout mLlMain;
    TextView mTvPrint;
    CommonTopBar mTopBar;
    View mVBar;
    TextView mTvTime;
    TextView mTvAllMoney;
    LinearLayout mLlMemPay;
    TextView mTvPayAllMoney;
    TextView mTvPayAllCount;
    TextView mTvWxMoney;
    TextView mTvWxCount;
    TextView mTvAliMoney;
    TextView mTvAliCount;
    TextView mTvMemMoney;
    TextView mTvMemCount;
    LinearLayout mLlMemRefund;
    TextView mTvAllRefundMoney;
    TextView mTvAllRefundCount;
    TextView mTvWxRefundMoney;
    TextView mTvWxRefundCount;
    TextView mTvAliRefundMoney;
    TextView mTvAliRefundCount;
    TextView mTvMemRefundMoney;
    TextView mTvMemRefundCount;
    LinearLayout mLlMemRecharge;
    TextView mTvMemRechargeMoney;
    TextView mTvMemRechargeCount;
    TextView mTvMemWxRechargeMoney;
    TextView mTvMemWxRechargeCount;
    TextView mTvMemAliRechargeMoney;
    TextView mTvMemAliRechargeCount;
    TextView mTvMemCashRechargeMoney;
    TextView mTvMemCashRechargeCount;
    Button mBtnHandoverConfirm;
    LinearLayout mLlHandover;
    Button mBtnHandoverList;

    /**
     * Latest summary received; replaced on each successful load.
     */
    private HandoverBean mBean;

    @Override
    public int initLayout() {
        return R.layout.module_fragment_handover_new;
    }


    @Override
    public void init() {
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        mTopBar.setLeftImgVisibility(View.VISIBLE);
        mVBar.setVisibility(View.GONE);
        // Any member tag other than "0" hides all three member sections.
        if (!"0".equals(Global.getSpGlobalUtil().getMemberTag())) {
            mLlMemPay.setVisibility(View.GONE);
            mLlMemRefund.setVisibility(View.GONE);
            mLlMemRecharge.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>();
        // The summary is requested for the merchant and store kept in the global preferences.
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        params.put("storeNumber", Global.getSpGlobalUtil().getStoreNumber());

        UserApi.getTodaySummary(params, new BaseObserver<HandoverBean>(mContext) {
            @Override
            public void onSuccess(HandoverBean handoverBean) {
                mBean = handoverBean;
                mTvTime.setText(String.format("%s 至 %s", handoverBean.getStartTime(), handoverBean.getEndTime()));
                mTvAllMoney.setText(handoverBean.getAllMoney());
                mTvWxCount.setText(handoverBean.getWxCount() + "");
                mTvWxMoney.setText(handoverBean.getWxMoney());
                mTvAliCount.setText(handoverBean.getAliCount() + "");
                mTvAliMoney.setText(handoverBean.getAliMoney());
                mTvMemCount.setText(handoverBean.getMemConsumCount() + "");
                mTvMemMoney.setText(handoverBean.getMemConsumMoney());
                // Totals start as Wx plus Ali. Amount strings are parsed as decimals, so for
                // example Wx money "10.5" plus Ali money "4.25" gives 14.75.
                BigDecimal countBigDecimal = new BigDecimal(handoverBean.getWxCount()).add(new BigDecimal(handoverBean.getAliCount()));
                BigDecimal moneyBigDecimal = new BigDecimal(handoverBean.getWxMoney()).add(new BigDecimal(handoverBean.getAliMoney()));
                // With member tag "0" the member consumption is added as well, so a member amount
                // of "5" turns the example into 19.75.
                if ("0".equals(Global.getSpGlobalUtil().getMemberTag())) {
                    countBigDecimal = new BigDecimal(handoverBean.getWxCount()).add(new BigDecimal(handoverBean.getAliCount())).add(new BigDecimal(handoverBean.getMemConsumCount()));
                    moneyBigDecimal = new BigDecimal(handoverBean.getWxMoney()).add(new BigDecimal(handoverBean.getAliMoney())).add(new BigDecimal(handoverBean.getMemConsumMoney()));
                }
                // setScale(0) prints counts with no fraction, and setScale(2) prints amounts with
                // two decimals, so a sum of 15.5 shows as 15.50.
                mTvPayAllCount.setText(countBigDecimal.setScale(0).toString());
                mTvPayAllMoney.setText(moneyBigDecimal.setScale(2).toString());

                mTvWxRefundCount.setText(handoverBean.getWxRefundCount() + "");
                mTvWxRefundMoney.setText(handoverBean.getWxRefundMoney());
                mTvAliRefundCount.setText(handoverBean.getAliRefundCount() + "");
                mTvAliRefundMoney.setText(handoverBean.getAliRefundMoney());
                mTvMemRefundCount.setText(handoverBean.getMemRefundCount() + "");
                mTvMemRefundMoney.setText(handoverBean.getMemRefundMoney());
                BigDecimal refundCountBigDecimal = new BigDecimal(handoverBean.getWxRefundCount()).add(new BigDecimal(handoverBean.getAliRefundCount()));
                BigDecimal refundMoneyBigDecimal = new BigDecimal(handoverBean.getWxRefundMoney()).add(new BigDecimal(handoverBean.getAliRefundMoney()));
                // Refund totals follow the same rule: member refunds are included only when the
                // member tag is "0".
                if ("0".equals(Global.getSpGlobalUtil().getMemberTag())) {
                    refundCountBigDecimal = new BigDecimal(handoverBean.getWxRefundCount()).add(new BigDecimal(handoverBean.getAliRefundCount())).add(new BigDecimal(handoverBean.getMemRefundCount()));//退款总记录数
                    refundMoneyBigDecimal = new BigDecimal(handoverBean.getWxRefundMoney()).add(new BigDecimal(handoverBean.getAliRefundMoney())).add(new BigDecimal(handoverBean.getMemRefundMoney()));//退款总金额
                }
                // Formatted the same way as the payment totals, as whole counts and two-decimal
                // amounts.
                mTvAllRefundCount.setText(refundCountBigDecimal.setScale(0).toString());
                mTvAllRefundMoney.setText(refundMoneyBigDecimal.setScale(2).toString());

                mTvMemWxRechargeCount.setText(handoverBean.getMemWxRechargeCount() + "");
                mTvMemWxRechargeMoney.setText(handoverBean.getMemWxRechargeMoney());
                mTvMemAliRechargeCount.setText(handoverBean.getMemAliRechargeCount() + "");
                mTvMemAliRechargeMoney.setText(handoverBean.getMemAliRechargeMoney());
                mTvMemCashRechargeCount.setText(handoverBean.getMemCashRechargeCount() + "");
                mTvMemCashRechargeMoney.setText(handoverBean.getMemCashRechargeMoney());
                // Recharge totals always add the Wx, Ali and cash channels; the member tag only
                // decides whether these rows are visible.
                BigDecimal rechargeCountBigDecimal = new BigDecimal(handoverBean.getMemWxRechargeCount()).add(new BigDecimal(handoverBean.getMemAliRechargeCount())).add(new BigDecimal(handoverBean.getMemCashRechargeCount()));
                BigDecimal rechargeMoneyBigDecimal = new BigDecimal(handoverBean.getMemWxRechargeMoney()).add(new BigDecimal(handoverBean.getMemAliRechargeMoney())).add(new BigDecimal(handoverBean.getMemCashRechargeMoney()));
                mTvMemRechargeCount.setText(rechargeCountBigDecimal.setScale(0).toString());
                // For example, recharges of "20", "30" and "5.5" give 55.5, shown as 55.50.
                mTvMemRechargeMoney.setText(rechargeMoneyBigDecimal.setScale(2).toString());
            }
        });
    }

    /**
     * The confirm button never performs a handover and only shows a toast saying merchant login
     * cannot hand over. The list button opens the record screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_handover_confirm:
                toast("当前为商户登录，无法交班");
                break;
            case R.id.btn_handover_list:
                startIntent(HandoverRecordActivity.class);
                break;
        }
    }//点击操作

}
