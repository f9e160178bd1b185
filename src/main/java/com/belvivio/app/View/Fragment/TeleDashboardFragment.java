/*
 * Shows the teleconsultation dashboard. It reads the saved member list, mobile users and patient
 * record through RealmManager, fills its labels from a language JSON file, and turns four menu
 * rows into links to the consult, profile, history and supervised-art screens. Its arguments
 * decide which member the next screens act for, and whether the surcharge notice or the
 * appointment history loads at once. Each of these screens is added over this fragment, which is
 * only hidden, so fields such as userData, lfMember and memberUUID are still in place when the
 * user comes back. Both network calls share one progress dialog and the `language` object loaded
 * in onCreateView.
 */
package com.belvivio.app.View.Fragment;

import timber.log.Timber;

import app.art.ArtSymptomsFragment;

import com.google.gson.Gson;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Data.SurchargeNoticeAdapter;
import com.belvivio.app.Model.ConsultationHistoryResponse;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LFMemberListReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Model.SurchargeTimingReturnObj;
import com.belvivio.app.Model.TeleAPIData;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeleDashboardFragment extends Fragment {

    @BindView(R.id.tvTelConsultation)
    TextView tvTelConsultation;
    @BindView(R.id.tvTelConsultationSub)
    TextView tvTelConsultationSub;
    @BindView(R.id.ln_consult_doctor)
    LinearLayout ln_consult_doctor;
    @BindView(R.id.ln_history)
    LinearLayout ln_history;
    @BindView(R.id.ln_my_profile)
    LinearLayout ln_my_profile;
    @BindView(R.id.ln_supervised_art)
    LinearLayout ln_supervised_art;
    @BindView(R.id.imgBackDB)
    ImageView imgBackDB;
    @BindView(R.id.tv_consult_doctor)
    TextView tv_consult_doctor;
    @BindView(R.id.tv_my_profile)
    TextView tv_my_profile;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.tv_supervised_art)
    TextView tv_supervised_art;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    /**
     * Raw string from the "userData" argument, passed on unchanged to every child screen.
     */
    private String userData = "";
    private String accountToken = "";
    /**
     * lfMember holds a JSON-serialized LFFamilyMemberList when given, and then it alone decides
     * which member the child screens receive. expiryDate is set only when a family member matches
     * the selected member.
     */
    private String appointmentList = "", expiryDate = "", lfMember = "";
    private String registeredTo = "", memberUUID = "";
    /**
     * Index into memberList, read from prefs; it picks the member whose UUID is matched against
     * the family members.
     */
    private int position;
    private List memberList = new ArrayList<>();
    private Patient patient = new Patient();
    /**
     * Holds LFFamilyMemberList entries and is replaced wholesale by the list parsed from the
     * patient's stored JSON.
     */
    private List familyMembers = new ArrayList<>();

    private LanguageRetunObj language;

    /**
     * Created on the first network call and reused by both the history and surcharge requests.
     */
    private ProgressDialog progressDialog;

    /**
     * One-shot flags from the arguments, acted on in onViewCreated.
     */
    private boolean navigateToHistory = false, callSurchargeApi = false;

    private Toolbar mActionBarToolbar;
    private View toolbar;

    public TeleDashboardFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tele_consultation_dashboard, container, false);
        ButterKnife.bind(this, view);

        // Publishes this instance through the static MainActivity.currentFragment field.
        MainActivity.currentFragment = TeleDashboardFragment.this;

        RealmManager realmManager = RealmManager.getInstance();
        memberList.addAll(realmManager.getMemberList());

        position = EncryptedPrefs.getInt(getActivity(), "position");
        Timber.d("position %s", position);

        List mobileUserList = realmManager.getMobileUsers();

        // Each user overwrites registeredTo, so the last mobile user's getRegTo wins; with no
        // users it stays the empty string.
        for (Iterator iterator = mobileUserList.iterator(); iterator.hasNext(); ) {
            MobileUser mobileUser = (MobileUser) iterator.next();
            registeredTo = mobileUser.getRegTo();
        }

        // A null patient skips the family-member parsing below, leaving expiryDate unchanged.
        patient = realmManager.getPatientByMemberId(registeredTo);

        if (patient != null) {
            Gson gsonHelper = new Gson();

            if (familyMembers.size() > 0) {
                familyMembers.clear();
            }
            LFMemberListReturnObj lfMemberListReturnObj = gsonHelper.fromJson(patient.getLFFamilyMemberList(), LFMemberListReturnObj.class);

            // When JSON is stored, replaces familyMembers with the list parsed from it, so the
            // clear above only affects the previous list.
            if (lfMemberListReturnObj != null) {
                familyMembers = lfMemberListReturnObj.getLFFamilyMemberList();
            }

            // Stops at the first family member whose MemberID equals the UUID at
            // memberList[position]. memberList.get(position) is only reached when familyMembers is
            // non-empty, and then position must be a valid index. With no match, expiryDate keeps
            // its previous value.
            for (int i = 0; i < familyMembers.size(); i++) {
                LFFamilyMemberList lfFamilyMemberList = (LFFamilyMemberList) familyMembers.get(i);
                if (lfFamilyMemberList.getMemberID().equals(((MemberList) memberList.get(position)).getMemberUUID())) {
                    expiryDate = lfFamilyMemberList.getExpiryDate();
                    Timber.d("expiryDate %s", expiryDate);
                    break;
                }
            }
        }

        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            userData = bundle.getString("userData");
            // lfMember and memberUUID keep their "" default when the argument is absent, so the
            // later isEmpty checks see an empty string.
            if (bundle.getString("lfMember") != null) {
                lfMember = bundle.getString("lfMember");
            }
            if (bundle.get("memberUUID") != null) {
                memberUUID = bundle.getString("memberUUID");
            }
            if (bundle.get("isNavigateHistory") != null) {
                navigateToHistory = bundle.getBoolean("isNavigateHistory", false);
            }

            // A missing flag reads as false.
            callSurchargeApi = bundle.getBoolean("isCallSurchargeAPI", false);
        }

        // Must run before the click listeners and onViewCreated, which read `language` for their
        // alert texts.
        bindLanguage();

        //Navigate to Consult Doctor
        ln_consult_doctor.setOnClickListener(this::openConsultDoctor);

        //Navigate to My Profile
        ln_my_profile.setOnClickListener(this::openMyProfile);

        //Navigate to History
        ln_history.setOnClickListener(this::openHistory);

        //Navigate to Supervised ART
        ln_supervised_art.setOnClickListener(this::openSupervisedArt);

        imgBackDB.setOnClickListener(this::goHome);

        // Any exception while adjusting the activity's header is printed, and the dashboard view
        // is still returned.
        try {
            initToolbar();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume dashboard");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each flag is cleared before it is acted on, so a later onViewCreated on this instance
        // does not repeat the call.
        if (callSurchargeApi) {
            callSurchargeApi = false;
            loadSurchargeTiming();
        }

        if (navigateToHistory) {
            navigateToHistory = false;
            // Same network check as openHistory; offline, only a toast is shown.
            if (AppUtils.isNetworkAvailable(getContext())) {
                loadAppointmentHistory();
            } else {
                Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void bindLanguage() {
        // Language code saved under "LanguagePrefKey"; any code not matched below falls back to
        // English.
        String mPref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        // Pick the translation file for the saved language, English by default
        int languageId = R.raw.hospital_en;
        if (mPref.equals("SCN")) {
            languageId = R.raw.hospital_scn;
        } else if (mPref.equals("TCN")) {
            languageId = R.raw.hospital_tcn;
        } else if (mPref.equals("MAY")) {
            languageId = R.raw.hospital_my;
        } else if (mPref.equals("TA")) {
            languageId = R.raw.hospital_ta;
        }

        // Reads the raw resource into a string and parses it with Gson into the object that every
        // label and alert text comes from.
        InputStream is = getResources().openRawResource(languageId);
        String jsonString = StreamUtils.readStreamToString(is);
        Gson gsonHelper = new Gson();
        language = gsonHelper.fromJson(jsonString, LanguageRetunObj.class);

        tvTelConsultation.setText(language.getTelemed().getTeleConsultation());
        tv_consult_doctor.setText(language.getTelemed().getConsuldoctor());
        tv_my_profile.setText(language.getTelemed().getTeleProfile());
        tv_history.setText(language.getTelemed().getTeleHistory());
        txt_copyright.setText(language.getFooter().getCopyright());
        tvTelConsultationSub.setText(language.getTelemed().getHow_help());
        tv_supervised_art.setText(language.getTelemed().getSupervised_art());
    }

    private void loadAppointmentHistory() {
        // Created lazily, so the surcharge call and the history call show the same dialog
        // instance.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService apiService = RetrofitHelper.getRetrofit().create(ApiService.class);
        TeleAPIData teleAPIData = new TeleAPIData(500, 1);
        // Sends the fixed client header, the key stored under "LIVEFULLER_KEY" and the account
        // token. Retrofit runs this callback on the main thread, so it can show alerts and start
        // fragments.
        apiService.getAppointmentHistory(teleAPIData, "CLIENT_IHP", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken).enqueue(new Callback<ConsultationHistoryResponse>() {
            @Override
            public void onResponse(Call<ConsultationHistoryResponse> call, Response<ConsultationHistoryResponse> response) {
                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    // Success needs both a 2xx HTTP status and the body code "SUC_200". Other
                    // codes show the server's own message, while HTTP errors and onFailure show
                    // the generic no-server alert.
                    if (response.body().getCode().equals("SUC_200")) {
                        Gson gsonHelper = new Gson();
                        // The history data is turned back into JSON so it can travel in the Bundle
                        // as a string.
                        appointmentList = gsonHelper.toJson(response.body().getData());

                        Bundle bundle = new Bundle();
                        bundle.putString("appointmentList", appointmentList);
                        bundle.putString("userData", userData);
                        // Member choice, the same as in openConsultDoctor and openSupervisedArt. A
                        // non-empty lfMember decides alone, using its memberID when present. For
                        // example, lfMember "" with memberUUID "m1" sends "m1", while an lfMember
                        // without a memberID sends no memberUUID even if memberUUID is set.
                        if (lfMember != null && !lfMember.isEmpty()) {
                            Gson gsonHelper1 = new Gson();
                            LFFamilyMemberList lfFamilyMemberList = gsonHelper1.fromJson(lfMember, LFFamilyMemberList.class);
                            if (lfFamilyMemberList != null && lfFamilyMemberList.getMemberID() != null &&
                                    !lfFamilyMemberList.getMemberID().isEmpty()) {
                                bundle.putString("memberUUID", lfFamilyMemberList.getMemberID());
                            }
                        } else if (!memberUUID.isEmpty()) {
                            bundle.putString("memberUUID", memberUUID);
                        }
                        showFragment(new ConsultationHistoryFragment(), bundle);
                    } else {
                        String strError = response.body().getMessage();
                        AppUtils.showErrorAlert(getContext(), "", strError, language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<ConsultationHistoryResponse> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    private void loadSurchargeTiming() {
        // Clears the activity-wide list first, so a response without timings shows an empty
        // notice.
        MainActivity.instance.familyMembers.clear();

        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getRetrofit().create(ApiService.class);

        apiService.getSurchargeTiming("CLIENT_IHP", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken).enqueue(new Callback<SurchargeTimingReturnObj>() {
            @Override
            public void onResponse(@NonNull Call<SurchargeTimingReturnObj> call, @NonNull Response<SurchargeTimingReturnObj> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    SurchargeTimingReturnObj surchargeTiming = response.body();
                    if (surchargeTiming != null) {
                        String code = surchargeTiming.getCode();
                        if (code != null && code.equals("SUC_200")) {
                            SurchargeTimingReturnObj.Data data = surchargeTiming.getData();
                            // The notice appears only when data.isPass() is false; a true value, a
                            // non-SUC_200 code or a null body shows nothing. A null timing list
                            // leaves the list cleared.
                            if (data != null && !data.isPass()) {
                                if (data.getTiming() != null) {
                                    MainActivity.instance.familyMembers = data.getTiming();
                                }

                                showSurchargeList(MainActivity.instance.familyMembers);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SurchargeTimingReturnObj> call, @NonNull Throwable t) {
                // On failure the progress dialog is only closed; no alert is shown.
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Passes userData plus the shared member choice and opens TeleTandCFragment.
     */
    private void openConsultDoctor(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        if (lfMember != null && !lfMember.isEmpty()) {
            Gson gsonHelper1 = new Gson();
            LFFamilyMemberList lfFamilyMemberList = gsonHelper1.fromJson(lfMember, LFFamilyMemberList.class);
            if (lfFamilyMemberList != null && lfFamilyMemberList.getMemberID() != null &&
                    !lfFamilyMemberList.getMemberID().isEmpty()) {
                bundle.putString("memberUUID", lfFamilyMemberList.getMemberID());
            }
        } else if (!memberUUID.isEmpty()) {
            bundle.putString("memberUUID", memberUUID);
        }
        showFragment(new TeleTandCFragment(), bundle);
    }

    private void openMyProfile(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        // Passes lfMember as the raw JSON string rather than pulling out its memberID.
        bundle.putString("lfMember", lfMember);
        showFragment(new TeleProfileFragment(), bundle);
    }

    private void openHistory(View view) {
        // History is fetched from the server each time; offline, only the no-internet toast
        // appears.
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadAppointmentHistory();
        } else {
            Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    private void openSupervisedArt(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        // pageType "art" goes to ArtSymptomsFragment together with the member choice used by the
        // other screens.
        bundle.putString("pageType", "art");
        if (lfMember != null && !lfMember.isEmpty()) {
            Gson gsonHelper1 = new Gson();
            LFFamilyMemberList lfFamilyMemberList = gsonHelper1.fromJson(lfMember, LFFamilyMemberList.class);
            if (lfFamilyMemberList != null && lfFamilyMemberList.getMemberID() != null &&
                    !lfFamilyMemberList.getMemberID().isEmpty()) {
                bundle.putString("memberUUID", lfFamilyMemberList.getMemberID());
            }
        } else if (!memberUUID.isEmpty()) {
            bundle.putString("memberUUID", memberUUID);
        }
        showFragment(new ArtSymptomsFragment(), bundle);
    }

    private void goHome(View view) {
        HomeFragment fragment = new HomeFragment();
        // Stores "dialog" = "false" in prefs before leaving the dashboard.
        EncryptedPrefs.putString(getActivity().getApplicationContext(), "dialog", "false");
        final FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Replaces the container's contents with HomeFragment without a back stack entry, so Back
        // does not return here.
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }


    /**
     * Arguments are set before the commit. The new fragment is added and this one hidden rather
     * than replaced, and the transaction is recorded under this class name. Back then pops it and
     * shows the dashboard with its fields intact.
     */
    private void showFragment(Fragment fragment, Bundle bundle) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.fragment_container, fragment);
        fragmentTransaction.hide(this);
        fragmentTransaction.addToBackStack(TeleDashboardFragment.class.getName());
        fragmentTransaction.commit();
    }

    private void showSurchargeList(List surchargeList) {
        // Full-screen translucent dialog with no title, using the custom slide style and a
        // transparent background.
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The content view is set and shown before the views are looked up, because findViewById
        // searches that content.
        dialog.setContentView(R.layout.show_surcharge_list);
        dialog.show();

        final TextView tvTitle = dialog.findViewById(R.id.tvTitleDoc);
        final RelativeLayout toolbar = dialog.findViewById(R.id.rlToolbar);
        final TextView btnSuccessCancel = dialog.findViewById(R.id.btnSuccessCancel);
        RecyclerView rcvSurcharge = dialog.findViewById(R.id.rcvSurcharge);

        Context context = getContext();
        // Custom fonts are applied only while the fragment still has a context.
        if (context != null) {
            tvTitle.setTypeface(AppUtils.loadRegularFont(context));
            btnSuccessCancel.setTypeface(AppUtils.loadSemiBoldFont(context));
        }
        String strTitle = "With effect from 1 Jan 2025, kindly note that after office hours surcharge fee will be introduced.\n\nEffective periods (UTC/GMT+8)";
        tvTitle.setText(strTitle);
        String highlightText = "after office hours surcharge fee";
        // makeSpanClickable gets the phrase of the title that it styles with the bold font.
        AppUtils.makeSpanClickable(tvTitle, highlightText, false, AppUtils.loadBoldFont(getContext()));
        btnSuccessCancel.setText(language.getCustomTranslation().getOk());

        // Lists the timing entries passed in, which is MainActivity.instance.familyMembers after a
        // surcharge response.
        SurchargeNoticeAdapter surchargeAdapter = new SurchargeNoticeAdapter(surchargeList, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvSurcharge.setLayoutManager(layoutManager);
        rcvSurcharge.setAdapter(surchargeAdapter);

        // Tapping the dialog's header row is what closes it.
        toolbar.setOnClickListener(view -> {
            dismissDialog(dialog, view);
        });
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Works on the activity's views through the static MainActivity.instance. It hides the
     * category row and the main header, then shows the logo. A missing ivShowCategory view throws
     * here, and onCreateView catches the exception.
     */
    void initToolbar() {
        mActionBarToolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
        toolbar = MainActivity.instance.findViewById(R.id.mainHeader);

        RelativeLayout relActionBarToolbar = MainActivity.instance.findViewById(R.id.ivShowCategory);
        relActionBarToolbar.setVisibility(View.GONE);

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.showLogo();
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

}
