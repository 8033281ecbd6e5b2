/*
 * Walks the verification steps from end to end: the auth tab's step rows, the ID card screen with
 * OCR and liveness, the re-upload of a returned ID photo, personal information, and emergency
 * contacts. Each test creates a fresh stub user and sets its status to the step under test. It
 * then drives the screen through the StubTest helpers and checks both the screen that opens next
 * and what the stub recorded on the user. PhoneContacts serves the contact rows that the picker
 * answers point to.
 */
package com.galtevan.aionlineyn.auth;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.StubTest;
import com.galtevan.aionlineyn.bean.CityBean;
import com.galtevan.aionlineyn.module.authyn.AuthenticationYNActivity;
import com.galtevan.aionlineyn.module.authyn.EmergencyContactYNActivity;
import com.galtevan.aionlineyn.module.authyn.PersonalInfoYNActivity;
import com.galtevan.aionlineyn.module.authyn.WorkInformationYNActivity;
import com.galtevan.aionlineyn.module.base.MainActivity;
import com.galtevan.aionlineyn.utils.SPutils;
import com.galtevan.aionlineyn.utils.UserPhotoReturnType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import apistub.ApiStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The verification tab and its ID card, personal information and emergency contact steps. */
public class AuthFlowTest extends StubTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tabListsStepsAndOpensTheNextOne() {
        newUser();
        MainActivity main = openAuthTab();
        // A new user has step 1 open ("next") and step 3 locked.
        waitFor(() -> row(main, 1).equals(state(R.string.auth_step_1, R.string.auth_state_next)));
        assertEquals(state(R.string.auth_step_3, R.string.auth_state_locked), row(main, 3));
        main.findViewById(R.id.tv_auth_step_3).performClick();
        // Tapping a locked step only shows a toast and starts nothing.
        assertEquals(app.getString(R.string.auth_toast_locked), ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tv_auth_step_1).performClick();
        // The ID card screen opens with type 0.
        assertEquals(0, started(AuthenticationYNActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void idCardWithOcrAndLivenessSubmitsStepOne() throws Exception {
        String phone = newUser();
        AuthenticationYNActivity a = Robolectric.buildActivity(AuthenticationYNActivity.class,
                new Intent(app, AuthenticationYNActivity.class).putExtra("type", 0)).setup().get();
        takeIdPhoto(a);
        // OCR answered (with empty fields), so submit now asks for the name instead of the photo
        assertEquals("", text(a, R.id.et_authentication_name));
        click(a, R.id.btn_authentication);
        assertEquals(a.getString(R.string.authentication_toast_name), ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_authentication_name)).setText("Budi Santoso");
        ((TextView) a.findViewById(R.id.et_authentication_num)).setText("317101010190");
        click(a, R.id.btn_authentication);
        assertEquals(a.getString(R.string.authentication_toast_num_error), ShadowToast.getTextOfLatestToast());

        click(a, R.id.iv_face);
        // Answers the liveness screen with a result whose text is the app's verify_success string
        // and with an image_env picture.
        Intent liveness = shadowOf(a).getNextStartedActivityForResult().intent;
        HashMap<String, Object> images = new HashMap<>();
        images.put("image_env", jpeg());
        shadowOf(a).receiveResult(liveness, Activity.RESULT_OK, new Intent()
                .putExtra("result", "{\"result\":\"" + a.getString(R.string.verify_success) + "\"}").putExtra("images", images));
        ((TextView) a.findViewById(R.id.et_authentication_num)).setText("3171010101900001");
        click(a, R.id.btn_authentication);
        // Passing step one opens personal information, and the stub moves the user to status 2
        // with one liveness attempt recorded.
        started(PersonalInfoYNActivity.class);
        ApiStub.User u = user(phone);
        assertEquals(2, u.status);
        assertEquals("3171010101900001", u.profile.getJSONObject("idCard").getString("id"));
        assertEquals(1, u.profile.getJSONObject("idCard").getIntValue("facetimeCount"));
    }

    @Test
    public void returnedIdPhotoIsUploadedAgainFromTheTab() throws Exception {
        String phone = newUser();
        ApiStub.User u = user(phone);
        // Status 6 with returnSteps "0,<photo step>" marks the ID photo as sent back for
        // re-upload.
        u.status = 6;
        u.returnSteps = "0," + UserPhotoReturnType.IDCARD_PHOTO_ID.getStep();
        MainActivity main = openAuthTab();
        // The returned step shows the "again" state.
        waitFor(() -> row(main, 1).equals(state(R.string.auth_step_1, R.string.auth_state_again)));
        main.findViewById(R.id.tv_auth_step_1).performClick();
        AuthenticationYNActivity a = Robolectric.buildActivity(AuthenticationYNActivity.class,
                started(AuthenticationYNActivity.class)).setup().get();
        // In update mode the form section is hidden and only the photo is taken again.
        assertEquals(View.GONE, a.findViewById(R.id.ll_auth).getVisibility());
        takeIdPhoto(a);
        click(a, R.id.btn_authentication_update);
        waitFor(a::isFinishing);
        // After the upload the step list is back to "0" both at the stub and in SPutils, and no ID
        // card form was submitted.
        assertEquals("0", u.returnSteps);
        assertEquals("0", SPutils.get(app, "returnSteps", ""));
        assertNull(u.profile.get("idCard"));
    }

    @Test
    public void personalInformationSubmitsAndOpensContacts() {
        String phone = newUser();
        // Status 2 is the state that a finished ID card step leaves.
        user(phone).status = 2;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PersonalInfoYNActivity a = Robolectric.buildActivity(PersonalInfoYNActivity.class).setup().get();
        // The screen shows a loading dialog while it fetches, so the pickers are used only after
        // that dialog closes.
        waitForDialogToClose();
        // Picker index 1 for sex is stored as 2, as asserted below.
        pick(a, R.id.tv_personal_sex, 1);
        pick(a, R.id.tv_personal_degree, 4);
        pick(a, R.id.tv_personal_marriage, 1);
        pick(a, R.id.tv_personal_bear, 2);
        pick(a, R.id.tv_personal_live_time, 3);
        // -1 confirms the birthday picker with its initial value.
        pick(a, R.id.tv_personal_birthday, -1);
        a.findViewById(R.id.tv_personal_residence).performClick();
        CityBean city = new CityBean();
        city.setId(101);
        city.setPid(11);
        city.setRegion(1011);
        city.setName("Jakarta");
        // Answers the city picker that the residence tap opened with a CityBean; its id 101
        // becomes liveCityId.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("city", city));
        ((TextView) a.findViewById(R.id.et_personal_address)).setText("Jl. Sudirman 1");
        ((TextView) a.findViewById(R.id.et_personal_whatsapp)).setText("081234567890");
        click(a, R.id.btn_personal_info);
        // Every other field is filled, so the toast names the only missing one, email.
        assertEquals(a.getString(R.string.personal_toast_empty, a.getString(R.string.personal_email)), ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_personal_email)).setText("budi@example.com");
        click(a, R.id.btn_personal_info);
        started(EmergencyContactYNActivity.class);
        ApiStub.User u = user(phone);
        assertEquals(3, u.status);
        assertEquals(2, u.profile.getJSONObject("personal").getIntValue("sex"));
        assertEquals(101, u.profile.getJSONObject("personal").getIntValue("liveCityId"));
    }

    @Test
    public void emergencyContactsSubmitAndTheStandInReportsThemDone() {
        String phone = newUser();
        // Status 3 is the state that finished personal information leaves.
        user(phone).status = 3;
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers PhoneContacts under the contacts authority so the app's contact lookups reach
        // it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        EmergencyContactYNActivity a = Robolectric.buildActivity(EmergencyContactYNActivity.class).setup().get();
        waitForDialogToClose();
        // Each pair is a relation picker and the name or phone view that opens the contact picker
        // for that slot.
        int[][] slots = {{R.id.tv_personal_info_1, R.id.tv_personal_info_1_name}, {R.id.tv_personal_info_2, R.id.tv_personal_info_2_name},
                {R.id.tv_personal_info_3, R.id.tv_personal_info_3_phone}, {R.id.tv_personal_info_4, R.id.tv_personal_info_4_name},
                {R.id.tv_personal_info_5, R.id.tv_personal_info_5_phone}};
        for (int i = 0; i < 5; i++) {
            // Slot i takes relation index i and the contact with id i+1, so slot 5 gets
            // "081200000005".
            pick(a, slots[i][0], i);
            a.findViewById(slots[i][1]).performClick();
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, i + 1)));
        }
        assertEquals("Contact 3", text(a, R.id.tv_personal_info_3_name));
        click(a, R.id.btn_emergency_contact);
        started(WorkInformationYNActivity.class);
        assertEquals("081200000005", user(phone).profile.getJSONObject("contacts").getString("contactFivPhone"));

        SPutils.put(app, "status", 1);
        MainActivity main = openAuthTab();
        // The reopened tab shows step 3 done and step 4 next.
        waitFor(() -> row(main, 4).equals(state(R.string.auth_step_4, R.string.auth_state_next)));
        assertEquals(state(R.string.auth_step_3, R.string.auth_state_done), row(main, 3));
    }

    /** The phone's contacts: row n is "Contact n". */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The contact id is the URI's last segment, so id 3 gives "Contact 3".
            long n = ContentUris.parseId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            // The values fill the requested projection's columns in order, so the projection must
            // have exactly four columns; the number is "08120000000" followed by the id.
            cursor.addRow(new Object[]{"Contact " + n, "08120000000" + n, 3, 1700000000000L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider only answers queries: type, insert, delete and update do nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MainActivity openAuthTab() {
        // The radio button selects the verification tab; callers poll the rows because they fill
        // in only after the stub replies.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_authentication).performClick();
        return main;
    }

    private String row(Activity a, int step) {
        // Index 0 is a filler so that step numbers 1 to 5 index the ids directly.
        View row = a.findViewById(new int[]{0, R.id.tv_auth_step_1, R.id.tv_auth_step_2, R.id.tv_auth_step_3, R.id.tv_auth_step_4, R.id.tv_auth_step_5}[step]);
        // An empty string while the row is missing keeps waitFor polling instead of throwing.
        return row == null ? "" : ((TextView) row).getText().toString();
    }

    private String state(int name, int state) {
        // Builds the expected row text: auth_row formatted with the step's name and its state.
        return app.getString(R.string.auth_row, app.getString(name), app.getString(state));
    }

    /** Takes the ID photo: the camera writes a picture to the file it was handed. */
    private void takeIdPhoto(AuthenticationYNActivity a) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Tapping the photo opens the camera, which answerWithPhoto then answers.
        a.findViewById(R.id.iv_authentication).performClick();
        answerWithPhoto(a);
        // Waits for the dialog that the photo handling opens to close.
        waitForDialogToClose();
        // The first picture-failure toast must not have appeared.
        assertFalse(ShadowToast.showedToast(a.getString(R.string.authentication_toast_pic_fail_1)));
    }
}
