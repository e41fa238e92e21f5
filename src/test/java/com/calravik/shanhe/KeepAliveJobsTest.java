/*
 * Checks the keep-alive machinery that voice payment alerts depend on. It covers the services
 * MainActivity starts, GuardService starting the push service only when that service is not
 * already running, and a lost StepService binding being restarted. It also covers the one-pixel
 * activity that comes up while the screen is off, and an accessibility service that briefly wakes
 * the screen for payment notifications. Robolectric shadows stand in for the system: started
 * services and activities are read from the application's queues, and bound services and running
 * services are installed by hand.
 */
package com.calravik.shanhe;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.PowerManager;
import android.view.accessibility.AccessibilityEvent;

import com.calravik.shanhe.keeplive.VoiceAccessibilityService;
import com.calravik.shanhe.keeplive.singlepx.SinglePixelActivity;
import com.calravik.shanhe.service.GuardService;
import com.calravik.shanhe.service.StepService;
import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.service.PushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parts that keep the app alive for voice alerts. */
public class KeepAliveJobsTest extends AppTest {

    /**
     * Drains the queue of started services, so each call returns only the services started since
     * the previous call; the later assertions rely on this.
     */
    private static List<String> startedServices() {
        List<String> names = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void mainStartsGuardAndStepThatKeepPushAliveAndOnePixelOnScreenOff() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        logInAndOpenMain(true, StubServer.MERCHANT_PHONE);
        List<String> started = startedServices();
        assertTrue(started.toString(), started.contains(StepService.class.getName()) && started.contains(GuardService.class.getName()));

        // The StepService binder is created by hand and registered with the shadow, so that when
        // GuardService binds to StepService it receives this binder.
        IBinder step = Robolectric.buildService(StepService.class).create().get().onBind(new Intent(app, StepService.class));
        assertTrue(step instanceof KeepAliveConnection);
        ComponentName stepName = new ComponentName(app, StepService.class);
        shadowApp.setComponentNameAndServiceForBindService(stepName, step);
        // The start id is 1 here and 2 on the second start below.
        ServiceController<GuardService> guard = Robolectric.buildService(GuardService.class).create().startCommand(0, 1);
        // An always-true wait is used only to let queued main-looper work, such as the binding,
        // run before checking.
        waitFor("the link", () -> true);
        // Nothing reports the push service as running yet, so GuardService must start it.
        assertTrue("push service not running: started", startedServices().contains(PushService.class.getName()));
        Notification n = shadowOf(guard.get()).getLastForegroundNotification();
        // The foreground notification must open MainActivity when tapped.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        ActivityManager.RunningServiceInfo push = new ActivityManager.RunningServiceInfo();
        push.service = new ComponentName(app, PushService.class);
        // The push service is now listed as running in ActivityManager, so the next GuardService
        // start should leave it alone.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(push));
        guard.startCommand(0, 2);
        waitFor("the link", () -> true);
        assertFalse("push service running: left alone", startedServices().contains(PushService.class.getName()));

        // The most recent bound connection is taken to be GuardService's link to StepService;
        // disconnecting it simulates StepService dying.
        List<ServiceConnection> links = shadowApp.getBoundServiceConnections();
        links.get(links.size() - 1).onServiceDisconnected(stepName);
        assertTrue("step service lost: started again", startedServices().contains(StepService.class.getName()));

        // Screen off must launch the one-pixel activity.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        waitFor("the broadcast", () -> true);
        Intent single = nextStarted();
        assertEquals(SinglePixelActivity.class.getName(), single.getComponent().getClassName());
        ActivityController<SinglePixelActivity> pixel = Robolectric.buildActivity(SinglePixelActivity.class, single).setup();
        // The window width of 1 is the "single pixel".
        assertEquals(1, pixel.get().getWindow().getAttributes().width);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        waitFor("the screen on", () -> pixel.get().isFinishing());
        // Activity starts queued by MainActivity itself are discarded so that only what the pixel
        // activity starts is checked next.
        while (shadowApp.getNextStartedActivity() != null) {
            // Main's own starts (battery, notification settings)
        }
        pixel.destroy();
        // The pixel activity finished itself on screen on, so destroying it must start nothing.
        assertNull("a finish with the screen on opens nothing", shadowOf(app).getNextStartedActivity());
        // A fresh pixel activity destroyed without finishing counts as an unrequested destroy and
        // must bring MainActivity back.
        Robolectric.buildActivity(SinglePixelActivity.class, single).setup().destroy();
        assertEquals("a destroy the app did not ask for", MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Builds a notification-state event carrying the given text and an empty Notification, the
     * shape the accessibility service inspects.
     */
    private static AccessibilityEvent notificationEvent(String text) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.getText().add(text);
        event.setParcelableData(new Notification());
        return event;
    }

    @Test
    public void accessibilityServiceWakesScreenOnPaymentNotification() throws Exception {
        VoiceAccessibilityService service = Robolectric.buildService(VoiceAccessibilityService.class).create().get();
        // onServiceConnected is not public, so it is reached by reflection to put the service into
        // its connected state.
        Method connected = VoiceAccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(service);
        assertTrue(VoiceAccessibilityService.isStart());

        service.onAccessibilityEvent(notificationEvent("微信消息"));
        // A notification without the payment text must take no wake lock.
        assertNull("other notifications leave the screen", ShadowPowerManager.getLatestWakeLock());
        service.onAccessibilityEvent(notificationEvent("闪盒收银：收款成功 0.01 元"));
        PowerManager.WakeLock wake = ShadowPowerManager.getLatestWakeLock();
        // The wake lock must have been taken exactly once and already released, so the screen is
        // woken briefly rather than held on.
        assertTrue("the screen was woken", wake != null && shadowOf(wake).getTimesHeld() == 1);
        assertFalse(wake.isHeld());

        service.onDestroy();
        assertFalse(VoiceAccessibilityService.isStart());
    }
}
