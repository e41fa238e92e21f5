/*
 * Shows the merchant's store list with a live name search. Each row can open store details, delete
 * the store after a confirmation dialog, or open WXBindActivity for store pushes. The adapter is
 * built in init() over mStoreBeans, and initData() fetches the stores and refills that list in
 * place. onResume() runs initData() every time the screen becomes visible, so returning from the
 * add, detail or bind screens shows fresh data. A successful delete also reloads the list, and the
 * search field drives the adapter's filter.
 */
package com.calravik.shanhe.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.StoreListAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.StoreApi;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomDialog;
import com.calravik.shanhe.views.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends BaseActivity {

    @BindView(R.id.cl_store)
    LinearLayout clStore;
    @BindView(R.id.rv_store_store)
    RecyclerView rvStoreStore;
    @BindView(R.id.iv_no_date)
    ImageView mIvNoDate;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.et_store_name)
    EditText mEtStoreName;
    @BindView(R.id.tv_store_add)
    TextView mTvStoreAdd;
    /**
     * Backing list for the rows. The adapter gets this same object until the filter callback
     * replaces the reference, and the click handlers read entries from it by adapter position.
     */
    List<StoreBean> mStoreBeans = new ArrayList<>();

    private StoreListAdapter storeListAdapter;

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        FontHelper.injectFont(clStore);
        rvStoreStore.setLayoutManager(new LinearLayoutManager(this));
        // Registers SwipeItemLayout's touch listener on the list so its swipeable rows receive the
        // touch gestures.
        rvStoreStore.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        storeListAdapter = new StoreListAdapter(mStoreBeans, new StoreListAdapter.FilterListener() {
            @Override
            public void getFilterData(List lstData) {
                // Rebinds mStoreBeans to the list the filter hands back, so later lookups by
                // position read from that list rather than the one first given to the adapter.
                mStoreBeans = lstData;
            }
        });
        rvStoreStore.setAdapter(storeListAdapter);

        //设置点击事件
        storeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position is the adapter position of the tapped row, and each branch reads the
                // store from mStoreBeans at that index.
                switch (view.getId()) {
                    case R.id.ll_content: //跳转到门店详情
                        startActivity(new Intent(StoreActivity.this, StoreInfoActivity.class)
                                .putExtra("storeNumber", mStoreBeans.get(position).getStoreNumber()));
                        break;
                    case R.id.tv_delete: //删除
                        CustomDialog customDialog = new CustomDialog.Builder(StoreActivity.this)
                                .setTitle("是否确认删除？")
                                .setTitleColor(R.color.red)
                                .setMessage(mStoreBeans.get(position).getStoreName())
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The store is looked up when the user confirms, not when
                                        // the dialog opened, using the position captured by the
                                        // enclosing handler.
                                        deleteStore(mStoreBeans.get(position).getStoreNumber());
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .build();
                        customDialog.show();
                        break;
                    case R.id.tv_bind_wx: //绑定关注
                        // Passes the store number as shopNumber, along with a fixed bindType and
                        // title, to the bind screen.
                        startActivity(new Intent(mContext, WXBindActivity.class)
                                .putExtra("bindType", "1")
                                .putExtra("shopNumber", mStoreBeans.get(position).getStoreNumber())
                                .putExtra("title", "门店推送"));
                        break;
                }
            }
        });

        //监听输入框,搜索门店名称过滤列表
        mEtStoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the adapter's filter with the current query, including the
                // clearing done in onResume.
                storeListAdapter.getFilter().filter(s);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so changes made on other screens show up.
        // Clearing the search text afterwards fires afterTextChanged, which runs the filter with
        // an empty query.
        initData();
        mEtStoreName.setText("");
    }

    @Override
    public void initData() {
        StoreApi.getStores(new BaseObserver<List<StoreBean>>(this) {
            @Override
            public void onSuccess(List<StoreBean> storeBeanList) {
                // Refills the existing list object rather than replacing it, so the list stays
                // shared with the adapter before notifyDataSetChanged redraws.
                mStoreBeans.clear();
                mStoreBeans.addAll(storeBeanList);
                storeListAdapter.notifyDataSetChanged();
            }
        });
    }


    private void deleteStore(String storeNumber) {
        StoreApi.delStore(storeNumber, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showToast("删除成功");
                // Refetches the whole list after a successful delete rather than removing the row
                // locally.
                initData();
            }
        });
    }

    @OnClick({R.id.tv_store_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_store_add:
                startActivity(new Intent(this, StoreAddActivity.class));
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_store;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up from the window's decor view (see StoreActivity_ViewBinding), so
        // it must run after the layout is in place; here it follows super.onCreate.
        ButterKnife.bind(this);
    }
}
