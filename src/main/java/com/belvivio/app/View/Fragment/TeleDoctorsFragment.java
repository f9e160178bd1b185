/*
 * Shows the doctors available for a tele-consultation and starts an on-demand consult.
 * onCreateView loads the selected member, patient, arguments and the `language` strings; onResume
 * then either loads the doctor list directly or first checks for an on-demand doctor and then
 * loads the list. The doctor list is cut down to available doctors and open slots, kept in
 * `availableDoctors`, filtered by the search box and rebuilt into a fresh adapter each time. The
 * connect-now button runs a chain: submit symptoms, then get a token, then get the consultation
 * cost, then open the confirmation screen. Every network callback reads `language` for its alert
 * text, so onCreateView must finish before any request is sent.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import app.art.ArtFormFragment;
import app.art.ArtSymptomsFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.menu.TeleDoctorsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.ConsultationCostSReturnObj;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LFMemberListReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.OnDemandDoctorReturnObj;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Model.SymptomsObj;
import com.belvivio.app.Model.SymptomsReturnObj;
import com.belvivio.app.Model.TeleAPIData;
import com.belvivio.app.Model.TeleDoctorScheduling;
import com.belvivio.app.Model.TeleDoctorsRecord;
import com.belvivio.app.Model.TeleDoctorsResponse;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AnimatedExpandableListView;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.CustomTextView;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.ErrorMessages;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.RescheduleListener;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.Fragment.SymptomsIQ.TeleSymptomsInteractiveFragment;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeleDoctorsFragment extends Fragment implements RescheduleListener {
    /**
     * Raw records from the last successful doctor-list response, including unavailable doctors;
     * replaced as a whole on each success.
     */
    private List<TeleDoctorsRecord> doctors = new ArrayList<>();
    /**
     * Available doctors, each copied with only its available slots; this is the source list for
     * searching and for the list shown when the query is empty.
     */
    private List<TeleDoctorsRecord> availableDoctors = new ArrayList<>();
    /**
     * Doctors whose names match the current search query; cleared and refilled on every text
     * change.
     */
    private List<TeleDoctorsRecord> searchResults = new ArrayList<>();

    @BindView(R.id.search)
    AutoCompleteTextView search;

    @BindView(R.id.btn_connect_now)
    Button btn_connect_now;
    /**
     * Account token read from preferences in onCreateView and sent with every telemed request and
     * to the adapter.
     */
    private String accountToken = "";
    private String memberUUID = "";
    private ProgressDialog progressDialog;
    private String userData = "";
    /**
     * Set from the arguments, and replaced by the value from a successful symptoms submission
     * before the cost request runs.
     */
    private String clinicalInfoId = "";
    /**
     * Chosen by the caller through the arguments; it decides where the back button leads and which
     * fetch onResume starts.
     */
    private String pageType = "";
    /**
     * Random key encrypted with the stored API key once per view creation; only the adapter uses
     * it.
     */
    private String encryptionKey = "";
    private String expiryDate ="";
    private String symptomsObj = "";
    private String companyId = "";
    private String regTo = "";
    /**
     * Sent in the doctor-list request; the values "BHS" and "EHS" make onResume skip the on-demand
     * check.
     */
    private String serviceCode = "";
    private String appointmentId = "";
    private String artReason = "";
    /**
     * Filled from the symptoms response and sent with the consultation cost request.
     */
    private String clinicCode = "";
    /**
     * GST rate as a one-decimal percentage string; it stays empty unless the on-demand check found
     * a doctor, and it is passed on to the confirmation screen.
     */
    private String gst = "";
    private String memberType = "";
    /**
     * Index into `members` read from preferences; it selects whose UUID and expiry date are used.
     */
    private int memberPosition;
    private String fromPage = "";
    private String appointmentList = "";

    private List<MemberList> members = new ArrayList<>();
    private Patient patient = new Patient();
    private List<LFFamilyMemberList> familyMembers = new ArrayList<>();

    @BindView(R.id.elv_doctors)
    AnimatedExpandableListView elv_doctors;

    @BindView(R.id.imgBackDT)
    ImageView imgBackDT;

    @BindView(R.id.txtDoctor)
    TextView txtDoctor;

    @BindView(R.id.txtSub_Doctor)
    TextView txtSub_Doctor;

    @BindView(R.id.ln_on_demand_consult)
    LinearLayout ln_on_demand_consult;
    @BindView(R.id.lbl_on_demand_consult)
    CustomTextView lbl_on_demand_consult;
    @BindView(R.id.tv_consult_doctor_now)
    CustomTextView tv_consult_doctor_now;

    @BindView(R.id.tvNoRecords)
    TextView tvNoRecords;

    @BindView(R.id.tv_consult_doctor_now_desc)
    CustomTextView tv_consult_doctor_now_desc;

    /**
     * Parsed translation strings; null until applyLanguage runs, and every alert in this class
     * dereferences it.
     */
    private LanguageRetunObj language;

    /**
     * Only afterTextChanged does any work: it refilters and rebuilds the list after each edit.
     */
    private final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A non-empty query does a case-insensitive substring match on the doctor name, e.g.
            // "LI" lowercased to "li" matches "Dr Lim" but not "Dr Tan".
            if (search.getText().toString().length() > 0) {
                if (searchResults != null)
                    searchResults.clear();

                for (TeleDoctorsRecord doctor : availableDoctors) {
                    String docName = doctor.getDoctorName().toLowerCase();
                    String query = search.getText().toString().toLowerCase();

                    if (docName.contains(query)) {
                        searchResults.add(doctor);
                    }
                }

                // The no-records label shows only when the query matched nobody, so an empty
                // filter result is not just a blank list.
                if (searchResults != null && searchResults.size() > 0) tvNoRecords.setVisibility(View.GONE);
                else tvNoRecords.setVisibility(View.VISIBLE);

                populateDoctorList(searchResults);

            } else {
                // Clearing the query brings back the full available list and hides the no-records
                // label.
                if (searchResults != null) searchResults.clear();
                populateDoctorList(availableDoctors);
                tvNoRecords.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Posts the service code and ART reason to the telemed doctor-list endpoint. On success it
     * keeps the raw records, builds the filtered available list and rebuilds the adapter; on any
     * error it shows an alert and leaves the adapter as it was.
     */
    private void fetchDoctorList() {
        doctors.clear();
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getTelemedRetrofit().create(ApiService.class);
        // The two numbers are passed through unchanged with the service code and ART reason.
        TeleAPIData data = new TeleAPIData(500, 1, serviceCode, artReason);
        apiService.getDoctorList(data,"CLIENT_ACME",EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken).enqueue(
            new Callback<TeleDoctorsResponse>() {
                @Override
                public void onResponse(Call<TeleDoctorsResponse> call, Response<TeleDoctorsResponse> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // An HTTP success is not enough: only the body code "SUC_200" counts, and
                        // any other code shows the message from the body.
                        if (response.body().getCode().equals("SUC_200")) {
                            doctors = response.body().getData().getRecords();
                            if (availableDoctors != null)
                                availableDoctors.clear();

                            // Each available doctor is copied with only its available slots, e.g.
                            // a doctor with three slots of which one is open enters
                            // `availableDoctors` with one slot, and an unavailable doctor is left
                            // out.
                            for (TeleDoctorsRecord record: doctors) {
                                if (record.getIsAvailable()) {
                                    List<TeleDoctorScheduling> scheduling = new ArrayList<>();

                                    if (record.getScheduling().size() > 0) {
                                        for (TeleDoctorScheduling schedule: record.getScheduling()) {
                                            if (schedule.getIsAvailable())
                                                scheduling.add(schedule);
                                        }
                                    }

                                    availableDoctors.add(new TeleDoctorsRecord(
                                            record.getDoctorId()
                                            , record.getDoctorMcrNo()
                                            , record.getDoctorName()
                                            , record.getDoctorPicture()
                                            , record.getIsAvailable()
                                            , scheduling
                                            , record.getFhn3ClinicCode()
                                            , record.getServiceAmount()
                                            , record.getServiceGst()
                                            , record.getServiceGstAmount()
                                            , record.getServicePrice() ));
                                }
                            }

                            // The label follows the unfiltered `doctors` list, which is checked
                            // before the available list is shown.
                            if (doctors.isEmpty())
                                tvNoRecords.setVisibility(View.VISIBLE);
                            else
                                tvNoRecords.setVisibility(View.GONE);
                            populateDoctorList(availableDoctors);

                        } else {
                            String errorMessage = response.body().getMessage();
                            AppUtils.showErrorAlert(getContext(), "", errorMessage, language.getCustomTranslation().getOk(), null);
                            // On an error the label is shown only if nothing was ever loaded, so
                            // an earlier list stays on screen.
                            if (doctors.isEmpty())
                                tvNoRecords.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(),
                                language.getCustomTranslation().getOk(), null);
                        if (doctors.isEmpty())
                            tvNoRecords.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailure(Call<TeleDoctorsResponse> call, Throwable t) {
                    // A transport failure shows the no-server alert and leaves the list and the
                    // label unchanged.
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(),
                            language.getCustomTranslation().getOk(), null);
                    t.getMessage();
                    t.printStackTrace();
                }
            });
    }

    /**
     * Chooses a raw JSON translation file from the stored language key, falling back to English
     * for any other key, parses it into `language` and sets the static labels. It needs the bound
     * views, so it runs after ButterKnife.bind.
     */
    private void applyLanguage() {
        int resource;
        String languagePrefKey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        if (languagePrefKey.equals("SCN")) {
            resource = R.raw.scn;
        } else if (languagePrefKey.equals("TCN")) {
            resource = R.raw.tcn;
        } else if (languagePrefKey.equals("MAY")) {
            resource = R.raw.my;
        } else if (languagePrefKey.equals("TA")) {
            resource = R.raw.ta;
        } else {
            resource = R.raw.en;
        }

        String jsonLang = StreamUtils.readStreamToString(getResources().openRawResource(resource));
        language = new Gson().fromJson(jsonLang, LanguageRetunObj.class);
        lbl_on_demand_consult.setText(language.getTelemed().getOn_demand_consult());
        tv_consult_doctor_now.setText(language.getTelemed().getConsult_doctor_now());
        btn_connect_now.setText(language.getTelemed().getConnect_now());
        tvNoRecords.setText(language.getTelemed().getNoAvailableDoctor());
        txtDoctor.setText(language.getTelemed().getDoctor());
        txtSub_Doctor.setText(language.getTelemed().getSelect_doctor_consult());
        search.setHint(language.getTelemed().getSearch());
    }

    /**
     * Shows the progress dialog and asks AppUtils for a token for this member type and
     * registration; the callback passes the token and the default-clinic flag to
     * submitConsultationCost, whose callbacks dismiss the dialog.
     */
    private void requestConsultationCost() {
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), memberType, regTo, (token, useDefaultClinic) -> {
            TeleDoctorsFragment.this.submitConsultationCost(apiService, token, useDefaultClinic);
        });
    }

    /**
     * Checks whether an on-demand doctor is available and shows the consult-now panel if so. Both
     * the success and the failure paths end by calling fetchDoctorList, so the doctor list loads
     * whatever this call returns.
     */
    private void fetchOnDemandDoctor() {
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getTelemedRetrofit().create(ApiService.class);
        apiService.getOnDemandDoctor("CLIENT_ACME",EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken).enqueue(new Callback<OnDemandDoctorReturnObj>() {
            @Override
            public void onResponse(Call<OnDemandDoctorReturnObj> call, Response<OnDemandDoctorReturnObj> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    OnDemandDoctorReturnObj onDemandDoctor = response.body();

                    if (onDemandDoctor != null) {
                        String code = onDemandDoctor.getCode();
                        if (code != null && code.equalsIgnoreCase("SUC_200")) {
                            // The panel, its notes and `gst` are set only for code "SUC_200" (any
                            // case) with hasDoctor true; the rate is multiplied by 100 and
                            // formatted in English so the decimal point is a dot, e.g. 0.09
                            // becomes "9.0".
                            if (onDemandDoctor.getData() != null && onDemandDoctor.getData().isHasDoctor()) {
                                ln_on_demand_consult.setVisibility(View.VISIBLE);

                                if (onDemandDoctor.getData().getNotes() != null)
                                    tv_consult_doctor_now_desc.setText(onDemandDoctor.getData().getNotes());

                                // GST rate as a percentage
                                gst = String.format(Locale.ENGLISH,"%.1f",onDemandDoctor.getData().getGst() * 100);
                            }
                        }
                    }
                }
                // The dialog is dismissed before fetchDoctorList shows it again for the next
                // request.
                fetchDoctorList();
            }

            @Override
            public void onFailure(Call<OnDemandDoctorReturnObj> call, Throwable t) {
                t.printStackTrace();
                progressDialog.dismiss();
                fetchDoctorList();
            }
        });
    }


    /**
     * Pops the top back stack entry, including it, by its id; it assumes the back stack has at
     * least one entry.
     */
    private void popBackStack() {
        FragmentManager fm = getFragmentManager();
        FragmentManager.BackStackEntry backStackEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
        fm.popBackStackImmediate(backStackEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Adds the ART symptoms screen over this fragment and hides this one instead of replacing it;
     * the back stack entry named after this class shows it again when popped.
     */
    private void openArtFragment() {
        Bundle args = new Bundle();
        args.putString("userData", userData);
        args.putString("pageType", pageType);
        args.putString("symptomsObj", symptomsObj);
        args.putString("memberUUID", memberUUID);
        Fragment nextFragment = new ArtSymptomsFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        nextFragment.setArguments(args);
        fragmentTransaction.add(R.id.fragment_container, nextFragment);
        fragmentTransaction.hide(TeleDoctorsFragment.this);
        fragmentTransaction.addToBackStack(TeleDoctorsFragment.class.getName());
        fragmentTransaction.commit();
    }

    /**
     * Opens the confirmation screen with the whole cost response as JSON in `consultationCost`,
     * pageType fixed to "on_demand" and the GST string from the on-demand check.
     */
    private void openConfirmation(String consultationCost) {
        Bundle args = new Bundle();
        args.putString("userData", userData);
        args.putString("symptomsObj", symptomsObj);
        args.putString("clinicalInfoId", clinicalInfoId);
        args.putString("consultationCost", consultationCost);
        args.putString("pageType", "on_demand");
        args.putString("gst", gst);
        args.putString("memberUUID", memberUUID);

        Fragment nextFragment = new TeleConfirmationFragment();
        FragmentTransaction fragmentTransaction = ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction();
        nextFragment.setArguments(args);
        fragmentTransaction.add(R.id.fragment_container, nextFragment);
        fragmentTransaction.hide(TeleDoctorsFragment.this);
        fragmentTransaction
                .addToBackStack(TeleDoctorsFragment.class.getName())
                .commit();
    }

    /**
     * Unlike the other navigation methods, this replaces the container, so this fragment's view is
     * destroyed instead of hidden.
     */
    private void openDashboard() {
        Bundle args = new Bundle();
        args.putString("userData", userData);

        Fragment nextFragment = new TeleDashboardFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        nextFragment.setArguments(args);
        fragmentTransaction
                .replace(R.id.fragment_container, nextFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Same pattern as openArtFragment, but opens the ART form screen.
     */
    private void openArtFhdFragment() {
        Bundle args = new Bundle();
        args.putString("userData", userData);
        args.putString("pageType", pageType);
        args.putString("symptomsObj", symptomsObj);
        args.putString("memberUUID", memberUUID);

        Fragment nextFragment = new ArtFormFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        nextFragment.setArguments(args);
        fragmentTransaction.add(R.id.fragment_container, nextFragment);
        fragmentTransaction.hide(TeleDoctorsFragment.this);
        fragmentTransaction.addToBackStack(TeleDoctorsFragment.class.getName());
        fragmentTransaction.commit();
    }

    /**
     * Goes back to the interactive symptoms screen with pageType "doctor"; the back button uses it
     * when this screen was reached from the "confirm" flow.
     */
    private void openSymptomsInteractive() {
        Bundle args = new Bundle();
        args.putString("userData", userData);
        args.putString("symptomsObj", symptomsObj);
        args.putString("pageType", "doctor");
        args.putString("memberUUID", memberUUID);

        Fragment nextFragment = new TeleSymptomsInteractiveFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        nextFragment.setArguments(args);
        fragmentTransaction.add(R.id.fragment_container, nextFragment);
        fragmentTransaction.hide(TeleDoctorsFragment.this);
        fragmentTransaction.addToBackStack(TeleDoctorsFragment.class.getName());
        fragmentTransaction.commit();
    }

    /**
     * Requests the consultation cost for the member with the token from requestConsultationCost. A
     * usable "ok" response leads to the confirmation screen (or the dashboard), and an HTTP error
     * body is turned into one alert per action error.
     */
    private void submitConsultationCost(ApiService apiService, String token, Boolean useDefaultClinic) {
        String timestamp, timeOnly;
        // The timestamp uses day.month.year hour:minute:second in 24-hour time, with the US locale
        // so the digits are ASCII.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmm", Locale.US);
        Calendar cal = Calendar.getInstance();
        timestamp = dateFormat.format(cal.getTime());
        timeOnly = timeFormat.format(cal.getTime());

        // A new random password is made for each request and sent encrypted with the stored API
        // encryption key.
        String randomPassword = CryptoUtils.generateKey();
        String encryptedPassword = CryptoUtils.encrypt(randomPassword, EncryptedPrefs.getString(getContext(),"API_ENCRYPTION_KEY"));
        // This local shadows the field; the call sends both the field value from the MobileUser
        // and this fixed value, as separate arguments.
        String companyId = "ACME";

        // When the token callback says to use the default clinic, the clinic argument is null;
        // otherwise a fixed clinic code is sent.
        String usedClinic = (useDefaultClinic) ? null : "004";
        apiService.getConsultationCostS(token, usedClinic, regTo, memberUUID, TeleDoctorsFragment.this.companyId, companyId, timestamp, clinicCode,EncryptedPrefs.getString(getContext(), "API_KEY"), encryptedPassword, "ACME").enqueue(new Callback<ConsultationCostSReturnObj>() {
            @Override
            public void onResponse(Call<ConsultationCostSReturnObj> call, final Response<ConsultationCostSReturnObj> response) {
                if (progressDialog != null) progressDialog.dismiss();

                if (response.isSuccessful()) {
                    // A status other than "ok" returns with no message; the dialog has already
                    // been dismissed above.
                    if (!response.body().getStatus().equals("ok")) {
                        return;
                    } else {
                        // The body is serialized before any alert so that the alert's click
                        // handler can forward the same JSON.
                        final String json = new Gson().toJson(response.body());
                        response.body().getActionMessages();

                        // A message containing "exceeded" is shown first; on OK, a null grand
                        // total goes to the dashboard and any other value continues to
                        // confirmation.
                        if (response.body().getActionMessages() != null && response.body().getActionMessages().contains("exceeded")) {
                            AppUtils.showErrorAlert(getContext(), "", response.body().getActionMessages(), language.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (response.body().getConsultationCostPrivateS().getGrandTotal() == null)
                                        openDashboard();
                                    else
                                        openConfirmation(json);
                                }
                            });
                        } else {
                            // to View Consultation Cost
                            openConfirmation(json);
                        }
                    }
                } else {
                    try {
                        // The error body must be a JSON object with an "actionErrors" array; if it
                        // is not, the catch below shows the exception message in a toast.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());

                        JSONArray getArray = jObjError.getJSONArray("actionErrors");
                        String[] array = new String[getArray.length()];

                        String expirationDate = "";
                        // If the error body has an "expiryDate", it is appended to the message of
                        // every error other than the visit-per-period error.
                        if (jObjError.has("expiryDate"))
                            expirationDate = jObjError.getString("expiryDate");

                        for (int i = 0; i < getArray.length(); i++) {
                            array[i] = getArray.getString(i);
                            // Each error string gets its own alert, e.g. two errors in the array
                            // show two alerts. The visit-per-period error returns to the dashboard
                            // on OK.
                            if (array[i].equals("patient.error.exceed.visitPerPeriod")) {
                                AppUtils.showErrorAlert(getActivity(), "", ErrorMessages.translateError(array[i], language), language.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (progressDialog != null) progressDialog.dismiss();
                                        openDashboard();
                                    }
                                });
                            } else {
                                // "mobile.error.token" is ignored without an alert; other errors
                                // are translated and followed by the expiry text.
                                if (!array[i].equals("mobile.error.token")) {
                                    AppUtils.showErrorAlert(getActivity(), "", ErrorMessages.translateError(array[i], language) + expirationDate, language.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (progressDialog != null) progressDialog.dismiss();
                                        }
                                    });
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Catches JSON or IO failures while reading the error body, so a malformed
                        // error shows as a toast instead of crashing the callback.
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ConsultationCostSReturnObj> call, Throwable t) {
                // A transport failure only shows the no-server alert; there is no retry.
                if (progressDialog != null) progressDialog.dismiss();
                AppUtils.showErrorAlert(getActivity(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Binds the views, loads the member and patient data from Realm, reads the arguments, applies
     * the language and wires the list and button listeners. Network loading is left to onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tele_doctors, container, false);
        ButterKnife.bind(this,view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        RealmManager realmManager = RealmManager.getInstance();
        members.addAll(realmManager.getMemberList());

        // The stored position picks the selected member's UUID; a memberUUID argument further down
        // can replace it.
        memberPosition = EncryptedPrefs.getInt(getActivity(), "position");
        memberUUID = members.get(memberPosition).getMemberUUID();
        DebugLog.log("memberUUID: %s", memberUUID);

        RealmResults<MobileUser> mobileUsers = realmManager.getMobileUsers();
        // When there are several MobileUser rows, the last one's registration, company and member
        // type are kept.
        for (MobileUser mobileUser : mobileUsers) {
            regTo = mobileUser.getRegTo();
            companyId = mobileUser.getCompanyID();
            memberType = mobileUser.getMembertype();
        }

        // The patient is looked up by the registration id, and its family-member JSON gives the
        // expiry date of the member chosen by the stored position.
        patient = realmManager.getPatientByMemberId(regTo);

        if (patient != null) {
            Gson gsonHelper = new Gson();
            // The family list is cleared and then replaced by the parsed list; if parsing gives
            // null, the emptied list is kept.
            if (familyMembers.size() > 0)
                familyMembers.clear();
            LFMemberListReturnObj familyMemberListReturnObj = gsonHelper.fromJson(patient.getLFFamilyMemberList(), LFMemberListReturnObj.class);
            if (familyMemberListReturnObj != null) {
                familyMembers = familyMemberListReturnObj.getLFFamilyMemberList();
            }
            // The match uses the member at the stored position, not any memberUUID passed in the
            // arguments, because the arguments are read only after this.
            for (LFFamilyMemberList familyMember: familyMembers) {
                if (familyMember.getMemberID().equals(members.get(memberPosition).getMemberUUID())) {
                    expiryDate = familyMember.getExpiryDate();
                    DebugLog.log("expiryDate %s", expiryDate);
                    break;
                }
            }
        }

        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
        // A random password encrypted with the stored API key becomes `encryptionKey`, and it is
        // made again on each view creation.
        String encryptionPassword = CryptoUtils.generateKey();
        encryptionKey = CryptoUtils.encrypt(encryptionPassword, EncryptedPrefs.getString(getContext(),"API_ENCRYPTION_KEY"));

        // Each argument replaces its default only when present, so a missing key leaves the field
        // as an empty string (or, for memberUUID, the value from preferences).
        Bundle args = getArguments();
        if (args != null) {
            if (args.getString("appointmentList") != null) {
                appointmentList = args.getString("appointmentList");
            }
            if (args.getString("userData") != null) {
                userData = args.getString("userData");
            }
            if (args.getString("clinicalInfoId") != null) {
                clinicalInfoId = args.getString("clinicalInfoId");
            }
            if (args.getString("symptomsObj") != null) {
                symptomsObj = args.getString("symptomsObj");
            }
            if (args.getString("pageType") != null) {
                pageType = args.getString("pageType");
                DebugLog.log("pageType-- %s", pageType);
            }
            if (args.getString("appointmentId") != null) {
                appointmentId = args.getString("appointmentId");
            }
            if (args.getString("serviceCode") != null) {
                serviceCode = args.getString("serviceCode");
                DebugLog.log("serviceCode-- %s", serviceCode);
            }
            if (args.getString("artReason") != null) {
                artReason = args.getString("artReason");
            }
            if (args.get("memberUUID") != null) {
                memberUUID = args.getString("memberUUID");
            }
            if (args.get("fromPage") != null) {
                fromPage = args.getString("fromPage");
            }
        }

        // Must run after binding, and before any request, because callbacks and the adapter read
        // `language`.
        applyLanguage();

        // Keep only one group expanded at a time
        elv_doctors.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // -1 means no group has been expanded yet.
            int lastExpandedGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding a different group collapses the last one; the index is then updated so
                // the next expansion knows which group to close.
                if (groupPosition != lastExpandedGroup) {
                    elv_doctors.collapseGroupWithAnimation(lastExpandedGroup);
                }
                lastExpandedGroup = groupPosition;
            }
        });

        // Returning true consumes the click, so the default expand/collapse is skipped and the
        // animated versions run instead.
        elv_doctors.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (elv_doctors.isGroupExpanded(groupPosition)) {
                    elv_doctors.collapseGroupWithAnimation(groupPosition);
                } else {
                    elv_doctors.expandGroupWithAnimation(groupPosition);
                }

                return true;
            }
        });

        imgBackDT.setOnClickListener(this::onBackClicked);
        btn_connect_now.setOnClickListener(this::onConnectNowClicked);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watcher is attached after the view is created and bound, so afterTextChanged can
        // safely read `search`.
        search.addTextChangedListener(searchWatcher);
    }

    /**
     * Routes the back button by pageType. Reschedule goes to history or detail depending on
     * fromPage; the ART types reopen their forms; on_demand and any other value pop the top entry.
     */
    private void onBackClicked(View v) {
        if (pageType.equals("confirm")) {
            openSymptomsInteractive();
        } else if (pageType.equals("reschedule")) {
            if (fromPage.equals("history")) {
                Bundle args = new Bundle();
                args.putString("userData", userData);
                args.putString("appointmentList", appointmentList);
                args.putString("memberUUID", memberUUID);

                Fragment nextFragment = new ConsultationHistoryFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                nextFragment.setArguments(args);
                fragmentTransaction
                        .add(R.id.fragment_container, nextFragment)
                        .hide(TeleDoctorsFragment.this)
                        .addToBackStack(TeleDoctorsFragment.class.getName())
                        .commit();
            } else if (fromPage.equals("detail")) {
                // The flag 1 is POP_BACK_STACK_INCLUSIVE, so the ConsultationDetailFragment entry
                // is popped as well as everything above it.
                getFragmentManager().popBackStack(ConsultationDetailFragment.class.getName(),1);
            } else {
                // Same as popBackStack: the top entry is popped inclusively, and the back stack
                // must not be empty.
                FragmentManager fm = getFragmentManager();
                FragmentManager.BackStackEntry backStackEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
                fm.popBackStackImmediate(backStackEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } else if (pageType.equals("art")) {
            openArtFragment();
        } else if (pageType.equals("art_fhd")) {
            openArtFhdFragment();
        } else if (pageType.equals("on_demand")) {
            popBackStack();
        } else {
            popBackStack();
        }
    }

    /**
     * Nothing happens when there is no symptoms JSON or when it parses to null; otherwise the
     * submit, token, cost and confirmation chain starts.
     */
    private void onConnectNowClicked(View v) {
        // 1. Call Submit Symptoms to get clinicalInfoId
        if (!(symptomsObj == null || symptomsObj.isEmpty())) {
            final Gson gsonHelper = new Gson();
            JsonObject symptomsPayload = gsonHelper.fromJson(this.symptomsObj, JsonObject.class);
            if (symptomsPayload != null) {
                submitSymptoms4(symptomsPayload);
            }
        }
    }

    /**
     * Builds a new adapter from the given records, making a copy of each record for its group and
     * another copy for that group's single child, so three records give three groups with one
     * child each. The adapter gets the current field values, so fields changed later reach it only
     * when this runs again.
     */
    private void populateDoctorList(List<TeleDoctorsRecord> records) {
        List<TeleDoctorsRecord> doctorsRecord = new ArrayList<>();
        HashMap<TeleDoctorsRecord, List<TeleDoctorsRecord>> teleDoctorCollection = new HashMap<>();

        for (int i = 0; i < records.size(); i++) {
            doctorsRecord.add(new TeleDoctorsRecord(records.get(i).getDoctorId(), records.get(i).getDoctorMcrNo(), records.get(i).getDoctorName(), records.get(i).getDoctorPicture(), records.get(i).getIsAvailable(), records.get(i).getScheduling(), records.get(i).getFhn3ClinicCode(), records.get(i).getServiceAmount(), records.get(i).getServiceGst(), records.get(i).getServiceGstAmount(), records.get(i).getServicePrice()));
            List<TeleDoctorsRecord> listOfdoctorDetails = new ArrayList<>();
            listOfdoctorDetails.add(new TeleDoctorsRecord(records.get(i).getDoctorId(), records.get(i).getDoctorMcrNo(), records.get(i).getDoctorName(), records.get(i).getDoctorPicture(), records.get(i).getIsAvailable(), records.get(i).getScheduling(), records.get(i).getFhn3ClinicCode(), records.get(i).getServiceAmount(), records.get(i).getServiceGst(), records.get(i).getServiceGstAmount(), records.get(i).getServicePrice()));
            teleDoctorCollection.put(doctorsRecord.get(i), listOfdoctorDetails);
        }

        // This fragment is passed twice, once as a Fragment and once as the RescheduleListener
        // that calls onRescheduleChanged.
        TeleDoctorsAdapter teleDoctorsAdapter = new TeleDoctorsAdapter(
                getContext(), getActivity(), TeleDoctorsFragment.this, fromPage, appointmentList
                , doctorsRecord, teleDoctorCollection, language, encryptionKey, memberUUID
                , userData, companyId, accountToken, expiryDate, symptomsObj, appointmentId, pageType
                , clinicalInfoId, serviceCode, memberType, this);

        elv_doctors.setAdapter(teleDoctorsAdapter);
    }

    /**
     * Submits the stored symptoms to get a clinical-info id and a clinic code, and then requests
     * the consultation cost. An error stops the chain with an alert.
     */
    private void submitSymptoms4(JsonObject symptomsPayload) {
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getTelemedRetrofit().create(ApiService.class);
        SymptomsObj symptomsObj = new SymptomsObj(symptomsPayload);

        apiService.submitSymptoms(symptomsObj,"CLIENT_ACME",EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken).enqueue(new Callback<SymptomsReturnObj>() {
            @Override
            public void onResponse(Call<SymptomsReturnObj> call, Response<SymptomsReturnObj> response) {
                // The dialog is dismissed here and shown again by requestConsultationCost on
                // success.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getCode().equals("SUC_200")) {

                        // Earlier values are kept when the response has no id or clinic code.
                        if (response.body().getData().getClinicalInfoId() != null)
                            clinicalInfoId = response.body().getData().getClinicalInfoId();

                        if (response.body().getData().getClinicCode() != null)
                            clinicCode = response.body().getData().getClinicCode();

                        requestConsultationCost();
                    } else {
                        String errorMessage = response.body().getMessage();
                        AppUtils.showErrorAlert(getActivity(), "", errorMessage, language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(getActivity(), "", language.getAlerts().getNoserver(),
                            language.getCustomTranslation().getOk(), null);
                }
            }
            @Override
            public void onFailure(Call<SymptomsReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getActivity(), "", language.getAlerts().getNoserver(),
                        language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a dialog that is still showing so it does not outlive the fragment's view.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.cancel();
            }
        }
    }


    /**
     * Reloads the doctor list when the adapter reports true; false is ignored.
     */
    @Override
    public void onRescheduleChanged(boolean isVisible) {
        if (isVisible) {
            fetchDoctorList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden fragment, for example one covered by an added screen, skips loading.
        if (isHidden())
            return;

        DebugLog.log("onResume Doctors");

        DebugLog.log("onResume Doctors");

        // The ART page types and the BHS/EHS service codes load the doctor list directly; every
        // other case first checks for an on-demand doctor, which then loads the list.
        if (this.pageType != null && (this.pageType.equals("art") || this.pageType.equals("art_fhd"))) {
            fetchDoctorList();
        } else if (this.serviceCode != null && (this.serviceCode.equals("BHS") || this.serviceCode.equals("EHS")) ) {
            fetchDoctorList();
        } else {
            fetchOnDemandDoctor();
        }

    }
}
