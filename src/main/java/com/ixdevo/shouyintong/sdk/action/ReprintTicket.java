package com.ixdevo.shouyintong.sdk.action;

import android.text.TextUtils;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.BaseResp;
import com.ixdevo.shouyintong.sdk.info.TradeInfo;

/**
 * Prints the ticket of an earlier trade again.
 */
public class ReprintTicket {

    public static class Req extends BaseReq {
        public String orderId;
        public String referenceNo;
        public int transType;

        @Override
        public String getType() {
            return "reprint_ticket";
        }

        @Override
        public boolean checkArgs() {
            return !TextUtils.isEmpty(orderId) || !TextUtils.isEmpty(referenceNo);
        }
    }

    public static class Resp extends BaseResp {
        public TradeInfo tradeInfo;
        public boolean printSuccess;
    }
}
