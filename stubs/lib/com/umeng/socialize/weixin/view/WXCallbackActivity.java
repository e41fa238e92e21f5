// Stand-in for the UMeng share SDK: only the members this app calls.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/** Where WeChat returns after a share; a plain Activity here. */
public class WXCallbackActivity extends Activity {
}
