/*
 * Checks the server for a newer app build and, if the user agrees, starts a background download.
 * checkUpdate fetches the update description, compares its versionCode with the installed one and
 * shows a dialog. Confirming passes the apk address to download, which packs the url, a
 * notification id and a file name into extras for DownloadIntentService. The single instance keeps
 * no state.
 */
package com.calravik.shanhe.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calravik.shanhe.bean.CheckUpdateBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.NetConstant;
import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.download.DownloadIntentService;
import com.calravik.shanhe.views.CustomDialog;
import com.orhanobut.logger.Logger;

import okhttp3.HttpUrl;

/**
 * Update check: reads the update JSON, offers the newer version and downloads it through
 * DownloadIntentService, which then opens the installer.
 */
public class DownloadUtil {

    /**
     * Fixed id handed to the service as "download_id" with every apk download.
     */
    private static final int DOWNLOAD_APK_ID = 10;
    private static final DownloadUtil INSTANCE = new DownloadUtil();

    public static DownloadUtil getInstance() {
        return INSTANCE;
    }

    /**
     * With showMsg false (automatic check) only a forced update is offered, and "already the
     * latest version" is not shown.
     */
    public void checkUpdate(final Context context, final boolean showMsg) {
        UserApi.checkUpdate(getUpdateUrl(), new BaseObserver<CheckUpdateBean>(context, false) {
            @Override
            public void onSuccess(final CheckUpdateBean bean) {
                // Only a strictly higher server versionCode counts as an update; an equal or lower
                // code falls through to the "latest version" branch.
                if (Global.getVersionCode() < bean.getVersionCode()) {
                    // Example: the installed code is 5 and the server reports 6, not forced. An
                    // automatic check (showMsg false) stays silent, while a manual check shows the
                    // dialog.
                    if (bean.getCompelUpdate() || showMsg) {
                        new CustomDialog.Builder(context)
                                .setTitle("是否更新新版本？")
                                .setMessage("版本号：" + bean.getVersionName() + "\n更新内容：\n" + bean.getUpdateDescription())
                                .setPositiveButton("更新", (dialog, which) -> {
                                    dialog.dismiss();
                                    download(context, bean.getDownloadAddress());
                                })
                                .setNegativeButton("取消", null)
                                .build()
                                .show();
                    }
                } else if (showMsg) {
                    ToastUtil.showToast("当前已是最新版本");
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Here failures are only logged, so a manual check that fails shows the user
                // nothing from this method.
                Logger.e(errorMsg);
            }
        });
    }

    /**
     * NetConstant.DOWNLOAD_URL, moved to the main server when the server setting replaces it.
     */
    private static String getUpdateUrl() {
        String base = RetrofitManager.getBaseUrl("main");
        // While the "main" base URL is still the default, the fixed update URL is used unchanged.
        if (base.equals(NetConstant.BASE_URL)) {
            return NetConstant.DOWNLOAD_URL;
        }
        return base + HttpUrl.get(NetConstant.DOWNLOAD_URL).encodedPath().substring(1);
    }

    private static void download(Context context, String apkUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("download_url", apkUrl);
        bundle.putInt("download_id", DOWNLOAD_APK_ID);
        // The file name is the text after the last '/', so ".../app.apk" gives "app.apk". With no
        // '/', lastIndexOf returns -1 and the whole url is used.
        bundle.putString("download_file", apkUrl.substring(apkUrl.lastIndexOf('/') + 1));
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.putExtras(bundle);
        context.startService(intent);
    }
}
