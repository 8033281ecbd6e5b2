package com.galtevan.aionlineyn.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.EditText;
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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.LoginActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginFlowTest extends StubTest {

    @Before
    public void device() {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("358240051111110");
    }

    private static void grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps, then waits for the next screen (its class name) or a toast (null). */
    private String tap(Activity a, int id) throws InterruptedException {
        Thread.sleep(1100); // ButtonUtils drops a second tap on the same button within a second
        ShadowToast.reset();
        a.findViewById(id).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    private String logIn(String phone, String pwd) throws InterruptedException {
        grantPhoneState();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_user_name, phone);
        type(login, R.id.et_login_pwd, pwd);
        return tap(login, R.id.btn_login);
    }

    private String acceptPolicy() throws InterruptedException {
        return tap(Robolectric.buildActivity(PolicyActivity.class).setup().get(), R.id.btn_policy_agree);
    }

    @Test
    public void registerWithTheSentCodeStoresTheSessionThenPolicyThenMain() throws Exception {
        grantPhoneState();
        String phone = newPhone();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_register_phone, phone);
        a.findViewById(R.id.tv_register_send_code).performClick();
        waitFor(() -> LoginActions.smsCode(phone) != null);
        type(a, R.id.et_register_code, LoginActions.smsCode(phone));
        type(a, R.id.et_register_pwd, "abc123");
        type(a, R.id.et_register_pwd_again, "abc123");
        Intent[] next = new Intent[1];
        a.findViewById(R.id.btn_register).performClick();
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);

        assertEquals(PolicyActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(user(phone).sessionId, SPutils.getSpSessionId(a));
        assertEquals(MainActivity.class.getName(), acceptPolicy());
    }

    @Test
    public void loggingInAgainAfterLogoutOpensMainWithoutThePolicy() throws Exception {
        String phone = newUser();
        assertEquals(PolicyActivity.class.getName(), logIn(phone, "abc123"));
        acceptPolicy();
        SPutils.clear(RuntimeEnvironment.getApplication()); // log out, as SetUp does

        assertEquals(MainActivity.class.getName(), logIn(phone, "abc123"));
        assertEquals(user(phone).sessionId, SPutils.getSpSessionId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aWrongPasswordShowsTheStandInsMessageAndStaysOnLogin() throws Exception {
        String phone = newUser();
        assertNull(logIn(phone, "wrong99"));
        assertEquals("Wrong phone number or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyPhoneShowsItsToastAndSendsNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_pwd, "abc123");
        assertNull(tap(login, R.id.btn_login));
        assertEquals(login.getString(R.string.login_toast_name), ShadowToast.getTextOfLatestToast());
        // Not even the permission was asked for, and no "logging in" progress came up.
        assertNull(shadowOf(login).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgotPasswordSetsANewOneWithAFreshCodeAndOnlyItLogsIn() throws Exception {
        String phone = newUser();
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(a, R.id.et_forget_pwd_phone, phone);
        a.findViewById(R.id.tv_forget_pwd_send_code).performClick();
        waitFor(() -> LoginActions.smsCode(phone) != null);
        type(a, R.id.et_forget_pwd_code, LoginActions.smsCode(phone));
        type(a, R.id.et_forget_pwd_pwd, "new456");
        type(a, R.id.et_forget_pwd_pwd_again, "new456");
        assertEquals(LoginActivity.class.getName(), tap(a, R.id.btn_forget_pwd));

        assertNull(logIn(phone, "abc123"));
        assertEquals(PolicyActivity.class.getName(), logIn(phone, "new456"));
    }

    @Test
    public void theAgreementLinkOpensH5WithItsTitle() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        a.findViewById(R.id.tv_agreement).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());

        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals(a.getString(R.string.register_agreement1), ((TextView) h5.findViewById(R.id.title)).getText().toString());
        assertEquals("http://agreement.example/protocol.html", shadowOf((WebView) h5.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
