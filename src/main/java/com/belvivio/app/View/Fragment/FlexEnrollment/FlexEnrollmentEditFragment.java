/*
 * Shows the flexible benefit edit section. onCreateView inflates its layout, binds six text views,
 * registers itself as MainActivity.currentFragment, loads the language file, themes the shared
 * toolbar and bolds the headings. The toolbar, the back arrow and its click listener belong to
 * MainActivity.instance and are shared by the other flex screens, so each screen that opens sets
 * them again. newInstance is the way to create it, and it stores the opening fragment in
 * parentFragment.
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

public class FlexEnrollmentEditFragment extends Fragment {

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
    @BindView(R.id.tv_personal_particular_title)
    TextView tv_personal_particular_title;
    @BindView(R.id.tv_doc_for_refer)
    TextView tv_doc_for_refer;
    @BindView(R.id.tv_group_personal)
    TextView tv_group_personal;

    /**
     * Picks a raw JSON resource from the language code stored under "LanguagePrefKey". ENG, TCN,
     * SCN, MAY and TA each map to their own file, and any other value falls back to the ENG file.
     * The JSON is parsed with Gson into the language field. It calls getActivity(), so it works
     * only while the fragment is attached.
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
     * Creates the screen and remembers the fragment that opened it. The reference sits in a plain
     * field rather than in the arguments bundle, so it is lost if the system recreates the
     * fragment.
     */
    public static FlexEnrollmentEditFragment newInstance(Fragment parentFragment) {
        FlexEnrollmentEditFragment justificationFragment = new FlexEnrollmentEditFragment();
        justificationFragment.parentFragment = parentFragment;
        return justificationFragment;
    }

    /**
     * Sends the toolbar back arrow to MainActivity's own back handling. It can be static because
     * it uses only the activity singleton.
     */
    private static void onBackClick(View view) {
        MainActivity.instance.onBackPressed();
    }

    //region theme
    private void setupToolbar() {
        // Makes the activity's toolbar and back arrow visible and points the arrow at this
        // screen's handler, replacing whatever listener an earlier screen set.
        dataManager = RealmManager.getInstance();

        theme = dataManager.getAppTheme();
        View backArrow = MainActivity.instance.findViewById(R.id.iv_back_arrow);
        Toolbar toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(FlexEnrollmentEditFragment::onBackClick);

        applyThemeColor(toolbar);


    }

    /**
     * Runs only when a theme is stored. It tints the back arrow drawable with the theme's primary
     * color, installs it as the navigation icon and caches the color in primaryColor.
     * Color.parseColor throws IllegalArgumentException for text it cannot read, so the theme must
     * hold a #RRGGBB or #AARRGGBB value. Without a theme the toolbar keeps its current icon and
     * primaryColor stays as initialised.
     */
    private void applyThemeColor(Toolbar toolbar) {
        //Set color
        if (theme != null) {
            // Wrapping with DrawableCompat lets setTint work on older API levels as well.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.flexible_benefit_edit_section, container, false);
        ButterKnife.bind(this, view);
        // initializing the MainActivity currentFragment attribute with the current fragment
        MainActivity.currentFragment = this;
        //load Language
        loadLanguage();

        dataManager = RealmManager.getInstance();
        setupToolbar();
        //Get User Details
        RealmResults<MobileUser> loggedInUser = dataManager.getMobileUsers();
        // If several mobile users are stored, the last one's registration and company win, along
        // with the stored user type. If none are stored, the three fields keep their previous
        // values.
        for (MobileUser Mobileuser : loggedInUser) {
            regTo = Mobileuser.getRegTo();
            companyId = Mobileuser.getCompanyID();
            userType = EncryptedPrefs.getStringOrDefault(getContext(), "user_type");
        }

        // Passing the current typeface with BOLD keeps the font family set in the layout and only
        // forces bold weight.
        tv_total_flex_amount.setTypeface(tv_total_flex_amount.getTypeface(), Typeface.BOLD);
        tv_total_flex_selected.setTypeface(tv_total_flex_selected.getTypeface(), Typeface.BOLD);
        tv_total_flex_balance.setTypeface(tv_total_flex_balance.getTypeface(), Typeface.BOLD);

        tv_personal_particular_title.setTypeface(tv_personal_particular_title.getTypeface(), Typeface.BOLD);
        tv_doc_for_refer.setTypeface(tv_doc_for_refer.getTypeface(), Typeface.BOLD);
        tv_group_personal.setTypeface(tv_group_personal.getTypeface(), Typeface.BOLD);

        return view;
    }
}
