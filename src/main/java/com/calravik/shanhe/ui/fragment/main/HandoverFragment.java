/*
 * Shows the clerk's summary for the current period and submits a handover. initData calls
 * UserApi.getTodaySummary. Its callback fills the per-channel counts and amounts, works out the
 * pay, refund and member-recharge totals, and keeps the bean and the three total counts as
 * strings. Those fields are the state shared with the confirm path. onViewClicked checks the
 * counts before confirm() submits the loaded bean's time window through UserApi.addSummary. On
 * success, confirm() opens HandoverSuccessActivity and prints the summary over Bluetooth.
 */
package com.calravik.shanhe.ui.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.bean.HandoverBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.ui.activity.HandoverRecordActivity;
import com.calravik.shanhe.ui.activity.HandoverSuccessActivity;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.bluetooth.BluetoothPrinterUtil;
import com.calravik.shanhe.views.CommonTopBar;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class HandoverFragment extends BaseFragment {


    CommonTopBar mTopBar;
    TextView mTvTime;
    TextView mTvAllMoney;
    TextView mTvWxCount;
    TextView mTvWxMoney;
    TextView mTvAliCount;
    TextView mTvAliMoney;
    TextView mTvMemCount;
    TextView mTvMemMoney;
    TextView mTvPayAllCount;
    TextView mTvPayAllMoney;
    TextView mTvWxRefundCount;
    TextView mTvWxRefundMoney;
    TextView mTvAliRefundCount;
    TextView mTvAliRefundMoney;
    TextView mTvMemRefundCount;
    TextView mTvMemRefundMoney;
    TextView mTvAllRefundCount;
    TextView mTvAllRefundMoney;
    TextView mTvPrint;
    Button mBtnHandoverConfirm;
    Button mBtnHandoverList;
    LinearLayout mLlHandover;
    LinearLayout mLlMain;
    TextView mTvMemWxRechargeCount;
    TextView mTvMemWxRechargeMoney;
    TextView mTvMemAliRechargeCount;
    TextView mTvMemAliRechargeMoney;
    TextView mTvMemCashRechargeCount;
    TextView mTvMemCashRechargeMoney;
    TextView mTvMemRechargeCount;
    TextView mTvMemRechargeMoney;
    View mVBar;

    /**
     * Set only in the getTodaySummary callback and null until the first load succeeds.
     * onViewClicked relies on that null to block a handover before any data arrives.
     */
    private String mPayCount;
    private String mRefundCount;
    private String mMemRechargeCount;
    /**
     * The summary last shown. confirm() takes its start and end time and total money from it, so
     * the submitted window matches the one displayed.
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
        // Reloads on every resume, so returning from HandoverSuccessActivity shows the new
        // period's figures.
        initData();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with hide/show gets no onResume, so this reload covers it being
        // shown again.
        if (!hidden){
            initData();
        }
    }
    private void initView() {

    }

    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("storeNumber", Global.getSpGlobalUtil().getStoreNumber());
        map.put("clerkNumber", Global.getSpGlobalUtil().getUserNumber());
        // The clerk number limits the summary to the logged-in user's own sales at this store.
        UserApi.getTodaySummary(map, new BaseObserver<HandoverBean>(mContext) {
            @Override
            public void onSuccess(HandoverBean bean) {
                mBean = bean;
                mTvTime.setText(String.format("%s 至 %s", mBean.getStartTime(), bean.getEndTime()));
                mTvAllMoney.setText(bean.getAllMoney());
                mTvWxCount.setText(bean.getWxCount()+"");
                mTvWxMoney.setText(bean.getWxMoney());
                mTvAliCount.setText(bean.getAliCount()+"");
                mTvAliMoney.setText(bean.getAliMoney());
                mTvMemCount.setText(bean.getMemConsumCount()+"");
                mTvMemMoney.setText(bean.getMemConsumMoney());
                // Member consumption joins the pay totals only when memberTag is "0". For example,
                // wx 3, ali 2 and member 1 give 5 with any other tag and 6 with tag "0". Refunds
                // below follow the same rule.
                BigDecimal payCount = new BigDecimal(bean.getWxCount()).add(new BigDecimal(bean.getAliCount()));
                BigDecimal payMoney = new BigDecimal(bean.getWxMoney()).add(new BigDecimal(bean.getAliMoney()));
                if ("0".equals(Global.getSpGlobalUtil().getMemberTag())){
                    payCount = new BigDecimal(bean.getWxCount()).add(new BigDecimal(bean.getAliCount())).add(new BigDecimal(bean.getMemConsumCount()));
                    payMoney = new BigDecimal(bean.getWxMoney()).add(new BigDecimal(bean.getAliMoney())).add(new BigDecimal(bean.getMemConsumMoney()));
                }
                // setScale without a rounding mode throws ArithmeticException when rounding is
                // needed. So counts must be whole numbers and amounts may have at most two
                // decimals; 12.5 becomes "12.50" and 7 becomes "7".
                mPayCount = payCount.setScale(0).toString();
                mTvPayAllCount.setText(mPayCount);
                mTvPayAllMoney.setText(payMoney.setScale(2).toString());
                mTvWxRefundCount.setText(bean.getWxRefundCount()+"");
                mTvWxRefundMoney.setText(bean.getWxRefundMoney());
                mTvAliRefundCount.setText(bean.getAliRefundCount()+"");
                mTvAliRefundMoney.setText(bean.getAliRefundMoney());
                mTvMemRefundCount.setText(bean.getMemRefundCount()+"");
                mTvMemRefundMoney.setText(bean.getMemRefundMoney());
                BigDecimal refundCount = new BigDecimal(bean.getWxRefundCount()).add(new BigDecimal(bean.getAliRefundCount()));
                BigDecimal refundMoney = new BigDecimal(bean.getWxRefundMoney()).add(new BigDecimal(bean.getAliRefundMoney()));
                if ("0".equals(Global.getSpGlobalUtil().getMemberTag())){
                    refundCount = new BigDecimal(bean.getWxRefundCount()).add(new BigDecimal(bean.getAliRefundCount())).add(new BigDecimal(bean.getMemRefundCount()));
                    refundMoney = new BigDecimal(bean.getWxRefundMoney()).add(new BigDecimal(bean.getAliRefundMoney())).add(new BigDecimal(bean.getMemRefundMoney()));
                }
                mRefundCount = refundCount.setScale(0).toString();
                mTvAllRefundCount.setText(mRefundCount);
                mTvAllRefundMoney.setText(refundMoney.setScale(2).toString());
                //会员充值
                mTvMemWxRechargeCount.setText(bean.getMemWxRechargeCount()+"");
                mTvMemWxRechargeMoney.setText(bean.getMemWxRechargeMoney());
                mTvMemAliRechargeCount.setText(bean.getMemAliRechargeCount()+"");
                mTvMemAliRechargeMoney.setText(bean.getMemAliRechargeMoney());
                mTvMemCashRechargeCount.setText(bean.getMemCashRechargeCount()+"");
                mTvMemCashRechargeMoney.setText(bean.getMemCashRechargeMoney());
                // Unlike pay and refund, recharge totals always add all three channels, whatever
                // the member tag.
                BigDecimal memRechargeCount = new BigDecimal(bean.getMemWxRechargeCount()).add(new BigDecimal(bean.getMemAliRechargeCount())).add(new BigDecimal(bean.getMemCashRechargeCount()));
                BigDecimal memRechargeMoney = new BigDecimal(bean.getMemWxRechargeMoney()).add(new BigDecimal(bean.getMemAliRechargeMoney())).add(new BigDecimal(bean.getMemCashRechargeMoney()));
                mMemRechargeCount = memRechargeCount.setScale(0).toString();
                mTvMemRechargeCount.setText(mMemRechargeCount);
                mTvMemRechargeMoney.setText(memRechargeMoney.setScale(2).toString());
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_handover_confirm:
                // && binds tighter than ||, so the toast shows when any count is still null or
                // when all three are "0". Pay "0", refund "0" and recharge "2" still go on to
                // confirm().
                if (mPayCount == null || mRefundCount == null || mMemRechargeCount == null
                        || (mPayCount.equals( "0") && mRefundCount.equals( "0")) && mMemRechargeCount.equals("0")){
                    toast("暂无可交班的数据");
                }else {
                    confirm();
                }
                break;
            case R.id.btn_handover_list:
                startIntent(HandoverRecordActivity.class);
                break;
        }
    }

    private void confirm() {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("storeNumber", Global.getSpGlobalUtil().getStoreNumber());
        // Uses the times from the last loaded summary rather than asking again, so the handover
        // covers exactly the period on screen.
        map.put("startTime", mBean.getStartTime());
        map.put("endTime", mBean.getEndTime());
        map.put("userType", Global.getSpGlobalUtil().getUserType());
        map.put("clerkNumber", Global.getSpGlobalUtil().getUserNumber());
        // The userType is sent here but not in getTodaySummary; the success screen is always
        // opened with type "clerk".
        UserApi.addSummary(map, new BaseObserver<HandoverBean>(mContext) {
            @Override
            public void onSuccess(HandoverBean bean) {
                // End time and money come from mBean, the loaded summary, not from the addSummary
                // reply. Printing runs after the activity starts and only when addSummary
                // succeeds.
                startActivity(new Intent(mContext, HandoverSuccessActivity.class)
                        .putExtra("type", "clerk")
                        .putExtra("endTime", mBean.getEndTime())
                        .putExtra("money", mBean.getAllMoney())
                        .putExtra("name", Global.getSpGlobalUtil().getUserName()));
                //打印
                BluetoothPrinterUtil.getInstance().printHandover(Global.getSpGlobalUtil().getMerchantName(), mBean);

            }
        });
    }


}
