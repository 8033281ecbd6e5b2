/*
 * Drives the order screens under Robolectric against the stub server. Each test creates a fresh
 * user and orders through OrderActions, then opens the order list, loan, repayment, repay-method
 * and details activities with built intents. It checks what each screen shows and which activity
 * it starts next. The helpers chain: openLoan opens one loan screen, and repayment keeps calling
 * it until the order is lent, then builds the repayment screen from the intent that was started.
 * withCode then sets the due date, chooses a repay method and feeds the result back. The order
 * field carries the order made by repayment to withCode and to the assertions.
 */
package com.galtevan.aionlineyn.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.StubTest;
import com.galtevan.aionlineyn.module.order.OrderDetailsYNActivity;
import com.galtevan.aionlineyn.module.order.OrderLoanYNActivity;
import com.galtevan.aionlineyn.module.order.OrderRepaymentYNActivity;
import com.galtevan.aionlineyn.module.order.OrderYNActivity;
import com.galtevan.aionlineyn.module.order.RepayMethodYNActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import apistub.ApiStub;
import apistub.OrderActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends StubTest {

    /**
     * Set by repayment and read by withCode and the payment-code tests. withCode rewrites its due
     * time, and the tests read paymentCode and paymentCodeOvertime from it. JUnit makes a new test
     * instance per test, so it never carries over between tests.
     */
    private JSONObject order;

    private OrderLoanYNActivity openLoan(String orderNo) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderLoanYNActivity.class).putExtra("orderNo", orderNo);
        OrderLoanYNActivity loan = Robolectric.buildActivity(OrderLoanYNActivity.class, i).setup().get();
        // Stops waiting either when the screen finishes, as a lent order does when it hands over
        // to repayment, or when the status text is filled. Returning earlier would let callers
        // read an empty status.
        waitFor(() -> loan.isFinishing() || !text(loan, R.id.tv_order_loan_status).isEmpty());
        return loan;
    }

    /** Opens the loan screen until the order is lent and it hands over to repayment. */
    private OrderRepaymentYNActivity repayment(int period) {
        order = OrderActions.newOrder(user(newUser()), 1500000, period, 1);
        // each look moves the order one step: 1, 2, 4, 5, then lent
        for (int look = 0; !openLoan(order.getString("orderNo")).isFinishing(); look++) {
            // look counts the openings that did not finish. Values 0 to 3 pass, so four unfinished
            // openings are allowed; a fifth that does not finish fails here.
            assertTrue("not lent after 5 looks", look < 4);
        }
        // Builds the repayment screen from the intent the finished loan screen started, so it gets
        // the extras the app put there.
        OrderRepaymentYNActivity a = Robolectric.buildActivity(OrderRepaymentYNActivity.class, nextStarted()).setup().get();
        // Waiting for a non-empty amount keeps callers from tapping before the order detail has
        // shown.
        waitFor(() -> !text(a, R.id.tv_order_repayment_money).isEmpty());
        return a;
    }

    /**
     * Repays a 7-day order whose due date is an hour short of daysLate days ago (0: due in an
     * hour): picks the first method, with the new user's coupon ticked or not.
     */
    private OrderRepaymentYNActivity withCode(int daysLate, boolean useCoupon) {
        OrderRepaymentYNActivity a = repayment(7);
        // daysLate 2 gives now − 48 h + 1 h, a due time 47 hours ago; daysLate 0 gives now + 1 h.
        // The 24L makes the product long; in int it would overflow from 25 days on (25 ×
        // 86,400,000 > 2^31 − 1).
        long due = System.currentTimeMillis() - daysLate * 24L * 3600 * 1000 + 3600 * 1000;
        // The pattern names no zone, so the time is written in the JVM's default time zone.
        order.put("strMustRefundTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(due)));
        a.findViewById(R.id.btn_order_repayment).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        while (asked.requestCode != 1) {
            // skips the plain starts that led here
            asked = shadowOf(a).getNextStartedActivityForResult();
        }
        // Built from the requested intent itself, so the picker sees the extras the repayment
        // screen sent.
        RepayMethodYNActivity m = Robolectric.buildActivity(RepayMethodYNActivity.class, asked.intent).setup().get();
        ListView methods = m.findViewById(R.id.lv_repay_method);
        CheckBox coupon = m.findViewById(R.id.cb_repay_method_coupon);
        // Both the method list and the coupon box must be loaded before the tick and the row click
        // below.
        waitFor(() -> methods.getAdapter() != null && coupon.getVisibility() == View.VISIBLE);
        coupon.setChecked(useCoupon);
        // Clicks position 0, the first repay method, with a null view and id 0.
        methods.performItemClick(null, 0, 0);
        assertTrue(m.isFinishing());
        // Returns the picker's result intent to the repayment screen as the answer to the request
        // with code 1.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(m).getResultIntent());
        // The code area turning visible marks that the payment code has arrived.
        waitFor(() -> a.findViewById(R.id.ll_repayment_code).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void listPagesThroughOrdersAndRowOpensLoan() {
        ApiStub.User u = user(newUser());
        for (int i = 0; i < 25; i++) {
            OrderActions.newOrder(u, 1500000, 7, 1);
        }
        OrderYNActivity a = Robolectric.buildActivity(OrderYNActivity.class).setup().get();
        RecyclerView list = ((EasyRecyclerView) a.findViewById(R.id.rv_order)).getRecyclerView();
        // A count of 21, fewer than the 25 orders, shows that only the first load has arrived.
        // Scrolling to its end makes the list fetch the rest.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        // 25 rows and the "no more" footer
        waitFor(() -> list.getAdapter().getItemCount() == 26);
        list.scrollToPosition(0);
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the scroll back
        // must settle first.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The newest order is still in its first status, like any freshly made order.
        assertEquals(a.getString(R.string.borrow_status_1), ((TextView) row.findViewById(R.id.tv_item_order_status)).getText().toString());
        row.performClick();
        // newest first
        assertEquals(u.orders.get(24).getString("orderNo"), nextStarted().getStringExtra("orderNo"));
    }

    @Test
    public void orderUnderReviewShowsItsStatus() {
        JSONObject o = OrderActions.newOrder(user(newUser()), 1500000, 14, 1);
        OrderLoanYNActivity a = openLoan(o.getString("orderNo"));
        assertEquals(a.getString(R.string.borrow_status_1), text(a, R.id.tv_order_loan_status));
        // The amount is shown with dots as thousands separators.
        assertEquals("1.500.000", text(a, R.id.tv_order_loan_amount));
        assertEquals("0.1%", text(a, R.id.tv_order_loan_day_rate));
    }

    @Test
    public void lentOrderOpensRepaymentAndEarlyRepayIsRefused() {
        OrderRepaymentYNActivity a = repayment(14);
        // 14 days at the 0.1% day rate: 1.500.000 × 0.001 × 14 = 21.000, so 1.521.000 is due.
        assertEquals("1.521.000", text(a, R.id.tv_order_repayment_money));
        a.findViewById(R.id.btn_order_repayment).performClick();
        // An early tap only raises the order_repayment_start_time toast.
        assertEquals(a.getString(R.string.order_repayment_start_time), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repayTapWithoutTheOrderDetailDoesNothing() {
        newUser();
        // The number "none" matches no order of the logged-in user.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderRepaymentYNActivity.class).putExtra("orderNo", "none");
        OrderRepaymentYNActivity a = Robolectric.buildActivity(OrderRepaymentYNActivity.class, i).setup().get();
        // Waiting for the stub's error toast makes the tap land after the failed detail load.
        waitFor(() -> "No such order".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.btn_order_repayment);
        // Without the order detail, the tap must start nothing, not even the method picker.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void choosingMethodGivesPaymentCode() {
        OrderRepaymentYNActivity a = withCode(0, true);
        assertEquals(order.getString("paymentCode"), text(a, R.id.tv_order_repayment_code));
        // 1.500.000 + 7 days' interest, less the Rp 50.000 coupon
        assertEquals("1.460.500", text(a, R.id.tv_order_repayment_money));
        assertEquals(a.getString(R.string.order_detail_coupon_amount), text(a, R.id.tv_order_detail_coupon));
        // The over-time line ends with a "--" separator and the code's expiry from the order
        // record.
        assertTrue(text(a, R.id.tv_order_repayment_over_time).endsWith("--" + order.getString("paymentCodeOvertime")));
    }

    @Test
    public void confirmOpensDetailsOfLateOrderOnceSettled() throws Exception {
        OrderRepaymentYNActivity a = withCode(2, false);
        a.findViewById(R.id.btn_confir_repayment).performClick();
        // Before the code is paid, confirming only shows the failure toast.
        waitFor(() -> a.getString(R.string.order_repayment_fail).equals(ShadowToast.getTextOfLatestToast()));
        try (InputStream in = new URL(stub.url() + "/pay?code=" + text(a, R.id.tv_order_repayment_code)).openStream()) {
            // 1540500 = 1.500.000 + 10.500 interest for 7 days + 30.000 for the two late days.
            assertEquals("paid 1540500.0", new Scanner(in, "UTF-8").nextLine());
        }
        // A second confirm, once paid, finishes the screen and opens the order details.
        a.findViewById(R.id.btn_confir_repayment).performClick();
        waitFor(a::isFinishing);
        Intent next = nextStarted();
        assertEquals(OrderDetailsYNActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailsYNActivity d = Robolectric.buildActivity(OrderDetailsYNActivity.class, next).setup().get();
        // The repaid row is a view group whose second child holds the amount text.
        TextView repaid = (TextView) ((ViewGroup) d.findViewById(R.id.stv_order_details_repaid)).getChildAt(1);
        // what the counter took: 1.500.000, 7 days' interest and 2 days' overdue fee
        waitFor(() -> repaid.getText().toString().equals("Rp1.540.500"));
    }
}
