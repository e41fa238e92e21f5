package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.BaseResp;
import com.ixdevo.shouyintong.sdk.info.TradeInfo;

/**
 * The customer scans the terminal's UnionPay code.
 */
public class QrPayCScanBYl {

    public static class Req extends BaseReq {
        /** In fen. */
        public int amount;
        public String customOrderId;
        public boolean isPrintTicket;

        @Override
        public String getType() {
            return "v_scan_b_yl";
        }

        @Override
        public boolean checkArgs() {
            return amount > 0;
        }
    }

    public static class Resp extends BaseResp {
        public TradeInfo tradeInfo;
    }
}
