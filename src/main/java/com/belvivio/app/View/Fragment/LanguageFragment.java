/*
 * Lets the user pick the app language from a list of five names and keeps the choice as a code in
 * encrypted preferences. onCreateView binds the list and calls setupView, which shows the toolbar
 * and back button and hides the chat layout. It then loads the stored code's JSON strings, sets
 * the title, themes the toolbar and builds the list, in that order. A pick in the list lands in
 * onLanguageSelected, which stores the new code, broadcasts the change and repeats the load, list
 * and title steps so the screen redraws in the new language.
 */
package com.belvivio.app.View.Fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvivio.app.Data.LanguageAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.DividerItemDecoration;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LanguageFragment extends Fragment implements LanguageAdapter.LanguageSelectListener{

    @BindView(R.id.rv_langs)
    RecyclerView rv_langs;
    LanguageAdapter adapter;
    AppThemeObj theme;
    String languageCode;
    int languageResId;
    /**
     * Display names in the fixed order getEnglish, getTchinese, getSchinese, getBahasamay,
     * getTamil; onLanguageSelected receives a chosen name, not a position.
     */
    List languageNames = new ArrayList();
    /**
     * Stays empty until applyToolbarTheme finds a theme; while it is empty the tick and divider
     * are left untinted.
     */
    String primaryColor = "";
    private RealmManager themeManager;
    String selectedLanguage = "";
    private LanguageRetunObj languageData;
    /**
     * Kept so a rebuild can remove the previous divider before adding a new one.
     */
    private DividerItemDecoration dividerItemDecoration;
    /**
     * Time of the last accepted back click on the elapsedRealtime clock, in milliseconds.
     */
    private long lastClickTime = 0;


    /////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////  Load Language Data   ///////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private void loadLanguageData() {

        // The stored code picks one raw JSON resource; the match is case-sensitive and any other
        // value, "EN" included, loads R.raw.english. For example "TA" selects R.raw.tamil.
        languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        if (languageCode.equals("SCN")) {
            languageResId = R.raw.schinese;
        } else if (languageCode.equals("TCN")) {
            languageResId = R.raw.tranchinese;
        } else if (languageCode.equals("MAY")) {
            languageResId = R.raw.bahasamay;
        } else if (languageCode.equals("TA")) {
            languageResId = R.raw.tamil;
        } else {
            languageResId = R.raw.english;
        }

        Resources resources = requireContext().getResources();
        InputStream inputStream = resources.openRawResource(languageResId);
        // The whole resource is read to a string and parsed by Gson into languageData, which every
        // label in this fragment is then read from.
        String jsonString = StreamUtils.readStreamToString(inputStream);
        Gson helper = new Gson();
        languageData = helper.fromJson(jsonString, LanguageRetunObj.class);

    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////// Toolbar Back Click  ///////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private void onBackClick(View v) {
        // Ignores clicks that come less than 1000 ms after the last accepted one: with a click
        // accepted at 5000 ms, one at 5800 ms is dropped (800 < 1000) and one at 6100 ms goes
        // through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        MainActivity.instance.onBackPressed();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////  Set Recycler View Adapter  ////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private void setupRecyclerView() {
        // Cleared first because onLanguageSelected calls this again; without it the five names
        // would be appended a second time.
        languageNames.clear();

        languageNames.add(languageData.getLanguage().getEnglish());
        languageNames.add(languageData.getLanguage().getTchinese());
        languageNames.add(languageData.getLanguage().getSchinese());
        languageNames.add(languageData.getLanguage().getBahasamay());
        languageNames.add(languageData.getLanguage().getTamil());

        // Here the code is compared ignoring case, with the same fallback to the English name;
        // selectedLanguage is passed to the adapter together with the tick drawable.
        if (languageCode.equalsIgnoreCase("SCN")){
            selectedLanguage = languageData.getLanguage().getSchinese();
        }else if (languageCode.equalsIgnoreCase("TCN")){
            selectedLanguage = languageData.getLanguage().getTchinese();
        }else if (languageCode.equalsIgnoreCase("MAY")){
            selectedLanguage = languageData.getLanguage().getBahasamay();
        }else if (languageCode.equalsIgnoreCase("TA")){
            selectedLanguage = languageData.getLanguage().getTamil();
        }else {
            selectedLanguage = languageData.getLanguage().getEnglish();
        }

        Drawable tickDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_checked);
        Drawable dividerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.custom_divider, null);

        // Relies on applyToolbarTheme having run first to fill primaryColor; requireNonNull throws
        // if either drawable resource fails to load.
        if (!primaryColor.isEmpty()) {
            Objects.requireNonNull(dividerDrawable).setColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_ATOP);
            Objects.requireNonNull(tickDrawable).setColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_ATOP);
        }

        adapter = new LanguageAdapter(requireContext(), languageNames, theme,this, tickDrawable, selectedLanguage);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv_langs.setAdapter(adapter);
        rv_langs.setNestedScrollingEnabled(false);
        rv_langs.setHasFixedSize(true);
        rv_langs.setLayoutManager(layoutManager);
        // Removing the old decoration keeps repeated calls from stacking one divider on another.
        if (dividerItemDecoration != null) {
            rv_langs.removeItemDecoration(dividerItemDecoration);
        }
        dividerItemDecoration = new DividerItemDecoration(dividerDrawable);
        rv_langs.addItemDecoration(dividerItemDecoration);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////  Initialize Data Classes & Variables ////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private void setupView() {
        themeManager = RealmManager.getInstance();
        theme = themeManager.getAppTheme();

        View ivBack = MainActivity.instance.findViewById(R.id.iv_back);
        Toolbar toolbar = MainActivity.instance.findViewById(R.id.toolbar);

        // MainActivity.instance is a static reference, so these are the activity's toolbar, back
        // button and chat layout, not views inside this fragment.
        toolbar.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);

        RelativeLayout chatLayout = MainActivity.instance.findViewById(R.id.rel_chat);
        chatLayout.setVisibility(View.GONE);

        ivBack.setOnClickListener(v -> {
            onBackClick(v);
        });

        // Order matters: the title and list need languageData from loadLanguageData, and the list
        // needs primaryColor from applyToolbarTheme.
        loadLanguageData();
        updateTitle();
        applyToolbarTheme(toolbar);
        setupRecyclerView();
    }

    private void applyToolbarTheme(Toolbar toolbar) {
        // With no stored theme nothing here runs, so no navigation icon is set and primaryColor
        // stays empty.
        if (theme != null) {
            Drawable myDrawable = AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.baseline_arrow_back);
            // Wrapping lets DrawableCompat.setTint apply the tint on every supported API level.
            Drawable wrappedDrawable = DrawableCompat.wrap(myDrawable);
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(theme.getPrimaryColor()));

            toolbar.setNavigationIcon(wrappedDrawable);

            MainActivity.instance.setupToolbar(toolbar, 0);

            primaryColor = theme.getPrimaryColor();
        }
    }

    private void updateTitle() {
        ((MainActivity) getActivity()).showTitleText(languageData.getLanguage().getOptgroup());
    }

    @Override
    public void onLanguageSelected(String language) {
        // The chosen name is matched against the names of the language now loaded and turned back
        // into its code; a name that matches none is stored as "EN". For example the getTamil name
        // stores "TA".
        if (language.equals(languageData.getLanguage().getSchinese())) {
            EncryptedPrefs.putString(getActivity().getApplicationContext(), "LanguagePrefKey", "SCN");
        } else if (language.equals(languageData.getLanguage().getTchinese())) {
            EncryptedPrefs.putString(getActivity().getApplicationContext(), "LanguagePrefKey", "TCN");
        } else if (language.equals(languageData.getLanguage().getBahasamay())) {
            EncryptedPrefs.putString(getActivity().getApplicationContext(), "LanguagePrefKey", "MAY");
        } else if (language.equals(languageData.getLanguage().getTamil())) {
            EncryptedPrefs.putString(getActivity().getApplicationContext(), "LanguagePrefKey", "TA");
        } else {
            EncryptedPrefs.putString(getActivity().getApplicationContext(), "LanguagePrefKey", "EN");
        }

        // The broadcast goes out before this screen reloads; the reload then reads the new code,
        // so the names, tick and title all appear in the chosen language.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("BROADCAST_LANG_CHANGE"));
        loadLanguageData();
        setupRecyclerView();
        updateTitle();

    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////// Create View //////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_language, container, false);
        ButterKnife.bind(this, rootView);
        // Records this fragment in MainActivity's static currentFragment field before setupView
        // runs, which needs rv_langs already bound.
        MainActivity.currentFragment = this;
        setupView();
        return rootView;
    }

}
