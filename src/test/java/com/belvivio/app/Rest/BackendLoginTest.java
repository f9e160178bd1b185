/*
 * Runs the app's own Retrofit client against an in-process backend that each test starts and stops
 * for itself. Before each test the backend's URL goes into a system property and the cached client
 * is dropped. Each request first fetches a bearer token from GetMobAppToken, then calls the login
 * or key-value endpoint. Successful logins come back as "::"-separated fields and wrong passwords
 * as a MAI_ERR text, while an unknown token leads to an APIError that the app posts on EventBus.
 */
package com.belvivio.app.Rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvivio.app.MainApplication;
import com.belvivio.app.Model.APIError;
import com.belvivio.app.Model.KeyValueResponse;
import com.belvivio.app.Model.MobTokenResponse;
import com.belvivio.app.Model.MobileUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import retrofit2.Response;

/**
 * The login of a member through the app's own ApiService and RetrofitHelper, against the backend
 * stand-in that the setting belvivio.backend points every server URL at.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        // The property is set before the cached client is cleared, so the next client built sees
        // this test's backend URL.
        System.setProperty("belvivio.backend", backend.url());
        // the hosts LoginFragment picks for a plan
        MainApplication.setBaseUrl("https://eclaim.example/MobileApp/");
        MainApplication.setApiBaseUrl("https://svc.example/api/MobileAPI/");
        // Dropping the cached client stops a client from an earlier test, aimed at that test's
        // stopped server, from being reused.
        RetrofitHelper.appRetrofit = null;
    }

    @After
    public void stopBackend() {
        // The property and the cache are cleared so that later tests in the same JVM do not reach
        // a server that is no longer running.
        System.clearProperty("belvivio.backend");
        RetrofitHelper.appRetrofit = null;
        backend.stop();
    }

    /** The bearer header as AppUtils.requestToken builds it from GetMobAppToken. */
    private String bearer() throws Exception {
        // A new token is fetched on every call, so each login below takes two round trips to the
        // backend.
        Response<MobTokenResponse> token = RetrofitHelper.getAppRetrofit().create(ApiService.class)
                .getMobAppToken(null, null, "YOUR_SOURCE_CODE", "YOUR_SOURCE_ACCESS_TOKEN", "password", "S8012345A").execute();
        return "Bearer " + token.body().getAccess_token();
    }

    private String login(String password) throws Exception {
        // LoginFragment.startLoginRequest: MAI_P1 member id, MAI_P2 password, MAI_P3 company id, MAI_P4 plan
        Response<String> reply = RetrofitHelper.rebuildBaseRetrofit(true).create(ApiService.class)
                .getLogin(bearer(), "004", "S8012345A", password, "ACME01", "IHP", "IHP").execute();
        // Only HTTP success is checked here; whether the login was accepted shows in the body text
        // that the tests read.
        assertTrue(reply.isSuccessful());
        return reply.body();
    }

    @Test
    public void rightPasswordIsVerifiedAndReadIntoMobileUserInfo() throws Exception {
        String body = login("Sunrise#2026");

        // VerifiedLoginFallbackCallback: "Verified" anywhere, then the "::" fields in order
        assertTrue(body.contains("Verified"));
        // The limit of -1 keeps trailing empty fields, so "a::b::" gives ["a","b",""] rather than
        // ["a","b"] and indexes up to 11 stay present.
        String[] parts = body.split("::", -1);
        // The constructor mixes reply fields with values the test supplies itself: the password,
        // "Yes", the plan and the member id.
        MobileUserInfo userInfo = new MobileUserInfo("Sunrise#2026", parts[1], parts[2], parts[3], parts[4], parts[5],
                parts[6], parts[7], "Yes", parts[8], parts[9], parts[10], "IHP", "S8012345A", parts[11]);
        assertEquals("TAN WEI MING", userInfo.getName());
        assertEquals("Acme Engineering Pte Ltd", userInfo.getCompany());
        assertEquals("S8012345A", userInfo.getRegTo());
        assertEquals("ACME01", userInfo.getCompanyID());
        assertEquals("No", userInfo.getOTPEnabled());
    }

    @Test
    public void wrongPasswordGetsTheErrorReplyWithItsMessage() throws Exception {
        String body = login("sunrise#2026");

        // no "Verified": the callback shows the invalid-login alert
        assertFalse(body.contains("Verified"));
        assertTrue(body.startsWith("MAI_ERR"));
        // split(":") cuts at every colon, so "MAI_ERR:text" yields the message at index 1 only
        // while the message itself has no colon.
        assertEquals("Invalid User ID, Password or Company ID. Please try again.", body.split(":")[1]);
    }

    /**
     * EventBus delivers to this subscriber on the posting thread by default, so errors are listed
     * by the time execute() returns.
     */
    private final List<APIError> sessionErrors = new ArrayList<>();

    @Subscribe
    public void onSessionError(APIError error) {
        sessionErrors.add(error);
    }

    @Test
    public void aTokenTheServerNeverIssuedIsReportedAsSessionError() throws Exception {
        // The test is unregistered in finally so that posts from later tests never reach this
        // instance.
        EventBus.getDefault().register(this);
        try {
            ApiService api = RetrofitHelper.getAppRetrofit().create(ApiService.class);
            Response<KeyValueResponse> good = api.getKeyValue(bearer(), null, null, "IHP", "ANDROID", "MEDIHUB_APP").execute();
            assertEquals("com.belvivio.app", good.body().getsValue_Production());
            assertTrue(sessionErrors.isEmpty());

            // The body is still parsed for a rejected token, and exactly one error is expected per
            // rejected call.
            Response<KeyValueResponse> stale = api.getKeyValue("Bearer 0123456789abcdef", null, null, "IHP", "ANDROID", "MEDIHUB_APP").execute();
            assertNotNull(stale.body());
            assertEquals(1, sessionErrors.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
