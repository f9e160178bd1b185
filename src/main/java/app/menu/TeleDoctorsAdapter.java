/*
 * Drives booking from a list of doctors. Group rows show a doctor's earliest slot and profile
 * links, and an expanded child row lets the user pick a date on a month calendar, pick a time
 * slot, and press select. The select handler branches on pageType: reschedule checks availability
 * and may show a surcharge notice before quoting cost; art and art_fhd submit the appointment
 * directly; any other type posts symptoms, quotes cost, then submits. Cost quoting runs through
 * ConsultationCostCallback and ExceededCostClickListener, which call back into
 * submitAppointmentFor. Every network call shares one lazily created progress dialog.
 */
package app.menu;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.belvivio.app.R;
import com.belvivio.app.Data.SurchargeNoticeAdapter;
import com.belvivio.app.Dialogs.DoctorTeleDialog;
import com.belvivio.app.Model.AppointmentObj;
import com.belvivio.app.Model.AppointmentReturnObj;
import com.belvivio.app.Model.CalendarTeleCollection;
import com.belvivio.app.Model.CheckRescheduleObj;
import com.belvivio.app.Model.CheckRescheduleReturnObj;
import com.belvivio.app.Model.ConsultationCostSReturnObj;
import com.belvivio.app.Model.DoctorInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.SymptomsObj;
import com.belvivio.app.Model.SymptomsReturnObj;
import com.belvivio.app.Model.TeleDoctorScheduling;
import com.belvivio.app.Model.TeleDoctorsRecord;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AnimatedExpandableListView;
import com.belvivio.app.Utils.ExpandableHeightGridView;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.RescheduleListener;
import com.belvivio.app.View.Fragment.TeleConfirmationFragment;
import com.belvivio.app.View.Fragment.TeleDoctorsFragment;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expandable list of doctors: each group is a TeleDoctorsRecord and its children hold the
 * calendar, time picker and select button for booking. The view fields and the selection state
 * (date, slot JSON, doctor and price fields) exist once per adapter, so they reflect the most
 * recently bound child until a row's select button reloads that row's doctor and price fields.
 */
public class TeleDoctorsAdapter extends AnimatedExpandableListView.AnimatedBaseAdapter {

    /**
     * Group items are TeleDoctorsRecord objects (getGroupView casts them) and also serve as the
     * keys of childrenByGroup.
     */
    private List groups;
    /**
     * Each group object must map to a List whose items are TeleDoctorsRecord, as getChild,
     * getRealChildrenCount and getRealChildView all assume.
     */
    private HashMap childrenByGroup;
    /**
     * Replaced by a new CalendarAdapter every time populateCalendar runs.
     */
    private CalendarAdapter calendarAdapter;
    private Activity activity;
    private Context context;
    private TextView monthLabel;
    private ExpandableHeightGridView calendarGrid;
    private GregorianCalendar todayCalendar, displayCalendar;
    /**
     * Public and rebound on each child bind; populateCalendar and refreshCalendar hide the
     * previous button on the current month and the next button on the month after it.
     */
    public ImageButton prevMonthButton;
    public ImageButton nextMonthButton;
    private Button selectButton;
    private TextView beginTimeView;
    private LanguageRetunObj translations;
    /**
     * Receives onRescheduleChanged(true) when an appointment submission answers ERR_501 and the
     * user taps OK on the alert.
     */
    RescheduleListener reloadListener;

    /**
     * One dialog serves all requests: each request method creates it on first use and shows it,
     * and the callbacks dismiss it; ConsultationCostCallback reaches it through getProgressDialog.
     */
    private ProgressDialog progressDialog;
    /**
     * authToken accompanies every partner-API request; memberCode and channelId are only sent with
     * the cost query, and userData only travels in the confirmation Bundles.
     */
    private String authToken, channelId, memberUuid, memberCode, userData,patientId;
    /**
     * pageType selects the booking path in the select handler: "reschedule", "art" or "art_fhd",
     * or anything else for the symptoms path. oldAppointmentId, appointmentList and fromPage are
     * used only on the reschedule path, and promptTitle is passed to AppUtils.requestToken.
     */
    private String clinicalInfoId,oldAppointmentId, appointmentList, fromPage, pageType, symptomsJson,serviceCode,promptTitle;


    /**
     * Kept so a tapped row in TimeSlotAdapter can cancel the picker that showed it.
     */
    private AlertDialog timeSlotDialog;
    /**
     * An empty selectedDate means no date is chosen, which both the time picker and the select
     * button reject. scheduleData is the Gson JSON of the chosen TeleDoctorScheduling, or empty
     * when none is chosen. regToCode is filled by confirmAndQuoteCost.
     */
    private String selectedDate = "", doctorName = "", doctorMcrNo = "", scheduleData = "", clinicCode = "", regToCode = "";
    /**
     * Set by loadDoctor and sent to the confirmation screen only on art and art_fhd pages.
     */
    private double serviceAmount = 0, serviceGst = 0, serviceGstAmount = 0, servicePrice = 0;

    /**
     * Hidden, not removed, when a confirmation fragment is added on top.
     */
    TeleDoctorsFragment doctorsFragment;



    // Month navigation and date tracking
    private int currentYear, lastYear, currentMonth, lastMonth;
    /**
     * Timing entries for the surcharge notice; checkRescheduleAvailability replaces them when the
     * check does not pass and a timing list is present.
     */
    private List noticeItems = new ArrayList<>();

    /**
     * Only stores its arguments. Several parameter names differ from their fields: member becomes
     * memberUuid, code memberCode, userObj userData, type pageType, cInfoId clinicalInfoId and
     * onBehalf promptTitle.
     */
    public TeleDoctorsAdapter(Context context, Activity activity, TeleDoctorsFragment doctorsFragment, String fromPage,
                              String appointmentList, List groups, HashMap children, LanguageRetunObj t,
                              String channel, String member, String userObj, String code, String auth, String patient,
                              String symptoms, String oldAppId, String type, String cInfoId, String serviceCd, String onBehalf, RescheduleListener reloadListener) {
        this.context = context;
        this.activity = activity;
        this.doctorsFragment = doctorsFragment;
        this.fromPage = fromPage;
        this.appointmentList = appointmentList;
        this.groups = groups;
        this.childrenByGroup = children;
        this.translations = t;
        this.memberUuid = member;
        this.memberCode = code;
        this.userData = userObj;
        this.channelId = channel;
        this.authToken = auth;
        this.oldAppointmentId = oldAppId;
        this.pageType = type;
        this.symptomsJson = symptoms;
        this.clinicalInfoId = cInfoId;
        this.patientId = patient;
        this.serviceCode = serviceCd;
        this.promptTitle = onBehalf;
        this.reloadListener = reloadListener;
    }

    /**
     * These static accessors let ConsultationCostCallback, a separate class in the same package,
     * read private adapter state.
     */
    static ProgressDialog getProgressDialog(TeleDoctorsAdapter adapter) {
        return adapter.progressDialog;
    }

    static Context getContext(TeleDoctorsAdapter adapter) {
        return adapter.context;
    }

    static LanguageRetunObj getTranslations(TeleDoctorsAdapter adapter) {
        return adapter.translations;
    }

    static Activity getActivity(TeleDoctorsAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Continuation used by ConsultationCostCallback and ExceededCostClickListener; payment is the
     * serialised cost reply and isNewFlow becomes submitAppointment2's isDifferentCost.
     */
    static void submitAppointmentFor(TeleDoctorsAdapter adapter, String payment, String scheduleId, String clinicalInfoId,
                                     String serviceCode, double gst, boolean isNewFlow) {
        adapter.submitAppointment2(payment, scheduleId, clinicalInfoId, serviceCode, gst, isNewFlow);
    }

    /**
     * Posts the booking and, on SUC_200, opens the confirmation screen with the new appointment
     * id. The Bundle mixes the arguments (clinicalInfoId, serviceCode, gst, _payment) with adapter
     * fields such as doctorName and scheduleData, so those fields must still describe the chosen
     * slot when the reply arrives. The clinicalInfoId parameter shadows the field of the same
     * name.
     */
    private void submitAppointment2(String _payment, String scheduleId, String clinicalInfoId, String serviceCode, double gst, boolean isDifferentCost) {
        // Lazy creation keeps one dialog for the whole adapter; it is shown before the request and
        // dismissed first thing in both callbacks.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(context);
        }
        progressDialog.show();
        ApiService service = RetrofitHelper.getPartnerRetrofit().create(ApiService.class);
        // Each partner-API call in this class sends the same fixed client tag, a key read from
        // EncryptedPrefs, and authToken.
        Call<AppointmentReturnObj> apt = service.submitAppointment(new AppointmentObj(scheduleId,
                clinicalInfoId, serviceCode), "CLIENT_IHP", EncryptedPrefs.getString(activity, "LIVEFULLER_KEY"), authToken);
        apt.enqueue(new Callback<AppointmentReturnObj>() {
            @Override
            public void onResponse(Call<AppointmentReturnObj> call, Response<AppointmentReturnObj> response) {
                progressDialog.dismiss();
                if(response.isSuccessful()) {
                    String errorCode = response.body().getCode();
                    // Any code other than SUC_200 counts as a refusal and shows the body's
                    // message.
                    if (errorCode.equals("SUC_200")) {
                        String aptId = response.body().getData().getAppointmentId();
                        Bundle data = new Bundle();
                        data.putString("doctorName", doctorName);
                        data.putString("doctorId", doctorMcrNo);
                        data.putString("clinicCode", clinicCode);
                        data.putString("scheduleData", scheduleData);
                        data.putString("userData", userData);
                        data.putString("clinicalInfoId", clinicalInfoId);
                        data.putString("symptomsObj", symptomsJson);
                        // Empty on the art and art_fhd path, where no cost quote is requested.
                        data.putString("consultationCost", _payment);
                        data.putString("appointmentId", aptId);
                        data.putString("serviceCode", serviceCode);
                        data.putString("pageType", pageType);
                        data.putString("memberUUID", memberUuid);
                        // The price fields hold whatever loadDoctor last stored, which the select
                        // handler refreshed for this row just before the request.
                        if (pageType.equals("art") || pageType.equals("art_fhd")) {
                            data.putDouble("serviceAmount", serviceAmount);
                            data.putDouble("serviceGst", serviceGst);
                            data.putDouble("serviceGstAmount", serviceGstAmount);
                            data.putDouble("servicePrice", servicePrice);
                        } else if (pageType.equals("reschedule")) {
                            // On a reschedule page this point is reached only through the
                            // surcharge notice's OK, so isNewFlow is true here.
                            data.putString("oldAppointmentId", oldAppointmentId);
                            data.putBoolean("isNewFlow", isDifferentCost);
                            data.putString("appointmentList", appointmentList);
                            data.putString("fromPage", fromPage);
                        }
                        // gst is a fraction shown as a percentage with one decimal: 0.09 × 100
                        // formats as "9.0". Locale.ENGLISH keeps the decimal separator a dot
                        // whatever the device locale.
                        data.putString("gst", String.format(Locale.ENGLISH, "%.1f", gst * 100));

                        Fragment fragment = new TeleConfirmationFragment();
                        // context must be a FragmentActivity or this cast throws
                        // ClassCastException.
                        FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                        fragment.setArguments(data);
                        // The confirmation fragment is added over FLComponent and the doctors
                        // fragment is hidden, under a back-stack entry named after
                        // TeleDoctorsFragment. Back then pops the confirmation and shows the list
                        // again.
                        transaction.add(R.id.FLComponent, fragment);
                        transaction.hide(doctorsFragment);
                        transaction.addToBackStack(TeleDoctorsFragment.class.getName());
                        transaction.commit();
                    } else {
                        String msg = response.body().getMessage();
                        // ERR_501 notifies reloadListener with onRescheduleChanged(true) once the
                        // user taps OK; other codes only show the message.
                        if (errorCode.equals("ERR_501")) {
                            AppUtils.showErrorAlert(context, "", msg, translations.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    reloadListener.onRescheduleChanged(true);
                                }
                            });
                        } else {
                            AppUtils.showErrorAlert(activity, "", msg, translations.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    progressDialog.dismiss();
                                }
                            });
                        }
                    }
                } else {
                    // Non-2xx replies get the generic no-server alert rather than a message from
                    // the body.
                    AppUtils.showErrorAlert(context, "", translations.getAlerts().getNoserver(), translations.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<AppointmentReturnObj> call, Throwable t) {
                // Transport failures show the no-server alert and print the stack trace.
                progressDialog.dismiss();
                AppUtils.showErrorAlert(context, "", translations.getAlerts().getNoserver(), translations.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Symptoms path: posts the stored symptoms JSON and, on SUC_200, continues into
     * confirmAndQuoteCost with the clinical info id returned by the server and isDifferentCost
     * false.
     */
    private void submitSymptoms2(String scheduleId, String appDateTime, String timeSlot, String clinicCode,
                                      String serviceCode, double gst) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(context);
        }
        progressDialog.show();
        Gson gson = new Gson();
        // Gson throws JsonSyntaxException if symptomsJson is not valid JSON.
        JsonObject obj = gson.fromJson(this.symptomsJson, JsonObject.class);

        ApiService service = RetrofitHelper.getPartnerRetrofit().create(ApiService.class);
        Call<SymptomsReturnObj> apt = service.submitSymptoms(new SymptomsObj(obj), "CLIENT_IHP",
                EncryptedPrefs.getString(activity, "LIVEFULLER_KEY"), authToken);
        apt.enqueue(new Callback<SymptomsReturnObj>() {
            @Override
            public void onResponse(Call<SymptomsReturnObj> call, Response<SymptomsReturnObj> response) {
                progressDialog.dismiss();
                if(response.isSuccessful()){
                    if (response.body().getCode().equals("SUC_200")) {
                        String claimInfoId = response.body().getData().getClinicalInfoId();
                        // The id returned here, not the constructor's clinicalInfoId, is carried
                        // through the cost quote into the submission and the confirmation Bundle.
                        confirmAndQuoteCost(scheduleId, appDateTime, timeSlot, claimInfoId, clinicCode, serviceCode, gst, false);
                    } else {
                        String msg = response.body().getMessage();
                        AppUtils.showErrorAlert(context, "", msg, translations.getCustomTranslation().getOk(), null);
                    }
                }else
                    AppUtils.showErrorAlert(context, "", translations.getAlerts().getNoserver(), translations.getCustomTranslation().getOk(), null);
            }

            @Override
            public void onFailure(Call<SymptomsReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(context, "", translations.getAlerts().getNoserver(), translations.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * timeLabels and schedules are parallel lists built by showTimeSlotPicker: position i in one
     * is the begin time of the schedule at position i in the other.
     */
    private class TimeSlotAdapter extends BaseAdapter {
        List timeLabels, schedules;

        private TimeSlotAdapter(List labels, List data) {
            timeLabels = labels;
            schedules = data;
        }

        @Override
        public int getCount() {
            return timeLabels.size();
        }

        @Override
        public Object getItem(int position) {
            return timeLabels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled; the click listener below is reattached on every call so it
            // captures the current position.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.popup_img_textview, null);
            }

            TextView textView = convertView.findViewById(R.id.textview);
            textView.setText((CharSequence) timeLabels.get(position));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beginTimeView.setText((CharSequence) timeLabels.get(position));
                    Gson gson = new Gson();
                    // Stores the whole schedule, not just its time; the select handler parses this
                    // JSON back for the schedule id, begin time and GST.
                    scheduleData = gson.toJson(schedules.get(position));
                    enableSelectButton();
                    notifyDataSetChanged();
                    // The dialog was built with a null item listener, so this row listener is the
                    // only click handler and must close the picker itself.
                    timeSlotDialog.cancel();
                }
            });
            return convertView;
        }
    }

    /**
     * Reschedule path. Only a SUC_200 reply whose data has isPass false diverts to the surcharge
     * notice. A pass, a null body, code or data, another code, an HTTP error or a transport
     * failure all open the confirmation screen straight away. The caller passes clinicCode as s,
     * which is forwarded unchanged.
     */
    private void checkRescheduleAvailability(String scheduleId, String appointmentDateTime, String timeSlot, String s, String serviceCode, double gst) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(context);
        }
        progressDialog.show();
        ApiService service = RetrofitHelper.getPartnerRetrofit().create(ApiService.class);
        Call<CheckRescheduleReturnObj> call = service.checkReschedule(new CheckRescheduleObj(scheduleId, oldAppointmentId),
                "CLIENT_IHP", EncryptedPrefs.getString(context, "LIVEFULLER_KEY"), authToken);
        call.enqueue(new Callback<CheckRescheduleReturnObj>() {
            @Override
            public void onResponse(Call<CheckRescheduleReturnObj> call, Response<CheckRescheduleReturnObj> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CheckRescheduleReturnObj r = response.body();
                    if (r != null && r.getCode() != null && r.getCode().equals("SUC_200")) {
                        CheckRescheduleReturnObj.Data data = r.getData();
                        if (data != null) {
                            if (data.isPass()) {
                                openConfirmationFragment();
                            } else {
                                if (data.getTiming() != null) {
                                    // A null timing list leaves the previous noticeItems in place.
                                    noticeItems = data.getTiming();
                                }
                                // The clinical info id from this reply, not the field, is carried
                                // into the cost quote.
                                showSurchargeNotice(scheduleId, appointmentDateTime, timeSlot, data.getClinicalInfoId(), s, serviceCode, gst);
                            }
                        } else {
                            openConfirmationFragment();
                        }
                    } else {
                        openConfirmationFragment();
                    }
                } else {
                    openConfirmationFragment();
                }
            }

            @Override
            public void onFailure(Call<CheckRescheduleReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                // A failed check does not block the user: the confirmation screen opens as it does
                // when the slot passes.
                openConfirmationFragment();
            }
        });
    }

    /**
     * Called after a month step: rebuilds the cells for displayCalendar, relabels the month and
     * re-evaluates both arrow buttons against the two-month window set in populateCalendar.
     */
    private void refreshCalendar() {
        calendarAdapter.refresh();
        calendarAdapter.notifyDataSetChanged();
        monthLabel.setText(DateFormat.format("MMM yyyy", displayCalendar));

        // Month and year are compared together so the window also holds across a year end, e.g. a
        // current December and a last January.
        if (displayCalendar.get(Calendar.MONTH) == currentMonth && displayCalendar.get(Calendar.YEAR) == currentYear) {
            prevMonthButton.setVisibility(View.GONE);
        } else {
            prevMonthButton.setVisibility(View.VISIBLE);
        }
        if (displayCalendar.get(Calendar.MONTH) == lastMonth && displayCalendar.get(Calendar.YEAR) == lastYear) {
            nextMonthButton.setVisibility(View.GONE);
        } else {
            nextMonthButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the doctor and price fields from the record. When serviceAmount is null, the four
     * price fields keep whatever values they held before.
     */
    private void loadDoctor(TeleDoctorsRecord teleDoctorsRecord) {
        doctorName = teleDoctorsRecord.getDoctorName();
        doctorMcrNo = teleDoctorsRecord.getDoctorMcrNo();
        clinicCode = teleDoctorsRecord.getFhn3ClinicCode();
        if (teleDoctorsRecord.getServiceAmount() != null) {
            serviceAmount = teleDoctorsRecord.getServiceAmount();
            serviceGst = teleDoctorsRecord.getServiceGst();
            serviceGstAmount = teleDoctorsRecord.getServiceGstAmount();
            servicePrice = teleDoctorsRecord.getServicePrice();
        }
    }

    /**
     * Background and enabled state change together so a disabled button also looks disabled.
     */
    private void disableSelectButton() {
        selectButton.setBackgroundResource(R.drawable.corner_button_unclick);
        selectButton.setEnabled(false);
    }

    private void enableSelectButton() {
        selectButton.setEnabled(true);
        selectButton.setBackgroundResource(R.drawable.corner_button);
    }

    /**
     * Turns the doctor's schedules into calendar dates, resets the display to the present month
     * and preselects the first schedule's date. When that date has an available schedule, it shows
     * that schedule's begin time and enables select. Schedules are taken in list order: if the
     * first date lists 09:00 unavailable and then 09:30 available, 09:30 is shown.
     */
    private void populateCalendar(List schedules) {
        List<CalendarTeleCollection> dateTime = new ArrayList<>();
        if (schedules.size() > 0) {
            // Sets the default locale for the whole process, not just this adapter; every later
            // default-locale format call sees US.
            Locale.setDefault(Locale.US); // to used in timeformat
            for (int i = 0; i < schedules.size(); i++) {
                String date = ((TeleDoctorScheduling) schedules.get(i)).getDate();
                dateTime.add(new CalendarTeleCollection(date));
            }
        }

        // Both calendars start at now but are separate objects, so month steps on displayCalendar
        // leave todayCalendar untouched.
        todayCalendar = (GregorianCalendar) (displayCalendar = (GregorianCalendar) Calendar.getInstance()).clone();
        calendarAdapter = new CalendarAdapter(activity, displayCalendar, dateTime);
        // When schedules is non-empty, the first schedule's date becomes the initially selected
        // day.
        if (!dateTime.isEmpty()) {
            calendarAdapter.selectDay(dateTime.get(0).date, activity, calendarGrid, 0);
            selectedDate = dateTime.get(0).date;
        }
        monthLabel.setText(DateFormat.format("MMM yyyy", displayCalendar));

        // currentMonth/currentYear and lastMonth/lastYear (the month after) are the only two
        // months the arrows allow.
        Calendar calendar = Calendar.getInstance();
        Calendar lastDate = Calendar.getInstance();
        // Calendar.add carries into the year, so from December lastMonth becomes January and
        // lastYear the next year.
        lastDate.add(Calendar.MONTH, 1);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        lastMonth = lastDate.get(Calendar.MONTH);
        lastYear = lastDate.get(Calendar.YEAR);
        // displayCalendar was set to the present month just above, so this normally hides the
        // previous button; next is shown because the display starts one month before the upper
        // limit.
        if (displayCalendar.get(Calendar.MONTH) == currentMonth && displayCalendar.get(Calendar.YEAR) == currentYear) {
            prevMonthButton.setVisibility(View.GONE);
        }
        nextMonthButton.setVisibility(View.VISIBLE);



        calendarGrid.setAdapter(calendarAdapter);
        calendarGrid.setExpanded(true);
        Gson gson2 = new Gson();
        // Same rule as the calendar tap: the first schedule on selectedDate that is available
        // wins.
        for (TeleDoctorScheduling schedule : (List<TeleDoctorScheduling>) schedules) {
            if (schedule.getDate().equalsIgnoreCase(selectedDate) && schedule.getIsAvailable()) {
                beginTimeView.setText(schedule.getBeginTime());
                scheduleData = gson2.toJson(schedule);
                enableSelectButton();
                break;
            }
        }
    }

    /**
     * Quote step shared by the symptoms and surcharge paths. It shows the progress dialog,
     * resolves regToCode from locally stored mobile users and requests a token through
     * AppUtils.requestToken; the token callback then queries the consultation cost. The dialog
     * stays up until ConsultationCostCallback answers.
     */
    private void confirmAndQuoteCost(String scheduleId, String appDateTime, String timeSlot, String ClinicalInfoId, String clinicCode,
                                      String serviceCode, double gst, boolean isDifferentCost) {
        if(progressDialog == null){
            progressDialog = AppUtils.createProgressDialog(context);
        }
        progressDialog.show();
        final ApiService AppRest = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        List registeredUsers = RealmManager.getInstance().getMobileUsers();
        // Each user overwrites regToCode, so the last user in the list wins; with no users the
        // previous value, initially empty, is kept.
        for (Iterator iterator = registeredUsers.iterator(); iterator.hasNext(); ) {
            MobileUser user = (MobileUser) iterator.next();
            this.regToCode = user.getRegTo();
        }

        AppUtils.requestToken(context, promptTitle, regToCode, (token, isOnBehalf) ->
                fetchConsultationCost(AppRest, appDateTime, clinicCode, scheduleId, ClinicalInfoId, serviceCode, gst,
                        isDifferentCost, token, isOnBehalf));
    }

    /**
     * Shared by the doctor picture and the view-profile link: on SUC_200 the whole reply is shown
     * in a DoctorTeleDialog on the activity's fragment manager.
     */
    private void showDoctorDetails(String doctorId) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(context);
        }
        progressDialog.show();
        ApiService service = RetrofitHelper.getPartnerRetrofit().create(ApiService.class);
        Call<DoctorInfoReturnObj> call = service.getDoctorDetails(doctorId,
                "CLIENT_IHP", EncryptedPrefs.getString(activity, "LIVEFULLER_KEY"), authToken);
        call.enqueue(new Callback<DoctorInfoReturnObj>() {
            @Override
            public void onResponse(Call<DoctorInfoReturnObj> call, Response<DoctorInfoReturnObj> response) {
                progressDialog.dismiss();
                if(response.isSuccessful()) {
                    if (response.body().getCode().equals("SUC_200")) {
                        DoctorTeleDialog dialog = DoctorTeleDialog.newInstance(context, response.body());
                        // context must be a FragmentActivity here as well, or the cast throws.
                        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), DoctorTeleDialog.TAG);
                    } else {
                        String msg = response.body().getMessage();
                        AppUtils.showErrorAlert(activity, "", msg, translations.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                progressDialog.dismiss();
                            }
                        });
                    }
                }else AppUtils.showErrorAlert(context, "", translations.getAlerts().getNoserver(), translations.getCustomTranslation().getOk(), null);
            }

            @Override
            public void onFailure(Call<DoctorInfoReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(context, "", translations.getAlerts().getNoserver(), translations.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * isOnBehalf is unboxed, so requestToken's callback must supply a non-null Boolean. The
     * company id argument is null for on-behalf requests and the fixed "004" otherwise. regToCode
     * comes from confirmAndQuoteCost, which therefore has to run first.
     */
    private void fetchConsultationCost(ApiService rest, String appDate, String clinicCode, String scheduleId, String clinicalInfoId, String serviceCode, double gst, boolean isDifferentCost, String token, Boolean isOnBehalf) {
        String compId = (isOnBehalf) ? null : "004";
        Call<ConsultationCostSReturnObj> query = rest.getConsultationCostS(
                token, compId, this.regToCode, this.memberUuid, this.memberCode, "IHP", appDate, clinicCode,
                EncryptedPrefs.getString(activity, "API_KEY"), this.channelId, "IHP");
        // Everything after the quote, including the exceeded alert and the submission, continues
        // inside ConsultationCostCallback.
        query.enqueue(new ConsultationCostCallback(this, scheduleId, clinicalInfoId, serviceCode, gst, isDifferentCost));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are looked up by the group object, not by the index.
        return ((List) childrenByGroup.get(groups.get(groupPosition))).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Binds an expanded booking row. Unavailable records are hidden. For available ones the shared
     * view fields are rebound to this row, the previous selection is cleared, select is disabled,
     * the doctor is loaded and the calendar is rebuilt. The attached listeners capture this row's
     * record and schedules, so later taps act on the right doctor even after other rows bind.
     */
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final TeleDoctorsRecord teleDoctorsRecord = (TeleDoctorsRecord) getChild(groupPosition, childPosition);

        // The layout is chosen only when a new view is inflated; a recycled convertView keeps
        // whichever layout it was created with.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (!teleDoctorsRecord.getIsAvailable()) {
                convertView = inflater.inflate(R.layout.list_teledoctor_child_unavailable, null);
            } else {
                convertView = inflater.inflate(R.layout.list_teledoctor_child, null);
            }
        }

        // Unavailable records stay in the list but are not shown.
        if (!teleDoctorsRecord.getIsAvailable()) {
            convertView.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            TextView selectDateText = (TextView) convertView.findViewById(R.id.tv_selectdate);
            TextView selectTimeText = (TextView) convertView.findViewById(R.id.tv_selecttime);
            selectButton = (Button) convertView.findViewById(R.id.bt_select);
            RelativeLayout timeSlotLayout = (RelativeLayout) convertView.findViewById(R.id.rl_dateTime);
            beginTimeView = (TextView) convertView.findViewById(R.id.tv_begintime);

            selectButton.setText(translations.getTelemed().getSelect());
            selectDateText.setText(Html.fromHtml(translations.getTelemed().getSelect_date() + " <font color='red'>*</font>"));
            selectTimeText.setText(Html.fromHtml(translations.getTelemed().getSelect_time() + " <font color='red'>*</font>"));

            monthLabel = (TextView) convertView.findViewById(R.id.month_label);

            prevMonthButton = (ImageButton) convertView.findViewById(R.id.prevMonth);

            nextMonthButton = (ImageButton) convertView.findViewById(R.id.nextMonth);


            calendarGrid = (ExpandableHeightGridView) convertView.findViewById(R.id.calendar);

            // Starting every bind with no date and no time means select stays disabled unless
            // populateCalendar finds an available slot on the first schedule date.
            if (!selectedDate.equals("")) {
                selectedDate = "";
            }

            if (!beginTimeView.getText().toString().equals("")) {
                beginTimeView.setText("");
                scheduleData = "";
            }

            disableSelectButton();


            Locale.setDefault(Locale.US); // to used in timeformat
            final List schedules = teleDoctorsRecord.getScheduling();
            // Loads this row's doctor and price fields into the shared state before the calendar
            // is rebuilt.
            loadDoctor(teleDoctorsRecord);

            populateCalendar(schedules);
            prevMonthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _id) {
                    // Runs only if the hidden button is still tapped: at the lower bound it shows
                    // a toast and does not move.
                    if (displayCalendar.get(Calendar.MONTH) == currentMonth && displayCalendar.get(Calendar.YEAR) == currentYear) {
                        Toast.makeText(context, "Calendar is available for current session only.", Toast.LENGTH_SHORT).show();
                    } else {
                        showPreviousMonth();
                        refreshCalendar();
                    }
                }
            });
            nextMonthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _id) {
                    // Upper bound counterpart: at the month after the current one only a toast is
                    // shown.
                    if (displayCalendar.get(Calendar.MONTH) == lastMonth && displayCalendar.get(Calendar.YEAR) == lastYear) {
                        Toast.makeText(context, "Calendar is available for current session only.", Toast.LENGTH_SHORT).show();
                    } else {
                        showNextMonth();
                        refreshCalendar();
                    }
                }
            });

            calendarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView adapterView, View view, int i, long _id) {
                    // The tapped cell's date string is read by grid position from
                    // CalendarAdapter.dayLabels, and the tap is applied only when selectDay
                    // returns true.
                    String selectedDateStr = (String) CalendarAdapter.dayLabels.get(i);
                    if (((CalendarAdapter) adapterView.getAdapter()).selectDay(selectedDateStr, activity, view, i)) {
                        // Moving from one chosen date to another clears the old time and disables
                        // select first, so a date with no available schedule leaves nothing
                        // selectable.
                        if (!selectedDate.equals("") && !selectedDate.equals(selectedDateStr) && !beginTimeView.getText().toString().equals("")) {
                            beginTimeView.setText("");
                            scheduleData = "";
                            disableSelectButton();
                        }
                        selectedDate = selectedDateStr;
                        Gson gson = new Gson();
                        // The first available schedule on the tapped date is applied even if the
                        // user had picked another time on that date. For example, re-tapping a
                        // date resets a picked 11:00 back to its first free slot, 09:30.
                        for (Iterator iterator = schedules.iterator(); iterator.hasNext(); ) {
                            TeleDoctorScheduling schedule = (TeleDoctorScheduling) iterator.next();
                            if (schedule.getDate().equalsIgnoreCase(selectedDate) && schedule.getIsAvailable()) {
                                beginTimeView.setText(schedule.getBeginTime());
                                scheduleData = gson.toJson(schedule);
                                enableSelectButton();
                                break;
                            }
                        }
                    }
                }
            });

            timeSlotLayout.setOnClickListener((view) -> showTimeSlotPicker(schedules, view));
            selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedDate.equals("")) {
                        AppUtils.showErrorAlert(context, "", "Please choose Date first", translations.getCustomTranslation().getOk(), null);
                    } else {
                        Gson gson = new Gson();
                        // scheduleData holds whatever the last calendar tap, auto-selection or
                        // time-picker pick stored.
                        TeleDoctorScheduling scheduling = gson.fromJson(scheduleData, TeleDoctorScheduling.class);
                        // Reloads this row's doctor and price fields, because binding another row
                        // since then may have overwritten the shared ones.
                        loadDoctor(teleDoctorsRecord);

                        // Date to be like - dd.MM.yyyy HH:mm:ss
                        Date date1 = null;
                        Date date2 = null;

                        Locale locale = Locale.US;
                        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", locale);
                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("HHmm", locale);
                        SimpleDateFormat dateFormat3 = new SimpleDateFormat("dd.MM.yyyy", locale);
                        SimpleDateFormat dateFormat4 = new SimpleDateFormat("HH:mm:ss", locale);
                        try {
                            date1 = dateFormat1.parse(selectedDate);
                            // A begin time of "09:30" becomes "0930" for the HHmm pattern; the
                            // parsed Date carries only the time of day.
                            date2 = dateFormat2.parse(scheduling.getBeginTime().replace(":", ""));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        String appDateTime = "";
                        // If either parse fails, appDateTime stays empty and is still passed on;
                        // otherwise the selected date and a 09:30 begin time combine into
                        // "dd.MM.yyyy 09:30:00" form.
                        if (date1 != null && date2 != null) {
                            appDateTime = dateFormat3.format(date1) + " " + dateFormat4.format(date2);
                        }

                        // Three paths by pageType. Reschedule checks availability first. art and
                        // art_fhd submit directly with the constructor's clinicalInfoId and no
                        // cost quote. Every other value posts symptoms, quotes cost, then submits.
                        // The begin time is passed without its colon as timeSlot.
                        if (pageType.equals("reschedule")) {
                            // clinicCode is passed in the position named s.
                            checkRescheduleAvailability(scheduling.getScheduleId(), appDateTime, scheduling.getBeginTime().replace(":", ""), clinicCode, serviceCode, scheduling.getGst());
                        } else {
                            if (pageType.equals("art") || pageType.equals("art_fhd")) {
                                submitAppointment2("", scheduling.getScheduleId(), clinicalInfoId, serviceCode, scheduling.getGst(), false);
                            } else {
                                submitSymptoms2(scheduling.getScheduleId(), appDateTime, scheduling.getBeginTime().replace(":", ""), clinicCode, serviceCode, scheduling.getGst());
                            }
                        }

                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Keeps only the schedules on selectedDate that are available, in list order, and shows their
     * begin times; with no match the dialog opens with an empty list.
     */
    private void showTimeSlotPicker(final List schedules, final View view) {
        if (selectedDate.equals("")) {
            AppUtils.showErrorAlert(activity, "", "Please choose Date first", translations.getCustomTranslation().getOk(), null);
        } else {
            List availableTimes = new ArrayList<>();
            List availableSchedules = new ArrayList<>();
            for (Iterator iterator = schedules.iterator(); iterator.hasNext(); ) {
                TeleDoctorScheduling schedule = (TeleDoctorScheduling) iterator.next();
                if (schedule.getDate().equalsIgnoreCase(selectedDate) && schedule.getIsAvailable()) {
                    availableSchedules.add(schedule);
                    availableTimes.add(schedule.getBeginTime());
                }
            }

            AlertDialog.Builder b = new AlertDialog.Builder(context);
            // No item listener is given; TimeSlotAdapter's row listeners handle the pick.
            b.setAdapter(new TimeSlotAdapter(availableTimes, availableSchedules), null);
            // b.show() builds, displays and returns the dialog, giving TimeSlotAdapter a handle to
            // cancel.
            timeSlotDialog = b.show();
        }
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return ((List) childrenByGroup.get(groups.get(groupPosition))).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows show the doctor's name, photo, profile link and expand arrow, and for
        // available doctors the earliest slot.
        final TeleDoctorsRecord teleDoctorsRecord = (TeleDoctorsRecord) getGroup(groupPosition);
        Typeface myFont = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Bold.ttf");

        if (convertView == null)
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_teledoctor_group, null);

        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.linearlayout);
        TextView doctorNameText = (TextView) convertView.findViewById(R.id.tv_doctorname);
        TextView earliestAtText = (TextView) convertView.findViewById(R.id.tv_earliestat);
        TextView viewProfileText = (TextView) convertView.findViewById(R.id.tv_viewprofile);
        ImageView teleAvailableImage = (ImageView) convertView.findViewById(R.id.img_teleavailable);
        ImageView doctorPic = (ImageView) convertView.findViewById(R.id.img_doctor);
        View teleView = convertView.findViewById(R.id.teleView);

        viewProfileText.setText(translations.getTelemed().getView_profile());

        try {
            // Only a non-empty picture URL is loaded with Picasso; any exception from starting the
            // load is printed and the row still binds.
            if (teleDoctorsRecord.getDoctorPicture() != null && !teleDoctorsRecord.getDoctorPicture().isEmpty())
                Picasso.get().load(teleDoctorsRecord.getDoctorPicture()).into(doctorPic);
        } catch (Exception e) {
            e.printStackTrace();
        }

        doctorNameText.setText(teleDoctorsRecord.getDoctorName());
        doctorNameText.setTypeface(myFont);

        String beginDate = "";
        String beginTime = "";
        if (teleDoctorsRecord.getIsAvailable()) {
            teleAvailableImage.setVisibility(View.VISIBLE);
            // The earliest time is simply the first scheduling entry, without checking that
            // entry's own availability.
            if (teleDoctorsRecord.getScheduling().size() > 0) {
                beginDate = teleDoctorsRecord.getScheduling().get(0).getDate();
                beginTime = teleDoctorsRecord.getScheduling().get(0).getBeginTime();
            }

            Locale locale = Locale.US;
            // Parses "yyyy-MM-dd H:mm" and reformats as "dd MMM h:mm a", so a begin time of 14:05
            // becomes 2:05 PM after the day and short month name.
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd H:mm", locale);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd MMM h:mm a", locale);
            String formattedDate = "";

            Date date = null;
            try {
                String date1 = beginDate + " " + beginTime;
                if (!beginDate.equals("") && !beginTime.equals(""))
                    date = dateFormat1.parse(date1);

                // With no schedules the label is shown without a time; a ParseException skips
                // setting the label at all.
                if (date != null)
                    formattedDate = dateFormat2.format(date);

                earliestAtText.setText(Html.fromHtml("<font color='black'>" + translations.getTelemed().getEarliest_at() + " </font>" + formattedDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Unavailable doctors lose the arrow and the divider view and show no earliest time.
            teleAvailableImage.setVisibility(View.GONE);
            teleView.setVisibility(View.GONE);
            earliestAtText.setText("");
        }

        // The availability image doubles as the expand arrow: its visibility was set above, and
        // only its drawable changes here.
        if (isExpanded) {
            linearLayout.setPadding(0, 0, 0, 0);
            teleAvailableImage.setImageResource(R.drawable.circle_arrow_up);
            if(!teleDoctorsRecord.getIsAvailable())teleView.setVisibility(View.GONE);
            else teleView.setVisibility(View.VISIBLE);
        } else {
            // Collapsed rows get 30 px of bottom padding as spacing; setPadding takes pixels.
            linearLayout.setPadding(0, 0, 0, 30);
            teleAvailableImage.setImageResource(R.drawable.short_arrow_down);
            teleView.setVisibility(View.GONE);
        }

        // A network check comes before the profile request; a missing doctor id does nothing.
        doctorPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isNetworkAvailable(context)) {
                    if (teleDoctorsRecord.getDoctorId() != null) {
                        String doctorId = teleDoctorsRecord.getDoctorId();
                        showDoctorDetails(doctorId);
                    }
                } else {
                    AppUtils.showErrorAlert(context, "", translations.getAlerts().getNointernet(), translations.getCustomTranslation().getOk(), null);
                }
            }
        });

        // Same behaviour as tapping the picture.
        viewProfileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isNetworkAvailable(context)) {
                    if (teleDoctorsRecord.getDoctorId() != null) {
                        String doctorId = teleDoctorsRecord.getDoctorId();
                        showDoctorDetails(doctorId);
                    }
                } else {
                    AppUtils.showErrorAlert(context, "", translations.getAlerts().getNointernet(), translations.getCustomTranslation().getOk(), null);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    /**
     * Shown when a reschedule does not pass: a full-screen translucent dialog with a fixed notice
     * text and the noticeItems timing list. OK proceeds to the cost quote with isDifferentCost
     * true, which ends up as isNewFlow on the confirmation screen. Cancel only closes the dialog.
     */
    private void showSurchargeNotice(final String scheduleId, final String appDateTime, final String timeSlot, final String clinicalInfoId,
                                     final String s, final String serviceCode, final double gst) {
        final Dialog surcharge_dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        surcharge_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        surcharge_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        surcharge_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        surcharge_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        surcharge_dialog.setContentView(R.layout.popup_surcharge);
        surcharge_dialog.show();

        TextView noticeTitle, selectText, cancelText;
        RecyclerView noticeList;
        RelativeLayout selectLayout, cancelLayout;

        noticeTitle = surcharge_dialog.findViewById(R.id.tv_title);
        selectLayout = surcharge_dialog.findViewById(R.id.rl_select);
        selectText = surcharge_dialog.findViewById(R.id.tv_select);
        cancelLayout = surcharge_dialog.findViewById(R.id.rl_cancel);
        cancelText = surcharge_dialog.findViewById(R.id.tv_cancel);
        noticeList = surcharge_dialog.findViewById(R.id.rv_notice);

        noticeTitle.setTypeface(AppUtils.loadRegularFont(context));
        selectText.setTypeface(AppUtils.loadSemiBoldFont(context));
        cancelText.setTypeface(AppUtils.loadSemiBoldFont(context));

        String text = "The consultation fee for the selected slot differs from that of your original booking.\n\nYour prior booking will be cancelled, and charges refunded to the payment mode. A new booking will be made and you will be asked to go through the payment process again.\n\nPlease note:\nWith effect from 1 Jan 2025, kindly note that after office hours surcharge fee will be introduced.\n\nEffective periods (UTC/GMT +8)";
        noticeTitle.setText(text);
        // The phrases styled here are copied from text, so any change to the wording must be
        // mirrored in these calls.
        AppUtils.makeSpanClickable(noticeTitle, "cancelled", false, AppUtils.loadBoldFont(context));
        AppUtils.makeSpanClickable(noticeTitle, "new booking will be made", false, AppUtils.loadBoldFont(context));
        AppUtils.makeSpanClickable(noticeTitle, "after office hours surcharge fee", false, AppUtils.loadBoldFont(context));
        AppUtils.makeSpanClickable(noticeTitle, "Please note:", false, AppUtils.loadItalicFont(context));
        AppUtils.makeSpanClickable(noticeTitle, "With effect from 1 Jan 2025, kindly note that", false, AppUtils.loadItalicFont(context));
        AppUtils.makeSpanClickable(noticeTitle, "will be introduced.", false, AppUtils.loadItalicFont(context));
        AppUtils.makeSpanClickable(noticeTitle, "Effective periods (UTC/GMT +8)", true, AppUtils.loadItalicFont(context));

        selectText.setText(translations.getCustomTranslation().getOk());

        // Reads noticeItems when the dialog opens, so it lists the timing entries stored by the
        // availability check that led here.
        SurchargeNoticeAdapter noticeAdapter = new SurchargeNoticeAdapter(this.noticeItems, true);
        noticeList.setLayoutManager(new LinearLayoutManager(context));
        noticeList.setAdapter(noticeAdapter);

        selectLayout.setOnClickListener((view) -> {
            confirmSurchargeAndContinue(scheduleId, appDateTime, timeSlot, clinicalInfoId, s, serviceCode, gst, surcharge_dialog, view);
        });
        cancelLayout.setOnClickListener((view) -> {
            dismissDialog(surcharge_dialog, view);
        });
    }

    /**
     * The view argument is not used; the method only dismisses the dialog.
     */
    private static void dismissDialog(final Dialog sdialog, final View v) {
        sdialog.dismiss();
    }
    /**
     * Starts the cost quote before dismissing the notice; the progress dialog shown by
     * confirmAndQuoteCost is a separate dialog.
     */
    private void confirmSurchargeAndContinue(final String scheduleId, final String appDateTime, final String timeSlot, final String clinicalInfoId,
                                             final String s, final String serviceCode, final double gst, Dialog sdialog, View v) {
        confirmAndQuoteCost(scheduleId, appDateTime, timeSlot, clinicalInfoId, s, serviceCode, gst, true);
        sdialog.dismiss();
    }

    /**
     * Confirmation for a reschedule that passed, or whose check could not be completed. Unlike
     * submitAppointment2, it sends oldAppointmentId as appointmentId and the constructor's
     * clinicalInfoId. It adds no cost, gst or isNewFlow values.
     */
    private void openConfirmationFragment() {
        Bundle data = new Bundle();
        data.putString("doctorName", doctorName);
        data.putString("doctorId", doctorMcrNo);
        data.putString("clinicCode", clinicCode);
        data.putString("scheduleData", scheduleData);
        data.putString("userData", userData);
        data.putString("clinicalInfoId", clinicalInfoId);
        data.putString("symptomsObj", symptomsJson);
        data.putString("appointmentId", oldAppointmentId);
        data.putString("pageType", pageType);
        data.putString("serviceCode", serviceCode);
        data.putString("memberUUID", memberUuid);
        data.putString("appointmentList", appointmentList);
        data.putString("fromPage", fromPage);



        // Uses the same add-and-hide transaction as submitAppointment2, so Back returns to the
        // doctor list.
        Fragment fragment = new TeleConfirmationFragment();
        FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        fragment.setArguments(data);
        transaction.add(R.id.FLComponent, fragment);
        transaction.hide(doctorsFragment);
        transaction.addToBackStack(TeleDoctorsFragment.class.getName());
        transaction.commit();
    }

    private void showNextMonth() {
        // getActualMaximum(MONTH) is DECEMBER for a Gregorian calendar, so December rolls to
        // January of the next year.
        if (displayCalendar.get(Calendar.MONTH) == displayCalendar.getActualMaximum(Calendar.MONTH)) {
            // Each forward step sets the day to 1, which keeps a day such as the 31st from
            // overflowing into the following month.
            displayCalendar.set(displayCalendar.get(Calendar.YEAR) + 1, displayCalendar.getActualMinimum(Calendar.MONTH), 1);
        } else {
            displayCalendar.set(displayCalendar.get(Calendar.YEAR), displayCalendar.get(Calendar.MONTH) + 1, 1);
        }
    }

    private void showPreviousMonth() {
        // From January it wraps to December of the previous year.
        if (displayCalendar.get(Calendar.MONTH) == displayCalendar.getActualMinimum(Calendar.MONTH)) {
            displayCalendar.set((displayCalendar.get(Calendar.YEAR) - 1), displayCalendar.getActualMaximum(Calendar.MONTH), 1);
        } else {
            // Only MONTH changes here, keeping the day. This branch runs only after a forward step
            // has already set the day to 1.
            displayCalendar.set(Calendar.MONTH, displayCalendar.get(Calendar.MONTH) - 1);
        }
    }

}
