/*
 * Lists the messages from UserApi.getMessages in a vertical RecyclerView and opens MsgInfoActivity
 * for the tapped one. init sets the layout manager and then requests the data. The adapter and its
 * click listener are created only when a response succeeds.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.MsgNotificationAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.MsgBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;

import java.util.List;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.rv_msg_notification)
    RecyclerView mRvMsgNotification;
    private MsgNotificationAdapter mAdapter;

    @Override
    public int initLayout() {
        return R.layout.module_fragment_message;
    }

    @Override
    public void init() {
        mRvMsgNotification.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }

    @Override
    public void initData() {
        UserApi.getMessages(new BaseObserver<List<MsgBean>>(this) {
            @Override
            public void onSuccess(final List<MsgBean> beans) {
                // Each successful response creates a new adapter, which replaces any previous one.
                mAdapter = new MsgNotificationAdapter(beans);
                mRvMsgNotification.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes the same list handed to the adapter; the message
                        // travels under the key "msg", which MsgInfoActivity reads back.
                        startActivity(new Intent(MsgActivity.this, MsgInfoActivity.class).putExtra("msg", beans.get(position)));
                    }
                });
            }
        });
    }
}
