/*
 * Robolectric tests that drive the start, login, password, logout, update, hot-patch and settings
 * screens against the StubServer held in the shared server field. Each test starts activities,
 * types into views by id and clicks, then follows or checks the next started Intent. Work that
 * finishes later is awaited with waitFor. Login state, tokens, flags and addresses pass between
 * steps through Global's stored preferences, which several tests check directly.
 */
package com.calravik.shanhe;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.TestActivity;
import com.calravik.shanhe.ui.Web2Activity;
import com.calravik.shanhe.ui.WelcomeActivity;
import com.calravik.shanhe.ui.activity.AboutActivity;
import com.calravik.shanhe.ui.activity.AdvertActivity;
import com.calravik.shanhe.ui.activity.ForgetPasswordActivity;
import com.calravik.shanhe.ui.activity.LoginActivity;
import com.calravik.shanhe.ui.activity.MineShopActivity;
import com.calravik.shanhe.ui.activity.RePasswordActivity;
import com.calravik.shanhe.ui.activity.SettingActivity;
import com.calravik.shanhe.util.Constant;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.download.DownloadIntentService;
import com.calravik.shanhe.views.CustomDialog;
import com.taobao.sophix.SophixManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, login and account. */
public class AccountJobsTest extends AppTest {

    /**
     * Robolectric's application; shadowOf(app()) exposes the queues of started activities and
     * services that the tests pop.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The view is cast to EditText, so a non-EditText id throws ClassCastException and a missing
     * id throws NullPointerException.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads any TextView as a String, including an EditText, since EditText extends TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown CustomDialog that says {@code what}. */
    private static Dialog dialogSaying(String what) {
        // A one-element array lets the lambda store the dialog it found, which it could not do
        // with a local variable.
        Dialog[] d = new Dialog[1];
        // Polls until the latest dialog is a CustomDialog, is showing, and its decor view's text
        // contains what; a plain AlertDialog or a hidden dialog keeps it waiting.
        waitFor("a dialog saying " + what, () -> (d[0] = ShadowDialog.getLatestDialog()) instanceof CustomDialog
                && d[0].isShowing() && textOf(d[0].getWindow().getDecorView()).contains(what));
        return d[0];
    }

    private static void toastSays(String what) {
        // The whole toast text is compared with equals, so a toast that only contains what does
        // not match.
        waitFor("the toast " + what, () -> what.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Main starts system screens (battery, notifications) as it opens; drop them. */
    private static MainActivity openMain() {
        // The first argument is true for the merchant, matching how logIn is called with the
        // merchant flag elsewhere in this file.
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        waitFor("the institution's info", () -> !android.text.TextUtils.isEmpty(Global.getSpGlobalUtil().getCompanyPhone()));
        // Pops every queued activity start so that later checks see only the starts the test
        // itself triggers.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drained
        }
        return main;
    }

    private static void acceptedTermsBefore() {
        // commit() writes synchronously, so the confirm flag is stored before the WelcomeActivity
        // started next can read it.
        app().getSharedPreferences("guideActivity", Context.MODE_PRIVATE).edit().putBoolean("confirm", true).commit();
    }

    // a later start with a stored login shows the advert, whose countdown opens Main
    @Test
    public void storedLoginSeesAdvertCountdownThenMain() {
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        acceptedTermsBefore();
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AdvertActivity advert = follow(nextStarted());
        // The stored advert path must come from the server's splash image.
        assertTrue(Global.getSpGlobalUtil().getAdPath().endsWith("splash1.png"));
        // no tap: the countdown ends when its last frame is drawn (Robolectric draws none itself)
        View jump = advert.findViewById(R.id.jump_btn);
        // Caps the loop at 6 s of wall time, so a countdown that never finishes ends the loop
        // instead of hanging the test.
        long end = System.currentTimeMillis() + 6000;
        while (shadowOf(app()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            // Each pass draws the skip button into a 100 by 100 bitmap, then advances the main
            // looper by 100 ms so the countdown can tick.
            jump.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(advert.isFinishing() && welcome.isFinishing());
        jump.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));   // a later frame
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing new may be queued, so the countdown opens Main only once.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    // an empty advert list must not break the start
    @Test
    public void noAdvertAndNoLoginOpensLogin() {
        // Leaves the server with no splash advert, so Welcome receives an empty list.
        server.withdrawSplashAdvert();
        acceptedTermsBefore();
        List<Throwable> crashes = new ArrayList<>();   // on a device these end the app
        // Sends RxJava's undeliverable errors into the list instead of the default handler, so the
        // test can assert on them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            start(WelcomeActivity.class);
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            // Comparing the list's text with "[]" puts every collected error into the failure
            // message.
            assertEquals("[]", crashes.toString());
        } finally {
            // Restores RxJava's global hook so the handler does not leak into later tests.
            RxJavaPlugins.reset();
        }
    }

    // wrong password, show-password, remember-password, permissions and the POS probe
    @Test
    public void merchantLoginRemembersPasswordAndAppliesPermissions() {
        // Registers this terminal's serial number with the server so the POS probe after login
        // finds the device.
        server.addPosDevice(Global.getDeviceSN());
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_user, StubServer.MERCHANT_PHONE);
        // With a wrong password, login must show the error toast and start no activity.
        type(login, R.id.et_login_password, "999999");
        click(login, R.id.tv_login_btn);
        toastSays("账号或密码错误");
        assertNull(shadowOf(app()).getNextStartedActivity());

        EditText password = login.findViewById(R.id.et_login_password);
        password.setText(StubServer.PASSWORD);
        // The eye icon switches to HideReturnsTransformationMethod, which shows the password as
        // plain text.
        click(login, R.id.eyes_icon);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertTrue(((CheckBox) login.findViewById(R.id.checkbox)).isChecked());   // remembered unless unticked
        click(login, R.id.tv_login_btn);
        MainActivity main = follow(nextStarted());
        // Waits for the POS probe to store that this terminal can take cards.
        waitFor("the POS probe", () -> Global.getSpGlobalUtil().getCanSwipeCard());
        assertEquals("0", Global.getSpGlobalUtil().getMemberTag());
        assertEquals("0", Global.getSpGlobalUtil().getPreLicensing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_merchant_vip).getVisibility());

        // A fresh login screen is prefilled with both phone and password, which shows they were
        // saved.
        LoginActivity again = start(LoginActivity.class);
        assertEquals(StubServer.MERCHANT_PHONE, text(again, R.id.et_login_user));
        assertEquals(StubServer.PASSWORD, text(again, R.id.et_login_password));
    }

    // a merchant and a cashier, each typing only into fields on screen
    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        // Runs the same reset flow once per role, choosing the role tab by whether the phone is
        // the merchant's.
        for (String phone : new String[]{StubServer.MERCHANT_PHONE, StubServer.CLERK_PHONE}) {
            boolean merchant = phone.equals(StubServer.MERCHANT_PHONE);
            LoginActivity login = start(LoginActivity.class);
            click(login, merchant ? R.id.rv_merchant : R.id.rv_login_cashier);
            click(login, R.id.tv_login_forget);
            ForgetPasswordActivity forget = follow(nextStarted());
            typeShown(forget, R.id.et_forget_user, phone);
            click(forget, R.id.bt_forget_send_msg);
            toastSays("验证码已发送");
            // Reads the code the server last sent to that phone, so the test never has to guess
            // it.
            typeShown(forget, R.id.et_forget_send_msg, server.lastSmsCode(phone));
            typeShown(forget, R.id.et_pass1, "654321");
            typeShown(forget, R.id.et_pass2, "654321");
            assertTrue(forget.findViewById(R.id.bt_forget_yes).isShown());
            click(forget, R.id.bt_forget_yes);
            click(dialogSaying("密码修改成功").findViewById(R.id.tv_confirm));
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            // The new password 654321 must now let the same phone reach Main.
            assertEquals(MainActivity.class.getName(), logIn(merchant, phone, "654321").getComponent().getClassName());
        }
    }

    /**
     * When the field is hidden, this fails with the view's entry name, for example "et_pass1 is on
     * screen"; otherwise it types as type does.
     */
    private static void typeShown(android.app.Activity activity, int id, String text) {
        assertTrue(activity.getResources().getResourceEntryName(id) + " is on screen", activity.findViewById(id).isShown());
        type(activity, id, text);
    }

    @Test
    public void ownPasswordIsChangedAfterLocalChecks() {
        logIn(false, StubServer.CLERK_PHONE, StubServer.PASSWORD);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.ll_revise_password);
        RePasswordActivity re = follow(nextStarted());
        // Each row is old password, new password, repeat and expected toast; the rows run in order
        // on one screen: wrong old password, 5-character new one, mismatch, then a valid change.
        String[][] cases = {
                {"111111", "654321", "654321", "请输入正确的旧密码"},
                {StubServer.PASSWORD, "12345", "12345", "新密码应该在6-18位之间"},
                {StubServer.PASSWORD, "654321", "654322", "两次新密码不一致，请重新输入"},
                {StubServer.PASSWORD, "654321", "654321", "修改成功,请重新登录"}};
        for (String[] c : cases) {
            type(re, R.id.et_mine_replace_oldpassword, c[0]);
            type(re, R.id.et_mine_replace_newpassword, c[1]);
            type(re, R.id.et_mine_replace_aginpassword, c[2]);
            click(re, R.id.bt_mine_replace_over);
            toastSays(c[3]);
        }
        assertTrue(re.isFinishing());
        assertEquals(MainActivity.class.getName(), logIn(false, StubServer.CLERK_PHONE, "654321").getComponent().getClassName());
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() {
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.ll_logout);
        // The logout dialog is found by the logged-in phone number it shows.
        click(dialogSaying(StubServer.MERCHANT_PHONE).findViewById(R.id.tv_confirm));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the login screen starts in a cleared task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logout leaves an empty token, not null, in the stored preferences.
        assertEquals("", Global.getSpGlobalUtil().getToken());
        assertTrue(setting.isFinishing());
    }

    // the server drops the login; the next call logs the user out
    @Test
    public void expiredLoginForcesLogout() {
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        // Makes the server reject current logins, so the shop screen's first request is refused.
        server.expireLogins();
        start(MineShopActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", Global.getSpGlobalUtil().getToken());
        toastSays("登录验证失效");
        assertEquals(MainActivity.class.getName(), logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD).getComponent().getClassName());
    }

    // manual check in Settings, download, install intent
    @Test
    public void updateIsDownloadedAndInstalled() throws InterruptedException {
        // the app fixed its folder at its first start in this JVM; keep the device's storage there
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.APP_ROOT_PATH).getParentFile().toPath());
        // Offers version 2, named 2.0, with the last argument false; the next test shows that only
        // true makes the automatic check offer it.
        server.setUpdate(2, "2.0", false);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.ll_check_for_updates);
        click(dialogSaying("版本号：2.0").findViewById(R.id.tv_confirm));
        // Confirming the dialog only queues a DownloadIntentService start, and the test runs that
        // service itself.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(DownloadIntentService.class.getName(), service.getComponent().getClassName());
        // Builds the service from the queued Intent and calls onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(DownloadIntentService.class, service).create().startCommand(0, 1);
        // the file is read and written off the main thread: the installer opens while the main looper stands still
        Intent install = null;
        // Polls every 20 ms for at most 15 s; if nothing starts, install stays null and the
        // assertNotNull below reports it.
        for (long end = System.currentTimeMillis() + 15000; install == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            install = shadowOf(app()).getNextStartedActivity();
        }
        assertNotNull("the download ended in the installer", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must be named after the offered version.
        assertTrue(install.getData().toString().endsWith("shanhe-2.0.apk"));

        // a download address the server does not have ends in an error, not in silence
        service.putExtra("download_url", server.baseUrl() + "update/none.bin").putExtra("download_file", "none.bin");
        // Reuses the same Intent with start id 2 and a path the server lacks, and expects the
        // error toast.
        Robolectric.buildService(DownloadIntentService.class, service).create().startCommand(0, 2);
        toastSays("下载发生错误");
    }

    // the automatic check (Login, Main) offers only a forced update; the manual one says "latest"
    @Test
    public void automaticCheckOffersOnlyForcedUpdate() {
        click(start(SettingActivity.class), R.id.ll_check_for_updates);
        toastSays("当前已是最新版本");
        server.setUpdate(2, "2.0", false);
        start(LoginActivity.class);
        waitFor("the check", () -> true);
        // An update that is not forced must not raise a CustomDialog on the automatic check.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);
        server.setUpdate(3, "3.0", true);
        start(LoginActivity.class);
        dialogSaying("版本号：3.0");
    }

    @Test
    public void hotFixDialogsOnLoginAndMain() {
        LoginActivity login = start(LoginActivity.class);
        SophixManager.getInstance().queryAndLoadNewPatch();   // as at the app's start: no patch
        waitFor("the query", () -> true);
        // No dialog may appear when the query reports no patch.
        assertNull(ShadowDialog.getLatestDialog());

        // nextQueryCode and nextQueryInfo set what the next patch query reports; code 1 with this
        // text must open a dialog that shows it.
        SophixManager.nextQueryCode = 1;
        SophixManager.nextQueryInfo = "修复收款页显示";
        SophixManager.getInstance().queryAndLoadNewPatch();
        Dialog patch = dialogSaying("修复收款页显示");
        // Set to 12 before confirming, so the load started by the confirm reports 12, which leads
        // to the restart prompt.
        SophixManager.nextQueryCode = 12;
        click(patch.findViewById(R.id.tv_confirm));
        click(dialogSaying("补丁加载成功，需要重启生效").findViewById(R.id.tv_confirm));
        // Confirming the restart must schedule an alarm and kill this process; Robolectric's
        // shadows record both.
        assertNotNull(shadowOf((AlarmManager) login.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        openMain();
        SophixManager.nextQueryCode = 1;
        SophixManager.nextQueryInfo = "主页补丁";
        SophixManager.getInstance().queryAndLoadNewPatch();
        dialogSaying("主页补丁");
    }

    @Test
    public void merchantProfileAndRates() {
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        MineShopActivity shop = start(MineShopActivity.class);
        // Waits for the profile request to fill in the shop name, then checks the agent name and
        // both 0.38 rates.
        waitFor("the profile", () -> text(shop, R.id.tv_mine_shop_shopname).equals("山河测试商户"));
        assertEquals("测试代理商", text(shop, R.id.tv_mine_shop_dailishang));
        assertEquals("0.38", text(shop, R.id.tv_mine_shop_wechat));
        assertEquals("0.38", text(shop, R.id.tv_mine_shop_ali));
    }

    @Test
    public void aboutPrivacyAndAgreementPages() {
        // openMain stores the institution info that the about screen is expected to show.
        openMain();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.ll_about_us);
        AboutActivity about = follow(nextStarted());
        assertTrue(textOf(about.getWindow().getDecorView()).contains(Global.getSpGlobalUtil().getCompanyName()));
        assertTrue(text(about, R.id.company_info).length() > 0);
        // Each row holds a view id as text, the page title and the URL path; storing the id as a
        // String lets one array hold all three.
        String[][] pages = {{"" + R.id.tv_yinsi, "隐私政策", "/ystk/"}, {"" + R.id.tv_yonghu, "用户协议", "/yhxy/"}};
        for (String[] p : pages) {
            click(setting, Integer.parseInt(p[0]));
            Intent intent = nextStarted();
            // The url extra must end in the page's path, for example /ystk/ for the first row.
            assertTrue(intent.getStringExtra("url").endsWith(p[2]));
            Web2Activity web = follow(intent);
            assertTrue(textOf(web.getWindow().getDecorView()).contains(p[1]));
        }
    }

    @Test
    public void callCustomerService() {
        MainActivity main = openMain();
        click(main, R.id.ll_merchant_mine);
        // CALL_PHONE is granted before the click, so the call Intent can start without a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(main, R.id.ll_contact_customer_service);
        click(dialogSaying("4000000000").findViewById(R.id.tv_confirm));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialog's number must become a tel: URI on an ACTION_CALL Intent.
        assertEquals("tel:4000000000", call.getDataString());
    }

    // five quick taps on the logo open the developer screen; its addresses are then used
    @Test
    public void developerScreenAddressesAreUsed() {
        // Port 1 on localhost refuses connections, so requests to these stored addresses fail
        // until the developer screen replaces them.
        String dead = "http://127.0.0.1:1/";
        Global.getSpGlobalUtil().set("apkUrl", dead);
        Global.getSpGlobalUtil().set("payUrl", dead);
        LoginActivity login = start(LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // a device has been up for more than the 1 s window
        // Five taps enable developer mode, and the sixth tap below opens the developer screen.
        for (int i = 0; i < 5; i++) {
            click(login, R.id.tv_lefan);
        }
        toastSays("恭喜！你已开启开发者模式");
        click(login, R.id.tv_lefan);
        TestActivity test = follow(nextStarted());
        type(test, R.id.et_apk, server.baseUrl());
        type(test, R.id.et_pay, server.baseUrl());
        click(test, R.id.cb_apk_v);
        click(test, R.id.cb_pay_v);
        click(test, R.id.cb_local);
        assertTrue(((CheckBox) test.findViewById(R.id.cb_apk_v)).isChecked());
        click(test, R.id.btn1);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // RetrofitManager must now return the typed server address for "pay".
        assertEquals(server.baseUrl(), RetrofitManager.getBaseUrl("pay"));
        // A successful login shows that requests now reach the server rather than the unreachable
        // address.
        assertEquals(MainActivity.class.getName(), logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD).getComponent().getClassName());
    }
}
