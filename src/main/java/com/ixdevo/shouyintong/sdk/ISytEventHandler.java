/*
 * Callback through which the caller receives a response as BaseResp.
 */
package com.ixdevo.shouyintong.sdk;

import com.ixdevo.shouyintong.sdk.action.base.BaseResp;

public interface ISytEventHandler {

    void onResponse(BaseResp resp);
}
