/*
 * Shows one tele-consultation on a single screen. It fills the views from the "appointmentInfo"
 * argument, sets the screen text in the stored language, and chooses which sections, badges and
 * buttons appear. The order in onCreateView matters: loadLanguage runs before showAppointment
 * because showAppointment reads the language field for the pending badge text. The upload screen
 * and reschedule open on top of this one: each is added to the same container, this fragment is
 * hidden, and the step goes on the back stack. goBack pops that back stack or removes this screen.
 * The cancel dialog and the medicine order receive userData, pageType and memberUUID as they were
 * passed in.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Dialogs.TeleConfirmDialog;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.CustomTextView;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One tele-consultation: its status, date and time, patient and doctor, consultation number, fees
 * and what the plan paid, the documents issued, the prescriptions and the diagnosis. The
 * appointment comes as JSON under "appointmentInfo" (AppointmentInfoReturnObj.Data), with
 * "userData", "pageType" and "memberUUID" as the other screens pass them.
 */
public class ConsultationDetailFragment extends Fragment {

    /**
     * loadLanguage, showAppointment and the click listeners use these views without null checks,
     * so each one they touch must be set before those run.
     */
    TextView txt_title, txt_desc, txt_digital_title;
    TextView txt_upcoming, txt_pending, txt_completed, txt_cancelled, txt_pending_res;
    TextView txt_date, txt_time, txt_person, txt_doctor;
    TextView txt_time_created_title, txt_time_created, txt_consult_no_title, txt_consult_no;
    TextView tv_visit_id, txt_visit_id, tv_delivery_code, txt_delivery_code;
    TextView txt_consult_fees, txt_grand_total, txt_corporate_benefit, txt_self_pay;
    TextView txt_receipt, txt_desc_receipt, txt_size_receipt;
    TextView txt_medical_cert, txt_desc_medical_cert, txt_size_medical_cert;
    TextView txt_memo, txt_desc_memo, txt_size_memo;
    ImageView imgBackCLTD, img_dropdown, img_dropdown1, img_dropdown2;
    RelativeLayout rl_button;
    Button btnReschedule, btnCancel;
    LinearLayout ln_csl_fee;
    RelativeLayout rlt_consult_details, rlt_receipt, rlt_medical_cert, rlt_memo, rlt_title;
    LinearLayout rlt_consult_fee, rlt_prescriptions;
    RelativeLayout rlt_prescription;
    LinearLayout ln_prescript_list, ln_drugs_fee;
    RecyclerView rvDrugs;
    TextView txt_prescription, txt_drug_total, txt_drug_benefit, txt_drug_self_pay;
    LinearLayout ln_medical_record;
    RelativeLayout rlt_medical_record;
    LinearLayout ln_diagnosis;
    RecyclerView rv_diagnosis;
    Button buyMedicine, rcvMedicine, btnReview;
    NestedScrollView scrollview;
    CardView card_imageupload;
    CustomTextView tv_mediadate_time;
    TextView tv_mediauplaoded;
    LinearLayout ll_mediaupload;
    TextView tv_corporate_benefit, tv_self_pay, txt_art, txtResult;
    ImageView imgDot;
    LinearLayout rlt_second_third, rtl_consultation;
    TextView tvGrandTotal;
    CustomTextView tvFilesUploaded;
    TextView txtMedicalRecord;

    /**
     * Null until loadLanguage runs. showAppointment reads it when the status is 1 or 2.
     */
    private LanguageRetunObj language;
    private AppointmentInfoReturnObj.Data appointment;
    /**
     * These defaults last only if there are no arguments. Bundle.getString returns null for a
     * missing key, so a present bundle without these keys sets them to null.
     */
    private String userData = "";
    private String pageType = "";
    private String memberUUID = "";

    public ConsultationDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_consultation_detail, container, false);
        ButterKnife.bind(this, view);
        loadLanguage();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Gson returns null for a null JSON string, so a missing "appointmentInfo" leaves
            // appointment null and the views unfilled.
            appointment = new Gson().fromJson(arguments.getString("appointmentInfo"), AppointmentInfoReturnObj.Data.class);
            userData = arguments.getString("userData");
            pageType = arguments.getString("pageType");
            memberUUID = arguments.getString("memberUUID");
        }
        if (appointment != null) {
            showAppointment(appointment);
        }

        imgBackCLTD.setOnClickListener(v -> goBack());
        // The media-upload card opens app.art.UploadFragment on top of this screen for this
        // appointment, with the arguments it reads ("appointment_id", "dateandtime").
        card_imageupload.setOnClickListener(v -> {
            Bundle args = new Bundle();
            // An empty id is sent when the appointment could not be read, so the upload screen
            // never gets null.
            args.putString("appointment_id", appointment == null ? "" : appointment.getAppointmentId());
            // Built from the labels on screen, so it is just a space when no begin time was shown.
            args.putString("dateandtime", txt_date.getText() + " " + txt_time.getText());
            Fragment upload = new app.art.UploadFragment();
            upload.setArguments(args);
            // The container is this fragment's parent view, so getView must be non-null, which
            // holds once the view is created. Using add and hide instead of replace keeps this
            // view alive, and popping the back stack shows it again.
            getParentFragmentManager().beginTransaction().add(((View) getView().getParent()).getId(), upload)
                    .hide(this).addToBackStack(ConsultationDetailFragment.class.getName()).commit();
        });
        return view;
    }

    private void loadLanguage() {
        // Any code other than the four listed, the default included, falls back to English.
        String languagePref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int languages = R.raw.english;
        if (languagePref.equals("TA")) {
            languages = R.raw.tamil;
        } else if (languagePref.equals("TCN")) {
            languages = R.raw.chinese_traditional;
        } else if (languagePref.equals("MAY")) {
            languages = R.raw.malay;
        } else if (languagePref.equals("SCN")) {
            languages = R.raw.chinese_simplified;
        }
        // The raw JSON is parsed into LanguageRetunObj once per view creation. Only the title, the
        // badges and the two action buttons are set here.
        String jsonString = StreamUtils.readStreamToString(getResources().openRawResource(languages));
        language = new Gson().fromJson(jsonString, LanguageRetunObj.class);
        txt_title.setText(language.getTelemed().getConsultation_details());
        txt_upcoming.setText(language.getTelemed().getUpcoming());
        txt_completed.setText(language.getTelemed().getCompleted());
        txt_cancelled.setText(language.getTelemed().getCancelled());
        btnReschedule.setText(language.getTelemed().getReschedule());
        btnCancel.setText(language.getTelemed().getCancelButton());
    }

    private void showAppointment(AppointmentInfoReturnObj.Data data) {
        // One status badge: 0 upcoming, 1 pending medication, 2 pending delivery, 3 completed,
        // 4 cancelled, 5 pending result (the codes ConsultationAdapter reads).
        int status = data.getStatus() == null ? -1 : data.getStatus();
        // A null status becomes -1, which matches no badge, so every badge stays hidden.
        txt_upcoming.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        txt_pending.setVisibility(status == 1 || status == 2 ? View.VISIBLE : View.GONE);
        // The pending text is set only for status 1 or 2. For other statuses the badge is hidden
        // anyway.
        if (status == 1) {
            txt_pending.setText(language.getTelemed().getPending_medication());
        } else if (status == 2) {
            txt_pending.setText(language.getTelemed().getPendingDelivery());
        }
        txt_completed.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        txt_cancelled.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        txt_pending_res.setVisibility(status == 5 ? View.VISIBLE : View.GONE);

        // equalsIgnoreCase with a null code is false, so a missing service code shows
        // "Consultation".
        txt_desc.setText("ART".equalsIgnoreCase(data.getServiceCode()) ? "Supervised ART" : "Consultation");
        // The times are epoch milliseconds in a string, as ConsultationAdapter reads them.
        if (data.getGmtAppointmentBegin() != null) {
            // Long.parseLong throws on text that is not a number. The format uses the device's
            // default time zone, so "0" shows as "Jan 01 , 1970" and "12:00 AM" only in UTC.
            Date begin = new Date(Long.parseLong(data.getGmtAppointmentBegin()));
            txt_date.setText(new SimpleDateFormat("MMM dd , yyyy", Locale.US).format(begin));
            txt_time.setText(new SimpleDateFormat("h:mm a", Locale.US).format(begin));
        }
        txt_person.setText(data.getPatientName());
        txt_doctor.setText(data.getDoctorName());
        if (data.getGmtCreated() != null) {
            txt_time_created.setText(new SimpleDateFormat("MMM dd , yyyy h:mm a", Locale.US).format(new Date(Long.parseLong(data.getGmtCreated()))));
        }
        txt_consult_no.setText(data.getAppointmentId());

        // Without payment info the whole consultation fee block is hidden. With it, each missing
        // amount shows as empty text.
        AppointmentInfoReturnObj.Data.ConsultationPaymentInfo payment = data.getConsultationPaymentInfo();
        if (payment != null) {
            txt_visit_id.setText(payment.getVisitId());
            txt_consult_fees.setText(money(payment.getConsultPrice()));
            txt_grand_total.setText(money(payment.getGrandTotal()));
            txt_corporate_benefit.setText(money(payment.getClaim()));
            txt_self_pay.setText(money(payment.getUnClaim()));
        } else {
            rlt_consult_fee.setVisibility(View.GONE);
        }
        // The code label and its value are hidden together when there is no delivery info.
        if (data.getDeliveryInfo() != null) {
            txt_delivery_code.setText(data.getDeliveryInfo().getDeliveryCode());
        } else {
            tv_delivery_code.setVisibility(View.GONE);
            txt_delivery_code.setVisibility(View.GONE);
        }

        // Each document row hides itself when its URL is null or empty.
        showDocument(rlt_receipt, txt_desc_receipt, data.getReceipt());
        showDocument(rlt_medical_cert, txt_desc_medical_cert, data.getMedicalCertificate());
        showDocument(rlt_memo, txt_desc_memo, data.getMemo());

        List<AppointmentInfoReturnObj.Data.Prescription> prescriptions = data.getPrescriptions();
        if (prescriptions != null && !prescriptions.isEmpty()) {
            // Each prescription becomes one line of medicine and quantity. Two items with
            // quantities 2 and 1 give "A x2" and "B x1" on separate lines.
            StringBuilder lines = new StringBuilder();
            for (AppointmentInfoReturnObj.Data.Prescription p : prescriptions) {
                if (lines.length() > 0) {
                    lines.append('\n');
                }
                lines.append(p.getMedicine()).append(" x").append(p.getQty());
            }
            txt_prescription.setText(lines.toString());
        } else {
            rlt_prescriptions.setVisibility(View.GONE);
        }
        // The drug fee rows are hidden independently of the prescription list, so fees can appear
        // without a list, or a list without fees.
        AppointmentInfoReturnObj.Data.PrescriptionPaymentInfo drugs = data.getPrescriptionPaymentInfo();
        if (drugs != null) {
            txt_drug_total.setText(money(drugs.getDrugGrandTotal()));
            txt_drug_benefit.setText(money(drugs.getDrugClaim()));
            txt_drug_self_pay.setText(money(drugs.getDrugUnClaim()));
        } else {
            ln_drugs_fee.setVisibility(View.GONE);
        }

        AppointmentInfoReturnObj.Data.MedicalRecord record = data.getMedicalRecord();
        // Diagnosis details are joined one per line in the same way as prescriptions. A missing
        // record or an empty list hides the whole medical record block.
        if (record != null && record.getDiagnosis() != null && !record.getDiagnosis().isEmpty()) {
            StringBuilder lines = new StringBuilder();
            for (AppointmentInfoReturnObj.Data.MedicalRecord.Diagnosi d : record.getDiagnosis()) {
                if (lines.length() > 0) {
                    lines.append('\n');
                }
                lines.append(d.getDetail());
            }
            txtMedicalRecord.setText(lines.toString());
        } else {
            ln_medical_record.setVisibility(View.GONE);
        }

        // The ART label and its result are hidden together when there is no result text.
        if (data.getArtResult() != null && !data.getArtResult().isEmpty()) {
            txtResult.setText(data.getArtResult());
        } else {
            txt_art.setVisibility(View.GONE);
            txtResult.setVisibility(View.GONE);
        }
        // Only an upcoming consultation can still be changed, on the history list's own paths
        // (ConsultationHistoryFragment's onRescheduleClick and onCancelClick).
        rl_button.setVisibility(status == 0 && Boolean.TRUE.equals(data.getCancelable()) ? View.VISIBLE : View.GONE);
        // This listener is set on every call, but it can only be pressed when rl_button is
        // visible.
        btnReschedule.setOnClickListener(v -> reschedule(data));
        // The dialog gets the appointment id, the stored account token, the date and time as
        // shown, and memberUUID. It is shown in a transaction tagged with this class's name.
        btnCancel.setOnClickListener(v -> TeleConfirmDialog.newInstance(data.getAppointmentId(),
                EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken"),
                txt_date.getText() + " " + txt_time.getText(), memberUUID)
                .show(getParentFragmentManager().beginTransaction(), ConsultationDetailFragment.class.getName()));
        // Both medicine buttons are hidden first, so a rebind never leaves an older Buy medicine
        // button showing.
        buyMedicine.setVisibility(View.GONE);
        rcvMedicine.setVisibility(View.GONE);
        // Medicine still to be ordered (status 1, pending medication) for a prescription: Buy medicine
        // prices it and opens the delivery order, TeleSelectMedicalFragment (MedicineOrderTask).
        if (status == 1 && prescriptions != null && !prescriptions.isEmpty()) {
            buyMedicine.setVisibility(View.VISIBLE);
            buyMedicine.setOnClickListener(v -> MedicineOrderTask.start(this, data, userData, pageType));
        }
        // A review is offered only for a completed consultation that has no review yet.
        btnReview.setVisibility(status == 3 && data.getReview() == null ? View.VISIBLE : View.GONE);
    }

    /** The doctor list in its reschedule mode for this appointment, on top of this screen. */
    private void reschedule(AppointmentInfoReturnObj.Data data) {
        // pageType is always "reschedule" here, whatever pageType this screen received. "fromPage"
        // marks the request as coming from the detail screen.
        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        bundle.putString("pageType", "reschedule");
        bundle.putString("appointmentId", data.getAppointmentId());
        bundle.putString("serviceCode", data.getServiceCode());
        bundle.putString("fromPage", "detail");
        Fragment doctorsFragment = new TeleDoctorsFragment();
        doctorsFragment.setArguments(bundle);
        getParentFragmentManager().beginTransaction().add(((View) getView().getParent()).getId(), doctorsFragment)
                .hide(this).addToBackStack(ConsultationDetailFragment.class.getName()).commit();
    }

    /**
     * Shows only the file name after the last slash, so "docs/2/receipt.pdf" shows "receipt.pdf".
     * A URL with no slash gives lastIndexOf -1 plus 1, which is 0, so the whole string is shown.
     */
    private static void showDocument(View row, TextView name, String url) {
        if (url == null || url.isEmpty()) {
            row.setVisibility(View.GONE);
        } else {
            name.setText(url.substring(url.lastIndexOf('/') + 1));
        }
    }

    /**
     * Locale.US keeps a dot as the decimal mark on every device, so 12.5 gives "$12.50" and null
     * gives empty text.
     */
    private static String money(Double amount) {
        return amount == null ? "" : String.format(Locale.US, "$%.2f", amount);
    }

    /**
     * Pops the activity's back stack when it has entries, otherwise removes this fragment. When
     * the fragment is detached there is no activity and nothing happens.
     */
    private void goBack() {
        FragmentManager fragmentManager = getActivity() == null ? null : getActivity().getSupportFragmentManager();
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (fragmentManager != null) {
            fragmentManager.beginTransaction().remove(this).commit();
        }
    }
}
