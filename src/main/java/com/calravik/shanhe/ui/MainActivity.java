/*
 * Hosts the main tabbed screen and runs the app's startup chores. init reads the stored user type
 * once into mUserRole. initFragment then builds four tab fragments and clicks the first tab of
 * whichever bottom bar matches that role. Both click handlers set position, recolor the bar and
 * hand the chosen fragment to switchFragment, which keeps track of the shown one in tempFragment.
 * init also starts the update check, wake lock, services, Bluetooth auto-connect, patch listener,
 * permission prompts and company info fetch. onDestroy unregisters the keep-alive, closes a
 * connected application socket and cancels the connect task.
 */
package com.calravik.shanhe.ui;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.base.BaseFragment;
import com.calravik.shanhe.base.SophixStubApplication;
import com.calravik.shanhe.bean.InsInfoBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.keeplive.singlepx.ScreenManager;
import com.calravik.shanhe.service.GuardService;
import com.calravik.shanhe.service.StepService;
import com.calravik.shanhe.ui.activity.MerchantOrderListFragment;
import com.calravik.shanhe.ui.activity.PayforActivity;
import com.calravik.shanhe.ui.fragment.main.GroupHxFragment;
import com.calravik.shanhe.ui.fragment.main.HandoverFragment;
import com.calravik.shanhe.ui.fragment.main.HomeClerkFragment;
import com.calravik.shanhe.ui.fragment.main.HomeMerchantFragment;
import com.calravik.shanhe.ui.fragment.main.MineFragment;
import com.calravik.shanhe.ui.fragment.main.TurnoverFragment;
import com.calravik.shanhe.util.DownloadUtil;
import com.calravik.shanhe.util.FontHelper;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.NotificationsUtils;
import com.calravik.shanhe.util.StatusBarUtil;
import com.calravik.shanhe.util.bluetooth.BluetoothHelper;
import com.calravik.shanhe.views.CustomDialog;
import com.taobao.sophix.SophixManager;

import java.io.IOException;
import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class MainActivity extends BaseActivity {

    /**
     * Tab fragments indexed by tab position; each role branch of initFragment adds exactly four,
     * so position must stay within 0 to 3 for getFragment.
     */
    private ArrayList<BaseFragment> fragmentList;
    /**
     * Index of the selected tab. The VIP and scan buttons leave it unchanged, so after those
     * clicks getFragment returns the fragment already shown and switchFragment does nothing.
     */
    private int position;
    /**
     * The fragment currently shown in fl_main; switchFragment compares against it to skip
     * redundant transactions and hides it before showing another.
     */
    private BaseFragment tempFragment;
    /**
     * Set once in init before initFragment. "3" selects the merchant tabs, and any other value,
     * including null, selects the cashier tabs; onNewIntent checks it again.
     */
    private String mUserRole;
    /**
     * Bluetooth connect task, assigned only when no socket existed at startup; onDestroy cancels
     * it if it is still running.
     */
    private AsyncTask asyncTask;

    @BindView(R.id.ll_mine)
    LinearLayout mLlMine;

    @BindView(R.id.ll_home)
    LinearLayout mLlHome;
    @BindView(R.id.ll_handover)
    LinearLayout mLlHandover;

    @BindView(R.id.ll_bottom_bar_merchant)
    LinearLayout mLlBottomBarMerchant;

    @BindView(R.id.ll_bottom_bar_cashier)
    LinearLayout mLlBottomBarCashier;

    @BindView(R.id.ll_merchant_home)
    LinearLayout mLlMerchantHome;

    @BindView(R.id.ll_merchant_turnover)
    LinearLayout mLlMerchantTurnover;

    @BindView(R.id.ll_merchant_mine)
    LinearLayout mLlMerchantMine;

    @BindView(R.id.ll_merchant_vip)
    LinearLayout mLlMerchantVip;

    @BindView(R.id.ll_merchant_tghx)
    LinearLayout mLlMerchatTghx;

    @BindView(R.id.tv_merchant_tghx_icon)
    TextView tv_merchant_tghx_icon;

    @BindView(R.id.tv_merchant_tghx)
    TextView tv_merchant_tghx;

    @BindView(R.id.cl_main)
    RelativeLayout clMain;

    @BindView(R.id.fl_main)
    FrameLayout flMain;

    @BindView(R.id.ll_turnover)
    public LinearLayout mLlTurnover;

    @BindView(R.id.tv_home)
    TextView mTvHome;

    @BindView(R.id.tv_home_icon)
    TextView mTvHomeIcon;

    @BindView(R.id.tv_turnover)
    TextView mTvTurnover;

    @BindView(R.id.tv_turnover_icon)
    TextView mTvTurnoverIcon;

    @BindView(R.id.tv_handover)
    TextView mTvHandover;

    @BindView(R.id.tv_handover_icon)
    TextView mTvHandoverIcon;

    @BindView(R.id.tv_mine)
    TextView mTvMine;

    @BindView(R.id.tv_mine_icon)
    TextView mTvMineIcon;

    @BindView(R.id.tv_merchant_home)
    TextView mTvMerchantHome;

    @BindView(R.id.tv_merchant_home_icon)
    TextView mTvMerchantHomeIcon;

    @BindView(R.id.tv_merchant_turnover)
    TextView mTvMerchantTurnover;

    @BindView(R.id.tv_merchant_turnover_icon)
    TextView mTvMerchantTurnoverIcon;

    @BindView(R.id.tv_merchant_mine)
    TextView mTvMerchantMine;

    @BindView(R.id.tv_merchant_mine_icon)
    TextView mTvMerchantMineIcon;

    @BindView(R.id.tv_merchant_vip)
    TextView mTvMerchantVip;

    @BindView(R.id.tv_merchant_vip_icon)
    TextView mTvMerchantVipIcon;

    @BindView(R.id.ll_scan)
    LinearLayout mLlScan;

    /**
     * Kept as a field because onNewIntent pushes filter data into it; it stays null when the
     * cashier tabs were built.
     */
    private MerchantOrderListFragment mMerchantOrderListFragment;
    private GroupHxFragment mGroupHxFragment;
    private TurnoverFragment mTurnoverFragment;

    @Override
    public int initLayout() {
        return R.layout.module_activity_main;
    }

    @SuppressLint("WakelockTimeout")
    @Override
    public void init() {
        FontHelper.injectFont(clMain);
        // The role must be read before initFragment, which branches on it to decide which bar and
        // fragments exist.
        mUserRole = Global.getSpGlobalUtil().getUserType();
        initFragment();
        initCheckUpdate();//检查更新
        keepLive();      //保活
        autoConnetBlueTooth();//自动连接蓝牙适配器
        initAli();//初始化阿里云热修复
        getPermission();//获取通知权限和后台运行权限
        getInsInfo();
        StatusBarUtil.setTranslucentStatus(this);
        // Only the exact string "0" reveals the VIP tab; any other value, null included, leaves
        // the layout's own visibility in place.
        if ("0".equals(Global.getSpGlobalUtil().getMemberTag())) {
            mLlMerchantVip.setVisibility(View.VISIBLE);     //商家版是否开通了会员，开通了会员按钮才显示
        }
    }

    private void initAli() {
        // Installs a callback on a static field of the application class and captures this
        // activity. The callback may arrive off the main thread, which is why the dialogs are
        // built inside runOnUiThread. Codes other than 1 and 12 show nothing.
        SophixStubApplication.msgDisplayListener = (code, info) -> {
            runOnUiThread(() -> {
                if (code == 1) {//有新补丁，新版本提示
                    new CustomDialog.Builder(MainActivity.this)
                            .setTitle("更新内容")
                            .setMessage(info)
                            .setPositiveButton("确定", (di, which) -> {
                                di.dismiss();
                                // The patch is queried and loaded only when the user confirms;
                                // cancel just closes the dialog.
                                SophixManager.getInstance().queryAndLoadNewPatch();
                            })
                            .setNegativeButton("取消", (di, which) -> {})
                            .build()
                            .show();
                } else if (code == 12) {
                    new CustomDialog.Builder(MainActivity.this)
                            .setTitle("提示")
                            .setMessage("补丁加载成功，需要重启生效")
                            .setPositiveButton("重启", (di, which) -> {
                                // The restart works in a fixed order: build this package's launch
                                // intent, wrap it in a one-shot PendingIntent, schedule it 50 ms
                                // ahead with AlarmManager, then kill the process. The alarm must
                                // be set before the kill, because nothing in this process runs
                                // afterwards.
                                Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                                PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, PendingIntent.FLAG_ONE_SHOT);
                                AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
                                mgr.set(1, System.currentTimeMillis()+50, mPendingIntent);
                                SophixManager.getInstance().killProcessSafely();
                            })
                            .setNegativeButton("取消", (di, which) -> {

                            })
                            .build()
                            .show();
                }
            });
        };
    }

    private void getPermission() {
        NotificationsUtils.setNotificationPermission(this);
        // The notification permission step runs on every start; the battery-optimization request
        // only runs when the app is not yet exempt.
        boolean ignoring = isIgnoringBatteryOptimizations();
        if (!ignoring)
            requestIgnoreBatteryOptimizations();
    }

    private boolean isIgnoringBatteryOptimizations() {
        // Defaults to false, so below API 23, or without a PowerManager, this reports not ignoring
        // and getPermission still fires the request.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    @SuppressLint("BatteryLife")
    public void requestIgnoreBatteryOptimizations() {
        // Any exception from starting the settings screen, for example when no activity handles
        // the action, is printed and swallowed so startup continues.
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getInsInfo() {
        // Runs on every init. Only onSuccess is overridden, so the stored company name,
        // introduction and service phone are overwritten only when the request succeeds.
        UserApi.getInsBaseInfo(new BaseObserver<InsInfoBean>(mContext, false) {
            @Override
            public void onSuccess(InsInfoBean insInfoBean) {
                Global.getSpGlobalUtil().setCompanyName(insInfoBean.getCompanyName());
                Global.getSpGlobalUtil().setCompanyInfo(insInfoBean.getCompanyIntroduce());
                Global.getSpGlobalUtil().setCompanyPhone(insInfoBean.getServicePhone());
            }
        });
    }

    private void keepLive() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The partial wake lock keeps the CPU running while the screen is off. It is acquired
        // without a timeout, which is what the WakelockTimeout suppression on init covers.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "okTag");
        wakeLock.acquire();
        // Registered here and unregistered in onDestroy; the two calls must stay paired. The step
        // and guard services are started after it.
        ScreenManager.getInstance(this).registerKeepLive();
        //开启计步服务
        startService(new Intent(this, StepService.class));
        //开启守护进程
        startService(new Intent(this, GuardService.class));
    }

    private void autoConnetBlueTooth() {
        BaseApplication application = BaseApplication.getInstance();
        // The socket lives on the application object, so a connection that outlived an earlier
        // MainActivity is reused and no new task is started.
        if (application.socket == null) {
            asyncTask = BluetoothHelper.instance().autoConnectBluetooth();
        }
    }

    private void initFragment() {
        // The list is reused when it already exists, so a repeated call rebuilds four fresh tabs
        // instead of appending four more.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        } else {
            fragmentList.clear();
        }
        // The order of the add calls fixes tab positions 0 to 3, and the click handlers rely on
        // those positions; merchant position 1 must stay mMerchantOrderListFragment for
        // onNewIntent.
        if ("3".equals(mUserRole)) {   // 商家版
            fragmentList.add(new HomeMerchantFragment());   // 主页
            mMerchantOrderListFragment = new MerchantOrderListFragment();
            fragmentList.add(mMerchantOrderListFragment);   // 营收
            mGroupHxFragment = new GroupHxFragment();
            fragmentList.add(mGroupHxFragment);             // 团购核消
            fragmentList.add(new MineFragment());           // 我的
            mLlBottomBarMerchant.setVisibility(View.VISIBLE);   // 商家底部标签显示
            mLlBottomBarCashier.setVisibility(View.INVISIBLE);  //收银员底部标签隐藏
            // The simulated click runs onViewClickedMerchant, which sets position 0, colors the
            // home tab and adds the first fragment, so a tab is visible right after init.
            mLlMerchantHome.performClick();
        } else {   // 收银版
            fragmentList.add(new HomeClerkFragment());      // 主页
            mTurnoverFragment = new TurnoverFragment();
            fragmentList.add(mTurnoverFragment);            // 营收
            fragmentList.add(new HandoverFragment());       // 交接
            fragmentList.add(new MineFragment());           // 我的
            mLlBottomBarCashier.setVisibility(View.VISIBLE);    // 收银底部标签显示
            mLlBottomBarMerchant.setVisibility(View.INVISIBLE); // 商家底部标签隐藏
            // Same as the merchant branch: onViewClicked sets position 0 and adds
            // HomeClerkFragment as the first shown fragment.
            mLlHome.performClick();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The role check guarantees mMerchantOrderListFragment was created, so it is not null
        // here. Intent extras become the fragment's filter, and clicking the turnover tab switches
        // to position 1, which is that fragment.
        if (intent.hasExtra("orderState") && "3".equals(mUserRole)) {
            mMerchantOrderListFragment.isFilter = true;
            mMerchantOrderListFragment.intentData(intent.getStringExtra("orderState"),intent.getStringExtra("payType"),
                    intent.getStringExtra("shopId"),intent.getStringExtra("clerkId"),intent.getStringExtra("startTime"),
                    intent.getStringExtra("endTime"),intent.getStringExtra("shopName"),intent.getStringExtra("clerkName"),
                    intent.getStringExtra("isYingShou"));
            mLlMerchantTurnover.performClick();
        }
    }

    /**
     * Each tab case resets every label in the merchant bar to the subtitle color, then colors the
     * chosen label and icon with main_color. The VIP case only opens WebActivity and leaves
     * position and colors as they were.
     */
    @OnClick({R.id.ll_merchant_home, R.id.ll_merchant_turnover, R.id.ll_merchant_tghx, R.id.ll_merchant_mine, R.id.ll_merchant_vip})
    public void onViewClickedMerchant(View view) {
        switch (view.getId()) {
            case R.id.ll_merchant_home:
                this.position = 0;
                FontHelper.setColor(mLlBottomBarMerchant,R.color.color_subtitle,this);
                setSelected(mTvMerchantHome, mTvMerchantHomeIcon);
                break;
            case R.id.ll_merchant_turnover:
                this.position = 1;
                FontHelper.setColor(mLlBottomBarMerchant,R.color.color_subtitle,this);
                setSelected(mTvMerchantTurnover, mTvMerchantTurnoverIcon);
                break;
            case R.id.ll_merchant_tghx:
                this.position = 2;
                FontHelper.setColor(mLlBottomBarMerchant,R.color.color_subtitle,this);
                setSelected(tv_merchant_tghx, tv_merchant_tghx_icon);
                break;
            case R.id.ll_merchant_mine:
                this.position = 3;
                FontHelper.setColor(mLlBottomBarMerchant,R.color.color_subtitle,this);
                setSelected(mTvMerchantMine, mTvMerchantMineIcon);
                break;
            case R.id.ll_merchant_vip:
                startActivity(new Intent(this, WebActivity.class));
                break;
            default:
                break;
        }
        // Runs after every case, VIP included; with position unchanged it returns tempFragment,
        // and switchFragment skips the transaction.
        BaseFragment frag = getFragment(this.position);
        switchFragment(tempFragment, frag);
    }

    /**
     * Cashier counterpart of onViewClickedMerchant; the scan case opens PayforActivity without
     * changing position or colors.
     */
    @OnClick({R.id.ll_home, R.id.ll_turnover, R.id.ll_handover, R.id.ll_mine, R.id.ll_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                position = 0;
                FontHelper.setColor(mLlBottomBarCashier,R.color.color_subtitle,this);
                setSelected(mTvHome, mTvHomeIcon);
                break;
            case R.id.ll_turnover:
                position = 1;
                FontHelper.setColor(mLlBottomBarCashier,R.color.color_subtitle,this);
                setSelected(mTvTurnover, mTvTurnoverIcon);
                break;
            case R.id.ll_handover:
                position = 2;
                FontHelper.setColor(mLlBottomBarCashier,R.color.color_subtitle,this);
                setSelected(mTvHandover, mTvHandoverIcon);
                break;
            case R.id.ll_mine:
                position = 3;
                FontHelper.setColor(mLlBottomBarCashier,R.color.color_subtitle,this);
                setSelected(mTvMine, mTvMineIcon);
                break;
            case R.id.ll_scan:
                startActivity(new Intent(this, PayforActivity.class));
                break;
            default:
                break;
        }
        BaseFragment frag = getFragment(position);
        switchFragment(tempFragment, frag);
    }

    /**
     * frag被add了就show
     * 没有被add就add
     * 再不济都hide
     *
     * @param from 要hide的frag
     * @param to   要show的frag
     */
    private void switchFragment(BaseFragment from, BaseFragment to) {
        // A fragment is added to fl_main only the first time and only hidden or shown after that,
        // so each tab keeps its state. Example: going from tab 0 to tab 2 hides frag 0 and adds
        // frag 2; going back hides frag 2 and shows frag 0. tempFragment is updated before the
        // null check, so a null target clears it without hiding anything.
        if (tempFragment != to) {
            tempFragment = to;
            if (to != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (!to.isAdded()) {
                    if (from != null) {
                        ft.hide(from);
                    }
                    ft.add(R.id.fl_main, to).commit();
                } else {
                    if (from != null) {
                        ft.hide(from);
                    }
                    ft.show(to).commit();
                }
            }
        }
    }

    /**
     * Returns null only when the list is unset or empty; an index past its size would throw, so
     * callers pass 0 to 3.
     */
    private BaseFragment getFragment(int position) {
        if (fragmentList != null && fragmentList.size() > 0) {
            return fragmentList.get(position);
        }
        return null;
    }

    /**
     * Only the label is null-checked; every caller passes a label and icon from the same bound
     * tab.
     */
    private void setSelected(TextView textView, TextView icon) {
        if (textView != null) {
            textView.setTextColor(getResources().getColor(R.color.main_color));
            icon.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back moves the whole task to the background instead of finishing, so this activity
            // and its services stay alive; returning true consumes the key.
            case KeyEvent.KEYCODE_BACK:
                moveTaskToBack(true);
                return true;
            default:
                return super.onKeyDown(keyCode, event);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScreenManager.getInstance(this).unregisterKeepLive();
        BaseApplication application = BaseApplication.getInstance();
        // The socket is owned by the application object. It is closed here only if it is still
        // connected, and then let go, so that the next main screen connects the printer again.
        BluetoothSocket socket = application.socket;
        if (socket != null) {
            if (socket.isConnected()) {
                try {
                    socket.close();
                    application.socket = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // cancel(true) may interrupt a connect that is still in progress; the isCancelled check
        // avoids cancelling twice.
        if (asyncTask != null && !asyncTask.isCancelled()) {
            asyncTask.cancel(true);
        }
    }

    private void initCheckUpdate() {
        // Runs on each init, as the first chore after the tabs are built.
        DownloadUtil.getInstance().checkUpdate(this,false);
    }
}
