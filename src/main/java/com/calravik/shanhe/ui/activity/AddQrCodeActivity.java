/*
 * Binds a scanned QR code plate to one of the merchant's stores. On start the store list is
 * fetched into mStoreList, and tapping the store row opens a bottom popup built from that list;
 * the picked row sets the shown store name and mStoreNumber. Tapping the number field launches a
 * scan whose result, handled in onActivityResult, fills equipmentNumber and equipmentLinkAddress.
 * Saving checks that both prompts were replaced, then sends the store, device, merchant and
 * institution numbers to the bind call and closes the screen on success.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.calravik.shanhe.R;
import com.calravik.shanhe.adapter.ShopNameListAdapter;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddQrCodeActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    CommonTopBar mTopBar;
    @BindView(R.id.sk_add_yun_voice_voice)
    SeekBar skAddYunVoiceVoice;
    @BindView(R.id.tv_yun_voice_save)
    TextView tvYunVoiceSave;
    @BindView(R.id.tv_voice_value)
    TextView mTvVoiceValue;
    @BindView(R.id.tv_cloud_speaker_number)
    TextView mTvCloudSpeakerNumber;
    @BindView(R.id.ll_add_yun_voice)
    RelativeLayout mLlAddYunVoice;
    @BindView(R.id.tv_cloud_speaker_store_tip)
    TextView mTvCloudSpeakerStoreTip;
    @BindView(R.id.tv_cloud_speaker_store)
    TextView mTvCloudSpeakerStore;
    @BindView(R.id.ll_cloud_speaker_store)
    LinearLayout mLlCloudSpeakerStore;
    /**
     * Stores returned by getShopList; the popup adapter and its click handler both index into this
     * same list, so a row position maps straight to a store.
     */
    private List<StoreBean> mStoreList;
    /**
     * Store number picked in the popup; sent as shopNumber when saving.
     */
    private String mStoreNumber;
    private String mAddType;
    private List<String> yunLaBaList;
    private String brandName;
    /**
     * Text after the first '=' of the scanned content; set only by onActivityResult.
     */
    private String equipmentNumber;
    /**
     * Full scanned content, sent alongside the extracted number.
     */
    private String equipmentLinkAddress;

    @Override
    public int initLayout() {
        return R.layout.module_activity_add_qr_code;
    }

    @Override
    public void init() {
        FontHelper.injectFont(mLlAddYunVoice);
        // Fetched once on start; the popup shows whatever list has arrived by the time it is
        // opened.
        getShopList();
    }

    public void getShopList() {
        StoreApi.getStores(new BaseObserver<List<StoreBean>>(this, false) {
            @Override
            public void onSuccess(List<StoreBean> storeBeans) {
                // The reference is kept as-is, so the adapter built later in showShopListWindow
                // works on the same list.
                mStoreList = storeBeans;
            }
        });
    }

    /**
     * One handler for the three clickable views; the binding class routes each of their clicks
     * here, and the view id picks the action.
     */
    @OnClick({R.id.ll_cloud_speaker_store,R.id.tv_cloud_speaker_number, R.id.tv_yun_voice_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cloud_speaker_store:
                showShopListWindow();
                break;
            case R.id.tv_cloud_speaker_number:
                toScanQRCode();
                break;
            case R.id.tv_yun_voice_save:
                addYun();
                break;
        }
    }

    /***
     * 跳转到扫码界面扫码
     */
    private void toScanQRCode() {
        // Scanning goes through the zxing IntentIntegrator with ScanMPQRCodeActivity as the
        // capture screen and camera 0; the result comes back in onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(ScanMPQRCodeActivity.class);
        integrator.setPrompt("");
        integrator.setCameraId(0);
        integrator.setBeepEnabled(false);// 扫描成功的「哔哔」声，默认开启
        integrator.addExtra("type", "");
        integrator.addExtra("title", "");
        integrator.addExtra("isYSQ", "");
        integrator.addExtra("storeNumber", "");
        integrator.addExtra("money", "");
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0xc0de is the request code IntentIntegrator uses when it starts a scan, so results for
        // any other request are ignored here.
        if (requestCode == 0xc0de) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                // A cancelled scan gives null contents and leaves the fields unchanged.
                if (result.getContents() != null) {
                    // 设备编号位于链接中 "=" 之后
                    String[] parts = result.getContents().split("=");
                    // Example: content "x?sn=A1" splits into ["x?sn", "A1"], so the number is A1;
                    // with "a=1=2" only "1" is kept; content without '=' or ending in '=' yields
                    // one part (split drops trailing empty strings) and is ignored.
                    if (parts.length > 1) {
                        equipmentLinkAddress = result.getContents();
                        equipmentNumber = parts[1].toString();
                        mTvCloudSpeakerNumber.setText(equipmentNumber);
                    }
                }
            }
        }
    }


    private void addYun() {
        // Both checks compare the shown text against its prompt; the store text changes only
        // through a popup pick and the number text only through a scan containing an '='.
        if (mTvCloudSpeakerStore.getText().equals("请选择店铺")) {
            ToastUtil.showToast("请选择店铺");
            return;
        }
        if (mTvCloudSpeakerNumber.getText().equals("请扫描码牌")) {
            ToastUtil.showToast("请扫描码牌");
            return;
        }
        // Merchant and institution numbers come from the global settings; equipmentType is fixed
        // at "0" on this screen.
        Map<String, Object> params = new HashMap<>();
        params.put("equipmentNumber", equipmentNumber);
        params.put("equipmentType", "0");
        params.put("equipmentLinkAddress", equipmentLinkAddress);
        params.put("shopNumber", mStoreNumber);
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        params.put("institutionNumber", Global.getSpGlobalUtil().getInstitutionNumber());
        UserApi.bindQrCode(params, new BaseObserver<String>(AddQrCodeActivity.this) {
            @Override
            public void onSuccess(String s) {
                ToastUtil.showToast("添加成功");
                // The screen closes only after the bind call succeeds.
                finish();
            }
        });
    }

    public void showShopListWindow() {
        // Builds a full-width bottom popup that takes focus and closes on an outside tap; the
        // background is dimmed to 0.5 while it is open and restored to 1 by the dismiss listener.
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
        Global.backgroundAlpha(AddQrCodeActivity.this, 0.5f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        build.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Global.backgroundAlpha(AddQrCodeActivity.this, 1f);
            }
        });
        // Adapter positions match mStoreList indexes, which the click handler relies on.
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
                        , R.color.main_color, AddQrCodeActivity.this);
                build.dismiss();
                // The store number is read from the same index as the shown name, keeping the two
                // in step.
                mStoreNumber = mStoreList.get(i).getStoreNumber();
            }
        });
    }


}
