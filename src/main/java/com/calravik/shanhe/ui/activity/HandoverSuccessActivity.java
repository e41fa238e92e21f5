/*
 * Shows the end time, name and amount passed in the starting Intent's extras. Its confirm button
 * logs out through BaseApplication.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.views.CommonTopBar;

public class HandoverSuccessActivity extends BaseActivity{
    CommonTopBar mTopBar;
    TextView mTvEndTime;
    TextView mTvName;
    TextView mTvMoney;
    LinearLayout mLlMain;
    TextView mTvConfirm;
    private String mType;

    @Override
    public int initLayout() {
        return R.layout.module_fragment_handover_success;
    }

    @Override
    public void init() {
        mType = getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {
        // Each label takes a string extra from the Intent. A missing extra gives null, which
        // TextView shows as empty text.
        mTvEndTime.setText(getIntent().getStringExtra("endTime"));
        mTvName.setText(getIntent().getStringExtra("name"));
        mTvMoney.setText(getIntent().getStringExtra("money"));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming calls logout on the application instance rather than just finishing
                // this screen.
                BaseApplication.getInstance().logout();
            }
        });

    }


}
