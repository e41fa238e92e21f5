/*
 * Receives payment SDK result broadcasts and turns each into user feedback. The intent is handed
 * to the object built by SytFactory, which calls onResponse with a typed response. An instanceof
 * chain picks the type, and for the transaction types that carry a TradeInfo, a success opens
 * PayforSuccessActivity with that record. Most successful types set a toast text, while any
 * failure toasts the SDK message with its code. A successful swipe-card revoke instead posts the
 * string "print" on the default EventBus and opens no screen.
 */
package com.calravik.shanhe.ui.leshua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.calravik.shanhe.ui.activity.PayforSuccessActivity;
import com.ixdevo.shouyintong.sdk.ISytEventHandler;
import com.ixdevo.shouyintong.sdk.action.PosActivate;
import com.ixdevo.shouyintong.sdk.action.PosSign;
import com.ixdevo.shouyintong.sdk.action.PreAuth;
import com.ixdevo.shouyintong.sdk.action.PreAuthCancel;
import com.ixdevo.shouyintong.sdk.action.PreAuthDone;
import com.ixdevo.shouyintong.sdk.action.PreAuthDoneCancel;
import com.ixdevo.shouyintong.sdk.action.PreAuthDoneNotify;
import com.ixdevo.shouyintong.sdk.action.QrPayBScanC;
import com.ixdevo.shouyintong.sdk.action.QrPayCScanBWx;
import com.ixdevo.shouyintong.sdk.action.QrPayCScanBYl;
import com.ixdevo.shouyintong.sdk.action.QrPayCScanBZfb;
import com.ixdevo.shouyintong.sdk.action.QrPayRefund;
import com.ixdevo.shouyintong.sdk.action.QueryDeviceSn;
import com.ixdevo.shouyintong.sdk.action.ReprintTicket;
import com.ixdevo.shouyintong.sdk.action.SwipeCardRefund;
import com.ixdevo.shouyintong.sdk.action.SwipeCardRevoke;
import com.ixdevo.shouyintong.sdk.action.SwipeCardTrans;
import com.ixdevo.shouyintong.sdk.action.TransQueryDetail;
import com.ixdevo.shouyintong.sdk.action.base.BaseResp;
import com.ixdevo.shouyintong.sdk.api.SytFactory;
import com.ixdevo.shouyintong.sdk.info.TradeInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state of its own; each broadcast builds a fresh SDK handler through SytFactory.
 */
public class LSResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // handleAction reads the result from the intent and reports it through this callback;
        // context is final so the anonymous handler can show toasts and start activities with it.
        SytFactory.createSytIml(context).handleAction(intent, new ISytEventHandler() {
            @Override
            public void onResponse(BaseResp resp) {
                // 提示信息（成功）
                String successMsg = "";
                // 错误码（失败）
                String errCode = "";
                // 提示信息（失败）
                String errMsg = "";
                // 请求结果
                boolean isSuccess = resp.isSuccessful();
                // Failure details are captured once up front, so the branches below only handle
                // success. The code is joined with "" to make it text; e.g. message "X" with code
                // 5 later toasts as "X(5)".
                if (!isSuccess) {
                    errMsg = resp.getMsg();
                    errCode = resp.getCode() + "";
                }

                // The first matching type wins. A response of a type not listed still reaches the
                // toast step, so its failure is shown, but its success shows nothing because
                // successMsg stays empty.
                if (resp instanceof PosActivate.Resp) {
                    if (isSuccess) {
                        successMsg = "激活成功";
                    }

                } else if (resp instanceof QueryDeviceSn.Resp) {
                    if (isSuccess) {
                        successMsg = "查询设备SN成功:" + ((QueryDeviceSn.Resp) resp).deviceSn;
                    }

                } else if (resp instanceof SwipeCardTrans.Resp) {
                    if (isSuccess) {
                        TradeInfo tradeInfo = ((SwipeCardTrans.Resp) resp).tradeInfo;
                        // The activity is started here, and the toast is shown only after the
                        // whole chain has run.
                        startDetailActivity(tradeInfo, context);
                        successMsg = "刷卡交易成功";
                    }

                } else if (resp instanceof QrPayBScanC.Resp) {
                    if (isSuccess) {
                        TradeInfo tradeInfo = ((QrPayBScanC.Resp) resp).tradeInfo;
                        startDetailActivity(tradeInfo, context);
                        successMsg = "主扫交易成功";
                    }

                } else if (resp instanceof QrPayCScanBWx.Resp) {
                    if (isSuccess) {
                        TradeInfo tradeInfo = ((QrPayCScanBWx.Resp) resp).tradeInfo;
                        startDetailActivity(tradeInfo, context);
                        successMsg = "微信支付交易成功";
                    }

                } else if (resp instanceof QrPayCScanBYl.Resp) {
                    if (isSuccess) {
                        TradeInfo tradeInfo = ((QrPayCScanBYl.Resp) resp).tradeInfo;
                        startDetailActivity(tradeInfo, context);
                        successMsg = "银联二维码支付交易成功";
                    }

                } else if (resp instanceof QrPayCScanBZfb.Resp) {
                    if (isSuccess) {
                        TradeInfo tradeInfo = ((QrPayCScanBZfb.Resp) resp).tradeInfo;
                        startDetailActivity(tradeInfo, context);
                        successMsg = "支付宝支付交易成功";
                    }

                } else if (resp instanceof QrPayRefund.Resp) {
                    // Scan refunds, card refunds and re-prints only toast on success; they open no
                    // detail screen.
                    if (isSuccess) {
                        successMsg = "扫码退款成功";
                    }

                } else if (resp instanceof PosSign.Resp) {
                    if (isSuccess) {
                        successMsg = "签到成功";
                    }
                    String merchantName = ((PosSign.Resp) resp).merchantName;
                    String merchantId = ((PosSign.Resp) resp).merchantId;
                    String batchNo = ((PosSign.Resp) resp).batchNo;
                    String terminalId = ((PosSign.Resp) resp).terminalId;
                } else if (resp instanceof TransQueryDetail.Resp) {
                    // A successful detail query only opens the detail screen; successMsg stays
                    // empty, so no toast follows.
                    if (isSuccess) {
                        TradeInfo tradeInfo = ((TransQueryDetail.Resp) resp).tradeInfo;
                        startDetailActivity(tradeInfo, context);
                    }

                } else if (resp instanceof SwipeCardRefund.Resp) {
                    if (isSuccess) {
                        successMsg = "退款成功";
                    }

                } else if (resp instanceof SwipeCardRevoke.Resp) {
                    // The plain String "print" reaches EventBus subscribers that accept a String;
                    // this branch reuses the card refund's success text.
                    if (isSuccess) {
                        // 通知打印
                        EventBus.getDefault().post("print");
                        successMsg = "退款成功";
                    }

                } else if (resp instanceof PreAuth.Resp) {
                    if (isSuccess) {
                        TradeInfo tradeInfo = ((PreAuth.Resp) resp).tradeInfo;
                        startDetailActivity(tradeInfo, context);
                        successMsg = "预授权成功";
                    }

                } else if (resp instanceof PreAuthCancel.Resp) {
                    if (isSuccess) {
                        TradeInfo tradeInfo = ((PreAuthCancel.Resp) resp).tradeInfo;
                        startDetailActivity(tradeInfo, context);
                        successMsg = "预授权撤销成功";
                    }

                } else if (resp instanceof PreAuthDone.Resp) {
                    if (isSuccess) {
                        TradeInfo tradeInfo = ((PreAuthDone.Resp) resp).tradeInfo;
                        startDetailActivity(tradeInfo, context);
                        successMsg = "预授权完成成功";
                    }

                } else if (resp instanceof PreAuthDoneNotify.Resp) {
                    if (isSuccess) {
                        TradeInfo tradeInfo = ((PreAuthDoneNotify.Resp) resp).tradeInfo;
                        startDetailActivity(tradeInfo, context);
                        successMsg = "预授权完成通知成功";
                    }

                } else if (resp instanceof PreAuthDoneCancel.Resp) {
                    if (isSuccess) {
                        TradeInfo tradeInfo = ((PreAuthDoneCancel.Resp) resp).tradeInfo;
                        startDetailActivity(tradeInfo, context);
                        successMsg = "预授权完成撤销成功";
                    }

                } else if (resp instanceof ReprintTicket.Resp) {
                    if (isSuccess) {
                        successMsg = "重新打印成功";
                    }
                }
                // Success toasts only when a branch set a message; failure always toasts, and a
                // null message shows as "null(...)".
                if (isSuccess) {
                    if (!TextUtils.isEmpty(successMsg)) {
                        Toast.makeText(context, successMsg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, errMsg + "(" + errCode + ")", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });
    }

    private void startDetailActivity(TradeInfo tradeInfo, Context context) {
        // toString is called on tradeInfo, so it must be non-null when this runs.
        Log.e("shanhe", "startDetailActivity: "+tradeInfo.toString());
        Intent intent = new Intent(context, PayforSuccessActivity.class);
        // A BroadcastReceiver's context is not an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_TRADE_INFO", tradeInfo);
        // The extra "intent" is "card" for every call here, including the QR-code trade types.
        intent.putExtra("intent", "card");
        context.startActivity(intent);

    }
}
