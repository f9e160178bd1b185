/*
 * Shows the flex-enrolment benefit screen and asks the server for the member's flex benefits for
 * the current calendar year. onCreateView sets up the language, the themed toolbar and the user
 * fields in the same way as the confirm-detail screen, then calls loadBenefits. loadBenefits shows
 * a progress dialog, requests a token through AppUtils, picks API and encryption keys by user type
 * and sends the Retrofit request; every callback path dismisses the dialog. regTo, companyId and
 * userType are shared with that request, so they must be filled before loadBenefits runs. Tapping
 * the save-draft text stacks FlexEnrollConfirmDetailFragment on top of this screen.
 */
package com.belvivio.app.View.Fragment.FlexEnrollment;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.flex_enrolment.FlexBenefitsRootModel;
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
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlexEnrollmentBenefitFragment extends Fragment {
    private String regTo;
    private String companyId;
    private RealmManager dataManager;
    private String userType;
    /**
     * Shared by onCreateView and loadBenefits; it always points at the dialog most recently
     * created, which is the one the network callbacks dismiss.
     */
    ProgressDialog progressDialog;
    private LanguageRetunObj languageObj;

    // Widgets
    @BindView(R.id.tv_flex_save_draft)
    TextView tv_flex_save_draft;

    //Theme Color
    AppThemeObj theme;
    /**
     * Stays empty until applyThemeToToolbar finds a theme, then holds its primary colour string.
     */
    String themeColor="";

    public Fragment parentFragment = null;

    // Auto load language
    private void loadLanguage(){
        String language = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int langFile;
        // Any value other than these four codes loads langeng.
        if      (language.equals("SCN") ) langFile = R.raw.langchi;
        else if (language.equals("TCN")) langFile = R.raw.langtwo;
        else if (language.equals("MAY")) langFile = R.raw.langmyn;
        else if (language.equals("TA"))  langFile = R.raw.langtam;
        else                             langFile = R.raw.langeng;

        InputStream inStream = getResources().openRawResource(langFile);
        String jsonData = StreamUtils.readStreamToString(inStream);
        languageObj = new Gson().fromJson(jsonData, LanguageRetunObj.class);
    }

    public static FlexEnrollmentBenefitFragment newInstance(Fragment parentFragment) {
        FlexEnrollmentBenefitFragment fragment = new FlexEnrollmentBenefitFragment();
        fragment.parentFragment = parentFragment;
        return fragment;
    }

    private static void handleBack(View mView) {
        MainActivity.instance.onBackPressed();
    }

    /**
     * Adds the confirm screen and hides this one instead of replacing it, so going back shows this
     * screen again with its state kept.
     */
    private void openConfirmDetail(View mView) {
        FlexEnrollConfirmDetailFragment fragment = FlexEnrollConfirmDetailFragment.newInstance(this);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.FrameLayout_Main , fragment);
        transaction.hide(this);
        transaction.addToBackStack(FlexEnrollmentFragment.class.getName());
        transaction.commit();
    }

    private void setupToolbar() {
        dataManager = RealmManager.getInstance();
        theme = dataManager.getAppTheme();

        View toolbar_back = MainActivity.instance.findViewById(R.id.img_btn_back);
        Toolbar mToolbar=(Toolbar)MainActivity.instance.findViewById(R.id.mainActivityToolbar);
        mToolbar.setVisibility(View.VISIBLE);
        toolbar_back.setVisibility(View.VISIBLE);

        // Takes over the shared back button from whichever screen set its listener before.
        toolbar_back.setOnClickListener(v -> handleBack(v));

        // Set theme color
        applyThemeToToolbar(mToolbar);
    }

    private void applyThemeToToolbar(Toolbar mToolbar) {
        // With no theme the icon stays untinted; a primary colour string that Color.parseColor
        // cannot read throws IllegalArgumentException.
        if (theme!=null) {
            // Tint the back icon with the theme color
            Drawable backIcon = AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.back_arrow_icon);
            backIcon = DrawableCompat.wrap(backIcon);
            DrawableCompat.setTint(backIcon, Color.parseColor(theme.getPrimaryColor()));
            mToolbar.setNavigationIcon(backIcon);
            MainActivity.instance.setupToolbar(mToolbar, 0);
            themeColor=theme.getPrimaryColor();
        }
    }

    public void loadBenefits() {
        // The dialog shown in onCreateView is still showing when this runs from there, so it is
        // closed first; otherwise the field would be replaced while that dialog stayed on screen
        // with no reference left to dismiss it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();

        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        // The request is built inside the token callback, so it only goes out once a token is
        // available; userType must be non-null by then because it is compared with
        // equalsIgnoreCase.
        AppUtils.requestToken(getContext(), userType, regTo, (token, isRequested) -> {
            String API_KEY, ENCRYPTION_KEY;
            if (userType.equalsIgnoreCase("COSSB")) {
                API_KEY = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
                ENCRYPTION_KEY = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
                // The stored encryption key is itself encrypted with a secret chosen by user type
                // before it is sent.
                ENCRYPTION_KEY = CryptoUtils.encrypt(CryptoUtils.getSecret("SkubbsMY"), ENCRYPTION_KEY);
            } else {
                API_KEY = EncryptedPrefs.getString(getContext(), "API_KEY");
                ENCRYPTION_KEY = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
                ENCRYPTION_KEY = CryptoUtils.encrypt(CryptoUtils.getSecret("Skubbs"), ENCRYPTION_KEY);
            }
            // parSubGroup is sent as null when isRequested is true and as the fixed code
            // otherwise.
            String parSubGroup = null;
            if (!isRequested) {
                parSubGroup = "004";
            }
            // The request covers 1 January to 31 December of the device's current year, written as
            // dd/MM/yyyy strings.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            apiService.getFlexMemberBenfit(token, parSubGroup, regTo, companyId, userType, "01/01/" + year, "31/12/" + year, "No", API_KEY, ENCRYPTION_KEY,"IHP").enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Every outcome, whether success, error status or failure, dismisses the
                    // dialog; on success the body is cast from the raw Callback type and only its
                    // status is compared with ok, case-insensitively.
                    if (response.isSuccessful()) {
                        progressDialog.dismiss();
                        FlexBenefitsRootModel model = (FlexBenefitsRootModel)response.body();
                        if (!model.getStatus().equalsIgnoreCase("ok")){
                            progressDialog.dismiss();
                        }
                    }else {
                        progressDialog.dismiss();
                    }
                }
                @Override
                public void onFailure(Call call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        });
    }

    /**
     * Pops the top back-stack entry and everything above it by id; with an empty back stack
     * getBackStackEntryAt(-1) throws IndexOutOfBoundsException.
     */
    public void popBackStack() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount()-1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_flex_enrollment_benefit, container, false);
        ButterKnife.bind(this, mView);
        MainActivity.currentFragment = this;

        this.loadLanguage();

        //Loading
        progressDialog = AppUtils.createProgressDialog(getContext());
        // This dialog covers the toolbar and user setup, and loadBenefits dismisses it before
        // showing its own.
        progressDialog.show();

        this.dataManager = RealmManager.getInstance();
        this.setupToolbar();

        RealmResults<MobileUser> loginInfos = dataManager.getMobileUsers();
        // The last stored user's values win; with no users they stay null and loadBenefits would
        // then fail on userType.
        for (MobileUser loginInfo : loginInfos) {
            regTo = loginInfo.getRegTo();
            companyId = loginInfo.getCompanyID();
            userType  = EncryptedPrefs.getStringOrDefault(getContext(), "user_type");
        }

        // Onclick action
        this.tv_flex_save_draft.setOnClickListener(view -> openConfirmDetail(view));

        // Load benefits
        this.loadBenefits();

        // Returned after loadBenefits has started, so the network call runs while the view is
        // attached.
        return mView;
    }
}
