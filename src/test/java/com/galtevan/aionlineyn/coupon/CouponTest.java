/*
 * Checks the coupon screens against the stubbed API. It covers coupons listed per status tab,
 * withdrawing cash coupons with their fee breakdown, and a friend who registers through the shared
 * invite link. A new user arrives with the coupons the stub grants on register, and tests edit
 * those entries or the user's profile before the screen asks for them. rows reads one text from
 * every row of a recycler list after forcing a layout tall enough to hold them all. get fetches
 * the invite link directly over HTTP.
 */
package com.galtevan.aionlineyn.coupon;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.StubTest;
import com.galtevan.aionlineyn.module.coupon.CashCouponYNActivity;
import com.galtevan.aionlineyn.module.coupon.CouponYNActivity;
import com.galtevan.aionlineyn.module.coupon.InviteFriendsYNActivity;
import com.galtevan.aionlineyn.module.coupon.InviteRecordYNActivity;
import com.galtevan.aionlineyn.module.coupon.WithdrawProgressYNActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import apistub.ApiStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CouponTest extends StubTest {

    /** The text of view id in each row the list shows. */
    private List<String> rows(RecyclerView list, int id, int count) {
        // Waits for the adapter to hold count items, then measures and lays out the list at
        // exactly 1080 by 5000 pixels. A list that has never been laid out has no children; the
        // tall height makes every row a child, so the returned texts follow list order. Rows
        // beyond 5000 pixels would be left out.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String get(String url) throws Exception {
        // The stream is closed by try-with-resources even if reading fails.
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body makes next() throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void eachStatusTabShowsItsGrantedCoupons() {
        String phone = newUser();
        // time passes: the interest coupon granted on register runs out
        user(phone).coupons.get(1).put("strEffectiveTimeEnd", "01/01/2020");
        // The end date is changed before the activity starts, so its first request already sees
        // the interest coupon as expired.
        CouponYNActivity a = Robolectric.setupActivity(CouponYNActivity.class);
        RecyclerView list = ((EasyRecyclerView) a.findViewById(R.id.rv_coupon)).getRecyclerView();
        TabLayout tabs = a.findViewById(R.id.tl_coupon);
        String small = a.getString(R.string.coupon_type_1), interest = a.getString(R.string.coupon_type_4);
        // The first tab shows only the small coupon, the second shows none, the third shows the
        // expired interest coupon, and the fourth shows both in that order.
        assertEquals(Arrays.asList(small), rows(list, R.id.tv_item_coupon_lx, 1));
        tabs.getTabAt(1).select();
        assertEquals(Collections.emptyList(), rows(list, R.id.tv_item_coupon_lx, 0));
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList(interest), rows(list, R.id.tv_item_coupon_lx, 1));
        tabs.getTabAt(3).select();
        assertEquals(Arrays.asList(small, interest), rows(list, R.id.tv_item_coupon_lx, 2));
    }

    /** Taps withdraw and returns the confirm dialog it opens. */
    private AlertDialog withdrawDialog(CashCouponYNActivity a) {
        // The dialog shown before the tap is kept, so the wait ends only on a new one; comparing
        // by identity rules out a dialog left from an earlier tap.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.btn_cash_coupon_withdraw).performClick();
        // The instanceof check passes over any other kind of dialog, so only the AlertDialog
        // confirm ends the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void withdrawTwoCashCouponsToBankCardShowsFeesThenProgress() {
        ApiStub.User u = user(newUser());
        CashCouponYNActivity a = Robolectric.setupActivity(CashCouponYNActivity.class);
        ListView coupons = a.findViewById(R.id.lv_cash_coupon);
        // The new user starts with two cash coupons.
        waitFor(() -> coupons.getCount() == 2);
        a.findViewById(R.id.btn_cash_coupon_withdraw).performClick();
        // Withdrawing with no coupon chosen shows the choose toast instead of a dialog.
        assertEquals(a.getString(R.string.cash_coupon_choose), ShadowToast.getTextOfLatestToast());

        // Both coupons are chosen by clicking positions 0 and 1; no row view is passed.
        coupons.performItemClick(null, 0, 0);
        coupons.performItemClick(null, 1, 1);
        // no bank card on file yet: refused
        withdrawDialog(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Please add a bank card to withdraw to".equals(ShadowToast.getTextOfLatestToast()));
        // The refused withdrawal stores nothing.
        assertEquals(0, u.withdrawals.size());

        JSONObject bank = new JSONObject();
        bank.put("bankId", 1);
        bank.put("bankAccount", "1234567890");
        // The bank card is added to the stub profile while the screen is open, and the next
        // withdraw request sees it.
        u.profile.put("bank", bank);
        AlertDialog dialog = withdrawDialog(a);
        // For the Rp 10.000 and 15.000 coupons: 10.000 + 15.000 = 25.000, 5% of that is 1.250, and
        // 25.000 − 1.250 = 23.750. Those figures fill cash_coupon_info after the account number,
        // followed by one more figure.
        String info = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Rp 10.000 + 15.000: 5% fees, the rest paid out
        assertEquals(a.getString(R.string.cash_coupon_info, "1234567890", "25.000", "1.250", "23.750", "20.000"), info);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A completed withdrawal removes both coupons from the list.
        waitFor(() -> coupons.getCount() == 0);
        // It also starts the progress screen, which is built here from that same intent.
        Intent next = nextStarted();
        assertEquals(WithdrawProgressYNActivity.class.getName(), next.getComponent().getClassName());
        WithdrawProgressYNActivity p = Robolectric.buildActivity(WithdrawProgressYNActivity.class, next).setup().get();
        RecyclerView list = ((EasyRecyclerView) p.findViewById(R.id.rv_withdraw_progress)).getRecyclerView();
        // The single withdrawal record shows cash_coupon_status_2.
        assertEquals(Arrays.asList(p.getString(R.string.cash_coupon_status_2)), rows(list, R.id.tv_withdraw_record_status, 1));
    }

    @Test
    public void friendSigningUpThroughSharedLinkShowsInRecords() throws Exception {
        // A logged-in user is needed for the screen to fetch an invite link.
        newUser();
        InviteFriendsYNActivity a = Robolectric.setupActivity(InviteFriendsYNActivity.class);
        TextView url = a.findViewById(R.id.tv_invite_url);
        // The link text arrives from the server, so sharing has to wait for it.
        waitFor(() -> url.length() > 0);
        a.findViewById(R.id.btn_invite_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, and its text embeds the link through
        // invite_share_text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(a.getString(R.string.invite_share_text, url.getText()), share.getStringExtra(Intent.EXTRA_TEXT));

        String link = url.getText().toString(), friend = newPhone();
        // Registers a second, fresh phone number by requesting the link with phone and password
        // query parameters; the reply page must contain "Welcome".
        assertTrue(get(link + "?phone=" + friend + "&password=secret1").contains("Welcome"));

        a.findViewById(R.id.tv_invite_record).performClick();
        InviteRecordYNActivity r = Robolectric.buildActivity(InviteRecordYNActivity.class, nextStarted()).setup().get();
        RecyclerView list = r.findViewById(R.id.rv_invite_record);
        // The adapter is set only once the records load, so rows would fail on a null adapter
        // without this wait.
        waitFor(() -> list.getAdapter() != null);
        // The only record is the friend's phone number.
        assertEquals(Arrays.asList(friend), rows(list, R.id.tv_item_invite_record_phone, 1));
    }
}
