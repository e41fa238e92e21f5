/*
 * Lets the user choose how incoming notices are announced and printed, and opens the system
 * screens that keep the app running. ButterKnife injects the views in onCreate. init then copies
 * the stored flags from Global.getSpGlobalUtil() into the master switch, the voice and print
 * checkboxes and the two voice-choice icons, and attaches listeners that write each change back.
 * Clicks on the voice icons and the test text go to onViewClicked. Clicks on the permission rows
 * go to onViewClicked2, which opens overlay, auto-start, power-usage, notification-access,
 * whitelist, accessibility or phone-list screens, and falls back to this app's details page if a
 * launch throws.
 */
package com.calravik.shanhe.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.keeplive.SettingUtils;
import com.calravik.shanhe.keeplive.VoiceAccessibilityService;
import com.calravik.shanhe.util.ClickUtils;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.MscSpeechUtils;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.util.voice.OpenAutoStartUtil;

import java.util.HashMap;
import java.util.Map;

public class SetVoiceActivity extends BaseActivity {
    // Views are bound by SetVoiceActivity_ViewBinding
    Switch slideSetVoice;
    LinearLayout mLlSpeech;
    View mVLine;
    TextView mTv1;
    CheckBox mCbSetVoice;
    LinearLayout mLlSetVoice;
    CheckBox mCbSetPrint;
    LinearLayout mLlSetPrint;
    ImageView mIvNormalVoice;
    LinearLayout mLlNormalVoice;
    ImageView mIvWxaliVoice;
    LinearLayout mLlWxaliVoice;
    TextView mTvSetVoiceTest;
    LinearLayout mLlDongjie;
    LinearLayout mLlZiqidong;
    LinearLayout mLlShengdian;
    LinearLayout mLlTongzhi;
    LinearLayout mLlClose;
    LinearLayout mLlHelper;
    LinearLayout mLlMore;
    LinearLayout clSetVoice;


    @Override
    public int initLayout() {
        return R.layout.module_activity_set_voice;
    }

    @Override
    public void init() {
        initData();
        initView();
    }

    private void initView() {
        FontHelper.injectFont(clSetVoice);
        initBtn();
    }

    private void initBtn() {
        // Checked states are restored before any listener is attached, so restoring them here does
        // not write the flags back.
        slideSetVoice.setChecked(Global.getSpGlobalUtil().getVoiceAndMsg());
        if (Global.getSpGlobalUtil().getVoiceAndMsg()) {
            mCbSetVoice.setChecked(Global.getSpGlobalUtil().getVoice());
            mCbSetVoice.setClickable(true);
            mCbSetPrint.setChecked(Global.getSpGlobalUtil().getPrint());
            mCbSetPrint.setClickable(true);
        } else {
            // With the master switch off, both boxes are cleared and made unclickable; because
            // their listeners are not set yet, the stored voice and print flags keep their values.
            setVoice(false);
        }
        // 声音/打印开关
        slideSetVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Once the listeners are attached, setVoice changes the boxes' checked state and
                // so fires their listeners. Switching off therefore stores false for voice and
                // print, and switching on stores true for both.
                Global.getSpGlobalUtil().setVoiceAndMsg(isChecked);
                setVoice(isChecked);
            }
        });
        // 开启声音
        mCbSetVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Global.getSpGlobalUtil().setVoice(isChecked);
            }
        });
        // 开启打印
        mCbSetPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Global.getSpGlobalUtil().setPrint(isChecked);
            }
        });
        // One flag drives the two voice icons as a radio pair: true checks the normal voice and
        // false checks the other one.
        if (Global.getSpGlobalUtil().getTtsMsg()) {
            mIvNormalVoice.setImageResource(R.drawable.ic_check_checked);
            mIvWxaliVoice.setImageResource(R.drawable.ic_check_normal_gray);
        } else {
            mIvNormalVoice.setImageResource(R.drawable.ic_check_normal_gray);
            mIvWxaliVoice.setImageResource(R.drawable.ic_check_checked);
        }
    }

    /**
     * Builds the request from the stored user, merchant and store numbers, with pushType 0.
     * enabled is inverted, so isChecked=true sends enabled=0 and false sends 1. A fast repeated
     * call returns before any request is made, and the toast appears only on a successful
     * response.
     */
    private void submitPushEnabled(boolean isChecked) {
        if (ClickUtils.isFastClick()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("userNumber", Global.getSpGlobalUtil().getUserNumber());
        map.put("userType", Global.getSpGlobalUtil().getUserType());
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("storeNumber", Global.getSpGlobalUtil().getStoreNumber());
        map.put("pushType", 0);
        map.put("enabled", isChecked == true ? 0 : 1);
        UserApi.pushEnabled(map, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String response) {
                ToastUtil.showToast("修改成功");
            }
        });
    }

    /**
     * Each icon click sets both icons and the TtsMsg flag together, so the pair never shows two
     * checks at once.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_normal_voice:
                mIvNormalVoice.setImageResource(R.drawable.ic_check_checked);
                mIvWxaliVoice.setImageResource(R.drawable.ic_check_normal_gray);
                Global.getSpGlobalUtil().setTtsMsg(true);
                break;
            case R.id.iv_wxali_voice:
                mIvNormalVoice.setImageResource(R.drawable.ic_check_normal_gray);
                mIvWxaliVoice.setImageResource(R.drawable.ic_check_checked);
                Global.getSpGlobalUtil().setTtsMsg(false);
                break;
            case R.id.tv_set_voice_test:
                // Plays a sample announcement through MscSpeechUtils with fixed arguments,
                // whichever voice icon is selected.
                MscSpeechUtils.speech(this, "0.1", "WECHAT");
                break;
        }
    }

    /**
     * Gives both boxes the same clickability and checked state, so they can be changed by hand
     * only while the master switch is on.
     */
    private void setVoice(boolean isChecked) {
        mCbSetVoice.setClickable(isChecked);
        mCbSetVoice.setChecked(isChecked);
        mCbSetPrint.setClickable(isChecked);
        mCbSetPrint.setChecked(isChecked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base activity's own creation has run.
        ButterKnife.bind(this);
    }

    /**
     * Opens the system screen that matches the clicked row. Any exception thrown inside the
     * switch, such as a missing settings activity, is caught below and replaced by this app's
     * details page in system settings.
     */
    public void onViewClicked2(View view) {
        String packageName = getApplicationContext().getPackageName();
        int applicationInfo = getApplicationInfo().uid;
        try {
            switch (view.getId()) {

                case R.id.ll_dongjie:       // 悬浮窗
                    // Request code 101 identifies the result of the overlay permission screen.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 101);
                    break;
                case R.id.ll_ziqidong:
                    OpenAutoStartUtil openAutoStartUtil = new OpenAutoStartUtil(mContext);
                    openAutoStartUtil.jumpStartInterface();
                    break;
                case R.id.ll_shengdian:
                    Intent intent1 = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                    // resolveActivity returns null when no screen on the device handles power
                    // usage; the click is then ignored instead of throwing.
                    if (this.getPackageManager().resolveActivity(intent1, 0) != null) {
                        startActivity(intent1);  // 如果找不到Activity该方法会app crash
                    }
                    break;
                case R.id.ll_tongzhi:
                    gotoNotificationAccessSetting(SetVoiceActivity.this);
                    break;
                case R.id.ll_close:
                    SettingUtils.enterWhiteListSetting(this);
                    break;
                case R.id.ll_helper:
                    // If the accessibility service is already running, only a toast is shown.
                    // Otherwise the accessibility list opens, and if that start fails the
                    // top-level settings open instead.
                    if (!VoiceAccessibilityService.isStart()) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                            e.printStackTrace();
                        }
                    } else {
                        toast("您已开启语音助手");
                    }
                    break;
                case R.id.ll_more:
                    startIntent(PhoneListActivity.class);
                    break;
            }
        } catch (Exception e) {
            // NEW_TASK lets the fallback start without relying on the launching task; on
            // GINGERBREAD and above it opens the details screen for this package's uri.
            Intent appIntent = new Intent();
            appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                appIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                appIntent.setData(Uri.fromParts("package", getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                appIntent.setAction(Intent.ACTION_VIEW);
                appIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                appIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(appIntent);
        }
    }

    /**
     * Picks the notification screen by SDK level. From LOLLIPOP it opens the app notification
     * settings, passing the package under both the platform extra and the plain
     * app_package/app_uid keys. On KITKAT it opens the app details page. Otherwise, or if any
     * start throws, it opens the top-level settings.
     */
    private void openNotificationSettingsForApp() {
        String pkgName = getApplicationContext().getPackageName();
        int pkgUid = getApplicationInfo().uid;
        // Links to this app's notification settings.
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // 直接跳转到应用通知设置的代码：
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkgName);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, pkgUid);
                intent.putExtra("app_package", pkgName);
                intent.putExtra("app_uid", pkgUid);
                startActivity(intent);
            } else if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + pkgName));
                startActivity(intent);
            } else {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        } catch (Exception e) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }

    }

    /**
     * Returns true once a notification-listener settings screen has started. Only
     * ActivityNotFoundException triggers the second attempt, which uses the explicit Settings
     * component and the fragment extra; if that also fails, the trace is printed and false is
     * returned. Other exceptions from the first attempt propagate to the caller.
     */
    private boolean gotoNotificationAccessSetting(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {//普通情况下找不到的时候需要再特殊处理找一次
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                intent.setComponent(cn);
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                context.startActivity(intent);
                return true;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return false;
    }

}
