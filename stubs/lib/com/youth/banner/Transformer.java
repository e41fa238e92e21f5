// Stand-in for the banner library: only the members this app calls.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page change animations. */
public abstract class Transformer implements ViewPager.PageTransformer {
    /** the pager's plain slide */
    public static final Transformer Default = new Transformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
