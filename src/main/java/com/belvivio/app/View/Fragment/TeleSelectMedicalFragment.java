/*
 * Shows the prescribed drugs and the cost breakdown for a teleconsultation, then on Next asks the
 * server for delivery times and moves on to the delivery screen. onCreateView binds the views,
 * loads the translated labels, decodes the appointment and drug-cost JSON passed in the arguments,
 * and picks one cost record to display. The argument strings are kept in fields and handed on as
 * read, together with the delivery reply, when the next fragment is pushed. The back button pops
 * the fragment back stack instead.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Data.DrugsTeleAdapter;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.CalculateDrugCostItem;
import com.belvivio.app.Model.CalculateDrugCostReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MedicalDeliveryReturnObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeleSelectMedicalFragment extends Fragment {

    @BindView(R.id.fm_rvDrugs)
    RecyclerView rvDrugs;
    @BindView(R.id.fm_imgBackPM)
    ImageView imgBackPM;
    @BindView(R.id.fm_fm_next)
    Button fm_next;
    @BindView(R.id.fm_txt_pres_amount_value)
    TextView txt_pres_amount_value;
    @BindView(R.id.fm_txt_prp)
    TextView txt_prp;
    @BindView(R.id.fm_txt_delivery)
    TextView txt_delivery;
    @BindView(R.id.fm_tv_gst)
    TextView tv_gst;
    @BindView(R.id.fm_txt_gst)
    TextView txt_gst;
    @BindView(R.id.fm_txt_grand_total)
    TextView txt_grand_total;
    @BindView(R.id.fm_txt_corporate_benefit)
    TextView txt_corporate_benefit;
    @BindView(R.id.fm_txt_total_amount)
    TextView txt_total_amount;
    @BindView(R.id.fm_tvTelMedical)
    TextView tvTelMedical;

    @BindView(R.id.fm_tvTelWarning)
    TextView tvTelWarning;
    @BindView(R.id.fm_tv_consult_info)
    TextView tv_consult_info;
    @BindView(R.id.fm_txt_pres_amount)
    TextView txt_pres_amount;
    @BindView(R.id.fm_tv_prp)
    TextView tv_prp;
    @BindView(R.id.fm_tvPresFee)
    TextView tvPresFee;
    @BindView(R.id.fm_tvDelivery)
    TextView tvDelivery;

    /**
     * Created on the first request and reused by later ones; it is dismissed on every reply and
     * again when the view is destroyed.
     */
    private ProgressDialog progressDialog;
    private LanguageRetunObj language;
    /**
     * These start as empty strings; paymentOption keeps its empty value when the appointment has
     * no payment option, and that empty value selects the fallback order in onCreateView.
     */
    private String deliveryData = "", accountToken = "", appointmentInfo = "", userData = "",
    pageType = "", drugCost = "", paymentOption = "", appointmentId = "", gst = "";
    private AppointmentInfoReturnObj.Data appointmentData = null;
    private CalculateDrugCostReturnObj drugCostReturn = null;
    /**
     * selectedDrugCost is the record shown on screen; corporateDrugCost and privateDrugCost hold a
     * record only when that record has a grand total.
     */
    private CalculateDrugCostItem selectedDrugCost = null, corporateDrugCost = null, privateDrugCost = null;

    private DrugsTeleAdapter drugsAdapter;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_tele_select_medical, container, false);

        // Binding must come before loadLanguage, which writes labels into the bound views.
        ButterKnife.bind(this, view);

        // This also runs before the adapter is built, because the adapter receives the loaded
        // language.
        loadLanguage();

        // Pans the window instead of resizing it when the keyboard opens; this changes the host
        // activity's window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");

        Bundle bundle = getArguments();

        if (bundle != null){
            // Each argument is a JSON or plain string; the same strings are passed on unchanged to
            // the delivery fragment later.
            appointmentInfo = bundle.getString("appointmentInfo");
            userData = bundle.getString("userData");
            pageType = bundle.getString("pageType");
            drugCost = bundle.getString("drugCost");
            gst = bundle.getString("gst");

            Gson gsonHelper = new Gson();
            appointmentData = gsonHelper.fromJson(appointmentInfo, AppointmentInfoReturnObj.Data.class);
            drugCostReturn = gsonHelper.fromJson(drugCost, CalculateDrugCostReturnObj.class);

            // The payment option is copied only when present; otherwise paymentOption stays empty.
            if (appointmentData.getConsultationPaymentInfo().getPaymentOption() != null) {
                paymentOption = appointmentData.getConsultationPaymentInfo().getPaymentOption();
            }
        }

        if (appointmentData.getAppointmentId() != null){
            appointmentId = appointmentData.getAppointmentId();
        }

        // The list is set up only when there is at least one prescription; with none, rvDrugs gets
        // no adapter or layout manager.
        if (appointmentData.getPrescriptions().size() > 0) {
            drugsAdapter = new DrugsTeleAdapter(getContext(), appointmentData.getPrescriptions(), language);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvDrugs.setLayoutManager(linearLayoutManager);
            rvDrugs.setNestedScrollingEnabled(false);
            rvDrugs.setHasFixedSize(true);
            rvDrugs.setAdapter(drugsAdapter);
        }

        if (drugCostReturn != null) {
            if (drugCostReturn.getDrugCostCorporate() != null) {
                // A cost record without a grand total is treated as absent.
                if (drugCostReturn.getDrugCostCorporate().getGrandTotal() != null){
                    corporateDrugCost = drugCostReturn.getDrugCostCorporate();
                }
            }

            if (drugCostReturn.getDrugCostPrivate() != null) {
                if (drugCostReturn.getDrugCostPrivate().getGrandTotal() != null){
                    privateDrugCost = drugCostReturn.getDrugCostPrivate();
                }
            }

            // Use the cost of the chosen payment option; without one, corporate comes before private
            if (!paymentOption.equals("")) {
                // Example: paymentOption "corporate" selects the corporate record even if it was
                // discarded above, which leaves selectedDrugCost null. Any value other than
                // corporate or private also leaves it null, and then no amounts are written.
                if (paymentOption.equals("corporate")) {
                    selectedDrugCost = corporateDrugCost;
                } else if(paymentOption.equals("private")) {
                    selectedDrugCost = privateDrugCost;
                }
            } else {
                // With no option, corporate is shown whenever it has a grand total; private is
                // shown only when corporate is absent.
                if (corporateDrugCost != null) {
                    selectedDrugCost = corporateDrugCost;
                } else if(privateDrugCost != null) {
                    selectedDrugCost = privateDrugCost;
                }
            }

            if (selectedDrugCost != null) {
                // Each amount is formatted to two decimals in the device's default locale; for
                // example, a drug total of 12.5 becomes "12.50" and is shown as "$12.50".
                String drugAmount = String.format("%.2f",selectedDrugCost.getDrugTotal());
                // The delivery fee comes from the shared delivery info, not from the chosen cost
                // record, so it is the same for corporate and private.
                String deliveryAmount = String.format("%.2f",drugCostReturn.getDeliveryInfo().getDeliveryFee());
                // This local gst is the formatted tax amount; it shadows the gst field, which
                // still holds the string from the arguments.
                String gst = String.format("%.2f",selectedDrugCost.getTax());
                String corporateBenefit = String.format("%.2f",selectedDrugCost.getClaim());
                String totalAmount = String.format("%.2f",selectedDrugCost.getGrandTotal());

                txt_pres_amount_value.setText("$" + drugAmount);
                // The prescription amount and the prescription line both show the drug total.
                txt_prp.setText("$" + drugAmount);
                txt_delivery.setText("$" + deliveryAmount);
                txt_gst.setText("$" + gst);
                txt_corporate_benefit.setText("$" + corporateBenefit);
                txt_total_amount.setText("$" + totalAmount);
            }
        }

        bindClickListeners();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so gst and language are already set. replace swaps every "7"
        // character in the localized GST label for the gst argument; for example, "GST 7%" with
        // gst "9" reads "GST 9%".
        if (!gst.isEmpty()) {
            String desc = language.getTelemed().getGst_7().replace("7", gst);
            tv_gst.setText(desc);
        }
    }

    private void bindClickListeners() {
        fm_next.setOnClickListener(this::onNextClicked);
        imgBackPM.setOnClickListener(this::onBackClicked);
    }

    private void loadLanguage() {
        // Any stored code other than SCN, TCN, MAY or TA, including an empty one, falls back to
        // the English file.
        String langCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int langResId = R.raw.english;
        if (langCode.equals("SCN")) langResId = R.raw.chinese;
        else if (langCode.equals("TCN")) langResId = R.raw.tchinese;
        else if (langCode.equals("MAY")) langResId = R.raw.malay;
        else if (langCode.equals("TA")) langResId = R.raw.tamil;
        // The chosen raw resource is a JSON file parsed into LanguageRetunObj; every later label
        // and alert text is taken from this object.
        String languageJson = StreamUtils.readStreamToString(getResources().openRawResource(langResId));
        language = new Gson().fromJson(languageJson, LanguageRetunObj.class);

        fm_next.setText(language.getTelemed().getNext_art());
        tvTelMedical.setText(language.getTelemed().getPurchase_medicine());
        // tv_consult_info and tv_prp both get the lower-case prescription label.
        tv_consult_info.setText(language.getTelemed().getPrescription_lower());
        txt_pres_amount.setText(language.getTelemed().getTotal_amount());
        tv_prp.setText(language.getTelemed().getPrescription_lower());
        tvDelivery.setText(language.getTelemed().getDeliveryFees());
        tvTelWarning.setText(language.getTelemed().getProvideDeliveryAddressAndDate());
        tvPresFee.setText(language.getTelemed().getMedicationFee());
    }

    private void fetchDeliveryTime() {
        // Created lazily, so repeated taps on Next reuse one dialog.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getRetrofit().create(ApiService.class);
        // The request carries the appointment id, a fixed client string, a key read from
        // preferences and the account token.
        Call<MedicalDeliveryReturnObj> call = apiService.getDeliveryTime(
                appointmentId, "CLIENT_IHP", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken);

        // enqueue runs the call in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so views and fragments can be touched inside them.
        call.enqueue(new Callback<MedicalDeliveryReturnObj>() {
            @Override
            public void onResponse(@NonNull Call<MedicalDeliveryReturnObj> call, @NonNull Response<MedicalDeliveryReturnObj> response) {
                // The dialog is dismissed before the detach check, so it closes even when the user
                // has already left the screen.
                progressDialog.dismiss();
                // A reply that arrives after the fragment is detached is dropped, because the
                // transaction below needs the activity.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    MedicalDeliveryReturnObj res = response.body();
                    // Only the code SUC_200 in the body counts as success; an HTTP success
                    // carrying any other code shows the server's own message.
                    if (res.getCode().equals("SUC_200")) {
                        Gson gsonHelper = new Gson();
                        // The reply is turned back into JSON so it can travel in the arguments
                        // bundle like the other data.
                        deliveryData = gsonHelper.toJson(response.body());

                        Bundle mBundle = new Bundle();
                        mBundle.putString("appointmentInfo", appointmentInfo);
                        mBundle.putString("deliveryData", deliveryData);
                        mBundle.putString("userData", userData);
                        mBundle.putString("pageType", pageType);
                        mBundle.putString("drugCost", drugCost);
                        mBundle.putString("paymentOption", paymentOption);
                        Fragment tele_frg_navigate =  new TeleMedicalDeliveryFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                        tele_frg_navigate.setArguments(mBundle);
                        // The next fragment is added on top and this one is only hidden, not
                        // removed, so going back shows this screen with its views and amounts as
                        // they were.
                        transaction.add(R.id.act_frame_layout, tele_frg_navigate);
                        transaction.hide(TeleSelectMedicalFragment.this);
                        // The back stack entry is named after this class, so popping it undoes
                        // both the add and the hide together.
                        transaction.addToBackStack(TeleSelectMedicalFragment.class.getName());
                        transaction.commit();
                    } else {
                        String errMsg = res.getMessage();
                        AppUtils.showErrorAlert(getContext(), "", errMsg, language.getCustomTranslation().getOk(), null);
                    }
                }else {
                    // A non-2xx HTTP status shows the generic server alert.
                    AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<MedicalDeliveryReturnObj> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                // A network or parsing failure shows the same alert as a bad HTTP status.
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing the dialog here keeps it from outliving the fragment's view while a request is
        // still running.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    // Pops the back stack up to and including its top entry
    private void goBack() {
        FragmentManager fm = getFragmentManager();
        // Requires at least one back stack entry; with an empty stack the index becomes -1, and
        // getBackStackEntryAt throws.
        int backId = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId();
        fm.popBackStack(backId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void onNextClicked(View v) {
        // Moving on needs a successful delivery-time reply; the fragment transaction happens in
        // the callback, not here.
        this.fetchDeliveryTime();
    }

    private void onBackClicked(View v) {
        this.goBack();
    }
}
