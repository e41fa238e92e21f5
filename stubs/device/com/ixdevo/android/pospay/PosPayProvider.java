// Stand-in for the POS terminal's cashier app (package com.ixdevo.android.pospay), a device: the content provider
// content://com.ixdevo.android.pospay.provider/<action> that DefaultApiImpV1 queries, and the result broadcast
// <caller package>.com.ixdevo.L3.RESULT it sends back, computed from the request's own amount and ids.
package com.ixdevo.android.pospay;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class PosPayProvider extends ContentProvider {
    public static final String PACKAGE = "com.ixdevo.android.pospay";
    public static final String AUTHORITY = PACKAGE + ".provider";
    /** The code the terminal is activated with. */
    public static final String ACTIVATION_CODE = "66668888";
    public static final String MERCHANT_ID = "898440358120001";
    public static final String MERCHANT_NAME = "收银测试商户";
    public static final String TERMINAL_ID = "10260001";

    private boolean activated;
    private boolean signedIn;
    private int serial;
    /** Sales by order id and by reference number; a revoked sale is removed. */
    private final Map<String, Bundle> sales = new HashMap<>();

    /** Installs the cashier app on the Robolectric device (a version the SDK supports) and registers its provider. */
    public static PosPayProvider install(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.setLongVersionCode(160000);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(context.getPackageManager()).installPackage(info);
        return Robolectric.setupContentProvider(PosPayProvider.class, AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** selectionArgs[0] is the caller's package, the rest the request's fields in DefaultApiImpV1's order. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String action = uri.getLastPathSegment();
        Bundle result = new Bundle();
        String error;
        switch (action) {
            case "pos_activate":
                activated = ACTIVATION_CODE.equals(args[1]);
                error = activated ? null : "激活码无效";
                break;
            case "pos_sign":
                signedIn = activated;
                error = activated ? null : "终端未激活";
                if (activated) {
                    result.putString("merchantId", MERCHANT_ID);
                    result.putString("merchantName", MERCHANT_NAME);
                    result.putString("terminalId", TERMINAL_ID);
                    result.putString("batchNo", "000001");
                }
                break;
            case "swipe_trans":
                error = !activated ? "终端未激活" : !signedIn ? "终端未签到" : null;
                if (error == null) {
                    result = trade(Integer.parseInt(args[1]), args[2]);
                    sales.put(args[2], result);
                    sales.put(result.getString("referenceNo"), result);
                }
                break;
            case "swipe_revoke":
                Bundle sale = sales.get(args[1] != null ? args[1] : args[2]);
                error = !signedIn ? "终端未签到" : sale == null ? "原交易不存在或已撤销" : null;
                if (error == null) {
                    sales.remove(sale.getString("order_id"));
                    sales.remove(sale.getString("referenceNo"));
                    result = trade(sale.getInt("amount"), args[4]);
                }
                break;
            default:
                return null;
        }
        result.putString("actionType", action);
        result.putInt("resultCode", error == null ? 0 : 1);
        result.putString("errorMsg", error == null ? "成功" : error);
        getContext().sendBroadcast(new Intent(args[0] + ".com.ixdevo.L3.RESULT").setPackage(args[0]).putExtras(result));
        return new MatrixCursor(new String[]{"result"});
    }

    private Bundle trade(int amount, String orderId) {
        long now = System.currentTimeMillis();
        serial++;
        Bundle b = new Bundle();
        b.putInt("amount", amount);
        b.putString("order_id", orderId);
        b.putString("referenceNo", String.format("%012d", now % 1000000 * 1000 + serial));
        b.putString("voucherNo", String.format("%06d", serial));
        b.putString("batchNo", "000001");
        b.putString("cardNo", "622848******0018");
        b.putString("bankName", "农业银行");
        b.putString("answerCode", "00");
        b.putLong("transCreatedTime", now);
        b.putString("transDate", new SimpleDateFormat("MMdd").format(new Date(now)));
        b.putString("transTime", new SimpleDateFormat("HHmmss").format(new Date(now)));
        b.putString("merchantId", MERCHANT_ID);
        b.putString("merchantName", MERCHANT_NAME);
        return b;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
