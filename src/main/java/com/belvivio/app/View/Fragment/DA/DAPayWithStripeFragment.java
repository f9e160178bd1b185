/*
 * Runs the card-payment step of the DA flow. onCreateView reads the stored member list, the mobile
 * user, the saved patient JSON and the bundle from the previous step; onViewCreated prefills
 * email, name and amount; and onResume loads the country list and preselects "SG". A pay tap
 * checks the form in order, shows the shared progressDialog, fetches STRIPE_KEY, turns the card
 * into a Stripe Token through PaymentCallback, then posts it with stripePost. On an "ok" status
 * and a tap on the alert, the ROCNO is saved and the consultation fields go to
 * DAPaymentAcceptedFragment, which is added over this hidden fragment.
 */
package com.belvivio.app.View.Fragment.DA;

import timber.log.Timber;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.DA.DAClaimObj;
import com.belvivio.app.Model.DA.DAClaimPaymentReturnObj;
import com.belvivio.app.Model.DA.DAClaimantCapReturnObj;
import com.belvivio.app.Model.DA.DACountryListObj;
import com.belvivio.app.Model.DA.DACountryListReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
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

import io.realm.RealmResults;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;

import com.stripe.android.model.Token;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Payment step of the DA flow. It collects email, card, name on card and country, and confirms the
 * card through Stripe with the key fetched as STRIPE_KEY. It then posts the claim payment, and on an
 * "ok" status passes the consultation data on to DAPaymentAcceptedFragment.
 */
public class DAPayWithStripeFragment extends Fragment {

    @BindView(R.id.imgBackDAST)
    ImageView imgBackDAST;

    @BindView(R.id.tv_consult_title)
    TextView tv_consult_title;

    @BindView(R.id.tv_consult_price_payment)
    TextView tv_consult_price_payment;

    @BindView(R.id.tv_email)
    TextView tv_email;

    @BindView(R.id.edit_email)
    EditText edit_email;

    @BindView(R.id.tv_card_information)
    TextView tv_card_information;

    @BindView(R.id.cardMultilineWidget)
    CardMultilineWidget cardMultilineWidget;

    @BindView(R.id.tv_name_on_card)
    TextView tv_name_on_card;

    @BindView(R.id.edit_name_on_card)
    EditText edit_name_on_card;

    @BindView(R.id.country_region)
    TextView country_region;

    @BindView(R.id.rlt_country_region)
    RelativeLayout rlt_country_region;

    @BindView(R.id.txt_country)
    TextView txt_country;

    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;

    @BindView(R.id.tvPay)
    TextView tvPay;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    /**
     * Filled by loadLanguage from a raw JSON file; every alert's OK label is read from it, so it
     * must be loaded before any network callback can show an alert, which onCreateView does by
     * loading it first.
     */
    private LanguageRetunObj language = null;
    private Context context;

    /**
     * Set by showCountryDialog and cancelled from a CountryAdapter row click, so the dialog must
     * be shown before a row can be tapped.
     */
    private AlertDialog countryDialog;
    /**
     * regTo, companyId and memberType are overwritten for each MobileUser row in onCreateView, so
     * they hold the last row's values, or stay "" when there are none.
     */
    private String regTo = "";
    private String companyId = "";
    private String memberType = "";
    private String memberUuid = "";
    /**
     * Computed once per view creation from the stored API_ENCRYPTION_KEY and sent with the payment
     * post.
     */
    private String encryptionKey = "";
    /**
     * OneSignal user id, left as "" when OneSignal has no device state.
     */
    private String playerId = "";

    //Member Selection
    List<MemberList> members = new ArrayList<>();
    /**
     * Parsed from the "provider_code" preference and used directly as an index into members.
     */
    private int providerIndex;
    private String memberSearch;
    private String memberGet;

    private View hideView;
    private Toolbar toolbar;

    /**
     * One dialog shared by the country load, the key fetch, token creation and the payment post;
     * whichever runs first creates it, and each of their callbacks dismisses it.
     */
    ProgressDialog progressDialog;

    /**
     * These six strings come from the arguments and are forwarded unchanged to
     * DAPaymentAcceptedFragment after a successful payment.
     */
    private String daSymptoms = "";
    private String daAllergies = "";
    private String daMedication= "";
    private String daConsultation= "";
    private String selectedDate= "";
    private String selectedTime= "";

    /**
     * Stays 0 when the argument is missing or 0; it drives both the displayed price and the amount
     * posted.
     */
    private double amountPaid = 0;
    private double daBalance = 0;

    /**
     * Raw JSON is kept so it can be forwarded as is; claimantCapObj is parsed from it for the
     * co-pay sent with the payment.
     */
    private String claimantCap;
    DAGetPatientReturnObj patient;
    DAClaimantCapReturnObj claimantCapObj;
    DAClaimObj consultationObj;

    /**
     * Filled by loadCountries and read live by CountryAdapter, so the dialog shows whatever the
     * last load produced.
     */
    List<DACountryListReturnObj> countries = new ArrayList<DACountryListReturnObj>();

    DACountryListReturnObj selectedCountry;

    /**
     * Maps the stored language code to a raw JSON resource; for example "TA" selects R.raw.ta,
     * while any other code falls to en_gb. It sets txt_copyright, so it has to run after
     * ButterKnife.bind.
     */
    private void loadLanguage() {
        String langCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        int languageId = R.raw.en_gb;
        switch (langCode){
            case "SCN":
                languageId = R.raw.zh_cn;
                break;
            case "MAY":
                languageId = R.raw.may;
                break;
            case "TA":
                languageId = R.raw.ta;
                break;
            case "TCN":
                languageId = R.raw.zh_tw;
                break;
            default:
                languageId = R.raw.en_gb;
                break;
        }

        Resources resources = getResources();
        InputStream inputStream = resources.openRawResource (languageId);

        String jsonStr = StreamUtils.readStreamToString(inputStream);
        this.language = new Gson().fromJson(jsonStr, LanguageRetunObj.class);

        txt_copyright.setText(this.language.getFooter().getCopyright());
    }

    /**
     * Closes a dialog left open by a pending request so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the activity logo and hides its divider; does nothing once the fragment is detached.
     */
    void hideNavigationBar() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.showLogo();
            if (this.hideView != null)
                hideView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_da_pay_with_stripe, container, false);
        ButterKnife.bind(this, view);

        // Panning keeps the focused field visible instead of resizing the layout when the keyboard
        // opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = getContext();

        loadLanguage();

        encryptionKey = CryptoUtils.encrypt(CryptoUtils.getKey(),
                EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY"));
        OSDeviceState deviceState = OneSignal.getDeviceState();

        if (deviceState != null)
            playerId = deviceState.getUserId();

        Gson gsonHelper = new Gson();
        RealmManager mgr = RealmManager.getInstance();
        members.addAll(mgr.getMemberList());

        // A preference of "2", for example, picks members.get(2); a non-numeric value or an index
        // past the list throws here.
        if (AppUtils.getPreference(getContext(), "provider_code") != null) {
            providerIndex = Integer.parseInt(AppUtils.getPreference(getContext(), "provider_code"));
            MemberList member = members.get(providerIndex);
            if (member != null && member.getMemberUUID() != null)
                memberUuid = member.getMemberUUID();
        }

        // Each row overwrites the previous values, so only the last MobileUser counts.
        RealmResults<MobileUser> mobiles = mgr.getMobileUsers();
        for (MobileUser mobileUser : mobiles) {
            regTo = mobileUser.getRegTo();
            companyId = mobileUser.getCompanyID();
            memberType = mobileUser.getMembertype();
        }

        if (AppUtils.getPreference(getContext(), "da_m_search") != null) {
            memberSearch = AppUtils.getPreference(getContext(), "da_m_search");
        }

        // patient stays null when the preference is absent or "", in which case onViewCreated
        // skips the prefills.
        if (AppUtils.getPreference(getContext(), "da_m_get") != null) {
            memberGet = AppUtils.getPreference(getContext(), "da_m_get");
            if (memberGet != null && !memberGet.equals("")) {
                patient = gsonHelper.fromJson(memberGet, DAGetPatientReturnObj.class);
            }
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("daSymptoms") != null) {
                daSymptoms = bundle.getString("daSymptoms");
            }
            if (bundle.getString("daAllergies") != null) {
                daAllergies = bundle.getString("daAllergies");
            }
            if (bundle.getString("daMedication") != null) {
                daMedication = bundle.getString("daMedication");
            }
            if (bundle.getString("daConsultation") != null) {
                daConsultation = bundle.getString("daConsultation");
                if (daConsultation != null && !daConsultation.equals("")) {
                    consultationObj = gsonHelper.fromJson(daConsultation, DAClaimObj.class);
                }
            }
            // Bundle.getDouble returns 0 for a missing key, so the check leaves the default 0 in
            // both that case and an explicit 0.
            if (bundle.getDouble("amtPaid") != 0) {
                amountPaid = bundle.getDouble("amtPaid");
            }
            if (bundle.getDouble("daBalance") != 0) {
                daBalance = bundle.getDouble("daBalance");
            }
            if(bundle.getString("claimantCap") != null) {
                claimantCap = bundle.getString("claimantCap");
                if (claimantCap != null && !claimantCap.equals("")) {
                    claimantCapObj = gsonHelper.fromJson(claimantCap, DAClaimantCapReturnObj.class);
                }
            }
            if (bundle.getString("selectedDate") != null) {
                selectedDate = bundle.getString("selectedDate");
            }
            if (bundle.getString("selectedTime") != null) {
                selectedTime = bundle.getString("selectedTime");
            }
            Timber.d("selectedDate1111 %s", selectedDate);
        }

        // Toolbar and divider belong to the activity layout and are found through the static
        // MainActivity.instance, not this fragment's view.
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        hideView = MainActivity.instance.findViewById(R.id.divider);

        hideNavigationBar();

        onClick();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        loadCountries();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Prefills run here, after onCreateView has parsed patient; the name joins first and last
        // name with one space.
        if (this.patient != null && this.patient.getEmailAddress() != null) {
            this.edit_email.setText(this.patient.getEmailAddress());
        }

        if (this.patient != null && this.patient.getFirstName() != null) {
            this.edit_name_on_card.setText(this.patient.getFirstName() + " " + this.patient.getLastName());
        }

        // For example, amountPaid 12.5 shows "$12.50" and "Pay $12.50".
        this.tv_consult_price_payment.setText("$" + String.format("%.2f", amountPaid));
        this.tvPay.setText("Pay $" + String.format("%.2f", amountPaid));
    }

    private void onClick() {
        imgBackDAST.setOnClickListener(v -> {
            onBackClicked(v);
        });
        rl_pay.setOnClickListener(v -> {
            onPayClicked(v);
        });
        rlt_country_region.setOnClickListener(v -> {
            showCountryDialog(v);
        });
    }

    private void onBackClicked(View view) {
        goBack();
    }

    /**
     * Checks run in a fixed order (email, card, name on card, country) and stop at the first
     * failure, so only one message shows per tap; the key fetch starts only when all four pass. A
     * card is rejected when the widget returns none or validateCard fails.
     */
    private void onPayClicked(View view) {
        com.stripe.android.model.Card card = cardMultilineWidget.getCard();
        if (edit_email.getText().toString().length() == 0) {
            AppUtils.setHintIfEnabled(context, edit_email, "Required Email", true);
            focusField(edit_email);
        }
        else if (card == null || !card.validateCard()) {
            AppUtils.showErrorAlert(getContext(), "Error", "Invalid card",
                    language.getCustomTranslation().getOk(), null);
        }
        else if (edit_name_on_card.getText().toString().length() == 0) {
            AppUtils.setHintIfEnabled(context, edit_name_on_card, "Required Name on Card", true);
            focusField(edit_name_on_card);
        }
        else if (txt_country.getText().toString().length() == 0) {
            AppUtils.showErrorAlert(getContext(), "Error", "Please select country first",
                    language.getCustomTranslation().getOk(), null);
        } else {
            fetchStripeKey(card);
        }

    }

    /**
     * The dialog shown here stays up through the asynchronous key fetch and token creation;
     * PaymentCallback is what dismisses it.
     */
    private void fetchStripeKey(com.stripe.android.model.Card card) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        AppUtils.fetchKeyValue(getContext(), memberType, "STRIPE_KEY", regTo, (result) -> {
            confirmCardPayment(card, result);
        });
    }

    /**
     * A new Stripe is built for each attempt with the fetched key; the outcome arrives in
     * PaymentCallback.
     */
    private void confirmCardPayment(com.stripe.android.model.Card card, String stripeKey) {
        Stripe stripe = new Stripe(getContext(), stripeKey);

        stripe.createToken(card, new PaymentCallback());
    }

    /**
     * The builder gets no item listener; selection is handled by the click listener each
     * CountryAdapter row sets, which is why countryDialog is stored.
     */
    private void showCountryDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        CountryAdapter adapter = new CountryAdapter();
        builder.setAdapter(adapter, null);
        countryDialog = builder.show();
    }

    /**
     * Pops the newest back-stack entry and everything above it; with an empty back stack the index
     * used is -1.
     */
    private void goBack() {
        FragmentManager fm = getFragmentManager();

        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Adds the new fragment and hides this one instead of replacing it, so this fragment keeps its
     * state, and the back-stack entry lets back return here.
     */
    private void replaceFragment(Fragment fragment, Bundle bundle) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        if (bundle != null)
            fragment.setArguments(bundle);

        transaction.add(R.id.act_content_frame, fragment);
        transaction.hide(this);
        transaction.addToBackStack(DAPayWithStripeFragment.class.getName());
        transaction.commit();
    }

    private void focusField(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * Sends the token id, card brand and last four digits, the amount as
     * String.valueOf(amountPaid) (12.5 becomes "12.5"), the fixed "SGD" currency, the consultation
     * payment method and the claimant co-pay. It relies on patient, consultationObj and
     * claimantCapObj having been parsed in onCreateView.
     */
    private void sendStripePayment(Token result) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        Retrofit addRetrofit = RetrofitHelper.getAppRetrofit();
        ApiService addServices = addRetrofit.create(ApiService.class);

        Call<DAClaimPaymentReturnObj> call = addServices.stripePost(regTo, companyId,
                "ACME", patient.getIdNumber(), playerId, "", String.valueOf(amountPaid),
                "SGD", result.getId(),result.getCard().getBrand(), result.getCard().getLast4(),
                consultationObj.getConsultPaymentMethod(), claimantCapObj.getCapVisit().getCoPay(),
                EncryptedPrefs.getString(getContext(), "API_KEY"),  encryptionKey);
        call.enqueue(new Callback<DAClaimPaymentReturnObj>() {

            @Override
            public void onResponse(Call<DAClaimPaymentReturnObj> call, Response<DAClaimPaymentReturnObj> response) {
                // Dismissed before any branch, so every response outcome closes the dialog.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The status comparison ignores case, so "OK" and "ok" both count as success.
                    if (response.body().getStatus().equalsIgnoreCase("ok")) {
                        
                        AppUtils.showErrorAlert(getContext(), "Notification", "Payment done",
                                language.getCustomTranslation().getOk(),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Saving the ROCNO and navigating wait for the user to tap
                                        // OK on the confirmation alert.
                                        AppUtils.putPreference(getContext(), "rocno", response.body().getROCNO());

                                        Bundle bundle = new Bundle();
                                        bundle.putString("daSymptoms", daSymptoms);
                                        bundle.putString("daAllergies", daAllergies);
                                        bundle.putString("daMedication", daMedication);
                                        bundle.putString("claimantCap", claimantCap);
                                        bundle.putString("daConsultation", daConsultation);

                                        // Date and time are only forwarded when non-empty, so the
                                        // next fragment finds no key rather than "".
                                        if (!selectedDate.equals("")) {
                                            bundle.putString("selectedDate", selectedDate);
                                        }
                                        if (!selectedTime.equals("")) {
                                            bundle.putString("selectedTime", selectedTime);
                                        }
                                        replaceFragment(new DAPaymentAcceptedFragment(), bundle);
                                    }
                                });
                    } else {
                        // Used when the server reports a non-ok status without a message.
                        String msg = "Something Wrong!! Please Check Your Form";
                        if (response.body().getMessage() != null)
                            msg = response.body().getMessage();

                        AppUtils.showErrorAlert(getContext(), "Error", msg,
                                language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    // Reached for HTTP responses outside the success range.
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",
                            language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<DAClaimPaymentReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                // A network or parsing failure shows the localized no-server alert.
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(),
                        language.getCustomTranslation().getOk(), null);

                String errorMessage = t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * Called on every onResume, so each return to this screen reloads the list. The body is parsed
     * as a JSON array only when it contains "fullName"; otherwise a connection error is shown.
     */
    public void loadCountries() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        DACountryListObj obj = new DACountryListObj(new DACountryListObj.Params("ACME"),true,"/patient/getCountryList");

        Retrofit addRetrofit = RetrofitHelper.getPatientRetrofit();
        ApiService addServices = addRetrofit.create(ApiService.class);

        Call<String> call = addServices.getCountryList(obj);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();

                    String strResponse = response.body();
                    if (strResponse != null) {
                        if (strResponse.contains("fullName")) {
                            // Clearing first keeps repeated loads from duplicating entries.
                            if (countries != null && countries.size() > 0) {
                                countries.clear();
                            }
                            // Each array element is turned back into a string and parsed by Gson;
                            // a JSONException ends the loop, keeping the entries already added.
                            try {
                                JSONArray strArray = new JSONArray(strResponse);

                                for (int i = 0; i < strArray.length(); i++) {
                                    JSONObject getObject = strArray.getJSONObject(i);

                                    String dataString = getObject.toString();

                                    DACountryListReturnObj record = new Gson().fromJson(dataString, DACountryListReturnObj.class);
                                    countries.add(record);
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }

                            // Preselects the entry whose shortName2 is "SG"; if several match, the
                            // last one wins, and if none match txt_country stays empty and the pay
                            // check asks for a country.
                            if(countries != null && countries.size()> 0) {
                                for (int i = 0; i < countries.size(); i++){
                                    if(countries.get(i).getShortName2().equals("SG")) {
                                        txt_country.setText(countries.get(i).getFullName());
                                        selectedCountry = countries.get(i);
                                    }
                                }
                            }
                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",
                                    language.getCustomTranslation().getOk(), null);
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",
                                language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    // Dismissed in this branch and in the success branch, so each HTTP outcome
                    // closes the dialog.
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",
                            language.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                String errorMessage = t.getMessage();
                t.printStackTrace();

                AppUtils.showErrorAlert(getContext(), "Error", "Error",
                        language.getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * Receives the result of Stripe token creation. Both paths close the dialog that
     * fetchStripeKey opened; on success sendStripePayment shows it again for the post.
     */
    class PaymentCallback implements ApiResultCallback<Token> {

        @Override
        public void onError(Exception exception) {
            // The alert shows the exception's localized message.
            progressDialog.dismiss();
            AppUtils.showErrorAlert(getContext(), "Error",
                    exception.getLocalizedMessage(),
                    language.getCustomTranslation().getOk(), null);
        }

        @Override
        public void onSuccess(Token paymentMethod) {
            progressDialog.dismiss();
            sendStripePayment(paymentMethod);
        }
    }

    /**
     * Serves rows straight from the countries field, so the count and items follow the list's
     * current contents.
     */
    private class CountryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return countries.size();
        }

        @Override
        public Object getItem(int i) {
            return countries.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * A recycled row view is reused; the text and click listener are reset for position i on
         * every call, so a reused row never keeps an old country. A click stores the selection,
         * updates txt_country and closes countryDialog.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_item, null);
            }

            TextView textView = view.findViewById(R.id.text_view);
            textView.setText(countries.get(i).getFullName());

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt_country.setText(countries.get(i).getFullName());
                    selectedCountry = countries.get(i);

                    notifyDataSetChanged();
                    countryDialog.cancel();
                }
            });

            return view;
        }
    }
}
