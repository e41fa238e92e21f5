package com.ixdevo.shouyintong.sdk.action;

import android.text.TextUtils;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * 退货: refund of a card sale.
 */
public class SwipeCardRefund {

    public static class Req extends BaseReq {
        /** In fen. */
        public int amount;
        public String oriOrderId;
        public String referenceNo;
        public String customOrderId;
        public boolean isPrintTicket;

        @Override
        public String getType() {
            return "swipe_refund";
        }

        @Override
        public boolean checkArgs() {
            return amount > 0 && (!TextUtils.isEmpty(oriOrderId) || !TextUtils.isEmpty(referenceNo));
        }
    }

    public static class Resp extends TradeResp {
    }
}
