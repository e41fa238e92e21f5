/*
 * Amount, order id, print flag and the positive-amount check all come from AmountReq; only the
 * action key "b_scan_c" is set here.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.AmountReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * The terminal scans the customer's payment code.
 */
public class QrPayBScanC {

    public static class Req extends AmountReq {
        @Override
        public String getType() {
            return "b_scan_c";
        }
    }

    public static class Resp extends TradeResp {
    }
}
