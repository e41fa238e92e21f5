/*
 * A foreground service that runs as a pair with StepService. Each service starts, binds to the
 * other with BIND_IMPORTANT, and restarts and rebinds its partner when the connection drops. On
 * every successful connection it checks whether the JPush PushService is running and starts it if
 * not. The empty stub binder exposes no calls and exists only so the partner can hold a binding.
 */
package com.calravik.shanhe.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.service.PushService;

import com.calravik.shanhe.KeepAliveConnection;
import com.calravik.shanhe.R;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.util.NotificationUtil;

public class GuardService extends Service {
    /**
     * The log tag is the same string StepService uses, so both services' messages can be filtered
     * together.
     */
    private static final String TAG = "进程保活";

    @Override
    public IBinder onBind(Intent intent) {
        // The anonymous subclass adds nothing, so binding succeeds but no remote methods are
        // available.
        return new KeepAliveConnection.Stub() {
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "GuardService:建立链接11");
        // Foreground id 1 is also used by StepService.
        startForeground(1, getNotification());
        //绑定 StepService
        this.bindService(new Intent(this, StepService.class), mServiceConnection, Context.BIND_IMPORTANT);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * The same connection object serves the first bind and every rebind after a disconnect.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "GuardService:建立链接");
            // isServiceAlice also reports true when ActivityManager is unavailable, so in that
            // case no start is attempted.
            if (!ServiceAliveUtils.isServiceAlice()) {
                Intent sevir = new Intent(GuardService.this, PushService.class);
                startService(sevir);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Starting StepService before rebinding keeps it running as a started service rather
            // than only while bound.
            startService(new Intent(GuardService.this, StepService.class));
            bindService(new Intent(GuardService.this, StepService.class), mServiceConnection, Context.BIND_IMPORTANT);
        }
    };

    public Notification getNotification() {
        Intent nfIntent = new Intent(this, MainActivity.class);

        PendingIntent pendingIntent2 = PendingIntent.getActivity(this, 0, nfIntent, 0);
        // The "voice" channel is requested with importance 4, the value of
        // NotificationManager.IMPORTANCE_HIGH, and its returned id is used for the builder and
        // setChannelId.
        String CHANNEL_ID = NotificationUtil.createNotificationChannel((NotificationManager) getSystemService
                (Context.NOTIFICATION_SERVICE), "voice", "闪盒", 4);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setChannelId(CHANNEL_ID)
                .setContentTitle("收钱语音提醒正在为您服务")
                .setContentText("美好的一天从收钱开始~")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_logo)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_logo))
                .setContentIntent(pendingIntent2)
                .build();
    }
}
