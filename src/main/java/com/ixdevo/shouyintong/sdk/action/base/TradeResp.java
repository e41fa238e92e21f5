package com.ixdevo.shouyintong.sdk.action.base;

import com.ixdevo.shouyintong.sdk.info.TradeInfo;

/**
 * The terminal's answer to a sale, with the trade it made.
 */
public class TradeResp extends BaseResp {
    public TradeInfo tradeInfo;
}
