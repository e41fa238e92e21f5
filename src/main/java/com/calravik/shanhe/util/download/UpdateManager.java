/*
 * Checks a remote JSON descriptor for a newer app version and downloads the APK, resuming where an
 * earlier download stopped. checkUpdate compares version codes and, once the user confirms, hands
 * the URL to DownloadIntentService. DownloadFile streams a ranged HTTP response into a file under
 * Constant.APP_ROOT_PATH/apk/ and saves the byte count reached in preferences under the URL.
 * showDownLoadDialog reads that count back to pick the resume offset, calls DownloadFile, and
 * sends progress to a dialog through mHandler. Those UI fields are assigned only in
 * showDownLoadDialog, so the handler depends on that method having run first.
 */
package com.calravik.shanhe.util.download;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.CheckUpdateBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.http.api.UserService;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.Constant;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CustomDialog;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;

import okhttp3.ResponseBody;

public class UpdateManager {
    private static final String TAG = "UpdateManager";
    /**
     * Passed to DownloadIntentService as "download_id" so it can tell this download apart.
     */
    private static final int DOWNLOAD_APK_ID = 10;
    private Dialog downLoadDialog;                      //下载对话框
    private TextView tvDialogCheckContent;              //下载对话框显示百分比
    private ProgressBar progressBar;                    //下载对话框进度条
    /**
     * Gets progress from the download thread as message what 0, with an Integer percent in obj.
     * Message what 1 dismisses the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //下载中
                case 0: {
                    tvDialogCheckContent.setText("已完成" + msg.obj + "%");
                    progressBar.setProgress((Integer) msg.obj);
                    break;
                }
                case 1: {
                    downLoadDialog.dismiss();
                    break;
                }
            }
        }
    };

    /**
     * Holder idiom: the single instance is created on first access to Holder, and class
     * initialization makes that thread-safe.
     */
    public static UpdateManager getInstance() {
        return UpdateManager.Holder.INSTANCE;
    }

    private static class Holder {
        private static final UpdateManager INSTANCE = new UpdateManager();
    }

    /**
     * showMsg marks a check the user asked for: it shows the prompt for optional updates and
     * toasts when no update exists. Without it, only compulsory updates prompt.
     */
    public void checkUpdate(final Context context, final boolean showMsg) {
        final String updateurl = "https://update-server.example/update/app.json";
        BaseObserver<CheckUpdateBean> updateObserver = new BaseObserver<CheckUpdateBean>(context, false) {
            @Override
            public void onSuccess(CheckUpdateBean checkUpdateBean) {
                //判断是否需要更新
                if (Global.getVersionCode() < checkUpdateBean.getVersionCode()) {
                    // A newer version is offered when it is compulsory or when the user asked.
                    // Otherwise the check stays silent.
                    if (checkUpdateBean.getCompelUpdate() || showMsg) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(context)
                                .setTitle("是否更新新版本？")
                                .setMessage("版本号：" + checkUpdateBean.getVersionName() + "\n更新内容：\n" + checkUpdateBean.getUpdateDescription())
                                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        //启动DownloadIntentService
                                        String apkUrl = checkUpdateBean.getDownloadAddress();
                                        // The file name is the last path segment of the URL, e.g.
                                        // ".../files/app-release.apk" gives "app-release.apk".
                                        String apkFile = apkUrl.substring(apkUrl.lastIndexOf('/') + 1);
                                        Intent intent = new Intent(context, DownloadIntentService.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("download_url", apkUrl);
                                        bundle.putInt("download_id", DOWNLOAD_APK_ID);
                                        bundle.putString("download_file", apkFile);
                                        intent.putExtras(bundle);
                                        context.startService(intent);
                                    }
                                });
                        builder.setCancelable(true);
                        builder.setCanceledOnTouchOutside(true);
                        builder.setNegativeButton("取消", null);
                        builder.build().show();
                        //如果服务已存在，给出提示
                        if (isServiceRunning(context, DownloadIntentService.class.getName()))
                            ToastUtil.showToast("正在下载");
                    }
                } else {
                    // The "up to date" toast appears only for checks the user started.
                    if (showMsg)
                        ToastUtil.showToast("当前已是最新版本");
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                Logger.e(errorMsg);
            }
        };
        // updateObserver is built with false as its second argument, and errors are only logged.
        UserApi.checkUpdate(updateurl, updateObserver);
    }

    /**
     * 断点下载
     */
    public void DownloadFile(final long range, final String url, final String fileName, final DownloadCallBack downloadCallback) {
        File ff = new File(Constant.APP_ROOT_PATH + "/apk/", fileName);
        String rangePath;
        if (ff.exists()) {
            rangePath = "-" + ff.length();
        } else {
            rangePath = "-";
        }
        Log.e(TAG, "开始");
        // The request, the response reading and the file writing all run on the io scheduler.
        // Callbacks therefore fire off the main thread.
        RetrofitManager.getInstance().create(UserService.class)
                .downloadApk("bytes=" + Long.toString(range) + rangePath, url)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .unsubscribeOn(Schedulers.io())//在IO线程取消订阅
                .observeOn(Schedulers.io())//在IO线程读取响应、写入文件
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Log.e(TAG, "下载");
                        // Counting starts at the resume offset, so the saved length and the
                        // progress include bytes from earlier runs.
                        long writtenLength = range;
                        InputStream inputStream = null;
                        RandomAccessFile randomAccessFile = null;
                        try {
                            byte[] buffer = new byte[2048];
                            int len = 0;
                            long contentLength = responseBody.contentLength();
                            inputStream = responseBody.byteStream();
                            String path = Constant.APP_ROOT_PATH + "/apk/";
                            File target = new File(path, fileName);
                            File file = new File(path);
                            if (!file.exists()) file.mkdirs();
                            // "rwd" mode writes each change to file content synchronously to
                            // storage. That way the saved length matches what is on disk.
                            randomAccessFile = new RandomAccessFile(target, "rwd");
                            // On a fresh start the file is presized to the full content length.
                            // The progress denominator is then the whole APK rather than the bytes
                            // written so far.
                            if (range == 0) randomAccessFile.setLength(contentLength);
                            // Moves to the resume offset, so new bytes continue after the part
                            // already downloaded.
                            randomAccessFile.seek(range);
                            int prog = 0;
                            int tempprog;//上一次进度
                            while ((len = inputStream.read(buffer)) != -1) {
                                randomAccessFile.write(buffer, 0, len);
                                writtenLength = writtenLength + len;
                                tempprog = prog;
                                // Example: 50000 of 200000 bytes written gives 25.
                                prog = (int) (writtenLength * 100 / randomAccessFile.length());
                                // Reports only when the whole percent changes, so there is at most
                                // about one callback per percent instead of one per 2 KB buffer.
                                if (prog > 0 && prog != tempprog) {
                                    downloadCallback.onProgress(prog);
                                }
                            }
                            downloadCallback.onCompleted();
                        } catch (Exception e) {
                            downloadCallback.onError(e.toString());
                            e.printStackTrace();
                        } finally {
                            // Runs on success and on failure. The saved length lets the next
                            // attempt resume from writtenLength.
                            try {
                                //记录下载长度
                                Global.getSpGlobalUtil().set(url, writtenLength);
                                if (randomAccessFile != null) {
                                    randomAccessFile.close();
                                }
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        // Network or stream-setup errors reach the caller through the same onError
                        // path as write failures.
                        downloadCallback.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "onComplete: ");
                    }
                });

    }

    /**
     * Scans the running services for one whose class name equals className. It returns false when
     * the list is empty.
     */
    private boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 下载对话框
     */
    private void showDownLoadDialog(final Activity activity, final String url, final String file) {
        View view = LayoutInflater.from(activity).inflate(R.layout.module_dialog_check, null);
        progressBar = view.findViewById(R.id.pro_dialog_check_pro);
        tvDialogCheckContent = view.findViewById(R.id.tv_dialog_check_content);
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // The dialog is sized to 4/5 of the display width and 2/7 of its height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 4 / 5, height * 2 / 7);
        downLoadDialog = new Dialog(activity, R.style.CommonDialog);
        downLoadDialog.addContentView(view, params);
        downLoadDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled, so it stays up until the download callbacks dismiss it.
        downLoadDialog.setCancelable(false);
        downLoadDialog.show();

        long range = 0;
        String download_url = url;
        String download_file = file;
        Log.e(TAG, "download_url --" + download_url);
        Log.e(TAG, "download_file --" + download_file);
        long fileSize;
        final File fileCache = new File(Constant.APP_ROOT_PATH + "/apk/" + download_file);
        // The resume offset comes from the length saved under the URL, not from the file size. A
        // file presized by setLength can be larger than its real content.
        if (fileCache.exists()) {
            //读取已下载大小
            range = Global.getSpGlobalUtil().get(download_url, (long) 0);
            //读取文件大小
            fileSize = fileCache.length();
            //获取进度百分比
            int progress = (int) ((range * 100) / fileSize);
            //如已下载完则直接安装
            if (range == fileSize) {
                // If the saved length equals the file size, the APK is complete and installs
                // without a new request.
                Global.installApk(activity, fileCache);
                return;
            }
            //展示进度条、百分比
            progressBar.setProgress(progress);
            // Shows the resumed percent right away; for example, 300000 of 1200000 bytes gives 25.
            Message msg = new Message();
            msg.what = 0;
            msg.obj = progress;
            mHandler.sendMessage(msg);
        }
        // range stays 0 when no cached file exists, which makes DownloadFile presize a new file.
        Log.e(TAG, "range = " + range);
        //开始下载
        DownloadFile(range, download_url, download_file, new DownloadCallBack() {
            @Override
            public void onProgress(int progress) {
                //更新下载进度
                Message msg = new Message();
                msg.what = 0;
                msg.obj = progress;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onCompleted() {
                //下载完成
                Log.d(TAG, "下载完成");
                // On completion the dialog closes and the APK at fileCache is installed.
                downLoadDialog.dismiss();
                Global.installApk(activity, fileCache);
            }

            @Override
            public void onError(String msg) {
                //下载过程中发生错误
                downLoadDialog.dismiss();
                ToastUtil.showToast("下载发生错误");
                Log.d(TAG, "下载发生错误--" + msg);
            }
        });
    }
}
