/*
 * Runs the flexible benefit landing screen. onCreateView binds views, sets language and title,
 * themes the toolbar, reads the stored user's registration, company and user type, wires the yes
 * and no radio buttons and the confirm text, then calls fetchEligibility. fetchEligibility shows a
 * progress dialog and asks AppUtils.requestToken for the employee number and principal flag. The
 * callback from requestToken runs checkEligibility, which picks key material by user type and
 * enqueues the eligibility call with an EligibilityCallback. That callback uses this fragment's
 * package-private dialog, its three switchable containers and isWithinPeriod to decide what is
 * visible.
 */
package com.belvivio.app.View.Fragment.FlexEnrollment;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.flex_enrolment.FlexMemberEligibilityModel;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import androidx.appcompat.content.res.AppCompatResources;

import io.realm.RealmResults;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

public class FlexEnrollmentFragment extends Fragment {
    AppThemeObj theme;
    private RealmManager dataManager;
    private LanguageRetunObj language;
    private String regTo;
    private String userType;
    private String companyId;
    String primaryColor = "";
    /**
     * Shared with EligibilityCallback, which dismisses it. fetchEligibility replaces it, so only
     * the latest dialog is reachable from this field.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.rb_selection_yes)
    RadioButton rb_selection_yes;
    @BindView(R.id.rb_selection_no)
    RadioButton rb_selection_no;
    @BindView(R.id.tv_confirm_flex)
    TextView tv_confirm_flex;

    /**
     * EligibilityCallback toggles these three containers together. Inside the enrolment period the
     * card and landing page are shown and the scroll view is hidden; outside the period it is the
     * reverse.
     */
    @BindView(R.id.cardview_flex_account)
    CardView cardview_flex_account;

    @BindView(R.id.constraint_flex_landing_page)
    ConstraintLayout constraint_flex_landing_page;

    @BindView(R.id.fragment_flex_enroll_benefit)
    ScrollView fragment_flex_enroll_benefit;
    @BindView(R.id.tv_total_flex_amount)
    TextView tv_total_flex_amount;
    @BindView(R.id.tv_total_flex_selected)
    TextView tv_total_flex_selected;
    @BindView(R.id.tv_benefit_line)
    TextView tv_benefit_line;

    /**
     * Uses the same language selection as the other flex screens, with the ENG file for unknown
     * codes. It then sets the activity title from a string resource rather than from the parsed
     * JSON. The cast requires the host activity to be a MainActivity.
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
        final MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.showTitleText(getString(R.string.menu_flexismemberenrolment));
    }

    //region Enrollment API
    private void checkEligibility(final ApiService apiService, String employeeNo, Boolean isPrincipal) {

        // When userType equals COSSB, ignoring case, it uses the MY key entries and seed;
        // otherwise it uses the default ones. userType must already be set, which onCreateView
        // does before it calls fetchEligibility.
        String apiKey, encryptionKey, secretKey;

        if (userType.equalsIgnoreCase("COSSB")) {
            apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            secretKey = CryptoUtils.generateSecret("YOUR_SECRET_SEED_MY");
        } else {
            apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
            encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            secretKey = CryptoUtils.generateSecret("YOUR_SECRET_SEED");
        }
        // The request carries the stored API key plus a value that CryptoUtils.encrypt derives
        // from the generated secret and the encryption key.
        final String key = CryptoUtils.encrypt(secretKey, encryptionKey);
        // Principal members send null as the second argument and all others send a fixed code.
        // Registration, company and user type come from the fields that onCreateView reads.
        Call<FlexMemberEligibilityModel> callback = apiService.getFlexMemberEligiblity(employeeNo, isPrincipal ? null : "004", regTo, companyId, userType, apiKey, key, "IHP");
        // enqueue returns at once. The result arrives later on EligibilityCallback, which also
        // closes the progress dialog.
        callback.enqueue(new EligibilityCallback(this));
    }
    //endregion

    //region Navigation Action
    static private void onBackClick(View view) {
        MainActivity.instance.onBackPressed();

    }

    /**
     * When yes becomes checked, the confirm text turns fully opaque, yes is bolded and no goes
     * back to normal weight. Uncheck events are ignored because the other button's check event
     * does the restyling.
     */
    private void onYesChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            tv_confirm_flex.setAlpha(1);
            rb_selection_no.setTypeface(rb_selection_no.getTypeface(), Typeface.NORMAL);
            rb_selection_yes.setTypeface(rb_selection_yes.getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * Works the same way as onYesChecked, with the two buttons swapped.
     */
    private void onNoChecked(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            tv_confirm_flex.setAlpha(1);
            rb_selection_yes.setTypeface(rb_selection_yes.getTypeface(), Typeface.NORMAL);
            rb_selection_no.setTypeface(rb_selection_no.getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * Adds the benefit screen on top and hides this screen instead of replacing it, so this
     * fragment keeps its view and state. The single back stack entry lets one back press undo both
     * steps.
     */
    private void openBenefitFragment(View view) {
        FlexEnrollmentBenefitFragment flexEnrollmentBenefitFragment = FlexEnrollmentBenefitFragment.newInstance(FlexEnrollmentFragment.this);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, flexEnrollmentBenefitFragment);
        transaction.hide(FlexEnrollmentFragment.this);
        transaction.addToBackStack(FlexEnrollmentFragment.class.getName());
        transaction.commit();
    }
    //endregion

    //region UI Setup
    private void setupToolbar() {
        // Works like the other flex screens' toolbar setup, but also hides the menu title layout.
        dataManager = RealmManager.getInstance();
        theme = dataManager.getAppTheme();
        View backArrow = MainActivity.instance.findViewById(R.id.iv_back_arrow);
        Toolbar toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        backArrow.setVisibility(View.VISIBLE);
        RelativeLayout tittleLayout = MainActivity.instance.findViewById(R.id.menu_title_layout);
        tittleLayout.setVisibility(View.GONE);
        backArrow.setOnClickListener(FlexEnrollmentFragment::onBackClick);
        applyThemeColor(toolbar);
    }

    /**
     * Tints the back arrow with the theme's primary color, which Color.parseColor must accept, and
     * caches that color. Without a stored theme nothing changes.
     */
    private void applyThemeColor(Toolbar toolbar) {
        if (theme != null) {
            Drawable overflowIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.back_arrow));
            DrawableCompat.setTint(overflowIcon, Color.parseColor(theme.getPrimaryColor()));
            toolbar.setNavigationIcon(overflowIcon);
            MainActivity.instance.setupToolbar(toolbar, 0);
            primaryColor = theme.getPrimaryColor();
        }
    }
    //endregion

    public boolean isWithinPeriod(String beginDate, String endDate) throws ParseException {

        // Both bounds must match dd/MM/yyyy HH:mm:ss, or ParseException reaches the caller. The
        // result is true when now is strictly between start and end, or when now formatted the
        // same way equals either formatted bound. That equality holds only within the same second.
        // Example: with the start a day back and the end a day ahead, the first clause gives true.
        // With the end an hour back, all three clauses are false.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date startDate = df.parse(beginDate);
        Date endPeriod = df.parse(endDate);

        Date Today = new Date();//gets current date
        String curr = df.format(Today);
        return ((Today.after(startDate) && Today.before(endPeriod)) ||
                (curr.equals(df.format(startDate))) ||
                (curr.equals(df.format(endPeriod))));
    }

    public void fetchEligibility() {

        //show progress dialog
        if (progressDialog != null && progressDialog.isShowing()) {
            // Any earlier dialog, such as the one onCreateView shows, is closed before a new one
            // is created, so repeated calls leave a single dialog on screen.
            progressDialog.dismiss();
        }
        progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();

        // requestToken receives the context, the stored user type and the registration. Its lambda
        // runs checkEligibility with the employee number and principal flag it delivers.
        final ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        //call request token
        AppUtils.requestToken(
                getContext(),
                userType,
                regTo,
                (employeeNo, isPrincipal) -> FlexEnrollmentFragment.this.checkEligibility(apiService, employeeNo, isPrincipal)
        );
    }

    // Override Functions
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flexible_benefit_landing_page, container, false);
        ButterKnife.bind(this, view);
        // initializing the MainActivity currentFragment attribute with the current fragment
        MainActivity.currentFragment = this;
        //load Language
        loadLanguage();
        // This dialog is shown now, then closed and replaced when fetchEligibility runs at the end
        // of this method.
        progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();

        dataManager = RealmManager.getInstance();

        tv_total_flex_amount.setTypeface(tv_total_flex_amount.getTypeface(), Typeface.BOLD);
        tv_total_flex_selected.setTypeface(tv_total_flex_selected.getTypeface(), Typeface.BOLD);
        tv_benefit_line.setTypeface(tv_benefit_line.getTypeface(), Typeface.BOLD);

        setupToolbar();

        // The last stored mobile user's registration and company win, and userType is read here as
        // well. All three must be set before fetchEligibility below uses them.
        RealmResults<MobileUser> loggedInUser = dataManager.getMobileUsers();
        for (MobileUser Mobileuser : loggedInUser) {
            regTo = Mobileuser.getRegTo();
            companyId = Mobileuser.getCompanyID();
            userType = EncryptedPrefs.getStringOrDefault(getContext(), "user_type");
        }

        // The radio listeners only change styling. The confirm text opens the benefit screen
        // whichever answer is chosen, or if none is chosen.
        rb_selection_yes.setOnCheckedChangeListener((button, isChecked) -> FlexEnrollmentFragment.this.onYesChecked(button, isChecked));
        rb_selection_no.setOnCheckedChangeListener((button, isChecked) -> FlexEnrollmentFragment.this.onNoChecked(button, isChecked));
        tv_confirm_flex.setOnClickListener(this::openBenefitFragment);
        // Runs last, after the views, toolbar and user fields are ready, because its callback
        // touches the bound views.
        fetchEligibility();
        return view;
    }
}
