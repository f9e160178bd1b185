/*
 * Runs one step of a telemedicine flow where the user picks a delivery address, a date on a month
 * calendar and a delivery time slot, then goes on to a payment options screen. onCreateView reads
 * the arguments, which hold delivery slots and user info as JSON, and turns each slot into a date
 * key and a display label stored in timeSlots. It then fills in the saved address, builds the
 * calendar and binds the listeners. The fields selectedDate, deliveryBeginTime and deliveryEndTime
 * are written by calendar taps, the time slot dialog and setupCalendar, and read by the next
 * button. The address dialog reports back through onActivityResult.
 */
package com.belvivio.app.View.Fragment;

import app.menu.CalendarAdapter;

import com.google.gson.Gson;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Dialogs.AddressTeleDialog;
import com.belvivio.app.Model.CalendarTeleCollection;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MedicalDeliveryReturnObj;
import com.belvivio.app.Model.MedicalDeliveryTimeObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.ExpandableHeightGridView;
import com.belvivio.app.Utils.StreamUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class TeleMedicalDeliveryFragment extends Fragment {

    /**
     * Request code given to setTargetFragment for the address dialog; onActivityResult acts only
     * on results carrying this code.
     */
    private static final int REQUEST_TELE_ADDRESS = 5;

    /**
     * Key of the language code in encrypted prefs. loadLanguage maps the four codes below to raw
     * JSON resources, and any other value falls back to the default resource.
     */
    private static final String LANGUAGE_PREF_KEY = "LanguagePrefKey";
    private static final String LANGUAGE_CODE_SIMPLIFIED_CHINESE = "SCN";
    private static final String LANGUAGE_CODE_TRADITIONAL_CHINESE = "TCN";
    private static final String LANGUAGE_MALAY = "MAY";
    private static final String LANGUAGE_CODE_TAMIL = "TA";

    private String appointmentInfo = "";
    /**
     * Raw JSON from the arguments, parsed into deliveryResponse in onCreateView.
     */
    private String deliveryData = "";
    /**
     * Set only from the address dialog result. While it is still empty, formattedAddress is used
     * instead, both when opening the dialog and when passing the address to the payment screen.
     */
    private String addressData = "";
    private String fullAddress = "";
    /**
     * Holds the chosen slot's begin time as taken from the slot object, not the formatted label.
     * An empty value means no slot is chosen, and the next button checks this.
     */
    private String deliveryBeginTime     = "";
    private String deliveryEndTime     = "";
    private String userData = "";
    private String pageType = "";
    private String drugCost = "";
    private String unusedText = "";
    private String paymentOption = "";
    private String formattedAddress = "";
    /**
     * Date key in yyyy-MM-dd form, compared case-insensitively with each slot's getDateTime.
     */
    private String selectedDate = "";
    /**
     * One MedicalDeliveryTimeObj per response entry, kept in response order. Several entries can
     * share a date.
     */
    private List timeSlots = new ArrayList();
    private Context context;
    private ProgressDialog progressDialog;

    private LFUserInfoReturnObj.Data userInfo = null;

    private MedicalDeliveryReturnObj deliveryResponse = null;

    private LanguageRetunObj language;

    @BindView(R.id.rl_time_slots) RelativeLayout rl_time_slots;
    @BindView(R.id.fm_next) Button fm_next;
    @BindView(R.id.txt_address) TextView txt_address;
    @BindView(R.id.txt_time_slots) TextView txt_time_slots;
    @BindView(R.id.tvTelDelivery)  TextView tvTelDelivery;
    @BindView(R.id.tvTelWarning)  TextView tvTelWarning;
    @BindView(R.id.rlt_address) RelativeLayout rlt_address;
    @BindView(R.id.txt_remark) TextView txt_remark;
    @BindView(R.id.txt_delivery_address) TextView txt_delivery_address;
    @BindView(R.id.txt_choose_date) TextView txt_choose_date;
    @BindView(R.id.txt_choose_time) TextView txt_choose_time;
    @BindView(R.id.txt_e4_remark) EditText txt_e4_remark;
    @BindView(R.id.imgBackDLV)  ImageView imgBackDLV;


    private AddressTeleDialog addressDialog;

    private String languageJson;
    private String languageCode;
    int languageLayoutId;


    /**
     * Address parts default to "" so the concatenation in onCreateView can skip any part that is
     * missing.
     */
    private String  addressLine1 = "",
            addressLine2 = "",
            addressLine3 = "",
            postalCode = "";

    /**
     * Shared by the address and time slot text views, so any change to either one re-checks the
     * next button. Clearing the time slot text therefore disables it.
     */
    private final TextWatcher addressWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if(txt_address.getText().toString().length() ==0 ||
                    txt_time_slots.getText().toString().length() ==0) {
                disableNextButton();
            }else{
                enableNextButton();
            }
        }
    };

    private void bindListeners() {

        imgBackDLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the most recent back stack entry, and anything above it (inclusive), to
                // return to the screen before this one.
                FragmentManager fm = getFragmentManager();
                fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        //next button
        fm_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the stored date and begin time, not the button state, so it still works
                // if the button's state drifts.
                if(!selectedDate.equals("") && !deliveryBeginTime.equals("")) {

                    String dataAddress = "";
                    if (addressData.equals(""))
                        dataAddress = formattedAddress;
                    else
                        dataAddress = addressData;

                    Bundle bundle = new Bundle();
                    bundle.putString("appointmentInfo", appointmentInfo);
                    bundle.putString("deliveryAddress", dataAddress);
                    bundle.putString("pageType", pageType);
                    bundle.putString("drugCost", drugCost);
                    bundle.putString("paymentOption", paymentOption);
                    bundle.putString("dateSelected", selectedDate);
                    bundle.putString("deliveryBeginTime", deliveryBeginTime);
                    bundle.putString("deliveryEndTime", deliveryEndTime);
                    bundle.putString("addressFull", txt_address.getText().toString());
                    bundle.putString("notes", txt_e4_remark.getText().toString());

                    // The payment screen is added on top and this fragment is hidden rather than
                    // replaced. Its view and selections stay alive when the user comes back
                    // through the back stack.
                    Fragment newFragment = new TeleMPaymentOptionsFragment();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                    newFragment.setArguments(bundle);

                    transaction.add(R.id.fl_Container_Telemedicine, newFragment);
                    transaction.hide(TeleMedicalDeliveryFragment.this);
                    transaction.addToBackStack(TeleMedicalDeliveryFragment.class.getName());

                    transaction.commit();
                }else{
                    Toast.makeText(getContext(), "Please choose Date & Time slot",Toast.LENGTH_SHORT).show();
                }
            }
        });

        rlt_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String dataAddress = "";
                if(addressData.equals(""))
                    dataAddress = formattedAddress;
                else
                    dataAddress = addressData;

                // Passes the current address JSON into the dialog. Because of the target fragment,
                // its result comes back through onActivityResult with REQUEST_TELE_ADDRESS.
                addressDialog = AddressTeleDialog.newInstance("0", dataAddress, "", false);
                addressDialog.setTargetFragment(TeleMedicalDeliveryFragment.this, REQUEST_TELE_ADDRESS);
                addressDialog.show(getFragmentManager(), AddressTeleDialog.TAG);
            }
        });

        rl_time_slots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // language is already loaded here, because loadLanguage runs in onCreateView
                // before bindListeners.
                if(selectedDate.equals(""))
                    AppUtils.showAlert(getActivity(), "", "Please choose Date first", language.getCustomTranslation().getOk(), null);
                else {

                    // Collects the slots on selectedDate into two lists built in step, objects and
                    // labels at the same index. This lets the adapter map a tapped label back to
                    // its slot.
                    List timeSlotskeys = new ArrayList();
                    List timeslotsValues = new ArrayList();

                    for (MedicalDeliveryTimeObj ModelObjSlot : (List<MedicalDeliveryTimeObj>) timeSlots){
                        if (ModelObjSlot.getDateTime().equalsIgnoreCase(selectedDate))
                        {
                            timeSlotskeys.add(ModelObjSlot);
                            timeslotsValues.add(ModelObjSlot.getTimeSlot());
                        }
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    TimeSlotAdapter adapter = new TimeSlotAdapter(timeslotsValues, timeSlotskeys);

                    builder.setAdapter(adapter, null);

                    // The dialog is kept in a field so the adapter's click handler can cancel it
                    // once a slot is picked.
                    timeSlotDialog = builder.show();
                }
            }
        });

        prevMonthButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Going back is blocked at the current month. refreshCalendar also hides the
                // button there.
                if(calendar.get(GregorianCalendar.MONTH) == currentMonth
                        && calendar.get(GregorianCalendar.YEAR) == currentYear){
                    Toast.makeText(getContext(), "Calendar is available for current session only.",Toast.LENGTH_SHORT).show();
                } else {
                    previousMonth();
                    refreshCalendar();
                }
            }
        });
        nextMonthButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The forward limit, maxMonth and maxYear, is one month ahead, set in
                // setupCalendar. For example, in month 11 the limit is month 0 of the next year.
                if(calendar.get(GregorianCalendar.MONTH) == maxMonth
                        && calendar.get(GregorianCalendar.YEAR) == maxYear){
                    Toast.makeText(getContext(), "Calendar is available for current session only.",Toast.LENGTH_SHORT).show();
                }else {
                    nextMonth();
                    refreshCalendar();
                }
            }
        });

        calendarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped day is looked up by grid position in the static dayStrings list on
                // CalendarAdapter.
                String selectedGridDate = (String) CalendarAdapter.dayStrings.get(position);

                CalendarAdapter layout = (CalendarAdapter) parent.getAdapter();

                // State is updated only when selectDate returns true.
                if(layout.selectDate(selectedGridDate,getActivity(), view, position)) {

                    // Moving to a different date clears the old slot text and begin time and
                    // disables next. The loop below may then fill in a slot for the new date.
                    if(!selectedDate.equals("") && !selectedDate.equals(selectedGridDate)){

                        if(!txt_time_slots.getText().toString().equals("")) {
                            txt_time_slots.setText("");
                            deliveryBeginTime = "";
                            disableNextButton();
                        }
                    }

                    selectedDate = selectedGridDate;
                    MedicalDeliveryTimeObj ModelObjSlot;
                    // Picks the first slot for the date in timeSlots order. Tapping the same date
                    // again replaces a later slot chosen earlier with that first slot. If no slot
                    // matches, the time slot stays as it was after the step above.
                    for (Object timeSlotObjects : timeSlots) {

                        ModelObjSlot = (MedicalDeliveryTimeObj) timeSlotObjects;
                        if (ModelObjSlot.getDateTime().equalsIgnoreCase(selectedDate)) {
                            txt_time_slots.setText(ModelObjSlot.getTimeSlot());
                            deliveryBeginTime = ModelObjSlot.getDeliveryTime();
                            deliveryEndTime = ModelObjSlot.getEndTime();

                            // setText also fires the watcher, but next is enabled here directly,
                            // and only when an address is present.
                            if (!txt_address.getText().toString().equals("")) {
                                enableNextButton();
                            }
                            break;
                        }

                    }
                }
            }
        });

    }

    /**
     * Reads the saved language code, picks the raw JSON resource, parses it with Gson and sets the
     * static texts. It must run after ButterKnife.bind because it writes bound views, and before
     * onViewCreated and the slot alert, which read language.
     */
    private void loadLanguage(){

        //Load Language
        languageCode = EncryptedPrefs.getString(getActivity().getApplicationContext(), LANGUAGE_PREF_KEY);

        if (languageCode.equals(LANGUAGE_CODE_SIMPLIFIED_CHINESE)) {
            languageLayoutId = R.raw.lany_sc;
        } else if(languageCode.equals(LANGUAGE_CODE_TRADITIONAL_CHINESE)) {
            languageLayoutId = R.raw.lany_tc;
        } else if(languageCode.equals(LANGUAGE_MALAY)) {
            languageLayoutId = R.raw.lans_mk;
        } else if(languageCode.equals(LANGUAGE_CODE_TAMIL)) {
            languageLayoutId = R.raw.lans_ta;
        } else {
            languageLayoutId = R.raw.lans_en;
        }

        //read the json file from the raw folder
        languageJson = StreamUtils.readStream(getResources().openRawResource(languageLayoutId));

        language = new Gson().fromJson(languageJson, LanguageRetunObj.class);

        fm_next.setText(language.getTelemed().getPay());
        tvTelDelivery.setText(language.getTelemed().getDelivery());
        tvTelWarning.setText(language.getTelemed().getProvide_delivery_address());
        txt_remark.setText(language.getTelemed().getNote_200_words());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Appends a red asterisk via HTML to mark each required field.
        txt_delivery_address.setText(Html.fromHtml(language.getTelemed().getDelivery_address() + " <font color='red'>*</font>"));
        txt_choose_date.setText(Html.fromHtml(language.getTelemed().getSelect_date() + " <font color='red'>*</font>"));
        txt_choose_time.setText(Html.fromHtml(language.getTelemed().getSelect_time() + " <font color='red'>*</font>"));

        // The watchers are attached only now, after onCreateView has already set the address and
        // possibly the slot text. Those first setText calls do not reach the watcher, which is why
        // setupCalendar enables next explicitly.
        txt_address.addTextChangedListener(addressWatcher);
        txt_time_slots.addTextChangedListener(addressWatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_testresults_delivery, container, false);
        // Binds the @BindView fields; this must come before loadLanguage and every other view
        // access.
        ButterKnife.bind(this, view);

        loadLanguage();

        context = getContext();

        // Pan mode keeps the layout from resizing when the keyboard opens for the remark field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Bundle mArgs = getArguments();

        if(mArgs != null){

            appointmentInfo = mArgs.getString("appointmentInfo");
            deliveryData = mArgs.getString("deliveryData");
            userData = mArgs.getString("userData");
            pageType = mArgs.getString("pageType");
            drugCost = mArgs.getString("drugCost");
            paymentOption = mArgs.getString("paymentOption");

            Gson deliverySlotHelper = new Gson();
            deliveryResponse = deliverySlotHelper.fromJson(deliveryData, MedicalDeliveryReturnObj.class);

            Gson userInfoHelper = new Gson();
            userInfo = userInfoHelper.fromJson(userData, LFUserInfoReturnObj.Data.class);
        }

        if(deliveryResponse.getData() != null){

            // Sets the process-wide default locale to US before the slot dates and times are
            // formatted.
            Locale.setDefault(Locale.US);

            // timeSlots is a field that outlives the view, so it is cleared to avoid duplicate
            // slots when the view is created again.
            if(timeSlots.size() > 0)
                timeSlots.clear();

            for (MedicalDeliveryReturnObj.Datum datum : deliveryResponse.getData()) {

                // The date key comes only from the begin time, using the device time zone. For
                // example, a slot from 9:00 to 11:00 local time gives that day's yyyy-MM-dd key
                // and the label "9:00 AM - 11:00 AM".
                SimpleDateFormat dateDfmt = new SimpleDateFormat ("yyyy-MM-dd", Locale.US);
                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTimeInMillis(Long.parseLong(datum.getBeginTime()));
                String deliverySlotDate = dateDfmt.format(calendar3.getTime());

                SimpleDateFormat timeDfmt = new SimpleDateFormat ("h:mm a", Locale.US);
                Calendar calendar4 = Calendar.getInstance();
                calendar4.setTimeInMillis(Long.parseLong(datum.getBeginTime()));
                String begin_time = timeDfmt.format(calendar4.getTime());

                calendar4.setTimeInMillis(Long.parseLong(datum.getEndTime()));
                String end_time = timeDfmt.format(calendar4.getTime());

                // Stores the raw begin and end millisecond strings together with the date key and
                // the display label.
                timeSlots.add(new MedicalDeliveryTimeObj(datum.getBeginTime(), deliverySlotDate, begin_time + " - " + end_time, datum.getEndTime()));
            }
        }

        if(userInfo.getDeliveryAddress() != null) {

            Gson addressHelper = new Gson();
            // The stored address is serialized to JSON with Gson and used as the fallback whenever
            // addressData is empty.
            formattedAddress = addressHelper.toJson(userInfo.getDeliveryAddress());

            if(userInfo.getDeliveryAddress().getAddressLine1() != null)
                addressLine1 = userInfo.getDeliveryAddress().getAddressLine1();
            if(userInfo.getDeliveryAddress().getAddressLine2() != null)
                addressLine2 = userInfo.getDeliveryAddress().getAddressLine2();
            if(userInfo.getDeliveryAddress().getAddressLine3() != null)
                addressLine3 = userInfo.getDeliveryAddress().getAddressLine3();
            if(userInfo.getDeliveryAddress().getAddressPostalCode() != null)
                postalCode = userInfo.getDeliveryAddress().getAddressPostalCode();

            String addressOne = "",
                    addressTwo = "",
                    addressThree = "",
                    addressPostal = "";

            if(!addressLine1.equals(""))
                addressOne = addressLine1;

            if (!addressLine2.equals(""))
                addressTwo = ", " + addressLine2;

            if(!addressLine3.equals(""))
                addressThree = ", " + addressLine3;

            if(!postalCode.equals(""))
                addressPostal = ", " + postalCode;

            txt_address.setText(addressOne + addressTwo + addressThree + addressPostal);
        }

        // The calendar views are found by id into public fields instead of through ButterKnife.
        monthLabel = (TextView) view.findViewById(R.id.txtMonthYear);
        prevMonthButton = (ImageButton) view.findViewById(R.id.btnPrevMonth);
        nextMonthButton = (ImageButton) view.findViewById(R.id.btnNextMonth);
        calendarGrid = (ExpandableHeightGridView) view.findViewById(R.id.griviewCalendar);

        // Next starts disabled; setupCalendar may enable it if it preselects a slot and an address
        // exists.
        disableNextButton();
        setupCalendar();
        bindListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    /**
     * The background is swapped along with the enabled flag so the button looks inactive.
     */
    private void disableNextButton() {
        fm_next.setBackgroundResource(R.drawable.next_button_disabled);
        fm_next.setEnabled(false);
    }

    private void enableNextButton() {
        fm_next.setEnabled(true);
        fm_next.setBackgroundResource(R.drawable.next_button);
    }

    /**
     * Builds one CalendarTeleCollection per slot date, keeping duplicates, and creates the adapter
     * on the current month. It preselects the first slot's date, works out the month bounds, sets
     * navigation visibility and attaches the adapter. Last, it auto-selects the first slot on that
     * date.
     */
    private void setupCalendar()
    {
        ArrayList hcCalendarList = new ArrayList();

        if(timeSlots.size() > 0) {
            for (int z = 0; z < timeSlots.size(); z++) {
                MedicalDeliveryTimeObj ModelObj = (MedicalDeliveryTimeObj) timeSlots.get(z);
                String deliveryBeginDate = ModelObj.getDateTime();

                hcCalendarList.add(new CalendarTeleCollection(deliveryBeginDate));
            }
        }

        calendar = (GregorianCalendar) GregorianCalendar.getInstance();
        calendarAdapter = new CalendarAdapter(getActivity(), calendar, hcCalendarList);

        // With no delivery slots, no date is preselected.
        if (!hcCalendarList.isEmpty()) {
            // Passes the grid itself and position 0 as the view and position; the return value is
            // ignored here.
            calendarAdapter.selectDate(((CalendarTeleCollection) hcCalendarList.get(0)).date, getActivity(), calendarGrid, 0);
            // The date comes from the first slot in response order, even when that date is outside
            // the month shown.
            selectedDate = ((CalendarTeleCollection) hcCalendarList.get(0)).date;
        }
        monthLabel.setText(DateFormat.format("MMM yyyy", calendar));

        Calendar currCal = Calendar.getInstance();
        Calendar maxCal = Calendar.getInstance();

        // add rolls the year over, so month 11 plus one becomes month 0 of the next year.
        maxCal.add(Calendar.MONTH, 1);

        currentYear = currCal.get(Calendar.YEAR);
        currentMonth = currCal.get(Calendar.MONTH);
        maxMonth = maxCal.get(Calendar.MONTH);
        maxYear = maxCal.get(Calendar.YEAR);

        // The calendar starts on the current month, so the previous button is hidden and the next
        // button is shown.
        if(calendar.get(GregorianCalendar.MONTH) == currentMonth
                && calendar.get(GregorianCalendar.YEAR) == currentYear)
            prevMonthButton.setVisibility(View.GONE);

        nextMonthButton.setVisibility(View.VISIBLE);

        calendarGrid.setAdapter(calendarAdapter);
        calendarGrid.setExpanded(true);

        MedicalDeliveryTimeObj ModelObjSlot;
        // Same first-slot auto-selection as a calendar tap, so a preselected date opens with a
        // slot already filled.
        for (Object timeSlotObjects : timeSlots) {

            ModelObjSlot = (MedicalDeliveryTimeObj) timeSlotObjects;
            if (ModelObjSlot.getDateTime().equalsIgnoreCase(selectedDate)) {
                txt_time_slots.setText(ModelObjSlot.getTimeSlot());
                deliveryBeginTime = ModelObjSlot.getDeliveryTime();
                deliveryEndTime = ModelObjSlot.getEndTime();

                if (!txt_address.getText().toString().equals("")) {
                    enableNextButton();
                }

                break;
            }

        }

    }

    /**
     * Builds the result intent with the two keys that onActivityResult reads back; the keys on
     * both sides must match.
     */
    public static Intent buildAddressIntent(String addressData, String fullAddress) {
        Intent intent = new Intent();
        intent.putExtra("addressData", addressData);
        intent.putExtra("full_address", fullAddress);
        return intent;
    }

    /**
     * Called after each month change. It rebuilds the adapter's days, updates the label and hides
     * each navigation button at its bound.
     */
    private void refreshCalendar() {

        calendarAdapter.refreshDays();
        calendarAdapter.notifyDataSetChanged();
        monthLabel.setText(DateFormat.format("MMM yyyy", calendar));

        if(calendar.get(GregorianCalendar.MONTH) == currentMonth
                && calendar.get(GregorianCalendar.YEAR) == currentYear)
            prevMonthButton.setVisibility(View.GONE);
        else
            prevMonthButton.setVisibility(View.VISIBLE);

        if(calendar.get(GregorianCalendar.MONTH) == maxMonth
                && calendar.get(GregorianCalendar.YEAR) == maxYear)
            nextMonthButton.setVisibility(View.GONE);
        else
            nextMonthButton.setVisibility(View.VISIBLE);
    }

    private void nextMonth()
    {
        // December wraps to January of the next year, on day 1. Other months move to day 1 of the
        // next month.
        if (calendar.get(GregorianCalendar.MONTH) == calendar.getActualMaximum(GregorianCalendar.MONTH))
        {
            // From month 11, moves to month 0 of the next year, day 1. Otherwise it moves to the
            // next month, day 1.
            calendar.set((calendar.get(GregorianCalendar.YEAR)+1), calendar.getActualMinimum(GregorianCalendar.MONTH),1);
        }
        else
            calendar.set(calendar.get(GregorianCalendar.YEAR), calendar.get(GregorianCalendar.MONTH) + 1, 1);
    }

    private void previousMonth()
    {
        if (calendar.get(GregorianCalendar.MONTH) == calendar.getActualMinimum(GregorianCalendar.MONTH))
        {
            // From month 0, moves to the last month of the previous year, day 1.
            calendar.set((calendar.get(GregorianCalendar.YEAR) - 1), calendar.getActualMaximum(GregorianCalendar.MONTH), 1);
        }
        else {
            // Changes only the month and keeps the day. The day is already 1 here, because going
            // back is possible only after nextMonth has run.
            calendar.set(GregorianCalendar.MONTH, calendar.get(GregorianCalendar.MONTH) - 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so the current address stays.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {

            case REQUEST_TELE_ADDRESS:
                // The display text goes into txt_address, which fires the watcher. addressData is
                // kept for the payment screen and the next dialog.
                fullAddress = data.getStringExtra("full_address");
                txt_address.setText(fullAddress);
                addressData = data.getStringExtra("addressData");
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Set when the slot dialog is shown, and cancelled by TimeSlotAdapter after a pick.
     */
    private AlertDialog timeSlotDialog;
    public GregorianCalendar calendar;
    public CalendarAdapter calendarAdapter;
    public TextView monthLabel;
    public ImageButton prevMonthButton,nextMonthButton;
    public ExpandableHeightGridView calendarGrid;
    /**
     * Months are 0-based as in Calendar. These are computed once in setupCalendar.
     */
    public int currentYear, currentMonth, maxMonth, maxYear;


    /**
     * Lists slot labels for one date. It holds a second list of slot objects built in step with
     * the labels, so a position maps to the slot's begin and end times.
     */
    private class TimeSlotAdapter extends BaseAdapter {

        List timeSlotLabels, slotItems;

        private TimeSlotAdapter(List timeSlotLabels, List slotItems){
            this.timeSlotLabels = timeSlotLabels;
            this.slotItems = slotItems;
        }

        @Override
        public int getCount() {
            return timeSlotLabels.size();
        }

        @Override
        public Object getItem(int position) {
            return timeSlotLabels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater ll = LayoutInflater.from(context);
                // Inflated without a parent; the row is reused when convertView is supplied.
                convertView = ll.inflate(R.layout.list_item_e4_warning_time_slot, null);
            }

            TextView type = (TextView) convertView.findViewById(R.id.txtTimeSlots);
            type.setText((CharSequence) timeSlotLabels.get(position));
            // The listener is set again on each getView call and captures the current position, so
            // a reused row maps to the right slot.
            type.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    txt_time_slots.setText((CharSequence) timeSlotLabels.get(position));
                    deliveryBeginTime = ((MedicalDeliveryTimeObj) slotItems.get(position)).getDeliveryTime();
                    deliveryEndTime = ((MedicalDeliveryTimeObj) slotItems.get(position)).getEndTime();

                    // Enables next only if an address exists; the watcher also re-checks on the
                    // setText above.
                    if (txt_address.getText().toString().length() != 0)
                        enableNextButton();

                    notifyDataSetChanged();
                    // Closes the dialog after the slot fields are updated.
                    timeSlotDialog.cancel();
                }

            });
            return convertView;
        }
    }

}
