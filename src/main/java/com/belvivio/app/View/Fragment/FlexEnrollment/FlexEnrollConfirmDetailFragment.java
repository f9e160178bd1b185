/*
 * Shows a flex-enrolment confirmation screen. onCreateView inflates the layout, binds its
 * TextViews through ButterKnife, loads a translation JSON chosen by a stored preference, and
 * readies MainActivity's shared toolbar with a back arrow tinted in the theme colour. It then
 * copies the registration, company and user-type values from the stored mobile users and bolds the
 * heading texts. Tapping the save-draft text stacks FlexEnrollmentSectionFragment on top of this
 * one, hiding this screen. loadLanguage and setupToolbar call getActivity(), so they only work
 * while the fragment is attached, which holds inside onCreateView.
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

public class FlexEnrollConfirmDetailFragment extends Fragment {
    /**
     * Filled in onCreateView from the stored mobile users, together with companyId and userType;
     * they stay null when no user is stored.
     */
    private String regTo;
    private String companyId;
    private RealmManager dataManager;
    private String userType;

    /**
     * Set by loadLanguage to the parsed translation file for the chosen language.
     */
    private LanguageRetunObj languageObj;

    // Widgets
    @BindView(R.id.tv_flex_save_draft)
    TextView tv_flex_save_draft;

    @BindView(R.id.tv_total_flex_amount)
    TextView tv_total_flex_amount;

    @BindView(R.id.tv_total_flex_selected)
    TextView tv_total_flex_selected;

    @BindView(R.id.tv_total_flex_balance)
    TextView tv_total_flex_balance;

    @BindView(R.id.tv_personal_particular_title)
    TextView tv_personal_particular_title;

    @BindView(R.id.tv_doc_for_refer)
    TextView tv_doc_for_refer;

    //Theme Color
    AppThemeObj theme;
    /**
     * Stays empty until applyThemeToToolbar finds a theme, then holds the theme's primary colour
     * string.
     */
    String themeColor="";

    /**
     * Set only through newInstance; a fragment rebuilt through the no-argument constructor has
     * null here.
     */
    public Fragment parentFragment = null;

    // Auto load language
    private void loadLanguage(){
        // Four codes pick a translated raw file, and any other stored value falls through to
        // langeng, so an unknown code still yields a usable language object.
        String language = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int langFile;
        if      (language.equals("SCN") ) langFile = R.raw.langchi;
        else if (language.equals("TCN")) langFile = R.raw.langtwo;
        else if (language.equals("MAY")) langFile = R.raw.langmyn;
        else if (language.equals("TA"))  langFile = R.raw.langtam;
        else                             langFile = R.raw.langeng;

        // The whole raw resource is read into one string, then Gson maps it onto LanguageRetunObj.
        InputStream inStream = getResources().openRawResource(langFile);
        String jsonData = StreamUtils.readStreamToString(inStream);
        languageObj = new Gson().fromJson(jsonData, LanguageRetunObj.class);
    }

    public static FlexEnrollConfirmDetailFragment newInstance(Fragment parentFragment) {
        FlexEnrollConfirmDetailFragment fragment = new FlexEnrollConfirmDetailFragment();
        fragment.parentFragment = parentFragment;
        return fragment;
    }

    /**
     * Hands the back press to MainActivity's shared instance, so the toolbar arrow acts like the
     * system back key and undoes the top back-stack transaction.
     */
    private static void handleBack(View mView) {
        MainActivity.instance.onBackPressed();
    }

    /**
     * Adds rather than replaces, and hides this fragment, so its view and field values survive;
     * going back reverses the whole transaction, removing the section fragment and showing this
     * one again.
     */
    private void openSectionFragment(View mView) {
        FlexEnrollmentSectionFragment fragment = FlexEnrollmentSectionFragment.newInstance(this);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.FrameLayout_Main , fragment);
        transaction.hide(this);
        transaction.addToBackStack(FlexEnrollmentFragment.class.getName());
        transaction.commit();
    }

    /**
     * The toolbar and back button belong to MainActivity's layout, so both are made visible here
     * whatever state an earlier screen left them in.
     */
    private void setupToolbar() {
        dataManager = RealmManager.getInstance();
        theme = dataManager.getAppTheme();

        View toolbar_back = MainActivity.instance.findViewById(R.id.img_btn_back);
        Toolbar mToolbar=(Toolbar)MainActivity.instance.findViewById(R.id.mainActivityToolbar);
        mToolbar.setVisibility(View.VISIBLE);
        toolbar_back.setVisibility(View.VISIBLE);

        // Replaces any listener set on the shared button by another screen, so the most recent
        // caller of setupToolbar decides what back does.
        toolbar_back.setOnClickListener(v -> handleBack(v));

        // Set theme color
        applyThemeToToolbar(mToolbar);
    }

    /**
     * With a null theme nothing is tinted and themeColor stays empty; with a theme,
     * Color.parseColor throws IllegalArgumentException if the primary colour string is not a valid
     * colour.
     */
    private void applyThemeToToolbar(Toolbar mToolbar) {
        if (theme!=null) {
            // Tint the back icon with the theme color
            Drawable backIcon = AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.back_arrow_icon);
            // Wrapping first lets DrawableCompat.setTint apply on every supported API level.
            backIcon = DrawableCompat.wrap(backIcon);
            DrawableCompat.setTint(backIcon, Color.parseColor(theme.getPrimaryColor()));
            mToolbar.setNavigationIcon(backIcon);
            MainActivity.instance.setupToolbar(mToolbar, 0);
            themeColor=theme.getPrimaryColor();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_flex_enroll_confirm_detail, container, false);
        ButterKnife.bind(this, mView);
        // Records this fragment as the active screen in MainActivity's static field.
        MainActivity.currentFragment = this;

        this.loadLanguage();
        this.dataManager = RealmManager.getInstance();
        this.setupToolbar();

        // Each pass overwrites the three fields, so with several stored users the last one wins;
        // userType comes from preferences and is the same on every pass.
        RealmResults<MobileUser> loginInfos = dataManager.getMobileUsers();
        for (MobileUser loginInfo : loginInfos) {
            regTo = loginInfo.getRegTo();
            companyId = loginInfo.getCompanyID();
            userType  = EncryptedPrefs.getStringOrDefault(getContext(), "user_type");
        }

        // Passing the current typeface keeps the font family and only adds bold; the same is done
        // for each heading below.
        tv_total_flex_amount.setTypeface(tv_total_flex_amount.getTypeface(), Typeface.BOLD);
        tv_total_flex_selected.setTypeface(tv_total_flex_selected.getTypeface(), Typeface.BOLD);
        tv_total_flex_balance.setTypeface(tv_total_flex_balance.getTypeface(), Typeface.BOLD);
        tv_personal_particular_title.setTypeface(tv_personal_particular_title.getTypeface(), Typeface.BOLD);
        tv_doc_for_refer.setTypeface(tv_doc_for_refer.getTypeface(), Typeface.BOLD);

        // Onclick action
        this.tv_flex_save_draft.setOnClickListener(view -> openSectionFragment(view));

        return mView;
    }
}
