package com.calravik.shanhe.base;

/**
 * View side of the MVP contracts. BaseActivity and BaseFragment implement these methods.
 */
public interface BaseIView {
    void showLoadingDialog();

    void dismissLoadingDialog();

    /**
     * Receives the server code of a failed request and decides whether to ask for login again.
     */
    void needLogin(int code);
}
