/*
 * Wraps an RxJava subscription whose items are BaseResponse envelopes. A loading dialog is shown
 * when the subscription starts and closed on completion or error. A body code of 1000 unwraps the
 * data to onSuccess. Any other code, like a transport failure, becomes an error code and message
 * for onFault, which shows a toast by default. Subclasses supply onSuccess and may override either
 * onFault.
 */
package com.calravik.shanhe.http;

import android.content.Context;
import android.util.Log;

import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.bean.BaseResponse;
import com.calravik.shanhe.ui.dialog.LoadingDialog;
import com.calravik.shanhe.util.ToastUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * The dialog field is set to null after onComplete or onError, so any later show or dismiss does
 * nothing.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {
    /**
     * Defaults to true; only the two-argument constructor can turn the dialog off.
     */
    private boolean showProgress = true;
    private LoadingDialog progressDialog;
    public BaseObserver(Context context) {
        progressDialog = new LoadingDialog(context);
    }


    /**
     * The dialog is built even when showProgress is false; the flag only gates showing and
     * dismissing it.
     */
    public BaseObserver(Context context,boolean showProgress) {
        progressDialog = new LoadingDialog(context);
        this.showProgress = showProgress;
    }

    /**
     * 成功回调
     *
     * @param t 返回接口内容
     */
    public abstract void onSuccess(T t);

    /**
     * 请求失败，或服务器返回的响应码不为1000
     *
     * @param errMsg 错误消息
     */
    public void onFault(int errorCode, String errMsg) {
        ToastUtil.showToast(errMsg);
    }
    /**
     * Called right after the two-argument onFault for body codes other than 1000, with the
     * response's data. Failures handled in onError never reach this overload.
     */
    public void onFault(int errorCode, String errMsg,T data) {
        ToastUtil.showToast(errMsg);
    }

    private void showProgressDialog() {
        try {
            // Both checks are needed: the flag for callers that opted out, and the null check for
            // use after onComplete or onError.
            if (showProgress&&progressDialog != null ) {
                progressDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void dismissProgressDialog() {
        try {
            if (showProgress&&progressDialog != null ) {
                progressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        // DisposableObserver calls onStart once on subscription, before any onNext, so the dialog
        // stays up for the whole request.
        showProgressDialog();
    }
    @Override
    public void onComplete() {
        // onNext has already run for the emitted response, so onSuccess or onFault executes while
        // the dialog is still visible.
        dismissProgressDialog();
        progressDialog = null;
    }

    /**
     * 错误回调
     */

    @Override
    public void onError(Throwable e) {
        try {
            // A timeout is matched first and produces no onFault call, so it only logs and closes
            // the dialog in finally.
            if (e instanceof SocketTimeoutException) {
                //超时不提示
            } else if (e instanceof ConnectException) {
                // Codes 9000 to 9003 are local codes for failures that have no HTTP status, kept
                // apart from the real status codes passed through below.
                onFault(9001, "网络连接超时");
            } else if (e instanceof SSLHandshakeException) {
                onFault(9002, "安全证书异常");
            } else if (e instanceof HttpException) {
                // The HTTP status becomes the error code: a 500, for example, reaches onFault as
                // 500 with the generic failure message.
                int code = ((HttpException) e).code();
                if (code == 504) {
                   onFault(code, "网络异常，请检查您的网络状态");
                } else if (code == 404) {
                    onFault(code, "请求的地址不存在");
                } else {
                    onFault(code, "请求失败");
                }
            } else if (e instanceof UnknownHostException) {
                onFault(9003, "您的网络不稳定，请稍后重试");
            }else {
                Logger.e("error:" + e.getMessage());
                onFault(9000, "您的网络不稳定，请稍后重试");
            }
        } catch (Exception e1) {
            // An exception thrown by a subclass's onFault lands here, so it does not escape
            // onError.
            e1.printStackTrace();
            Logger.e("catch----error:" + e1.toString());
        } finally {
            // Runs on every path, including timeouts and a throwing onFault, so the dialog is
            // closed after any error.
            Log.e("OnSuccessAndFaultSub", "error:" + e.getMessage());
            dismissProgressDialog();
            progressDialog = null;
        }
    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        // 1000 is the success code inside the response body, which is separate from the HTTP
        // status.
        if (tBaseResponse.getCode()== 1000){
            onSuccess(tBaseResponse.getData());
        }else {
            // Code -1 alone is not enough to log out: the message must also contain the
            // login-expired phrase. The fault callbacks still run afterwards.
            if (tBaseResponse.getCode()==-1 && tBaseResponse.getMsg().contains("登录验证失效")){
                Log.d("BaseObserver", "onNext: code -1");
                BaseApplication.getInstance().logout();
            }
            String errorDesc = tBaseResponse.getMsg();

            // Both overloads are called in turn, so a subclass can override whichever one it
            // needs; left as is, each shows the same toast.
            onFault(tBaseResponse.getCode(), errorDesc);
            onFault(tBaseResponse.getCode(),errorDesc,tBaseResponse.getData());
        }
    }
}
