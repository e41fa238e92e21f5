/*
 * Adds a new cloud speaker or edits an existing one, depending on the intent: an "add" extra sets
 * up the brand list and store fetch, while an "id" extra pre-fills brand, volume, speaker id and
 * store from the caller. Users of type "3" may pick any fetched store from a popup; other users
 * are pinned to the store in the global settings. The seek bar mirrors its value into the volume
 * text. Saving sends id, volume, store and brand to the bind call when mAddType is "1", and to the
 * modify call otherwise.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.ShopNameListAdapter;
import com.calravik.shanhe.adapter.YunLaBaListAdapter;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.StoreApi;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CommonTopBar;
import com.calravik.shanhe.views.CustomPopupWindow;
import com.calravik.shanhe.views.CustomTextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddYunVoiceActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    CommonTopBar mTopBar;
    @BindView(R.id.sk_add_yun_voice_voice)
    SeekBar skAddYunVoiceVoice;
    @BindView(R.id.tv_yun_voice_save)
    TextView tvYunVoiceSave;
    @BindView(R.id.tv_voice_value)
    TextView mTvVoiceValue;
    @BindView(R.id.tv_cloud_speaker_number)
    CustomTextInputLayout mTvCloudSpeakerNumber;
    @BindView(R.id.ll_add_yun_voice)
    RelativeLayout mLlAddYunVoice;
    @BindView(R.id.tv_cloud_speaker_store)
    TextView mTvCloudSpeakerStore;
    @BindView(R.id.tv_cloud_speaker_store_tip)
    TextView mTvCloudSpeakerStoreTip;
    @BindView(R.id.ll_cloud_speaker_store)
    LinearLayout mLlCloudSpeakerStore;
    @BindView(R.id.tv_cloud_speaker_type)
    TextView mTvCloudSpeakerType;
    @BindView(R.id.tv_cloud_speaker_tip)
    TextView mTvCloudSpeakerTip;
    @BindView(R.id.ll_cloud_speaker_type)
    LinearLayout mLlCloudSpeakerType;
    @BindView(R.id.ll_voice_value)
    LinearLayout ll_voice_value;
    /**
     * Stores from getShopList, indexed by popup row position.
     */
    private List<StoreBean> mStoreList;
    /**
     * Store number sent on save; set from global settings for users not of type "3", or by a popup
     * pick.
     */
    private String mStoreNumber;
    /**
     * Value of the "add" extra; only "1" routes saving to addYun, and any other value, or none,
     * routes it to updateSpearker.
     */
    private String mAddType;
    /**
     * Brand choices shown in the brand popup; created only on the add path.
     */
    private List<String> yunLaBaList;
    /**
     * Brand picked in the popup; addYun sends it, so it stays null until a brand is chosen.
     */
    private String brandName;

    @Override
    public int initLayout() {
        return R.layout.module_activity_add_yun_voice;
    }

    @Override
    public void init() {
        FontHelper.injectFont(mLlAddYunVoice);
        Intent intent = getIntent();
        // The brand choices are loaded only on the add path. The store list is loaded on the add
        // path, and also when a user of type "3" edits.
        if (intent.hasExtra("add")) {
            mAddType = intent.getStringExtra("add");
            mTopBar.setCenterText("添加云喇叭");
            getShopList();
            yunLaBaList = new ArrayList();
            yunLaBaList.add("智联博众");
            yunLaBaList.add("掌优云-IOTWIFI版");
            yunLaBaList.add("掌优云-CG014G版");
            yunLaBaList.add("博实结-CG01");
        } else {
            mTopBar.setCenterText("编辑云喇叭");
            // Editing starts with the store row disabled; the type "3" check below can enable it
            // again.
            mLlCloudSpeakerStore.setClickable(false);
        }
        if (intent.hasExtra("id")) {
            mTvCloudSpeakerType.setText(intent.getStringExtra("type"));
            mTvVoiceValue.setText(intent.getStringExtra("vol"));
            // The vol extra must be a decimal integer string, or Integer.valueOf throws; the seek
            // bar listener is not attached yet, so the volume text is set separately.
            skAddYunVoiceVoice.setProgress(Integer.valueOf(intent.getStringExtra("vol")));
            mTvCloudSpeakerNumber.setText(intent.getStringExtra("id"));
            mTvCloudSpeakerStore.setText(intent.getStringExtra("storeName"));
            mTvCloudSpeakerStoreTip.setVisibility(View.VISIBLE);
            mTvCloudSpeakerTip.setVisibility(View.VISIBLE);
        }
        // Runs after the id block, so for users not of type "3" the global store name replaces any
        // storeName from the intent.
        if ("3".equals(Global.getSpGlobalUtil().getUserType())) {
            mLlCloudSpeakerStore.setClickable(true);
            // On the add path the list was already requested above, so it is not fetched twice.
            if (!intent.hasExtra("add")) {
                getShopList();
            }
        } else {
            mTvCloudSpeakerStore.setText(Global.getSpGlobalUtil().getStoreName());
            mStoreNumber = Global.getSpGlobalUtil().getStoreNumber();
            mLlCloudSpeakerStore.setClickable(false);
        }
        // Attached last, so the setProgress call above does not trigger it.
        setSeekBarListener();
    }

    public void getShopList() {
        StoreApi.getStores(new BaseObserver<List<StoreBean>>(this, false) {
            @Override
            public void onSuccess(List<StoreBean> storeBeans) {
                mStoreList = storeBeans;
            }
        });
    }

    @OnClick({R.id.ll_cloud_speaker_store,R.id.ll_cloud_speaker_type, R.id.tv_yun_voice_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cloud_speaker_store:
                showShopListWindow();
                break;
            case R.id.ll_cloud_speaker_type:
                showYunLaBaListWindow();
                break;
            case R.id.tv_yun_voice_save:
                // Example: an intent with add="1" saves through addYun; add="2" or no add extra
                // saves through updateSpearker.
                if ("1".equals(mAddType)) {
                    addYun();
                } else {
                    updateSpearker();
                }
                break;
        }
    }

    private void setSeekBarListener() {
        skAddYunVoiceVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Every progress change, from the user or from code, rewrites the text that both
                // save paths send as vol.
                mTvVoiceValue.setText(i + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void updateSpearker() {
        // Only the speaker id is required; volume, store and brand are sent as they stand.
        if (TextUtils.isEmpty(mTvCloudSpeakerNumber.getText())) {
            ToastUtil.showToast("请输入云喇叭ID");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", mTvCloudSpeakerNumber.getText());
        params.put("vol", mTvVoiceValue.getText().toString());
        params.put("storeNumber", mStoreNumber);
        // Brand comes from the shown type text, which holds the intent's type on edit or the popup
        // pick.
        params.put("brand", mTvCloudSpeakerType.getText().toString());
        UserApi.modifyCloudSpeaker(params, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showToast("修改成功");
                finish();
            }
        });
    }

    private void addYun() {
        if (TextUtils.isEmpty(mTvCloudSpeakerNumber.getText())) {
            ToastUtil.showToast("请填写云喇叭id");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", mTvCloudSpeakerNumber.getText());
        params.put("vol", mTvVoiceValue.getText().toString());
        params.put("storeNumber", mStoreNumber);
        // Unlike the update, the bind call also carries the merchant number from global settings.
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        // Brand comes from brandName, not from the shown type text.
        params.put("brand", brandName);
        Log.e(TAG, "名牌名称" + brandName);
        UserApi.bindCloudSpeaker(params, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showToast("添加成功");
                finish();
            }
        });
    }

    public void showShopListWindow() {
        // Full-width bottom popup that takes focus and closes on an outside tap; the background is
        // dimmed to 0.5 while it is open and restored to 1 by the dismiss listener.
        CustomPopupWindow build = new CustomPopupWindow.Builder().setContext(this)
                .setContentView(R.layout.module_pop_shop_name)
                .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setheight(WindowManager.LayoutParams.WRAP_CONTENT).setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        build.showAtLocation(R.layout.module_activity_employee, Gravity.BOTTOM, 0, 0);
        RecyclerView view = (RecyclerView) build.getItemView(R.id.rv_pop_shop_list);
        view.setLayoutManager(new LinearLayoutManager(this));
        //背景遮罩
        Global.backgroundAlpha(AddYunVoiceActivity.this, 0.5f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        build.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha(AddYunVoiceActivity.this, 1f);
            }
        });
        // Row positions match mStoreList indexes, so the handler reads the store name and number
        // at the same index.
        ShopNameListAdapter adapter = new ShopNameListAdapter(mStoreList);
        view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mTvCloudSpeakerStore.setText(mStoreList.get(i).getStoreName());
                mTvCloudSpeakerStore.setTextColor(getResources().getColor(R.color.color_title));
                mTvCloudSpeakerStoreTip.setVisibility(View.VISIBLE);
                baseQuickAdapter.notifyDataSetChanged();
                // Marks the clicked row by showing its icon view and recolouring its name text.
                View itemView = view.findViewById(R.id.tv_item_pop_shop_filter_icon);
                itemView.setVisibility(View.VISIBLE);
                FontHelper.setColor(view.findViewById(R.id.tv_item_pop_shop_filter)
                        , R.color.main_color, AddYunVoiceActivity.this);
                build.dismiss();
                mStoreNumber = mStoreList.get(i).getStoreNumber();
            }
        });
    }

    public void showYunLaBaListWindow() {
        // Same popup layout as the store list, filled with brand names instead.
        CustomPopupWindow build = new CustomPopupWindow.Builder().setContext(this)
                .setContentView(R.layout.module_pop_shop_name)
                .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setheight(WindowManager.LayoutParams.WRAP_CONTENT).setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.pop_anim_join_buttom)
                .builder();
        build.showAtLocation(R.layout.module_activity_add_yun_voice, Gravity.BOTTOM, 0, 0);
        RecyclerView view = (RecyclerView) build.getItemView(R.id.rv_pop_shop_list);
        view.setLayoutManager(new LinearLayoutManager(this));
        //背景遮罩
        Global.backgroundAlpha(AddYunVoiceActivity.this, 0.5f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        build.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha(AddYunVoiceActivity.this, 1f);
            }
        });
        // Only the add path creates yunLaBaList, so the rows come from the four entries added in
        // init.
        YunLaBaListAdapter adapter = new YunLaBaListAdapter(yunLaBaList);
        view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                // The popup closes first; the picked brand then updates the volume row, brandName
                // and the type text.
                build.dismiss();
                // Only the first brand option added in init shows the volume row; any other brand
                // hides it, though the current volume text is still sent as vol.
                if (yunLaBaList.get(i).equals("智联博众")){
                    ll_voice_value.setVisibility(View.VISIBLE);
                }else {
                    ll_voice_value.setVisibility(View.GONE);
                }
                brandName = yunLaBaList.get(i);
                mTvCloudSpeakerTip.setVisibility(View.VISIBLE);
                mTvCloudSpeakerType.setText(brandName);
                mTvCloudSpeakerType.setTextColor(getResources().getColor(R.color.color_title));
            }
        });
    }


}
