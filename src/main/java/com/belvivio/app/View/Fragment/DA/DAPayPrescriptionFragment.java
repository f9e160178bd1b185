/*
 * Runs one card payment for a prescription and the server steps that follow it. onCreateView reads
 * stored preferences, Realm users and members, and the fragment arguments (JSON parsed with Gson)
 * into fields; onViewCreated fills in the form, and onResume loads the country list. A pay tap
 * checks the form, fetches a Stripe key, and turns the card into a token through
 * PaymentResultCallback, which hands it back to postStripePayment. A server OK leads to
 * purchasePrescription2 and then purchasePrescriptionItems; failures there start
 * submitClaimPayment and then refundRequest2. Every request shares the one progressDialog field.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.belvivio.app.Model.DA.DAClaimPaymentReturnObj;
import com.belvivio.app.Model.DA.DAClaimantCapReturnObj;
import com.belvivio.app.Model.DA.DAConsultUpdateObj;
import com.belvivio.app.Model.DA.DACountryListObj;
import com.belvivio.app.Model.DA.DACountryListReturnObj;
import com.belvivio.app.Model.DA.DAErrorReturn;
import com.belvivio.app.Model.DA.DAGetClaimPaymentReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DAPurchaseItem;
import com.belvivio.app.Model.DA.DAPurchasePresReturnObj;
import com.belvivio.app.Model.DA.DAPurchasePrescriptionObj;
import com.belvivio.app.Model.DA.DAPurchaseReturn;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import com.stripe.android.view.CardMultilineWidget;


import com.stripe.android.Stripe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps all state for one payment attempt in fields, so the chained network callbacks read the
 * same patient, claim, consult and amount values that onCreateView set up.
 */
public class DAPayPrescriptionFragment extends Fragment {
    /**
     * Position in memberList, parsed from the stored provider_code preference; it picks the member
     * whose UUID is kept.
     */
    private int providerIndex;
    /**
     * Shared by every request in the chain and by PaymentResultCallback. Each step creates it on
     * first use, shows it before enqueueing, and dismisses it in its callback.
     */
    ProgressDialog progressDialog;
    /**
     * Kept so that a tapped row in CountryAdapter can close the picker that onCountryClicked
     * opened.
     */
    private AlertDialog countryDialog;
    private Context context ;
    private Toolbar toolbar;
    private View extraToolbarView;
    /**
     * Parsed from a raw JSON resource in loadLanguage. Every error alert reads its OK label, and
     * some read its no-server text, so it must be loaded before any request returns.
     */
    private LanguageRetunObj language;
    //json objects
    DAGetPatientReturnObj patient;
    DAClaimantCapReturnObj claimantCap;
    DACountryListReturnObj selectedCountry;
    /**
     * Parsed from the daGetClaim argument; its ROC number is sent with the Stripe post.
     */
    DAGetClaimPaymentReturnObj claimPaymentData;
    /**
     * Request body for purchasePrescription2, parsed from the daPurchaseObj argument.
     */
    DAPurchasePrescriptionObj purchaseObj;

    /**
     * regTo, companyId and memberType are copied from the Realm mobile users. They go into the
     * Stripe key lookup and most server calls, and stay empty when there are no users.
     */
    private String regTo = "";
    private String companyId = "";
    private String memberType = "";
    private String memberUuid = "";
    /**
     * Built once in onCreateView from a fresh payload and the stored encryption key, then sent
     * alongside API_KEY in each app-server call.
     */
    private String encryptedApiKey = "";
    /**
     * Stays empty when OneSignal returns no device state.
     */
    private String oneSignalUserId = "";
    private String rocNoPref = "";
    /**
     * Raw list copied from Realm; its items are cast to MemberList when read.
     */
    List memberList = new ArrayList();
    private String consultId = "";
    /**
     * JSON array text of DAPurchaseItem entries, parsed only when the items are posted.
     */
    private String purchaseListJson = "";
    /**
     * Amount shown as the price and on the pay button, and sent as text in the Stripe post; stays
     * 0.0 when the argument is missing or zero.
     */
    private double amountPaid = 0.0;
    private double balance = 0.0;
    //country list
    List countryList = new ArrayList();
    //views
    @BindView(R.id.rl_pay) RelativeLayout rl_pay;
    @BindView(R.id.rlt_country_region) RelativeLayout rlt_country_region;
    @BindView(R.id.tvPay) TextView tvPay;
    @BindView(R.id.tv_consult_price_payment) TextView tv_consult_price_payment;
    @BindView(R.id.tv_consult_title) TextView tv_consult_title;

    /**
     * Stripe card entry. onPayClicked treats a null card from it, or one that fails validateCard,
     * as invalid.
     */
    @BindView(R.id.cardMultilineWidget) CardMultilineWidget cardMultilineWidget;
    @BindView(R.id.tv_card_information) TextView tv_card_information;
    @BindView(R.id.tv_name_on_card) TextView tv_name_on_card;
    @BindView(R.id.tv_email) TextView tv_email;
    @BindView(R.id.country_region) TextView country_region;
    @BindView(R.id.edit_name_on_card)EditText edit_name_on_card;
    @BindView(R.id.edit_email) EditText edit_email;
    @BindView(R.id.img_back_DA_ST) ImageView imgBackDAST;
    /**
     * Holds the chosen country name; while it is empty, payment is refused.
     */
    @BindView(R.id.txt_country) TextView txt_country;
    @BindView(R.id.txt_copyright) TextView txt_copyright;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_da_payment, container, false);
        ButterKnife.bind(this, view);
        // Pan mode moves the window so the focused field stays visible over the keyboard instead
        // of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        {   context = getContext();
            //load language
            loadLanguage();

            //encrypt api key
            encryptedApiKey = CryptoUtils.encrypt(CryptoUtils.createPayload(), EncryptedPrefs.getString(getContext() ,"API_ENCRYPTION_KEY"));
            // one signal userId
            OSDeviceState status = OneSignal.getDeviceState();
            // No device state yet means no OneSignal id, so the empty default is kept.
            if (status != null)
                oneSignalUserId = status.getUserId();

            //get rocNo
            rocNoPref = AppUtils.getPreference(getContext(), "rocno");

            //create json helper
            Gson gsonHelper = new Gson();
            //get realm manager
            RealmManager realmManager = RealmManager.getInstance();
            //set member lists
            memberList.addAll(realmManager.getMemberList());

            //set member uuid
            if (AppUtils.getPreference(getContext(), "provider_code") != null) {
                // The stored code is used directly as an index into memberList; for example "2"
                // selects the third member.
                providerIndex = Integer.parseInt(AppUtils.getPreference(getContext(), "provider_code"));
                MemberList member = (MemberList) memberList.get(providerIndex);
                if (member != null) {
                    if (member.getMemberUUID() != null)
                        memberUuid = member.getMemberUUID();
                }
            }
            //parse user details
            for(MobileUser mu : realmManager.getMobileUsers()){
                // Each pass overwrites the three fields, so the last MobileUser returned by Realm
                // decides their values.
                regTo = mu.getRegTo();
                companyId = mu.getCompanyID();
                memberType = mu.getMembertype();
            }
            //parse patient details
            if(AppUtils.getPreference(getContext(), "da_m_get") != null){
                // Stored patient JSON; an empty string leaves patient unset.
                String da_m_get =  AppUtils.getPreference(getContext(), "da_m_get");
                if(da_m_get != null && !da_m_get.equals(""))
                    patient = gsonHelper.fromJson(da_m_get, DAGetPatientReturnObj.class);
            }

            //check for passed parameters
            Bundle bundle = getArguments();
            // All arguments are optional; a missing key leaves the field at its default.
            if(bundle != null){
                //title
                if(bundle.getString("title") != null)
                    tv_consult_title.setText(bundle.getString("title"));
                //consultId
                if(bundle.getString("consultId") != null)
                    consultId = bundle.getString("consultId");
                //claim object data
                if(bundle.getString("daGetClaim") != null){
                    // Serialized claim payment data, parsed into claimPaymentData.
                    String daGetClaim =  bundle.getString("daGetClaim");
                    if(daGetClaim != null && !daGetClaim.equals(""))
                        claimPaymentData = gsonHelper.fromJson(daGetClaim, DAGetClaimPaymentReturnObj.class);
                }
                //DA claimantCap Object
                if(bundle.getString("claimantCap") != null){
                    // Serialized claimant cap, parsed into claimantCap.
                    String claimantsCap =  bundle.getString("claimantCap");
                    if(claimantsCap != null && !claimantsCap.equals(""))
                        claimantCap = gsonHelper.fromJson(claimantsCap, DAClaimantCapReturnObj.class);
                }
                //DA Purchase object
                if(bundle.getString("daPurchaseObj") != null){
                    // Serialized purchase request, parsed into purchaseObj for
                    // purchasePrescription2.
                    String daPurchaseObj =  bundle.getString("daPurchaseObj");
                    if(daPurchaseObj != null && !daPurchaseObj.equals(""))
                        purchaseObj = gsonHelper.fromJson(daPurchaseObj, DAPurchasePrescriptionObj.class);
                }
                //DA purchase list
                if(bundle.getString("daPurchaseList") != null){
                    // Kept as raw text; purchasePrescriptionItems parses it into DAPurchaseItem
                    // objects with a TypeToken.
                    purchaseListJson = bundle.getString("daPurchaseList");
                }
                //DA amount paid
                if(bundle.getDouble("amtPaid") != 0){
                    // Bundle.getDouble returns 0.0 for a missing key, so this test keeps the
                    // default both when the key is absent and when it is zero.
                    amountPaid = bundle.getDouble("amtPaid");
                }
                //DA payable balance
                if(bundle.getDouble("daBalance") != 0){
                    // Same zero test as amtPaid; the balance is only stored.
                    balance = bundle.getDouble("daBalance");
                }
            }
        }
        //end of initialization

        {   //set up the toolbar
            // Both toolbar views come from the static MainActivity.instance, not from this
            // fragment's layout.
            toolbar = MainActivity.instance.findViewById(R.id.includedToolbar);
            extraToolbarView = MainActivity.instance.findViewById(R.id.extra_toolbar_for_subscren);
            // Runs after the toolbar fields are set, because resetMainToolbar hides
            // extraToolbarView when it was found.
            resetMainToolbar();
            //set onclick listeners
            onClick();
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // Closes a dialog left open by a pending request so it does not outlive the fragment.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time and the default country is
        // chosen again.
        loadCountryList();
    }

    //onviewcreated override
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Pre-fills the form from the stored patient and shows the amount taken from the
        // arguments.
        super.onViewCreated(view, savedInstanceState);
        //set data
        //email set
        if (patient.getEmailAddress() != null)
            edit_email.setText(patient.getEmailAddress());

        //name set
        if (patient.getFirstName() != null)
            edit_name_on_card.setText(patient.getFirstName() + " " + patient.getLastName());

        // String.format with %.2f rounds to two decimals in the default locale; for example 12.5
        // shows as "$12.50".
        tv_consult_price_payment.setText("$" +  String.format("%.2f",amountPaid) + "");
        // The button shows the same amount; for example 12.5 shows as "Pay $12.50".
        tvPay.setText("Pay $" + String.format("%.2f", amountPaid) + "");
    }
    // end of on view created

    private String loadLanguageFromAsset(String languageKey){
        int fileName;
        // Maps the stored language key to a raw JSON resource; any key not listed falls back to
        // the same file as EN.
        switch (languageKey){
            case "EN":
                fileName = R.raw.name;
                break;
            case "SCN":
                fileName = R.raw.scn;
                break;
            case "TCN":
                fileName = R.raw.tcn;
                break;
            case "TA":
                fileName = R.raw.ta;
                break;
            case "MAY":
                fileName = R.raw.may;
                break;
            default:
                fileName = R.raw.name;
        }
        // Returns the whole resource as text for Gson to parse.
        return StreamUtils.readStreamToString(getResources().openRawResource(fileName));
    }

    private void loadLanguage(){
        //get language details
        String languageKey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        //get language from raw resources according to language key
        String languageFileData = loadLanguageFromAsset(languageKey);
        //parse the language file
        Gson gsonHelper = new Gson();
        language = gsonHelper.fromJson(languageFileData, LanguageRetunObj.class);
        txt_copyright.setText(language.getFooter().getCopyright());
    }

    /**
     * Lists countryList in the picker dialog. It reads the fragment's list directly, so a reload
     * in loadCountryList changes what the next dialog shows.
     */
    private class CountryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return countryList.size();
        }
        @Override
        public Object getItem(int position) {
            return countryList.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The row id is its position, so ids change when the list is reloaded.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Reuses a recycled row view when the list passes one in and inflates a new one only
            // when none is given.
            if (view == null)
                view =  LayoutInflater.from(getContext()).inflate(R.layout.all_spinner_item, null);
            TextView txtContent =  view.findViewById(R.id.txt_list_item);
            txtContent.setText(((DACountryListReturnObj)countryList.get(position)).getFullName());

            // The row's text view handles the tap itself, which is why onCountryClicked passes no
            // dialog listener.
            txtContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt_country.setText(((DACountryListReturnObj)countryList.get(position)).getFullName());
                    // The picked object is what later steps can read, while txt_country only holds
                    // its name for the pay check.
                    selectedCountry = (DACountryListReturnObj) countryList.get(position);
                    notifyDataSetChanged();
                    // Closes the picker through the field saved by onCountryClicked.
                    countryDialog.cancel();
                }
            });
            return view;
        }
    }
    //handle load country list
    public void loadCountryList(){
        // Reuses the shared dialog, creating it on first use, and shows it until the request
        // answers.
        if(progressDialog == null){
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        // Fixed parameters and path for the portal country list request; the reply is read as raw
        // text.
        DACountryListObj countryListObj = new DACountryListObj(new DACountryListObj.Params("IHP"), true , "/patient/getCountryList");
        //create service
        ApiService apiService = RetrofitHelper.getPortalRetrofit().create(ApiService.class);
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, where the views are updated.
        Call<String> call = apiService.getCountryList(countryListObj);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    // A body that does not contain "fullName" is treated as a connection error
                    // rather than as an empty list, and the old list is kept.
                    if(response.body() != null  ){
                        //get the json array string
                        String res = response.body();
                        //set the result in json array
                        if(res.contains("fullName")) {
                            //clear the country list before setting a new one
                            if (countryList != null)
                                if (countryList.size() > 0)
                                    countryList.clear();
                            // If parsing stops with a JSONException, the countries added before
                            // the bad element stay in the list.
                            try {
                                JSONArray jsonArray = new JSONArray(res);
                                //loop the json array to extract json objects
                                for(int i = 0;i<jsonArray.length();i++){
                                    //get the json object
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // Each element is turned back into text and mapped to
                                    // DACountryListReturnObj by Gson.
                                    String objectString = jsonObject.toString();
                                    DACountryListReturnObj country = new Gson().fromJson(objectString, DACountryListReturnObj.class);
                                    countryList.add(country);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            //show the default country injected into the dropdown
                            if (countryList != null) {
                                if (countryList.size() > 0) {
                                    for (int i = 0; i < countryList.size(); i++) {
                                        // Picks the country whose short name is "SG" as the
                                        // default. The loop does not stop, so the last match wins;
                                        // with no match txt_country stays empty until the user
                                        // picks a country.
                                        if (((DACountryListReturnObj) countryList.get(i)).getShortName2().equals("SG")) {
                                            txt_country.setText(((DACountryListReturnObj) countryList.get(i)).getFullName());
                                            selectedCountry = (DACountryListReturnObj) countryList.get(i);
                                        }
                                    }
                                }
                            }

                        } else {
                            // Shown for a successful response whose body lacks country data.
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    // A non-2xx reply only shows an alert; the list keeps its previous contents.
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failure: the dialog is closed and a generic alert is shown.
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * getActivity is null once the fragment is detached, and in that case nothing is changed.
     */
    void resetMainToolbar() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.resetToolbar();
            if (extraToolbarView != null) extraToolbarView.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the three interactive views; it runs once per onCreateView, after binding.
     */
    private void onClick() {
        //handle back clicked
        imgBackDAST.setOnClickListener(view -> onBackClicked(view));
        //handle pay click
        rl_pay.setOnClickListener(view -> onPayClicked(view));
        rlt_country_region.setOnClickListener(view -> onCountryClicked(view));
    }

    /**
     * Builds a fresh adapter for each opening. The dialog gets no item listener because each row
     * handles its own tap.
     */
    private void onCountryClicked(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        CountryAdapter adapter = new CountryAdapter();
        builder.setAdapter(adapter, null);
        // Stores the shown dialog so a row tap can cancel it.
        countryDialog = builder.show();
    }
    /**
     * Checks run in a fixed order (email, card, name on card, country) and stop at the first
     * failure, so only one problem is reported per tap.
     */
    private void onPayClicked(View view) {
        // Read before the checks because the card is needed both for validation and for the
        // payment call.
        com.stripe.android.model.Card params = cardMultilineWidget.getCard();
        if (edit_email.getText().toString().length() == 0){
            // Shows the missing field as a hint on the empty field before focusing it.
            AppUtils.setHintIfEnabled(context, edit_email, "Required Email", true);
            focusInput(edit_email);
        } else if (params == null || !params.validateCard()) {
            AppUtils.showErrorAlert(getContext(), "Error", "Invalid card", language.getCustomTranslation().getOk(), null);
        } else if (edit_name_on_card.getText().toString().length() == 0){
            AppUtils.setHintIfEnabled(context, edit_name_on_card, "Required Name on Card", true);
            focusInput(edit_name_on_card);
        } else if (txt_country.getText().toString().length() == 0){
            AppUtils.showErrorAlert(getContext(), "Error", "Please select country first", language.getCustomTranslation().getOk(), null);
        } else {
            // Reached only when all four checks pass.
            startStripePayment(params);
        }
    }

    /**
     * The window mode is set only when the view actually took focus.
     */
    private void focusInput(View viewToFocus) {
        boolean isFocused = viewToFocus.requestFocus();
        if (!isFocused) return;

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Shows the dialog and asks AppUtils for the Stripe key for this member type and registration.
     * The dialog stays up until PaymentResultCallback dismisses it.
     */
    private void startStripePayment(com.stripe.android.model.Card params) {
        //show progress
        if(progressDialog == null){
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        //fetch the stripe key, then confirm the card with it
        AppUtils.fetchKeyValue(getContext(), memberType, "STRIPE_KEY", regTo, (stripeApiKey) -> confirmStripePayment(params, stripeApiKey));
    }

    /**
     * Creates a new Stripe client with the fetched key for each attempt. createToken sends the
     * card and reports to PaymentResultCallback, which holds this fragment.
     */
    private void confirmStripePayment(com.stripe.android.model.Card cardParams, String stripeApiKey) {
        final PaymentResultCallback paymentResponseHandler = new PaymentResultCallback(this);
        final Stripe stripe = new Stripe(getContext(), stripeApiKey);
        stripe.createToken(cardParams, paymentResponseHandler);
    }

    /**
     * Pops the top back stack entry inclusively, which removes just that entry and shows the
     * screen below it.
     */
    private void replaceFragmentBackPop() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    //purchase prescription items from IHP
    private void purchasePrescriptionItems(String purchaseListId){
        //show progress
        if(progressDialog == null){
            // Last step after the purchase list id is known; it posts the consult update with the
            // parsed items.
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        //create json helper
        Gson gsonHelper = new Gson();
        //parse the purchase list json
        List<DAPurchaseItem> purchaseItems = new ArrayList<>();
        // A TypeToken is needed because a generic List type cannot be passed as a plain class, and
        // Gson would otherwise not build DAPurchaseItem objects.
        purchaseItems = (List<DAPurchaseItem>) gsonHelper.fromJson(purchaseListJson, new TypeToken<List<DAPurchaseItem>>() {}.getType());
        //create consult update object
        DAConsultUpdateObj consultUpdateObj = new DAConsultUpdateObj(regTo, companyId, "IHP", patient.getPatientId(), consultId, purchaseListId, purchaseItems);
        //create service
        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        // Sends both the stored API key and the encrypted payload built in onCreateView.
        Call<DAPurchaseReturn> call = apiService.ihpPurchasePrescription( consultUpdateObj, EncryptedPrefs.getString(getContext(), "API_KEY"), encryptedApiKey);
        call.enqueue(new Callback<DAPurchaseReturn>() {
            @Override
            public void onResponse(Call<DAPurchaseReturn> call, Response<DAPurchaseReturn> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String status = response.body().getStatus();
                    // Only a case-insensitive "OK" status counts as success and opens the
                    // confirmation screen on top of this one.
                    if(status != null && status.equalsIgnoreCase("OK")){
                        //success call
                        //call to next fragment
                        replaceFragment(new DAPaymentConfirmedFragment(),null);
                    } else {
                        // A non-OK status shows an alert and starts the claim and refund chain
                        // with a fixed details text.
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                        //claim the payment
                        submitClaimPayment("There is an error.");
                    }
                } else {
                    // A non-2xx reply is treated like a non-OK status, including the refund chain.
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    //claim the payment
                    submitClaimPayment("There is an error.");
                }
            }

            @Override
            public void onFailure(Call<DAPurchaseReturn> call, Throwable t) {
                // A transport failure only shows an alert; unlike the other failure paths here, it
                // does not start submitClaimPayment.
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    //handle the prescription purchase
    private void purchasePrescription2() {
        //show progress
        if(progressDialog != null){
            // Unlike the other steps, this one closes any open dialog and always replaces it with
            // a new one built on the activity.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getPortalRetrofit().create(ApiService.class);
        // Posts purchaseObj to the portal service, and the reply is read as raw text.
        Call<String> call = apiService.purchasePrescription(purchaseObj);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if( response.isSuccessful() ){
                    progressDialog.dismiss();
                    // Success is decided by whether the text contains "purchaseListId", and only
                    // then is it parsed and its id passed on to purchasePrescriptionItems.
                    if(response.body() != null && response.body().contains("purchaseListId")){
                        //get api return object
                        DAPurchasePresReturnObj purchasePresReturnObj = new Gson().fromJson(response.body(), DAPurchasePresReturnObj.class);
                        // handle purchase prescription items from IHP
                        purchasePrescriptionItems(purchasePresReturnObj.getPurchaseListId());
                    } else {
                        // A successful reply without a purchase list id shows an alert and starts
                        // the refund chain.
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                        //claim the payment
                        submitClaimPayment("There is an error.");
                    }
                } else{
                    progressDialog.dismiss();
                    try {
                        // The error body is parsed as DAErrorReturn, and its message is both shown
                        // and sent on as the refund details.
                        String errString = response.errorBody().string();
                        DAErrorReturn errorReturn = new Gson().fromJson(errString, DAErrorReturn.class);
                        //show the error message
                        AppUtils.showErrorAlert(getContext(), "Error", errorReturn.getMessage(), language.getCustomTranslation().getOk(), null);
                        //claim the payment
                        submitClaimPayment(errorReturn.getMessage());
                    } catch (IOException e) {
                        // If reading the error body fails, only the stack trace is printed, with
                        // no alert and no refund.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport failure only closes the dialog and alerts; no refund is started.
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    //post the stripe result to the server
    private void postStripePayment(com.stripe.android.model.Token stripeResult){
        //show progress
        if(progressDialog == null){
            // Runs after tokenization and posts the token and card details to the app server.
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        //create service
        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        // The amount goes as String.valueOf(amountPaid), so 12.5 is sent as "12.5". The token id,
        // card brand and last four digits come from the Stripe token, and the currency is fixed
        // text.
        Call<DAClaimPaymentReturnObj> call = apiService.stripePost( regTo, companyId, "IHP", patient.getIdNumber(), oneSignalUserId, claimPaymentData.getROCNO(), String.valueOf(amountPaid), "SGD", stripeResult.getId(), stripeResult.getCard().getBrand(), stripeResult.getCard().getLast4(), "","", EncryptedPrefs.getString(getContext(), "API_KEY"), encryptedApiKey);
        call.enqueue(new Callback<DAClaimPaymentReturnObj>() {
            @Override
            public void onResponse(Call<DAClaimPaymentReturnObj> call, Response<DAClaimPaymentReturnObj> response) {
                // The dialog is closed before the status check; purchasePrescription2 opens its
                // own.
                progressDialog.dismiss();
                // A case-insensitive "ok" status moves on to purchasePrescription2; any other
                // status shows the server message.
                if (response.isSuccessful()) {
                    //call the method to update the payment result
                    if(response.body().getStatus().equalsIgnoreCase("ok")){
                        //purchase the prescription
                        purchasePrescription2();
                    } else {
                        // Uses a fixed message when the server sends none.
                        String message = response.body().getMessage() != null ? response.body().getMessage() : "Something Wrong!! Please Check Your Form";
                        AppUtils.showErrorAlert(getContext(), "Error", message, language.getCustomTranslation().getOk(), null);
                    }
                } else{
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<DAClaimPaymentReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                // The alert has an empty title and uses the localized no-server text.
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });

    }

    //handle the payment claim
    private void submitClaimPayment(String details){
        //show progress
        if(progressDialog == null){
            // Looks up the stored payment for this patient and consult so it can be refunded;
            // details is carried through unchanged.
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        //create service
        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        Call<DAClaimPaymentReturnObj> call = apiService.claimPayment(patient.getPatientId(), consultId, EncryptedPrefs.getString(getContext(), "API_KEY"), encryptedApiKey);
        call.enqueue(new Callback<DAClaimPaymentReturnObj>() {
            @Override
            public void onResponse(Call<DAClaimPaymentReturnObj> call, Response<DAClaimPaymentReturnObj> response) {
                progressDialog.dismiss();
                // On an "ok" status, the Stripe charge id from the claim payments and the ROC
                // number from the reply feed refundRequest2.
                if (response.isSuccessful()) {
                    //call the method to update the payment result
                    if(response.body().getStatus().equalsIgnoreCase("ok")){
                        //get details
                        String chargeId = response.body().getClaimPayments().getMedStripeChargeid();
                        String rocno = response.body().getROCNO();
                        //call refund request method
                        refundRequest2(chargeId, rocno, details);
                    } else {
                        String message = response.body().getMessage() != null ? response.body().getMessage() : "Something Wrong!! Please Check Your Form";
                        AppUtils.showErrorAlert(getContext(), "Error", message, language.getCustomTranslation().getOk(), null);
                    }
                } else{
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }
            @Override
            public void onFailure(Call<DAClaimPaymentReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });

    }
    //handle refund request
    private void refundRequest2(String chargeId, String rocno, String details){
        //show progress
        if(progressDialog == null){
            // Sends the refund request for the given charge with the failure details as its
            // reason.
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        //create service
        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        Call<DAClaimPaymentReturnObj> call = apiService.refundRequest( regTo, companyId, "IHP", patient.getIdNumber(), oneSignalUserId, rocno, chargeId, details, EncryptedPrefs.getString(getContext(), "API_KEY"), encryptedApiKey);
        call.enqueue(new Callback<DAClaimPaymentReturnObj>() {
            @Override
            public void onResponse(Call<DAClaimPaymentReturnObj> call, Response<DAClaimPaymentReturnObj> response) {
                // The dialog is closed before the status is read.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    //call the next page
                    if(response.body().getStatus().equalsIgnoreCase("ok")){
                        //call the next page
                        replaceFragment(new DAHistoryFragment(),null);
                    } else {
                        // Uses a fixed message when the server sends none.
                        String message = response.body().getMessage() != null ? response.body().getMessage() : "Something Wrong!! Please Check Your Form";
                        AppUtils.showErrorAlert(getContext(), "Error", message, language.getCustomTranslation().getOk(), null);
                    }
                } else{
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<DAClaimPaymentReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                // Same no-server alert as the other app-server calls.
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    private void replaceFragment(Fragment fragment, Bundle bundle) {
        // Adds the new fragment and hides this one instead of replacing it, so this fragment and
        // its fields stay alive and going back shows it again.
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Every call in this class passes null, so the new screens get no arguments here.
        if (bundle != null)
            fragment.setArguments(bundle);
        ft.add(R.id.frame_container, fragment);
        ft.hide(DAPayPrescriptionFragment.this);
        ft.addToBackStack(DAPayPrescriptionFragment.class.getName());
        ft.commit();

    }
    private void onBackClicked(View view) {
        // Back removes the top back stack entry via replaceFragmentBackPop.
        replaceFragmentBackPop();
    }

    //access for the stripe result callback
    static LanguageRetunObj getLanguage(DAPayPrescriptionFragment fragment) {
        // Static accessor so PaymentResultCallback, a separate class, can read the private
        // language field.
        return fragment.language;
    }

    static void startStripePost(DAPayPrescriptionFragment fragment, com.stripe.android.model.Token stripeResult) {
        // Entry point for PaymentResultCallback to reach the private postStripePayment.
        fragment.postStripePayment(stripeResult);
    }


}
