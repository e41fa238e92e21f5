/*
 * Shows one pre-authorization deposit order and lets the clerk revoke it, complete it with a
 * consumption amount, or print a receipt. init picks the data source: a bean passed in the intent,
 * or a fetch by batch through initData. Either way bindView fills the header fields, builds
 * timeline rows whose content depends on the order state, and hands them to setContent to inflate.
 * The completion popup and the revoke dialog call the pay API and on success reload through
 * initData; only the completion path passes true, so the reloaded screen triggers a print. mBatch,
 * mAmount and mPreAuthDetailBean are set in bindView and read by the later actions.
 */
package com.calravik.shanhe.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.PreAuthDetailBean;
import com.calravik.shanhe.bean.TurnDetailBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.http.subscribe.PayApi;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.bluetooth.BluetoothPrinterUtil;
import com.calravik.shanhe.views.CustomDialog;
import com.calravik.shanhe.views.CustomPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreAuthDetailActivity extends BaseActivity {

    @BindView(R.id.iv_payment_type)
    ImageView mIvPaymentType;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.ll_state_content)
    LinearLayout mLlStateContent;
    @BindView(R.id.tv_order_state)
    TextView mTvOrderState;
    @BindView(R.id.tv_cash_pledge)
    TextView mTvCashPledge;
    @BindView(R.id.tv_payment_number)
    TextView mTvPaymentNumber;
    @BindView(R.id.tv_order_source)
    TextView mTvOrderSource;
    @BindView(R.id.tv_clerk_name)
    TextView mTvClerkName;
    @BindView(R.id.btn_print)
    Button mBtnPrint;
    @BindView(R.id.tv_pre_auth_revoke)
    TextView mTvPreAuthRevoke;
    @BindView(R.id.tv_pre_auth_success)
    TextView mTvPreAuthSuccess;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.ll_order_number)
    LinearLayout mLlOrderNumber;
    @BindView(R.id.v_order_number)
    View mVOrderNumber;

    /**
     * Batch id of the order. It is first read from the intent, then replaced by the loaded bean's
     * batch, and it is sent with both the consume and the revoke requests.
     */
    private String mBatch;
    /**
     * Set after the first window focus change, so the automatically opened completion popup
     * appears at most once per activity instance.
     */
    private boolean flag;
    /**
     * Last order bound by bindView. The print handler and onWindowFocusChanged read it, so it
     * stays null until data has been bound.
     */
    private PreAuthDetailBean mPreAuthDetailBean;
    /**
     * Deposit amount as text from the bean. It is shown in the popup, used as the upper limit for
     * the consumption amount, and sent as the full amount on revoke.
     */
    private String mAmount;

    @Override
    public void init() {
        // initView runs first so mLlBottom starts visible; bindView can then hide it for revoked
        // or completed orders.
        initView();
        // With type "home" the caller supplies the full bean, so the screen binds at once without
        // a request. Any other case fetches the order by the batch extra.
        if (getIntent().hasExtra("type") && "home".equals(getIntent().getStringExtra("type"))) {
            bindView((PreAuthDetailBean) getIntent().getSerializableExtra("bean"), false);
        } else
            initData(false);
    }

    private void initView() {
        mLlBottom.setVisibility(View.VISIBLE);
        // May be null on the "home" path; bindView overwrites it from the bean on every path.
        mBatch = getIntent().getStringExtra("batch");
    }

    /**
     * Requests the order by mBatch. isPrint is passed through to bindView so that a reload after a
     * consumption can print the fresh data.
     */
    public void initData(final boolean isPrint) {
        Map<String, Object> map = new HashMap<>();
        map.put("batch", mBatch);
        OrderApi.getPreAuthDetail(map, new BaseObserver<PreAuthDetailBean>(mContext) {
            @Override
            public void onSuccess(PreAuthDetailBean bean) {
                bindView(bean, isPrint);
            }
        });
    }

    private void bindView(PreAuthDetailBean bean, boolean isPrint) {
        // Timeline rows as string maps keyed state, title, money, name and time; the state code
        // decides each row's styling in setContent.
        List<Map<String, String>> list = new ArrayList<>();
        mPreAuthDetailBean = bean;
        // Stays empty for any order state other than 1, 8 or 9. In that case the state text is
        // blank and the timeline ends up with no rows.
        String orderType = "";
        // Type "1" picks the WeChat icon and title; every other value, including null, falls to
        // the Alipay branch.
        if ("1".equals(bean.getOneTransactionType())) {
            // 微信
            mIvPaymentType.setImageResource(R.drawable.img_wechat);
            mTvTitle.setText("微信支付" );
        } else {
            // 支付宝
            mIvPaymentType.setImageResource(R.drawable.img_ali);
            mTvTitle.setText("支付宝支付");
        }
        mAmount = bean.getTransactionAmount();
        mTvMoney.setText("￥ " + mAmount);

        // Replaces the batch from the intent so later pay and revoke calls use the batch of the
        // order actually shown.
        mBatch = bean.getBatch();
        Map<String, String> map;
        // State 1 is a frozen deposit awaiting action. It gets pay, freeze and pending-refund
        // rows, all with the transaction amount and time, and the bottom action bar stays visible.
        if (bean.getOrderState() == 1) {
            map = new HashMap<>();
            map.put("state", "0");
            map.put("title", "押金支付");
            map.put("money", bean.getTransactionAmount());
            map.put("name", bean.getUserName());
            map.put("time", bean.getTransactionTime());
            list.add(map);

            map = new HashMap<>();
            map.put("state", "1");
            map.put("title", "押金冻结");
            map.put("money", bean.getTransactionAmount());
            map.put("name", bean.getUserName());
            map.put("time", bean.getTransactionTime());
            list.add(map);

            map = new HashMap<>();
            map.put("state", "2");
            map.put("title", "押金退款");
            map.put("money", bean.getTransactionAmount());
            map.put("name", bean.getUserName());
            map.put("time", bean.getTransactionTime());
            list.add(map);
            orderType = "已支付";
        } else if (bean.getOrderState() == 8) {
            mLlBottom.setVisibility(View.GONE);

            map = new HashMap<>();
            map.put("state", "0");
            map.put("title", "押金支付");
            map.put("money", bean.getTransactionAmount());
            map.put("name", bean.getUserName());
            map.put("time", bean.getTransactionTime());
            list.add(map);

            map = new HashMap<>();
            map.put("state", "3");
            map.put("title", "押金撤销");
            map.put("money", bean.getTransactionAmount());
            map.put("name", bean.getUserName());
            map.put("time", bean.getRefundTime());
            list.add(map);

            map = new HashMap<>();
            map.put("state", "4");
            map.put("title", "");
            map.put("money", "");
            map.put("name", "");
            map.put("time", "");
            list.add(map);
            orderType = "已撤销";
        } else if (bean.getOrderState() == 9) {
            mLlOrderNumber.setVisibility(View.VISIBLE);
            mVOrderNumber.setVisibility(View.VISIBLE);

            mLlBottom.setVisibility(View.GONE);
            mBtnPrint.setVisibility(View.VISIBLE);
            map = new HashMap<>();
            map.put("state", "0");
            map.put("title", "押金支付");
            map.put("money", bean.getTransactionAmount());
            map.put("name", bean.getUserName());
            map.put("time", bean.getTransactionTime());
            list.add(map);

            map = new HashMap<>();
            // State 0 gives this row the same default item styling as the first row.
            map.put("state", "0");
            map.put("title", "押金消费");
            map.put("money", bean.getMonetary());
            map.put("name", bean.getUserName());
            map.put("time", bean.getConsumptionTime());
            list.add(map);

            map = new HashMap<>();
            map.put("state", "5");
            map.put("title", "押金退款");
            map.put("money", bean.getRefundAmount());
            map.put("name", bean.getUserName());
            map.put("time", bean.getConsumptionTime());
            list.add(map);
            orderType = "已完成";
        }
        mTvOrderState.setText(orderType);
        mTvCashPledge.setText(bean.getPaymentOrderNumber());
        mTvPaymentNumber.setText(bean.getBatch());
        // 来源 1:APP，其余显示为 PC
        String source = bean.getEquipmentType();
        // An empty or null source shows the unknown label instead of falling to PC.
        if (!TextUtils.isEmpty(source))
            mTvOrderSource.setText(source.equals("1") ? "APP" : "PC");
        else mTvOrderSource.setText("未知");
        mTvClerkName.setText(bean.getUserName());
        setContent(list);

        // Only a reload after a successful consumption passes true. The programmatic click reuses
        // the receipt-building code in onViewClicked.
        if (isPrint) {
            mBtnPrint.performClick();
        }
    }

    private void setContent(List<Map<String, String>> list) {
        // Clears rows from any earlier bind, so a reload after revoke or consumption does not
        // append a second timeline.
        mLlStateContent.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View w = getLayoutInflater().inflate(R.layout.module_item_pre_auth_process, null);
            // The connector lines are hidden at the ends. With three rows, row 0 loses its top
            // line and row 2 its bottom line; a single row loses both.
            if (i == 0) w.findViewById(R.id.line_top).setVisibility(View.GONE);
            if (i == list.size() - 1) w.findViewById(R.id.line_bottom).setVisibility(View.GONE);
            Map<String, String> map = list.get(i);
            String state = map.get("state");
            // State 0 keeps the layout's default look. The other codes swap the icon, background
            // or text colour, and codes 2 and 4 replace the title and tip with a single
            // explanatory line.
            if ("0".equals(state)) {
                // 支付成功
            } else if ("1".equals(state)) {
                // 冻结
                w.<ImageView>findViewById(R.id.iv_process).setImageResource(R.drawable.img_pre_auth_process_freeze);
                w.findViewById(R.id.ll_content).setBackgroundResource(R.drawable.bg_pre_auth_process_green_6);
                w.<TextView>findViewById(R.id.tv_title).setTextColor(Color.WHITE);
                w.<TextView>findViewById(R.id.tv_tip).setTextColor(Color.WHITE);
            } else if ("2".equals(state)) {
                // 返还
                w.<TextView>findViewById(R.id.tv_title).setVisibility(View.GONE);
                w.<TextView>findViewById(R.id.tv_tip).setVisibility(View.GONE);
                w.<TextView>findViewById(R.id.tv_title2).setText("消费后剩余押金自动退还");
                w.<TextView>findViewById(R.id.tv_title2).setTextColor(getResources().getColor(R.color.color_tip));
                w.<TextView>findViewById(R.id.tv_title2).setVisibility(View.VISIBLE);
            } else if ("3".equals(state)) {
                // 撤销了
                w.<ImageView>findViewById(R.id.iv_process).setImageResource(R.drawable.img_pre_auth_process_rescind);
                w.findViewById(R.id.ll_content).setBackgroundResource(R.drawable.bg_red_6);
                w.<TextView>findViewById(R.id.tv_title).setTextColor(Color.WHITE);
                w.<TextView>findViewById(R.id.tv_tip).setTextColor(Color.WHITE);
            } else if ("4".equals(state)) {
                // 撤销的返还状态
                w.<ImageView>findViewById(R.id.iv_process).setImageResource(R.drawable.img_pre_auth_process_success_gray);
                w.<TextView>findViewById(R.id.tv_title).setVisibility(View.GONE);
                w.<TextView>findViewById(R.id.tv_tip).setVisibility(View.GONE);
                w.<TextView>findViewById(R.id.tv_title2).setText("撤销后，押金自动退还顾客");
                w.<TextView>findViewById(R.id.tv_title2).setTextColor(getResources().getColor(R.color.color_title));
                w.<TextView>findViewById(R.id.tv_title2).setVisibility(View.VISIBLE);
            } else if ("5".equals(state)) {
                // 消费成功
                w.<ImageView>findViewById(R.id.iv_process).setImageResource(R.drawable.img_pre_auth_process_success);
                w.findViewById(R.id.ll_content).setBackgroundResource(R.drawable.bg_yellow_6);
                w.<TextView>findViewById(R.id.tv_title).setTextColor(Color.WHITE);
                w.<TextView>findViewById(R.id.tv_tip).setTextColor(Color.WHITE);
            }
            // Title and tip are filled for every row, even where they were hidden above. For the
            // state 4 row the empty values leave only the currency sign and spacing.
            w.<TextView>findViewById(R.id.tv_title).setText(String.format("%s  ￥%s", map.get("title"), map.get("money")));
            w.<TextView>findViewById(R.id.tv_tip).setText(String.format("操作员：%s  %s", map.get("name"), map.get("time")));
            mLlStateContent.addView(w);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only on the first focus change, which comes after the window is shown. Later focus
        // changes, such as returning from the popup, do nothing.
        if (!flag) {
            // Any "type" extra, not only "home", opens the completion popup automatically when the
            // order is still in state 1.
            if (getIntent().hasExtra("type")) {
                if (mPreAuthDetailBean.getOrderState() == 1)
                    showSaleMoneyWindow();
            }
            flag = true;
        }
    }

    @OnClick({R.id.btn_print, R.id.tv_pre_auth_revoke, R.id.tv_pre_auth_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_print:
                // Builds the receipt from the order's consumption fields. The consumed amount
                // fills both the order amount and the refund balance, and the state line is fixed
                // text.
                TurnDetailBean bean = new TurnDetailBean();
                if ("1".equals(mPreAuthDetailBean.getOneTransactionType()))
                    bean.setOrderPayType("微信支付");
                else bean.setOrderPayType("支付宝支付");
                bean.setOrderNumber(mPreAuthDetailBean.getBatch());
                bean.setTransactionTime(mPreAuthDetailBean.getConsumptionTime());
                bean.setRefundBalance(mPreAuthDetailBean.getMonetary());
                bean.setOrderAmount(mPreAuthDetailBean.getMonetary());
                bean.setUserName(mPreAuthDetailBean.getUserName());    // 操作员名称
                bean.setStoreName(mPreAuthDetailBean.getMerchantName());
                bean.setOrderState("支付成功");
                BluetoothPrinterUtil.getInstance().printOrder(bean);
                break;
            case R.id.tv_pre_auth_revoke:
                // 预授权撤销
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setTitle("预授权撤销")
                        .setMessage("是否确认撤销？")
                        .setMessageColor(R.color.red)
                        .setPositiveButton("撤销", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The request is asynchronous: the dialog closes at once, and the
                                // screen reloads only when the revoke succeeds.
                                preAuthRevoke();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .build().show();
                break;
            case R.id.tv_pre_auth_success:
                // 预授权完成
                showSaleMoneyWindow();
                break;
        }
    }

    /**
     * Bottom popup for entering the consumption amount. The background dims to half while it is
     * open, and the dismiss listener restores it however the popup closes, including a tap
     * outside.
     */
    private void showSaleMoneyWindow() {
        CustomPopupWindow popupWindow =
                new CustomPopupWindow.Builder()
                        .setContext(mContext)
                        .setContentView(R.layout.module_pop_pre_auth_sale_money)
                        .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                        .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                        .setFouse(true)
                        .setOutSideCancel(true)
                        .setAnimationStyle(R.style.pop_anim_join_buttom)
                        .builder();
        popupWindow.showAtLocation(R.layout.module_activity_pre_auth_detail, Gravity.BOTTOM, 0, 0);
        Global.backgroundAlpha((Activity) mContext, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha((Activity) mContext, 1f);
            }
        });

        final EditText et_sale_money = (EditText) popupWindow.getItemView(R.id.et_sale_money);
        TextView tvMoney = (TextView) popupWindow.getItemView(R.id.tv_money);
        Button btnConfirm = (Button) popupWindow.getItemView(R.id.btn_confirm);

        // Shows the deposit so the clerk sees the upper limit that the confirm check enforces.
        tvMoney.setText("￥" + mAmount);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = et_sale_money.getText().toString();
                if (isEmpty(money)) {
                    toast("请先输入消费金额");
                } else {
                    // Non-numeric input is refused with the same prompt as empty input. An
                    // amount equal to the deposit is accepted: with a deposit of 100.00, 100
                    // passes and 100.01 is refused.
                    double d1;
                    try {
                        d1 = Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        toast("请先输入消费金额");
                        return;
                    }
                    double d2 = Double.valueOf(mAmount);
                    if (d1 > d2)
                        toast("押金金额不足");
                    else preAuthPay(popupWindow, money);
                }
            }
        });
    }

    /**
     * Consumes part or all of the frozen deposit. On success the popup is dismissed, which also
     * restores the background through its dismiss listener, and the order is reloaded with
     * printing on.
     */
    private void preAuthPay(final CustomPopupWindow popupWindow, String money) {
        Map<String, Object> map = new HashMap<>();
        map.put("institutionNumber", "1004");
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("paymentType", "WeChat_Pay");
        map.put("equipmentNumber", Global.getSpGlobalUtil().getJPushAlias());
        map.put("batch", mBatch);
        map.put("totalMoney", money);
        PayApi.preAuthConsumePay(map, new BaseObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object o) {
                toast("支付成功");
                popupWindow.dismiss();
                // bindView clicks print once the refreshed order has been bound.
                initData(true);
            }
        });
    }

    /**
     * Revokes the whole deposit, sending mAmount as the total. On success the order reloads
     * without printing, and the state 8 branch then hides the action bar.
     */
    private void preAuthRevoke() {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("batch", mBatch);
        map.put("totalMoney", mAmount);
        PayApi.preAuthRefund(map, new BaseObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object o) {
                toast("撤销成功");
                initData(false);
            }
        });
    }

    /**
     * Layout id used by the base class; showSaleMoneyWindow passes the same id when showing the
     * popup.
     */
    @Override
    public int initLayout() {
        return R.layout.module_activity_pre_auth_detail;
    }
}
