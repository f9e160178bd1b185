/*
 * Shows one consultation's details: doctor, clinic, consult fee and payment, prescription items,
 * delivery window, notes to the patient and medical documents. onCreateView binds the views, loads
 * the translation bundle and reads session values from encrypted preferences and Realm, then takes
 * the consult id and an optional page marker from the arguments. Each onResume fetches the consult
 * details; their success handler fills the views and then starts the claim-payment request, which
 * reads the consultDetail field set just before. The buy button requests the claimant cap, and on
 * success it opens DAPrescriptionExplanationFragment with the claim payment and cap serialized as
 * JSON. All three requests share one progress dialog.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Data.DAConsultMedicalDocAdapter;
import com.belvivio.app.Data.DAConsultPrescriptionAdapter;
import com.belvivio.app.Model.DA.DAClaimantCapReturnObj;
import com.belvivio.app.Model.DA.DAGetClaimPaymentReturnObj;
import com.belvivio.app.Model.DA.DAGetConsultDetailObj;
import com.belvivio.app.Model.DA.DAGetConsultDetailReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CircleTransform;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.FontSpan;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.MainActivity;
import com.squareup.picasso.Picasso;

import io.realm.RealmResults;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for a single consultation, driven by the consultId argument. Its network callbacks
 * write into the bound views directly.
 */
public class DAConsultDetailFragment extends Fragment {

    /**
     * Back arrow. Its click handler goes home when the page argument is set and pops the back
     * stack otherwise.
     */
    @BindView(R.id.imgBackDa)
    ImageView imgBackDa;
    /**
     * Collapsible consult-fee section. Expanding and collapsing swaps the visibility of this body
     * and the up and down toggles below, so only one toggle shows at a time.
     */
    @BindView(R.id.rlt_consult_fee_info)
    RelativeLayout rlt_consult_fee_info;
    @BindView(R.id.rlt_down_consult_fee_info)
    RelativeLayout rlt_down_consult_fee_info;
    @BindView(R.id.rlt_up_consult_fee_info)
    RelativeLayout rlt_up_consult_fee_info;

    /**
     * Container for the whole prescription block. It is hidden when the consult has no
     * prescription.
     */
    @BindView(R.id.rlt_consult_prescription_open)
    RelativeLayout rlt_consult_prescription_open;
    @BindView(R.id.rlt_prescription_info)
    RelativeLayout rlt_prescription_info;
    @BindView(R.id.rlt_down_prescription_info)
    RelativeLayout rlt_down_prescription_info;
    @BindView(R.id.rlt_up_prescription_info)
    RelativeLayout rlt_up_prescription_info;


    @BindView(R.id.rlt_consult_notes_info)
    RelativeLayout rlt_consult_notes_info;
    @BindView(R.id.rlt_down_notes_info)
    RelativeLayout rlt_down_notes_info;
    @BindView(R.id.rlt_up_notes_info)
    RelativeLayout rlt_up_notes_info;
    @BindView(R.id.rlt_consult_notes_open)
    RelativeLayout rlt_consult_notes_open;

    /**
     * Buy button, visible only while the prescription allows buying medication and has not
     * expired. Clicking it starts requestClaimantCap.
     */
    @BindView(R.id.rlt_prescription_buy)
    RelativeLayout rlt_prescription_buy;
    /**
     * Shown only when the consult status is exactly "Call Completed".
     */
    @BindView(R.id.rlt_consult_prescription_prepare)
    RelativeLayout rlt_consult_prescription_prepare;

    /**
     * Label inside rlt_prescription_disable, set to "Expired" or "Purchased" when buying is not
     * offered.
     */
    @BindView(R.id.tvPrescriptionDisable)
    TextView tvPrescriptionDisable;
    @BindView(R.id.rlt_prescription_disable)
    RelativeLayout rlt_prescription_disable;

    @BindView(R.id.img_consult_clinic_avatar)
    ImageView img_consult_clinic_avatar;
    @BindView(R.id.img_consult_doctor_avatar)
    ImageView img_consult_doctor_avatar;
    @BindView(R.id.rlt_consult_payment_info)
    RelativeLayout rlt_consult_payment_info;
    @BindView(R.id.tv_consult_doctor_name)
    TextView tv_consult_doctor_name;
    @BindView(R.id.tv_consult_dates)
    TextView tv_consult_dates;
    @BindView(R.id.tv_consult_clinic_name)
    TextView tv_consult_clinic_name;
    @BindView(R.id.tv_consult_clinic_location)
    TextView tv_consult_clinic_location;
    @BindView(R.id.tv_consult_delivery_info)
    TextView tv_consult_delivery_info;
    @BindView(R.id.tv_consult_clinic_opening)
    TextView tv_consult_clinic_opening;
    @BindView(R.id.tv_consult_fee)
    TextView tv_consult_fee;
    @BindView(R.id.tv_prescription_fee)
    TextView tv_prescription_fee;
    @BindView(R.id.tv_consult_fee_pay_title)
    TextView tv_consult_fee_pay_title;
    @BindView(R.id.tv_consult_fee_card_info)
    TextView tv_consult_fee_card_info;
    @BindView(R.id.tv_consult_fee_invoice_info)
    TextView tv_consult_fee_invoice_info;

    @BindView(R.id.img_prescription_card_paid)
    ImageView img_prescription_card_paid;
    @BindView(R.id.tv_consult_prescription_pay_title)
    TextView tv_consult_prescription_pay_title;
    @BindView(R.id.tv_consult_prescription_card_info)
    TextView tv_consult_prescription_card_info;
    /**
     * Brand icon for the card that paid the consult fee; img_prescription_card_paid plays the same
     * role for the medication payment.
     */
    @BindView(R.id.img_card_paid)
    ImageView img_card_paid;
    @BindView(R.id.tv_consult_prescription_total)
    TextView tv_consult_prescription_total;

    @BindView(R.id.rlt_consult_prescription_payment_info)
    RelativeLayout rlt_consult_prescription_payment_info;

    /**
     * Tip text, shown only when the medical document list is non-empty.
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Status notice, shown only when the consult status is "Not Suitable".
     */
    @BindView(R.id.tv_items_status)
    TextView tv_items_status;

    @BindView(R.id.tv_consult_prescription_address_info)
    TextView tv_consult_prescription_address_info;

    @BindView(R.id.tv_consult_verify_code)
    TextView tv_consult_verify_code;

    @BindView(R.id.tv_consult_notes_info)
    TextView tv_consult_notes_info;

    @BindView(R.id.rv_consult_prescription)
    RecyclerView rv_consult_prescription;

    @BindView(R.id.rv_medical_doc)
    RecyclerView rv_medical_doc;


    /**
     * Both adapters are rebuilt on every successful detail load, so they are null until the first
     * response arrives.
     */
    DAConsultPrescriptionAdapter prescriptionAdapter;
    DAConsultMedicalDocAdapter medicalDocAdapter;

    /**
     * Translated UI strings parsed by loadLanguage. Error alerts use it for the OK button text, so
     * it must be loaded before any request can fail.
     */
    private LanguageRetunObj language;
    /**
     * Created lazily by whichever request runs first, then shared by all requests and handed to
     * the medical document adapter.
     */
    ProgressDialog progressDialog;

    /**
     * Preference key that navigateHome sets to "false".
     */
    String dialogPrefKey = "dialog";

    /**
     * Member identity sent with the claimant cap request. The strings stay empty unless
     * onCreateView finds matching data in Realm and preferences.
     */
    private String regTo = "";
    private String companyId = "";
    private String memberType = "";
    private String memberUuid = "";
    /**
     * Generated once per onCreateView by encrypting a fresh key with the stored
     * API_ENCRYPTION_KEY. Only requestClaimantCap sends it; loadClaimPayment builds its own.
     */
    private String encryptedKey = "";

    /**
     * Patient parsed from the "da_m_get" preference in onCreateView; loadConsultDetails takes
     * patientId from it.
     */
    DAGetPatientReturnObj patient;
    /**
     * Set by loadClaimPayment's response and later serialized into the arguments of the
     * explanation screen by requestClaimantCap.
     */
    DAGetClaimPaymentReturnObj claimPayment;
    /**
     * Set by loadConsultDetails before it calls loadClaimPayment. loadClaimPayment's callback
     * reads its prescription, so that order must be kept.
     */
    DAGetConsultDetailReturnObj consultDetail;

    List memberList = new ArrayList<>();
    String consultId = "";
    String patientId = "";
    /**
     * Non-empty when the caller passed a "page" argument. It switches the back arrow from popping
     * the back stack to replacing the container with HomeFragment.
     */
    String page = "";

    /**
     * Backing lists for the two RecyclerView adapters. They are cleared at the start of each
     * detail load so that repeated onResume calls don't duplicate rows.
     */
    private ArrayList prescriptionDetails = new ArrayList<>();
    private ArrayList medicalDocs = new ArrayList<>();

    /**
     * Views looked up from MainActivity.instance in onCreateView so this screen can hide the
     * shared toolbar, content area and bottom navigation.
     */
    private androidx.appcompat.widget.Toolbar toolbar;
    private View mainContentView;
    private BottomNavigationView bottomNavigation;
    private MainActivity mainActivity;

    /**
     * Loads the translation JSON for the saved language code from raw resources into the language
     * field. Any code other than SCN, TCN, MAY or TA, including an empty one, falls back to the
     * English file.
     */
    private void loadLanguage() {
        // 1. Get the current language code
        String currentLangCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        // 2. Map language code to the correct resource ID
        int langResId;
        // Exact, case-sensitive comparison, so "scn" would also fall through to English.
        if (currentLangCode.equals("SCN")) {
            langResId = R.raw.languagescn;
        } else if (currentLangCode.equals("TCN")) {
            langResId = R.raw.languagetcn;
        } else if (currentLangCode.equals("MAY")) {
            langResId = R.raw.languagemay;
        } else if (currentLangCode.equals("TA")) {
            langResId = R.raw.languageta;
        } else {
            langResId = R.raw.languageeng;
        }

        // 3. Read raw -> JSON Object
        InputStream languageStream = getResources().openRawResource(langResId);
        String readTextFile = StreamUtils.readStreamToString(languageStream);
        Gson gson = new Gson();

        // 4. Parse to Model
        language = gson.fromJson(readTextFile, LanguageRetunObj.class);
    }

    /**
     * Asks the app server for the member's claimant cap before opening the prescription purchase
     * explanation. It sends today's date, the member identity fields and the stored API key, and a
     * successful "ok" reply carries consultId, the claim payment and the cap into the next
     * fragment.
     */
    private void requestClaimantCap() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        // Today's date in the device time zone, formatted as a four-digit year, three-letter month
        // and two-digit day joined by hyphens.
        Calendar c = Calendar.getInstance();
        // Locale.US is passed, so the "MMM" month abbreviation in the date sent to the server
        // stays English whatever the device's default locale is.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MMM-dd", Locale.US);
        String currentDate = df.format(c.getTime());

        String secretKey = "";
        // The stored API key replaces the empty default assigned just above.
        secretKey = EncryptedPrefs.getString(getContext(), "API_KEY");

        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        Call<DAClaimantCapReturnObj> call = null;

        call = apiService.getClaimantCap(regTo, companyId, memberType, memberUuid,
                currentDate, secretKey, encryptedKey);

        // Enqueued asynchronously, so the callbacks run after this method returns and must dismiss
        // the dialog themselves on every path.
        call.enqueue(new Callback<DAClaimantCapReturnObj>() {
            @Override
            public void onResponse(Call<DAClaimantCapReturnObj> call, Response<DAClaimantCapReturnObj> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // A successful HTTP reply can still carry a non-"ok" status. That case shows
                    // the server message, or a fixed form-error text when the message is null.
                    if (response.body().getStatus().equalsIgnoreCase("ok")) {
                        Gson gsonHelper = new Gson();
                        String claimantCap = gsonHelper.toJson(response.body());

                        Bundle bundle = new Bundle();
                        bundle.putString("consultId", consultId);
                        // claimPayment comes from loadClaimPayment. If that call has not answered
                        // yet, Gson serializes null here.
                        bundle.putString("daGetClaim", gsonHelper.toJson(claimPayment));
                        bundle.putString("claimantCap", claimantCap);

                        // The new fragment replaces the container's contents, and this fragment is
                        // hidden in the same transaction. The back-stack entry named after this
                        // class lets the user return here.
                        Fragment fragment = new DAPrescriptionExplanationFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.main_container, fragment);
                        transaction.hide(DAConsultDetailFragment.this);

                        transaction.addToBackStack(DAConsultDetailFragment.class.getName());

                        // Commit the transaction
                        transaction.commit();
                    } else {
                        String errorMessage = "Something Wrong!! Please Check Your Form";
                        if (response.body().getMessage() != null) {
                            errorMessage = response.body().getMessage();
                        }
                        //Alert
                        AppUtils.showErrorAlert(getContext(), "Error", errorMessage, language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    // Non-2xx reply: the error body is parsed with the same model so its message
                    // can be shown, and the alert falls back to "Connection Error".
                    Gson gsonHelper = new Gson();
                    DAClaimantCapReturnObj captReturnObj = new DAClaimantCapReturnObj();
                    String errorMessage = "Connection Error";

                    try {
                        String error = response.errorBody().string();
                        captReturnObj = gsonHelper.fromJson(error, DAClaimantCapReturnObj.class);

                        // Use the part after the first colon as the message
                        if (captReturnObj != null && captReturnObj.getMessage() != null && captReturnObj.getMessage().split(":").length > 1) {
                            // Only the text between the first and second colon is kept. For
                            // example, "E100: Member not found" becomes " Member not found",
                            // keeping the leading space.
                            errorMessage = captReturnObj.getMessage().split(":")[1];
                        }
                    } catch (IOException ioException) {
                    }

                    //Alert
                    AppUtils.showErrorAlert(getContext(), "Error", errorMessage, language.getCustomTranslation().getOk(), null);
                }
            }

            // Transport failure, such as no network or a timeout. It shows the translated
            // no-server alert with an empty title.
            @Override
            public void onFailure(Call<DAClaimantCapReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                //Alert
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches the consult details from the consult server and fills every section of the screen.
     * Its success path then calls loadClaimPayment, so the payment views are filled by a second
     * request. It runs on every onResume, which is why it clears the adapter lists first.
     */
    private void loadConsultDetails() {
        prescriptionDetails.clear();
        medicalDocs.clear();

        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        // patientId keeps its previous value when the stored patient has no id.
        if (patient.getPatientId() != null) {
            patientId = patient.getPatientId();
        }
        // The request body wraps patient id, consult id and a fixed code, with the endpoint path
        // passed alongside.
        DAGetConsultDetailObj.Params params = new DAGetConsultDetailObj.Params(patientId, consultId, "IHP");
        DAGetConsultDetailObj consultDetails = new DAGetConsultDetailObj(params, true, "/consult/getConsultDetails");

        ApiService apiService = RetrofitHelper.getConsultRetrofit().create(ApiService.class);
        // The reply is requested as a raw String and parsed with Gson below, not converted by
        // Retrofit.
        Call<String> call = apiService.getConsultDetails(consultDetails);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is dismissed here and in the non-success branch, but not on the
                // null-body path below.
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String susccess = response.body();
                    if (susccess != null) {
                        Gson gsonHelper = new Gson();
                        consultDetail = gsonHelper.fromJson(susccess, DAGetConsultDetailReturnObj.class);

                        // The status is compared with exact strings. The same "Not Suitable" value
                        // also decides whether the payment section shows further down.
                        if (consultDetail.getConsultStatus().equals("Not Suitable")) {
                            tv_items_status.setVisibility(View.VISIBLE);
                        } else {
                            tv_items_status.setVisibility(View.GONE);
                        }

                        // The image is loaded only when the URL is non-empty; otherwise the
                        // layout's default image stays.
                        if (consultDetail.getDoctor().getDoctorProfilePic() != null && !consultDetail.getDoctor().getDoctorProfilePic().equals("")) {
                            Picasso.get().load(consultDetail.getDoctor().getDoctorProfilePic())
                                    .transform(new CircleTransform())
                                    .into(img_consult_doctor_avatar);
                        }

                        tv_consult_doctor_name.setText(consultDetail.getDoctor().getName());

                        String consultDate1 = consultDetail.getDoctor().getConsultTime();
                        if (consultDate1 != null) {
                            // The server sends UTC timestamps in ISO form ending in Z. They are
                            // shown in the device time zone as 12-hour time with an AM/PM marker,
                            // then the day and the full English month name.
                            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            DateFormat outputFormat = new SimpleDateFormat("hh:mma, dd MMMM", Locale.US);
                            outputFormat.setTimeZone(TimeZone.getDefault());

                            Date input1 = null;
                            // On a parse error input1 stays null and the format call below
                            // receives null.
                            try {
                                input1 = inputFormat.parse(consultDate1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            consultDate1 = outputFormat.format(input1);
                        }
                        tv_consult_dates.setText(consultDate1);

                        if (consultDetail.getClinic().getClinicLogo() != null && !consultDetail.getClinic().getClinicLogo().equals("")) {
                            Picasso.get().load(consultDetail.getClinic().getClinicLogo())
                                    .into(img_consult_clinic_avatar);
                        }
                        tv_consult_clinic_name.setText(consultDetail.getClinic().getName());
                        tv_consult_clinic_location.setText(consultDetail.getClinic().getAddress());
                        tv_consult_clinic_opening.setText(consultDetail.getClinic().getOpeningHrs());

                        // Started only after consultDetail has been assigned, because the payment
                        // callback reads consultDetail.getPrescription().
                        loadClaimPayment();
                        //Payment
                        if (consultDetail.getConsultStatus().equals("Not Suitable")) {
                            rlt_consult_payment_info.setVisibility(View.VISIBLE);
                        } else {
                            rlt_consult_payment_info.setVisibility(View.GONE);
                        }

                        //Prescription
                        if (consultDetail.getPrescription() != null) {
                            rlt_consult_prescription_open.setVisibility(View.VISIBLE);

                            // Any null field inside the prescription raises NullPointerException.
                            // The catch ends the whole block, so views after the failing line keep
                            // their earlier content.
                            try {
                                // A null amount is shown as 0.0. The value is appended raw, so a
                                // currency of "$" and an amount of 12.5 display as "$12.5".
                                double totalAmount = 0;
                                if (consultDetail.getPrescription().getAmount() != null) {
                                    totalAmount = consultDetail.getPrescription().getAmount();
                                }

                                tv_prescription_fee.setText(consultDetail.getPrescription().getCurrency() + totalAmount);
                                prescriptionDetails.addAll(consultDetail.getPrescription().getPrescriptionDetails());
                                // The adapter gets the prescription status along with the item
                                // rows.
                                prescriptionAdapter = new DAConsultPrescriptionAdapter(getContext(), prescriptionDetails, consultDetail.getPrescription().getPrescriptionStatus());
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                rv_consult_prescription.setLayoutManager(layoutManager);
                                rv_consult_prescription.setNestedScrollingEnabled(false);
                                rv_consult_prescription.setHasFixedSize(true);
                                rv_consult_prescription.setAdapter(prescriptionAdapter);
                                tv_consult_prescription_total.setText(consultDetail.getPrescription().getCurrency() + totalAmount);

                                // Buying is offered only when buyMedication is true and expired is
                                // false. Otherwise an expired prescription still in "Pending
                                // Purchase" shows "Expired", and a "Completed" one shows
                                // "Purchased". Any other combination leaves both views as they
                                // were.
                                if (consultDetail.getPrescription().getBuyMedication() && !consultDetail.getPrescription().getExpired()) {
                                    rlt_prescription_buy.setVisibility(View.VISIBLE);
                                    rlt_prescription_disable.setVisibility(View.GONE);
                                } else {
                                    if (consultDetail.getPrescription().getExpired() && consultDetail.getPrescription().getPrescriptionStatus().equals("Pending Purchase")) {
                                        rlt_prescription_buy.setVisibility(View.GONE);
                                        rlt_prescription_disable.setVisibility(View.VISIBLE);
                                        tvPrescriptionDisable.setText("Expired");
                                    } else if (consultDetail.getPrescription().getPrescriptionStatus().equals("Completed")) {
                                        rlt_prescription_buy.setVisibility(View.GONE);
                                        rlt_prescription_disable.setVisibility(View.VISIBLE);
                                        tvPrescriptionDisable.setText("Purchased");
                                    }
                                }

                                //Prescription Delivery
                                if (consultDetail.getPrescription().getDeliveryDetails() != null) {
                                    rlt_consult_prescription_payment_info.setVisibility(View.VISIBLE);
                                } else {
                                    rlt_consult_prescription_payment_info.setVisibility(View.GONE);

                                }
                                // Address lines are joined with line breaks, and the city and
                                // postal code share the last line. This runs even when delivery
                                // details are null, in which case the catch below ends the block.
                                tv_consult_prescription_address_info.setText(consultDetail.getPrescription().getDeliveryDetails().getStreet1() + "\n" +
                                        consultDetail.getPrescription().getDeliveryDetails().getStreet2() + "\n" +
                                        consultDetail.getPrescription().getDeliveryDetails().getCity() + " " +
                                        consultDetail.getPrescription().getDeliveryDetails().getPostalCode());
                                tv_consult_verify_code.setText(consultDetail.getPrescription().getDeliveryDetails().getVerificationCode());

                                // Regular and bold Montserrat faces from assets, applied through
                                // FontSpan so that only the delivery time range appears bold.
                                Typeface font = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/Montserrat-Regular.ttf");
                                Typeface font2 = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/Montserrat-Bold.ttf");

                                // Creating span object
                                FontSpan FONT_SPAN_First = new FontSpan("", font); // Montserrat-Regular
                                FontSpan FONT_SPAN_Second = new FontSpan("", font2); // Montserrat-Bold

                                // The delivery timestamp is read as UTC. It is then formatted
                                // twice in the device zone: as a day, short month and year, and as
                                // a 24-hour hour used to build the window.
                                String deliveryDate = consultDetail.getPrescription().getDeliveryDetails().getDeliveryTime();
                                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                                inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                                outputFormat.setTimeZone(TimeZone.getDefault());
                                DateFormat outputFormat2 = new SimpleDateFormat("HH", Locale.US);
                                outputFormat2.setTimeZone(TimeZone.getDefault());

                                Date tempdateparsed = null;
                                try {
                                    tempdateparsed = inputFormat.parse(deliveryDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                deliveryDate = outputFormat.format(tempdateparsed);
                                String timeFrom = outputFormat2.format(tempdateparsed);
                                String timeRange;

                                // Three-hour delivery window starting at the delivery hour
                                int temptimeFrom = Integer.parseInt(timeFrom);
                                // Windows that cross midnight wrap to the next day's early hours:
                                // 21 gives "9pm - 12am", 22 gives "10pm - 1am" and 23 gives "11pm
                                // - 2am".
                                if (temptimeFrom >= 21) {
                                    timeRange = (temptimeFrom - 12) + "pm - " + (temptimeFrom == 21 ? 12 : temptimeFrom - 21) + "am";
                                } else {
                                    int temptimeTo = temptimeFrom + 3;
                                    timeRange = (temptimeFrom >= 13 ? temptimeFrom - 12 : temptimeFrom) + (temptimeFrom >= 12 ? "pm" : "am")
                                            + " - " + (temptimeTo >= 13 ? temptimeFrom - 9 : temptimeTo) + (temptimeTo >= 12 ? "pm" : "am");
                                }

                                // Regular font for the sentence, bold font for the time range
                                SpannableString WordToSpan = new SpannableString("Your delivery will arrive " + deliveryDate + " between " + timeRange);
                                // The time range is the last part of the sentence, so its length
                                // marks where bold starts. For "9pm - 12am", spanLength is 10 and
                                // the final 10 characters are bold.
                                int spanLength = timeRange.length();
                                WordToSpan.setSpan(FONT_SPAN_First, 0, WordToSpan.length() - spanLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                WordToSpan.setSpan(FONT_SPAN_Second, WordToSpan.length() - spanLength, WordToSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                                tv_consult_delivery_info.setText(WordToSpan);
                            } catch (NullPointerException nullPointerException) {
                                System.err.println("Null pointer exception");
                            }
                        } else {
                            rlt_consult_prescription_open.setVisibility(View.GONE);
                        }

                        //Prescription Buy Information
                        if (consultDetail.getConsultStatus().equals("Call Completed")) {
                            // Checked independently of the prescription block, so it is evaluated
                            // even when that block stopped early.
                            rlt_consult_prescription_prepare.setVisibility(View.VISIBLE);
                        } else {
                            rlt_consult_prescription_prepare.setVisibility(View.GONE);
                        }

                        //Notes
                        if (consultDetail.getNotesToPatient() != null) {
                            // Notes are shown only when present and non-empty; null and "" both
                            // hide the section.
                            if (!consultDetail.getNotesToPatient().equals("")) {
                                rlt_consult_notes_open.setVisibility(View.VISIBLE);

                                tv_consult_notes_info.setText(consultDetail.getNotesToPatient());
                            } else {
                                rlt_consult_notes_open.setVisibility(View.GONE);
                            }
                        } else {
                            rlt_consult_notes_open.setVisibility(View.GONE);
                        }

                        //Medical docs
                        if (consultDetail.getMedicalDocs() != null) {
                            // A non-null list keeps the RecyclerView visible even when it is
                            // empty; only the tip text depends on the size.
                            rv_medical_doc.setVisibility(View.VISIBLE);

                            if (consultDetail.getMedicalDocs().size() > 0) {
                                tv_tips.setVisibility(View.VISIBLE);
                            } else {
                                tv_tips.setVisibility(View.GONE);
                            }

                            medicalDocs.addAll(consultDetail.getMedicalDocs());
                            // The adapter gets the shared progress dialog, the translations and
                            // both ids.
                            medicalDocAdapter = new DAConsultMedicalDocAdapter(getContext(), medicalDocs, progressDialog, language, patientId, consultId);
                            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
                            rv_medical_doc.setLayoutManager(layoutManager2);
                            rv_medical_doc.setNestedScrollingEnabled(false);
                            rv_medical_doc.setHasFixedSize(true);
                            rv_medical_doc.setAdapter(medicalDocAdapter);
                        } else {
                            rv_medical_doc.setVisibility(View.GONE);
                        }
                    } else {
                        // A successful reply with a null body leaves the progress dialog showing
                        // while the alert appears.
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
                //Alert
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches the consult's claim payment record and fills the consult-fee and medication payment
     * sections. It must run after consultDetail is set, because the prescription branch
     * dereferences it.
     */
    private void loadClaimPayment() {
        // A fresh key is encrypted for this request alone. The local encryptedKey shadows the
        // field, which stays untouched.
        String encrypknWebstkey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
        String newStringSec = CryptoUtils.generateKey();
        String encryptedKey = CryptoUtils.encrypt(newStringSec, encrypknWebstkey);

        // The dialog still showing from loadConsultDetails is dismissed and shown again, so a
        // single dialog covers this second request.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        progressDialog.show();

        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        Call<DAGetClaimPaymentReturnObj> call = apiService.getDAClaimPayment(patientId, consultId,
                EncryptedPrefs.getString(getContext(), "API_KEY"), encryptedKey);

        call.enqueue(new Callback<DAGetClaimPaymentReturnObj>() {
            @Override
            public void onResponse(Call<DAGetClaimPaymentReturnObj> call, Response<DAGetClaimPaymentReturnObj> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    claimPayment = response.body();
                    if (claimPayment != null) {
                        // The ROC number is saved under "rocno" and also shown as the invoice
                        // text.
                        AppUtils.putPreference(getContext(), "rocno", claimPayment.getROCNO());

                        // The fee string is parsed and rounded to two decimals. For example,
                        // "30.456" becomes 3045.6, rounds to 3046, and shows as "$30.46". A
                        // non-numeric fee makes parseDouble throw.
                        double consultFee = Math.round(Double.parseDouble(claimPayment.getConsultFee()) * 100.0) / 100.0;
                        tv_consult_fee.setText("$" + String.format(Locale.getDefault(), "%.2f", consultFee));

                        // "C" means card and "B" means benefits. Any other code leaves the title
                        // and card text unchanged.
                        if (claimPayment.getClaimPayments().getConsultPaymentMethod().equals("C")) {
                            tv_consult_fee_pay_title.setText("Paid with Card");

                            if (claimPayment.getClaimPayments().getConsultCardType() != null) {
                                String cardType = claimPayment.getClaimPayments().getConsultCardType();
                                tv_consult_fee_card_info.setText("Ending with: " + claimPayment.getClaimPayments().getConsultCardNumber());
                                img_card_paid.setVisibility(View.VISIBLE);
                                // The card type is matched by substring in this order and the
                                // first hit wins. An unrecognized brand leaves the icon visible
                                // with its previous background.
                                if (cardType.contains("Visa")) {
                                    img_card_paid.setBackgroundResource(R.drawable.card_visa_icon);
                                } else if (cardType.contains("MasterCard")) {
                                    img_card_paid.setBackgroundResource(R.drawable.card_master_icon);
                                } else if (cardType.contains("American Express")) {
                                    img_card_paid.setBackgroundResource(R.drawable.card_amaz_icon);
                                } else if (cardType.contains("JCB")) {
                                    img_card_paid.setBackgroundResource(R.drawable.card_jbc_icon);
                                } else if (cardType.contains("Diners Club")) {
                                    img_card_paid.setBackgroundResource(R.drawable.card_diner_icon);
                                } else if (cardType.contains("Discover")) {
                                    img_card_paid.setBackgroundResource(R.drawable.card_diss_icon);
                                }
                            }
                        } else if (claimPayment.getClaimPayments().getConsultPaymentMethod().equals("B")) {
                            tv_consult_fee_pay_title.setText("Paid with Benefits");
                            img_card_paid.setVisibility(View.GONE);
                            tv_consult_fee_card_info.setText("Benefit Claims");
                        }
                        tv_consult_fee_invoice_info.setText(claimPayment.getROCNO());

                        //Prescription payment
                        if (consultDetail.getPrescription() != null) {
                            try {
                                if (claimPayment.getClaimPayments().getMedPaymentMethod().equals("C")) {
                                    tv_consult_prescription_pay_title.setText("Paid with Card");

                                    if (claimPayment.getClaimPayments().getMedCardType() != null) {
                                        String cardType = claimPayment.getClaimPayments().getMedCardType();
                                        tv_consult_prescription_card_info.setText("Ending with: " + claimPayment.getClaimPayments().getMedCardNumber());
                                        img_prescription_card_paid.setVisibility(View.VISIBLE);
                                        if (cardType.contains("Visa")) {
                                            img_prescription_card_paid.setBackgroundResource(R.drawable.card_visa_icon);
                                        } else if (cardType.contains("MasterCard")) {
                                            img_prescription_card_paid.setBackgroundResource(R.drawable.card_master_icon);
                                        } else if (cardType.contains("American Express")) {
                                            img_prescription_card_paid.setBackgroundResource(R.drawable.card_amaz_icon);
                                        } else if (cardType.contains("JCB")) {
                                            img_prescription_card_paid.setBackgroundResource(R.drawable.card_jbc_icon);
                                        } else if (cardType.contains("Diners Club")) {
                                            img_prescription_card_paid.setBackgroundResource(R.drawable.card_diner_icon);
                                        } else if (cardType.contains("Discover")) {
                                            img_prescription_card_paid.setBackgroundResource(R.drawable.card_diss_icon);
                                        }
                                    }
                                } else if (claimPayment.getClaimPayments().getMedPaymentMethod().equals("B")) {
                                    tv_consult_prescription_pay_title.setText("Paid with Benefits");
                                    img_prescription_card_paid.setVisibility(View.GONE);
                                    tv_consult_prescription_card_info.setText("Benefit Claims");
                                }
                            } catch (NullPointerException nullPointerException) {
                                System.err.println("Null pointer exception");
                            }

                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    // A non-2xx reply shows the generic connection error; the fee views keep their
                    // previous values.
                    progressDialog.dismiss();

                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<DAGetClaimPaymentReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                //Alert
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }


    /**
     * Pops the topmost back-stack entry, inclusive by id, which returns to whatever screen was
     * active before that entry was added. It assumes at least one entry exists; with an empty
     * stack the index would be -1.
     */
    private void navigateBack() {
        FragmentManager fm = getFragmentManager();
        int fmSize = fm.getBackStackEntryCount();
        int lastIndex = fmSize - 1;

        int backId = fm.getBackStackEntryAt(lastIndex).getId();
        fm.popBackStack(backId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Replaces the main container with a new HomeFragment without adding to the back stack, after
     * setting the "dialog" preference to "false".
     */
    private void navigateHome() {
        Fragment fragment = new HomeFragment();
        EncryptedPrefs.putString(getActivity().getApplicationContext(), dialogPrefKey, "false");
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_container, fragment);
        transaction.commit();
    }

    /**
     * Wires the back arrow, the three expand/collapse pairs and the buy button. Each toggle pair
     * hides itself and shows its opposite, so exactly one of up or down is visible per section.
     */
    private void setupClickListeners() {
        imgBackDa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null, non-empty page argument means this screen was opened from a flow
                // that should exit to home rather than pop the stack.
                if (page != null && !page.equals("")) {
                    navigateHome();
                } else {
                    navigateBack();
                }
            }
        });

        rlt_down_consult_fee_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlt_consult_fee_info.setVisibility(View.VISIBLE);
                rlt_up_consult_fee_info.setVisibility(View.VISIBLE);
                rlt_down_consult_fee_info.setVisibility(View.GONE);
            }
        });
        rlt_up_consult_fee_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlt_consult_fee_info.setVisibility(View.GONE);
                rlt_up_consult_fee_info.setVisibility(View.GONE);
                rlt_down_consult_fee_info.setVisibility(View.VISIBLE);
            }
        });

        rlt_down_notes_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlt_consult_notes_info.setVisibility(View.VISIBLE);
                rlt_up_notes_info.setVisibility(View.VISIBLE);
                rlt_down_notes_info.setVisibility(View.GONE);
            }
        });
        rlt_up_notes_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlt_consult_notes_info.setVisibility(View.GONE);
                rlt_up_notes_info.setVisibility(View.GONE);
                rlt_down_notes_info.setVisibility(View.VISIBLE);
            }
        });

        rlt_down_prescription_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlt_prescription_info.setVisibility(View.VISIBLE);
                rlt_up_prescription_info.setVisibility(View.VISIBLE);
                rlt_down_prescription_info.setVisibility(View.GONE);
            }
        });
        rlt_up_prescription_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlt_prescription_info.setVisibility(View.GONE);
                rlt_up_prescription_info.setVisibility(View.GONE);
                rlt_down_prescription_info.setVisibility(View.VISIBLE);
            }
        });

        rlt_prescription_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestClaimantCap();
            }
        });
    }

    /**
     * Does nothing when the activity reference or the navigation view is missing.
     */
    private void setBottomNavigationVisible(boolean visible) {
        if (mainActivity != null) {
            if(visible){
                if(bottomNavigation != null) {
                    bottomNavigation.setVisibility(View.VISIBLE);
                }
            } else {
                if(bottomNavigation != null) {
                    bottomNavigation.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Hides MainActivity's toolbar and main content so this fragment appears full-screen, then
     * hides the bottom navigation too.
     */
    private void hideMainViews() {
        if (mainActivity != null) {
            mainActivity.hideToolbar();
            if (mainContentView != null) {
                mainContentView.setVisibility(View.GONE);
            }
        }
        setBottomNavigationVisible(false);
    }

    /**
     * Binds views, registers this fragment as MainActivity's current one and loads translations.
     * It then restores session data and reads the arguments. Network loading waits for onResume,
     * so the fields set here are in place before the first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.da_consult_detail_fragment, container, false);
        ButterKnife.bind(this, v);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mainActivity = (MainActivity) getActivity();
        // Static reference in MainActivity, overwritten by whichever fragment is created last.
        MainActivity.currentFragment = this;

        loadLanguage();

        // Get the toolbar, content view and bottom navigation from MainActivity
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        mainContentView = MainActivity.instance.findViewById(R.id.main_container_material);

        bottomNavigation = MainActivity.instance.findViewById(R.id.navigation);

        hideMainViews();

        // The patient JSON is stored as a preference. When it is absent, patient stays null.
        String Da_M_Login = AppUtils.getPreference(getContext(), "da_m_get");
        if (Da_M_Login != null && !Da_M_Login.equals("")) {
            Gson gsonHelper = new Gson();
            patient = gsonHelper.fromJson(Da_M_Login, DAGetPatientReturnObj.class);
        }
        String newStringSec = CryptoUtils.generateKey();
        encryptedKey = CryptoUtils.encrypt(newStringSec, EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY"));

        //Get Realm
        RealmManager realmManager = RealmManager.getInstance();
        // The "provider_code" preference holds an index into the Realm member list and must be
        // numeric and within the list's range. The member's UUID is copied only when present.
        memberList.addAll(realmManager.getMemberList());
        int memberListPosition = -1;
        if (AppUtils.getPreference(getContext(), "provider_code") != null) {
            memberListPosition = Integer.parseInt(AppUtils.getPreference(getContext(), "provider_code"));

            MemberList tempmember = (MemberList) memberList.get(memberListPosition);
            if (tempmember != null) {
                if (tempmember.getMemberUUID() != null) {
                    memberUuid = tempmember.getMemberUUID();
                }
            }
        }

        // Each mobile user overwrites regTo, companyId and memberType in turn, so with several
        // users the last one's values are kept.
        RealmResults<MobileUser> mobileUsers = realmManager.getMobileUsers();
        for (MobileUser mobileUser : mobileUsers) {
            regTo = mobileUser.getRegTo();
            companyId = mobileUser.getCompanyID();
            memberType = mobileUser.getMembertype();
        }

        Bundle bundle = getArguments();
        // Missing arguments keep consultId and page as empty strings.
        if (bundle != null) {
            if (bundle.getString("consultId") != null) {
                consultId = bundle.getString("consultId");
            }
            if (bundle.getString("page") != null) {
                page = bundle.getString("page");
            }
        }

        setupClickListeners();

        return v;
    }

    /**
     * The shared dialog is dismissed before the fragment goes away, so it does not stay attached
     * to a destroyed screen.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.cancel();
            }
        }
        super.onDestroy();
    }

    /**
     * Only forwards to the superclass; showing this fragment again after
     * DAPrescriptionExplanationFragment does not reload by itself.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Details are refetched on every resume, so returning to this screen shows the current consult
     * state. The bottom navigation is hidden again in case another screen restored it.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadConsultDetails();
        setBottomNavigationVisible(false);
    }
}
