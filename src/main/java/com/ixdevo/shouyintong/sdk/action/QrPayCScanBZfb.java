/*
 * Differs from the other code-scanned sales only in its action key; AmountReq requires an amount
 * above 0 fen, and the reply is a TradeResp.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.AmountReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * The customer scans the terminal's Alipay code.
 */
public class QrPayCScanBZfb {

    public static class Req extends AmountReq {
        @Override
        public String getType() {
            return "v_scan_b_zfb";
        }
    }

    public static class Resp extends TradeResp {
    }
}
