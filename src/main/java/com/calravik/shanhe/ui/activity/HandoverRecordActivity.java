/*
 * Lists handover records for a chosen time range, requesting them through UserApi.getShifts in
 * pages of 20. The list starts with the range from DateUtils.getSevenDays. After that, the search
 * button, pull-to-refresh and load-more all reload from the shared startTime and endTime fields.
 * The two time pickers change those fields only when the new start sorts before the end. init must
 * set up the pickers and the list adapter before the first request, because onSuccess writes into
 * mHandoverBeanList and notifies mRecordAdapter. Tapping a child view of a row opens
 * HandoverDetailActivity with that row's bean.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.HandoverRecordAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.HandoverBean;
import com.calravik.shanhe.bean.HandoverListBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CommonTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandoverRecordActivity extends BaseActivity {
    CommonTopBar mTopBar;
    TextView mTvStartTime;
    TextView mTvEndTime;
    RecyclerView mRvHandoverRecord;
    TextView mTvSearch;
    LinearLayout mLlMain;
    SmartRefreshLayout mSrlHandoverRecord;
    private TimePickerView mStartPV, mEndPV;
    private HandoverRecordAdapter mRecordAdapter;
    private List<HandoverBean> mHandoverBeanList;
    /**
     * Number of the last page that was loaded successfully. It is set to 1 before fresh loads and
     * otherwise advanced only in onSuccess.
     */
    private int page;
    /**
     * The range sent with every request. Only init and the picker callbacks assign these, and the
     * callbacks do so only for a valid range.
     */
    private String startTime, endTime;

    @Override
    public int initLayout() {
        return R.layout.module_fragment_handover_record;
    }

    @Override
    public void init() {
        // Pickers and list setup run before the first initData, so the adapter exists when the
        // first response arrives.
        initDataPicker();
        initPullRefresh();
        // The start gets ":00" and the end gets ":59" appended before the strings are shown in the
        // labels and sent as the query range.
        startTime = DateUtils.getSevenDays()[0] + ":00";
        endTime = DateUtils.getSevenDays()[1] + ":59";
        mTvStartTime.setText(startTime);
        mTvEndTime.setText(endTime);
        page = 1;
        initData(startTime, endTime, page);
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                initData(startTime, endTime, page);
            }
        });
    }

    /**
     * Besides the refresh listeners, this creates the list and the adapter that share it. Only the
     * list is changed afterwards, and the adapter is told to redraw.
     */
    private void initPullRefresh() {
        mSrlHandoverRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData(startTime, endTime, page);
                // The refresh indicator is closed as soon as the request is issued. The list
                // itself changes later, when onSuccess runs.
                mSrlHandoverRecord.finishRefresh();
            }
        });
        mSrlHandoverRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is requested, and the counter advances only when onSuccess
                // receives it.
                initData(startTime, endTime, page + 1);
                mSrlHandoverRecord.finishLoadMore();
            }
        });
        mRvHandoverRecord.setLayoutManager(new LinearLayoutManager(mContext));
        // The list is created only once, and the same instance is handed to the adapter so later
        // clear and addAll calls show up in it.
        if (mHandoverBeanList == null) {
            mHandoverBeanList = new ArrayList<>();
        }
        mRecordAdapter = new HandoverRecordAdapter(mHandoverBeanList);
        mRvHandoverRecord.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mHandoverBeanList, the same list the adapter shows. The bean
                // goes under the "bean" extra as a Serializable.
                startActivity(new Intent(mContext, HandoverDetailActivity.class).putExtra("bean", (Serializable) mHandoverBeanList.get(position)));
            }
        });
    }

    /**
     * Builds two pickers that share the same look and differ only in which label they set.
     */
    private void initDataPicker() {
        //时间选择器
        mStartPV = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvStartTime.setText(DateUtils.dateToStrLong(date));
                // The labels are compared as strings, and both fields are updated only when the
                // start sorts strictly before the end. Equal strings are rejected. On rejection
                // the label still shows the new choice, while startTime and endTime keep their
                // earlier values.
                if (mTvStartTime.getText().toString().compareTo(mTvEndTime.getText().toString()) < 0) {
                    startTime = mTvStartTime.getText().toString();
                    endTime = mTvEndTime.getText().toString();
                } else {
                    ToastUtil.showToast("开始时间不得大于结束时间");
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.color_title))
                .setSubmitColor(getResources().getColor(R.color.color_subtitle))
                .setCancelColor(getResources().getColor(R.color.color_subtitle))
                .isCenterLabel(true)
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .build();
        mEndPV = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvEndTime.setText(DateUtils.dateToStrLong(date));
                // Same check as the start picker, so a new end that does not sort after the start
                // shows the toast and leaves both fields unchanged.
                if (mTvStartTime.getText().toString().compareTo(mTvEndTime.getText().toString()) < 0) {
                    startTime = mTvStartTime.getText().toString();
                    endTime = mTvEndTime.getText().toString();
                } else {
                    ToastUtil.showToast("开始时间不得大于结束时间");
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText("选择时间")
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.color_title))
                .setSubmitColor(getResources().getColor(R.color.color_subtitle))
                .setCancelColor(getResources().getColor(R.color.color_subtitle))
                .isCenterLabel(true)
                .isCyclic(true)
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .build();
    }

    /**
     * page is final so the callback can read it. It is the requested page, not necessarily
     * this.page.
     */
    private void initData(String startTime, String endTime, final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("clerkNumber", Global.getSpGlobalUtil().getUserNumber());
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageNo", page);
        // The page size is fixed at 20, and pageNo is the 1-based page being asked for.
        map.put("pageCount", 20);
        UserApi.getShifts(map, new BaseObserver<HandoverListBean>(mContext) {
            @Override
            public void onSuccess(HandoverListBean bean) {
                // Page 1 replaces the list and any other page appends to it. For example, with
                // page at 2, load-more requests 3. The rows are appended, and page becomes 3 only
                // after the response arrives.
                if (page == 1) {
                    mHandoverBeanList.clear();
                }
                mHandoverBeanList.addAll(bean.getBillResultInfos());
                // The counter moves only on success, so a failed load-more leaves page unchanged
                // and the next attempt asks for the same page again.
                HandoverRecordActivity.this.page = page;
                mRecordAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reached through the click listeners set by the view binding on the two time labels.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                //重新设置当前时间
                Calendar calendar = Calendar.getInstance();
                // The picker opens at the label's current text, parsed back with strToDateLong.
                // That can be a choice that was shown but rejected by the range check.
                calendar.setTime(DateUtils.strToDateLong(mTvStartTime.getText().toString()));
                mStartPV.setDate(calendar);
                mStartPV.show();
                break;
            case R.id.tv_end_time:
                //重新设置当前时间
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(DateUtils.strToDateLong(mTvEndTime.getText().toString()));
                mEndPV.setDate(calendar2);
                mEndPV.show();

                break;
        }
    }
}
