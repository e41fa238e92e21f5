/*
 * Robolectric tests that drive the message list, the WeChat push-binding screen, the voice
 * settings screen and the push receiver against StubServer, and check what the app shows, starts,
 * toasts, speaks and posts on EventBus. Login, screen starts, clicks, waits and text reading come
 * from AppTest. The speech utility keeps its engine in static fields, so freshSpeech clears them
 * before every test. spoken() also keeps static state: it remembers which TextToSpeech instance it
 * has already reported ready, so each new instance gets exactly one onInit call.
 */
package com.calravik.shanhe;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.calravik.shanhe.bean.JpushBean;
import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.activity.LoginActivity;
import com.calravik.shanhe.ui.activity.MsgActivity;
import com.calravik.shanhe.ui.activity.PhoneDetailActivity;
import com.calravik.shanhe.ui.activity.SetVoiceActivity;
import com.calravik.shanhe.ui.activity.WXBindActivity;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.MscSpeechUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, WeChat push binding, voice settings and push messages. */
public class MessageVoiceJobsTest extends AppTest {

    /**
     * Runs before each test so that the speech utility builds a new engine for the new application
     * instead of reusing the previous test's engine.
     */
    @Before
    public void freshSpeech() {
        for (String f : new String[]{"tts", "pending"}) {
            resetStatic(MscSpeechUtils.class, f);   // the speaker of the previous test's application
        }
        // The ready flag is a static primitive, so it is written through setBoolean with a null
        // receiver. Setting it to false makes the utility wait for onInit again. A renamed or
        // missing field fails the test rather than being skipped.
        try {
            java.lang.reflect.Field ready = MscSpeechUtils.class.getDeclaredField("ready");
            ready.setAccessible(true);
            ready.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row view of a list position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        // Laying the list out at a fixed 1080x1920 makes it create view holders. Without the
        // layout, findViewHolderForAdapterPosition returns null and the itemView access throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The last engine instance that spoken() told it was initialised. Comparing by identity means
     * a new engine in a later test is initialised once again.
     */
    private static TextToSpeech engineBound;

    /** What the speech engine said last; first reports the engine ready, as the system does once it bound. */
    static String spoken() {
        // Returns null until some TextToSpeech has been created. It is safe to call repeatedly
        // inside a waitFor poll, because onInit fires only the first time an instance is seen.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null && tts != engineBound) {
            engineBound = tts;
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        return tts == null ? null : shadowOf(tts).getLastSpokenText();
    }

    @Test
    public void readsSystemMessagesAndOne() {
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        MsgActivity msg = start(MsgActivity.class);
        RecyclerView rv = msg.findViewById(R.id.rv_msg_notification);
        // Exactly two messages are expected from the server, so the wait ends only once both are
        // in the adapter.
        waitFor("the messages", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        String first = textOf(row(rv, 0));
        // (?s) lets the dots cross line breaks, so the check finds a yyyy-MM-dd date followed by a
        // newline anywhere in the row's text.
        assertTrue(first, first.contains("系统升级通知") && first.matches("(?s).*\\d{4}-\\d{2}-\\d{2}\\n.*"));

        click(row(rv, 1));
        // follow turns the intent that the row click started into the running detail screen.
        Activity info = follow(nextStarted());
        String text = textOf(info.getWindow().getDecorView());
        assertTrue(text, text.contains("费率调整公告") && text.contains("0.38%"));
    }

    /**
     * Shop and clerk numbers are put only when given: bindType 0 needs neither, 1 needs the shop,
     * and 2 needs both. The toast is reset first so that the wait cannot be ended by an unbound
     * toast from an earlier open. The screen is returned whether it ended up bound or unbound, and
     * the caller asserts which.
     */
    private WXBindActivity openBind(String type, String shop, String clerk) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXBindActivity.class)
                .putExtra("bindType", type).putExtra("title", "推送");
        if (shop != null) {
            intent.putExtra("shopNumber", shop);
        }
        if (clerk != null) {
            intent.putExtra("clerkNumber", clerk);
        }
        ShadowToast.reset();
        WXBindActivity bind = start(WXBindActivity.class, intent);
        waitFor("the binding", () -> bound(bind) || "未绑定微信公众号".equals(ShadowToast.getTextOfLatestToast()));
        return bind;
    }

    private static boolean bound(Activity bind) {
        return bind.findViewById(R.id.ll_bind).getVisibility() == View.VISIBLE;
    }

    /** Scans the QR code the screen shows and follows the official account there, as the WeChat user does. */
    private static void followAccount(Activity bind) throws Exception {
        // The QR drawable's pixels are copied into an ARGB int array because that is the form
        // RGBLuminanceSource reads. PURE_QR, from AppTest, gives the decode hints.
        Bitmap qr = ((BitmapDrawable) ((ImageView) bind.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), PURE_QR).getText();
        // Opening the decoded link acts as the follow. Reading the stream sends the request, and
        // anything other than a 200 response fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            assertEquals(200, c.getResponseCode());
        }
    }

    @Test
    public void bindsAndUnbindsWeChatPushForMerchantStoreAndClerk() throws Exception {
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        // Each row is {bindType, shopNumber, clerkNumber}. For each kind the test expects unbound,
        // follows the account, then reopens the screen so that it reloads the binding state.
        String[][] kinds = {{"0", null, null}, {"1", StubServer.STORE_NUMBER, null},
                {"2", StubServer.STORE_NUMBER, StubServer.CLERK_NUMBER}};
        for (String[] k : kinds) {
            WXBindActivity bind = openBind(k[0], k[1], k[2]);
            assertFalse("bindType " + k[0] + " starts unbound", bound(bind));
            followAccount(bind);
            bind = openBind(k[0], k[1], k[2]);
            assertTrue("bindType " + k[0] + " bound", bound(bind));
            assertTrue(textOf(bind.findViewById(R.id.ll_bind)).contains("微信用户"));
        }

        // Unbinding the store needs the confirmation dialog, after which the screen finishes
        // itself. The store then reads unbound while the clerk and merchant bindings stay, so each
        // kind is bound separately.
        WXBindActivity store = openBind("1", StubServer.STORE_NUMBER, null);
        click(store, R.id.tv_unbind);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor("the unbinding", store::isFinishing);
        assertFalse(bound(openBind("1", StubServer.STORE_NUMBER, null)));
        assertTrue("the clerk's binding is its own", bound(openBind("2", StubServer.STORE_NUMBER, StubServer.CLERK_NUMBER)));
        assertTrue(bound(openBind("0", null, null)));
    }

    @Test
    public void voiceAndPrintSettingsVoiceTestSystemPagesAndGuides() throws Exception {
        // The false flag logs in as a clerk rather than a merchant.
        logIn(false, StubServer.CLERK_PHONE, StubServer.PASSWORD);
        SetVoiceActivity voice = start(SetVoiceActivity.class);
        // Each voice style speaks the same 0.1 test amount with different wording, so the spoken
        // text shows which style is selected.
        click(voice, R.id.iv_wxali_voice);
        click(voice, R.id.tv_set_voice_test);
        waitFor("the test voice", () -> "微信到账0.1元".equals(spoken()));
        click(voice, R.id.iv_normal_voice);
        click(voice, R.id.tv_set_voice_test);
        waitFor("the normal voice", () -> "微信收款0.1元".equals(spoken()));

        ((Switch) voice.findViewById(R.id.slide_set_voice)).setChecked(false);
        assertFalse(Global.getSpGlobalUtil().getVoice() || Global.getSpGlobalUtil().getPrint());
        // The last spoken text is cleared so that a null result proves the test button said
        // nothing new while voice is off.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText();
        click(voice, R.id.tv_set_voice_test);
        assertNull("voice off says nothing", spoken());

        // Both rows open system settings pages, so only the action of the started intent is
        // checked.
        click(voice, R.id.ll_dongjie);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        click(voice, R.id.ll_helper);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().getAction());

        click(voice, R.id.ll_more);
        Activity list = follow(nextStarted());
        click(row(list.findViewById(R.id.rv_phone), 1));
        Intent guide = nextStarted();
        PhoneDetailActivity detail = follow(guide);
        assertTrue(textOf(detail.getWindow().getDecorView()).contains("小米/红米"));
        String asset = guide.getStringExtra("path").replace("file:///android_asset/", "");
        try (InputStream gif = detail.getAssets().open(asset)) {
            assertTrue(gif.read() == 'G');
        }
    }

    /** Hears what the push receiver posts for the open screens. */
    public static class Heard {
        /**
         * Records events in delivery order: member pushes arrive as a String, and pay pushes as a
         * JpushBean, which is recorded by its batch.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onMember(String s) {
            events.add(s);
        }

        @Subscribe
        public void onPay(JpushBean bean) {
            events.add(bean.getBatch());
        }
    }

    /**
     * Sends the JSON payload as a message-kind broadcast to the JPush receiver. The always-true
     * condition means waitFor is called only for what it does before it checks the condition.
     */
    private static void push(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(JPushMessageReceiver.intent(app, JPushMessageReceiver.KIND_MESSAGE)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, extra));
        waitFor("the push", () -> true);
    }

    @Test
    public void pushRefreshesSpeaksAndLogsOut() {
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        // Unregistering in finally keeps the default bus from holding this listener into later
        // pushes and tests, even when the assertion fails.
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        try {
            push("{\"tag\":\"member\"}");
            push("{\"tag\":\"pay\",\"batch\":\"B1\"}");
            assertEquals("[member, B1]", heard.events.toString());
        } finally {
            EventBus.getDefault().unregister(heard);
        }

        // A code push with oneTransactionType "0" and totalMoney 12.50 is expected to be announced
        // with the wording checked below.
        push("{\"tag\":\"code\",\"oneTransactionType\":\"0\",\"totalMoney\":\"12.50\",\"batch\":\"B2\"}");
        waitFor("the announcement", () -> "支付宝收款12.50元".equals(spoken()));

        // A logout push must start LoginActivity and leave the stored token as the empty string.
        push("{\"tag\":\"logout\"}");
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", Global.getSpGlobalUtil().getToken());
    }
}
