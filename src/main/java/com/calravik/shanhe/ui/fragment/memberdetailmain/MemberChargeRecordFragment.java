/*
 * Shows a member's recharge records for a chosen date range in a paged, pull-to-refresh list, and
 * lets a row be reversed after a confirmation dialog. The range buttons, the calendar popup,
 * pull-down, load-more and the empty-state image all set page and the qStartTime/qEndTime range,
 * then call getList. getList's reply goes to initRv, which rebuilds the list on page 1 and appends
 * later pages. All these paths share page, the range, resultBeanList and requestGeneration. The
 * views must be bound before init runs, because initData writes to them and starts the first
 * request, for today.
 */
package com.calravik.shanhe.ui.fragment.memberdetailmain;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.MemberChargeAdapter;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.bean.MemberChargeBean;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ScreenUtil;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomDialog;
import com.calravik.shanhe.views.CustomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MemberChargeRecordFragment extends BaseFragment {
    @BindView(R.id.tv_member_charge_record_today)
    TextView tvMemberChargeRecordToday;
    @BindView(R.id.tv_member_charge_record_yesterday)
    TextView tvMemberChargeRecordYesterday;
    @BindView(R.id.tv_member_charge_record_sevenday)
    TextView tvMemberChargeRecordSevenday;
    @BindView(R.id.tv_member_charge_record_startday)
    TextView tvMemberChargeRecordStartday;
    @BindView(R.id.tv_member_charge_record_endday)
    TextView tvMemberChargeRecordEndday;
    @BindView(R.id.iv_member_charge_record_xiala)
    ImageView ivMemberChargeRecordXiala;
    @BindView(R.id.ll_member_charge_record_choose_day)
    LinearLayout llMemberChargeRecordChooseDay;
    @BindView(R.id.rv_member_charge_record)
    RecyclerView rvMemberChargeRecord;
    @BindView(R.id.sm_member_charge_record)
    SmartRefreshLayout smMemberChargeRecord;
    @BindView(R.id.ll_member_charge_record_null)
    LinearLayout llMemberChargeRecordNull;
    @BindView(R.id.iv_member_charge_record_null)
    ImageView ivMemberChargeRecordNull;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private MemberChargeAdapter memberChargeAdapter;
    /**
     * The 1-based page number sent with each request. It is reset to 1 for every new range or
     * refresh, raised by load-more, and stepped back when a later page fails.
     */
    private int page;
    /**
     * Query keys read from the host activity's intent in initData; each one stays empty when its
     * extra is absent.
     */
    private String associatorNumber = "";
    private String cell = "";
    private String card = "";
    private String cardNumber = "";
    private String now;
    /**
     * The current range as yyyy-MM-dd strings. Refresh, load-more and the empty-state retry all
     * reuse it, so every range change must set both fields before calling getList.
     */
    private String qStartTime;
    private String qEndTime;
    /**
     * The single list backing the adapter. It is cleared and refilled on page 1 and appended to
     * afterwards; the adapter shows the changes after notifyDataSetChanged.
     */
    private List<MemberChargeBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * Holds every request subscription so that onDestroyView can dispose of them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Counts page-1 requests. onNext drops any reply carrying an older count, so a slow answer for
     * a previous range cannot overwrite the list of a newer one.
     */
    private int requestGeneration;

    @Override
    public int initLayout() {
        return R.layout.module_fragment_member_charge_record;
    }

    @Override
    public void init() {
        initPullRefresher();
        initData();
    }

    private void initPullRefresher() {
        smMemberChargeRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, which raises requestGeneration in getList and
                // makes initRv rebuild the adapter.
                page = 1;
                getList(qStartTime, qEndTime);
                // The refresh indicator closes as soon as the request is sent, not when the reply
                // returns; the loading dialog shown by getList covers the wait.
                smMemberChargeRecord.finishRefresh();
            }
        });
        smMemberChargeRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request, whether or not the reply brings rows. While
                // no page is shown yet (the first load failed) page 1 is asked again.
                page = memberChargeAdapter == null ? 1 : page + 1;
                getList(qStartTime, qEndTime);
                // As with refresh, the footer closes at once rather than when the reply arrives.
                smMemberChargeRecord.finishLoadMore();
            }
        });
    }

    private void initData() {
        page = 1;
        if (getActivity().getIntent().hasExtra("associatorNumber")) {
            associatorNumber = getActivity().getIntent().getStringExtra("associatorNumber");
        }
        if (getActivity().getIntent().hasExtra("cell")) {
            cell = getActivity().getIntent().getStringExtra("cell");
        }
        if (getActivity().getIntent().hasExtra("card")) {
            card = getActivity().getIntent().getStringExtra("card");
        }
        if (getActivity().getIntent().hasExtra("cardNumber")) {
            cardNumber = getActivity().getIntent().getStringExtra("cardNumber");
        }
        // Formats today as yyyy-MM-dd. substring(5, 10) of that string is the MM-dd part shown in
        // both range labels.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        now = simpleDateFormat.format(new Date());
        qStartTime = now;
        qEndTime = now;
        tvMemberChargeRecordStartday.setText(now.substring(5, 10));
        tvMemberChargeRecordEndday.setText(now.substring(5, 10));
        // Today starts highlighted to match the initial range, set directly rather than through
        // setColor.
        tvMemberChargeRecordToday.setSelected(true);
        tvMemberChargeRecordToday.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        getList(qStartTime, qEndTime);
    }

    private void getList(String startTime, String endTime) {
        showLoadingDialog();
        // Only a new first page starts a new generation; load-more pages keep the current one, so
        // a page-2 reply still applies while its range is current. For example, tapping Today and
        // then Yesterday sends generations 1 and 2, and if Today's reply arrives last it carries 1
        // and is ignored.
        if (page == 1) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        // The range is widened to whole days, from 00:00:00 on the start date to 23:59:59 on the
        // end date, and 20 rows are requested per page. The first key is the member id and the
        // merchant number joined as strings.
        ShanHeClient3.getShanHeRetrofitInstance().selectRechargeRecord(associatorNumber, cell, card,
                Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(), startTime + " 00:00:00", endTime + " 23:59:59", page + "", "20", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberChargeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(MemberChargeBean memberChargeBean) {
                        // A stale reply is skipped without touching page or the list.
                        if (generation != requestGeneration) {
                            return;
                        }
                        if (memberChargeBean.getCode() == 0) {
                            initRv(memberChargeBean);
                        } else {
                            // A failed later page steps page back, so the next load-more asks for
                            // the same page again. For example, if page 3 fails, page returns to 2
                            // and the next load-more requests 3 again.
                            if (page > 1) {
                                page--;
                            }
                            ToastUtil.showToast(memberChargeBean.getMsg());
                            needLogin(memberChargeBean.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors roll page back the same way; page 1 never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showError();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });

    }

    private void initRv(MemberChargeBean memberChargeBean) {
        // Page 1 rebuilds the adapter, the layout manager and the child-click listener from
        // scratch over the refilled shared list.
        if (page == 1) {
            resultBeanList.clear();
            resultBeanList.addAll(memberChargeBean.getResult());
            memberChargeAdapter = new MemberChargeAdapter(resultBeanList);
            rvMemberChargeRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvMemberChargeRecord.setAdapter(memberChargeAdapter);
            memberChargeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_item_member_record_re:
                            CustomDialog customDialog = new CustomDialog.Builder(getActivity())
                                    .setTitle("确定要撤销该订单吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            // position is the adapter row at the time of the
                                            // click. It is used both to read the record and, on
                                            // success, to remove that row.
                                            rechargeBackout(resultBeanList.get(position).getAssociatorNumber(), resultBeanList.get(position).getRechargerecordNumber(), position);
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .build();
                            customDialog.show();
                            break;
                    }
                }
            });
            // An empty first page swaps the refresh layout for the empty-state view, whose image
            // retries the same range through onViewClicked; a non-empty page swaps them back.
            if (memberChargeBean.getResult().size() == 0) {
                llMemberChargeRecordNull.setVisibility(View.VISIBLE);
                smMemberChargeRecord.setVisibility(View.GONE);
            } else {
                llMemberChargeRecordNull.setVisibility(View.GONE);
                smMemberChargeRecord.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages append to the shared list. An empty page only shows a toast, and page
            // stays where load-more put it.
            resultBeanList.addAll(memberChargeBean.getResult());
            memberChargeAdapter.notifyDataSetChanged();
            if (memberChargeBean.getResult().size() == 0) {
                ToastUtil.showToast("暂无更多数据");
            }
        }
    }

    private void rechargeBackout(String associatorNumber, String rechargerecordNumber, int position) {
        showLoadingDialog();
        // Sends the joined merchant key together with the row's member number and record number.
        // The list changes only after a success code.
        ShanHeClient3.getShanHeRetrofitInstance().rechargeBackout(Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(), associatorNumber, rechargerecordNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberBaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(MemberBaseBean memberBaseBean) {
                        if (memberBaseBean.getCode() == 0) {
                            ToastUtil.showToast("撤销成功");
                            // Removes the row at the position captured when the dialog opened; the
                            // list is not reloaded.
                            resultBeanList.remove(position);
                            memberChargeAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(memberBaseBean.getMsg());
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

    @OnClick({R.id.tv_member_charge_record_today, R.id.tv_member_charge_record_yesterday, R.id.tv_member_charge_record_sevenday, R.id.ll_member_charge_record_choose_day, R.id.iv_member_charge_record_null})
    public void onViewClicked(View view) {
        // Today is recomputed on every click rather than taken from now, so the presets follow the
        // current date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = simpleDateFormat.format(new Date());
        // Each preset highlights its button, stores the range, restarts at page 1 and requests
        // that range, then shows the MM-dd parts in the labels.
        switch (view.getId()) {
            case R.id.tv_member_charge_record_today:
                setColor(tvMemberChargeRecordToday);
                qStartTime = today;
                qEndTime = today;
                page = 1;
                getList(today, today);
                tvMemberChargeRecordStartday.setText(qStartTime.substring(5, 10));
                tvMemberChargeRecordEndday.setText(qEndTime.substring(5, 10));
                break;
            case R.id.tv_member_charge_record_yesterday:
                setColor(tvMemberChargeRecordYesterday);
                // getNextDay receives today and the offset string "-1", and its result is used as
                // both ends of the range.
                String yesterday = DateUtils.getNextDay(today, "-1");
                qStartTime = yesterday;
                qEndTime = yesterday;
                page = 1;
                getList(yesterday, yesterday);
                tvMemberChargeRecordStartday.setText(qStartTime.substring(5, 10));
                tvMemberChargeRecordEndday.setText(qEndTime.substring(5, 10));
                break;
            case R.id.tv_member_charge_record_sevenday:
                setColor(tvMemberChargeRecordSevenday);
                // The seven-day range runs from getNextDay's result for offset "-7" up to today.
                qStartTime = DateUtils.getNextDay(today, "-7");
                qEndTime = today;
                page = 1;
                getList(qStartTime, qEndTime);
                tvMemberChargeRecordStartday.setText(qStartTime.substring(5, 10));
                tvMemberChargeRecordEndday.setText(qEndTime.substring(5, 10));
                break;
            case R.id.ll_member_charge_record_choose_day:
                showCalendarView();
                break;
            case R.id.iv_member_charge_record_null:
                // The empty-state image retries the stored range from page 1.
                page = 1;
                getList(qStartTime, qEndTime);
                break;
        }
    }

    private void showCalendarView() {
        CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder()
                .setContext(getActivity())//获取上下文。
                .setContentView(R.layout.module_pop_date_picker)//设置PopupWindows的布局文件。
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)//设置宽度。
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)//设置高度。
                .setFouse(true)//设置焦点是否可获取。
                .setOutSideCancel(true)//点击外围是否可以取消。
                .setAnimationStyle(R.style.pop_anim_join_buttom)//设置启动和退出时的动画。
                .builder()
                .showAtLocation(R.layout.module_activity_filter_order, Gravity.BOTTOM, 0, 0); //设置PopupWindow弹出的位置，此处为底部显示。
        // The activity background is dimmed while the popup is open and restored to full opacity
        // in onDismiss.
        ScreenUtil.backgroundAlpha(getActivity(), 0.5f);
        CalendarView calendarView = (CalendarView) customPopupWindow.getItemView(R.id.calendar_view);
        customPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.backgroundAlpha(getActivity(), 1f);
                // The selection is read only when the popup closes. The first and last entries of
                // getSelectedDates become the ends of the range, and if nothing is selected
                // nothing changes.
                List<Calendar> calendarList = calendarView.getSelectedDates();
                if (calendarList.size() > 0) {
                    // A custom range clears all three preset highlights.
                    setColor(null);
                    String start = DateUtils.formatToString(calendarList.get(0).getTime(), "yyyy-MM-dd");
                    String end = DateUtils.formatToString(calendarList.get(calendarList.size() - 1).getTime(), "yyyy-MM-dd");
                    initDate(start, end);
                }
            }
        });
    }

    /**
     * 根据选择的时间进行查询
     * @param start 开始日期，格式 yyyy-MM-dd
     * @param end 结束日期，格式 yyyy-MM-dd
     */
    public void initDate(String start, String end) {
        // Stores the range and requests page 1 before the parameters are cut down to MM-dd,
        // because getList and the stored fields need the full yyyy-MM-dd strings.
        page = 1;
        qStartTime = start;
        qEndTime = end;
        getList(start, end);
        start = start.substring(5, 10);
        end = end.substring(5, 10);
        tvMemberChargeRecordStartday.setText(start);
        tvMemberChargeRecordEndday.setText(end);
    }

    /**
     * 将今天 昨天 七天的颜色进行初始化，并选中传入的按钮
     * @param textView 需要选中的按钮，为null时全部不选中
     */
    private void setColor(TextView textView) {
        // Resets the three preset buttons to unselected with the subtitle colour, then highlights
        // the given one in white; null leaves all three unselected.
        tvMemberChargeRecordSevenday.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_subtitle));
        tvMemberChargeRecordSevenday.setSelected(false);
        tvMemberChargeRecordYesterday.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_subtitle));
        tvMemberChargeRecordYesterday.setSelected(false);
        tvMemberChargeRecordToday.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_subtitle));
        tvMemberChargeRecordToday.setSelected(false);
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            textView.setSelected(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from BaseFragment's onCreateView and is bound here. The @BindView fields
        // are valid only between this bind and the unbind in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing of pending requests before unbinding keeps their callbacks from reaching views
        // whose fields unbind sets to null.
        compositeDisposable.clear();
        super.onDestroyView();
        unbinder.unbind();
    }
}
