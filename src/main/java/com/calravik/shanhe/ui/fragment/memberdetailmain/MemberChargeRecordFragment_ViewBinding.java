/*
 * Binds MemberChargeRecordFragment's annotated fields to views in a given layout root, wires up
 * its click handler, and undoes both. The constructor looks up each required id, casts the view to
 * the field's type and stores it in the fragment. The five clickable views are also kept here and
 * given debounced listeners that all forward the clicked view to onViewClicked. unbind nulls every
 * field, detaches those listeners, and can run once per binding.
 */
package com.calravik.shanhe.ui.fragment.memberdetailmain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberChargeRecordFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which marks the binding as released.
     */
    private MemberChargeRecordFragment target;

    /**
     * The clickable views, kept so that unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View viewToday;
    private View viewYesterday;
    private View viewSevenday;
    private View viewChooseDay;
    private View viewNull;

    @UiThread
    public MemberChargeRecordFragment_ViewBinding(final MemberChargeRecordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent, so a layout
        // missing any of these views fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.tv_member_charge_record_today, "field 'tvMemberChargeRecordToday' and method 'onViewClicked'");
        target.tvMemberChargeRecordToday = Utils.castView(view, R.id.tv_member_charge_record_today, "field 'tvMemberChargeRecordToday'", TextView.class);
        viewToday = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap on a range button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member_charge_record_yesterday, "field 'tvMemberChargeRecordYesterday' and method 'onViewClicked'");
        target.tvMemberChargeRecordYesterday = Utils.castView(view, R.id.tv_member_charge_record_yesterday, "field 'tvMemberChargeRecordYesterday'", TextView.class);
        viewYesterday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member_charge_record_sevenday, "field 'tvMemberChargeRecordSevenday' and method 'onViewClicked'");
        target.tvMemberChargeRecordSevenday = Utils.castView(view, R.id.tv_member_charge_record_sevenday, "field 'tvMemberChargeRecordSevenday'", TextView.class);
        viewSevenday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handling are looked up and cast in a single call.
        target.tvMemberChargeRecordStartday = Utils.findRequiredViewAsType(source, R.id.tv_member_charge_record_startday, "field 'tvMemberChargeRecordStartday'", TextView.class);
        target.tvMemberChargeRecordEndday = Utils.findRequiredViewAsType(source, R.id.tv_member_charge_record_endday, "field 'tvMemberChargeRecordEndday'", TextView.class);
        target.ivMemberChargeRecordXiala = Utils.findRequiredViewAsType(source, R.id.iv_member_charge_record_xiala, "field 'ivMemberChargeRecordXiala'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_member_charge_record_choose_day, "field 'llMemberChargeRecordChooseDay' and method 'onViewClicked'");
        target.llMemberChargeRecordChooseDay = Utils.castView(view, R.id.ll_member_charge_record_choose_day, "field 'llMemberChargeRecordChooseDay'", LinearLayout.class);
        viewChooseDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvMemberChargeRecord = Utils.findRequiredViewAsType(source, R.id.rv_member_charge_record, "field 'rvMemberChargeRecord'", RecyclerView.class);
        target.smMemberChargeRecord = Utils.findRequiredViewAsType(source, R.id.sm_member_charge_record, "field 'smMemberChargeRecord'", SmartRefreshLayout.class);
        target.llMemberChargeRecordNull = Utils.findRequiredViewAsType(source, R.id.ll_member_charge_record_null, "field 'llMemberChargeRecordNull'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_member_charge_record_null, "field 'ivMemberChargeRecordNull' and method 'onViewClicked'");
        target.ivMemberChargeRecordNull = Utils.castView(view, R.id.iv_member_charge_record_null, "field 'ivMemberChargeRecordNull'", ImageView.class);
        viewNull = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberChargeRecordFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMemberChargeRecordToday = null;
        target.tvMemberChargeRecordYesterday = null;
        target.tvMemberChargeRecordSevenday = null;
        target.tvMemberChargeRecordStartday = null;
        target.tvMemberChargeRecordEndday = null;
        target.ivMemberChargeRecordXiala = null;
        target.llMemberChargeRecordChooseDay = null;
        target.rvMemberChargeRecord = null;
        target.smMemberChargeRecord = null;
        target.llMemberChargeRecordNull = null;
        target.ivMemberChargeRecordNull = null;

        // Listeners are detached from the kept views so that they no longer hold the fragment,
        // which each listener captured as target.
        viewToday.setOnClickListener(null);
        viewToday = null;
        viewYesterday.setOnClickListener(null);
        viewYesterday = null;
        viewSevenday.setOnClickListener(null);
        viewSevenday = null;
        viewChooseDay.setOnClickListener(null);
        viewChooseDay = null;
        viewNull.setOnClickListener(null);
        viewNull = null;
    }
}
