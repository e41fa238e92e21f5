/*
 * Shows the result screen after a payment, speaks the amount aloud and prints a receipt on the
 * Bluetooth printer. initData reads the "intent" extra and picks one flow. The "pay", "vip" and
 * "card" flows each read their own serializable extra, fill the amount, logo and status views,
 * build a TurnDetailBean and print it. The "asyn" flow takes a push payload and prints a receipt
 * it fetches from the server instead. "preAuth" only shows the amount.
 */
package com.calravik.shanhe.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.JpushBean;
import com.calravik.shanhe.bean.PaymentBean;
import com.calravik.shanhe.bean.TurnDetailBean;
import com.calravik.shanhe.bean.VipPaymentBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.ui.leshua.LSUtils;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.MscSpeechUtils;
import com.calravik.shanhe.util.bluetooth.BluetoothPrinterUtil;
import com.ixdevo.shouyintong.sdk.info.TradeInfo;

public class PayforSuccessActivity extends BaseActivity {

    ImageView mIvLogo;
    TextView mTvState;
    TextView mTvYes;
    TextView mTvMoney;
    LinearLayout mClPayforSuccess;
    private TradeInfo tradeInfo;
    public static final String EXTRA_TRADE_INFO = "EXTRA_TRADE_INFO";

    @Override
    public void init() {
        initData();
    }

    @Override
    public void initData() {
        // Only "pay", "preAuth", "vip", "card" and "asyn" are handled. Any other value, or a
        // missing extra, leaves the default layout and prints nothing.
        String intent = getIntent().getStringExtra("intent");

        //主扫支付
        if ("pay".equals(intent)) {
            printForMain();
        } else if ("preAuth".equals(intent)) {
            /**
             * 预授权收款
             */
            PaymentBean bean = (PaymentBean) getIntent().getSerializableExtra("bean");
            // Pre-authorisation only shows the amount: there is no logo, status text, speech or
            // receipt. The bean is used without a null check, so the caller must put a PaymentBean
            // under "bean".
            mTvMoney.setText("￥" + bean.getMoney());
        } else if ("vip".equals(intent)) {
            /**
             * vip
             */
            printForVip();
        } else if ("card".equals(intent)) {
            printForCard();
        } else if ("asyn".equals(intent)) {
            printForJPush();
        }
    }

    //主扫支付
    private void printForMain() {
        PaymentBean bean = (PaymentBean) getIntent().getSerializableExtra("bean");

        // The yuan sign is prefixed to the raw string, so a money value of "12.50" shows as
        // "￥12.50".
        mTvMoney.setText("￥" + bean.getMoney());

        //打印小票
        TurnDetailBean turnDetailBean = new TurnDetailBean();

        // A pay type other than these three leaves the layout's default logo and status text and
        // no pay type on the receipt, but the receipt is still printed.
        if ("ALIPAY".equals(bean.getPayType())) {
            mIvLogo.setImageResource(R.drawable.pay_ali);
            mTvState.setText("支付宝收款成功");
            turnDetailBean.setOrderPayType("支付宝支付");

        } else if ("WECHAT".equals(bean.getPayType())) {
            mIvLogo.setImageResource(R.drawable.pay_wx);
            mTvState.setText("微信收款成功");
            turnDetailBean.setOrderPayType("微信支付");

        } else if ("UNIONPAY".equals(bean.getPayType())) {
            mIvLogo.setImageResource(R.drawable.pay_union);
            mTvState.setText("云闪付收款成功");
            turnDetailBean.setOrderPayType("云闪付");
        }

        //语音播报
        MscSpeechUtils.speech(this, bean.getMoney(), bean.getPayType());

        // The batch becomes the receipt's order number, and the total, order amount and refund
        // balance all carry the same paid amount.
        turnDetailBean.setOrderNumber(bean.getBatch());
        turnDetailBean.setTransactionTime(bean.getTradingTime());
        turnDetailBean.setTotalMoney(bean.getMoney());
        turnDetailBean.setOrderAmount(bean.getMoney());
        turnDetailBean.setRefundBalance(bean.getMoney());
        turnDetailBean.setUserName(bean.getUserName());
        turnDetailBean.setStoreName(bean.getStoreName());
        turnDetailBean.setOrderState("支付成功");

        BluetoothPrinterUtil.getInstance().printOrder(turnDetailBean);
    }

    //接收极光推送的数据，判断支付宝or微信
    private void printForJPush() {
        JpushBean bean = (JpushBean) getIntent().getSerializableExtra("jPush");

        // Falls back to the total when the order amount is empty or "0". For example, orderAmount
        // "0" with totalMoney "30" shows "￥30".
        String order = bean.getOrderAmount();
        if (isEmpty(order) || order.equals("0")) {
            order = bean.getTotalMoney();
        }
        mTvMoney.setText("￥" + order);

        // The push payload encodes the channel as a code: "0" is Alipay, "1" is WeChat and "3" is
        // UnionPay. Any other code keeps the layout defaults.
        if ("0".equals(bean.getOneTransactionType())) {
            mIvLogo.setImageResource(R.drawable.pay_ali);
            mTvState.setText("支付宝收款成功");
        } else if ("1".equals(bean.getOneTransactionType())) {
            mIvLogo.setImageResource(R.drawable.pay_wx);
            mTvState.setText("微信收款成功");
        } else if ("3".equals(bean.getOneTransactionType())) {
            mIvLogo.setImageResource(R.drawable.pay_union);
            mTvState.setText("云闪付收款成功");
        }

        // Nothing is printed from the push payload itself. The batch is used to fetch the full
        // order detail, and printing happens only in the request's success callback.
        getOrderDetail(bean.getBatch());
    }

    //刷卡
    private void printForCard() {
        // The card trade result is kept in a field, and this extra must be present because it is
        // dereferenced right away.
        tradeInfo = (TradeInfo) getIntent().getSerializableExtra(EXTRA_TRADE_INFO);
        Log.e("TradeInfo", tradeInfo.toString());

        mTvMoney.setText(Global.getAmountString(tradeInfo.getAmount()));
        // The status text comes from the terminal answer code, so the screen shows the outcome
        // LSUtils maps from that code.
        mTvState.setText("刷卡" + LSUtils.getStatusByAnswerCode(tradeInfo.getAnswerCode()));
        mIvLogo.setImageResource(R.drawable.pay_bank_card);

        //语音播报
        MscSpeechUtils.speech(this, Global.getAmountString(tradeInfo.getAmount()), "bankCard");

        TurnDetailBean turnDetailBean = new TurnDetailBean();
        turnDetailBean.setOrderPayType("银联刷卡支付");

        turnDetailBean.setOrderNumber(tradeInfo.getOrderId());
        // The trade's creation timestamp is converted to a date string by DateUtils for the
        // receipt.
        turnDetailBean.setTransactionTime(DateUtils.longToStrLong(tradeInfo.getCreateTimeStamp()));
        turnDetailBean.setTotalMoney(Global.getAmountString(tradeInfo.getAmount()));
        turnDetailBean.setOrderAmount(Global.getAmountString(tradeInfo.getAmount()));
        turnDetailBean.setRefundBalance(Global.getAmountString(tradeInfo.getAmount()));
        // The merchant name fills both the user name and the store name, since the trade info
        // supplies no separate store.
        turnDetailBean.setUserName(tradeInfo.getMerchantName());
        turnDetailBean.setStoreName(tradeInfo.getMerchantName());
        turnDetailBean.setOrderState("支付成功");

        BluetoothPrinterUtil.getInstance().printOrder(turnDetailBean);
    }

    //vip
    private void printForVip() {
        VipPaymentBean bean = (VipPaymentBean) getIntent().getSerializableExtra("bean");

        //语音播报
        MscSpeechUtils.speech(this, bean.getActualConsumMoney(), "vip");

        mTvMoney.setText("￥" + bean.getActualConsumMoney());
        mIvLogo.setImageResource(R.drawable.pay_ali);
        mTvState.setText("会员消费成功");

        //打印小票
        TurnDetailBean turnDetailBean = new TurnDetailBean();
        // Unlike the other receipts, no order amount is set here, and the member name is added.
        turnDetailBean.setOrderPayType("会员钱包消费");

        turnDetailBean.setOrderNumber(bean.getConsumOrderNumber());
        turnDetailBean.setTransactionTime(bean.getOrderTime());
        turnDetailBean.setTotalMoney(bean.getActualConsumMoney());
        turnDetailBean.setRefundBalance(bean.getActualConsumMoney());
        // The clerk name comes from stored app preferences, not from the payment bean.
        turnDetailBean.setUserName(Global.getSpGlobalUtil().getUserName());
        turnDetailBean.setStoreName(bean.getShopName());
        turnDetailBean.setMemberName(bean.getMemberName());
        turnDetailBean.setOrderState("消费成功");

        BluetoothPrinterUtil.getInstance().printOrder(turnDetailBean);
    }

    /**
     * Requests the order detail for a batch and prints the returned bean. A failed request prints
     * nothing.
     */
    private void getOrderDetail(String batch) {
        OrderApi.getOrderDetails(batch, new BaseObserver<TurnDetailBean>(this) {

            @Override
            public void onSuccess(TurnDetailBean turnDetailBean) {
                BluetoothPrinterUtil.getInstance().printOrder(turnDetailBean);
            }

        });
    }


    //退出当前activity
    public void onViewClicked() {
        // Closes the result screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base activity's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_payfor_success;
    }
}
