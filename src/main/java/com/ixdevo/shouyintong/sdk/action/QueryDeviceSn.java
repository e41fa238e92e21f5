/*
 * Request with no arguments whose response carries the serial number in deviceSn alongside the
 * base result fields.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.BaseResp;

/**
 * Asks the cashier app for the terminal serial number.
 */
public class QueryDeviceSn {

    public static class Req extends BaseReq {
        @Override
        public String getType() {
            return "query_device_sn";
        }

        @Override
        public boolean checkArgs() {
            // There is nothing to check, so this request is always valid.
            return true;
        }
    }

    public static class Resp extends BaseResp {
        public String deviceSn;
    }
}
