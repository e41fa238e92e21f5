/*
 * Tests the store and clerk management screens reached from the merchant's home tiles, and the
 * clerk's QR code. Tests mix taps in the app with direct HTTP calls to the test server through
 * backend, both to seed data (addStoreWithClerk) and to check what the app saved. List rows only
 * exist after layout, so rows and row lay each list out on a phone-sized screen whenever they read
 * it. Cashier logins first empty the queue of started activities, so the next intent followed
 * belongs to the new login.
 */
package com.calravik.shanhe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.activity.ClerkManagerActivity;
import com.calravik.shanhe.ui.activity.EmployeeAddActivity;
import com.calravik.shanhe.ui.activity.QrCodeActivity;
import com.calravik.shanhe.ui.activity.StoreActivity;
import com.calravik.shanhe.ui.activity.StoreAddActivity;
import com.calravik.shanhe.ui.activity.StoreInfoActivity;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.views.CustomTextInputLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44-51: stores and clerks, reached from the merchant's home tiles. */
public class StoreClerkJobsTest extends AppTest {

    /**
     * Logs in as the merchant, taps the given home tile and follows the screen it starts; the
     * unchecked cast means a tile that opens another activity type fails with ClassCastException
     * where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private static <A extends Activity> A openTile(int tile) {
        MainActivity main = logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        click(main, tile);
        return (A) follow(nextStarted());
    }

    /** Logs in on the cashier tab, after the screens the merchant's session started. */
    private static MainActivity logInAsCashier(String phone, String password) {
        // Each call removes one started intent, so the loop ends when the queue is empty and
        // screens from the merchant's session cannot be mistaken for the cashier's main screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop them
        }
        return follow(logIn(false, phone, password));
    }

    /** Lays a view tree out on a phone-sized screen, so lists create their rows. */
    private static void layOut(View view) {
        // EXACTLY specs force 1080×1920 whatever the content asks for, and layout then binds as
        // many rows as fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Joins each visible row's text with '|' after a fresh layout, so a contains check sees the
     * list's current data.
     */
    private static String rows(RecyclerView list) {
        layOut(list);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(textOf(list.getChildAt(i))).append('|');
        }
        return text.toString();
    }

    private static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        // Lays out again on each poll, since rows appear only after the list's data arrives; the
        // one-element array lets the lambda hand back the match.
        waitFor("a row showing " + text, () -> {
            layOut(list);
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                // The loop stops at the first row that contains the text, so with several matches
                // the topmost is returned.
                found[0] = textOf(list.getChildAt(i)).contains(text) ? list.getChildAt(i) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Only the latest toast is compared, so a toast with the same text from an earlier step
     * satisfies it at once; editStoreKeepsOrChangesArea resets toasts for that reason.
     */
    private static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails at once if the latest popup is not showing, rather than letting a test read rows
        // of a closed popup.
        assertTrue(popup.isShowing());
        return popup;
    }

    /**
     * Fields are CustomTextInputLayout views, so the id must name one of those, or the cast
     * throws.
     */
    private static void type(View parent, int id, String text) {
        ((CustomTextInputLayout) parent.findViewById(id)).setText(text);
    }

    /** Calls the backend stand-in directly, as another device or the back office would. */
    private static String backend(String path, String json) {
        // Sends a POST with a JSON body when json is given (setDoOutput makes HttpURLConnection
        // post) and a GET otherwise, and returns the body as UTF-8. Any failure, including an
        // error status that makes getInputStream throw, becomes an AssertionError, so the test
        // stops there.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Reads in 4 KB chunks until read returns -1.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adds a store, then finds its number in the store list. The regex needs the storeNumber key
     * right before that store's storeName, e.g. {"storeNumber":"S7","storeName":"河西二店"} gives
     * "S7". With clerk null no clerk is added; otherwise the clerk gets user type "5", which clerk
     * logins expect.
     */
    private static String addStoreWithClerk(String store, String clerk, String phone) {
        backend("p-server/store/addStore", "{\"storeName\":\"" + store + "\",\"merchantNumber\":\"" + StubServer.MERCHANT_NUMBER + "\"}");
        String stores = backend("p-server/store/getStores?merchantNumber=" + StubServer.MERCHANT_NUMBER, null);
        String number = stores.replaceAll(".*\"storeNumber\":\"([^\"]+)\",\"storeName\":\"" + store + "\".*", "$1");
        if (clerk != null) {
            backend("p-server/clerk/addClerk", "{\"clerkName\":\"" + clerk + "\",\"phone\":\"" + phone + "\",\"storeNumber\":\""
                    + number + "\",\"userType\":\"5\"}");
        }
        return number;
    }

    private static String storeDetails(String number) {
        return backend("p-server/store/getStoreDetails?storeNumber=" + number, null);
    }

    // ---------------------------------------------------------------- E. stores

    @Test
    public void listSearchAndDeleteStores() {
        // Seeds a second store through the server, so the list must show it beside the merchant's
        // existing store.
        addStoreWithClerk("河西二店", null, null);
        StoreActivity store = openTile(R.id.ll_shop_info);
        RecyclerView list = store.findViewById(R.id.rv_store_store);
        row(list, "河西二店");
        assertTrue(rows(list).contains("山河一店"));

        EditText search = store.findViewById(R.id.et_store_name);
        search.setText("二店");
        // Typing in the search box filters the list; clearing it must bring the other store back.
        waitFor("the search", () -> !rows(list).contains("山河一店"));
        search.setText("");
        row(list, "山河一店");

        click(row(list, "河西二店").findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog names the store being deleted; only after confirming does the list
        // reload without it.
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("河西二店"));
        click(confirm.findViewById(R.id.tv_confirm));
        waitForToast("删除成功");
        waitFor("the reload", () -> !rows(list).contains("河西二店"));
        assertTrue(rows(list).contains("山河一店"));
    }

    @Test
    public void addStoreWithAreaPicker() {
        StoreActivity store = openTile(R.id.ll_shop_info);
        click(store, R.id.tv_store_add);
        StoreAddActivity add = follow(nextStarted());
        type(add.getWindow().getDecorView(), R.id.et_store_name, "福田三店");
        type(add.getWindow().getDecorView(), R.id.et_address_detail, "深南大道3号");
        type(add.getWindow().getDecorView(), R.id.et_admin_name, "孙店长");
        type(add.getWindow().getDecorView(), R.id.et_phone, "13900000003");
        click(add, R.id.tv_store_add_commit);
        // A store with every text field filled but no area is refused.
        waitForToast("地址不能为空");

        // Taps repeatedly, because the area list loads asynchronously and no dialog opens until it
        // has.
        waitFor("the area list", () -> {
            click(add, R.id.tv_address_normal);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        String[] picks = {"广东省", "深圳市", "福田区"};
        // Three dialogs follow one another (province, city, district); each item is found by text,
        // and idling the main looper lets the next level's dialog open before the next pick.
        for (String pick : picks) {
            AlertDialog level = ShadowAlertDialog.getLatestAlertDialog();
            int index = 0;
            while (!String.valueOf(level.getListView().getAdapter().getItem(index)).equals(pick)) {
                index++;
            }
            shadowOf(level).clickOnItem(index);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The chosen levels are shown joined with no separator.
        assertEquals("广东省深圳市福田区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());

        click(add, R.id.tv_store_add_commit);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        String stores = backend("p-server/store/getStores?merchantNumber=" + StubServer.MERCHANT_NUMBER, null);
        // The server must have stored the three levels as separate province, city and area fields.
        assertTrue(stores, stores.contains("\"storeName\":\"福田三店\",\"province\":\"广东省\",\"city\":\"深圳市\",\"area\":\"福田区\""));
    }

    @Test
    public void editStoreKeepsOrChangesArea() {
        StoreActivity store = openTile(R.id.ll_shop_info);
        // Tapping a row's content opens the store details with that store's number as the extra.
        click(row((RecyclerView) store.findViewById(R.id.rv_store_store), "山河一店").findViewById(R.id.ll_content));
        Intent open = nextStarted();
        assertEquals(StubServer.STORE_NUMBER, open.getStringExtra("storeNumber"));
        StoreInfoActivity info = follow(open);
        TextView area = info.findViewById(R.id.tv_store_address);
        waitFor("the details", () -> "广东省深圳市南山区".equals(area.getText().toString()));

        ((EditText) info.findViewById(R.id.tv_store_name)).setText("山河旗舰店");
        click(info, R.id.btn_submit);
        waitForToast("更新成功");
        String details = storeDetails(StubServer.STORE_NUMBER);
        assertTrue(details, details.contains("\"storeName\":\"山河旗舰店\",\"province\":\"广东省\",\"city\":\"深圳市\",\"area\":\"南山区\""));

        waitFor("the area list", () -> {
            click(info, R.id.tv_arrow);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        for (int index : new int[]{1, 0, 1}) {   // 北京市 / 北京市 / 海淀区
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals("北京市北京市海淀区", area.getText().toString());
        // Clears toasts so the first update's "更新成功" toast cannot satisfy the wait for the second.
        ShadowToast.reset();
        click(info, R.id.btn_submit);
        waitForToast("更新成功");
        details = storeDetails(StubServer.STORE_NUMBER);
        assertTrue(details, details.contains("\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"海淀区\""));
    }

    // ---------------------------------------------------------------- F. clerks

    @Test
    public void listClerksByStore() {
        // Seeds a clerk in a second store, so the unfiltered list holds clerks of both stores.
        addStoreWithClerk("河西二店", "钱店员", "13900000009");
        ClerkManagerActivity clerks = openTile(R.id.ll_clerk_manager);
        RecyclerView list = clerks.findViewById(R.id.rv_employee_employee);
        row(list, "钱店员");
        assertTrue(rows(list).contains("李店长") && rows(list).contains("赵店员"));

        click(clerks, R.id.ll_employee_shop);
        View content = popup().getContentView();
        RecyclerView shops = content.findViewById(R.id.rv_pop_shop_list);
        click(row(shops, "山河一店"));
        assertEquals("山河一店", ((TextView) clerks.findViewById(R.id.tv_employee_shop)).getText().toString());
        // Picking a store in the popup filters the list to that store's clerks.
        waitFor("the store's clerks", () -> !rows(list).contains("钱店员"));
        assertTrue(rows(list).contains("李店长") && rows(list).contains("赵店员"));
    }

    @Test
    public void addClerkWhoCanThenLogIn() {
        ClerkManagerActivity clerks = openTile(R.id.ll_clerk_manager);
        click(clerks, R.id.ll_employee_add);
        EmployeeAddActivity add = follow(nextStarted());
        type(add.getWindow().getDecorView(), R.id.et_employee_add_name, "周店员");
        type(add.getWindow().getDecorView(), R.id.et_employee_add_phone, "13912345678");
        click(add, R.id.tv_clerk);
        // The arrow opens the store popup; a row must be picked before commit.
        click(add, R.id.tv_employee_add_jiantou);
        click(row((RecyclerView) popup().getContentView().findViewById(R.id.rv_pop_shop_list), "山河一店"));
        click(add, R.id.ll_employee_add_commit);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        // The cashier login must store user type 5 and the chosen store's number.
        MainActivity main = logInAsCashier("13912345678", "345678");   // first password: last 6 digits
        assertEquals("5", Global.getSpGlobalUtil().getUserType());
        assertEquals(StubServer.STORE_NUMBER, Global.getSpGlobalUtil().getStoreNumber());
        assertFalse(main.isFinishing());
    }

    @Test
    public void typedPasswordMustMatchAndBecomesTheClerksPassword() {
        ClerkManagerActivity clerks = openTile(R.id.ll_clerk_manager);
        click(clerks, R.id.ll_employee_add);
        EmployeeAddActivity add = follow(nextStarted());
        View form = add.getWindow().getDecorView();
        type(form, R.id.et_employee_add_name, "孙店员");
        type(form, R.id.et_employee_add_phone, "13912345679");
        click(add, R.id.tv_clerk);
        click(add, R.id.tv_employee_add_jiantou);
        click(row((RecyclerView) popup().getContentView().findViewById(R.id.rv_pop_shop_list), "山河一店"));
        type(form, R.id.et_employee_add_setpsd, "246810");
        type(form, R.id.et_employee_add_yespsd, "246811");
        click(add, R.id.ll_employee_add_commit);
        // Each CustomTextInputLayout has its own error text view; the mismatch message appears
        // under the confirm field and nothing is sent.
        TextView mismatch = form.findViewById(R.id.et_employee_add_yespsd).findViewById(R.id.tv_error);
        assertEquals("两次密码不一致", mismatch.getText().toString());

        type(form, R.id.et_employee_add_yespsd, "246810");
        click(add, R.id.ll_employee_add_commit);
        waitForToast("添加成功");
        // The new clerk's login must accept the password typed on the form.
        logInAsCashier("13912345679", "246810");
        assertEquals("13912345679", Global.getSpGlobalUtil().getLoginName());
    }

    @Test
    public void employeeAddChecksEachFieldAndShowsServerRefusal() {
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        EmployeeAddActivity add = start(EmployeeAddActivity.class);
        View form = add.getWindow().getDecorView();
        TextView phoneError = form.findViewById(R.id.et_employee_add_phone).findViewById(R.id.tv_error);
        TextView nameError = form.findViewById(R.id.et_employee_add_name).findViewById(R.id.tv_error);
        // The checks run in order: phone, then name, then store, then identity; each is satisfied
        // in turn to reach the next, and each failure stops the commit.
        type(form, R.id.et_employee_add_phone, "1391234");
        click(add, R.id.ll_employee_add_commit);
        assertEquals("请输入正确的手机号", phoneError.getText().toString());

        type(form, R.id.et_employee_add_phone, StubServer.CLERK_PHONE);
        click(add, R.id.ll_employee_add_commit);
        assertEquals("请输入姓名", nameError.getText().toString());

        type(form, R.id.et_employee_add_name, "吴店员");
        click(add, R.id.ll_employee_add_commit);
        waitForToast("请选择店铺");

        // Reopens the popup until the store list has loaded, since the first tap may come before
        // the stores arrive.
        waitFor("the store list", () -> {
            click(add, R.id.tv_employee_add_jiantou);
            return rows((RecyclerView) popup().getContentView().findViewById(R.id.rv_pop_shop_list)).contains("山河一店");
        });
        click(row((RecyclerView) popup().getContentView().findViewById(R.id.rv_pop_shop_list), "山河一店"));
        click(add, R.id.ll_employee_add_commit);
        waitForToast("请选择身份");

        click(add, R.id.cb_store);
        click(add, R.id.ll_employee_add_commit);
        // The clerk phone already exists on the server, so the server refuses and the screen stays
        // open.
        waitForToast("该手机号已存在");
        assertFalse(add.isFinishing());
    }

    @Test
    public void editResetPasswordAndDelete() {
        ClerkManagerActivity clerks = openTile(R.id.ll_clerk_manager);
        RecyclerView list = clerks.findViewById(R.id.rv_employee_employee);

        click(row(list, "赵店员").findViewById(R.id.tv_edit));
        View edit = popup().getContentView();
        type(edit, R.id.tv_clerk_name, "赵小二");
        // The edit popup saves the new name, and the list must then show it.
        click(edit.findViewById(R.id.tv_confirm));
        waitForToast("修改成功");
        row(list, "赵小二");

        click(row(list, "赵小二").findViewById(R.id.tv_amend));
        View password = popup().getContentView();
        type(password, R.id.tv_password, "654321");
        type(password, R.id.tv_password2, "654320");
        // Mismatched passwords are refused in the popup before any request; matching ones are
        // saved.
        click(password.findViewById(R.id.tv_confirm));
        waitForToast("两次密码输入不一致，请确认输入");
        type(password, R.id.tv_password2, "654321");
        click(password.findViewById(R.id.tv_confirm));
        waitForToast("密码修改成功");

        click(row(list, "李店长").findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The delete dialog shows the clerk's role and name.
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("店长：李店长"));
        click(confirm.findViewById(R.id.tv_confirm));
        waitForToast("删除成功");
        waitFor("the reload", () -> !rows(list).contains("李店长"));

        // the clerk (userType 5) logs in with the password the merchant set
        logInAsCashier(StubServer.CLERK_PHONE, "654321");
        // Logging in with the password the merchant set must succeed and store the edited name.
        assertEquals("赵小二", Global.getSpGlobalUtil().getUserName());
    }

    @Test
    public void allowOrForbidCashOut() {
        ClerkManagerActivity clerks = openTile(R.id.ll_clerk_manager);
        RecyclerView list = clerks.findViewById(R.id.rv_employee_employee);
        Switch cashOut = row(list, "赵店员").findViewById(R.id.switch_cash_out);
        // The clerk starts with cash-out allowed; one tap saves the change on the server.
        assertTrue(cashOut.isChecked());
        click(cashOut);
        waitForToast("修改成功");
        String clerkList = backend("p-server/clerk/getClerks?merchantNumber=" + StubServer.MERCHANT_NUMBER, null);
        assertTrue(clerkList, clerkList.contains("\"clerkName\":\"赵店员\",\"phone\":\"" + StubServer.CLERK_PHONE + "\""));
        // [^}]* keeps the match inside the one clerk object, so the enable value checked belongs
        // to this clerk.
        assertTrue(clerkList, clerkList.matches(".*\"clerkNumber\":\"" + StubServer.CLERK_NUMBER + "\"[^}]*\"enable\":\"1\".*"));

        // refused by the server (the clerk was deleted meanwhile): the switch goes back
        backend("p-server/clerk/modifyInfo", "{\"clerkNumber\":\"" + StubServer.CLERK_NUMBER + "\",\"clerkState\":-1}");
        click(cashOut);
        waitForToast("店员不存在");
        // When the server refuses, the switch must return to its previous state.
        assertFalse(cashOut.isChecked());
    }

    @Test
    public void showAndSaveClerkQrCode() throws Exception {
        ClerkManagerActivity clerks = openTile(R.id.ll_clerk_manager);
        click(row((RecyclerView) clerks.findViewById(R.id.rv_employee_employee), "赵店员").findViewById(R.id.tv_code));
        QrCodeActivity qr = follow(nextStarted());
        assertTrue(textOf(qr.getWindow().getDecorView()).contains("一码付台卡"));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog closes once the code's address has arrived; saving earlier would have
        // no picture.
        waitFor("the code's address", () -> !loading.isShowing());

        click(qr, R.id.bt_qr_code_save);
        File dir = new File(qr.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "code");
        // showedToast looks at every toast shown, not only the latest, so a later toast cannot
        // hide the one being waited for.
        waitFor("the saved picture", () -> ShadowToast.showedToast("图片保存成功"));
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        BufferedImage image = ImageIO.read(saved[0]);
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))), PURE_QR).getText();
        // The clerk's code must encode the server's pay link with the clerk number.
        assertEquals(server.baseUrl() + "pay?clerk=" + StubServer.CLERK_NUMBER, text);
    }
}
