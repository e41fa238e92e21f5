package com.calravik.shanhe;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.keeplive.singlepx.ScreenManager;
import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.activity.LoginActivity;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.SharePreferenceGlobalUtil;

import com.google.zxing.DecodeHintType;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in on 127.0.0.1, reached through the
 * developer setting that TestActivity writes (localConfig, apkUrl, payUrl).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    /** QR codes on screen and in saved pictures are clean images; without this hint a few valid codes go unread. */
    protected static final Map<DecodeHintType, Object> PURE_QR = Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE);

    @Before
    public void pointAppAtServer() {
        if (server == null) {
            server = StubServer.start();
        }
        server.reset();
        resetStatic(SharePreferenceGlobalUtil.class, "instance");   // holds the previous test's preferences
        resetStatic(ScreenManager.class, "instance");   // holds the previous test's application
        BaseApplication.socket = null;   // the previous test's printer
        resetStatic(EventBus.class, "defaultInstance");   // the previous test's screens stay subscribed
        // a test that failed before the looper ran leaves ButterKnife's click guard shut
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        Global.getSpGlobalUtil().set("localConfig", "1");
        Global.getSpGlobalUtil().set("apkUrl", server.baseUrl());
        Global.getSpGlobalUtil().set("payUrl", server.baseUrl());
    }

    protected static void resetStatic(Class<?> type, String field) {
        setStatic(type, field, null);
    }

    private static void setStatic(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; server replies arrive on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Waits for the next activity that the app starts and returns its intent. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("an activity start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Intent intent) {
        try {
            return start((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks a view as a person does; ButterKnife takes the next click only after the looper ran. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Logs in through LoginActivity, as a person does, and returns the intent it starts. */
    protected static Intent logIn(boolean merchant, String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        click(login, merchant ? R.id.rv_merchant : R.id.rv_login_cashier);
        ((EditText) login.findViewById(R.id.et_login_user)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        click(login, R.id.tv_login_btn);
        return nextStarted();
    }

    /** Logs in as the seeded merchant (or, with a clerk's phone, as a cashier) and opens MainActivity. */
    protected static MainActivity logInAndOpenMain(boolean merchant, String phone) {
        Intent intent = logIn(merchant, phone, StubServer.PASSWORD);
        return follow(intent);
    }

    /** All visible text of a view tree, for assertions and for printing a screen. */
    protected static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        collectText(view, text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
