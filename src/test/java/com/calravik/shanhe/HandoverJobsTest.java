/*
 * Tests the cashier's shift handover, the merchant's read-only summary, and the shift records with
 * their reprint. Payments and refunds are sent straight through PayApi with the fields the pay and
 * refund screens send, and the handover tab or screens then show the totals the stub server works
 * out. text, row, shown and popup are package-visible static helpers for reading views the app
 * fills from server replies. No printer socket is set, so each print attempt ends in a toast that
 * the tests wait for.
 */
package com.calravik.shanhe;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calravik.shanhe.bean.QueryOrderBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.PayApi;
import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.activity.HandoverActivity;
import com.calravik.shanhe.ui.activity.HandoverDetailActivity;
import com.calravik.shanhe.ui.activity.HandoverRecordActivity;
import com.calravik.shanhe.ui.activity.HandoverSuccessActivity;
import com.calravik.shanhe.ui.activity.LoginActivity;
import com.calravik.shanhe.ui.fragment.main.HandoverFragment;
import com.calravik.shanhe.util.Global;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 52-54: the cashier's shift handover, the merchant's summary, and the shift records. */
public class HandoverJobsTest extends AppTest {

    /**
     * The view under id must be a TextView; any other view fails the cast.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row of a list once the app has filled it, laid out so that it can be clicked. */
    static View row(RecyclerView list, int position) {
        // Waits until the adapter exists and holds the row, then lays the list out, because view
        // holders exist only after layout; without it findViewHolderForAdapterPosition would
        // return null.
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        shown(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a list's rows, laid out as the screen would. */
    static String shown(RecyclerView list) {
        // The width is fixed at 1080 and the height capped at 1920, so only rows that fit in that
        // height get holders and text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return textOf(list);
    }

    static View popup() {
        // Asserting isShowing keeps a popup that was already dismissed from being read by mistake.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /** Logs in and opens the main screen, dropping the system prompts that it starts. */
    static MainActivity openMain(boolean merchant, String phone) {
        MainActivity main = logInAndOpenMain(merchant, phone);
        // Idling runs the posted work that starts other activities; the loop then drains every
        // queued start so that a later nextStarted sees only the test's own.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // e.g. the battery-optimisation request
        }
        return main;
    }

    static void toast(String text) {
        // showedToast matches any toast shown since the last reset, not just the latest, so a test
        // that expects the same text twice must call ShadowToast.reset in between.
        waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** A payment by a scanned customer code, as PayforActivity sends it, then the order query that ends it. */
    static String pay(Context context, String clerk, String type, String money) {
        Map<String, Object> map = new HashMap<>();
        map.put("totalMoney", money);
        map.put("paymentType", type);
        map.put("shopNumber", StubServer.STORE_NUMBER);
        map.put("clerkNumber", clerk);
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("authCode", "134567890123456789");
        map.put("codeType", "Barcode_Pay");
        // The batch number is read in onFault, from the reply data taken as a map, while onSuccess
        // does nothing; the wait ends only when the pay reply takes that path.
        String[] batch = new String[1];
        PayApi.pay(map, new BaseObserver<Object>(context, false) {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFault(int code, String msg, Object data) {
                batch[0] = (String) ((Map<?, ?>) data).get("batch");
            }
        });
        waitFor("the payment", () -> batch[0] != null);
        // The payment counts as done only when the order query for its batch reports state 1.
        Map<String, Object> query = new HashMap<>();
        query.put("batch", batch[0]);
        query.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        boolean[] paid = new boolean[1];
        PayApi.queryOrder(query, new BaseObserver<QueryOrderBean>(context, false) {
            @Override
            public void onSuccess(QueryOrderBean bean) {
                paid[0] = bean.getOrderState() == 1;
            }
        });
        waitFor("the paid order", () -> paid[0]);
        return batch[0];
    }

    /** A refund as TurnoverDetailActivity sends it. */
    static void refund(Context context, String batch, String money) {
        Map<String, Object> map = new HashMap<>();
        // The refund names the payment by its batch as outTradeNo.
        map.put("outTradeNo", batch);
        map.put("refundAmount", money);
        map.put("userNumber", Global.getSpGlobalUtil().getUserNumber());
        boolean[] done = new boolean[1];
        PayApi.refund(map, new BaseObserver<Object>(context, false) {
            @Override
            public void onSuccess(Object o) {
                done[0] = true;
            }
        });
        waitFor("the refund", () -> done[0]);
    }

    /** Opens the cashier's handover tab and waits until it shows the given pay total. */
    private static View handoverTab(MainActivity main, String payTotal) {
        click(main.findViewById(R.id.ll_bottom_bar_cashier).findViewById(R.id.ll_handover));   // the tab has an ll_handover too
        // Takes the last HandoverFragment in the manager; with none, tab stays null and the text
        // lookups below throw.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HandoverFragment) {
                tab = f.getView();
            }
        }
        // An effectively final copy of tab for the lambda.
        View view = tab;
        // A null total skips the wait, so a test can click before the summary arrives.
        if (payTotal != null) {
            waitFor("the shift summary", () -> payTotal.equals(text(view, R.id.tv_pay_all_money)));
        }
        return view;
    }

    @Test
    public void clerkHandsOverShiftTotalsPrintsAndLogsOut() {
        // 10.00 by WeChat plus 5.50 by Alipay gives 15.50 over 2 payments; refunding 2.00 of the
        // WeChat one gives refund total 2.00 and count 1, while the pay total stays 15.50.
        MainActivity main = openMain(false, StubServer.CLERK_PHONE);
        String wx = pay(main, StubServer.CLERK_NUMBER, "WeChat_Pay", "10.00");
        pay(main, StubServer.CLERK_NUMBER, "Alipay_Pay", "5.50");
        refund(main, wx, "2.00");
        View tab = handoverTab(main, "15.50");
        assertEquals("2", text(tab, R.id.tv_pay_all_count));
        assertEquals("10.00", text(tab, R.id.tv_wx_money));
        assertEquals("2.00", text(tab, R.id.tv_all_refund_money));
        assertEquals("1", text(tab, R.id.tv_all_refund_count));

        // Confirming opens the success screen and prints the handover; confirming there opens
        // login with the token cleared to an empty string.
        click(tab.findViewById(R.id.btn_handover_confirm));
        HandoverSuccessActivity success = follow(nextStarted());
        toast("蓝牙未连接");   // the handover is printed; no printer is connected
        assertEquals("15.50", text(success, R.id.tv_money));
        assertEquals("赵店员", text(success, R.id.tv_name));
        click(success, R.id.tv_confirm);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", Global.getSpGlobalUtil().getToken());
    }

    @Test
    public void handedOverShiftIsClosedAndAnEmptyShiftIsNotHandedOver() {
        MainActivity main = openMain(false, StubServer.CLERK_PHONE);
        click(handoverTab(main, null).findViewById(R.id.btn_handover_confirm));   // before its summary arrives
        toast("暂无可交班的数据");
        // The same toast is expected again below, so the earlier one must not satisfy that wait.
        ShadowToast.reset();
        // The test leaves for the home tab before each return, and handoverTab then waits for the
        // new total.
        click(main, R.id.ll_home);
        pay(main, StubServer.CLERK_NUMBER, "WeChat_Pay", "3.00");
        click(handoverTab(main, "3.00").findViewById(R.id.btn_handover_confirm));
        // The success screen is consumed without being opened.
        nextStarted();
        click(main, R.id.ll_home);
        // After the handover the shift reads 0.00, so the 3.00 payment closed with it and a second
        // confirm is refused with no activity started.
        View tab = handoverTab(main, "0.00");
        click(tab.findViewById(R.id.btn_handover_confirm));
        toast("暂无可交班的数据");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void merchantSeesTodaysSummaryButCannotHandOver() {
        MainActivity main = openMain(true, StubServer.MERCHANT_PHONE);
        // One payment under the clerk and one under the merchant; the 20.00 summary adds both,
        // 8.00 by WeChat and 12.00 by Alipay.
        pay(main, StubServer.CLERK_NUMBER, "WeChat_Pay", "8.00");
        pay(main, StubServer.MERCHANT_NUMBER, "Alipay_Pay", "12.00");
        click(main, R.id.ll_handover_print);
        HandoverActivity summary = follow(nextStarted());
        waitFor("the summary", () -> "20.00".equals(text(summary, R.id.tv_pay_all_money)));
        assertEquals("8.00", text(summary, R.id.tv_wx_money));
        assertEquals("12.00", text(summary, R.id.tv_ali_money));
        // The merchant's confirm is refused with a toast and starts nothing.
        click(summary, R.id.btn_handover_confirm);
        toast("当前为商户登录，无法交班");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void clerkOpensAShiftRecordAndReprintsIt() {
        MainActivity main = openMain(false, StubServer.CLERK_PHONE);
        pay(main, StubServer.CLERK_NUMBER, "Alipay_Pay", "6.60");
        View tab = handoverTab(main, "6.60");
        click(tab.findViewById(R.id.btn_handover_confirm));
        nextStarted();
        // The tab view stays usable after the handover, since the success screen was only
        // consumed.
        click(tab.findViewById(R.id.btn_handover_list));
        HandoverRecordActivity records = follow(nextStarted());
        // The first record shows the clerk's name and the 6.60 of the closed shift.
        View first = row((RecyclerView) records.findViewById(R.id.rv_handover_record), 0);
        assertEquals("赵店员", text(first, R.id.tv_name));
        assertEquals("6.60", text(first, R.id.tv_money));

        click(first.findViewById(R.id.ll_item));
        HandoverDetailActivity detail = follow(nextStarted());
        // The single Alipay payment fills both the Alipay and the total figures.
        assertEquals("6.60", text(detail, R.id.tv_ali_money));
        assertEquals("6.60", text(detail, R.id.tv_pay_all_money));
        // The handover already printed and showed this toast, so it is cleared before the reprint
        // is checked.
        ShadowToast.reset();
        click(detail, R.id.tv_print);
        toast("蓝牙未连接");
    }
}
