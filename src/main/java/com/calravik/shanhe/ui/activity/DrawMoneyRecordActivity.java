/*
 * Shows the withdrawal records as a paged list. Page 1 loads on start, pull-to-refresh reloads
 * page 1, and load-more asks for the page after the last one that loaded. Each response clears the
 * list for page 1 or appends to it, then records the page and redraws. mList is the same list the
 * adapter displays, so it is changed in place and then notified. Tapping a row opens
 * DrawMoneyDetailActivity with that record as "data".
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.DrawMoneyRecordAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.DrawRecordBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrawMoneyRecordActivity extends BaseActivity {

    RecyclerView mRvDrawMoneyRecord;
    SmartRefreshLayout mSrlDrawRecord;
    private DrawMoneyRecordAdapter mDrawMoneyRecordAdapter;
    private List<DrawRecordBean> mList;
    /**
     * Holds the last page that loaded successfully, because only onSuccess assigns it; a failed
     * load-more therefore asks for the same page again next time.
     */
    private int page = 1;

    @Override
    public int initLayout() {
        return R.layout.module_activity_draw_money_record;
    }

    @Override
    public void init() {
        initView();
        initRefresh();
        initData(1);
    }

    private void initView() {
        mRvDrawMoneyRecord.setLayoutManager(new LinearLayoutManager(this));
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The adapter gets this exact list instance, so the list must be mutated rather than
        // replaced for the adapter to see new records.
        mDrawMoneyRecordAdapter = new DrawMoneyRecordAdapter(mList);
        mRvDrawMoneyRecord.setAdapter(mDrawMoneyRecordAdapter);
        mDrawMoneyRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(DrawMoneyRecordActivity.this, DrawMoneyDetailActivity.class)
                        .putExtra("data", (Serializable) mList.get(position)));
            }
        });
    }

    private void initRefresh() {
        mSrlDrawRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData(page);
                // The indicator is closed as soon as the request is issued, not when its result
                // arrives.
                mSrlDrawRecord.finishRefresh();
            }
        });
        mSrlDrawRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page 2 loaded, this requests page 3; the field only moves to 3 once that
                // response succeeds.
                initData(page + 1);
                mSrlDrawRecord.finishLoadMore();
            }
        });
    }

    /**
     * The parameter shadows the field, so the field is written through
     * DrawMoneyRecordActivity.this in the callback.
     */
    public void initData(final int page) {
        OrderApi.getDrawRecord(page, new BaseObserver<List<DrawRecordBean>>(this) {
            @Override
            public void onSuccess(List<DrawRecordBean> list) {
                // Page 1 replaces the whole list, and any other page is appended. An empty later
                // page still advances the page number, so the next load-more skips past it.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(list);
                DrawMoneyRecordActivity.this.page = page;
                mDrawMoneyRecordAdapter.notifyDataSetChanged();
            }
        });
    }

}
