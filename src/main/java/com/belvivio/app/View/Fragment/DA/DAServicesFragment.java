/*
 * Shows the services screen of this flow, with a localized label on the general practitioner entry
 * and a tap on that entry that opens the practitioner screen on top. onCreateView binds views,
 * loads the language file, finds the activity's shared toolbar, spacer and bottom navigation, then
 * wires the click. showFragment adds the next screen over this one and hides it. When the back
 * stack reveals this fragment again, onHiddenChanged and onResume bring the bottom navigation
 * back.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

public class DAServicesFragment extends Fragment {

    private MainActivity activity;
    private BottomNavigationView bottomNav;
    private Toolbar toolbar;
    private View spacerView;

    @BindView(R.id.tv_service_title)
    TextView tv_service_title;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.ln_da_gp)
    LinearLayout ln_da_gp;
    @BindView(R.id.tv_da_gp)
    TextView tv_da_gp;

    private LanguageRetunObj languageModel;

    /**
     * Picks the raw language file from the stored preference code and parses it into
     * languageModel, and any code other than the four listed falls back to English.
     */
    private void loadLanguage() {
        String languages = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int cur = R.raw.language_en;
        if (languages.equals("SCN")) {
            cur = R.raw.language_cn_simplified;
        } else if (languages.equals("TCN")) {
            cur = R.raw.language_cn_traditional;
        } else if (languages.equals("MAY")) {
            cur = R.raw.language_malay;
        } else if (languages.equals("TA")) {
            cur = R.raw.language_tamil;
        }
        String jsonString = StreamUtils.readStreamToString(getResources().openRawResource(cur));
        Gson gsonHelper = new Gson();
        languageModel = gsonHelper.fromJson(jsonString, LanguageRetunObj.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_da_services, container, false);
        ButterKnife.bind(this, view);

        activity = (MainActivity) getActivity();
        // Records this fragment as the activity's current one in a static field shared across
        // screens.
        MainActivity.currentFragment = this;

        // The language model must load before the label below reads the practitioner text from it.
        loadLanguage();
        tv_da_gp.setText(languageModel.getBenefitPage().getGeneralPractitionerGP());

        // findViews assigns toolbar, so it has to run before the navigation icon is set.
        findViews();

        toolbar.setNavigationIcon(R.drawable.ic_da_custom_back);

        onClick();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void findViews() {
        try {
            // These views belong to the activity, not to this fragment's layout, so they are
            // looked up on the static activity instance; any exception is printed and the fields
            // keep their previous values.
            toolbar = MainActivity.instance.findViewById(R.id.toolbar);
            spacerView = MainActivity.instance.findViewById(R.id.spacerView);
            bottomNav = MainActivity.instance.findViewById(R.id.bottom_navigation);
            if (activity != null) {
                activity.showLogo();
                if (spacerView != null) {
                    spacerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Open the General Practitioner
    private void openGeneralPractitioner(View view) {
        showFragment(new DAGeneralPractitionerFragment(), null);
    }

    //show fragment
    private void showFragment(Fragment fragment, Bundle extraData) {

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        if (extraData != null) {
            fragment.setArguments(extraData);
        }

        // The new fragment is added over this one in content_frame rather than replacing it, and
        // this one is hidden, so popping the entry named after this class shows this fragment
        // again with its state kept.
        transaction.add(R.id.content_frame, fragment);
        transaction.hide(DAServicesFragment.this);
        transaction.addToBackStack(DAServicesFragment.class.getName());

        // Commit the transaction
        transaction.commit();
    }

    private void onClick() {

        ln_da_gp.setOnClickListener(DAServicesFragment.this::openGeneralPractitioner);
    }

    /**
     * Does nothing until both the activity and the bottom navigation have been found, and showing
     * the navigation also checks its first menu item.
     */
    void setBottomNavVisible(boolean setVisible) {
        if (activity != null) {
            if (setVisible == true) {
                if (bottomNav != null) {
                    bottomNav.setVisibility(View.VISIBLE);
                    bottomNav.getMenu().getItem(0).setChecked(true);
                }
            } else {
                if (bottomNav != null) {
                    bottomNav.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {

            setBottomNavVisible(false);

        } else {
            setBottomNavVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setBottomNavVisible(true);
    }
}
