/*
 * Withdrawal screen for the current merchant. initData fetches the withdrawable balance and an
 * enabled flag, then always chains into getCashOutList, which shows up to three recent records
 * inline. mAllMoney and mCashOutState are set by that fetch. onViewClicked reads them to decide
 * whether the amount popup may open, and doCashOut sends the balance back with the chosen amount.
 * The switch turns withdrawal on or off on the server and reverts itself if the call fails. A
 * successful withdrawal closes the popup and reruns initData.
 */
package com.calravik.shanhe.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.CashOutRecordBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomPopupWindow;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：提现Activity
 */
public class CashOutActivity extends BaseActivity {

    LinearLayout mLlMore;
    LinearLayout mLlCashOutRecord;
    TextView mTvMoney;
    TextView mTvMore;
    Switch mSwitchCashOut;
    TextView mTvCashOut;
    TextView mTvArrowIcon;

    /**
     * A value of "0" means withdrawal is enabled. It stays null until initData succeeds, so
     * tapping cash out before that shows the enable prompt.
     */
    private String mCashOutState;
    /**
     * Balance string exactly as the server returns it under txNamt. It is displayed, used to
     * prefill the popup, used as the upper bound on the amount, and sent back as txNamt.
     */
    private String mAllMoney;

    @Override
    public int initLayout() {
        return R.layout.module_activity_cash_out;
    }

    @Override
    public void init() {
        initView();
        initData();
    }

    private void initView() {
        FontHelper.injectFont(mTvArrowIcon);
        // A click listener runs only on user taps, and by the time it runs the Switch has already
        // toggled, so isChecked is the state the user asked for.
        mSwitchCashOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, Object> params = new HashMap<>(2);
                params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
                // 0 requests enabled and 1 disabled, matching the "0" means enabled convention
                // that initData reads from flag.
                params.put("switchLogo", mSwitchCashOut.isChecked() ? 0 : 1);
                UserApi.OpenWithdrawalAuthority(params, new BaseObserver<Object>(mContext) {
                    @Override
                    public void onSuccess(Object baseResult) {
                        toast(mSwitchCashOut.isChecked() ? "开通成功" : "关闭成功");
                    }

                    @Override
                    public void onFault(int code, String msg) {
                        super.onFault(code, msg);
                        ToastUtil.showToast(msg);
                        // On failure the switch is flipped back to where it was before the tap.
                        mSwitchCashOut.setChecked(!mSwitchCashOut.isChecked());
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        Map<String, Object> params = new HashMap<>(1);
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        UserApi.getWithdrawalInformation(params, new BaseObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object baseResult) {
                try {
                    // The response has no fixed type, so it is serialized to JSON with Gson and
                    // reparsed with org.json to read fields by name. A missing key throws
                    // JSONException after any earlier fields were set, and the record list is
                    // still requested afterwards.
                    JSONObject object = new JSONObject(new Gson().toJson(baseResult));
                    mAllMoney = object.getString("txNamt");
                    mCashOutState = object.getString("flag");
                    mTvMoney.setText(mAllMoney);
                    mSwitchCashOut.setChecked("0".equals(mCashOutState));
                    // The switch and the more link both follow the flag: the link is shown only
                    // when withdrawal is enabled.
                    if ("0".equals(mCashOutState)) {
                        mLlMore.setVisibility(View.VISIBLE);
                    } else {
                        mLlMore.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Records load after the balance call on both paths; true here and false in
                // onFault tells getCashOutList whether base fault handling should run.
                getCashOutList(true);
            }

            @Override
            public void onFault(int code, String msg) {
                super.onFault(code, msg);
                ToastUtil.showToast(msg);
                getCashOutList(false);
            }
        });

    }

    /**
     * Asks for page 1 with limit 3 for the inline preview. isShow only controls whether
     * BaseObserver's fault handling runs; the toast is shown either way.
     */
    private void getCashOutList(final boolean isShow) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        params.put("page", 1);
        params.put("limit", 3);
        UserApi.withdrawalHistory(params, new BaseObserver<CashOutRecordBean>(mContext, false) {
            @Override
            public void onSuccess(CashOutRecordBean cashOutRecordBean) {
                // Rows are cleared before adding, so the reload after a withdrawal replaces the
                // preview instead of appending to it.
                mLlCashOutRecord.removeAllViews();
                if (cashOutRecordBean != null && cashOutRecordBean.getList() != null && cashOutRecordBean.getList().size() > 0) {
                    for (CashOutRecordBean.ListBean bean : cashOutRecordBean.getList()) {
                        View view = getLayoutInflater().inflate(R.layout.module_item_cash_out_record, null);

                        // Amounts are divided by 100 and rounded half-up to two places; for
                        // example 12345 becomes 123.45 and 5 becomes 0.05.
                        String reflectMoney = new BigDecimal(bean.getPresentationamount()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        String intoMoney = new BigDecimal(bean.getArrivalamount()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

                        ((TextView) view.findViewById(R.id.tv_cash_out_money)).setText("￥ " + reflectMoney);
                        ((TextView) view.findViewById(R.id.tv_time)).setText(DateUtils.formatToString(bean.getCompletetime()));
                        // An order state other than 0, 1 or -1 leaves the status text empty.
                        String state = "";
                        if (bean.getOrderstate() == 0) {
                            state = "提现中";
                        } else if (bean.getOrderstate() == 1) {
                            state = "提现成功";
                        } else if (bean.getOrderstate() == -1) {
                            state = "提现失败";
                        }
                        ((TextView) view.findViewById(R.id.tv_state)).setText(state);
                        ((TextView) view.findViewById(R.id.tv_account_money)).setText("￥ " + intoMoney);
                        mLlCashOutRecord.addView(view);
                    }
                }
            }

            @Override
            public void onFault(int code, String msg) {
                ToastUtil.showToast(msg);
                if (isShow) {
                    super.onFault(code, msg);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cash_out:
                // The popup opens only when the last loaded flag was "0"; mAllMoney was set before
                // the flag in the same response.
                if ("0".equals(mCashOutState)) {
                    showCashOutWindow(mAllMoney);
                } else {
                    toast("请先开启提现功能");
                }
                break;
            case R.id.ll_more:
                startActivity(new Intent(this, CashOutRecordActivity.class));
                break;
            default:
                break;
        }
    }

    private void showCashOutWindow(final String money) {
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder();

        final CustomPopupWindow popupWindow = builder
                .setContext(mContext)
                .setContentView(R.layout.module_pop_cash_out)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();

        popupWindow.showAtLocation(R.layout.module_activity_cash_out, Gravity.BOTTOM, 0, 0);

        //设置背景色
        Global.backgroundAlpha((Activity) mContext, 0.5f);
        //监听popwindow消失事件，取消遮盖层
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popWindow消失调用
                Global.backgroundAlpha((Activity) mContext, 1f);
            }
        });

        final EditText et_money = (EditText) popupWindow.getItemView(R.id.et_cash_out_money);
        TextView tv_more = (TextView) popupWindow.getItemView(R.id.tv_all_money);
        TextView tv_out_money = (TextView) popupWindow.getItemView(R.id.tv_out_money);
        final Button btn_confirm = (Button) popupWindow.getItemView(R.id.btn_confirm);
        tv_out_money.setText(String.format("可提现金额￥%s", money));
        // The prefill happens before the watcher is attached, so it does not trigger
        // afterTextChanged.
        et_money.setText(money);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input greys out the confirm button and makes it unclickable; any text
                // re-enables it, with validation left to the confirm click.
                if (isEmpty(s.toString())) {
                    btn_confirm.setBackgroundResource(R.drawable.btn_gray_6);
                    btn_confirm.setClickable(false);
                } else {
                    btn_confirm.setBackgroundResource(R.drawable.btn_yellow_6);
                    btn_confirm.setClickable(true);
                }
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refills the full balance and puts the cursor at the end so the user can edit
                // from there.
                et_money.setText(money);
                et_money.setSelection(et_money.getText().length());
                btn_confirm.setBackgroundResource(R.drawable.btn_yellow_6);
                btn_confirm.setClickable(true);
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = et_money.getText().toString();
                try {
                    // Both strings are compared as doubles. With money "50.00", an input of "60"
                    // shows the insufficient-balance toast and "50" proceeds. Input such as "."
                    // throws NumberFormatException and shows the invalid-amount toast.
                    if (Double.valueOf(amount) <= Double.valueOf(money)) {
                        doCashOut(popupWindow, amount);
                    } else {
                        toast("可提现金额不足");
                    }
                } catch (NumberFormatException e) {
                    toast("请输入正确的金额");
                }
            }
        });
    }

    private void doCashOut(final CustomPopupWindow popupWindow, String amount) {
        Map<String, Object> params = new HashMap<>(4);
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        // The request carries both the full balance as txNamt and the requested amount as utxNamt,
        // with source fixed at 0 and the stored ip.
        params.put("txNamt", mAllMoney);
        params.put("utxNamt", amount);
        params.put("source", 0);
        params.put("ip", Global.getSpGlobalUtil().getIp());
        UserApi.toConfirmWithdrawal(params, new BaseObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object baseResult) {
                toast("提现成功");
                popupWindow.dismiss();
                // After a successful withdrawal the popup closes and the balance and inline recent
                // records are reloaded.
                initData();
            }
        });
    }
}
