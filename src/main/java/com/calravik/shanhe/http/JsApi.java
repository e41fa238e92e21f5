/*
 * Forwards a WebView script's takeScan call, with its argument unchanged, to the JsCallback
 * supplied at construction.
 */
package com.calravik.shanhe.http;

import android.webkit.JavascriptInterface;

/**
 * Remark 用于暴露给js的接口，注意js的函数名必须一致
 */

public class JsApi {
    private JsCallback jsCallback;

    public JsApi(JsCallback callback) {
        this.jsCallback = callback;
    }

    @JavascriptInterface
    public void takeScan(Object code) {
        jsCallback.takeScan(code);
    }

    public interface JsCallback {
        void takeScan(Object code);
    }
}
