// Stand-in for the Sophix hot-fix SDK: only the members this app calls.
package com.taobao.sophix;

import android.app.Application;

/** Base of the hot-fix entry application; a plain Application here. */
public class SophixApplication extends Application {
}
