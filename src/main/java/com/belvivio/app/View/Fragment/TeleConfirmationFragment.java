/*
 * Drives the confirmation step of a telemedicine booking. It reads booking details from the
 * fragment arguments as JSON strings decoded with Gson and as plain values, then shows the doctor,
 * patient, schedule and price, and sends the user on to the next screen. The pageType argument
 * picks the path: "reschedule" (split by isNewFlow), "art"/"art_fhd", "on_demand", or any other
 * value. onCreateView binds views, loads the language strings, parses the arguments and registers
 * the back handler, and onViewCreated then fills the screen. Three Retrofit calls share one
 * progress dialog, and MainActivity.instance.familyMembers is used as a shared cache of
 * after-hours Timing entries.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppointmentReturnObj;
import com.belvivio.app.Model.ConsultationCostSItem;
import com.belvivio.app.Model.ConsultationCostSReturnObj;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.RescheduleObj;
import com.belvivio.app.Model.RescheduleReturnObj;
import com.belvivio.app.Model.SurchargeTimingReturnObj;
import com.belvivio.app.Model.TeleDoctorScheduling;
import com.belvivio.app.Model.Timing;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.CustomTextView;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TeleConfirmationFragment extends Fragment {

    /**
     * Booking values taken from the fragment arguments in onCreateView. Each starts as an empty
     * string and keeps that value when its key is absent. Most are forwarded unchanged in the
     * bundles built for the next screens. scheduleData, userData and consultationCost hold JSON
     * that is also decoded into the typed fields below.
     */
    private String userData = "", clinicalInfoId = "", symptomsObj = "", doctorName = "", doctorId = "", scheduleData = "",
            consultationCost = "", clinicCode = "", accountToken = "", appointmentId = "", pageType = "",
            serviceCode = "", gst = "" ,oldAppointmentId = "",fromPage = "",appointmentList = "";
    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.txt_csl)
    TextView txt_csl, txt_gst, txt_total_amount, txt_doctor_name, txt_patient, tv_doctor_name, tv_date_time, tvTelWarning,
            tvTelConfirmation, tv_notes, tv_notes1, tv_notes2, txt_date_time, tv_service, tv_patient, tv_csl_fee, tv_csl, tv_gst,
            tv_total_amount, txt_service, txt_corporate_benefit, txt_grand_total, tv_corporate_benefit, tv_grand_total, tv_consult_info,
            txt_consult_office_hour, tv_after_office_hour_consult, txt_after_office_hour_consult;

    @BindView(R.id.ln_consult_office_hour)
    LinearLayout ln_consult_office_hour, ln_after_office_hour_consult, consult_details, art_info, csl_fee_layout;

    @BindView(R.id.imgBackCF)
    ImageView imgBackCF;

    @BindView(R.id.txt_selected_schedule)
    CustomTextView txt_selected_schedule, txt_before_appointment, txt_unopened_art, txt_do_not_open_kits, txt_suitable_location, txt_find_a_table, txt_physical_id, txt_proof_identification, tv_time_schedule, tv_schedules_date;


    /**
     * Amounts for the "art" and "art_fhd" pages, read from the arguments with 0.0 defaults.
     * servicePrice is shown as the consultation fee, serviceGstAmount as the tax and serviceAmount
     * as the total. serviceGst is only forwarded to payment.
     */
    private double serviceAmount = 0, serviceGst = 0, serviceGstAmount = 0, servicePrice = 0;
    List selectedList = new ArrayList<>();
    /**
     * Decoded from the scheduleData argument. It stays null when that argument is absent, and
     * onViewCreated then skips the date and time display.
     */
    private TeleDoctorScheduling scheduling = null;
    private LFUserInfoReturnObj.Data userInfoData = null;
    private ConsultationCostSReturnObj consultationCostObj = null;
    /**
     * Each is taken from consultationCostObj only when that part exists and has a consult price.
     * The display code uses corporateCost whenever it is set and uses privateCost only when there
     * is no corporate part.
     */
    private ConsultationCostSItem corporateCost = null, privateCost = null;
    private String memberUUID = "";
    LanguageRetunObj language;
    /**
     * Registered in onCreateView and removed before each navigation that leaves this screen for
     * good. After removal, back presses fall through to the fragment manager instead of reaching
     * this handler.
     */
    private OnBackPressedCallback backPressedCallback;
    private int position;

    /**
     * Set only when the arguments carry isNewFlow. In a reschedule it sends Next to the refund
     * warning and back to the cancel dialog, and it makes the fee block visible.
     */
    private boolean isNewFlow = false;
    /**
     * Created lazily by whichever request runs first and reused by all three API calls.
     * onDestroyView dismisses it if it is still showing.
     */
    private ProgressDialog progressDialog;

    public TeleConfirmationFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tele_confirmation, container, false);
        // Views must be bound before loadLanguageStrings runs, because it writes the default
        // labels into them.
        ButterKnife.bind(this, view);
        RealmManager rm = RealmManager.getInstance();
        selectedList.addAll(rm.getSelectedList());
        position = EncryptedPrefs.getInt(getActivity(), "position");
        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
        // language must be loaded at this point, before onViewCreated and the click and back
        // handlers, because all of them read strings from it.
        loadLanguageStrings();

        Gson gsonHelper = new Gson();
        Bundle bundle = this.getArguments();
        if (bundle != null) {

            if (bundle.getString("appointmentList") != null) {
                appointmentList = bundle.getString("appointmentList");
            }

            if (bundle.getString("fromPage") != null) {
                fromPage = bundle.getString("fromPage");
            }

            if (bundle.getString("doctorName") != null) {
                doctorName = bundle.getString("doctorName");
            }

            if (bundle.getString("doctorId") != null) {
                doctorId = bundle.getString("doctorId");
            }

            if (bundle.getString("clinicCode") != null) {
                clinicCode = bundle.getString("clinicCode");
            }

            if (bundle.getString("scheduleData") != null) {
                scheduleData = bundle.getString("scheduleData");
                // The raw JSON is kept so it can be forwarded, and it is also decoded so
                // onViewCreated can read the date, times and schedule id.
                scheduling = gsonHelper.fromJson(scheduleData, TeleDoctorScheduling.class);
            }

            if (bundle.getString("userData") != null) {
                userData = bundle.getString("userData");
                userInfoData = gsonHelper.fromJson(userData, LFUserInfoReturnObj.Data.class);
            }

            if (bundle.getString("clinicalInfoId") != null) {
                clinicalInfoId = bundle.getString("clinicalInfoId");
            }

            if (bundle.getString("symptomsObj") != null) {
                symptomsObj = bundle.getString("symptomsObj");
            }

            if (bundle.getString("consultationCost") != null) {
                consultationCost = bundle.getString("consultationCost");
                consultationCostObj = gsonHelper.fromJson(consultationCost, ConsultationCostSReturnObj.class);
                if (consultationCostObj != null) {
                    // A part counts only when its consult price is non-null. A part present in the
                    // JSON but without a price leaves its field null, as if it were missing.
                    if (consultationCostObj.getConsultationCostCorporateS() != null && consultationCostObj.getConsultationCostCorporateS().getConsultPrice() != null) {
                        corporateCost = consultationCostObj.getConsultationCostCorporateS();
                    }
                    if (consultationCostObj.getConsultationCostPrivateS() != null && consultationCostObj.getConsultationCostPrivateS().getConsultPrice() != null) {
                        privateCost = consultationCostObj.getConsultationCostPrivateS();
                    }
                }
            }
            // Unlike the other strings, appointmentId is assigned even when the key is absent, so
            // it can hold null here instead of an empty string.
            appointmentId = bundle.getString("appointmentId");
            if (bundle.getString("appointmentId") != null) {
                appointmentId = bundle.getString("appointmentId");
            }
            if (bundle.getString("pageType") != null) {
                pageType = bundle.getString("pageType");
            }

            if (bundle.getString("serviceCode") != null) {
                serviceCode = bundle.getString("serviceCode");
            }

            serviceAmount = bundle.getDouble("serviceAmount", 0.0);
            serviceGst = bundle.getDouble("serviceGst", 0.0);
            serviceGstAmount = bundle.getDouble("serviceGstAmount", 0.0);
            servicePrice = bundle.getDouble("servicePrice", 0.0);
            // gst holds the tax rate as text. When it is non-empty, onViewCreated writes it into
            // the tax label, and navigateToPayment forwards it.
            gst = bundle.getString("gst") != null ? bundle.getString("gst") : "";


            // bundle.get checks that the key is present before the typed getter reads it, so
            // absent keys leave the defaults in place.
            if (bundle.get("memberUUID") != null) {
                memberUUID = bundle.getString("memberUUID");
            }

            if (bundle.get("isNewFlow") != null) {
                isNewFlow = bundle.getBoolean("isNewFlow", false);
            }

            if (bundle.get("oldAppointmentId") != null) {
                oldAppointmentId = bundle.getString("oldAppointmentId");
            }


        }


        // System back follows the same routes as onBackClicked. A new-flow reschedule, and every
        // page type other than "reschedule" and "on_demand", asks whether to cancel the booking.
        // An old-flow reschedule and on_demand reopen the doctor list.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (pageType != null && pageType.equals("reschedule")) {
                    if (isNewFlow) {
                        showCancelConfirmation();
                    } else {
                        // The rebuilt arguments return to doctor selection in reschedule mode.
                        // Unlike onBackClicked, this path passes no appointmentId and does not
                        // remove the callback first.
                        Bundle bundle = new Bundle();
                        bundle.putString("userData", userData);
                        bundle.putString("clinicalInfoId", clinicalInfoId);
                        bundle.putString("symptomsObj", symptomsObj);
                        bundle.putString("pageType", "reschedule");
                        bundle.putString("serviceCode", serviceCode);
                        bundle.putString("memberUUID", memberUUID);
                        bundle.putString("appointmentList", appointmentList);
                        bundle.putString("fromPage", fromPage);



                        Fragment tf = new TeleDoctorsFragment();
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        tf.setArguments(bundle);
                        // add followed by hide keeps this fragment alive under the new one. The
                        // back stack entry named after this class lets a pop show it again.
                        ft.add(R.id.frag_container, tf);
                        ft.hide(TeleConfirmationFragment.this);
                        ft.addToBackStack(TeleConfirmationFragment.class.getName());
                        ft.commit();

                    }
                } else if (pageType != null && pageType.equals("on_demand")) {
                    // For on_demand, only the user, symptom, service and member values go back.
                    // Clinical info and page type are not passed.
                    Bundle bundle = new Bundle();
                    bundle.putString("userData", userData);
                    bundle.putString("symptomsObj", symptomsObj);
                    bundle.putString("serviceCode", serviceCode);
                    bundle.putString("memberUUID", memberUUID);

                    Fragment tf = new TeleDoctorsFragment();
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    tf.setArguments(bundle);
                    ft.add(R.id.frag_container, tf);
                    ft.hide(TeleConfirmationFragment.this);
                    ft.addToBackStack(TeleConfirmationFragment.class.getName());
                    ft.commit();

                } else {
                    showCancelConfirmation();
                }
            }
        };
        // Passing this as the lifecycle owner ties the callback to the fragment, so it stops
        // firing once the fragment is destroyed even if it was never removed.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(this, backPressedCallback);

        bindClickListeners();

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A request may still be running when the view goes away. Dismissing here keeps the dialog
        // from outliving the view it was shown over.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("onResume confirmation");
    }

    @Override
    public void onViewCreated(View v, Bundle s) {
        super.onViewCreated(v, s);

        // This runs after loadLanguageStrings has set the default tax label, so the replacement
        // takes effect. Every "7" in the label becomes the rate; for example, a label "GST 7%"
        // with gst "9" shows "GST 9%".
        if (!gst.isEmpty()) {
            tv_gst.setText(language.getTelemed().getGst_7().replace("7", gst));
        }

        SimpleDateFormat sdf = null, stf = null, etf = null, display = null;
        Date date_obj = null, shObj = null, ehObj = null;
        String getAppointmentDate = "", schdStartTime = "", schdEndTime = "";

        if (scheduling != null) {
            getAppointmentDate = scheduling.getDate();
            schdStartTime = scheduling.getBeginTime();
            if (scheduling.getEndTime() != null) {
                schdEndTime = scheduling.getEndTime();
            }

            // Trace: the date goes from yyyy-MM-dd to dd MMM yyyy with US English month
            // abbreviations, so month 03 becomes "Mar". A begin time of "14:30" is parsed with
            // H:mm and shown by h:mm a as "2:30 PM".
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            display = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            stf = new SimpleDateFormat("H:mm", Locale.US); // 24 hour format
            etf = new SimpleDateFormat("h:mm a", Locale.US); // 12 hour format with AM/PM

            try {
                date_obj = sdf.parse(getAppointmentDate);
                shObj = stf.parse(schdStartTime);
                if (!schdEndTime.isEmpty()) {
                    ehObj = stf.parse(schdEndTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            getAppointmentDate = display.format(date_obj);
            schdStartTime = etf.format(shObj);
            // The end time is parsed and formatted when present, but only the date and the start
            // time reach the screen.
            if (ehObj != null) {
                schdEndTime = etf.format(ehObj);
            }

            // Date and start time are combined
            String scheduleTime = getAppointmentDate + " " + schdStartTime;
            txt_date_time.setText(scheduleTime);
        }

        // Doctor Name and UserName  values
        txt_doctor_name.setText(doctorName);
        txt_patient.setText(userInfoData.getFullName());
        // Both surcharge rows start hidden. The cost blocks below reveal them only when the chosen
        // cost carries a positive surcharge price.
        ln_consult_office_hour.setVisibility(View.GONE);
        ln_after_office_hour_consult.setVisibility(View.GONE);

        // Consultation cost details, corporate cost first, then private cost
        String cns_price = "", gst = "", grand_total = "";

        if (pageType != null && pageType.equals("reschedule")) {

            tv_consult_info.setText(language.getTelemed().getConfirmationReschedule());
            btnNext.setText(language.getTelemed().getConfirmButton());

            // For ART reschedules the labels switch to the supervisor, supervised ART and
            // time-schedule wording.
            if (serviceCode.equals("ART")) {
                tv_doctor_name.setText(language.getTelemed().getSupervisor());
                txt_service.setText(language.getTelemed().getSupervised_art());
                tv_date_time.setText(language.getTelemed().getTime_schedule());
                tv_notes1.setText(language.getTelemed().getArtConfirmNotes1());
                tv_notes2.setText(language.getTelemed().getArtConfirmNotes2());
            }

            tv_notes.setVisibility(View.VISIBLE);
            tv_notes1.setVisibility(View.VISIBLE);
            tv_notes2.setVisibility(View.VISIBLE);

            // In the old reschedule flow the fee block stays hidden and no prices are filled in.
            // Only the new flow makes it visible and shows amounts.
            csl_fee_layout.setVisibility(View.GONE);

            if (isNewFlow) {
                csl_fee_layout.setVisibility(View.VISIBLE);

                // Corporate cost wins whenever it is present, and private cost is used only when
                // corporate is null. For example, corporate 20.0 with private 35.0 shows $20.00.
                if (corporateCost == null && privateCost != null) {
                    cns_price = String.format("%.2f", privateCost.getConsultPrice());
                    gst = String.format("%.2f", privateCost.getTax());
                    grand_total = String.format("%.2f", privateCost.getGrandTotal());

                    // A positive surcharge shows the after-hours fee row. It also explains what
                    // after-hours means, using the Timing entries cached in
                    // MainActivity.instance.familyMembers.
                    if (privateCost.getSurchargePrice() != null && privateCost.getSurchargePrice() > 0) {
                        ln_after_office_hour_consult.setVisibility(View.VISIBLE);

                        StringBuilder joinedTitles = new StringBuilder();
                        List<Timing> consultationTime = MainActivity.instance.familyMembers;
                        // Builds one entry per Timing as "title (t1,t2)", separated by ",\n" with
                        // no trailing separator. Entries A with [x,y] and B with [z] give "A
                        // (x,y),\nB (z)".
                        for (int i = 0; i < consultationTime.size(); i++) {
                            String separator = (i == consultationTime.size() - 1) ? "" : ",\n";
                            joinedTitles.append(consultationTime.get(i).getTitle())
                                    .append(" ")
                                    .append("(")
                                    .append(String.join(",", consultationTime.get(i).getTiming()))
                                    .append(")")
                                    .append(separator);
                        }

                        // An empty cache triggers loadSurchargeTiming, which fills the explanation
                        // row later when its response arrives. The surcharge amount below is shown
                        // in either case.
                        if (consultationTime.size() > 0) {
                            ln_consult_office_hour.setVisibility(View.VISIBLE);
                            txt_consult_office_hour.setText("After office hours is defined as\n" + joinedTitles);
                        } else {
                            loadSurchargeTiming();
                        }

                        // "%.2f" follows the default locale, so 5.0 becomes "5.00" with that
                        // locale's decimal mark.
                        txt_after_office_hour_consult.setText("$" + String.format("%.2f", privateCost.getSurchargePrice()));
                    }
                } else if (corporateCost != null) {
                    cns_price = String.format("%.2f", corporateCost.getConsultPrice());
                    gst = String.format("%.2f", corporateCost.getTax());
                    grand_total = String.format("%.2f", corporateCost.getGrandTotal());

                    if (corporateCost.getSurchargePrice() != null && corporateCost.getSurchargePrice() > 0) {
                        ln_after_office_hour_consult.setVisibility(View.VISIBLE);

                        StringBuilder joinedTitles = new StringBuilder();
                        List<Timing> consultationTime = MainActivity.instance.familyMembers;
                        for (int i = 0; i < consultationTime.size(); i++) {
                            String separator = (i == consultationTime.size() - 1) ? "" : ",\n";
                            joinedTitles.append(consultationTime.get(i).getTitle())
                                    .append(" ")
                                    .append("(")
                                    .append(String.join(",", consultationTime.get(i).getTiming()))
                                    .append(")")
                                    .append(separator);
                        }

                        if (consultationTime.size() > 0) {
                            ln_consult_office_hour.setVisibility(View.VISIBLE);
                            txt_consult_office_hour.setText("After office hours is defined as\n" + joinedTitles);
                        } else {
                            loadSurchargeTiming();
                        }

                        txt_after_office_hour_consult.setText("$" + String.format("%.2f", corporateCost.getSurchargePrice()));
                    }
                }

                txt_csl.setText("$" + cns_price);
                txt_gst.setText("$" + gst);
                txt_total_amount.setText("$" + grand_total);
            }

        } else {
            tv_consult_info.setText(language.getTelemed().getConsultation());
            if (pageType != null) {
                // ART pages start from the service amounts passed in as arguments, with price, tax
                // amount and total each formatted to two decimals.
                if (pageType.equals("art") || pageType.equals("art_fhd")) {
                    // ART services use the amounts passed in from the previous page
                    cns_price = String.format("%.2f", servicePrice);
                    gst = String.format("%.2f", serviceGstAmount);
                    grand_total = String.format("%.2f", serviceAmount);

                    art_info.setVisibility(View.VISIBLE);
                    // These get the display-formatted date and the 12-hour start time, because
                    // both locals were reassigned above. They stay empty when there is no
                    // schedule.
                    tv_schedules_date.setText(getAppointmentDate);
                    tv_time_schedule.setText(schdStartTime);
                    tv_doctor_name.setText(language.getTelemed().getSupervisor());
                    txt_service.setText(language.getTelemed().getSupervised_art());
                    tv_date_time.setText(language.getTelemed().getTime_schedule());
                    tv_notes1.setText(language.getTelemed().getArtConfirmNotes1());
                    tv_notes2.setText(language.getTelemed().getArtConfirmNotes2());

                } else if (pageType.equals("on_demand")) {
                    // On-demand pages hide the consultation details section and its heading, which
                    // leaves the notes and prices visible.
                    consult_details.setVisibility(View.GONE);
                    tv_consult_info.setVisibility(View.GONE);
                    tv_notes1.setText(language.getTelemed().getOnDemandNotes1());
                    tv_notes2.setText(language.getTelemed().getOnDemandNotes2());
                }
            }


            // This runs after the page-type branch, so on "art" pages a cost passed in
            // consultationCost overwrites the service amounts set above. The same corporate-first
            // rule and surcharge handling as the reschedule branch apply.
            if (corporateCost == null && privateCost != null) {
                cns_price = String.format("%.2f", privateCost.getConsultPrice());
                gst = String.format("%.2f", privateCost.getTax());
                grand_total = String.format("%.2f", privateCost.getGrandTotal());

                if (privateCost.getSurchargePrice() != null && privateCost.getSurchargePrice() > 0) {
                    ln_after_office_hour_consult.setVisibility(View.VISIBLE);

                    StringBuilder joinedTitles = new StringBuilder();
                    List<Timing> consultationTime = MainActivity.instance.familyMembers;
                    for (int i = 0; i < consultationTime.size(); i++) {
                        String separator = (i == consultationTime.size() - 1) ? "" : ",\n";
                        joinedTitles.append(consultationTime.get(i).getTitle())
                                .append(" ")
                                .append("(")
                                .append(String.join(",", consultationTime.get(i).getTiming()))
                                .append(")")
                                .append(separator);
                    }

                    if (consultationTime.size() > 0) {
                        ln_consult_office_hour.setVisibility(View.VISIBLE);
                        txt_consult_office_hour.setText("After office hours is defined as\n" + joinedTitles);
                    } else {
                        loadSurchargeTiming();
                    }

                    txt_after_office_hour_consult.setText("$" + String.format("%.2f", privateCost.getSurchargePrice()));
                }
            } else if (corporateCost != null) {
                cns_price = String.format("%.2f", corporateCost.getConsultPrice());
                gst = String.format("%.2f", corporateCost.getTax());
                grand_total = String.format("%.2f", corporateCost.getGrandTotal());

                if (corporateCost.getSurchargePrice() != null && corporateCost.getSurchargePrice() > 0) {
                    ln_after_office_hour_consult.setVisibility(View.VISIBLE);

                    StringBuilder joinedTitles = new StringBuilder();
                    List<Timing> consultationTime = MainActivity.instance.familyMembers;
                    for (int i = 0; i < consultationTime.size(); i++) {
                        String separator = (i == consultationTime.size() - 1) ? "" : ",\n";
                        joinedTitles.append(consultationTime.get(i).getTitle())
                                .append(" ")
                                .append("(")
                                .append(String.join(",", consultationTime.get(i).getTiming()))
                                .append(")")
                                .append(separator);
                    }

                    if (consultationTime.size() > 0) {
                        ln_consult_office_hour.setVisibility(View.VISIBLE);
                        txt_consult_office_hour.setText("After office hours is defined as\n" + joinedTitles);
                    } else {
                        loadSurchargeTiming();
                    }

                    txt_after_office_hour_consult.setText("$" + String.format("%.2f", corporateCost.getSurchargePrice()));
                }
            }
            // When neither a cost nor service amounts were set, these show a bare "$", because the
            // locals stay empty.
            txt_csl.setText("$" + cns_price);
            txt_gst.setText("$" + gst);
            txt_total_amount.setText("$" + grand_total);

        }
    }

    private void bindClickListeners() {

        // The button labels were already set from language, and the lambdas only forward to the
        // handlers below.
        btnNext.setOnClickListener(v -> onNextClicked(v));
        imgBackCF.setOnClickListener(v -> onBackClicked(v));

    }

    /**
     * For reschedules, the new flow goes through the refund warning and the old flow calls the
     * reschedule API directly. Every other page type continues to payment.
     */
    private void onNextClicked(View v) {
        if (pageType.equals("reschedule")) {
            if (isNewFlow) {
                showRescheduleWarning();
            } else {
                rescheduleAppointment3();
            }
        } else {
            navigateToPayment();
        }
    }


    /**
     * The on-screen back arrow takes the same routes as the system back handler. In reschedule
     * mode it removes the callback first and also forwards appointmentId to the doctor list.
     */
    private void onBackClicked(View v) {
        if (pageType.equals("reschedule")) {
            if (backPressedCallback.isEnabled()) {
                backPressedCallback.remove();
            }

            if (isNewFlow) {
                showCancelConfirmation();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("userData", userData);
                bundle.putString("clinicalInfoId", clinicalInfoId);
                bundle.putString("symptomsObj", symptomsObj);
                bundle.putString("appointmentId", appointmentId);
                bundle.putString("pageType", "reschedule");
                bundle.putString("serviceCode", serviceCode);
                bundle.putString("memberUUID", memberUUID);
                bundle.putString("appointmentList", appointmentList);
                bundle.putString("fromPage", fromPage);


                Fragment tf = new TeleDoctorsFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                tf.setArguments(bundle);
                ft.add(R.id.frag_container, tf);
                ft.hide(TeleConfirmationFragment.this);
                ft.addToBackStack(TeleConfirmationFragment.class.getName());
                ft.commit();
            }
        } else if (pageType != null && pageType.equals("on_demand")) {
            Bundle bundle = new Bundle();
            bundle.putString("userData", userData);
            bundle.putString("symptomsObj", symptomsObj);
            bundle.putString("serviceCode", serviceCode);
            bundle.putString("memberUUID", memberUUID);

            Fragment tf = new TeleDoctorsFragment();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            tf.setArguments(bundle);
            ft.add(R.id.frag_container, tf);
            ft.hide(TeleConfirmationFragment.this);
            ft.addToBackStack(TeleConfirmationFragment.class.getName());
            ft.commit();

        } else {
            showCancelConfirmation();
        }
    }

    /**
     * A positive answer cancels the current booking through cancelAppointment3(false), which
     * returns to doctor selection on success. The negative button only closes the dialog.
     */
    private void showCancelConfirmation() {
        new AlertDialog.Builder(getContext())
                .setTitle(language.getTelemed().getYouWantToGoBack())
                .setMessage(language.getTelemed().getCancelYourBooking())
                .setPositiveButton(language.getSuccess_login().getOk(), (dialog, which) -> {
                    onCancelConfirmed(dialog, which);
                })
                .setNegativeButton(language.getTelemed().getCancelButton(), (dialog, which) -> {
                    onCancelDismissed(dialog, which);
                })
                .show();
    }

    private void onCancelConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The handler is removed before the request, so later back presses no longer reopen this
        // dialog.
        if (backPressedCallback.isEnabled()) {
            backPressedCallback.remove();
        }
        cancelAppointment3(false);

    }

    /**
     * It is static because it touches no fragment state and only closes the dialog.
     */
    private static void onCancelDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Continue on the refund warning goes to payment without calling the cancel API from this
     * screen.
     */
    private void onRefundContinue(Dialog dialog, View view) {
        navigateToPayment();
        dialog.dismiss();
    }

    /**
     * Wired to the warning's btnCancel. It cancels appointmentId and, on success, opens the
     * dashboard instead of the doctor list.
     */
    private void onRescheduleConfirmed(Dialog dialog, View view) {
        cancelAppointment3(true);
        dialog.dismiss();
    }

    /**
     * The language file is chosen from the code stored under LanguagePrefKey. SCN, TCN, MAY and TA
     * each map to their own raw JSON, and any other value falls back to English.
     */
    private void loadLanguageStrings() {
        int languageFile;
        String langCode = EncryptedPrefs.getString(getActivity().getApplicationContext(), "LanguagePrefKey");

        if (langCode.equals("SCN")) {
            languageFile = R.raw.language_scn;
        } else if (langCode.equals("TCN")) {
            languageFile = R.raw.language_tcn;
        } else if (langCode.equals("MAY")) {
            languageFile = R.raw.language_may;
        } else if (langCode.equals("TA")) {
            languageFile = R.raw.language_ta;
        } else {
            languageFile = R.raw.language_en;
        }

        // The whole JSON file is read and decoded on each view creation. The resulting object
        // serves every later label, dialog and error alert in this class.
        String languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageFile));
        Gson gs = new Gson();
        language = gs.fromJson(languageJson, LanguageRetunObj.class);

        // onViewCreated overrides several of these defaults on reschedule, ART and on-demand
        // pages.
        btnNext.setText(language.getTelemed().getNext());
        tv_doctor_name.setText(language.getTelemed().getDoctor());
        tv_date_time.setText(language.getTelemed().getAppointment_date_time());
        tvTelConfirmation.setText(language.getTelemed().getConfirmation_payment());
        tvTelWarning.setText(language.getTelemed().getReview_following());

        txt_selected_schedule.setText(language.getTelemed().getSelected_schedule());
        txt_before_appointment.setText(language.getTelemed().getBefore_proceeding_appointment());
        txt_unopened_art.setText(language.getTelemed().getUnopened_art());
        txt_do_not_open_kits.setText(language.getTelemed().getDo_not_open());
        txt_suitable_location.setText(language.getTelemed().getSuitable_location());
        txt_find_a_table.setText(language.getTelemed().getFind_a_table());
        txt_physical_id.setText(language.getTelemed().getPhysical_id());
        txt_proof_identification.setText(language.getTelemed().getProof_identification());

        tv_service.setText(language.getTelemed().getService());
        tv_patient.setText(language.getTelemed().getPatient_name());

        tv_csl_fee.setText(language.getTelemed().getConsultation_fee());
        tv_csl.setText(language.getTelemed().getConsultation());
        tv_gst.setText(language.getTelemed().getGst_7());
        tv_total_amount.setText(language.getTelemed().getTotal());
        tv_notes.setText(language.getTelemed().getNotes());

        tv_notes1.setText(language.getTelemed().getConfirmationNotes1());
        tv_notes2.setText(language.getTelemed().getConfirmationNotes2());


    }

    // Loads the after-office-hours timings and shows them when available
    private void loadSurchargeTiming() {
        // The cache is emptied before the request. Until a successful response arrives, the shared
        // list holds no timings for any screen that reads it.
        MainActivity.instance.familyMembers.clear();
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();

        Retrofit retrofitInstance = RetrofitHelper.getRetrofit();
        ApiService apiService = retrofitInstance.create(ApiService.class);
        // Each API call in this class sends the same fixed string, the secure string stored under
        // LIVEFULLER_KEY, and the account token.
        Call<SurchargeTimingReturnObj> call = apiService.getSurchargeTiming("CLIENT_IHP", EncryptedPrefs.getSecureString(getContext(), "LIVEFULLER_KEY"), accountToken);

        call.enqueue(new Callback<SurchargeTimingReturnObj>() {
            @Override
            public void onResponse(Call<SurchargeTimingReturnObj> call, Response<SurchargeTimingReturnObj> response) {
                // The spinner is dismissed before any checks, so it closes whatever the outcome.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    SurchargeTimingReturnObj obj = response.body();
                    if (obj != null) {
                        String code = obj.getCode();
                        if (code != null && code.equals("SUC_200")) {
                            SurchargeTimingReturnObj.Data data = obj.getData();
                            // Timings are cached and shown only when the code is SUC_200, data
                            // exists, isPass() is false and the timing list is non-null. Any other
                            // outcome leaves the cache empty and the row hidden.
                            if (data != null && !data.isPass() && data.getTiming() != null) {
                                // The response list replaces the cached one, so later confirmation
                                // screens can build the text without another request.
                                MainActivity.instance.familyMembers = data.getTiming();

                                StringBuilder joinedTitles = new StringBuilder();
                                List<Timing> consultationTime = data.getTiming();
                                for (int i = 0; i < consultationTime.size(); i++) {
                                    String separator = (i == consultationTime.size() - 1) ? "" : ",\n";
                                    joinedTitles.append(consultationTime.get(i).getTitle())
                                            .append(" ")
                                            .append("(")
                                            .append(String.join(",", consultationTime.get(i).getTiming()))
                                            .append(")")
                                            .append(separator);
                                }

                                // An empty list is still cached, but the explanation row stays
                                // hidden.
                                if (consultationTime.size() > 0) {
                                    ln_consult_office_hour.setVisibility(View.VISIBLE);
                                    txt_consult_office_hour.setText("After office hours is defined as\n" + joinedTitles);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SurchargeTimingReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Opens the dashboard with isNavigateHistory set. Its back stack entry has no name, unlike the
     * entries for doctor selection and payment.
     */
    private void navigateToDashboard() {
        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        bundle.putString("memberUUID", memberUUID);
        bundle.putBoolean("isNavigateHistory", true);

        Fragment tf = new TeleDashboardFragment();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        tf.setArguments(bundle);
        ft.add(R.id.frag_container, tf);
        ft.hide(TeleConfirmationFragment.this);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Booking identity and cost JSON are always passed. pageType is forwarded only for on_demand,
     * reschedule, art and art_fhd, so any other page type reaches payment without one.
     */
    private void navigateToPayment() {
        Bundle bundle = new Bundle();
        bundle.putString("doctorName", doctorName);
        bundle.putString("doctorId", doctorId);
        bundle.putString("clinicCode", clinicCode);
        bundle.putString("scheduleData", scheduleData);
        bundle.putString("userData", userData);
        bundle.putString("clinicalInfoId", clinicalInfoId);
        bundle.putString("symptomsObj", symptomsObj);
        bundle.putString("consultationCost", consultationCost);
        bundle.putString("appointmentId", appointmentId);
        bundle.putString("serviceCode", serviceCode);
        bundle.putString("memberUUID", memberUUID);

        if (!(pageType.equals("art") || pageType.equals("art_fhd"))) {
            if (pageType.equals("on_demand")) {
                bundle.putString("pageType", pageType);
            } else if (pageType.equals("reschedule")) {

                bundle.putString("pageType", pageType);

                // Only reschedules pass the flow flag and the previous appointment id.
                bundle.putBoolean("isNewFlow", isNewFlow);
                bundle.putString("oldAppointmentId", oldAppointmentId);
            }
        } else {
            // ART pages forward all four service amounts read from the arguments.
            bundle.putString("pageType", pageType);
            bundle.putDouble("serviceAmount", serviceAmount);
            bundle.putDouble("serviceGst", serviceGst);

            bundle.putDouble("serviceGstAmount", serviceGstAmount);
            bundle.putDouble("servicePrice", servicePrice);
        }

        // This is the field gst, the rate text from the arguments, not the formatted amount shown
        // on screen.
        bundle.putString("gst", gst);

        Fragment tf = new TelePaymentOptionsFragment();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        tf.setArguments(bundle);
        ft.add(R.id.frag_container, tf);
        ft.hide(TeleConfirmationFragment.this);
        ft.addToBackStack(TeleConfirmationFragment.class.getName());
        ft.commit();
    }

    // Cancels the appointment, then opens the dashboard or returns to doctor selection
    private void cancelAppointment3(boolean moveToDashboardPage) {
        // The progress dialog is shared with the other requests and created only once.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();

        Retrofit retrofitInstance = RetrofitHelper.getRetrofit();
        ApiService apiService = retrofitInstance.create(ApiService.class);
        // The booking cancelled is appointmentId, the one passed into this screen, not
        // oldAppointmentId.
        Call<AppointmentReturnObj> call = apiService.cancelAppointment(appointmentId, "CLIENT_IHP", EncryptedPrefs.getSecureString(getContext(), "LIVEFULLER_KEY"), accountToken);

        call.enqueue(new Callback<AppointmentReturnObj>() {
            @Override
            public void onResponse(Call<AppointmentReturnObj> call, Response<AppointmentReturnObj> response) {
                progressDialog.dismiss();
                // Once the fragment has lost its activity, the reply is dropped after the spinner
                // closes, because the navigation below needs the activity.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Success is read from the body code SUC_200. An HTTP success carrying any
                    // other code shows the server's own message.
                    if (response.body().getCode().equals("SUC_200")) {
                        if (backPressedCallback.isEnabled()) {
                            backPressedCallback.remove();
                        }

                        // true comes from the reschedule warning and false from the cancel-booking
                        // dialog.
                        if (moveToDashboardPage) {
                            navigateToDashboard();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("userData", userData);
                            bundle.putString("clinicalInfoId", clinicalInfoId);
                            bundle.putString("symptomsObj", symptomsObj);
                            bundle.putString("serviceCode", serviceCode);
                            bundle.putString("memberUUID", memberUUID);

                            // The doctor list reopens in a matching mode. ART pages keep their
                            // type, and reschedules get the list origin plus the previous
                            // appointment id as appointmentId. All other pages open as "confirm".
                            if (pageType.equals("art") || pageType.equals("art_fhd")) {
                                bundle.putString("pageType", pageType);

                            } else if (pageType.equals("reschedule")) {
                                bundle.putString("pageType", pageType);
                                bundle.putString("appointmentList", appointmentList);
                                bundle.putString("fromPage", fromPage);
                                bundle.putString("appointmentId", oldAppointmentId);



                            } else {
                                bundle.putString("pageType", "confirm");
                            }

                            Fragment tf = new TeleDoctorsFragment();
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            tf.setArguments(bundle);
                            ft.add(R.id.frag_container, tf);
                            ft.hide(TeleConfirmationFragment.this);
                            ft.addToBackStack(TeleConfirmationFragment.class.getName());
                            ft.commit();
                        }
                    } else {
                        String message = response.body().getMessage();
                        AppUtils.showErrorAlert(getContext(), "", message,
                                language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    // A non-2xx response and a network failure both show the generic no-server
                    // alert.
                    AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(),
                            language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<AppointmentReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(),
                        language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Used by the old reschedule flow. It moves appointmentId to the chosen schedule slot in one
     * request, with no payment step.
     */
    private void rescheduleAppointment3() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getActivity());
        }

        progressDialog.show();

        // The schedule id comes from scheduling, so this path depends on the scheduleData argument
        // having been passed.
        RescheduleObj reqObj = new RescheduleObj(appointmentId, scheduling.getScheduleId());

        Retrofit retrofitInstance = RetrofitHelper.getRetrofit();
        ApiService apiService = retrofitInstance.create(ApiService.class);
        Call<RescheduleReturnObj> call = apiService.rescheduleAppointment(reqObj, "CLIENT_IHP", EncryptedPrefs.getSecureString(getContext(), "LIVEFULLER_KEY"), accountToken);

        call.enqueue(new Callback<RescheduleReturnObj>() {
            @Override
            public void onResponse(Call<RescheduleReturnObj> call, Response<RescheduleReturnObj> response) {
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().getCode().equals("SUC_200")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("doctorName", doctorName);
                        bundle.putString("scheduleData", scheduleData);
                        bundle.putString("pageType", "reschedule");
                        bundle.putString("userData", userData);
                        bundle.putString("appointmentId", appointmentId);
                        bundle.putString("memberUUID", memberUUID);

                        Fragment sf = new TeleCSuccessfullFragment();
                        FragmentTransaction ft2 = getActivity().getSupportFragmentManager().beginTransaction();
                        sf.setArguments(bundle);
                        // replace removes the fragments in the container and adds no back stack
                        // entry, so back cannot return to this confirmation screen.
                        ft2.replace(R.id.frag_container, sf);
                        ft2.commit();
                    } else {
                        String message = response.body().getMessage();
                        AppUtils.showErrorAlert(getContext(), "", message,
                                language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(),
                            language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<RescheduleReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(),
                        language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    private void showRescheduleWarning() {
        // A full-screen translucent dialog with no title, built from the refund_info layout.
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.refund_info);
        dialog.show();

        TextView tvMessage = dialog.findViewById(R.id.tvMessage);

        RelativeLayout btnContinue = dialog.findViewById(R.id.btnContinue);
        TextView tvContinue = dialog.findViewById(R.id.tvContinue);

        RelativeLayout btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        // Fonts are applied only while the fragment has a context.
        Context context = getContext();
        if (context != null) {
            tvMessage.setTypeface(AppUtils.loadRegularFont(context));
            tvContinue.setTypeface(AppUtils.loadSemiBoldFont(context));
            tvCancel.setTypeface(AppUtils.loadSemiBoldFont(context));
        }

        // The warning text is fixed English and is not taken from the language file.
        String message = "Are you sure?\n\n" + "Once you confirm, " + "your previous booking will be cancelled and refunded.\n\n" + "Please note that refund for the consultation will be made to the payment method that was used previously. " + "Although initiated immediately, depending on the payment method used, the refund may take up to 3-5 business days to be reflected in your account.";

        tvMessage.setText(message);

        // The "Are you sure?" text and the bold font are handed to AppUtils.makeSpanClickable.
        AppUtils.makeSpanClickable(
                tvMessage,
                "Are you sure?",
                false,
                AppUtils.loadBoldFont(getContext())
        );

        // Continue goes on to payment. The layout's cancel button runs onRescheduleConfirmed,
        // which cancels the booking and opens the dashboard.
        btnContinue.setOnClickListener(view -> onRefundContinue(dialog, view));
        btnCancel.setOnClickListener(view -> onRescheduleConfirmed(dialog, view));

    }
}
