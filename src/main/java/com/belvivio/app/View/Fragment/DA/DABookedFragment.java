/*
 * Shows the confirmation for a booked appointment. Date, time, doctor and clinic come from a
 * DABookReturnObj passed as JSON under consultInfo, and the patient record is read from the saved
 * da_m_get preference. onCreateView binds views, loads translations, reads both objects and wires
 * the buttons. onViewCreated then formats the UTC appointment time into local date and time
 * strings and sets appointmentDate, which the calendar event uses. The add-to-calendar button
 * opens the system calendar insert screen once write-calendar permission is held, and otherwise
 * asks for it with request code 11. Closing or going back swaps in DAUpAppointmentFragment.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Model.DA.DABookReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CircleTransform;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DABookedFragment extends Fragment {

    @BindView(R.id.tv_consult_title)
    TextView tv_consult_title;

    @BindView(R.id.tv_consult_date)
    TextView tv_consult_date;

    @BindView(R.id.tv_consult_time)
    TextView tv_consult_time;

    @BindView(R.id.tv_consult_time_format)
    TextView tv_consult_time_format;

    @BindView(R.id.img_consult)
    ImageView img_consult;

    @BindView(R.id.tv_doctor_title)
    TextView tv_doctor_title;

    @BindView(R.id.tv_clinic_title)
    TextView tv_clinic_title;

    @BindView(R.id.ic_doctor_profile)
    ImageView ic_doctor_profile;

    @BindView(R.id.btnAddCal)
    RelativeLayout btnAddCal;

    @BindView(R.id.btnGoBack)
    RelativeLayout btnGoBack;

    @BindView(R.id.imgClose)
    ImageView imgClose;

    MainActivity mainActivity;
    private ProgressDialog progressDialog;
    private Toolbar toolbar;
    private View navContainer;
    private BottomNavigationView bottomNav;

    private static final String[] permissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    int languageRes;
    private String languagePref;
    private LanguageRetunObj language;
    private String languageJson;

    private DAGetPatientReturnObj patient;

    private String patientId = "";
    private String status = "";
    private String consultInfoJson = "";
    private DABookReturnObj bookedAppointment;
    /**
     * Parsed in onViewCreated; addCalendarEvent reads it as the event start.
     */
    private Date appointmentDate = null;
    private Date reminderDate = null;
    /**
     * While empty, the calendar button tries to add the event; any other value shows the
     * already-added alert instead.
     */
    private String reminderTag = "";

    private void replaceFragment(Fragment newFragment, Bundle replacementBundle) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        if(replacementBundle != null){
            newFragment.setArguments(replacementBundle);
        }

        // replace removes this fragment's view from frag_1; the unnamed back-stack entry still
        // lets a back press restore it.
        transaction.replace(R.id.frag_1, newFragment);
        transaction.hide(this);
        transaction.addToBackStack(null);
        transaction.commit();
    }

// main layout view
    // hide main views
    void hideMainViews(){
        MainActivity activity = (MainActivity)getActivity();
        if(activity != null){
            activity.prepareFragmentLayout();
            if(navContainer != null){
                navContainer.setVisibility(View.GONE);
            }
        }
    }

    // end main layout view

    // loads the language json matching the saved language preference
    private void loadLanguage(){
        languagePref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        // Any value other than the four codes falls back to the English file.
        if(languagePref.equals("SCN")){
            languageRes = R.raw.lang_sc;
        }
        else if(languagePref.equals("TCN")){
            languageRes = R.raw.lang_tc;
        }
        else if(languagePref.equals("MAY")){
            languageRes = R.raw.lang_ml;
        }
        else if(languagePref.equals("TA")){
            languageRes = R.raw.lang_ta;
        }
        else{
            languageRes = R.raw.lang_en;
        }

        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageRes));
        Gson gsonHelper = new Gson();
        language = gsonHelper.fromJson(languageJson, LanguageRetunObj.class);
    }

    private void setBottomNavVisible(boolean isVisible){
        // Does nothing until onCreateView has set mainActivity and bottomNav.
        if(mainActivity != null){
            if(isVisible){
                if(bottomNav != null){
                    bottomNav.setVisibility(View.VISIBLE);
                }
            }
            else{
                if(bottomNav != null){
                    bottomNav.setVisibility(View.GONE);
                }
            }
        }
    }

    private void addCalendarEvent(){
        // The event starts at the parsed appointment instant in epoch milliseconds; no end time is
        // passed.
        long startMillis = appointmentDate.getTime();
        DAGetPatientReturnObj.Address address = patient.getAddress();
        String locationString = "";
        // With an address, each present part after the first gets a comma prefix, e.g. street1 "1
        // Main St", city "Town" and postal code "123456" give "1 Main St, Town, 123456". If every
        // part is null the location becomes "Singapore"; with no address object it stays empty.
        if(address != null){
            String street1 = "";
            if(patient.getAddress().getStreet1() != null){
                street1 = patient.getAddress().getStreet1();
            }
            String street2 = "";
            if(patient.getAddress().getStreet2() != null){
                street2 = ", " +patient.getAddress().getStreet2();
            }
            String city = "";
            if(patient.getAddress().getCity() != null){
                city = ", " +patient.getAddress().getCity();
            }
            String stateCountryCode = "";
            if(patient.getAddress().getPostalCode() != null){
                stateCountryCode = ", " +patient.getAddress().getPostalCode();
            }
            if(street1.equals("") && street2.equals("")
                    && city.equals("") && stateCountryCode.equals("")){
                locationString = "Singapore";
            }
            else{
                locationString = street1 +street2 +city +stateCountryCode;
            }
        }

        // ACTION_INSERT opens a prefilled draft in the calendar app for the user to save. The
        // event is not all-day, is marked free, has an alarm and names the provider in its
        // description.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
                .putExtra(CalendarContract.Events.TITLE, "Appointment")
                .putExtra(CalendarContract.Events.DESCRIPTION, "Appointment with "+bookedAppointment.getProviderInfo().getProviderName())
                .putExtra(CalendarContract.Events.EVENT_LOCATION, locationString)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
                .putExtra(CalendarContract.Events.ALL_DAY, 0)
                .putExtra(CalendarContract.Events.HAS_ALARM, 1);
        startActivity(intent);
    }

    private void onClick(){
        // assign listener
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(new DAUpAppointmentFragment(), null);
            }
        });

        btnAddCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is offered only while reminderTag is empty.
                if(reminderTag.equals("")){
                    // If permission is granted, the event is added at once. Otherwise code 11 is
                    // requested and handled in onRequestPermissionsResult. When a rationale is
                    // due, it is logged and the request is still made.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
                            timber.log.Timber.d("Request permission");
                            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR}, 11);
                        } else {
                            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR}, 11);
                        }
                    }
                    else{
                        addCalendarEvent();
                    }
                }
                else{
                    AppUtils.showErrorAlert(getContext(), "Appointment Reminder already added", "Please try to check your calendar.", language.getCustomTranslation().getOk(), null);
                }
            }
        });

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(new DAUpAppointmentFragment(), null);
            }
        });
    }

    // adds the calendar event once the calendar permission has been granted
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, matching the single permission requested; a denial or
        // any other request code does nothing.
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            addCalendarEvent();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_da_new_booked, container, false);
        ButterKnife.bind(this, root);
        // Pan mode shifts the window when the keyboard opens instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // init mainActivity
        mainActivity = (MainActivity) getActivity();
        MainActivity.currentFragment = this;

        // load language
        this.loadLanguage();

        // Chrome views come from the static MainActivity.instance, which must be set before this
        // screen opens.
        toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
        navContainer = MainActivity.instance.findViewById(R.id.nav_main_section);
        bottomNav = (BottomNavigationView) MainActivity.instance.findViewById(R.id.navigation);

        this.hideMainViews();

        // get DAGetPatientReturnObj obj from saved preference
        Gson gsonHelper = new Gson();
        // The patient is parsed only from a non-null, non-empty preference; otherwise patient and
        // patientId keep their defaults.
        String s = AppUtils.getPreference(getContext(), "da_m_get");
        if(s != null){
            if(!s.equals("")){
                patient = gsonHelper.fromJson(s, DAGetPatientReturnObj.class);
                if(patient != null){
                    // then assign patientId
                    patientId = patient.getPatientId();
                }
            }
        }

        Bundle bundle = getArguments();
        if (bundle != null){
            // Without consultInfo, bookedAppointment stays null, yet onViewCreated reads it, so
            // this argument must be supplied.
            if(bundle.getString("consultInfo") != null){
                consultInfoJson = bundle.getString("consultInfo");
                bookedAppointment = gsonHelper.fromJson(consultInfoJson, DABookReturnObj.class);
            }
        }

        //init listener
        this.onClick();

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The bottom bar follows this screen's visibility: hidden with it, shown with it, and
        // onResume shows it as well.
        if(hidden){
            this.setBottomNavVisible(false);
        }
        else{
            this.setBottomNavVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setBottomNavVisible(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String statusTitleStr = "";
        statusTitleStr = "You appointment has been booked.";
        // The title switches to the scheduled wording only when status equals "scheduled",
        // ignoring case.
        if(status.equalsIgnoreCase("scheduled")){
            statusTitleStr = "You appointment has been scheduled.";
        }

        String consultDate = "";
        String consultTime = "";
        if(bookedAppointment.getAppointmentTime() != null){
            // The server string is parsed as UTC with a literal Z. The date is shown in the
            // device's default zone as day, full month name and year, and the time in 12-hour form
            // with an AM/PM marker, e.g. 02:30 PM.
            DateFormat formatServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            formatServer.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormat formatDisplayDate = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            formatDisplayDate.setTimeZone(TimeZone.getDefault());
            DateFormat formatDisplayTime = new SimpleDateFormat("hh:mm a", Locale.US);
            formatDisplayDate.setTimeZone(TimeZone.getDefault());
            try{
                appointmentDate = formatServer.parse(bookedAppointment.getAppointmentTime());
            }
            catch (ParseException e){
                e.printStackTrace();
            }

            consultDate = formatDisplayDate.format(appointmentDate);
            consultTime = formatDisplayTime.format(appointmentDate);

        }

        // The doctor photo loads only for a non-empty URL, passed through CircleTransform;
        // otherwise the layout's own image stays.
        if(bookedAppointment.getProviderInfo().getProviderImgUrl() != null){
            if(!bookedAppointment.getProviderInfo().getProviderImgUrl().equals("")){
                Picasso.get().load(bookedAppointment.getProviderInfo().getProviderImgUrl())
                        .transform(new CircleTransform()).into(ic_doctor_profile);
            }
        }

        tv_consult_title.setText(statusTitleStr);
        tv_consult_date.setText(consultDate);
        tv_consult_time.setText(consultTime);

        // Doctor name and clinic come straight from the booked appointment's provider info.
        tv_doctor_title.setText(bookedAppointment.getProviderInfo().getProviderName());
        tv_clinic_title.setText(bookedAppointment.getProviderInfo().getProviderClinic());

    }
}
