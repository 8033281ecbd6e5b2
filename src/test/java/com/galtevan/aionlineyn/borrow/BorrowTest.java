/*
 * Drives the borrow tab of the main screen, and the screens it opens, against the stubbed API.
 * Each test seeds the stub user's orders, messages or status before the activity loads, so the
 * first request already sees them. openTab keeps the activity controller in a field so a test can
 * later pause and resume the tab to make it reload. Most checks wait on a condition, because the
 * screens fill in from replies that arrive after setup returns. tap is used where a button is
 * pressed again right away, since its idling lets the debounced click handler accept the next
 * press.
 */
package com.galtevan.aionlineyn.borrow;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.StubTest;
import com.galtevan.aionlineyn.module.base.MainActivity;
import com.galtevan.aionlineyn.module.borrowyn.BorrowOrderYNActivity;
import com.galtevan.aionlineyn.module.borrowyn.MsgYNActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ConnectException;
import java.time.Duration;
import java.util.List;

import apistub.ApiStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BorrowTest extends StubTest {

    /**
     * Controller of the last main screen opened; the message test pauses and resumes it after
     * reading a message, so the tab fetches its unread count again.
     */
    private ActivityController<MainActivity> main;

    private MainActivity openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** A tap, then the main looper idles so ButterKnife's debouncing lets the next tap through. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabShowsAmountAndLatestOrder() {
        // The settled order must be in the stub before openTab, because the tab reads the orders
        // while it sets up.
        ApiStub.User u = user(newUser());
        JSONObject settled = new JSONObject();
        settled.put("orderNo", "T1");
        // Status 9 is the one whose label, borrow_status_9, the tab must show; the amount and
        // period feed the figures on the tab.
        settled.put("status", 9);
        settled.put("loanAmount", 1500000);
        settled.put("productPeriod", 7);
        settled.put("createTime", "2024-03-05 10:20:30");
        u.orders.add(settled);

        MainActivity a = openTab();
        // one settled order doubles the new user's 1.500.000
        waitFor(() -> text(a, R.id.tv_borrow_accout_money).equals("Rp3.000.000")
                && text(a, R.id.tv_borrow_status).equals(a.getString(R.string.borrow_status_9)));
        // The creation time is shown exactly as stored, with no reformatting.
        assertEquals("2024-03-05 10:20:30", text(a, R.id.tv_borrow_time));
    }

    @Test
    public void messagesPageAndReadOneClearsItsMark() {
        List<JSONObject> messages = user(newUser()).messages;
        // Fills the stub's message list up to 25 entries, with ids 1 to 25 and all at status 1. 25
        // is more than the first page of just over 20 rows, so a second page must be loaded.
        while (messages.size() < 25) {
            JSONObject m = new JSONObject();
            m.put("id", messages.size() + 1);
            m.put("message", "Message " + (messages.size() + 1));
            m.put("status", 1);
            m.put("strCreateTime", "2024-03-05 10:20:30");
            messages.add(m);
        }
        MainActivity a = openTab();
        // The badge counts all 25 messages at status 1.
        waitFor(() -> text(a, R.id.tv_borrow_notify).equals("25"));
        a.findViewById(R.id.fl_borrow_news).performClick();
        // The activity is built from the intent that the tap started, so it receives whatever
        // extras the tab put in it.
        MsgYNActivity msg = Robolectric.buildActivity(MsgYNActivity.class, nextStarted()).setup().get();
        RecyclerView list = ((EasyRecyclerView) msg.findViewById(R.id.rv_news)).getRecyclerView();
        // Only the first page has loaded at this point, so the count is checked to be above 20
        // rather than exact.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 20);
        // a failed refresh stops its spinner
        EasyRecyclerView news = msg.findViewById(R.id.rv_news);
        news.setRefreshing(true);
        // getError is called directly with a connection failure, which reaches the error path
        // without making a request fail.
        msg.getError(new ConnectException());
        assertFalse(news.getSwipeToRefresh().isRefreshing());
        // Scrolling near the end triggers the load of the remaining rows: 25 messages plus one
        // footer gives 26 items.
        list.scrollToPosition(20);
        // 25 rows and the "no more" footer
        waitFor(() -> list.getAdapter().getItemCount() == 26);
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Message 25 was added last, yet it is shown first. Tapping row 0 must therefore mark
        // messages.get(24), not get(0), as read, which moves its status from 1 to 2.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the newest message is the first row
        waitFor(() -> messages.get(24).getIntValue("status") == 2);
        msg.finish();
        // Pausing and resuming the tab makes it ask for the count again, which is now 24.
        main.pause().resume();
        waitFor(() -> text(a, R.id.tv_borrow_notify).equals("24"));
    }

    @Test
    public void adOpensAndCloses() {
        MainActivity a = openTab();
        a.findViewById(R.id.iv_borrow_ads).performClick();
        // Idling for 1100 ms runs the delayed work that puts the ad dialog on screen; without it
        // the close button would not be found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View close = a.getWindow().getDecorView().findViewById(R.id.anim_dialog_close);
        close.performClick();
        // After close, the dialog's views are gone from the window.
        assertNull(a.getWindow().getDecorView().findViewById(R.id.anim_dialog_close));
        a.findViewById(R.id.iv_borrew_ads_cancel).performClick();
        // The floating ad's own cancel button hides its whole frame.
        assertEquals(View.GONE, a.findViewById(R.id.fl_ads_float).getVisibility());
    }

    @Test
    public void borrowOrderNeedsAgreementLoanUseAndVerificationThenCreatesOrder() {
        ApiStub.User u = user(newUser());
        MainActivity a = openTab();
        // The second period choice becomes visible only once the products have loaded.
        waitFor(() -> a.findViewById(R.id.rb_borrow_cycle2).getVisibility() == View.VISIBLE);
        ((RadioButton) a.findViewById(R.id.rb_borrow_cycle2)).setChecked(true);
        a.findViewById(R.id.btn_borrow).performClick();
        BorrowOrderYNActivity order = Robolectric.buildActivity(BorrowOrderYNActivity.class, nextStarted()).setup().get();
        // Choosing the second period carries 14 days into the order screen.
        waitFor(() -> text(order, R.id.tv_borrow_order_cycle).equals("14 days"));

        // With nothing filled in, the agreement check fails first; once the box is ticked, the
        // loan use check fails next. The two toasts together prove the order of the checks.
        tap(order.findViewById(R.id.btn_borrow_order));
        assertEquals(order.getString(R.string.borrow_order_toast_agreement), ShadowToast.getTextOfLatestToast());
        ((CheckBox) order.findViewById(R.id.cb_borrow_agreement)).setChecked(true);
        tap(order.findViewById(R.id.btn_borrow_order));
        assertEquals(order.getString(R.string.borrow_order_toast_loan_use), ShadowToast.getTextOfLatestToast());

        // the loan uses may still be on their way
        waitFor(() -> !ReflectionHelpers.<List<?>>getField(order, "loanUseList").isEmpty());
        // Picks the first loan use; the stored order later carries loanUse 1 for it.
        pick(order, R.id.stv_submit_order_loan_use, 0);
        // The permissions are granted before the next submit, so it goes on to the server instead
        // of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        // refused until the five verification steps are done
        tap(order.findViewById(R.id.btn_borrow_order));
        waitFor(() -> "Please finish the verification steps first".equals(ShadowToast.getTextOfLatestToast()));
        // A refused order leaves the stub with no orders.
        assertEquals(0, u.orders.size());
        // Setting the stub user's status to 6 is what lets the same submit pass the verification
        // check.
        u.status = 6;
        // a device that keeps its id from apps, as newer Android versions do, still orders
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        tap(order.findViewById(R.id.btn_borrow_order));
        // A successful submit both stores one order and finishes the screen.
        waitFor(() -> u.orders.size() == 1 && order.isFinishing());
        // The stored order keeps the chosen 14-day period and the loan use picked at index 0.
        assertEquals(14, u.orders.get(0).getIntValue("productPeriod"));
        assertEquals(1, u.orders.get(0).getIntValue("loanUse"));
    }
}
