/*
 * Sign-in request with no arguments, paired with a response that reports the merchant, terminal
 * and batch identifiers.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.BaseResp;

/**
 * 签到: daily sign-in of the terminal.
 */
public class PosSign {

    public static class Req extends BaseReq {
        @Override
        public String getType() {
            return "pos_sign";
        }

        @Override
        public boolean checkArgs() {
            // There is nothing to validate, so this request always passes.
            return true;
        }
    }

    public static class Resp extends BaseResp {
        public String merchantId;
        public String merchantName;
        public String terminalId;
        public String batchNo;
    }
}
