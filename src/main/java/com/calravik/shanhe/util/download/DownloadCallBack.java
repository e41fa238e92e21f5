/*
 * Callbacks that DownloadFile invokes on its IO thread to report progress, completion or failure.
 */
package com.calravik.shanhe.util.download;

/**
 * Download回调
 */
public interface DownloadCallBack {
    void onProgress(int progress);

    void onCompleted();

    void onError(String msg);
}
