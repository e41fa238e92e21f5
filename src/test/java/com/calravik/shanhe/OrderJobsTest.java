/*
 * Robolectric tests of the merchant and cashier order lists, an order's detail, refunds, order
 * sync, refund records and the older bill list. Orders are created by calling PayApi directly with
 * the same request maps the pay screens send (pay, or preAuth, then complete). The screens are
 * then driven through clicks, popups, pulls, scan results and date pickers. Printing is checked
 * through a Bluetooth socket whose output is piped back into the test. That socket is stored in
 * BaseApplication.socket and cleared after each test so that no test prints into another's pipe.
 */
package com.calravik.shanhe;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.PayApi;
import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.activity.FilterOrderActivity;
import com.calravik.shanhe.ui.activity.MerchantOrderListFragment;
import com.calravik.shanhe.ui.activity.MerchantTurnoverFragment;
import com.calravik.shanhe.ui.activity.PayforSuccessActivity;
import com.calravik.shanhe.ui.activity.RefundOrderActivity;
import com.calravik.shanhe.ui.activity.TurnoverDetailActivity;
import com.calravik.shanhe.ui.fragment.main.TurnoverFragment;
import com.calravik.shanhe.util.Global;
import com.google.zxing.client.android.Intents;
import com.ixdevo.android.pospay.PosPayProvider;
import com.ixdevo.shouyintong.sdk.action.PosActivate;
import com.ixdevo.shouyintong.sdk.action.PosSign;
import com.ixdevo.shouyintong.sdk.action.SwipeCardTrans;
import com.ixdevo.shouyintong.sdk.info.TradeInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-15, 17, 18 and 22: the order lists, an order's detail, refunds, sync and refund records. */
public class OrderJobsTest extends AppTest {
    /**
     * paymentType values sent in pay requests.
     */
    static final String WX = "WeChat_Pay", ALI = "Alipay_Pay", UNION = "UnionPay_Pay";

    @After
    public void unplugPrinter() {
        // printer() stores the socket statically in the application, so clearing it here keeps
        // later tests from writing into a stale pipe.
        BaseApplication.socket = null;
    }

    // ---------------------------------------------------------------- helpers shared with HomeJobsTest

    /** A payment as the pay screen takes it (customer's code, then the status query); returns the order number. */
    static String pay(Context context, String type, String money, String clerk) {
        // The clerk argument decides whose order it becomes, and the merchant number comes from
        // the logged-in user. The auth code and code type are fixed, so every order looks like a
        // scanned barcode payment.
        Map<String, Object> map = new HashMap<>();
        map.put("totalMoney", money);
        map.put("paymentType", type);
        map.put("clerkNumber", clerk);
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("authCode", "134567890123456789");
        map.put("codeType", "Barcode_Pay");
        map.put("equipmentType", 1);
        return complete(context, map, false);
    }

    /** A WeChat deposit pre-authorisation as the pre-auth screen takes it. */
    static String preAuth(Context context, String money) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("totalMoney", money);
        map.put("paymentType", WX);
        map.put("authCode", "134567890123456789");
        map.put("codeType", "Barcode_Pay");
        map.put("equipmentType", 1);
        return complete(context, map, true);
    }

    /**
     * The pay call reports its order number through onFault, in a "batch" entry of its data map.
     * The order is then confirmed with queryOrder, and the batch is returned. Single-element
     * arrays carry results out of the anonymous observers. String.valueOf turns a missing batch
     * into the text "null", which still ends the first wait.
     */
    private static String complete(Context context, Map<String, Object> map, boolean preAuth) {
        String[] batch = new String[1];
        BaseObserver<Object> observer = new BaseObserver<Object>(context, false) {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFault(int code, String msg, Object data) {
                batch[0] = String.valueOf(((Map<?, ?>) data).get("batch"));
            }
        };
        if (preAuth) {
            PayApi.preAuthPay(map, observer);
        } else {
            PayApi.pay(map, observer);
        }
        waitFor("the payment", () -> batch[0] != null);
        Map<String, Object> query = new HashMap<>();
        query.put("batch", batch[0]);
        boolean[] paid = new boolean[1];
        PayApi.queryOrder(query, new BaseObserver<com.calravik.shanhe.bean.QueryOrderBean>(context, false) {
            @Override
            public void onSuccess(com.calravik.shanhe.bean.QueryOrderBean bean) {
                paid[0] = true;
            }
        });
        waitFor("the payment result", () -> paid[0]);
        return batch[0];
    }

    /** Refunds through the order's detail screen as a person does; returns the screen. */
    static TurnoverDetailActivity refund(String batch, String money, String password) {
        // The wait on tv_batch confirms that the detail has loaded this order before the refund
        // button is tapped. Toasts are reset so that a later waitForToast sees only this refund's
        // outcome. The method does not wait for that outcome itself.
        TurnoverDetailActivity detail = start(TurnoverDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TurnoverDetailActivity.class).putExtra("orderNumber", batch));
        waitFor("the detail", () -> batch.equals(text(detail, R.id.tv_batch)));
        ShadowToast.reset();
        click(detail, R.id.btn_refund);
        View dialog = popup().getContentView();
        ((EditText) dialog.findViewById(R.id.et_money)).setText(money);
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        click(dialog.findViewById(R.id.tv_confirm));
        return detail;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only the latest toast counts, so a matching toast followed by any other toast no longer
     * satisfies the wait.
     */
    static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Fails unless the app's most recent popup is still showing.
     */
    static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Taps the view and waits for the popup it opens; returns the popup's content. */
    static View opens(View view) {
        // The previous popup is captured so that the wait ends only when a different PopupWindow
        // object becomes the latest. Laying out the content makes its lists create rows.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(view);
        waitFor("a popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        View content = popup().getContentView();
        layOut(content);
        return content;
    }

    /** The next start of the given screen, passing over other starts. */
    static Intent started(Class<?> type) {
        // Discards started intents until one names the given class. Action-only intents with no
        // component, such as settings pages, are skipped.
        Intent next = nextStarted();
        while (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        return next;
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The text of every row the list shows, rows separated by '|'. */
    static String rows(RecyclerView list) {
        // Only laid-out children are read, so rows beyond the 1920-pixel height are left out. Each
        // row ends with '|', so two rows "a" and "b" give "a|b|".
        layOut(list);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(textOf(list.getChildAt(i)).replace('\n', ' ')).append('|');
        }
        return text.toString();
    }

    /**
     * The literal is quoted, and a limit of -1 keeps trailing empty pieces, so pieces minus one is
     * the number of occurrences. For example, "x退款单号y退款单号" splits into three pieces and gives 2.
     */
    static int count(String rows, String part) {
        return rows.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /**
     * Takes a plain View so that lists found inside popup content can be passed without a cast.
     */
    static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list shows the text, then returns the rows. */
    static String waitRows(RecyclerView list, String part) {
        // Polls until the text appears in the laid-out rows, then returns the rows as read after
        // the wait.
        waitFor("a list showing " + part, () -> rows(list).contains(part));
        return rows(list);
    }

    /** A finger drag over the view: positive dy pulls down. */
    static void pull(View view, int dy) {
        // All four events share the down time t and are 10 ms apart. The finger moves to half of
        // dy and then to all of dy from (500, 800) before lifting. Idling the main looper runs the
        // refresh or load-more work the gesture posted.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 800, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 800 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, 800 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 500, 800 + dy, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Hands the scanner's result to the screen that started the scan, as zxing does. */
    static void scanned(Activity host, String code) {
        // Fails unless the next activity started for a result is the scan screen. The code is
        // returned under zxing's result key with RESULT_OK.
        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("com.calravik.shanhe.ui.activity.ScanQRCodeActivity", scan.intent.getComponent().getClassName());
        shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Connects a Bluetooth printer; what the app prints can be read back from the returned stream. */
    static InputStream printer() {
        try {
            // The pipe buffer is 1 << 16 = 65536 bytes of unread output. Storing the socket in
            // BaseApplication.socket is what makes the app print into this pipe.
            BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                    .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            PipedInputStream printed = new PipedInputStream(1 << 16);
            shadowOf(socket).setOutputStream(new PipedOutputStream(printed));
            BaseApplication.socket = socket;
            return printed;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads only the bytes already written when it is called. They are decoded as GBK so that the
     * Chinese labels compare equal in the assertions.
     */
    static String printed(InputStream in) {
        try {
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            return new String(bytes, Charset.forName("GBK"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        // Returns the first attached fragment of the type and fails the test if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Calls the backend stand-in directly, as the back office would. */
    static void backend(String path, String json) {
        // setDoOutput makes HttpURLConnection send a POST with the JSON body. Reading the response
        // completes the call, and an error status throws an IOException, which fails the test.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            c.getInputStream().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void browseAndFilterMerchantOrders() {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        // Three orders: WeChat 10.00 by the clerk, Alipay 20.00 under the merchant number and
        // UnionPay 30.00 by the clerk, for a total of 60.00.
        String wx = pay(main, WX, "10.00", StubServer.CLERK_NUMBER);
        pay(main, ALI, "20.00", StubServer.MERCHANT_NUMBER);
        pay(main, UNION, "30.00", StubServer.CLERK_NUMBER);
        click(main, R.id.ll_merchant_turnover);
        MerchantOrderListFragment orders = fragment(main, MerchantOrderListFragment.class);
        RecyclerView list = orders.getView().findViewById(R.id.rv_order_list);
        String all = waitRows(list, "30.00");
        assertTrue(all, all.contains("60.00") && all.contains("支付宝支付") && all.contains("云闪付支付"));

        // the filter: pay type 云闪付
        View filter = opens(row(list, 0).findViewById(R.id.ll_filter));
        click(row(filter.findViewById(R.id.rv_pay_type), 3));        // no clerk tapped: every clerk's
        click(filter.findViewById(R.id.tv_filter_confirm));
        waitFor("the UnionPay order alone", () -> !rows(list).contains("10.00") && rows(list).contains("30.00"));

        // a pull down refreshes without filters; then store, then clerk
        pull(orders.getView().findViewById(R.id.sm_order), 400);
        waitRows(list, "10.00");
        RecyclerView stores = opens(orders.getView().findViewById(R.id.ll_select_shop)).findViewById(R.id.rv_pop_shop_list);
        assertTrue(rows(stores).contains("山河一店"));
        click(row(stores, 1));
        // Picking the store hides the 20.00 order, which was paid under the merchant number rather
        // than the store's clerk.
        waitFor("the store's orders", () -> !rows(list).contains("20.00") && rows(list).contains("10.00"));
        assertEquals("山河一店", ((TextView) orders.getView().findViewById(R.id.tv_shop)).getText().toString());

        // a scanned order number in the filter
        View filter2 = opens(row(list, 0).findViewById(R.id.ll_filter));
        click(row(filter2.findViewById(R.id.rv_clerk_state), 1));
        click(filter2.findViewById(R.id.iv_scan));
        // The scan result must land in the batch field, and confirming the filter then leaves only
        // that order.
        scanned(main, wx);
        assertEquals(wx, ((EditText) filter2.findViewById(R.id.et_batch)).getText().toString());
        click(filter2.findViewById(R.id.tv_filter_confirm));
        waitFor("the scanned order alone", () -> !rows(list).contains("30.00") && rows(list).contains("10.00"));

        // yesterday has nothing: the header stays with a zero count
        View dates = opens(row(list, 0).findViewById(R.id.ll_title_date));
        click(dates.findViewById(R.id.tv_yesterday));
        click(dates.findViewById(R.id.tv_confirm));
        waitFor("an empty day", () -> !rows(list).contains("10.00"));
        waitForToast("暂无数据");

        // the row opens the order's detail
        pull(orders.getView().findViewById(R.id.sm_order), 400);
        waitRows(list, "20.00");
        // With the header at position 0, the test expects position 3 to be the WeChat order from
        // the start of the test.
        click(row(list, 3));
        assertEquals(wx, started(TurnoverDetailActivity.class).getStringExtra("orderNumber"));
    }

    @Test
    public void cashierPagesThroughOwnOrders() {
        MainActivity main = logInAndOpenMain(false, StubServer.CLERK_PHONE);
        // Twenty-one orders by the logged-in clerk and one by the manager. The manager's 99.00
        // must not be listed for a cashier.
        for (int i = 1; i <= 21; i++) {
            pay(main, WX, i + ".00", StubServer.CLERK_NUMBER);
        }
        pay(main, WX, "99.00", StubServer.MANAGER_NUMBER);
        click(main, R.id.ll_turnover);
        TurnoverFragment turnover = fragment(main, TurnoverFragment.class);
        RecyclerView list = turnover.getView().findViewById(R.id.rv_orderList);
        waitRows(list, "21.00");
        // The item count is 21 for 21 own orders on the first load and 22 after one load-more. A
        // second load-more brings the no-more-orders toast.
        assertEquals(21, ((android.support.v7.widget.RecyclerView.Adapter<?>) list.getAdapter()).getItemCount());
        assertTrue(rows(list), rows(list).contains("21") && !rows(list).contains("99.00"));

        View refresh = turnover.getView().findViewById(R.id.sm_order);
        // Scrolling to the last item and laying out before pulling up is what makes the upward
        // drag count as a load-more.
        list.scrollToPosition(20);
        layOut(list);
        pull(refresh, -400);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 22);
        list.scrollToPosition(21);
        layOut(list);
        pull(refresh, -400);
        waitForToast("暂无更多订单");
    }

    @Test
    public void cashierClerkFilterAndCustomDates() {
        // The backend call adds a user with userType 4 in the store, who then logs in as a
        // cashier.
        backend("p-server/clerk/addClerk", "{\"clerkName\":\"钱店长\",\"phone\":\"13800000009\",\"storeNumber\":\""
                + StubServer.STORE_NUMBER + "\",\"userType\":\"4\",\"password\":\"" + StubServer.PASSWORD + "\"}");
        MainActivity main = logInAndOpenMain(false, "13800000009");
        pay(main, WX, "12.00", Global.getSpGlobalUtil().getUserNumber());
        pay(main, WX, "8.00", StubServer.MANAGER_NUMBER);
        click(main, R.id.ll_turnover);
        TurnoverFragment turnover = fragment(main, TurnoverFragment.class);
        RecyclerView list = turnover.getView().findViewById(R.id.rv_orderList);
        waitRows(list, "8.00");

        // the only clerk chip is the user; choosing it lists the user's orders
        View filter = opens(row(list, 0).findViewById(R.id.ll_filter));
        RecyclerView clerks = filter.findViewById(R.id.rv_clerk_state);
        // The filter offers only one clerk chip, the logged-in user, so the rows read as that one
        // name followed by the separator.
        assertEquals("钱店长 |", rows(clerks));
        click(row(clerks, 0));
        click(filter.findViewById(R.id.tv_filter_confirm));
        waitFor("the user's orders", () -> !rows(list).contains("8.00") && rows(list).contains("12.00"));

        // a custom range chosen after the popup opened: from today 00:00 to now
        pull(turnover.getView().findViewById(R.id.sm_order), 400);
        waitRows(list, "8.00");
        View dates = opens(row(list, 0).findViewById(R.id.ll_title_date));
        click(dates.findViewById(R.id.tv_custom_day));
        click(dates.findViewById(R.id.ll_start_time));
        // The date dialog is accepted as it opens, with today's date, and the time dialog is set
        // to 00:00. The range therefore runs from today's midnight.
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        click(day.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(((TextView) dates.findViewById(R.id.tv_start_time)).getText().toString().endsWith(" 00:00"));
        click(dates.findViewById(R.id.tv_confirm));
        // Confirming the custom range must close the date popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        waitFor("today's orders", () -> rows(list).contains("12.00") && rows(list).contains("8.00"));
    }

    @Test
    public void detailAndReprint() {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        String batch = pay(main, ALI, "18.80", StubServer.CLERK_NUMBER);
        // The printer is connected before the detail opens, so the print button writes into this
        // pipe.
        InputStream paper = printer();
        TurnoverDetailActivity detail = start(TurnoverDetailActivity.class,
                new Intent(main, TurnoverDetailActivity.class).putExtra("orderNumber", batch));
        waitFor("the detail", () -> batch.equals(text(detail, R.id.tv_batch)));
        String shown = textOf(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("18.80") && shown.contains("支付宝支付") && shown.contains("交易成功")
                && shown.contains("山河一店") && shown.contains("赵店员"));
        click(detail, R.id.btn_print);
        String slip = printed(paper);
        assertTrue(slip, slip.contains("收款单") && slip.contains(batch) && slip.contains("支付宝支付") && slip.contains("18.80"));
    }

    @Test
    public void refundInPartThenInFull() {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        String batch = pay(main, WX, "50.00", StubServer.CLERK_NUMBER);

        // Expects three rejections or outcomes in turn: a wrong refund password, 60.00 against the
        // 50.00 order, and then a partial refund of 3.00.
        refund(batch, "3.00", "654321");
        waitForToast("退款密码错误");
        refund(batch, "60.00", StubServer.PASSWORD);
        waitForToast("退款金额大于可退款金额，请重新输入");

        TurnoverDetailActivity detail = refund(batch, "3.00", StubServer.PASSWORD);
        waitForToast("退款成功");
        waitFor("the partial refund", () -> text(detail, R.id.tv_refund_money).equals("部分退款 ￥3.00"));
        assertEquals("部分退款", text(detail, R.id.tv_pay_state));

        // 47.00 is exactly the remaining 50.00 - 3.00, so the order becomes fully refunded and the
        // refund button stops being clickable.
        TurnoverDetailActivity again = refund(batch, "47.00", StubServer.PASSWORD);
        waitForToast("退款成功");
        waitFor("the full refund", () -> text(again, R.id.tv_pay_state).equals("全额退款"));
        assertFalse(again.findViewById(R.id.btn_refund).isClickable());

        // the list shows the new state
        click(main, R.id.ll_merchant_turnover);
        RecyclerView list = fragment(main, MerchantOrderListFragment.class).getView().findViewById(R.id.rv_order_list);
        waitRows(list, "全部退款");
    }

    @Test
    public void preAuthorisedOrderIsRevokedThroughPreAuth() {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        // A 100.00 deposit pre-authorisation refunded in full must end fully refunded, the same as
        // a normal order.
        String batch = preAuth(main, "100.00");
        TurnoverDetailActivity detail = refund(batch, "100.00", StubServer.PASSWORD);
        waitForToast("退款成功");
        waitFor("the revoked deposit", () -> text(detail, R.id.tv_pay_state).equals("全额退款"));
        assertFalse(detail.findViewById(R.id.btn_refund).isClickable());
    }

    @Test
    public void cardOrderIsRevokedThroughTheTerminal() throws Exception {
        // The terminal must be activated and signed in before it takes a card sale. Each step is
        // confirmed by its toast.
        PosPayProvider.install(RuntimeEnvironment.getApplication());
        logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        // a card sale on the activated, signed-in terminal; the acquirer uploads it to the backend
        PosActivate.Req activate = new PosActivate.Req();
        activate.authorizeCode = PosPayProvider.ACTIVATION_CODE;
        BaseApplication.getInstance().mSytApi.sendReq(activate);
        waitForToast("激活成功");
        BaseApplication.getInstance().mSytApi.sendReq(new PosSign.Req());
        waitForToast("签到成功");
        SwipeCardTrans.Req sale = new SwipeCardTrans.Req();
        // The amount 6600 pairs with the 66.00 order registered below, read in hundredths.
        sale.amount = 6600;
        sale.customOrderId = "P10041";
        BaseApplication.getInstance().mSytApi.sendReq(sale);
        TradeInfo trade = (TradeInfo) started(PayforSuccessActivity.class).getSerializableExtra(PayforSuccessActivity.EXTRA_TRADE_INFO);
        java.lang.reflect.Field reference = TradeInfo.class.getDeclaredField("referenceNo");   // no getter
        reference.setAccessible(true);
        // The sale's order id and reference number are stored with the backend order, so the later
        // revoke can find the terminal's sale.
        String batch = server.addCardOrder(StubServer.CLERK_NUMBER, "66.00", trade.getOrderId(), (String) reference.get(trade));

        InputStream paper = printer();
        TurnoverDetailActivity detail = refund(batch, "6.00", StubServer.PASSWORD);
        // A 6.00 partial refund of a card order is refused, and only the full 66.00 is sent to the
        // terminal. The second attempt reuses the open detail rather than calling refund(), and
        // its toast was not reset, so the wait uses showedToast, which matches any toast shown so
        // far.
        waitForToast("银联刷卡交易只能全额退款！");
        click(detail, R.id.btn_refund);
        View dialog = popup().getContentView();
        ((EditText) dialog.findViewById(R.id.et_money)).setText("66.00");
        ((EditText) dialog.findViewById(R.id.et_password)).setText(StubServer.PASSWORD);
        click(dialog.findViewById(R.id.tv_confirm));
        waitFor("the terminal's revoke", () -> ShadowToast.showedToast("退款成功"));   // it found the sale by its ids
        String slip = printed(paper);
        assertTrue(slip, slip.contains("退款单") && slip.contains(batch) && slip.contains(trade.getOrderId()) && slip.contains("66.00"));
    }

    @Test
    public void syncOrder() {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        String batch = pay(main, WX, "6.00", StubServer.CLERK_NUMBER);
        TurnoverDetailActivity detail = start(TurnoverDetailActivity.class,
                new Intent(main, TurnoverDetailActivity.class).putExtra("orderNumber", batch));
        waitFor("the detail", () -> batch.equals(text(detail, R.id.tv_batch)));
        click(detail, R.id.btn_sysn);
        waitForToast("同步成功!");
    }

    @Test
    public void refundRecordsAndPrint() {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        String batch = pay(main, ALI, "40.00", StubServer.CLERK_NUMBER);
        // Two partial refunds, 5.00 and then 7.00, of a 40.00 order. The refund panel appears only
        // once refunds exist.
        refund(batch, "5.00", StubServer.PASSWORD);
        waitForToast("退款成功");
        TurnoverDetailActivity detail = refund(batch, "7.00", StubServer.PASSWORD);
        waitForToast("退款成功");
        waitFor("the refund panel", () -> detail.findViewById(R.id.cl_refund).getVisibility() == View.VISIBLE);
        click(detail, R.id.cl_refund);
        Intent records = started(RefundOrderActivity.class);
        assertEquals(batch, records.getStringExtra("batch"));
        RefundOrderActivity refunds = follow(records);
        RecyclerView list = refunds.findViewById(R.id.rv_refund_order);
        String shown = waitRows(list, "7.00");
        assertTrue(shown, shown.contains("5.00") && shown.contains("支付宝"));

        InputStream paper = printer();
        // Selecting all and printing must produce one slip per refund, so the refund-number label
        // appears twice.
        click(refunds, R.id.ll_select_all);
        click(refunds, R.id.btn_print);
        String slips = printed(paper);
        assertEquals(slips, 2, count(slips, "退款单号"));
        assertTrue(slips, slips.contains("5.00") && slips.contains("7.00") && slips.contains(batch));
    }

    @Test
    public void oldBillListWithFilterScreen() {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        String wx = pay(main, WX, "11.00", StubServer.CLERK_NUMBER);
        pay(main, ALI, "22.00", StubServer.CLERK_NUMBER);
        server.addCardOrder(StubServer.CLERK_NUMBER, "44.00", "T1", "R1");
        MerchantTurnoverFragment bills = new MerchantTurnoverFragment();
        // commitNow attaches the fragment synchronously, so its view exists on the next line. The
        // day's total 77.00 is 11.00 + 22.00 + 44.00.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main, bills).commitNow();
        RecyclerView list = bills.getView().findViewById(R.id.rv_turnover_list);
        waitRows(list, "22.00");
        assertEquals("77.00", ((TextView) bills.getView().findViewById(R.id.tv_turnover_today_money)).getText().toString());

        // a pay type (WeChat) and a card type (swipe) are sent under two keys: each search drops the other
        int[] types = {R.id.rl_payment_type_wechar, R.id.rl_payment_type_bank_swipe, R.id.rl_payment_type_wechar};
        String[] shown = {"11.00", "44.00", "11.00"};
        // Each pass opens FilterOrderActivity for a result, picks a type, sets today, opens and
        // dismisses the custom date popup, and confirms. It then hands the result back to the main
        // screen. The result must carry timeType 0, and the list must show only that type's order.
        for (int i = 0; i < types.length; i++) {
            click(bills.getView().findViewById(R.id.tv_search));
            ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
            FilterOrderActivity filter = follow(request.intent);
            click(filter, types[i]);
            click(filter, R.id.rl_today);
            click(filter, R.id.rl_date_custom);
            popup().dismiss();   // the date picker closed with no day picked leaves the time filter on today
            click(filter, R.id.tv_filter_confirm);
            assertTrue(filter.isFinishing());
            assertEquals(0, shadowOf(filter).getResultIntent().getIntExtra("timeType", -1));
            shadowOf(main).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
            String only = shown[i];
            waitFor(only + " alone", () -> rows(list).contains(only) && !rows(list).contains("22.00"));
        }

        // After the last pass only the WeChat order is left, so position 0 opens its detail.
        click(row(list, 0));
        assertEquals(wx, started(TurnoverDetailActivity.class).getStringExtra("orderNumber"));
    }
}
