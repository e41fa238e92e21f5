/*
 * Refund request that names the original trade and gives a refund amount; the answer is a
 * TradeResp.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.OriginalTradeReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * Refund of a QR payment.
 */
public class QrPayRefund {

    public static class Req extends OriginalTradeReq {
        /** In fen. */
        public int amount;

        @Override
        public String getType() {
            return "scan_pay_refund";
        }

        @Override
        public boolean checkArgs() {
            // Both conditions must hold: amount must be positive, and OriginalTradeReq must find
            // oriOrderId or referenceNo; for example, 500 with only referenceNo set passes.
            return amount > 0 && super.checkArgs();
        }
    }

    public static class Resp extends TradeResp {
    }
}
