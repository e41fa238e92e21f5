/*
 * Fills ClerkManagerActivity's annotated view fields from the inflated layout. It looks each view
 * up by id and casts it to the field's type. The two clickable layouts get debounced listeners
 * that both route to onViewClicked, which switches on the view id. unbind nulls the fields and
 * detaches those listeners. It can run only once per binding.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

/**
 * The binding holds the activity until unbind clears it.
 */
public class ClerkManagerActivity_ViewBinding implements Unbinder {
    private ClerkManagerActivity target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View llEmployeeAddView;
    private View llEmployeeShopView;

    @UiThread
    public ClerkManagerActivity_ViewBinding(ClerkManagerActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClerkManagerActivity_ViewBinding(final ClerkManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.ll_employee_add, "field 'llEmployeeAdd' and method 'onViewClicked'");
        target.llEmployeeAdd = Utils.castView(view, R.id.ll_employee_add, "field 'llEmployeeAdd'", LinearLayout.class);
        llEmployeeAddView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvEmployeeEmployee = Utils.findRequiredViewAsType(source, R.id.rv_employee_employee, "field 'rvEmployeeEmployee'", RecyclerView.class);
        target.clEmployee = Utils.findRequiredViewAsType(source, R.id.cl_employee, "field 'clEmployee'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_employee_shop, "field 'llEmployeeShop' and method 'onViewClicked'");
        target.llEmployeeShop = Utils.castView(view, R.id.ll_employee_shop, "field 'llEmployeeShop'", LinearLayout.class);
        llEmployeeShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvEmployeeShop = Utils.findRequiredViewAsType(source, R.id.tv_employee_shop, "field 'tvEmployeeShop'", TextView.class);
    }

    @Override
    public void unbind() {
        ClerkManagerActivity target = this.target;
        // A second unbind fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEmployeeAdd = null;
        target.rvEmployeeEmployee = null;
        target.clEmployee = null;
        target.llEmployeeShop = null;
        target.tvEmployeeShop = null;

        // Removing the listeners stops the views from keeping the activity reachable after unbind.
        llEmployeeAddView.setOnClickListener(null);
        llEmployeeAddView = null;
        llEmployeeShopView.setOnClickListener(null);
        llEmployeeShopView = null;
    }
}
