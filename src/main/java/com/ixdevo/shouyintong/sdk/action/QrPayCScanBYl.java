/*
 * Sets only the action key "v_scan_b_yl"; the amount in fen, order id, print flag and the amount >
 * 0 check are inherited from AmountReq.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.AmountReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * The customer scans the terminal's UnionPay code.
 */
public class QrPayCScanBYl {

    public static class Req extends AmountReq {
        @Override
        public String getType() {
            return "v_scan_b_yl";
        }
    }

    public static class Resp extends TradeResp {
    }
}
