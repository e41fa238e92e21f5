package com.ixdevo.shouyintong.sdk.action;

import android.text.TextUtils;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * 撤销: same-day void of a card sale.
 */
public class SwipeCardRevoke {

    public static class Req extends BaseReq {
        public String oriOrderId;
        public String referenceNo;
        public String customOrderId;
        public boolean isPrintTicket;

        @Override
        public String getType() {
            return "swipe_revoke";
        }

        @Override
        public boolean checkArgs() {
            return !TextUtils.isEmpty(oriOrderId) || !TextUtils.isEmpty(referenceNo);
        }
    }

    public static class Resp extends TradeResp {
    }
}
