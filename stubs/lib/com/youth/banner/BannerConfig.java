// Stand-in for the banner library: only the members this app calls.
package com.youth.banner;

public final class BannerConfig {
    /** banner style: a row of dots, one per image */
    public static final int CIRCLE_INDICATOR = 1;
    /** indicator gravity: centred at the bottom */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
