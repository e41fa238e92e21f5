/*
 * Central table of server addresses and wire-level string codes. Two compile-time flags, APK_TEST
 * and PAY_TEST, pick among test, debug and release base URLs when the constants are initialized,
 * so switching environment means editing those flags and rebuilding. Nested classes group
 * constants for scan modes, payment channels and FTP upload settings; none hold state or logic.
 */
package com.calravik.shanhe.http;

/**
 * Remark 服务端的url常量
 */

public class NetConstant {

    /**
     * Read only by BASE_URL_PAY, and only when PAY_TEST is false; while PAY_TEST is true it
     * changes no value.
     */
    private static final boolean APK_TEST = true;
    /**
     * Selects the test branch for BASE_URL_VIP, VIP_RECHARGE_URL, BASE_URL and BASE_URL_PAY; both
     * branches of the two VIP ternaries are the same string, so only the two base URLs depend on
     * it.
     */
    private static final boolean PAY_TEST = true;

    private static final String BASE_URL_LOCAL = "http://192.168.110.72:6005/";
    private static final String BASE_URL_PAY_LOCAL = "http://192.168.110.85:5008/";
    private static final String BASE_URL_PAY_TEST = "https://api.vendor.example/";// test环境
    private static final String BASE_URL_TEST = "https://api.vendor.example/";// test环境
    private static final String BASE_URL_PAY_RELEASE = "https://api.vendor.example/";// 生产支付环境
    private static final String BASE_URL_RELEASE = "https://api.vendor.example/";// 生产正式环境
    private static final String BASE_URL_PAY_DEBUG = "https://api.vendor.example/";// 调试环境
    private static final String BASE_URL_DEBUG = "https://api.vendor.example/";// 调试环境

    private static final String DOWNLOAD_URL_RELEASE = "https://down.vendor.example/update/shanhe.json";// 生产环境
    private static final String DOWNLOAD_URL_DEBUG = "https://down.vendor.example/update/shanhe_debug.json";// 调试环境

    public static final String TEST_CODE_URL = "http://192.168.110.34:6006";

    //获取本机公网IP的地址
    public static final String NET_IP_URL = "http://pv.sohu.com/cityjson?ie=utf-8";
    //给扫码，云闪付，支付宝，微信使用的二维码链接地址
    public static final String CODE_URL = "https://nb.vendor.example/";
    //给门店会员卡使用的链接地址
    public static final String BASE_URL_VIP = PAY_TEST ?
            "https://api.vendor.example/h5-crm/mebCenter.html" : "https://api.vendor.example/h5-crm/mebCenter.html";

    public static final String VIP_RECHARGE_URL = PAY_TEST ?
            "https://api.vendor.example/h5-crm/recharge.html" : "https://api.vendor.example/h5-crm/recharge.html";
    //主干网地址，比如获取微信openid等数据的
    public static final String BASE_URL = PAY_TEST ? BASE_URL_PAY_TEST : BASE_URL_PAY_RELEASE;
    /**
     * Fixed host that neither flag affects.
     */
    public static final String BASE_URL_CASH_OUT = "https://nb.vendor.example/";
    /**
     * With PAY_TEST true this is the pay test base; with it false, APK_TEST decides, e.g.
     * PAY_TEST=false and APK_TEST=true yields BASE_URL_DEBUG, both false yields
     * BASE_URL_PAY_RELEASE.
     */
    public static final String BASE_URL_PAY = PAY_TEST ? BASE_URL_PAY_TEST :
            (APK_TEST ? BASE_URL_DEBUG : BASE_URL_PAY_RELEASE);
    /**
     * A path rather than a full URL.
     */
    public static final String WX_CODE_URL = "/wechatPush/getCode.html";
    //判断更新的地址
    public static final String DOWNLOAD_URL = DOWNLOAD_URL_RELEASE;

    /**
     * Each scan mode has a protocol name plus a numeric code kept as a string: barcode pairs with
     * "0", QR code with "1".
     */
    public class CodeType {
        public static final String SCAN_PAY = "Barcode_Pay";
        public static final String QRCODE_PAY = "QRCode_Pay";

        public static final String SCAN_PAY_INT = "0";
        public static final String QRCODE_PAY_INT = "1";

    }

    /**
     * Payment channel names and string codes; only three channels have a code, with union pay at
     * "3" rather than "2".
     */
    public class PaymentType {
        public static final String ALI_PAY = "Alipay_Pay";
        public static final String WX_PAY = "WeChat_Pay";
        public static final String CLOUD_PAY = "UnionPay_Pay";
        public static final String VIP_PAY = "VIP_Pay";

        public static final String ALI_PAY_INT = "0";
        public static final String WX_PAY_INT = "1";
        public static final String UNION_PAY_INT = "3";
    }

    /**
     * FTP host, port 21, login and remote directories, split so logs and crash reports land in
     * separate folders.
     */
    public class Ftp {
        public static final String FTP_PATH = "203.0.113.16";
        public static final int FTP_PORT = 21;
        public static final String FTP_NAME = "FTP_USER_PLACEHOLDER";
        public static final String FTP_PAW = "FTP_PASSWORD_PLACEHOLDER";
        public static final String FTP_FILE_PATH_LOG = "/log/storeapp/";
        public static final String FTP_FILE_PATH_CRASH = "/crash/storeapp/";
    }

}
