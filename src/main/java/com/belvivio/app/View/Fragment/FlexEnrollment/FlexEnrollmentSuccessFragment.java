/*
 * Shows the flex enrollment success screen and lets the user push the edit screen on top of it.
 * onCreateView inflates the layout, binds the views, and registers this fragment as MainActivity's
 * current fragment. It then loads the JSON strings file for the saved language, shows the shared
 * toolbar and header, and copies user fields from Realm. Finally it bolds three titles and wires
 * the edit link. setupToolbar must run before tintNavigationIcon, since it fills appTheme. The
 * toolbar, header and back handling are shared with other screens through the static
 * MainActivity.instance.
 */
package com.belvivio.app.View.Fragment.FlexEnrollment;

import com.google.gson.Gson;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class FlexEnrollmentSuccessFragment extends Fragment {
    /**
     * Fragment that opened this screen, set only by newInstance. An instance the system recreates
     * through the empty constructor keeps null.
     */
    public Fragment parentFragment = null;

    @BindView(R.id.txt_flex_enroll_edit)
    TextView txt_flex_enroll_edit;

    @BindView(R.id.tv_flex_success_title)
    TextView tv_flex_success_title;

    @BindView(R.id.tv_personal_particular_title)
    TextView tv_personal_particular_title;

    @BindView(R.id.txt_flex_enroll_year)
    TextView txt_flex_enroll_year;

    private RealmManager session;
    private LanguageRetunObj languageObj;

    /**
     * regTo, companyId and userType are filled in onCreateView from the Realm users and stay null
     * if there are none.
     */
    private String regTo;
    private String companyId;
    private String userType;


    /**
     * Stays empty unless tintNavigationIcon finds a theme, and is then the theme's colour string.
     */
    String primaryColor = "";
    AppThemeObj appTheme;

    private void loadLanguage() {
        String selectedLanguage = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        // Pick the raw JSON strings file for the saved language, English otherwise
        int fileId = R.raw.english;

        switch (selectedLanguage) {
            case "MAY":
                fileId = R.raw.malay;
                break;

            case "SCN":
                fileId = R.raw.simplified_chinese;
                break;

            case "TCN":
                fileId = R.raw.traditional_chinese;
                break;

            case "TA":
                fileId = R.raw.tamil;
                break;

        }


        // The whole raw file is read into one string, then parsed by Gson; malformed JSON makes
        // Gson throw.
        InputStream inputStream = getResources().openRawResource(fileId);
        String content = StreamUtils.readStreamToString(inputStream);

        languageObj = new Gson().fromJson(content, LanguageRetunObj.class);


    }

    /**
     * The parent is kept in a field rather than an arguments Bundle, so it is not restored after
     * recreation.
     */
    public static FlexEnrollmentSuccessFragment newInstance(Fragment parentFragment) {
        FlexEnrollmentSuccessFragment f = new FlexEnrollmentSuccessFragment();

        f.parentFragment = parentFragment;
        return f;
    }


    public FlexEnrollmentSuccessFragment() {
    }


    /**
     * Static so it can serve as a click-listener method reference. It triggers the activity's back
     * handling, which pops the latest back-stack transaction.
     */
    private  static void goBack(View view) {
        MainActivity.instance.onBackPressed();
    }

    /**
     * Adds the edit screen over this one and hides, rather than removes, this fragment, so its
     * view and state survive. Back reverses the transaction and shows this screen again. The
     * back-stack name is FlexEnrollmentFragment's class name, the same name the summary screen
     * uses.
     */
    private  void openEditScreen(View view) {
        FlexEnrollmentEditFragment fragment = FlexEnrollmentEditFragment.newInstance(this);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container_dash, fragment);
        transaction.hide(this);
        transaction.addToBackStack(FlexEnrollmentFragment.class.getName());
        transaction.commit();
    }

    /**
     * Fetches the Realm session and theme, makes the shared toolbar and header visible, and makes
     * the header act as a back button.
     */
    private void setupToolbar(){
        session = RealmManager.getInstance();
        appTheme = session.getAppTheme();
        View headerView = MainActivity.instance.findViewById(R.id.head);
        Toolbar toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        headerView.setVisibility(View.VISIBLE);
        headerView.setOnClickListener(FlexEnrollmentSuccessFragment::goBack);
        tintNavigationIcon(toolbar);
    }
    /**
     * Runs only when a theme exists. The primary colour must be a string Color.parseColor accepts,
     * such as "#FF0000", which tints the arrow red; otherwise parseColor throws. With no theme,
     * the icon and the activity toolbar setup are skipped and primaryColor stays "".
     */
    private void tintNavigationIcon(Toolbar toolbar) {
        if (appTheme != null) {
            // The drawable is wrapped before setTint so the tint applies through DrawableCompat on
            // all API levels.
            Drawable navigationIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_baseline_arrow_back_24));
            DrawableCompat.setTint(navigationIcon, Color.parseColor(appTheme.getPrimaryColor()));
            toolbar.setNavigationIcon(navigationIcon);
            MainActivity.instance.setupToolbar(toolbar, 0);
            primaryColor = appTheme.getPrimaryColor();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        View view = inflater.inflate(R.layout.fragment_flex_enroll_success, container, false);
        // Binding must come before any bound field is used below; it fills the fields through
        // FlexEnrollmentSuccessFragment_ViewBinding.
        ButterKnife.bind(this, view);
        MainActivity.currentFragment = this;

        loadLanguage();
        session = RealmManager.getInstance();
        setupToolbar();

        // Each user overwrites the fields, so the last user's values remain. With no users the
        // three fields stay null.
        RealmResults<MobileUser> mUsers = session.getMobileUsers();
        for (MobileUser user: mUsers) {
            regTo = user.getRegTo();
            companyId = user.getCompanyID();
            userType = EncryptedPrefs.getStringOrDefault(getContext(), "user_type");
        }

        // Passing the current typeface keeps each title's font family and only adds bold.
        tv_personal_particular_title.setTypeface(tv_personal_particular_title.getTypeface(), Typeface.BOLD);
        tv_flex_success_title.setTypeface(tv_flex_success_title.getTypeface(), Typeface.BOLD);
        txt_flex_enroll_year.setTypeface(txt_flex_enroll_year.getTypeface(), Typeface.BOLD);

        // Tapping the edit link runs openEditScreen with the tapped view, which that method does
        // not use.
        txt_flex_enroll_edit.setOnClickListener(this::openEditScreen);

        return view;
    }
}
