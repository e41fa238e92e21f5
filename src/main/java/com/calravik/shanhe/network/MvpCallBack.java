/*
 * Callback through which models hand results, failures, errors and completion to presenters.
 */
package com.calravik.shanhe.network;

public interface MvpCallBack<T> {
    void onSuccess(T t);

    void onFailure(String errorMsg, int errorCode);

    void onError();

    void onComplete();
}
