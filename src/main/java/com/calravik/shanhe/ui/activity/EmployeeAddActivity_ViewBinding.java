/*
 * Connects EmployeeAddActivity to its layout with ButterKnife. The constructor looks up each view
 * by id, stores it in the activity's fields and attaches click listeners, and unbind undoes all of
 * it. Views that carry a listener are also kept in this object's own fields, because unbind must
 * still reach them after the activity fields are cleared. Two handlers receive the clicks:
 * onViewClicked for the commit and tv_employee_add_jiantou views, and onViewClicked1 for the two
 * cb_ images and the tv_store and tv_clerk labels. unbind may run once per binding, and a second
 * call throws.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CustomTextInputLayout;

public class EmployeeAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private EmployeeAddActivity target;
    /**
     * Each of these six fields holds one clickable view so unbind can remove its listener. The
     * activity keeps no field for the tv_store and tv_clerk views, so vsett1 and vsett2 are their
     * only references here.
     */
    private View vset;
    private View vset2;
    private View vset3;
    private View vset4;
    private View vsett1;
    private View vsett2;

    /**
     * Binds against the window's decor view, so every id is looked up across the whole activity
     * content. The content view must already be set, or the required lookups fail.
     */
    public EmployeeAddActivity_ViewBinding(EmployeeAddActivity employeeAddActivity) {
        this(employeeAddActivity, employeeAddActivity.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws when its id is absent from view, and the text passed in
     * names the field or method for that error message. castView likewise fails if the view is not
     * of the requested class. Such a failure stops binding partway, so later fields stay unset.
     */
    public EmployeeAddActivity_ViewBinding(final EmployeeAddActivity employeeAddActivity, View view) {
        this.target = employeeAddActivity;
        employeeAddActivity.etEmployeeAddName = Utils.findRequiredViewAsType(view, R.id.et_employee_add_name, "field 'etEmployeeAddName'", CustomTextInputLayout.class);
        employeeAddActivity.etEmployeeAddPhone = Utils.findRequiredViewAsType(view, R.id.et_employee_add_phone, "field 'etEmployeeAddPhone'", CustomTextInputLayout.class);
        employeeAddActivity.etEmployeeAddSetpsd = Utils.findRequiredViewAsType(view, R.id.et_employee_add_setpsd, "field 'etEmployeeAddSetpsd'", CustomTextInputLayout.class);
        employeeAddActivity.etEmployeeAddYespsd = Utils.findRequiredViewAsType(view, R.id.et_employee_add_yespsd, "field 'etEmployeeAddYespsd'", CustomTextInputLayout.class);
        // The commit view needs both a field and a click handler, so it is looked up once and then
        // cast rather than searched for twice.
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_employee_add_commit, "field 'llEmployeeAddCommit' and method 'onViewClicked'");
        employeeAddActivity.llEmployeeAddCommit = Utils.castView(findRequiredView, R.id.ll_employee_add_commit, "field 'llEmployeeAddCommit'", LinearLayout.class);
        this.vset = findRequiredView;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession and
        // forwards the rest to doClick. doClick passes the clicked view on so onViewClicked can
        // switch on its id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                employeeAddActivity.onViewClicked(view2);
            }
        });
        employeeAddActivity.llEmployeeAddMendian = Utils.findRequiredViewAsType(view, R.id.ll_employee_add_mendian, "field 'llEmployeeAddMendian'", LinearLayout.class);
        employeeAddActivity.clEmployeeAdd = Utils.findRequiredViewAsType(view, R.id.cl_employee_add, "field 'clEmployeeAdd'", LinearLayout.class);
        employeeAddActivity.tvEmployeeAddMendian = Utils.findRequiredViewAsType(view, R.id.tv_employee_add_mendian, "field 'tvEmployeeAddMendian'", TextView.class);
        employeeAddActivity.mTvEmployeeAddStore = Utils.findRequiredViewAsType(view, R.id.tv_employee_add_store, "field 'mTvEmployeeAddStore'", TextView.class);
        employeeAddActivity.mLlAddStoreNormal = Utils.findRequiredViewAsType(view, R.id.ll_add_store_normal, "field 'mLlAddStoreNormal'", LinearLayout.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_employee_add_jiantou, "field 'tvEmployeeAddJiantou' and method 'onViewClicked'");
        employeeAddActivity.tvEmployeeAddJiantou = Utils.castView(findRequiredView2, R.id.tv_employee_add_jiantou, "field 'tvEmployeeAddJiantou'", TextView.class);
        this.vset2 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                employeeAddActivity.onViewClicked(view2);
            }
        });
        // Both check images and the two labels bound below share onViewClicked1, so that handler
        // can tell them apart only by the view it receives.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.cb_store, "field 'mCbStore' and method 'onViewClicked1'");
        employeeAddActivity.mCbStore = Utils.castView(findRequiredView3, R.id.cb_store, "field 'mCbStore'", ImageView.class);
        this.vset3 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                employeeAddActivity.onViewClicked1(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.cb_clerk, "field 'mCbClerk' and method 'onViewClicked1'");
        employeeAddActivity.mCbClerk = Utils.castView(findRequiredView4, R.id.cb_clerk, "field 'mCbClerk'", ImageView.class);
        this.vset4 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                employeeAddActivity.onViewClicked1(view2);
            }
        });
        // Bound only for its click; no activity field receives this view.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_store, "method 'onViewClicked1'");
        this.vsett1 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                employeeAddActivity.onViewClicked1(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_clerk, "method 'onViewClicked1'");
        this.vsett2 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                employeeAddActivity.onViewClicked1(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        EmployeeAddActivity employeeAddActivity = this.target;
        // target is null only after a previous unbind, so a second call fails here instead of
        // clearing twice.
        if (employeeAddActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so the check above catches any later call; the local copy
        // is used for the rest of the method.
        this.target = null;
        employeeAddActivity.etEmployeeAddName = null;
        employeeAddActivity.etEmployeeAddPhone = null;
        employeeAddActivity.etEmployeeAddSetpsd = null;
        employeeAddActivity.etEmployeeAddYespsd = null;
        employeeAddActivity.llEmployeeAddCommit = null;
        employeeAddActivity.llEmployeeAddMendian = null;
        employeeAddActivity.clEmployeeAdd = null;
        employeeAddActivity.tvEmployeeAddMendian = null;
        employeeAddActivity.mTvEmployeeAddStore = null;
        employeeAddActivity.mLlAddStoreNormal = null;
        employeeAddActivity.tvEmployeeAddJiantou = null;
        employeeAddActivity.mCbStore = null;
        employeeAddActivity.mCbClerk = null;
        // Removing each listener drops the reference that the anonymous handler holds to the
        // activity through these views.
        this.vset.setOnClickListener(null);
        this.vset = null;
        this.vset2.setOnClickListener(null);
        this.vset2 = null;
        this.vset3.setOnClickListener(null);
        this.vset3 = null;
        this.vset4.setOnClickListener(null);
        this.vset4 = null;
        this.vsett1.setOnClickListener(null);
        this.vsett1 = null;
        this.vsett2.setOnClickListener(null);
        this.vsett2 = null;
    }
}
