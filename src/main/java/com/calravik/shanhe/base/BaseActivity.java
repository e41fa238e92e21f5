/*
 * Besides the setup order, it gives screens shared helpers: one lazy loading dialog, ending the
 * session when the server answers code -1, toasts, empty-string checks, starting a screen by
 * class, and the merchant number from the stored globals.
 */
package com.calravik.shanhe.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.calravik.shanhe.ui.dialog.LoadingDialog;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.ToastUtil;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout from initLayout(), binds the views, then calls
 * init(). Subclasses call initData() themselves where they need it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds this activity; it is set in onCreate before init(), so it is null before that.
     */
    protected Context mContext;
    /**
     * Holds the runtime subclass's simple name, so every screen logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Created on the first show and reused for later shows.
     */
    private LoadingDialog mLoadingDialog;

    public abstract int initLayout();

    public abstract void init();

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind can find the views, and binding must
        // finish before init() uses them.
        setContentView(initLayout());
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the destroyed activity.
        dismissLoadingDialog();
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // The isFinishing check keeps the dialog off a screen that is closing, where its window
        // can no longer be added.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Code -1 is the server's "login expired"; it ends the session.
     */
    public void needLogin(int code) {
        dismissLoadingDialog();
        // Any other code only closes the loading dialog.
        if (code == -1) {
            BaseApplication.getInstance().logout();
        }
    }

    public void toast(String msg) {
        ToastUtil.showToast(msg);
    }

    public boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public void startIntent(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public String getMerchantNumber() {
        return Global.getSpGlobalUtil().getMerchantNumber();
    }
}
