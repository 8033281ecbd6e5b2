package com.galtevan.aionlineyn.my;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.StubTest;
import com.galtevan.aionlineyn.module.login.LoginActivity;
import com.galtevan.aionlineyn.module.my.ChangePhoneYNActivity;
import com.galtevan.aionlineyn.module.my.ChangePwdYNActivity;
import com.galtevan.aionlineyn.utils.SPutils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apistub.LoginActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CredentialsTest extends StubTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the button and waits for the next screen (its class name) or the stand-in's refusal (null). */
    private String submit(Activity a, int button) throws InterruptedException {
        Thread.sleep(1100); // ButtonUtils drops a second tap on the same button within a second
        ShadowToast.reset();
        a.findViewById(button).performClick();
        String[] next = new String[1];
        waitFor(() -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            next[0] = i == null ? null : i.getComponent().getClassName();
            return next[0] != null || ShadowToast.getLatestToast() != null;
        });
        return next[0];
    }

    /** Logs in through the Login screen; true when it let the user in. */
    private boolean logsIn(String phone, String pwd) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_user_name, phone);
        type(login, R.id.et_login_pwd, pwd);
        return submit(login, R.id.btn_login) != null;
    }

    @Test
    public void changingThePasswordEndsAtLoginAndOnlyTheNewOneLogsIn() throws Exception {
        String phone = newUser();
        Activity a = Robolectric.buildActivity(ChangePwdYNActivity.class).setup().get();
        type(a, R.id.et_change_pwd_password, "wrong1");
        type(a, R.id.et_change_pwd_newPassword, "xyz789");
        type(a, R.id.et_change_pwd_confirmPassword, "xyz789");
        assertNull(submit(a, R.id.btn_change_pwd_confirm));
        assertEquals("The current password is wrong", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_change_pwd_password, "abc123");
        assertEquals(LoginActivity.class.getName(), submit(a, R.id.btn_change_pwd_confirm));
        assertFalse(logsIn(phone, "abc123"));
        assertTrue(logsIn(phone, "xyz789"));
    }

    @Test
    public void changingThePhoneWithItsCodeEndsAtLoginAndOnlyTheNewOneLogsIn() throws Exception {
        String phone = newUser(), newPhone = newPhone();
        Activity a = Robolectric.buildActivity(ChangePhoneYNActivity.class).setup().get();
        type(a, R.id.et_change_phone_1, phone);
        type(a, R.id.et_change_phone_2, newPhone);
        a.findViewById(R.id.tv_change_phone_send_code).performClick();
        waitFor(() -> LoginActions.smsCode(newPhone) != null);
        type(a, R.id.et_change_phone_code, LoginActions.smsCode(newPhone));
        assertEquals(LoginActivity.class.getName(), submit(a, R.id.btn_change_phone_confirm));
        assertEquals("", SPutils.getSpSessionId(a));
        assertFalse(logsIn(phone, "abc123"));
        assertTrue(logsIn(newPhone, "abc123"));
    }
}
