/*
 * Shows a full-screen barcode scanner and hands its lifecycle to a CaptureManager bound to the
 * layout's DecoratedBarcodeView. onCreate sets the layout, binds the views, then creates the
 * manager, applies scan options carried by the launching intent and starts a single decode. Later
 * lifecycle callbacks, saved state and permission results are forwarded to the manager, and key
 * presses to the barcode view. This keeps the camera opened, paused and released in step with the
 * activity.
 */
package com.calravik.shanhe.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravik.shanhe.R;
import com.calravik.shanhe.views.CommonTopBar;
import com.jaeger.library.StatusBarUtil;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanMPQRCodeActivity extends AppCompatActivity {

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

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_qr_scan_qrcode);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
        // Binding must follow setContentView and must come before the CaptureManager is created,
        // because the manager needs bv_barcode to be non-null.
        ButterKnife.bind(this);
        capture = new CaptureManager(this, bv_barcode);
        // Passing savedInstanceState lets the manager restore its own saved state when the
        // activity is recreated.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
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
        // Forwarded so the capture manager can act on the camera permission answer.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets first chance at each key; default activity handling runs only when
        // it returns false.
        return bv_barcode.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
