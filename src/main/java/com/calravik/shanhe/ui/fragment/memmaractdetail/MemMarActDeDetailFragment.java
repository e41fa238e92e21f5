/*
 * Shows one coupon activity passed in by the host activity and lets the user stop it. init reads
 * the "paycoupon" and "ing" extras from the intent, restyles the stop button when ing is 2, then
 * calls initView to fill the text fields from the coupon. A click on the stop button goes through
 * onViewClicked and a confirm dialog to stopAct. stopAct sends the stop request on the io
 * scheduler and handles the reply on the main thread. The request's Disposable is kept in a field
 * so that onDestroyView can cancel a reply that has not yet arrived.
 */
package com.calravik.shanhe.ui.fragment.memmaractdetail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.bean.PayoutCouponBean;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

public class MemMarActDeDetailFragment extends BaseFragment {


    @BindView(R.id.tv_mem_mar_act_de_detail_name)
    TextView tvMemMarActDeDetailName;
    @BindView(R.id.tv_mem_mar_act_de_detail_zhouqi)
    TextView tvMemMarActDeDetailZhouqi;
    @BindView(R.id.tv_mem_mar_act_de_detail_faquanshu)
    TextView tvMemMarActDeDetailFaquanshu;
    @BindView(R.id.tv_mem_mar_act_de_detail_wenan)
    TextView tvMemMarActDeDetailWenan;
    @BindView(R.id.tv_mem_mar_act_de_detail_leixing)
    TextView tvMemMarActDeDetailLeixing;
    @BindView(R.id.tv_mem_mar_act_de_detail_quanmingcheng)
    TextView tvMemMarActDeDetailQuanmingcheng;
    @BindView(R.id.tv_mem_mar_act_de_detail_jine)
    TextView tvMemMarActDeDetailJine;
    @BindView(R.id.tv_mem_mar_act_de_detail_tiaojian)
    TextView tvMemMarActDeDetailTiaojian;
    @BindView(R.id.tv_mem_mar_act_de_detail_houjitian)
    TextView tvMemMarActDeDetailHoujitian;
    @BindView(R.id.tv_mem_mar_act_de_detail_no)
    TextView tvMemMarActDeDetailNo;
    Unbinder unbinder;

    private PayoutCouponBean.ResultBean paycoupon;
    /**
     * Mode from the "ing" intent extra, 0 when the extra is absent; the value 2 disables stopping
     * in both init and onViewClicked.
     */
    private int ing;
    /**
     * Holds the stop request's subscription from onSubscribe until onDestroyView disposes it; it
     * stays null if stopAct never ran.
     */
    private Disposable disposable;

    @Override
    public int initLayout() {
        return R.layout.module_fragment_mem_mar_act_de_detail;
    }

    @Override
    public void init() {
        // Both values come from the activity's intent, so the host activity must have been started
        // with these extras for initView to have a coupon to show.
        paycoupon = (PayoutCouponBean.ResultBean) getActivity().getIntent().getSerializableExtra("paycoupon");
        ing = getActivity().getIntent().getIntExtra("ing", 0);
        // mode 2: stop button is shown disabled
        if (ing == 2)
        {
            tvMemMarActDeDetailNo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_login_bg_false));
            tvMemMarActDeDetailNo.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
        initView();
    }

    private void initView() {
        // "#.00" always prints two decimals but no leading zero, so 12.5 gives "12.50" and 0.5
        // gives ".50".
        DecimalFormat df = new DecimalFormat("#.00");

        tvMemMarActDeDetailName.setText(paycoupon.getActivityName());
        // A use time period of 0 shows a fixed label instead of a date range. Any other value
        // shows the first ten characters of the start and end times, so both strings need at least
        // ten characters or substring throws.
        if (paycoupon.getUseTimePeriod() == 0) {
            tvMemMarActDeDetailZhouqi.setText("长期有效");
        } else {
            tvMemMarActDeDetailZhouqi.setText(paycoupon.getStartTime().substring(0, 10) + "--" + paycoupon.getEndTime().substring(0, 10));
        }

        tvMemMarActDeDetailFaquanshu.setText(paycoupon.getStockNumber());
        tvMemMarActDeDetailWenan.setText(paycoupon.getRemarks());
        tvMemMarActDeDetailLeixing.setText(paycoupon.getCardVoucherName());
        tvMemMarActDeDetailQuanmingcheng.setText(paycoupon.getCouponDistributionName());
        // Double.valueOf parses the amount before formatting, so an amount that is not numeric
        // throws NumberFormatException here.
        tvMemMarActDeDetailJine.setText(df.format(Double.valueOf(paycoupon.getCouponMoney())));
        tvMemMarActDeDetailTiaojian.setText(df.format(Double.valueOf(paycoupon.getUseMoney())));
        // The same start and end times are reformatted by DateUtils with the pattern yyyy-MM-dd
        // for this second range.
        String startS = DateUtils.formatToString(paycoupon.getStartTime(), "yyyy-MM-dd");
        String endS = DateUtils.formatToString(paycoupon.getEndTime(), "yyyy-MM-dd");
        tvMemMarActDeDetailHoujitian.setText(startS + " ~ " + endS);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is stored so that onDestroyView can release the view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Disposing keeps onNext and onError from running once the view is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @OnClick(R.id.tv_mem_mar_act_de_detail_no)
    public void onViewClicked() {
        // In mode 2 the button does nothing, matching the disabled style that init gives it.
        if (ing == 2) {
            return;
        }
        showAskDialog();
    }

    private void showAskDialog() {
        // Only the positive button calls stopAct; the negative button has a null listener and just
        // closes the dialog.
        CustomDialog dialog =
                new CustomDialog.Builder(getActivity())
                        .setTitle("提示：")
                        .setMessage("确定终止活动吗")
                        .setPositiveButton("确定", (DialogInterface dialog1, int which) -> {
                            stopAct();
                            dialog1.dismiss();
                        }).setNegativeButton("取消", null).build();
        dialog.show();
    }

    private void stopAct() {
        // The loading dialog shown here is dismissed in onError or onComplete, whichever ends the
        // stream.
        showLoadingDialog();
        // Sends the coupon's distribution number with a fixed "1" argument to outCoupon.
        ShanHeClient3.getShanHeRetrofitInstance().
                outCoupon(paycoupon.getCouponDistributionNumber(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberBaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;

                    }

                    @Override
                    public void onNext(MemberBaseBean bean) {
                        // Code 0 shows a toast and finishes the host activity. Any other code
                        // shows the server message and passes the code to needLogin.
                        if (bean.getCode() == 0) {
                            ToastUtil.showToast("终止成功");
                            getActivity().finish();
                        } else {
                            ToastUtil.showToast(bean.getMsg());
                            needLogin(bean.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showError();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }
}
