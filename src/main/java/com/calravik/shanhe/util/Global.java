/*
 * Static helpers shared across the app. They read version info from the package manager through
 * the application context, dim windows, check phone numbers and payment codes, format money, and
 * build intents for calling and installing an apk. Apart from handing out the preferences
 * singleton, they keep no state.
 */
package com.calravik.shanhe.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.WindowManager;

import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.http.NetConstant;

import java.io.File;
import java.math.BigDecimal;

public class Global {

    public static SharePreferenceGlobalUtil getSpGlobalUtil() {
        return SharePreferenceGlobalUtil.getInstance();
    }

    private static PackageInfo getPackageInfo() {
        Context context = BaseApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is installed, so this is not expected; wrapping it keeps the
            // version getters free of checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    public static int getVersionCode() {
        // DownloadUtil compares this with the server's versionCode to decide whether an update
        // exists.
        return getPackageInfo().versionCode;
    }

    /**
     * Dims (alpha below 1) or restores the window behind a popup.
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // An alpha of 1f restores the window. Changing the attributes affects the whole activity
        // window.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static boolean isPhone(CharSequence phone) {
        // Requires exactly 11 digits: a leading 1, then 3-9, then nine more. "13812345678" passes,
        // but "12812345678" and "+8613812345678" fail.
        return phone != null && phone.toString().matches("^1[3-9]\\d{9}$");
    }

    @SuppressWarnings("deprecation")
    public static String getDeviceSN() {
        return Build.SERIAL;
    }

    /**
     * Payment type of a scanned payment code: WeChat codes are 18 digits starting 10-15, Alipay
     * codes 16-24 digits starting 25-30, UnionPay codes 19 digits starting 62; any other code of
     * 16-24 digits is a member code. Anything else is not a payment code ("").
     */
    public static String getQrCodeType(String authCode) {
        // Non-digit text and wrong lengths are rejected before parseInt, so the two-digit parse
        // cannot fail.
        if (authCode == null || !authCode.matches("\\d{16,24}")) {
            return "";
        }
        int prefix = Integer.parseInt(authCode.substring(0, 2));
        // An 18-digit code starting 13 is WeChat. A 20-digit code starting 13 matches no branch
        // and ends as a member code.
        if (authCode.length() == 18 && prefix >= 10 && prefix <= 15) {
            return NetConstant.PaymentType.WX_PAY;
        }
        if (prefix >= 25 && prefix <= 30) {
            return NetConstant.PaymentType.ALI_PAY;
        }
        // A 19-digit code starting 62 is UnionPay. An 18-digit code starting 62 falls through to
        // VIP_PAY.
        if (authCode.length() == 19 && prefix == 62) {
            return NetConstant.PaymentType.CLOUD_PAY;
        }
        return NetConstant.PaymentType.VIP_PAY;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no navigation_bar_height resource.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Installment preview: [0] the amount per period, [1] the total fee (money x rate).
     */
    public static String[] calculationHuaBei(String money, int periods, double rate) {
        // Empty or null money counts as 0. Non-numeric text makes the BigDecimal constructor
        // throw, and periods of 0 makes divide throw ArithmeticException.
        BigDecimal amount = new BigDecimal(TextUtils.isEmpty(money) ? "0" : money);
        // Example: money "1000" at rate 0.023 gives a fee of 23.00. With 3 periods, 1023 / 3 gives
        // 341.00 per period.
        BigDecimal fee = amount.multiply(BigDecimal.valueOf(rate)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Each period is rounded on its own, so periods times perPeriod can differ from the total
        // by cents: 100 over 3 periods gives 33.33.
        BigDecimal perPeriod = amount.add(fee).divide(BigDecimal.valueOf(periods), 2, BigDecimal.ROUND_HALF_UP);
        return new String[]{perPeriod.toPlainString(), fee.toPlainString()};
    }

    /**
     * Amount in fen as yuan text, e.g. 1234 gives "12.34".
     */
    public static String getAmountString(int amountInFen) {
        // Scale 2 shifts the decimal point two places, so 5 gives "0.05" and -150 gives "-1.50".
        return BigDecimal.valueOf(amountInFen, 2).toPlainString();
    }

    public static void callPhone(Activity activity, String phone) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it, startActivity
        // throws a SecurityException.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context, such as the download service, start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
