/*
 * Shows a handover record passed in through the launching intent: per-channel payment, refund and
 * member recharge counts and amounts, with their totals. The user can also print the record over
 * Bluetooth. init only adjusts visibility, once: it hides the bar and the handover section, shows
 * the print action, and hides the three member sections unless the stored member tag is "0".
 * initData runs on every onResume. It reloads the record from the intent, fills every text view
 * and computes the totals. It applies the same member tag test, so member figures count toward
 * totals exactly when their sections are shown.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.HandoverBean;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.bluetooth.BluetoothPrinterUtil;
import com.calravik.shanhe.views.CommonTopBar;

import java.math.BigDecimal;

import butterknife.BindView;

public class HandoverDetailActivity extends BaseActivity {


    /**
     * ButterKnife fills these fields from ids in module_fragment_handover_new, so each id must
     * exist there and hold a view of the matching type.
     */
    @BindView(R.id.top_bar)
    CommonTopBar mTopBar;
    @BindView(R.id.v_bar)
    View mVBar;
    @BindView(R.id.btn_handover_confirm)
    Button mBtnHandoverConfirm;
    @BindView(R.id.btn_handover_list)
    Button mBtnHandoverList;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;

    @BindView(R.id.ll_handover)
    LinearLayout mLlHandover;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_wx_count)
    TextView mTvWxCount;
    @BindView(R.id.tv_wx_money)
    TextView mTvWxMoney;
    @BindView(R.id.tv_ali_count)
    TextView mTvAliCount;
    @BindView(R.id.tv_ali_money)
    TextView mTvAliMoney;
    @BindView(R.id.tv_mem_count)
    TextView mTvMemCount;
    @BindView(R.id.tv_mem_money)
    TextView mTvMemMoney;
    @BindView(R.id.tv_wx_refund_count)
    TextView mTvWxRefundCount;
    @BindView(R.id.tv_wx_refund_money)
    TextView mTvWxRefundMoney;
    @BindView(R.id.tv_ali_refund_count)
    TextView mTvAliRefundCount;
    @BindView(R.id.tv_ali_refund_money)
    TextView mTvAliRefundMoney;
    @BindView(R.id.tv_mem_refund_count)
    TextView mTvMemRefundCount;
    @BindView(R.id.tv_mem_refund_money)
    TextView mTvMemRefundMoney;
    @BindView(R.id.tv_all_refund_count)
    TextView mTvAllRefundCount;
    @BindView(R.id.tv_all_refund_money)
    TextView mTvAllRefundMoney;
    @BindView(R.id.tv_mem_wx_recharge_count)
    TextView mTvMemWxRechargeCount;
    @BindView(R.id.tv_mem_wx_recharge_money)
    TextView mTvMemWxRechargeMoney;
    @BindView(R.id.tv_mem_ali_recharge_count)
    TextView mTvMemAliRechargeCount;
    @BindView(R.id.tv_mem_ali_recharge_money)
    TextView mTvMemAliRechargeMoney;
    @BindView(R.id.tv_mem_cash_recharge_count)
    TextView mTvMemCashRechargeCount;
    @BindView(R.id.tv_mem_cash_recharge_money)
    TextView mTvMemCashRechargeMoney;
    @BindView(R.id.tv_mem_recharge_count)
    TextView mTvMemRechargeCount;
    @BindView(R.id.tv_mem_recharge_money)
    TextView mTvMemRechargeMoney;
    @BindView(R.id.tv_pay_all_count)
    TextView mTvPayAllCount;
    @BindView(R.id.tv_pay_all_money)
    TextView mTvPayAllMoney;

    @BindView(R.id.ll_mem_pay)
    LinearLayout mLlMemPay;
    @BindView(R.id.ll_mem_refund)
    LinearLayout mLlMemRefund;
    @BindView(R.id.ll_mem_recharge)
    LinearLayout mLlMemRecharge;
    @BindView(R.id.tv_print)
    TextView mTvPrint;
    /**
     * Record last loaded by initData. It is null until then, which the print listener checks.
     */
    private HandoverBean bean;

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
        // Reloads on every resume, so the screen is refilled from the intent each time the user
        // comes back to it.
        initData();
    }

    private void initView() {
        // Shows the back image and hides the bar and the handover section; the only action added
        // here is print.
        mTopBar.setLeftImgVisibility(View.VISIBLE);
        mVBar.setVisibility(View.GONE);
        mLlHandover.setVisibility(View.GONE);
        mTvPrint.setVisibility(View.VISIBLE);
        mTvPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap made before initData has loaded the record. The shop name passed
                // to the printer comes from the record itself.
                if (bean != null) {
                    BluetoothPrinterUtil.getInstance().printHandover(bean.getShopName(), bean);
                }
            }
        });
        // Any tag other than "0", including null, hides the three member sections. initData uses
        // the same test to leave member figures out of the totals.
        if (!"0".equals(Global.getSpGlobalUtil().getMemberTag())) {
            mLlMemPay.setVisibility(View.GONE);
            mLlMemRefund.setVisibility(View.GONE);
            mLlMemRecharge.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Expects a Serializable HandoverBean under the key "bean"; every following line
        // dereferences it.
        bean = (HandoverBean) getIntent().getSerializableExtra("bean");
        mTvTime.setText(String.format("%s 至 %s", bean.getStartTime(), bean.getEndTime()));
        mTvAllMoney.setText(bean.getAllMoney());
        // Counts go through + "" so setText always receives text and never hits the setText(int)
        // resource-id overload.
        mTvWxCount.setText(bean.getWxCount() + "");
        mTvWxMoney.setText(bean.getWxMoney());
        mTvAliCount.setText(bean.getAliCount() + "");
        mTvAliMoney.setText(bean.getAliMoney());
        mTvMemCount.setText(bean.getMemConsumCount() + "");
        mTvMemMoney.setText(bean.getMemConsumMoney());

        // Totals start as wx plus ali only. For example, counts 3 and 4 give 7, and amounts
        // "12.50" and "3.25" give 15.75.
        BigDecimal bigDecimal = new BigDecimal(bean.getWxCount()).add(new BigDecimal(bean.getAliCount()));
        BigDecimal bigDecimal2 = new BigDecimal(bean.getWxMoney()).add(new BigDecimal(bean.getAliMoney()));
        // Under member tag "0" the member consumption figures are added as well, so 2 member
        // payments raise the example count from 7 to 9.
        if ("0".equals(Global.getSpGlobalUtil().getMemberTag())) {
            bigDecimal = new BigDecimal(bean.getWxCount()).add(new BigDecimal(bean.getAliCount())).add(new BigDecimal(bean.getMemConsumCount()));
            bigDecimal2 = new BigDecimal(bean.getWxMoney()).add(new BigDecimal(bean.getAliMoney())).add(new BigDecimal(bean.getMemConsumMoney()));
        }
        // setScale without a rounding mode throws ArithmeticException if digits would be lost. So
        // counts must be whole and amounts may have at most two non-zero decimals. A sum of "10"
        // and "5" is shown as "15.00".
        mTvPayAllCount.setText(bigDecimal.setScale(0).toString());
        mTvPayAllMoney.setText(bigDecimal2.setScale(2).toString());

        mTvWxRefundCount.setText(bean.getWxRefundCount() + "");
        mTvWxRefundMoney.setText(bean.getWxRefundMoney());
        mTvAliRefundCount.setText(bean.getAliRefundCount() + "");
        mTvAliRefundMoney.setText(bean.getAliRefundMoney());
        mTvMemRefundCount.setText(bean.getMemRefundCount() + "");
        mTvMemRefundMoney.setText(bean.getMemRefundMoney());

        // Refund totals follow the same rule: wx plus ali, with member refunds added only under
        // tag "0".
        BigDecimal bigDecimal3 = new BigDecimal(bean.getWxRefundCount()).add(new BigDecimal(bean.getAliRefundCount()));
        BigDecimal bigDecimal4 = new BigDecimal(bean.getWxRefundMoney()).add(new BigDecimal(bean.getAliRefundMoney()));
        if ("0".equals(Global.getSpGlobalUtil().getMemberTag())) {
            bigDecimal3 = new BigDecimal(bean.getWxRefundCount()).add(new BigDecimal(bean.getAliRefundCount())).add(new BigDecimal(bean.getMemRefundCount()));
            bigDecimal4 = new BigDecimal(bean.getWxRefundMoney()).add(new BigDecimal(bean.getAliRefundMoney())).add(new BigDecimal(bean.getMemRefundMoney()));
        }
        mTvAllRefundCount.setText(bigDecimal3.setScale(0).toString());
        mTvAllRefundMoney.setText(bigDecimal4.setScale(2).toString());

        mTvMemWxRechargeCount.setText(bean.getMemWxRechargeCount() + "");
        mTvMemWxRechargeMoney.setText(bean.getMemWxRechargeMoney());
        mTvMemAliRechargeCount.setText(bean.getMemAliRechargeCount() + "");
        mTvMemAliRechargeMoney.setText(bean.getMemAliRechargeMoney());
        mTvMemCashRechargeCount.setText(bean.getMemCashRechargeCount() + "");
        mTvMemCashRechargeMoney.setText(bean.getMemCashRechargeMoney());

        // Recharge totals always add all three recharge channels, with no member tag test. For
        // example, counts 1, 2 and 0 give 3, and amounts "10", "20.5" and "0" show as "30.50".
        BigDecimal bigDecimal5 = new BigDecimal(bean.getMemWxRechargeCount()).add(new BigDecimal(bean.getMemAliRechargeCount())).add(new BigDecimal(bean.getMemCashRechargeCount()));
        BigDecimal bigDecimal6 = new BigDecimal(bean.getMemWxRechargeMoney()).add(new BigDecimal(bean.getMemAliRechargeMoney())).add(new BigDecimal(bean.getMemCashRechargeMoney()));
        mTvMemRechargeCount.setText(bigDecimal5.setScale(0).toString());
        mTvMemRechargeMoney.setText(bigDecimal6.setScale(2).toString());
    }
}
