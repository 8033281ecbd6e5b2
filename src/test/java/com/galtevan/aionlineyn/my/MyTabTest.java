/*
 * Tests the My tab of the main screen, logged out and logged in, and hosts static helpers that
 * MyScreensTest also uses. openMyTab selects the tab and idles the main looper so posted work
 * runs. next taps a view, idles again and returns the intent that was started, and tap reduces
 * that intent to a class name. The figures on the tab come from the stub user's coupons, which are
 * edited before the tab opens.
 */
package com.galtevan.aionlineyn.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.StubTest;
import com.galtevan.aionlineyn.module.base.MainActivity;
import com.galtevan.aionlineyn.module.coupon.CashCouponYNActivity;
import com.galtevan.aionlineyn.module.coupon.CouponYNActivity;
import com.galtevan.aionlineyn.module.coupon.InviteFriendsYNActivity;
import com.galtevan.aionlineyn.module.login.LoginActivity;
import com.galtevan.aionlineyn.module.my.BankAccountYNActivity;
import com.galtevan.aionlineyn.module.my.FeedbackYNActivity;
import com.galtevan.aionlineyn.module.my.HelpYNActivity;
import com.galtevan.aionlineyn.module.my.SetUpYNActivity;
import com.galtevan.aionlineyn.module.order.OrderYNActivity;
import com.galtevan.aionlineyn.utils.SPutils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyTabTest extends StubTest {

    static Activity openMyTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the view and returns the screen it started. */
    static Intent next(Activity a, int id) {
        // getNextStartedActivity returns null when the tap started nothing, and tap then fails
        // with a NullPointerException rather than an assertion.
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    static String tap(Activity a, int id) {
        return next(a, id).getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsLoginPrompt() {
        // Clearing the stored preferences drops the session, which leaves the tab logged out.
        SPutils.clear(RuntimeEnvironment.getApplication());
        Activity main = openMyTab();
        assertEquals(main.getString(R.string.my_login), text(main, R.id.tv_my_user_name));
        // In that state, the name line opens login.
        assertEquals(LoginActivity.class.getName(), tap(main, R.id.tv_my_user_name));
    }

    @Test
    public void loggedInShowsFiguresAndOpensEachRow() {
        String phone = newUser();
        // the interest coupon's end date has passed, and the Rp 10.000 cash coupon was withdrawn
        user(phone).coupons.get(1).put("strEffectiveTimeEnd", "01/01/2020");
        // Status -1 marks the Rp 10.000 cash coupon as withdrawn.
        user(phone).coupons.get(2).put("status", -1);
        Activity main = openMyTab();
        waitFor(() -> !text(main, R.id.tv_my_coupon_num).isEmpty());
        assertEquals(phone, text(main, R.id.tv_my_user_name));
        // Of the two cash coupons, 10.000 and 15.000, only 15.000 remains, and with the interest
        // coupon expired the coupon count is 1.
        assertEquals(main.getString(R.string.borrow_money) + "15.000", text(main, R.id.tv_my_cash_money));
        // The cash figure sits inside ll_my_cash_coupon, which is the row tapped below to open the
        // cash coupon screen.
        assertEquals(R.id.ll_my_cash_coupon, ((View) main.findViewById(R.id.tv_my_cash_money).getParent()).getId());
        assertEquals("1", text(main, R.id.tv_my_coupon_num));

        int[] rows = {R.id.stv_my_order, R.id.stv_my_bank_account, R.id.stv_my_invite_friends, R.id.stv_my_help_center,
                R.id.stv_my_feedback, R.id.stv_my_set_up, R.id.ll_my_cash_coupon, R.id.ll_my_coupon};
        Class<?>[] screens = {OrderYNActivity.class, BankAccountYNActivity.class, InviteFriendsYNActivity.class, HelpYNActivity.class,
                FeedbackYNActivity.class, SetUpYNActivity.class, CashCouponYNActivity.class, CouponYNActivity.class};
        // The two arrays pair up by index, so each row must stay at the same position as the
        // screen it opens.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), tap(main, rows[i]));
        }
    }

    @Test
    public void logOutClearsTheSession() {
        newUser();
        Activity setUp = Robolectric.buildActivity(SetUpYNActivity.class).setup().get();
        // Logging out from settings returns to login and leaves the stored session id empty.
        assertEquals(LoginActivity.class.getName(), tap(setUp, R.id.stv_set_up_login_out));
        assertEquals("", SPutils.getSpSessionId(setUp));
    }
}
