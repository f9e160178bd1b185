/*
 * Drives the identity-confirmation screen shown before a doctor consultation is booked.
 * onCreateView loads the screen language, reads member, user and cached patient records, builds an
 * encrypted token, reads the push player id and copies consultation details from the arguments.
 * onViewCreated then sets the footer from that language. Pressing the button either passes the
 * same details on to the provider search screen or starts booking. Booking chains two network
 * calls: bookAppointment returns a raw string that submitConsultRequest parses and sends with
 * consRequest, and success opens the booked screen. One progress dialog is shared by both calls,
 * and onDestroy dismisses it.
 */
package com.belvivio.app.View.Fragment.DA;

import timber.log.Timber;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.reflect.TypeToken;
import com.belvivio.app.R;
import com.belvivio.app.Model.DA.DABookAppointmentObj;
import com.belvivio.app.Model.DA.DABookReturnObj;
import com.belvivio.app.Model.DA.DAClaimObj;
import com.belvivio.app.Model.DA.DAConsRequestReturnObj;
import com.belvivio.app.Model.DA.DAErrorReturn;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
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
import com.belvivio.app.View.MainActivity;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import io.realm.RealmResults;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DAVerifyIdentityFragment extends Fragment {

    @BindView(R.id.payment_accepted)
    LinearLayout payment_accepted;

    @BindView(R.id.frm_verify)
    FrameLayout frm_verify;

    @BindView(R.id.imgVerify)
    ImageView imgVerify;

    @BindView(R.id.txtVerify)
    TextView txtVerify;

    @BindView(R.id.btnGotIt)
    Button btnGotIt;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    private Toolbar toolbar;
    private View mainFrameView;
    GpsLocationService locationTracker;
    private BottomNavigationView bottomNavigation;
    private MainActivity mainActivity;

    private LanguageRetunObj language;

    private ProgressDialog progressDialog;

    DAGetPatientReturnObj patientInfo;

    DAClaimObj claimObj;

    private String symptoms = "";
    private String allergies = "";
    private String medication = "";
    private String claimantCap = "";
    private String consultation = "";
    private String selectedDate = "";
    private String selectedTime = "";

    private int providerIndex;

    /**
     * Untyped list filled from Realm in onCreateView and read by the position stored under
     * "provider_code".
     */
    List memberList = new ArrayList();
    private String regTo = "";
    private String companyId = "";
    private String memberType = "";
    private String memberUUID = "";

    private String encryptedKey = "";
    private String playerId = "";

    /**
     * Fixed default coordinates; updateLocation replaces them with a device fix when one is
     * available, and the booking request sends whatever value is current.
     */
    LatLng location = new LatLng(1.298427,103.782592);

    double latitude;
    double longitude;

    /**
     * Taken from the parsed consultation in the arguments; onGotItClicked uses it to choose
     * between searching and booking.
     */
    boolean booked = false;

    public DAVerifyIdentityFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_da_verify_identity, container, false);
        ButterKnife.bind(this, view);

        mainActivity = (MainActivity) getActivity();
        // Registers this fragment in MainActivity's static field before the shared views are
        // looked up.
        MainActivity.currentFragment = this;
        // Must run before onViewCreated, which reads the footer text, and before any alert, since
        // every alert button label comes from this object.
        loadLanguage();

        // Here find the widget id as fragment context view.
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        mainFrameView = MainActivity.instance.findViewById(R.id.mainFrame);
        bottomNavigation = MainActivity.instance.findViewById(R.id.bottomNavigation);
        resetMainView();

        RealmManager realmManager = RealmManager.getInstance();
        memberList.addAll(realmManager.getMemberList());

        // The stored value must be a numeric string that is a valid position in memberList, or
        // parseInt or get throws here.
        if (AppUtils.getPreference(getContext(), "provider_code") != null) {
            providerIndex = Integer.parseInt(AppUtils.getPreference(getContext(), "provider_code"));
            MemberList memb = (MemberList) memberList.get(providerIndex);
            if (memb != null) {
                if (memb.getMemberUUID() != null) {
                    memberUUID = memb.getMemberUUID();
                }
            }
        }

        // The loop keeps the fields of the last user returned; with no users, regTo, companyId and
        // memberType stay empty and are sent that way in consRequest.
        RealmResults<MobileUser> users = realmManager.getMobileUsers();
        for (MobileUser obj : users) {
            regTo = obj.getRegTo();
            companyId = obj.getCompanyID();
            memberType = obj.getMembertype();
        }

        Gson gsonHelper = new Gson();

        // patientInfo stays null when this preference is absent or empty, and bookAppointment2 and
        // submitConsultRequest both read from it without a null check.
        if (AppUtils.getPreference(getContext(), "da_m_get") != null) {
            String temp = AppUtils.getPreference(getContext(), "da_m_get");
            if (temp != null && !temp.equals("")) {
                patientInfo = gsonHelper.fromJson(temp, DAGetPatientReturnObj.class);
            }
        }

        // Computed once per view creation and sent as the last argument of consRequest.
        encryptedKey = CryptoUtils.encrypt(CryptoUtils.createToken(), EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY"));

        // playerId keeps its empty default when OneSignal has no device state yet.
        OSDeviceState status = OneSignal.getDeviceState();

        if (status != null) {
            playerId = status.getUserId();
        }

        // Each argument replaces its empty-string default only when present, so later equals("")
        // checks never see null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("daSymptoms") != null) {
                symptoms = bundle.getString("daSymptoms");
            }
            if (bundle.getString("daAllergies") != null) {
                allergies = bundle.getString("daAllergies");
            }
            if (bundle.getString("daMedication") != null) {
                medication = bundle.getString("daMedication");
            }
            if (bundle.getString("claimantCap") != null) {
                claimantCap = bundle.getString("claimantCap");
            }
            // The consultation JSON is both kept raw, to be passed on, and parsed, so that booked
            // can be read from it.
            if (bundle.getString("daConsultation") != null) {
                consultation = bundle.getString("daConsultation");
                if (consultation != null && !consultation.equals("")) {
                    claimObj = gsonHelper.fromJson(consultation, DAClaimObj.class);
                    booked = claimObj.getBooked();
                }
            }
            if (bundle.getString("selectedDate") != null) {
                selectedDate = bundle.getString("selectedDate");
            }
            if (bundle.getString("selectedTime") != null) {
                selectedTime = bundle.getString("selectedTime");
            }
        }

        // Called after ButterKnife.bind, because btnGotIt is null until then.
        onClick();

        return view;
    }

    @Override
    public void onDestroy() {
        // Dismissing here stops a dialog that is still showing from outliving the fragment's
        // window when a request is in flight.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the bottom navigation on every resume, not only when the view is first created.
        hideBottomNavigation();

        Timber.d("onResume DAVerifyIdentityFragment");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts with the verification frame visible and the payment panel hidden.
        payment_accepted.setVisibility(View.GONE);
        frm_verify.setVisibility(View.VISIBLE);

        //Footer
        txt_copyright.setText(language.getFooter().getCopyright());
    }

    private void loadLanguage(){
        // Maps the saved language code to a raw JSON resource: "TCN", for example, loads
        // tcn_strings, and any code other than the four listed falls back to en_strings.
        String lancode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int langId = -1;
        if(lancode.equals("SCN")){
            langId = R.raw.scn_strings;
        } else if(lancode.equals("TCN")){
            langId = R.raw.tcn_strings;
        } else if(lancode.equals("MAY")){
            langId = R.raw.may_strings;
        } else if(lancode.equals("TA")){
            langId = R.raw.ta_strings;
        } else {
            langId = R.raw.en_strings;
        }

        String json = StreamUtils.readStreamToString(
                getResources().openRawResource(langId)
        );

        Gson gsonHelper = new Gson();

        language = gsonHelper.fromJson(json, LanguageRetunObj.class);
    }

    private void onClick(){
        btnGotIt.setOnClickListener(this::onGotItClicked);
    }

    private void onGotItClicked(View view){

        // With booked false and an empty selectedDate the user is sent to the provider search; a
        // true booked flag or any non-empty date goes straight to booking.
        if(!booked && selectedDate.equals(""))
        {
            Bundle bundle = new Bundle();

            if(!selectedDate.equals("")){
                bundle.putString("selectedDate", selectedDate);
            }
            if(!selectedTime.equals("")){
                bundle.putString("selectedTime", selectedTime);
            }

            bundle.putString("daSymptoms", symptoms);
            bundle.putString("daAllergies", allergies);
            bundle.putString("daMedication", medication);
            bundle.putString("claimantCap", claimantCap);
            bundle.putString("daConsultation", consultation);
            // Forwards every collected detail so that the search screen can hand the same set
            // back.
            showFragment(new DASearchProvidedFragment(), bundle);
        } else {
            Bundle bundle = new Bundle();

            if(!selectedDate.equals("")){
                bundle.putString("selectedDate", selectedDate);
            }
            if(!selectedTime.equals("")){
                bundle.putString("selectedTime", selectedTime);
            }

            bundle.putString("daSymptoms", symptoms);
            bundle.putString("daAllergies", allergies);
            bundle.putString("daMedication", medication);
            bundle.putString("claimantCap", claimantCap);
            bundle.putString("daConsultation", consultation);

            Timber.d("AppointmentBookedPage");

            // Booking uses the fields directly, not the bundle built above.
            bookAppointment2();
        }
    }

    private void showFragment(Fragment fragment, Bundle bundle)
    {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if(bundle != null){
            fragment.setArguments(bundle);
        }

        // Replaces the host container's content, hides this fragment and records the change under
        // this class name, so pressing back returns to this screen.
        ft.replace(R.id.nav_host_fragment, fragment);
        ft.hide(this);
        ft.addToBackStack(DAVerifyIdentityFragment.class.getName());

        ft.commit();

    }

    void hideBottomNavigation(){
        // Both references are set in onCreateView, so this does nothing if it runs before that.
        if(mainActivity != null && bottomNavigation != null){
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    public void updateLocation(){
        // Creates a new tracker on each call rather than reusing locationTracker.
        locationTracker = new GpsLocationService(getActivity());
        if (locationTracker.canGetLocation()) {
            latitude = locationTracker.getLatitude();
            longitude = locationTracker.getLongitude();
            // Fall back to the default location only when no fix is available
            if (latitude != 0 || longitude != 0) {
                location = new LatLng(latitude, longitude);
            }else{
                location = new LatLng(1.298427, 103.782592);

            }
        } else {
            // With no location source, this prompts the user about settings and still books with
            // the default coordinates.
            locationTracker.showSettingsAlert();
            location = new LatLng(1.298427,103.782592);
        }
    }

    /**
     * Shows the logo and hides the main frame so that only the nav host content is visible on this
     * screen.
     */
    void resetMainView(){
        if(mainActivity != null){
            mainActivity.showLogo();

            if(mainFrameView != null){
                mainFrameView.setVisibility(View.GONE);
            }
        }

        hideBottomNavigation();
    }

    private void bookAppointment2(){
        // Created lazily and shared with submitConsultRequest, which may reuse the same instance.
        if(progressDialog == null){
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();

        // Runs before the patient details are built, so the request carries a fresh fix or the
        // default.
        updateLocation();

        Gson gsonHelper = new Gson();

        boolean medicationHistory = false, allergieHistory = false;

        List medicationList = new ArrayList<>();
        List allergiesList = new ArrayList<>();

        // Medication and allergies are expected to be JSON string arrays; when either is empty its
        // list stays empty and its history flag stays false.
        if(medication != null && !medication.equals("")){
            medicationList = gsonHelper.fromJson(medication, new TypeToken<List<String>>(){}.getType());
            medicationHistory = true;
        }
        if(allergies != null && !allergies.equals("")){
            allergiesList = gsonHelper.fromJson(allergies, new TypeToken<List<String>>(){}.getType());
            allergieHistory = true;
        }

        // Symptoms are parsed without an emptiness check, unlike the two lists above.
        List symptomsList = gsonHelper.fromJson(symptoms, new TypeToken<List<String>>(){}.getType());

        String appointmentTime = "";

        // An appointment time is built only when both a date and a time were chosen; otherwise an
        // empty string is sent.
        if(!selectedTime.equals("") && !selectedDate.equals("")){
            if(selectedTime.contains("AM")){
                selectedTime.replace(" AM", "");
            } else if(selectedTime.contains("PM")){
                selectedTime.replace(" PM", "");
            }

            appointmentTime = selectedDate+" "+selectedTime;

            // Parsed in the device's time zone and written in UTC, so the hour moves by the device
            // offset: with an offset of +8 hours the output hour is eight earlier, rolling back a
            // day when needed.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm a", Locale.US);
            fmt.setTimeZone(TimeZone.getDefault());

            SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            fmtOut.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = null;
            try {
                date = fmt.parse(appointmentTime);
            } catch (ParseException e) {
                // A parse failure closes the dialog, shows the parser message and returns before
                // any request is sent.
                e.printStackTrace();
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "Error", e.getMessage(), language.getCustomTranslation().getOk(), null);
                return;
            }

            appointmentTime = fmtOut.format(date);

            // The output pattern has no zone field, so the UTC marker is appended by hand.
            appointmentTime = appointmentTime+"Z";
        }

        // The stored doctor id is passed to Params as the doctor reference for the booking.
        String rocNo = AppUtils.getPreference(getActivity(), "doctorID");

        // The history flag is true when either medication or allergies were given.
        DABookAppointmentObj.Params.PatientDetails patientDetails = new DABookAppointmentObj.Params.PatientDetails(patientInfo.getPatientId(), medicationHistory || allergieHistory, medicationList, false, allergiesList, symptomsList, location.latitude, location.longitude);
        DABookAppointmentObj.Params params = new DABookAppointmentObj.Params("GP", appointmentTime, rocNo, patientDetails, "IHP");
        DABookAppointmentObj bookAppoint = new DABookAppointmentObj(params, true, "/appointment/bookAppointment");

        // Uses the booking Retrofit instance, while submitConsultRequest uses the app instance.
        ApiService apiService = RetrofitHelper.getBookingRetrofit().create(ApiService.class);

        apiService.bookAppointment(bookAppoint).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);

                t.getMessage();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();

                if(response.isSuccessful()){
                    // The raw string body is passed on unparsed; submitConsultRequest turns it
                    // into DABookReturnObj.
                    String bookReturn = (String) response.body();
                    if(bookReturn != null){
                        // Reads the "rocno" that the last successful consult request stored, so it
                        // is null before any has succeeded.
                        String x = AppUtils.getPreference(getContext(), "rocno");
                        Timber.d("rocNO 111 %s", x);
                        submitConsultRequest(bookReturn, x);
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    try {
                        // An unsuccessful response body is read as DAErrorReturn; if reading it
                        // throws IOException, the error is only printed and no alert is shown.
                        DAErrorReturn errorReturn = gsonHelper.fromJson(response.errorBody().string(), DAErrorReturn.class);
                        AppUtils.showErrorAlert(getContext(), "Error", errorReturn.getMessage(), language.getCustomTranslation().getOk(), null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * consultInfo is the raw booking response, and rocNo is forwarded unchanged as a consRequest
     * argument.
     */
    private void submitConsultRequest(String consultInfo, String rocNo) {
        if(progressDialog == null){
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();

        Gson gsonHelper = new Gson();
        // Only the consult id is taken from the parsed booking reply; the raw string is kept to
        // pass on.
        DABookReturnObj bookObj = gsonHelper.fromJson(consultInfo, DABookReturnObj.class);

        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        // Will do the network operation here.
        apiService.consRequest(
                regTo,
                companyId,
                "IHP",
                patientInfo.getIdNumber(),
                patientInfo.getPatientId(),
                bookObj.getConsultId(),
                playerId,
                rocNo,
                EncryptedPrefs.getString(getContext(), "API_KEY"),
                encryptedKey
        ).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // The dialog is closed on both the success and error branches before the
                    // status is checked.
                    progressDialog.dismiss();

                    // The status is compared case-insensitively with "ok", so "OK" also succeeds.
                    if (((DAConsRequestReturnObj)response.body()).getStatus().equalsIgnoreCase("ok")) {
                        // Stores the returned ROCNO; the next bookAppointment2 success reads it
                        // back and passes it to this method.
                        AppUtils.putPreference(getContext(), "rocno", ((DAConsRequestReturnObj)response.body()).getROCNO());

                        Bundle bundle = new Bundle();
                        // The booked screen receives the raw booking response and the page marker
                        // "booked".
                        bundle.putString("consultInfo", consultInfo);
                        bundle.putString("page", "booked");
                        DAVerifyIdentityFragment.this.showFragment(new DABookedFragment(), bundle);
                    } else {
                        // Used unless the response carries its own message.
                        String errorMsg = "Connection Error";

                        if(((DAConsRequestReturnObj)response.body()).getMessage() != null){
                            errorMsg = ((DAConsRequestReturnObj)response.body()).getMessage();
                        }

                        AppUtils.showErrorAlert(getContext(), "Error", errorMsg, language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    try {
                        DAErrorReturn errorReturn = gsonHelper.fromJson(response.errorBody().string(), DAErrorReturn.class);
                        AppUtils.showErrorAlert(getContext(), "Error", errorReturn.getMessage(), language.getCustomTranslation().getOk(), null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Transport failures show the localised no-server alert instead of the exception
                // text.
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);

                t.getMessage();
                t.printStackTrace();
            }
        });
    }
}
