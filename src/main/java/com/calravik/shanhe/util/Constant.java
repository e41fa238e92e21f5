package com.calravik.shanhe.util;

import android.os.Environment;

public class Constant {

    /**
     * App folder on external storage (advert images, downloaded apks); no trailing '/'.
     */
    public static final String APP_ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/shanhe";
}
