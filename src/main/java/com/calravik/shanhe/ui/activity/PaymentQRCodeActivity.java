/*
 * Requests a collection QR code for an amount and shows it, so a customer can scan it to pay. init
 * copies the intent extras into fields, then initData posts the payment request. That request
 * carries a JSON push message, and the returned string is drawn as a QR bitmap. When a JpushBean
 * arrives on EventBus, onEvent opens the success screen in "asyn" mode. Tapping the code instead
 * launches the scanner to read the customer's code.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.calravik.shanhe.R;
import com.calravik.shanhe.base.BaseActivity;
import com.calravik.shanhe.bean.JpushBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.PayApi;
import com.calravik.shanhe.util.BitmapUtil;
import com.calravik.shanhe.util.Global;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：扫一扫收款二维码
 */
public class PaymentQRCodeActivity extends BaseActivity {

    ImageView mIvQrCode;
    TextView tvPayforSaoyisaoShoukuanjine;
    private String mMoney;
    private String mTitle;
    private String codeUrl;
    private String mPayment;
    private String storeNumber;

    @Override
    public void init() {

        // Without a "payment" extra, nothing is read, displayed or requested.
        if (!getIntent().hasExtra("payment")) {
            return;
        }

        mMoney = getIntent().getStringExtra("money");
        mTitle = getIntent().getStringExtra("title");
        mPayment = getIntent().getStringExtra("payment");
        storeNumber = getIntent().getStringExtra("storeNumber");

        tvPayforSaoyisaoShoukuanjine.setText(mMoney);
        initData();
    }

    @Override
    public void initData() {
        // This map is serialised to JSON and sent as the "jpushMessage" field. Its alias and tag
        // come from stored preferences, so the push is addressed to this device.
        Map jpushMap = new HashMap();
        jpushMap.put("alias", Global.getSpGlobalUtil().getJPushAlias());
        jpushMap.put("tag", Global.getSpGlobalUtil().getJPushTag());
        jpushMap.put("msg", "收款成功");
        jpushMap.put("title", "乐返");
        jpushMap.put("appKey", "YOUR_JPUSH_APP_KEY");
        jpushMap.put("appSecret", "YOUR_JPUSH_APP_SECRET");

        Map<String, Object> map = new HashMap<>();

        map.put("totalMoney", mMoney);
        map.put("paymentType", mPayment);
        map.put("shopNumber", storeNumber);
        map.put("clerkNumber", Global.getSpGlobalUtil().getUserNumber());
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("codeType", "QRCode_Pay");
        map.put("equipmentType", 1);
        // The equipment number reuses the device's push alias.
        map.put("equipmentNumber", Global.getSpGlobalUtil().getJPushAlias());
        map.put("jpushMessage", new Gson().toJson(jpushMap));
        map.put("ip", Global.getSpGlobalUtil().getIp());

        PayApi.pay(map, new BaseObserver<Object>(this) {

            @Override
            public void onSuccess(Object o) {
                // The response's toString is taken as the code content and encoded into a 200 by
                // 200 QR bitmap.
                codeUrl = o.toString();
                Bitmap bitmap = BitmapUtil.create2DCoderBitmap2(codeUrl, 200, 200);
                mIvQrCode.setImageBitmap(bitmap);
            }

        });
    }

    /**
     * 唤请点击二维码扫码进行扫码支付：
     *
     * @param v
     */
    public void onViewClicked(View v) {
        // Opens ScanQRCodeActivity as the capture screen with the rear camera, no beep and image
        // capture on. It passes the type "pay" and the title, money and store number along as
        // extras.
        IntentIntegrator intentIntegrator = new IntentIntegrator(PaymentQRCodeActivity.this);
        intentIntegrator
                .setCaptureActivity(ScanQRCodeActivity.class) // 设置自定义的activity是ScanQRCodeActivity
                .setPrompt("") // 底部的提示文字，设为""可以置空
                .setCameraId(0) // 前置或者后置摄像头
                .setBeepEnabled(false)
                .addExtra("type", "pay")
                .addExtra("title", mTitle)
                .addExtra("money", mMoney)
                .addExtra("storeNumber", storeNumber)
                .setBarcodeImageEnabled(true)
                .initiateScan();

        //setBeepEnabled:设置是否开启扫描成功后的“哔哔”声，默认是开启的
        //setBarcodeImageEnabled:设置这个方法可以得到扫描图片的Bitmap，得到图片的好出就是，可以存储到本地
    }


    @Subscribe
    public void onEvent(JpushBean bean) {
        // The "asyn" value makes PayforSuccessActivity take its push flow, which prints the order
        // fetched by the bean's batch.
        Intent intent = new Intent(this, PayforSuccessActivity.class);
        intent.putExtra("intent", "asyn");  //判断是小票钟哪一种布局
        intent.putExtra("jPush", bean);
        startActivity(intent);

        // Posts the string "xiaoshan" on the same bus after starting the success screen.
        // Subscribers to String events receive it.
        EventBus.getDefault().post("xiaoshan");
    }

    @Override
    public int initLayout() {
        return R.layout.module_activity_payfor_qrcode;
    }
}
