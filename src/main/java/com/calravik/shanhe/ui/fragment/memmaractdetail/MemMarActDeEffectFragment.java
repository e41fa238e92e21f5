/*
 * Loads and shows the results of one coupon activity. onCreateView inflates the layout, binds the
 * views and calls initView, which sets both progress bars to a maximum of 100 and requests the
 * effect data for the coupon from the intent. A successful reply fills six fields from the today
 * result and six from the all result. It then derives two whole-number percentages from the all
 * result for the progress bars. The request's Disposable is kept so that onDestroy can cancel the
 * request before the views are unbound.
 */
package com.calravik.shanhe.ui.fragment.memmaractdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.ActEffectBean;
import com.calravik.shanhe.bean.PayoutCouponBean;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CircleProgressBarView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MemMarActDeEffectFragment extends Fragment {

    @BindView(R.id.tv_mem_mar_act_de_effect_xinhuiyuan)
    TextView tvMemMarActDeEffectXinhuiyuan;
    @BindView(R.id.tv_mem_mar_act_de_effect_xiaofeihuiyuan)
    TextView tvMemMarActDeEffectXiaofeihuiyuan;
    @BindView(R.id.tv_mem_mar_act_de_effect_faquanshu)
    TextView tvMemMarActDeEffectFaquanshu;
    @BindView(R.id.tv_mem_mar_act_de_effect_yongquanshu)
    TextView tvMemMarActDeEffectYongquanshu;
    @BindView(R.id.tv_mem_mar_act_de_effect_quanchengben)
    TextView tvMemMarActDeEffectQuanchengben;
    @BindView(R.id.tv_mem_mar_act_de_effect_ladongxiaofei)
    TextView tvMemMarActDeEffectLadongxiaofei;
    @BindView(R.id.cpbv_mem_mar_act_de_effect_xiaofeizhuanhualv)
    CircleProgressBarView cpbvMemMarActDeEffectXiaofeizhuanhualv;
    @BindView(R.id.tv_mem_mar_act_de_effect_xiaofeizhuanhualv_xinhuiyuan)
    TextView tvMemMarActDeEffectXiaofeizhuanhualvXinhuiyuan;
    @BindView(R.id.tv_mem_mar_act_de_effect_xiaofeizhuanhualv_xiaofeihuiyuan)
    TextView tvMemMarActDeEffectXiaofeizhuanhualvXiaofeihuiyuan;
    @BindView(R.id.cpbv_mem_mar_act_de_effect_yongquanlv)
    CircleProgressBarView cpbvMemMarActDeEffectYongquanlv;
    @BindView(R.id.tv_mem_mar_act_de_effect_yongquanlv_faquanshu)
    TextView tvMemMarActDeEffectYongquanlvFaquanshu;
    @BindView(R.id.tv_mem_mar_act_de_effect_faquanlv_yongquanshu)
    TextView tvMemMarActDeEffectFaquanlvYongquanshu;
    @BindView(R.id.tv_mem_mar_act_de_effect_quanqiaodongli_quanchengben)
    TextView tvMemMarActDeEffectQuanqiaodongliQuanchengben;
    @BindView(R.id.tv_mem_mar_act_de_effect_quanqiaodongli_ladongxiaofei)
    TextView tvMemMarActDeEffectQuanqiaodongliLadongxiaofei;
    private Unbinder unbinder;
    private Disposable disposable;
    /**
     * Read from the "paycoupon" extra of the activity's intent; only its distribution number is
     * used here.
     */
    PayoutCouponBean.ResultBean paycoupon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_fragment_mem_mar_act_de_effect, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must come after binding, because it uses the bound progress bars and the reply
        // writes to bound views.
        initView();
        return view;
    }

    private void initView() {
        // Both bars get a maximum of 100 so that the percentages computed in setView map straight
        // onto them.
        cpbvMemMarActDeEffectXiaofeizhuanhualv.setMax(100);
        cpbvMemMarActDeEffectYongquanlv.setMax(100);
        // The coupon is taken from the intent only when the extra is present.
        if (getActivity().getIntent().hasExtra("paycoupon"))
            paycoupon = (PayoutCouponBean.ResultBean) getActivity().getIntent().getSerializableExtra("paycoupon");
        getActivityEffect(paycoupon.getCouponDistributionNumber());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing first keeps a late reply from writing to views that unbind is about to null.
        if (disposable != null)
            disposable.dispose();
        unbinder.unbind();
    }

    private void getActivityEffect(String couponDistributionNumber) {
        ShanHeClient3.getShanHeRetrofitInstance()
                .activityEffect(couponDistributionNumber, Global.getSpGlobalUtil().getMemberId()
                        + Global.getSpGlobalUtil().getMerchantNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActEffectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ActEffectBean bean) {
                        // Only code 0 fills the views; any other code shows the server message and
                        // leaves the views as they were laid out.
                        if (bean.getCode() == 0)
                            setView(bean);
                        else
                            ToastUtil.showToast(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows a generic toast; no retry is made and the views keep
                        // their layout values.
                        ToastUtil.showError();
                    }

                    // Nothing is needed on completion, since this fragment shows no loading
                    // dialog.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void setView(ActEffectBean bean) {
        // Appending "" turns each value into its string form for setText; this first group comes
        // from the today result.
        tvMemMarActDeEffectYongquanshu.setText(bean.getResultToday().getUseStockNum() + "");
        tvMemMarActDeEffectQuanchengben.setText(bean.getResultToday().getCost() + "");
        tvMemMarActDeEffectXiaofeihuiyuan.setText(bean.getResultToday().getConsumptionMemberCount() + "");
        tvMemMarActDeEffectXinhuiyuan.setText(bean.getResultToday().getNewMemberCount() + "");
        tvMemMarActDeEffectLadongxiaofei.setText(bean.getResultToday().getConsumptionMoney() + "");
        tvMemMarActDeEffectFaquanshu.setText(bean.getResultToday().getSendStockNum() + "");

        // The second group comes from the all result, which also feeds the two rates below.
        tvMemMarActDeEffectXiaofeizhuanhualvXinhuiyuan.setText(bean.getResultALL().getNewMemberCount() + "");
        tvMemMarActDeEffectXiaofeizhuanhualvXiaofeihuiyuan.setText(bean.getResultALL().getConsumptionMemberCount() + "");
        tvMemMarActDeEffectYongquanlvFaquanshu.setText(bean.getResultALL().getSendStockNum() + "");
        tvMemMarActDeEffectFaquanlvYongquanshu.setText(bean.getResultALL().getUseStockNum() + "");
        tvMemMarActDeEffectQuanqiaodongliQuanchengben.setText(bean.getResultALL().getCost() + "");
        tvMemMarActDeEffectQuanqiaodongliLadongxiaofei.setText(bean.getResultALL().getConsumptionMoney() + "");

        // rates as percentages of the progress bars' max of 100
        int yong =0;
        // Each rate stays 0 when its divisor is not positive. Integer division truncates, so 3
        // used out of 8 sent gives 300 / 8 = 37.
        if (bean.getResultALL().getSendStockNum()>0)
        {
            yong = bean.getResultALL().getUseStockNum() * 100 / bean.getResultALL().getSendStockNum();
        }

        int xiao =0;
        // The second rate follows the same pattern: 5 consuming members out of 12 new members
        // gives 500 / 12 = 41.
        if (bean.getResultALL().getNewMemberCount()>0)
       {
           xiao = bean.getResultALL().getConsumptionMemberCount() * 100 / bean.getResultALL().getNewMemberCount();
       }

        // yong drives the yongquanlv bar and xiao drives the xiaofeizhuanhualv bar.
        cpbvMemMarActDeEffectYongquanlv.setProgress(yong);
        cpbvMemMarActDeEffectXiaofeizhuanhualv.setProgress(xiao);
    }
}
