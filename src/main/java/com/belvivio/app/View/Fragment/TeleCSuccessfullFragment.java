/*
 * Shows the result screen after a tele-consultation is booked or rescheduled, with its date, start
 * time and visit or consultation ID, plus buttons to add a calendar event or return to the
 * dashboard. onCreateView binds the views, loads the translation JSON and parses the schedule and
 * user JSON arguments with Gson; onViewCreated fills the texts and turns the schedule strings into
 * beginDate and endDate. The calendar button checks WRITE_CALENDAR and passes those dates and the
 * delivery address to the calendar app, while the home button pushes TeleDashboardFragment with
 * the same user data.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppointmentPaymentObj;
import com.belvivio.app.Model.ConsultationCostSItem;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.TeleDoctorScheduling;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.AppUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TeleCSuccessfullFragment extends Fragment {
    public static final String TAG = TeleCSuccessfullFragment.class.getSimpleName();

    /**
     * Filled by ButterKnife.bind in onCreateView; they are null before that, so loadLanguage,
     * bindClickListeners and anything else touching them must run after the bind.
     */
    @BindView(R.id.tvTelSuccess)
    TextView tvTelSuccess;
    @BindView(R.id.tvTelSuccess1)
    TextView tvTelSuccess1;
    @BindView(R.id.tvTelVisitID)
    TextView tvTelVisitID;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.btnBackAP)
    Button btnBackAP;
    @BindView(R.id.btnCalender)
    Button btnCalender;
    @BindView(R.id.tvTelTips)
    TextView tvTelTips;
    @BindView(R.id.tvTelTipsSub)
    TextView tvTelTipsSub;

    private int position;
    private String scheduleData = "";
    private String userDataJson = "";
    private String visitId = "";
    /**
     * pageType and appointmentId are only overwritten by non-null arguments, so they keep at least
     * the empty default for the equals checks in onViewCreated; the three fields above take
     * bundle.getString results directly and can become null.
     */
    private String pageType = "";
    private String appointmentId = "";
    /**
     * Receives a copy of the Realm member list in onCreateView; declared as a raw List.
     */
    List items = new ArrayList<>();
    /**
     * Stays null when the fragment has no arguments or the schedule JSON is null, and
     * onViewCreated then skips the date and time block.
     */
    private TeleDoctorScheduling teleSchedule = null;
    /**
     * Parsed from the userData argument; addCalendarEvent reads its delivery address and needs it
     * non-null.
     */
    private LFUserInfoReturnObj.Data userInfo = null;
    private ConsultationCostSItem consultationCost = null;
    private AppointmentPaymentObj appointmentPayment = null;
    /**
     * Absolute start and end instants built in onViewCreated from the schedule's date and times;
     * endDate stays null when the schedule has no end time.
     */
    private Date beginDate = null;
    private Date endDate = null;
    /**
     * Set by loadLanguage and read by onViewCreated and by the already-added alert for its OK
     * label.
     */
    LanguageRetunObj language;
    private String calendarReminderNote = "";
    private String memberUuid = "";
    private static final String[] CALENDAR_PERMISSIONS = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR};


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * input arrives through setArguments instead.
     */
    public TeleCSuccessfullFragment() {
    }

    private void bindClickListeners(){
        btnCalender.setOnClickListener(v -> this.onCalendarButtonClick(v));
        btnBackAP.setOnClickListener(v -> this.onReturnHomeClick(v));
    }

    /**
     * Builds the event from beginDate, so it must only run after onViewCreated has parsed the
     * schedule. Without an end time the end is the same as the start.
     */
    private void addCalendarEvent(){
        long start = beginDate.getTime();

        long end;
        if(endDate != null)
            end = endDate.getTime();
        else
            end = start;


        String location = "";

        // Each present part after the first gets a ", " prefix: line1 "A", line2 null, line3 "B",
        // postal code "123" gives "A, B, 123". If line1 is missing but later parts exist, the
        // result starts with ", ". All four parts null falls back to "Singapore"; with no delivery
        // address at all the location stays empty.
        if(userInfo.getDeliveryAddress() != null){
            String adr1 = "";
            String adr2 = "";
            String adr3 = "";
            String code = "";
            if(userInfo.getDeliveryAddress().getAddressLine1() != null)
                adr1 = userInfo.getDeliveryAddress().getAddressLine1();
            if(userInfo.getDeliveryAddress().getAddressLine2() != null)
                adr2 = ", " + userInfo.getDeliveryAddress().getAddressLine2();
            if(userInfo.getDeliveryAddress().getAddressLine3() != null)
                adr3 = ", " + userInfo.getDeliveryAddress().getAddressLine3();
            if(userInfo.getDeliveryAddress().getAddressPostalCode() != null)
                code = ", " + userInfo.getDeliveryAddress().getAddressPostalCode();

            if(adr1.equals("") && adr2.equals("") && adr3.equals("") && code.equals(""))
                location = "Singapore";
            else
                location = adr1 + "" + adr2 + adr3 + code;
        }


        // ACTION_INSERT on the Events URI opens the calendar app's new-event editor prefilled with
        // these extras, so the user still has to save it; begin and end are epoch milliseconds,
        // ALL_DAY 0 makes it a timed event and HAS_ALARM 1 asks for a reminder.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
                .putExtra(CalendarContract.Events.TITLE, "Digital Consultation Reminder")
                .putExtra(CalendarContract.Events.DESCRIPTION, "You have schedule consultation today")
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
                .putExtra(CalendarContract.Events.ALL_DAY, 0)
                .putExtra(CalendarContract.Events.HAS_ALARM, 1);
        // If no installed app handles the insert intent, startActivity throws
        // ActivityNotFoundException.
        startActivity(intent);
    }

    private void loadLanguage(){
        // Language codes SCN, TCN, MAY and TA select their own raw translation file; any other
        // stored value keeps the default R.raw.translation.
        String lang = EncryptedPrefs.getStringOrDefault( getActivity().getApplicationContext() ,"LanguagePrefKey");
        int langID = R.raw.translation;
        if (lang.equals("SCN")) {
            langID = R.raw.translation_zh;
        } else if (lang.equals("TCN")) {
            langID = R.raw.translation_tc;
        } else if (lang.equals("MAY")) {
            langID = R.raw.translation_ma;
        } else if (lang.equals("TA")){
            langID = R.raw.translation_ta;
        }

        // The whole raw JSON is read into a string and mapped by Gson onto LanguageRetunObj, which
        // the rest of the fragment uses for its translated labels.
        String languageJson = StreamUtils.readStreamToString(getResources().openRawResource(langID));
        Gson helper = new Gson();
        language = helper.fromJson(languageJson, LanguageRetunObj.class);

        btnBackAP.setText(language.getTelemed().getReturn_to_homepage());
        btnCalender.setText(language.getTelemed().getAdd_to_calendar());
        tvTelTips.setText(language.getTelemed().getTips());
        tvTelTipsSub.setText(language.getTelemed().getTipsContext());
    }

    /**
     * When calendarReminderNote is empty and WRITE_CALENDAR is already granted, the event is added
     * directly. Otherwise the permission is requested with code 11, answered in
     * onRequestPermissionsResult, also when a rationale should be shown. A non-empty note shows an
     * "already added" alert instead.
     */
    private void onCalendarButtonClick(View v){
        if(calendarReminderNote.equals("")){
            //Access calender
            int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
            if(permission != PackageManager.PERMISSION_GRANTED){
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
                    timber.log.Timber.d("Request permission");
                    requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR}, 11);
                } else {
                    // No explanation needed, we can request the permission.
                    requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR},
                            11);
                }
            }else{
                addCalendarEvent();
            }
        }else{
            // Uses the translated OK label, so language must already be loaded.
            AppUtils.showErrorAlert(getContext(), "Digital Consultation Reminder already added", "Please try to check your calendar.", language.getCustomTranslation().getOk(), null);
        }
    }

    private void onReturnHomeClick(View v){
        Bundle bundle = new Bundle();
        // Forwards the same user JSON and member UUID this fragment received, under the same keys,
        // so the dashboard works on the same user.
        bundle.putString("userData", userDataJson);
        bundle.putString("memberUUID", memberUuid);

        TeleDashboardFragment home = new TeleDashboardFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        home.setArguments(bundle);
        // add plus hide keeps this fragment and its view alive instead of replacing it, and
        // addToBackStack lets the back button reverse the transaction, removing the dashboard and
        // showing this screen again.
        fragmentTransaction.add(R.id.container, home);
        fragmentTransaction.hide(this);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tele_success_appointment, container,
                false);
        // Has to come before loadLanguage and bindClickListeners, which both use the bound views.
        ButterKnife.bind(this, rootView);

        RealmManager realmManager = RealmManager.getInstance();
        items.addAll(realmManager.getMemberList());

        position = EncryptedPrefs.getInt(getActivity(), "position");

        loadLanguage();

        // Expected keys are scheduleData, userData and visitID, plus optional pageType,
        // appointmentId and memberUUID. A missing key makes getString return null, and Gson's
        // fromJson returns null for a null string, leaving teleSchedule or userInfo null.
        Bundle bundle = this.getArguments();
        if (bundle != null ) {
            scheduleData = bundle.getString("scheduleData");
            userDataJson = bundle.getString("userData");
            visitId = bundle.getString("visitID");

            if(bundle.getString("pageType") != null){
                pageType = bundle.getString("pageType");
            }

            if(bundle.getString("appointmentId") != null){
                appointmentId = bundle.getString("appointmentId");
            }

            Gson helper = new Gson();
            teleSchedule = helper.fromJson(scheduleData, TeleDoctorScheduling.class);
            userInfo = helper.fromJson(userDataJson, LFUserInfoReturnObj.Data.class);

            if(bundle.get("memberUUID") != null){
                memberUuid = bundle.getString("memberUUID");
            }

        }

        bindClickListeners();

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // 11 is the request code used in onCalendarButtonClick; only the first result is checked
        // because exactly one permission is requested, and a denial or an empty result does
        // nothing.
        if(requestCode == 11){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addCalendarEvent();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so language, pageType, appointmentId and teleSchedule are
        // already set.
        super.onViewCreated(view, savedInstanceState);

        // Only the exact value "reschedule" switches to the reschedule title with "!" appended and
        // reveals the second line; any other pageType shows the booked-successfully title.
        if(pageType.equals("reschedule")){
            tvTelSuccess.setText(language.getTelemed().getRescheduleSuccess() + "!");
            tvTelSuccess1.setVisibility(View.VISIBLE);
            tvTelSuccess1.setText(language.getTelemed().getYourNewSchedule());
        }else{
            tvTelSuccess.setText(language.getTelemed().getAppointment_booked_successfully());
        }

        if(teleSchedule != null){
            String date = teleSchedule.getDate();
            String startTime = teleSchedule.getBeginTime();
            String endTime = "";
            if(teleSchedule.getEndTime() != null){
                endTime = teleSchedule.getEndTime();
            }

            // Locale.US keeps month abbreviations and AM/PM in English whatever the device locale.
            // Times come in as 24-hour "H:mm" and are shown as 12-hour "h:mm a": "9:05" shows as
            // "9:05 AM", "14:30" as "2:30 PM"; the date goes from "yyyy-MM-dd" to "dd MMM yyyy".
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd H:mm", Locale.US);
            DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            DateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);

            DateFormat sdfTime = new SimpleDateFormat("H:mm", Locale.US);
            DateFormat sdfTime2 = new SimpleDateFormat("h:mm a", Locale.US);

            Date dateObj = null;
            Date timeObjStart = null;
            Date timeObjEnd = null;

            try {
                dateObj = sdf1.parse(date);
                timeObjStart = sdfTime.parse(startTime);
                if(!endTime.isEmpty()){
                    timeObjEnd = sdfTime.parse(endTime);

                    // Here and for beginDate below, date and time are joined with a space to match
                    // the "yyyy-MM-dd H:mm" pattern and parsed in the device's default time zone,
                    // giving the instants the calendar intent uses.
                    endDate = sdf.parse(date + " " + endTime);
                }

                beginDate = sdf.parse(date + " " + startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String formattedDate = sdf2.format(dateObj);
            String formattedTimeStart = sdfTime2.format(timeObjStart);
            String formattedTimeEnd = "";
            if(timeObjEnd != null){
                formattedTimeEnd = sdfTime2.format(timeObjEnd);
            }

            tv_date.setText(formattedDate);
            tv_time.setText(formattedTimeStart);
        }

        // Without an appointmentId the translated visit-ID label is shown, followed by visitId
        // when it is non-null; otherwise a fixed "Consultation ID: " prefix precedes
        // appointmentId.
        if(appointmentId == null || appointmentId.equals("")){
            if(visitId !=null){
                tvTelVisitID.setText(language.getTelemed().getVisit_id() + " " + visitId);
            }else{
                tvTelVisitID.setText(language.getTelemed().getVisit_id());
            }
        }else{
            tvTelVisitID.setText("Consultation ID: " + appointmentId);
        }




    }
}
