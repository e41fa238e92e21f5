/*
 * Walks through the app's first launch as a person would: the launcher screen, the agreement
 * dialog, an optional advert, the login and the main screen, with print writing each screen's text
 * to standard output. Further tests check that a clerk login reaches the clerk home and that a
 * login with no password stays on the login screen.
 */
package com.calravik.shanhe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.MainActivity;
import com.calravik.shanhe.ui.WelcomeActivity;
import com.calravik.shanhe.ui.activity.AdvertActivity;
import com.calravik.shanhe.ui.activity.LoginActivity;
import com.calravik.shanhe.ui.fragment.main.HomeClerkFragment;
import com.calravik.shanhe.ui.fragment.main.HomeMerchantFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher, the agreement, the login and the main screen, as a person meets them.
 * `mvn -B test -Dtest=StartTest` is the start command; it prints each screen it reaches.
 */
public class StartTest extends AppTest {

    /**
     * Prints the activity's class name followed by all text in its view tree, which is how the
     * start command shows each screen it reaches.
     */
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + "\n" + textOf(activity.getWindow().getDecorView()));
    }

    @Test
    public void launcherAgreementLoginReachesMerchantMain() {
        // Uses the launch intent the package manager gives for this app, as a home screen would,
        // so the manifest's launcher activity is what is tested.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        WelcomeActivity welcome = follow(launcher);
        print(welcome);
        // The agreement is the latest dialog; confirming it is what starts the next screen.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        click(agreement.findViewById(R.id.tv_confirm));

        Activity next = follow(nextStarted());
        print(next);
        if (next instanceof AdvertActivity) {   // the server has an advert: skip it
            click(next, R.id.jump_btn);
            next = follow(nextStarted());
        }
        // Without an advert the screen after the agreement must be the login; any other screen
        // fails this cast.
        LoginActivity login = (LoginActivity) next;
        ((EditText) login.findViewById(R.id.et_login_user)).setText(StubServer.MERCHANT_PHONE);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(StubServer.PASSWORD);
        click(login, R.id.tv_login_btn);

        MainActivity main = follow(nextStarted());
        print(main);
        // A merchant login stores user type "3"; the clerk tests elsewhere expect "5".
        assertEquals("3", com.calravik.shanhe.util.Global.getSpGlobalUtil().getUserType());
        // The first fragment decides which home the user sees: merchant for type 3, clerk in the
        // next test.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeMerchantFragment);
    }

    @Test
    public void clerkReachesCashierTabs() {
        MainActivity main = logInAndOpenMain(false, StubServer.CLERK_PHONE);
        print(main);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeClerkFragment);
    }

    @Test
    public void emptyPasswordStaysOnLogin() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_user)).setText(StubServer.MERCHANT_PHONE);
        click(login, R.id.tv_login_btn);
        waitFor("the server's refusal", () -> ShadowToast.getLatestToast() != null);   // no reply is left to reach the next test
        // No activity may have been started: a refused login never leaves the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        print(login);
    }
}
