/*
 * Shows a search panel inside MainActivity's container and passes the query on to a clinic list
 * screen. onCreateView binds the views, loads localized strings from a raw JSON file chosen by the
 * saved language code, applies stored theme colors and wires click handlers, in that order. The
 * panel icon and top bar belong to the activity, so they are fetched through the static
 * MainActivity.instance. Submitting opens AllClinicsFragment and keeps this fragment on the back
 * stack, while tapping the icon replaces the container with HomeFragment.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

public class PanelFragment extends Fragment {
    @BindView(R.id.txt_search_box)
    AppCompatEditText txt_search_box;


    @BindView(R.id.btnSubmitSP)
    AppCompatButton btnSubmitSP;

    @BindView(R.id.cl_button)
    ConstraintLayout cl_button;

    /**
     * Looked up from the activity in onCreateView rather than bound, and stays null if that lookup
     * throws.
     */
    ImageView panelIcon;
    AppThemeObj appTheme;
    private RealmManager themeManager;
    private Context context;
    private LanguageRetunObj language;
    String languageJson, languageCode;
    int languageResId;
    String dialogKey = "dialog";
    String loginKey = "login";
    String fragmentKey = "fragment";
    String tabKey = "tab";
    String searchText = "";



    /**
     * Matching is case-sensitive: SCN, TCN, MAY and TA pick their own files, and any other value,
     * such as ta, falls back to English. Must run after ButterKnife.bind because it sets the
     * submit button text.
     */
    private void loadLanguage() {
        languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        if (languageCode.equals("SCN")) {
            languageResId = R.raw.scn;
        } else if (languageCode.equals("TCN")) {
            languageResId = R.raw.tcn;
        } else if (languageCode.equals("MAY")) {
            languageResId = R.raw.mal;
        } else if (languageCode.equals("TA")) {

            languageResId = R.raw.tamil;

        } else{
            languageResId = R.raw.en;

        }
        languageJson = StreamUtils.readStreamToString(this.getResources().openRawResource(languageResId));
        Gson gsonHelper = new Gson();
        // Kept in a field so showSidePanel can read the panel title later.
        language = gsonHelper.fromJson(languageJson, LanguageRetunObj.class);

        btnSubmitSP.setText(language.getClaim_submission().getSubmit());

    }

    /**
     * Reads the theme from RealmManager and applies only colors that are present and non-empty; a
     * null theme leaves the layout defaults.
     */
    private void applyTheme() {
        appTheme = themeManager.getAppTheme();
        if (appTheme != null) {
            if (appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
                try {

                    // Tinting sits in a try because panelIcon may be null and parseColor throws on
                    // a malformed color string.
                    androidx.core.widget.ImageViewCompat.setImageTintList(panelIcon, ColorStateList.valueOf(Color.parseColor(appTheme.getPrimaryColor())));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                btnSubmitSP.setBackgroundColor(Color.parseColor(appTheme.getPrimaryColor()));
            }


            if (appTheme.getSecondaryColor() != null && !appTheme.getSecondaryColor().equals("")) {
                cl_button.setBackgroundColor(Color.parseColor(appTheme.getSecondaryColor()));

            }
        }

    }


    /**
     * Runs on each resume, so coming back from the back stack re-registers this as
     * MainActivity.currentFragment and restores the icon and title; errors such as a null
     * panelIcon are printed.
     */
    private void showSidePanel() {
        MainActivity.currentFragment = this;
        try {
            panelIcon.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).showTitleText(language.getSidemenu().getPanel());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void onClick() {

        if (panelIcon != null)
            panelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeFragment newFragment = new HomeFragment();
                    // Stores false under the dialog key, then replaces the container without a
                    // back stack entry, so Back does not return here.
                    EncryptedPrefs.putString(getActivity().getApplicationContext(), dialogKey, "false");
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container_body, newFragment);
                    transaction.commit();

                }
            });

        btnSubmitSP.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                searchText = txt_search_box.getText().toString();
                Bundle bundle = new Bundle();
                // AllClinicsFragment receives the All tab, the pn origin marker, an empty type and
                // the query typed at tap time.
                bundle.putString(tabKey, "All");
                bundle.putString(fragmentKey, "pn");
                bundle.putString("type", "");
                bundle.putString("searchText", searchText);
                AllClinicsFragment newFragment = new AllClinicsFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                newFragment.setArguments(bundle);
                // Hiding and recording a back stack entry before replace lets Back reverse the
                // transaction and bring this panel back.
                transaction.hide(PanelFragment.this);
                transaction.addToBackStack(PanelFragment.class.getName());
                transaction.replace(R.id.container_body, newFragment);
                transaction.commit();

            }
        });

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_bottom_layout, container, false);
        ButterKnife.bind(this, view);
        themeManager = RealmManager.getInstance();
        context = getContext();
        loadLanguage();
        try {
            // If MainActivity.instance is null or an id is missing, the exception is printed and
            // panelIcon may stay null.
            panelIcon = MainActivity.instance.findViewById(R.id.panelIcon);
            RelativeLayout rlTop = MainActivity.instance.findViewById(R.id.top);
            rlTop.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        applyTheme();
        onClick();


        return view;
    }

    @Override
    public void onResume() {
        showSidePanel();
        super.onResume();
    }


}
