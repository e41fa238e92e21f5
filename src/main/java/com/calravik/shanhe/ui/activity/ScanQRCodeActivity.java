/*
 * Runs the barcode scanner and, when launched for payment, also shows an amount and two payment
 * choices. onCreate starts the CaptureManager, then reads the intent extras title, type, money,
 * storeNumber and isYSQ. These set the top bar text and decide which parts of the layout stay
 * visible. Lifecycle, permission and key events are forwarded to the manager and the barcode view.
 * Tapping the WeChat or Alipay row opens PaymentQRCodeActivity, passing on the stored money, title
 * and store number plus a payment code.
 */
package com.calravik.shanhe.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;
import com.jaeger.library.StatusBarUtil;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 扫一扫
 */
public class ScanQRCodeActivity extends AppCompatActivity {

    private CaptureManager capture;
    @BindView(R.id.tv_payfor_saoyisao_shoukuanjine)
    TextView tvPayforSaoyisaoShoukuanjine;
    @BindView(R.id.bv_barcode)
    DecoratedBarcodeView bv_barcode;
    @BindView(R.id.top_bar)
    CommonTopBar mTopBar;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.tv_pay_for_m)
    TextView mTvPayForM;
    @BindView(R.id.ll_money)
    RelativeLayout mLlMoney;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout mLlWechatPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout mLlAliPay;
    @BindView(R.id.ll_)
    LinearLayout mLl;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    private String storeNumber;
    private String mMoney;
    private String mTitle;
    private String mType;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_payfor_scan_qrcode);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
        // Binding must come after setContentView and before the CaptureManager is created, which
        // needs bv_barcode to be non-null.
        ButterKnife.bind(this);
        capture = new CaptureManager(this, bv_barcode);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        mTitle = getIntent().getStringExtra("title");
        // A missing or empty title leaves whatever text the top bar already shows.
        if (!TextUtils.isEmpty(mTitle)) {
            mTopBar.setCenterText(mTitle);
        }
        mType = getIntent().getStringExtra("type");
        // Only type "pay" loads money and storeNumber and shows the amount; for any other or
        // missing type both fields stay null.
        if ("pay".equals(mType)) {
            mMoney = getIntent().getStringExtra("money");
            storeNumber = getIntent().getStringExtra("storeNumber");
            tvPayforSaoyisaoShoukuanjine.setText(mMoney);
        } else {
            // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
            mTvText.setVisibility(View.INVISIBLE);
            mLlMoney.setVisibility(View.INVISIBLE);
            mLl.setVisibility(View.INVISIBLE);
            mLinearLayout.setVisibility(View.INVISIBLE);
        }

        // mLl is hidden only when isYSQ is present and true. This also applies in pay mode, where
        // the amount stays visible.
        if (getIntent().hasExtra("isYSQ") && getIntent().getBooleanExtra("isYSQ", false)) {
            mLl.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return bv_barcode.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_wechat_pay, R.id.ll_ali_pay})
    public void onViewClicked(View view) {
        // The payment code comes from the clicked row's id: ll_wechat_pay gives "WeChat_Pay" and
        // ll_ali_pay gives "Alipay_Pay". The empty default would only remain if some other id
        // reached this handler.
        String payment = "";
        switch (view.getId()) {
            case R.id.ll_wechat_pay:
                payment = "WeChat_Pay";
                break;
            case R.id.ll_ali_pay:
                payment = "Alipay_Pay";
                break;
        }
        // This activity is not finished here, so the scanner stays on the back stack beneath the
        // payment screen.
        startActivity(new Intent(this, PaymentQRCodeActivity.class)
                .putExtra("money", mMoney)
                .putExtra("title", mTitle)
                .putExtra("storeNumber", storeNumber)
                .putExtra("payment", payment));
    }
}
