/*
 * Changes the password, then the phone number, of a logged-in stub user. Each change must end at
 * the login screen, after which only the new credential logs in.
 */
package com.galtevan.aionlineyn.my;

import android.app.Activity;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.StubTest;
import com.galtevan.aionlineyn.module.login.LoginActivity;
import com.galtevan.aionlineyn.module.my.ChangePhoneYNActivity;
import com.galtevan.aionlineyn.module.my.ChangePwdYNActivity;
import com.galtevan.aionlineyn.utils.SPutils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;

public class CredentialsTest extends StubTest {

    @Test
    public void changingThePasswordEndsAtLoginAndOnlyTheNewOneLogsIn() {
        String phone = newUser();
        Activity a = Robolectric.buildActivity(ChangePwdYNActivity.class).setup().get();
        type(a, R.id.et_change_pwd_password, "wrong1");
        type(a, R.id.et_change_pwd_newPassword, "xyz789");
        type(a, R.id.et_change_pwd_confirmPassword, "xyz789");
        // A wrong current password makes submit return null and shows the server's message, so the
        // screen stays open.
        assertNull(submit(a, R.id.btn_change_pwd_confirm));
        assertEquals("The current password is wrong", ShadowToast.getTextOfLatestToast());

        // Only the current password is retyped; the new and confirm fields still hold xyz789.
        type(a, R.id.et_change_pwd_password, "abc123");
        assertEquals(LoginActivity.class.getName(), submit(a, R.id.btn_change_pwd_confirm));
        assertNull(logIn(phone, "abc123"));
        assertNotNull(logIn(phone, "xyz789"));
    }

    @Test
    public void changingThePhoneWithItsCodeEndsAtLoginAndOnlyTheNewOneLogsIn() {
        String phone = newUser(), newPhone = newPhone();
        Activity a = Robolectric.buildActivity(ChangePhoneYNActivity.class).setup().get();
        type(a, R.id.et_change_phone_1, phone);
        type(a, R.id.et_change_phone_2, newPhone);
        // The code is requested for the new number, not the old one.
        type(a, R.id.et_change_phone_code, sendCode(a, R.id.tv_change_phone_send_code, newPhone));
        assertEquals(LoginActivity.class.getName(), submit(a, R.id.btn_change_phone_confirm));
        // The change leaves the stored session id empty.
        assertEquals("", SPutils.getSpSessionId(a));
        // The unchanged password now works only with the new number.
        assertNull(logIn(phone, "abc123"));
        assertNotNull(logIn(newPhone, "abc123"));
    }
}
