package com.calravik.shanhe.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信分享 回调类 （ 必须定义在wxapi包下 ）
 */
public class WXEntryActivity extends WXCallbackActivity {
}
