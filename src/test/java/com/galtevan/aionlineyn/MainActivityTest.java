/*
 * Drives MainActivity's bottom tabs, its back-key exit, its choice of opening tab from the intent,
 * and the push client id it hands to DemoIntentService. Every check polls through
 * StubTest.waitFor, because fragments and network replies appear only after the main looper has
 * run.
 */
package com.galtevan.aionlineyn;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.galtevan.aionlineyn.module.base.MainActivity;
import com.galtevan.aionlineyn.service.DemoIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends StubTest {
    /**
     * True only while the fragment with this tag is attached and visible; a hidden tab or one
     * never added gives false.
     */
    private static boolean shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    @Test
    public void opensOnBorrowTabSwitchesTabsAndExitsOnSecondBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a pagePos extra the borrow tab opens first.
        waitFor(() -> shown(activity, "FRAGMENT_BORROW"));

        activity.findViewById(R.id.rb_authentication).performClick();
        waitFor(() -> shown(activity, "FRAGMENT_AUTH"));
        // Switching tabs hides the previous fragment, so the two are never visible together.
        assertFalse(shown(activity, "FRAGMENT_BORROW"));
        activity.findViewById(R.id.rb_my).performClick();
        waitFor(() -> shown(activity, "FRAGMENT_MY"));
        activity.findViewById(R.id.rb_borrow).performClick();
        waitFor(() -> shown(activity, "FRAGMENT_BORROW"));

        // other keys keep their default handling
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press leaves the activity running; only the second one finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensOnTheRequestedTab() {
        // pagePos 2 selects the third tab, My, and checks its radio button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pagePos", 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> shown(activity, "FRAGMENT_MY"));
        assertFalse(shown(activity, "FRAGMENT_BORROW"));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_my)).isChecked());
    }

    @Test
    public void pushClientIdReachesIntentService() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started;
        // getNextStartedService removes intents one by one in start order, so services started
        // before DemoIntentService are skipped.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!DemoIntentService.class.getName().equals(started.getComponent().getClassName()));
        String clientId = started.getStringExtra("clientid");
        // Replays the same intent into the service so that it logs the client id it received.
        Robolectric.buildService(DemoIntentService.class, started).create().startCommand(0, 1);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GetuiSdkDemo")) {
            logged |= item.msg.equals("onReceiveClientId -> clientid = " + clientId);
        }
        assertTrue(logged);
        // The client id must be 32 characters long.
        assertEquals(32, clientId.length());
    }
}
