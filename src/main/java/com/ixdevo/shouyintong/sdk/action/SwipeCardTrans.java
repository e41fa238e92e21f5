/*
 * Card sale that takes the amount, order id, print flag and the amount > 0 check from AmountReq,
 * and sets only the key "swipe_trans".
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.AmountReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * 刷卡: bank card sale.
 */
public class SwipeCardTrans {

    public static class Req extends AmountReq {
        @Override
        public String getType() {
            return "swipe_trans";
        }
    }

    public static class Resp extends TradeResp {
    }
}
