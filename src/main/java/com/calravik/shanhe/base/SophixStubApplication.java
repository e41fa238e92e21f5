package com.calravik.shanhe.base;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixManager;

/**
 * Hot-fix stub entry application. The screens that show patch messages register themselves
 * through the static listener.
 */
public class SophixStubApplication extends SophixApplication {

    public static MsgDisplayListener msgDisplayListener;

    /**
     * code 1: a new patch is available (info is its text); code 12: the patch is loaded and a
     * restart is needed. The callback may arrive off the main thread.
     */
    public interface MsgDisplayListener {
        void handle(int code, String info);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SophixManager.getInstance().setPatchLoadStatusStub((code, info) -> {
            if (msgDisplayListener != null) {
                msgDisplayListener.handle(code, info);
            }
        });
        SophixManager.getInstance().queryAndLoadNewPatch();
    }
}
