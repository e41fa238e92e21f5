/*
 * Shows one member's consumption records for a chosen date range as a paged, pull-to-refresh list.
 * init registers the refresh and load-more listeners, then initData reads the member identifiers
 * from the host activity's intent and loads the first page for today. The preset taps, the
 * calendar popup and the retry icon each reset page to 1, store the range in qStartTime and
 * qEndTime, and call getList. getList sends the request off the main thread and passes successful
 * responses to initRv, which rebuilds or extends the list depending on page. A generation counter,
 * raised on every page-1 request, makes late answers for an older range or refresh get dropped.
 */
package com.calravik.shanhe.ui.fragment.memberdetailmain;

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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.MemberConsumeAdapter;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.bean.MemberConsumeBean;
import com.calravik.shanhe.network.ShanHeClient3;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ScreenUtil;
import com.calravik.shanhe.util.ToastUtil;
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

public class MemberConsumeRecordFragment extends BaseFragment {

    TextView tvMemberConsumeRecordToday;
    TextView tvMemberConsumeRecordYesterday;
    TextView tvMemberConsumeRecordSevenday;
    TextView tvMemberConsumeRecordStartday;
    TextView tvMemberConsumeRecordEndday;
    ImageView ivMemberConsumeRecordXiala;
    LinearLayout llMemberConsumeRecordChooseDay;
    RecyclerView rvMemberConsumeRecord;
    SmartRefreshLayout smMemberConsumeRecord;
    LinearLayout llMemberConsumeRecordNull;
    ImageView ivMemberConsumeRecordNull;
    Unbinder unbinder;
    /**
     * Member identifiers taken from the intent; when an extra is absent the field stays an empty
     * string and is sent as such.
     */
    private String associatorNumber = "";
    private String cell = "";
    private String card = "";
    private String cardNumber = "";
    /**
     * One-based page number; getList sends it with the request, and initRv reads it again when the
     * answer arrives to choose between replacing and appending.
     */
    private int page;
    /**
     * Single backing list shared with the adapter: page 1 clears and refills this same list and
     * later pages append to it, so the adapter always sees the current rows.
     */
    private List<MemberConsumeBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * Null until the first successful page arrives; load more checks it to decide whether to ask
     * for page 1 again.
     */
    private MemberConsumeAdapter memberConsumeAdapter;
    /**
     * Active range as yyyy-MM-dd strings, reused by pull-to-refresh, load more and the retry icon.
     */
    private String qStartTime,qEndTime;
    private String now;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Raised only for page-1 requests; each request captures the value, and onNext drops a
     * response whose captured value no longer matches, e.g. a load-more for page 3 still in flight
     * when the user picks a new range.
     */
    private int requestGeneration;


    @Override
    public void init() {
        initPullRefresher();
        initData();
    }

    private void initPullRefresher() {
        smMemberConsumeRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 also raises requestGeneration in getList, so any page still
                // pending from before the refresh is ignored.
                page = 1;
                getList(qStartTime,qEndTime);
                // The spinner closes right away, not when the response arrives; the loading dialog
                // shown by getList covers the wait.
                smMemberConsumeRecord.finishRefresh();
            }
        });
        smMemberConsumeRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request, so initRv sees a page above 1 and
                // appends. While no page is shown yet (the first load failed) page 1 is asked again.
                page = memberConsumeAdapter == null ? 1 : page + 1;
                getList(qStartTime,qEndTime);
                // Closed immediately as on refresh; if the page fails, getList lowers page again.
                smMemberConsumeRecord.finishLoadMore();
            }
        });
    }

    private void initData() {
        page = 1;

        // Each extra is read only when present, so a missing one keeps the empty-string default
        // instead of becoming null.
        if (getActivity().getIntent().hasExtra("associatorNumber")){
            associatorNumber = getActivity().getIntent().getStringExtra("associatorNumber");
        }
        if (getActivity().getIntent().hasExtra("cell")){
            cell = getActivity().getIntent().getStringExtra("cell");
        }
        if (getActivity().getIntent().hasExtra("card")){
            card = getActivity().getIntent().getStringExtra("card");
        }
        if (getActivity().getIntent().hasExtra("cardNumber")){
            cardNumber = getActivity().getIntent().getStringExtra("cardNumber");
        }

        // Today's date in yyyy-MM-dd; substring(5,10) drops the year and its dash, leaving the
        // MM-dd part shown in the labels.
        now = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        qStartTime = now;
        qEndTime = now;
        tvMemberConsumeRecordStartday.setText(now.substring(5,10));
        tvMemberConsumeRecordEndday.setText(now.substring(5,10));
        // Marks the today preset as selected to match the range just set.
        tvMemberConsumeRecordToday.setSelected(true);
        tvMemberConsumeRecordToday.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        getList(qStartTime,qEndTime);
    }

    private void getList(String startTime, String endTime) {
        // The dialog is closed in onComplete or onError, including for a response that onNext
        // drops as stale.
        showLoadingDialog();
        // Only a fresh first page starts a new generation; later pages share the generation of the
        // page 1 they continue.
        if (page == 1) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        // Dates are widened to whole days with fixed time strings, the merchant argument is
        // memberId and merchantNumber joined as strings, and the page size is fixed at 20.
        ShanHeClient3.getShanHeRetrofitInstance().selectConsumptionRecord(associatorNumber, cell, card, Global.getSpGlobalUtil().getMemberId() + Global.getSpGlobalUtil().getMerchantNumber(), startTime + " 00:00:00", endTime + " 23:59:59", page + "", "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberConsumeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroyView can cancel the call before the views are unbound.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MemberConsumeBean memberConsumeBean) {
                        // A newer page-1 request was made after this one, so these rows belong to
                        // an old range or refresh and must not touch the list.
                        if (generation != requestGeneration) {
                            return;
                        }
                        // Code 0 is treated as success; any other code is shown as a toast and
                        // also passed to needLogin.
                        if (memberConsumeBean.getCode() == 0) {
                            initRv(memberConsumeBean);
                        } else {
                            // Undoes the increment made by load more so the next load-more asks
                            // for the same page again; the check keeps page from dropping below 1.
                            if (page > 1) {
                                page--;
                            }
                            ToastUtil.showToast(memberConsumeBean.getMsg());
                            needLogin(memberConsumeBean.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback as for a non-zero code, so a network failure on load more
                        // leaves page at the last page shown.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showError();
                        // RxJava calls no onComplete after onError, so the dialog has to be closed
                        // here as well.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Page 1 replaces the rows and creates a new adapter and layout manager; any later page
     * appends to the existing ones.
     */
    private void initRv(MemberConsumeBean bean) {
        if (page == 1) {
            resultBeanList.clear();
            resultBeanList.addAll(bean.getResult());
            memberConsumeAdapter = new MemberConsumeAdapter(resultBeanList);
            rvMemberConsumeRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvMemberConsumeRecord.setAdapter(memberConsumeAdapter);

            // An empty first page swaps the refresh layout for the empty-state view, whose icon
            // reloads page 1.
            if (bean.getResult().size() == 0) {
                llMemberConsumeRecordNull.setVisibility(View.VISIBLE);
                smMemberConsumeRecord.setVisibility(View.GONE);
            } else {
                llMemberConsumeRecordNull.setVisibility(View.GONE);
                smMemberConsumeRecord.setVisibility(View.VISIBLE);
            }
        } else {
            // Rows go into the list the adapter already holds, so a notify is enough; an empty
            // page leaves the rows unchanged and only shows a toast.
            resultBeanList.addAll(bean.getResult());
            memberConsumeAdapter.notifyDataSetChanged();
            if (bean.getResult().size() == 0) {
                ToastUtil.showToast("暂无更多数据");
            }
        }
    }

    @Override
    public int initLayout() {
        return R.layout.module_fragment_member_consume_record;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before unbinding so no callback reaches initRv after the
        // view fields are nulled; clear, unlike dispose, keeps the container usable if the view is
        // created again.
        compositeDisposable.clear();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Today is recomputed on every tap, so a screen left open past midnight still gets current
     * dates; each preset sets the range, resets page to 1 and reloads.
     */
    public void onViewClicked(View view) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        switch (view.getId()) {
            case R.id.tv_member_consume_record_yesterday:
                setColor(tvMemberConsumeRecordYesterday);
                // Start and end are the same date; the fixed times in getList turn this into one
                // whole day.
                String yesterday = DateUtils.getNextDay(today,"-1");
                qStartTime = yesterday;
                qEndTime = yesterday;
                page = 1;
                getList(yesterday,yesterday);
                tvMemberConsumeRecordStartday.setText(qStartTime.substring(5,10));
                tvMemberConsumeRecordEndday.setText(qEndTime.substring(5,10));
                break;
            case R.id.tv_member_consume_record_sevenday:
                setColor(tvMemberConsumeRecordSevenday);
                // Start is the date getNextDay returns for an offset of -7 and end is today; both
                // days are covered whole.
                String sevenDay  = DateUtils.getNextDay(today,"-7");
                qStartTime = sevenDay;
                qEndTime = today;
                page = 1;
                getList(sevenDay,today);
                tvMemberConsumeRecordStartday.setText(qStartTime.substring(5,10));
                tvMemberConsumeRecordEndday.setText(qEndTime.substring(5,10));
                break;
            case R.id.tv_member_consume_record_today:
                setColor(tvMemberConsumeRecordToday);
                qStartTime = today;
                qEndTime = today;
                page = 1;
                getList(today,today);
                tvMemberConsumeRecordStartday.setText(qStartTime.substring(5, 10));
                tvMemberConsumeRecordEndday.setText(qEndTime.substring(5, 10));
                break;
            case R.id.ll_member_consume_record_choose_day:
                showCalendarView();
                break;
            // Retry icon in the empty state: reloads page 1 of the current range without changing
            // the highlight.
            case R.id.iv_member_consume_record_null:
                page = 1;
                getList(qStartTime,qEndTime);
                break;

        }
    }

    private void showCalendarView() {

        // The popup is shown at once, and the background is dimmed to half alpha until it is
        // dismissed.
        final CustomPopupWindow pop = new CustomPopupWindow.Builder()
                .setContext(getActivity())
                .setContentView(R.layout.module_pop_date_picker)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder()
                .showAtLocation(R.layout.module_activity_filter_order, Gravity.BOTTOM, 0, 0);
        ScreenUtil.backgroundAlpha(getActivity(), 0.5f);
        final CalendarView calendarView = (CalendarView) pop.getItemView(R.id.calendar_view);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dimming is undone on every dismissal, whether or not a date was picked.
                ScreenUtil.backgroundAlpha(getActivity(), 1f);
                List<Calendar> calendars = calendarView.getSelectedDates();
                // With no selection the previous range and highlight stay as they were.
                if (calendars.size() > 0) {

                    // A custom range matches no preset, so all three highlights are cleared.
                    setColor(null);
                    String startTime = DateUtils.formatToString(calendars.get(0).getTime(),"yyyy-MM-dd");
                    // The first and last selected entries become start and end; a single selected
                    // day gives a one-day range.
                    String endTime = DateUtils.formatToString(calendars.get(calendars.size() - 1).getTime(),"yyyy-MM-dd");

                    initDate(startTime,endTime);
                }
            }
        });
    }

    /**
     * Applies a yyyy-MM-dd range from outside the fragment; both strings must be at least 10
     * characters long because the labels use substring(5,10).
     */
    public void initDate(String startTime, String endTime) {
        page = 1;

        qStartTime = startTime;
        qEndTime = endTime;
        getList(qStartTime,qEndTime);
        String qStartDay = qStartTime.substring(5,10);
        String qEndDay = qEndTime.substring(5,10);

        tvMemberConsumeRecordStartday.setText(qStartDay);
        tvMemberConsumeRecordEndday.setText(qEndDay);
    }

    /**
     * Resets all three presets to the subtitle color and unselected, then highlights tv; null
     * leaves none highlighted.
     */
    private void setColor(TextView tv) {
        tvMemberConsumeRecordToday.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_subtitle));
        tvMemberConsumeRecordYesterday.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_subtitle));
        tvMemberConsumeRecordSevenday.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_subtitle));
        tvMemberConsumeRecordToday.setSelected(false);
        tvMemberConsumeRecordYesterday.setSelected(false);
        tvMemberConsumeRecordSevenday.setSelected(false);
        if (tv != null){
            tv.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
            tv.setSelected(true);
        }

    }

}
