package com.galtevan.aionlineyn;

import android.os.Looper;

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

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import apistub.ApiStub;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that talk to the API stand-in: it starts once per class loader, and the app
 * is pointed at it through the "api.base.url" setting before NetClient is first used.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    protected static ApiStub stub;
    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100000000L);

    @BeforeClass
    public static void startStub() throws Exception {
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
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        forgetLastTap();
    }

    /** Lets the next tap through ButtonUtils' one-second double-click guard. */
    protected static void forgetLastTap() throws Exception {
        Field lastClick = ButtonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    @After
    public void releaseClickGuard() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new phone number, not yet known to the stand-in. */
    protected static String newPhone() {
        return "08" + PHONES.incrementAndGet();
    }

    /** Registers a fresh user at the stand-in and stores its session as a login would. */
    protected String newUser() {
        ApiStub.User u = stub.addUser(newPhone(), "abc123");
        SPutils.put(RuntimeEnvironment.getApplication(), "sessionid", u.sessionId);
        SPutils.put(RuntimeEnvironment.getApplication(), "phone", u.phone);
        SPutils.put(RuntimeEnvironment.getApplication(), "login", true);
        return u.phone;
    }

    protected ApiStub.User user(String phone) {
        return stub.users.get(phone);
    }

    /** Idles the main looper until cond holds, so replies from the stand-in reach the views. */
    protected void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met within 10 s");
    }
}
