package com.ixdevo.shouyintong.sdk.api;

import android.content.Intent;

import com.ixdevo.shouyintong.sdk.ISytEventHandler;
import com.ixdevo.shouyintong.sdk.action.base.BaseReq;

/**
 * Entry point of the cashier SDK: sends requests to the cashier app and decodes its result
 * broadcasts.
 */
public interface SytApi {

    String getSdkVersion();

    boolean isSDKFeatureSupported();

    boolean isSytInstalled();

    /**
     * Throws SytNotFoundApplication when the cashier app is not installed.
     */
    long getSytAppVersion();

    boolean sendReq(BaseReq req);

    boolean sendResp(BaseReq req);

    /**
     * Returns false when the intent is not the cashier app's result broadcast.
     */
    boolean handleAction(Intent intent, ISytEventHandler sytEventHandler);
}
