// Stand-in for the UMeng share SDK: only the members this app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
