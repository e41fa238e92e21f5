/*
 * Drives the Bluetooth receipt printer and the QR plate screens end to end under Robolectric, with
 * the test server answering the app's API calls. paidWeChatOrder creates a payment through PayApi
 * and completes it on the server, which gives the detail screens a paid order to print.
 * printerPaper collects the bytes the app writes to the shadow socket, and text decodes them as
 * GBK so tests can match the receipt. Saved QR pictures are decoded with ZXing and compared with
 * the link the server should encode.
 */
package com.calravik.shanhe;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.PayApi;
import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.activity.AddQrCodeActivity;
import com.calravik.shanhe.ui.activity.PreAuthDetailActivity;
import com.calravik.shanhe.ui.activity.PrinterSettingActivity;
import com.calravik.shanhe.ui.activity.QrCodeActivity;
import com.calravik.shanhe.ui.activity.QrCodeListActivity;
import com.calravik.shanhe.ui.activity.ScanMPQRCodeActivity;
import com.calravik.shanhe.ui.activity.TurnoverDetailActivity;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.bluetooth.BluetoothHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Bluetooth receipt printer (Robolectric's Bluetooth shadows play the adapter and the
 * socket; the receipt is the GBK text the app writes to it) and the QR code plates.
 */
public class PrinterQrJobsTest extends AppTest {

    /**
     * MAC address of the printer device: the first printer test expects the app to save it after
     * connecting, and the second presets it so auto-connect opens it.
     */
    private static final String PRINTER = "00:11:22:33:44:55";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so neither a leftover socket nor one this test opens
     * reaches another test.
     */
    @Before
    @After
    public void noPrinter() {
        BaseApplication.socket = null;   // a static field: it outlives a test
    }

    /** Everything the app writes to the printer socket, read back as the printer would. */
    private static ByteArrayOutputStream printerPaper() {
        // The shadow socket pipes the app's writes into this stream. A background reader drains
        // it, so paper fills in while the app prints, and callers must poll text(paper) inside
        // waitFor rather than read it once.
        InputStream sink = shadowOf(BaseApplication.socket).getOutputStreamSink();
        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            byte[] b = new byte[256];
            try {
                // Stops at end of stream (-1) or on a zero-length read; an IOException when the
                // pipe closes also ends the thread.
                for (int n; (n = sink.read(b)) > 0; ) {
                    paper.write(b, 0, n);
                }
            } catch (IOException ignored) {
            }
        });
        // Daemon, so a reader still blocked on read never keeps the JVM alive after the tests.
        reader.setDaemon(true);
        reader.start();
        return paper;
    }

    /**
     * Decodes with GBK, the charset of the receipt text, so Chinese labels and amounts can be
     * matched; any other charset would garble them.
     */
    private static String text(ByteArrayOutputStream paper) {
        return new String(paper.toByteArray(), Charset.forName("GBK"));
    }

    /** A WeChat payment (or deposit) that the customer paid on the shown code; returns its batch. */
    private String paidWeChatOrder(boolean preAuth, String money) {
        // Request body for the payment APIs; only totalMoney changes between callers, and the type
        // keys pick a WeChat QR code payment.
        Map<String, Object> p = new HashMap<>();
        p.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        p.put("totalMoney", money);
        p.put("paymentType", "WeChat_Pay");
        p.put("codeType", "QRCode_Pay");
        // One-element array, because the anonymous observer cannot assign a local variable but can
        // write into an array it captures.
        String[] url = new String[1];
        BaseObserver<Object> reply = new BaseObserver<Object>(app, false) {
            @Override
            public void onSuccess(Object o) {
                url[0] = String.valueOf(o);
            }
        };
        if (preAuth) {
            PayApi.preAuthPay(p, reply);
        } else {
            PayApi.pay(p, reply);
        }
        waitFor("the payment", () -> url[0] != null);
        // Takes everything after "batch=", e.g. ".../pay?batch=B42" gives "B42" (indexOf finds the
        // start of "batch=", and +6 skips its six characters); it relies on batch being the last
        // parameter of the returned link.
        String batch = url[0].substring(url[0].indexOf("batch=") + 6);
        // Marks the order paid on the server, so detail screens show and print it as a completed
        // payment.
        server.completePayment(batch);
        return batch;
    }

    /**
     * Counts occurrences by splitting. With limit -1, trailing empty pieces are kept: "a签名b签名"
     * splits into ["a","b",""] and gives 2, where the default limit would drop the last piece and
     * give 1. The part is a regex, so it must hold no metacharacters.
     */
    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    public void pairConnectSetCopiesPrintAndReconnectPrinter() {
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        // Location permissions are granted first because Android requires them for Bluetooth
        // discovery, and the next assertion expects the settings screen to have started it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        PrinterSettingActivity settings = start(PrinterSettingActivity.class);
        assertTrue(adapter.isDiscovering());

        BluetoothDevice printer = adapter.getRemoteDevice(PRINTER);
        shadowOf(printer).setName("BT-58");
        // BluetoothClass has no public constructor, so reflection calls its int constructor to
        // give the device the imaging major class, the kind a receipt printer reports.
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND));   // no device: nothing listed
        // The same device is announced twice; the count check below expects one row, so duplicates
        // must not be listed.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        ListView list = settings.findViewById(R.id.lv_printer);
        waitFor("the printer row", () -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getCount());

        // a device that the app is not connecting to is left to the system's pairing dialog
        BluetoothDevice stranger = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        // Sent as an ordered broadcast, the way Android delivers pairing requests.
        app.sendOrderedBroadcast(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, stranger), null);
        // A condition that is true at once gives the queued broadcast its turn before the PIN is
        // checked.
        waitFor("the broadcast", () -> true);
        assertNull(shadowOf(stranger).getPin());

        // the tapped printer asks for the PIN while the app connects it; the receiver answers it
        list.performItemClick(list.getChildAt(0), 0, 0);
        app.sendOrderedBroadcast(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, printer), null);
        waitFor("the PIN", () -> shadowOf(printer).getPin() != null);
        assertArrayEquals("1234".getBytes(), shadowOf(printer).getPin());
        // The row text changes once the socket connects; only after that are the address and name
        // saved.
        waitFor("the connection", () -> textOf(list).contains("连接成功"));
        assertEquals(PRINTER, Global.getSpGlobalUtil().getBluetoothAddress());
        assertEquals("BT-58", Global.getSpGlobalUtil().getBluetoothName());

        EditText copies = settings.findViewById(R.id.et_print_count);
        // Zero copies is refused with a toast and nothing is saved; 2 is then accepted and stored.
        copies.setText("0");
        click(settings, R.id.btn_save);
        assertEquals("请正确设置小票份数", ShadowToast.getTextOfLatestToast());
        copies.setText("2");
        click(settings, R.id.btn_save);
        assertEquals(2, Global.getSpGlobalUtil().getPrinterCount());

        // an order's receipt, twice
        String batch = paidWeChatOrder(false, "12.50");
        // Opened after the connection above, because it reads the shadow of the current static
        // socket.
        ByteArrayOutputStream paper = printerPaper();
        TurnoverDetailActivity detail = start(TurnoverDetailActivity.class,
                new Intent(app, TurnoverDetailActivity.class).putExtra("orderNumber", batch));
        waitFor("the order", () -> textOf(detail.getWindow().getDecorView()).contains("12.50"));
        click(detail, R.id.btn_print);
        // With two copies set, the signature label appears once per receipt, so a count of 2 means
        // both copies arrived; the batch count checks the same.
        waitFor("two receipts", () -> count(text(paper), "签名") == 2);
        String receipt = text(paper);
        assertEquals(2, count(receipt, batch));
        // (?s) lets . cross line breaks, and " +" accepts the padding the receipt puts between a
        // label and its value.
        assertTrue(receipt, receipt.matches("(?s).*交易方式: +微信支付.*交易金额: +12\\.50.*"));

        // the main screen closes the printer when it is destroyed; the next one connects it again
        Intent toMain = logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        // Building, setting up and destroying the main screen is what closes the printer socket.
        Robolectric.buildActivity(MainActivity.class, toMain).setup().destroy();
        ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);   // a phone makes a new socket for each connect; Robolectric keeps one
        start(MainActivity.class, toMain);
        // The new main screen must reconnect from the saved address by itself; nothing in the test
        // connects it.
        waitFor("the auto-connect", () -> BaseApplication.socket != null && BaseApplication.socket.isConnected());
    }

    @Test
    public void receiptBuiltOnTheDevicePrintsItsPayMethod() {
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        Global.getSpGlobalUtil().setBluetoothAddress(PRINTER);
        BluetoothHelper.instance().autoConnectBluetooth();
        // printerPaper reads the static socket, so it can only be called once auto-connect has set
        // it.
        waitFor("the printer", () -> BaseApplication.socket != null);
        ByteArrayOutputStream paper = printerPaper();

        String batch = paidWeChatOrder(true, "300.00");
        PreAuthDetailActivity deposit = start(PreAuthDetailActivity.class,
                new Intent(app, PreAuthDetailActivity.class).putExtra("batch", batch));
        waitFor("the deposit", () -> textOf(deposit.getWindow().getDecorView()).contains("300.00"));
        click(deposit, R.id.btn_print);
        waitFor("the receipt", () -> text(paper).contains("签名"));
        // The batch must come before the pay method on the deposit receipt as well.
        assertTrue(text(paper), text(paper).matches("(?s).*" + batch + ".*交易方式: +微信支付.*"));
    }

    @Test
    public void listPlatesShowAndSaveQrCode() throws Exception {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        click(main, R.id.ll_single_code);
        QrCodeListActivity plates = follow(nextStarted());
        assertTrue(textOf(plates.getWindow().getDecorView()).contains("一码付台卡"));
        RecyclerView rows = plates.findViewById(R.id.rv_qr_code_list);
        waitFor("the plates", () -> rows.getChildCount() > 0);
        assertTrue(textOf(rows).contains("SN0001"));
        click(rows.getChildAt(0));

        QrCodeActivity qr = follow(nextStarted());
        // Polls a private field by reflection: the plate's code path is set once its code has
        // loaded, and saving earlier would have no picture.
        waitFor("the plate's code", () -> ReflectionHelpers.getField(qr, "mCodePath") != null);
        click(qr, R.id.bt_qr_code_save);
        // The app saves into a "code" folder under its external pictures directory; exactly one
        // file is expected there.
        File dir = new File(qr.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "code");
        waitFor("the saved picture", () -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        // The saved picture must decode to the server's pay link for plate SN0001.
        assertEquals(server.baseUrl() + "pay?code=SN0001", decodeQr(saved[0]));
    }

    /**
     * Reads the PNG with AWT, which works on the test JVM, passes its ARGB pixels to ZXing's
     * luminance source and binarizer, and decodes with the PURE_QR hints.
     */
    private static String decodeQr(File png) throws Exception {
        java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(png);
        int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(img.getWidth(), img.getHeight(), px))), PURE_QR).getText();
    }

    @Test
    public void bindScannedPlateToStore() {
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        QrCodeListActivity plates = start(QrCodeListActivity.class);
        click(plates, R.id.tv_add_qr_code);
        AddQrCodeActivity add = follow(nextStarted());
        // Saving with no store chosen must be refused before anything reaches the server.
        click(add, R.id.tv_yun_voice_save);   // nothing chosen yet
        assertEquals("请选择店铺", ShadowToast.getTextOfLatestToast());

        // Waits for the private store list field, since the store popup has rows only after the
        // list has loaded.
        waitFor("the stores", () -> ReflectionHelpers.getField(add, "mStoreList") != null);
        click(add, R.id.ll_cloud_speaker_store);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView stores = popup.getContentView().findViewById(R.id.rv_pop_shop_list);
        waitFor("the store rows", () -> stores.getChildCount() > 0);
        click(stores.getChildAt(0));
        // Picking a row closes the store popup.
        assertFalse(popup.isShowing());

        click(add, R.id.tv_cloud_speaker_number);
        // The scan button starts the scanner for a result; the test plays the scanner by building
        // the intent ZXing's CaptureManager returns.
        ShadowActivity.IntentForResult scan = shadowOf(add).getNextStartedActivityForResult();
        Activity scanner = follow(scan.intent);
        assertTrue(scanner instanceof ScanMPQRCodeActivity);
        String link = server.baseUrl() + "pay?code=SN0099";
        Intent result = CaptureManager.resultIntent(new BarcodeResult(new Result(link, null, null, BarcodeFormat.QR_CODE), null), null);
        scanner.setResult(Activity.RESULT_OK, result);
        scanner.finish();
        // The result is delivered to the add screen by hand, as the scanner finishing would.
        shadowOf(add).receiveResult(scan.intent, Activity.RESULT_OK, result);
        // Only the code after "code=" is kept: "…pay?code=SN0099" shows as "SN0099".
        assertEquals("SN0099", textOf(add.findViewById(R.id.tv_cloud_speaker_number)).trim());

        click(add, R.id.tv_yun_voice_save);
        // The screen finishes once the server accepts the binding; reopening the list must then
        // show the new plate.
        waitFor("the binding", add::isFinishing);
        QrCodeListActivity again = start(QrCodeListActivity.class);
        RecyclerView rows = again.findViewById(R.id.rv_qr_code_list);
        waitFor("the new plate", () -> textOf(rows).contains("SN0099"));
    }
}
