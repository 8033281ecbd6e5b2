/*
 * Checks how MyObserver3 routes a server reply or an error to the view callbacks and to its own
 * hooks, and how CrashHandler reports an uncaught exception before passing it on. send posts a
 * JSON body through NetClient's service on an io thread and delivers the reply on the main thread,
 * so those tests poll with waitFor; the error tests subscribe directly and see their calls at
 * once. Every callback appends one entry to calls, so each test compares the exact order of
 * events.
 */
package com.galtevan.aionlineyn;

import com.galtevan.aionlineyn.bean.ApiiYN.Header;
import com.galtevan.aionlineyn.bean.BaseBean;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;
import com.galtevan.aionlineyn.module.login.LoginActivity;
import com.galtevan.aionlineyn.net.ApiService;
import com.galtevan.aionlineyn.net.MyObserver;
import com.galtevan.aionlineyn.net.MyObserver3;
import com.galtevan.aionlineyn.net.NetClient;
import com.galtevan.aionlineyn.utils.CrashHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reply envelope's rules in MyObserver3, and the crash report's way to the stand-in. */
public class NetTest extends StubTest {
    /**
     * One list per test instance, filled by both the view and the observer, so tests never see
     * each other's entries.
     */
    private final List<String> calls = new ArrayList<>();

    private final ImpBaseView view = new ImpBaseView() {
        public void showMyProgressDialog(String msg) { calls.add("show " + msg); }
        public void hiddenProgressDialog() { calls.add("hide"); }
        public void getError(Throwable error) { calls.add("error"); }
        public void submitError(String msg) { calls.add("submitError " + msg); }
        // noData records nothing, so it never counts toward the sizes the tests wait for.
        public void noData() { }
    };

    private MyObserver3<String> observer() {
        // "wait" is the progress message, which becomes the first entry, "show wait".
        return new MyObserver3<String>(RuntimeEnvironment.getApplication(), view, "wait") {
            @Override
            public void onSuccess(String data, Header header) {
                calls.add("success " + data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The parent runs first, so its view callbacks, such as submitError, are recorded
                // before this entry.
                super.onFailure(code, msg);
                calls.add("failure " + code + " " + msg);
            }
        };
    }

    private void send(String json) {
        NetClient.getInstance().net().create(ApiService.class)
                .withdraw(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer());
    }

    @Test
    public void codeZeroWithoutDataReachesOnSuccess() {
        send("{\"header\":{\"action\":\"S0001\"},\"exception\":\"x\"}");
        // Exactly three events are expected: the dialog shown, the dialog hidden, then onSuccess
        // with null data, even though the reply carries an exception field.
        waitFor(() -> calls.size() == 3);
        assertEquals("[show wait, hide, success null]", calls.toString());
    }

    @Test
    public void unknownSessionReachesOnFailureAndOpensLogin() {
        // An unknown session gives submitError and then onFailure with code 101, and the login
        // screen is started.
        send("{\"header\":{\"action\":\"U0018\",\"sessionId\":\"nobody\"}}");
        waitFor(() -> calls.size() == 4);
        assertEquals("[show wait, hide, submitError Please log in again, failure 101 Please log in again]", calls.toString());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkErrorGoesToGetErrorThenOnFailure() {
        // Observable.error emits on the subscribing thread, so calls is filled before the next
        // line; entry 0 is the progress dialog and entry 1 is the network error.
        Observable.<BaseBean<String>>error(new ConnectException()).subscribe(observer());
        assertEquals("error", calls.get(1));
        assertTrue(calls.get(calls.size() - 1).startsWith("failure -1 "));
        // the older observer, made without a context, reports nothing and doesn't crash
        Observable.<BaseBean<String>>error(new ConnectException()).subscribe(new MyObserver<String>() {
            @Override
            public void onSuccess(String data) {
            }
        });
    }

    @Test
    public void uncaughtExceptionIsReportedThenHandedOn() {
        List<Throwable> handedOn = new ArrayList<>();
        // The previous default handler is kept and restored in finally, so later tests keep normal
        // crash handling.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // Installed before init, so CrashHandler passes crashes on to this recorder.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
                // the report is at the stand-in before the crash is handed on
                assertTrue(stub.crashReports.stream().anyMatch(r -> r.getString("exception").contains("boom in test")));
                handedOn.add(e);
            });
            CrashHandler.getSingle().init(RuntimeEnvironment.getApplication());
            RuntimeException crash = new RuntimeException("boom in test");
            // Calls whatever CrashHandler installed as the new default handler, on the current
            // thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(crash, handedOn.get(0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
