/*
 * Tests the member features: the H5 member centre in WebActivity, reached through a JavaScript
 * bridge, and the native screens for listing, registering, editing, recharging, spending and card
 * types. Small static view helpers walk view trees, lay out RecyclerView rows and read toasts,
 * popups and dialogs. Flow helpers chain these into registration, finding a member by phone, and
 * cash recharge. The flows must run in order: a member registered with addMember is found by cell
 * through member(), and chargeFromDetail feeds cash(). Server replies are asynchronous, so every
 * check that depends on them goes through waitFor.
 */
package com.calravik.shanhe;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.WebActivity;
import com.calravik.shanhe.ui.activity.MemberActivity;
import com.calravik.shanhe.ui.activity.MemberAddActvity;
import com.calravik.shanhe.ui.activity.MemberCardActivity;
import com.calravik.shanhe.ui.activity.MemberCardDetailActivity;
import com.calravik.shanhe.ui.activity.MemberChargeActivity;
import com.calravik.shanhe.ui.activity.MemberConsumeActivity;
import com.calravik.shanhe.ui.activity.MemberDetailMainActivity;
import com.calravik.shanhe.ui.activity.MemberSumActivity;
import com.calravik.shanhe.ui.activity.ScanQRCodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;

import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 member centre and the native member screens over the CRM client. */
public class MemberJobsTest extends AppTest {

    static void merchant() {
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
    }

    /**
     * Returns the text gathered from the whole window by textOf, so checks can look for a value
     * anywhere on the screen.
     */
    static String screen(Activity a) {
        return textOf(a.getWindow().getDecorView());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns only the most recent toast; callers that poll for one message reset or overwrite it
     * so that an older toast is not read.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /**
     * A list without an adapter counts as empty instead of failing.
     */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Measures and lays out the list at 1080 pixels wide and up to 20000 tall so that view holders
     * exist. The row must fall inside that height, or findViewHolderForAdapterPosition returns
     * null and the call fails.
     */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Uses the latest popup window and asserts it is still showing before returning its content.
     */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /**
     * The id may point straight at an EditText, or at a compound view whose inner field has the id
     * edit_text.
     */
    static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        ((EditText) (v instanceof EditText ? v : v.findViewById(R.id.edit_text))).setText(text);
    }

    /**
     * Depth-first search that returns the first TextView, root included, whose whole text equals
     * the given string; it returns null when there is none.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first view, root included, of the given type; it returns
     * null when there is none.
     */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** What a customer's phone reads from a shown QR code. */
    static String scanQr(ImageView image) throws Exception {
        // The image must hold a BitmapDrawable; its pixels are copied row by row, with the stride
        // equal to the width, for the zxing decoder.
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))), PURE_QR).getText();
    }

    /**
     * Fetches the URL and returns the whole body decoded as UTF-8; the stream is closed by the try
     * block.
     */
    static String open(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Hands a scanned code back to the activity that started the scanner, as zxing does. */
    static void scanned(Activity from, Intent scan, String code) {
        // Fails unless the intent being answered is the one that started the scanner.
        assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(from).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        // Running the main looper lets the activity process the delivered result before the caller
        // checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Registers a member through MemberAddActvity and returns the screen. */
    static MemberAddActvity addMember(String name, String cell) {
        // Waits until the registration screen finishes, which happens only after the server
        // accepts the member.
        MemberAddActvity add = fillMember(name, cell);
        waitFor("the registration", add::isFinishing);
        return add;
    }

    /**
     * Fills in the registration form and presses save without waiting for the outcome, so tests
     * can also check a refusal.
     */
    static MemberAddActvity fillMember(String name, String cell) {
        MemberAddActvity add = start(MemberAddActvity.class);
        type(add, R.id.et_member_add_name, name);
        type(add, R.id.et_member_add_phone, cell);
        click(add, R.id.tv_girl_icon);
        click(add, R.id.ll_member_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 4 is May and the member's birthday shows later as
        // 1990-05-17.
        date.updateDate(1990, 4, 17);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Card types load asynchronously, so the selector is reopened after a toast reset until
        // the "no card types" toast stops appearing.
        waitFor("the card types", () -> {
            ShadowToast.reset();
            click(add, R.id.ll_member_type);
            return !"暂无会员类型".equals(toast());
        });
        // The first card type in the popup is chosen.
        click(row(list(popup(), R.id.rv_pop_shop_list), 0));
        click(add, R.id.tv_member_add_save);
        return add;
    }

    /**
     * Searches the members by phone, expects exactly one hit, taps it, and returns the intent for
     * the detail screen.
     */
    static Intent member(String cell) {
        MemberSumActivity sum = start(MemberSumActivity.class);
        ((EditText) sum.findViewById(R.id.et_member_sum_name)).setText(cell);
        click(sum, R.id.tv_search);
        waitFor("the member", () -> rows(list(sum.getWindow().getDecorView(), R.id.rv_member_sum)) == 1);
        click(row(list(sum.getWindow().getDecorView(), R.id.rv_member_sum), 0));
        return nextStarted();
    }

    /** Recharges in cash through MemberChargeActivity. */
    static MemberChargeActivity cash(Intent chargeIntent, String money) {
        MemberChargeActivity charge = follow(chargeIntent);
        // The balance text ending in 元 shows that the member has loaded before the form is used.
        waitFor("the member", () -> text(charge, R.id.tv_member_charge_money).endsWith("元"));
        // Cash is chosen as the recharge method before the amount is typed.
        click(charge, R.id.ll_member_charge_chongzhifangshi_xianjin);
        ((EditText) charge.findViewById(R.id.et_member_charge_chongzhi_money)).setText(money);
        click(charge, R.id.tv_member_charge_chongzhi_commit);
        waitFor("the recharge", () -> "充值成功".equals(toast()));
        return charge;
    }

    static Intent chargeFromDetail(String cell) {
        MemberDetailMainActivity detail = follow(member(cell));
        click(detail, R.id.ll_member_detail_huiyuanchongzhi);
        return nextStarted();
    }

    /**
     * Calls the page-facing bridge method call(method, arg) on the object registered as dsbridge,
     * as the H5 page would.
     */
    static void jsCall(WebView web, String method, String arg) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, method, arg);
    }

    @Test
    public void vipTabOpensMemberCentreWhoseScanAnswersThePage() throws Exception {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        click(main, R.id.ll_merchant_vip);
        WebActivity web = follow(nextStarted());
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(view).getLastLoadedUrl();
        // Since the compared suffix starts at the first "{", this checks that the JSON follows
        // immediately after mebCenter.html?json=.
        assertTrue(url, url.endsWith("/h5-crm/mebCenter.html?json=" + url.substring(url.indexOf("{"))));
        // No member is chosen yet, so memberNo is empty.
        assertTrue(url, url.contains("\"merchantNumber\":\"" + StubServer.MERCHANT_NUMBER + "\"") && url.contains("\"memberNo\":\"\""));

        jsCall(view, "takeScan", "{\"scanType\":\"1\",\"payMoney\":\"\"}");       // the page asks for a member code
        Intent scan = nextStarted();
        // Scan type 1 opens the scanner in search mode, and the code read is passed back into the
        // page through scanCallBack.
        assertEquals("search", scan.getStringExtra("type"));
        scanned(web, scan, "88001002");
        assertEquals("window.scanCallBack&&window.scanCallBack.apply(null,[\"88001002\"])", shadowOf(view).getLastEvaluatedJavascript());

        jsCall(view, "takeScan", "{\"scanType\":\"2\",\"payMoney\":\"12.50\"}");  // scan-to-pay
        scan = nextStarted();
        // Scan type 2 opens the scanner in pay mode and carries the page's amount along.
        assertEquals("pay", scan.getStringExtra("type"));
        assertEquals("12.50", scan.getStringExtra("money"));
    }

    @Test
    public void rechargeTileScansThenOpensRechargePage() {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        View tile = main.findViewById(R.id.ll_vip_recharge);
        assertEquals(View.VISIBLE, tile.getVisibility());
        click(tile);
        // The tile opens the scanner first; the scanned member code is then passed on to the
        // recharge page.
        scanned(main, nextStarted(), "88001002");
        Intent page = nextStarted();
        assertEquals("88001002", page.getStringExtra("code"));
        WebActivity web = follow(page);
        String url = shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5-crm/recharge.html?json=") && url.contains("\"memberNo\":\"88001002\""));
    }

    @Test
    public void listAndSearchMembers() {
        merchant();
        addMember("王小花", "13900000001");
        addMember("李雷", "13900000002");
        MemberActivity members = start(MemberActivity.class);
        // Both members were registered today, so the total and the today-new counts are both 2.
        waitFor("the member list", () -> rows(list(members.getWindow().getDecorView(), R.id.rv_member)) == 2);
        assertEquals("2", text(members, R.id.tv_member_sum));
        assertEquals("2", text(members, R.id.tv_member_today_new));

        click(members, R.id.ll_member_sum);
        MemberSumActivity sum = follow(nextStarted());
        RecyclerView rows = list(sum.getWindow().getDecorView(), R.id.rv_member_sum);
        waitFor("the list", () -> rows(rows) == 2);
        ((EditText) sum.findViewById(R.id.et_member_sum_name)).setText("王");
        click(sum, R.id.tv_search);
        // Searching "王" leaves only the first member.
        waitFor("the search", () -> rows(rows) == 1);
        click(row(rows, 0));
        Intent detail = nextStarted();
        assertEquals(MemberDetailMainActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is opened with the member's phone in the extra named cell.
        assertEquals("13900000001", detail.getStringExtra("cell"));
    }

    @Test
    public void registerMemberFromTheListAndCheckTheForm() {
        merchant();
        MemberActivity members = start(MemberActivity.class);
        // A new merchant has no members, and this is shown as a toast.
        waitFor("the empty list", () -> "暂无更多会员".equals(toast()));
        click(members, R.id.tv_member_add_title);
        Intent addIntent = nextStarted();
        MemberAddActvity add = addMember("王小花", "13900000001");
        // The finished form's result code is delivered back to the list, and that delivery
        // triggers the refresh.
        shadowOf(members).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        waitFor("the refreshed list", () -> rows(list(members.getWindow().getDecorView(), R.id.rv_member)) == 1);
        assertTrue(screen(members).contains("王小花"));

        MemberAddActvity again = start(MemberAddActvity.class);   // the form's checks and the server's
        type(again, R.id.et_member_add_name, "重名");
        click(again, R.id.tv_member_add_save);
        // Only a name is filled in, and the first check that fails is the missing birthday.
        assertEquals("请选择生日", toast());
        MemberAddActvity twice = fillMember("另一位", "13900000001");
        waitFor("the refusal", () -> "该手机号已注册会员".equals(toast()));
        // The phone number is already registered, so the server refuses and the form stays open.
        assertFalse(twice.isFinishing());
    }

    @Test
    public void detailEditHistoriesAndRevoke() {
        merchant();
        addMember("王小花", "13900000001");
        cash(chargeFromDetail("13900000001"), "100");
        cash(chargeFromDetail("13900000001"), "30");

        MemberDetailMainActivity detail = follow(member("13900000001"));
        // The two cash recharges add up to 100 + 30 = 130.00.
        waitFor("the detail", () -> screen(detail).contains("130.00元"));
        assertTrue(screen(detail), screen(detail).contains("1990-05-17") && screen(detail).contains("普通会员卡"));
        click(withText(detail.getWindow().getDecorView(), "修改"));
        type(detail, R.id.tv_member_detail_name, "王大花");
        click(withText(detail.getWindow().getDecorView(), "保存"));
        waitFor("the save", () -> "保存成功".equals(toast()));

        click(detail, R.id.ll_member_detail_chongzhijilu);
        RecyclerView charges = list(detail.getWindow().getDecorView(), R.id.rv_member_charge_record);
        waitFor("the recharges", () -> rows(charges) == 2);
        // Row 0 holds the latest recharge, the 30; revoking it leaves one row.
        click(row(charges, 0).findViewById(R.id.tv_item_member_record_re));   // the latest, 30
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor("the revoke", () -> "撤销成功".equals(toast()));
        assertEquals(1, rows(charges));

        click(detail, R.id.ll_member_detail_ziliao);
        // After the revoke the balance is 130 - 30 = 100.00, and the edited name persists.
        waitFor("the new balance", () -> screen(detail).contains("100.00元"));
        assertTrue(screen(detail).contains("王大花"));
        click(detail, R.id.ll_member_detail_xiaofeijilu);
        waitFor("the empty consumption history",
                () -> detail.findViewById(R.id.ll_member_consume_record_null).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rechargeInCashAndByOneCodeQr() throws Exception {
        merchant();
        addMember("王小花", "13900000001");
        Intent chargeIntent = chargeFromDetail("13900000001");
        MemberChargeActivity charge = cash(chargeIntent, "100");
        waitFor("the balance", () -> "100.00元".equals(text(charge, R.id.tv_member_charge_money)));

        // After a cash recharge the screen moves on to the one-code QR method, so the same
        // activity is used again.
        MemberChargeActivity qrCharge = charge;              // the cash choice ends with its recharge: one-code QR
        click(qrCharge, R.id.tv_member_charge_chongzhi_200);
        click(qrCharge, R.id.tv_member_charge_chongzhi_commit);
        waitFor("the QR code", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_dialog_member_market_qrcode_erweima) != null);
        Dialog qr = ShadowDialog.getLatestDialog();
        String code = scanQr(qr.findViewById(R.id.iv_dialog_member_market_qrcode_erweima));
        // The QR code holds a link on the stub server that ends with the chosen amount of 200.
        assertTrue(code, code.startsWith(server.baseUrl()) && code.endsWith("&totalFee=200"));
        // Opening the link plays the customer paying.
        assertTrue(open(code).contains("充值成功"));                          // the customer pays it
        // A push message tagged member makes the open recharge screen reload: 100 + 200 = 300.00,
        // and the QR dialog closes.
        RuntimeEnvironment.getApplication().sendBroadcast(JPushMessageReceiver.intent(RuntimeEnvironment.getApplication(),
                JPushMessageReceiver.KIND_MESSAGE).putExtra(JPushMessageReceiver.EXTRA_EXTRA, "{\"tag\":\"member\"}"));
        waitFor("the pushed refresh", () -> "300.00元".equals(text(qrCharge, R.id.tv_member_charge_money)));
        assertFalse(qr.isShowing());
    }

    @Test
    public void spendWithCouponAndRechargeWhenShort() {
        merchant();
        // The campaign created here makes a coupon available to the member registered next.
        CouponJobsTest.createCampaign(1, "新客礼", "5", "20", null);          // a coupon for each new member
        addMember("王小花", "13900000001");
        cash(chargeFromDetail("13900000001"), "50");

        MemberConsumeActivity consume = start(MemberConsumeActivity.class);
        ((EditText) consume.findViewById(R.id.et_phone)).setText("13900000001");
        ((EditText) consume.findViewById(R.id.et_money)).setText(".");        // a lone point is no amount
        click(consume, R.id.tv_consume);
        assertEquals("请先输入消费金额", toast());
        ((EditText) consume.findViewById(R.id.et_money)).setText("30");
        click(consume, R.id.tv_select);
        RecyclerView coupons = list(consume.getWindow().getDecorView(), R.id.rv_member_consume);
        waitFor("the coupons", () -> rows(coupons) == 1);
        click(row(coupons, 0));
        // The 30 spend less the coupon's 5 gives 25.00 to settle.
        assertEquals("结算（￥25.00）", text(consume, R.id.tv_consume));
        click(consume, R.id.tv_consume);
        // The settle dialog is confirmed, and the spending is paid from the balance.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge));
        waitFor("the spending", () -> "消费成功".equals(toast()));

        MemberDetailMainActivity detail = follow(member("13900000001"));
        // The balance of 50 less the 25 spent leaves 25.00.
        waitFor("the balance", () -> screen(detail).contains("25.00元"));
        click(detail, R.id.ll_member_detail_xiaofei);                        // spend more than the balance
        MemberConsumeActivity more = follow(nextStarted());
        assertEquals("13900000001", ((EditText) more.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) more.findViewById(R.id.et_money)).setText("80");
        click(more, R.id.tv_consume);
        // 80 is more than the 25 balance, so after confirming, a short-balance dialog follows
        // whose recharge button opens the recharge screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge));
        waitFor("the short balance", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_money) == null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge));
        MemberChargeActivity charge = cash(nextStarted(), "60");
        // 25 left plus the 60 recharged gives 85.00.
        waitFor("the balance", () -> "85.00元".equals(text(charge, R.id.tv_member_charge_money)));
    }

    @Test
    public void manageCardTypes() {
        merchant();
        MemberCardActivity cards = start(MemberCardActivity.class);
        RecyclerView rows = list(cards.getWindow().getDecorView(), R.id.rv_member_card);
        // A new merchant starts with one card type, the 普通会员卡 seen on member details.
        waitFor("the card types", () -> rows(rows) == 1);
        click(cards, R.id.bt_member_card_add);
        Intent addIntent = nextStarted();
        MemberCardDetailActivity add = follow(addIntent);
        ((EditText) add.findViewById(R.id.et_member_card_detail_name)).setText("金卡");
        ((EditText) add.findViewById(R.id.et_member_card_detail_zengsongyue)).setText("10");
        ((EditText) add.findViewById(R.id.et_member_card_detail_zengsongjifen)).setText("5");
        click(add, R.id.bt_member_card_detail_commit);
        waitFor("the new type", add::isFinishing);
        shadowOf(cards).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        waitFor("the refreshed list", () -> rows(rows) == 2);

        click(row(rows, 1));
        MemberCardDetailActivity edit = follow(nextStarted());
        // The gift amount of 10 comes back formatted as a decimal, 10.0.
        assertEquals("10.0", ((EditText) edit.findViewById(R.id.et_member_card_detail_zengsongyue)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_member_card_detail_name)).setText("普通会员卡");
        click(edit, R.id.bt_member_card_detail_commit);
        // Renaming to an existing card-type name is refused, while a unique name is accepted.
        waitFor("the clash", () -> "会员卡名称已存在".equals(toast()));
        ((EditText) edit.findViewById(R.id.et_member_card_detail_name)).setText("白金卡");
        click(edit, R.id.bt_member_card_detail_commit);
        waitFor("the edit", () -> "编辑成功".equals(toast()));
    }
}
