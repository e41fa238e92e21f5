/*
 * Factory that returns the DefaultApiImpV1 implementation of SytApi for a Context.
 */
package com.ixdevo.shouyintong.sdk.api;

import android.content.Context;

public class SytFactory {

    public static SytApi createSytIml(Context context) {
        return new DefaultApiImpV1(context);
    }
}
