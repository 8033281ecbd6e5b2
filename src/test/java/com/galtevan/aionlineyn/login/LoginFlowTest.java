/*
 * Walks through registration, login, password reset and the agreement page against the stubbed
 * API. For each flow it checks which screen is started next and what ends up in the stored
 * session. submit, logIn and acceptPolicy return the class name of the next started screen, or
 * null when the flow stays where it is, so a refusal is asserted as null. The policy screen sits
 * between a first login and main; once it is accepted, later logins go straight to main, even
 * after the session is cleared.
 */
package com.galtevan.aionlineyn.login;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.galtevan.aionlineyn.R;
import com.galtevan.aionlineyn.StubTest;
import com.galtevan.aionlineyn.module.base.H5Activity;
import com.galtevan.aionlineyn.module.base.MainActivity;
import com.galtevan.aionlineyn.module.login.ForgetPwdActivity;
import com.galtevan.aionlineyn.module.login.LoginActivity;
import com.galtevan.aionlineyn.module.login.RegisterActivity;
import com.galtevan.aionlineyn.module.welcome.PolicyActivity;
import com.galtevan.aionlineyn.utils.SPutils;
import com.appsflyer.AppsFlyerLib;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginFlowTest extends StubTest {

    private String acceptPolicy() {
        // Opens the policy screen, taps agree and returns the class name of the screen that tap
        // starts.
        return submit(Robolectric.buildActivity(PolicyActivity.class).setup().get(), R.id.btn_policy_agree);
    }

    @Test
    public void registerWithTheSentCodeStoresTheSessionThenPolicyThenMain() {
        // The phone-state permission is granted up front, so registration is not held at a
        // permission request.
        grantPhoneState();
        String phone = newPhone();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_register_phone, phone);
        // The code typed is the one sendCode gets back for this phone, so the server's code check
        // passes.
        type(a, R.id.et_register_code, sendCode(a, R.id.tv_register_send_code, phone));
        type(a, R.id.et_register_pwd, "abc123");
        type(a, R.id.et_register_pwd_again, "abc123");
        // A one-element array lets the lambda store the intent it finds, since a lambda can
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        a.findViewById(R.id.btn_register).performClick();
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);

        assertEquals(PolicyActivity.class.getName(), next[0].getComponent().getClassName());
        // Registration stores the stub user's session id and sets the analytics customer user id
        // to the stub user's id.
        assertEquals(user(phone).sessionId, SPutils.getSpSessionId(a));
        assertEquals(String.valueOf(user(phone).id), AppsFlyerLib.getInstance().customerUserId);
        // Accepting the policy then leads to main.
        assertEquals(MainActivity.class.getName(), acceptPolicy());
    }

    @Test
    public void loggingInAgainAfterLogoutOpensMainWithoutThePolicy() {
        String phone = newUser();
        // A first login for this user goes to the policy screen.
        assertEquals(PolicyActivity.class.getName(), logIn(phone, "abc123"));
        acceptPolicy();
        SPutils.clear(RuntimeEnvironment.getApplication()); // log out, as SetUp does

        // The second login skips the policy and stores the session again.
        assertEquals(MainActivity.class.getName(), logIn(phone, "abc123"));
        assertEquals(user(phone).sessionId, SPutils.getSpSessionId(RuntimeEnvironment.getApplication()));
        assertEquals(String.valueOf(user(phone).id), AppsFlyerLib.getInstance().customerUserId);
    }

    @Test
    public void aDeviceThatKeepsItsIdFromTheAppGetsThePermissionMessageOnRegister() {
        grantPhoneState();
        // granted, yet the id is refused to apps, as newer Android versions do
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        String phone = newPhone();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_register_phone, phone);
        // Every field is filled, so only the withheld device id can stop registration.
        type(a, R.id.et_register_code, "1234");
        type(a, R.id.et_register_pwd, "abc123");
        type(a, R.id.et_register_pwd_again, "abc123");
        click(a, R.id.btn_register);
        // The refusal shows qx_no_phone_state, leaves the button clickable for another try, and
        // creates no stub user.
        assertEquals(a.getString(R.string.qx_no_phone_state), ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.btn_register).isClickable());
        assertNull(user(phone));
    }

    @Test
    public void aWrongPasswordShowsTheStandInsMessageAndStaysOnLogin() {
        String phone = newUser();
        // A wrong password makes logIn return null, because login starts no screen.
        assertNull(logIn(phone, "wrong99"));
        assertEquals("Wrong phone number or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyPhoneShowsItsToastAndSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_pwd, "abc123");
        // With the phone empty, submit starts nothing and shows login_toast_name.
        assertNull(submit(login, R.id.btn_login));
        assertEquals(login.getString(R.string.login_toast_name), ShadowToast.getTextOfLatestToast());
        // Not even the permission was asked for, and no "logging in" progress came up.
        assertNull(shadowOf(login).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgotPasswordSetsANewOneWithAFreshCodeAndOnlyItLogsIn() {
        String phone = newUser();
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(a, R.id.et_forget_pwd_phone, phone);
        type(a, R.id.et_forget_pwd_code, sendCode(a, R.id.tv_forget_pwd_send_code, phone));
        type(a, R.id.et_forget_pwd_pwd, "new456");
        type(a, R.id.et_forget_pwd_pwd_again, "new456");
        // A successful reset returns to the login screen.
        assertEquals(LoginActivity.class.getName(), submit(a, R.id.btn_forget_pwd));

        // After that, the old password is refused and the new one logs in.
        assertNull(logIn(phone, "abc123"));
        assertEquals(PolicyActivity.class.getName(), logIn(phone, "new456"));
    }

    @Test
    public void leavingForgotPasswordWhileTheResetIsOutStillSetsIt() {
        String phone = newUser();
        ActivityController<ForgetPwdActivity> screen = Robolectric.buildActivity(ForgetPwdActivity.class).setup();
        ForgetPwdActivity a = screen.get();
        type(a, R.id.et_forget_pwd_phone, phone);
        type(a, R.id.et_forget_pwd_code, sendCode(a, R.id.tv_forget_pwd_send_code, phone));
        type(a, R.id.et_forget_pwd_pwd, "new456");
        type(a, R.id.et_forget_pwd_pwd_again, "new456");
        a.findViewById(R.id.btn_forget_pwd).performClick();
        // The reset has already been sent, and the screen is destroyed before the reply comes.
        screen.pause().stop().destroy();
        // The stub still receives the request and applies the new password.
        waitFor(() -> user(phone).password.equals("new456"));
        // the reply reaches the left screen's presenter while this login waits for its own
        assertEquals(PolicyActivity.class.getName(), logIn(phone, "new456"));
    }

    @Test
    public void theAgreementLinkOpensH5WithItsTitle() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Tapping the agreement text starts H5Activity.
        a.findViewById(R.id.tv_agreement).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());

        // H5Activity is built from that intent, so its title and loaded page come from the extras
        // the register screen set.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals(a.getString(R.string.register_agreement1), ((TextView) h5.findViewById(R.id.title)).getText().toString());
        assertEquals("http://agreement.example/protocol.html", shadowOf((WebView) h5.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
