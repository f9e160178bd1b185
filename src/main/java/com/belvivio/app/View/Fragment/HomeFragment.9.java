package com.belvivio.app.View.Fragment;

import A4.x_2;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.c_2;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.belvivio.app.R;
import com.belvivio.app.Model.DA.DACheckStatusObj;
import com.belvivio.app.Model.DA.DAGetPatientObj;
import com.belvivio.app.Model.DA.DASearchPatientObj;
import com.belvivio.app.Model.DA.DASearchPatientReturnObj;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.GpsLocationService;
import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.ActivityCallbacks;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.Fragment.DA.DAPreUploadPhotoFragment;
import com.belvivio.app.View.Fragment.DA.DAServicesFragment;
import com.belvivio.app.View.LoginActivity;
import com.belvivio.app.View.MainActivity;
import com.onesignal.f0_2;
import com.onesignal.s1_2;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ConstantConditions")
public class HomeFragment extends Fragment implements x_2.a_2, OneTimePasswordFragment.OneTimePasswordListener, QRTermsConditionsFragment.ProceedListener {

    private String memberId,companyId,countryCode,branchCode,cardKey;

    /**
     * This list holds MemberList entries and is indexed by the "provider_code" preference.
     */
    private ArrayList memberList = new ArrayList<>();
    private ArrayList bankCardList = new ArrayList<>();
    private List mainItems = new ArrayList<>();

    /**
     * This list holds MultiCardReturnObj.Members entries, and selectedMemberIndex points into it.
     */
    private ArrayList cardColors = new ArrayList<>();
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    @BindView(R.id.rl_home_main)
    RelativeLayout rl_home_main;
    private int pageIndex = 0;
    private boolean pageLoaded = false;
    private List familyMembers = new ArrayList<>();
    /**
     * This field persists across results, so it can hold a member chosen in an earlier pick.
     */
    private LFFamilyMemberList eligibleFamilyMember = null;


    String firstKey = "first";
    String tabkey = "tab";


    ProgressDialog progressDialog;
    ProgressDialog loadingDialog;
    ProgressDialog loadingDialog2;
    public Dialog dialog;
    private LanguageRetunObj languageData;

    private RealmManager configManager;
    public PermissionCallback cardListener;

    GpsLocationService appUtils;

    private ActivityCallbacks activityListener;


    private Handler handler = new Handler();

    private Handler cardHandler = new Handler();

    private Handler announcementHandler = new Handler();

    private Runnable pendingRunnable;

    int selectedMemberIndex = 0;

    private boolean isFlipping = false;


    String cardExpiryDisplay = "";
    String displayText = "";
    public Dialog alertDialog2;


    View hintView;
    CardView cardView;
    private c_2 alertDialog3;

    boolean eclaimAutoCloseForStandingOrder = false;


    /**
     * checkPermissions calls this with the request code when every permission is already granted.
     */
    public interface PermissionCallback {
        void onCardTapped(int requestCode);
    }

    //region ## Fragment methods ##

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement ActivityCallbacks. Any other host makes this cast
        // throw.
        activityListener = (ActivityCallbacks) context;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // The static reference lets MainActivity reach the fragment whose view is current.
        MainActivity.currentFragment = this;
        loadingDialog2 = AppUtils.createProgressDialog(getContext());
        loadingDialog2.show();
        configManager = RealmManager.getInstance();
        detectScreenSize();
        loadLanguageResources();
        bindMainActivityViews();
        applyTheme();
        //This code to check device Notification Status and show Confirm Dialog if not enabled.
        if (!AppUtils.areNotificationsEnabled(getContext())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            try {

                // The notification prompt shows at most once per calendar day. A stored value of
                // "defaultValue" means it was never shown; otherwise the value is the last day
                // shown, as "yyyy-MM-dd".
                String show_notice = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "is_notification_dialog_shown");
                if (show_notice.equals("defaultValue")) {
                    Date now = new Date();
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(now);
                    String dateString = null;
                    try {
                        // The day is saved before the dialog opens, so a failed save still shows
                        // the dialog once but will show it again on the next view creation.
                        dateString = sdf.format(cal.getTime());
                        EncryptedPrefs.putString(getActivity().getApplicationContext(), "is_notification_dialog_shown", dateString);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.showConfirmDialog(getContext());
                } else {
                    // If the stored text does not parse as "yyyy-MM-dd", the outer catch swallows
                    // the error and no dialog is shown. isToday compares in the device's current
                    // time zone.
                    Date date = sdf.parse(show_notice);
                    Date now = new Date();
                    if (!DateUtils.isToday(date.getTime())) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(now);
                        String dateString = null;
                        try {
                            dateString = sdf.format(cal.getTime());
                            EncryptedPrefs.putString(getActivity().getApplicationContext(), "is_notification_dialog_shown", dateString);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        AppUtils.showConfirmDialog(getContext());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        loadMembers(false);
        if (AppUtils.isNetworkAvailable(getContext())) {
            // countryCode must be non-null by this point because equalsIgnoreCase is called on it.
            // A "COSSB" code takes the loadHomePageParams2 request.
            if (countryCode.equalsIgnoreCase("COSSB")){
                loadHomePageParams2(memberId, companyId, countryCode, branchCode, cardKey);

            }else {
                loadHomePageParams(memberId, companyId, countryCode, branchCode, cardKey);
            }

        }
        onClick();

        // The flag becomes "true" once permission is seen as granted. After that the request is
        // skipped even if the permission is later revoked.
        if (AppUtils.hasLocationPermission(getContext())) {
            EncryptedPrefs.putString(getActivity().getApplicationContext(), "permission_dialog_shown", "true");

        } else {
            String permissionkey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "permission_dialog_shown");
            if (!permissionkey.equals("true")) {
                requestLocationPermission();
            }
        }
        if (AppUtils.isNetworkAvailable(getContext()))
            checkAppVersion();
        else
            Toast.makeText(getActivity(), languageData.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                loadFamilyMembers(memberId, companyId, countryCode, "reload");
                C7.a_2.a("Need to reload 1");
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // The selected member's position and id type are kept in the preferences
                String providerIndex = AppUtils.getPreference(getContext(), "provider_code");
                String idType = AppUtils.getPreference(getContext(), "id_type");
                // "provider_code" holds a position in memberList, not a code. It must parse as an
                // int inside the list's bounds.
                MemberList member = (MemberList) memberList.get(Integer.parseInt(providerIndex));
                SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date dob;
                try {
                    // Dates go from dd/MM/yyyy to yyyy-MM-dd, so "05/03/1990" becomes
                    // "1990-03-05". An unparsable date is sent as an empty string.
                    dob = inputFormat.parse(member.getDob());
                } catch (ParseException e) {
                    e.printStackTrace();
                    dob = null;
                }
                String dobText = dob != null ? outputFormat.format(dob) : "";
                DASearchPatientObj.Params params = new DASearchPatientObj.Params(idType, member.getFullNRIC(), dobText, "MEDIHUB");
                searchPatient(new DASearchPatientObj(params, Boolean.TRUE, "/patient/searchPatient"));
            }
        } else if (requestCode == 301) {
            // This branch ignores resultCode. Any result that carries data refreshes the activity.
            if (data != null) {
                String selectedMemberId = data.getStringExtra("selectedLFMember");
                if (familyMembers != null && familyMembers.size() > 0) {
                    // The loop does not stop at the first match, so the last eligible member with
                    // the id wins. With no match, eligibleFamilyMember keeps its earlier value and
                    // that member's card is reopened.
                    for (LFFamilyMemberList member : (List<LFFamilyMemberList>) familyMembers) {
                        if (member.getMemberID().equals(selectedMemberId) && member.getEligiblity().equals("Eligible")) {
                            eligibleFamilyMember = member;
                            MainActivity activity = (MainActivity) getActivity();
                            if (activity != null) {
                                activity.setSelectedFamilyMember(eligibleFamilyMember);
                            }
                        }
                    }
                }
                ActivityRefreshHelper.refresh(getActivity());
                if (eligibleFamilyMember != null) {
                    openFamilyCard(eligibleFamilyMember.getMemberID(), eligibleFamilyMember, false, true, null);
                }
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    showCard("", (MultiCardReturnObj.Members) cardColors.get(selectedMemberIndex));
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling request 1001 leaves the home screen through the activity's back
                // handling.
                MainActivity.instance.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dialogs are dismissed here so none stays attached to a window after the view is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if (alertDialog3 != null && alertDialog3.isShowing()) {
            alertDialog3.dismiss();
            alertDialog3.cancel();
        }
        if (alertDialog2 != null && alertDialog2.isShowing()) {
            alertDialog2.dismiss();
            alertDialog2.cancel();
        }
        // Removing pending callbacks stops delayed work from touching views that no longer exist.
        handler.removeCallbacks(pendingRunnable);
        cardHandler.removeCallbacks(dateUpdater);


        if (appUtils != null) {
            appUtils.stopUsingGps();
        }


    }

    @Override
    public void onPause() {
        super.onPause();

        // The announcement runnable is stopped while the fragment is not in the foreground.
        announcementHandler.removeCallbacks(announcementRunnable);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Only the first permission's result is checked. The card timer starts only when
                // that one is granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupCardTimer(true);

                } else {
                    showToast("Please Check Your Permission!");
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The activity is needed for the preference read below, so the work is skipped while
        // detached.
        if (isAdded()) {
            if (isFlipping) {
                scheduleFlip();
            }
            String refreshemail = EncryptedPrefs.getStringOrDefault(getActivity(), firstKey);
            // Any value of the "first" key other than "YES" reloads the card on every resume.
            if (!refreshemail.equals("YES")) {
                if (countryCode.equalsIgnoreCase("COSSB")){
                    // Both lists must be non-empty, and selectedMemberIndex must be a valid
                    // position in cardColors.
                    if (cardColors != null && cardColors.size() > 0) {
                        if (memberList != null && memberList.size() > 0) {
                            showCard("", (MultiCardReturnObj.Members) cardColors.get(selectedMemberIndex));
                        }
                    }

                }else {
                    loadEcard();
                }
            }
        }
        C7.a_2.a("onResume Homepage");
    }

    //endregion


    public void loadHomePageParams2(String memberId, String companyId, String countryCode, String branchCode, String cardKey) {
        // A dialog that is still showing is dismissed before the field is replaced, so it is not
        // left on screen with no reference to it.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        loadingDialog2=AppUtils.createProgressDialog(getActivity());
        loadingDialog2.show();
        f0_2 tags = s1_2.X();
        String tagsdata = "";

        // With no tags, an empty string is sent.
        if (tags != null)
            tagsdata = tags.a();


        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        Call<String> call = apiService.getHomePageParams_IHPMY(memberId,companyId,countryCode,tagsdata);

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    loadingDialog2.dismiss();
                    String result = response.body();
                    if (result != null) {
                        if (result.contains("MAI_ERR")) {
                            // Both layouts are made visible on every error path so the screen is
                            // not left hidden.
                            rl_card.setVisibility(View.VISIBLE);
                            rl_home_main.setVisibility(View.VISIBLE);
                            // The alert text is the piece between the first and second colon. For
                            // example, "MAI_ERR001:Card blocked" shows "Card blocked". A generic
                            // MAI_ERR body must contain a colon.
                            String[] separated = result.split(":");
                            // These matches use contains, so MAI_ERR004 and MAI_ERR009 must be
                            // tested before the generic branch. Both of them log the user out.
                            if (result.contains("MAI_ERR004")) {
                                AppUtils.showErrorAlert(getContext(), "Account Expired", "Please note that your IHP account has expired. For enquiries, please contact the IHP hotline.", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // This logout clears the login flag, the
                                                // notification-day key and the language key, then
                                                // resets "type". It starts LoginActivity as a
                                                // cleared task and finishes this activity.
                                                ActivityRefreshHelper.refresh(getActivity());
                                                EncryptedPrefs.putString(getActivity().getApplicationContext(), "is_user_logged_in", "false");
                                                EncryptedPrefs.removePref(getActivity().getApplicationContext(), "is_notification_dialog_shown");
                                                EncryptedPrefs.removePref(getActivity().getApplicationContext(), "LanguagePrefKey");
                                                EncryptedPrefs.putString(getActivity().getApplicationContext(), "type", "defaultValue");
                                                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                getActivity().finish();
                                            }
                                        });
                            }else if (result.contains("MAI_ERR009")) {
                                AppUtils.showErrorAlert(getContext(), "", "Invalid Employee", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActivityRefreshHelper.refresh(getActivity());
                                                EncryptedPrefs.putString(getActivity().getApplicationContext(), "is_user_logged_in", "false");
                                                EncryptedPrefs.removePref(getActivity().getApplicationContext(), "is_notification_dialog_shown");
                                                EncryptedPrefs.removePref(getActivity().getApplicationContext(), "LanguagePrefKey");
                                                EncryptedPrefs.putString(getActivity().getApplicationContext(), "type", "defaultValue");
                                                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                getActivity().finish();
                                            }
                                        });
                            } else {
                                AppUtils.showErrorAlert(getContext(), "Error", separated[1], getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                            }

                        } else {
                            // Only "AHB" users get the family group. Every other user gets the
                            // benefit summary, built from the same raw body.
                            if (EncryptedPrefs.getStringOrDefault(getContext(), "user_type").equals("AHB")){
                                loadFamilyGroup(HomeFragment.this, null, result);
                            }else {
                                loadBenefitSummary(memberId, companyId, countryCode, branchCode, cardKey, result);
                            }
                        }

                    } else {
                        loadingDialog2.dismiss();
                        rl_card.setVisibility(View.VISIBLE);
                        rl_home_main.setVisibility(View.VISIBLE);
                        AppUtils.showErrorAlert(getContext(), "", "Something Wrong!! Please Check Your Form", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                    }
                } else {
                    loadingDialog2.dismiss();
                    rl_card.setVisibility(View.VISIBLE);
                    rl_home_main.setVisibility(View.VISIBLE);
                    AppUtils.showErrorAlert(getContext(), "", "Something Wrong!! Please Check Your Form", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog2.dismiss();
                rl_card.setVisibility(View.VISIBLE);
                rl_home_main.setVisibility(View.VISIBLE);
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "", "Something Wrong!! Please Check Your Form", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);

            }
        });
    }

    public void startVerification(String memberId, String companyId, String countryCode, String cardKey, String cardCode, String authToken) {
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        loadingDialog2=AppUtils.createProgressDialog(getContext());
        loadingDialog2.show();
        final ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        // The token request runs first. The member list is fetched only in its callback, with the
        // token and the success flag.
        AppUtils.requestToken(getContext(), countryCode, memberId, (accessToken,success) -> fetchLfMemberList(countryCode, apiService, memberId, companyId, authToken, cardCode, cardKey, accessToken, success));
    }

    public void resolveCountryCode(Context context, double latitude, double longitude, MultiCardReturnObj.Members member) {
        Geocoder geocoder = new Geocoder(context);
        try {
            // Geocoder.getFromLocation is a blocking call. Only the first address is used, and an
            // empty result shows the message with an empty country code.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                showCardMessage(addresses.get(0).getCountryCode(), member);
            } else {
                showCardMessage("", member);
            }
        } catch (IOException e) {
            // On an I/O error no card message is shown at all.
            e.printStackTrace();
        }
    }

    // Requests the permissions that are not granted yet; if all are granted, the callback runs at once.
    public void checkPermissions(String[] permissions, int requestCode, PermissionCallback callback) {
        // Each check returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum is 0
        // only when every permission is granted. For example, two denied out of three gives -2. No
        // value is positive, so denials can never cancel out.
        cardListener = callback;
        int deniedSum = 0;
        for (String permission : permissions) {
            deniedSum += ContextCompat.checkSelfPermission(getActivity(), permission);
        }
        if (deniedSum != 0) {
            requestPermissions(permissions, requestCode);
        } else if (cardListener != null) {
            cardListener.onCardTapped(requestCode);
        }
    }

    public void requestMemberList(ArrayList list) {
        // One progress dialog is created lazily and reused across member-list requests.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        final ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), countryCode, memberId, (accessToken, success) -> loadMembers(apiService, list, accessToken, success));
    }

    public void searchPatient(DASearchPatientObj searchObj) {
        if (loadingDialog == null) {
            loadingDialog = AppUtils.createProgressDialog(getContext());
        }
        loadingDialog.show();
        ApiService apiService = RetrofitHelper.getDaRetrofit().create(ApiService.class);
        Call<String> call = apiService.searchPatient(searchObj);

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    loadingDialog.dismiss();
                    String result = response.body();
                    if (result != null) {
                        // The body is checked by substring before it is parsed, and the raw JSON
                        // is kept under "da_m_search".
                        if (result.contains("patientExist")) {
                            AppUtils.putPreference(getActivity(), "da_m_search", result);
                            DASearchPatientReturnObj searchResult = (DASearchPatientReturnObj) new O3.e_2().j(result, DASearchPatientReturnObj.class);
                            if (searchResult.getPatientExist()) {
                                String patientId = searchResult.getPatientDetails().getPatientId();
                                DAGetPatientObj.Params params = new DAGetPatientObj.Params(patientId, "IHP");
                                DAGetPatientObj patientObj = new DAGetPatientObj(params, Boolean.TRUE, "/patient/getPatient");
                                fetchPatient(patientObj, searchResult);
                            } else {
                                // "da_m_get" is cleared so the photo upload screen does not see
                                // patient data from an earlier search.
                                AppUtils.putPreference(getActivity(), "da_m_get", "");
                                openFragment(HomeFragment.this, new DAPreUploadPhotoFragment(), null);
                            }
                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                    }
                } else {
                    loadingDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
            }
        });
    }

    public void requestMembersDA() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        final ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), countryCode, memberId, (accessToken, success) -> loadMembersDA(apiService, accessToken, success));
    }

    public void fetchPatient(DAGetPatientObj patientObj, DASearchPatientReturnObj searchResult) {
        // This uses the same dialog as searchPatient, so the chained calls reuse one spinner.
        if (loadingDialog == null) {
            loadingDialog = AppUtils.createProgressDialog(getContext());
        }
        loadingDialog.show();
        ApiService apiService = RetrofitHelper.getDaRetrofit().create(ApiService.class);
        Call<String> call = apiService.getPatient(patientObj);

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    loadingDialog.dismiss();
                    String result = response.body();
                    if (result != null) {
                        if (result.contains("patientId")) {
                            AppUtils.putPreference(getActivity(), "da_m_get", result);
                            // Order matters here. A profile that is not updated always goes to
                            // photo upload; an updated profile with an open consult checks search
                            // status; an updated profile without one opens the services list.
                            if (searchResult.getPatientDetails().getProfileUpdated().equals("YES")) {
                                if (searchResult.getCurrentConsult() != null) {
                                    String patientId = searchResult.getPatientDetails().getPatientId();
                                    String consultId = searchResult.getCurrentConsult().getConsultId();
                                    DACheckStatusObj.Params params = new DACheckStatusObj.Params(patientId, consultId, "IHP");
                                    DACheckStatusObj statusObj = new DACheckStatusObj(params, Boolean.TRUE, "/consult/checkSearchStatus");
                                    checkSearchStatusAndJoin(statusObj, searchResult);
                                } else {
                                    openFragment(HomeFragment.this, new DAServicesFragment(), null);
                                }
                            } else {
                                openFragment(HomeFragment.this, new DAPreUploadPhotoFragment(), null);
                            }
                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                    }
                } else {
                    loadingDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
            }
        });
    }

    public void openClinicSearch(String searchText) {
        Bundle bundle = new Bundle();
        bundle.putString(tabkey, "All");
        bundle.putString("type", "");
        bundle.putString("searchText", searchText);
        Fragment clinicsFragment = new AllClinicsFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The arguments are set before the commit so the clinics fragment can read them when it is
        // created.
        clinicsFragment.setArguments(bundle);
        transaction.n(this);
        // Home is pushed on the back stack, so pressing back returns here.
        transaction.addToBackStack(HomeFragment.class.getName());
        transaction.p(2131296752, clinicsFragment);
        transaction.h();
    }
}
