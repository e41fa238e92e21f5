/*
 * Lets a merchant withdraw their balance. On start, three separate asynchronous requests fill
 * shared fields: the withdrawable balance goes to `strKtxje` and its label, the bound WeChat
 * openid goes to `openId`, and the withdrawal records go to `mOrderListItems`. The submit button
 * opens a dialog where the user enters an amount and asks for an SMS code. The server's code is
 * kept in `codeNum` and the typed code in `yzms`. The confirm handler checks these fields in a
 * fixed order before calling `tixian`, whose success reloads both the balance and the record list.
 */
package com.calravik.shanhe.ui.activity.hx;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.HxTxjlListAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.HXtxjl;
import com.calravik.shanhe.bean.WXBindBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.HxApi;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TXActivity extends BaseActivity {

    /**
     * Shows the balance in yuan with two decimals; `initKtxje` copies its text into `strKtxje`,
     * which the amount check and the withdraw-all link use.
     */
    TextView tv_txjl_ktje;
    RecyclerView mRvOrderList;
    //返回
    ImageView iv_left;
    //提交申请按钮
    TextView tv_tx_btn;
    private HxTxjlListAdapter mOrderAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and then `notifyDataSetChanged`
     * is called.
     */
    private List<HXtxjl.ShopCashList> mOrderListItems;

    /**
     * 刷新
     */
    private int page = 1;
    private int space = 10;

    /**
     * Holds the most recently opened dialog; a successful withdrawal or the cancel button closes
     * it.
     */
    private Dialog dialog;

    //账户可提现金额
    private String strKtxje = "";
    private String mUserNumber = "";

    //获取到的微信openid
    private String openId = "";
    //提现申请短信验证码
    private String yzms = "";
    private WXBindBean mBindBean;

    //------------------提交提现申请时候短信变量---------------------------
    //验证码标识(判断是否获取验证码)
    private boolean yzmFlag = false;
    //验证码
    private String codeNum = "";

    @Override
    public int initLayout() {
        return R.layout.activity_tx;
    }

    /**
     * The three requests run independently and may finish in any order, so the confirm handler
     * must handle an `openId` or `strKtxje` that is still empty.
     */
    @Override
    public void init() {
        // Must run first, because the `initData` callbacks use the list and adapter that
        // `initView` creates.
        initView();
        //获取用户可提现金额
        initKtxje();
        //获取openid
        getOpenId();
        // With page set to 1, `initData` replaces the list instead of appending to it.
        page = 1;
        initData();
    }

    /**
     * 提交申请按钮
     *
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tx_btn:
                initBtn();
                break;
        }
    }

    /**
     * 提交申请对话框
     */
    public void initBtn() {

        // The dialog layout is inflated fresh on each open, but `yzmFlag`, `codeNum` and `yzms`
        // are activity fields and keep their values between dialogs.
        View view = View.inflate(this, R.layout.dialog_tx_sq, null);

        //得到当前屏幕的像素
        Display display = getWindowManager().getDefaultDisplay();
        // The size uses integer arithmetic; for example, a 1080x1920 screen gives a dialog of 864
        // by 822 pixels.
        int width = display.getWidth();
        int height = display.getHeight();

        //设置对话框大小
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 4 / 5, height * 3 / 7);
        //1.获取Dialog
        dialog = new Dialog(this, R.style.CommonDialog);
        //2.绑定布局
        dialog.addContentView(view, layoutParams);
        //3.设置点击外部无效
        dialog.setCancelable(false);
        //4.显示在界面上
        dialog.show();

        //可提现金额全部提现功能
        EditText et_tx_je = (EditText) view.findViewById(R.id.et_tx_je);
        TextView tv_tx_qbje = (TextView) view.findViewById(R.id.tv_tx_qbje);
        tv_tx_qbje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the amount with the displayed balance, e.g. "12.50", or with an empty
                // string if the balance has not loaded yet.
                et_tx_je.setText(strKtxje);
            }
        });

        //提款金额--输入验证码（短信）
        EditText et_tx_yzm = (EditText) view.findViewById(R.id.et_tx_yzm);
            // Copies each edit into `yzms`, so the confirm handler reads the code from the field
            // rather than from the view.
            et_tx_yzm.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    yzms = s.toString();
                }
            });

        //获取验证码
        TextView tv_tx_yzm = (TextView) view.findViewById(R.id.tv_tx_yzm);
        tv_tx_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the stored login name as the phone number.
                getCode(v, Global.getSpGlobalUtil().getLoginName(), 3);
            }
        });

        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);

        //提交按钮事件
        confirm.setOnClickListener(new View.OnClickListener() {
            //提交申请
            @Override
            public void onClick(View view) {
                //A:判断用户是否已绑定微信
                if (openId.equals("")) {
                    // Each check that fails shows a toast and stops; the withdrawal is sent only
                    // when every check passes.
                    ToastUtil.showLongToast("请先在【商户推送】内绑定微信");
                    //B:判断是否输入提款金额
                } else if (TextUtils.isEmpty(et_tx_je.getText().toString()) || ".".equals(et_tx_je.getText().toString())) {
                    // A lone "." is rejected here because `Double.parseDouble` cannot parse it in
                    // the amount comparison below.
                    ToastUtil.showToast("请输入金额提现金额");
                    //C:判断是否点击获取验证码
                } else if (!yzmFlag) {
                    // `yzmFlag` is set on each countdown tick and cleared when the countdown
                    // finishes, so after 60 seconds a new code must be requested.
                    ToastUtil.showToast("请点击获取验证码");
                    //D:判断是否输入验证码
                } else if (TextUtils.isEmpty(yzms)) {
                    ToastUtil.showToast("请输入验证码");
                    //E:输入验证码是否正确
                } else if (!codeNum.equals(yzms)) {
                    // Compares against the code text returned by the last successful send request.
                    ToastUtil.showToast("输入验证码错误");
                    //F:判断用户是否输入金额大于可提现金额
                } else if (TextUtils.isEmpty(strKtxje)) {
                    ToastUtil.showToast("未获取到可提现金额");
                } else if (Double.parseDouble(strKtxje) < Double.parseDouble(et_tx_je.getText().toString())) {
                    ToastUtil.showToast("输入金额大于可提现金额");
                    //H:正常提款逻辑
                } else {
                    // Passes the typed text unchanged as the withdrawal amount.
                    tixian(view, et_tx_je.getText().toString());
                }
            }
        });
        //取消按钮事件
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    //------------------------------------------------------------------------------
    //提现申请时使用
    private void tixian(View view, String hxMoney) {

        EditText et_tx_je = (EditText) view.findViewById(R.id.et_tx_je);

        Map<String, Object> map = new HashMap<>();
        map.put("orderType", "2");
        map.put("openid", openId);
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("cashAmount", hxMoney);
        map.put("institutionNumber", "1004");
        map.put("cashSource", "1");
        // Only success is handled here; failures go to `BaseObserver`'s default handling and the
        // dialog stays open.
        HxApi.tiXian(map, new BaseObserver<String>(TXActivity.this) {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showToast("提现成功");
                dialog.cancel();
                //重新获取用户当前可提现金额
                initKtxje();
                //重新请求数据（重置列表数据）
                if (mOrderListItems.size() > 0) {
                    mOrderListItems.clear();
                    mOrderAdapter.notifyDataSetChanged();
                }
                initData();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode(View view, String phone, int loginClass) {
        //倒计时功能
        TextView lofin_btn = (TextView) view.findViewById(R.id.tv_tx_yzm);
        // Runs 60 seconds with 1-second ticks; each tick shows the whole seconds left, e.g. 42500
        // ms shows "42s后重新获取".
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                yzmFlag = true;
                lofin_btn.setText(millisUntilFinished / 1000 + "s后重新获取");
                lofin_btn.setBackground(getResources().getDrawable(R.drawable.bg_btn_yzm_gray));
                lofin_btn.setTextColor(getResources().getColor(R.color.white));
                // Makes the button unclickable during the countdown so a second timer and request
                // cannot start.
                lofin_btn.setClickable(false);
            }

            @Override
            public void onFinish() {
                yzmFlag = false;
                lofin_btn.setText("获取验证码");
                lofin_btn.setBackground(getResources().getDrawable(R.drawable.bg_btn_yzm));
                lofin_btn.setTextColor(getResources().getColor(R.color.white));
                lofin_btn.setClickable(true);
            }
        };
        // The countdown starts before the request and runs whether or not the send succeeds.
        timer.start();

        Map<String, Object> codeMap = new HashMap<>();
        codeMap.put("loginClass", loginClass);
        codeMap.put("phone", phone);
        codeMap.put("institutionNumber", "1004");
        UserApi.sendCode(codeMap, new BaseObserver<String>(TXActivity.this) {
            @Override
            public void onSuccess(String s) {
                // The response body itself is stored as the expected verification code.
                codeNum = s;
                ToastUtil.showToast("验证码已发送");
            }
        });
    }
    //------------------------------------------------------------------------------



    private void initView() {
        //设置空布局
        View view = getLayoutInflater().inflate(R.layout.module_activity_empty_view, null);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));
        // The guard keeps the existing list and adapter if `initView` runs again.
        if (mOrderListItems == null) {
            mOrderListItems = new ArrayList<>();
            mOrderAdapter = new HxTxjlListAdapter(mContext, mOrderListItems);
            mOrderAdapter.setEmptyView(view);
            mRvOrderList.setAdapter(mOrderAdapter);
        }
    }

    /**
     * 金额转换
     */
    public static String getAmountOfMoney(long value) {
        //金额转换，分转换成元
        BigDecimal bd = new BigDecimal(value);
        BigDecimal cbd = new BigDecimal(100);
        // Divides fen by 100, which always gives an exact decimal, then fixes two places; for
        // example, 1250 becomes "12.50", 7 becomes "0.07" and -105 becomes "-1.05".
        return bd.divide(cbd).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Parses with the default locale, divides by 100 and formats with no grouping and at most two
     * fraction digits, e.g. "1250" gives "12.5". If parsing fails, it returns the input unchanged.
     */
    private String fenToYuan(String amount) {
        NumberFormat format = NumberFormat.getInstance();
        try {
            Number number = format.parse(amount);
            double temp = number.doubleValue() / 100.0;
            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(2);
            return format.format(temp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return amount;
    }
    /**
     * 获取可提现金额
     */
    public void initKtxje() {
        //获取用户可提现金额
        Map<String, Object> map = new HashMap<>();
        map.put("Merchant_Number", Global.getSpGlobalUtil().getMerchantNumber());
        HxApi.getMerchantBalance(map, new BaseObserver<String>(TXActivity.this) {
            @Override
            public void onSuccess(String s) {
                // The response is the balance in fen as an integer string; `parseLong` throws if
                // it is not one.
                long yue = Long.parseLong(s);
                tv_txjl_ktje.setText(getAmountOfMoney(yue));
                // Reading back the label's text keeps `strKtxje` identical to what the user sees.
                strKtxje = tv_txjl_ktje.getText().toString();
            }
        });
    }

    /**
     * 获取用户openId
     */
    private void getOpenId() {
        //获取openId
        Map<String, Object> change = new HashMap<>();
        // Empty clerk and shop numbers make this a lookup by merchant number only.
        change.put("clerkNumber", "");
        change.put("shopNumber", "");
        change.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        change.put("bindType", "0");
        //微信商户绑定查询
        UserApi.searchBind(change, new BaseObserver<WXBindBean>(mContext) {

            @Override
            public void onSuccess(WXBindBean wxBindBean) {
                mBindBean = wxBindBean;
                // `openId` stays "" until this succeeds, and the confirm handler blocks submission
                // while it is empty.
                openId = wxBindBean.getOpenId();
            }

            // The three-argument failure callback is left empty, while the two-argument one runs
            // the default handling and then asks the user to bind WeChat.
            @Override
            public void onFault(int code, String msg, WXBindBean t) {
            }

            @Override
            public void onFault(int code, String msg) {
                super.onFault(code, msg);
                ToastUtil.showLongToast("请先在【商户推送】内绑定微信");
            }
        });
    }

    @Override
    public void initData() {
        Map<String, Object> modifyExtendMap = new HashMap<>();
        modifyExtendMap.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        modifyExtendMap.put("institutionNumber", Global.getSpGlobalUtil().getInstitutionNumber());
        HxApi.getShopCashList(modifyExtendMap, new BaseObserver<HXtxjl>(TXActivity.this) {

            @Override
            public void onSuccess(HXtxjl hXtxjl) {
                // On page 1 the response replaces the list; on any other page it would be
                // appended.
                if (page == 1) {
                    mOrderListItems.clear();
                }
                mOrderListItems.addAll(hXtxjl.getShopCashList());
                mOrderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(int code, String msg) {
                super.onFault(code, msg);
                ToastUtil.showToast(msg);
                Log.e("---------========>",msg+"");
                // On a failed first-page load the list is emptied, so the empty view appears
                // instead of old records.
                if (page == 1) {
                    mOrderListItems.clear();
                }
                mOrderAdapter.notifyDataSetChanged();
            }
        });
    }
}
