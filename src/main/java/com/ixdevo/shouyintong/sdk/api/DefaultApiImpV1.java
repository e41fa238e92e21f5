/*
 * Connects a client app to a separately installed payment app: requests go out as content-provider
 * queries, and results come back as Intents. sendReq checks a request's arguments, then on a
 * background task routes it by its type string to a send method. That method packs the request
 * fields into positional selection arguments on a per-type provider URI, with the caller's package
 * name always first. handleAction accepts only Intents whose action is the caller's package name
 * plus a fixed result suffix. processResponse then routes each one by its actionType extra to a
 * receive method, which fills the matching Resp from extras and hands it to the event handler.
 * Both switches use the same type strings, so a new request type needs an entry in each and a
 * provider path.
 */
package com.ixdevo.shouyintong.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdevo.shouyintong.sdk.ISytEventHandler;
import com.ixdevo.shouyintong.sdk.action.PosActivate;
import com.ixdevo.shouyintong.sdk.action.PosSign;
import com.ixdevo.shouyintong.sdk.action.PreAuth;
import com.ixdevo.shouyintong.sdk.action.PreAuthCancel;
import com.ixdevo.shouyintong.sdk.action.PreAuthDone;
import com.ixdevo.shouyintong.sdk.action.PreAuthDoneCancel;
import com.ixdevo.shouyintong.sdk.action.PreAuthDoneNotify;
import com.ixdevo.shouyintong.sdk.action.PrinterTicket;
import com.ixdevo.shouyintong.sdk.action.QrPayBScanC;
import com.ixdevo.shouyintong.sdk.action.QrPayCScanBWx;
import com.ixdevo.shouyintong.sdk.action.QrPayCScanBYl;
import com.ixdevo.shouyintong.sdk.action.QrPayCScanBZfb;
import com.ixdevo.shouyintong.sdk.action.QrPayRefund;
import com.ixdevo.shouyintong.sdk.action.QueryDeviceSn;
import com.ixdevo.shouyintong.sdk.action.ReprintTicket;
import com.ixdevo.shouyintong.sdk.action.SwipeCardRefund;
import com.ixdevo.shouyintong.sdk.action.SwipeCardRevoke;
import com.ixdevo.shouyintong.sdk.action.SwipeCardTrans;
import com.ixdevo.shouyintong.sdk.action.TransQueryDetail;
import com.ixdevo.shouyintong.sdk.action.TransQueryList;
import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.BaseResp;
import com.ixdevo.shouyintong.sdk.excep.SytNotFoundApplication;
import com.ixdevo.shouyintong.sdk.info.TradeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认版本v1, 收银通L3版本兼容
 */
public class DefaultApiImpV1 implements SytApi {
    /**
     * Application context taken from the given context, so the instance does not hold on to an
     * Activity; it supplies both the PackageManager and the ContentResolver used below.
     */
    private Context appContext;
    /**
     * The caller's own package name, captured once. It is the first selection argument of every
     * provider query and the prefix of the only result action that handleAction accepts.
     */
    private String packageName;
    private final String TAG = "DefaultApiImpV1";
    /**
     * The comparison in isSDKFeatureSupported is strictly greater-than: a payment app at exactly
     * 158000 is reported unsupported, and 158001 is reported supported.
     */
    private final int FEATURE_SUPPORT_VERSION = 158000; // 收银通版本号需大于此值才支持SDK功能

    /**
     * The context must be non-null; both fields are fixed here and never reassigned, so one
     * instance always speaks for the same package.
     */
    public DefaultApiImpV1(Context context) {
        appContext = context.getApplicationContext();
        packageName = context.getPackageName();
    }

    @Override
    public String getSdkVersion() {
        // A fixed string that does not depend on the installed payment app; compare
        // getSytAppVersion for the app's own version.
        return "2.2";
    }

    /**
     * Folds the not-installed case into false by catching the exception thrown by
     * getSytAppVersion, so callers need only this one check before sending requests.
     */
    @Override
    public boolean isSDKFeatureSupported() {

        // The initial 0 never reaches the comparison, because the catch branch returns first.
        long versionCode = 0;
        try {
            versionCode = getSytAppVersion();
        } catch (SytNotFoundApplication sytNotFoundApplication) {
            sytNotFoundApplication.printStackTrace();
            return false;
        }

        // Example: version code 158000 gives false, 160000 gives true.
        return versionCode > FEATURE_SUPPORT_VERSION;

    }

    /**
     * Detects installation by asking the PackageManager for the package with no flags;
     * NameNotFoundException leaves packageInfo null, which is the not-installed result.
     */
    @Override
    public boolean isSytInstalled() {
        PackageInfo packageInfo = null;

        try {
            packageInfo = appContext.getPackageManager().getPackageInfo("com.ixdevo.android.pospay", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 未找到则说明未安装该应用
        return packageInfo != null;

    }

    /**
     * Reads the payment app's version code. SytNotFoundApplication is thrown without a throws
     * clause, so callers are not forced to catch it; isSDKFeatureSupported does.
     */
    @Override
    public long getSytAppVersion() {
        PackageInfo packageInfo;


        long versionCode;
        try {
            packageInfo = appContext.getPackageManager().getPackageInfo("com.ixdevo.android.pospay", 0);

            // From API 28, getLongVersionCode returns the full 64-bit code including the major
            // version; older platforms only have the int versionCode field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }

        } catch (PackageManager.NameNotFoundException e) {

            throw new SytNotFoundApplication();

        }
        return versionCode;
    }

    /**
     * A true result means only that the arguments passed checkArgs and the query was queued; the
     * outcome arrives later through handleAction.
     */
    @Override
    public boolean sendReq(BaseReq req) {
        return processRequest(req);
    }

    @Override
    public boolean sendResp(BaseReq req) {
        return false;
    }

    /**
     * Call this from wherever the app receives result Intents. It returns true whenever the action
     * matches, even if processResponse finds no known actionType and does nothing.
     */
    @Override
    public boolean handleAction(Intent intent, ISytEventHandler sytEventHandler) {
        // The expected action is built from this app's package name, so results addressed to
        // another package are ignored. Matching ignores case, and an Intent with a null action
        // gives false.
        String result_action = packageName + ".com.ixdevo.L3.RESULT";

        if (result_action.equalsIgnoreCase(intent.getAction())) {
            processResponse(intent, sytEventHandler);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Selects the receive method by the actionType extra, using the same strings that
     * processRequest switches on. An unknown type returns false and invokes no handler.
     */
    private boolean processResponse(Intent intent, ISytEventHandler sytEventHandler) {
        String type = intent.getStringExtra("actionType");

        switch (type) {
            case "swipe_refund":
                return receiveSwipeRefund(intent, sytEventHandler);
            case "swipe_trans":
                return receiveSwipeTrans(intent, sytEventHandler);
            case "pos_activate":
                return receivePosActivate(intent, sytEventHandler);
            case "pos_sign":
                return receivePosSign(intent, sytEventHandler);
            case "query_device_sn":
                return receiveDeviceSN(intent, sytEventHandler);
            case "swipe_revoke":
                return receiveSwipeRevoke(intent, sytEventHandler);
            case "v_scan_b_wx":
                return receiveQrpayCscanBwx(intent, sytEventHandler);
            case "v_scan_b_zfb":
                return receiveQrpayCscanBzfb(intent, sytEventHandler);
            case "v_scan_b_yl":
                return receiveQrpayCscanByl(intent, sytEventHandler);
            case "b_scan_c":
                return receiveQrpayBscanC(intent, sytEventHandler);
            case "scan_pay_refund":
                return receiveQrpayRefund(intent, sytEventHandler);
            case "trans_query_list":
                return receiveTransQueryList(intent, sytEventHandler);
            case "trans_query_detail":
                return receiveTransQueryDetail(intent, sytEventHandler);
            case "pre_auth":
                return receivePreAuth(intent, sytEventHandler);
            case "pre_auth_cancel":
                return receivePreAuthCancel(intent, sytEventHandler);
            case "pre_auth_done":
                return receivePreAuthDone(intent, sytEventHandler);
            case "pre_auth_done_notify":
                return receivePreAuthDoneNotify(intent, sytEventHandler);
            case "pre_auth_done_cancel":
                return receivePreAuthDoneCancel(intent, sytEventHandler);
            case "reprint_ticket":
                return receiveReprintTicket(intent, sytEventHandler);
            case "print_ticket":
                return receivePrintTicket(intent, sytEventHandler);
        }
        return false;
    }

    /**
     * Carries only the common result code, message and version; no trade data is read for a print
     * result.
     */
    private boolean receivePrintTicket(Intent intent, ISytEventHandler sytEventHandler) {
        PrinterTicket.Resp printerTicketResp = new PrinterTicket.Resp();
        printerTicketResp = (PrinterTicket.Resp) getBaseResp(printerTicketResp, intent);

        // With a null handler the response is built and dropped, yet true is still returned; every
        // receive method below follows this same rule.
        if (sytEventHandler != null) {
            sytEventHandler.onResponse(printerTicketResp);
        }
        return true;
    }

    /**
     * Fills the fields shared by every response and returns the same object it was given, which is
     * why each caller can cast the result back to its own Resp type. A missing resultCode extra
     * becomes -1; missing strings stay null.
     */
    private BaseResp getBaseResp(BaseResp baseResp, Intent intent) {
        if (baseResp != null) {
            int result_code = intent.getIntExtra("resultCode", -1);
            String result_msg = intent.getStringExtra("errorMsg");
            String version = intent.getStringExtra("version");
            baseResp.setCode(result_code);
            baseResp.setMsg(result_msg);
            baseResp.setVersion(version);
        }

        return baseResp;
    }

    /**
     * 解析签到数据
     */
    private boolean receivePosSign(Intent intent, ISytEventHandler sytEventHandler) {
        // Besides the base fields, sign-in reads merchant id, merchant name, terminal id and batch
        // number straight from extras; an absent extra leaves its field null.
        PosSign.Resp posSignResp = new PosSign.Resp();
        posSignResp = (PosSign.Resp) getBaseResp(posSignResp, intent);

        posSignResp.merchantId = intent.getStringExtra("merchantId");
        posSignResp.merchantName = intent.getStringExtra("merchantName");
        posSignResp.terminalId = intent.getStringExtra("terminalId");
        posSignResp.batchNo = intent.getStringExtra("batchNo");

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(posSignResp);
        }
        return true;
    }

    /**
     * 解析授权返回数据
     */
    private boolean receivePosActivate(Intent intent, ISytEventHandler sytEventHandler) {
        // Activation results carry only the base fields.
        PosActivate.Resp posActivateResp = new PosActivate.Resp();
        posActivateResp = (PosActivate.Resp) getBaseResp(posActivateResp, intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(posActivateResp);
        }
        return true;
    }

    /**
     * Card transaction results get a full TradeInfo built from the same Intent, next to the base
     * fields.
     */
    private boolean receiveSwipeTrans(Intent intent, ISytEventHandler sytEventHandler) {
        SwipeCardTrans.Resp swipeCardTransResp = new SwipeCardTrans.Resp();
        swipeCardTransResp = (SwipeCardTrans.Resp) getBaseResp(swipeCardTransResp, intent);
        swipeCardTransResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(swipeCardTransResp);
        }
        return true;
    }

    /**
     * Same shape as receiveSwipeTrans; the revoke result's trade data uses the same extra keys.
     */
    private boolean receiveSwipeRevoke(Intent intent, ISytEventHandler sytEventHandler) {
        SwipeCardRevoke.Resp swipeCardRevokeResp = new SwipeCardRevoke.Resp();
        swipeCardRevokeResp = (SwipeCardRevoke.Resp) getBaseResp(swipeCardRevokeResp, intent);
        swipeCardRevokeResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(swipeCardRevokeResp);
        }
        return true;
    }

    /**
     * Builds one TradeInfo from flat extras. Several keys differ from the setter names: voucherNo
     * goes to flowId, order_id to orderId, paymentType to payType and transactionType to
     * transactionType. Bundle getters match by stored type, so a value put under another type, for
     * example amount sent as a long, reads as the default instead.
     */
    private TradeInfo getTradeInfo(Intent intent) {
        String transDate = intent.getStringExtra("transDate");
        String transTime = intent.getStringExtra("transTime");
        // A missing creation time or amount reads as 0, so a zero value cannot be told apart from
        // an absent one.
        long createTimeStamp = intent.getLongExtra("transCreatedTime", 0);
        int amount = intent.getIntExtra("amount", 0);
        String flowId = intent.getStringExtra("voucherNo");
        String batchNo = intent.getStringExtra("batchNo");
        String referenceNo = intent.getStringExtra("referenceNo");
        String cardNo = intent.getStringExtra("cardNo");
        String answerCode = intent.getStringExtra("answerCode");
        String orderId = intent.getStringExtra("order_id");
        int payType = intent.getIntExtra("paymentType", 0);
        int transType = intent.getIntExtra("transactionType", 0);
        String bankName = intent.getStringExtra("bankName");
        String merchantId = intent.getStringExtra("merchantId");
        String merchantName = intent.getStringExtra("merchantName");
        String authorizedResponseCode = intent.getStringExtra("authorizedResponseCode");
        String ixdevo_merchant_id = intent.getStringExtra("ixdevoMerchantId");
        // Defaults to true, so an Intent without print_success reports the ticket as printed.
        boolean print_success = intent.getBooleanExtra("print_success", true);
        TradeInfo tradeInfo = new TradeInfo();
        tradeInfo.setAmount(amount);
        tradeInfo.setMerchantId(merchantId);
        tradeInfo.setMerchantName(merchantName);
        tradeInfo.setCreateTimeStamp(createTimeStamp);
        tradeInfo.setDate(transDate);
        tradeInfo.setTime(transTime);
        tradeInfo.setFlowId(flowId);
        tradeInfo.setPayType(payType);
        tradeInfo.setBatchNo(batchNo);
        tradeInfo.setBankName(bankName);
        tradeInfo.setReferenceNo(referenceNo);
        tradeInfo.setCardNo(cardNo);
        tradeInfo.setAuthorizedResponseCode(authorizedResponseCode);
        tradeInfo.setAnswerCode(answerCode);
        tradeInfo.setOrderId(orderId);
        tradeInfo.setIxdevoMerchantId(ixdevo_merchant_id);
        tradeInfo.setTransactionType(transType);
        tradeInfo.setPrintSuccess(print_success);
        return tradeInfo;
    }

    /**
     * Refund results are read with the same TradeInfo keys as purchases; amount and order fields
     * come from the refund Intent, not the original trade.
     */
    private boolean receiveSwipeRefund(Intent intent, ISytEventHandler sytEventHandler) {
        SwipeCardRefund.Resp swipeCardRefundResp = new SwipeCardRefund.Resp();
        swipeCardRefundResp = (SwipeCardRefund.Resp) getBaseResp(swipeCardRefundResp, intent);
        swipeCardRefundResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(swipeCardRefundResp);
        }
        return true;
    }

    /**
     * The scan result is shaped like a card result: base fields plus a TradeInfo.
     */
    private boolean receiveQrpayBscanC(Intent intent, ISytEventHandler sytEventHandler) {
        QrPayBScanC.Resp qrPayBScanCResp = new QrPayBScanC.Resp();
        qrPayBScanCResp = (QrPayBScanC.Resp) getBaseResp(qrPayBScanCResp, intent);
        qrPayBScanCResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(qrPayBScanCResp);
        }
        return true;
    }

    /**
     * Same pattern as receiveQrpayBscanC, but for the v_scan_b_wx result type.
     */
    private boolean receiveQrpayCscanBwx(Intent intent, ISytEventHandler sytEventHandler) {
        QrPayCScanBWx.Resp qrPayCScanBWxResp = new QrPayCScanBWx.Resp();
        qrPayCScanBWxResp = (QrPayCScanBWx.Resp) getBaseResp(qrPayCScanBWxResp, intent);
        qrPayCScanBWxResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(qrPayCScanBWxResp);
        }
        return true;
    }

    /**
     * Same pattern as receiveQrpayBscanC, but for the v_scan_b_zfb result type.
     */
    private boolean receiveQrpayCscanBzfb(Intent intent, ISytEventHandler sytEventHandler) {
        QrPayCScanBZfb.Resp qrPayCScanBZfbResp = new QrPayCScanBZfb.Resp();
        qrPayCScanBZfbResp = (QrPayCScanBZfb.Resp) getBaseResp(qrPayCScanBZfbResp, intent);
        qrPayCScanBZfbResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(qrPayCScanBZfbResp);
        }
        return true;
    }

    /**
     * Same pattern as receiveQrpayBscanC, but for the v_scan_b_yl result type.
     */
    private boolean receiveQrpayCscanByl(Intent intent, ISytEventHandler sytEventHandler) {
        QrPayCScanBYl.Resp qrPayCScanBYlResp = new QrPayCScanBYl.Resp();
        qrPayCScanBYlResp = (QrPayCScanBYl.Resp) getBaseResp(qrPayCScanBYlResp, intent);
        qrPayCScanBYlResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(qrPayCScanBYlResp);
        }
        return true;
    }

    /**
     * QR refund results use the common TradeInfo keys, just as card refunds do.
     */
    private boolean receiveQrpayRefund(Intent intent, ISytEventHandler sytEventHandler) {
        QrPayRefund.Resp qrPayRefundResp = new QrPayRefund.Resp();
        qrPayRefundResp = (QrPayRefund.Resp) getBaseResp(qrPayRefundResp, intent);
        qrPayRefundResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(qrPayRefundResp);
        }
        return true;
    }

    /**
     * Unlike the single-trade receivers, this one expects the trades as a JSON array string in the
     * tradeList extra, decoded with Gson into TradeInfo objects.
     */
    private boolean receiveTransQueryList(Intent intent, ISytEventHandler sytEventHandler) {
        TransQueryList.Resp transQueryListResp = new TransQueryList.Resp();
        transQueryListResp = (TransQueryList.Resp) getBaseResp(transQueryListResp, intent);


        // A missing extra gives null, and Gson returns null for a null string; malformed JSON
        // throws JsonSyntaxException, which escapes through handleAction.
        String trade_list = intent.getStringExtra("tradeList");


        // The anonymous TypeToken subclass keeps the generic type List<TradeInfo>, so the elements
        // are built as TradeInfo and not as generic maps.
        Gson gson = new Gson();
        List<TradeInfo> tradeInfoList = gson.fromJson(trade_list, new TypeToken<List<TradeInfo>>() {
        }.getType());
        // Both null and empty become a fresh empty list, so the handler always receives a non-null
        // list.
        if (tradeInfoList == null || tradeInfoList.size() == 0) {
            tradeInfoList = new ArrayList<>();
        }
        transQueryListResp.tradeInfoList = tradeInfoList;

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(transQueryListResp);
        }
        return true;
    }

    /**
     * A detail query returns one trade in the flat extras, read through getTradeInfo, not as JSON
     * like the list query.
     */
    private boolean receiveTransQueryDetail(Intent intent, ISytEventHandler sytEventHandler) {
        TransQueryDetail.Resp transQueryDetailResp = new TransQueryDetail.Resp();
        transQueryDetailResp = (TransQueryDetail.Resp) getBaseResp(transQueryDetailResp, intent);
        transQueryDetailResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(transQueryDetailResp);
        }
        return true;
    }

    /**
     * The pre-authorization result carries base fields plus a TradeInfo.
     */
    private boolean receivePreAuth(Intent intent, ISytEventHandler sytEventHandler) {
        PreAuth.Resp preAuthResp = new PreAuth.Resp();
        preAuthResp = (PreAuth.Resp) getBaseResp(preAuthResp, intent);
        preAuthResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(preAuthResp);
        }
        return true;
    }

    /**
     * Same pattern as receivePreAuth, for the pre_auth_cancel result.
     */
    private boolean receivePreAuthCancel(Intent intent, ISytEventHandler sytEventHandler) {
        PreAuthCancel.Resp preAuthCancelResp = new PreAuthCancel.Resp();
        preAuthCancelResp = (PreAuthCancel.Resp) getBaseResp(preAuthCancelResp, intent);
        preAuthCancelResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(preAuthCancelResp);
        }
        return true;
    }

    /**
     * Same pattern as receivePreAuth, for the pre_auth_done result.
     */
    private boolean receivePreAuthDone(Intent intent, ISytEventHandler sytEventHandler) {
        PreAuthDone.Resp preAuthDoneResp = new PreAuthDone.Resp();
        preAuthDoneResp = (PreAuthDone.Resp) getBaseResp(preAuthDoneResp, intent);
        preAuthDoneResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(preAuthDoneResp);
        }
        return true;
    }

    /**
     * Same pattern as receivePreAuth, for the pre_auth_done_notify result.
     */
    private boolean receivePreAuthDoneNotify(Intent intent, ISytEventHandler sytEventHandler) {
        PreAuthDoneNotify.Resp preAuthDoneNotifyResp = new PreAuthDoneNotify.Resp();
        preAuthDoneNotifyResp = (PreAuthDoneNotify.Resp) getBaseResp(preAuthDoneNotifyResp, intent);
        preAuthDoneNotifyResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(preAuthDoneNotifyResp);
        }
        return true;
    }

    /**
     * Same pattern as receivePreAuth, for the pre_auth_done_cancel result.
     */
    private boolean receivePreAuthDoneCancel(Intent intent, ISytEventHandler sytEventHandler) {
        PreAuthDoneCancel.Resp preAuthDoneCancelResp = new PreAuthDoneCancel.Resp();
        preAuthDoneCancelResp = (PreAuthDoneCancel.Resp) getBaseResp(preAuthDoneCancelResp, intent);
        preAuthDoneCancelResp.tradeInfo = getTradeInfo(intent);

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(preAuthDoneCancelResp);
        }

        return true;
    }

    /**
     * The serial number comes from the device_sn extra and is null when absent.
     */
    private boolean receiveDeviceSN(Intent intent, ISytEventHandler sytEventHandler) {
        QueryDeviceSn.Resp queryDeviceSnResp = new QueryDeviceSn.Resp();
        queryDeviceSnResp = (QueryDeviceSn.Resp) getBaseResp(queryDeviceSnResp, intent);
        queryDeviceSnResp.deviceSn = intent.getStringExtra("device_sn");

        if (sytEventHandler != null) {
            sytEventHandler.onResponse(queryDeviceSnResp);
        }
        return true;
    }

    /**
     * The reprint result carries the trade plus a top-level print flag.
     */
    private boolean receiveReprintTicket(Intent intent, ISytEventHandler sytEventHandler) {
        ReprintTicket.Resp reprintTicketResp = new ReprintTicket.Resp();
        reprintTicketResp = (ReprintTicket.Resp) getBaseResp(reprintTicketResp, intent);
        reprintTicketResp.tradeInfo = getTradeInfo(intent);
        // The flag is copied from the parsed TradeInfo, so it inherits the default of true when
        // print_success is absent.
        reprintTicketResp.printSuccess = reprintTicketResp.tradeInfo.isPrintSuccess();
        if (sytEventHandler != null) {
            sytEventHandler.onResponse(reprintTicketResp);
        }
        return true;
    }

    /**
     * Checks arguments on the calling thread, so an invalid request logs an error, returns false
     * and queues nothing. Valid requests go to AsyncTask's default serial executor, so queued
     * requests run one at a time in submission order, away from the main thread.
     */
    private boolean processRequest(final BaseReq baseReq) {
        if (!baseReq.checkArgs()) {
            Log.e(TAG, "参数错误，请检查");
            return false;
        }

        // 在子线程中调用收银通的ContentProvider
        AsyncTask.execute(new Runnable() {
            // Each case casts the request to the Req class that matches its type string; a
            // mismatched pair throws ClassCastException on the background thread. A type with no
            // case sends nothing, even though sendReq has already returned true.
            @Override
            public void run() {
                // Reads the type inside the task; the request object is shared with the caller, so
                // fields changed after sendReq can still affect what is sent.
                String type = baseReq.getType();
                switch (type) {
                    case "swipe_refund":
                        sendSwipeRefund((SwipeCardRefund.Req) baseReq);
                        break;
                    case "swipe_trans":
                        sendSwipeTrans((SwipeCardTrans.Req) baseReq);
                        break;
                    case "pos_activate":
                        sendPosActivate((PosActivate.Req) baseReq);
                        break;
                    case "pos_sign":
                        sendPosSign((PosSign.Req) baseReq);
                        break;
                    case "query_device_sn":
                        sendQueryDeviceSn((QueryDeviceSn.Req) baseReq);
                        break;
                    case "swipe_revoke":
                        sendSwipeRevoke((SwipeCardRevoke.Req) baseReq);
                        break;
                    case "v_scan_b_wx":
                        sendQrpayCscanBwx((QrPayCScanBWx.Req) baseReq);
                        break;
                    case "v_scan_b_zfb":
                        sendQrpayCscanBzfb((QrPayCScanBZfb.Req) baseReq);
                        break;
                    case "v_scan_b_yl":
                        sendQrpayCscanByl((QrPayCScanBYl.Req) baseReq);
                        break;
                    case "b_scan_c":
                        sendQrpayBscanC((QrPayBScanC.Req) baseReq);
                        break;
                    case "scan_pay_refund":
                        sendQrpayRefund((QrPayRefund.Req) baseReq);
                        break;
                    case "trans_query_list":
                        sendTransQueryList((TransQueryList.Req) baseReq);
                        break;
                    case "trans_query_detail":
                        sendTransQueryDetail((TransQueryDetail.Req) baseReq);
                        break;
                    case "pre_auth":
                        sendPreAuth((PreAuth.Req) baseReq);
                        break;
                    case "pre_auth_cancel":
                        sendPreAuthCancel((PreAuthCancel.Req) baseReq);
                        break;
                    case "pre_auth_done":
                        sendPreAuthDone((PreAuthDone.Req) baseReq);
                        break;
                    case "pre_auth_done_notify":
                        sendPreAuthDoneNotify((PreAuthDoneNotify.Req) baseReq);
                        break;
                    case "pre_auth_done_cancel":
                        sendPreAuthDoneCancel((PreAuthDoneCancel.Req) baseReq);
                        break;
                    case "reprint_ticket":
                        sendReprint((ReprintTicket.Req) baseReq);
                        break;
                    case "print_ticket":
                        sendPrinterTicket((PrinterTicket.Req) baseReq);
                        break;
                }
            }
        });

        // Returned before the query runs; the boolean from each send method is not passed back to
        // the caller.
        return true;

    }

    /**
     * Every send method uses query as a one-way command: projection, selection and sort are null,
     * and the payload goes only in selectionArgs, in a fixed order that the provider path defines.
     * Here the order is package name, then authorize code.
     */
    private boolean sendPosActivate(PosActivate.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/pos_activate");
        // The returned cursor is never read. A non-null cursor counts as accepted and is closed at
        // once; null, as when no provider answers the URI, gives false.
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.authorizeCode}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sign-in sends only the package name, so the provider can tell which app to answer.
     */
    private boolean sendPosSign(PosSign.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/pos_sign");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Argument order: package, amount as a decimal string, custom order id, print flag as "true"
     * or "false". Example: amount 1250 with printing on gives {pkg, "1250", id, "true"}.
     */
    private boolean sendSwipeTrans(SwipeCardTrans.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/swipe_trans");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.amount + "", req.customOrderId, String.valueOf(req.isPrintTicket)}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Argument order: package, original order id, reference number, print flag, custom order id;
     * no amount is sent for a revoke.
     */
    private boolean sendSwipeRevoke(SwipeCardRevoke.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/swipe_revoke");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.oriOrderId, req.referenceNo, String.valueOf(req.isPrintTicket), req.customOrderId}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Argument order: package, amount, original order id, reference number, print flag, custom
     * order id.
     */
    private boolean sendSwipeRefund(SwipeCardRefund.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/swipe_refund");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.amount + "", req.oriOrderId, req.referenceNo, String.valueOf(req.isPrintTicket), req.customOrderId}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Argument order: package, amount, custom order id, print flag, then the custom order id again
     * in the fifth position.
     */
    private boolean sendQrpayBscanC(QrPayBScanC.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/b_scan_c");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.amount + "", req.customOrderId, String.valueOf(req.isPrintTicket), req.customOrderId}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same four arguments, in the same order, as sendSwipeTrans.
     */
    private boolean sendQrpayCscanBwx(QrPayCScanBWx.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/v_scan_b_wx");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.amount + "", req.customOrderId, String.valueOf(req.isPrintTicket)}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same four arguments as sendQrpayCscanBwx; only the path differs.
     */
    private boolean sendQrpayCscanBzfb(QrPayCScanBZfb.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/v_scan_b_zfb");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.amount + "", req.customOrderId, String.valueOf(req.isPrintTicket)}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same four arguments as sendQrpayCscanBwx; only the path differs.
     */
    private boolean sendQrpayCscanByl(QrPayCScanBYl.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/v_scan_b_yl");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.amount + "", req.customOrderId, String.valueOf(req.isPrintTicket)}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Argument order: package, amount, original order id, reference number, print flag; unlike the
     * card refund, no custom order id is sent.
     */
    private boolean sendQrpayRefund(QrPayRefund.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/scan_pay_refund");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.amount + "", req.oriOrderId, req.referenceNo, String.valueOf(req.isPrintTicket)}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Page index and size are sent as decimal strings after the merchant id; the matching trades
     * come back as JSON in the tradeList extra of the result Intent.
     */
    private boolean sendTransQueryList(TransQueryList.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/trans_query_list");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.merchantId, req.pageIndex + "", req.pageSize + ""}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Identifies the trade by order id, reference number and transaction type, in that order, with
     * the type as a decimal string.
     */
    private boolean sendTransQueryDetail(TransQueryDetail.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/trans_query_detail");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.orderId, req.referenceNo, req.transType + ""}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The print payload is whatever getContent returns, sent as the single argument after the
     * package name.
     */
    private boolean sendPrinterTicket(PrinterTicket.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/print_ticket");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.getContent()}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends the print flag and custom order id; no amount is included in the arguments.
     */
    private boolean sendPreAuth(PreAuth.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/pre_auth");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, String.valueOf(req.isPrintTicket), req.customOrderId}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the package and print flag are sent; the provider receives no identifier for the
     * pre-authorization.
     */
    private boolean sendPreAuthCancel(PreAuthCancel.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/pre_auth_cancel");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, String.valueOf(req.isPrintTicket)}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same two arguments as sendPreAuthCancel; only the path differs.
     */
    private boolean sendPreAuthDone(PreAuthDone.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/pre_auth_done");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, String.valueOf(req.isPrintTicket)}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same two arguments as sendPreAuthCancel; only the path differs.
     */
    private boolean sendPreAuthDoneNotify(PreAuthDoneNotify.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/pre_auth_done_notify");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, String.valueOf(req.isPrintTicket)}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same two arguments as sendPreAuthCancel; only the path differs.
     */
    private boolean sendPreAuthDoneCancel(PreAuthDoneCancel.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/pre_auth_done_cancel");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, String.valueOf(req.isPrintTicket)}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same argument layout as sendTransQueryDetail: order id, reference number and
     * transaction type after the package.
     */
    private boolean sendReprint(ReprintTicket.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/reprint_ticket");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName, req.orderId, req.referenceNo, req.transType + ""}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the package name is sent; the serial number comes back in the device_sn extra handled
     * by receiveDeviceSN.
     */
    private boolean sendQueryDeviceSn(QueryDeviceSn.Req req) {
        Uri mUri = Uri.parse("content://com.ixdevo.android.pospay.provider/query_device_sn");
        Cursor cursor = appContext.getContentResolver().query(mUri, null, null, new String[]{packageName}, null);
        if (cursor != null) {
            cursor.close();
            return true;
        } else {
            return false;
        }
    }
}
