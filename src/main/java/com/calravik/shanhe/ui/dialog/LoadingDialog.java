/*
 * A non-dismissable-by-outside-tap progress spinner dialog.
 */
package com.calravik.shanhe.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.calravik.shanhe.R;

/**
 * Plain progress dialog shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(new ProgressBar(getContext()));
        // Only outside taps are blocked; the back key still cancels, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
    }
}
