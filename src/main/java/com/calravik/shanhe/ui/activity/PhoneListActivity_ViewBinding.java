/*
 * Binds PhoneListActivity's RecyclerView by resource id and clears it on unbind. The one-argument
 * constructor searches the window's decor view.
 */
package com.calravik.shanhe.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;

public class PhoneListActivity_ViewBinding implements Unbinder {
    private PhoneListActivity target;

    public PhoneListActivity_ViewBinding(PhoneListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneListActivity_ViewBinding(PhoneListActivity target, View source) {
        this.target = target;
        // Throws if rv_phone is missing from the layout or is not a RecyclerView.
        target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PhoneListActivity target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvPhone = null;
    }
}
