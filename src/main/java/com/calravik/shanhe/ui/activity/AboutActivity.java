/*
 * Displays the company name and company description kept in the shared global settings: init hands
 * off to initData, which copies both values into the two bound text views each time init runs.
 */
package com.calravik.shanhe.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.util.Global;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.company_info)
    TextView mCompanyInfo;

    @Override
    public void init() {
        initData();
    }


    @Override
    public void initData() {
        mCompanyName.setText(Global.getSpGlobalUtil().getCompanyName());
        mCompanyInfo.setText(Global.getSpGlobalUtil().getCompanyInfo());
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_about;
    }

}
