/*
 * Shows the details of one transaction and lets the clerk print, sync or refund it. init registers
 * for EventBus and reads the order number from the intent. onResume calls initData, which fetches
 * the order, fills the views, caches the result in mDetailBean and enables or greys the refund
 * button. Click handling in onViewClicked and the refund popup both read mDetailBean, so they
 * depend on a fetch having succeeded first. The refund popup checks the amount and password, then
 * sends a pre-authorization refund, a swipe-card revoke or a normal refund, and the server paths
 * refetch the order on success.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.bean.TurnDetailBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.http.subscribe.PayApi;
import com.calravik.shanhe.ui.leshua.LSUtils;
import com.calravik.shanhe.util.ClickUtils;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.util.bluetooth.BluetoothPrinterUtil;
import com.calravik.shanhe.views.CustomPopupWindow;
import com.ixdevo.shouyintong.sdk.action.SwipeCardRefund;
import com.ixdevo.shouyintong.sdk.action.SwipeCardRevoke;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易明细Activity
 */

public class TurnoverDetailActivity extends BaseActivity {

    ImageView mIvPayType;
    TextView mTvTopPayType;
    TextView mTv1;
    TextView mTvTopMoney;
    TextView mTvPayState;
    View mVLine;
    TextView mTvOrderMoney;
    TextView mTvShishouMoney;
    TextView mTvCouponMoney;
    TextView mTvRebateMoney;
    TextView mTvShopName;
    TextView mTvClerkName;
    TextView mTvPayType;
    TextView mTvPayDate;
    TextView mTvBatch;
    Button mBtnPrint;
    Button mBtnRefund;
    Button mBtnSysn;
    TextView mTvRefundMoney;
    LinearLayout mClTurnoverDetail;
    ConstraintLayout mClRefund;
    /**
     * Order number from the intent extra "orderNumber". It stays null when the extra is absent and
     * is passed unchanged to getOrderDetails on every fetch.
     */
    private String orderNumber;

    /**
     * Last order returned by initData. It is null until the first fetch succeeds and is read by
     * every click handler, the refund popup and printOrder.
     */
    private TurnDetailBean mDetailBean;

    /**
     * The EventBus payload that printOrder acts on; any other String event is ignored.
     */
    public static final String TAG_PRINT = "print";

    private boolean print = false;

    @Override
    public void init() {
        // Registration is paired with the unregister in onDestroy, so the String subscriber
        // printOrder receives events only while this screen exists.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume reloads the shown status whenever the screen returns to the
        // foreground, for example after RefundOrderActivity.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        if (getIntent().hasExtra("orderNumber")) {
            orderNumber = getIntent().getStringExtra("orderNumber");
        }
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_turnover_detail;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refund:
                showRefundDialog();
                break;
            case R.id.cl_refund:
                // Opens the refund list for this order, passing its order number as "batch". The
                // row is visible only when the status is not 1, as set in initData.
                startActivity(new Intent(mContext, RefundOrderActivity.class).putExtra("batch", mDetailBean.getOrderNumber()));
                break;
            case R.id.btn_print:
                // isFastClick keeps quick repeated taps from printing the same receipt twice.
                if (!ClickUtils.isFastClick()) {
                    BluetoothPrinterUtil.getInstance().printOrder(mDetailBean);
                }
                break;
            case R.id.btn_sysn:
                syncOrder();
                break;
        }
    }

    /**
     * Posts this order's number and the stored merchant number to PayApi.syncOrder. Success only
     * shows a toast; the views are not refetched.
     */
    private void syncOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("batch", mDetailBean.getOrderNumber());
        map.put("insNumber", "1004");
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("orderState", 3);

        PayApi.syncOrder(map, new BaseObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object bean) {
                ToastUtil.showToast("同步成功!");
            }
        });
    }

    @Override
    public void initData() {
        OrderApi.getOrderDetails(orderNumber, new BaseObserver<TurnDetailBean>(this) {
            @Override
            public void onSuccess(TurnDetailBean bean) {
                mDetailBean = bean;
                mTvTopMoney.setText(bean.getReceiptMoney());
                String payStyleStr = "";
                // Status 1 reads as success, 4 as full refund, and any other value as partial
                // refund. The same three-way split drives mClRefund and mTvRefundMoney below.
                mTvPayState.setText(bean.getOrderStatus() == 1 ? "交易成功" : bean.getOrderStatus() == 4 ? "全额退款" : "部分退款");
                // Type codes 1, 0, 3, 7 and 8 each set an icon and a label. Any other code leaves
                // the icon unchanged and the label empty.
                if (bean.getOneTransactionType() == 1) {
                    mIvPayType.setImageResource(R.drawable.weixin_icon);
                    payStyleStr = "微信支付";
                } else if (bean.getOneTransactionType() == 0) {
                    mIvPayType.setImageResource(R.drawable.zfb_logo);
                    payStyleStr = "支付宝支付";
                } else if (bean.getOneTransactionType() == 3) {
                    mIvPayType.setImageResource(R.drawable.ysf_icon);
                    payStyleStr = "云闪付支付";
                } else if (bean.getOneTransactionType() == 7) {
                    mIvPayType.setImageResource(R.drawable.ylsk_icon); //银联刷卡
                    payStyleStr = "银联刷卡支付";
                } else if (bean.getOneTransactionType() == 8) {
                    mIvPayType.setImageResource(R.drawable.erweima_icon); //银联二维码
                    payStyleStr = "银联二维码支付";
                }

                mTvTopPayType.setText(payStyleStr);
                mClRefund.setVisibility(bean.getOrderStatus() == 1 ? View.GONE : View.VISIBLE);
                mTvRefundMoney.setText(bean.getOrderStatus() == 1 ? "" : bean.getOrderStatus() == 4 ? "已全额退款 ￥" + bean.getRefundAmount() : "部分退款 ￥" + bean.getRefundAmount());
                mTvOrderMoney.setText("￥" + bean.getOrderAmount());
                mTvShishouMoney.setText("￥" + bean.getReceiptMoney());
                mTvCouponMoney.setText("￥" + bean.getDiscountAmount());
                // The rebate is a numeric string divided by 100 to two decimals with rounding mode
                // 4 (ROUND_HALF_UP). For example "1234" gives "12.34" and "5" gives "0.05". The
                // text is also used below for comparison with the refund balance.
                String rebateAmount = new BigDecimal(bean.getRebateAmount()).divide(BigDecimal.valueOf(100), 2, 4).toString();
                mTvRebateMoney.setText("￥" + rebateAmount);
                mTvShopName.setText(isEmpty(bean.getStoreName()) ? "-" : bean.getStoreName());
                mTvClerkName.setText(isEmpty(bean.getUserName()) ? "-" : bean.getUserName());
                mTvPayType.setText(payStyleStr);
                mTvPayDate.setText(bean.getTransactionTime());
                mTvBatch.setText(bean.getOrderNumber());

                // The same-day check is a substring test: refund stays possible only if the text
                // from getToday occurs inside the transaction time text, so both need matching
                // date formats.
                String today = DateUtils.getToday();
                String transactionTime = bean.getTransactionTime();
                String rateType = Global.getSpGlobalUtil().getRateType();

                String refundAuthority = Global.getSpGlobalUtil().getRefundAuthority();

                //仅当日交易、非D0费率且退款权限不为"1"时可退款
                if (transactionTime.contains(today) && (TextUtils.isEmpty(rateType) || !"D0".equals(rateType)) && !"1".equals(refundAuthority)) {
                    // Each failing check below greys the button and returns, so canRefund(true) is
                    // reached only when none of them applies.
                    if ("7".equals(mDetailBean.getTwoTransactionType()) && bean.getOrderStatus() != 1) { //预授权交易仅在交易成功状态下可退
                        canRefund(false);
                        return;
                    }
                    if (bean.getOrderStatus() == 4) { //全额退款的订单不能退
                        canRefund(false);
                        return;
                    }
                    // This is a string comparison, so "12.30" and "12.3" count as different.
                    if (bean.getProfitShare() != null && bean.getProfitShare() == 0 && !rebateAmount.equals(bean.getRefundBalance())){ //分润为0时, 可退余额须与返利金额一致
                        canRefund(false);
                        return;
                    }
                    canRefund(true);
                } else {
                    canRefund(false);
                }
            }
        });
    }

    /**
     * setClickable(false) stops taps from reaching the listener set in the view binding, while the
     * button stays on screen in grey. Enabling restores the yellow background and main text
     * colour.
     */
    private void canRefund(boolean enable) {
        mBtnRefund.setClickable(enable);
        if (enable) {
            mBtnRefund.setBackgroundResource(R.drawable.bg_yellow_rectangle_10);
            mBtnRefund.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            mBtnRefund.setBackgroundResource(R.drawable.bg_gray_refund_10);
            mBtnRefund.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * Whether the popup's password field shows plain text. It is reset to hidden each time the
     * popup opens.
     */
    private boolean isShowPassword = false;

    //退款弹窗
    private void showRefundDialog() {
        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.module_dialog_refund)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .setFouse(true)
                .builder();
        popupWindow.showAtLocation(R.layout.module_activity_turnover_detail, Gravity.BOTTOM, 0, 0);
        final EditText et_money = (EditText) popupWindow.getItemView(R.id.et_money);
        final EditText et_password = (EditText) popupWindow.getItemView(R.id.et_password);
        final ImageView eyes_icon = (ImageView) popupWindow.getItemView(R.id.eyes_icon);
        TextView tv_cancel = (TextView) popupWindow.getItemView(R.id.tv_cancel);
        TextView tv_confirm = (TextView) popupWindow.getItemView(R.id.tv_confirm);

        // Dims the window behind the popup. The dismiss listener restores alpha 1, so cancel,
        // confirm and outside dismissal all undo the dimming.
        Global.backgroundAlpha(this, 0.5f);
        isShowPassword = false;
        //密码输入框显示/隐藏切换
        eyes_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    eyes_icon.setImageResource(R.drawable.ic_eyes_open);
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    eyes_icon.setImageResource(R.drawable.ic_eyes_close);
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after switching the transformation
                // method.
                et_password.setSelection(et_password.getText().length());
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = et_password.getText().toString();
                String money = et_money.getText().toString();

                // Checks run in order and stop at the first failure: an empty amount or a lone
                // ".", an amount above the refund balance, a partial amount on order type "8", an
                // empty password, then a password that differs from the stored one. For example,
                // with a balance of "50.00", an input of "60" is rejected at the second check.
                if (TextUtils.isEmpty(money) || ".".equals(money)) {
                    ToastUtil.showToast("请先输入退款金额");
                } else if (Double.valueOf(money) > Double.valueOf(mDetailBean.getRefundBalance())) { //输入的退款金额大于可退金额  提示重新输入
                    ToastUtil.showToast("退款金额大于可退款金额，请重新输入");
                } else if (mDetailBean.getOrderType().equals("8") && Double.valueOf(money).doubleValue() != Double.valueOf(mDetailBean.getTotalMoney()).doubleValue()) {
                    ToastUtil.showToast("银联刷卡交易只能全额退款！");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast("请先输入密码");
                } else if (!password.equals(Global.getSpGlobalUtil().getPassword())) {
                    ToastUtil.showToast("退款密码错误");
                } else {
                    // The popup closes first. Then two-level type "7" goes to preAuthRefund,
                    // otherwise order type "8" goes to cancelByLSCard, and everything else goes to
                    // refundOrder.
                    popupWindow.dismiss();
                    if (mDetailBean.getTwoTransactionType().equals("7")) {
                        preAuthRefund(money);
                        return;
                    }
                    if (mDetailBean.getOrderType().equals("8")) {
                        cancelByLSCard(money, mDetailBean);
                        return;
                    }
                    refundOrder(money);
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha(TurnoverDetailActivity.this, 1f);
            }
        });
    }


    /**
     * Sends a refund for the entered amount string. type is ALIPAY when the pay-type text contains
     * "支付宝" and WECHAT otherwise. On success it calls initData so the status and button state
     * update.
     */
    private void refundOrder(String money) {
        Map<String, Object> map = new HashMap<>();
        map.put("insNumber", "1004");
        map.put("paymentChannel", mDetailBean.getPaymentChannel());
        map.put("outTradeNo", mDetailBean.getOrderNumber());
        if (mDetailBean.getOrderPayType().contains("支付宝")) {
            map.put("type", "ALIPAY");
        } else {
            map.put("type", "WECHAT");
        }

        map.put("refundAmount", money);
        map.put("merNumber", mDetailBean.getMerchantNumber());
        map.put("userNumber", Global.getSpGlobalUtil().getUserNumber());
        map.put("equipmentType", 1);

        PayApi.refund(map, new BaseObserver<Object>(this) {
            @Override
            public void onSuccess(Object bean) {
                ToastUtil.showToast("退款成功");
                initData();
            }
        });
    }

    /**
     * Refunds a pre-authorization order by batch number, sending the entered amount as totalMoney,
     * then refetches on success.
     */
    private void preAuthRefund(String money) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("batch", mDetailBean.getOrderNumber());
        map.put("totalMoney", money);
        PayApi.preAuthRefund(map, new BaseObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object o) {
                toast("退款成功");
                initData();
            }

        });
    }

    /**
     * 通过乐刷银联刷卡 退款接口
     */
    private void refundByLSCard(String money, TurnDetailBean mDetailBean) {
        int lsAmountOfPenny = LSUtils.getAmountOfPenny(money);

        SwipeCardRefund.Req refundReq = new SwipeCardRefund.Req();
        refundReq.oriOrderId = mDetailBean.getPaymentOrder();  // 原订单号
        refundReq.customOrderId = LSUtils.getOrderId(); // 自定义订单号
        refundReq.referenceNo = mDetailBean.getReferenceNumber(); // 参考号
        refundReq.amount = lsAmountOfPenny;  // 退款金额
        refundReq.isPrintTicket = false;
        BaseApplication.getInstance().mSytApi.sendReq(refundReq);
    }

    /**
     * Sends a swipe-card revoke through the SDK client held by the application. The revoke names
     * the original payment order and reference number with a fresh custom order id and carries no
     * amount. No result is handled here; the screen updates on the next resume or a "print" event.
     */
    private void cancelByLSCard(String money, TurnDetailBean mDetailBean) {
        LSUtils.getAmountOfPenny(money);

        SwipeCardRevoke.Req swipeCardRevoke = new SwipeCardRevoke.Req();
        swipeCardRevoke.oriOrderId = mDetailBean.getPaymentOrder();  // 原订单号
        swipeCardRevoke.customOrderId = LSUtils.getOrderId(); // 自定义订单号
        swipeCardRevoke.referenceNo = mDetailBean.getReferenceNumber(); // 参考号
        swipeCardRevoke.isPrintTicket = false;
        BaseApplication.getInstance().mSytApi.sendReq(swipeCardRevoke);
    }

    /**
     * Runs on the main thread for every String posted on EventBus. On "print" it marks the cached
     * order as a full refund, prints it and refetches, so mDetailBean must already be loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void printOrder(String tag) {
        if (tag.equals(TAG_PRINT)) {
            mDetailBean.setOrderState("全额退款");
            BluetoothPrinterUtil.getInstance().printOrder(mDetailBean);
            initData();
        }
    }

}
