/*
 * Hosts LoginFragment as the login screen and publishes itself through a static instance field
 * while it is alive. onCreate loads the translation JSON and defaults the stored country code to
 * SG. On a fresh start it adds a new LoginFragment, passing notification extras as strings when
 * launched from a notification. The result of request code 1 either completes fingerprint
 * authentication through the fragment or closes the activity.
 */
package com.belvivio.app.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.Fragment.LoginFragment;

import com.google.gson.Gson;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LoginActivity extends FontScaleActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so reads after the activity is destroyed see null.
     */
    public static LoginActivity instance;
    /**
     * Set only when onCreate creates the fragment; after a restore from saved state it stays null,
     * a case the null check in onActivityResult covers.
     */
    public LoginFragment loginFragment;

    int languageResId;
    String languageKey;
    String languageJson;
    int languageResIdSelected;
    private LanguageRetunObj languageInfo;
    /**
     * Same selection as the flip dialog: SCN, TCN, MAY and TA map to their raw files, and any
     * other key maps to English; the file is parsed into languageInfo.
     */
    private void loadLanguageResources() {
        languageKey = EncryptedPrefs.getStringOrDefault(this, "LanguagePrefKey");
        if (languageKey.equals("SCN")) {
            languageResIdSelected = R.raw.scn;
        } else if (languageKey.equals("TCN")) {
            languageResIdSelected = R.raw.tcn;
        } else if (languageKey.equals("MAY")) {
            languageResIdSelected = R.raw.may;
        } else if (languageKey.equals("TA")) {
            languageResIdSelected = R.raw.ta;
        } else {
            languageResIdSelected = R.raw.lang_en;
        }

        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResIdSelected));
        Gson gsonHelper = new Gson();
        languageInfo = gsonHelper.fromJson(languageJson, LanguageRetunObj.class);


    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; any other code gets nothing beyond the super call.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if(loginFragment!=null && loginFragment.fingerprintAuth!=null) {
                        // Success is reported, with a null argument, only when both the fragment
                        // and its fingerprint helper exist; any non-OK result finishes the
                        // activity.
                        loginFragment.fingerprintAuth.onAuthenticationSucceeded(null);
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With fragments on the back stack, back pops the last one in place of the default back handling.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }

    }

   String fragmentTag = "fragment";
   String loginTag = "login";
    String contactTag = "contact";
    String termTag = "term";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v2);
        ButterKnife.bind(this);

        loadLanguageResources();
        // Published after the language load, so anything reading instance finds a set-up activity.
        instance = this;



        // An empty stored country code is replaced with SG, so later reads of "countrycode_" get
        // SG rather than an empty string.
        if(AppUtils.getPreference(this, "countrycode_").equalsIgnoreCase("")) {
                AppUtils.putPreference(LoginActivity.this, "countrycode_", "SG");
        }

        languageResId = R.raw.lang_en;
        LoginFragment fragment = null;

        // On recreation the fragment manager restores the existing fragment itself, so a new one
        // is added only on a fresh start.
        if (savedInstanceState == null) {
            try {
                fragment = new LoginFragment();
                loginFragment = fragment;

                if (getIntent().getExtras() != null) {
                    // A non-null "from_noti" extra marks a launch from a notification. In that
                    // case every non-null extra is copied as its toString(), so an int 5 becomes
                    // "5" and the fragment receives only strings.
                    if (getIntent().getExtras().get("from_noti") != null) {
                        Bundle b = new Bundle();
                        for (String key : getIntent().getExtras().keySet()) {
                            Object value = getIntent().getExtras().get(key);
                            if (value != null) {
                                b.putString(key, value.toString());
                            }
                        }
                        fragment.setArguments(b);
                    }
                }

            } catch (Exception e) {
                // A failure is only printed, and execution continues to the transaction below.
                e.printStackTrace();
            }
            // replace is committed without addToBackStack, so onBackPressed finds no entry for
            // this fragment and falls through to the default handling.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment).commit();

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        instance = null;
    }
    public boolean isReady = false;
    public String pendingMessage = "";

}
