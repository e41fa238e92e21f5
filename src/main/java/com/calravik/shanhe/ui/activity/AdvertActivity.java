/*
 * Splash screen that shows an advert image from a stored path and then leaves. It moves on when
 * the countdown button's progress finishes or when that button is tapped. A non-empty stored token
 * sends the user to MainActivity; otherwise they go to LoginActivity. In either case the splash
 * screen finishes.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calravik.shanhe.R;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.views.CircleProgressView;

import butterknife.ButterKnife;

public class AdvertActivity extends AppCompatActivity {

    ImageView mIvAd;
    CircleProgressView mJumpBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_advert);
        ButterKnife.bind(this);
        init();
    }

    //初始化
    public void init() {
        String adPath = Global.getSpGlobalUtil().getAdPath();
        // With no stored path nothing is loaded, and the image view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(adPath)) {
            Glide.with(this).load(adPath).dontAnimate().into(mIvAd);
        }
        //动画开始，回调方法
        mJumpBtn.startProgress(3000L, new CircleProgressView.ITimeout() {
            @Override
            public void timeout() {
                startIntent();
            }
        });

        mJumpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent();
            }
        });
    }

    private void startIntent() {
        Intent intent;
        String token = Global.getSpGlobalUtil().getToken();
        // Any non-empty token counts as logged in; the token is not checked here.
        if (!TextUtils.isEmpty(token)) {
            intent = new Intent(AdvertActivity.this, MainActivity.class);
        } else {
            intent = new Intent(AdvertActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        // Finishing keeps the splash screen out of the back stack, so Back from the next screen
        // does not return to it.
        finish();
    }

}
