package com.ixdevo.shouyintong.sdk.excep;

/**
 * The cashier app is not installed on this terminal.
 */
public class SytNotFoundApplication extends RuntimeException {

    public SytNotFoundApplication() {
        super("com.ixdevo.android.pospay not installed");
    }
}
