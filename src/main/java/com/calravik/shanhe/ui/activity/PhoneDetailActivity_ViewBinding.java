/*
 * Binds PhoneDetailActivity's top bar and GIF image view by resource id and clears both on unbind.
 */
package com.calravik.shanhe.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;

public class PhoneDetailActivity_ViewBinding implements Unbinder{
    private PhoneDetailActivity target;

    public PhoneDetailActivity_ViewBinding(PhoneDetailActivity target) {
        // The one-argument form searches the activity window's decor view for the views.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneDetailActivity_ViewBinding(PhoneDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is of another type, so
        // the layout must contain both ids.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", CommonTopBar.class);
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    }
    @Override
    public void unbind() {
        PhoneDetailActivity target = this.target;
        // Unbinding is allowed only once. A second call throws, because the target reference was
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.ivGif = null;
    }
}
