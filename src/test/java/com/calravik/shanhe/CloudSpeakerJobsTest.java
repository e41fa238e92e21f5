/*
 * Drives cloud-speaker setup end to end from the hardware menu. A merchant logs in, binds a
 * speaker in AddYunVoiceActivity, switches it off, edits its volume and unbinds it, and the list
 * on SettingUpCloudSpeakerActivity is checked after each step. The list screen is kept as an
 * ActivityController so that reload can pause and resume it, which makes it fetch its rows again
 * after a child screen has finished. pick and row read popups and lists that the app fills from
 * server replies, so both wait on the main looper before they touch a row.
 */
package com.calravik.shanhe;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.calravik.shanhe.stub.StubServer;
import com.calravik.shanhe.ui.activity.AddYunVoiceActivity;
import com.calravik.shanhe.ui.activity.HardwareManagementActivity;
import com.calravik.shanhe.ui.activity.SettingUpCloudSpeakerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.calravik.shanhe.MessageVoiceJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cloud speakers from the hardware menu. */
public class CloudSpeakerJobsTest extends AppTest {

    /** Picks a row of the popup list the screen just opened. */
    private static void pick(int position) {
        // The popup is whichever PopupWindow the app showed last, so pick only works right after
        // the click that opens it, and its list is looked up inside the popup's content view, not
        // in the activity.
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_pop_shop_list);
        // Rows arrive after the popup is shown; position 0 needs at least one row, position 1 at
        // least two.
        waitFor("the popup rows", () -> list.getAdapter().getItemCount() > position);
        click(row(list, position));
    }

    /**
     * rows is an exact count, not a minimum, so a stale extra row makes the wait time out after 15
     * seconds.
     */
    private static RecyclerView reload(ActivityController<SettingUpCloudSpeakerActivity> screen, int rows) {
        // The controller changes lifecycle only when told to, so pausing and resuming here is what
        // runs the screen's resume path and makes it reload after a child screen closes.
        screen.pause().resume();
        RecyclerView rv = screen.get().findViewById(R.id.rv_cloud_speaker);
        waitFor(rows + " speakers", () -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    @Test
    public void addsSwitchesEditsAndUnbindsCloudSpeaker() {
        // Only the saved login state matters here; the intent logIn returns is dropped and the
        // hardware screen is started directly.
        logIn(true, StubServer.MERCHANT_PHONE, StubServer.PASSWORD);
        HardwareManagementActivity hardware = start(HardwareManagementActivity.class);
        click(hardware, R.id.ll_cloud_speaker);
        ActivityController<SettingUpCloudSpeakerActivity> screen =
                Robolectric.buildActivity(SettingUpCloudSpeakerActivity.class, nextStarted()).setup();
        // Waiting for exactly 0 confirms that the reset stub server holds no speaker before the
        // bind.
        reload(screen, 0);

        click(screen.get(), R.id.btn_add_cloud_speaker);
        AddYunVoiceActivity add = follow(nextStarted());
        ((EditText) add.findViewById(R.id.edit_text)).setText("YL0001");
        click(add, R.id.ll_cloud_speaker_type);
        // Each pick takes the first row, first of the speaker types and then of the stores; the
        // first store is the name later expected in the row text.
        pick(0);
        click(add, R.id.ll_cloud_speaker_store);
        pick(0);
        ((SeekBar) add.findViewById(R.id.sk_add_yun_voice_voice)).setProgress(70);
        click(add, R.id.tv_yun_voice_save);
        // The add screen finishes only after the server accepts the bind, so isFinishing marks the
        // end of the request.
        waitFor("the binding", add::isFinishing);

        RecyclerView rv = reload(screen, 1);
        String text = textOf(row(rv, 0));
        assertTrue(text, text.contains("编号：YL0001") && text.contains("山河一店"));
        Switch on = row(rv, 0).findViewById(R.id.cb_cloud_speaker_switch);
        assertTrue(on.isChecked());
        click(on);
        // Toggling the switch opens a confirm dialog; the wait reads the row's switch afresh on
        // each pass because the adapter may rebind the row.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor("the speaker off", () -> !((Switch) row(rv, 0).findViewById(R.id.cb_cloud_speaker_switch)).isChecked());

        // Clicking the row body opens AddYunVoiceActivity again, filled from the row, so both the
        // label and the seekbar must show 70.
        click(row(rv, 0));
        AddYunVoiceActivity edit = follow(nextStarted());
        assertEquals("70", ((TextView) edit.findViewById(R.id.tv_voice_value)).getText().toString());
        assertEquals(70, ((SeekBar) edit.findViewById(R.id.sk_add_yun_voice_voice)).getProgress());
        ((SeekBar) edit.findViewById(R.id.sk_add_yun_voice_voice)).setProgress(30);
        click(edit, R.id.tv_yun_voice_save);
        waitFor("the change", edit::isFinishing);
        reload(screen, 1);
        Intent[] opened = new Intent[1];
        // The reloaded list can still hold the old volume, so this clicks the row again on each
        // pass until the intent it starts carries vol "30"; every failed pass consumes one started
        // intent.
        waitFor("the new volume in the list", () -> {
            click(row(rv, 0));
            opened[0] = nextStarted();
            return "30".equals(opened[0].getStringExtra("vol"));
        });
        Activity again = follow(opened[0]);
        assertEquals("30", ((TextView) again.findViewById(R.id.tv_voice_value)).getText().toString());
        assertTrue(textOf(again.getWindow().getDecorView()).contains("山河一店"));

        // Unbinding also goes through a confirm dialog; the list empties while the screen stays
        // open.
        click(row(rv, 0).findViewById(R.id.tv_unbind));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor("the unbinding", () -> rv.getAdapter().getItemCount() == 0);
        assertFalse(screen.get().isFinishing());
    }

    /**
     * No login is done here; clicking the POS row must start no activity and leave the hardware
     * screen open.
     */
    @Test
    public void posRowHasNoEffect() {
        HardwareManagementActivity hardware = start(HardwareManagementActivity.class);
        click(hardware, R.id.ll_pos);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(hardware.isFinishing());
    }
}
