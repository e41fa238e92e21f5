/*
 * Lets staff charge a member's purchase. The phone comes from the launching intent. The entered
 * amount minus an optional chosen coupon gives a net figure, which is shown on the settle button.
 * Settling goes through a confirmation dialog before the consumption request is sent. Coupon
 * choice and settlement share mCouponMoney, mCouponsNumber and mPhone, so the coupon list must be
 * loaded and an item tapped before any discount applies; until then mCouponMoney is 0 and the net
 * equals the amount. The request result either toasts success or, on code -2, offers a jump to the
 * recharge screen.
 */
package com.calravik.shanhe.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.MemberCouponsAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.bean.MemberCouponBean;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

public class MemberConsumeActivity extends BaseActivity {
    /**
     * The views below are filled by MemberConsumeActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate.
     */
    EditText mEtPhone;
    EditText mEtMoney;
    RecyclerView mRvMemberConsume;
    LinearLayout mLlMemberConsume;
    TextView mTvConsume;
    TextView mTvSelect;
    TextView mTvCouponTip;
    TextView mTvMoneyF;

    private List<MemberCouponBean.ResultBean> mCoupons; //优惠券信息
    private MemberCouponsAdapter mCouponsAdapter; //优惠券选择列表
    /**
     * Face value of the last tapped coupon. It stays 0 until a coupon is tapped and is subtracted
     * from every amount shown or confirmed.
     */
    private int mCouponMoney; //优惠券金额
    private String mPhone; //手机号
    /**
     * Null until a coupon is tapped, and then passed as is to consume.
     */
    private String mCouponsNumber; //优惠券编号

    /**
     * These four views are set by showPaySuccessLoading and read by setCountDownTimer. pslDialog
     * is the loading dialog that consume's callbacks dismiss.
     */
    TextView tvDialogPayLoadingTitle;   // 标题
    ImageView ivDialogPayLoadingLoading; // 圈圈
    TextView tvDialogPayLoadingIng;     // 白正文
    TextView tvDialogPayLoadingS;       // 绿正文
    Dialog pslDialog;   // Dialog

    @Override
    public int initLayout() {
        return R.layout.module_activity_member_consume;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields, which the listeners in initView and the click handlers need
        // non-null.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        // The phone extra may be absent, leaving the field empty; the select and settle checks
        // then stop with a toast.
        String phone = getIntent().getStringExtra("phone");
        mEtPhone.setText(phone);
        mRvMemberConsume.setLayoutManager(new LinearLayoutManager(this));
        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty amount, or a lone ".", greys out and disables settle but keeps the last
                // button text.
                if (TextUtils.isEmpty(s) || ".".equals(s.toString())) {
                    mTvMoneyF.setVisibility(View.GONE);
                    mTvCouponTip.setText("");
                    mTvConsume.setClickable(false);
                    mTvConsume.setBackgroundColor(getResources().getColor(R.color.gray_cdcdcd));
                } else {
                    mTvMoneyF.setVisibility(View.VISIBLE);
                    mTvConsume.setClickable(true);
                    mTvConsume.setBackgroundColor(getResources().getColor(R.color.main_color));
                    // Any other text must parse as a BigDecimal, or the constructor throws
                    // NumberFormatException. Example: "100.5" with a 20 coupon gives 100.5 − 20 =
                    // 80.5, shown to two places as 80.50. "10" with the same coupon gives -10.00,
                    // since the result is not limited at zero.
                    BigDecimal decimal = new BigDecimal(s.toString());
                    // Building from the int's string gives an exact scale-0 decimal. With no
                    // coupon chosen this is 0, so "100" shows as 100.00.
                    BigDecimal money = new BigDecimal(mCouponMoney + "");
                    String actualMoney = decimal.subtract(money).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    mTvConsume.setText("结算（￥" + actualMoney + "）");
                }
            }
        });
    }

    /**
     * Shared click handler for the select and settle views, routed here by the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                String phone = mEtPhone.getText().toString();
                String money = mEtMoney.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请先输入手机号");
                } else if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast("请先输入消费金额");
                } else {
                    //选择优惠券
                    selectCoupons(phone, money);
                }
                break;
            case R.id.tv_consume:
                // Stored in the field because the confirm dialog's button later reads it when
                // calling consume.
                mPhone = mEtPhone.getText().toString();
                String consumeMoney = mEtMoney.getText().toString();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showToast("请先输入手机号");
                } else if (TextUtils.isEmpty(consumeMoney) || ".".equals(consumeMoney)) {
                    ToastUtil.showToast("请先输入消费金额");
                } else {
                    BigDecimal totalMoney = new BigDecimal(consumeMoney);
                    BigDecimal couponMoney = new BigDecimal(mCouponMoney + "");
                    String actualMoney = totalMoney.subtract(couponMoney).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    // The dialog later sends the raw amount, not the net; the net is only
                    // displayed.
                    showConsumeWindow(consumeMoney, actualMoney);
                }
                break;
            default:
                break;
        }
    }

    private void selectCoupons(String phone, String money) {
        showLoadingDialog();
        // The first argument joins the member ID and merchant number into one string. The result
        // is handled on the main thread, where a success code feeds initCouponView.
        ShanHeClient3.getShanHeRetrofitInstance().getCoupons(Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(), phone, money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberCouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MemberCouponBean memberCouponBean) {
                        // Any non-zero code only shows the server message, leaving any earlier
                        // list and pick in place.
                        if (memberCouponBean.getCode() == 0) {
                            mCoupons = memberCouponBean.getResult();
                            initCouponView();
                        } else {
                            ToastUtil.showToast(memberCouponBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is closed here as well as in onComplete, since
                        // onComplete is not called after onError.
                        ToastUtil.showError();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    private void initCouponView() {
        // Each load replaces the adapter, while mCouponMoney and mCouponsNumber keep the last pick
        // until another item is tapped.
        mCouponsAdapter = new MemberCouponsAdapter(mCoupons);
        mRvMemberConsume.setAdapter(mCouponsAdapter);
        mCouponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCouponsNumber = mCoupons.get(position).getCouponNumber();
                mCouponsAdapter.setSelect(position);
                // Tapping a coupon replaces the previous one, so only one discount is ever held.
                mCouponMoney = mCoupons.get(position).getCouponMoney();
                String money = mEtMoney.getText().toString();
                mTvCouponTip.setText("（含代金券" + mCouponMoney + "元）");
                // With no usable amount the tip still updates, but the button text waits for the
                // next edit of the amount, whose watcher then reads the new mCouponMoney.
                if (TextUtils.isEmpty(money) || ".".equals(money)) {
                    return;
                }
                BigDecimal consumeMoney = new BigDecimal(money);
                BigDecimal couponMoney = new BigDecimal(mCouponMoney + "");
                String actualMoney = consumeMoney.subtract(couponMoney).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                mTvConsume.setText("结算（￥" + actualMoney + "）");
            }
        });
    }

    private void showConsumeWindow(String money, String actualMoney) {
        // This local dialog shadows the field, so consume's dismiss calls act on the loading
        // dialog, not on this one; only its own buttons close it.
        final Dialog pslDialog = new Dialog(this, R.style.CommonDialog);
        View dView = LayoutInflater.from(this).inflate(R.layout.module_dialog_consume_confirm, null);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Sized from the screen: on 1080×1920 this gives 864×720 pixels. The other two dialogs use
        // the same sizing.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 4 / 5, height * 3 / 8);
        pslDialog.addContentView(dView, params);
        //点击外部不消失
        pslDialog.setCanceledOnTouchOutside(false);
        // Back presses and outside taps are ignored, so only cancel or confirm can close it.
        pslDialog.setCancelable(false);
        pslDialog.show();

        //初始化View
        TextView tvMoney = dView.findViewById(R.id.tv_money);
        tvMoney.setText("本次消费金额￥" + money + "(含代金券" + mCouponMoney + ")");
        TextView tvMoneyS = dView.findViewById(R.id.tv_money_s);
        tvMoneyS.setText("实际结算￥" + actualMoney);

        View cancelBtn = dView.findViewById(R.id.tv_cancel);
        cancelBtn.setOnClickListener((View v) -> {
            pslDialog.dismiss();
        });
        View okBtn = dView.findViewById(R.id.tv_recharge);
        okBtn.setOnClickListener((View v) -> {
            pslDialog.dismiss();
            // couponNumber is null here if no coupon was ever tapped.
            consume(mPhone, money, mCouponsNumber);
        });
    }

    /**
     * Shows the loading dialog, posts the sale, and dismisses that dialog on the main thread
     * whatever the result code. Only codes 0 and -2 get further feedback; any other code just
     * closes the dialog.
     */
    private void consume(String phone, String money, String couponNumber) {
        // Shown before the request, so its callbacks find a dialog in pslDialog to dismiss.
        showPaySuccessLoading();
        //消费
        ShanHeClient3.getShanHeRetrofitInstance().consumption2(Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(),
                Global.getSpGlobalUtil().getUserNumber(),
                phone,
                "0",
                money,
                couponNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberBaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MemberBaseBean baseBean) {
                        if (pslDialog != null) {
                            pslDialog.dismiss();
                        }
                        //消费成功
                        if (baseBean.getCode() == 0) {
                            ToastUtil.showToast("消费成功");
                        }
                        //余额不足
                        else if (baseBean.getCode() == -2) {
                            showConsumeErrorWindow();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures land here, and the dialog is closed as on
                        // the success path.
                        ToastUtil.showError();
                        if (pslDialog != null) {
                            pslDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the pay loading dialog and stores its views in the fields, replacing any earlier
     * ones. Unlike the other dialogs, it keeps the default cancel behaviour.
     */
    private void showPaySuccessLoading() {
        // 初始化Dialog
        View dView = LayoutInflater.from(this).inflate(R.layout.module_dialog_pay_loading, null);
        ivDialogPayLoadingLoading = dView.findViewById(R.id.iv_dialog_pay_loading_loading);
        TextView tvDialogPayLoadingDel = dView.findViewById(R.id.tv_dialog_pay_loading_del);
        tvDialogPayLoadingTitle = dView.findViewById(R.id.tv_dialog_pay_loading_title);
        tvDialogPayLoadingIng = dView.findViewById(R.id.tv_dialog_pay_loading_ing);
        tvDialogPayLoadingS = dView.findViewById(R.id.tv_dialog_pay_loading_s);
        FontHelper.injectFont(tvDialogPayLoadingDel);
        // The lambda reads the field when tapped, by which point it holds the dialog created
        // below.
        tvDialogPayLoadingDel.setOnClickListener((View v) -> {
            pslDialog.dismiss();
        });
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 4 / 5, height * 3 / 8);
        pslDialog = new Dialog(this, R.style.CommonDialog);
        pslDialog.addContentView(dView, params);
        pslDialog.show();
    }

    /**
     * Does nothing unless the loading dialog exists and is showing. Otherwise a 2000 ms timer with
     * 1000 ms ticks switches the dialog to its success state on each tick, then finishes the
     * activity when it ends.
     */
    private void setCountDownTimer() {
        if (pslDialog == null) {
            return;
        }
        if (!pslDialog.isShowing()) {
            return;
        }
        new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long l) {
                tvDialogPayLoadingS.setVisibility(View.VISIBLE);
                tvDialogPayLoadingIng.setVisibility(View.GONE);
                ivDialogPayLoadingLoading.setVisibility(View.VISIBLE);
                tvDialogPayLoadingTitle.setText("支付成功");
            }

            @Override
            public void onFinish() {
                MemberConsumeActivity.this.finish();
            }
        }.start();
    }

    /**
     * Shown for code -2, this dialog offers a way to the recharge screen and can only be closed by
     * its buttons.
     */
    private void showConsumeErrorWindow() {
        final Dialog pslDialog = new Dialog(this, R.style.CommonDialog);
        View dView = LayoutInflater.from(this).inflate(R.layout.module_dialog_consume_error, null);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 4 / 5, height * 3 / 8);
        pslDialog.addContentView(dView, params);
        pslDialog.setCanceledOnTouchOutside(false);
        pslDialog.setCancelable(false);
        pslDialog.show();

        //初始化View
        View cancelBtn = dView.findViewById(R.id.tv_cancel);
        cancelBtn.setOnClickListener((View v) -> {
            pslDialog.dismiss();
        });
        View okBtn = dView.findViewById(R.id.tv_recharge);
        okBtn.setOnClickListener((View v) -> {
            pslDialog.dismiss();
            // Finishing first keeps this screen off the back stack once the recharge screen opens.
            finish();
            Intent intent = new Intent(MemberConsumeActivity.this, MemberChargeActivity.class);
            // Only the phone is passed; the member number and card extras are sent empty.
            intent.putExtra("associatorNumber", "");
            intent.putExtra("cell", mPhone);
            intent.putExtra("card", "");
            startActivity(intent);
        });
    }
}
