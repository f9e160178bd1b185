/*
 * Runs the payment step of a teleconsultation booking. It reads booking details from the fragment
 * arguments, picks a corporate or self-pay cost item, and shows the bill, benefit and balance. The
 * Pay button is enabled only while the terms checkbox is ticked. If the chosen item leaves nothing
 * to pay, Pay submits the consultation straight away; on-demand bookings first create an
 * appointment. Otherwise Pay opens a card payment session. selectedCostItem, paymentType and
 * coversFullBill are set in onViewCreated and the option handlers, then read by onPayClick and the
 * submit methods, so the view must be set up before Pay is tapped. Static accessors let separate
 * callback classes reach the progress dialog and the next steps.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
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

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.soldafen.ui.WaitingRoomFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppointmentObj;
import com.belvivio.app.Model.AppointmentPaymentObj;
import com.belvivio.app.Model.AppointmentReturnObj;
import com.belvivio.app.Model.ConsultationCostSItem;
import com.belvivio.app.Model.ConsultationCostSReturnObj;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.PaymentSessionObj;
import com.belvivio.app.Model.PaymentSessionReturnObj;
import com.belvivio.app.Model.SubmitConsultReturnObj;
import com.belvivio.app.Model.TeleDoctorScheduling;
import com.belvivio.app.Model.TeleLoginReturnObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.CodeGenerator;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;
import com.onesignal.OneSignal;
import com.onesignal.OSDeviceState;

import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ButterKnife binds the views in onCreateView. The string fields start as empty strings, but any
 * bundle value read without a presence check can replace them with null.
 */
public class TelePaymentOptionsFragment extends Fragment {

    /**
     * Its label switches between a pay-the-balance text and a proceed text. It is enabled only
     * while cb_term_cond is checked, apart from the short re-enable after a tap.
     */
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.tv_option1)
    TextView tv_option1;
    @BindView(R.id.tv_option2)
    TextView tv_option2;
    @BindView(R.id.tv_total_bill)
    TextView tv_total_bill;
    @BindView(R.id.tv_corporate_benefit)
    TextView tv_corporate_benefit;
    @BindView(R.id.tv_self_pay)
    TextView tv_self_pay;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_grand_total)
    TextView tv_grand_total;
    @BindView(R.id.cb_term_cond)
    CheckBox cb_term_cond;
    @BindView(R.id.txt_term_cond)
    TextView txt_term_cond;
    /**
     * Holds the two option tabs. It is hidden whenever only one cost item applies, and tvPayment
     * then shows a single label instead.
     */
    @BindView(R.id.ln_payment)
    LinearLayout ln_payment;
    @BindView(R.id.tvPayment)
    TextView tvPayment;
    @BindView(R.id.tvPaymentSub)
    TextView tvPaymentSub;
    @BindView(R.id.txt_corporate_benefit)
    TextView txt_corporate_benefit;
    @BindView(R.id.txt_self_pay)
    TextView txt_self_pay;
    @BindView(R.id.txt_total_amount)
    TextView txt_total_amount;
    @BindView(R.id.txt_grand_total)
    TextView txt_grand_total;

    /**
     * Read from preferences in onCreateView and sent with the appointment and appointment-payment
     * requests.
     */
    private String accountToken = "";
    private String userData = "";
    /**
     * Computed once in onCreateView from a freshly generated key and the stored API key, then sent
     * with every consultation submit.
     */
    private String apiEncryptedKey = "";

    private String clinicalInfoId = "";
    private String doctorName = "";
    private String doctorId = "";
    /**
     * Kept as raw JSON so it can be forwarded unchanged in later bundles; it is also parsed into
     * doctorScheduling.
     */
    private String scheduleData = "";
    /**
     * Raw JSON of both cost items; parsed into consultationCostReturn and forwarded unchanged.
     */
    private String consultationCost = "";
    private String merchantRef = "";
    private String clinicRef = "";
    /**
     * Either "corporate" or "private", always set together with selectedCostItem.
     */
    private String paymentType = "";
    private String appointmentId = "";
    private String symptomsObj = "";
    private String regTo = "";
    private String companyId = "";
    private String memberType = "";
    private String clinicCode = "";
    private String serviceCode = "";
    /**
     * The values tested are "art", "art_fhd", "on_demand" and "reschedule". The empty default
     * matches none of them, so none of the page-specific branches run.
     */
    private String pageType = "";
    private String gst = "";
    private String oldAppointmentId = "";

    /**
     * These four service figures replace the cost item figures only on the art and art_fhd pages.
     */
    private double serviceAmount = 0.0;
    private double serviceGst = 0.0;
    private double serviceGstAmount = 0.0;
    private double servicePrice = 0.0;

    /**
     * A raw list copied from Realm and indexed by selectedPosition. Each read casts the element to
     * MemberList.
     */
    List memberList = new ArrayList();
    /**
     * Read from the "position" preference; it must be a valid index into memberList before any
     * submit runs.
     */
    private int selectedPosition;

    private TeleDoctorScheduling doctorScheduling = null;
    private LFUserInfoReturnObj.Data userInfo = null;
    private ConsultationCostSReturnObj consultationCostReturn = null;

    // Payment related
    private AppointmentPaymentObj appointmentPayment = null;
    /**
     * Set only when the arguments contain a corporate item that has a consult price.
     */
    private ConsultationCostSItem corporateCostItem = null;
    /**
     * Set only when the arguments contain a private item that has a consult price.
     */
    private ConsultationCostSItem privateCostItem = null;
    /**
     * Points at whichever item the screen currently shows, and supplies the figures sent on submit
     * and payment.
     */
    private ConsultationCostSItem selectedCostItem = null;
    /**
     * True when the shown item leaves no balance. It decides whether Pay submits directly or
     * starts a card payment.
     */
    private boolean coversFullBill = false;
    private String memberUUID = "";
    /**
     * Forwarded on reschedule pages. When true, it selects the AppointmentPaymentObj constructor
     * that carries oldAppointmentId.
     */
    private boolean isNewFlow = false;


    /**
     * Created lazily by whichever method first needs it, then reused by every request and
     * callback.
     */
    private ProgressDialog progressDialog;
    /**
     * Registered in onCreateView and removed in navigateToConfirmation, so a second back press is
     * not intercepted.
     */
    private OnBackPressedCallback backPressedCallback;

    /**
     * Filled by loadLanguageStrings. setupListeners, onViewCreated and every error alert read it,
     * so it must load first.
     */
    LanguageRetunObj languageStrings;

    // Accessors used by the payment callbacks
    static ProgressDialog getProgressDialogOf(TelePaymentOptionsFragment fragment) {
        // Static so a callback class that holds only a fragment reference can get the dialog and
        // dismiss it.
        return fragment.progressDialog;
    }

    /**
     * Lets a payment-session callback pass the checkout URL and the request and session ids on to
     * goToEasyPay.
     */
    static void goToEasyPayFor(TelePaymentOptionsFragment fragment, String url, String requestId, String sessionId) {
        fragment.goToEasyPay(url, requestId, sessionId);
    }

    /**
     * Lets a callback record the payment for a visit through submitAppointmentPayment3.
     */
    static void submitAppointmentPaymentFor(TelePaymentOptionsFragment fragment, String visitId, String appointmentId, String clinicRef) {
        fragment.submitAppointmentPayment3(visitId, appointmentId, clinicRef);
    }

    /**
     * Picks a raw JSON resource by the stored language code, maps it with Gson and sets the five
     * fixed labels. Any code not matched below keeps the default resource.
     */
    private void loadLanguageStrings() {
        String lang = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int resId = 2131755014;
        if (lang.equals("SCN")) resId = 2131755016;
        else if (lang.equals("TCN")) resId = 2131755018;
        else if (lang.equals("MAY")) resId = 2131755015;
        else if (lang.equals("TA")) resId = 2131755017;

        // The whole raw file is read into one string before parsing. Any field absent from the
        // file stays null in languageStrings.
        String strReadJson = StreamUtils.readStreamToString(getResources().openRawResource(resId));
        Gson gson = new Gson();
        languageStrings = gson.fromJson(strReadJson, LanguageRetunObj.class);

        tv_total_bill.setText(languageStrings.getTelemed().getTotal_bill());
        tv_corporate_benefit.setText(languageStrings.getTelemed().getCorporate_benefit());
        tv_self_pay.setText(languageStrings.getTelemed().getSelf_pay());
        tv_total_amount.setText(languageStrings.getTelemed().getTotal_amount_pay());
        tv_grand_total.setText(languageStrings.getTelemed().getTotalIncludingGST());
    }

    /**
     * Wires Pay, the option tabs and the terms checkbox. It then builds the terms sentence with
     * clickable parts: tapping the sentence text toggles the checkbox, and tapping the terms
     * phrase opens a dialog.
     */
    private void setupListeners() {
        btn_pay.setOnClickListener(this::onPayClick);

        // This runs from onCreateView, before onViewCreated can hide ln_payment, so it sees the
        // visibility set in the layout itself.
        if (ln_payment.getVisibility() == View.VISIBLE) {
            tv_option1.setOnClickListener(this::onOption1Selected);
            tv_option2.setOnClickListener(this::onOption2Selected);
        }

        // Ticking enables Pay and unticking disables it; onResume applies the same rule again.
        cb_term_cond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    enablePayButton();
                } else {
                    disablePayButton();
                }
            }
        });

        txt_term_cond.setTypeface(AppUtils.loadLightFont(getContext()));
        // termNcodn is the phrase inside the sentence that opens the terms; fullStr is the whole
        // sentence plus a period, matching the displayed text.
        String termNcodn = languageStrings.getTelemed().getTerm_conditions();
        String fullStr = languageStrings.getTelemed().getHave_read_term_conditions() + ".";

        // BufferType.SPANNABLE lets getText be cast to Spannable below. LinkMovementMethod is what
        // routes taps to the ClickableSpans.
        txt_term_cond.setText(languageStrings.getTelemed().getHave_read_term_conditions() + ".", TextView.BufferType.SPANNABLE);
        txt_term_cond.setMovementMethod(LinkMovementMethod.getInstance());
        Spannable s = (Spannable) txt_term_cond.getText();

        int start = fullStr.indexOf(termNcodn);
        int ends = start + termNcodn.length();

        // Opens the HTML terms dialog. Its draw state gives the phrase a colour resource and a
        // bold font.
        ClickableSpan clickableSpanTeC = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // This body is fixed English HTML in every language; only the dialog title comes
                // from the language file.
                String content = "<div style=\"color: rgb(0,0,0);\"><span style=\"color: rgb(110, 28, 116); text-transform: uppercase;\"><b>IMPORTANT</b></span><br> PLEASE READ THESE TERMS AND CONDITIONS CAREFULLY. BY ACCESSING THIS WEBSITE AND/OR USING THE ONLINE SERVICES, YOU AGREE TO BE BOUND BY THE FOLLOWING TERMS AND CONDITIONS. IF YOU DO NOT ACCEPT ANY OF THESE TERMS OR CONDITIONS, YOU MUST IMMEDIATELY DISCONTINUE YOUR ACCESS OF THIS WEBSITE AND/OR USE OF THE ONLINE SERVICES.<br/><br/><span style=\"color: rgb(110, 28, 116); text-transform: uppercase;\"><b>REFUND POLICY</b></span><br/>In the event a consult is deemed not suitable by the doctor, a refund for the consultation will be made to the payment method that was used to pay for the consult. Depending on the payment method used, the refund, although initiated immediately after the consult, may take up to 3-5 business days to process and be reflected in your account. No refunds will be provided for consultation appointments missed by you. Please call us at 6555 0100 if you have any questions.</div>";
                AppUtils.showWebViewDialog(getActivity(), languageStrings.getTermsPage().getTitle(), content);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), 2131034313));
                ds.setTypeface(AppUtils.loadBoldFont(getContext()));
            }
        };

        // Toggles the checkbox, so tapping the sentence around the phrase works like tapping the
        // box. The empty updateDrawState skips ClickableSpan's default link colour and underline.
        ClickableSpan clickableSpanTc = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!cb_term_cond.isChecked())
                    cb_term_cond.setChecked(true);
                else
                    cb_term_cond.setChecked(false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        };

        // A second instance is needed because setting the same span object twice on one Spannable
        // moves it rather than adding a copy.
        ClickableSpan clickableSpanTc2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!cb_term_cond.isChecked())
                    cb_term_cond.setChecked(true);
                else
                    cb_term_cond.setChecked(false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        };

        String langPrefKey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        // In Tamil the phrase sits mid-sentence, so the text both before and after it toggles the
        // box. With the example above, the before-span covers 0 to 14, leaving out the space
        // before the phrase. The after-span starts one character past ends.
        if (langPrefKey.equals("TA")) {
            s.setSpan(clickableSpanTc2, 0, fullStr.indexOf(termNcodn) - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(clickableSpanTc, fullStr.indexOf(termNcodn) + termNcodn.length() + 1, fullStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            s.setSpan(clickableSpanTc, 0, fullStr.indexOf(termNcodn) - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The terms span is set last, over the phrase itself, between the two toggle spans.
        s.setSpan(clickableSpanTeC, start, ends, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Reads the stored member and user data, loads the language strings, parses the arguments into
     * cost items, registers back handling and wires the listeners. The steps must stay in this
     * order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131493100, container, false);
        ButterKnife.bind(this, rootView);

        RealmManager manager = RealmManager.getInstance();
        // submitConsultation and submitAppointmentPayment3 later cast
        // memberList.get(selectedPosition), so this list has to hold that index.
        memberList.addAll(manager.getMemberList());

        selectedPosition = EncryptedPrefs.getInt(getActivity(), "position");

        RealmResults<MobileUser> UserM = manager.getMobileUsers();
        // Each user overwrites the three fields, so the last MobileUser wins. With no users, they
        // stay empty.
        for (MobileUser user : UserM) {
            regTo = user.getRegTo();
            companyId = user.getCompanyID();
            memberType = user.getMembertype();
        }

        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
        apiEncryptedKey = CryptoUtils.encrypt(CryptoUtils.generateKey(), EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY"));

        // This must run before setupListeners, which reads languageStrings to build the terms
        // sentence.
        loadLanguageStrings();

        // Without arguments, every field keeps its default and both cost items stay null, so
        // onViewCreated fills in no figures.
        Bundle bundle = getArguments();
        if (bundle != null) {
            doctorName = bundle.getString("doctorName");
            doctorId = bundle.getString("doctorId");
            clinicCode = bundle.getString("clinicCode");
            scheduleData = bundle.getString("scheduleData");
            userData = bundle.getString("userData");
            clinicalInfoId = bundle.getString("clinicalInfoId");
            symptomsObj = bundle.getString("symptomsObj");
            consultationCost = bundle.getString("consultationCost");
            appointmentId = bundle.getString("appointmentId");
            gst = bundle.getString("gst");

            // Parse JSON strings to Data objects
            Gson gson = new Gson();

            // Parse TeleDoctorScheduling
            doctorScheduling = gson.fromJson(scheduleData, TeleDoctorScheduling.class);

            // Parse LFUserInfoReturnObj.Data
            userInfo = gson.fromJson(userData, LFUserInfoReturnObj.Data.class);

            // Parse ConsultationCostSReturnObj
            consultationCostReturn = gson.fromJson(consultationCost, ConsultationCostSReturnObj.class);

            // Set up cost items
            if (consultationCostReturn != null) {
                // An item without a consult price is treated as absent, which changes the layout
                // onViewCreated picks.
                if (consultationCostReturn.getConsultationCostCorporateS() != null &&
                        consultationCostReturn.getConsultationCostCorporateS().getConsultPrice() != null) {
                    corporateCostItem = consultationCostReturn.getConsultationCostCorporateS();
                }

                if (consultationCostReturn.getConsultationCostPrivateS() != null &&
                        consultationCostReturn.getConsultationCostPrivateS().getConsultPrice() != null) {
                    privateCostItem = consultationCostReturn.getConsultationCostPrivateS();
                }
            }

            // Overwritten only when present, so serviceCode and pageType stay empty strings rather
            // than null for the equals checks later.
            if (bundle.getString("serviceCode") != null) {
                serviceCode = bundle.getString("serviceCode");
            }

            if (bundle.getString("pageType") != null) {
                pageType = bundle.getString("pageType");
            }

            // Each service figure defaults to 0.0 when absent.
            serviceAmount = bundle.getDouble("serviceAmount", 0.0);
            serviceGst = bundle.getDouble("serviceGst", 0.0);
            serviceGstAmount = bundle.getDouble("serviceGstAmount", 0.0);
            servicePrice = bundle.getDouble("servicePrice", 0.0);

            // bundle.get checks whether the key is present, so an absent key keeps the field
            // default.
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

        // Adding the callback with this fragment as owner ties it to the fragment's lifecycle. A
        // back press opens the confirmation screen instead of leaving.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateToConfirmation();
            }
        };
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(this, backPressedCallback);

        setupListeners();

        return rootView;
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

    /**
     * Removing the callback first lets the next back press reach the dispatcher's other handlers.
     * The confirmation fragment is added over this one, with no back stack entry.
     */
    private void navigateToConfirmation() {
        if (backPressedCallback.isEnabled()) {
            backPressedCallback.remove();
        }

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

        // Art pages carry the service figures along. on_demand carries only its page type, and any
        // other page type, reschedule included, forwards no pageType.
        if (pageType.equals("art") || pageType.equals("art_fhd")) {
            bundle.putString("pageType", pageType);
            bundle.putDouble("serviceAmount", serviceAmount);
            bundle.putDouble("serviceGst", serviceGst);
            bundle.putDouble("serviceGstAmount", serviceGstAmount);
            bundle.putDouble("servicePrice", servicePrice);
        } else if (pageType.equals("on_demand")) {
            bundle.putString("pageType", "on_demand");
        }

        bundle.putString("gst", gst);

        Fragment appointmentFragment = new TeleConfirmationFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        appointmentFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.rootFrame, appointmentFragment);
        fragmentTransaction.commit();
    }

    /**
     * Shows the dialog and builds an order in SGD, whose description depends on the page type. It
     * then fetches the authorisation key asynchronously and creates a checkout session once the
     * key arrives.
     */
    private void startPayment(String orderId, String totalAmount) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getActivity());
        }
        progressDialog.show();

        String desc = "Telemedicine Payment";
        if (pageType != null) {
            if (pageType.equals("art") || pageType.equals("art_fhd")) {
                desc = "Supervised ART";
            }
        }

        PaymentSessionObj.Order order = new PaymentSessionObj.Order(totalAmount, "SGD", desc, orderId);

        // All three display-control options are set to "HIDE".
        PaymentSessionObj.Interaction.DisplayControl
                dc = new PaymentSessionObj.Interaction.DisplayControl
                ("HIDE", "HIDE", "HIDE");

        PaymentSessionObj.Interaction.Merchant merch = new PaymentSessionObj.Interaction.Merchant("Example Medical Company");

        // A PURCHASE interaction with return URLs for success and for cancel.
        PaymentSessionObj.Interaction interaction =
                new PaymentSessionObj.Interaction
                        ("PURCHASE",
                                dc,
                                "https://checkout.example/mpgs/success",
                                "https://checkout.example/mpgs/cancel",
                                merch
                        );

        ApiService apiService = RetrofitHelper.getMastercardRetrofit().create(ApiService.class);
        // The key is looked up by member type and regTo. Until the lambda runs, the progress
        // dialog stays visible.
        AppUtils.fetchKeyValue(getContext(), memberType, "MASTERCARD_KEY", regTo,
                value -> createPaymentSession(apiService, "INITIATE_CHECKOUT", order, interaction, orderId, value));
    }

    /**
     * Sends the session request with a Basic authorisation header built from the fetched key. The
     * reply goes to TelePaymentSessionCallback along with this fragment and the order id.
     */
    private void createPaymentSession(ApiService apiService,
                                      String operation,
                                      PaymentSessionObj.Order order,
                                      PaymentSessionObj.Interaction interaction,
                                      String orderId,
                                      String authKey) {
        PaymentSessionObj psObj = new PaymentSessionObj(operation, order, interaction);

        String merchantId = "YOUR_MERCHANT_ID";

        Call<PaymentSessionReturnObj> call = apiService.createNewPaymentSession(merchantId, psObj, "Basic " + authKey);
        call.enqueue(new TelePaymentSessionCallback(this, orderId));
    }

    /**
     * Swaps to the disabled background before disabling; enablePayButton does the reverse.
     */
    private void disablePayButton() {
        btn_pay.setBackgroundResource(2131165380);
        btn_pay.setEnabled(false);
    }

    private void enablePayButton() {
        btn_pay.setEnabled(true);
        btn_pay.setBackgroundResource(2131165381);
    }

    /**
     * Replaces the content frame with the waiting room. For on-demand bookings this runs after a
     * successful payment record.
     */
    private void openFragmentWithBundle(Bundle bundle) {
        Fragment fragmentNav = new WaitingRoomFragment();
        fragmentNav.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentNav.setArguments(bundle);
        fragmentTransaction.replace(R.id.rootFrame, fragmentNav);
        fragmentTransaction.commit();
    }

    /**
     * Opens the payment page with the payment URL and ids plus everything needed to finish the
     * booking. selectedCostItem is sent as JSON under costFinal. This fragment is hidden and the
     * move is added to the back stack, so back returns here with its state.
     */
    private void goToEasyPay(String url, String requestId, String sessionId) {
        Gson gson = new Gson();
        String costFinal = gson.toJson(selectedCostItem);

        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        bundle.putString("scheduleData", scheduleData);
        bundle.putString("consultationCost", consultationCost);
        bundle.putString("clinicalInfoId", clinicalInfoId);
        bundle.putString("symptomsObj", symptomsObj);
        bundle.putString("appointmentId", appointmentId);
        bundle.putString("doctorId", doctorId);
        bundle.putString("doctorName", doctorName);
        bundle.putString("clinicCode", clinicCode);
        bundle.putString("urlPayment", url);
        bundle.putString("requestID", requestId);
        bundle.putString("paymentType", paymentType);
        bundle.putString("costFinal", costFinal);
        bundle.putString("serviceCode", serviceCode);
        bundle.putString("memberUUID", memberUUID);

        // Art pages add the service figures. on_demand adds only the page type. reschedule also
        // adds isNewFlow and oldAppointmentId.
        if (pageType.equals("art") || pageType.equals("art_fhd")) {
            bundle.putString("pageType", pageType);
            bundle.putDouble("serviceAmount", serviceAmount);
            bundle.putDouble("serviceGst", serviceGst);
            bundle.putDouble("serviceGstAmount", serviceGstAmount);
            bundle.putDouble("servicePrice", servicePrice);
        } else if (pageType.equals("on_demand")) {
            bundle.putString("pageType", pageType);
        } else if (pageType.equals("reschedule")) {
            bundle.putString("pageType", pageType);
            bundle.putBoolean("isNewFlow", isNewFlow);
            bundle.putString("oldAppointmentId", oldAppointmentId);
        }

        bundle.putString("paymentSessionId", sessionId);

        Fragment appointmentFragment = new TeleEasyPay2Fragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        appointmentFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.rootFrame, appointmentFragment);
        fragmentTransaction.hide(TelePaymentOptionsFragment.this);
        fragmentTransaction.addToBackStack(TelePaymentOptionsFragment.class.getName());
        fragmentTransaction.commit();
    }

    /**
     * Picks the layout from which cost items exist. With only the private item, the tabs are
     * hidden. With neither item, figures come from the service fields, but only on art pages. With
     * a corporate item, it is preselected, and tabs are shown only if the private item exists too.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (corporateCostItem == null) {
            if (privateCostItem != null) {
                ln_payment.setVisibility(View.GONE);
                tvPayment.setVisibility(View.VISIBLE);

                // Each amount is shown with two decimals, for example 12.5 becomes "12.50".
                String grand_total = String.format("%.2f", privateCostItem.getGrandTotal());
                String claimTxt = String.format("%.2f", privateCostItem.getClaim());
                String unClaimTxt = String.format("%.2f", privateCostItem.getUnclaim());

                String pay_with_debit_txt = "";
                String txtPayment = "";

                // A balance is due when the unclaimed amount is non-zero and the claim differs
                // from the grand total. For example, grand total 50, claim 30 and unclaim 20 means
                // 20 to pay. A claim of 50 against a grand total of 50 covers the bill.
                if ((privateCostItem.getUnclaim() != 0 && (!privateCostItem.getClaim().equals(privateCostItem.getGrandTotal())))) {
                    coversFullBill = false;
                    // The "$X" placeholder becomes the amount, so "Pay $X" turns into "Pay
                    // $20.00".
                    pay_with_debit_txt = languageStrings.getTelemed().getPay_with_debit().replace("$X", "$" + unClaimTxt);
                    btn_pay.setText(pay_with_debit_txt);
                    txtPayment = languageStrings.getTelemed().getInsufficientCorpBenefits();
                } else {
                    coversFullBill = true;
                    btn_pay.setText(languageStrings.getTelemed().getProceed());
                    txtPayment = languageStrings.getTelemed().getNoOuttandingPayment();
                }

                tvPayment.setText(languageStrings.getTelemed().getSelf_pay());
                tvPaymentSub.setText(txtPayment);
                txt_grand_total.setText("$" + grand_total);
                txt_corporate_benefit.setText("$" + claimTxt);
                txt_self_pay.setText("$" + unClaimTxt);
                txt_total_amount.setText("$" + unClaimTxt);

                selectedCostItem = privateCostItem;
                paymentType = "private";
            } else {
                // Here selectedCostItem stays null. The art branches of onPayClick and
                // submitConsultation read the service fields instead.
                if (pageType.equals("art") || pageType.equals("art_fhd")) {
                    ln_payment.setVisibility(View.GONE);
                    tvPayment.setVisibility(View.VISIBLE);

                    String grand_total = String.format("%.2f", serviceAmount);
                    coversFullBill = false;
                    tvPayment.setText(languageStrings.getTelemed().getSelf_pay());
                    tvPaymentSub.setText(languageStrings.getTelemed().getInsufficientCorpBenefits());

                    String pay_with_debit_txt = languageStrings.getTelemed().getPay_with_debit().replace("$X", "$" + grand_total);
                    btn_pay.setText(pay_with_debit_txt);

                    txt_grand_total.setText("$" + grand_total);
                    txt_corporate_benefit.setText("$" + "0.00");
                    txt_self_pay.setText("$" + grand_total);
                    txt_total_amount.setText("$" + grand_total);

                    paymentType = "private";
                }
            }
        } else {
            // A corporate item alone shows one corporate label. With both items, the tabs appear,
            // and the corporate figures below preselect option 1.
            if (privateCostItem == null) {
                ln_payment.setVisibility(View.GONE);
                tvPayment.setVisibility(View.VISIBLE);
                tvPayment.setText(languageStrings.getTelemed().getCorporate_pay());
            } else {
                tv_option1.setText(languageStrings.getTelemed().getCorporate_pay());
                tv_option2.setText(languageStrings.getTelemed().getSelf_pay());
            }

            String grand_total = String.format("%.2f", corporateCostItem.getGrandTotal());
            String claimTxt = String.format("%.2f", corporateCostItem.getClaim());
            String unClaimTxt = String.format("%.2f", corporateCostItem.getUnclaim());

            String pay_with_debit_txt = "";
            String txtPayment = "";

            // Same balance test as the private case. tvPayment is hidden when corporate benefits
            // leave a balance to pay.
            if ((corporateCostItem.getUnclaim() != 0 && (!corporateCostItem.getClaim().equals(corporateCostItem.getGrandTotal())))) {
                tvPayment.setVisibility(View.GONE);
                coversFullBill = false;
                pay_with_debit_txt = languageStrings.getTelemed().getPay_with_debit().replace("$X", "$" + unClaimTxt);
                btn_pay.setText(pay_with_debit_txt);
                txtPayment = languageStrings.getTelemed().getInsufficientCorpBenefits();
            } else {
                coversFullBill = true;
                btn_pay.setText(languageStrings.getTelemed().getProceed());
                txtPayment = languageStrings.getTelemed().getNoOuttandingPayment();
            }

            tvPaymentSub.setText(txtPayment);
            txt_grand_total.setText("$" + grand_total);
            txt_corporate_benefit.setText("$" + claimTxt);
            txt_self_pay.setText("$" + unClaimTxt);
            txt_total_amount.setText("$" + unClaimTxt);

            selectedCostItem = corporateCostItem;
            paymentType = "corporate";
        }
    }

    private void reEnablePayButton() {
        btn_pay.setEnabled(true);
    }

    /**
     * Pay is disabled for one second to absorb repeat taps. The Handler posts back on this thread,
     * which is the UI thread.
     */
    private void onPayClick(View view) {
        btn_pay.setEnabled(false);
        new Handler().postDelayed(() -> reEnablePayButton(), 1000);

        merchantRef = CodeGenerator.generate(2);
        // On a fully covered bill, on_demand first creates an appointment, and its callback then
        // submits. Other pages submit straight away against the existing appointmentId.
        if (coversFullBill) {
            if (pageType != null && pageType.equals("on_demand")) {
                submitAppointment4("", clinicalInfoId, serviceCode, "");
            } else {
                this.verifyAndSubmit(appointmentId, "", selectedCostItem.getUnclaim(), paymentType, null);
            }
        } else {
            // Every card payment gets a fresh order id.
            String orderId = CodeGenerator.generate(2);
            String totalAmount;
            if (pageType != null && (pageType.equals("art") || pageType.equals("art_fhd"))) {
                // String.valueOf gives Java's double form, so 20.0 becomes "20.0", not "20.00".
                totalAmount = String.valueOf(serviceAmount);
            } else {
                totalAmount = String.valueOf(selectedCostItem.getUnclaim());
            }
            startPayment(orderId, totalAmount);
        }
    }

    /**
     * Highlights the corporate tab and recomputes the figures from the corporate item. The balance
     * case uses a fixed English message instead of a language string.
     */
    private void onOption1Selected(View v) {
        tv_option1.setBackgroundResource(2131034815);
        tv_option2.setBackgroundResource(2131034305);

        String grand_total = String.format("%.2f", corporateCostItem.getGrandTotal());
        String claimTxt = String.format("%.2f", corporateCostItem.getClaim());
        String unClaimTxt = String.format("%.2f", corporateCostItem.getUnclaim());

        String pay_with_debit_txt = "";
        String txtPayment = "";

        if ((corporateCostItem.getUnclaim() != 0 && (!corporateCostItem.getClaim().equals(corporateCostItem.getGrandTotal())))) {
            tvPayment.setVisibility(View.GONE);
            coversFullBill = false;
            pay_with_debit_txt = languageStrings.getTelemed().getPay_with_debit().replace("$X", "$" + unClaimTxt);
            btn_pay.setText(pay_with_debit_txt);
            txtPayment = "Your corporate benefits do not cover the full bill. Please pay the balance with the your debit/credit card for this appointment.";
        } else {
            coversFullBill = true;
            btn_pay.setText(languageStrings.getTelemed().getProceed());
            txtPayment = languageStrings.getTelemed().getPayCorporateBenefitsMessage();
        }
        tvPaymentSub.setText(txtPayment);

        txt_grand_total.setText("$" + grand_total);
        txt_corporate_benefit.setText("$" + claimTxt);
        txt_self_pay.setText("$" + unClaimTxt);
        txt_total_amount.setText("$" + unClaimTxt);

        selectedCostItem = corporateCostItem;
        paymentType = "corporate";
    }

    /**
     * Highlights the self-pay tab and recomputes from the private item. Both messages here are
     * fixed English.
     */
    private void onOption2Selected(View v) {
        tv_option1.setBackgroundResource(2131034305);
        tv_option2.setBackgroundResource(2131034815);

        String grand_total = String.format("%.2f", privateCostItem.getGrandTotal());
        String claimTxt = String.format("%.2f", privateCostItem.getClaim());
        String unClaimTxt = String.format("%.2f", privateCostItem.getUnclaim());

        String pay_with_debit_txt = "";
        String txtPayment = "";

        if ((privateCostItem.getUnclaim() != 0 && (!privateCostItem.getClaim().equals(privateCostItem.getGrandTotal())))) {
            coversFullBill = false;
            pay_with_debit_txt = languageStrings.getTelemed().getPay_with_debit().replace("$X", "$" + unClaimTxt);
            btn_pay.setText(pay_with_debit_txt);
            txtPayment = "Please pay your full bill with your credit/debit card for this payment.";
        } else {
            coversFullBill = true;
            btn_pay.setText(languageStrings.getTelemed().getProceed());
            txtPayment = "Please be informed that there are no charges. Please tap on the 'Proceed' button below to continue.";
        }

        tvPaymentSub.setText(txtPayment);
        txt_grand_total.setText("$" + grand_total);
        txt_corporate_benefit.setText("$" + claimTxt);
        txt_self_pay.setText("$" + unClaimTxt);
        txt_total_amount.setText("$" + unClaimTxt);

        selectedCostItem = privateCostItem;
        paymentType = "private";
    }

    /**
     * Builds and sends the consultation record. It uses the member UUID from the arguments, or
     * else the selected member's. Visit date and times come from the new appointment, or else from
     * the schedule. Costs come from the service fields or the selected item, plus a payment type
     * code and the push user id.
     */
    private void submitConsultation(String aptId, AppointmentReturnObj aptObj, Double totalAmount, String pType, ApiService apiService, String mRef, String token, Boolean confi) {
        String retreiveMemberUUId = ((MemberList) memberList.get(selectedPosition)).getMemberUUID();
        if (!memberUUID.isEmpty()) retreiveMemberUUId = memberUUID;

        // Locale.US keeps month abbreviations in English and digits in ASCII, whatever the device
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat sdf_date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        SimpleDateFormat dt_time_f = new SimpleDateFormat("HHmm", Locale.US);
        Calendar calendar = Calendar.getInstance();

        // Extract appointment details
        String vDate = "", vS_time = "", vE_time = "";

        if (aptObj != null) {
            // Get values from aptObj
            if (aptObj.getData().getVisitDate() != null) {
                // Visit date and times are strings of epoch milliseconds. A non-numeric value
                // throws NumberFormatException.
                calendar.setTimeInMillis(Long.parseLong(aptObj.getData().getVisitDate()));
                vDate = sdf_date.format(calendar.getTime());
            }

            if (aptObj.getData().getVisitStartTime() != null) {
                calendar.setTimeInMillis(Long.parseLong(aptObj.getData().getVisitStartTime()));
                // A time is formatted as HHmm, so a half past nine start becomes "0930".
                vS_time = dt_time_f.format(calendar.getTime());
            }

            if (aptObj.getData().getVisitEndTime() != null) {
                calendar.setTimeInMillis(Long.parseLong(aptObj.getData().getVisitEndTime()));
                vE_time = dt_time_f.format(calendar.getTime());
            }

            // Update class variables
            doctorId = aptObj.getData().getDoctorId();
            // The server's doctor and clinic values replace the ones from the arguments, so later
            // bundles use them.
            doctorName = aptObj.getData().getDoctorName();
            clinicCode = aptObj.getData().getClinicCode();
            aptObj.getData().getAppointmentId();
        } else {
            // Get values from doctorScheduling
            Date date = null;
            try {
                // Schedule dates are "yyyy-MM-dd". A parse failure is only logged, leaving date
                // null.
                date = sdf.parse(doctorScheduling.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            vDate = sdf_date.format(date);

            if (doctorScheduling.getBeginTime() != null) {
                // Schedule times lose their colon, so "09:30" becomes "0930", matching the HHmm
                // form above.
                vS_time = doctorScheduling.getBeginTime().replace(":", "");
            }

            if (doctorScheduling.getEndTime() != null) {
                vE_time = doctorScheduling.getEndTime().replace(":", "");
            }
        }

        // Determine cost details
        String taxCost = "";
        String grandTotalCost = "";
        String unClaimCost = "";
        String claimCost = "";

        // On art pages, the claim is "0.00" and the unclaimed and grand totals are both the
        // service amount. Elsewhere the unclaimed amount comes from the totalAmount parameter, not
        // from the item.
        if (pageType != null && (pageType.equals("art") || pageType.equals("art_fhd"))) {
            taxCost = String.valueOf(serviceGstAmount);
            grandTotalCost = String.valueOf(serviceAmount);
            unClaimCost = String.valueOf(serviceAmount);
            String basePrice = String.valueOf(servicePrice);
            claimCost = "0.00";
        } else {
            taxCost = String.valueOf(selectedCostItem.getTax());
            claimCost = String.valueOf(selectedCostItem.getClaim());
            grandTotalCost = String.valueOf(selectedCostItem.getGrandTotal());
            unClaimCost = String.valueOf(totalAmount);
            String basePrice = String.valueOf(selectedCostItem.getConsultPrice());
        }

        // "1" means corporate, compared ignoring case, and "2" means anything else.
        String pType2 = pType.equalsIgnoreCase("corporate") ? "1" : "2";

        // Sends the OneSignal push user id, or an empty string when the device state is
        // unavailable.
        OSDeviceState device = OneSignal.getDeviceState();
        String oldId = "";

        if (device != null) {
            oldId = device.getUserId();
        }

        // loginId is "004" only when the token callback reports confi as false; otherwise it is
        // null.
        String loginId = null;
        if (!confi) {
            loginId = "004";
        }

        // Arguments are matched by position to ApiService.submitConsultation. unClaimCost fills
        // two slots, and clinicRef is the field, not mRef.
        Call<SubmitConsultReturnObj> call = apiService.submitConsultation(
                token,
                loginId,
                regTo,
                retreiveMemberUUId,
                companyId,
                memberType,
                vDate,
                vS_time,
                vE_time,
                doctorId,
                doctorName,
                taxCost,
                grandTotalCost,
                claimCost,
                unClaimCost,
                aptId,
                clinicRef,
                unClaimCost,
                pType2,
                oldId,
                clinicCode,
                EncryptedPrefs.getString(getContext(), "API_KEY"),
                apiEncryptedKey,
                "SAMPLE");

        call.enqueue(new TeleSubmitConsultCallback(this, aptId, mRef));
    }

    /**
     * Records the payment for a visit, using the selected item's figures and the selected member's
     * company name. The reply is handled on the main looper. On success, on_demand goes to the
     * waiting room and every other page goes to the success page.
     */
    private void submitAppointmentPayment3(String visitId, String appointmentId, String clinicRef) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        String taxCost = String.valueOf(selectedCostItem.getTax());
        String claimCost = String.valueOf(selectedCostItem.getClaim());
        String grandTotalCost = String.valueOf(selectedCostItem.getGrandTotal());
        String unClaimCost = String.valueOf(selectedCostItem.getUnclaim());
        String consultPrice = String.valueOf(selectedCostItem.getConsultPrice());
        String surgeryPrice = String.valueOf(selectedCostItem.getSurchargePrice());
        String companyName = ((MemberList) memberList.get(selectedPosition)).getCompanyName();

        // Only the new flow sends oldAppointmentId, through the longer constructor.
        if (isNewFlow) {
            appointmentPayment = new AppointmentPaymentObj(appointmentId, visitId, clinicRef, taxCost,
                    claimCost, unClaimCost, grandTotalCost, unClaimCost,
                    paymentType, "", companyName, consultPrice, surgeryPrice,
                    oldAppointmentId);
        } else {
            appointmentPayment = new AppointmentPaymentObj(appointmentId, visitId, clinicRef, taxCost,
                    claimCost, unClaimCost, grandTotalCost, unClaimCost,
                    paymentType, "", companyName, consultPrice, surgeryPrice);
        }

        ApiService apiService = RetrofitHelper.getAppointmentRetrofit().create(ApiService.class);
        Call<TeleLoginReturnObj> call = apiService.submitAppointmentPayment(appointmentPayment, "CLIENT_SAMPLE", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken);
        call.enqueue(new Callback() {
            private void handleResponse(Response response, String aptId, String vId) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    String loginCode = "";
                    if (response.body() != null && ((TeleLoginReturnObj) response.body()).getCode() != null)
                        loginCode = ((TeleLoginReturnObj) response.body()).getCode();

                    // Only "SUC_200" counts as success. Any other code shows the server's message,
                    // or an empty one.
                    if (loginCode != null && loginCode.equals("SUC_200")) {
                        if (pageType.equals("on_demand")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userData", userData);
                            bundle.putString("appointmentId", aptId);
                            bundle.putString("memberUUID", memberUUID);
                            openFragmentWithBundle(bundle);
                        } else {
                            showSuccessPage(vId);
                        }
                    } else {
                        String message = "";
                        if (response.body() != null && ((TeleLoginReturnObj) response.body()).getMessage() != null)
                            message = ((TeleLoginReturnObj) response.body()).getMessage();
                        AppUtils.showErrorAlert(getContext(), "", message, languageStrings.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(getContext(), "", languageStrings.getAlerts().getNoserver(), languageStrings.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", languageStrings.getAlerts().getNoserver(), languageStrings.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The reply is handled on the main looper because it dismisses the dialog and
                // changes fragments.
                new Handler(Looper.getMainLooper()).post(() -> {
                    handleResponse(response, appointmentId, visitId);
                });
            }
        });
    }

    /**
     * Replaces the content frame with the success screen. Of all page types, only reschedule is
     * forwarded.
     */
    private void showSuccessPage(String v_id) {
        Bundle bundle = new Bundle();
        bundle.putString("scheduleData", scheduleData);
        bundle.putString("userData", userData);
        bundle.putString("visitID", v_id);
        bundle.putString("memberUUID", memberUUID);

        if (pageType != null) {
            if (pageType.equals("reschedule")) {
                bundle.putString("pageType", pageType);
            }
        }

        Fragment fragmentNav = new TeleCSuccessfullFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentNav.setArguments(bundle);
        fragmentTransaction.replace(R.id.rootFrame, fragmentNav);
        fragmentTransaction.commit();
    }

    /**
     * Creates an appointment, then on "SUC_200" passes the new appointment id and the full reply
     * to verifyAndSubmit. submitConsultation then takes the visit date and times from that reply
     * instead of from doctorScheduling.
     */
    private void submitAppointment4(String remark, String clinicalInfoId, String serviceCode, String memberUUId) {
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());
        if (progressDialog != null) {
            progressDialog.show();
        }

        AppointmentObj appointmentObj = new AppointmentObj(remark, clinicalInfoId, serviceCode, "3", memberUUId);
        ApiService apiService = RetrofitHelper.getAppointmentRetrofit().create(ApiService.class);
        Call<AppointmentReturnObj> call = apiService.submitAppointment(appointmentObj, "CLIENT_SAMPLE", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", languageStrings.getAlerts().getNoserver(), languageStrings.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // On a successful response the body is cast and read without a null check.
                    String code = ((AppointmentReturnObj) response.body()).getCode();
                    if (code.equals("SUC_200")) {
                        String aptId = ((AppointmentReturnObj) response.body()).getData().getAppointmentId();

                        verifyAndSubmit(aptId, "",
                                selectedCostItem.getUnclaim(),
                                paymentType,
                                (AppointmentReturnObj) response.body());
                    } else {
                        String message = ((AppointmentReturnObj) response.body()).getMessage();
                        // ERR_501 and every other error code show the server message with a
                        // listener that does nothing.
                        if (code.equals("ERR_501")) {
                            AppUtils.showErrorAlert(getContext(), "", message, languageStrings.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Do nothing
                                }
                            });
                        } else {
                            AppUtils.showErrorAlert(getContext(), "", message, languageStrings.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Do nothing
                                }
                            });
                        }
                    }
                } else {
                    AppUtils.showErrorAlert(getContext(), "", languageStrings.getAlerts().getNoserver(), languageStrings.getCustomTranslation().getOk(), null);
                }
            }
        });
    }

    /**
     * Shows the dialog and requests a token asynchronously, then calls submitConsultation. The
     * clinicRef argument reaches it as mRef; both callers pass an empty string.
     */
    private void verifyAndSubmit(String aptId, String clinicRef, Double totalAmount, String pType, AppointmentReturnObj aptObj) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), memberType, regTo, (token, confi) -> submitConsultation(aptId, aptObj, totalAmount, pType, apiService, clinicRef, token, confi));
    }
}
