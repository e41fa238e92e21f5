/*
 * Mirror of GuardService. It runs in the foreground, binds to GuardService, restarts and rebinds
 * it when the connection drops, and on each connection starts the JPush PushService if that is not
 * already running. Its notification differs: on Android O and above it also creates a
 * high-importance channel with id "CHANNEL_ONE_ID", and the notification is assigned to that
 * channel.
 */
package com.calravik.shanhe.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.service.PushService;

import com.calravik.shanhe.KeepAliveConnection;
import com.calravik.shanhe.R;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.util.NotificationUtil;

@SuppressLint("Registered")
public class StepService extends Service {
    private static final String TAG = "进程保活";

    public StepService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new KeepAliveConnection.Stub() {
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // It uses the same foreground id 1 as GuardService.
        startForeground(1, getNotification());
        // Binding to GuardService completes the mutual link; each side's connection callback
        // restarts the other.
        this.bindService(new Intent(this, GuardService.class), mServiceConnection, Context.BIND_IMPORTANT);
        return START_STICKY;
    }

    public Notification getNotification() {
        // Notification channels exist only from API 26 (O), so creating one is limited to those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("CHANNEL_ONE_ID",
                    "CHANNEL_ONE_ID", NotificationManager.IMPORTANCE_HIGH);
            // Lights, red colour, badge and public lock-screen visibility are set on the channel,
            // so they apply to every notification posted to "CHANNEL_ONE_ID".
            channel.enableLights(true);
            //设置提示灯颜色
            channel.setLightColor(Color.RED);
            //是否在桌面icon右上角展示小圆点
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // getSystemService can return null, in which case channel creation is skipped.
            if (mManager != null) {
                mManager.createNotificationChannel(channel);
            }
        }
        Intent nfIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent2 = PendingIntent.getActivity(this, 0, nfIntent, 0);
        // The "voice" channel is also created here, and its id is used only as the builder's
        // starting channel.
        String CHANNEL_ID = NotificationUtil.createNotificationChannel((NotificationManager) getSystemService
                (Context.NOTIFICATION_SERVICE), "voice", "闪盒", 4);
        // setChannelId replaces the builder's "voice" id, so the notification posts to
        // "CHANNEL_ONE_ID". Below Android O, channel ids are ignored.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setChannelId("CHANNEL_ONE_ID")
                .setContentTitle("收钱语音提醒正在为您服务")
                .setContentText("美好的一天从收钱开始~")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_logo)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_logo))
                .setContentIntent(pendingIntent2)
                .build();
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "StepService:建立链接");
            // The check is the same as GuardService's; when ActivityManager is null, the check
            // reports the push service as alive and nothing is started.
            if (!ServiceAliveUtils.isServiceAlice()) {
                Intent sevir = new Intent(StepService.this, PushService.class);
                startService(sevir);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // GuardService is started before the rebind, so it keeps running after the binding is
            // released.
            startService(new Intent(StepService.this, GuardService.class));
            bindService(new Intent(StepService.this, GuardService.class), mServiceConnection, Context.BIND_IMPORTANT);
        }
    };
}
