/*
 * Shows a QR code image fetched from the server and lets the user save it to the photo gallery.
 * init uses the intent's "tag" to choose between a clerk code request and a device code request.
 * Either way the returned image URL is stored in mCodePath and loaded into the ImageView with
 * Glide. onViewClicked downloads that URL into the app's external pictures folder. scanFile then
 * makes the image visible: on Android Q and later it copies the file into MediaStore, and on older
 * versions it scans the file where it is.
 */
package com.calravik.shanhe.ui.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.UserApi;
import com.calravik.shanhe.util.DateUtils;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.views.CommonTopBar;
import com.just.agentweb.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class QrCodeActivity extends BaseActivity {
    CommonTopBar mTopBar;
    ImageView mIvQrCodeErweima;
    Button mBtQrCodeSave;

    private String mCodePath;
    private String mTag;

    @Override
    public void init() {
        // The top bar title is only replaced when the intent supplies one.
        if (getIntent().hasExtra("title")) {
            mTopBar.setCenterText(getIntent().getStringExtra("title"));
        }
        mTag = getIntent().getStringExtra("tag");
        // The tag "clerk" requests a clerk code, using the saved merchant number and the intent's
        // clerkNumber. Any other tag requests a code for the intent's "number".
        if (mTag.equals("clerk")) {
            getClerkCode(Global.getSpGlobalUtil().getMerchantNumber(), getIntent().getStringExtra("clerkNumber"));
        } else {
            getCode(getIntent().getStringExtra("number"));
        }
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_qr_code;
    }

    private void getCode(String number) {
        Map<String, Object> map = new HashMap<>();
        map.put("institutionNumber", "1004");
        map.put("equipmentNumber", number);

        UserApi.getQrcode(map, new BaseObserver<String>(mContext) {
            @Override
            public void onSuccess(String path) {
                LogUtils.e(TAG, "图片地址：" + path);
                Log.e(TAG, "getCode图片地址：" + path);
                // Saving needs this URL. Until a response arrives it stays null, and onViewClicked
                // refuses to save.
                mCodePath = path;
                Glide.with(mContext).load(path).dontAnimate().into(mIvQrCodeErweima);
            }
        });

    }

    private void getClerkCode(String number, String clerkNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantNumber", number);
        map.put("clerkerNumber", clerkNumber);

        UserApi.getClerkCode(map, new BaseObserver<String>(mContext) {
            @Override
            public void onSuccess(String path) {
                LogUtils.e(TAG, "图片地址：" + path);
                Log.e(TAG, "getClerkCode图片地址：" + path);
                mCodePath = path;
                Glide.with(mContext).load(mCodePath).dontAnimate().into(mIvQrCodeErweima);
            }
        });

    }


    public void onViewClicked() {
        // Clicking save before any code has loaded shows the failure toast without downloading.
        if (mCodePath == null) {
            ToastUtil.showToast("图片保存失败");
            return;
        }
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // Saves into a "code" subfolder of the app's external pictures directory. The .jpg file
        // name comes from DateUtils.getNowDateLong().
        String savePath = cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/code/";
        String fileName = DateUtils.getNowDateLong() + ".jpg";
        showLoadingDialog();
        Log.e(TAG, "图片地址：" + mCodePath);

        // FileCallBack writes the downloaded body to savePath/fileName and passes the resulting
        // File to onResponse.
        OkHttpUtils.get().url(mCodePath).build().execute(new FileCallBack(savePath, fileName) {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: 网络连接失败" + e.toString());
                dismissLoadingDialog();

            }

            @Override
            public void onResponse(File response, int id) {
                dismissLoadingDialog();
                Log.e(TAG, "onResponse: 下载完成");
                // If the file is null or missing, the dialog is closed with no toast and no
                // gallery step.
                if (null == response)
                    return;
                if (!response.exists()) {
                    return;
                }
                ToastUtil.showToast(" 图片已保存至" + savePath + "文件夹");
                // After scanFile, a media-scanner broadcast is also sent for the same file URI.
                scanFile(response);
                Uri uri = Uri.fromFile(response);

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);

                mContext.sendBroadcast(intent);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);

            }
        });


    }

    /**
     * 扫描指定文件
     */
    public void scanFile(File file) {
        String mimeType = getMimeType(file);
        // On Q and later the image is copied into MediaStore under DCIM. Older versions scan the
        // downloaded file in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 需要适配AndroidQ

            //文件名
            String displayName = file.getName();

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            //文件保存的uri
            ContentResolver resolver = getContentResolver();
            // insert returns null if no MediaStore row could be created; that case shows the
            // failure toast.
            Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insert != null) {
                //新文件 / 旧文件，try-with-resources 关流
                try (OutputStream insertOut = resolver.openOutputStream(insert);
                     FileInputStream fis = new FileInputStream(file)) {
                    //copy 旧文件内容到新文件
                    FileUtils.copy(fis, insertOut);

                    ToastUtil.showToast("图片保存成功");
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the copy fails, the row inserted above is deleted so no empty gallery
                    // entry is left.
                    resolver.delete(insert, null, null);
                    ToastUtil.showToast("图片保存失败");
                }
            } else {
                ToastUtil.showToast("图片保存失败");
            }

        } else {
            // The success toast with the scanned path appears only when the scan completion
            // callback runs.
            MediaScannerConnection.scanFile(this,
                    new String[]{file.getPath()},
                    new String[]{mimeType},
                    (path, uri) -> {
                        ToastUtil.showToast("图片已成功保存到" + path);
                    });
        }
    }

    // 根据文件名获取MIME类型
    public static String getMimeType(File file) {
        // The type is looked up from the file name's extension alone. The result is null when the
        // extension has no entry in the table.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(file.getName());
        return type;
    }
}
