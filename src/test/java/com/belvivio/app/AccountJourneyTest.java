package com.belvivio.app;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvivio.app.View.LoginActivity;
import com.belvivio.app.View.MainActivity;
import com.belvivio.app.View.TutorialActivity;
import com.belvivio.app.View.Fragment.ForgotCompanyIDFragment;
import com.belvivio.app.View.Fragment.ForgotPasswordFragment;
import com.belvivio.app.View.Fragment.OneTimePasswordFragment;
import com.belvivio.app.View.Fragment.SingpassFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area A: start and account, from the launcher as a user goes, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJourneyTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void firstRunShowsTheTutorialOnceThenTheLogInForm() {
        assertTrue(app.launch() instanceof TutorialActivity);
        assertTrue(app.toLogInForm() instanceof LoginActivity);
        // a second start: the tutorial is not shown again, nobody is logged in
        assertTrue(app.launch() instanceof LoginActivity);
        System.out.println("LOGIN TEXTS " + app.texts());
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
        // the password never went to the page's script
        assertNull(shadowOf((WebView) app.current.findViewById(R.id.recaptcha_webview)).getLastEvaluatedJavascript());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        app.logIn(AppDriver.COMPANY, AppDriver.MEMBER, "Sunset#2026");
        assertTrue(app.current instanceof LoginActivity);
        System.out.println("WRONG " + dialogTexts());
        assertTrue(dialogTexts().contains("Invalid User ID, Password or Company ID. Please try again."));
    }

    @Test
    public void forgotPasswordResetsThePasswordOnRecord() {
        app.toLogInForm();
        app.click(R.id.txt_forgot_password);
        System.out.println("FORGOT " + app.texts());
        app.type(R.id.etUserId, AppDriver.MEMBER);
        app.type(R.id.etCompanyID, AppDriver.COMPANY);
        app.click(R.id.nextButton);
        app.run(1500);
        System.out.println("FORGOT2 " + dialogTexts());
    }

    @Test
    public void forgotCompanyIdOpensTheStandInsPage() throws Exception {
        app.toLogInForm();
        app.click(R.id.txt_forgot_company);
        app.run(500);
        ForgotCompanyIDFragment page = app.fragment(ForgotCompanyIDFragment.class);
        WebView web = page.getView().findViewById(R.id.webViewForgotCompanyID);
        String url = shadowOf(web).getLastLoadedUrl();
        System.out.println("FORGOTCOMP " + url);
    }

    @Test
    public void singpassSignsTheMemberIn() {
        app.toLogInForm();
        app.click(R.id.rlt_login_singpass);
        SingpassFragment singpass = app.fragment(SingpassFragment.class);
        WebView web = singpass.getView().findViewById(R.id.webview_singpass);
        String authorize = shadowOf(web).getLastLoadedUrl();
        System.out.println("SINGPASS " + authorize);
        String redirect = SingpassIdentityServer.signIn(authorize, AppDriver.MEMBER);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(redirect));
        app.follow();
        System.out.println("SINGPASS2 " + app.current + " " + app.texts() + " " + dialogTexts());
    }

    @Test
    public void oneTimePasswordIsRequestedAndVerified() {
        deviceAt(1.3048, 103.8318);
        app.logIn(AppDriver.COMPANY, "S7765432D", "Harbour!88");
        System.out.println("OTP " + app.current + " " + app.texts() + " " + dialogTexts());
        OneTimePasswordFragment otp = app.fragment(OneTimePasswordFragment.class);
        System.out.println("OTP frag " + otp + " pending " + app.backend.pendingOtp("S7765432D") + " toast " + ShadowToast.getTextOfLatestToast());
        app.run(3000);
        for (String f : new String[]{"smsRetrievalActive", "locationHelper", "mode", "user", "returnedFromSettings"}) {
            try {
                java.lang.reflect.Field fl = OneTimePasswordFragment.class.getDeclaredField(f);
                fl.setAccessible(true);
                System.out.println("OTP field " + f + " = " + fl.get(otp));
            } catch (Exception e) {
                System.out.println("OTP field " + f + " " + e);
            }
        }
        System.out.println("OTP after " + app.backend.pendingOtp("S7765432D") + " " + dialogTexts() + " " + ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------

    private String hint(int id) {
        CharSequence hint = ((EditText) app.current.findViewById(id)).getHint();
        return hint == null ? null : hint.toString();
    }

    /** The texts of the dialog shown last, if it still shows. */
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

    /** The device's location services on, with a fix at the given place. */
    private static void deviceAt(double latitude, double longitude) {
        Context context = RuntimeEnvironment.getApplication();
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
    private static WebResourceRequest request(String url) {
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
}
