/*
 * Paged trade-list request; the response holds one page as a List of TradeInfo.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.BaseResp;
import com.ixdevo.shouyintong.sdk.info.TradeInfo;

import java.util.List;

/**
 * Pages through the trades kept by the cashier app.
 */
public class TransQueryList {

    public static class Req extends BaseReq {
        public String merchantId;
        public int pageIndex;
        public int pageSize;

        @Override
        public String getType() {
            return "trans_query_list";
        }

        @Override
        public boolean checkArgs() {
            // Only pageSize is validated, and a size of 0 or below fails; pageIndex and merchantId
            // are accepted as they are, including null.
            return pageSize > 0;
        }
    }

    public static class Resp extends BaseResp {
        public List<TradeInfo> tradeInfoList;
    }
}
