/*
 * Lets the user choose order filters for a date range, a payment type and a payment status, then
 * returns them to the calling activity as Intent extras. Each option click in onViewClicked
 * updates one state field and calls setSelected, which resets every option in a row group and then
 * highlights the chosen one. Custom ranges come from a calendar in a bottom popup and are read
 * when the popup closes. Reset clears both the state and the highlights. Confirm sends timeType,
 * startTime, endTime, paymentType and paymentStatus with result code 11 and finishes.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.ScreenUtil;
import com.calravik.shanhe.views.CustomPopupWindow;

import java.util.Calendar;
import java.util.List;

public class FilterOrderActivity extends BaseActivity {
    /**
     * Same value as the literal 11 passed to setResult on confirm.
     */
    public static final int RESULT_CODE = 11;

    LinearLayout mClFilter;

    ImageView mIvDateCustom;

    ImageView mIvPaymentStatusAll;

    ImageView mIvPaymentStatusPaid;

    ImageView mIvPaymentStatusRefund;

    ImageView mIvPaymentStatusRefundPart;

    ImageView mIvPaymentTypeAli;

    ImageView mIvPaymentTypeAll;

    ImageView mIvPaymentTypeBankCode;

    ImageView mIvPaymentTypeBankSwipe;

    ImageView mIvPaymentTypeCloud;

    ImageView mIvPaymentTypeWechar;

    ImageView mIvSevenDays;

    ImageView mIvToday;

    ImageView mIvYesterday;

    /**
     * Row groups that setSelected walks: each holds option containers whose TextView children show
     * the option frame and whose ImageView children stay hidden unless that option is chosen.
     */
    LinearLayout mLlDate;

    LinearLayout mLlPaymentStatus;

    LinearLayout mLlPaymentType;

    /**
     * Second row of payment types. Only one of the two rows shows a selection at a time, so
     * choosing in one row clears the other.
     */
    LinearLayout mLlPaymentType2;

    RelativeLayout mRlDateCustom;

    RelativeLayout mRlPaymentStatusAll;

    RelativeLayout mRlPaymentStatusPaid;

    RelativeLayout mRlPaymentStatusRefund;

    RelativeLayout mRlPaymentStatusRefundPart;

    RelativeLayout mRlPaymentTypeAli;

    RelativeLayout mRlPaymentTypeAll;

    RelativeLayout mRlPaymentTypeBankCode;

    RelativeLayout mRlPaymentTypeBankSwipe;

    RelativeLayout mRlPaymentTypeCloud;

    RelativeLayout mRlPaymentTypeWechar;

    RelativeLayout mRlSevenDays;

    RelativeLayout mRlToday;

    RelativeLayout mRlYesterday;

    TextView mTvDateCustom;

    TextView mTvFilterConfirm;

    TextView mTvFilterReset;

    TextView mTvPaymentStatusAll;

    TextView mTvPaymentStatusPaid;

    TextView mTvPaymentStatusRefund;

    TextView mTvPaymentStatusRefundPart;

    TextView mTvPaymentTypeAli;

    TextView mTvPaymentTypeAll;

    TextView mTvPaymentTypeBankCode;

    TextView mTvPaymentTypeBankSwipe;

    TextView mTvPaymentTypeCloud;

    TextView mTvPaymentTypeWechar;

    TextView mTvSevenDays;

    TextView mTvToday;

    TextView mTvYesterday;
    /**
     * -1 means no date choice. The date buttons set 0 for today, 1 for yesterday, 2 for the
     * seven-day button and 3 for a calendar range.
     */
    private int timeType = -1;
    /**
     * Starts with today's bounds even though timeType is -1, whereas reset empties them. A confirm
     * before any choice therefore sends today's bounds with timeType -1.
     */
    private String startTime = DateUtils.getCurrent00Time();
    private String endTime = DateUtils.getCurrent24Time();
    /**
     * Both codes default to -1, which the all buttons and reset also use; every other value comes
     * only from the option cases in onViewClicked.
     */
    private int paymentType = -1;
    private int paymentStatus = -1;

    @Override
    public int initLayout() {
        return R.layout.module_activity_filter_order;
    }

    @Override
    public void init() {
        initData();
        initView();
    }

    private void initView() {
        FontHelper.injectFont(this.mClFilter);
    }

    @Override
    public void initData() {
    }

    /**
     * Dispatches each option click by view id. Date and status cases always reassign and redraw.
     * The payment-type cases other than all do nothing when their type is already chosen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_date_custom:
                showCalendarView();
                return;
            case R.id.rl_payment_status_all:
                this.paymentStatus = -1;
                setSelected(this.mLlPaymentStatus, this.mTvPaymentStatusAll, this.mIvPaymentStatusAll);
                return;
            case R.id.rl_payment_status_paid:
                this.paymentStatus = 1;
                setSelected(this.mLlPaymentStatus, this.mTvPaymentStatusPaid, this.mIvPaymentStatusPaid);
                return;
            case R.id.rl_payment_status_refund:
                this.paymentStatus = 4;
                setSelected(this.mLlPaymentStatus, this.mTvPaymentStatusRefund, this.mIvPaymentStatusRefund);
                return;
            case R.id.rl_payment_status_refund_part:
                this.paymentStatus = 5;
                setSelected(this.mLlPaymentStatus, this.mTvPaymentStatusRefundPart, this.mIvPaymentStatusRefundPart);
                return;
            case R.id.rl_payment_type_ali:
                // The guard skips the redraw when the same type is tapped again. Row 2 is cleared
                // before row 1 is highlighted because setSelected only resets the group it is
                // given.
                if (this.paymentType != 0) {
                    this.paymentType = 0;
                    setSelected(this.mLlPaymentType2, null, null);
                    setSelected(this.mLlPaymentType, this.mTvPaymentTypeAli, this.mIvPaymentTypeAli);
                    return;
                }
                return;
            case R.id.rl_payment_type_all:
                this.paymentType = -1;
                setSelected(this.mLlPaymentType2, null, null);
                setSelected(this.mLlPaymentType, this.mTvPaymentTypeAll, this.mIvPaymentTypeAll);
                return;
            case R.id.rl_payment_type_bank_code:
                if (this.paymentType != 9) {
                    this.paymentType = 9;
                    // Bank types live in the second row, so here the first row is cleared and the
                    // second highlighted, the reverse of the other types.
                    setSelected(this.mLlPaymentType, null, null);
                    setSelected(this.mLlPaymentType2, this.mTvPaymentTypeBankCode, this.mIvPaymentTypeBankCode);
                    return;
                }
                return;
            case R.id.rl_payment_type_bank_swipe:
                if (this.paymentType != 8) {
                    this.paymentType = 8;
                    setSelected(this.mLlPaymentType, null, null);
                    setSelected(this.mLlPaymentType2, this.mTvPaymentTypeBankSwipe, this.mIvPaymentTypeBankSwipe);
                    return;
                }
                return;
            case R.id.rl_payment_type_cloud:
                if (this.paymentType != 3) {
                    this.paymentType = 3;
                    setSelected(this.mLlPaymentType2, null, null);
                    setSelected(this.mLlPaymentType, this.mTvPaymentTypeCloud, this.mIvPaymentTypeCloud);
                    return;
                }
                return;
            case R.id.rl_payment_type_wechar:
                if (this.paymentType != 1) {
                    this.paymentType = 1;
                    setSelected(this.mLlPaymentType2, null, null);
                    setSelected(this.mLlPaymentType, this.mTvPaymentTypeWechar, this.mIvPaymentTypeWechar);
                    return;
                }
                return;
            case R.id.rl_seven_days:
                this.timeType = 2;
                // getSevenDays is called once for each end; index 0 is used as the start and index
                // 1 as the end.
                this.startTime = DateUtils.getSevenDays()[0];
                this.endTime = DateUtils.getSevenDays()[1];
                setSelected(this.mLlDate, this.mTvSevenDays, this.mIvSevenDays);
                return;
            case R.id.rl_today:
                this.startTime = DateUtils.getCurrent00Time();
                this.endTime = DateUtils.getCurrent24Time();
                this.timeType = 0;
                setSelected(this.mLlDate, this.mTvToday, this.mIvToday);
                return;
            case R.id.rl_yesterday:
                this.startTime = DateUtils.getYesterday00Time();
                this.endTime = DateUtils.getYesterday24Time();
                this.timeType = 1;
                setSelected(this.mLlDate, this.mTvYesterday, this.mIvYesterday);
                return;
            case R.id.tv_filter_confirm:
                // After a reset, startTime and endTime are empty strings and timeType is -1, and
                // that is what the caller receives if confirm follows.
                Intent intent = new Intent();
                intent.putExtra("timeType", this.timeType);
                intent.putExtra("startTime", this.startTime);
                intent.putExtra("endTime", this.endTime);
                intent.putExtra("paymentType", this.paymentType);
                intent.putExtra("paymentStatus", this.paymentStatus);
                // 11 is the same value as RESULT_CODE.
                setResult(11, intent);
                finish();
                return;
            case R.id.tv_filter_reset:
                this.timeType = -1;
                this.startTime = "";
                this.endTime = "";
                setSelected(this.mLlDate, null, null);
                this.paymentType = -1;
                setSelected(this.mLlPaymentType, null, null);
                setSelected(this.mLlPaymentType2, null, null);
                this.paymentStatus = -1;
                setSelected(this.mLlPaymentStatus, null, null);
                return;
            default:
                return;
        }
    }

    /**
     * Clears every option in the given group, then highlights one. Only two levels are walked: for
     * each child ViewGroup, its TextView children get the normal background and its ImageView
     * children go GONE (8). Direct children that are not ViewGroups are left alone. Passing a null
     * textView only clears, as reset and the cross-row clears do. A non-null textView must come
     * with a non-null imageView, since the icon is shown without a null check.
     */
    private void setSelected(View view, TextView textView, ImageView imageView) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    ViewGroup viewGroup2 = (ViewGroup) childAt;
                    for (int i2 = 0; i2 < viewGroup2.getChildCount(); i2++) {
                        View childAt2 = viewGroup2.getChildAt(i2);
                        if (childAt2 instanceof TextView) {
                            childAt2.setBackgroundResource(R.drawable.filter_button_normal);
                        } else if (childAt2 instanceof ImageView) {
                            childAt2.setVisibility(8);
                        }
                    }
                }
            }
        }
        if (textView != null) {
            textView.setBackgroundResource(R.drawable.filter_button_check);
            // 0 is View.VISIBLE, so only the chosen option's icon shows.
            imageView.setVisibility(0);
        }
    }

    private void showCalendarView() {
        // The popup is full width (-1), wraps its height (-2) and sits at the bottom (gravity 80)
        // with no offset. It takes focus and closes on an outside touch. The show call returns the
        // window so its content views can be read.
        CustomPopupWindow customPopupWindowShowAtLocation = new CustomPopupWindow.Builder().setContext(this).setContentView(R.layout.module_pop_date_picker).setwidth(-1).setheight(-2).setFouse(true).setOutSideCancel(true).setAnimationStyle(R.style.pop_anim_join_buttom).builder().showAtLocation(R.layout.module_activity_filter_order, 80, 0, 0);
        // Dims the activity to half alpha while the popup is open; the dismiss listener restores
        // full alpha.
        ScreenUtil.backgroundAlpha(this, 0.5f);
        // Kept final for the dismiss listener, which reads the selection only when the popup
        // closes. Picked dates are therefore applied on dismiss, not on each tap.
        final CalendarView calendarView = (CalendarView) customPopupWindowShowAtLocation.getItemView(R.id.calendar_view);
        customPopupWindowShowAtLocation.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override // android.widget.PopupWindow.OnDismissListener
            public void onDismiss() {
                ScreenUtil.backgroundAlpha(FilterOrderActivity.this, 1.0f);
                List<Calendar> selectedDates = calendarView.getSelectedDates();
                // Only a picked date makes the range custom (3); with none, the time filter, its
                // bounds and its highlight stay as they were.
                if (selectedDates.size() > 0) {
                    FilterOrderActivity.this.timeType = 3;
                    // The first and last selected dates become start and end. They are first
                    // formatted as MM-dd only to build the label text, which joins the two parts
                    // with " - ".
                    FilterOrderActivity.this.startTime = DateUtils.formatToString(selectedDates.get(0).getTime(), "MM-dd");
                    FilterOrderActivity.this.endTime = DateUtils.formatToString(selectedDates.get(selectedDates.size() - 1).getTime(), "MM-dd");
                    FilterOrderActivity.this.mTvDateCustom.setText(FilterOrderActivity.this.startTime + " - " + FilterOrderActivity.this.endTime);
                    FilterOrderActivity.this.setSelected(FilterOrderActivity.this.mLlDate, FilterOrderActivity.this.mTvDateCustom, FilterOrderActivity.this.mIvDateCustom);
                    // These lines overwrite the label-only values after setText. The extras need
                    // whole days, so the start gets 00:00 and the end 23:59 in yyyy-MM-dd form.
                    // Moving these two lines above setText would put the long form into the label.
                    FilterOrderActivity.this.startTime = DateUtils.formatToString(selectedDates.get(0).getTime(), "yyyy-MM-dd") + " 00:00";
                    FilterOrderActivity.this.endTime = DateUtils.formatToString(selectedDates.get(selectedDates.size() - 1).getTime(), "yyyy-MM-dd") + " 23:59";
                }
            }
        });
    }
}
