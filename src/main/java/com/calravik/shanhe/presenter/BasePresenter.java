/*
 * Keeps one view reference, set by attachView and cleared by detachView. A second attachView
 * replaces the first without notice.
 */
package com.calravik.shanhe.presenter;

import com.calravik.shanhe.base.BaseIView;

/**
 * Holds the view a presenter is attached to.
 */
public class BasePresenter<V extends BaseIView> implements Persenter<V> {

    private V mvpView;

    @Override
    public void attachView(V view) {
        this.mvpView = view;
    }

    @Override
    public void detachView() {
        this.mvpView = null;
    }

    protected boolean isAttachView() {
        return mvpView != null;
    }

    /**
     * Null before attachView and after detachView, so callers check isAttachView first.
     */
    protected V getMvpView() {
        return mvpView;
    }
}
