/*
 * Print request that carries free text under the key "print_ticket"; the response carries only the
 * base result fields.
 */
package com.ixdevo.shouyintong.sdk.action;

import android.text.TextUtils;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.BaseResp;

/**
 * Prints free text on the terminal's printer.
 */
public class PrinterTicket {

    public static class Req extends BaseReq {
        public String content;

        public String getContent() {
            return content;
        }

        @Override
        public String getType() {
            return "print_ticket";
        }

        @Override
        public boolean checkArgs() {
            // Null or empty content is rejected, so a blank ticket is never requested.
            return !TextUtils.isEmpty(content);
        }
    }

    public static class Resp extends BaseResp {
    }
}
