/*
 * Shows the cost breakdown for a telemedicine drug order, then either starts a card payment for
 * the uncovered balance or submits the prescription directly when nothing is owed. onCreateView
 * loads the user data, the language strings and the JSON bundle arguments. onViewCreated picks the
 * corporate or private cost and sets selectedCost, paymentOption and noCharge, which the option
 * taps can still change. Pay either posts the prescription and opens the success screen, or
 * fetches a key and requests a checkout session. PaymentSessionCallback then opens the payment
 * screen, and the terms checkbox gates Pay.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.CalculateDrugCostItem;
import com.belvivio.app.Model.CalculateDrugCostReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.PaymentSessionObj;
import com.belvivio.app.Model.PaymentSessionReturnObj;
import com.belvivio.app.Model.SubmitPrescriptionObj;
import com.belvivio.app.Model.SubmitPrescriptionReturnObj;
import com.belvivio.app.Model.TransactionUpdateObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CodeGenerator;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TeleMPaymentOptionsFragment extends Fragment {
    @BindView(R.id.ln_payment_option)
    LinearLayout ln_payment;
    @BindView(R.id.tv_option1) TextView tv_option1;
    @BindView(R.id.tv_option2) TextView tv_option2;
    @BindView(R.id.btn_pay) Button btn_pay;
    @BindView(R.id.cb_terms_condition) CheckBox cb_term_cond;
    @BindView(R.id.tv_total_bill) TextView tv_total_bill;
    @BindView(R.id.tv_corporate)TextView tv_corporate_benefit;
    @BindView(R.id.tv_self_pay)TextView tv_self_pay;
    @BindView(R.id.tv_total_pay)TextView tv_total_amount;
    @BindView(R.id.tv_grand)TextView tv_grand_total;
    @BindView(R.id.tv_payment)TextView tvPayment;
    @BindView(R.id.tv_payment_sub)TextView tvPaymentSub;
    @BindView(R.id.txt_grand) TextView txt_grand_total;
    @BindView(R.id.txt_total) TextView txt_total_amount;
    @BindView(R.id.txt_corporate)TextView txt_corporate_benefit;
    @BindView(R.id.txt_self)TextView txt_self_pay;
    @BindView(R.id.txt_term_cond) TextView txt_term_cond;
    /**
     * Parsed from a raw JSON resource in loadLanguage. It is package-visible because
     * PaymentSessionCallback reads its alert and button strings, and it must be set before
     * setupTermsSpans and onViewCreated read it.
     */
    LanguageRetunObj languageObj;
    private String accountToken = "";
    private String tokenReserve = "";
    private String sessionReserve = "";
    private String appointmentInfo = "";
    private String paymentReserve = "";
    private String deliveryAddress = "";
    private String bookingReserve = "";
    /**
     * Set only on the card path by onPayClicked. The same value is the order reference sent in the
     * session request and the reference recorded in submitPrescription3's payment info.
     */
    private String referenceNo = "";
    /**
     * Comes from the arguments, possibly null or empty, and is otherwise set to corporate or
     * private. A preset value locks the option buttons in onViewCreated, and the final value is
     * sent as the payment type on submit.
     */
    private String paymentOption = "";
    private String pageType = "";
    private String drugCost = "";
    private String recordReserve = "";
    private String deliveryBeginTime = "";
    private String deliveryEndTime = "";
    private String dateSelected = "";
    private String addressFull = "";
    private String notes = "";
    private String memberType = "";
    private String regTo = "";
    List savedItems = new ArrayList<>();
    private int savedPosition;
    private SubmitPrescriptionObj.DeliveryAddress deliveryAddressInfo = null;
    private CalculateDrugCostReturnObj drugCostResult = null;
    private AppointmentInfoReturnObj.Data appointmentData = null;
    private List<AppointmentInfoReturnObj.Data.Prescription> prescriptions = new ArrayList<>();
    private List<AppointmentInfoReturnObj.Data.MedicalRecord.Diagnosi> diagnoses = new ArrayList<>();
    TransactionUpdateObj.DiagnosisList diagnosisEntry = null;
    List<TransactionUpdateObj.DiagnosisList> diagnosisList = new ArrayList<>();
    List<TransactionUpdateObj.DrugList> drugEntries = new ArrayList<>();
    /**
     * Each cost is kept only when the server returned it with a non-null grand total, so null here
     * means that option is not offered.
     */
    private CalculateDrugCostItem corporateCost = null;
    private CalculateDrugCostItem privateCost = null;
    /**
     * The cost currently shown and charged. onViewCreated and the two option handlers write it;
     * the session request, openPaymentFragment and submitPrescription3 read it.
     */
    private CalculateDrugCostItem selectedCost = null;
    private SubmitPrescriptionObj.PaymentInfo paymentInfo = null;
    /**
     * True when the selected cost leaves nothing to pay. It switches Pay between a direct
     * submission and a card payment, and switches the button label between Proceed and the pay
     * text.
     */
    private boolean noCharge = false;
    private String visitId = "";
    private String appointmentId = "";
    private String submitData = "";
    /**
     * Created lazily by the first request and then reused. It is shared with
     * PaymentSessionCallback through getProgressDialog.
     */
    private ProgressDialog progressDialog;

    public TeleMPaymentOptionsFragment() {
        // Required empty public constructor
    }

    ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tele_m_payment_options2_new, container, false);
        ButterKnife.bind(this, view);
        RealmManager realmManager = RealmManager.getInstance();
        RealmResults<MobileUser> results = realmManager.getMobileUsers();
        // Each stored user overwrites regTo and memberType, so with several users the last one in
        // the results wins. Both values are later passed to fetchKeyValue when the payment key is
        // requested.
        for(MobileUser mobileUser : results) {
            regTo=mobileUser.getRegTo();
            memberType=mobileUser.getMembertype();
        }
        savedItems.addAll(realmManager.getMemberList());
        savedPosition = EncryptedPrefs.getInt(getActivity(), "position");
        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(),"accountToken");
        // Must follow ButterKnife.bind, because it writes localized labels into bound views. It
        // must also precede setupTermsSpans, which reads languageObj.
        loadLanguage();

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.appointmentInfo = bundle.getString("appointmentInfo");
            this.deliveryAddress = bundle.getString("deliveryAddress");
            this.pageType = bundle.getString("pageType");
            this.drugCost =  bundle.getString("drugCost");
            this.paymentOption = bundle.getString("paymentOption");
            this.dateSelected = bundle.getString("dateSelected");
            this.deliveryBeginTime=bundle.getString("deliveryBeginTime");
            this.deliveryEndTime =bundle.getString("deliveryEndTime");
            this.addressFull = bundle.getString("addressFull");
            this.notes = bundle.getString("notes");

            timber.log.Timber.d("Payment option: %s", this.paymentOption);
            Gson parser = new Gson();

            // Each argument arrives as a JSON string and is parsed into its model once here. The
            // raw deliveryAddress and appointmentInfo strings are kept so they can be forwarded
            // unchanged to the payment screen.
            this.deliveryAddressInfo = parser.fromJson(this.deliveryAddress, SubmitPrescriptionObj.DeliveryAddress.class);

            String costData = this.drugCost;
            this.drugCostResult = parser.fromJson(costData, CalculateDrugCostReturnObj.class);

            this.appointmentData = parser.fromJson(this.appointmentInfo, AppointmentInfoReturnObj.Data.class);

            // A cost block whose grand total is null leaves its field null. For example, a
            // corporate block without a grand total removes the corporate option in onViewCreated.
            if ((this.drugCostResult.getDrugCostCorporate() != null) && (this.drugCostResult.getDrugCostCorporate().getGrandTotal() != null)) {
                this.corporateCost = this.drugCostResult.getDrugCostCorporate();
            }

            if ((this.drugCostResult.getDrugCostPrivate() != null) && (this.drugCostResult.getDrugCostPrivate().getGrandTotal() != null)) {
                this.privateCost = this.drugCostResult.getDrugCostPrivate();
            }

            // appointmentId and visitId keep their empty defaults when the server sends null; both
            // go into the submitted prescription.
            if (this.appointmentData.getAppointmentId() != null) {
                this.appointmentId = this.appointmentData.getAppointmentId();
            }

            if (this.appointmentData.getConsultationPaymentInfo().getVisitId() != null) {
                this.visitId = this.appointmentData.getConsultationPaymentInfo().getVisitId();
            }

            // Prescriptions are converted only when the list is non-empty and its first entry has
            // a drug code. Each entry then becomes a DrugList holding the code as text and the
            // quantity.
            if (this.appointmentData.getPrescriptions() != null && !this.appointmentData.getPrescriptions().isEmpty() && this.appointmentData.getPrescriptions().get(0).getDrugCode() != null) {
                this.prescriptions = this.appointmentData.getPrescriptions();

                for (AppointmentInfoReturnObj.Data.Prescription prescription : this.prescriptions) {
                    TransactionUpdateObj.DrugList drugEntry = new TransactionUpdateObj.DrugList(String.valueOf(prescription.getDrugCode()), prescription.getQty());

                    this.drugEntries.add(drugEntry);
                }
            }

            // Diagnoses follow the same rule: the first entry must carry an ICD-10 code, and then
            // each entry's code becomes a DiagnosisList.
            if (this.appointmentData.getMedicalRecord() != null && this.appointmentData.getMedicalRecord().getDiagnosis() != null && !this.appointmentData.getMedicalRecord().getDiagnosis().isEmpty() && this.appointmentData.getMedicalRecord().getDiagnosis().get(0).getIcd10Code() != null) {
                this.diagnoses = this.appointmentData.getMedicalRecord().getDiagnosis();

                for (AppointmentInfoReturnObj.Data.MedicalRecord.Diagnosi diagnosi : this.diagnoses) {
                    TransactionUpdateObj.DiagnosisList diagnosisEntry = new TransactionUpdateObj.DiagnosisList(diagnosi.getIcd10Code());

                    this.diagnosisList.add(diagnosisEntry);
                }
            }
        }
        // Runs here, before onViewCreated sets the option row's visibility and the amounts.
        setupTermsSpans();
        return view;
    }

    private void setupTermsSpans() {
        btn_pay.setOnClickListener(v -> onPayClicked(v));
        // onViewCreated has not yet shown or hidden the option row, so this check sees the
        // layout's initial visibility. The option taps get listeners only if the layout starts
        // that row visible.
        if(ln_payment.getVisibility() == View.VISIBLE) {
            tv_option1.setOnClickListener(v -> onOption1Clicked(v));
            tv_option2.setOnClickListener(v -> onOption2Clicked(v));
        }
        // Pay is enabled only while the terms box is checked; onResume applies the same rule
        // again.
        cb_term_cond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    enablePayButton();
                } else {
                    disablePayButton();
                }
            }
        });

        txt_term_cond.setTypeface(AppUtils.loadLightFont(getContext()));
        String linkText = languageObj.getTelemed().getTerm_conditions();
        String termsAndCond = languageObj.getTelemed().getHave_read_term_conditions()+".";

        // The SPANNABLE buffer makes getText return a Spannable, so spans can be attached after
        // setText. LinkMovementMethod is what delivers taps to the ClickableSpans.
        txt_term_cond.setText(languageObj.getTelemed().getHave_read_term_conditions()+".", TextView.BufferType.SPANNABLE);
        txt_term_cond.setMovementMethod(LinkMovementMethod.getInstance());
        Spannable mspan = (Spannable)txt_term_cond.getText();
        int linkTextStartIndex = termsAndCond.indexOf(linkText);
        int linkTextEndIndex = linkTextStartIndex + linkText.length();

        // Opens the terms and refund text in a web view dialog under the localized terms title. It
        // is drawn in the enabled-button color with the bold font.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.showWebViewDialog(getActivity(), languageObj.getTermsPage().getTitle(),
                        "<div style=\"color: rgb(0,0,0);\"><span style=\"color: rgb(110, 28, 116); text-transform: uppercase;\"><b>IMPORTANT</b></span><br> PLEASE READ THESE TERMS AND CONDITIONS CAREFULLY. BY ACCESSING THIS WEBSITE AND/OR USING THE ONLINE SERVICES, YOU AGREE TO BE BOUND BY THE FOLLOWING TERMS AND CONDITIONS. IF YOU DO NOT ACCEPT ANY OF THESE TERMS OR CONDITIONS, YOU MUST IMMEDIATELY DISCONTINUE YOUR ACCESS OF THIS WEBSITE AND/OR USE OF THE ONLINE SERVICES.<br/>" +
                                "<br/><span style=\"color: rgb(110, 28, 116); text-transform: uppercase;\"><b>REFUND POLICY</b></span>" +
                                "<br/>" +
                                "In the event a consult is deemed not suitable by the doctor, a refund for the consultation will be made to the payment method that was used to pay for the consult. Depending on the payment method used, the refund, although initiated immediately after the consult, may take up to 3-5 business days to process and be reflected in your account. No refunds will be provided for consultation appointments missed by you. Please call us at 6000 0000 if you have any questions.</div>");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.button_enabled_color));
                ds.setTypeface(AppUtils.loadBoldFont(getContext()));
            }
        };
        // cs2 and cs3 let the words around the link toggle the checkbox. Their empty
        // updateDrawState keeps that text in the TextView's normal style instead of the default
        // link color and underline.
        ClickableSpan cs2 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if(! cb_term_cond.isChecked()){
                    cb_term_cond.setChecked(true);
                } else {
                    cb_term_cond.setChecked(false);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {

            }
        };

        ClickableSpan cs3 = new ClickableSpan() {

            @Override
            public void onClick( View widget) {
                if(! cb_term_cond.isChecked()){
                    cb_term_cond.setChecked(true);
                } else {
                    cb_term_cond.setChecked(false);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {

            }
        };

        // the text around the terms link toggles the checkbox
        if(EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey").equals("TA")){
            // For TA the link sits inside the sentence, so cs3 covers the text before it and cs2
            // the text after it. Each leaves out one character next to the link. Example: a link
            // at index 10 of length 8 in a 30-character sentence gives cs3 over [0,9) and cs2 over
            // [19,30).
            mspan.setSpan(cs3, 0, termsAndCond.indexOf(linkText)-1  , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mspan.setSpan(cs2, termsAndCond.indexOf(linkText) + (linkText.length()+1), termsAndCond.length()  , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            // Other languages get only the text before the link as a toggle, minus the character
            // just before it. In the earlier example this span covers [0,15).
            mspan.setSpan(cs2, 0, termsAndCond.indexOf(linkText)-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Applied over exactly the link range, which the toggle spans stop short of, so a tap on
        // the link opens the dialog rather than toggling the box.
        mspan.setSpan(clickableSpan, linkTextStartIndex, linkTextEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void loadLanguage() {
        String langPref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");
        int res;
        // The stored language code selects the raw JSON strings file, and any unrecognised code
        // falls back to R.raw.en.
        if(langPref.equals("SCN")) {
            res = R.raw.sc;
        } else if(langPref.equals("TCN")) {
            res = R.raw.tc;
        } else if(langPref.equals("MAY")) {
            res = R.raw.mal;
        } else if(langPref.equals("TA")) {
            res = R.raw.tam;
        } else {
            res = R.raw.en;
        }
        java.io.InputStream is = getResources().openRawResource(res);
        String content = StreamUtils.readStreamToString(is);
        Gson parser = new Gson();
        languageObj = parser.fromJson(content, LanguageRetunObj.class);
        // Only the static row labels are set here; the amounts and the button text are filled
        // later in onViewCreated.
        tv_total_bill.setText(languageObj.getTelemed().getTotal_bill());
        tv_corporate_benefit.setText(languageObj.getTelemed().getCorporate_benefit());
        tv_self_pay.setText(languageObj.getTelemed().getSelf_pay());
        tv_total_amount.setText(languageObj.getTelemed().getTotal_amount_pay());
        tv_grand_total.setText(languageObj.getTelemed().getTotalIncludingGST());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog left showing by an unfinished request is closed when the view goes away, so it
        // does not stay on screen after the view is gone.
        if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
            this.progressDialog.dismiss();
            this.progressDialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume sets Pay from the terms checkbox: enabled only while it is checked.
        if (cb_term_cond.isChecked()) {
            enablePayButton();
        } else {
            disablePayButton();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String message = "";
        String type = "";

        // Chooses the cost to show. Without a corporate cost, the private cost is used and no
        // option row appears. With a corporate cost and no preset option, corporate is chosen by
        // default, and the option row appears only if a private cost also exists. With a preset
        // option, the option buttons are disabled and only highlight that choice.
        if (this.corporateCost == null) {
            if (this.privateCost != null) {
                this.ln_payment.setVisibility(View.GONE);
                this.tvPayment.setVisibility(View.VISIBLE);
                // Counts as no charge when nothing is unclaimed or the claim equals the grand
                // total. Example: grand 50.00, claim 30.00 and unclaim 20.00 means paying 20.00;
                // claim 50.00 and unclaim 0.00 means Proceed without payment.
                if ((this.privateCost.getUnclaim() != 0.00) && !(this.privateCost.getClaim().equals(this.privateCost.getGrandTotal()))) {
                    this.noCharge = false;
                    message = "Please pay your full bill with your credit/debit card for this payment.";
                } else {
                    this.noCharge = true;
                    message = "Please be informed that there are no charges. Please tap on the 'Proceed' button below to continue.";
                }
                type = languageObj.getTelemed().getSelf_pay();
                this.selectedCost = this.privateCost;
                this.paymentOption = "private";
            }
        } else {
            this.ln_payment.setVisibility(View.GONE);
            this.tvPayment.setVisibility(View.VISIBLE);
            if (this.paymentOption == null || this.paymentOption.equals("")) {
                if (this.privateCost != null) {
                    this.ln_payment.setVisibility(View.VISIBLE);
                    this.tvPayment.setVisibility(View.GONE);
                    tv_option1.setText(languageObj.getTelemed().getCorporate_pay());
                    tv_option2.setText(languageObj.getTelemed().getSelf_pay());
                } else {
                    this.ln_payment.setVisibility(View.GONE);
                    this.tvPayment.setVisibility(View.VISIBLE);
                    type = languageObj.getTelemed().getCorporate_pay();
                }

                // The header line is hidden whenever the corporate benefit leaves a balance,
                // whichever of the two branches above ran. The subtitle message then carries the
                // explanation.
                if ((this.corporateCost.getUnclaim() != 0.00) && !(this.corporateCost.getClaim().equals(this.corporateCost.getGrandTotal()))) {
                    this.tvPayment.setVisibility(View.GONE);
                    this.noCharge = false;
                    message = "Your corporate benefits do not cover the full bill. Please pay the balance with the your debit/credit card for this appointment.";
                } else {
                    this.noCharge = true;
                    message = languageObj.getTelemed().getPayCorporateBenefitsMessage();
                }

                this.selectedCost = this.corporateCost;
                this.paymentOption = "corporate";
            } else {
                // A preset option comes from the arguments, so switching is blocked. The two
                // buttons are only recolored to show which side applies.
                this.tv_option1.setEnabled(false);
                this.tv_option2.setEnabled(false);

                if (this.paymentOption.equals("corporate")) {
                    tv_option1.setBackgroundResource(R.color.button_enabled_color);
                    tv_option2.setBackgroundResource(R.color.button_disabled_color);
                    if ((this.corporateCost.getUnclaim() != 0.00) && !(this.corporateCost.getClaim().equals(this.corporateCost.getGrandTotal()))) {
                        this.tvPayment.setVisibility(View.GONE);
                        this.noCharge = false;
                        message = "Your corporate benefits do not cover the full bill. Please pay the balance with the your debit/credit card for this appointment.";
                    } else {
                        this.noCharge = true;
                        message = languageObj.getTelemed().getPayCorporateBenefitsMessage();
                    }

                    type = languageObj.getTelemed().getCorporate_pay();
                    this.selectedCost = this.corporateCost;

                } else if (this.paymentOption.equals("private")) {
                    tv_option1.setBackgroundResource(R.color.button_disabled_color);
                    tv_option2.setBackgroundResource(R.color.button_enabled_color);
                    if ((this.privateCost.getUnclaim() != 0.00) && !(this.privateCost.getClaim().equals(this.privateCost.getGrandTotal()))) {
                        this.noCharge = false;
                        message = "Please pay your full bill with your credit/debit card for this payment.";
                    } else {
                        this.noCharge = true;
                        message = "Please be informed that there are no charges. Please tap on the 'Proceed' button below to continue.";
                    }
                    type = languageObj.getTelemed().getSelf_pay();
                    this.selectedCost = this.privateCost;
                }
            }
        }

        // Amounts are shown with two decimals, so 45.5 becomes 45.50. Self pay and total to pay
        // both show the unclaimed part, which is the amount actually charged.
        String grandTotal = String.format("%.2f", this.selectedCost.getGrandTotal());
        String corporateBenfit = String.format("%.2f", this.selectedCost.getClaim());
        String selfPay = String.format("%.2f", this.selectedCost.getUnclaim());

        this.txt_corporate_benefit.setText("$" + corporateBenfit);
        this.txt_grand_total.setText("$" + grandTotal);
        this.txt_self_pay.setText("$" + selfPay);
        this.txt_total_amount.setText("$" + selfPay);

        if (this.noCharge) {
            this.btn_pay.setText(languageObj.getTelemed().getProceed());
        } else {
            // The localized pay label contains an $X marker that is replaced by the amount. For
            // example, a template "Pay $X" with an unclaimed amount of 20 becomes "Pay $20.00".
            String pay = languageObj.getTelemed().getPay_with_debit().replace("$X", "$" + selfPay);
            this.btn_pay.setText(pay);
        }
        this.tvPayment.setText(type);
        this.tvPaymentSub.setText(message);
    }

    /**
     * Switches to the corporate cost and applies the same no-charge rule as onViewCreated. Amounts
     * here are joined unformatted, so a claim of 12.5 shows as $12.5, while onViewCreated and
     * onOption2Clicked show two decimals.
     */
    private void onOption1Clicked(View view) {
        String message = "";
        tv_option1.setBackgroundResource(R.color.button_enabled_color);
        tv_option2.setBackgroundResource(R.color.button_disabled_color);

        if ((this.corporateCost.getUnclaim() != 0.00) && !(this.corporateCost.getClaim().equals(this.corporateCost.getGrandTotal()))) {
            String pay = languageObj.getTelemed().getPay_with_debit().replace("$X", "$" + this.corporateCost.getUnclaim());
            this.btn_pay.setText(pay);
            this.noCharge = false;
            message = "Your corporate benefits do nots cover the full bill. Please pay the balance with the your debit/credit card for this appointment.";
        } else {
            this.btn_pay.setText(languageObj.getTelemed().getProceed());
            this.noCharge = true;
            message = languageObj.getTelemed().getPayCorporateBenefitsMessage();
        }

        this.tvPaymentSub.setText(message);

        this.txt_grand_total.setText("$" + this.corporateCost.getGrandTotal());
        this.txt_corporate_benefit.setText("$" + this.corporateCost.getClaim());
        this.txt_self_pay.setText("$" + this.corporateCost.getUnclaim());
        this.txt_total_amount.setText("$" + this.corporateCost.getUnclaim());

        this.selectedCost = this.corporateCost;
        this.paymentOption = "corporate";
    }

    /**
     * Switches to the private cost, using the same no-charge rule and two-decimal formatting as
     * onViewCreated. The resulting selectedCost and paymentOption are what Pay later charges or
     * submits.
     */
    private void onOption2Clicked(View view) {
        String message = "";
        tv_option1.setBackgroundResource(R.color.button_disabled_color);
        tv_option2.setBackgroundResource(R.color.button_enabled_color);

        String priGrandTotal = String.format("%.2f", this.privateCost.getGrandTotal());
        String priClaim = String.format("%.2f", this.privateCost.getClaim());
        String priUnclaim = String.format("%.2f", this.privateCost.getUnclaim());

        if ((this.privateCost.getUnclaim() != 0.00) && !(this.privateCost.getClaim().equals(this.privateCost.getGrandTotal()))) {
            this.noCharge = false;
            String pay = languageObj.getTelemed().getPay_with_debit().replace("$X", "$" + priUnclaim);
            this.btn_pay.setText(pay);
            message = "Please pay your full bill with your credit/debit card for this payment.";
        } else {
            this.noCharge = true;
            this.btn_pay.setText(languageObj.getTelemed().getProceed());
            message = "Please be informed that there are no charges. Please tap on the 'Proceed' button below to continue.";
        }

        this.tvPaymentSub.setText(message);

        this.txt_grand_total.setText("$" + priGrandTotal);
        this.txt_corporate_benefit.setText("$" + priClaim);
        this.txt_self_pay.setText("$" + priUnclaim);
        this.txt_total_amount.setText("$" + priUnclaim);

        this.selectedCost = this.privateCost;
        this.paymentOption = "private";
    }

    /**
     * The background is swapped together with the enabled state, so the button looks inactive
     * until the terms are accepted.
     */
    private void enablePayButton() {
        this.btn_pay.setEnabled(true);
        btn_pay.setBackgroundResource(R.drawable.roundedbutton);
    }

    private void disablePayButton() {
        this.btn_pay.setBackgroundResource(R.drawable.text_box);
        this.btn_pay.setEnabled(false);
    }

    /**
     * Builds the checkout order for the unclaimed amount in SGD under the given reference number.
     * It adds a PURCHASE interaction carrying display settings, return addresses and the merchant
     * name. The session request itself goes out only after fetchKeyValue passes the key to its
     * callback.
     */
    private void startPaymentSession(String referenceNo) {
        if (this.progressDialog == null) {
            this.progressDialog = AppUtils.createProgressDialog(getActivity());
        }
        this.progressDialog.show();

        // String.valueOf gives Java's default number text for the amount, so 20 is sent as 20.0
        // rather than 20.00.
        PaymentSessionObj.Order direction = new PaymentSessionObj.Order(String.valueOf(this.selectedCost.getUnclaim()), "SGD", "Buy Medicine Digital Consultation ExampleCare", referenceNo);
        PaymentSessionObj.Interaction.DisplayControl command = new PaymentSessionObj.Interaction.DisplayControl("HIDE", "HIDE", "HIDE");
        PaymentSessionObj.Interaction.Merchant creator = new PaymentSessionObj.Interaction.Merchant("Example Merchant Company");
        PaymentSessionObj.Interaction comment = new PaymentSessionObj.Interaction("PURCHASE", command, "https://payments.example/mpgs/success","https://payments.example/mpgs/cancel", creator);

        Retrofit retrofit = RetrofitHelper.getMastercardRetrofit();
        ApiService service = retrofit.create(ApiService.class);

        String apiOperation = "INITIATE_CHECKOUT";
        AppUtils.fetchKeyValue(getContext(),memberType,"MASTERCARD_KEY",regTo, key -> requestPaymentSession(service, apiOperation, direction, comment, referenceNo, key));
    }

    private void requestPaymentSession(ApiService service, String apiOperation, PaymentSessionObj.Order order, PaymentSessionObj.Interaction interaction, String referenceNo, String key) {
        PaymentSessionObj paymentSessionObj = new PaymentSessionObj(apiOperation, order, interaction);

        // The fetched key is sent with the Basic scheme prefix as the request's credential.
        String secret = "Basic " + key;
        final String merchantId = "YOUR_MERCHANT_ID";

        Call<PaymentSessionReturnObj> call = service.createNewPaymentSession(merchantId, paymentSessionObj, secret);
        // The reply goes to PaymentSessionCallback, which dismisses the dialog shown in
        // startPaymentSession and calls openPaymentFragment on success.
        call.enqueue(new PaymentSessionCallback(this, referenceNo));
    }

    /**
     * Forwards the order and delivery details, the chosen cost as JSON, the checkout address and
     * the session id to TeleMEasyPay2Fragment. The new screen is added over this one, which is
     * hidden and put on the back stack, so going back shows this fragment with its selection
     * intact.
     */
    void openPaymentFragment(String urlPayment, String referenceNo, String paymentSessionId) {
        String costJson = new Gson().toJson(this.selectedCost);
        Bundle args = new Bundle();
        args.putString("appointmentInfo", this.appointmentInfo);
        args.putString("urlPayment", urlPayment);
        args.putString("requestID", referenceNo);
        args.putString("costFinal", costJson);
        args.putString("deliveryAddress", this.deliveryAddress);
        args.putString("dateSelected", this.dateSelected);
        args.putString("deliveryBeginTime", this.deliveryBeginTime);
        args.putString("deliveryEndTime", this.deliveryEndTime);
        args.putString("deliveryFee", String.valueOf(this.drugCostResult.getDeliveryInfo().getDeliveryFee()));
        args.putString("addressFull", this.addressFull);
        args.putString("notes", this.notes);
        args.putString("paymentSessionId", paymentSessionId);
        Fragment f = new TeleMEasyPay2Fragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        f.setArguments(args);
        transaction.add(R.id.nav_host_fragment, f);
        transaction.hide(this);
        transaction.addToBackStack(TeleMPaymentOptionsFragment.class.getName());
        // Lets the commit go through even after the activity has saved its state, because this
        // runs from a network callback that can arrive late.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Replaces the current screen with the confirmation screen. It passes the code returned by the
     * prescription submission plus the delivery slot and address, and adds no back-stack entry.
     */
    private void showSuccessFragment(String deliveryCode) {
        Fragment f = new TeleMSuccessfullFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("deliveryCode", deliveryCode);
        args.putString("dateSelected", this.dateSelected);
        args.putString("deliveryBeginTime", this.deliveryBeginTime);
        args.putString("deliveryEndTime", this.deliveryEndTime);
        args.putString("addressFull", this.addressFull);
        f.setArguments(args);
        transaction.replace(R.id.nav_host_fragment, f);
        transaction.commitAllowingStateLoss();
    }

    /**
     * noCharge decides the path. Each card attempt generates a new reference number. The no-charge
     * path keeps the current one, which stays empty unless an earlier card attempt set it.
     */
    private void onPayClicked(View view) {
        if (this.noCharge) {
            submitPrescription3();
        } else {
            referenceNo = CodeGenerator.generate(2);
            startPaymentSession(referenceNo);
        }
    }

    /**
     * Posts the prescription with the delivery details and a payment record built from
     * selectedCost. totalTransactionAmount repeats the unclaimed amount, and all numbers are sent
     * as their toString text.
     */
    private void submitPrescription3() {
        if (this.progressDialog == null) {
            this.progressDialog = AppUtils.createProgressDialog(getContext());
        }
        this.progressDialog.show();

        String drugTotal = this.selectedCost.getDrugTotal().toString();
        String tax = this.selectedCost.getTax().toString();
        String claim = this.selectedCost.getClaim().toString();
        String unclaim = this.selectedCost.getUnclaim().toString();
        String grandTotal = this.selectedCost.getGrandTotal().toString();
        String totalTransactionAmount = this.selectedCost.getUnclaim().toString();
        String deliveryFee = this.drugCostResult.getDeliveryInfo().getDeliveryFee().toString();
        String overallTax = this.selectedCost.getOverallTax().toString();
        String overallClaim = this.selectedCost.getOverallClaim().toString();
        String overallUnclaim = this.selectedCost.getOverallUnclaim().toString();
        String overallGrandTotal = this.selectedCost.getOverallGrandTotal().toString();

        this.paymentInfo = new SubmitPrescriptionObj.PaymentInfo(this.visitId, this.referenceNo, drugTotal, tax, claim, unclaim, grandTotal, totalTransactionAmount, this.paymentOption, "", "", deliveryFee, overallTax, overallClaim, overallUnclaim, overallGrandTotal);
        SubmitPrescriptionObj param = new SubmitPrescriptionObj(this.appointmentId, this.deliveryAddressInfo, this.deliveryBeginTime, this.deliveryEndTime, this.notes, this.paymentInfo);
        Retrofit retrofit = RetrofitHelper.getPrescriptionRetrofit();
        ApiService service = retrofit.create(ApiService.class);
        // Sent with a fixed client identifier, a key read from encrypted preferences and the
        // account token loaded in onCreateView.
        Call<SubmitPrescriptionReturnObj> call = service.submitPrescription(param, "CLIENT_IHP", EncryptedPrefs.getString(getContext(),"LIVEFULLER_KEY"), accountToken);
        call.enqueue(new Callback<SubmitPrescriptionReturnObj>() {
            @Override
            public void onResponse(Call<SubmitPrescriptionReturnObj> call, Response<SubmitPrescriptionReturnObj> response) {
                // Dismissed before the activity check, so the dialog closes even when the reply
                // arrives after the fragment has left.
                progressDialog.dismiss();
                if (getActivity() == null) {
                    return;
                }

                if (response.isSuccessful()) {
                    // Only the code SUC_200 counts as success, and its data string is passed on as
                    // the delivery code. Other codes show the server's message. A non-2xx reply or
                    // a transport failure shows the generic no-server alert instead.
                    if (response.body().getCode().equals("SUC_200")) {
                        submitData = response.body().getData();
                        showSuccessFragment(submitData);
                    } else {
                        AppUtils.showErrorAlert(getContext(), "", response.body().getMessage(), languageObj.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(getContext(), "", languageObj.getAlerts().getNoserver(), languageObj.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<SubmitPrescriptionReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", languageObj.getAlerts().getNoserver(), languageObj.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }
}
