/*
 * Lets a cashier key in an amount, or several amounts joined with "+", on an on-screen keypad,
 * then sends a card-swipe transaction for the total to an external cashier app through SytApi.
 * Each key press updates numRecordStr, the term being typed, then setNum trims that term and
 * setText rebuilds the expression in tvPayforSum and the two-decimal total in tvPayforMoney. A
 * TextWatcher on the total enables the two pay buttons only while it is above zero. Before a
 * swipe, posSign sends a sign-in request at most once per merchant and day, tracked in shared
 * preferences.
 */
package com.calravik.shanhe.ui.leshua;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.CustomDialog;
import com.ixdevo.shouyintong.sdk.action.PosActivate;
import com.ixdevo.shouyintong.sdk.action.PosSign;
import com.ixdevo.shouyintong.sdk.action.SwipeCardTrans;
import com.ixdevo.shouyintong.sdk.api.SytApi;

import java.math.BigDecimal;

public class PayForLeShuaActivity extends BaseActivity {
    @BindView(R.id.ll_store_name)
    LinearLayout llStoreName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_payfor_money_del)
    TextView tvPayforMoneyDel;
    @BindView(R.id.tv_payfor_sum)
    TextView tvPayforSum;
    @BindView(R.id.tv_payfor_money_maodian)
    TextView tvPayforMoneyMaodian;
    @BindView(R.id.tv_payfor_money)
    TextView tvPayforMoney;
    @BindView(R.id.bt_payfor_btn_shang)
    TextView btPayforBtnShang;
    @BindView(R.id.bt_payfor_btn_xia)
    TextView btPayforBtnXia;
    @BindView(R.id.bt_payfor_btn1)
    Button btPayforBtn1;
    @BindView(R.id.bt_payfor_btn2)
    Button btPayforBtn2;
    @BindView(R.id.bt_payfor_btn3)
    Button btPayforBtn3;
    @BindView(R.id.bt_payfor_btn4)
    Button btPayforBtn4;
    @BindView(R.id.bt_payfor_btn5)
    Button btPayforBtn5;
    @BindView(R.id.bt_payfor_btn6)
    Button btPayforBtn6;
    @BindView(R.id.bt_payfor_btn7)
    Button btPayforBtn7;
    @BindView(R.id.bt_payfor_btn8)
    Button btPayforBtn8;
    @BindView(R.id.bt_payfor_btn9)
    Button btPayforBtn9;
    @BindView(R.id.bt_payfor_btn_dian)
    Button btPayforBtnDian;
    @BindView(R.id.bt_payfor_btn0)
    Button btPayforBtn0;
    @BindView(R.id.bt_payfor_btn_del)
    Button btPayforBtnDel;
    @BindView(R.id.bt_payfor_btn_add)
    Button btPayforBtnAdd;
    @BindView(R.id.bt_payfor_huabei)
    Button btPayforHuabei;
    @BindView(R.id.ll_payfor)
    LinearLayout llPayfor;
    /**
     * Only ever set to "1" in init; the total's watcher requires it to be non-empty before
     * enabling the pay buttons.
     */
    private String storeNumber;
    /**
     * Holds the digits of the term currently being typed, or "+" for the moment between an add
     * press and setNum, and is reset to the trimmed last term after every setText.
     */
    private StringBuffer numRecordStr = new StringBuffer();
    /**
     * Taken from the application instance in init; every request to the cashier app goes through
     * its sendReq.
     */
    private SytApi mSytApi;
    @BindView(R.id.topBar)
    CommonTopBar topBar;
    private Unbinder bind;

    @Override
    public int initLayout() {
        return R.layout.module_activity_payfor_shuaka;
    }

    @Override
    public void init() {
        FontHelper.injectFont(llPayfor);

        mSytApi = BaseApplication.getInstance().mSytApi;
        // The dialog does not block, so the rest of init still runs; both of its buttons dismiss
        // it and close the activity.
        final boolean isSytInstalled = mSytApi.isSytInstalled();
        if (!isSytInstalled) {
            CustomDialog dialog = new CustomDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("请先安装收银通APP，再使用此功能")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    })
                    .build();
            dialog.show();
        }

        /**激活*/
        topBar.setRightViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                showActivateWindow();
            }
        });

        // Pay buttons start grey and unclickable, because no positive amount exists yet.
        btPayforBtnShang.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray));
        btPayforBtnXia.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray));
        btPayforBtnShang.setClickable(false);
        btPayforBtnXia.setClickable(false);
        storeNumber = "1";

        tvPayforMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied total is rewritten as "0.00", which fires this watcher again; that
                // pass parses 0 and greys the buttons.
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Enables paying only for a positive amount, e.g. "12.50" enables and "0.0"
                    // disables.
                    if (Double.parseDouble(editable.toString()) > 0 && !TextUtils.isEmpty(storeNumber)) {
                        btPayforBtnShang.setBackgroundColor(ContextCompat.getColor(mContext, R.color.main_color));
                        btPayforBtnXia.setBackgroundColor(ContextCompat.getColor(mContext, R.color.main_color));
                        btPayforBtnShang.setClickable(true);
                        btPayforBtnXia.setClickable(true);
                    } else {
                        btPayforBtnShang.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray));
                        btPayforBtnXia.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray));
                        btPayforBtnShang.setClickable(false);
                        btPayforBtnXia.setClickable(false);
                    }
                } else {
                    tvPayforSum.setText("");
                    tvPayforMoney.setText("0.00");
                }
            }
        });
    }

    /**
     * 激活窗口
     */
    private void showActivateWindow() {
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_view, null);
        final View activateView = view;
        new CustomDialog.Builder(mContext)
                .setContentView(view)
                .setTitle("输入激活码")
                .setPositiveButton("激活", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read when the button is pressed, not when the dialog is
                        // built, so it reflects what was typed.
                        final String code = ((EditText) activateView.findViewById(R.id.edit_text)).getText().toString();
                        if (isEmpty(code)) {
                            toast("请先输入激活码");
                        } else {
                            activateSyt(code);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .build()
                .show();
    }

    private void posSign() {
        // The stored key is merchant number plus today's short date, so a matching key means
        // sign-in was already sent today and the request is skipped; the key is written after
        // sendReq returns.
        if (!Global.getSpGlobalUtil().getDate().equals(getMerchantNumber() +  DateUtils.getStringDateShort())){
            PosSign.Req req = new PosSign.Req();
            mSytApi.sendReq(req);
            Global.getSpGlobalUtil().setDate(getMerchantNumber() +  DateUtils.getStringDateShort());
        }

    }

    /**激活*/
    public void activateSyt(String activateCode) {
        PosActivate.Req req = new PosActivate.Req();
        req.authorizeCode = activateCode;
        mSytApi.sendReq(req); //SytApi中的send方法, 用于控制向收银通发送各种请求
    }

    /**刷卡*/
    private void toSwipeCard() {
        // Sign-in is requested before the sale so its request goes out first.
        posSign();
        // The displayed total, e.g. "12.50", is converted to an integer count of the smallest
        // unit, as the amount field expects.
        int cash = LSUtils.getAmountOfPenny(tvPayforMoney.getText().toString());
        SwipeCardTrans.Req req = new SwipeCardTrans.Req();
        req.amount = cash; //设置金额,单位为分,整型
        req.customOrderId = LSUtils.getOrderId();
        req.isPrintTicket = false;
        mSytApi.sendReq(req); //SytApi中的send方法, 用于控制向收银通发送各种请求
        // Resetting the total to "0.0" makes the watcher grey the pay buttons, and clearing the
        // buffer starts the next sale from an empty term.
        tvPayforMoney.setText("0.0");
        tvPayforSum.setText("0.0");
        numRecordStr.delete(0, numRecordStr.length());
    }

    public void getFaceEquipment() {
        // Swiping is allowed only when the stored device flag is set; otherwise only a toast is
        // shown.
        if (Global.getSpGlobalUtil().getCanSwipeCard()) {
            toSwipeCard();
        } else {
            toast("该设备未绑定或设备被禁用");
        }
    }

    @OnClick({R.id.bt_payfor_btn_shang, R.id.bt_payfor_btn_xia, R.id.tv_payfor_money_del, R.id.bt_payfor_btn1, R.id.bt_payfor_btn2, R.id.bt_payfor_btn3, R.id.bt_payfor_btn4, R.id.bt_payfor_btn5, R.id.bt_payfor_btn6, R.id.bt_payfor_btn7, R.id.bt_payfor_btn8, R.id.bt_payfor_btn9, R.id.bt_payfor_btn_dian, R.id.bt_payfor_btn0, R.id.bt_payfor_btn_del, R.id.bt_payfor_btn_add, R.id.bt_payfor_huabei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_payfor_btn_shang:
            case R.id.bt_payfor_btn_xia:
                getFaceEquipment();
                break;
            case R.id.tv_payfor_money_del:
                // Both clear keys wipe the buffer and the expression; with the buffer empty, the
                // recompute below turns the empty total into "0.00" through the watcher.
                numRecordStr.delete(0, numRecordStr.length());
                tvPayforMoney.setText("");
                tvPayforSum.setText("");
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
            case R.id.bt_payfor_btn4:
                numRecordStr.append("4");
                break;
            case R.id.bt_payfor_btn5:
                numRecordStr.append("5");
                break;
            case R.id.bt_payfor_btn6:
                numRecordStr.append("6");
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
            case R.id.bt_payfor_btn_dian:
                // A dot is added only after at least one digit and only once per term, so "5." is
                // possible but ".5" and "5.." are not.
                if (!TextUtils.isEmpty(numRecordStr.toString())) {
                    if (!numRecordStr.toString().contains(".")) {
                        numRecordStr.append(".");
                    }
                }
                break;
            case R.id.bt_payfor_btn0:
                numRecordStr.append("0");
                break;
            case R.id.bt_payfor_btn_del:
                numRecordStr.delete(0, numRecordStr.length());
                tvPayforMoney.setText("");
                tvPayforSum.setText("");
                break;
            case R.id.bt_payfor_btn_add:
                // The buffer is replaced by a lone "+", which setNum passes on to setText to close
                // the current term.
                numRecordStr.delete(0, numRecordStr.length());
                numRecordStr.append("+");
                break;
            case R.id.bt_payfor_huabei:
                break;
        }
        // A non-empty buffer re-renders the edited term; otherwise the total is summed again from
        // the expression, e.g. "12+3" gives 15.00, and an empty expression splits to one empty
        // term, so the total becomes "".
        if (!TextUtils.isEmpty(numRecordStr.toString())) {
            setNum(numRecordStr.toString());
        } else {
            String[] s = tvPayforSum.getText().toString().split("\\+");
            String sum = "";
            for (String str : s) {
                if (TextUtils.isEmpty(sum)) {
                    sum = str;
                } else {
                    // setScale(2) has no rounding mode here, so it depends on every term having at
                    // most two decimals, which setNum keeps by truncating.
                    sum = new BigDecimal(sum).add(new BigDecimal(str)).setScale(2).toString();
                }
            }
            tvPayforMoney.setText(sum);
        }
    }

    /**
     * Trims one term before display, e.g. "1234567" becomes "123456", "1234567.5" becomes
     * "123456.5" and "12.345" becomes "12.34"; each trimming path returns at once, so only one
     * rule applies per key press.
     */
    private void setNum(String text) {
        if ("+".equals(text)) {
            setText(text);
            return;
        } else if (".".equals(text)) {
            // A term made of just a dot is treated as empty.
            text = "";
        }
        if (text.toString().contains(".")) {
            // A dot index above 6 means seven or more integer digits, so only the first six are
            // kept in front of the fraction.
            if (text.toString().indexOf(".") > 6) {
                text = text.toString().subSequence(0, 6) + text.toString().substring(text.toString().indexOf("."));
                setText(text);
                return;
            }
        } else {
            if (text.toString().length() > 6) {
                text = (String) text.toString().subSequence(0, 6);
                setText(text);
                return;
            }
        }
        if (text.toString().contains(".")) {
            // Counts digits after the dot; more than two are cut, keeping the dot and two places.
            if (text.length() - 1 - text.toString().indexOf(".") > 2) {
                text = (String) text.toString().subSequence(0, text.toString().indexOf(".") + 3);
                setText(text);
                return;
            }
        }

        // A leading zero such as "05" is passed on unchanged; BigDecimal reads it as 5 when
        // summing.
        if (text.toString().startsWith("0") && text.toString().trim().length() > 1) {
            if (!text.toString().substring(1, 2).equals(".")) {
                setText(text);
                return;
            }
        }
        setText(text);
    }

    private void setText(String str) {
        // "+" is appended only when the expression is non-empty and does not already end in "+",
        // so a leading plus or two pluses in a row are ignored; the buffer is cleared for the next
        // term.
        if ("+".equals(str)) {
            if (!TextUtils.isEmpty(tvPayforSum.getText().toString())) {
                String s = tvPayforSum.getText().toString().substring(tvPayforSum.getText().toString().length() - 1, tvPayforSum.getText().toString().length());
                if (!"+".equals(s)) {
                    tvPayforSum.setText(tvPayforSum.getText().toString() + "+");
                }
            }
            numRecordStr.delete(0, numRecordStr.length());
        } else {
            // String.split drops trailing empty strings, so "12+" splits to ["12"], and the
            // trailing "+" check below decides whether the last element is finished.
            String[] s = tvPayforSum.getText().toString().split("\\+");
            int len = tvPayforSum.getText().toString().length();
            String onlySum = "";
            if (len > 0) {
                String last = tvPayforSum.getText().toString().substring(len - 1, len);
                // If the expression ends in "+", every term is finished and kept; otherwise the
                // last term is the one being edited and is dropped so str replaces it.
                if (last.equals("+")) {
                    for (int i = 0; i < s.length; i++) {
                        onlySum = onlySum + s[i] + "+";
                    }
                } else {
                    for (int i = 0; i < s.length - 1; i++) {
                        onlySum = onlySum + s[i] + "+";
                    }
                }
            }
            // With "12+3" shown and str "34", onlySum is "12+", giving "12+34" and a total of
            // 46.00.
            tvPayforSum.setText(onlySum + str);

            s = (onlySum + str).split("\\+");
            String sum = "";
            for (String i : s) {
                if (TextUtils.isEmpty(sum)) {
                    sum = i;
                } else {
                    sum = new BigDecimal(sum).add(new BigDecimal(i)).setScale(2).toString();
                }
            }
            // Setting the total fires the watcher, which enables or greys the pay buttons for the
            // new value.
            tvPayforMoney.setText(new BigDecimal(sum).setScale(2).toString());
            // The buffer is synced to the trimmed last term, so the next digit extends what is
            // displayed rather than the untrimmed input.
            reSetStringBuffer(s[s.length - 1]);
        }
    }

    private void reSetStringBuffer(String setText) {
        numRecordStr.delete(0, numRecordStr.length());
        numRecordStr.append(setText);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields; the Unbinder is kept so
        // onDestroy can release them.
        bind = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy drops the view references held by the bound fields.
        bind.unbind();
    }
}
