/*
 * Fills DayReportListActivity's annotated view fields from its layout at construction time, and
 * clears them again in unbind. No listeners are installed here; the activity wires its own in
 * initView. unbind can run once per binding instance.
 */
package com.calravik.shanhe.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity until unbind so the fields can be nulled later.
 */
public class DayReportListActivity_ViewBinding implements Unbinder {
    private DayReportListActivity target;

    @UiThread
    public DayReportListActivity_ViewBinding(DayReportListActivity target) {
        // Looks views up from the window's decor view, which requires the activity's content view
        // to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DayReportListActivity_ViewBinding(DayReportListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class. The string names the field in that message.
        target.mEtStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'mEtStoreName'", EditText.class);
        target.mRvDayReport = Utils.findRequiredViewAsType(source, R.id.rv_day_report, "field 'mRvDayReport'", RecyclerView.class);
        target.mSrlDayReport = Utils.findRequiredViewAsType(source, R.id.srl_day_report, "field 'mSrlDayReport'", SmartRefreshLayout.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", CommonTopBar.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
        target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    }

    @Override
    public void unbind() {
        DayReportListActivity target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the view references, so the activity cannot touch the views
        // afterwards.
        target.mEtStoreName = null;
        target.mRvDayReport = null;
        target.mSrlDayReport = null;
        target.mTopBar = null;
        target.mLlSearch = null;
        target.mLlDate = null;
        target.mTvDate = null;
        target.mTvTitle1 = null;
    }
}
