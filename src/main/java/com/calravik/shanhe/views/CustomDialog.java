/*
 * Builds a themed dialog from a layout that holds a title, a message, confirm and cancel buttons,
 * and a content container. The parts are filled from values collected on a Builder. Its setters
 * only store values, except setLayoutId, which inflates at once. build() puts the values into the
 * views, wires the buttons, and returns the dialog without showing it. A static field holds the
 * last built dialog, and each build dismisses that dialog first if it is still showing, so a new
 * build closes the one before it.
 */
package com.calravik.shanhe.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravik.shanhe.R;

public class CustomDialog extends Dialog {


    /**
     * Shared by every Builder; build() dismisses the dialog held here if it is showing, then
     * replaces it.
     */
    private static CustomDialog dialog;

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;

        private String title, message, positiveButtonText, negativeButtonText;
        /**
         * -1 means no colour was set; any other value is a colour resource id, resolved through
         * getResources().getColor in build().
         */
        private int titleColor = -1;
        private int msgColor = -1;
        private boolean isCanCancel = true, isCanceledOnTouchOutside = true;
        /**
         * -1 makes build() use R.style.CommonDialog.
         */
        private int resStyle = -1;

        /**
         * rootView is the whole dialog layout; contentView is placed into its ll_content
         * container.
         */
        private View contentView, rootView;
        private ViewGroup.LayoutParams layoutParams;

        private OnClickListener
                positiveButtonClickListener,
                negativeButtonClickListener;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Inflates right away so addViewOnclick can find views in it; the layout must contain
         * every id build() looks up: tv_title, tv_message, tv_confirm, tv_cancel and ll_content.
         */
        public Builder setLayoutId(int layoutId) {
            this.rootView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setContentView(View v, ViewGroup.LayoutParams params) {
            this.contentView = v;
            this.layoutParams = params;
            return this;
        }

        public Builder setTitle(int titleId) {
            this.title = (String) context.getText(titleId);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Takes a colour resource id, not a colour value.
         */
        public Builder setTitleColor(int colorId) {
            this.titleColor = colorId;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setMessageColor(int colorId) {
            this.msgColor = colorId;
            return this;
        }

        /**
         * 设置dialog是否可点击物理返回键关闭
         */
        public Builder setCancelable(boolean isCanCancel) {
            this.isCanCancel = isCanCancel;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            isCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder style(int style) {
            this.resStyle = style;
            return this;
        }

        /**
         * Needs setLayoutId first, because rootView stays null until then or until build()
         * inflates the default layout.
         */
        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            rootView.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        /**
         * Without a listener, a click only dismisses the dialog; with one, the listener decides
         * whether to dismiss.
         */
        public Builder setPositiveButton(int textId, OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(textId);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text,
                                         OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * The cancel button dismisses the dialog after calling the listener, whether or not one is
         * set.
         */
        public Builder setNegativeButton(int textId,
                                         OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(textId);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text,
                                         OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog build() {

            if (context == null) {
                throw new IllegalStateException("context is null!");
            }

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // The default style is written back to the builder, so later builds reuse it.
            if (resStyle == -1)
                resStyle = R.style.CommonDialog;
            dialog = new CustomDialog(context, resStyle);
            // The click handlers capture this local rather than the static field, which a later
            // build() overwrites.
            final CustomDialog builtDialog = dialog;

            // WRAP_CONTENT in both directions; the same params are used for adding rootView and
            // for setting it as the content.
            ViewGroup.LayoutParams windowLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Without setLayoutId, the bundled dialog_common_layout is used.
            if (rootView == null){
                rootView = inflater.inflate(R.layout.dialog_common_layout, null);
            }
            // A rootView reused by a second build() is still attached to the first dialog's
            // window, and a View can have only one parent, so it is detached first.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            dialog.addContentView(rootView, windowLayoutParams);

            TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
            TextView tv_message = (TextView) rootView.findViewById(R.id.tv_message);
            TextView tv_confirm = (TextView) rootView.findViewById(R.id.tv_confirm);
            TextView tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
            LinearLayout ll_content = (LinearLayout) rootView.findViewById(R.id.ll_content);

            // The title is set even when null, which empties the view rather than hiding it as is
            // done for the message.
            tv_title.setText(title);
            if (titleColor != -1) {
                tv_title.setTextColor(context.getResources().getColor(titleColor));
            }

            if (message != null) {
                tv_message.setText(message);
                if (msgColor != -1) {
                    tv_message.setTextColor(context.getResources().getColor(msgColor));
                }
            } else {
                // With no message, the view is set to GONE so it takes no space.
                tv_message.setVisibility(View.GONE);
            }


            if (positiveButtonText != null) {
                tv_confirm.setText(positiveButtonText);
                // Both click handlers act on the dialog built by this call.
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (positiveButtonClickListener != null) {
                            positiveButtonClickListener.onClick(
                                    builtDialog, DialogInterface.BUTTON_POSITIVE);
                        } else {
                            builtDialog.dismiss();
                        }
                    }
                });
            } else {
                // A button with no text is hidden entirely.
                tv_confirm.setVisibility(View.GONE);
            }

            if (negativeButtonText != null) {
                tv_cancel.setText(negativeButtonText);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (negativeButtonClickListener != null) {
                            negativeButtonClickListener.onClick(
                                    builtDialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                        builtDialog.dismiss();
                    }
                });
            } else {
                tv_cancel.setVisibility(View.GONE);
            }

            // add the contentView to the dialog body
            if (contentView != null) {
                // Both branches clear ll_content first, replacing whatever the layout placed
                // there; without params, the view spans the full width and wraps its height.
                if (layoutParams != null) {
                    ll_content.removeAllViews();
                    ll_content.addView(contentView,
                            layoutParams);
                } else {
                    ll_content.removeAllViews();
                    ll_content.addView(
                            contentView,
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }


            // Sets rootView again as the window content, with the same params, once all its views
            // are filled.
            dialog.setContentView(rootView, windowLayoutParams);
            dialog.setCancelable(isCanCancel);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            // Returned unshown; the caller must call show().
            return dialog;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
