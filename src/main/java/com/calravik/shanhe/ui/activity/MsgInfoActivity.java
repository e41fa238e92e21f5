/*
 * Shows one message passed in by MsgActivity: its title, its insert time as the subtitle, and its
 * body text.
 */
package com.calravik.shanhe.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.MsgBean;

public class MsgInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.iv_img)
    ImageView mIvImg;

    @Override
    public int initLayout() {
        return R.layout.module_activity_msg_info;
    }

    @Override
    public void init() {
        // The key must match the one MsgActivity uses, and the cast requires the extra to be a
        // MsgBean.
        MsgBean serializableExtra = (MsgBean) getIntent().getSerializableExtra("msg");
        mTvTitle.setText(serializableExtra.getTitle());
        mTvSubtitle.setText(serializableExtra.getInsertTime());
        mTvMsg.setText(serializableExtra.getMessage());
    }
}
