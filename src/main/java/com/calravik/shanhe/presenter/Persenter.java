/*
 * Lifecycle contract that ties a presenter to a view and later releases it.
 */
package com.calravik.shanhe.presenter;

import com.calravik.shanhe.base.BaseIView;

public interface Persenter<V extends BaseIView> {
    void attachView(V view);

    void detachView();
}
