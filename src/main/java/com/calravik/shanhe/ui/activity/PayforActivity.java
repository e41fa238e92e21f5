/*
 * Runs a cashier screen where a clerk types an amount on a keypad, scans a customer's payment code
 * and takes a barcode payment, then shows a success screen. The typed operand lives in
 * numRecordStr, the "+"-joined expression in tvPayforSum and the computed total in tvPayforMoney,
 * whose text watcher enables the pay keys. A scan result is routed to pre-authorization, regular
 * or installment payment, or member payment; a pending order is polled by batch, first every
 * second and then every three seconds. The shared pslDialog ties these steps together: it is shown
 * before each request, and dismissing it cancels the polling timer in use. A pushed JpushBean
 * event also closes the flow.
 */
package com.calravik.shanhe.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.ShopNameListAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.JpushBean;
import com.calravik.shanhe.bean.PaymentBean;
import com.calravik.shanhe.bean.QueryOrderBean;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.bean.VipPaymentBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.PayApi;
import com.calravik.shanhe.http.subscribe.StoreApi;
import com.calravik.shanhe.http.subscribe.VipApi;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.CustomPopupWindow;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The intent extra "type" picks pre-authorization or regular collection mode once, in initLayout,
 * before any view is used. Every successful path (direct response, polling, member payment or push
 * event) ends the same way: it starts PayforSuccessActivity and resets the amount to "0.0", which
 * disables the pay keys again.
 */
public class PayforActivity extends BaseActivity {

    LinearLayout llPayfor;
    Button btPayforBtn7;
    Button btPayforBtn8;
    Button btPayforBtn9;
    Button btPayforBtnDel;
    Button btPayforBtn4;
    Button btPayforBtn5;
    Button btPayforBtn6;
    Button btPayforBtn1;
    Button btPayforBtn2;
    Button btPayforBtn3;
    Button btPayforBtnAdd;
    Button btPayforBtnDian;
    Button btPayforBtn0;
    TextView btPayforBtnXia;
    TextView btPayforBtnShang;
    Button btPayforHuabei;
    /**
     * Holds the running total as a decimal string; its text is sent as the payment amount, and its
     * watcher decides whether the pay keys are enabled.
     */
    TextView tvPayforMoney;
    /**
     * Shows the expression being built, operands joined by "+", for example "12+3.5"; the total in
     * tvPayforMoney is recomputed from it.
     */
    TextView tvPayforSum;
    CommonTopBar mTopBar;
    TextView tvPayforMoneyDel;
    LinearLayout mLlStoreName;
    TextView mTvStoreName;
    /**
     * Operand currently being typed; it holds "+" only briefly, between the add key and setText,
     * and is emptied after each completed payment.
     */
    private StringBuffer numRecordStr;
    private String mType;
    /**
     * True only when the "type" extra equals "pre"; a missing or other value leaves the default
     * false, so the installment layout and regular payment flow are used.
     */
    private boolean isYSQ;
    /**
     * Stores fetched for user type "3"; stays null until that request succeeds, and the store
     * picker checks for this.
     */
    private List<StoreBean> mStoreBeans;
    /**
     * Must be non-empty before the pay keys can be enabled; it is fixed to "1" in
     * pre-authorization mode and comes from saved settings or the store picker otherwise.
     */
    private String storeNumber;
    private String storeName;
    /**
     * Number of installment periods for the next scan: 0 means a plain payment, 6 or 12 are set in
     * the installment popup. It is reset to 0 by the plain pay keys, on opening the popup and on
     * every pay response.
     */
    private int hb_fq_num = 0;
    private int hb_fq_tag = 0;

    /**
     * Loading dialog recreated for each submission; the polling timers replace its dismiss
     * listener so that any dismissal stops them.
     */
    private Dialog pslDialog;

    /**
     * Batch of the last order whose paid result has already been shown.
     */
    private String mPaidBatch;

    public PayforActivity() {
        // Created here so keypad presses can append to it before any other setup runs.
        numRecordStr = new StringBuffer();
    }


    @Override
    public int initLayout() {
        // Must run before the layout is chosen, since the returned layout depends on isYSQ.
        mType = getIntent().getStringExtra("type");
        if (!isEmpty(mType)) {
            isYSQ = "pre".equals(mType);
        }
        return isYSQ ? R.layout.module_activity_payfor : R.layout.module_activity_payfor_huabei;
    }

    @Override
    public void init() {
        // Registered first so push events reach onEvent for the whole life of the screen;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        FontHelper.injectFont(llPayfor);
        // Pay keys start gray and unclickable; only the text watcher or a store selection turns
        // them on.
        btPayforBtnShang.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
        btPayforBtnXia.setBackgroundColor(ContextCompat.getColor(this, R.color.gray));
        btPayforBtnShang.setClickable(false);
        btPayforBtnXia.setClickable(false);
        btPayforHuabei.setClickable(false);

        if (isYSQ) {
            mTopBar.setCenterText("预授权");
            mLlStoreName.setVisibility(View.GONE);
            // Pre-authorization hides the store row and uses a fixed store number, so only the
            // amount decides whether paying is possible.
            storeNumber = "1";
        } else {
            mTopBar.setCenterText("收款");
            // User type "3" chooses a store from a list; until getShopList returns, storeNumber
            // stays null and the pay keys stay disabled.
            if ("3".equals(Global.getSpGlobalUtil().getUserType())) {
                mLlStoreName.setVisibility(View.VISIBLE);

                getShopList();
            } else {
                // Other users take the store number and name saved in settings, with no picker.
                storeNumber = Global.getSpGlobalUtil().getStoreNumber();
                storeName = Global.getSpGlobalUtil().getStoreName();
                mLlStoreName.setVisibility(View.GONE);
            }
        }

        tvPayforMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The text is only set from code: to numeric strings, "" or "0.00". Clearing to ""
                // resets the sum and writes "0.00", which fires this watcher again; 0 is not above
                // 0, so the keys end up disabled.
                if (!TextUtils.isEmpty(s.toString())) {
                    // Example: "15.00" with a known store enables all three pay keys, while "0.0"
                    // after a payment disables them.
                    if (Double.parseDouble(s.toString()) > 0 && !TextUtils.isEmpty(storeNumber)) {
                        btPayforBtnShang.setBackgroundColor(ContextCompat.getColor(PayforActivity.this, R.color.main_color));
                        btPayforBtnXia.setBackgroundColor(ContextCompat.getColor(PayforActivity.this, R.color.main_color));
                        btPayforBtnShang.setClickable(true);
                        btPayforBtnXia.setClickable(true);
                        btPayforHuabei.setClickable(true);
                    } else {
                        btPayforBtnShang.setBackgroundColor(ContextCompat.getColor(PayforActivity.this, R.color.gray));
                        btPayforBtnXia.setBackgroundColor(ContextCompat.getColor(PayforActivity.this, R.color.gray));
                        btPayforBtnShang.setClickable(false);
                        btPayforBtnXia.setClickable(false);
                        btPayforHuabei.setClickable(false);
                    }
                } else {
                    tvPayforSum.setText("");
                    tvPayforMoney.setText("0.00");
                }
            }
        });
    }

    /**
     * Fetches the stores for the store picker; on success the first store becomes the default
     * selection, which also sets the store number used in payments.
     */
    private void getShopList() {
        StoreApi.getStores(new BaseObserver<List<StoreBean>>(this, false) {
            @Override
            public void onSuccess(List<StoreBean> respResult) {
                mStoreBeans = respResult;
                // A null or empty list leaves storeNumber unset, so payment stays blocked and a
                // toast is shown.
                if (respResult != null && respResult.size() > 0) {
                    mTvStoreName.setText(respResult.get(0).getStoreName());
                    storeNumber = respResult.get(0).getStoreNumber();
                    storeName = respResult.get(0).getStoreName();
                    mTvStoreName.setTextColor(getResources().getColor(R.color.color_title));
                } else {
                    ToastUtil.showToast("暂无可选店铺");
                }
            }
        });
    }

    /**
     * Store row click handler; it opens the picker only when the list from getShopList has at
     * least one store.
     */
    public void onViewClicked() {
        if (mStoreBeans != null && mStoreBeans.size() > 0) {
            showShopListWindow(mStoreBeans);
        } else {
            ToastUtil.showToast("暂无可选店铺");
        }
    }

    /**
     * Shows the store list in a bottom popup one third of the screen high, for example 640 px on a
     * 1920 px screen. The background is dimmed while it is open and restored on dismiss.
     */
    private void showShopListWindow(final List<StoreBean> respResult) {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        int screenHeight = height / 3;
        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.module_pop_shop_name)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(screenHeight)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();

        popupWindow.showAtLocation(R.layout.module_activity_order_list, Gravity.BOTTOM, 0, 0);

        RecyclerView rv_shop_list = (RecyclerView) popupWindow.getItemView(R.id.rv_pop_shop_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        rv_shop_list.setLayoutManager(linearLayoutManager);
        Global.backgroundAlpha(this, 0.5f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha(PayforActivity.this, 1f);
            }
        });
        final ShopNameListAdapter adapter = new ShopNameListAdapter(respResult);
        rv_shop_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.notifyDataSetChanged();
                // The chosen store replaces the default, and it is also saved as the merchant's
                // last store, keyed by the current user number.
                storeNumber = respResult.get(position).getStoreNumber();
                storeName = respResult.get(position).getStoreName();
                mTvStoreName.setText(respResult.get(position).getStoreName());
                mTvStoreName.setTextColor(getResources().getColor(R.color.color_title));
                Global.getSpGlobalUtil().setMerchantLastStore(
                        Global.getSpGlobalUtil().getUserNumber(), respResult.get(position).getStoreName(), storeNumber);

                // The amount text does not change here, so the watcher will not fire; the keys are
                // enabled by hand when an amount above zero is already entered.
                if (Double.valueOf(tvPayforMoney.getText().toString()) > 0) {
                    btPayforBtnShang.setBackgroundColor(ContextCompat.getColor(PayforActivity.this, R.color.main_color));
                    btPayforBtnXia.setBackgroundColor(ContextCompat.getColor(PayforActivity.this, R.color.main_color));
                    btPayforBtnShang.setClickable(true);
                    btPayforBtnXia.setClickable(true);
                    btPayforHuabei.setClickable(true);
                }
                popupWindow.dismiss();
            }
        });
    }


    /**
     * 开始扫码
     */
    private void toScanQRCode() {

        // The title, mode flag, store number and amount are passed as extras so ScanQRCodeActivity
        // can show them; the scanned code returns through onActivityResult.
        String title = isYSQ ? "预授权" : "扫码收款";

        IntentIntegrator intentIntegrator = new IntentIntegrator(this)
                .setCaptureActivity(ScanQRCodeActivity.class)
                .setPrompt("")
                .setCameraId(0)
                .setBeepEnabled(false)
                .addExtra("type", "pay")
                .addExtra("title", title)
                .addExtra("isYSQ", isYSQ)
                .addExtra("storeNumber", storeNumber)
                .addExtra("money", tvPayforMoney.getText().toString())
                .setBarcodeImageEnabled(true);
        intentIntegrator.initiateScan();
    }

    /**
     * 扫码返回
     *
     * @param requestCode the requestCode
     * @param resultCode  the resultCode
     * @param data        the data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only scanner results are handled. A cancelled scan yields no contents, and nothing is
        // submitted.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult intentResult = IntentIntegrator.parseActivityResult(
                    requestCode, resultCode, data);
            if (intentResult != null && intentResult.getContents() != null) {
                String auth_code = intentResult.getContents();
                // The mode fixed in initLayout decides the endpoint: pre-authorization or regular,
                // installment or member payment.
                if (isYSQ) {
                    preAuthPay(auth_code);
                } else {
                    payfor(auth_code);
                }
            }
        }
    }


    /**
     * 预授权
     *
     * @param auth_code auth_code
     */
    private void preAuthPay(final String auth_code) {
        // Global.getQrCodeType classifies the scanned code; an empty result means it is not a
        // payment code, and nothing is sent.
        final String type = Global.getQrCodeType(auth_code);
        if (TextUtils.isEmpty(type)) {
            ToastUtil.showToast("非付款码！");
            return;
        }
        // Pre-authorization refuses the "Alipay_Pay" code type; all other recognised types go on.
        if ("Alipay_Pay".equals(type)) {
            toast("请使用微信付款码");
            return;
        }
        // Unlike payfor, no shop or clerk number is sent; the amount is the current total text.
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("equipmentNumber", Global.getSpGlobalUtil().getJPushAlias());
        map.put("totalMoney", tvPayforMoney.getText().toString());
        map.put("paymentType", type);
        map.put("authCode", auth_code);
        map.put("codeType", "Barcode_Pay");
        map.put("equipmentType", 1);
        map.put("ip", Global.getSpGlobalUtil().getIp());
        // The dialog must exist before any response arrives, because queryOrder attaches its
        // dismiss listener to pslDialog.
        showPaySuccessLoading();
        PayApi.preAuthPay(map, new BaseObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    String json = new Gson().toJson(result);
                    PaymentBean paymentBean = new Gson().fromJson(json, PaymentBean.class);
                    // Order state 0 means pending, so polling starts; state 1 means paid at once,
                    // and any other state is also polled.
                    if (paymentBean.getOrderState() == 0) {
                        queryOrder(paymentBean.getBatch());
                        return;
                    }
                    if (paymentBean.getOrderState() == 1) {
                        if (pslDialog != null && pslDialog.isShowing()) {
                            pslDialog.dismiss();
                        }
                        // The success bean is filled locally, with the selected store name, the
                        // entered amount and the current device time.
                        paymentBean.setStoreName(storeName);
                        paymentBean.setMoney(tvPayforMoney.getText().toString());
                        paymentBean.setTradingTime(DateUtils.getStringDate());
                        paymentBean.setUserName(Global.getSpGlobalUtil().getUserName());
                        Intent intent = new Intent(mContext, PayforSuccessActivity.class);
                        intent.putExtra("intent", "preAuth");
                        intent.putExtra("bean", paymentBean);
                        startActivity(intent);
                        // Resetting to "0.0" makes the watcher disable the pay keys; the cleared
                        // buffer starts the next entry fresh.
                        tvPayforMoney.setText("0.0");
                        tvPayforSum.setText("0.0");
                        numRecordStr.delete(0, numRecordStr.length());
                    } else {
                        queryOrder(paymentBean.getBatch());
                    }
                }
            }

            @Override
            public void onFault(int errCode, String errMsg, Object errResult) {
                super.onFault(errCode, errMsg);
                ToastUtil.showToast(errMsg);
                // Error 203 with a body carries a batch, so the dialog stays open and polling
                // decides the outcome; any other error closes the dialog.
                if (errCode == 203) {
                    if (errResult != null) {
                        String json = new Gson().toJson(errResult);
                        PaymentBean paymentBean = new Gson().fromJson(json, PaymentBean.class);
                        queryOrder(paymentBean.getBatch());
                    }
                    return;
                }
                if (pslDialog != null && pslDialog.isShowing()) {
                    pslDialog.dismiss();
                }
            }
        });
    }

    /**
     * 扫码
     *
     * @param auth_code auth_code
     */
    private void payfor(final String auth_code) {

        String type = Global.getQrCodeType(auth_code);
        if (TextUtils.isEmpty(type)) {
            ToastUtil.showToast("非付款码！");
            return;
        }
        // Installment payments are accepted only with the "Alipay_Pay" code type; other codes are
        // refused before any request.
        if (hb_fq_num != 0) {
            if (!type.equals("Alipay_Pay")) {
                toast("花呗分期请扫描支付宝付款码");
                return;
            }
        }


        // A member code goes to payForVip, which builds its own request instead of this one.
        if (type.equals("VIP_Pay")) {
            payForVip(auth_code);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("totalMoney", tvPayforMoney.getText().toString());
        map.put("paymentType", type);
        map.put("shopNumber", storeNumber);
        map.put("clerkNumber", Global.getSpGlobalUtil().getUserNumber());
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("authCode", auth_code);
        map.put("codeType", "Barcode_Pay");
        map.put("equipmentNumber", Global.getSpGlobalUtil().getJPushAlias());
        map.put("equipmentType", 1);
        // Installment fields are added only when a period count was chosen in the popup, for
        // example huabeiNum 6 with rate "0".
        if (hb_fq_num != 0) {
            map.put("huabeiPay", "Y");
            map.put("huabeiNum", hb_fq_num);
            map.put("huabeiRate", "0");
        }
        map.put("ip", Global.getSpGlobalUtil().getIp());
        // 付款码不写入日志
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("authCode");
        Log.e(TAG, "payfor: " + new Gson().toJson(logMap));
        showPaySuccessLoading();
        PayApi.pay(map, new BaseObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object result) {
                // Cleared on any response so the next scan is a plain payment unless the
                // installment popup is used again.
                hb_fq_num = 0;
                if (result != null) {
                    String json = new Gson().toJson(result);
                    PaymentBean paymentBean = new Gson().fromJson(json, PaymentBean.class);
                    if (paymentBean.getOrderState() == 0) {
                        //打开轮询查询订单
                        queryOrder(paymentBean.getBatch());
                        return;
                    }
                    if (paymentBean.getOrderState() == 1) {
                        if (pslDialog != null && pslDialog.isShowing()) {
                            pslDialog.dismiss();
                        }
                        paymentBean.setStoreName(storeName);
                        paymentBean.setMoney(tvPayforMoney.getText().toString());
                        paymentBean.setTradingTime(DateUtils.getStringDate());
                        paymentBean.setUserName(Global.getSpGlobalUtil().getUserName());

                        Intent intent = new Intent(mContext, PayforSuccessActivity.class);
                        intent.putExtra("intent", "pay");
                        intent.putExtra("bean", paymentBean);
                        startActivity(intent);
                        tvPayforMoney.setText("0.0");
                        tvPayforSum.setText("0.0");
                        numRecordStr.delete(0, numRecordStr.length());
                    } else {
                        //打开轮询查询订单
                        queryOrder(paymentBean.getBatch());
                    }
                }
            }

            @Override
            public void onFault(int errCode, String errMsg, Object errResult) {
                super.onFault(errCode, errMsg);
                ToastUtil.showToast(errMsg);
                hb_fq_num = 0;
                // Same 203 handling as preAuthPay: the batch from the error body is polled while
                // the dialog stays visible.
                if (errCode == 203) {
                    if (errResult != null) {
                        String json = new Gson().toJson(errResult);
                        PaymentBean paymentBean = new Gson().fromJson(json, PaymentBean.class);
                        queryOrder(paymentBean.getBatch());
                    }
                    return;
                }
                if (pslDialog != null && pslDialog.isShowing()) {
                    pslDialog.dismiss();
                }
            }
        });
    }

    /**
     * 查询订单
     *
     * @param batch batch
     */
    private void queryOrder(final String batch) {
        // Fast polling: a 20 s timer that queries every 1 s, about 20 requests. A CountDownTimer
        // ticks once at start, so the first query is sent at once.
        CountDownTimer timer = new CountDownTimer(20 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                query(batch);
            }

            @Override
            public void onFinish() {
                // The dialog is still showing only if no paid result, user close or destroy
                // dismissed it, so the slower phase starts only for still-pending orders.
                if (pslDialog != null && pslDialog.isShowing()) {
                    queryOrder2(batch);
                }
            }
        }.start();

        // A Dialog keeps one dismiss listener, so this replaces the one from
        // showPaySuccessLoading. It still restores the background alpha and also cancels this
        // timer, so polling stops whenever the dialog closes.
        pslDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Global.backgroundAlpha(PayforActivity.this, 1f);
                timer.cancel();
            }
        });
    }

    private void queryOrder2(final String batch) {
        // Slow polling: 5 minutes at 3 s intervals, about 100 requests, after the fast phase ends
        // unpaid.
        CountDownTimer timer = new CountDownTimer(5 * 60 * 1000, 3 * 1000) {
            @Override
            public void onTick(long l) {
                query(batch);
            }

            @Override
            public void onFinish() {
                // Still unpaid after the slow phase: the dialog is closed and a failure toast is
                // shown.
                if (pslDialog != null && pslDialog.isShowing()) {
                    pslDialog.dismiss();
                }
                ToastUtil.showToast("支付失败！");
            }
        }.start();

        // Replaces the fast phase's listener, whose timer has already finished, so dismissing now
        // cancels this timer instead.
        pslDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Global.backgroundAlpha(PayforActivity.this, 1f);
                timer.cancel();
            }
        });
    }


    /**
     * 轮训查询订单
     */
    private void query(String batch) {
        // One order-state request per timer tick. Since ticks do not wait for replies, several
        // paid replies for one batch can arrive.
        Map<String, Object> map = new HashMap<>();
        map.put("batch", batch);
        map.put("insNumber", Global.getSpGlobalUtil().getInstitutionNumber());
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        PayApi.queryOrder(map, new BaseObserver<QueryOrderBean>(mContext, false) {
            @Override
            public void onSuccess(QueryOrderBean result) {
                // Only state 1 is acted on; any other state is ignored, and the next tick asks
                // again.
                if (result != null && result.getOrderState() == 1) {
                    // Makes sure only the first paid reply for a batch opens the success screen;
                    // later replies for the same batch return here.
                    if (mPaidBatch != null && mPaidBatch.equals(batch)) {
                        return;
                    }
                    mPaidBatch = batch;
                    if (pslDialog != null && pslDialog.isShowing()) {
                        pslDialog.dismiss();
                    }
                    PaymentBean paymentBean = new PaymentBean();
                    paymentBean.setBatch(result.getBatch());
                    // oneTransactionType "1" maps to WECHAT, "0" to ALIPAY and "3" to UNIONPAY.
                    // Any other value is shown as unknown.
                    if (result.getOneTransactionType().equals("1")) {
                        paymentBean.setPayType("WECHAT");
                    } else if (result.getOneTransactionType().equals("0")) {
                        paymentBean.setPayType("ALIPAY");
                    } else if (result.getOneTransactionType().equals("3")) {
                        paymentBean.setPayType("UNIONPAY");
                    } else {
                        paymentBean.setPayType("未知");
                    }
                    paymentBean.setStoreName(storeName);
                    String transactionAmount = result.getTransactionAmount();
                    String orderAmount = result.getOrderAmount();
                    // The order amount is used unless it is empty or "0", and then the transaction
                    // amount is used instead.
                    String amount = isEmpty(orderAmount) || "0".equals(orderAmount) ? transactionAmount : orderAmount;
                    // Amounts are in the smallest unit: "1234" becomes 12.34 and "5" becomes 0.05.
                    // Dividing by 100 always ends, and the scale is set to two places.
                    BigDecimal b = new BigDecimal(amount);
                    BigDecimal money = b.divide(new BigDecimal(100))
                            .setScale(2, BigDecimal.ROUND_HALF_UP);
                    paymentBean.setMoney(money.toString());

                    paymentBean.setTradingTime(result.getOrderTime());
                    paymentBean.setUserName(Global.getSpGlobalUtil().getUserName());

                    Intent intent = new Intent(mContext, PayforSuccessActivity.class);
                    // The success screen mode follows the screen's mode, because this path serves
                    // both pre-authorization and regular payments.
                    if (isYSQ) {
                        intent.putExtra("intent", "preAuth");
                    } else {
                        intent.putExtra("intent", "pay");
                    }
                    intent.putExtra("bean", paymentBean);
                    startActivity(intent);
                    tvPayforMoney.setText("0.0");
                    tvPayforSum.setText("0.0");
                    numRecordStr.delete(0, numRecordStr.length());
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                // Every failed tick shows its own toast; polling continues until the timer ends or
                // the dialog closes.
                super.onFault(errCode, errMsg);
                ToastUtil.showToast(errMsg);
            }
        });
    }

    /**
     * Builds a new non-cancelable loading dialog and stores it in pslDialog; its close text is the
     * user's only way out, and it also stops polling.
     */
    private void showPaySuccessLoading() {
        View view = LayoutInflater.from(PayforActivity.this).inflate(R.layout.module_dialog_pay_loading, null);
        TextView tv_payforSuccess_del = (TextView) view.findViewById(R.id.tv_dialog_pay_loading_del);
        ImageView tv_payforSuccess_loading = (ImageView) view.findViewById(R.id.tv_dialog_pay_loading_loading);
        FontHelper.injectFont(tv_payforSuccess_del);
        tv_payforSuccess_loading.setAnimation(AnimationUtils.loadAnimation(PayforActivity.this, R.anim.loading_animation));
        tv_payforSuccess_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pslDialog.dismiss();
            }
        });
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        // The dialog is 4/5 of the screen wide and 3/8 high, for example 864 x 720 on a 1080 x
        // 1920 screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth * 4 / 5, screenHeight * 3 / 8);

        pslDialog = new Dialog(PayforActivity.this, R.style.CommonDialog);
        Global.backgroundAlpha(PayforActivity.this, 0.5f);

        pslDialog.addContentView(view, params);
        // With outside touch and back key disabled, the dialog closes only through the close text,
        // a result, a push event or onDestroy.
        pslDialog.setCanceledOnTouchOutside(false);
        pslDialog.setCancelable(false);

        // Only restores the dimmed background; queryOrder or queryOrder2 replaces this listener
        // when polling starts.
        pslDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Global.backgroundAlpha(PayforActivity.this, 1f);
            }
        });
        pslDialog.show();
    }

    /**
     * 会员支付
     *
     * @param auth_code auth_code
     */
    private void payForVip(String auth_code) {
        // Member payment sends the scanned code as the member number, with a fixed institution
        // number and no points deduction. The result is shown directly, without polling.
        Map<String, Object> params = new HashMap<>();
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        params.put("shopNumber", storeNumber);
        params.put("clerkNumber", Global.getSpGlobalUtil().getUserNumber());
        params.put("institutionNumber", "1004");
        params.put("memberNo", auth_code);
        params.put("consumMoney", tvPayforMoney.getText().toString());
        params.put("payType", 0);
        params.put("consumptionType", 0);
        params.put("useIntegral", 0);
        params.put("deductionIntegral", "");
        params.put("ip", Global.getSpGlobalUtil().getIp());
        params.put("latitude", "0");
        params.put("longitude", "0");
        params.put("remarks", "");
        VipApi.consume(params, new BaseObserver<VipPaymentBean>(mContext) {
            @Override
            public void onSuccess(VipPaymentBean result) {
                if (pslDialog != null && pslDialog.isShowing()) {
                    pslDialog.dismiss();
                }
                // The member result has no local store name, so the selected one is added before
                // the success screen.
                result.setShopName(storeName);

                Intent intent = new Intent(mContext, PayforSuccessActivity.class);
                intent.putExtra("intent", "vip");
                intent.putExtra("bean", result);
                startActivity(intent);

                tvPayforMoney.setText("0.0");
                tvPayforSum.setText("0.0");
                numRecordStr.delete(0, numRecordStr.length());
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                // A failure is shown with the server message appended and closes any open loading
                // dialog.
                toast("支付失败！" + errMsg);
                if (pslDialog != null && pslDialog.isShowing()) {
                    pslDialog.dismiss();
                }
            }
        });
    }

    /**
     * 花呗分期
     */
    private void showHuaBeiWindow() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        // Bottom popup of content height that is not focusable and does not close on outside
        // touch; only the close icon or the pay action dismiss it.
        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.module_pop_hua_bei_fq)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(false)
                .setOutSideCancel(false)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();

        popupWindow.showAtLocation(R.layout.module_activity_payfor, Gravity.BOTTOM, 0, 0);

        TextView tv_money_6 = (TextView) popupWindow.getItemView(R.id.tv_money_6);
        TextView tv_fee_6 = (TextView) popupWindow.getItemView(R.id.tv_fee_6);
        TextView tv_money_12 = (TextView) popupWindow.getItemView(R.id.tv_money_12);
        TextView tv_fee_12 = (TextView) popupWindow.getItemView(R.id.tv_fee_12);

        final ImageView iv_select_6 = (ImageView) popupWindow.getItemView(R.id.iv_select_6);
        final ImageView iv_select_12 = (ImageView) popupWindow.getItemView(R.id.iv_select_12);

        String money = tvPayforMoney.getText().toString();
        // Global.calculationHuaBei gives, for the amount, period count and rate, the per-period
        // amount in [0] and the total fee in [1]; rate 0.045 is used for 6 periods and 0.075 for
        // 12.
        String[] values6 = Global.calculationHuaBei(money, 6, 0.045);
        tv_money_6.setText(String.format("￥%s x 6期", values6[0]));
        tv_fee_6.setText(String.format("含总手续费：￥%s", values6[1]));
        String[] values12 = Global.calculationHuaBei(money, 12, 0.075);
        tv_money_12.setText(String.format("￥%s x 12期", values12[0]));
        tv_fee_12.setText(String.format("含总手续费：￥%s", values12[1]));
        // Cleared on each open so a period must be picked again; payfor treats 0 as a plain
        // payment.
        hb_fq_num = 0;

        Global.backgroundAlpha(this, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha((Activity) mContext, 1f);
            }
        });
        popupWindow.getItemView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.getItemView(R.id.ll_fen_qi_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_select_6.setVisibility(View.VISIBLE);
                iv_select_12.setVisibility(View.GONE);
                // Only one of the two options is marked; the last tap wins and sets the period
                // count.
                hb_fq_num = 6;
            }
        });
        popupWindow.getItemView(R.id.ll_fen_qi_12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_select_6.setVisibility(View.GONE);
                iv_select_12.setVisibility(View.VISIBLE);
                hb_fq_num = 12;
            }
        });
        popupWindow.getItemView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scanning is allowed only after a period is chosen; payfor then requires an
                // "Alipay_Pay" code.
                if (hb_fq_num == 0) {
                    toast("请先选择分期期数");
                } else {
                    popupWindow.dismiss();
                    toScanQRCode();
                }
            }
        });

    }

    /**
     * Any pushed payment event closes the loading dialog and shows the success screen in "asyn"
     * mode with the event. It does not match the event to a batch, and the entry is reset as in
     * the other success paths.
     */
    @Subscribe
    public void onEvent(JpushBean jpushBean) {
        if (pslDialog != null && pslDialog.isShowing()) {
            pslDialog.dismiss();
        }
        Intent intent = new Intent(this, PayforSuccessActivity.class);
        intent.putExtra("intent", "asyn");
        intent.putExtra("jPush", jpushBean);
        startActivity(intent);
        tvPayforMoney.setText("0.0");
        tvPayforSum.setText("0.0");
        numRecordStr.delete(0, numRecordStr.length());
    }

    /**
     * Keypad handler. Each key edits numRecordStr, then the block after the switch redraws the sum
     * and total. Example: 1, 2, +, 3 gives sum "12+3" and total 15.00.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payfor_money_del:
                // Clear empties operand, sum and total; the watcher then shows "0.00".
                numRecordStr.delete(0, numRecordStr.length());
                tvPayforMoney.setText("");
                tvPayforSum.setText("");
                break;
            case R.id.bt_payfor_btn7:
                numRecordStr.append("7");
                break;
            case R.id.bt_payfor_btn8:
                numRecordStr.append("8");
                break;
            case R.id.bt_payfor_btn9:
                numRecordStr.append("9");
                break;
            case R.id.bt_payfor_btn_del:
                numRecordStr.delete(0, numRecordStr.length());
                tvPayforMoney.setText("");
                tvPayforSum.setText("");
                break;
            case R.id.bt_payfor_btn4:
                numRecordStr.append("4");
                break;
            case R.id.bt_payfor_btn5:
                numRecordStr.append("5");
                break;
            case R.id.bt_payfor_btn6:
                numRecordStr.append("6");
                break;
            case R.id.bt_payfor_btn1:
                numRecordStr.append("1");
                break;
            case R.id.bt_payfor_btn2:
                numRecordStr.append("2");
                break;
            case R.id.bt_payfor_btn3:
                numRecordStr.append("3");
                break;
            case R.id.bt_payfor_btn_add:
                // The add key replaces the operand with "+", which setText turns into a "+"
                // appended to the sum.
                numRecordStr.delete(0, numRecordStr.length());
                numRecordStr.append("+");
                break;
            case R.id.bt_payfor_btn_dian:
                // A dot is allowed only after at least one digit and only once per operand.
                if (!TextUtils.isEmpty(numRecordStr.toString())
                        && !numRecordStr.toString().contains(".")) {
                    numRecordStr.append(".");
                }
                break;
            case R.id.bt_payfor_btn0:
                numRecordStr.append("0");
                break;
            case R.id.bt_payfor_btn_xia:
            case R.id.bt_payfor_btn_shang:
                // The plain pay keys always clear any period choice left from the installment
                // popup before scanning.
                hb_fq_num = 0;
                toScanQRCode();
                break;
            case R.id.bt_payfor_huabei:
                if (isYSQ) {
                    toast("预授权不支持花呗分期！");
                } else {
                    // Installments need a total of at least 100 and are refused when the saved
                    // setting equals "1".
                    if (Double.valueOf(tvPayforMoney.getText().toString()) >= 100) {
                        if (Global.getSpGlobalUtil().getHuaBai().equals("1")) {
                            toast("您未开通花呗分期功能！");
                        } else {
                            showHuaBeiWindow();
                        }
                    } else {
                        toast("花呗分期最小金额为100元");
                    }
                }
                break;
            default:
                break;
        }
        // A non-empty operand goes through setNum; otherwise the total is rebuilt from the sum,
        // for example after add or clear.
        if (!TextUtils.isEmpty(numRecordStr.toString())) {
            setNum(numRecordStr.toString());
        } else {
            // Splitting "12+" gives just "12", because trailing empty strings are dropped, so a
            // pending "+" adds nothing.
            String[] ts = tvPayforSum.getText().toString().split("\\+");
            String beforNum = "";
            for (String t : ts) {
                if (TextUtils.isEmpty(beforNum)) {
                    beforNum = t;
                } else {
                    // The operands have at most two decimals (setNum cuts them), so setScale(2)
                    // needs no rounding here.
                    BigDecimal b1 = new BigDecimal(beforNum);
                    BigDecimal b2 = new BigDecimal(t);
                    BigDecimal b = b1.add(b2).setScale(2);
                    beforNum = b.toString();
                }
            }
            tvPayforMoney.setText(beforNum);
        }
    }

    /**
     * Limits the operand before display: at most 6 integer digits and 2 decimals. For example
     * "1234567" becomes "123456", "1234567.5" becomes "123456.5" and "12.345" becomes "12.34".
     */
    private void setNum(String s) {
        if ("+".equals(s)) {
            setText(s);
            return;
        } else if (".".equals(s)) {
            s = "";
        }
        // The integer part before the dot is cut to 6 digits, and the fractional part is kept.
        if (s.toString().contains(".")) {
            int index = s.toString().indexOf(".");
            if (index > 6) {
                CharSequence s0 = s.toString().subSequence(0, 6);
                CharSequence s1 = s.toString().substring(s.toString().indexOf("."));
                setText(s0 + s1.toString());
                return;
            }
        } else {
            //无小数点时最多6位
            if (s.toString().length() > 6) {
                CharSequence s0 = s.toString().subSequence(0, 6);
                setText(s0.toString());
                return;
            }
        }
        //小数点后两位
        if (s.toString().contains(".")) {
            int index = s.toString().indexOf(".");
            // Example: "12.345" has its dot at index 2, and 6 - 1 - 2 = 3 decimals is more than 2,
            // so it is cut to index 2 + 3 and becomes "12.34".
            if (s.length() - 1 - index > 2) {
                CharSequence s9 = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                setText(s9.toString());
                return;
            }
        }
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1
                && !s.toString().substring(1, 2).equals(".")) {
            setText(s);
            return;
        }
        setText(s);
    }

    /**
     * Writes one operand into the sum and recomputes the total; "+" only appends an operator to
     * the sum.
     */
    private void setText(String s) {
        if ("+".equals(s)) {
            // A "+" is appended only when the sum is non-empty and does not already end with "+",
            // so there is never a leading or doubled operator.
            if (!TextUtils.isEmpty(tvPayforSum.getText().toString())
                    && !"+".equals(tvPayforSum.getText().toString().substring(
                    tvPayforSum.getText().toString().length() - 1,
                    tvPayforSum.getText().toString().length()))
                    ) {
                tvPayforSum.setText(tvPayforSum.getText().toString() + "+");
            }
            // The buffer is emptied so the next digit starts a new operand.
            numRecordStr.delete(0, numRecordStr.length());
        } else {
            String[] ts = tvPayforSum.getText().toString().split("\\+");
            String newSum = "";
            if (tvPayforSum.getText().toString().length() > 0) {
                String lastNumSign = tvPayforSum.getText().toString().substring(
                        tvPayforSum.getText().toString().length() - 1,
                        tvPayforSum.getText().toString().length()
                );
                // After a trailing "+" all operands are kept and s becomes a new one. Otherwise
                // the last operand is the earlier form of s, so it is dropped and replaced: "12+3"
                // with s "34" becomes "12+34".
                if (lastNumSign.equals("+")) {
                    for (int i = 0; i < ts.length; i++) {
                        newSum += ts[i] + "+";
                    }
                } else {
                    for (int i = 0; i < ts.length - 1; i++) {
                        newSum += ts[i] + "+";
                    }
                }
            }
            newSum += s;
            tvPayforSum.setText(newSum);
            // Example: "12+34" sums to 46, shown as "46.00". An operand such as "12." is read by
            // BigDecimal as 12.
            String[] tss = newSum.split("\\+");
            String beforNum = "";
            for (String t : tss) {
                if (TextUtils.isEmpty(beforNum)) {
                    beforNum = t;
                } else {
                    BigDecimal b1 = new BigDecimal(beforNum);
                    BigDecimal b2 = new BigDecimal(t);
                    BigDecimal b = b1.add(b2).setScale(2);
                    beforNum = b.toString();
                }
            }
            tvPayforMoney.setText(new BigDecimal(beforNum).setScale(2).toString());
            // The last segment is s after any cutting in setNum, so the buffer keeps the same
            // limits as the display, and a 7th digit is dropped.
            reSetStringBuffer(tss[tss.length - 1]);
        }
    }

    /**
     * Replaces the operand buffer with the given text.
     */
    private void reSetStringBuffer(String s) {
        numRecordStr.delete(0, numRecordStr.length());
        numRecordStr.append(s);
    }

    @Override
    public void onDestroy() {
        // Dismissing the loading dialog also cancels any running order polling timer.
        if (pslDialog != null && pslDialog.isShowing()) {
            pslDialog.dismiss();
        }
        super.onDestroy();
        // Unregistered last, after the dialog is closed, so no push event starts a success screen
        // after destroy.
        EventBus.getDefault().unregister(this);
    }

}
