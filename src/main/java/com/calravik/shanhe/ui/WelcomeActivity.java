/*
 * Runs the startup screen. Until the user accepts the terms in a dialog that cannot be dismissed,
 * it shows that dialog; once they accept, it waits four seconds and opens the advert, main or
 * login screen. Meanwhile getAdvert fetches the advert list. When the first entry's insert time
 * differs from the stored one, download saves its image under Constant.APP_ROOT_PATH. Both paths
 * meet in mDownloadOk, which the network callbacks set and intentMainAct reads when the delay
 * ends. The "guideActivity" preferences keep the confirm and cancel choices between launches.
 */
package com.calravik.shanhe.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.bean.AdvertBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.http.api.UserService;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.ui.activity.AdvertActivity;
import com.calravik.shanhe.ui.activity.LoginActivity;
import com.calravik.shanhe.util.Constant;
import com.calravik.shanhe.util.Global;
import com.openxu.utils.LogUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

/**
 * 类说明：引导页
 */

public class WelcomeActivity extends AppCompatActivity {

    //创建一个SharedPreferences的对象来存储数据
    private SharedPreferences sharedPreferences;
    /**
     * Runs the delayed navigation; shutdownNow in onDestroy drops a pending jump once the screen
     * is gone, e.g. after the user declines.
     */
    private ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(4);

    //创建编辑器
    private SharedPreferences.Editor editor;
    private String TAG = "WelcomeActivity";
    /**
     * Volatile because the network callbacks write it and the executor thread reads it; a value
     * set after the four-second delay has ended no longer changes the route.
     */
    private volatile boolean mDownloadOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_welcome);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mScheduledExecutorService.shutdownNow();
    }

    public void init() {
        //创建应用根目录 用于保存广告图片
        File cashDir = new File(Constant.APP_ROOT_PATH);
        // mkdir creates only the last directory level, so this depends on the parent directory
        // existing.
        if (!cashDir.exists()) {
            cashDir.mkdir();
        }

        sharedPreferences = WelcomeActivity.this.getSharedPreferences("guideActivity",
            Context.MODE_PRIVATE);
        // The dialog appears on every launch until "confirm" is stored as true, whatever "cancel"
        // holds; after that the delayed navigation starts directly.
        boolean isFirstIn = sharedPreferences.getBoolean("confirm", false);
        if (!isFirstIn) {
            boolean isCancel = sharedPreferences.getBoolean("cancel", true);
            if (isCancel) {
                userComment();
            } else {
                userComment();
            }
        } else {
            initData();
        }

        //获取广告信息
        getAdvert();
    }


    /**
     * Shows the terms dialog; with cancelling and outside touches turned off, its two buttons are
     * the way to close it.
     */
    public void userComment() {
        View view = LayoutInflater.from(this).inflate(R.layout.user_comment_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.create();
        final AlertDialog alertDialog = builder.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        TextView message = (TextView) view.findViewById(R.id.tv_message);
        String introduce = message.getText().toString();
        if (introduce != null) {
            SpannableStringBuilder builder2 = new SpannableStringBuilder();
            builder2.append(introduce);
            // Marks two clickable ranges of six characters, one from the first "《" and one from
            // the last. Each opens its policy page in the browser via ACTION_VIEW. For a message
            // like "...《ABCD》 and 《EFGH》", the ranges cover 《ABCD》 and 《EFGH》.
            int indexOf = introduce.indexOf("《");
            builder2.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse("https://www.app-vendor.example/ystk/");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    // Draws the link in the main colour without an underline.
                    textPaint.setColor(getResources().getColor(R.color.main_color));
                    textPaint.setUnderlineText(false);
                }
            }, indexOf, indexOf + 6, 0);

            int last = introduce.lastIndexOf("《");
            builder2.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse("https://www.app-vendor.example/yhxy/");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setColor(getResources().getColor(R.color.main_color));
                    textPaint.setUnderlineText(false);
                }
            }, last, last + 6, 0);

            // LinkMovementMethod lets the spans receive taps; the transparent highlight hides the
            // flash when a link is tapped.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            message.setText(builder2, TextView.BufferType.SPANNABLE);
            message.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        }

        TextView conform = (TextView) view.findViewById(R.id.tv_confirm);
        conform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Accepting stores confirm and removes cancel, committed synchronously before
                // initData starts the countdown, so the next launch skips the dialog.
                editor = sharedPreferences.edit();
                //存入数据
                editor.putBoolean("confirm", true);
                editor.remove("cancel");
                //提交修改
                editor.commit();
                initData();
            }
        });
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining records cancel, removes confirm and closes the screen without
                // navigating, so the dialog returns on the next launch.
                editor = sharedPreferences.edit();
                //存入数据
                editor.putBoolean("cancel", true);
                editor.remove("confirm");
                //提交修改
                editor.commit();
                WelcomeActivity.this.finish();
            }
        });
    }

    /**
     * Runs intentMainAct on the executor after four seconds; an advert saved within that window is
     * shown.
     */
    public void initData() {
        mScheduledExecutorService.schedule(new Runnable() {
            @Override
            public void run() {
                intentMainAct();
            }
        }, 4, TimeUnit.SECONDS);
    }

    /**
     * Picks the next screen in priority order: a ready advert image, else the main screen when a
     * token is stored, else login. It then closes this screen so back does not return here. Runs
     * on an executor thread.
     */
    private void intentMainAct() {
        Intent intent;
        if (mDownloadOk) {
            intent = new Intent(this, AdvertActivity.class);
        } else if (!TextUtils.isEmpty(Global.getSpGlobalUtil().getToken())) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        this.finish();
    }

    private void getAdvert() {
        // Only the first advert is used; a null or empty list, or either fault callback, leaves
        // mDownloadOk false, so navigation skips the advert.
        UserApi.getAdvert("1", "1", new BaseObserver<List<AdvertBean>>(this, false) {

            @Override
            public void onSuccess(List<AdvertBean> list) {

                if (list == null || list.isEmpty()) {
                    return;
                }
                AdvertBean bean = list.get(0);
                String insertTime = bean.getInsertTime();
                String address = bean.getAddress();
                // A matching insert time means an earlier download already saved this advert's
                // image, so it is shown without downloading again.
                if (insertTime.equals(Global.getSpGlobalUtil().getAdDate())) {
                    mDownloadOk = true;
                    return;
                }
                download(insertTime, address);

            }

            @Override
            public void onFault(int code, String message) {
                Logger.e("没有广告");
            }

            @Override
            public void onFault(int code, String message, List<AdvertBean> data) {
                LogUtil.e(TAG, message);
            }

        });


    }

    /**
     * The request, its emission and the file writing all run on io threads, keeping the copy off
     * the main thread.
     */
    private void download(String insertTime, final String address) {
        RetrofitManager.getInstance().create(UserService.class).download(address).subscribeOn(
            Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(
            new Observer<ResponseBody>() {

                @Override
                public void onSubscribe(Disposable d) {
                    Log.e(TAG, "onSubscribe: ");
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    String url ;
                    InputStream is = null;
                    byte[] buf = new byte[1024];
                    FileOutputStream fos = null;
                    BufferedInputStream in = null;
                    try {
                        // The name keeps its leading slash, e.g. an address ending
                        // ".../ads/spring.png" gives "/spring.png", which is appended to the root
                        // path.
                        int begin = address.lastIndexOf("/");
                        //以广告图片名命名
                        String adName = address.substring(begin, address.length());
                        File cashDir = new File(Constant.APP_ROOT_PATH);
                        if (!cashDir.exists()) {
                            cashDir.mkdir();
                        }
                        url = Constant.APP_ROOT_PATH + adName;
                        is = responseBody.byteStream() ;
                        // Any earlier file of the same name is deleted so the new download
                        // replaces it.
                        File file = new File(url);
                        //删除已存在的文件
                        if (file.exists()) {
                            file.delete();
                            file = new File(url);
                        }

                        fos = new FileOutputStream(file);
                        in = new BufferedInputStream(is);

                        int isLen;
                        // Copies the body in 1024-byte chunks until read returns -1.
                        while((isLen = in.read(buf))!=-1){
                            fos.write(buf,0,isLen);
                        }
                        Log.e(TAG, "onNext: 下载广告图成功");

                        // Date, path and flag are updated only after the whole body is copied; any
                        // exception skips them, so the previous advert settings stay.
                        Global.getSpGlobalUtil().setAdDate(insertTime);
                        Global.getSpGlobalUtil().setAdPath(url);
                        mDownloadOk = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Each stream is closed in its own try, so a failure closing one does not
                        // stop the others from closing.
                        if(fos != null){
                            try {
                                fos.flush() ;
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (in != null){
                            try {
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (is != null){
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }

                // A failed request is only logged; mDownloadOk keeps its value.
                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "onError: " + e.toString());
                }

                @Override
                public void onComplete() {
                    Log.e(TAG, "onComplete: ");
                }
            });
    }

}
