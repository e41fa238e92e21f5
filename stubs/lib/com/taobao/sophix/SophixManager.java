// Stand-in for the Sophix hot-fix SDK: only the members this app calls.
package com.taobao.sophix;

import android.os.Process;

/**
 * There is no patch server: a query reports nextQueryCode (CODE_NO_PATCH unless a test sets
 * another code, e.g. 1 "new patch" or 12 "patch loaded, restart") to the registered listener.
 */
public final class SophixManager {

    public static final int CODE_NO_PATCH = 0;

    /** What the next queryAndLoadNewPatch() reports; a test may set it. Reset after each query. */
    public static volatile int nextQueryCode = CODE_NO_PATCH;
    public static volatile String nextQueryInfo = "no new patch";

    private static final SophixManager INSTANCE = new SophixManager();
    private PatchLoadStatusListener listener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void queryAndLoadNewPatch() {
        int code = nextQueryCode;
        String info = nextQueryInfo;
        nextQueryCode = CODE_NO_PATCH;
        nextQueryInfo = "no new patch";
        if (listener != null) {
            listener.onLoad(code, info);
        }
    }

    public void killProcessSafely() {
        Process.killProcess(Process.myPid());
    }
}
