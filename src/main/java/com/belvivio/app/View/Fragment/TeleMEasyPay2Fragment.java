/*
 * Shows a hosted card checkout in a web view for a prescription order, then confirms the payment
 * and submits the order. onCreateView reads the member from Realm, the token and language from
 * encrypted preferences, and the appointment, cost, address and session id from the fragment
 * arguments. It then loads generated HTML that starts checkout for that session. onPageFinished
 * watches for the success or cancel return page, and the paymentCompleted flag lets only the first
 * match act. On success, verifyPayment fetches a key, PaymentDetailsCallback stores the payment id
 * and card brand, and submitPrescription2 posts the order before openSuccessFragment shows the
 * delivery code.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.CalculateDrugCostItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.PaymentDetailsReturnObj;
import com.belvivio.app.Model.SubmitPrescriptionObj;
import com.belvivio.app.Model.SubmitPrescriptionReturnObj;
import com.belvivio.app.Model.TransactionUpdateObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;

import im.delight.android.webview.AdvancedWebView;

import io.realm.RealmResults;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the AdvancedWebView listener, so page start, finish, error and download events from
 * easy_pay2 arrive at the overrides below.
 */
public class TeleMEasyPay2Fragment extends Fragment implements AdvancedWebView.Listener {

    //Views Element
    @BindView(R.id.easy_pay2)
    AdvancedWebView easy_pay2;

    private int position;
    /**
     * The empty-string defaults hold only until onCreateView; when arguments exist, each getString
     * overwrites its field and yields null for a key the caller did not set.
     */
    private String accountToken = "",paymentId = "", costFinal = "", appointmentInfo = "",
            reservedString1 = "", reservedString2 = "", reservedString3 = "",dateSelected = "", deliveryBeginTime = "", deliveryEndTime = "",
    addressFull = "", deliveryAddressJson = "", paymentOption = "", urlPayment = "", requestId = "", cardBrand = "", deliveryFee = "", notes = "";
    /**
     * registeredTo and memberType are passed with the key name to AppUtils.fetchKeyValue in
     * verifyPayment; paymentSessionId is inserted into the checkout HTML.
     */
    private String memberType="", registeredTo="", paymentSessionId = "";
    private List cachedUsers = new ArrayList<>();
    private AppointmentInfoReturnObj.Data appointmentData = null;
    private SubmitPrescriptionObj.PaymentInfo paymentInfo = null;
    private CalculateDrugCostItem drugCostItem = null;
    /**
     * progressDialog covers the two network steps, which run one after the other, and each
     * callback dismisses it; paymentDialog covers web page loads.
     */
    private ProgressDialog progressDialog, paymentDialog;
    private String visitId= "", appointmentId= "", deliveryCode="";
    private List<AppointmentInfoReturnObj.Data.Prescription> prescriptions = new ArrayList<>();
    private List<AppointmentInfoReturnObj.Data.MedicalRecord.Diagnosi> diagnoses = new ArrayList<>();
    private List<TransactionUpdateObj.DiagnosisList> diagnosisList = new ArrayList<>();
    private List<TransactionUpdateObj.DrugList> drugList = new ArrayList<>();
    private SubmitPrescriptionObj.DeliveryAddress deliveryAddress = null;

    /**
     * Set on the first success or cancel page, so a later load of a matching URL cannot start a
     * second verification or show a second alert.
     */
    boolean paymentCompleted = false;
    // localised UI strings
    LanguageRetunObj languageStrings;

    public TeleMEasyPay2Fragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_telem_easypay2, container, false);
        ButterKnife.bind(this, rootView);
        RealmManager manager = RealmManager.getInstance();

        RealmResults<MobileUser> userList = manager.getMobileUsers();
        // Each pass overwrites both fields, so they end up holding the last user's values; with no
        // users they stay empty.
        for (MobileUser user : userList) {
            registeredTo = user.getRegTo();
            memberType = user.getMembertype();
        }
        cachedUsers.addAll(manager.getMemberList());

        position = EncryptedPrefs.getInt(getActivity(), "position");
        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
        loadLanguage();
        Bundle bundle = getArguments();

        // Without arguments, every field keeps its default and no drug or diagnosis lists are
        // built.
        if(bundle != null){
            appointmentInfo = bundle.getString("appointmentInfo");
            urlPayment = bundle.getString("urlPayment");
            requestId = bundle.getString("requestID");
            costFinal = bundle.getString("costFinal");
            deliveryAddressJson = bundle.getString("deliveryAddress");
            dateSelected = bundle.getString("dateSelected");
            deliveryBeginTime = bundle.getString("deliveryBeginTime");
            deliveryEndTime = bundle.getString("deliveryEndTime");
            deliveryFee = bundle.getString("deliveryFee");
            addressFull = bundle.getString("addressFull");
            notes = bundle.getString("notes");
            urlPayment = bundle.getString("urlPayment");
            requestId = bundle.getString("requestID");
            paymentSessionId = bundle.getString("paymentSessionId");

            DebugLog.log("urlPayment %s", urlPayment);
            DebugLog.log("requestID %s",requestId);


            Gson gson = new Gson();
            // Gson returns null for a null JSON string, so each of these three objects may be null
            // when its argument was absent.
            appointmentData = gson.fromJson(appointmentInfo, AppointmentInfoReturnObj.Data.class);
            drugCostItem = gson.fromJson(costFinal, CalculateDrugCostItem.class);
            deliveryAddress = gson.fromJson(deliveryAddressJson, SubmitPrescriptionObj.DeliveryAddress.class);

            if(appointmentData != null) {
                if(appointmentData.getAppointmentId() != null)
                    appointmentId = appointmentData.getAppointmentId();

                // appointmentId, visitId and paymentOption keep their empty defaults when the
                // server leaves them null; they later go into the submitted order.
                if (appointmentData.getConsultationPaymentInfo().getVisitId() != null)
                    visitId = appointmentData.getConsultationPaymentInfo().getVisitId();
                if (appointmentData.getConsultationPaymentInfo().getPaymentOption() != null)
                    paymentOption = appointmentData.getConsultationPaymentInfo().getPaymentOption();

                // Only the first prescription's drug code is checked; if it is set, every
                // prescription is copied. For example, two prescriptions with quantities 1 and 3
                // give two DrugList entries, each holding the drug code as text and its quantity.
                if(appointmentData.getPrescriptions() != null && !appointmentData.getPrescriptions().isEmpty()) {
                    if(appointmentData.getPrescriptions().get(0).getDrugCode() != null) {
                        prescriptions = appointmentData.getPrescriptions();
                        for(AppointmentInfoReturnObj.Data.Prescription presc : prescriptions){
                            drugList.add(new TransactionUpdateObj.DrugList(String.valueOf(presc.getDrugCode()),presc.getQty()));
                        }
                    }
                }

                if(appointmentData.getMedicalRecord() != null) {
                    if(appointmentData.getMedicalRecord().getDiagnosis() != null && !appointmentData.getMedicalRecord().getDiagnosis().isEmpty()) {
                        // As with prescriptions, the first diagnosis decides whether the whole
                        // list is copied, giving one DiagnosisList per ICD-10 code.
                        if (appointmentData.getMedicalRecord().getDiagnosis().get(0).getIcd10Code() != null) {
                            diagnoses = appointmentData.getMedicalRecord().getDiagnosis();

                            for(AppointmentInfoReturnObj.Data.MedicalRecord.Diagnosi diag : diagnoses){
                                diagnosisList.add(new TransactionUpdateObj.DiagnosisList(diag.getIcd10Code()));
                            }
                        }
                    }
                }
            }
        }




        // request focus on the root view and let the window resize for the keyboard
        focusAndAdjustInput(rootView);



        // Registering this fragment routes page events to onPageStarted and onPageFinished, which
        // drive the progress dialog and the payment outcome.
        easy_pay2.setListener(getActivity(), this);

        easy_pay2.setMixedContentAllowed(false);//If the parameter is == true the WebView will be able to open mixed content(content from HTTP and HTTPS protocols).
        easy_pay2.setThirdPartyCookiesEnabled(false);//If the parameter is == true the WebView will be able to accept third-party cookies.
        // Cookies are turned off for the whole checkout page as well as for third parties.
        easy_pay2.setCookiesEnabled(false);

        easy_pay2.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Used when the primary error matches none of the cases below.
                String message = "The certificate invalid";
                switch (error.getPrimaryError()) {
                    case SslError.SSL_DATE_INVALID:
                        message = "The certificate date invalid.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate untrusted.";
                        break;
                    case SslError.SSL_INVALID:
                        message = "The certificate invalid.";
                        break;
                }

                // never load a page whose certificate failed validation
                handler.cancel();

                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same web view and reported as handled, so the
                // return pages reach onPageFinished here instead of opening in another app.
                view.loadUrl(url);
                return true;
            }


        });
        // The same gateway address is both the script source prefix and the page's base URL, so
        // the generated page runs under the gateway's origin.
        String checkoutHtml = buildCheckoutHtml(paymentSessionId, "https://ap-gateway.mastercard.com/");
        easy_pay2.loadHtml(checkoutHtml, "https://ap-gateway.mastercard.com/");

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    public void onDestroy() {
        // Releases the web view before the fragment goes away and closes a loading dialog that is
        // still showing, so no dialog outlives the fragment.
        if(easy_pay2 != null) {
            easy_pay2.onDestroy();
        }
        if (paymentDialog!= null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
            paymentDialog.cancel();

        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The web view is paused and resumed together with the fragment.
        easy_pay2.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        easy_pay2.onResume();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded so the web view can receive results it started, such as a file chooser.
        easy_pay2.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Requests focus on the given view and lets the window resize for the soft keyboard.
     *
     * @param view rootView from the current fragment which needs to be adjusted
     */
    private void focusAndAdjustInput(View view) {
        // The resize mode is set only when the root view actually takes focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Picks one raw JSON resource by the stored language code, with sg for any other code, and
     * parses it into languageStrings; every error alert here takes its texts and OK label from it.
     */
    private void loadLanguage() {
        Context context = getActivity().getApplicationContext();
        String languageLocale = EncryptedPrefs.getStringOrDefault(context, "LanguagePrefKey");
        InputStream is;
        switch (languageLocale) {
            case "SCN":
                is = this.getResources().openRawResource(R.raw.scn);
                break;
            case "TCN":
                is = this.getResources().openRawResource(R.raw.tcn);
                break;
            case "MAY":
                is = this.getResources().openRawResource(R.raw.may);
                break;
            case "TA":
                is = this.getResources().openRawResource(R.raw.ta);
                break;
            default:
                is = this.getResources().openRawResource(R.raw.sg);
                break;
        }

        String jsonString = StreamUtils.readStreamToString(is);
        Gson gson = new Gson();
        LanguageRetunObj rateReturnObj = gson.fromJson(jsonString, LanguageRetunObj.class);
        languageStrings = rateReturnObj;
    }
    @Override
    public void onExternalPageRequest( String url) {

    }
    @Override
    public void onPageStarted( String url, Bitmap favicon) {

        // Created once and reused: shown on every page start and cancelled on every page finish.
        if(paymentDialog == null) {
            paymentDialog = AppUtils.createProgressDialog(getActivity());
        }
        paymentDialog.show();
    }

    @Override
    public void onPageFinished( String url) {

        if (paymentDialog!= null){
            paymentDialog.cancel();
        }
        if (!paymentCompleted) {
            // The match is by substring, so a return URL that carries query parameters still
            // matches.
            if (url.contains("https://payments.example/mpgs/success")) {
                paymentCompleted = true;
                verifyPayment();

            } else if (url.contains("https://payments.example/mpgs/cancel")) {
                paymentCompleted = true;
                showAlert("Cancelled", "Your payment was cancelled.");

            }
        }
    }

    /**
     * Runs once, after the success page, and needs requestId from the arguments to look up the
     * order.
     */
    private void verifyPayment() {

        if(progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getActivity());
        }
        progressDialog.show();
        ApiService mastercardpaywithToken = RetrofitHelper.getMastercardRetrofit().create(ApiService.class);
        // The key arrives through a callback, so fetchPaymentDetails runs only when AppUtils
        // delivers it, not when this method returns.
        AppUtils.fetchKeyValue(getContext(), memberType, "MASTERCARD_KEY", registeredTo, key -> fetchPaymentDetails(mastercardpaywithToken, key));

    }

    private void fetchPaymentDetails(ApiService mastercardpaywithToken, String key) {
        // Queries the order by requestId and sends the fetched key as a Basic authorization
        // header, for example "Basic " followed by the key text.
        Call<PaymentDetailsReturnObj> call = mastercardpaywithToken.getOrderDetails("MERCHANT_ID_PLACEHOLDER",requestId, "Basic " + key);
        call.enqueue(new PaymentDetailsCallback());
    }

    /**
     * The alert cannot be dismissed by tapping outside it; OK closes it and leaves this screen
     * through popBackStack.
     */
    private void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                popBackStack();
            }
        });
        builder.show();
    }



    private void popBackStack() {
        FragmentManager fragmentManager = getFragmentManager();
        // Takes the topmost back stack entry, so it needs at least one entry; popping it
        // inclusively removes just that entry.
        FragmentManager.BackStackEntry first = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount()-1 );
        fragmentManager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    @Override
    public void onDownloadRequested( String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    /**
     * Returns a page whose window.onload appends the checkout script, then configures it with
     * sessionId and opens the payment page once it loads. gatewayUrl must end with a slash because
     * the script path is appended directly, for example a base ending in "/" followed by
     * static/checkout/checkout.min.js. The error and cancel callbacks only write to the console.
     */
    public String buildCheckoutHtml(String sessionId, String gatewayUrl) {
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "  <script type=\"text/javascript\">\n" +
                "    function errorCallback(error) {\n" +
                "      console.log(JSON.stringify(error));\n" +
                "    }\n" +
                "    function cancelCallback() {\n" +
                "      console.log('Payment cancelled');\n" +
                "    }\n" +
                "    function loadPage() {\n" +
                "      Checkout.showPaymentPage();\n" +
                "    }\n" +
                "    function loadCheckout() {\n" +
                "      var script = document.createElement('script');\n" +
                "      script.src = \"" + gatewayUrl + "static/checkout/checkout.min.js\";\n" +
                "      script.dataset.error = \"errorCallback\";\n" +
                "      script.dataset.cancel = \"cancelCallback\";\n" +
                "      script.onload = function () {\n" +
                "        Checkout.configure({\n" +
                "          session: {\n" +
                "            id: \"" + sessionId + "\"\n" +
                "          }\n" +
                "        });\n" +
                "        Checkout.showPaymentPage();\n" +
                "      };\n" +
                "      document.head.appendChild(script);\n" +
                "    }\n" +
                "    window.onload = loadCheckout;\n" +
                "  </script>\n" +
                "</head>\n" +
                "<body></body>\n" +
                "</html>";
    }

    /**
     * Needs drugCostItem to be set and runs only after PaymentDetailsCallback has set paymentId
     * and cardBrand, which go into the payment info.
     */
    private void submitPrescription2() {
        if(progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        //Create paymentinfo

        String drugTotal = drugCostItem.getDrugTotal().toString();
        // Each amount is copied as text from the cost item: tax as the delivery charge, the
        // unclaimed amount as both net total and self-paid, the grand total as the payment amount,
        // and the overall figures as the totals.
        String deliveryCharge = drugCostItem.getTax().toString();
        String claim = drugCostItem.getClaim().toString();
        String netTotal = drugCostItem.getUnclaim().toString();
        String paymentAmount = drugCostItem.getGrandTotal().toString();
        String selfpaid = drugCostItem.getUnclaim().toString();
        String totalDeliveryCharge = drugCostItem.getOverallTax().toString();
        String totalClaim = drugCostItem.getOverallClaim().toString();
        String totalSelfPaid = drugCostItem.getOverallUnclaim().toString();
        String totalAmount = drugCostItem.getOverallGrandTotal().toString();
        paymentInfo = new SubmitPrescriptionObj.PaymentInfo(visitId, paymentId, drugTotal, deliveryCharge, claim,
                netTotal, paymentAmount, selfpaid, paymentOption, cardBrand, "", deliveryFee,
                totalDeliveryCharge, totalClaim, totalSelfPaid, totalAmount);
        //  Create SubmitPrescriptionObj
        SubmitPrescriptionObj submitPrescriptionObj = new SubmitPrescriptionObj(appointmentId,
                deliveryAddress, deliveryBeginTime, deliveryEndTime, notes, paymentInfo);
        //Create API
        ApiService submitPrescription =
                RetrofitHelper.getPrescriptionRetrofit().create(ApiService.class);
        // The request carries the client id, the key stored under LIVEFULLER_KEY and the account
        // token read in onCreateView.
        Call<SubmitPrescriptionReturnObj> call = submitPrescription.submitPrescription(
                submitPrescriptionObj, "CLIENT_ID_PLACEHOLDER", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"),
                accountToken);
        // The raw Callback type means the body has to be cast to SubmitPrescriptionReturnObj
        // before use.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Only the code SUC_200 counts as success; its data field is the delivery code
                    // shown on the next screen.
                    if (((SubmitPrescriptionReturnObj)response.body()).getCode().equals("SUC_200")) {
                        deliveryCode = ((SubmitPrescriptionReturnObj) response.body()).getData();
                        openSuccessFragment(deliveryCode);
                    } else {
                        String errorDescription =
                                ((SubmitPrescriptionReturnObj) response.body()).getMessage();
                        AppUtils.showErrorAlert(getContext(),"",errorDescription,languageStrings.getCustomTranslation().getOk(),null);
                    }

                } else {
                    // A non-2xx response shows the localised no-server alert rather than the
                    // body's message.
                    AppUtils.showErrorAlert(getContext(),"",languageStrings.getAlerts().getNoserver(),languageStrings.getCustomTranslation().getOk(),null);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(),"",languageStrings.getAlerts().getNoserver(),languageStrings.getCustomTranslation().getOk(),null);

                t.getMessage();
                t.printStackTrace();
            }
        });
    }
    /**
     * Replaces the content of telem_frame without adding to the back stack and passes on the
     * delivery code and the delivery date, time window and address.
     */
    private void openSuccessFragment(String delivaryCode) {
        Bundle bundle = new Bundle();
        bundle.putString("deliveryCode", delivaryCode);
        bundle.putString("dateSelected", dateSelected);
        bundle.putString("deliveryBeginTime", deliveryBeginTime);
        bundle.putString("deliveryEndTime", deliveryEndTime);
        bundle.putString("addressFull", addressFull);

        TeleMSuccessfullFragment successfullFragment = new TeleMSuccessfullFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        successfullFragment.setArguments(bundle);
        transaction.replace(R.id.telem_frame, successfullFragment);
        transaction.commit();
    }

    /**
     * Handles the order lookup that verifyPayment starts; only a successful result leads on to
     * submitting the prescription.
     */
    private class PaymentDetailsCallback implements Callback<PaymentDetailsReturnObj> {

        @Override
        public void onResponse(Call<PaymentDetailsReturnObj> call, Response<PaymentDetailsReturnObj> response) {
            progressDialog.dismiss();
            if (response.isSuccessful()) {
                String result = response.body().getResult();
                // A null result is handled like any other non-success value, through the error
                // branch below.
                if (result != null && result.equals("SUCCESS")) {
                    paymentId = response.body().getId();
                    // cardBrand is read through the full source-of-funds chain of the response.
                    cardBrand = response.body().getSourceOfFunds().getProvided().getCard().getBrand();
                    submitPrescription2();
                } else {
                    // The gateway's error cause becomes the alert title and its explanation
                    // becomes the message.
                    String errorDescription = response.body().getError().getCause();
                    String errorDetail = response.body().getError().getExplanation();
                    AppUtils.showErrorAlert(getContext(), errorDescription, errorDetail,
                            languageStrings.getCustomTranslation().getOk(), null);
                }
            } else {
                // A non-2xx response shows the localised no-server alert.
                AppUtils.showErrorAlert(getContext(), "", languageStrings.getAlerts().getNoserver(),
                        languageStrings.getCustomTranslation().getOk(), null);
            }
        }

        @Override
        public void onFailure(Call<PaymentDetailsReturnObj> call, Throwable t) {
            progressDialog.dismiss();
            AppUtils.showErrorAlert(getContext(), "", languageStrings.getAlerts().getNoserver(),
                    languageStrings.getCustomTranslation().getOk(), null);

            t.getMessage();
            t.printStackTrace();
        }
    }
}
