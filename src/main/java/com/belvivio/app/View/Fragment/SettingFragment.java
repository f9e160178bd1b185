/*
 * Shows a settings screen with two toggles: a touch-login flag stored for one of two saved users,
 * and a language switch between the English and Chinese text files. onCreateView reads preferences
 * once into fields, loads a language JSON into languageData, and adjusts views owned by
 * MainActivity. It then runs initState, applyToolbarTheme, bindClickListeners and
 * updateTouchVisibility in that order. The click listeners write preferences and reload
 * languageData, and refreshTexts redraws the labels from it. On the touch toggle, unchecked means
 * "yes" is stored.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

public class SettingFragment extends Fragment {
    /**
     * Parsed from the raw JSON named by languageResId and replaced on every reload. syncSideMenu
     * and refreshTexts read it, so it must be loaded before either runs.
     */
    private LanguageRetunObj languageData;
    String languageJson;
    int languageResId;
    String languagePref;
    String touchPref;
    String touchPref1;
    String touchPref2;
    /**
     * userId is compared case-insensitively with user1 to choose the touch_1 slot. Any other id,
     * including one equal to user2, uses touch_2.
     */
    String userId;
    String user1;
    String user2;
    /**
     * Preference keys. touchKey receives "ok" or "cancel", and isTouchKey is read as "no" to hide
     * the touch row.
     */
    String touchKey = "touch";
    String isTouchKey = "isTouch";

    AppThemeObj appTheme;

    @BindView(R.id.tbn_touch)
    ToggleButton tbn_touch;

    @BindView(R.id.tbn_language)
    ToggleButton tbn_language;

    @BindView(R.id.txtLanguage)
    TextView txtLanguage;

    @BindView(R.id.layoutToogleTouch)
    RelativeLayout layoutToogleTouch;

    @BindView(R.id.img_separator_touch)
    ImageView imgSeparatorTouch;

    @BindView(R.id.txtOneTouchLogin)
    TextView txtOneTouchLogin;

    @BindView(R.id.rl_lg)
    RelativeLayout rl_lg;
    @BindView(R.id.view_separator_lg)
    View view_separator_lang;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v =  inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, v);

        appTheme = RealmManager.getInstance().getAppTheme();
        MainActivity.currentFragment = this;

        // The language row and its separator are hidden in every case, so tbn_language is bound
        // but not shown.
        rl_lg.setVisibility(View.GONE);
        view_separator_lang.setVisibility(View.GONE);
        // The visibility set here lasts only until updateTouchVisibility at the end of
        // onCreateView sets it again from the fingerprint hardware state.
        if(EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),isTouchKey).equalsIgnoreCase("no")) {
            layoutToogleTouch.setVisibility(View.GONE);
            imgSeparatorTouch.setVisibility(View.GONE);
        }else {
            layoutToogleTouch.setVisibility(View.VISIBLE);
            imgSeparatorTouch.setVisibility(View.VISIBLE);
        }
        languagePref =  EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");

        // Maps the stored code to a raw text file, with English for any unmatched value. For
        // example, "TA" gives language_ta, while "CN" and "EN" both give language_en here.
        if (languagePref.equals("SCN")) {
            languageResId =  R.raw.language_scn;
        }
        else if(languagePref.equals("TCN")) {
            languageResId =  R.raw.language_tcn;
        }
        else if(languagePref.equals("MAY")) {
            languageResId =  R.raw.language_may;
        }
        else if(languagePref.equals("TA")) {
            languageResId =  R.raw.language_ta;
        }
        else{
            languageResId =  R.raw.language_en;
        }
        // Reads the whole resource into a string and lets Gson map it onto LanguageRetunObj.
        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        languageData = new Gson().fromJson(languageJson, LanguageRetunObj.class);

        // These lookups go through the static MainActivity.instance, so that activity must already
        // have created views with these ids. A missing layout_top would throw on the next line.
        View custom_toolbar = MainActivity.instance.findViewById(R.id.img_back);
        Toolbar toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
        RelativeLayout layout_top = (RelativeLayout) MainActivity.instance.findViewById(R.id.layout_top);
        layout_top.setVisibility(View.GONE);

        // This call has to come after the parse above, because it reads languageData.
        syncSideMenu();

        touchPref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),touchKey);
        touchPref1 = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"touch_1");
        touchPref2 = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"touch_2");

        userId = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(),"id");
        user1 = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(),"user_1");
        user2 = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(),"user_2");


        // The activity toolbar is shown and the custom back view is hidden while this screen is
        // open.
        toolbar.setVisibility(View.VISIBLE);
        custom_toolbar.setVisibility(View.GONE);
        // initState depends on the preference fields read above and on the bound toggles, so it
        // cannot move earlier.
        initState();
        applyToolbarTheme(toolbar);
        bindClickListeners();

        updateTouchVisibility();
        return v;
    }
    private void bindClickListeners() {

        // ToggleButton changes its checked state before this listener runs, so isChecked() is the
        // new state. Unchecked stores "yes" with "ok", and checked stores "no" with "cancel".
        tbn_touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tbn_touch.isChecked()) {
                    if(userId.equalsIgnoreCase(user1)) {
                        EncryptedPrefs.putString(getActivity(),  "touch_1","yes");
                    }else{
                        EncryptedPrefs.putString(getActivity(),  "touch_2","yes");
                    }
                    EncryptedPrefs.putString(getActivity(), touchKey, "ok");
                } else {
                    // The slot is chosen by the same userId-to-user1 test that initState uses to
                    // read it.
                    if(userId.equalsIgnoreCase(user1)) {
                        EncryptedPrefs.putString(getActivity(),  "touch_1","no");
                    }else{
                        EncryptedPrefs.putString(getActivity(),  "touch_2","no");
                    }
                    EncryptedPrefs.putString(getActivity(), touchKey, "cancel");
                }
            }
        });

        tbn_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state after the click decides the language. Only "EN" and "CN" are written
                // here.
                if (!tbn_language.isChecked()) {
                    tbn_language.setChecked(false);
                    EncryptedPrefs.putString(getActivity().getApplicationContext(), "LanguagePrefKey", "EN");
                    languageResId =  R.raw.language_en;
                } else {
                    tbn_language.setChecked(true);
                    EncryptedPrefs.putString(getActivity().getApplicationContext(), "LanguagePrefKey", "CN");
                    languageResId =  R.raw.language_cn;
                }
                // Reloads and reparses the text for the new language, then redraws this screen's
                // labels before other receivers are notified.
                languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
                languageData = new Gson().fromJson(languageJson, LanguageRetunObj.class);
                refreshTexts();
                // The broadcast goes through the app-local manager, so other screens registered
                // for this action can reload their own text.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("BROADCAST_LANG_CHANGE"));
            }
        });
    }

    private void updateTouchVisibility() {
        // A null service, meaning no fingerprint support on the device, is handled the same way as
        // missing hardware.
        FingerprintManager fingerprintManager = (FingerprintManager) getActivity().getSystemService(getActivity().FINGERPRINT_SERVICE);
        if (fingerprintManager != null && fingerprintManager.isHardwareDetected()){
            // Device does have fingerprint scanner
            if(!fingerprintManager.hasEnrolledFingerprints()) {
                // With hardware present but no enrolled fingerprint, the touch toggle is hidden.
                layoutToogleTouch.setVisibility(View.GONE);
                imgSeparatorTouch.setVisibility(View.GONE);
            }else{
                layoutToogleTouch.setVisibility(View.VISIBLE);
                imgSeparatorTouch.setVisibility(View.VISIBLE);
            }
        } else {
            layoutToogleTouch.setVisibility(View.GONE);
            imgSeparatorTouch.setVisibility(View.GONE);
        }
    }

    private void applyToolbarTheme(Toolbar toolbar) {
        // With no stored theme, the toolbar keeps its default icon and text colour.
        if (appTheme != null) {

            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_navigation);
            // Wrapping lets DrawableCompat.setTint tint the icon on all supported API levels.
            drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
            // Color.parseColor throws IllegalArgumentException when the theme colour is not a
            // valid colour string, such as "#RRGGBB".
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, Color.parseColor(appTheme.getPrimaryColor()));

            // LEFT BUTTON
            toolbar.setNavigationIcon(drawable);

            MainActivity.instance.setupToolbar(toolbar, 0);

            txtOneTouchLogin.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
        }
    }

    private void initState() {
        // Only "CN" selects Chinese here. For "TA", onCreateView loaded language_ta, but this
        // branch replaces it with language_en before any text is shown.
        if (languagePref.equals("CN")) {
            tbn_language.setChecked(true);
            languageResId =  R.raw.language_cn;
        }
        else{
            tbn_language.setChecked(false);
            languageResId =  R.raw.language_en;
        }

        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        languageData = new Gson().fromJson(languageJson, LanguageRetunObj.class);
        // Picks the current user's slot and checks it for "yes". For example, userId "abc", user1
        // "ABC" and touch_1 "yes" give true, which leaves the toggle unchecked.
        boolean check1 = userId.equalsIgnoreCase(user1) ? touchPref1.equalsIgnoreCase("yes") : touchPref2.equalsIgnoreCase("yes");
        if(check1) {
            tbn_touch.setChecked(false);
        }else{
            tbn_touch.setChecked(true);
        }
        refreshTexts();
    }

    /**
     * Casts the host activity to MainActivity and sets its title from the current languageData.
     */
    private void syncSideMenu() {

        ((MainActivity)getActivity()).showTitleText(languageData.getSidemenu().getTouchId());
    }

    /**
     * Called from initState and after each language switch, so the title, fonts and labels always
     * follow the latest languageData.
     */
    private void refreshTexts() {
        syncSideMenu();
        txtLanguage.setTypeface(AppUtils.loadLightFont(getContext()));
        txtOneTouchLogin.setTypeface(AppUtils.loadLightFont(getContext()));
        txtLanguage.setText(languageData.getLanguage().getOptgroup());
        txtOneTouchLogin.setText(languageData.getCustomTranslation().getOneTouchLogin());
    }
}
