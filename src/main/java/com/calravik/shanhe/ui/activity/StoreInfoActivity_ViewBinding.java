/*
 * Binds StoreInfoActivity's annotated fields to views found under a source view and routes clicks
 * on four of them to onViewClicked, and unbind undoes all of it. The one-argument constructor uses
 * the window's decor view as the source. Each clickable view is also kept in a field of its own,
 * so that unbind can detach its listener after the activity's fields have been nulled.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

/**
 * 门店资料
 */

public class StoreInfoActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as already released.
     */
    private StoreInfoActivity target;

    private View viewTvStoreAddress;
    private View viewTvArrow;
    private View viewBtnSubmit;
    private View viewLlAddStore;

    public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookups run in field order; a view that is missing or of the wrong type throws at once,
     * and the description string names the field, and for clickable views the method, in the error
     * message.
     */
    public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
        this.target = target;

        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_store_address, "field 'mTvStoreAddress' and method 'onViewClicked'");
        target.mTvStoreAddress = Utils.castView(view, R.id.tv_store_address, "field 'mTvStoreAddress'", TextView.class);
        viewTvStoreAddress = view;
        // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
        // fast double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvStoreAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_store_address_detail, "field 'mTvStoreAddressDetail'", TextView.class);
        target.mTvStoreRemark = Utils.findRequiredViewAsType(source, R.id.tv_store_remark, "field 'mTvStoreRemark'", TextView.class);
        // The same local variable is reused for each clickable view; the field assignment above
        // keeps the earlier reference.
        view = Utils.findRequiredView(source, R.id.tv_arrow, "field 'tv_arrow' and method 'onViewClicked'");
        target.tv_arrow = Utils.castView(view, R.id.tv_arrow, "field 'tv_arrow'", TextView.class);
        viewTvArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_add_store, "field 'll_add_store' and method 'onViewClicked'");
        target.ll_add_store = Utils.castView(view, R.id.ll_add_store, "field 'll_add_store'", LinearLayout.class);
        viewLlAddStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        StoreInfoActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStoreName = null;
        target.mTvStoreAddress = null;
        target.mTvStoreAddressDetail = null;
        target.mTvStoreRemark = null;
        target.tv_arrow = null;
        target.mBtnSubmit = null;
        target.mLlMain = null;
        target.ll_add_store = null;

        // Removing each listener drops the anonymous class's reference to the activity held by the
        // view.
        viewTvStoreAddress.setOnClickListener(null);
        viewTvStoreAddress = null;
        viewTvArrow.setOnClickListener(null);
        viewTvArrow = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewLlAddStore.setOnClickListener(null);
        viewLlAddStore = null;
    }
}
