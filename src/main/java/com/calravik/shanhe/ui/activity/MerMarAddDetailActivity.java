/*
 * An Android screen that collects a voucher campaign's fields, checks them and then creates and
 * distributes the coupon through two chained server requests. initView reads the distribution mode
 * from the launching intent, sets the header text and puts today's date in both date labels.
 * Clicks switch the validity mode and the stock rule, or open a calendar popup whose dismissal
 * writes the chosen range into the shared time fields. Create runs checkCoupon, then createCoupon;
 * only when that reply has code 0 does payoutCoupon send the distribution with the returned coupon
 * number, and its own code 0 closes the screen.
 */
package com.calravik.shanhe.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.google.gson.Gson;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.AddCouponBean;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.GsonTools;
import com.calravik.shanhe.util.ScreenUtil;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.CustomPopupWindow;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MerMarAddDetailActivity extends BaseActivity {


    @BindView(R.id.tv_member_market_add_title_toast)
    TextView tvMemberMarketAddTitleToast;
    @BindView(R.id.tv_member_market_add_toast)
    TextView tvMemberMarketAddToast;
    @BindView(R.id.tv_member_market_add_act_time_rigth)
    TextView tvMemberMarketAddActTimeRigth;
    @BindView(R.id.tv_member_market_add_act_time_rigth_2)
    TextView tvMemberMarketAddActTimeRigth2;
    @BindView(R.id.et_member_market_add_name)
    EditText etMemberMarketAddName;
    @BindView(R.id.cl_member_market_add_quan_count)
    ConstraintLayout clMemberMarketAddQuanCount;
    @BindView(R.id.et_member_market_add_quan_count)
    EditText etMemberMarketAddQuanCount;
    @BindView(R.id.tv_member_market_add_act_time)
    TextView tvMemberMarketAddActTime;
    @BindView(R.id.tv_member_market_add_quan_time_xiangdui)
    TextView tvMemberMarketAddQuanTimeXiangdui;
    @BindView(R.id.et_member_market_add_quan_name)
    EditText etMemberMarketAddQuanName;
    @BindView(R.id.et_member_market_add_tuiguangwenan)
    EditText etMemberMarketAddTuiguangwenan;


    @BindView(R.id.tv_member_market_add_quan_time_guding)
    TextView tvMemberMarketAddQuanTimeGuding;
    @BindView(R.id.cl_member_market_add_quan_time_guding)
    ConstraintLayout clMemberMarketAddQuanTimeGuding;

    @BindView(R.id.et_member_market_add_quan_money)
    EditText etMemberMarketAddQuanMoney;
    @BindView(R.id.et_member_market_add_man_money)
    EditText etMemberMarketAddManMoney;
    @BindView(R.id.top_bar)
    CommonTopBar mTopBar;
    @BindView(R.id.tv_coupon_rules_1)
    TextView mTvCouponRules1;
    @BindView(R.id.tv_coupon_rules_2)
    TextView mTvCouponRules2;
    @BindView(R.id.cl_coupon_rules)
    LinearLayout mClCouponRules;
    @BindView(R.id.cl_member_market_add_act_time)
    ConstraintLayout clMemberMarketAddActTime;
    @BindView(R.id.tv_member_market_add_act_quan_time)
    TextView tvMemberMarketAddActQuanTime;
    @BindView(R.id.tv_member_market_add_create)
    TextView tvMemberMarketAddCreate;
    /**
     * Read from the intent in initView, defaulting to 0 when the extra is absent, and sent
     * unchanged as distributeType in both requests.
     */
    private int flagActTimeState; // 0:直接发券  1：会员送券
    /**
     * Starts at the int default 0, so relative validity is the initial mode until a validity
     * button is tapped; the value 1 makes a picked validity range mandatory.
     */
    private int flagCouponTimeState; //有效期时间状态   1固定时间  0相对时间

    /**
     * Both stay null until a range is picked for the activity-time label; the calendar dismiss
     * handler fills them as yyyy-MM-dd strings, and payoutCoupon sends them as startTime and
     * endTime.
     */
    private String actStartTime;
    private String actEndTime;
    /**
     * Filled only by the calendar opened from the validity-range label; createCoupon sends them
     * only when flagCouponTimeState is 1.
     */
    private String youStartTime;
    private String youEndTime;
    /**
     * Null before either rule button is tapped, "member" after rule 1 and "" after rule 2; null
     * and "" both make the typed count required and sent.
     */
    private String mStockNumber; // 库存
    /**
     * Only used to prefill the two date labels; it is never copied into the time fields.
     */
    private String now;

    @Override
    public void initData() {
    }

    /**
     * Runs from init and fills static text; it does not touch any value that validation reads.
     */
    public void initView() {
        FontHelper.injectFont(tvMemberMarketAddActTimeRigth);
        FontHelper.injectFont(tvMemberMarketAddActTimeRigth2);
        flagActTimeState = getIntent().getIntExtra("flagActTimeState", 0);
        // Any value other than 1, including the default 0, selects the direct-issue texts.
        if (flagActTimeState == 1) {
            tvMemberMarketAddTitleToast.setText("注册会员送券:");
            tvMemberMarketAddToast.setText("针对未在本店消费的新客人设置的专享优惠。新客注册后可赠送全场代金券或商品代金券。可吸引更多的顾客消费");
        } else {
            tvMemberMarketAddTitleToast.setText("直接发券:");
            tvMemberMarketAddToast.setText("您可以通过微信分享发放优惠券，也可以下载二维码后打印并展示在门店中让顾客扫码领取优惠券，或直接发放给门店已有的会员，扩大优惠券发放范围，有效提高复购率.");
        }
        // Locale.CHINA fixes the calendar used for the yyyy-MM-dd text, so the prefilled dates do
        // not depend on the device locale.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        now = sdf.format(new Date());
        // The labels show today, yet actStartTime stays null, so checkCoupon still asks for an
        // activity time until the calendar is used.
        tvMemberMarketAddActTime.setText(now + "--" + now);
        tvMemberMarketAddActQuanTime.setText(now + "--" + now);
    }


    /**
     * Every listed view routes here by id; create validates first and sends nothing if any check
     * fails.
     */
    @OnClick({R.id.tv_coupon_rules_1, R.id.tv_coupon_rules_2, R.id.tv_member_market_add_act_time, R.id.tv_member_market_add_quan_time_xiangdui, R.id.tv_member_market_add_quan_time_guding, R.id.tv_member_market_add_act_quan_time, R.id.tv_member_market_add_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_member_market_add_create:
                if (checkCoupon()) {
                    createCoupon();
                }
                break;
            case R.id.tv_member_market_add_act_time:
                showCalendarView(tvMemberMarketAddActTime);
                break;
            case R.id.tv_member_market_add_act_quan_time:
                showCalendarView(tvMemberMarketAddActQuanTime);
                break;
            case R.id.tv_member_market_add_quan_time_xiangdui:
                // Relative validity hides the fixed-range row and sets the flag that makes
                // createCoupon send empty start and end times.
                setColor(tvMemberMarketAddQuanTimeXiangdui, tvMemberMarketAddQuanTimeGuding);
                clMemberMarketAddQuanTimeGuding.setVisibility(View.GONE);
                flagCouponTimeState = 0;
                break;
            case R.id.tv_member_market_add_quan_time_guding:
                // Fixed validity shows the range row; from then on checkCoupon requires
                // youStartTime.
                setColor(tvMemberMarketAddQuanTimeGuding, tvMemberMarketAddQuanTimeXiangdui);
                clMemberMarketAddQuanTimeGuding.setVisibility(View.VISIBLE);
                flagCouponTimeState = 1;
                break;
            case R.id.tv_coupon_rules_1:
                mTvCouponRules1.setBackgroundResource(R.drawable.bg_yellow_2);
                mTvCouponRules2.setBackgroundResource(R.drawable.bg_gray_rectangle_2);
                mTvCouponRules1.setTextColor(getResources().getColor(R.color.white));
                mTvCouponRules2.setTextColor(getResources().getColor(R.color.color_subtitle));
                // Rule 1 hides the count input and sets the stock to "member", which skips the
                // count check and is sent as the stock as is.
                clMemberMarketAddQuanCount.setVisibility(View.GONE);
                mStockNumber = "member";
                break;
            case R.id.tv_coupon_rules_2:
                mTvCouponRules1.setBackgroundResource(R.drawable.bg_gray_rectangle_2);
                mTvCouponRules2.setBackgroundResource(R.drawable.bg_yellow_2);
                mTvCouponRules1.setTextColor(getResources().getColor(R.color.color_subtitle));
                mTvCouponRules2.setTextColor(getResources().getColor(R.color.white));

                clMemberMarketAddQuanCount.setVisibility(View.VISIBLE);
                // Rule 2 empties both the stock value and the count input, so a count typed before
                // must be entered again.
                mStockNumber = "";
                etMemberMarketAddQuanCount.setText("");
                break;
        }
    }

    // 创建优惠券时验证一些必填字段
    private boolean checkCoupon() {
        if (TextUtils.isEmpty(etMemberMarketAddName.getText().toString())) {
            ToastUtil.showToast("请输入活动名称");
            return false;
        } else if (TextUtils.isEmpty(mStockNumber) && TextUtils.isEmpty(etMemberMarketAddQuanCount.getText().toString())) {
            ToastUtil.showToast("请输入发券数量");
            return false;
        } else if (TextUtils.isEmpty(etMemberMarketAddTuiguangwenan.getText().toString())) {
            ToastUtil.showToast("请输入推广文案");
            return false;
        } else if (TextUtils.isEmpty(etMemberMarketAddQuanName.getText().toString())) {
            ToastUtil.showToast("请输入券名称");
            return false;
        } else if (TextUtils.isEmpty(etMemberMarketAddQuanMoney.getText().toString())) {
            ToastUtil.showToast("请输入券金额");
            return false;
        } else if (TextUtils.isEmpty(etMemberMarketAddManMoney.getText().toString())) {
            ToastUtil.showToast("请输入使用条件");
            return false;
        } else if (TextUtils.isEmpty(actStartTime)) {
            ToastUtil.showToast("请选择活动时间");
            return false;
        } else if (flagCouponTimeState == 1 && TextUtils.isEmpty(youStartTime)) {
            ToastUtil.showToast("请选择有效期时间");
            return false;
        }
        return true;
    }

    // 创建优惠券
    private void createCoupon() {
        String beginTime = "";
        String endTime = "";
        // Relative validity sends empty start and end strings rather than any dates.
        if (flagCouponTimeState == 1) {
            beginTime = youStartTime;
            endTime = youEndTime;
        } else {
            beginTime = "";
            endTime = "";
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // The two values are joined as strings, so member id 7 and merchant number "88" give
        // "788"; payoutCoupon builds the same key.
        paramsMap.put("userNumber", Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber());
        paramsMap.put("couponName", etMemberMarketAddQuanName.getText().toString());
        paramsMap.put("couponMoney", etMemberMarketAddQuanMoney.getText().toString());
        paramsMap.put("useMoney", etMemberMarketAddManMoney.getText().toString());
        paramsMap.put("cardVoucherName", "代金券");
        // Sends the validity mode as the string "0" or "1" instead of a number.
        paramsMap.put("useTimePeriod", "" + flagCouponTimeState);
        paramsMap.put("startTime", beginTime);
        paramsMap.put("endTime", endTime);
        paramsMap.put("condition", 1);
        paramsMap.put("type", 0);
        paramsMap.put("distributeType", flagActTimeState);

        // Serialises the map to JSON for the body; field names go out exactly as the map keys.
        String parize = GsonTools.toJson(paramsMap);
        Log.e(TAG, "createCoupon: 参数" + parize);
        // The dialog is dismissed in onError or onComplete, so it stays up for the whole request.
        showLoadingDialog();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parize);
        ShanHeClient3.getShanHeRetrofitInstance().insertCoupon(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AddCouponBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AddCouponBean addCouponBean) {
                // A zero code starts the second request from inside this callback, so the flow is
                // strictly create then distribute.
                if (addCouponBean.getCode() == 0) {
                    payoutCoupon(addCouponBean.getCouponNumber());
                } else {
                    ToastUtil.showToast(addCouponBean.getMsg());
                    // Any non-zero code shows the server message and hands the code to the base
                    // class's needLogin; payoutCoupon is not called.
                    needLogin(addCouponBean.getCode());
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

    /**
     * Second request: it sends the distribution for the coupon number returned by createCoupon,
     * taking the activity name, promotion text and stock from the form.
     */
    private void payoutCoupon(String couponNumber) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("couponDistributionName", etMemberMarketAddQuanName.getText().toString());
        paramsMap.put("userNumber", Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber());
        paramsMap.put("cardVoucherName", "代金券");
        paramsMap.put("couponMoney", etMemberMarketAddQuanMoney.getText().toString());
        paramsMap.put("useMoney", etMemberMarketAddManMoney.getText().toString());
        // Unlike createCoupon, this always sends "1" with the activity range, whatever validity
        // mode the coupon uses.
        paramsMap.put("useTimePeriod", "1");
        paramsMap.put("startTime", actStartTime);
        paramsMap.put("endTime", actEndTime);
        paramsMap.put("remarks", etMemberMarketAddTuiguangwenan.getText().toString());
        paramsMap.put("couponDistributionNumber", couponNumber);
        paramsMap.put("activityName", etMemberMarketAddName.getText().toString());
        // Rule 1 sends "member" as the stock; otherwise the typed count is sent.
        String stockNumber = mStockNumber;
        if (TextUtils.isEmpty(stockNumber)) {
            stockNumber = etMemberMarketAddQuanCount.getText().toString();
        }
        paramsMap.put("stockNumber", stockNumber);
        paramsMap.put("type", 0);
        paramsMap.put("distributeType", flagActTimeState);

        // Builds a plain Gson instance here, while createCoupon goes through GsonTools.
        String parize = new Gson().toJson(paramsMap);
        Log.e(TAG, "payoutCoupon: 参数" + parize);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parize);
        showLoadingDialog();
        ShanHeClient3.getShanHeRetrofitInstance().payoutCoupon(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberBaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MemberBaseBean memberBaseBean) {
                        // On success the server message is toasted and the activity closes, ending
                        // the whole create flow.
                        if (memberBaseBean.getCode() == 0) {
                            ToastUtil.showToast(memberBaseBean.getMsg());
                            finish();
                        } else {
                            ToastUtil.showToast(memberBaseBean.getMsg());
                            needLogin(memberBaseBean.getCode());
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

    // 日历
    private void showCalendarView(TextView text) {
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .setContext(MerMarAddDetailActivity.this)
                .setContentView(R.layout.module_pop_date_picker)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true) // 是否获取焦点
                .setOutSideCancel(true) // 点击外围是否消失
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder().showAtLocation(R.layout.module_activity_filter_order, Gravity.BOTTOM, 0, 0);

        // The dim is undone by the dismiss listener below, which resets alpha to 1.0.
        ScreenUtil.backgroundAlpha(MerMarAddDetailActivity.this, 0.5f);

        CalendarView calendarView = (CalendarView) customPopupWindow.getItemView(R.id.calendar_view);

        customPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.backgroundAlpha(MerMarAddDetailActivity.this, 1.0f);
                // The first and last selected dates become the range; picking a single day gives
                // equal start and end, for example 2020-03-05--2020-03-05.
                List<Calendar> list = calendarView.getSelectedDates();
                // Closing with nothing selected keeps the earlier fields and label text.
                if (list.size() > 0) {
                    // The target label's id decides which pair of time fields receives the range;
                    // a label with any other id gets nothing.
                    if (text.getId() == R.id.tv_member_market_add_act_time) {
                        actStartTime = DateUtils.formatToString(list.get(0).getTime(), "yyyy-MM-dd");
                        actEndTime = DateUtils.formatToString(list.get(list.size() - 1).getTime(), "yyyy-MM-dd");
                        text.setText(actStartTime + "--" + actEndTime);
                    } else if (text.getId() == R.id.tv_member_market_add_act_quan_time) {
                        youStartTime = DateUtils.formatToString(list.get(0).getTime(), "yyyy-MM-dd");
                        youEndTime = DateUtils.formatToString(list.get(list.size() - 1).getTime(), "yyyy-MM-dd");
                        text.setText(youStartTime + "--" + youEndTime);
                    }
                }
            }
        });
    }

    /**
     * Highlights the first view in yellow with white text and greys out the second, matching the
     * coupon-rule buttons.
     */
    private void setColor(TextView textView1, TextView textView2) {
        textView1.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_yellow_2));
        textView1.setTextColor(ContextCompat.getColor(this, R.color.white));
        textView2.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gray_rectangle_2));
        textView2.setTextColor(ContextCompat.getColor(this, R.color.color_subtitle));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate; until it runs, every @BindView field is null.
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        // Layout that the base class inflates; it must contain every id bound above.
        return R.layout.module_activity_mer_mar_add_detail;

    }

    @Override
    public void init() {
        initView();
    }
}
