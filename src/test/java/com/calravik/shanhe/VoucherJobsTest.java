/*
 * Drives the app under Robolectric against StubServer through the merchant's balance withdrawal,
 * the group-buy balance withdrawal, voucher verification and the verification history, checking
 * each step by the toast it shows and the text the screens then display. Every test logs in as the
 * merchant through HandoverJobsTest.openMain. The scan helper hands a code back as the scanner's
 * result, and chooseShopAndClerk fills the order form through its popup lists. The verify helper
 * calls HxApi.ljhx directly to put verified vouchers on the server before a test starts.
 * openGroupBuyWithdrawal fills the tx and application fields that apply and the withdrawal tests
 * read, so it must run first in those tests.
 */
package com.calravik.shanhe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.HxApi;
import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.activity.CashOutActivity;
import com.calravik.shanhe.ui.activity.CashOutRecordActivity;
import com.calravik.shanhe.ui.activity.ScanQRCodeActivity;
import com.calravik.shanhe.ui.activity.hx.HxOrderActivity;
import com.calravik.shanhe.ui.activity.hx.HxRecordActivity;
import com.calravik.shanhe.ui.activity.hx.TXActivity;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import static com.calravik.shanhe.HandoverJobsTest.openMain;
import static com.calravik.shanhe.HandoverJobsTest.popup;
import static com.calravik.shanhe.HandoverJobsTest.row;
import static com.calravik.shanhe.HandoverJobsTest.shown;
import static com.calravik.shanhe.HandoverJobsTest.text;
import static com.calravik.shanhe.HandoverJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 55-58: the merchant's withdrawal, the group-buy balance withdrawal, voucher verification and its history. */
public class VoucherJobsTest extends AppTest {

    /**
     * Opens the main screen as the merchant and clicks ll_merchant_tghx; the scanning and history
     * tests click their own buttons only after this.
     */
    private static MainActivity groupBuyTab() {
        MainActivity main = openMain(true, StubServer.MERCHANT_PHONE);
        click(main, R.id.ll_merchant_tghx);
        return main;
    }

    /** Scans a voucher: the scanner hands its result back as zxing does. */
    private static void scan(MainActivity main, String code) {
        click(main, R.id.ll_smhx);
        Intent scanner = nextStarted();
        // Fails here if the click launched anything other than ScanQRCodeActivity, rather than
        // later with a confusing result.
        assertEquals(ScanQRCodeActivity.class.getName(), scanner.getComponent().getClassName());
        // No scanner runs: the result goes straight to main as RESULT_OK, with the code under
        // Intents.Scan.RESULT.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
    }

    /**
     * Clicks the first row of the popup's list whose text contains name, searching from index 0;
     * because contains is used, a partial name also matches.
     */
    private static void pick(View popupContent, String name) {
        RecyclerView list = (RecyclerView) popupContent.findViewById(R.id.rv_pop_shop_list);
        // The loop has no bound of its own, so a name missing from the list is left to row's
        // handling of an index past the end.
        for (int i = 0; ; i++) {
            View item = row(list, i);
            if (textOf(item).contains(name)) {
                click(item);
                return;
            }
        }
    }

    /** On an opened voucher order: shop 山河一店, clerk 赵店员. */
    private static void chooseShopAndClerk(HxOrderActivity hx) {
        click(hx, R.id.rl_shop_list);
        pick(popup(), "山河一店");
        waitFor("the shop's clerks", () -> {
            // The clerks only come after the chosen shop's list loads, so the clerk popup is
            // reopened until it has rows.
            click(hx, R.id.rl_verify_list);
            // popup() is read again after each click, so the count is taken from the popup just
            // opened.
            return ((RecyclerView) popup().findViewById(R.id.rv_pop_shop_list)).getAdapter().getItemCount() > 0;
        });
        pick(popup(), "赵店员");
    }

    /** A verification as HxOrderActivity sends it. */
    private static void verify(Context context, String codes) {
        Map<String, Object> map = new HashMap<>();
        map.put("verifyCode", codes);
        map.put("orderid", StubServer.GROUP_BUY_ORDER);
        map.put("verifyUserid", StubServer.CLERK_NUMBER);
        map.put("shopid", StubServer.STORE_NUMBER);
        // One count per comma-separated code, so "A,B" gives "2".
        map.put("verifyCount", String.valueOf(codes.split(",").length));
        // A one-element array, because the anonymous observer cannot assign a local variable;
        // waitFor polls the flag.
        boolean[] done = new boolean[1];
        HxApi.ljhx(map, new BaseObserver<String>(context, false) {
            @Override
            public void onSuccess(String s) {
                done[0] = true;
            }
        });
        // Only onSuccess sets the flag, so a failed call never ends this wait through it.
        waitFor("the verification", () -> done[0]);
    }

    @Test
    public void merchantWithdrawsBalanceSeesHistoryAndSwitchesWithdrawalOff() {
        MainActivity main = openMain(true, StubServer.MERCHANT_PHONE);
        click(main, R.id.ll_cash_out);
        CashOutActivity cash = follow(nextStarted());
        // 888.00 is the merchant's starting balance on the server.
        waitFor("the balance", () -> "888.00".equals(text(cash, R.id.tv_money)));
        Switch on = (Switch) cash.findViewById(R.id.switch_cash_out);
        assertTrue(on.isChecked());

        click(cash, R.id.tv_cash_out);
        View pop = popup();
        EditText amount = (EditText) pop.findViewById(R.id.et_cash_out_money);
        // The amount field opens filled with the whole balance.
        assertEquals("888.00", amount.getText().toString());
        amount.setText("100.50");
        click(pop.findViewById(R.id.btn_confirm));
        toast("提现成功");
        View recent = cash.findViewById(R.id.ll_cash_out_record);
        waitFor("the new record", () -> textOf(recent).contains("100.50"));
        assertTrue(textOf(recent).contains("提现中"));
        // 888.00 - 100.50 = 787.50, so the balance drops at once even though the record is still
        // pending (提现中).
        waitFor("the new balance", () -> "787.50".equals(text(cash, R.id.tv_money)));

        click(cash, R.id.ll_more);
        CashOutRecordActivity history = follow(nextStarted());
        assertTrue(textOf(row((RecyclerView) history.findViewById(R.id.rv_cash_out), 0)).contains("100.50"));

        // Turning the switch off is kept by the server: the fresh CashOutActivity below reads it
        // unchecked, with the balance still 787.50.
        click(on);
        toast("关闭成功");
        CashOutActivity again = start(CashOutActivity.class);
        waitFor("the balance", () -> "787.50".equals(text(again, R.id.tv_money)));
        assertFalse(((Switch) again.findViewById(R.id.switch_cash_out)).isChecked());
        click(again, R.id.tv_cash_out);
        toast("请先开启提现功能");
        // The earlier withdrawal's popup makes the latest popup non-null; since it is not showing,
        // the refused click opened no new amount popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefused() {
        openMain(true, StubServer.MERCHANT_PHONE);
        // Started directly instead of through ll_cash_out; openMain only supplies the logged-in
        // merchant.
        CashOutActivity cash = start(CashOutActivity.class);
        waitFor("the balance", () -> "888.00".equals(text(cash, R.id.tv_money)));
        click(cash, R.id.tv_cash_out);
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_cash_out_money)).setText(".");
        click(pop.findViewById(R.id.btn_confirm));
        toast("请输入正确的金额");
        ((EditText) pop.findViewById(R.id.et_cash_out_money)).setText("888.01");
        click(pop.findViewById(R.id.btn_confirm));
        toast("可提现金额不足");
        // The empty record area shows that neither refused attempt made a withdrawal.
        assertEquals("", textOf(cash.findViewById(R.id.ll_cash_out_record)));
    }

    /**
     * Set by openGroupBuyWithdrawal; JUnit makes a new instance for each test, so these never
     * carry over between tests.
     */
    private TXActivity tx;
    private Dialog application;

    /** Opens the application for a withdrawal of 99.00, the share of one verified voucher. */
    private void openGroupBuyWithdrawal() throws Exception {
        MainActivity main = openMain(true, StubServer.MERCHANT_PHONE);
        // Verifying one code gives the group-buy balance exactly one voucher's share, the 99.00
        // checked below.
        verify(main, StubServer.GROUP_BUY_CODES.get(0));
        // the merchant follows the WeChat account through the page its bind QR code leads to
        try (InputStream in = new URL(server.baseUrl() + "wechatPush/getCode.html?type=0&merchantNumber="
                + StubServer.MERCHANT_NUMBER).openStream()) {
            // openStream already sends the request; reading a byte only makes sure the page was
            // served.
            in.read();
        }
        click(main, R.id.ll_merchant_tghx);
        click(main, R.id.ll_tx);
        tx = follow(nextStarted());
        waitFor("the balance", () -> "99.00".equals(text(tx, R.id.tv_txjl_ktje)));
        click(tx, R.id.tv_tx_btn);
        // The application form is a Dialog rather than a popup, so it is taken from ShadowDialog.
        application = ShadowDialog.getLatestDialog();
    }

    /**
     * Each call overwrites both the amount and the code before confirming.
     */
    private void apply(String amount, String code) {
        ((EditText) application.findViewById(R.id.et_tx_je)).setText(amount);
        ((EditText) application.findViewById(R.id.et_tx_yzm)).setText(code);
        click(application.findViewById(R.id.tv_confirm));
    }

    @Test
    public void merchantWithdrawsGroupBuyBalanceWithSmsCode() throws Exception {
        openGroupBuyWithdrawal();
        click(application.findViewById(R.id.tv_tx_yzm));
        toast("验证码已发送");
        // Uses the code the server recorded as sent to the merchant's phone.
        apply("50.00", server.lastSmsCode(StubServer.MERCHANT_PHONE));
        toast("提现成功");
        // 99.00 - 50.00 = 49.00.
        waitFor("the new balance", () -> "49.00".equals(text(tx, R.id.tv_txjl_ktje)));
        RecyclerView list = (RecyclerView) tx.findViewById(R.id.rv_order_list);
        waitFor("the history", () -> shown(list).contains("50.00"));
    }

    @Test
    public void groupBuyWithdrawalNeedsTheSentCodeAndEnoughBalance() throws Exception {
        openGroupBuyWithdrawal();
        click(application.findViewById(R.id.tv_tx_yzm));
        toast("验证码已发送");
        String code = server.lastSmsCode(StubServer.MERCHANT_PHONE);
        // Chooses a code that cannot be the sent one: 111111 when the sent code is 000000,
        // otherwise 000000.
        apply("10.00", code.equals("000000") ? "111111" : "000000");
        toast("输入验证码错误");
        // The correct code with 99.01, one cent above the 99.00 balance.
        apply("99.01", code);
        toast("输入金额大于可提现金额");
        assertFalse(ShadowToast.showedToast("提现成功"));
        // Neither refusal moved money: no success toast and an unchanged balance.
        assertEquals("99.00", text(tx, R.id.tv_txjl_ktje));
    }

    @Test
    public void scannedVoucherIsVerifiedForChosenShopClerkAndCount() {
        MainActivity main = groupBuyTab();
        String scanned = StubServer.GROUP_BUY_CODES.get(1);
        scan(main, scanned);
        HxOrderActivity hx = follow(nextStarted());
        assertEquals(StubServer.GROUP_BUY_ORDER, text(hx, R.id.tv_dh));
        // The order starts with 3 vouchers left to verify.
        assertEquals("3", text(hx, R.id.tv_dhxsl));
        chooseShopAndClerk(hx);
        // The count is typed only after tv_hxgs is clicked, the order this test keeps.
        click(hx, R.id.tv_hxgs);
        ((EditText) hx.findViewById(R.id.et_hxgs)).setText("1");
        click(hx, R.id.ll_ljhx);
        toast("核销成功");
        // A successful verification closes the order screen.
        assertTrue(hx.isFinishing());

        scan(main, scanned);   // the scanned voucher is the one used up
        toast("核销码有误，请更换核销码");
        // The refused code starts no order screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        scan(main, StubServer.GROUP_BUY_CODES.get(0));
        HxOrderActivity rest = follow(nextStarted());
        // 3 - 1 = 2 left after the first verification.
        assertEquals("2", text(rest, R.id.tv_dhxsl));
    }

    @Test
    public void countAboveTheRemainingIsRefusedAndACountTakesTheScannedCodeFirst() {
        MainActivity main = groupBuyTab();
        scan(main, StubServer.GROUP_BUY_CODES.get(2));
        HxOrderActivity hx = follow(nextStarted());
        // Confirming before any shop is chosen is refused first.
        click(hx, R.id.ll_ljhx);
        toast("请选择门店");
        chooseShopAndClerk(hx);
        click(hx, R.id.tv_hxgs);
        EditText count = (EditText) hx.findViewById(R.id.et_hxgs);
        // 4 is above the 3 left.
        count.setText("4");
        click(hx, R.id.ll_ljhx);
        toast("填写的数量大于可核销数量");
        count.setText("0");   // no code is sent, so none is used
        click(hx, R.id.ll_ljhx);
        toast("请选择核销码");
        // None of the refusals closed the screen.
        assertFalse(hx.isFinishing());
        // With code 2 scanned, a count of 2 uses that code and one other.
        count.setText("2");
        click(hx, R.id.ll_ljhx);
        toast("核销成功");

        scan(main, StubServer.GROUP_BUY_CODES.get(1));   // the one left
        HxOrderActivity rest = follow(nextStarted());
        // 3 - 2 = 1; code 1 still opens the order, so it was not among the two used.
        assertEquals("1", text(rest, R.id.tv_dhxsl));
    }

    @Test
    public void verificationHistoryAndItsSearch() {
        MainActivity main = groupBuyTab();
        // Two codes in one call make one record with a count of 2, made by the clerk that verify
        // sends.
        verify(main, StubServer.GROUP_BUY_CODES.get(0) + "," + StubServer.GROUP_BUY_CODES.get(1));
        click(main, R.id.ll_hxls);
        HxRecordActivity history = follow(nextStarted());
        RecyclerView list = (RecyclerView) history.findViewById(R.id.rv_order_list);
        waitFor("the record", () -> shown(list).contains(StubServer.GROUP_BUY_ORDER));
        assertTrue(shown(list).contains("核销 2 份"));
        assertTrue(shown(list).contains("赵店员"));

        click(history, R.id.im_ss);
        // An empty search box is refused before any request.
        toast("请输入订单号");
        EditText search = (EditText) history.findViewById(R.id.et_hxjl_ss);
        search.setText("NOPE");
        click(history, R.id.im_ss);
        // An unmatched order number empties the list, which is why the wait is for the order to
        // disappear.
        waitFor("the empty result", () -> !shown(list).contains(StubServer.GROUP_BUY_ORDER));
        // Dropping the first two characters checks that part of an order number still finds the
        // record.
        search.setText(StubServer.GROUP_BUY_ORDER.substring(2));
        click(history, R.id.im_ss);
        waitFor("the found record", () -> shown(list).contains(StubServer.GROUP_BUY_ORDER));
    }
}
