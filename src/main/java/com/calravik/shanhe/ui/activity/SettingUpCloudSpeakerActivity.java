/*
 * Manages the user's cloud speakers. It lists them from the server and filters the list as the
 * user types in the search box, and each row can switch a speaker on or off or unbind it. Tapping
 * a row, or the add button, opens AddYunVoiceActivity. mList is shared by the adapter callbacks
 * and every click handler, and the filter callback points mList at the filtered result, so click
 * positions index the rows currently shown. The list reloads in onResume, after each switch
 * request whether it succeeds or fails, and after a successful unbind.
 */
package com.calravik.shanhe.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.YunVoiceAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.CloudSpeakerBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.CustomDialog;
import com.calravik.shanhe.views.SwipeItemLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingUpCloudSpeakerActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.rv_cloud_speaker)
    RecyclerView mRvCloudSpeaker;
    @BindView(R.id.cb_cloud_speaker_switch)
    Switch mCbCloudSpeakerSwitch;
    @BindView(R.id.top_bar)
    CommonTopBar mTopBar;
    @BindView(R.id.ll_cloud_speaker)
    LinearLayout mLlCloudSpeaker;
    @BindView(R.id.btn_add_cloud_speaker)
    Button mBtnAddCloudSpeaker;

    public int initLayout() {
        return R.layout.module_activity_yun_voice_set;
    }

    @Override
    public void init() {

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

                // Filters again after every edit; the result comes back through the FilterListener
                // given to the adapter below.
                yunVoiceAdapter.getFilter().filter(s);
            }
        });

        mRvCloudSpeaker.setLayoutManager(new LinearLayoutManager(this));
        mRvCloudSpeaker.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        // The list must exist before the adapter is built, because the adapter is constructed with
        // it.
        mList = new ArrayList<>();

        yunVoiceAdapter = new YunVoiceAdapter(mList, new YunVoiceAdapter.FilterListener() {
            @Override
            public void getFilterData(List list) {
                // Repointing mList at the filtered list keeps positions in the click handlers
                // aligned with the visible rows.
                mList = list;
            }
        });
        mRvCloudSpeaker.setAdapter(yunVoiceAdapter);
        // 单条点击事件
        yunVoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SettingUpCloudSpeakerActivity.this, AddYunVoiceActivity.class);
                // Passes the item's details, with its brand under the key "type" rather than
                // "brand".
                intent.putExtra("id", mList.get(position).getId());
                intent.putExtra("vol", mList.get(position).getVol());
                intent.putExtra("storeName", mList.get(position).getStoreName());
                intent.putExtra("type", mList.get(position).getBrand());
                startActivity(intent);
            }
        });

        // 单条内部控件点击事件
        yunVoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.cb_cloud_speaker_switch:
                        // An enabled value of "0" marks a speaker that is on: switching it off
                        // needs confirmation and sends "1", while any other value sends "0" at
                        // once with no dialog.
                        if("0".equals(mList.get(position).getEnabled())){
                            new CustomDialog.Builder(SettingUpCloudSpeakerActivity.this)
                                    .setTitle("确定关闭云喇叭吗？")
                                    .setMessage("编号：" + mList.get(position).getId())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            setCloudSpeakerSwitch(mList.get(position).getId(), "1");

                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Cancelling changes no data; redrawing rebinds the rows from
                                    // their unchanged items.
                                    yunVoiceAdapter.notifyDataSetChanged();
                                }
                            })
                                    .build()
                                    .show();
                        }else {
                            setCloudSpeakerSwitch(mList.get(position).getId(), "0");
                        }
                        break;

                    case R.id.tv_unbind:
                        new CustomDialog.Builder(SettingUpCloudSpeakerActivity.this)
                                .setTitle("确定解绑云喇叭吗？")
                                .setMessage("编号：" + mList.get(position).getId())
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Unbinding sends the item's own store number, while the
                                        // switch request uses the store number kept in Global.
                                        unbindSpeaker(mList.get(position).getStoreNumber(), mList.get(position).getId()
                                                , mList.get(position).getBrand());

                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", null)
                                .build()
                                .show();
                        break;
                }
            }
        });
    }


    /**
     * mList is replaced by the filter callback and refilled by initData, so the handlers always
     * read it at click time rather than keeping a copy.
     */
    private List<CloudSpeakerBean> mList;
    private YunVoiceAdapter yunVoiceAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made in AddYunVoiceActivity show when the user
        // comes back.
        initData();
    }

    @Override
    public void initData() {
        UserApi.getCloudSpeakers(new BaseObserver<List<CloudSpeakerBean>>(this) {
            @Override
            public void onSuccess(List<CloudSpeakerBean> s) {
                // Refills whichever list mList points to at this moment, in place, and then
                // redraws the adapter.
                mList.clear();
                mList.addAll(s);
                yunVoiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(int state, String errorMsg) {
                super.onFault(state, errorMsg);
                ToastUtil.showToast(errorMsg);
                // On failure the screen shows an empty list instead of stale rows.
                mList.clear();
                yunVoiceAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btn_add_cloud_speaker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_cloud_speaker:
                Intent intent = new Intent(this, AddYunVoiceActivity.class);
                // Sends only the "add" extra set to "1", while the row-click launch sends the
                // item's id, vol, storeName and type.
                intent.putExtra("add","1");
                startActivity(intent);
                break;
        }
    }


    /**
     * The status is the new enabled value: "1" switches the speaker off and "0" switches it on,
     * matching the toasts below.
     */
    private void setCloudSpeakerSwitch(String id, final String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        params.put("storeNumber", Global.getSpGlobalUtil().getStoreNumber());
        params.put("id", id);
        params.put("enabled", status);
        UserApi.setCloudSpeaker(params, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                // 关闭云喇叭
                if ("1".equals(status)) {
                    ToastUtil.showToast("关闭成功");
                } else {
                    ToastUtil.showToast("开启成功");
                }
                // Reloads after both success and failure, so each switch again shows the state
                // held by the server.
                initData();
            }

            @Override
            public void onFault(int state, String errorMsg) {
                super.onFault(state, errorMsg);
                ToastUtil.showToast(errorMsg);
                initData();
            }
        });

    }

    private void unbindSpeaker(String storeNumber, String id, String brand) {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        params.put("storeNumber", storeNumber);
        params.put("id", id);
        params.put("brand", brand);
        // Only success is handled here; a failed unbind falls back to BaseObserver's own onFault,
        // and the list does not reload.
        UserApi.relieveCloudSpeaker(params, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showToast("解绑成功");
                initData();
            }
        });

    }

}
