/*
 * Drives the home-screen tests through the real activities against the stub server: each test logs
 * in, makes payments and refunds with helpers from OrderJobsTest, then checks the totals, lists
 * and printouts that the home, statistics, day-report and payout screens show. Screens opened by a
 * click are caught as started intents and brought up with follow(started(...)). Assertions are
 * kept behind waitFor because replies arrive asynchronously. The only state shared between tests
 * is the static printer socket on BaseApplication, which is reset after every test.
 */
package com.calravik.shanhe;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.activity.DayReportListActivity;
import com.calravik.shanhe.ui.activity.DrawMoneyDetailActivity;
import com.calravik.shanhe.ui.activity.DrawMoneyRecordActivity;
import com.calravik.shanhe.ui.activity.MerchantOrderListFragment;
import com.calravik.shanhe.ui.activity.SalesRecordActivity;
import com.calravik.shanhe.util.DateUtils;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;

import static com.calravik.shanhe.OrderJobsTest.ALI;
import static com.calravik.shanhe.OrderJobsTest.UNION;
import static com.calravik.shanhe.OrderJobsTest.WX;
import static com.calravik.shanhe.OrderJobsTest.count;
import static com.calravik.shanhe.OrderJobsTest.fragment;
import static com.calravik.shanhe.OrderJobsTest.opens;
import static com.calravik.shanhe.OrderJobsTest.pay;
import static com.calravik.shanhe.OrderJobsTest.printed;
import static com.calravik.shanhe.OrderJobsTest.printer;
import static com.calravik.shanhe.OrderJobsTest.refund;
import static com.calravik.shanhe.OrderJobsTest.row;
import static com.calravik.shanhe.OrderJobsTest.rows;
import static com.calravik.shanhe.OrderJobsTest.scanned;
import static com.calravik.shanhe.OrderJobsTest.started;
import static com.calravik.shanhe.OrderJobsTest.text;
import static com.calravik.shanhe.OrderJobsTest.waitForToast;
import static com.calravik.shanhe.OrderJobsTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 12, 16 and 19-21: the home screens, the quick refund, statistics, day reports and payouts. */
public class HomeJobsTest extends AppTest {

    @After
    public void unplugPrinter() {
        // The static socket outlives each test instance, so it is cleared after every test so that
        // no later test inherits a printer connection.
        BaseApplication.socket = null;
    }

    @Test
    public void merchantHomeShowsTodayAndBanner() {
        // The true flag and the merchant phone select the merchant home, whose view ids differ
        // from the cashier home used below.
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        String wx = pay(main, WX, "10.00", StubServer.CLERK_NUMBER);
        pay(main, ALI, "5.50", StubServer.MERCHANT_NUMBER);
        refund(wx, "2.00", StubServer.PASSWORD);
        waitForToast("退款成功");
        // Moving to the turnover tab and back to home makes the home screen show the payments just
        // made.
        click(main, R.id.ll_merchant_turnover);
        click(main, R.id.ll_merchant_home);
        // Takings are the sum of both payments, 10.00 + 5.50 = 15.50, across both operators; the
        // 2.00 refund is reported on its own and not taken off.
        waitFor("today's takings", () -> "15.50".equals(text(main, R.id.tv_pay_money)));
        assertEquals("2", text(main, R.id.tv_pay_count));
        assertEquals("2.00", text(main, R.id.tv_refund_money));
        // The first child of the banner is taken to be its ViewPager, and the wait ends only once
        // its adapter holds three adverts.
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the adverts", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
    }

    @Test
    public void cashierHomeShowsOwnTakings() {
        MainActivity main = logInAndOpenMain(false, StubServer.CLERK_PHONE);
        pay(main, WX, "7.00", StubServer.CLERK_NUMBER);
        // This payment is under another operator's number, so the cashier's own takings must leave
        // it out.
        pay(main, WX, "3.00", StubServer.MANAGER_NUMBER);
        click(main, R.id.ll_turnover);
        click(main, R.id.ll_home);
        // Only the 7.00 taken under the cashier's number counts, so the total is 7.00 and the
        // count 1, not 10.00 and 2.
        waitFor("today's takings", () -> "7.00".equals(text(main, R.id.tv_payment_money)));
        assertEquals("1", text(main, R.id.tv_payment_amount));
    }

    @Test
    public void quickRefundByScan() {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        String batch = pay(main, ALI, "9.90", StubServer.CLERK_NUMBER);
        click(main, R.id.ll_refund);
        // Scanning the batch code on the refund screen refunds the full 9.90 with no amount
        // entered.
        scanned(main, batch);
        waitForToast("退款成功");
        waitFor("the refund on the home screen", () -> "9.90".equals(text(main, R.id.tv_refund_money)));

        // Scanning the same batch again must be refused with the fully-refunded message rather
        // than refunding twice.
        click(main, R.id.ll_refund);
        scanned(main, batch);
        waitForToast("订单已全额退款");
    }

    @Test
    public void salesStatisticsDrillDownAndPrint() {
        // Built through a controller rather than the usual helper so that the same MainActivity
        // can receive the drill-down intent later through newIntent.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class,
                logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD)).setup();
        MainActivity main = host.get();
        String wx = pay(main, WX, "10.00", StubServer.CLERK_NUMBER);
        pay(main, ALI, "20.00", StubServer.MERCHANT_NUMBER);
        pay(main, UNION, "7.00", StubServer.CLERK_NUMBER);
        refund(wx, "4.00", StubServer.PASSWORD);
        waitForToast("退款成功");

        click(main, R.id.ll_revenue_record);
        SalesRecordActivity sales = follow(started(SalesRecordActivity.class));
        // Order money is 10.00 + 20.00 + 7.00 = 37.00, and pay money subtracts the 4.00 refund to
        // give 33.00.
        waitFor("the statistics", () -> "33.00".equals(text(sales, R.id.tv_pay_money)));
        assertEquals("37.00", text(sales, R.id.tv_order_money));
        assertEquals("4.00", text(sales, R.id.tv_refund_money));

        RecyclerView stores = opens(sales.findViewById(R.id.ll_select_shop)).findViewById(R.id.rv_pop_shop_list);
        click(row(stores, 1));
        // For the second store in the list, 17.00 matches the two CLERK_NUMBER payments, 10.00 and
        // 7.00, and 13.00 is 17.00 less the 4.00 refund.
        waitFor("the store's statistics", () -> "17.00".equals(text(sales, R.id.tv_order_money)));
        assertEquals("13.00", text(sales, R.id.tv_pay_money));
        assertEquals("云闪付(1)笔", text(sales, R.id.tv_union_count));

        // The printer stream is set up before the click, because the slip is written as soon as
        // print is pressed.
        InputStream paper = printer();
        click(sales, R.id.btn_print);
        String slip = printed(paper);
        assertTrue(slip, slip.contains("营收汇总") && slip.contains("订单金额：17.00") && slip.contains("店铺名称：山河一店"));

        // Tapping the union-pay total closes the statistics screen and starts MainActivity with a
        // filter.
        click(sales, R.id.ll_union);
        assertTrue(sales.isFinishing());
        Intent drill = started(MainActivity.class);
        // The started intent is handed to the existing activity, so MainActivity handles it as a
        // new intent rather than being recreated.
        host.newIntent(drill);
        waitFor("the order list", () -> main.findViewById(R.id.rv_order_list) != null);
        RecyclerView list = fragment(main, MerchantOrderListFragment.class).getView().findViewById(R.id.rv_order_list);
        String shown = waitRows(list, "7.00");
        // Only the 7.00 union payment may appear; the 10.00 WeChat payment in the same store must
        // be filtered out.
        assertFalse(shown, shown.contains("10.00"));
    }

    @Test
    public void dayReportsByDateAndStore() {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        pay(main, WX, "15.00", StubServer.CLERK_NUMBER);
        click(main, R.id.ll_day_report);
        DayReportListActivity days = follow(started(DayReportListActivity.class));
        RecyclerView list = days.findViewById(R.id.rv_day_report);
        String shown = waitRows(list, "15.00");
        assertTrue(shown, shown.contains(DateUtils.getToday()));

        ViewGroup bar = days.findViewById(R.id.top_bar);
        // The store grouping is picked by the tab's visible text, because the tabs are matched by
        // label here rather than by id.
        click(textView(bar, "门店"));
        String byStore = waitRows(list, "山河一店");
        // The trailing space makes "订单笔数 1 " fail to match counts such as 10, so exactly one row
        // must show one order.
        assertEquals(byStore, 1, count(byStore, "订单笔数 1 "));

        EditText search = days.findViewById(R.id.et_store_name);
        search.setText("二店");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching for another store name must drop the row of the store that was paid into.
        waitFor("no such store", () -> !rows(list).contains("山河一店"));
    }

    @Test
    public void payoutsAndTheirDetail() {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        click(main, R.id.ll_draw_money);
        DrawMoneyRecordActivity records = follow(started(DrawMoneyRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.rv_draw_money_record);
        waitRows(list, "工商银行");
        click(row(list, 0));
        DrawMoneyDetailActivity detail = follow(started(DrawMoneyDetailActivity.class));
        assertEquals("1263.68", text(detail, R.id.tv_money));
        assertEquals("成功", text(detail, R.id.tv_draw_status));
        assertEquals("划款 - 工商银行(1234)", text(detail, R.id.tv_title));
        // The end time is expected as MM-dd HH:mm:ss with no year.
        assertTrue(text(detail, R.id.tv_end_time).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /**
     * Only the group's direct children are searched, not deeper levels. contentEquals compares
     * against the CharSequence from getText, and a missing label fails the test with an
     * AssertionError.
     */
    private static View textView(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no " + text);
    }
}
