/*
 * Shows the list of code plates returned by StoreApi.getEquipments and opens a detail screen for
 * the tapped one. init applies the optional "title" extra and wires the add button to
 * AddQrCodeActivity. onResume calls initData every time the screen comes back, so returning from
 * the add screen fetches the list again. Each successful fetch builds a fresh adapter and click
 * listener bound to that response's list.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.QrCodeListAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.StoreApi;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CommonTopBar;

import java.util.List;

public class QrCodeListActivity extends BaseActivity {

    RecyclerView rvQrCodeList;
    CommonTopBar mTopBar;
    TextView tv_add_qr_code;
    private QrCodeListAdapter qrCodeListAdapter;
    private String  mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void init() {
        // The title is applied only when the extra exists; otherwise mTitle stays null, and that
        // null is forwarded in the "title" extra of QrCodeActivity.
        if (getIntent().hasExtra("title")) {
            mTitle = getIntent().getStringExtra("title");
            mTopBar.setCenterText(mTitle);
        }
        rvQrCodeList.setLayoutManager(new LinearLayoutManager(this));
        tv_add_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(AddQrCodeActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent on every resume, not once, so the list reflects plates added while
        // this screen was in the background.
        initData();
    }

    @Override
    public void initData() {
        // A new adapter replaces the old one on each success rather than refreshing it, so the row
        // listener below always indexes the list that produced the rows.
        StoreApi.getEquipments("", new BaseObserver<List<ClerkBean>>(this){

            @Override
            public void onSuccess(final List<ClerkBean> storeBeans) {
                qrCodeListAdapter = new QrCodeListAdapter(storeBeans);
                rvQrCodeList.setAdapter(qrCodeListAdapter);
                qrCodeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(QrCodeListActivity.this, QrCodeActivity.class);
                        intent.putExtra("title", mTitle);
                        intent.putExtra("tag", "mapai");
                        // position comes from the adapter built from storeBeans, so it is always
                        // within that same list.
                        intent.putExtra("number", storeBeans.get(position).getEquipmentNumber());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFault(int code, String errorMsg) {
                // A fault whose message contains "店员" is shown as a not-found toast; every other
                // message goes to BaseObserver's default handling.
                if (errorMsg.contains("店员")){
                    ToastUtil.showToast("未查询到码牌");
                }else {
                    super.onFault(code, errorMsg);
                }
            }

            // This overload has an empty body, so faults delivered with a data list show nothing
            // on this screen.
            @Override
            public void onFault(int code, String errorMsg, List<ClerkBean> data) {
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_qr_code_list;
    }
}
