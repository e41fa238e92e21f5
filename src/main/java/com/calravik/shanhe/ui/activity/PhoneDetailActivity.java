/*
 * Shows a title from the "title" extra and plays the animated GIF given by the "path" extra, which
 * PhoneListActivity builds as an asset URI.
 */
package com.calravik.shanhe.ui.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.views.CommonTopBar;

/**
 * 手机商户号详情页面
 */
public class PhoneDetailActivity extends BaseActivity {


    CommonTopBar topBar;
    ImageView ivGif;

    private String uri = "file:///android_asset/gif/";

    @Override
    public void init() {
        String title = getIntent().getStringExtra("title");

        topBar.setCenterText(title);

        String path = getIntent().getStringExtra("path");

        // The path is loaded as an animated GIF, and its source data is cached on disk.
        Glide.with(mContext)
                .load(path)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivGif);
    }


    @Override
    public int initLayout() {
        return R.layout.module_activity_phone_detail;
    }
}
