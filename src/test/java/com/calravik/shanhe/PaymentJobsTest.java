/*
 * Drives the merchant's payment screens end to end under Robolectric. Each test logs in, opens a
 * keypad screen, types an amount, hands back a scanned code or sends a push message, then checks
 * the success screen, the toasts, the spoken announcement and the receipt text. The per-test setup
 * clears the speech helper's static state and installs a fresh RFCOMM socket as
 * BaseApplication.socket. A daemon thread copies everything written to that socket into the shared
 * printed buffer, which printout polls as GBK text. Other clients' actions are posted as JSON to
 * the test server through post, and paid deposits are made by paidPreAuth.
 */
package com.calravik.shanhe;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.activity.PayforActivity;
import com.calravik.shanhe.ui.activity.PayforSuccessActivity;
import com.calravik.shanhe.ui.activity.PaymentQRCodeActivity;
import com.calravik.shanhe.ui.activity.PreAuthDetailActivity;
import com.calravik.shanhe.ui.activity.PreAuthorizationActivity;
import com.calravik.shanhe.ui.activity.ScanQRCodeActivity;
import com.calravik.shanhe.ui.leshua.PayForLeShuaActivity;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.MscSpeechUtils;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixdevo.android.pospay.PosPayProvider;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payments, pre-authorisation and card payments. */
public class PaymentJobsTest extends AppTest {

    /**
     * Sample customer codes. The assertions below show the app taking the first as WeChat, the
     * second as Alipay and the third as UnionPay (云闪付).
     */
    private static final String WECHAT_CODE = "134567890123456789";
    private static final String ALIPAY_CODE = "281234567890123456";
    private static final String UNIONPAY_CODE = "6212345678901234567";

    /**
     * Holds the bytes the printer socket received. The reader thread fills it and printout reads
     * it, and both lock on this object because they run on different threads.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void freshVoiceAndPrinter() throws Exception {
        // The speech helper keeps its engine and its readiness in static fields, which outlive a
        // single test, so both are reset and each test starts with no engine and ready set to
        // false.
        resetStatic(MscSpeechUtils.class, "tts");
        Field ready = MscSpeechUtils.class.getDeclaredField("ready");
        ready.setAccessible(true);
        ready.set(null, false);
        // Each test gets a new RFCOMM socket, and Robolectric's shadow exposes what the app writes
        // to it as an input stream.
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        // Reading the sink blocks until bytes arrive, so it is drained on its own thread. The loop
        // ends when read returns -1 or throws.
        Thread reader = new Thread(() -> {
            try {
                for (int b; (b = sink.read()) >= 0; ) {
                    synchronized (printed) {
                        printed.write(b);
                    }
                }
            } catch (Exception ignored) {
                // the test is over
            }
        });
        // Marked as a daemon so a reader still blocked on the sink does not keep the JVM running
        // after the tests.
        reader.setDaemon(true);
        reader.start();
        // The app is given this socket as its printer connection, so what it writes there ends up
        // in printed.
        BaseApplication.socket = socket;
    }

    /** What the Bluetooth printer received so far, as text. */
    private String printout(String expected) {
        // A one-element array lets the lambda pass the last decoded text back out.
        String[] text = new String[1];
        // Polls until the text contains expected, decoding the whole buffer as GBK on each try
        // because the reader thread delivers a receipt in pieces. The buffer is never cleared
        // within a test, so the returned text still holds earlier receipts.
        waitFor("the printer to receive " + expected, () -> {
            synchronized (printed) {
                text[0] = new String(printed.toByteArray(), Charset.forName("GBK"));
            }
            return text[0].contains(expected);
        });
        return text[0];
    }

    private static String spoken() {
        // Returns the last text spoken by the newest TextToSpeech instance.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull("nothing was announced", tts);
        // If nothing was spoken yet, the init callback is fired by hand with SUCCESS so that
        // speech waiting on initialisation can go out, and the text is then read again.
        if (shadowOf(tts).getLastSpokenText() == null) {
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        return shadowOf(tts).getLastSpokenText();
    }

    /** The next screen of this app that was started (system settings pages that MainActivity opens are passed over). */
    private static Intent nextScreen() {
        // Intents without a component are implicit, such as the settings pages, so the loop skips
        // them until it finds a screen of this app.
        Intent next;
        do {
            next = nextStarted();
        } while (next.getComponent() == null);
        return next;
    }

    private static MainActivity merchantMain() {
        // Logs in as the merchant and returns the main screen, where every keypad test starts.
        return logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
    }

    private static PayforActivity openPayfor(MainActivity main, int tile) {
        // Taps a tile on the main screen and follows the screen it starts.
        click(main, tile);
        PayforActivity payfor = follow(nextScreen());
        // Waits until the store name is filled in or its row is hidden, so later taps do not run
        // before the store lookup has finished.
        waitFor("the store", () -> !((TextView) payfor.findViewById(R.id.tv_store_name)).getText().toString().isEmpty()
                || payfor.findViewById(R.id.ll_store_name).getVisibility() != View.VISIBLE);
        return payfor;
    }

    private static void type(Activity payfor, String amount) {
        // Presses one keypad button per character. The '.' and '+' characters have their own ids,
        // and digits use ids named bt_payfor_btn plus the digit, looked up by name. For example
        // "12.3+0.04" presses 1, 2, dot, 3, add, 0, dot, 0, 4.
        for (char c : amount.toCharArray()) {
            int id = c == '.' ? R.id.bt_payfor_btn_dian : c == '+' ? R.id.bt_payfor_btn_add
                    : payfor.getResources().getIdentifier("bt_payfor_btn" + c, "id", payfor.getPackageName());
            click(payfor, id);
        }
    }

    /** The scanner the screen opened; it hands the code back as zxing does. */
    private static Intent scan(Activity host, String code) {
        // The next started screen must be the scanner.
        Intent scanner = nextScreen();
        assertEquals(ScanQRCodeActivity.class.getName(), scanner.getComponent().getClassName());
        // With a code, a zxing result intent is built and delivered to the host as the scanner's
        // OK result, as if the scan had finished. With null, no result is delivered, so the caller
        // can follow the scanner screen itself.
        if (code != null) {
            Intent result = CaptureManager.resultIntent(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null), null);
            shadowOf(host).receiveResult(scanner, Activity.RESULT_OK, result);
        }
        return scanner;
    }

    /** The visible text, after a frame (lists lay out their rows in one). */
    private static String text(Activity activity) {
        // Lets the main looper run 50 ms of posted work first, so rows and any text set in
        // callbacks are in place before the decor view is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return textOf(activity.getWindow().getDecorView());
    }

    private static void push(Map<String, Object> fields) {
        // Sends the fields as JSON in the extra of a JPush message broadcast, so the app's
        // receiver handles them as a delivered push.
        RuntimeEnvironment.getApplication().sendBroadcast(JPushMessageReceiver.intent(RuntimeEnvironment.getApplication(),
                JPushMessageReceiver.KIND_MESSAGE).putExtra(JPushMessageReceiver.EXTRA_EXTRA, new Gson().toJson(fields)));
    }

    /** A request to the backend stand-in as another client (the till of another shop, the member's page) makes it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> post(String path, Map<String, Object> body) throws Exception {
        // Posts the body as JSON and parses the JSON reply into an untyped map, in which Gson
        // gives numbers as Double. On an error status getInputStream throws, so the calling test
        // fails.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        // Builds an ordered map from alternating keys and values, so map("a", 1, "b", 2) gives
        // {a=1, b=2}. An odd number of arguments throws ArrayIndexOutOfBoundsException, and a key
        // that is not a String throws ClassCastException.
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A WeChat deposit paid at the merchant's till; returns its batch. */
    @SuppressWarnings("unchecked")
    private static String paidPreAuth(String money) throws Exception {
        // Opens a WeChat deposit as the manager at the merchant's till.
        Map<String, Object> reply = post("p-pay/weChatPreAuth/preAuthPay", map("merchantNumber", StubServer.MERCHANT_NUMBER,
                "clerkNumber", StubServer.MANAGER_NUMBER, "totalMoney", money, "paymentType", "WeChat_Pay",
                "authCode", WECHAT_CODE, "codeType", "Barcode_Pay"));
        // The reply holds the new batch under data.batch, and completePayment then marks that
        // batch as paid on the server.
        String batch = (String) ((Map<String, Object>) reply.get("data")).get("batch");
        assertNotNull(server.completePayment(batch));
        return batch;
    }

    @Test
    public void scannedCustomerCodeIsPaidAfterPollingAndAnnouncedAndPrinted() {
        PayforActivity payfor = openPayfor(merchantMain(), R.id.ll_first_money);
        // The keypad adds the two terms: 12.3 + 0.04 = 12.34.
        type(payfor, "12.3+0.04");
        assertEquals("12.34", ((TextView) payfor.findViewById(R.id.tv_payfor_money)).getText().toString());
        // The upper button (shang) starts a scan for the customer's code and passes the scanner
        // type pay and the amount as extras.
        click(payfor, R.id.bt_payfor_btn_shang);
        Intent scanner = scan(payfor, WECHAT_CODE);
        assertEquals("pay", scanner.getStringExtra("type"));
        assertEquals("12.34", scanner.getStringExtra("money"));

        Intent done = nextScreen();   // the server answers "paying" (203), the poll then finds it paid
        // The intent extra tells the success screen which flow finished. It is pay here, while the
        // tests below see vip, asyn, preAuth and card.
        assertEquals("pay", done.getStringExtra("intent"));
        PayforSuccessActivity success = follow(done);
        assertTrue(text(success), text(success).contains("微信收款成功") && text(success).contains("￥12.34"));
        assertEquals("微信收款12.34元", spoken());
        // Waits for the store label, which appears once the slip has been printed.
        String slip = printout("收银门店");
        assertTrue(slip, slip.contains("微信支付") && slip.contains("12.34"));

        type(payfor, "15.5");   // the keypad starts from zero again; a UnionPay code is paid with 云闪付
        click(payfor, R.id.bt_payfor_btn_shang);
        scan(payfor, UNIONPAY_CODE);
        PayforSuccessActivity union = follow(nextScreen());
        // 15.5 is shown with two decimals, as 15.50, both on screen and in the announcement.
        assertTrue(text(union), text(union).contains("云闪付收款成功") && text(union).contains("￥15.50"));
        assertEquals("云闪付收款15.50元", spoken());
        // The buffer still holds the first slip, so the wait is for the new amount. The (?s) flag
        // lets the regex cross lines to reach the payment method line.
        assertTrue(printout("15.50").matches("(?s).*交易方式: +云闪付\\s.*"));
    }

    @Test
    public void codesThatAreNoPaymentOrFailedPaymentsStayOnTheKeypad() {
        PayforActivity payfor = openPayfor(merchantMain(), R.id.ll_first_money);
        assertFalse(payfor.findViewById(R.id.bt_payfor_btn_shang).isClickable());   // nothing typed yet
        type(payfor, "5");
        click(payfor, R.id.bt_payfor_btn_shang);
        // A code the app does not take as a payment code is refused with the 非付款码 toast.
        scan(payfor, "ABC123");
        waitFor("the toast", () -> ShadowToast.showedToast("非付款码！"));
        click(payfor, R.id.bt_payfor_btn_shang);
        scan(payfor, "880000000000009999");   // a member code no member has
        waitFor("the refusal", () -> ShadowToast.showedToast("支付失败！会员码无效"));
    }

    @Test
    public void huabeiInstalmentsArePaidWithAnAlipayCode() {
        PayforActivity payfor = openPayfor(merchantMain(), R.id.ll_first_money);
        type(payfor, "120");
        click(payfor, R.id.bt_payfor_huabei);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("￥10.75 x 12期", ((TextView) pop.findViewById(R.id.tv_money_12)).getText().toString());
        // Paying before a period is chosen is refused with a toast.
        click(pop.findViewById(R.id.tv_pay));
        waitFor("the toast", () -> ShadowToast.showedToast("请先选择分期期数"));
        click(pop.findViewById(R.id.ll_fen_qi_12));
        click(pop.findViewById(R.id.tv_pay));
        // A WeChat code is refused for instalments, and only the Alipay code in the second round
        // goes on to payment.
        scan(payfor, WECHAT_CODE);
        waitFor("the refusal", () -> ShadowToast.showedToast("花呗分期请扫描支付宝付款码"));

        click(payfor, R.id.bt_payfor_huabei);
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A 6-period plan paid with an Alipay code succeeds, and the success screen shows the full
        // 120.00 rather than one instalment.
        click(pop.findViewById(R.id.ll_fen_qi_6));
        click(pop.findViewById(R.id.tv_pay));
        scan(payfor, ALIPAY_CODE);
        PayforSuccessActivity success = follow(nextScreen());
        assertTrue(text(success), text(success).contains("支付宝收款成功") && text(success).contains("￥120.00"));
    }

    @Test
    public void huabeiNeedsOneHundredAndThePermission() {
        PayforActivity payfor = openPayfor(merchantMain(), R.id.ll_first_money);
        // 99.99 is one cent under the 100 minimum, so the popup is not opened.
        type(payfor, "99.99");
        click(payfor, R.id.bt_payfor_huabei);
        waitFor("the toast", () -> ShadowToast.showedToast("花呗分期最小金额为100元"));
        // After the stored huabei flag is set to 1 and 100 is typed, the amount check passes and
        // the refusal comes from the permission check instead.
        Global.getSpGlobalUtil().setHuaBai("1");
        click(payfor, R.id.bt_payfor_btn_del);
        type(payfor, "100");
        click(payfor, R.id.bt_payfor_huabei);
        waitFor("the toast", () -> ShadowToast.showedToast("您未开通花呗分期功能！"));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // No popup may be showing. Null is accepted because none may have been created in this
        // test.
        assertTrue(pop == null || !pop.isShowing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void memberCodeChargesTheWallet() throws Exception {
        // The member endpoints take the member id joined to the merchant number as the tenant key.
        String tenant = StubServer.MEMBER_ID + StubServer.MERCHANT_NUMBER;
        // Registers a member and tops up 50 in cash, as the member's own page would, so the wallet
        // holds 50.00 before the till charges it.
        post("member/register", map("userNumber", tenant, "name", "李四", "cell", "13900000009", "sex", "1"));
        // getMember returns the member under result, and its associator number is then used for
        // the recharge.
        Map<String, Object> member = (Map<String, Object>) post("member/getMember", map("cell", "13900000009")).get("result");
        post("member/recharge", map("userNumber", tenant, "associatorNumber", member.get("associatorNumber"),
                "rechargeMoney", "50", "rechargeMode", "现金"));

        PayforActivity payfor = openPayfor(merchantMain(), R.id.ll_first_money);
        type(payfor, "30");
        // The lower button (xia) starts the member-wallet flow, which ends with intent vip.
        click(payfor, R.id.bt_payfor_btn_xia);
        scan(payfor, server.memberCode("13900000009"));
        Intent done = nextScreen();
        assertEquals("vip", done.getStringExtra("intent"));
        PayforSuccessActivity success = follow(done);
        assertTrue(text(success), text(success).contains("会员消费成功") && text(success).contains("￥30.00"));
        String slip = printout("收银门店");
        assertTrue(slip, slip.contains("会员钱包消费") && slip.contains("李四"));

        type(payfor, "30");   // the wallet now holds 20.00
        click(payfor, R.id.bt_payfor_btn_xia);
        scan(payfor, server.memberCode("13900000009"));
        // 50 - 30 leaves 20, which is less than the 30 asked, so the payment is refused for
        // insufficient balance.
        waitFor("the refusal", () -> ShadowToast.showedToast("支付失败！会员余额不足"));
    }

    @Test
    public void shownQrCodeIsPaidByTheCustomerAndConfirmedByPush() throws Exception {
        PayforActivity payfor = openPayfor(merchantMain(), R.id.ll_first_money);
        type(payfor, "8.8");
        click(payfor, R.id.bt_payfor_btn_shang);
        // No code is handed back, so the scanner screen itself is followed and used to show a
        // WeChat QR code.
        ScanQRCodeActivity scanner = follow(scan(payfor, null));
        click(scanner, R.id.ll_wechat_pay);
        PaymentQRCodeActivity qr = follow(nextScreen());
        ImageView code = qr.findViewById(R.id.iv_qr_code);
        // The code image is set later, so the test waits until the view holds a bitmap.
        waitFor("the QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The bitmap is copied into a white canvas 20 pixels wider and taller, leaving a 10-pixel
        // border. The offset 10 * w + 10 places its corner at row 10, column 10. For example, a
        // 300 x 300 code gives a 320 x 320 canvas and an offset of 3210.
        int w = bitmap.getWidth() + 20;
        int h = bitmap.getHeight() + 20;
        int[] pixels = new int[w * h];
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        bitmap.getPixels(pixels, 10 * w + 10, w, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), PURE_QR).getText();
        // The code carries a pay URL on the test server, with the batch after batch=.
        assertTrue(url, url.startsWith(server.baseUrl() + "pay?batch="));

        click(qr, R.id.iv_qr_code);   // the code re-opens the scanner in pay mode
        assertEquals("pay", scan(qr, null).getStringExtra("type"));

        // Everything after the first '=' is the batch. completePayment marks it paid and returns
        // the message body, which push then delivers.
        Map<String, Object> message = server.completePayment(url.substring(url.indexOf('=') + 1));   // the customer pays
        push(message);
        Intent done = nextScreen();
        // A payment confirmed by push reaches the success screen with intent asyn.
        assertEquals("asyn", done.getStringExtra("intent"));
        PayforSuccessActivity success = follow(done);
        assertTrue(text(success), text(success).contains("微信收款成功") && text(success).contains("￥8.80"));
        String slip = printout("收银门店");
        // The receipt must carry the batch taken from the pushed message.
        assertTrue(slip, slip.contains("8.80") && slip.contains((String) message.get("batch")));
    }

    @Test
    public void pushConfirmsAPaymentWhileTheKeypadWaits() throws Exception {
        // Another till creates a 66 Alipay QR payment, so the push that follows is for an order
        // this keypad did not start.
        Map<String, Object> reply = post("p-pay/pay/payRoute", map("merchantNumber", StubServer.MERCHANT_NUMBER,
                "totalMoney", "66", "paymentType", "Alipay_Pay", "codeType", "QRCode_Pay"));
        String url = (String) reply.get("data");
        PayforActivity payfor = openPayfor(merchantMain(), R.id.ll_first_money);
        type(payfor, "16.8");
        // The 16.8 typed on the keypad is never paid, and the success screen shows the pushed
        // 66.00 instead.
        push(server.completePayment(url.substring(url.indexOf('=') + 1)));
        Intent done = nextScreen();
        assertEquals("asyn", done.getStringExtra("intent"));
        PayforSuccessActivity success = follow(done);
        assertTrue(text(success), text(success).contains("支付宝收款成功") && text(success).contains("￥66.00"));
        // Confirming closes only the success screen, and the keypad stays open.
        click(success, R.id.tv_yes);
        assertTrue(success.isFinishing());
        assertFalse(payfor.isFinishing());
        type(payfor, "7.25");   // the next customer's amount starts from zero
        assertEquals("7.25", ((TextView) payfor.findViewById(R.id.tv_payfor_money)).getText().toString());
    }

    @Test
    public void depositPreAuthorisationTakesOnlyWeChatCodes() {
        // The pre-auth tile opens the same keypad screen in deposit mode.
        PayforActivity payfor = openPayfor(merchantMain(), R.id.ll_pre_auth);
        assertTrue(text(payfor).contains("预授权"));
        type(payfor, "200");
        click(payfor, R.id.bt_payfor_btn_shang);
        Intent scanner = scan(payfor, ALIPAY_CODE);
        // The scanner is told it scans for a deposit, and the Alipay code is then refused.
        assertTrue(scanner.getBooleanExtra("isYSQ", false));
        waitFor("the refusal", () -> ShadowToast.showedToast("请使用微信付款码"));
        // In deposit mode the huabei button is refused as well.
        click(payfor, R.id.bt_payfor_huabei);
        waitFor("the refusal", () -> ShadowToast.showedToast("预授权不支持花呗分期！"));

        click(payfor, R.id.bt_payfor_btn_shang);
        scan(payfor, WECHAT_CODE);
        Intent done = nextScreen();
        // A deposit paid with a WeChat code ends with intent preAuth.
        assertEquals("preAuth", done.getStringExtra("intent"));
        PayforSuccessActivity success = follow(done);
        assertTrue(text(success), text(success).contains("￥200.00"));
    }

    @Test
    public void preAuthorisationsAreListedByStateAndFoundByBatch() throws Exception {
        String open = paidPreAuth("100");
        // Two deposits are paid, and the 300 one is then completed for 250, so it leaves the paid
        // list.
        String done = paidPreAuth("300");
        post("p-pay/weChatPreAuth/consumePay", map("batch", done, "totalMoney", "250"));

        MainActivity main = merchantMain();
        click(main, R.id.ll_pre_auth_list);
        PreAuthorizationActivity list = follow(nextScreen());
        waitFor("the paid deposits", () -> text(list).contains("预授权支付\n100.00"));   // rows show kind and amount
        // The completed deposit does not appear in the first tab.
        assertFalse(text(list).contains("300.00"));
        android.support.design.widget.TabLayout tabs = list.findViewById(R.id.tab_pre_auth);
        // Tab index 2 shows the completed deposit: 250.00 appears and the open 100.00 does not.
        tabs.getTabAt(2).select();
        waitFor("the completed deposits", () -> text(list).contains("250.00") && !text(list).contains("100.00"));

        EditText search = list.findViewById(R.id.et_search);
        // Searching for a batch and pressing done opens that batch's detail screen directly.
        search.setText(open);
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent detail = nextScreen();
        assertEquals(PreAuthDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(open, detail.getStringExtra("batch"));
    }

    @Test
    public void preAuthorisationIsCompletedPrintedAndAnotherRevoked() throws Exception {
        // Only a login is needed here, because the detail screens are started directly with a
        // batch.
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        String batch = paidPreAuth("100");
        PreAuthDetailActivity detail = start(PreAuthDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreAuthDetailActivity.class).putExtra("batch", batch));
        waitFor("the deposit", () -> batch.equals(((TextView) detail.findViewById(R.id.tv_payment_number)).getText().toString()));
        click(detail, R.id.tv_pre_auth_success);
        // The completion popup takes a sale amount. 100.01 is one cent over the 100 deposit and is
        // refused, while 80 fits and is completed and printed.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_sale_money)).setText("100.01");
        click(pop.findViewById(R.id.btn_confirm));
        waitFor("the refusal", () -> ShadowToast.showedToast("押金金额不足"));
        ((EditText) pop.findViewById(R.id.et_sale_money)).setText("80");
        click(pop.findViewById(R.id.btn_confirm));
        String slip = printout("收银门店");
        assertTrue(slip, slip.contains("微信支付") && slip.contains("80.00") && slip.contains(batch));
        // The cashier line names the manager whose number opened the deposit in paidPreAuth.
        assertTrue(slip, slip.matches("(?s).*收银员: *李店长.*"));

        // A second deposit is revoked from its own detail screen through the confirm dialog.
        String other = paidPreAuth("50");
        PreAuthDetailActivity second = start(PreAuthDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreAuthDetailActivity.class).putExtra("batch", other));
        waitFor("the deposit", () -> other.equals(((TextView) second.findViewById(R.id.tv_payment_number)).getText().toString()));
        click(second, R.id.tv_pre_auth_revoke);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_confirm));
        waitFor("the revoke", () -> ShadowToast.showedToast("撤销成功"));
        // Read back as another client would, the server's record for the batch must show
        // orderState=8 after the revoke.
        assertTrue(post("p-server/bill/getLicensingDetail", map("batch", other)).toString().contains("orderState=8"));
    }

    @Test
    public void cardIsSwipedThroughTheTerminalsCashierApp() throws Exception {
        // Installs the terminal's cashier provider and registers this device's serial number with
        // the server before logging in.
        PosPayProvider.install(RuntimeEnvironment.getApplication());
        server.addPosDevice(Global.getDeviceSN());
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        // Card payment starts only once the stored swipe flag has turned true after login.
        waitFor("the terminal check", () -> Global.getSpGlobalUtil().getCanSwipeCard());
        PayForLeShuaActivity pos = start(PayForLeShuaActivity.class);
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.calravik.shanhe.views.CustomDialog);   // the cashier app is installed

        type(pos, "1");
        click(pos, R.id.bt_payfor_btn_shang);   // not activated yet: the terminal refuses
        waitFor("the refusal", () -> ShadowToast.showedToast("终端未激活(1)"));

        // The activation dialog sits behind the top bar's right image, which the test reaches
        // through the private field mRightImg.
        Field right = com.calravik.shanhe.views.CommonTopBar.class.getDeclaredField("mRightImg");
        right.setAccessible(true);
        click((View) right.get(pos.findViewById(R.id.top_bar)));
        Dialog activate = ShadowDialog.getLatestDialog();
        ((EditText) activate.findViewById(R.id.edit_text)).setText(PosPayProvider.ACTIVATION_CODE);
        // The provider's own activation code is entered, so activation succeeds.
        click(activate.findViewById(R.id.tv_confirm));
        waitFor("the activation", () -> ShadowToast.showedToast("激活成功"));

        Global.getSpGlobalUtil().setDate("");   // today's sign-in was spent on the refused try
        type(pos, "88.8");
        click(pos, R.id.bt_payfor_btn_shang);
        Intent done = nextScreen();
        // A card payment ends with intent card.
        assertEquals("card", done.getStringExtra("intent"));
        PayforSuccessActivity success = follow(done);
        assertTrue(text(success), text(success).contains("刷卡交易成功") && text(success).contains("88.80"));
        assertEquals("银行卡收款88.80元", spoken());
        String slip = printout("收银门店");
        // The slip shows the card payment method and the merchant name the provider reports.
        assertTrue(slip, slip.contains("银联刷卡支付") && slip.contains(PosPayProvider.MERCHANT_NAME));
    }

    @Test
    public void paymentPushIsAnnouncedAndPrinted() throws Exception {
        // A clerk is logged in and no screen is opened, so only the push can lead to the
        // announcement and the slip.
        logIn(false, StubServer.CLERK_PHONE, StubServer.PASSWORD);
        Map<String, Object> reply = post("p-pay/pay/payRoute", map("merchantNumber", StubServer.MERCHANT_NUMBER,
                "clerkNumber", StubServer.CLERK_NUMBER, "totalMoney", "23.5", "paymentType", "WeChat_Pay", "codeType", "QRCode_Pay"));
        String url = (String) reply.get("data");
        Map<String, Object> message = server.completePayment(url.substring(url.indexOf('=') + 1));
        // tag is set to code on the message, which is the form of this push that the test expects
        // to be announced and printed.
        message.put("tag", "code");
        push(message);
        // The speech engine appears only after the push has been handled, so the test waits for it
        // before reading the spoken text.
        waitFor("the announcement", () -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        assertEquals("微信收款23.50元", spoken());
        String slip = printout("收银门店");
        assertTrue(slip, slip.contains("微信支付") && slip.contains("23.50") && slip.contains((String) message.get("batch")));
    }
}
