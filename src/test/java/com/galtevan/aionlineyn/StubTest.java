/*
 * Shared base for Robolectric tests that drive app screens against ApiStub, a server that the test
 * process starts and whose users and records the tests read directly. Class setup starts the
 * server once and hands its URL to the app, and per-test setup clears static state that would leak
 * from one test into the next. The helpers tap views, answer dialogs and pickers, and poll the
 * main looper until network replies have reached the views. Many helpers consume Robolectric's
 * queues of started activities, dialogs and toasts, so the order in which a test calls them
 * matters.
 */
package com.galtevan.aionlineyn;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galtevan.aionlineyn.module.login.LoginActivity;
import com.galtevan.aionlineyn.utils.ButtonUtils;
import com.galtevan.aionlineyn.utils.SPutils;

import android.support.v4.content.FileProvider;

import com.facebook.internal.FacebookInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import apistub.ApiStub;
import apistub.LoginActions;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that talk to the API stand-in: it starts once per class loader, and the app
 * is pointed at it through the "api.base.url" setting before NetClient is first used.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    /**
     * Static, so every subclass in this class loader shares one server and its users.
     */
    protected static ApiStub stub;
    /**
     * Seeded from the clock and incremented on every call, so numbers never repeat within a run; a
     * seed of 12345678 gives "0812345679" first.
     */
    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100000000L);

    @BeforeClass
    public static void startStub() throws Exception {
        // Later test classes find the server already running and keep its URL.
        if (stub == null) {
            stub = ApiStub.start(0);
            System.setProperty("api.base.url", stub.url());
        }
    }

    /** The manifest's FacebookInitProvider, which Robolectric doesn't start, initialises the SDK. */
    @Before
    public void initFacebook() {
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    /**
     * FileProvider caches its roots statically, but each test has new storage folders;
     * ButtonUtils' double-click guard must not carry a tap over from the test before; and
     * ButterKnife's click guard waits for a main looper task, which must run before the next test.
     */
    @Before
    public void clearStaticState() throws Exception {
        // sCache is private, so it is reached by reflection; clearing it makes FileProvider
        // rebuild its roots from this test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        forgetLastTap();
    }

    /** Lets the next tap through ButtonUtils' one-second double-click guard. */
    protected static void forgetLastTap() {
        // With the last tap at time zero, the guard sees a gap far longer than one second and lets
        // the tap through.
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
    }

    @After
    public void releaseClickGuard() {
        // Runs the queued main-looper tasks, including the one that releases ButterKnife's click
        // guard.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new phone number, not yet known to the stand-in. */
    protected static String newPhone() {
        return "08" + PHONES.incrementAndGet();
    }

    /** Registers a fresh user at the stand-in and stores its session as a login would. */
    protected String newUser() {
        // The returned phone is the key that user(phone) uses to look this record up later.
        ApiStub.User u = stub.addUser(newPhone(), "abc123");
        SPutils.put(RuntimeEnvironment.getApplication(), "sessionid", u.sessionId);
        SPutils.put(RuntimeEnvironment.getApplication(), "phone", u.phone);
        SPutils.put(RuntimeEnvironment.getApplication(), "login", true);
        return u.phone;
    }

    protected ApiStub.User user(String phone) {
        // Returns the stub's live record, so a test can change its status or read what the app
        // submitted.
        return stub.users.get(phone);
    }

    /** Idles the main looper until cond holds, so replies from the stand-in reach the views. */
    protected void waitFor(BooleanSupplier cond) {
        // The deadline is ten seconds; with the 20 ms pause that allows roughly 500 polls at most.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling first runs any reply callbacks that a background thread has posted since the
            // last poll.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                // The pause gives the network threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Reached only when cond never held, and this fails the test.
        fail("condition not met within 10 s");
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps as a user would, past the click guards, and lets the main looper run. */
    protected static void click(Activity a, int id) {
        // Clearing the tap time and idling first let the click pass both click guards.
        forgetLastTap();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        // Idling afterwards runs whatever the click posted, such as a dialog or a started screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the picker the view opens, at item index (or as it opens, when index is -1). */
    protected static void pick(Activity a, int view, int index) {
        click(a, view);
        // The picker is taken to be an AlertDialog whose custom view is the NumberPicker.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (index >= 0) {
            ((NumberPicker) shadowOf(dialog).getView()).setValue(index);
        }
        // The positive button commits the picker's current value.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's loading dialog has come and gone. */
    protected void waitForDialogToClose() {
        // A dialog must have appeared at some point; if the latest one has already closed, this
        // returns at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps, then waits for the next screen (its class name) or a toast (null). */
    protected String submit(Activity a, int id) {
        forgetLastTap();
        // Reset so that a toast from an earlier step can't end the wait.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda; when both exist, a started screen wins
        // over a toast.
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    /** Lets the app read the phone's state (its device id), as login and register ask. */
    protected static void grantPhoneState() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A fixed device id, so the id the app reads is never empty.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");
    }

    /** Logs in through the Login screen: the screen it opens next, or null when refused. */
    protected String logIn(String phone, String pwd) {
        grantPhoneState();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_user_name, phone);
        type(login, R.id.et_login_pwd, pwd);
        // Returns null when the login attempt ends in a toast instead of a new screen.
        return submit(login, R.id.btn_login);
    }

    /** Taps send-code, waits for the app to report the code sent, and returns the code. */
    protected String sendCode(Activity a, int id, String phone) {
        a.findViewById(id).performClick();
        // The success toast means the request was answered, so the code for this phone is read
        // from LoginActions only after it.
        waitFor(() -> ShadowToast.showedToast(a.getString(R.string.register_send_code_success)));
        return LoginActions.smsCode(phone);
    }

    protected static Intent nextStarted() {
        // Each call removes the intent it returns from the application's queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the given screen is asked to start, and returns its intent. */
    protected Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains every started intent on each poll and keeps the last one for this screen;
            // intents for other screens are discarded, so a later started() call cannot find them.
            for (Intent i; (i = nextStarted()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Answers the camera or gallery the screen opened with a JPEG, as the user's photo. */
    protected static void answerWithPhoto(Activity a) throws IOException {
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        // A camera request carries EXTRA_OUTPUT and a gallery request does not.
        Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // For a camera output URI ending in x.jpg the picture goes to temp/x.jpg on external
        // storage; otherwise it goes to gallery.jpg in the cache folder.
        File jpg = out != null ? new File(Environment.getExternalStorageDirectory(), "temp/" + out.getLastPathSegment())
                : new File(a.getCacheDir(), "gallery.jpg");
        jpg.getParentFile().mkdirs();
        Files.write(jpg.toPath(), jpeg());
        // Both cases also return the file as the result's data URI.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
    }

    protected static byte[] jpeg() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A black 640x400 RGB image, JPEG-encoded in memory.
        ImageIO.write(new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }
}
