package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.BaseResp;
import com.ixdevo.shouyintong.sdk.info.TradeInfo;

/**
 * 刷卡: bank card sale.
 */
public class SwipeCardTrans {

    public static class Req extends BaseReq {
        /** In fen. */
        public int amount;
        public String customOrderId;
        public boolean isPrintTicket;

        @Override
        public String getType() {
            return "swipe_trans";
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
