/*
 * Runs the settings screen, which shows the app version and routes taps to about, password change,
 * update check and logout. It also opens two web pages, the privacy policy and the user agreement.
 * BaseActivity supplies the layout through initLayout and calls init, which fills the version
 * label. Logout first shows a confirmation dialog with the login name. It then makes a server
 * logout call, and both outcomes of that call close this screen and run the application-wide
 * logout.
 */
package com.calravik.shanhe.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.ui.Web2Activity;
import com.calravik.shanhe.util.DownloadUtil;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.views.CustomDialog;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;

    @Override
    public int initLayout() {
        return R.layout.module_activity_setting;
    }

    @Override
    public void init() {
        initData();
    }

    @Override
    public void initData() {
        // Puts "V" before the version name, so "1.2.0" shows as "V1.2.0".
        mTvVersionName.setText("V"+Global.getVersionName());
    }


    /**
     * All six ids share this handler, and the switch chooses the action by the clicked view's id.
     */
    @OnClick({R.id.ll_about_us, R.id.ll_revise_password, R.id.ll_logout, R.id.ll_check_for_updates, R.id.tv_yonghu, R.id.tv_yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about_us:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_revise_password:
                startActivity(new Intent(this, RePasswordActivity.class));
                break;
            case R.id.tv_yinsi:
                // The page address and title go to Web2Activity as the extras "url" and "title".
                Intent intent = new Intent(this, Web2Activity.class);
                intent.putExtra("url", "https://www.company.example/ystk/");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.tv_yonghu:
                Intent intent1 = new Intent(this, Web2Activity.class);
                intent1.putExtra("url", "https://www.company.example/yhxy/");
                intent1.putExtra("title", "用户协议");
                startActivity(intent1);
                break;
            case R.id.ll_logout:
                // The dialog message is the stored login name; the negative button has a null
                // listener and adds no action of its own.
                new CustomDialog.Builder(this)
                        .setTitle("是否退出该账号？")
                        .setMessage(Global.getSpGlobalUtil().getLoginName())
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                logout();
                            }
                        }).setNegativeButton("取消", null)
                        .build()
                        .show();
                break;

            case R.id.ll_check_for_updates:
                DownloadUtil.getInstance().checkUpdate(this, true);
                break;
        }
    }

    @Override
    protected @Nullable
    Dialog onCreateDialog(int id) {
        // Adds nothing to the superclass behaviour.
        return super.onCreateDialog(id);
    }

    /**
     * Success and failure run the same steps, so the local logout happens even when the server
     * call fails; the screen finishes before the application-level logout runs.
     */
    public void logout() {
        UserApi.toLogout(new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                finish();
                BaseApplication.getInstance().logout();
            }

            @Override
            public void onFault(int state, String errorMsg) {
                finish();
                BaseApplication.getInstance().logout();
            }
        });
    }
}
