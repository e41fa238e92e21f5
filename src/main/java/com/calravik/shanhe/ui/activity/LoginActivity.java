/*
 * Login screen: it restores remembered credentials, lets the user pick merchant (type 3) or
 * cashier (type 4) login, and sends the login once the login button is tapped. The login first
 * looks up the device's public IP, or falls back to a fixed address, and then calls
 * UserApi.toLogin. A successful login writes the returned profile into Global.getSpGlobalUtil()
 * and registers the push alias. It then starts the merchant permission and device record requests
 * together; only the permission reply opens MainActivity and closes this screen. init also
 * installs a hot-patch message handler, starts an update check and wires a five-tap hidden toggle
 * that unlocks a test screen.
 */
package com.calravik.shanhe.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.base.SophixStubApplication;
import com.calravik.shanhe.bean.JurisdictionBean;
import com.calravik.shanhe.bean.LoginBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.TestActivity;
import com.calravik.shanhe.util.DeviceUtils;
import com.calravik.shanhe.util.DownloadUtil;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomDialog;
import com.orhanobut.logger.Logger;
import com.taobao.sophix.SophixManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.ll_login_title)
    LinearLayout mLlLoginTitle;
    @BindView(R.id.et_login_user)
    EditText mEtLoginUser;
    @BindView(R.id.tv_login_del)
    TextView mTvLoginDel;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.eyes_icon)
    ImageView mEyesIcon;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.tv_login_btn)
    ImageView mTvLoginBtn;
    @BindView(R.id.tv_login_forget)
    TextView mTvLoginForget;
    @BindView(R.id.iv_merchant)
    ImageView mIvMerchant;
    @BindView(R.id.tv_lefan)
    TextView mTvLefan;
    @BindView(R.id.line_merchant)
    View mLineMerchant;
    @BindView(R.id.tv_login_merchant)
    TextView mTvLoginMerchant;
    @BindView(R.id.rv_merchant)
    LinearLayout mRvMerchant;
    @BindView(R.id.iv_login_cashier)
    ImageView mIvLoginCashier;
    @BindView(R.id.line_cashier)
    View mLineCashier;
    @BindView(R.id.tv_login_cashier)
    TextView mTvLoginCashier;
    @BindView(R.id.rv_login_cashier)
    LinearLayout mRvLoginCashier;
    @BindView(R.id.cl_login)
    LinearLayout mClLogin;

    /**
     * Remember-password choice: seeded from saved prefs in initBtn, changed by the checkbox, and
     * written back only after a successful login.
     */
    private boolean isCheckPassword;
    /**
     * Toggled by the eye icon; true shows the password as plain text.
     */
    private boolean isShowPassword;
    /**
     * Login type sent to the server and to the forgot-password screen: 3 when the merchant tab is
     * chosen, 4 for cashier; onResume resets it to 3.
     */
    private int mUserType = 3;
    /**
     * Flipped by the five-tap gesture; while true, a single tap on mTvLefan opens TestActivity
     * instead of counting taps.
     */
    private boolean mShow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_login;
    }

    @Override
    public void init() {

        FontHelper.injectFont(mClLogin);
        // initBtn fills the saved account and password before it adds the text watchers, so
        // restoring them does not trigger the clear-password watcher.
        initBtn();
        initCode();
        // Must run on every init because it replaces a static listener that points at this
        // activity instance.
        initAli();
        DownloadUtil.getInstance().checkUpdate(this, false);
        // Taps here count toward the five-tap toggle, or open the test screen once the toggle is
        // on.
        mTvLefan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShow) {
                    startActivity(new Intent(mContext, TestActivity.class));
                } else {
                    onDisplaySettingButton();
                }
            }
        });
    }

    /**
     * Uptimes of the last five taps, oldest first; null until the first tap and reset to null each
     * time the gesture fires.
     */
    long[] mHits = null;

    /**
     * Detects five taps within one second by sliding a five-slot time window: e.g. taps at uptime
     * 5000, 5200, 5400, 5600, 5800 leave mHits[0]=5000, and 5800-5000=800 is within 1000, so mShow
     * flips.
     */
    public void onDisplaySettingButton() {
        if (mHits == null) {
            mHits = new long[5];//如果不知道要操作多少次,可以new一个比较大的数组
        }
        //1,将自己拷贝到自己身上,很经典,错位操作
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //将开机到现在的时间放入最后一个
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        //2,下面要判断是否按了那么多次了
        //2.1,这样写,不用判断数组中的元素是否为空了,因为无论如何值一定是大于0的
        if (SystemClock.uptimeMillis() - mHits[0] <= 1000) { //最早一次点击距现在不超过1秒
            Toast.makeText(mContext, "恭喜！你已开启开发者模式", Toast.LENGTH_SHORT).show();
            // Dropping the array means the next flip needs five fresh taps rather than one more
            // tap inside the old window.
            mHits = null;
            if (mShow) {
                mShow = false;
            } else {
                mShow = true;
            }
        }
    }

    private void initAli() {
        // The static field holds one listener at a time, so the most recently initialised
        // LoginActivity receives all patch messages.
        SophixStubApplication.msgDisplayListener = new SophixStubApplication.MsgDisplayListener() {
            @Override
            public void handle(final int code, final String info) {
                // The handler switches to the UI thread before showing any dialog, whatever thread
                // delivered the message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code 1 offers to fetch the new patch and code 12 offers a restart to
                        // apply a loaded one; any other code is ignored.
                        if (code == 1) {
                            //有更新
                            new CustomDialog.Builder(LoginActivity.this)
                                    .setTitle("更新内容")
                                    .setMessage(info)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The patch is queried and loaded only after the user
                                            // confirms; cancel leaves the app running unpatched.
                                            SophixManager.getInstance().queryAndLoadNewPatch();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).build().show();
                        } else if (code == 12) {
                            //重启
                            new CustomDialog.Builder(LoginActivity.this)
                                    .setTitle("提示")
                                    .setMessage("补丁加载成功，需要重启生效")
                                    .setPositiveButton("重启", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // The app relaunches itself by asking AlarmManager to
                                            // fire its own launch intent shortly after the process
                                            // is killed below.
                                            Intent intent = getBaseContext().getPackageManager()
                                                    .getLaunchIntentForPackage(
                                                            getBaseContext().getPackageName());
                                            PendingIntent restartIntent = PendingIntent.getActivity(
                                                    getApplicationContext(), 0, intent,
                                                    PendingIntent.FLAG_ONE_SHOT);
                                            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                            mgr.set(AlarmManager.RTC,
                                                    System.currentTimeMillis() + 50,
                                                    restartIntent); // 50毫秒后重启应用


                                            // This has to come after the alarm is set, because
                                            // nothing in this process runs once it is killed.
                                            SophixManager.getInstance().killProcessSafely();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).build().show();
                        }
                    }
                });
            }
        };
    }

    /**
     * 设备编号
     */
    private void initCode() {
        // The device identifier is computed and saved to global prefs on every start of this
        // screen.
        String uniqueId = DeviceUtils.instace().getUniqueId(LoginActivity.this);
        Global.getSpGlobalUtil().setCode(uniqueId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen switches back to merchant login, dropping a cashier choice
        // made before leaving.
        mUserType = 3;
        changeUserType(3);
    }

    private void initBtn() {
        // When remember-password is on, the saved phone number and password fill the fields and
        // the clear-account button is shown.
        isCheckPassword = Global.getSpGlobalUtil().getCheckPassword();
        mCheckbox.setChecked(isCheckPassword);
        if (isCheckPassword) {
            mEtLoginUser.setText(Global.getSpGlobalUtil().getLoginName());
            mEtLoginPassword.setText(Global.getSpGlobalUtil().getPassword());
            mTvLoginDel.setVisibility(View.VISIBLE);
        }
        // Login button starts enabled only when both fields are non-empty after the optional
        // restore; the watchers keep it in step from then on.
        if (TextUtils.isEmpty(mEtLoginUser.getText().toString()) || TextUtils.isEmpty(mEtLoginPassword.getText().toString())) {
            mTvLoginBtn.setImageResource(R.drawable.denglu_btn_unclick_icon);
            mTvLoginBtn.setClickable(false);
        } else {
            mTvLoginBtn.setImageResource(R.drawable.btn_login_bg_true);
            mTvLoginBtn.setClickable(true);
        }
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the field changes here; the preference is persisted by login() on success.
                isCheckPassword = isChecked;
            }
        });
        mEtLoginUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the account clears the password. That fires the password watcher
                // with empty text, which disables the login button while the account is non-empty.
                mEtLoginPassword.setText("");
                if ("".equals(s.toString())) {
                    mTvLoginDel.setVisibility(View.GONE);
                } else {
                    mTvLoginDel.setVisibility(View.VISIBLE);
                }
            }
        });

        mEtLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only acts while the account is non-empty; an empty account leaves the button as
                // the clear-account case set it.
                if (!"".equals(mEtLoginUser.getText().toString())) {
                    if (!"".equals(s.toString())) {
                        mTvLoginBtn.setImageResource(R.drawable.btn_login_bg_true);
                        mTvLoginBtn.setClickable(true);
                    } else {
                        mTvLoginBtn.setImageResource(R.drawable.denglu_btn_unclick_icon);
                        mTvLoginBtn.setClickable(false);
                    }
                }

            }
        });

    }


    @OnClick({R.id.eyes_icon, R.id.tv_login_btn, R.id.tv_login_forget, R.id.rv_merchant, R.id.rv_login_cashier, R.id.tv_login_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eyes_icon:
                // Switches between plain and masked text and swaps the eye icon to match.
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    mEyesIcon.setImageResource(R.drawable.ic_eyes_open);
                    mEtLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEyesIcon.setImageResource(R.drawable.ic_eyes_close);
                    mEtLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Keeps the caret at the end of the password after the display mode changes.
                mEtLoginPassword.setSelection(mEtLoginPassword.getText().length());
                break;
            case R.id.tv_login_del:
                // Clearing the account also clears the password through the account watcher, and
                // the button is disabled here directly.
                mEtLoginUser.setText("");
                mTvLoginBtn.setImageResource(R.drawable.denglu_btn_unclick_icon);
                mTvLoginBtn.setClickable(false);
                break;
            case R.id.tv_login_btn:
                // Login starts with the public IP lookup, which then calls login() on every path.
                getNetIp();
                break;
            case R.id.tv_login_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class)
                        .putExtra("userType", mUserType));
                break;
            case R.id.rv_merchant:
                // The visual tab state and the login type are changed together so they never
                // disagree.
                changeUserType(3);
                mUserType = 3;
                break;
            case R.id.rv_login_cashier:
                changeUserType(4);
                mUserType = 4;
                break;
            default:
                break;
        }
    }

    /**
     * Type 3 highlights the merchant tab and dims cashier; any other value does the reverse.
     */
    private void changeUserType(int type) {
        if (type == 3) {
            mIvMerchant.setImageResource(R.drawable.shop_onclick_icon);
            mTvLoginMerchant.setTextColor(getResources().getColor(R.color.color_title));
            mLineMerchant.setVisibility(View.VISIBLE);
            mIvLoginCashier.setImageResource(R.drawable.cashier_btn_unclick_icon);
            mTvLoginCashier.setTextColor(getResources().getColor(R.color.color_tip));
            mLineCashier.setVisibility(View.INVISIBLE);
        } else {
            mIvMerchant.setImageResource(R.drawable.shop_btn_unclick_icon);
            mTvLoginMerchant.setTextColor(getResources().getColor(R.color.color_tip));
            mLineMerchant.setVisibility(View.INVISIBLE);
            mIvLoginCashier.setImageResource(R.drawable.cashier_btn_onclick_icon);
            mTvLoginCashier.setTextColor(getResources().getColor(R.color.color_title));
            mLineCashier.setVisibility(View.VISIBLE);
        }
    }

    private void getNetIp() {
        showLoadingDialog();
        String url = "http://pv.sohu.com/cityjson?ie=utf-8";
        // Asks a public IP lookup service for the caller's address; a network error falls back to
        // the fixed address.
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "获取公网IP出错：" + e.toString());
                dismissLoadingDialog();
                loginWithDefaultIp();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                int start = response.indexOf("{");
                int end = response.indexOf("}");
                String json = start >= 0 && end > start ? response.substring(start, end + 1) : null;
                if (json != null) {
                    JSONObject ipJsonObject = null;
                    try {
                        ipJsonObject = new JSONObject(json);
                        // optString returns an empty string when "cip" is absent, so login can go
                        // ahead with an empty IP.
                        String ip = ipJsonObject.optString("cip");
                        Logger.e(TAG, "公网IP: " + ip);
                        Global.getSpGlobalUtil().setIp(ip);

                        // The account and password are read from the fields when the reply
                        // arrives, not when the button was tapped.
                        login(mEtLoginUser.getText().toString(), mEtLoginPassword.getText().toString(), mUserType, ip, isCheckPassword);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loginWithDefaultIp();
                    }
                } else {
                    loginWithDefaultIp();
                }
            }
        });
    }

    private void loginWithDefaultIp() {
        // Fixed address saved and sent whenever the public IP cannot be found.
        String ip = "203.0.113.2";
        Global.getSpGlobalUtil().setIp(ip);
        login(mEtLoginUser.getText().toString(), mEtLoginPassword.getText().toString(), mUserType, ip, isCheckPassword);
    }

    /**
     * The isCheckPassword parameter hides the field, so the checkbox state at call time is what
     * gets saved on success.
     */
    private void login(final String account, final String password, int userType, String ip, boolean isCheckPassword) {
        UserApi.toLogin(account, password, userType, ip, new BaseObserver<LoginBean>(this) {
            @Override
            public void onSuccess(LoginBean data) {
                Global.getSpGlobalUtil().setClerkNumber(data.getClerkNumber());//店员编号
                Global.getSpGlobalUtil().setLoginName(data.getPhone());//登录手机号
                // The password is saved on every successful login; the remember flag saved below
                // decides whether initBtn refills it next time.
                Global.getSpGlobalUtil().setPassword(password);//密码
                Global.getSpGlobalUtil().setUserName(data.getUserName());//用户姓名
                Global.getSpGlobalUtil().setUserNumber(data.getUserNumber());//登录用户编号
                Global.getSpGlobalUtil().setUserType(data.getUserType());//登录用户类型
                Global.getSpGlobalUtil().setStoreName(data.getStoreName());//门店名称
                Global.getSpGlobalUtil().setStoreNumber(data.getStoreNumber());//门店编号
                Global.getSpGlobalUtil().setMerchantNumber(data.getMerchantNumber());//商户编号
                // The merchant number is stored under two keys, presumably for different readers.
                Global.getSpGlobalUtil().setShNumber(data.getMerchantNumber());//商户编号
                Global.getSpGlobalUtil().setMerchantName(data.getMerchantName());//商户名称
                Global.getSpGlobalUtil().setCheckPassword(isCheckPassword);//是否记住密码
                // The saved token is the server login key with "#APP" appended.
                Global.getSpGlobalUtil().setToken(data.getLoginKey() + "#APP");//token
                Global.getSpGlobalUtil().setInstitutionNumber(data.getInstitutionNumber());//交易通道
                Global.getSpGlobalUtil().setJPushAlias(data.getAlias());//极光推送别名
                Global.getSpGlobalUtil().setJPushTag(data.getTag());//极光推送标签
                Global.getSpGlobalUtil().setRateType(data.getRateType());//费率类型
                Global.getSpGlobalUtil().setWXBindUrl(data.getInterfaceUrl());//微信关注链接
                Global.getSpGlobalUtil().setMemberId(data.getMemberId());//会员接口Id
                Global.getSpGlobalUtil().setFocusLink(data.getFocusLink());//微信支付关注公众号链接
                Global.getSpGlobalUtil().setRefundAuthority(data.getRefundAuthority());//退款权限
                Global.getSpGlobalUtil().setRebateStatus(data.getRebateStatus());//返利服务开通状态
                // Registers the returned alias with JPush using sequence 1.
                JPushInterface.setAlias(LoginActivity.this, 1, data.getAlias());
                Logger.e("极光推送别名：：" + data.getAlias());
                // Both follow-up requests start at once; navigation waits only on the permission
                // request, not on the device lookup.
                getMerJurisdic(data.getMerchantNumber());
                getFaceEquipment();
            }

        });
    }

    /**
     * 设置tag
     */
    private void setJpushTag() {
        Set<String> set = new HashSet<>();
        // Sends an empty tag set with sequence 2.
        JPushInterface.setTags(this,2, set);


    }

    /**
     * 权限
     *
     * @param merchantNumber
     */
    private void getMerJurisdic(String merchantNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNumber", merchantNumber);
        UserApi.getMerJurisdic(map, new BaseObserver<List<JurisdictionBean>>(mContext) {
            @Override
            public void onSuccess(List<JurisdictionBean> list) {
                // Authority types "3", "7" and "13" map to three stored flags; other types are
                // skipped, and if a type appears twice the later entry wins.
                for (JurisdictionBean bean : list) {
                    switch (bean.getAuthorityType()) {
                        case "3":
                            Global.getSpGlobalUtil().setMemberTag(bean.getAuthorityEnabled());
                            break;
                        case "7":
                            Global.getSpGlobalUtil().setHuaBai(bean.getAuthorityEnabled());
                            break;
                        case "13":
                            Global.getSpGlobalUtil().setPreLicensing(bean.getAuthorityEnabled());
                            break;
                    }
                }
                // This is the only path to MainActivity. If the permission request fails, the user
                // stays on the login screen even though the profile has already been saved.
                ToastUtil.showToast("登陆成功");
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    public void getFaceEquipment() {
        Map<String, Object> map = new HashMap<>();
        map.put("equipmentSNCode", Global.getDeviceSN());
        // Reads the merchant number that login() saved just before calling this method.
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        UserApi.getPosEquipment(map, new BaseObserver<Object>(mContext, false) {
            @Override
            public void onSuccess(Object data) {
                try {
                    // The flag is set only when the data serializes to a JSON object; a list or
                    // plain value throws, and the flag is left as it was.
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(data));
                    Global.getSpGlobalUtil().setCanSwipeCard(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are swallowed, so a missing device record only leaves the card-swipe flag
            // unset.
            @Override
            public void onFault(int errCode, String errMsg) {

            }

            @Override
            public void onFault(int errCode, String errMsg, Object data) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to exit() and skips the superclass handler, so a single press does not close
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;

    private void exit() {
        // Two back presses within two seconds quit: e.g. a press at t and another at t+1500 exits,
        // while a second press at t+2500 only shows the toast again and resets the timer.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // All tracked activities are closed before the process is ended.
            BaseApplication.getInstance().removeAll();
            System.exit(0);
        }
    }

}
