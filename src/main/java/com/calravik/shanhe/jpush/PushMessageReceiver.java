/*
 * Receives push SDK callbacks. Most of them only log; the tag, alias and mobile-number results go
 * to TagAliasOperatorHelper before the base class runs, and custom messages drive the app. A
 * custom message's extra string is routed by its content: a logout marker forces logout, and
 * anything else is parsed into a JpushBean and dispatched by its tag. Member and payment tags are
 * posted on the default EventBus. A code tag announces the amount by speech, then fetches the
 * order details by batch on the main thread and passes them to BluetoothPrinterUtil.printOrder.
 */
package com.calravik.shanhe.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.bean.JpushBean;
import com.calravik.shanhe.bean.TurnDetailBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.subscribe.OrderApi;
import com.calravik.shanhe.util.GsonTools;
import com.calravik.shanhe.util.MscSpeechUtils;
import com.calravik.shanhe.util.ToastUtil;
import com.calravik.shanhe.util.bluetooth.BluetoothPrinterUtil;

import org.greenrobot.eventbus.EventBus;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "jiguang_jpush";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * Each of the four operator-result callbacks forwards to the TagAliasOperatorHelper singleton
     * before calling super. onCheckTagOperatorResult and onMobileNumberOperatorResult do this
     * without logging.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e(TAG, "onTagOperatorResult: " + jPushMessage);
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }


    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e(TAG, "onAliasOperatorResult: " + jPushMessage);
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    //接收到服务器推送的自定义消息
    private void processCustomMessage(Context context, CustomMessage message) {
        Log.e(TAG, "接收到推送的标题：" + message.title);
        Log.e(TAG, "接收到推送的信息：" + message.message);
        Log.e(TAG, "接收到推送的附加数据：" + message.extra);
        // Only extra is acted on; title and message are just logged.
        successAct(message.extra, context);
    }

    //自定义消息 处理
    private void successAct(String content, Context context) {
        Log.e(TAG, "JPush推送的数据: " + content.toString());
        // This is a plain substring test on the raw extra, done before any JSON parsing. Any extra
        // that contains "logout" anywhere takes this branch and is never dispatched by tag.
        if (content.contains("logout")) {
            ToastUtil.showToast("账户已在其他设备登录");
            //账号已在其他设备登录，退出登录
            BaseApplication.getInstance().logout();
        } else {
            JpushBean msgInfo = GsonTools.gsontobean(content, JpushBean.class);
            // The constant is compared first, so a missing tag matches no branch and the message
            // is dropped.
            if ("member".equals(msgInfo.getTag())) {//会员推送【更新会员信息】
                // For member updates only the String "member" is posted, so subscribers must
                // accept a String event; pay events post the whole JpushBean.
                EventBus.getDefault().post("member");
            } else if ("pay".equals(msgInfo.getTag())) {//交易推送【列表刷新】
                EventBus.getDefault().post(msgInfo);
            } else if ("code".equals(msgInfo.getTag())) {//语音播报
                try {
                    // The codes "0" to "3" each select one fixed label for the speech call; any
                    // other code leaves typ as it was initialised.
                    String type = msgInfo.getOneTransactionType();//消费方式 0支付宝、1微信、2京东、3银联云闪付
                    String typ = "";
                    if (type.equals("0")) {
                        typ = "ALIPAY";
                    } else if (type.equals("1")) {
                        typ = "WECHAT";
                    } else if (type.equals("2")) {
                        typ = "JD";
                    } else if (type.equals("3")) {
                        typ = "UNIONPAY";
                    }
                    MscSpeechUtils.speech(context, msgInfo.getTotalMoney(), typ);

                    //切到主线程请求订单详情并打印
                    final android.os.Handler handler = new android.os.Handler(
                            Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //获取打印订单信息数据
                            OrderApi.getOrderDetails(msgInfo.getBatch(), new BaseObserver<TurnDetailBean>(context, false) {
                                @Override
                                public void onSuccess(TurnDetailBean turnDetailBean) {
                                    //调用打印机打印
                                    BluetoothPrinterUtil.getInstance().printOrder(turnDetailBean);
                                }

                                @Override
                                public void onFault(int errorCode, String errorMessage) {

                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    // This catch covers only the label mapping, the speech call and the posting.
                    // The order request runs later inside the Runnable, so exceptions thrown there
                    // are not caught here.
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                }
            }
        }
    }
}
