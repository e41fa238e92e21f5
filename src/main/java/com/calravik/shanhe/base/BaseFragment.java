/*
 * Besides setup, it gives fragments the same dialog, session-end, toast and navigation helpers as
 * BaseActivity. After init() it registers with the default EventBus only if the class has a public
 * @Subscribe method. It unregisters in onDestroyView, so the registration follows the view's
 * lifetime, not the fragment's.
 */
package com.calravik.shanhe.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calravik.shanhe.ui.dialog.LoadingDialog;
import com.calravik.shanhe.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates initLayout(), binds the views, then calls init().
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected String TAG = getClass().getSimpleName();

    private LoadingDialog mLoadingDialog;
    /**
     * Records whether this base made the registration, so onDestroyView removes only its own and a
     * later view can register again.
     */
    private boolean mEventBusRegistered;

    public abstract int initLayout();

    public abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity at view creation, used as the context for the dialog and for intents.
        mContext = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, view);
        init();
        // EventBus throws when asked to register an object with no @Subscribe methods, or one that
        // is already registered; both checks keep register from being reached in those cases.
        if (hasSubscribe(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoadingDialog();
        // Pairs with the register in onCreateView; each new view of the same fragment registers
        // again.
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mEventBusRegistered = false;
        }
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        if (!mLoadingDialog.isShowing()) {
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
        startActivity(new Intent(getActivity(), cls));
    }

    private static boolean hasSubscribe(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
