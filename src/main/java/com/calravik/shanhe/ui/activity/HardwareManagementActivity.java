/*
 * Hardware management menu screen: it inflates its layout, applies the app font to the root
 * layout, and opens the cloud speaker setup screen when that row is tapped.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.util.FontHelper;

public class HardwareManagementActivity extends BaseActivity{

    @BindView(R.id.ll_main)
    LinearLayout mLlMain;

    @Override
    public int initLayout() {
        return R.layout.module_activity_hardware_management;
    }

    @Override
    public void init() {
        // mLlMain is bound by the base class before init runs, so the font is applied to the whole
        // view tree under it.
        FontHelper.injectFont(mLlMain);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_cloud_speaker})
    public void onViewClicked(View view) {
        // Only the cloud speaker row is registered in @OnClick, so the default branch is never
        // reached.
        switch (view.getId()) {
            case R.id.ll_cloud_speaker:
                startActivity(new Intent(HardwareManagementActivity.this, SettingUpCloudSpeakerActivity.class));
                break;
            default:
                break;
        }
    }
}
