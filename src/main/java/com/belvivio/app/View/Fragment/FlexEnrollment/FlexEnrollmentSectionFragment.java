/*
 * Shows the flexible benefit selection screen and sets itself up like the edit screen. It binds
 * views, registers as MainActivity.currentFragment, loads the language file, themes the shared
 * toolbar, reads the user fields and bolds the totals. Its save-draft text opens the summary
 * screen, which is added on top while this screen is hidden and kept. newInstance records the
 * opening fragment in parentFragment.
 */
package com.belvivio.app.View.Fragment.FlexEnrollment;

import com.google.gson.Gson;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import androidx.appcompat.content.res.AppCompatResources;

import io.realm.RealmResults;

import java.io.InputStream;

public class FlexEnrollmentSectionFragment extends Fragment {

    AppThemeObj theme;
    private RealmManager dataManager;
    private LanguageRetunObj language;
    private String regTo, userType, companyId;
    String primaryColor = "";
    public Fragment parentFragment = null;
    @BindView(R.id.tv_total_flex_amount)
    TextView tv_total_flex_amount;
    @BindView(R.id.tv_total_flex_selected)
    TextView tv_total_flex_selected;
    @BindView(R.id.tv_total_flex_balance)
    TextView tv_total_flex_balance;
    @BindView(R.id.tv_flex_save_draft)
    TextView tv_flex_save_draft;

    /**
     * Chooses the language JSON from the stored code, using the ENG file for ENG and for any
     * unrecognised code, and parses it with Gson into the language field. getActivity() must be
     * non-null, so call it only while the fragment is attached.
     */
    private void loadLanguage() {

        Context context = getActivity().getApplicationContext();
        String langCode = EncryptedPrefs.getStringOrDefault(context, "LanguagePrefKey");

        int langId;

        if (langCode.equals("ENG")) {
            langId = R.raw.eng;
        } else if (langCode.equals("TCN")) {
            langId = R.raw.tcn;
        } else if (langCode.equals("SCN")) {
            langId = R.raw.scn;
        } else if (langCode.equals("MAY")) {
            langId = R.raw.may;
        } else if (langCode.equals("TA")) {
            langId = R.raw.ta;
        } else {
            langId = R.raw.eng;
        }

        Resources resources = getResources();
        InputStream rawResource = resources.openRawResource(langId);
        String jsonLine = StreamUtils.readStreamToString(rawResource);
        Gson gson = new Gson();
        language = gson.fromJson(jsonLine, LanguageRetunObj.class);
    }

    /**
     * Sets parentFragment directly on the new instance. As a plain field rather than an argument,
     * it is lost if the system recreates the fragment.
     */
    public static FlexEnrollmentSectionFragment newInstance(Fragment parentFragment) {
        FlexEnrollmentSectionFragment justificationFragment = new FlexEnrollmentSectionFragment();
        justificationFragment.parentFragment = parentFragment;
        return justificationFragment;
    }

    /**
     * Static handler for the toolbar arrow; it needs only the MainActivity singleton.
     */
    private static void onBackClick(View view) {
        MainActivity.instance.onBackPressed();
    }

    /**
     * Passes this screen to the summary's newInstance and adds the summary into the shared
     * fragment_container. The same transaction hides this screen, so pressing back shows it again
     * with its state intact.
     */
    private void openSummary(View view) {
        FlexEnrollmentSummryFragment flexEnrollmentSummryFragment = FlexEnrollmentSummryFragment.newInstance(FlexEnrollmentSectionFragment.this);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, flexEnrollmentSummryFragment);
        transaction.hide(FlexEnrollmentSectionFragment.this);
        // The entry is named with FlexEnrollmentFragment's class name, the same name the landing
        // screen gives its own transaction.
        transaction.addToBackStack(FlexEnrollmentFragment.class.getName());
        transaction.commit();
    }

    //region theme
    private void setupToolbar() {
        // Each setup reassigns the listener on the shared back arrow, so whichever flex screen ran
        // its setup last handles the click.
        dataManager = RealmManager.getInstance();

        theme = dataManager.getAppTheme();
        View backArrow = MainActivity.instance.findViewById(R.id.iv_back_arrow);
        Toolbar toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(FlexEnrollmentSectionFragment::onBackClick);

        applyThemeColor(toolbar);


    }

    /**
     * Tints the back arrow with the theme's primary color, which must be text Color.parseColor can
     * read. It then installs the arrow as the navigation icon and caches the color. Nothing
     * happens when no theme is stored.
     */
    private void applyThemeColor(Toolbar toolbar) {
        //Set color
        if (theme != null) {
            Drawable overflowIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.back_arrow));
            DrawableCompat.setTint(overflowIcon, Color.parseColor(theme.getPrimaryColor()));
            toolbar.setNavigationIcon(overflowIcon);
            MainActivity.instance.setupToolbar(toolbar, 0);
            primaryColor = theme.getPrimaryColor();
        }
    }

    //endregion

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds it to the container.
        View view = inflater.inflate(R.layout.flexible_benefit_select_benefit, container, false);
        ButterKnife.bind(this, view);
        // initializing the MainActivity currentFragment attribute with the current fragment
        MainActivity.currentFragment = this;
        //load Language
        loadLanguage();

        dataManager = RealmManager.getInstance();
        setupToolbar();
        //Get User Details
        RealmResults<MobileUser> loggedInUser = dataManager.getMobileUsers();
        // The last stored user's values win. With no stored users the fields keep their previous
        // values.
        for (MobileUser Mobileuser : loggedInUser) {
            regTo = Mobileuser.getRegTo();
            companyId = Mobileuser.getCompanyID();
            userType = EncryptedPrefs.getStringOrDefault(getContext(), "user_type");
        }

        // Keeps the layout's font family but forces bold weight on the three totals.
        tv_total_flex_amount.setTypeface(tv_total_flex_amount.getTypeface(), Typeface.BOLD);
        tv_total_flex_selected.setTypeface(tv_total_flex_selected.getTypeface(), Typeface.BOLD);
        tv_total_flex_balance.setTypeface(tv_total_flex_balance.getTypeface(), Typeface.BOLD);


        // Only the save-draft text leads onward, to the summary screen.
        tv_flex_save_draft.setOnClickListener(FlexEnrollmentSectionFragment.this::openSummary);

        return view;
    }
}
