/*
 * Request and response pair for activation with an authorisation code; the response carries only
 * the base code, message and version.
 */
package com.ixdevo.shouyintong.sdk.action;

import android.text.TextUtils;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.BaseResp;

/**
 * 激活: activates the cashier app with an authorisation code.
 */
public class PosActivate {

    public static class Req extends BaseReq {
        public String authorizeCode;

        @Override
        public String getType() {
            return "pos_activate";
        }

        @Override
        public boolean checkArgs() {
            // TextUtils.isEmpty treats null and "" alike, so either one fails the check.
            return !TextUtils.isEmpty(authorizeCode);
        }
    }

    public static class Resp extends BaseResp {
    }
}
