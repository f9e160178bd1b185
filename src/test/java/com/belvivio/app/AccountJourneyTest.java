package com.belvivio.app;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvivio.app.View.LoginActivity;
import com.belvivio.app.View.MainActivity;
import com.belvivio.app.View.TutorialActivity;
import com.belvivio.app.View.Fragment.ChangePasswordFragment;
import com.belvivio.app.View.Fragment.ForgotCompanyIDFragment;
import com.belvivio.app.View.Fragment.ForgotPasswordFragment;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.Fragment.LanguageFragment;
import com.belvivio.app.View.Fragment.OneTimePasswordFragment;
import com.belvivio.app.View.Fragment.PDPAFragment;
import com.belvivio.app.View.Fragment.SingpassFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import singpass.SingpassIdentityServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area A, start and account: each job from the launcher as a user goes, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountJourneyTest.DeviceWebView.class)
public class AccountJourneyTest {
    private static final String OTP_MEMBER = "S7765432D", OTP_PASSWORD = "Harbour!88";
    private static final String PDPA_STATEMENT = "Please read the data protection statement of your health plan.";

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
        DeviceWebView.UNANSWERED.clear();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void firstRunShowsTheTutorialOnceThenTheLogInForm() {
        assertTrue(app.launch() instanceof TutorialActivity);
        assertTrue(app.toLogInForm() instanceof LoginActivity);
        assertTrue(app.shows("Forgot password?"));
        // started again, logged out: the tutorial is not shown twice
        assertTrue(app.launch() instanceof LoginActivity);
    }

    @Test
    public void aLoggedInMemberStartsAgainStraightAtHome() {
        app.logIn();
        assertTrue(app.current instanceof MainActivity);
        assertTrue(app.runUntil(() -> app.shows("TAN WEI MING")));
        assertTrue(app.launch() instanceof MainActivity);
    }

    @Test
    public void emptyFieldsAreCaughtBeforeAnythingIsSent() {
        app.toLogInForm();
        app.click(R.id.txt_login);
        assertEquals("NRIC is required", hint(R.id.txt_login_member));
        app.type(R.id.txt_login_member, AppDriver.MEMBER);
        app.click(R.id.txt_login);
        assertEquals("Password is required", hint(R.id.txt_input_password));
        app.type(R.id.txt_input_password, AppDriver.PASSWORD);
        app.click(R.id.txt_login);
        assertEquals("Company ID is required", hint(R.id.txt_input_company_id));
        // the password never went to the page's script, so no log-in request either
        assertNull(shadowOf((WebView) app.current.findViewById(R.id.recaptcha_webview)).getLastEvaluatedJavascript());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheSixthTryIsLockedOut() {
        app.logIn(AppDriver.COMPANY, AppDriver.MEMBER, "Sunset#2026");
        assertTrue(app.current instanceof LoginActivity);
        assertTrue(dialogTexts().contains("Invalid User ID, Password or Company ID. Please try again."));
        for (int attempt = 2; attempt <= 5; attempt++) {
            ok();
            app.click(R.id.txt_login);
            assertTrue(app.answerScript(R.id.recaptcha_webview, "\"rsa-ciphertext\""));
            assertTrue(app.runUntil(() -> dialogTexts().contains("Invalid User ID, Password or Company ID. Please try again.")));
        }
        ok();
        app.click(R.id.txt_login);
        assertNotNull(app.dialog().findViewById(R.id.tv_lockout_message));
    }

    @Test
    public void aOneTimePasswordIsSentAndOnlyTheRightOneLetsTheMemberIn() {
        // the phone's location is on; the OTP request goes out once it has a fix
        deviceAt(RuntimeEnvironment.getApplication(), 1.3048, 103.8318);
        app.logIn(AppDriver.COMPANY, OTP_MEMBER, OTP_PASSWORD);
        assertNotNull(app.fragment(OneTimePasswordFragment.class));
        deviceAt(app.current, 1.3048, 103.8318);
        assertTrue(app.runUntil(() -> app.backend.pendingOtp(OTP_MEMBER) != null));
        assertTrue(app.runUntil(() -> dialogTexts().contains("OTP has been sent successfully to your registered contact.")));
        ok();
        String code = app.backend.pendingOtp(OTP_MEMBER);
        typeInDialog(R.id.etOTP, code.equals("000000") ? "111111" : "000000");
        clickInDialog(R.id.btnNextOTP);
        assertTrue(app.runUntil(() -> dialogTexts().contains("Invalid or expired OTP. Please try again.")));
        ok();
        typeInDialog(R.id.etOTP, code);
        clickInDialog(R.id.btnNextOTP);
        consent();
        assertTrue(app.current instanceof MainActivity);
        assertTrue(app.runUntil(() -> app.shows("NUR AISYAH BINTE RAHMAN")));
    }

    @Test
    public void singpassSignsInTheMemberWithThatNric() {
        app.toLogInForm();
        app.click(R.id.rlt_login_singpass);
        // the screen covers the log-in form and takes its taps; its back shows the form again
        View singpass = app.fragment(SingpassFragment.class).getView();
        assertTrue(singpass.isClickable() && singpass.getBackground() != null && AppDriver.usable(singpass.findViewById(R.id.img_back)));
        singpass.findViewById(R.id.img_back).performClick();
        assertTrue(app.runUntil(() -> app.fragment(SingpassFragment.class) == null && app.current.findViewById(R.id.txt_login).isShown()));
        app.click(R.id.rlt_login_singpass);
        WebView web = app.fragment(SingpassFragment.class).getView().findViewById(R.id.webview_singpass);
        // the member signs in on the Singpass page; it redirects back to the app's backend
        String redirect = SingpassIdentityServer.signIn(shadowOf(web).getLastLoadedUrl(), AppDriver.MEMBER);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, navigation(redirect)));
        consent();
        assertTrue(app.current instanceof MainActivity);
        assertTrue(app.runUntil(() -> app.shows("TAN WEI MING")));
    }


    @Test
    public void theDataProtectionConsentMustBeTickedAndStaysReadableFromTheMenu() {
        app.toLogInForm();
        app.type(R.id.txt_input_company_id, AppDriver.COMPANY);
        app.type(R.id.txt_login_member, AppDriver.MEMBER);
        app.type(R.id.txt_input_password, AppDriver.PASSWORD);
        app.click(R.id.txt_login);
        app.answerScript(R.id.recaptcha_webview, "\"rsa-ciphertext\"");
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.agreeCheck) != null));
        Dialog consent = app.dialog();
        assertTrue(((TextView) consent.findViewById(R.id.tvTnC)).getText().toString().startsWith(PDPA_STATEMENT));
        consent.findViewById(R.id.btnProceed).performClick();
        app.run(200);
        assertTrue(dialogTexts().contains("Kindly accept this condition."));
        ok();
        assertTrue(consent.isShowing());
        ((CheckBox) consent.findViewById(R.id.agreeCheck)).setChecked(true);
        consent.findViewById(R.id.btnProceed).performClick();
        app.follow();
        assertTrue(app.current instanceof MainActivity);
        // the side menu is built once home has the member's plan
        assertTrue(app.runUntil(() -> app.shows("TAN WEI MING")));
        app.openMenu("Data protection acknowledgement");
        assertNotNull(app.fragment(PDPAFragment.class));
        assertTrue(app.runUntil(() -> app.shows(PDPA_STATEMENT)));
        View accept = app.current.findViewById(R.id.acknowledgeView);
        assertTrue(AppDriver.usable(accept));
        accept.performClick();
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof com.belvivio.app.View.Fragment.HomeFragment));
        // home covers Accept: a finger on its place does not reach it
        int[] at = new int[2];
        accept.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        app.current.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + accept.getWidth() / 2f, at[1] + 10, 0));
        app.run(300);
        assertFalse(accept.isPressed());
    }

    @Test
    public void forgotPasswordReplacesThePasswordOnRecord() {
        app.toLogInForm();
        app.click(R.id.txt_forgot_password);
        assertNotNull(app.fragment(ForgotPasswordFragment.class));
        // a tap on this screen's company label, over the log-in form's fields, stays with this screen
        View login = app.fragment(com.belvivio.app.View.Fragment.LoginFragment.class).getView(), focused = login.findFocus();
        app.tapAt(app.fragment(ForgotPasswordFragment.class).getView().findViewById(R.id.txt_front_company));
        assertTrue(login.findFocus() == focused);
        app.type(R.id.etUserId, AppDriver.MEMBER);
        app.type(R.id.etCompanyID, AppDriver.COMPANY);
        for (int id : new int[] {R.id.etUserId, R.id.etCompanyID, R.id.nextButton, R.id.backButton}) {
            assertTrue(AppDriver.usable(app.current.findViewById(id)));
        }
        app.click(R.id.nextButton);
        assertTrue(app.runUntil(() -> dialogTexts().contains("Please check your details.")));
        ok();
        // back on the log-in form: the old password is no longer the one on record
        app.type(R.id.txt_input_company_id, AppDriver.COMPANY);
        app.type(R.id.txt_login_member, AppDriver.MEMBER);
        app.type(R.id.txt_input_password, AppDriver.PASSWORD);
        app.click(R.id.txt_login);
        app.answerScript(R.id.recaptcha_webview, "\"rsa-ciphertext\"");
        assertTrue(app.runUntil(() -> dialogTexts().contains("Invalid User ID, Password or Company ID. Please try again.")));
        ok();
        // the temporary password from the e-mail logs in, straight to the password change
        app.type(R.id.txt_input_company_id, AppDriver.COMPANY);
        app.type(R.id.txt_login_member, AppDriver.MEMBER);
        String temporary = app.backend.pendingOtp(AppDriver.MEMBER);
        app.type(R.id.txt_input_password, temporary);
        app.click(R.id.txt_login);
        app.answerScript(R.id.recaptcha_webview, "\"rsa-ciphertext\"");
        app.follow();
        assertTrue(app.runUntil(() -> app.frontScreen() instanceof ChangePasswordFragment));
        // the member's own password in place of the temporary one
        fillPasswordForm(temporary, "Moonlit#2027");
        app.click(R.id.btnNextCP);
        DeviceWebView.answerAll("\"rsa-ciphertext\"");
        assertTrue(app.runUntil(() -> dialogTexts().contains("Password Successfully Updated")));
    }

    /** Fills the password form shown in front and checks that each field and Next can be reached and read. */
    private void fillPasswordForm(String old, String now) {
        app.type(R.id.txt_old_pwd, old);
        app.type(R.id.txt_new_pwd, now);
        app.type(R.id.txt_verify_new_pwd, now);
        for (int id : new int[] {R.id.txt_old_pwd, R.id.txt_new_pwd, R.id.txt_verify_new_pwd, R.id.btnNextCP}) {
            assertTrue(AppDriver.usable(app.current.findViewById(id)));
        }
        // the one-time password block is not part of this form
        assertFalse(app.current.findViewById(R.id.rlt_otp).isShown());
        DeviceWebView.UNANSWERED.clear();
    }

    @Test
    public void forgotCompanyIdShowsTheCompanyOnlyForTheRightDateOfBirth() throws Exception {
        app.toLogInForm();
        app.click(R.id.txt_forgot_company);
        // the page covers the log-in form and takes its own taps
        assertTrue(app.fragment(ForgotCompanyIDFragment.class).getView().isClickable() && app.fragment(ForgotCompanyIDFragment.class).getView().getBackground() != null);
        WebView web = app.fragment(ForgotCompanyIDFragment.class).getView().findViewById(R.id.webViewForgotCompanyID);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page.startsWith(app.backend.url()));
        // what the WebView shows once the member submits the page's form
        assertTrue(submitForm(page, "MemberID", AppDriver.MEMBER, "DOB", "12/04/1980").contains("Your Company ID is <b>ACME01</b>"));
        assertTrue(submitForm(page, "MemberID", AppDriver.MEMBER, "DOB", "13/04/1980").contains("No member with this ID and date of birth was found."));
    }


    @Test
    public void changePasswordChecksTheOldOneAndTheNewOneLogsIn() {
        app.logIn();
        assertTrue(app.runUntil(() -> app.shows("TAN WEI MING")));
        app.openMenu("Change password");
        assertNotNull(app.fragment(ChangePasswordFragment.class));
        fillPasswordForm("Sunrise#2025", "Moonlit#2027");
        // the form's Next button (btnNextCP, as the fragment binds it) checks the old password
        // against the one the member logged in with before anything is sent
        app.click(R.id.btnNextCP);
        assertTrue(dialogTexts().contains("Current password is incorrect"));
        assertTrue(DeviceWebView.UNANSWERED.isEmpty());
        ok();
        app.type(R.id.txt_old_pwd, AppDriver.PASSWORD);
        app.click(R.id.btnNextCP);
        DeviceWebView.answerAll("\"rsa-ciphertext\"");
        assertTrue(app.runUntil(() -> dialogTexts().contains("Password Successfully Updated")));
        ok();
        // back home, which loads again under its progress dialog: the card, then, a second after
        // the family members' reply, the card that reply queues (LfMemberListCallback), under the
        // progress dialog again, which would come over a question asked in between
        HomeFragment home = (HomeFragment) app.frontScreen();
        assertTrue(app.runUntil(() -> queuedCardShown(home) && app.dialog() == null));
        app.openMenu("Logout");
        ok();
        app.follow();
        assertTrue(app.current instanceof LoginActivity);
        app.type(R.id.txt_input_company_id, AppDriver.COMPANY);
        app.type(R.id.txt_login_member, AppDriver.MEMBER);
        app.type(R.id.txt_input_password, "Moonlit#2027");
        app.click(R.id.txt_login);
        app.answerScript(R.id.recaptcha_webview, "\"rsa-ciphertext\"");
        consent();
        assertTrue(app.current instanceof MainActivity);
    }

    @Test
    public void aFingerprintLogsInTheMemberWhoChoseOneTouchLogIn() {
        app.toLogInForm();
        fingerprintReader(app.current);
        app.type(R.id.txt_input_company_id, AppDriver.COMPANY);
        app.type(R.id.txt_login_member, AppDriver.MEMBER);
        app.type(R.id.txt_input_password, AppDriver.PASSWORD);
        app.click(R.id.txt_login);
        app.answerScript(R.id.recaptcha_webview, "\"rsa-ciphertext\"");
        consent();
        // the one-touch log-in offered after the first log-in on a phone with a reader: yes, the button that reads OK
        View yes = app.dialog().findViewById(R.id.fm_touch_ok2);
        assertTrue(AppDriver.usable(yes) && "OK".contentEquals(((TextView) yes.findViewById(R.id.tv_ok)).getText()));
        yes.performClick();
        app.follow();
        assertTrue(app.current instanceof MainActivity);
        app.openMenu("Logout");
        ok();
        app.follow();
        assertTrue(app.current instanceof LoginActivity);
        fingerprintReader(app.current);
        assertTrue(AppDriver.usable(app.current.findViewById(R.id.ib_fingerPrint)));
        app.click(R.id.ib_fingerPrint);
        ((ShadowFingerprintManager) Shadow.extract(app.current.getSystemService(Context.FINGERPRINT_SERVICE))).authenticationSucceeds();
        assertTrue(app.answerScript(R.id.recaptcha_webview, "\"rsa-ciphertext\""));
        consent();
        assertTrue(app.current instanceof MainActivity);
        assertTrue(app.runUntil(() -> app.shows("TAN WEI MING")));
    }

    @Test
    public void aPlanWithoutTelemedicineLoadsHomeAfterTheOneTouchOffer() {
        app.toLogInForm();
        fingerprintReader(app.current);
        app.type(R.id.txt_input_company_id, "ORCH02");
        app.type(R.id.txt_login_member, "880512145678");
        app.type(R.id.txt_input_password, "Kampung@55");
        app.click(R.id.txt_login);
        app.answerScript(R.id.recaptcha_webview, "\"rsa-ciphertext\"");
        consent();
        app.dialog().findViewById(R.id.fm_touch_ok2).performClick();
        app.follow();
        // the plan's theme has a primary colour but no side-menu separator colour
        assertTrue(app.runUntil(() -> app.shows("RAJESH KUMAR A/L MUTHU")));
        // home's chat: the referral topic gives the plan's hotline with one country code
        assertTrue(app.runUntil(() -> app.current.findViewById(R.id.btn_chatbot) != null && app.current.findViewById(R.id.btn_chatbot).isShown()));
        app.click(R.id.btn_chatbot);
        assertTrue(app.runUntil(() -> app.fragment(com.belvivio.app.View.Fragment.ChatbotFragment.class) != null && app.shows("Specialist Referral")));
        com.belvivio.app.View.Fragment.ChatbotJourneyTest.tapRow(app, "Specialist Referral");
        assertTrue(app.texts().toString(), app.runUntil(() -> app.shows("here.\n+656100 3000")));
        // and its side menu, with the plan's entries
        app.openMenu("Work injury compensation");
        assertNotNull(app.dialog());
    }

    @Test
    public void choosingALanguageTurnsTheScreensIntoIt() {
        app.logIn();
        assertTrue(app.runUntil(() -> app.shows("TAN WEI MING")));
        TextView chip = app.current.findViewById(R.id.tv_language);
        assertEquals("EN", chip.getText().toString());
        app.click(R.id.tv_language);
        LanguageFragment languages = app.fragment(LanguageFragment.class);
        assertNotNull(languages);
        assertTrue(app.texts().toString(), app.texts().contains("Language"));
        // the list offers each language under its own name; the member taps Simplified Chinese
        for (android.view.View v : AppDriver.all(languages.getView())) {
            if (v instanceof TextView && "\u7b80\u4f53\u4e2d\u6587".contentEquals(((TextView) v).getText())) {
                ((android.view.View) v.getParent()).performClick();
                break;
            }
        }
        app.run(500);
        // the language file's texts: the chip and the screen's title follow the stored choice
        assertEquals("\u7b80\u4f53", chip.getText().toString());
        assertTrue(app.texts().contains("\u8bed\u8a00"));
        assertFalse(app.texts().contains("Language"));
    }

    // ------------------------------------------------------------------

    /** The phone's fingerprint reader with one enrolled finger, behind a secure lock screen (each context has its own managers here). */
    private static void fingerprintReader(Context context) {
        ShadowFingerprintManager reader = Shadow.extract(context.getSystemService(Context.FINGERPRINT_SERVICE));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
    }

    /** The device's WebView: it runs every script the page is asked for, and the test hands back each result. */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        static final List<ValueCallback<String>> UNANSWERED = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            UNANSWERED.add(callback);
        }

        static void answerAll(String result) {
            List<ValueCallback<String>> asked = new ArrayList<>(UNANSWERED);
            UNANSWERED.clear();
            for (ValueCallback<String> c : asked) {
                c.onReceiveValue(result);
            }
        }
    }

    /** The consent dialog the log-in shows: ticked and proceeded, then the screens that follow. */
    private void consent() {
        assertTrue(app.runUntil(() -> app.dialog() != null && app.dialog().findViewById(R.id.agreeCheck) != null));
        Dialog consent = app.dialog();
        ((CheckBox) consent.findViewById(R.id.agreeCheck)).setChecked(true);
        consent.findViewById(R.id.btnProceed).performClick();
        app.follow();
    }

    private String hint(int id) {
        CharSequence hint = ((EditText) app.current.findViewById(id)).getHint();
        return hint == null ? null : hint.toString();
    }

    /** The texts of the dialog shown last, while it shows. */
    private List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog d = app.dialog();
        if (d != null) {
            for (android.view.View v : AppDriver.all(d.getWindow().getDecorView())) {
                if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                    texts.add(((TextView) v).getText().toString());
                }
            }
        }
        return texts;
    }

    /** Whether the card that home queues once the family members' list is in has been shown: queued, and on neither of home's handlers any more. */
    private static boolean queuedCardShown(HomeFragment home) {
        try {
            java.lang.reflect.Field queued = HomeFragment.class.getDeclaredField("pendingRunnable");
            queued.setAccessible(true);
            Runnable card = (Runnable) queued.get(home);
            for (String name : new String[] {"handler", "handlerL"}) {
                java.lang.reflect.Field handler = HomeFragment.class.getDeclaredField(name);
                handler.setAccessible(true);
                if (card == null || ((android.os.Handler) handler.get(home)).hasCallbacks(card)) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the positive button of the alert shown last. */
    private void ok() {
        app.runUntil(() -> app.dialog() instanceof androidx.appcompat.app.AlertDialog || app.dialog() instanceof android.app.AlertDialog);
        Dialog d = app.dialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        app.run(200);
    }

    private void typeInDialog(int id, String text) {
        ((EditText) app.fragment(OneTimePasswordFragment.class).getView().findViewById(id)).setText(text);
    }

    private void clickInDialog(int id) {
        app.fragment(OneTimePasswordFragment.class).getView().findViewById(id).performClick();
        app.run(200);
    }

    /** The phone's location services on, with a fix at the given place (each context has its own LocationManager here). */
    private static void deviceAt(Context context, double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** The navigation the WebView hands to its client when a page redirects. */
    private static WebResourceRequest navigation(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        };
    }

    /** What the device's WebView loads when the page's form is submitted with the given fields. */
    private static String submitForm(String page, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
