// Stand-in for the Sophix hot-fix SDK: only the members this app calls.
package com.taobao.sophix;

/** Told the outcome of a patch query. */
public interface PatchLoadStatusListener {
    void onLoad(int code, String info);
}
