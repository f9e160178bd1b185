/*
 * Runs the wait screen for a remote consultation search. onCreateView gathers member, user,
 * patient, device and argument data, then searchForGP2 posts the search and, once the reply gives
 * a consult id, starts a five-minute countdown, registers the consult request and begins polling
 * the search status. The countdown, the poll and the button handlers share the flags stopped and
 * booked plus remainingTime, which together decide whether another poll is posted. A "booked"
 * status leads through joinCall to DAJoinCallFragment, while expiry and a confirmed cancel both
 * end in claimPayment2, which may call refundRequest3 before the screen settles.
 */
package com.belvivio.app.View.Fragment.DA;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.reflect.TypeToken;
import com.belvivio.app.R;
import com.belvivio.app.Model.DA.DACheckStatusObj;
import com.belvivio.app.Model.DA.DAClaimObj;
import com.belvivio.app.Model.DA.DAClaimPaymentReturnObj;
import com.belvivio.app.Model.DA.DAConsRequestReturnObj;
import com.belvivio.app.Model.DA.DAForGPObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DASearchForGPObj;
import com.belvivio.app.Model.DA.DASearchForGPReturnObj;
import com.belvivio.app.Model.DA.DASearchStatusReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.GpsLocationService;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.MainActivity;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance follows a single consult id from search to join, expiry or cancel, so all state
 * lives in instance fields that the async callbacks read and change.
 */
public class DASearchProvidedFragment extends Fragment {
    /**
     * Shared by every request: each call shows it and each callback dismisses it; cancelSearch and
     * expireSearch build a fresh one, the rest create one only when none exists yet.
     */
    private ProgressDialog progressDialog;
    private MainActivity activity;
    private View overlayView;
    private Toolbar toolbar;
    private BottomNavigationView bottomNav;
    private LanguageRetunObj language;


    @BindView(R.id.txt_copyright)
    TextView txt_copyright;


    @BindView(R.id.btnCancel)
    RelativeLayout btnCancel;

    @BindView(R.id.btnBook)
    RelativeLayout btnBook;

    @BindView(R.id.tv_wait_time)
    TextView tv_wait_time;

    @BindView(R.id.tv_wait_provider_title)
    TextView tv_wait_provider_title;

    @BindView(R.id.img_wait_provider)
    ImageView img_wait_provider;


    @BindView(R.id.tv_card_charged_title)
    TextView tv_card_charged_title;

    @BindView(R.id.btnBack)
    RelativeLayout btnBack;
    /**
     * Parsed from the "provider_code" preference and used directly as an index into memberList.
     */
    private int providerIndex;
    DAGetPatientReturnObj patientObj;
    DAClaimObj claimObj;
    /**
     * Filled from Realm in onCreateView; only the entry at providerIndex is read, for its member
     * UUID.
     */
    List memberList = new ArrayList();
    private String regTo = "";
    private String companyId = "";
    private String memberType = "";
    private String memberUuid = "";
    /**
     * Built once in onCreateView from a fresh IV and the stored encryption key, then sent with
     * every app-API call.
     */
    private String encryptedKey = "";
    /**
     * Device user id from OneSignal; stays empty when OneSignal has no device state.
     */
    private String playerId = "";
    double latitude;
    double longitude;
    /**
     * Fallback coordinate, used when initLocation gets no usable fix; searchForGP2 sends whatever
     * this holds.
     */
    LatLng location = new LatLng(1.298427, 103.782592);
    private String patientJson = "";
    private String symptomsJson = "";
    private String allergiesJson = "";
    private String medicationJson = "";
    private String claimantCap = "";
    private String consultationJson = "";
    /**
     * Empty until the searchForGP2 reply arrives; every later request (status poll, consult
     * request, cancel, expire, join, claim) sends it, so none of them may run before that reply.
     */
    private String consultId = "";
    /**
     * Starts from the "rocno" preference and is overwritten by a successful consultRequest reply.
     */
    private String rocNo = "";


    /**
     * Replaced by Gson-parsed string lists when the arguments carry non-empty JSON; otherwise they
     * stay empty.
     */
    List medications = new ArrayList();
    List allergies = new ArrayList();
    List symptoms = new ArrayList();

    GpsLocationService locationHelper;


    /**
     * Posts pollRunnable; only the most recent runnable is referenced, so removeCallbacks here can
     * only cancel that one.
     */
    private Handler handler = new Handler();
    private Runnable pollRunnable;

    /**
     * Null until startCountdown runs; cancelled on booking, cancel confirmation and onDestroy so
     * onFinish, and with it expireSearch, does not fire afterwards.
     */
    CountDownTimer countDownTimer = null;

    /**
     * Set by a confirmed cancel and by onDestroy; once true, no poll callback posts another status
     * check.
     */
    boolean stopped = false;
    /**
     * Set when the poll sees "booked", and also after an expired search's claim or refund
     * succeeds; once true the poll runnable does nothing.
     */
    boolean booked = false;
    boolean hasMedication = false;
    boolean hasAllergies = false;
    /**
     * Cleared when the countdown finishes and again after an expired search is settled.
     */
    boolean waiting = true;

    /**
     * Five minutes in milliseconds (5 * 60 * 1000 = 300000); the countdown starts from it and the
     * poll continues only while it stays above zero.
     */
    int remainingTime = 5 * 60 * 1000;
    /**
     * Swaps HomeFragment into the container without adding to the back stack, and resets the
     * "dialog" preference to "false" first.
     */
    private void navigateHome() {
        HomeFragment fragment = new HomeFragment();
        EncryptedPrefs.putString(getActivity().getApplicationContext(), "dialog", "false");
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }



    /**
     * Dismisses any dialog still showing so two are not stacked, then tells the consult service to
     * cancel the search; on success claimPayment2(false, true) settles the payment and, when that
     * succeeds, returns to DAServicesFragment.
     */
    private void cancelSearch() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Show loading indicator
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        // The same three values (patient id, consultId and the constant "IHP") are sent by
        // cancelSearch, expireSearch and joinCall.
        DAForGPObj.Params params = new DAForGPObj.Params(patientObj.getPatientId(), consultId, "IHP");
        DAForGPObj searchForGpObj = new DAForGPObj(params, true, "/consult/cancelSearch");
        Call<String> call = RetrofitHelper.getConsultRetrofit().create(ApiService.class).forGPSearch(searchForGpObj);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    claimPayment2(false,true);

                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);

            }
        });
    }


    /**
     * Picks the raw JSON resource for the stored language code, with any unmatched code falling to
     * R.raw.en, and parses it into language, which every alert, button label and the footer text
     * read; onCreateView runs it before any request can fail.
     */
    private void loadLanguage() {
        String lang = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");
        int languageModelLanguageFile;
        switch (lang) {
            case "SCN":
                languageModelLanguageFile = R.raw.sc;
                break;
            case "TCN":
                languageModelLanguageFile = R.raw.tc;
                break;
            case "MAY":
                languageModelLanguageFile = R.raw.ma;
                break;
            case "TA":
                languageModelLanguageFile = R.raw.ta;
                break;
            default:
                languageModelLanguageFile = R.raw.en;
                break;
        }

        String jsonString = StreamUtils.readStreamToString(getResources().openRawResource(languageModelLanguageFile));
        language =  new Gson().fromJson(jsonString, LanguageRetunObj.class);
    }


    /**
     * Replaces pollRunnable with a new one and posts it after delayInMillis. Each run asks the
     * consult service for the search status: "searching", a non-success response or a network
     * failure posts the next check 5000 ms later, "booked" stops the poll and joins the call, and
     * any other status posts nothing, so polling ends.
     */
    private void scheduleStatusCheck(int delayInMillis) {
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable actually runs, not when it was posted, so a cancel,
                // booking or timeout that happens during the delay stops the request.
                if (remainingTime > 0 && !stopped && !booked) {
                    // Remove callbacks to prevent overlapping calls
                    handler.removeCallbacks(pollRunnable);

                    DACheckStatusObj.Params params = new DACheckStatusObj.Params(patientObj.getPatientId(), consultId, "IHP");
                    DACheckStatusObj searchForGpObj = new DACheckStatusObj(params, true, "/consult/checkSearchStatus");
                    Call<String> call = RetrofitHelper.getConsultRetrofit().create(ApiService.class).checkSearchStatus(searchForGpObj);
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                            if (response.isSuccessful()) {
                                String check = response.body();
                                DASearchStatusReturnObj searchStatusReturnObj = new Gson().fromJson(check, DASearchStatusReturnObj.class);
                                // For example a reply whose status is "Searching" matches ignoring
                                // case and posts another check 5 s later, as long as time remains
                                // and the search was not cancelled.
                                if(searchStatusReturnObj.getStatus().equalsIgnoreCase("searching")){
                                    if (remainingTime > 0 && !stopped) {
                                        scheduleStatusCheck(5000);
                                    }
                                }else if(remainingTime > 0 && !stopped && searchStatusReturnObj.getStatus().equalsIgnoreCase("booked")){
                                    // Set to -1 rather than 0 so the remainingTime > 0 guards in
                                    // any late poll fail, and the countdown is cancelled so its
                                    // onFinish cannot expire a search that is already booked.
                                    remainingTime = -1;
                                    booked = true;
                                    if(countDownTimer != null){
                                        countDownTimer.cancel();
                                    }
                                    // The raw status JSON is handed on so DAJoinCallFragment
                                    // receives it as "checkStatus".
                                    joinCall(check);
                                }

                            } else {
                                if (remainingTime > 0 && !stopped) {
                                    scheduleStatusCheck(5000);
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                            if (remainingTime > 0 && !stopped) {
                                scheduleStatusCheck(5000);
                            }
                            t.getMessage();
                            t.printStackTrace();

                        }
                    });
                }

            }
        };

        // Run the pollRunnable after the specified delay
        handler.postDelayed(pollRunnable, delayInMillis);
    }

    /**
     * Settles the consult payment after an expiry (isExpired) or a cancel (backtoServices). If the
     * claim was paid with method "C" and has a charge id, refundRequest3 does the settling;
     * otherwise an expiry marks the search booked and no longer waiting, and a cancel goes back to
     * DAServicesFragment. Errors only show an alert and leave the screen as it is.
     */
    private void claimPayment2(boolean isExpired, boolean backtoServices) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        Call<DAClaimPaymentReturnObj> call2 = RetrofitHelper.getAppRetrofit().create(ApiService.class).claimPayment(patientObj.getPatientId(), consultId, EncryptedPrefs.getString(getContext(), "API_KEY"), encryptedKey);
        call2.enqueue(new Callback<DAClaimPaymentReturnObj>() {
            @Override
            public void onResponse(@NonNull Call<DAClaimPaymentReturnObj> call, @NonNull Response<DAClaimPaymentReturnObj> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("ok")) {
                        DAClaimPaymentReturnObj claimPaymentObj = response.body();
                        // A non-empty charge id is the condition for a refund; for example method
                        // "C" with an empty id takes the else branch and gets no refund request.
                        if (claimPaymentObj.getClaimPayments().getConsultPaymentMethod().equals("C") && !claimPaymentObj.getClaimPayments().getConsultStripeChargeid().equals("")) {
                            // Passes the ROC number from the claim reply rather than the rocNo
                            // field.
                            refundRequest3(isExpired,backtoServices,claimPaymentObj.getClaimPayments().getConsultStripeChargeid(), claimPaymentObj.getROCNO());
                        }else{
                            if(isExpired){
                                booked = true;
                                waiting = false;
                            }else if(backtoServices){
                                replaceFragment(new DAServicesFragment(), null);
                            }
                        }
                    } else {
                        String errorMessage = response.body().getMessage() != null ? response.body().getMessage() : "Something Wrong!! Please Check Your Form";
                        AppUtils.showErrorAlert(getContext(), "Error", errorMessage, language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<DAClaimPaymentReturnObj> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Registers the consult with the app API, using the payment method and copay from claimObj,
     * and on an "ok" reply stores the returned ROC number both in the "rocno" preference and in
     * rocNo. searchForGP2 starts it without waiting, so it runs alongside the first status polls.
     */
    private void consultRequest() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        Call<DAConsRequestReturnObj> call = RetrofitHelper.getAppRetrofit().create(ApiService.class).consRequestC(regTo, companyId, "IHP", patientObj.getIdNumber(), patientObj.getPatientId(), consultId, playerId, rocNo, claimObj.getConsultPaymentMethod(), String.valueOf(claimObj.getCopay()), EncryptedPrefs.getString(getContext(), "API_KEY"), encryptedKey);
        call.enqueue(new Callback<DAConsRequestReturnObj>() {
            @Override
            public void onResponse(@NonNull Call<DAConsRequestReturnObj> call, @NonNull Response<DAConsRequestReturnObj> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("ok")) {
                        AppUtils.putPreference(getContext(), "rocno", response.body().getROCNO());
                        rocNo = response.body().getROCNO();
                    } else {
                        String errorMessage = response.body().getMessage() != null ? response.body().getMessage() : "Something Wrong!! Please Check Your Form";
                        AppUtils.showErrorAlert(getContext(), "Error", errorMessage, language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<DAConsRequestReturnObj> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();

            }
        });
    }


    /**
     * Tells the consult service that the search timed out, logs the reply, then calls
     * claimPayment2(true, false) so the payment is settled as expired; the screen itself stays.
     */
    private void expireSearch() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        DAForGPObj.Params params = new DAForGPObj.Params(patientObj.getPatientId(), consultId, "IHP");
        DAForGPObj searchForGpObj = new DAForGPObj(params, true, "/consult/expireSearch");
        Call<String> call = RetrofitHelper.getConsultRetrofit().create(ApiService.class).forGPSearch(searchForGpObj);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    DebugLog.log("expireSearch %s", response.body());
                    claimPayment2(true,false);

                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);

            }
        });
    }


    /**
     * Asks the consult service to join the booked call and passes both that reply ("joinCall") and
     * the earlier status JSON ("checkStatus") as arguments to DAJoinCallFragment.
     */
    private void joinCall(String checkStatus) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        DAForGPObj.Params params = new DAForGPObj.Params(patientObj.getPatientId(), consultId, "IHP");
        DAForGPObj searchForGpObj = new DAForGPObj(params, true, "/consult/joinCall");
        Call<String> call = RetrofitHelper.getConsultRetrofit().create(ApiService.class).forGPSearch(searchForGpObj);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    DebugLog.log("joinCall %s", response.body());
                    String check = response.body();
                    Bundle bundle = new Bundle();
                    bundle.putString("joinCall",check);
                    bundle.putString("checkStatus",checkStatus);
                    replaceFragment(new DAJoinCallFragment(), bundle);
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);

            }
        });
    }


    /**
     * Sets stopped and removes the pending poll before calling cancelSearch, so neither a queued
     * check nor a poll reply still in flight can post another one; cancelling the countdown keeps
     * onFinish from also expiring the search.
     */
    private void onCancelConfirmed(DialogInterface dialog, int which) {
        // User confirmed cancellation
        stopped = true;
        handler.removeCallbacks(pollRunnable);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        cancelSearch();
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed by tapping outside; "NO" only
     * closes it, "YES" runs onCancelConfirmed.
     */
    private void onCancelClicked(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setTitle("Cancel");
        builder.setMessage("Are you sure?");

        // Add buttons to the dialog
        builder.setPositiveButton("YES", (dialog, which) -> onCancelConfirmed(dialog, which));

        builder.setNegativeButton("NO", null);
        builder.show();


    }
    /**
     * Reached through the book button, which is shown only after the countdown finishes.
     */
    private void onBookClicked(View view) {
        replaceFragment(new DAPreferredProvidedFragment(), null);
    }
    /**
     * Reached through the back button, which is also made visible only after the countdown
     * finishes.
     */
    private void onBackClicked(View view) {
        navigateHome();
    }

    /**
     * Drops the pending poll, then shows the given fragment in the container and hides this one
     * rather than removing it. Because the transaction is added to the back stack under this class
     * name, popping it shows this fragment again. A null bundle leaves the new fragment's
     * arguments as they were.
     */
    private void replaceFragment(Fragment fragment, Bundle bundle) {

        handler.removeCallbacks(pollRunnable);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        transaction.replace(R.id.fragment_container, fragment);
        transaction.hide(this);
        transaction.addToBackStack(DASearchProvidedFragment.class.getName());
        transaction.commit();
    }

    /**
     * Method references keep the click handlers in named methods; onCreateView calls this after
     * starting the search.
     */
    private void onClick() {
        btnCancel.setOnClickListener(this::onCancelClicked);
        btnBook.setOnClickListener(this::onBookClicked);
        btnBack.setOnClickListener(this::onBackClicked);

    }

    /**
     * Requests a refund of the given charge, with reason "Expired" when isExpired is set and
     * "Cancel" otherwise, using the ROC number passed in. An "ok" reply ends the same way
     * claimPayment2 does when no refund is needed: expiry marks the search booked and no longer
     * waiting, cancel returns to DAServicesFragment.
     */
    private void refundRequest3(boolean isExpired, boolean backtoServices,String stripeId, String rocNo) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        String reason = (isExpired) ? "Expired" : "Cancel";
        Call<DAClaimPaymentReturnObj> call = RetrofitHelper.getAppRetrofit().create(ApiService.class).refundRequest(regTo, companyId, "IHP", patientObj.getIdNumber(), playerId, rocNo,stripeId,reason, EncryptedPrefs.getString(getContext(), "API_KEY"), encryptedKey);
        call.enqueue(new Callback<DAClaimPaymentReturnObj>() {
            @Override
            public void onResponse(@NonNull Call<DAClaimPaymentReturnObj> call, @NonNull Response<DAClaimPaymentReturnObj> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("ok")) {
                        if(isExpired){
                            booked = true;
                            waiting = false;
                        }else if(backtoServices){
                            replaceFragment(new DAServicesFragment(), null);
                        }
                    } else {
                        String errorMessage = response.body().getMessage() != null ? response.body().getMessage() : "Something Wrong!! Please Check Your Form";
                        AppUtils.showErrorAlert(getContext(), "Error", errorMessage, language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<DAClaimPaymentReturnObj> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();

            }
        });
    }



    /**
     * Cancels any previous timer and starts a new one from remainingTime that ticks once a second,
     * so a second call restarts from the time already left rather than from five minutes.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Prints minutes and the leftover seconds padded to two digits, so 65000 ms shows
                // as "1:05".
                tv_wait_time.setText(String.format("%d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
                // Tracks the milliseconds left on the countdown, so the remainingTime > 0 poll
                // guards fail once it runs out.
                remainingTime = (int) millisUntilFinished;
                DebugLog.log("maxTime %s", remainingTime);
            }

            @Override
            public void onFinish() {
                // Zeroing remainingTime makes any poll still queued or in flight skip its request
                // and not post another.
                remainingTime = 0;
                waiting = false;
                // Switches the screen to its no-provider state: the timer and cancel button go,
                // the card-charged note, sad image, back and book buttons appear, and then
                // expireSearch settles the search on the server.
                btnCancel.setVisibility(View.GONE);
                tv_wait_time.setVisibility(View.GONE);
                tv_card_charged_title.setVisibility(View.VISIBLE);
                img_wait_provider.setImageResource(R.drawable.dark_sad);
                tv_wait_provider_title.setText("We're sorry. \n There aren't any providers available at the moment.");
                btnBack.setVisibility(View.VISIBLE);
                btnBook.setVisibility(View.VISIBLE);
                expireSearch();
            }
        }.start();
    }

    /**
     * Hides the bottom navigation only when both the activity and the bottom navigation view are
     * set.
     */
    void hideBottomNavigation() {
        if (activity != null && bottomNav != null) {
            bottomNav.setVisibility(View.GONE);
        }
    }



    /**
     * Reads a GPS fix into location. A fix of exactly (0, 0) is treated as no fix and replaced by
     * the fallback coordinate, and when no location can be obtained the settings prompt is shown
     * and the fallback is used too. searchForGP2 reads location right after this, so it must run
     * first.
     */
    public void initLocation() {
        locationHelper = new GpsLocationService(getActivity());

        if (locationHelper.canGetLocation()) {
            latitude = locationHelper.getLatitude();
            longitude = locationHelper.getLongitude();

            if( latitude == 0 && longitude == 0){
                location = new LatLng(1.298427, 103.782592);
            }else{
                location = new LatLng(latitude, longitude);
            }

        } else {
            locationHelper.showSettingsAlert();
            location = new LatLng(1.298427, 103.782592);
        }

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Order matters here: views are bound and language loaded before anything can show an
        // alert, patient, claim and location data are filled before searchForGP2 reads them, and
        // click listeners are set last.
        View view = inflater.inflate(R.layout.fragment_da_searching_provider, container, false);
        ButterKnife.bind(this, view);
        activity = (MainActivity) getActivity();
        // Records this fragment in MainActivity's static currentFragment and looks up the toolbar,
        // overlay and bottom navigation through MainActivity.instance.
        MainActivity.currentFragment = this;
        loadLanguage();
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        overlayView = MainActivity.instance.findViewById(R.id.overlay_view);
        bottomNav = MainActivity.instance.findViewById(R.id.bottom_nav);
        hideMainChrome();

        RealmManager realmManager = RealmManager.getInstance();

        memberList.addAll(realmManager.getMemberList());

        // MEMBER INFO
        if (AppUtils.getPreference(getContext(), "provider_code") != null) {
            // The stored code must parse as an int that is a valid index into memberList; the
            // member's UUID is copied only when both the member and its UUID are non-null.
            providerIndex = Integer.parseInt(AppUtils.getPreference(getContext(), "provider_code"));
            MemberList member = (MemberList) memberList.get(providerIndex);
            if (member != null) {
                if (member.getMemberUUID() != null) {
                    memberUuid = member.getMemberUUID();
                }
            }
        }
        RealmResults<MobileUser> userList = realmManager.getMobileUsers();
        // Each pass overwrites the three values, so with several users the last one wins; with
        // none they stay empty strings.
        for (MobileUser user: userList) {
            regTo = user.getRegTo();
            companyId = user.getCompanyID();
            memberType = user.getMembertype();
        }

        rocNo = AppUtils.getPreference(getContext(), "rocno");
        Gson gson =  new Gson();
        if (AppUtils.getPreference(getContext(), "da_m_get") != null) {
            patientJson = AppUtils.getPreference(getContext(), "da_m_get");
            // An empty string leaves patientObj null, while every request built later reads the
            // patient id from it.
            if(patientJson != null && !patientJson.equals("")){
                patientObj =  gson.fromJson(patientJson, DAGetPatientReturnObj.class);
            }
        }

        // The IV is generated anew on every view creation, so encryptedKey differs between
        // instances.
        encryptedKey = CryptoUtils.encrypt(CryptoUtils.generateIv(), EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY"));
        OSDeviceState deviceState = OneSignal.getDeviceState();
        if (deviceState != null) {
            playerId = deviceState.getUserId();
        }

        Bundle bundle = getArguments();

        if (bundle != null) {
            // Each argument is a JSON array of strings. Allergies and medications also set their
            // has-flags, but only when the JSON is non-empty; symptoms have no flag and default to
            // an empty list.
            if (bundle.getString("daSymptoms") != null) {
                symptomsJson = bundle.getString("daSymptoms");
                if(symptomsJson != null && !symptomsJson.equals("")){
                    symptoms =  gson.fromJson(symptomsJson, new TypeToken<List<String>>() {}.getType());
                }
            }

            if (bundle.getString("daAllergies") != null) {
                allergiesJson = bundle.getString("daAllergies");
                if(allergiesJson != null && !allergiesJson.equals("")){
                    hasAllergies = true;
                    allergies =  gson.fromJson(allergiesJson, new TypeToken<List<String>>() {}.getType());
                }
            }
            if (bundle.getString("daMedication") != null) {
                medicationJson = bundle.getString("daMedication");
                if(medicationJson != null && !medicationJson.equals("")){
                    hasMedication = true;
                    medications =gson.fromJson(medicationJson, new TypeToken<List<String>>() {}.getType());
                }
            }
            if (bundle.getString("claimantCap") != null) {
                claimantCap = bundle.getString("claimantCap");
            }

            // claimObj supplies the payment method and copay that consultRequest sends.
            if (bundle.getString("daConsultation") != null) {
                consultationJson = bundle.getString("daConsultation");
                if(consultationJson != null && !consultationJson.equals("")){
                    claimObj =  gson.fromJson(consultationJson, DAClaimObj.class);
                }
            }



        }

        initLocation();
        searchForGP2();
        onClick();


        return view;
    }

    /**
     * Dismisses the dialog, cancels the timer, then sets stopped and removes the queued poll, so a
     * poll reply that arrives after destruction does not post another check.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }


        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        stopped = true;
        handler.removeCallbacks(pollRunnable);
        super.onDestroy();

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Hides the bottom navigation again on each resume, since another screen may have shown it.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideBottomNavigation();
        DebugLog.log("onResume DASearchProvidedFragment");


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Safe to read language here because onCreateView, which loads it, runs before
        // onViewCreated.
        txt_copyright.setText(language.getFooter().getCopyright());
    }


    /**
     * Builds the search from the patient id, medication and allergy flags and lists, symptoms and
     * location, plus provider details with the constant "SG", and posts it to the consult service.
     * On success it stores consultId and only then starts the countdown, consult request and first
     * poll, since each of them needs the id. A non-success reply alerts and goes back to
     * DAServicesFragment, while a network failure only alerts.
     */
    public void searchForGP2() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();


        DASearchForGPObj.Params.PatientDetails patientDetails = new DASearchForGPObj.Params.PatientDetails(
                patientObj.getPatientId(),
                hasMedication,
                medications,
                hasAllergies,
                allergies,
                symptoms,
                location.latitude,
                location.longitude
        );



        DASearchForGPObj.Params.ProviderDetails providerDetails = new DASearchForGPObj.Params.ProviderDetails(
                "SG"

        );


        DASearchForGPObj.Params params = new DASearchForGPObj.Params(providerDetails,  patientDetails, "IHP");

        DASearchForGPObj searchForGpObj = new DASearchForGPObj(params, true, "/consult/searchForGP");

        Call<String> call = RetrofitHelper.getConsultRetrofit().create(ApiService.class).searchForGP(searchForGpObj);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String check = response.body();
                    DASearchForGPReturnObj searchForGPReturnObj =  new Gson().fromJson(check, DASearchForGPReturnObj.class);
                    consultId = searchForGPReturnObj.getConsultId();
                    startCountdown();
                    consultRequest();
                    // A delay of 0 posts the first status check straight away; later checks follow
                    // every 5000 ms.
                    scheduleStatusCheck(0);

                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    replaceFragment(new DAServicesFragment(), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);

            }
        });
    }


    /**
     * Shows the logo and hides the overlay only when the activity is set, then hides the bottom
     * navigation.
     */
    void hideMainChrome() {
        if (activity != null) {
            activity.showLogo();
            if (overlayView != null) {
                overlayView.setVisibility(View.GONE);
            }
        }
        hideBottomNavigation();
    }


}
