/*
 * Splash screen that decides where the app starts. onCreate first clears stored preferences when
 * the clear flag is unset and picks the base URLs from the login state and user type. It then
 * copies push-notification extras into a bundle and starts a one-second timer on the main thread.
 * When the timer fires, routeStartScreen reads the first-run, login, consent and change-password
 * flags and the Realm member list. From these it opens the tutorial, login or main screen,
 * forwards any notification extras, and finishes. The subscription is kept in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.belvivio.app.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.os.Bundle;

import com.belvivio.app.MainApplication;
import com.belvivio.app.R;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;

public final class SplashActivity extends FontScaleActivity {
    /**
     * Holds the splash-timer subscription so that onDestroy can cancel it if the activity goes
     * away before the timer fires.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Called only from the timer callback. It chooses exactly one target activity, then finishes
     * this one so that Back does not return to the splash.
     */
    private final void routeStartScreen(Bundle notiExtras) {
        Intent target;
        // A first launch always shows the tutorial. It clears the first-run flag and stores
        // "first_time_login" as "true" before leaving.
        if (EncryptedPrefs.isFirstTime(this)) {
            EncryptedPrefs.setFirstTimeDone(this);
            EncryptedPrefs.putString(this, "first_time_login", "true");
            target = new Intent(this, TutorialActivity.class);
        } else {
            String loggedIn = EncryptedPrefs.getStringOrDefault(this, "is_user_logged_in");
            String pdpaAccept = EncryptedPrefs.getStringOrDefault(this, "pdpaAccept");
            // Each flag counts as set only if its stored value is neither "defaultValue" nor
            // "false", ignoring case. Both the logged-in flag and the consent flag must be set, or
            // the user goes to login.
            if (!kotlin.text.StringsKt.equals(loggedIn, "defaultValue", true) && !kotlin.text.StringsKt.equals(loggedIn, "false", true) && !kotlin.text.StringsKt.equals(pdpaAccept, "defaultValue", true) && !kotlin.text.StringsKt.equals(pdpaAccept, "false", true)) {
                String changePwdFlag = EncryptedPrefs.getStringOrDefault(this, "change_pwd_from_login");
                // A pending password change sends the user back to login, even when members are
                // stored.
                if (Intrinsics.areEqual(changePwdFlag, "yes")) {
                    target = new Intent(this, LoginActivity.class);
                } else {
                    RealmManager realmManager = RealmManager.getInstance();
                    // The main screen opens only when Realm holds at least one member; an empty
                    // list means login.
                    ArrayList memberList = new ArrayList(realmManager.getMemberList());
                    if (!memberList.isEmpty()) {
                        target = new Intent(this, MainActivity.class);
                    } else {
                        target = new Intent(this, LoginActivity.class);
                    }
                }
            } else {
                target = new Intent(this, LoginActivity.class);
            }
        }
        // Extras are forwarded only when onCreate marked the launch as coming from a notification;
        // otherwise the bundle stays empty and nothing is attached.
        if (notiExtras.getString("from_noti") != null) {
            target.putExtras(notiExtras);
        }
        startActivity(target);
        finish();
    }

    /**
     * Adapter that lets the Rx success callback invoke the Kotlin-style Function1 with the timer
     * tick.
     */
    private static final void invokeOnNext(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.currescreen_activity1);
        // When isClear reports false, the flag is set and all stored preferences are cleared,
        // before any of them are read below.
        if (!EncryptedPrefs.isClear(this)) {
            EncryptedPrefs.setClear(this);
            EncryptedPrefs.clearAll(this);
        }
        String loggedIn = EncryptedPrefs.getStringOrDefault(this, "is_user_logged_in");
        // Only a logged-in user of type "COSSB" gets the first pair of base URLs. Every other
        // case, including logged-out users, gets the second pair.
        if (loggedIn.equals("true")) {
            String userType = EncryptedPrefs.getStringOrDefault(this, "user_type");
            if (userType != null && userType.equals("COSSB")) {
                MainApplication.setBaseUrl("https://www.region-one.example/MobApp/");
                MainApplication.setApiBaseUrl("https://svc.region-one.example/api/MobAppAPI/");
            } else {
                MainApplication.setBaseUrl("https://eclaim.region-two.example/MobApp/");
                MainApplication.setApiBaseUrl("https://svc.region-two.example/api/MobAppAPI/");
            }
        } else {
            MainApplication.setBaseUrl("https://eclaim.region-two.example/MobApp/");
            MainApplication.setApiBaseUrl("https://svc.region-two.example/api/MobAppAPI/");
        }
        // Starts empty and is filled only for a notification launch; routeStartScreen checks it
        // for "from_noti".
        Bundle notiExtras = new Bundle();
        try {
            // Only a fresh launch is inspected. After a restore, savedInstanceState is non-null
            // and no notification extras are copied.
            if (bundle == null) {
                // Either a Firebase message id or an explicit "from_noti" of "yes" (any case,
                // checked in the else-if branch) marks the launch as coming from a notification.
                // Each non-null extra is then copied as its toString() value.
                if (getIntent().getExtras() != null && getIntent().getExtras().get("google.message_id") != null) {
                    notiExtras.putString("from_noti", "yes");
                    Set<String> keys = getIntent().getExtras().keySet();
                    for (String key : keys) {
                        Object value = getIntent().getExtras().get(key);
                        if (value != null) {
                            notiExtras.putString(key, value.toString());
                        }
                    }
                } else if (getIntent().getExtras() != null && getIntent().getExtras().getString("from_noti") != null && kotlin.text.StringsKt.equals(getIntent().getExtras().getString("from_noti"), "yes", true)) {
                    notiExtras.putString("from_noti", "yes");
                    Set<String> keys2 = getIntent().getExtras().keySet();
                    for (String key2 : keys2) {
                        Object value2 = getIntent().getExtras().get(key2);
                        if (value2 != null) {
                            notiExtras.putString(key2, value2.toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while reading extras is only logged, and routing still runs with
            // whatever was copied so far.
            e.printStackTrace();
        }
        CompositeDisposable compositeDisposable = this.disposables;
        // Emits once after one second, on the main thread, so routeStartScreen can start
        // activities directly.
        Single<Long> timerSingle = Single.timer(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());

        // Routes to the next screen once the splash delay has elapsed.
        final class NavigateOnTickAction extends Lambda implements Function1 {
            /**
             * The arity of 1 matches the single timer value passed to invoke.
             */
            NavigateOnTickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object tick) {
                this.onTick((Long) tick);
                return Unit.INSTANCE;
            }

            public final void onTick(Long ignored) {
                SplashActivity.this.routeStartScreen(notiExtras);
            }
        }
        // The local class captures notiExtras and the activity, so navigation uses the bundle
        // built above.
        Function1 navigateAction = new NavigateOnTickAction();

        // Adding the subscription to the composite ties it to onDestroy.
        compositeDisposable.add(timerSingle.subscribe(tick -> invokeOnNext(navigateAction, tick)));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending timer from routing after the activity
        // is gone.
        this.disposables.dispose();
        super.onDestroy();
    }
}
