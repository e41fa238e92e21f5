/*
 * Lists day-end settlements in one of two modes: per merchant over a date range, or per store
 * filtered by store name. Every trigger goes through initData: search, mode toggle, pull refresh,
 * load more and date selection. Before calling it, a trigger adjusts the shared filters (tag,
 * mStartTime, mEndTime, mStoreName) and, except load more, resets page to 1. initData sends the
 * query for the current mode. Its success callback clears the shared list on page 1, otherwise
 * appends, then records the page that arrived.
 */
package com.calravik.shanhe.ui.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.DayReportListAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.DayReportBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ScreenUtil;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.CustomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ Description: 日结清单
 *
 */
public class DayReportListActivity extends BaseActivity {

    @BindView(R.id.et_store_name)
    EditText mEtStoreName;
    @BindView(R.id.rv_day_report)
    RecyclerView mRvDayReport;
    @BindView(R.id.srl_day_report)
    SmartRefreshLayout mSrlDayReport;
    @BindView(R.id.top_bar)
    CommonTopBar mTopBar;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.ll_date)
    LinearLayout mLlDate;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_title1)
    TextView mTvTitle1;
    /**
     * Last page successfully received. It changes only in the success callbacks, never when a
     * request is sent.
     */
    private int page = 1;
    private DayReportListAdapter mDayReportListAdapter;
    /**
     * The one list the adapter shows; both queries clear or extend it in place.
     */
    private List<DayReportBean.ListBean> mCashOutBeanList;
    private boolean tag; // 标志，true 为按门店查询
    /**
     * Briefly holds "MM月dd日" text for the label. After that it holds yyyy-MM-dd text sent with the
     * merchant query.
     */
    private String mStartTime;
    private String mEndTime;
    private String mStoreName = "";

    @Override
    public int initLayout() {
        return R.layout.module_activity_day_report;
    }

    @Override
    public void init() {
        initView();
        initPullRefresher();

        mEndTime = DateUtils.formatToString(new Date(), "MM月dd日");
        // The start date from getNextDay(today, "-7") is parsed with yyyy-MM-dd, so getToday and
        // getNextDay must return that format.
        mStartTime = DateUtils.formatToString(DateUtils.formatToDate(DateUtils.getNextDay(DateUtils.getToday(), "-7"), "yyyy-MM-dd"), "MM月dd日");
        mTvDate.setText(mStartTime + " - " + mEndTime);

        // Overwritten after the label is set, so the request uses the yyyy-MM-dd form while the
        // label keeps the short form.
        mEndTime = DateUtils.getToday();
        mStartTime = DateUtils.getNextDay(DateUtils.getToday(), "-7");
        initData(1);
    }

    /**
     * 页面初始化
     */
    private void initView() {
        mEtStoreName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a query. Returning true consumes it, and any
                // other action returns false to fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mStoreName = mEtStoreName.getText().toString();
                    page = 1;
                    initData(page);
                    return true;
                }
                return false;
            }
        });
        mRvDayReport.setLayoutManager(new LinearLayoutManager(this));
        // Guards the adapter so it is created once and bound to this list. Later loads mutate the
        // list rather than replacing the adapter.
        if (mCashOutBeanList == null) {
            mCashOutBeanList = new ArrayList<>();
            mDayReportListAdapter = new DayReportListAdapter(mCashOutBeanList);
            mRvDayReport.setAdapter(mDayReportListAdapter);
        }

        mTopBar.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // Each tap flips mode, swaps the title texts, and shows either the date picker or
                // the search bar. Store mode ignores the dates and merchant mode ignores the store
                // name. The name is cleared and page 1 is reloaded.
                tag = !tag;
                if (tag) {
                    mTopBar.setCenterText("门店日结清单");
                    mTopBar.setRightText("商户");
                    mLlDate.setVisibility(View.GONE);
                    mLlSearch.setVisibility(View.VISIBLE);
                    mTvTitle1.setText("门店");
                } else {
                    mTopBar.setCenterText("商户日结清单");
                    mTopBar.setRightText("门店");
                    mLlDate.setVisibility(View.VISIBLE);
                    mLlSearch.setVisibility(View.GONE);
                    mTvTitle1.setText("日期");
                }
                mStoreName = "";
                mEtStoreName.setText("");
                page = 1;
                initData(page);
            }
        });
        mLlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendarView();
            }
        });
    }

    /**
     * 上拉加载 下拉刷新
     */
    private void initPullRefresher() {
        mSrlDayReport.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh also drops any store name search.
                mStoreName = "";
                mEtStoreName.setText("");
                page = 1;
                initData(page);
                // The spinner is stopped as soon as the request is sent, not when its response
                // arrives.
                mSrlDayReport.finishRefresh();
            }
        });
        mSrlDayReport.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested, and the counter advances only when onSuccess
                // receives it. onSuccess appends the results because that page is not 1.
                initData(page + 1);
                // As with refresh, loading ends before the response comes back.
                mSrlDayReport.finishLoadMore();
            }
        });
    }

    /**
     * The parameter shadows the field, so callers choose the page explicitly.
     */
    public void initData(int page) {
        if (tag) {
            getStoreKnots(page);
        } else {
            getMerchantKnots(page);
        }
    }

    private void getMerchantKnots(final int page) {
        Map<String, Object> map = new HashMap<>(3);
        // Sends merchant number, the yyyy-MM-dd range and the page number.
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber()); // 商户号
        map.put("startTime", mStartTime); // 开始日期
        map.put("endTime", mEndTime); // 结束日期
        map.put("pageNo", page); // 页码
        OrderApi.getMerchantKnots(map, new BaseObserver<DayReportBean>(mContext) {
            @Override
            public void onSuccess(DayReportBean dayReportBean) {
                // Page 1 replaces the list, and any other page appends. With page at 2, load more
                // requests 3 and appends it on success. If that request fails, page stays 2 and
                // the next load more asks for 3 again.
                if (page == 1) {
                    mCashOutBeanList.clear();
                }
                mCashOutBeanList.addAll(dayReportBean.getList());
                DayReportListActivity.this.page = page;
                // Merchant rows hide the store name column.
                mDayReportListAdapter.setStoreNameShow(false);
                mDayReportListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getStoreKnots(final int page) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber()); // 商户号
        // Store mode sends no dates. An empty mStoreName is sent when no search is active.
        map.put("storeName", mStoreName); // 门店名称
        map.put("pageNo", page); // 页码
        OrderApi.getStoreKnots(map, new BaseObserver<DayReportBean>(mContext) {
            @Override
            public void onSuccess(DayReportBean dayReportBean) {
                if (page == 1) {
                    mCashOutBeanList.clear();
                }
                mCashOutBeanList.addAll(dayReportBean.getList());
                DayReportListActivity.this.page = page;
                // Store rows show the store name column.
                mDayReportListAdapter.setStoreNameShow(true);
                mDayReportListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * [显示日历联动]
     **/
    private void showCalendarView() {

        CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.module_pop_date_picker)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder()
                .showAtLocation(R.layout.module_activity_filter_order, Gravity.BOTTOM, 0, 0);

        //设置PopupWindow背景色
        ScreenUtil.backgroundAlpha(this, 0.5f);

        // The popup's calendar; its selection is read only when the popup closes.
        final CalendarView calendarView = (CalendarView) popupWindow.getItemView(R.id.calendar_view);

        // The popup can be closed by tapping outside it. Dismissal always restores the screen's
        // alpha but applies a new range only if dates are selected.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置PopupWindow背景色
                ScreenUtil.backgroundAlpha((Activity) mContext, 1f);
                List<Calendar> days = calendarView.getSelectedDates();
                // The first and last selected dates become the range, so picking one day makes
                // start and end equal. With nothing selected, the old range and list stay.
                if (days.size() > 0) {
                    mStartTime = DateUtils.formatToString(days.get(0).getTime(), "MM月dd日");
                    mEndTime = DateUtils.formatToString(days.get(days.size() - 1).getTime(), "MM月dd日");
                    mTvDate.setText(mStartTime + " - " + mEndTime);
                    mStartTime = DateUtils.formatToString(days.get(0).getTime(), "yyyy-MM-dd");
                    mEndTime = DateUtils.formatToString(days.get(days.size() - 1).getTime(), "yyyy-MM-dd");
                    // A new range always restarts from page 1, which clears the list on success.
                    page = 1;
                    initData(1);
                }
            }
        });
    }
}
