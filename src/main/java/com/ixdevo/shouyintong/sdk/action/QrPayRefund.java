package com.ixdevo.shouyintong.sdk.action;

import android.text.TextUtils;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * Refund of a QR payment.
 */
public class QrPayRefund {

    public static class Req extends BaseReq {
        /** In fen. */
        public int amount;
        public String oriOrderId;
        public String referenceNo;
        public boolean isPrintTicket;

        @Override
        public String getType() {
            return "scan_pay_refund";
        }

        @Override
        public boolean checkArgs() {
            return amount > 0 && (!TextUtils.isEmpty(oriOrderId) || !TextUtils.isEmpty(referenceNo));
        }
    }

    public static class Resp extends TradeResp {
    }
}
