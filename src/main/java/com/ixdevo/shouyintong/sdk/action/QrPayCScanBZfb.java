package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.BaseResp;
import com.ixdevo.shouyintong.sdk.info.TradeInfo;

/**
 * The customer scans the terminal's Alipay code.
 */
public class QrPayCScanBZfb {

    public static class Req extends BaseReq {
        /** In fen. */
        public int amount;
        public String customOrderId;
        public boolean isPrintTicket;

        @Override
        public String getType() {
            return "v_scan_b_zfb";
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
