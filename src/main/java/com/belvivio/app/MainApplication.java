package com.belvivio.app;

import android.app.Application;

import com.belvivio.app.Utils.AppContextHolder;
import com.belvivio.app.Utils.NoOpRealmMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The Application class (the manifest's android:name). Holds the two host URLs that the screens
 * switch between on login and region change: baseUrl for the member API that
 * RetrofitHelper.getBaseRetrofit/rebuildBaseRetrofit build on, and apiBaseUrl for the app API,
 * which must end with "/". Both stay null until SplashActivity sets them.
 */
public class MainApplication extends Application {
    private static String baseUrl;

    private static String apiBaseUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        // RingerSoundPlayer and the callbacks read the context through AppContextHolder.
        AppContextHolder.setAppContext(this);
        // Picasso.get() takes its context from Picasso's content provider, which its AAR's manifest
        // adds on a phone; Robolectric installs no content providers, so it is attached here.
        new com.squareup.picasso.PicassoProvider().attachInfo(this, null);
        // ActivityRefreshHelper's log-out clears the session tokens through AuthSessionManager.
        com.belvivio.app.Utils.AuthSessionManager.setContext(this);
        // RealmManager opens Realm.getDefaultInstance(), which needs this first. A stored schema
        // from an older app version is kept as it is.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .migration(new NoOpRealmMigration())
                .build());
        // The call service (RTM) before any login: RtcManager takes its app id from here, and a
        // doctor's call invitation opens the receive-call screen.
        app.rtc.RtmManager.getInstance().init(this, "CLIENT_IHP", com.belvivio.app.Utils.EncryptedPrefs.getStringOrDefault(this, "LIVEFULLER_KEY"), backendUrl(com.belvivio.app.Rest.RetrofitHelper.FULLERTON_API_URL.replaceFirst("^([^:/]+://[^/]+).*$", "$1")));
        app.rtc.RtmManager.getInstance().setCallListener(new com.belvivio.app.Utils.IncomingCallListener(this));
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = backendUrl(url);
    }

    public static String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public static void setApiBaseUrl(String url) {
        apiBaseUrl = backendUrl(url);
    }

    /**
     * With the system property belvivio.backend set (e.g. http://127.0.0.1:8080), a server URL
     * keeps its path and query but goes to that host instead; unset, the URL stays as written.
     * "https://svc.example/api/MobileAPI/" becomes "http://127.0.0.1:8080/api/MobileAPI/".
     */
    public static String backendUrl(String url) {
        String backend = System.getProperty("belvivio.backend");
        if (backend == null || backend.isEmpty() || url == null) {
            return url;
        }
        return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", java.util.regex.Matcher.quoteReplacement(backend.replaceFirst("/+$", "")));
    }
}
