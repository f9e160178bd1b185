/*
 * Shows the signed-in member's registration details, contact and bank details, and a list of
 * documents, all inside MainActivity. onCreateView binds views, loads the translation file and
 * reads the member, patient and theme from RealmManager. onViewCreated then starts the home page
 * request, whose HomePageCallback fills the contact and bank fields. onResume starts the document
 * request, whose DocumentListCallback fills documents and calls setupDocumentList. Both requests
 * first get a token through AppUtils.requestToken using memberType and regTo, so onCreateView must
 * have run. Editing runs from enterEditMode through onSaveClicked and updateMemberInfoRequest to
 * UpdateMemberInfoCallback, which refetches the home page on success.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Data.DocumentAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.DocumentListItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.RecyclerTapListener;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import androidx.appcompat.content.res.AppCompatResources;

import io.realm.RealmResults;

import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PersonalDocumentFragment extends Fragment {

    @BindView(R.id.tv_registered_to)
    TextView tv_registered_to;
    @BindView(R.id.tv_registered_name)
    TextView tv_registered_name;
    @BindView(R.id.tv_registered_on)
    TextView tv_registered_on;
    @BindView(R.id.tv_nric)
    TextView tv_nric;
    @BindView(R.id.ln_copyright)
    LinearLayout ln_copyright;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;
    @BindView(R.id.tv_documents)
    TextView tv_documents;
    @BindView(R.id.rv_document)
    RecyclerView rv_document;
    @BindView(R.id.ln_documents)
    LinearLayout ln_documents;
    @BindView(R.id.tv_bank_acc)
    TextView tv_bank_acc;
    @BindView(R.id.txt_nric_title)
    TextView txt_nric_title;
    @BindView(R.id.view_nric_space)
    View view_nric_space;
    @BindView(R.id.ed_nric)
    EditText ed_nric;
    @BindView(R.id.tv_header1)
    TextView tv_header1;
    @BindView(R.id.tv_header2)
    TextView tv_header2;
    @BindView(R.id.cl_header_icon)
    ImageView cl_header_icon;
    @BindView(R.id.txt_mobile_number)
    TextView txt_mobile_number;
    @BindView(R.id.txt_email_address_title)
    TextView txt_email_address_title;
    @BindView(R.id.txt_email_address)
    TextView txt_email_address;
    @BindView(R.id.txt_mobile_number_title)
    TextView txt_mobile_number_title;
    @BindView(R.id.ed_mobile_number)
    EditText ed_mobile_number;
    @BindView(R.id.ed_email_address)
    EditText ed_email_address;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.img_bank_details_edit)
    ImageView img_bank_details_edit;
    @BindView(R.id.img_personal_details_edit)
    ImageView img_personal_details_edit;
    @BindView(R.id.txt_bank_details)
    TextView txt_bank_details;
    @BindView(R.id.txt_personal_details)
    TextView txt_personal_details;
    @BindView(R.id.btn_save_personal_details)
    Button btn_save_personal_details;
    @BindView(R.id.txt_bank_account_title)
    TextView txt_bank_account_title;
    Toolbar toolbar;
    View homeButton;
    /**
     * Spinner for the document request. It is created once and reused across onResume calls,
     * unlike progressDialog.
     */
    ProgressDialog loadingDialog;
    private ArrayList memberList = new ArrayList<>();
    /**
     * documentUrl and documentName hold the last tapped document. dialogPrefKey names the
     * preference set to "false" when the home button is pressed.
     */
    String documentUrl, documentName, dialogPrefKey = "dialog";
    int position ;
    /**
     * Filled from the last MobileUser in onCreateView; empty strings remain when no user exists.
     * regTo, companyId and memberType are sent with every request.
     */
    private String regTo = "", companyId = "", memberType = "", userName = "", nric = "", bankAcc = "", spareText = "";
    /**
     * Raw registration time from the user record, formatted in onViewCreated. An empty value skips
     * the registered-on line.
     */
    private  String  regTime = "";
    String languageJson, languageCode; int languageResId;
    /**
     * Parsed from a raw JSON resource in applyLanguage. Every callback reads it for alert button
     * text, so applyLanguage must run before any request.
     */
    private LanguageRetunObj languageObj;
    /**
     * Shared by the home page request and the member update. Each start dismisses a showing
     * instance before replacing it, and the callbacks dismiss whichever instance is current.
     */
    ProgressDialog progressDialog;
    AppThemeObj themeObj;
    DocumentAdapter documentAdapter;
    /**
     * Kept so setupRecyclerView can remove the previous listener before adding a new one.
     */
    RecyclerView.OnItemTouchListener documentTapListener;
    /**
     * Hidden WebView used to turn a PDF URL into a download. It is destroyed when replaced and in
     * onDestroyView.
     */
    WebView pdfWebView;
    /**
     * Set by HomePageCallback from the reply, and enterEditMode enables an editor only when its
     * flag is true. Both flags start false, so nothing is editable before the reply arrives.
     */
    boolean emailEditable = false;
    boolean mobileEditable = false;

    /**
     * Maps the stored language code to a raw locale file, with any unrecognised code falling back
     * to en_locale, then parses it with Gson and sets every fixed label and the title. It writes
     * to bound views, so it must follow ButterKnife.bind.
     */
    private void applyLanguage() {
        languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        if (languageCode.equals("SCN")) {
            languageResId = R.raw.zh_locale;
        } else if (languageCode.equals("TCN")) {
            languageResId = R.raw.zt_locale;
        } else if (languageCode.equals("MAY")) {
            languageResId = R.raw.ms_locale;
        } else if (languageCode.equals("TA")) {
            languageResId = R.raw.ta_locale;
        } else  {
            languageResId = R.raw.en_locale;
        }
        InputStream inputStream = getResources().openRawResource(languageResId); languageJson = StreamUtils.readStreamToString(inputStream); languageObj = new Gson().fromJson(languageJson, LanguageRetunObj.class);
        tvError.setText(languageObj.getAlerts().getNorecordDocument());
        ((MainActivity) getActivity()).showTitleText(languageObj.getSidemenu().getPersonalInfoDocuments());
        txt_copyright.setTypeface(AppUtils.loadLightFont(requireContext()));
        ln_copyright.setVisibility(View.VISIBLE); txt_copyright.setText(languageObj.getFooter().getCopyright());
        tv_registered_to.setText(languageObj.getDocumentsPage().getRegisteredTo());
        tv_documents.setText(languageObj.getDocumentsPage().getTitle());
        txt_nric_title.setText(languageObj.getDocumentsPage().getNric());
        txt_mobile_number_title.setText(languageObj.getDocumentsPage().getMobile());
        txt_email_address_title.setText(languageObj.getDocumentsPage().getEmail());
        txt_bank_details.setText(languageObj.getDocumentsPage().getBank_details());
        txt_bank_account_title.setText(languageObj.getDocumentsPage().getBank_account());
        txt_personal_details.setText(languageObj.getDocumentsPage().getPersonal_details());
        btn_save_personal_details.setTypeface(AppUtils.loadSemiBoldFont(requireContext()));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_document, container, false);
        ButterKnife.bind(this, view);
        MainActivity.currentFragment = this;
        applyLanguage();
        // Toolbar setup is wrapped in try, so a missing view or a bad theme colour is only logged
        // and the rest of the view still loads.
        try {
            toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
            homeButton = MainActivity.instance.findViewById(R.id.img_back);
            RelativeLayout rl_logo_icon = (RelativeLayout) MainActivity.instance.findViewById((R.id.main_logo_icon));
            rl_logo_icon.setVisibility(View.GONE);
            showHomeButton();
            themeObj = RealmManager.getInstance().getAppTheme();
            if (themeObj != null && themeObj.getPrimaryColor() != null && !themeObj.getPrimaryColor().isEmpty()) {
                try {
                    Drawable drawable;
                    drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.back_ic));
                    // The back icon is tinted with the theme's primary colour, and only when that
                    // colour is non-empty.
                    DrawableCompat.setTint(drawable, Color.parseColor(themeObj.getPrimaryColor()));
                    toolbar.setNavigationIcon(drawable);
                    MainActivity.instance.setupToolbar(toolbar, 0);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            RealmManager realmManager = RealmManager.getInstance();
            memberList.addAll(realmManager.getMemberList());
            position = EncryptedPrefs.getInt(getActivity(), "position");
            themeObj = realmManager.getAppTheme();
            RealmResults<MobileUser> mobileUsers = realmManager.getMobileUsers();
            // Each pass overwrites the fields, so the last user in the results supplies them. nric
            // is loaded only when is_singpass is not "yes"; otherwise it stays empty.
            for (int i = 0; i < mobileUsers.size(); i++) {
                MobileUser mobileUser = null;
                mobileUser = mobileUsers.get(i);
                this.regTo = mobileUser.getRegTo();
                this.companyId = mobileUser.getCompanyID();
                this.memberType = mobileUser.getMembertype();
                this.userName = mobileUser.getName();
                if (!EncryptedPrefs.getStringOrDefault(getContext(), "is_singpass").equalsIgnoreCase("yes")) {
                    this.nric = mobileUser.getNric();
                }
                this.regTime = mobileUser.getRtime();
            }

            // regTo, set just above, selects the patient whose stored bank account seeds bankAcc
            // until the home page reply replaces it.
            patient = realmManager.getPatientByMemberId(regTo);
            if (patient.getBankAcc() != null) {
                bankAcc = patient.getBankAcc();
            }

            applyThemeColors();
            // Attaches the click handlers for the home button and the edit, save and bank icons.
            onClick();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fullscreenDialog != null && fullscreenDialog.isShowing()) {
            fullscreenDialog.dismiss();
            fullscreenDialog.cancel();
        }
        if (pdfWebView != null) {
            pdfWebView.destroy();
            pdfWebView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.isNetworkAvailable(getContext())) {
        loadOnlineDocs();
        } else {
            Toast.makeText(getActivity(), languageObj.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    public void loadOnlineDocs() {

        // The dialog is shown before the token request, so progress is visible while both calls
        // run. DocumentListCallback dismisses it on every outcome it receives.
        if (loadingDialog == null) {
            loadingDialog = AppUtils.createProgressDialog(getContext());
        }
            loadingDialog.show();
        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), memberType, regTo, (token, optFlag) -> requestOnlineDocs(apiService, token, optFlag));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The NRIC title, value and spacer are hidden or shown together, depending on is_singpass.
        if (EncryptedPrefs.getStringOrDefault(getContext(), "is_singpass").equalsIgnoreCase("yes")) {
            txt_nric_title.setVisibility(View.GONE);
            tv_nric.setVisibility(View.GONE);
            view_nric_space.setVisibility(View.GONE);
        } else {
            txt_nric_title.setVisibility(View.VISIBLE);
            tv_nric.setVisibility(View.VISIBLE);
            view_nric_space.setVisibility(View.VISIBLE);
        }
        // Starts the home page request now that regTo, companyId and memberType have been loaded.
        fetchHomePage();
        if (!regTime.equals("")) {
            // regTime is expected as at least three space-separated tokens: a dd/MM/yyyy date,
            // then two tokens appended after the translated "at" label.
            String[] rtimeDate = regTime.split(" ");
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            // Output uses Locale.US, so the month name is English and can be found in monthMap for
            // replacement.
            SimpleDateFormat sdfOutput = new SimpleDateFormat("d MMMM yyyy", Locale.US);
            String extractedDate = "";
            String dayOfTheWeek = "";
            try {
                Date convertedDate = sdf.parse(rtimeDate[0]);
                if (convertedDate != null) {
                    extractedDate = sdfOutput.format(convertedDate);
                    Calendar c = Calendar.getInstance();
                    c.setTime(convertedDate);

                    // The day name comes from the device locale, while the map keys are English. A
                    // name not found in the map is shown unchanged.
                    dayOfTheWeek = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());

                    Map<String, String> dayOfWeekMap = new HashMap<>();
                    dayOfWeekMap.put("Monday", languageObj.getDayOfWeek().getMonday());
                    dayOfWeekMap.put("Tuesday", languageObj.getDayOfWeek().getTuesday());
                    dayOfWeekMap.put("Wednesday", languageObj.getDayOfWeek().getWednesday());
                    dayOfWeekMap.put("Thursday", languageObj.getDayOfWeek().getThursday());
                    dayOfWeekMap.put("Friday", languageObj.getDayOfWeek().getFriday());
                    dayOfWeekMap.put("Saturday", languageObj.getDayOfWeek().getSaturday());
                    dayOfWeekMap.put("Sunday", languageObj.getDayOfWeek().getSunday());
                    if (dayOfWeekMap.containsKey(dayOfTheWeek)) {
                        dayOfTheWeek = dayOfWeekMap.get(dayOfTheWeek);
                    }

                    Map<String, String> monthMap = new HashMap<>();
                    monthMap.put("January", languageObj.getMonth().getJanuary());
                    monthMap.put("February", languageObj.getMonth().getFebruary());
                    monthMap.put("March", languageObj.getMonth().getMarch());
                    monthMap.put("April", languageObj.getMonth().getApril());
                    monthMap.put("May", languageObj.getMonth().getMay());
                    monthMap.put("June", languageObj.getMonth().getJune());
                    monthMap.put("July", languageObj.getMonth().getJuly());
                    monthMap.put("August", languageObj.getMonth().getAugust());
                    monthMap.put("September", languageObj.getMonth().getSeptember());
                    monthMap.put("October", languageObj.getMonth().getOctober());
                    monthMap.put("November", languageObj.getMonth().getNovember());
                    monthMap.put("December", languageObj.getMonth().getDecember());

                    // The formatted date holds a single month name, so the loop stops after the
                    // first replacement.
                    for (String originalMonth : monthMap.keySet()) {
                        if (extractedDate.contains(originalMonth)) {
                            String translatedMonth = monthMap.get(originalMonth);
                            if (translatedMonth != null) {
                                extractedDate = extractedDate.replace(originalMonth, translatedMonth);
                                break;
                            }
                        }
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            tv_registered_on.setText(languageObj.getDocumentsPage().getLast_login() + ": \n" + dayOfTheWeek + ", " + extractedDate + " " + languageObj.getDocumentsPage().getAt() + " " + rtimeDate[1] + " " + rtimeDate[2]);
        }

        tv_registered_name.setText(userName);
        tv_nric.setText(nric);

        ed_mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Prefixes "+" when the text has none anywhere: typing 6 into an empty field gives
                // +6, with the cursor moved to the end. The setText call re-enters this method,
                // but the text now contains "+", so it does not loop.
                if (!s.toString().isEmpty()) {
                    if (!s.toString().contains("+")) {
                        ed_mobile_number.setText("+" + s.toString());
                        ed_mobile_number.setSelection(ed_mobile_number.length());
                    }
                }
            }
        });

    }

    private void openPdf(File file) {
        Uri pdfUri = FileProvider.getUriForFile(getActivity(), "com.belvivio.app.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(pdfUri, "application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Builds a fresh adapter over the shared documents list after every successful document reply.
     */
    private void setupRecyclerView() {
        documentAdapter = new DocumentAdapter(getActivity(), documents, themeObj);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_document.setLayoutManager(layoutManager);
        rv_document.setNestedScrollingEnabled(false);
        rv_document.setHasFixedSize(true);
        rv_document.setAdapter(documentAdapter);
        // Without this removal each reload would add another listener, and one tap would be
        // handled several times.
        if (documentTapListener != null) {
            rv_document.removeOnItemTouchListener(documentTapListener);
        }
        rv_document.addOnItemTouchListener(documentTapListener = new RecyclerTapListener(getActivity(), new RecyclerTapListener.OnItemTapListener() {
            @Override
            public void onItemTapped(View v, int position) {
                DocumentListItem mvm = (DocumentListItem) documents.get(position);
                documentUrl = mvm.getDocumentId();
                documentName = mvm.getName();
                // The local copy is expected in public Downloads below Android 10, and from
                // Android 10 on in the app's own external Downloads/IHP folder, which mkdirs
                // creates if it is missing.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), documentName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File privateDir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File ihpDir = new File(privateDir.getAbsolutePath() + "/IHP");
                    ihpDir.mkdirs();
                    file = new File(ihpDir, documentName);
                }


                if (file.exists()) {
                    openPdfFile(file);
                } else {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        // Names containing ".pdf" in any case go through a hidden WebView, so the
                        // server's response reaches the download listener. Other files open their
                        // URL directly in a browser.
                        if (documentName.toLowerCase().contains(".pdf")) {
                            // Only one hidden WebView is kept; the previous one is destroyed
                            // first.
                            if (pdfWebView != null) {
                                pdfWebView.destroy();
                            }
                            WebView webView = new WebView(getContext());
                            pdfWebView = webView;
                            webView.loadUrl(documentUrl);
                            webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
                                openDownload(url, userAgent, contentDisposition, mimeType, contentLength);
                            });
                        } else {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(documentUrl));
                            startActivity(browserIntent);
                        }
                    } else {
                        Toast.makeText(getActivity(), getLanguageObj().getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Hands the download URL to whichever app handles ACTION_VIEW. If no such app exists,
            // the exception is logged and nothing opens.
            private void openDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent openDownloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(openDownloadIntent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }
        }));
    }

    /**
     * Replaces progressDialog with a new one, dismissing any showing instance first, so a refetch
     * after saving does not leave an extra spinner. The token callback then calls
     * requestHomePageParams.
     */
    private void fetchHomePage() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), memberType, regTo, (token, optFlag) -> requestHomePageParams(apiService, token, optFlag));
    }


    /**
     * Set by showFullscreenDialog and dismissed in onDestroyView.
     */
    public Dialog fullscreenDialog;

    /**
     * HomePageCallback calls this method; when the fragment has no context it does nothing. The
     * dialog cannot be cancelled, and its only control, ln_ihp_btn, runs launchBelviVio.
     */
    void showFullscreenDialog() {
        Context context = getContext();
        if (context != null) {
            fullscreenDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            fullscreenDialog.setCancelable(false);
            fullscreenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            fullscreenDialog.getWindow().setBackgroundDrawableResource(R.color.light_gray_opaque70);

            fullscreenDialog.setContentView(R.layout.singpass_alert);

            TextView tv_title = (TextView) fullscreenDialog.findViewById(R.id.txt_title);
            RelativeLayout ln_ihp_btn = (RelativeLayout) fullscreenDialog.findViewById(R.id.ln_ihp_btn);
            TextView tv_description = (TextView) fullscreenDialog.findViewById(R.id.txt_description);

            tv_title.setText(getResources().getString(R.string.singpass_title));
            tv_title.setTypeface(AppUtils.loadRegularFont(context));
            tv_description.setTypeface(AppUtils.loadRegularFont(context));
            tv_description.setText(getResources().getString(R.string.singpass_description));

            ln_ihp_btn.setOnClickListener(v -> openBelviVio(v));
            fullscreenDialog.show();
        }
    }


    /**
     * Checks the mobile field for emptiness, and the email for emptiness and
     * AppUtils.isValidEmail, showing a toast and stopping at the first failure. NRIC is not
     * checked.
     */
    private boolean isInputValid() {
        if(ed_mobile_number.getText().toString().isEmpty()){
            showToast("Mobile number cannot be empty");
            return false;
        }
        if (ed_email_address.getText().toString().isEmpty() || !AppUtils.isValidEmail(ed_email_address.getText().toString())) {
            showToast("Please enter valid email address");
            return false;
        }
        return true;
    }

    /**
     * The OneSignal user id is sent as the notification id, or an empty string when the device
     * state is unavailable. optFlag picks the request code and is passed on as HomePageCallback's
     * otpRequired.
     */
    private void requestHomePageParams(ApiService apiService, String authorization, Boolean optFlag) {
        OSDeviceState deviceState = OneSignal.getDeviceState();
        String notificationId = "";
        if (deviceState != null) {
            notificationId = deviceState.getUserId();
        }
        apiService.getHomePageParams(authorization, (optFlag) ? "OTP4" : "005",
                regTo, companyId, memberType, notificationId, "IHP").enqueue(new HomePageCallback(this, optFlag));
    }

    private void requestOnlineDocs(ApiService apiService, String authorization, Boolean optFlag) {
        // With optFlag set, the request code is sent as null.
        apiService.getOnlineDocs(authorization, (optFlag) ? null : "004",
                regTo, companyId, memberType, "IHP").enqueue(new DocumentListCallback(this));
    }

    /**
     * Shared with DocumentListCallback, which clears and refills it, and with the DocumentAdapter
     * built in setupRecyclerView. Tap positions index into it.
     */
    List documents = new ArrayList<>();
    /**
     * Replaced in onCreateView by the Realm lookup for regTo.
     */
    private Patient patient = new Patient();

    /**
     * Swaps the read-only texts for editors and copies the displayed values into them. The editors
     * are shown but stay disabled unless HomePageCallback marked them editable. NRIC gets an
     * editor only for non-is_singpass users, though only email and mobile are sent on save.
     */
    private void enterEditMode(View view) {
        btn_save_personal_details.setVisibility(View.VISIBLE);
        img_personal_details_edit.setVisibility(View.GONE);
        tv_nric.setVisibility(View.GONE);
        if (EncryptedPrefs.getStringOrDefault(getContext(), "is_singpass").equalsIgnoreCase("yes")) {
            ed_nric.setVisibility(View.GONE);
        } else {
            ed_nric.setVisibility(View.VISIBLE);
        }
        txt_mobile_number.setVisibility(View.GONE);
        ed_mobile_number.setVisibility(View.VISIBLE);
        txt_email_address.setVisibility(View.GONE);
        ed_email_address.setVisibility(View.VISIBLE);
        ed_mobile_number.setEnabled(mobileEditable);
        ed_email_address.setEnabled(emailEditable);
        ed_nric.setText((tv_nric.getText().equals("-")) ? "" : tv_nric.getText());
        // Setting the mobile text also runs the TextWatcher, so a stored number without "+" gains
        // one here.
        ed_mobile_number.setText((txt_mobile_number.getText().equals("-")) ? "" : txt_mobile_number.getText());
        ed_email_address.setText(!(txt_email_address.getText().equals("-")) ? txt_email_address.getText() : "");
    }

    private void onSaveClicked(View view) {
            if (isInputValid()) {
                updateMemberInfoRequest();
            }
    }

    /**
     * Replaces this fragment with MemberBankInfoFragment in the main container without adding to
     * the back stack. It is skipped when no activity is attached.
     */
    private void openBankDetails(View view) {
        FragmentActivity fa = getActivity();
        if (fa != null) {
            MemberBankInfoFragment fragment = new MemberBankInfoFragment();
            FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentlayout, fragment);
            ft.commit();
        }
    }


    private void openBelviVio(View view) {
        launchBelviVio();
    }

    /**
     * Member type "COSSB" selects the key set stored under the _MY preference names; any other
     * type uses the default set. The stored encryption key is combined with a seed from
     * CryptoUtils and sent with the app id, the edited email and the mobile number.
     */
    private void updateMemberInfo(ApiService apiService, String authorization, Boolean optFlag) {
        String app_id, key, seed;
        if(memberType.equalsIgnoreCase("COSSB")){
            app_id = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            key = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            seed = CryptoUtils.getKeySeed("YOUR_KEY_SEED_MY");
        } else {
            app_id = EncryptedPrefs.getString(getContext(), "API_KEY");
            key = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            seed = CryptoUtils.getKeySeed("YOUR_KEY_SEED");
        }
        String encryptedKey = CryptoUtils.combineKey(seed, key);

        apiService.updateMemberInfo(authorization, app_id, encryptedKey,
                "004", regTo, companyId, memberType, ed_email_address.getText().toString(), ed_mobile_number.getText().toString(), "IHP").enqueue(new UpdateMemberInfoCallback(this));
    }

    /**
     * Looks up the launch intent of a fixed package. A null activity, a package that is not
     * installed, or a SecurityException all fall into the catch, which opens that package's store
     * listing instead.
     */
    private void launchBelviVio() {
        try {
            Context context = getActivity();
            if (context == null) {
                throw new ActivityNotFoundException();
            }
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.ihpsg.ihp");
            if (intent != null) {
                startActivity(intent);
            } else {
                throw new ActivityNotFoundException();
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            String nextUrl = "https://play.google.com/store/apps/details?id="+"com.ihpsg.ihp"+"&hl=en";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(nextUrl));
            startActivity(intent);
        }
    }

    /**
     * Applies each theme colour only when it is present and non-empty, leaving the layout defaults
     * otherwise. It relies on themeObj having been read from Realm in onCreateView.
     */
    private void applyThemeColors() {
        if (themeObj != null) {
            if (themeObj.getPrimaryColor() != null && !themeObj.getPrimaryColor().isEmpty()) {
                tv_registered_to.setTextColor(Color.parseColor(themeObj.getPrimaryColor()));
                tv_registered_name.setTextColor(Color.parseColor(themeObj.getPrimaryColor()));
                tv_registered_on.setTextColor(Color.parseColor(themeObj.getPrimaryColor()));
                tv_documents.setTextColor(Color.parseColor(themeObj.getPrimaryColor()));
            }
            if (themeObj.getFooterBG() != null && !themeObj.getFooterBG().isEmpty()) {
                ln_copyright.setBackgroundColor(Color.parseColor(themeObj.getFooterBG()));
            }
            if (themeObj.getFooterTxt() != null && !themeObj.getFooterTxt().isEmpty()) {
                txt_copyright.setTextColor(Color.parseColor(themeObj.getFooterTxt()));
            }
        }
    }

    /**
     * The home button writes "false" under dialogPrefKey and swaps in HomeFragment. Its setup is
     * inside try, so if the toolbar lookup failed, the edit, save and bank listeners are still
     * attached.
     */
    private void onClick() {
        try {
            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeFragment fragment = new HomeFragment();
                    EncryptedPrefs.putString(getActivity().getApplicationContext(), dialogPrefKey, "false");
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.fragmentlayout, fragment);
                    ft.commit();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        img_personal_details_edit.setOnClickListener(view -> enterEditMode(view));
        btn_save_personal_details.setOnClickListener(view -> onSaveClicked(view));
        img_bank_details_edit.setOnClickListener(view -> openBankDetails(view));
    }


    /**
     * homeButton must already have been looked up from MainActivity.instance before this runs.
     */
    private void showHomeButton() {
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            homeButton.setVisibility(View.VISIBLE);
        }
    }

    private void openPdfFile(File file) {
        openPdf(file);
    }

    private void showToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses getAppRetrofit rather than the base client used by the two fetches. It shares
     * progressDialog with fetchHomePage, which replaces it again after a successful save.
     */
    private void updateMemberInfoRequest() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), memberType, regTo, (token, optFlag) -> updateMemberInfo(apiService, token, optFlag));
    }

    // Accessors used by the response callbacks
    LanguageRetunObj getLanguageObj(){
        return languageObj;
    }
    /**
     * Returns bankAcc, which setBankAcc overwrites from the home page reply.
     */
    String getBankAcc2(){
        return bankAcc;
    }
    void setBankAcc(String bankAcc){
        this.bankAcc = bankAcc;
    }
    /**
     * Lets DocumentListCallback build the list through the private setupRecyclerView.
     */
    void setupDocumentList(){
        setupRecyclerView();
    }
    /**
     * Called by UpdateMemberInfoCallback after a confirmed save, to reload the saved values.
     */
    void requestHomePage(){
        fetchHomePage();
    }
}
