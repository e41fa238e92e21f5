// Stand-in for the UMeng share SDK: only the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Share results are reported by ShareAction itself, so activity results bring nothing more. */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
