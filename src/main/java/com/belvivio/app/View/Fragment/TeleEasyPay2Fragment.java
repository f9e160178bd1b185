/*
 * Runs the card checkout for a booking inside a web view, then drives the chain of requests that
 * records the payment. onCreateView reads the booking state from the arguments, the local store
 * and preferences, then loads a generated page that opens the gateway's hosted checkout for the
 * given session. When the web view reaches the success URL, the fragment fetches the order
 * details. The callback classes then chain the next calls through the package-level static
 * helpers: an optional appointment submission, an optional consultation submission, and finally
 * the appointment-payment submission, which opens the success or waiting-room screen. A cancelled
 * payment and the back button both lead to the payment options screen. One progress dialog is
 * shared by every step of the chain.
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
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
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.PaymentDetailsReturnObj;
import com.belvivio.app.Model.SubmitConsultReturnObj;
import com.belvivio.app.Model.TeleDoctorScheduling;
import com.belvivio.app.Model.TeleLoginReturnObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import im.delight.android.webview.AdvancedWebView;


import java.io.InputStream;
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

public class TeleEasyPay2Fragment extends Fragment implements AdvancedWebView.Listener {

    /**
     * Translated texts parsed in loadLanguageStrings; package-visible so the callback classes can
     * read alert and button texts.
     */
    LanguageRetunObj languageStrings;

    /**
     * Shared by the whole request chain: whichever step runs first creates it, each step shows it,
     * and each reply handler dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Shown when a page starts loading in the web view and cancelled when it finishes; it is
     * separate from the request progress dialog.
     */
    private ProgressDialog pageLoadingDialog;
    @BindView(R.id.easy_pay2)
    AdvancedWebView easy_pay2;

    /**
     * Read from preferences and sent with the appointment and appointment-payment requests.
     */
    private String accountToken = "";
    /**
     * Built anew on each view creation by encrypting a fresh key from CryptoUtils.generateKey with
     * the stored API encryption key; it is sent with the consultation request.
     */
    private String xsecKey = "";

    private String scheduleData = "";
    private String consultationCost = "";
    /**
     * Set from the order-details reply, so it stays empty until the checkout succeeds; every later
     * submission sends it.
     */
    private String paymentId = "";
    private String costFinal = "";

    private String paymentType = "";
    private String userData = "";
    private String referenceText = "";
    private String remarkText = "";
    private String clinicalInfoId = "";
    private String paymentUrl = "";
    private String doctorId = "";
    private String doctorName = "";
    private String appointmentId = "";
    /**
     * Order id whose details are looked up at the gateway after the checkout succeeds.
     */
    private String requestId = "";

    /**
     * Set from the card data in the order-details reply and sent with the appointment payment.
     */
    private String cardBrand = "";
    private String symptomsObj = "";
    /**
     * These three fields come from the stored mobile users in onCreateView and are used for token
     * lookups and the consultation request.
     */
    private String regTo = "";
    private String companyId = "";
    private String memberType = "";
    private String clinicCode = "";
    private String serviceCode = "";
    /**
     * Selects the flow. art and art_fhd use the service amounts and skip the consultation.
     * on_demand submits an appointment first and ends in the waiting room. reschedule only changes
     * what the success screen receives. Any other value submits a consultation priced from
     * costObj.
     */
    private String pageType = "";
    private String oldAppointmentId = "";

    /**
     * Checkout session id that buildCheckoutPage places into the generated page.
     */
    private String paymentSessionId = "";

    /**
     * Amounts used instead of costObj for art and art_fhd pages; each is 0 when its argument is
     * missing.
     */
    private double serviceAmount = 0;
    private double serviceGst = 0;
    private double serviceGstAmount = 0;
    private double servicePrice = 0;

    private List<MemberList> members = new ArrayList<>();
    /**
     * Position read from preferences under the key position; submitConsultation uses it to pick
     * the member whose UUID is sent when memberUUID is empty.
     */
    private int selectedMemberIndex;

    private TeleDoctorScheduling doctorScheduling = null;
    private AppointmentPaymentObj appointmentPayment = null;
    private LFUserInfoReturnObj.Data userInfo = null;
    /**
     * Parsed from the costFinal argument; its tax, claim, total and unclaimed amounts are sent
     * with the consultation request and with non-art payment requests.
     */
    private ConsultationCostSItem costObj = null;
    private OnBackPressedCallback backPressCallback;

    /**
     * Set on the first success or cancel URL, so later page loads cannot start a second
     * order-details lookup or a second dialog.
     */
    boolean paymentFinished = false;
    private String memberUUID = "";
    /**
     * When true, the payment request also carries oldAppointmentId.
     */
    private boolean isNewFlow = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_easy2_pay_layout, container, false);
        ButterKnife.bind(this, view);
        RealmManager realmManager = RealmManager.getInstance();

        // Members come from the local store, and selectedMemberIndex indexes into this list.
        members.addAll(realmManager.getMemberList());
        selectedMemberIndex = EncryptedPrefs.getInt(getActivity(), "position");

        // Each stored user overwrites all three fields, so the last user's values win; with no
        // stored users they stay empty.
        for (MobileUser user : realmManager.getMobileUsers()) {
            regTo = user.getRegTo();
            companyId = user.getCompanyID();
            memberType = user.getMembertype();
        }

        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
        String xSecCode = CryptoUtils.generateKey();
        xsecKey = CryptoUtils.encrypt(xSecCode, EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY"));

        // Loaded before any request can start, so every alert the callbacks show finds its texts
        // already set.
        loadLanguageStrings();

        final Bundle bundle = getArguments();

        if (bundle != null) {
            userData = bundle.getString("userData");
            scheduleData = bundle.getString("scheduleData");
            consultationCost = bundle.getString("consultationCost");
            clinicalInfoId = bundle.getString("clinicalInfoId");
            symptomsObj = bundle.getString("symptomsObj");
            appointmentId = bundle.getString("appointmentId");
            doctorId = bundle.getString("doctorId");
            doctorName = bundle.getString("doctorName");
            clinicCode = bundle.getString("clinicCode");
            paymentUrl = bundle.getString("urlPayment");
            requestId = bundle.getString("requestID");
            paymentType = bundle.getString("paymentType");
            costFinal = bundle.getString("costFinal");
            paymentSessionId = bundle.getString("paymentSessionId");

            // Optional keys keep their empty defaults when they are absent, so later equals calls
            // on pageType never run on null.
            if (bundle.getString("serviceCode") != null) {
                serviceCode = bundle.getString("serviceCode");
            }

            if (bundle.getString("pageType") != null) {
                pageType = bundle.getString("pageType");
            }

            serviceAmount = bundle.getDouble("serviceAmount", 0);
            serviceGst = bundle.getDouble("serviceGst", 0);
            serviceGstAmount = bundle.getDouble("serviceGstAmount", 0);
            servicePrice = bundle.getDouble("servicePrice", 0);

            // Gson returns null for a null or empty JSON string, so a missing userData,
            // scheduleData or costFinal argument leaves the matching object null.
            Gson gson = new Gson();
            userInfo = gson.fromJson(userData, LFUserInfoReturnObj.Data.class);
            doctorScheduling = gson.fromJson(scheduleData, TeleDoctorScheduling.class);
            costObj = gson.fromJson(costFinal, ConsultationCostSItem.class);

            if (bundle.get("memberUUID") != null) {
                memberUUID = bundle.getString("memberUUID");
            }

            // getBoolean is reached only when the key exists; otherwise isNewFlow stays false.
            if (bundle.get("isNewFlow") != null) {
                isNewFlow = bundle.getBoolean("isNewFlow", false);
            }

            if (bundle.get("oldAppointmentId") != null) {
                oldAppointmentId = bundle.getString("oldAppointmentId");
            }
        }

        // While this screen is shown, the back button opens the payment options screen instead of
        // popping. Passing this fragment to addCallback ties the callback to the fragment's
        // lifecycle.
        backPressCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                openPaymentOptions();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        requestFocusAdjustResize(view);

        easy_pay2.setListener(getActivity(), this);

        // Mixed content and every kind of cookie are turned off for the checkout page.
        easy_pay2.setMixedContentAllowed(false);
        easy_pay2.setThirdPartyCookiesEnabled(false);
        easy_pay2.setCookiesEnabled(false);

        easy_pay2.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation, including the gateway's success and cancel redirects, loads in
                // this same web view, so onPageFinished can see those URLs.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Each primary SSL error code maps to a short message; any unknown code gets the
                // generic message.
                int code = error.getPrimaryError();
                String message;
                switch (code) {
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate untrusted.";
                        break;
                    case SslError.SSL_DATE_INVALID:
                        message = "The certificate date invalid.";
                        break;
                    case SslError.SSL_INVALID:
                        message = "The certificate invalid.";
                        break;
                    default:
                        message = "The certificate invalid";
                        break;
                }

                // Loading never continues over a certificate error; the dialog only informs the user.
                handler.cancel();

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        // The page is built with the gateway origin as its script base, and the same value is used
        // as the base URL so the page runs under that origin.
        String checkoutPage = buildCheckoutPage(
                paymentSessionId,
                "https://ap-gateway.mastercard.com/"
        );

        easy_pay2.loadHtml(checkoutPage, "https://ap-gateway.mastercard.com/");

        return view;
    }

    /**
     * Returns a self-contained HTML page whose window.onload adds the gateway's checkout script to
     * the head, taken from apiJsUrl followed by static/checkout/checkout.min.js. Once the script
     * loads, the page configures it with sessionId and opens the hosted payment page. apiJsUrl
     * must end with a slash because the path is appended directly. The page's error and cancel
     * callbacks only log to the console; the result is detected from the redirect URL in
     * onPageFinished.
     */
    public String buildCheckoutPage(String sessionId, String apiJsUrl) {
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
                "      script.src = \"" + apiJsUrl + "static/checkout/checkout.min.js\";\n" +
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
     * Shows an alert that cannot be cancelled, titled with message and showing error as its text.
     * Its only button clears the web view history and returns to the payment options screen.
     */
    private void showMessageDialog(final String message, final String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(message);
        builder.setCancelable(false);
        builder.setMessage(error);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                easy_pay2.clearHistory();
                openPaymentOptions();
            }
        });
        builder.show();
    }

    /**
     * Picks a raw translation file by the stored language code and parses it into languageStrings.
     * SCN, MAY, TCN and TA select their own files; any other value falls back to English.
     */
    private void loadLanguageStrings() {
        int languageId = R.raw.english_translation;
        Context context = getActivity().getApplicationContext();

        String language = EncryptedPrefs.getStringOrDefault(context, "LanguagePrefKey");

        if (language.equals("SCN")) {
            languageId = R.raw.simplifed_chinese_translation;
        } else if (language.equals("MAY")) {
            languageId = R.raw.malay_translation;
        } else if (language.equals("TCN")) {
            languageId = R.raw.traditional_chinese_translation;
        } else if (language.equals("TA")) {
            languageId = R.raw.tamil_translation;
        }

        InputStream inputStream = getResources().openRawResource(languageId);
        String jsonResponse = StreamUtils.readStreamToString(inputStream);

        Gson g = new Gson();

        languageStrings = g.fromJson(jsonResponse, LanguageRetunObj.class);
    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageFinished(String url) {
        if (pageLoadingDialog != null) {
            // Closes the loading dialog that onPageStarted opened for this page.
            pageLoadingDialog.cancel();
        }

        // The checkout page redirects to these URLs once the payment is done or cancelled.
        if (!paymentFinished) {
            // The URL is matched by substring, so the redirect still matches when query parameters
            // are added.
            if (url.contains("https://checkout.example/mpgs/success")) {
                paymentFinished = true;
                // Success starts the gateway order lookup, and the rest of the payment chain runs
                // from its reply.
                fetchPaymentSession();
            } else if (url.contains("https://checkout.example/mpgs/cancel")) {
                paymentFinished = true;
                String message = "Cancelled";
                String error = "Your payment was cancelled.";
                showMessageDialog(message, error);
            }
        }
    }

    /**
     * Shows the shared progress dialog, then asks AppUtils.fetchKeyValue for the MASTERCARD_KEY
     * value for this member type and regTo. When the value arrives, it fetches the order details
     * with it.
     */
    private void fetchPaymentSession() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getActivity());
        }
        progressDialog.show();

        ApiService mastercardApi = RetrofitHelper.getMastercardRetrofit().create(ApiService.class);

        AppUtils.fetchKeyValue(getContext(), memberType, "MASTERCARD_KEY", regTo, (token) -> {
            fetchOrderDetails(mastercardApi, token);
        });
    }


    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Created on the first page load and reused for the rest.
        if (pageLoadingDialog == null) {
            pageLoadingDialog = AppUtils.createProgressDialog(getActivity());
        }
        pageLoadingDialog.show();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed first; the loading dialog is then closed if it is still
        // showing, so it does not stay on screen after the fragment is gone.
        easy_pay2.onDestroy();

        if (pageLoadingDialog != null) {
            if (pageLoadingDialog.isShowing()) {
                pageLoadingDialog.dismiss();
                pageLoadingDialog.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the web view receives the results of the activities it starts.
        easy_pay2.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view is resumed and paused together with the fragment.
        easy_pay2.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        easy_pay2.onPause();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Replaces the container with the waiting-room screen; the bundle holds the user data,
     * appointment id and member UUID prepared by the payment reply.
     */
    private void openOnDemandFragment(Bundle bundle) {
        Fragment fragment = new WaitingRoomFragment();
        fragment.setArguments(bundle);

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

    /**
     * Removes the back-press callback so that later back presses are no longer routed here. It
     * then adds the payment options screen on top of the container, keeping this fragment beneath
     * it, and passes the booking state needed to restart the payment. Art pages also pass their
     * service amounts, on_demand passes only its page type, and other pages pass no pageType.
     */
    private void openPaymentOptions() {
        if (backPressCallback.isEnabled()) {
            backPressCallback.remove();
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

        if (pageType.equals("art") || pageType.equals("art_fhd")) {
            bundle.putString("pageType", pageType);
            bundle.putDouble("serviceAmount", serviceAmount);
            bundle.putDouble("serviceGst", serviceGst);
            bundle.putDouble("serviceGstAmount", serviceGstAmount);
            bundle.putDouble("servicePrice", servicePrice);
        } else if (pageType.equals("on_demand")) {
            bundle.putString("pageType", pageType);
        }

        Fragment fragment = new TelePaymentOptionsFragment();

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        ft.add(R.id.container, fragment);
        ft.commit();
    }

    /**
     * Looks up requestId at the gateway using Basic authorization built from the fetched token;
     * OrderDetailsCallback continues the chain from the reply.
     */
    private void fetchOrderDetails(ApiService api, String token) {
        Call<PaymentDetailsReturnObj> request = api.getOrderDetails("MERCHANT_ID", requestId, "Basic " + token);

        OrderDetailsCallback handler = new OrderDetailsCallback(this);
        request.enqueue(handler);
    }

    /**
     * Package-level accessors and navigation entry points for the callback classes, which are
     * separate classes and cannot reach this fragment's private members.
     */
    static String getPageType(TeleEasyPay2Fragment f) {
        return f.pageType;
    }

    static String getAppointmentId2(TeleEasyPay2Fragment f) {
        return f.appointmentId;
    }

    static String getMemberUUID4(TeleEasyPay2Fragment f) {
        return f.memberUUID;
    }

    static void openPaymentOptionsFor(TeleEasyPay2Fragment f) {
        f.openPaymentOptions();
    }

    static void navigateSubmitAppointment(TeleEasyPay2Fragment f) {
        f.submitAppointment3();
    }

    static void navigateSubmitPayment(TeleEasyPay2Fragment f, String visitId) {
        f.submitAppointmentPayment2(visitId);
    }

    static void navigateSubmitConsultation(TeleEasyPay2Fragment f, AppointmentReturnObj obj) {
        f.promptAndSubmitConsultation(obj);
    }

    static void navigateSuccess(TeleEasyPay2Fragment f, String visitId) {
        f.openSuccessFragment(visitId);
    }

    static void setPaymentId(TeleEasyPay2Fragment f, String pid) {
        f.paymentId = pid;
    }

    static void navigateOnDemand(TeleEasyPay2Fragment f, Bundle bundle) {
        f.openOnDemandFragment(bundle);
    }

    static ProgressDialog getProgressDialog(TeleEasyPay2Fragment f) {
        return f.progressDialog;
    }

    static String getUserData(TeleEasyPay2Fragment f) {
        return f.userData;
    }

    static void setCardBrand(TeleEasyPay2Fragment f, String brand) {
        f.cardBrand = brand;
    }

    /**
     * Shows the progress dialog and requests an app token through AppUtils.requestToken, which
     * also reports a testing flag that is passed on. appointmentReturnObj is null when the call
     * comes from OrderDetailsCallback and holds the appointment reply when it comes from
     * SubmitAppointmentCallback.
     */
    private void promptAndSubmitConsultation(AppointmentReturnObj appointmentReturnObj) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();

        ApiService appApi = RetrofitHelper.getAppRetrofit().create(ApiService.class);

        AppUtils.requestToken(getContext(), memberType, regTo, (token, testing) -> {
            submitConsultation(appointmentReturnObj, appApi, token, testing);
        });
    }

    /**
     * Builds and sends the consultation request. When no appointment reply is given, the date and
     * times come from the schedule data. Otherwise they come from the reply's epoch-millisecond
     * fields, and the reply also replaces the doctor, clinic and appointment id fields.
     */
    private void submitConsultation(AppointmentReturnObj appointmentReturnObj, ApiService api, String token, Boolean testing) {
        MemberList member = members.get(selectedMemberIndex);
        String selectedUuid = member.getMemberUUID();
        // A passed memberUUID wins; for example, an empty memberUUID with selectedMemberIndex 1
        // sends the UUID of the second stored member.
        String uuid = memberUUID.isEmpty() ? selectedUuid : memberUUID;

        String tax = String.valueOf(costObj.getTax());
        String total = String.valueOf(costObj.getGrandTotal());
        String claim = String.valueOf(costObj.getClaim());
        String selfPay = String.valueOf(costObj.getUnclaim());
        String appointmentDate = "";
        String _startTime = "";
        String _endTime = "";

        SimpleDateFormat dateFormatToSend = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat dateFormatToDisplay = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmm", Locale.US);
        Date myDate = null;

        Calendar calendar = Calendar.getInstance();

        if (appointmentReturnObj == null) {
            // The schedule date arrives as yyyy-MM-dd and is sent as dd-MMM-yyyy with English
            // month abbreviations.
            String dateInString = doctorScheduling.getDate();

            try {
                myDate = dateFormatToSend.parse(dateInString);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            appointmentDate = dateFormatToDisplay.format(myDate);

            // Colons are removed from the schedule times, so 10:30 is sent as 1030; a missing end
            // time leaves an empty string.
            _startTime = doctorScheduling.getBeginTime().replace(":", "");

            if (doctorScheduling.getEndTime() != null) {
                _endTime = doctorScheduling.getEndTime().replace(":", "");
            }
        } else {
            // The visit date and times are epoch milliseconds, formatted in the device's default
            // time zone; a start at 14:05 local time is sent as 1405.
            long date = Long.parseLong(appointmentReturnObj.getData().getVisitDate());
            calendar.setTimeInMillis(date);
            appointmentDate = dateFormatToDisplay.format(calendar.getTime());

            long timeStart = Long.parseLong(appointmentReturnObj.getData().getVisitStartTime());
            calendar.setTimeInMillis(timeStart);
            _startTime = timeFormat.format(calendar.getTime());

            // An end time that is null or empty leaves _endTime empty.
            if (appointmentReturnObj.getData().getVisitEndTime() != null) {
                if (!appointmentReturnObj.getData().getVisitEndTime().isEmpty()) {
                    long timeEnd = Long.parseLong(appointmentReturnObj.getData().getVisitEndTime());
                    calendar.setTimeInMillis(timeEnd);
                    _endTime = timeFormat.format(calendar.getTime());
                }
            }

            // These overwrite the fragment's fields, so the later payment submission and any
            // return to payment options use the values from the appointment reply.
            doctorId = appointmentReturnObj.getData().getDoctorId();
            doctorName = appointmentReturnObj.getData().getDoctorName();
            clinicCode = appointmentReturnObj.getData().getClinicCode();
            appointmentId = appointmentReturnObj.getData().getAppointmentId();
        }

        // A payment type of corporate, in any letter case, sends 1; every other type sends 2.
        String fileType = paymentType.equalsIgnoreCase("corporate") ? "1" : "2";
        // The push service's device user id is sent as domain; it stays empty when OneSignal has
        // no device state yet.
        OSDeviceState d = OneSignal.getDeviceState();
        String domain = "";

        if (d != null) {
            domain = d.getUserId();
        }

        DebugLog.log("mDevice %s", domain);

        // When testing is true, the argument after the token is sent as null instead of 004.
        Call<SubmitConsultReturnObj> request = api.submitConsultation(token, (testing ? null : "004"), regTo, uuid, companyId, memberType, appointmentDate, _startTime, _endTime, doctorId, doctorName, tax, total, claim, selfPay, appointmentId, paymentId, selfPay, fileType, domain, clinicCode, EncryptedPrefs.getString(getContext(), "API_KEY"), xsecKey, "IHP");

        SubmitConsultCallback handler = new SubmitConsultCallback(this);
        request.enqueue(handler);
    }


    /**
     * Puts the window in adjust-resize mode for the soft keyboard, but only when the root view
     * accepted focus.
     */
    private void requestFocusAdjustResize(View view) {
        boolean focused = view.requestFocus();
        Window window = getActivity().getWindow();

        if (focused) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Replaces the container with the success screen; pageType is passed on only when it is
     * reschedule.
     */
    private void openSuccessFragment(String visitId) {
        Bundle bundle = new Bundle();
        bundle.putString("scheduleData", scheduleData);
        bundle.putString("userData", userData);
        bundle.putString("visitID", visitId);

        if (pageType != null) {
            if (pageType.equals("reschedule")) {
                bundle.putString("pageType", pageType);
            }
        }

        Fragment fragment = new TeleCSuccessfullFragment();

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

    /**
     * Submits the appointment for an on_demand payment, with the clinical info id, service code
     * and payment id; SubmitAppointmentCallback continues the chain.
     */
    private void submitAppointment3() {
        Context context = getContext();

        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(context);
        }

        if (progressDialog != null) {
            progressDialog.show();
        }

        ApiService appointmentApi = RetrofitHelper.getAppointmentRetrofit().create(ApiService.class);

        String key = EncryptedPrefs.getString(context, "LIVEFULLER_KEY");

        AppointmentObj appointmentObj = new AppointmentObj("", clinicalInfoId, serviceCode, "3", paymentId);

        Call<AppointmentReturnObj> request = appointmentApi.submitAppointment(appointmentObj, "CLIENT_IHP", key, accountToken);

        request.enqueue(new SubmitAppointmentCallback(this));
    }

    /**
     * Last step of the chain: sends the appointment payment, then opens the waiting room for
     * on_demand or the success screen for every other page type. visitId is empty for art pages
     * and is the consultation's visit id otherwise.
     */
    private void submitAppointmentPayment2(final String visitId) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();

        String tax = "";
        String total = "";
        String claim = "";
        String selfPay = "";
        String consultPrice = "";
        String surchargePrice = "";

        // Art pages are priced from the service fields with nothing claimed; for example, a
        // serviceAmount of 10.9 sends total and self-pay as 10.9 and claim as 0.00.
        if (pageType != null && (pageType.equals("art") || pageType.equals("art_fhd"))) {
            tax = String.valueOf(serviceGstAmount);
            total = String.valueOf(serviceAmount);
            claim = "0.00";
            selfPay = String.valueOf(serviceAmount);
            consultPrice = String.valueOf(servicePrice);
            surchargePrice = "";
        } else {
            tax = String.valueOf(costObj.getTax());
            claim = String.valueOf(costObj.getClaim());
            total = String.valueOf(costObj.getGrandTotal());
            selfPay = String.valueOf(costObj.getUnclaim());
            consultPrice = String.valueOf(costObj.getConsultPrice());
            surchargePrice = String.valueOf(costObj.getSurchargePrice());
        }

        // Only the new flow sends oldAppointmentId; the other constructor leaves it out.
        if (isNewFlow) {
            appointmentPayment = new AppointmentPaymentObj(appointmentId, visitId, paymentId, tax, claim, selfPay, total, selfPay, paymentType, cardBrand, "", consultPrice, surchargePrice, oldAppointmentId);
        } else {
            appointmentPayment = new AppointmentPaymentObj(appointmentId, visitId, paymentId, tax, claim, selfPay, total, selfPay, paymentType, cardBrand, "", consultPrice, surchargePrice);
        }

        ApiService appointmentApi = RetrofitHelper.getAppointmentRetrofit().create(ApiService.class);

        String key = EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY");

        Call<TeleLoginReturnObj> request = appointmentApi.submitAppointmentPayment(appointmentPayment, "CLIENT_IHP", key, accountToken);

        request.enqueue(new Callback<TeleLoginReturnObj>() {
            @Override
            public void onResponse(Call<TeleLoginReturnObj> call, Response<TeleLoginReturnObj> response) {
                // The shared progress dialog closes before any branch runs, including the error
                // alerts.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    String code = response.body().getCode();

                    if (code.equals("SUC_200")) {
                        // on_demand bookings end in the waiting room with the user data,
                        // appointment id and member UUID; every other page type ends on the
                        // success screen with the visit id.
                        if (getPageType(TeleEasyPay2Fragment.this).equals("on_demand")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userData", getUserData(TeleEasyPay2Fragment.this));
                            bundle.putString("appointmentId", getAppointmentId2(TeleEasyPay2Fragment.this));
                            bundle.putString("memberUUID", getMemberUUID4(TeleEasyPay2Fragment.this));
                            navigateOnDemand(TeleEasyPay2Fragment.this, bundle);
                        } else {
                            navigateSuccess(TeleEasyPay2Fragment.this, visitId);
                        }
                    } else {
                        String message = response.body().getMessage();
                        AppUtils.showErrorAlert(getContext(), "", message, languageStrings.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(getContext(), "", languageStrings.getAlerts().getNoserver(), languageStrings.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<TeleLoginReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", languageStrings.getAlerts().getNoserver(), languageStrings.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });
    }
}
