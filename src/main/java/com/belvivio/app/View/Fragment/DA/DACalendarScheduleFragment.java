/*
 * Lets the user pick a day and a ten-minute time for a consultation, then either reschedule an
 * existing appointment or go on to the disclaimer and symptoms steps of a new booking. Each time
 * the fragment resumes it requests the doctor's availability. The earliest slot start and the
 * latest slot end from that reply give a run of days, from today onward, which feeds the month
 * grid; the first of those days is selected at once. Picking a day rebuilds the horizontal time
 * slider. Centering an item in the slider records selectedTime and enables Next. Next then acts on
 * the shared selectedDate and selectedTime, which hold the last recorded day and time.
 */
package com.belvivio.app.View.Fragment.DA;

import app.menu.CalendarAdapter2;

import app.menu.DateTimeAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.R;
import com.belvivio.app.R2;
import com.belvivio.app.Model.CalendarTeleCollection;
import com.belvivio.app.Model.DA.DADisclaimerObj;
import com.belvivio.app.Model.DA.DADisclaimerReturnObj;
import com.belvivio.app.Model.DA.DADoctorSlotItem;
import com.belvivio.app.Model.DA.DADoctorSlotObj;
import com.belvivio.app.Model.DA.DAErrorReturn;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DARescheduleAppointmentObj;
import com.belvivio.app.Model.DA.DAUpAppointmentItem;
import com.belvivio.app.Model.DateTimeItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.ExpandableHeightGridView;
import com.belvivio.app.Utils.SliderLayoutManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DACalendarScheduleFragment         extends Fragment
        implements DateTimeAdapter.DateTimeItemClickListener {

    private LanguageRetunObj language;
    private ProgressDialog progressDialog;
    private Toolbar toolbar;
    private View headerView;
    private BottomNavigationView bottomNav;
    private MainActivity mainActivity;
    /**
     * Month shown in the grid. It is assigned only in showCalendar, after an availability reply
     * arrives, and the month-navigation methods then change it in place. The CalendarAdapter2
     * built in showCalendar receives this same object.
     */
    public GregorianCalendar displayedCalendar;
    public CalendarAdapter2 calendarAdapter;

    public TextView monthLabel;
    public ImageButton prevMonthButton;
    public ImageButton nextMonthButton;
    public ExpandableHeightGridView calendarGrid;

    /**
     * todayYear, todayMonth, nextMonth and nextYear hold 0-based Calendar months and are set in
     * showCalendar. The prev and next handlers and refreshCalendar use them to keep navigation
     * within the current month and the one after it.
     */
    public int todayYear;
    public int todayMonth;
    public int nextMonth;
    public int nextYear;

    @BindView(R2.id.ln_date)
    LinearLayout ln_date;
    @BindView(R2.id.ln_info)
    LinearLayout ln_info;
    @BindView(R2.id.btnNext)
    RelativeLayout btnNext;
    @BindView(R2.id.img_backPP)
    ImageView imgBackPP;
    @BindView(R2.id.img_closePP)
    ImageView imgClosePP;
    @BindView(R2.id.progressbarPP)
    ProgressBar progressbarPP;
    @BindView(R2.id.txt_copyright)
    TextView txt_copyright;
    @BindView(R2.id.tv_preferred_provider)
    TextView tv_preferred_provider;
    @BindView(R2.id.rv_da_time)
    RecyclerView rv_da_time;

    /**
     * Recreated by every buildTimeSlots call, so the slider always shows an adapter over the
     * current dateTimeItems.
     */
    DateTimeAdapter timeSlotAdapter;
    private LinearLayoutManager timeLayoutManager;

    /**
     * Shared time-slot list: buildTimeSlots clears and refills it, and the slider's centered
     * listener recolors its entries.
     */
    private List<DateTimeItem> dateTimeItems =  new ArrayList<>();

    private String pageName= "";
    /**
     * Formatted time string taken from the centered slider item. It is combined with selectedDate
     * when a reschedule is sent, and both are passed to the symptoms screen.
     */
    private String selectedTime= "";
    private String patientJson = "";
    private String fallbackText= "";
    /**
     * Day string in yyyy-MM-dd form, taken from the calendar's date list. It is empty until the
     * first day is selected.
     */
    private String selectedDate= "";
    private String fallbackDate= "";
    private String doctorId= "";
    private String reasonText= "";
    String consultJson = "";
    String fallbackJson = "";
    String fallbackValue = "";
    private List<Date> pendingSlots = new ArrayList<>();
    /**
     * Parallel lists filled from each availability reply: response keys go to slotStartTimes and
     * their values to slotEndTimes.
     */
    private List<Date> slotStartTimes = new ArrayList<>();
    private List<Date> slotEndTimes = new ArrayList<>();
    private DADoctorSlotItem selectedDoctorSlot = null;
    /**
     * Non-null only when a consultDetail argument was given; Next then reschedules this
     * appointment instead of starting a new booking.
     */
    DAUpAppointmentItem upAppointment;
    /**
     * Parsed from the stored da_m_get JSON. Both the availability and reschedule requests read its
     * patient id.
     */
    DAGetPatientReturnObj patientInfo;

    /**
     * Maps the stored language code to a raw JSON resource, with English for any other code, and
     * parses it into language. It also sets the footer text, so it must run after the views are
     * bound.
     */
    private void loadLanguage() {
        String languagePrefs = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");
        int langFile = R.raw.en_str;
        if (languagePrefs.equals("SCN")) {
            langFile = R.raw.cn_str;
        } else if (languagePrefs.equals("TCN")) {
            langFile = R.raw.tw_str;
        } else if (languagePrefs.equals("MAY")) {
            langFile = R.raw.my_str;
        } else if (languagePrefs.equals("TA")) {
            langFile = R.raw.ta_str;
        }

        InputStream iS = getResources().openRawResource(langFile);
        String responseStrOne = StreamUtils.readStreamToString(iS);
        Gson gsonT = new Gson();
        language = gsonT.fromJson(responseStrOne, LanguageRetunObj.class);
        txt_copyright.setText(language.getFooter().getCopyright());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_da_date_select, container, false);

        // Binding has to come first, because loadLanguage and the listener setup use the bound
        // views.
        ButterKnife.bind(this, view);

        mainActivity = (MainActivity) getActivity();
        // Records this fragment as the activity's current one in a static field.
        MainActivity.currentFragment = this;
        loadLanguage();
        // The toolbar, header and bottom navigation belong to the activity, so they are looked up
        // through its static instance rather than this fragment's view.
        toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
        headerView = MainActivity.instance.findViewById(R.id.header);
        bottomNav = (BottomNavigationView) MainActivity.instance.findViewById(R.id.bottom_navigation);

        hideHeaderView();


        Gson gsonH = new Gson();

        // An empty stored string leaves patientInfo null.
        if(AppUtils.getString(getContext(),"da_m_get")!= null){
            patientJson = AppUtils.getString(getContext(),"da_m_get");
            if(patientJson!= null && !patientJson.equals("")){
                patientInfo = gsonH.fromJson(patientJson, DAGetPatientReturnObj.class) ;
            }
        }
        if(AppUtils.getString(getContext(),"doctorID")!= null){
            doctorId = AppUtils.getString(getContext(),"doctorID");
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("page") != null) {
                pageName = bundle.getString("page");
            }
            if (bundle.getString("reasonData") != null) {
                reasonText = bundle.getString("reasonData");
            }
            // When consultDetail is present, the provider id of the appointment being rescheduled
            // overrides the stored doctorID.
            if (bundle.getString("consultDetail") != null) {
                consultJson = bundle.getString("consultDetail");
                upAppointment = gsonH.fromJson(consultJson, DAUpAppointmentItem.class) ;
                doctorId = upAppointment.getProviderInfo().getProviderId();
            }
        }

        monthLabel = (TextView) view.findViewById(R.id.monthLabel);
        prevMonthButton = (ImageButton) view.findViewById(R.id.prevMonth);
        nextMonthButton = (ImageButton) view.findViewById(R.id.nextMonth);
        calendarGrid = (ExpandableHeightGridView) view.findViewById(R.id.calendarGrid);

        // The slider's layout manager must be in place before buildTimeSlots attaches an adapter.
        // Next stays disabled until a time is centered.
        setupTimeSlotList();
        disableNextButton();
        onClick();
        return view;
    }

    @Override
    public void onDestroy() {

        // Closes a progress dialog that is still showing before the fragment is destroyed.
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * A disabled look uses da_button_action and an enabled look uses da_button_bg; both the
     * background and the enabled state change together.
     */
    private void disableNextButton() {
        btnNext.setBackgroundResource((R.drawable.da_button_action));
        btnNext.setEnabled(false);
    }
    private void enableNextButton() {
        btnNext.setEnabled(true);
        btnNext.setBackgroundResource(R.drawable.da_button_bg);
    }

    private void onClick() {

        imgBackPP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-empty page argument means this screen was opened from elsewhere, so back
                // pops its own entry; otherwise back opens the preferred-provider screen.
                if(pageName!= null && !pageName.equals("")){
                    goBack();
                }else {
                    replaceFragment(new DAPreferredProvidedFragment(),null);

                }

            }
        });
        imgClosePP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(new DAGeneralPractitionerFragment(),null);

            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rescheduling skips the disclaimer and posts directly. A new booking shows the
                // disclaimer first.
                if(upAppointment!= null){
                    rescheduleAppointment2();
                }else {
                    loadDisclaimer();
               }


            }
        });

        prevMonthButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Backward navigation stops at the current month. For example, if today is
                        // in March and March is displayed, only the toast appears.
                        if (displayedCalendar.get(GregorianCalendar.MONTH) == todayMonth && displayedCalendar.get(GregorianCalendar.YEAR) == todayYear) {
                            Toast.makeText(getContext(), "Calendar is available for current session only.", Toast.LENGTH_SHORT).show();
                        }else {
                            moveToPreviousMonth();
                            refreshCalendar();
                        }

                    }
                }
        );

        nextMonthButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Forward navigation stops one month ahead. In December the limit is
                        // January of the next year, because nextMonth and nextYear come from
                        // adding one month to today.
                        if (displayedCalendar.get(GregorianCalendar.MONTH) == nextMonth && displayedCalendar.get(GregorianCalendar.YEAR) == nextYear) {
                            Toast.makeText(getContext(), "Calendar is available for current session only.", Toast.LENGTH_SHORT).show();
                        }else {
                            moveToNextMonth();
                            refreshCalendar();
                        }

                    }
                }
        );

        calendarGrid.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Reads the day string from CalendarAdapter2's static dates list at the
                        // tapped position. Only when selectDate returns true is anything recorded.
                        String item = (String) CalendarAdapter2.dates.get(position);
                        if(((CalendarAdapter2) parent.getAdapter()).selectDate(item,getActivity(),view,position)) {
                            // The slider is rebuilt only when a different day was already
                            // selected, and Next is disabled again until a new time is centered.
                            // An empty selectedDate just records the day.
                            if (!selectedDate.equals("") && !selectedDate.equals(item)){
                                setSelectedDate(item);
                                buildTimeSlots();
                                disableNextButton();
                            }
                            setSelectedDate(item);
                        }

                    }
                }
        );

    }

    private void setupTimeSlotList() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Converts 40dp to pixels. The side padding is half the screen width minus that, so the
        // first and last items can reach the center. For example, a 1080 px screen at density
        // 2.625 gives 105 px and a padding of 540 - 105 = 435 px.
        int elementSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources()
                .getDisplayMetrics());
        int padding = (displayMetrics.widthPixels / 2) - elementSize;
        rv_da_time.setPadding(padding, 0, padding, 0);
        // This manager is replaced below by the SliderLayoutManager, which is the one in effect.
        timeLayoutManager = new LinearLayoutManager(
                requireContext(), RecyclerView.HORIZONTAL, false
        );
        rv_da_time.setLayoutManager(timeLayoutManager);
        SliderLayoutManager llm = new SliderLayoutManager(requireContext());
        llm.setOnCenteredListener(new SliderLayoutManager.OnCenteredListener() {
            @Override
            public void onCentered(final int centeredPosition) {
                // -1 means no item is centered. Otherwise the centered item's time becomes
                // selectedTime and is marked red, every other item is marked blue, and the adapter
                // gets the recolored list.
                if (centeredPosition != -1) {
                    setSelectedTime(String.valueOf(dateTimeItems.get(centeredPosition).getTime()));
                    enableNextButton();
                    for (int i = 0; i <dateTimeItems.size() ; i++){
                        if(i == centeredPosition){
                            dateTimeItems.get(i).setCurrent("red");
                        }else {
                            dateTimeItems.get(i).setCurrent("blue");
                        }
                    }
                    timeSlotAdapter.setItems(dateTimeItems);

                }
            }

        });
        rv_da_time.setLayoutManager(llm);
    }
    private void loadDoctorAvailability() {
        // Cleared on each load, so repeated resumes do not add slots from earlier replies.
        slotStartTimes.clear();
        slotEndTimes.clear();

        // The dialog is created once and reused by later loads and by the disclaimer request.
        if(progressDialog== null){
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        int year;
        int month;
        // Finds the last day of the current month, keeping today's time of day. For example, the
        // 15th at 10:00 becomes the 15th of next month, then that month's 1st, then one day back:
        // the last day of this month at 10:00.
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        // Calendar months are 0-based, so one is added to get the 1-based month the query uses.
        month+=1;
        String mm ="";
        Date currently = new Date();
        calendar.setTime(currently);
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.DATE, -1);
        Date lastDayOfMonth = calendar.getTime();

        // On the last day of the month, ask for the next month's availability
        if(currently.compareTo(lastDayOfMonth) == 0){
            // The query asks for the month after this one. After the earlier +1, month 12 means
            // December, so the year is increased and month reset to 0, and month+1 sends month 1.
            if(month==12){
                month=0;
                year+=1;
            }
            mm = "/appointment/getDoctorAvailability?year="+year+"&month="+(month+1);
        }else {
            // On any other day the query asks for the current month, 1-based.
            mm = "/appointment/getDoctorAvailability?year="+year+"&month="+month;
        }
        // patientInfo must already be set here. The request carries the patient id, doctorId and a
        // constant tag.
        DADoctorSlotObj.Params body = new DADoctorSlotObj.Params(patientInfo.getPatientId(), doctorId,"IHP");
        DADoctorSlotObj slotBody = new DADoctorSlotObj(body,true,mm);
        ApiService apiService = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        Call<String> slotCall = apiService.getDoctorSlot(slotBody);
        slotCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    // Wraps the body under a slots key, so the body must be a JSON object. Each
                    // key and its value are parsed as epoch milliseconds.
                    String jsonS = "{'slots':"+response.body()+"}";
                    try {
                        JSONObject jsonObject_message = new JSONObject(jsonS).getJSONObject("slots");
                        Iterator i1 = jsonObject_message.keys();
                        while (i1.hasNext()) {
                            String key = (String)i1.next();
                            String startTime = jsonObject_message.getString(""+key);

                            Calendar fromst = Calendar.getInstance();
                            // The key becomes a slot start. The value, held in the variable named
                            // startTime, becomes the matching slot end.
                            fromst.setTimeInMillis(Long.parseLong(key));
                            slotStartTimes.add(fromst.getTime());

                            Calendar toet = Calendar.getInstance();
                            toet.setTimeInMillis(Long.parseLong(startTime));
                            slotEndTimes.add(toet.getTime());

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Both bounds stay null when no slots were parsed. showCalendar then shows the
                    // month with an empty collection and builds no times.
                    Date min_sdt = null;
                    Date max_edt = null;
                    if(slotStartTimes!= null && slotStartTimes.size()>0){
                        min_sdt = Collections.min(slotStartTimes);
                    }

                    if(slotEndTimes!= null && slotEndTimes.size()>0){
                        max_edt = Collections.max(slotEndTimes);
                    }
                    showCalendar(min_sdt,max_edt);


                } else {
                    // On a non-success status only an alert appears, and the calendar is not
                    // shown.
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }
    /**
     * Starts a new adapter on the current month at every load, so month navigation and the
     * selected day reset on each resume.
     */
    private void showCalendar(Date minStartTime, Date maxEndTime){
        ArrayList<CalendarTeleCollection> collections = new ArrayList<>();
        if(minStartTime!= null && maxEndTime!=null){
             collections = buildDateList(minStartTime, maxEndTime);
        }

        displayedCalendar = (GregorianCalendar) Calendar.getInstance();
        calendarAdapter = new CalendarAdapter2(getActivity(), displayedCalendar, collections);

        // The first available day is selected in the adapter and recorded, and the slider for it
        // is built at the end of this method.
        if(collections.size() >0){
            calendarAdapter.selectDate(collections.get(0).date, getActivity(),calendarGrid,0);
            setSelectedDate(collections.get(0).date);
        }
        monthLabel.setText(DateFormat.format("MMM yyyy", displayedCalendar));

        // nextMonth is shifted by one month, so this.nextMonth and this.nextYear are the 0-based
        // month after the current one and its year. In December, they are 0 and the next year.
        Calendar currently = Calendar.getInstance();
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.MONTH, 1);

        todayYear = currently.get(Calendar.YEAR);
        todayMonth = currently.get(Calendar.MONTH);
        this.nextMonth = nextMonth.get(Calendar.MONTH);
        this.nextYear = nextMonth.get(Calendar.YEAR);

        // displayedCalendar was just set to now, so this test holds and hides the previous-month
        // button.
        if (displayedCalendar.get(GregorianCalendar.MONTH) == todayMonth && displayedCalendar.get(GregorianCalendar.YEAR) == todayYear) {
            prevMonthButton.setVisibility(View.GONE);
        }
        nextMonthButton.setVisibility(View.VISIBLE);

        // Expanded mode makes the grid take its full height instead of scrolling by itself.
        calendarGrid.setAdapter(calendarAdapter);
        calendarGrid.setExpanded(true);

        if(collections.size()>0){
            buildTimeSlots();
        }

    }
    /**
     * Lists each calendar day, in yyyy-MM-dd form, from the first slot's day to the last slot's
     * day, from today onward. For example, with slots from the 3rd at 09:00 to the 5th at 17:00
     * and today the 4th, it returns the 4th and 5th. The 3rd is before today's midnight, and the
     * 6th at 00:00 is after the end.
     */
    private static ArrayList buildDateList(Date min_sdt, Date max_edt){
        ArrayList<CalendarTeleCollection> collections = new ArrayList<>();
        java.text.DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar currently = Calendar.getInstance();
        currently.set(Calendar.MILLISECOND, 0);
        currently.set(Calendar.SECOND, 0);
        currently.set(Calendar.MINUTE, 0);
        currently.set(Calendar.HOUR_OF_DAY, 0);

        // The start is truncated to midnight so each day is compared as a whole. The end keeps its
        // time, so its own day is still included.
        Calendar cal = Calendar.getInstance();
        cal.setTime(min_sdt);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(max_edt);

        // One entry per day from the first slot to the last, skipping days before today
        while (!cal.after(cal2)){
            // compareTo above -1 means the day is on or after today's midnight.
            if(cal.compareTo(currently)>-1){
                CalendarTeleCollection slot = new CalendarTeleCollection(sdf.format(cal.getTime()));
                collections.add(slot);
            }
            cal.add(Calendar.DATE, 1);
        }

        return collections;
    }
    /**
     * Fills dateTimeItems with ten-minute steps across selectedDate. Each step adds 600000 ms,
     * starting at the parsed start of the day and stopping before the parsed end.
     */
    private void buildTimeSlots() {
        dateTimeItems.clear();


        java.text.DateFormat sdfD = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);

        java.text.DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        java.text.DateFormat tf = new SimpleDateFormat("HH:mm a", Locale.US);
        Date startDate = null;
        Date endDate = null;
        final Calendar calendar = Calendar.getInstance();
        String currentDate = "";

        // Only when the selected day is today is currentDate set, to now at minute precision,
        // which then filters out past times.
        if(selectedDate.equals(sdf.format(calendar.getTime()))){
            currentDate = sdfD.format(calendar.getTime());
        }

        Date cd = null;
        try {
            startDate = sdfD.parse(selectedDate+" 00:00 AM");
            endDate = sdfD.parse(selectedDate+" 11:51 PM");
            if(!currentDate.equals("")){
                cd = sdfD.parse(currentDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Ten-minute slots over the selected day; for today only those still ahead
        for (long currentMillis = startDate.getTime(); currentMillis < endDate.getTime(); currentMillis += 600000) {
            Date currentDateTime = new Date(currentMillis);
            // Labels use the HH:mm a pattern, so a 24-hour value is followed by the AM/PM marker,
            // as in 14:10 PM.
            String formattedTime = tf.format(currentDateTime);
            // For today, only times strictly after the current minute are kept. For example, at
            // 14:07 the first item is 14:10.
            if(cd!= null){
                if(currentDateTime.getTime() > (cd.getTime())){
                    dateTimeItems.add(new DateTimeItem(formattedTime,"","","","blue"));
                }
            }else {
                dateTimeItems.add(new DateTimeItem(formattedTime,"","","","blue"));
            }

        }
        // This fragment listens for taps on the new adapter.
        timeSlotAdapter = new DateTimeAdapter(requireContext(), dateTimeItems);
        timeSlotAdapter.setOnItemClickListener(this);
        rv_da_time.setAdapter(timeSlotAdapter);

    }

    /**
     * A tap only scrolls the item toward the center. The slider's centered listener then does the
     * selecting.
     */
    @Override
    public void onItemClick(View view, int position) {
      rv_da_time.smoothScrollToPosition(position);



    }

    /**
     * Fetches the disclaimer with constant parameters and shows it only when the reply text
     * contains the word disclaimer. Any other reply, including an empty body, shows a connection
     * error.
     */
    public void loadDisclaimer() {

        if(progressDialog== null){
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        DADisclaimerObj.Params params = new DADisclaimerObj.Params("IHP", "MOH");
        DADisclaimerObj disclaimerObj = new DADisclaimerObj(params,true,"/patient/getDisclaimer");

        ApiService apiService = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        Call<String> slotCall = apiService.getDisclaimer(disclaimerObj);
        slotCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {

                    progressDialog.dismiss();
                    String jsonString = response.body();

                    if(jsonString!= null ){
                        if(jsonString.contains("disclaimer")){

                            Gson gson = new Gson();
                            DADisclaimerReturnObj disclaimer = gson.fromJson(jsonString, DADisclaimerReturnObj.class);
                            // Newlines are stripped before the text is loaded as HTML into the
                            // dialog's WebView.
                            String fmtTemplate = disclaimer.getDisclaimer().getValue().replace("\n","");
                            showDisclaimerDialog(getContext(), fmtTemplate);

                        }else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);

                        }

                    }
                    else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }

                } else {

                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }
    /**
     * Full-screen, cancelable dialog. OK closes it and opens the symptoms screen with the selected
     * date and time; the second close icon only dismisses it.
     */
    private void showDisclaimerDialog(Context context, String message) {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        dialog.setContentView(R.layout.dia_da_alertdialog_disclaimer);

        WebView wb = (WebView) dialog.findViewById(R.id.wb_da_disclaimer);

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        ImageView imgClose2 = (ImageView) dialog.findViewById(R.id.imgClose2);
        Button btnOK = (Button) dialog.findViewById(R.id.btnOK);

        wb.setBackgroundColor(Color.TRANSPARENT);
        wb.setVerticalScrollBarEnabled(false);
        wb.setHorizontalScrollBarEnabled(false);
        // A null base URL loads the disclaimer HTML as standalone content.
        wb.loadDataWithBaseURL(null, message, "text/html", "utf-8", null);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("selectedDate", selectedDate);
                bundle.putString("selectedTime", selectedTime);
                replaceFragment(new DASymptomsFragment(),bundle);

            }
        });
        imgClose2.setOnClickListener((View.OnClickListener) (v -> {
            dismissDialog(dialog, v);
        }));

        dialog.show();
    }
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Pops the topmost back-stack entry by its id, including that entry itself.
     */
    public void goBack() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Adds the new fragment into da_container_body and hides this one rather than replacing it, so
     * this fragment keeps its state. The back-stack entry named after this class lets back return
     * here. Arguments are attached only when a bundle is given.
     */
    private void replaceFragment(Fragment fragment, Bundle bundle) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        transaction.add(R.id.da_container_body, fragment);
        transaction.hide(this);
        transaction.addToBackStack(DACalendarScheduleFragment.class.getName());
        transaction.commit();

    }
    /**
     * Reloading on every resume refreshes availability and resets the calendar, the selected day
     * and the time slider.
     */
    @Override
    public void onResume() {

        super.onResume();

        setBottomNavVisible(false);
        loadDoctorAvailability();
    }
    /**
     * Does nothing before mainActivity is set; otherwise it shows the logo and hides the shared
     * header.
     */
    void hideHeaderView() {

        if (mainActivity != null) {

            mainActivity.showLogo();

            if (headerView != null) headerView.setVisibility(View.GONE);
        }

    }
    /**
     * The bottom navigation stays hidden whether this fragment is being hidden or shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(hidden){
            setBottomNavVisible(false);
        }else{
            setBottomNavVisible(false);
        }
    }
    /**
     * Making it visible also checks the first menu item. Nothing changes when the activity or the
     * view is missing.
     */
    void setBottomNavVisible(boolean isVisible) {
        if (mainActivity != null) {
            if (bottomNav != null)
            {
                if (isVisible) {
                    bottomNav.setVisibility(View.VISIBLE);
                    bottomNav.getMenu().getItem(0).setChecked(true);
                }
                else bottomNav.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Has the adapter rebuild its day cells for the shared displayedCalendar. The navigation
     * buttons are then shown or hidden at the current-month and next-month limits.
     */
    private void refreshCalendar() {
        calendarAdapter.buildDays();
        calendarAdapter.notifyDataSetChanged();
        monthLabel.setText(android.text.format.DateFormat.format("MMM yyyy", displayedCalendar));
        if (displayedCalendar.get(GregorianCalendar.MONTH) == todayMonth && displayedCalendar.get(GregorianCalendar.YEAR) == todayYear) {
            prevMonthButton.setVisibility(View.GONE);
        }else {
            prevMonthButton.setVisibility(View.VISIBLE);
        }
        if (displayedCalendar.get(GregorianCalendar.MONTH) == nextMonth && displayedCalendar.get(GregorianCalendar.YEAR) == nextYear) {
            nextMonthButton.setVisibility(View.GONE);
        }else {
            nextMonthButton.setVisibility(View.VISIBLE);
        }
    }
    private void moveToNextMonth() {
        // From the last month the calendar rolls to the first month of the next year, on day 1.
        // Other months move forward one month, with the day kept within that month.
        if (displayedCalendar.get(GregorianCalendar.MONTH) == displayedCalendar.getActualMaximum(GregorianCalendar.MONTH)) {
            displayedCalendar.set((displayedCalendar.get(GregorianCalendar.YEAR) + 1), displayedCalendar.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            displayedCalendar.add(GregorianCalendar.MONTH, 1);
        }
    }
    /**
     * From the first month it goes to the last month of the previous year, on day 1. Otherwise it
     * sets the month one lower and keeps the day field.
     */
    private void moveToPreviousMonth() {
        if (displayedCalendar.get(GregorianCalendar.MONTH) == displayedCalendar.getActualMinimum(GregorianCalendar.MONTH)) {
            displayedCalendar.set((displayedCalendar.get(GregorianCalendar.YEAR) - 1), displayedCalendar.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            displayedCalendar.set(GregorianCalendar.MONTH, displayedCalendar.get(GregorianCalendar.MONTH) - 1);
        }
    }
    /**
     * Any dialog still showing is dismissed and a fresh one created, because this runs from the
     * Next button after earlier requests.
     */
    private void rescheduleAppointment2(){

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        String providerId = upAppointment.getProviderInfo().getProviderId();
        String appointmentId = upAppointment.getAppointmentDetails().getAppointmentId();
        if(selectedTime.contains("AM")){
            String cl = selectedTime.replace(" AM","");

        }else if(selectedTime.contains("PM")){
            String cl = selectedTime.replace(" PM","");
        }
        // Joins the day and time, for example the day followed by 14:10 PM. This is parsed in the
        // device zone and formatted in UTC with a literal Z appended. On a device at UTC+8, a
        // moment parsed as 14:10 local becomes T06:10:00Z.
        String dsT = selectedDate+" "+selectedTime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm a", Locale.US);
        sdf.setTimeZone(TimeZone.getDefault());

        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try{
            date = sdf.parse(dsT);
        }catch (ParseException e){
            e.printStackTrace();
        }
        String requestDate = isoFormat.format(date) + "Z";


        // Request fields are the patient, appointment, provider, UTC start, the reasonData
        // argument, and a constant tag.
        DARescheduleAppointmentObj.Params body = new DARescheduleAppointmentObj.Params(patientInfo.getPatientId(),appointmentId,
                providerId,requestDate,reasonText,"IHP");
        DARescheduleAppointmentObj reschedule = new DARescheduleAppointmentObj(body,true,"/appointment/rescheduleAppointment");
        ApiService apiService = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        Call<String> callService = apiService.rescheduleAppointment(reschedule);
        callService.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // On success, the raw reply is passed on as consultInfo, with page set to
                // scheduled, to the booked screen.
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("consultInfo",response.body());
                    bundle.putString("page","scheduled");
                    replaceFragment(new DABookedFragment(), bundle);

                } else {

                    progressDialog.dismiss();
                    try {
                        Gson gson3 = new Gson();
                        String str=response.errorBody().string();
                        // On an error status, the message shown comes from the parsed error body
                        // when it can be read.
                        DAErrorReturn errorReturn = gson3.fromJson(str, DAErrorReturn.class);
                        AppUtils.showErrorAlert(getContext(), "Error", errorReturn != null ? errorReturn.getMessage() : "Connection Error", language.getCustomTranslation().getOk(), null);

                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                        // An unreadable or malformed error body falls back to the generic
                        // connection message.
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Transport failures show a plain Error alert after the progress dialog is closed.
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    private void setSelectedTime(String time) {
        this.selectedTime = time;
    }

    private void setSelectedDate(String date) {
        this.selectedDate = date;
    }

}
