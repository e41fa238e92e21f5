/*
 * Runs one apk download per queued intent on the service's worker thread. It works out how many
 * bytes are already on disk, hands the transfer to UpdateManager from that offset, mirrors the
 * callback's progress in a low-importance notification, and launches the installer once the file
 * is complete. The byte count saved in preferences under the url key decides whether a download is
 * skipped, resumed or restarted.
 */
package com.calravik.shanhe.util.download;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.calravik.shanhe.R;
import com.calravik.shanhe.util.Constant;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.NotificationUtil;
import com.calravik.shanhe.util.ToastUtil;

import java.io.File;

/**
 * Downloads the apk named by the extras "download_url" / "download_file" into
 * APP_ROOT_PATH/apk (resuming a partial file), shows the progress as notification
 * "download_id" and opens the installer when done.
 */
public class DownloadIntentService extends IntentService {

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        final String url = intent.getStringExtra("download_url");
        final String fileName = intent.getStringExtra("download_file");
        final int id = intent.getIntExtra("download_id", 0);
        final Context context = getApplicationContext();
        final File apk = new File(Constant.APP_ROOT_PATH + "/apk/", fileName);
        // The offset is the count stored under the url, used only while the file still exists; a
        // deleted file restarts from 0.
        long range = apk.exists() ? Global.getSpGlobalUtil().get(url, 0L) : 0L;
        // A stored count equal to the file length is taken as a finished download and installed
        // directly, e.g. 5242880 stored and 5242880 on disk; any mismatch downloads from the
        // offset.
        if (range > 0 && range == apk.length()) {
            Global.installApk(context, apk);
            return;
        }
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = NotificationUtil.createNotificationChannel(manager, "download", "下载", NotificationManager.IMPORTANCE_LOW);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle("正在下载")
                .setOnlyAlertOnce(true);
        UpdateManager.getInstance().DownloadFile(range, url, fileName, new DownloadCallBack() {
            @Override
            public void onProgress(int progress) {
                manager.notify(id, builder.setProgress(100, progress, false).setContentText(progress + "%").build());
            }

            @Override
            public void onCompleted() {
                manager.cancel(id);
                Global.installApk(context, apk);
            }

            @Override
            public void onError(String msg) {
                manager.cancel(id);
                ToastUtil.showToast("下载发生错误");
            }
        });
    }
}
