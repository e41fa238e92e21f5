/*
 * Everything except the action key comes from AmountReq, so an amount of 0 fen or less fails
 * checkArgs; the answer is a TradeResp.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.AmountReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * The customer scans the terminal's WeChat code.
 */
public class QrPayCScanBWx {

    public static class Req extends AmountReq {
        @Override
        public String getType() {
            return "v_scan_b_wx";
        }
    }

    public static class Resp extends TradeResp {
    }
}
