/*
 * Runs the work information and bank card verification screens under Robolectric against the stub
 * server. Each test sets the stub user's status so that the screen under test is the user's next
 * step. pickCity fakes a granted location and a device fix, drives the city picker from the work
 * screen's for-result request, and hands its result back. fillBankCard and photo prepare the bank
 * form and the camera answer, and withText finds a view by its exact text. The tests check the
 * toasts, the activity started next, and what the stub stored in the user's profile, status and
 * returnSteps.
 */
package com.galtevan.aionlineyn.work;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.StubTest;
import com.galtevan.aionlineyn.module.authyn.BankCardYNActivity;
import com.galtevan.aionlineyn.module.authyn.CityPickerYNActivity;
import com.galtevan.aionlineyn.module.authyn.WorkInformationYNActivity;
import com.galtevan.aionlineyn.module.borrowyn.BorrowOrderYNActivity;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.UserPhotoReturnType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The work information step, its city picker, and the bank card step. */
public class WorkStepsTest extends StubTest {
    /**
     * Used for permissions, the location service, intents and the preferences read through
     * SPutils.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cityPickerShowsTheLocatedCityAndFillsTheResidence() {
        newUser();
        WorkInformationYNActivity a = Robolectric.buildActivity(WorkInformationYNActivity.class).setup().get();
        // Bekasi is tapped although the device is located near Bandung. The residence must show
        // the tapped city, not the located one.
        CityPickerYNActivity picker = pickCity(a, "Bekasi");
        // located near Bandung; the list is indexed by first letter
        assertEquals("Bandung", text(picker, R.id.tv_city_dw));
        assertNotNull(withText(picker.findViewById(R.id.indexableLayout), "B"));
        assertEquals("Bekasi", text(a, R.id.tv_work_info_residence));
    }

    @Test
    public void workFormWithIncomePhotoSubmitsAndOpensTheBankCardStep() throws Exception {
        String phone = newUser();
        // Status 4 makes work the user's next verification step, as ApiStub.User.status numbers
        // them.
        user(phone).status = 4;
        WorkInformationYNActivity a = Robolectric.buildActivity(WorkInformationYNActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_work_info_name)).setText("PT Maju Jaya");
        ((TextView) a.findViewById(R.id.et_work_info_phone)).setText("0215550100");
        ((TextView) a.findViewById(R.id.et_work_info_position)).setText("Clerk");
        ((TextView) a.findViewById(R.id.et_work_info_income)).setText("4500000");
        // The field regroups digits with dots as they are typed; the stored monthIncome checked
        // below has them removed.
        assertEquals("4.500.000", text(a, R.id.et_work_info_income));
        pick(a, R.id.tv_work_info_time, -1);
        // The entry picked at index 24 is stored as payDate 25.
        pick(a, R.id.tv_work_info_pay_date, 24);
        pickCity(a, "Bekasi");
        ((TextView) a.findViewById(R.id.et_work_info_address)).setText("Jl. Ahmad Yani 5");
        click(a, R.id.btn_work_info);
        // A filled form without the income photo is refused with the work_toast_gongzi toast.
        assertEquals(a.getString(R.string.work_toast_gongzi), ShadowToast.getTextOfLatestToast());
        photo(a, R.id.iv_work_info);
        // With the photo taken, the same submit goes through.
        click(a, R.id.btn_work_info);
        started(BankCardYNActivity.class);
        JSONObject work = user(phone).profile.getJSONObject("work");
        // The stub moved status from 4 to 5, the bank card step.
        assertEquals(5, user(phone).status);
        assertEquals("4500000", work.getString("monthIncome"));
        assertEquals("25", work.getString("payDate"));
        // The id the stub stored for the picked city Bekasi.
        assertEquals(103, work.getIntValue("companyCityId"));
    }

    @Test
    public void mismatchedSecondCardNumberIsRefused() {
        String phone = newUser();
        // Status 5 makes the bank card the next step.
        user(phone).status = 5;
        // The two numbers differ only in the last digit.
        BankCardYNActivity a = fillBankCard("1234567890", "1234567891");
        click(a, R.id.btn_bank_card);
        assertEquals(a.getString(R.string.bank_card_toast_info_4), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completeBankCardSubmitsAndOpensTheBorrowOrder() throws Exception {
        String phone = newUser();
        user(phone).status = 5;
        BankCardYNActivity a = fillBankCard("1234567890", "1234567890");
        photo(a, R.id.iv_bank_pic);
        click(a, R.id.btn_bank_card);
        started(BorrowOrderYNActivity.class);
        // The bank step moves the user from 5 to 6, done. The app also saves 6 under "status" in
        // its preferences.
        assertEquals(6, user(phone).status);
        assertEquals(6, SPutils.get(app, "status", 0));
        // The bank picked at index 1 comes back as bankId 2.
        assertEquals(2, user(phone).profile.getJSONObject("bank").getIntValue("bankId"));
    }

    @Test
    public void typeOneScreensUploadOnlyThePhotoAgain() throws Exception {
        ApiStub.User u = user(newUser());
        u.status = 6;
        // returnSteps lists the photo steps to redo after a leading 0. Both are removed below,
        // leaving "0".
        u.returnSteps = "0," + UserPhotoReturnType.INCOME_PIC_ID.getStep() + "," + UserPhotoReturnType.BANK_PIC.getStep();
        // The app's preferences get the same list, so the check below can see it shrink there too.
        SPutils.put(app, "returnSteps", u.returnSteps);
        // type 1 opens the screen in photo-only mode: the form block is hidden and a separate
        // update button sends the picture.
        Activity work = Robolectric.buildActivity(WorkInformationYNActivity.class,
                new Intent(app, WorkInformationYNActivity.class).putExtra("type", 1)).setup().get();
        assertEquals(View.GONE, work.findViewById(R.id.ll_work_info).getVisibility());
        photo(work, R.id.iv_work_info);
        click(work, R.id.btn_work_info_update);
        // Waiting for the finish makes the work upload complete before the bank screen starts.
        waitFor(work::isFinishing);
        Activity bank = Robolectric.buildActivity(BankCardYNActivity.class,
                new Intent(app, BankCardYNActivity.class).putExtra("type", 1)).setup().get();
        assertEquals(View.GONE, bank.findViewById(R.id.ll_bank_card).getVisibility());
        photo(bank, R.id.iv_bank_pic);
        click(bank, R.id.btn_bank_card_update);
        waitFor(bank::isFinishing);
        assertEquals("0", u.returnSteps);
        assertEquals("0", SPutils.get(app, "returnSteps", ""));
        // Neither photo-only screen stored form fields, so work and bank stay absent from the
        // profile.
        assertNull(u.profile.get("work"));
        assertNull(u.profile.get("bank"));
    }

    /** Opens the city picker from the work screen, located near Bandung, and taps the city. */
    private CityPickerYNActivity pickCity(WorkInformationYNActivity a, String city) {
        // With the permissions granted and both providers on, the picker can locate without a
        // prompt. The only fix set is the GPS one, near Bandung.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.92);
        here.setLongitude(107.6);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(a, R.id.tv_work_info_residence);
        // The same request intent builds the picker and later routes its result back.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        CityPickerYNActivity picker = Robolectric.buildActivity(CityPickerYNActivity.class, request).setup().get();
        View list = picker.findViewById(R.id.indexableLayout);
        // Waits for the city to be listed and for the located-city label to leave its city_dw
        // text, so the location lookup is done before the tap.
        waitFor(() -> withText(list, city) != null && !text(picker, R.id.tv_city_dw).equals(picker.getString(R.string.city_dw)));
        ((View) withText(list, city).getParent()).performClick();
        // Hands the picker's result code and intent back as the answer to that same request.
        shadowOf(a).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** A full-form bank card screen with the second bank chosen and the card numbers typed. */
    private BankCardYNActivity fillBankCard(String number, String again) {
        BankCardYNActivity a = Robolectric.buildActivity(BankCardYNActivity.class).setup().get();
        // The screen's opening dialog must be gone before the bank list is picked from.
        waitForDialogToClose();
        pick(a, R.id.tv_bank_card_name, 1);
        ((TextView) a.findViewById(R.id.et_bank_card_num1)).setText(number);
        ((TextView) a.findViewById(R.id.et_bank_card_num2)).setText(again);
        return a;
    }

    /**
     * Depth-first: the view itself is checked before its children, and the first match in child
     * order wins. The loop stops at once for a view that is not a ViewGroup. Returns null when
     * nothing under v has exactly that text.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Takes the photo: the camera writes a picture to the file it was handed. */
    private void photo(Activity a, int view) throws Exception {
        // Granting the camera first sends the tap straight to the camera instead of a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(a, view);
        answerWithPhoto(a);
    }
}
