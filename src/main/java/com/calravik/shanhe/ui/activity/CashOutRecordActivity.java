/*
 * Paged list of the merchant's withdrawal records with pull-to-refresh and load-more, ten records
 * per request. The page field holds the last page that returned records. Refresh requests page 1,
 * and load-more requests one past the stored page. initData's success handler replaces the list
 * for page 1, appends otherwise, and only then updates page. All requests share one list that the
 * adapter also displays.
 */
package com.calravik.shanhe.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.CashOutRecordAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.CashOutRecordBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.Global;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：提现记录
 */

public class CashOutRecordActivity extends BaseActivity {

    RecyclerView mRvCashOut;
    SmartRefreshLayout mSrlCashOut;

    private List<CashOutRecordBean.ListBean> mCashOutBeanList;
    private CashOutRecordAdapter mCashOutRecordAdapter;


    /**
     * Last page number whose request returned at least one record; load-more builds on it.
     */
    private int page = 1;

    @Override
    public int initLayout() {
        return R.layout.module_activity_cash_out_record;
    }

    @Override
    public void init() {
        //初始化View
        initView();
        initPullRefresher();
        //加载数据
        initData(1);
    }

    private void initView() {
        mRvCashOut.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is created once and wraps the same list that initData mutates, so
        // notifyDataSetChanged is enough to show changes.
        if (mCashOutBeanList == null) {
            mCashOutBeanList = new ArrayList<>();
            mCashOutRecordAdapter = new CashOutRecordAdapter(mCashOutBeanList);
            mRvCashOut.setAdapter(mCashOutRecordAdapter);
        }

    }

    private void initPullRefresher() {
        mSrlCashOut.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page is reset before the request, so a later load-more asks for page 2 even if
                // this refresh has not yet returned.
                page = 1;
                initData(page);
                // The spinner stops right after the request is sent, not when the response
                // arrives.
                mSrlCashOut.finishRefresh();
            }
        });

        mSrlCashOut.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested, and the counter advances only when onSuccess
                // receives records for it.
                initData(page + 1);
                // As with refresh, loading ends as soon as the request is sent.
                mSrlCashOut.finishLoadMore();
            }
        });
    }

    public void initData(final int page) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        params.put("page", page);
        params.put("limit", 10);
        // The lambda parameter page shadows the field; the field is written explicitly through
        // CashOutRecordActivity.this below.
        UserApi.withdrawalHistory(params, new BaseObserver<CashOutRecordBean>(mContext) {
            @Override
            public void onSuccess(CashOutRecordBean cashOutRecordBean) {
                if (cashOutRecordBean != null) {
                    // An empty or missing list changes nothing: if page 3 comes back empty, the
                    // field stays 2 and the next load-more asks for 3 again. An empty page 1 also
                    // leaves the old rows in place.
                    if (cashOutRecordBean.getList() != null && cashOutRecordBean.getList().size() > 0) {
                        if (page == 1) {
                            mCashOutBeanList.clear();
                        }
                        mCashOutBeanList.addAll(cashOutRecordBean.getList());
                        CashOutRecordActivity.this.page = page;
                        mCashOutRecordAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }


}
