package com.belvivio.app.View;

import app.menu.ExpandableMenuAdapter;

import app.preview.NotificationFragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.belvivio.app.Data.DAMemberAdapter;
import com.belvivio.app.Data.TelemedLFAdapter;
import com.belvivio.app.MainApplication;
import com.belvivio.app.R;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.DA.DACheckStatusObj;
import com.belvivio.app.Model.DA.DACheckStatusReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientObj;
import com.belvivio.app.Model.DA.DAJoinCallReturnObj;
import com.belvivio.app.Model.DA.DASearchPatientObj;
import com.belvivio.app.Model.DA.DASearchPatientReturnObj;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LFMemberListReturnObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.PDPADeclarationRequest;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppContextHolder;
import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.Fragment.ClaimHistoryFragment;
import com.belvivio.app.View.Fragment.ClaimModificationFragment;
import com.belvivio.app.View.Fragment.ClaimSubmissionFragment;
import com.belvivio.app.View.Fragment.DA.DAJoinCallFragment;
import com.belvivio.app.View.Fragment.DA.DAPreUploadPhotoFragment;
import com.belvivio.app.View.Fragment.DA.DAServicesFragment;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.Fragment.OneTimePasswordFragment;
import com.belvivio.app.View.Fragment.QRTermsConditionsFragment;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends FontScaleActivity implements HomeFragment.CardSwipeListener,
        com.belvivio.app.Utils.ActivityCallbacks, OneTimePasswordFragment.OneTimePasswordListener,
        TelemedLFAdapter.OnMemberSelectListener, DAMemberAdapter.OnMemberSelectedListener,
        QRTermsConditionsFragment.ProceedListener {
    MobileUser mobileUser;
    int currentIndex;
    int retryCount = 0;
    DrawerLayout drawerLayout;
    private RealmManager dataStore;

    private Patient patient = new Patient();
    private List<LFFamilyMemberList> familyMemberList = new ArrayList<>();
    private LFFamilyMemberList selectedMember = null;
    private boolean isBusy = false;
    private boolean hasPendingRefresh = false;
    private Handler handler = new Handler();
    String chooserSelection = "0";
    public static MainActivity instance;
    public List memberChoices = new ArrayList<>();
    List familyMembers = new ArrayList<>();
    List idTypes = new ArrayList<>();
    String idType = "", idNumber = "", iconPrefix = "", lastType = "";
    androidx.appcompat.app.c_2 alertDialog = null;
    ArrayList<MemberList> memberList = new ArrayList<>();
    ProgressDialog progressDialog;
    TextView titleText, subtitleText;
    ImageView logoImage;
    ExpandableMenuAdapter menuAdapter;
    AppThemeObj appTheme;
    int languageResId;
    ExpandableListView expandableList;
    private String memberId = "", chargeId = "", clinicCode = "", companyCode = "", handlingFlag = "";


    private void openUri(String url, String store, String packageName, String packageName2, long flags) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Goes on to loadOnDemandWaiting only when memberList has entries and relSelected is non-null,
     * non-empty and not "defaultValue" in any case, which is the placeholder
     * logoutAndReturnToLogin stores under "type". Otherwise it refreshes and fetches user info
     * again for the member at currentIndex. A finishing activity skips both and calls
     * showHomeAfterLogin.
     */
    private void checkMemberAndLoadSecond(String relSelected, String gotoFragment) {
        if (!isFinishing()) {
            if (memberList.size() > 0 && (relSelected != null && !relSelected.isEmpty() && !relSelected.equalsIgnoreCase("defaultValue"))) {
                loadOnDemandWaiting(gotoFragment);
            } else {
                ActivityRefreshHelper.refresh(this);
                boolean triggerLoad = true;
                fetchLFUserInfo(memberList.get(currentIndex).getMemberUUID(), triggerLoad, false, false, null, null);
            }
        } else {
            showHomeAfterLogin();
        }
    }

    /**
     * Same rule as checkMemberAndLoadSecond: a usable relSelected and a non-empty memberList lead
     * to gotoFragment. Anything else refetches user info for the member at currentIndex.
     */
    private void checkMemberAndLoad(String relSelected, String gotoFragment) {
        if (!isFinishing()) {
            if (memberList.size() > 0 && (relSelected != null && !relSelected.isEmpty() && !relSelected.equalsIgnoreCase("defaultValue"))) {
                loadOnDemandWaiting(gotoFragment);
            } else {
                ActivityRefreshHelper.refresh(this);
                boolean triggerLoad = true;
                fetchLFUserInfo(memberList.get(currentIndex).getMemberUUID(), triggerLoad, false, false, null, null);
            }
        } else {
            showHomeAfterLogin();
        }
    }

    /**
     * Each OTP helper gives the OTP fragment the destination fragment, the member index and
     * mobileUser. All of them share the "OTPDialog" tag.
     */
    private void openClaimHistoryOtpSecondary(int memberIndex) {
        ClaimHistoryFragment myFragment = new ClaimHistoryFragment();
        OneTimePasswordFragment bsdf = new OneTimePasswordFragment();
        bsdf.setFragmentArgs(this, memberIndex, myFragment, mobileUser);
        bsdf.Y(getSupportFragmentManager(), "OTPDialog");
    }

    private void openClaimHistoryOtpTertiary(int memberIndex) {
        ClaimHistoryFragment myFragment = new ClaimHistoryFragment();
        OneTimePasswordFragment bsdf = new OneTimePasswordFragment();
        bsdf.setFragmentArgs(this, memberIndex, myFragment, mobileUser);
        bsdf.Y(getSupportFragmentManager(), "OTPDialog");
    }

    private void openClaimSubmissionOtp(int memberIndex) {
        ClaimSubmissionFragment myFragment = new ClaimSubmissionFragment();
        OneTimePasswordFragment bsdf = new OneTimePasswordFragment();
        bsdf.setFragmentArgs(this, memberIndex, myFragment, mobileUser);
        bsdf.Y(getSupportFragmentManager(), "OTPDialog");
    }

    private void openClaimHistoryOtp(int memberIndex) {
        ClaimHistoryFragment myFragment = new ClaimHistoryFragment();
        OneTimePasswordFragment bsdf = new OneTimePasswordFragment();
        bsdf.setFragmentArgs(this, memberIndex, myFragment, mobileUser);
        bsdf.Y(getSupportFragmentManager(), "OTPDialog");
    }

    private void openClaimModificationOtp(int memberIndex) {
        ClaimModificationFragment myFragment = new ClaimModificationFragment();
        OneTimePasswordFragment bsdf = new OneTimePasswordFragment();
        bsdf.setFragmentArgs(this, memberIndex, myFragment, mobileUser);
        bsdf.Y(getSupportFragmentManager(), "OTPDialog");
    }

    private void fetchPdpaDeclaration(ApiService finalApis, ProgressDialog progressDialog, String fullToken, Boolean isDirectAccess) {
        String secretKeyTelemed, apiKeyTelemed, encryptKeyTelemed;

        // The company code is compared ignoring case. "COSSB" selects the "_MY" API key,
        // encryption key and crypto key. Every other code, including an empty one, selects the
        // default set. All three values must come from the same branch, because the user name
        // below is built from two of them.
        if (companyCode.equalsIgnoreCase("COSSB")) {
            apiKeyTelemed = EncryptedPrefs.getString(AppContextHolder.getAppContext(), "API_KEY_MY");
            encryptKeyTelemed = EncryptedPrefs.getString(AppContextHolder.getAppContext(), "API_ENCRYPTION_KEY_MY");
            secretKeyTelemed = CryptoUtils.getCryptoKey("SkubbsMY");
        } else {
            apiKeyTelemed = EncryptedPrefs.getString(AppContextHolder.getAppContext(), "API_KEY");
            encryptKeyTelemed = EncryptedPrefs.getString(AppContextHolder.getAppContext(), "API_ENCRYPTION_KEY");
            secretKeyTelemed = CryptoUtils.getCryptoKey("Skubbs");
        }
        // The user name header is the encryption key encrypted with the secret key, so changing
        // either key changes the user name sent to the server.
        String userName = CryptoUtils.encryptKey(secretKeyTelemed, encryptKeyTelemed);
        PDPADeclarationRequest declarationRequest = new PDPADeclarationRequest(memberId, chargeId, companyCode, "IHP", "004");

        Call<String> declarationCall = finalApis.getPDPADeclaration(fullToken, apiKeyTelemed, userName, declarationRequest);
        declarationCall.enqueue(new DeclarationCallback(this, progressDialog));
    }

    /**
     * Any progress dialog still showing is dismissed before the field is replaced. Otherwise the
     * earlier dialog would stay on screen with nothing holding it.
     */
    public void checkConsultStatus(DACheckStatusObj request, DASearchPatientReturnObj patient) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        progressDialog = AppUtils.createProgressDialog(this);
        progressDialog.show();

        ApiService apiService = RetrofitHelper.getSkubbsRetrofit().create(ApiService.class);

        Call<String> call = apiService.checkSearchStatus(request);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> c, Response<String> r) {
                if (r.isSuccessful()) {
                    progressDialog.dismiss();
                    String checkConsultJson = r.body();
                    O3.e_2 gsonHelper = new O3.e_2();

                    DACheckStatusReturnObj checkStatus = gsonHelper.j(checkConsultJson, DACheckStatusReturnObj.class);

                    // Provider info means a consult is live, so the join call fragment receives
                    // both the raw status JSON and the serialized join data. This reads the api
                    // key, session id and token from patient.getCurrentConsult(). fetchPatient
                    // only calls this method when that consult is non-null.
                    if (checkStatus.getProviderInfo() != null) {
                        DAJoinCallReturnObj joinCall = new DAJoinCallReturnObj(patient.getCurrentConsult().getApiKey(), patient.getCurrentConsult().getSessionId(), patient.getCurrentConsult().getToken());

                        Bundle extras = new Bundle();
                        extras.putString("checkStatus", checkConsultJson);
                        extras.putString("joinCall", gsonHelper.s(joinCall));

                        showFragment(MainActivity.this, new DAJoinCallFragment(), extras);
                    } else {
                        showFragment(MainActivity.this, new DAServicesFragment(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    showFragment(MainActivity.this, new DAServicesFragment(), null);
                }
            }

            @Override
            public void onFailure(Call<String> c, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                showFragment(MainActivity.this, new DAServicesFragment(), null);
            }
        });
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores swipe gestures until the lock mode
     * is changed.
     */
    public void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * When mobileUser is null, every stored user is walked and the last one yielded is kept. If
     * none are stored, mobileUser stays null.
     */
    public void loadMembers() {
        ProgressDialog progressDialog = AppUtils.createProgressDialog(MainActivity.this);

        if (mobileUser == null) {
            Iterator iterator = dataStore.getMobileUsers().iterator();
            while (iterator.hasNext()) {
                mobileUser = (MobileUser) iterator.next();
            }
        }

        ApiService apis = RetrofitHelper.getBaseRetrofit().create(ApiService.class);

        // The token request uses the user's member type and regTo. The member fetch runs only from
        // the token callback, so it always has a token.
        AppUtils.requestToken(AppContextHolder.getAppContext(), mobileUser.getMembertype(), mobileUser.getRegTo(), (fullToken, isDirectAccess) -> fetchMembersDa(apis, progressDialog, fullToken, isDirectAccess));
    }

    /**
     * A new progress dialog is created only if none exists. This method never shows it.
     */
    public void openPatientSearch(DASearchPatientObj searchPatient) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(MainActivity.this);
        } else if (!progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        Call<String> call = RetrofitHelper.getSkubbsRetrofit().create(ApiService.class).searchPatient(searchPatient);

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String responseString = response.body();

                    if (responseString != null) {
                        // The body is checked for the "patientExist" text before parsing, and the
                        // raw body is stored under "da_m_search" before it is parsed.
                        if (responseString.contains("patientExist")) {
                            AppUtils.putPreference(MainActivity.this, "da_m_search", responseString);
                            DASearchPatientReturnObj returnDataObject = new O3.e_2().j(responseString, DASearchPatientReturnObj.class);
                            if (returnDataObject.getPatientExist()) {
                                String patientId = returnDataObject.getPatientDetails().getPatientId();
                                DAGetPatientObj.Params params = new DAGetPatientObj.Params(patientId, "IHP");
                                DAGetPatientObj patient = new DAGetPatientObj(params, true, "/patient/getPatient");
                                fetchPatient(patient, returnDataObject);
                            } else {
                                // With no existing patient, "da_m_get" is cleared so no earlier
                                // patient record is left under that key before the photo upload
                                // screen opens.
                                AppUtils.putPreference(MainActivity.this, "da_m_get", "");
                                Fragment fragment = new DAPreUploadPhotoFragment();
                                showFragment(MainActivity.this, fragment, null);
                            }
                        } else {
                            AppUtils.showErrorAlert(MainActivity.this, "Error", "Connection Error", MainActivity.getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                        }
                    } else {
                        AppUtils.showErrorAlert(MainActivity.this, "Error", "Connection Error", MainActivity.getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(MainActivity.this, "Error", "Connection Error", MainActivity.getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(MainActivity.this, "Error", "Error", MainActivity.getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
            }
        });
    }

    public void setSelectedFamilyMember(LFFamilyMemberList member) {
        selectedMember = member;
    }

    /**
     * Reuses the shared progress dialog if one exists and shows it before the request is sent.
     */
    public void fetchPatient(DAGetPatientObj patient, DASearchPatientReturnObj patientSearch) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(MainActivity.this);
        }

        progressDialog.show();

        Call<String> call = RetrofitHelper.getSkubbsRetrofit().create(ApiService.class).getPatient(patient);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String responseString = response.body();

                    if (responseString != null) {
                        // A body containing "patientId" is stored under "da_m_get". The next
                        // screen then depends on patientSearch: profileUpdated must equal "YES"
                        // exactly, with case counted, or the photo upload screen opens. An updated
                        // profile with a current consult goes on to the status check. An updated
                        // profile without one opens the services screen.
                        if (responseString.contains("patientId")) {
                            AppUtils.putPreference(MainActivity.this, "da_m_get", responseString);
                            if (patientSearch.getPatientDetails().getProfileUpdated().equals("YES")) {
                                if (patientSearch.getCurrentConsult() != null) {
                                    String patientId = patientSearch.getPatientDetails().getPatientId();
                                    String consultId = patientSearch.getCurrentConsult().getConsultId();
                                    DACheckStatusObj.Params params = new DACheckStatusObj.Params(patientId, consultId, "IHP");
                                    DACheckStatusObj patientStatus = new DACheckStatusObj(params, true, "/consult/checkSearchStatus");
                                    checkConsultStatus(patientStatus, patientSearch);
                                } else {
                                    showFragment(MainActivity.this, new DAServicesFragment(), null);
                                }
                            } else {
                                showFragment(MainActivity.this, new DAPreUploadPhotoFragment(), null);
                            }
                        } else {
                            // Unlike openPatientSearch, these alerts use the application context
                            // instead of the activity.
                            AppUtils.showErrorAlert(AppContextHolder.getAppContext(), "Error", "Connection Error", MainActivity.getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                        }
                    } else {
                        AppUtils.showErrorAlert(AppContextHolder.getAppContext(), "Error", "Connection Error", MainActivity.getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(AppContextHolder.getAppContext(), "Error", "Connection Error", MainActivity.getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(AppContextHolder.getAppContext(), "Error", "Error", MainActivity.getLanguageObj(MainActivity.this).getCustomTranslation().getOk(), null);
            }
        });

    }

    /**
     * The logo and the title text are shown one at a time. showTitleText applies the reverse.
     */
    public void showLogo() {
        logoImage.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);
    }

    public void showActionFragment(String action, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        // id must not be null. An empty id leaves the "id" key out of the bundle.
        if (!id.isEmpty()) {
            bundle.putString("id", id);
        }

        Fragment fragment = new NotificationFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.m();
        fragment.setArguments(bundle);
        transaction.p(R.id.fragment_container, fragment);
        transaction.h();

    }

    public void showTitleText(String title) {
        titleText.setText(title);
        logoImage.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
    }

    /**
     * State 1 acts as a back action: it pops the fragment back stack if it has entries, or else
     * falls back to the default back behaviour. Every other state installs the drawer toggle on
     * the toolbar.
     */
    public void setupToolbar(Toolbar toolbar, int state) {
        if (state != 1) {
            setSupportActionBar(toolbar);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this,
                    drawerLayout,
                    toolbar,
                    2131820973,
                    2131820972);
            drawerLayout.setDrawerListener(toggle);
            toggle.k();
            getSupportActionBar().u(false);
            toggle.h(false);
            // Navigation clicks on the toolbar are routed to toggleDrawer.
            toggle.setToolbarNavigationClickListener((View.OnClickListener) this::toggleDrawer);
        } else {
            setSupportActionBar(toolbar);
            getSupportActionBar().u(false);
            FragmentManager fm = getSupportFragmentManager();
            if (fm.m0() > 0) fm.W0();
            else super.onBackPressed();
        }
    }

    /**
     * currentIndex is updated first, because the matching below reads memberList at the new index.
     * The patient is looked up by memberId, not by the card position.
     */
    @Override
    public void onCardPositionSelected(int position) {
        currentIndex = position;
        O3.e_2 gsonHelper = new O3.e_2();

        patient = dataStore.getPatientByMemberId(memberId);

        try {

            if (patient.getLFFamilyMemberList() != null) {
                if (familyMemberList.size() > 0) {
                    familyMemberList.clear();
                }
                // The stored family-member JSON replaces familyMemberList entirely. selectedMember
                // becomes the last entry whose member ID matches the selected card's UUID. With no
                // match, it keeps its earlier value.
                LFMemberListReturnObj checkList = gsonHelper.j(patient.getLFFamilyMemberList(), LFMemberListReturnObj.class);
                familyMemberList = checkList.getLFFamilyMemberList();
                if (memberList.size() > 0) {
                    for (LFFamilyMemberList list : familyMemberList) {
                        if (list.getMemberID().equals(memberList.get(currentIndex).getMemberUUID())) {
                            selectedMember = list;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        buildSideMenu(position);
    }

    private void fetchMembersDa(ApiService finalApis, ProgressDialog progressDialog, String fullToken, Boolean isDirectAccess) {
        String memberType;

        // The flag decides the member type sent to the server: true sends "DA002" and false sends
        // "004".
        if (isDirectAccess) {
            memberType = "DA002";
        } else {
            memberType = "004";
        }

        Call<String> call = finalApis.getMembersDA(fullToken, memberType, mobileUser.getRegTo(), mobileUser.getCompanyID(), mobileUser.getMembertype(), "IHP");

        call.enqueue(new MemberListCallback(this, progressDialog));
    }

    /**
     * getCurrentFocus() can return null when no view has focus. The exception from that case is
     * caught, so the call then does nothing.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as checkMemberAndLoad, but it passes an empty target to loadOnDemandWaiting
     * instead of a fragment name.
     */
    private void checkMemberAndLoadSingle(String relSelected) {
        if (!isFinishing()) {
            if (memberList.size() > 0 && (relSelected != null && !relSelected.isEmpty() && !relSelected.equalsIgnoreCase("defaultValue"))) {
                loadOnDemandWaiting("");
            } else {
                ActivityRefreshHelper.refresh(this);
                boolean triggerLoad = true;
                fetchLFUserInfo(memberList.get(currentIndex).getMemberUUID(), triggerLoad, false, false, null, null);
            }
        } else {
            showHomeAfterLogin();
        }
    }

    /**
     * The base URLs are reset before the login screen starts, and the saved language and the
     * "type" placeholder are cleared. The new task and clear top flags keep this activity from
     * staying under the login screen, and finish() ends it.
     */
    private void logoutAndReturnToLogin(DialogInterface dialogInterface, int which) {
        ActivityRefreshHelper.refresh(this);
        MainApplication.setBaseUrl("https://eclaim.example/MobApp/");
        MainApplication.setApiBaseUrl("https://svc.example/api/MobAppAPI/");
        EncryptedPrefs.putString(getApplicationContext(), "is_user_logged_in", "false");
        EncryptedPrefs.removePref(getApplicationContext(), "is_notification_dialog_shown");
        EncryptedPrefs.removePref(getApplicationContext(), "LanguagePrefKey");
        EncryptedPrefs.putString(getApplicationContext(), "type", "defaultValue");
        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        finish();
    }

    /**
     * This logout also resets "is_login_dialog_shown". Unlike logoutAndReturnToLogin, it keeps the
     * saved language, the "type" value and the base URLs.
     */
    private void logoutToLogin(DialogInterface dialogInterface, int which) {
        ActivityRefreshHelper.refresh(this);
        EncryptedPrefs.putString(getApplicationContext(), "is_user_logged_in", "false");
        EncryptedPrefs.putString(getApplicationContext(), "is_login_dialog_shown", "false");
        EncryptedPrefs.removePref(getApplicationContext(), "is_notification_dialog_shown");
        Intent loginActivityIntent = new Intent(getBaseContext(), LoginActivity.class);
        loginActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        loginActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginActivityIntent);
        finish();
    }

    private void toggleDrawer(View view) {
        if (drawerLayout.F(GravityCompat.START)) {
            drawerLayout.d(GravityCompat.START);
        } else {
            drawerLayout.K(GravityCompat.START);
        }
    }

    /**
     * The dialog is dismissed first. Matching touch values, compared ignoring case, mark "touch_1"
     * as "no"; otherwise "touch_2" is marked. "touch" is always set to "cancel".
     */
    private void handleTouchCancel(Dialog dialog, String touch1, String touch2, View view) {
        dialog.dismiss();

        if (touch1.equalsIgnoreCase(touch2)) {
            EncryptedPrefs.putString(MainActivity.this, "touch_1", "no");
        } else {
            EncryptedPrefs.putString(MainActivity.this, "touch_2", "no");
        }
        EncryptedPrefs.putString(MainActivity.this, "touch", "cancel");
    }

    /**
     * The language is applied before the tab refresh so the refreshed tab picks up the new
     * language, and the tab is rebuilt for the current card position.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            applyLanguage();
            refreshTab(MainActivity.this, currentIndex);
        }
    };

}
