/*
 * Shows guarantee letter history entries from the server, with a member list above a history list
 * that can be filtered. onCreateView binds views, loads the language file and the stored user,
 * then loadMemberList gets a token and calls requestMemberList. Its response selects the first
 * member and calls loadHistory, whose HistoryCallback fills allHistory and builds the history
 * adapter over filteredHistory. Member clicks, the filter dialog and reset each refill
 * filteredHistory from allHistory for selectedMember and notify that same adapter. The last
 * applied filter values are kept in four string fields, so the next dialog opens with them.
 */
package com.belvivio.app.View.Fragment;

import timber.log.Timber;

import com.google.gson.Gson;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Data.GuaranteeHistoryAdapter;
import com.belvivio.app.Data.GuaranteeMemberAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.GLHistoryReturnObj;
import com.belvivio.app.Model.GLMemberListReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;


import java.text.DateFormat;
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
 * Views below are bound by ButterKnife in onCreateView, so none of them may be touched before
 * ButterKnife.bind runs there.
 */
public class GuaranteeLetterHistoryFragment extends Fragment {
    @BindView(R.id.rv_member_list)
    RecyclerView rv_member_list;
    @BindView(R.id.rv_log_list)
    RecyclerView rv_log_list;
    View rootView;

    @BindView(R.id.tv_claim_col1)
    TextView tv_claim_col1;
    @BindView(R.id.tv_claim_col2)
    TextView tv_claim_col2;
    @BindView(R.id.tv_claim_col3)
    TextView tv_claim_col3;
    @BindView(R.id.lbl_information)
    TextView lbl_information;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;
    @BindView(R.id.txt_no_record)
    TextView txt_no_record;
    @BindView(R.id.txt_member_name)
    TextView txt_member_name;

    @BindView(R.id.btn_filter)
    Button btn_filter;

    @BindView(R.id.ln_copyright)
    LinearLayout ln_copyright;
    @BindView(R.id.ln_header_1)
    LinearLayout ln_header_1;
    @BindView(R.id.ln_header_2)
    LinearLayout ln_header_2;

    /**
     * Parsed from a raw JSON resource in initLanguage. Labels, toasts and alert button texts read
     * from it, so it must be set before setupToolbar and the network check run.
     */
    private LanguageRetunObj language;
    /**
     * Read from Realm at creation and may be null, in which case applyTheme leaves the layout's
     * own colours.
     */
    AppThemeObj theme;

    /**
     * homeButton and toolbar belong to MainActivity's layout and are looked up in setupToolbar.
     * onClick attaches a listener to homeButton, so setupToolbar has to run first.
     */
    View homeButton;
    Toolbar toolbar;

    /**
     * Built by populateHistoryList over filteredHistory. Other methods refill that same list and
     * call notifyDataSetChanged instead of making a new adapter, and they skip the call while the
     * adapter is still null.
     */
    GuaranteeHistoryAdapter historyAdapter;
    GuaranteeMemberAdapter memberAdapter;

    /**
     * Every entry from the last history response, for all members. filteredHistory is the subset
     * that is shown, and it is recomputed from this list whenever the member or the filter
     * changes.
     */
    List allHistory = new ArrayList();
    List filteredHistory = new ArrayList();
    /**
     * Replaced on each successful member list response, and entry 0 becomes the selected member.
     */
    List memberList = new ArrayList();
    /**
     * Null until a member list response has entries. The filter, reset and history paths read its
     * patient name to match history entries.
     */
    private GLMemberListReturnObj.GLMemberList selectedMember = null;
    /**
     * Position passed to the member adapter and updated on member clicks.
     */
    private int selectedIndex = 0;

    List cachedItems = new ArrayList();
    int savedPosition;

    /**
     * One picker dialog at a time, shared by the type and status pickers. The list adapters cancel
     * it when an item is tapped.
     */
    AlertDialog alertDialog;

    /**
     * Taken from the stored mobile user and sent with both requests. memberType also picks which
     * key set is used.
     */
    private String regTo, memberType, companyId;

    /**
     * Created lazily and reused by both loads, and each request callback dismisses it.
     */
    ProgressDialog progressDialog;

    String languageCode, languageJson;
    int languageResId;

    /**
     * Preference key that navigateHome sets to "false" before leaving this screen.
     */
    String homeFlagKey = "dialog";

    /**
     * Last applied filter values in the dialog's text form, with dates as d/M/yyyy, and empty
     * means no constraint. filterHistory saves them, resetFilter clears them and showFilterDialog
     * copies them into a new dialog.
     */
    String fromDateFilter = "", toDateFilter = "", statusFilter = "", typeFilter = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_guarantee_letter_history, container, false);

        RealmManager realmManager = RealmManager.getInstance();
        cachedItems.addAll(realmManager.getMemberList());
        savedPosition = EncryptedPrefs.getInt(getActivity(), "position");

        theme = realmManager.getAppTheme();

        // Binding must come before initLanguage, because applyLabels writes to bound text views.
        ButterKnife.bind(this, rootView);

        // Registers this fragment in MainActivity's static currentFragment field.
        MainActivity.currentFragment = this;

        initLanguage();

        // Copies the user's registration, company and member type. If several users are stored,
        // the last one read wins.
        for (MobileUser user : realmManager.getMobileUsers()) {
            regTo = user.getRegTo();
            companyId = user.getCompanyID();
            memberType = user.getMembertype();
        }

        // Must run before onClick, which sets a listener on the homeButton found here.
        setupToolbar();

        // Without a network only a toast is shown. No request runs, and the lists stay empty until
        // the fragment is created again.
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadMemberList();
        } else {
            Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }

        onClick();

        txt_copyright.setText(language.getFooter().getCopyright());

        applyTheme();


        return rootView;
    }

    /**
     * Maps the saved language code to a raw JSON file, for example "TCN" to language_tcn, and any
     * other code falls back to English. The file is read into a string and parsed with Gson into
     * LanguageRetunObj, then applyLabels sets the fixed labels.
     */
    private void initLanguage() {
        languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        if (languageCode.equals("SCN")) {
            languageResId = R.raw.language_cn;
        } else if (languageCode.equals("TCN")) {
            languageResId = R.raw.language_tcn;
        } else if (languageCode.equals("MAY")) {
            languageResId = R.raw.language_my;
        } else if (languageCode.equals("TA")) {
            languageResId = R.raw.language_tamil;
        } else {
            languageResId = R.raw.language_en;
        }
        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));

        language = new Gson().fromJson(languageJson, LanguageRetunObj.class);

        applyLabels();

    }

    /**
     * Shows the shared progress dialog, then asks AppUtils for a token. The callback passes the
     * token and a flag on to requestMemberList, which sends the request. The dialog stays up until
     * that request's callback dismisses it.
     */
    private void loadMemberList()
    {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();
        final ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);

        AppUtils.requestToken(getContext(), memberType, regTo, (s, aBoolean) -> requestMemberList(apiService, s, aBoolean));
    }

    /**
     * Uses the same token step as loadMemberList but ends in requestHistory. It is started from
     * the member list response once a member has been selected.
     */
    private void loadHistory()
    {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();
        final ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);

        AppUtils.requestToken(getContext(), memberType, regTo, (s, aBoolean) -> requestHistory(apiService, s, aBoolean));
    }

    /**
     * Picks the key set from memberType. "COSSB", compared ignoring case, reads the preferences
     * ending in _MY and the secret name ending in MY, and any other type reads the unsuffixed
     * ones. x_api_key is CryptoUtils.combine of that secret and the stored encryption key.
     * requestHistory repeats this same selection.
     */
    private void requestMemberList(ApiService apiService, String token, Boolean isDefault) {
        String apiKey = "";
        String apiEncryptKey = "";
        String encryptKey = "";


        if (memberType.equalsIgnoreCase("COSSB")){
            apiKey   = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            apiEncryptKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            encryptKey = CryptoUtils.getSecret("SkubbsMY");
        }else {
            apiKey   = EncryptedPrefs.getString(getContext(), "API_KEY");
            apiEncryptKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            encryptKey = CryptoUtils.getSecret("Skubbs");
        }

        String x_api_key = CryptoUtils.combine(encryptKey, apiEncryptKey);

        // When the token step reports isDefault true, the second argument is sent as null,
        // otherwise as "004". The remaining arguments come from the stored user.
        apiService.getGLMemberList(token,
                isDefault ? null : "004",
                regTo,
                companyId,
                memberType,
                apiKey,
                x_api_key,
                "IHP"
        ).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Dismissed first, so every outcome below, whether success or error alert, leaves
                // no spinner.
                progressDialog.dismiss();
                if (response.isSuccessful())
                {
                    GLMemberListReturnObj returnObj = (GLMemberListReturnObj) response.body();
                    // Status is compared ignoring case, so "OK" and "ok" both count as success.
                    if (returnObj.getStatus().equalsIgnoreCase("Ok")) {

                                if (memberList.size() > 0){
                                    memberList.clear();
                                }

                                // History is requested only when at least one member came back. An
                                // empty list leaves selectedMember as it was and shows an empty
                                // member list.
                                if (returnObj.getGlMemberList() != null && returnObj.getGlMemberList().size() > 0) {
                                    memberList.addAll(returnObj.getGlMemberList());
                                    // The first member becomes the selection, and its name is
                                    // shown in the header before its history loads.
                                    selectedMember = (GLMemberListReturnObj.GLMemberList) memberList.get(0);
                                    txt_member_name.setText(selectedMember.getPatientname());
                                    loadHistory();
                                }

                        // Runs for an empty list as well, so the member view is rebuilt on every
                        // OK response.
                        populateMemberList(memberList);

                    } else {
                        // A non-OK status shows the server's message, and pressing the button
                        // leaves this screen for HomeFragment.
                        AppUtils.showErrorAlert(getContext(), "", returnObj.getMessage(), language.getCustomTranslation().getOk(), (dialog, which) -> navigateHome());
                    }
                } else {
                    // An unsuccessful HTTP response, like a failed call below, ends at
                    // HomeFragment once the alert is confirmed.
                    AppUtils.showErrorAlert(getContext(), "Error", "Something went wrong, please try again!", language.getCustomTranslation().getOk(), (dialog, which) -> navigateHome());
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                progressDialog.dismiss();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Something went wrong, please try again!", language.getCustomTranslation().getOk(), (dialog, which) -> navigateHome());


            }
        });
    }

    /**
     * Sends the history request with the same keys and arguments as requestMemberList. The
     * response is handled by HistoryCallback.
     */
    private void requestHistory(ApiService apiService, String token, Boolean isDefault) {
        String apiKey = "";
        String apiEncryptKey = "";
        String encryptKey = "";


        if (memberType.equalsIgnoreCase("COSSB")){
            apiKey   = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            apiEncryptKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            encryptKey = CryptoUtils.getSecret("SkubbsMY");
        }else {
            apiKey   = EncryptedPrefs.getString(getContext(), "API_KEY");
            apiEncryptKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            encryptKey = CryptoUtils.getSecret("Skubbs");
        }

        String x_api_key = CryptoUtils.combine(encryptKey, apiEncryptKey);

        apiService.getGLHistory(token,
                isDefault ? null : "004",
                regTo,
                companyId,
                memberType,
                apiKey,
                x_api_key,
                "IHP"
        ).enqueue(new HistoryCallback(this));
    }

    /**
     * Handles the history response through an explicit reference to the fragment. On an OK status
     * it replaces allHistory and lets populateHistoryList pick the selected member's entries. A
     * non-OK status shows the message and leads home when confirmed, while a failed call only
     * shows an alert and stays on this screen.
     */
    private static final class HistoryCallback implements Callback {
        private final GuaranteeLetterHistoryFragment fragment;
        private HistoryCallback(GuaranteeLetterHistoryFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onFailure(@NonNull Call call, @NonNull Throwable t) {
            fragment.progressDialog.dismiss();
            String message = t.getMessage();
            t.printStackTrace();
            AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", GuaranteeLetterHistoryFragment.getLanguage(fragment).getCustomTranslation().getOk(), null);
        }
        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            fragment.progressDialog.dismiss();
            if (response.isSuccessful()) {
                GLHistoryReturnObj responses = (GLHistoryReturnObj) response.body();

                if (responses.getStatus().equalsIgnoreCase("Ok")) {
                    // allHistory is cleared even when the new list is empty, so an OK response
                    // with no entries empties the history list.
                    if (fragment.allHistory.size() > 0) fragment.allHistory.clear();
                    if (responses.getGlHistoryList() != null && responses.getGlHistoryList().size() > 0) {
                        fragment.allHistory.addAll(responses.getGlHistoryList());
                        // Refilled here, but populateHistoryList recomputes filteredHistory for
                        // the selected member right after.
                        fragment.filteredHistory.clear();
                        fragment.filteredHistory.addAll(fragment.allHistory);
                    }
                    fragment.populateHistoryList();
                } else {
                    AppUtils.showErrorAlert(fragment.getContext(), "Error", responses.getMessage(), GuaranteeLetterHistoryFragment.getLanguage(fragment).getCustomTranslation().getOk(), new HistoryErrorClickListener(this));
                }
            }
        }
    }

    /**
     * Opens the filter dialog prefilled with the last applied values.
     */
    private void applyFilter(View v) {

        showFilterDialog( fromDateFilter, toDateFilter, statusFilter, typeFilter);

    }

    /**
     * Bound to the activity's home button in onClick.
     */
    private void onHomeClick(View v) {

        navigateHome();

    }


    private static void dismissFilterDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }


    /**
     * Opens a date picker seeded from the field's text, read as day/month/year. "5/3/2024" splits
     * into day 5, month index 2 and year 2024, because DatePickerDialog counts months from 0. An
     * empty field starts at 1 January of the current year. FromDateListener writes the picked date
     * back into the same field.
     */
    private void pickFromDate(TextView textView, View v) {
        int day, month, year;
        if (!textView.getText().toString().isEmpty()) {
            String[] separated = textView.getText().toString().split("/");
            day = Integer.valueOf(separated[0]);
            month = Integer.valueOf(separated[1]) - 1;
            year = Integer.valueOf(separated[2]);
        } else {
            String selectedDate = "01" + "/" + "01" + "/" + Calendar.getInstance().get(Calendar.YEAR);
            String[] separated = selectedDate.split("/");
            day = Integer.valueOf(separated[0]);
            month = Integer.valueOf(separated[1]) - 1;
            year = Integer.valueOf(separated[2]);
        }

        DatePickerDialog dialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, new FromDateListener(this, textView), year, month, day);
        dialog.updateDate(year, month, day);
        // A transparent window background leaves only the Holo light picker visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Works like pickFromDate, but an empty field starts at 31 December of the current year and
     * the result goes through ToDateListener.
     */
    private void pickToDate(TextView textView, View v) {
        int day, month, year;
        if (!textView.getText().toString().isEmpty()) {
            String[] separated = textView.getText().toString().split("/");
            day = Integer.valueOf(separated[0]);
            month = Integer.valueOf(separated[1]) - 1;
            year = Integer.valueOf(separated[2]);
        } else {
            String selectedDate = "31" + "/" + "12" + "/" + Calendar.getInstance().get(Calendar.YEAR);
            String[] separated = selectedDate.split("/");
            day = Integer.valueOf(separated[0]);
            month = Integer.valueOf(separated[1]) - 1;
            year = Integer.valueOf(separated[2]);
        }

        DatePickerDialog dialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, new ToDateListener(this, textView), year, month, day);
        dialog.updateDate(year, month, day);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Lists the selected member's request types. With no member selected, or an empty type list,
     * nothing opens. A picker already on screen is closed first, so alertDialog refers to the
     * dialog shown now.
     */
    private void showTypeDialog(TextView labelTv,View view) {

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
            alertDialog.dismiss();

            alertDialog = null;
        }

        RequestTypeAdapter adapt;

        if (selectedMember != null) {

            if (selectedMember.getGlrequesttype().size() > 0) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                adapt = new RequestTypeAdapter(selectedMember.getGlrequesttype(), labelTv);
                // The adapter handles taps itself, so the builder gets no click listener.
                alertDialogBuilder.setAdapter(adapt, null);

                alertDialog = alertDialogBuilder.show();

            }

        }

    }

    /**
     * Offers a fixed status list. The picked text goes into labelTv and is read only when the
     * filter is submitted.
     */
    private void showStatusDialog(TextView labelTv,View view) {

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
            alertDialog.dismiss();

            alertDialog = null;
        }

        StringChoiceAdapter adapt;

        List statuslist = new ArrayList();
        statuslist.clear();

        // These are fixed English labels. The chosen text, other than "All", is matched against
        // each entry's status ignoring case.
        statuslist.add("All");
        statuslist.add("Requested");
        statuslist.add("Issued");
        statuslist.add("Rejected");
        statuslist.add("Pending");


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        adapt = new StringChoiceAdapter(statuslist, labelTv);
        alertDialogBuilder.setAdapter(adapt, null);

        alertDialog = alertDialogBuilder.show();
    }


    // Rebuilds the selected member's list from the dialog's date range, type and status
    private void filterHistory(TextView tv_from_date, TextView tv_to_date, TextView tv_type, TextView tv_status, Dialog dialog, View v) {
        // Rebuilds filteredHistory from allHistory for the selected member, in four branches
        // chosen by which date fields are filled. Both dates give an inclusive range, only From
        // keeps visits on or after it, only To keeps visits on or before it, and neither skips the
        // date test. In the date branches an entry without a visit date is left out. Type and
        // status then narrow the result, each ignoring case and only when filled.
        filteredHistory.clear();

        // Saved before filtering, so the next dialog shows the values as entered, "All" included.
        fromDateFilter = tv_from_date.getText().toString();
        toDateFilter = tv_to_date.getText().toString();
        typeFilter = tv_type.getText().toString();
        statusFilter = tv_status.getText().toString();
        // "All" keeps every status, as an empty status does; the dialog still offers "All" next time.
        if (statusFilter.equals("All")) tv_status.setText("");

        if (!tv_from_date.getText().toString().isEmpty() && !tv_to_date.getText().toString().isEmpty()) {

            try {
                // Dates arrive in d/M/yyyy as the pickers write them, and SimpleDateFormat accepts
                // a one-digit day and month when parsing "dd/MM". Each date parses to midnight, so
                // a visit on the To day equals toDate and passes the <= test.
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Date dateBefore = dateFormat.parse(tv_from_date.getText().toString());
                Date dateAfter = dateFormat.parse(tv_to_date.getText().toString());

                // Example: with From 1/1/2024, To 31/1/2024, status Issued and type empty, a visit
                // on 15/1/2024 with status "ISSUED" is kept, while one on 1/2/2024 fails the range
                // check.
                for (GLHistoryReturnObj.GLHistory histories : (List<GLHistoryReturnObj.GLHistory>) allHistory) {

                    if (histories.getDateofvisit() != null && !histories.getDateofvisit().isEmpty()) {

                        Date dateToFilter = dateFormat.parse(histories.getDateofvisit());

                        long fromDate = dateBefore.getTime();
                        long toDate = dateAfter.getTime();
                        long filteredDate = dateToFilter.getTime();

                        // Patient names are compared exactly here, case included.
                        if (selectedMember.getPatientname().equals(histories.getPatientname())){
                            if (filteredDate >= fromDate && filteredDate <= toDate) {
                                if (!tv_type.getText().toString().isEmpty() && !tv_status.getText().toString().isEmpty()) {
                                    if (histories.getGlstatus().equalsIgnoreCase(tv_status.getText().toString()) && histories.getGltype().equalsIgnoreCase(tv_type.getText().toString())){
                                        filteredHistory.add(histories);
                                    }
                                } else if (!tv_status.getText().toString().isEmpty()) {
                                    if (histories.getGlstatus().equalsIgnoreCase(tv_status.getText().toString())){
                                        filteredHistory.add(histories);
                                    }
                                } else if (!tv_type.getText().toString().isEmpty()) {
                                    if (histories.getGltype().equalsIgnoreCase(tv_type.getText().toString())){
                                        filteredHistory.add(histories);
                                    }
                                } else {
                                    filteredHistory.add(histories);
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
                // A parse error in a date field or in an entry's visit date ends the loop, and
                // entries already added stay in filteredHistory.
                e.printStackTrace();
            }
        } else if (!tv_from_date.getText().toString().isEmpty()) {

            try {
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Date dateBefore = dateFormat.parse(tv_from_date.getText().toString());

                for (GLHistoryReturnObj.GLHistory histories : (List<GLHistoryReturnObj.GLHistory>) allHistory) {

                    if (histories.getDateofvisit() != null && !histories.getDateofvisit().isEmpty()) {

                        Date dateToFilter = dateFormat.parse(histories.getDateofvisit());

                        long fromDate = dateBefore.getTime();
                        long filteredDate = dateToFilter.getTime();

                        if (selectedMember.getPatientname().equals(histories.getPatientname())){
                            if (filteredDate >= fromDate ) {
                                if (!tv_type.getText().toString().isEmpty() && !tv_status.getText().toString().isEmpty()) {
                                    if (histories.getGlstatus().equalsIgnoreCase(tv_status.getText().toString()) && histories.getGltype().equalsIgnoreCase(tv_type.getText().toString())){
                                        filteredHistory.add(histories);
                                    }
                                } else if (!tv_status.getText().toString().isEmpty()) {
                                    if (histories.getGlstatus().equalsIgnoreCase(tv_status.getText().toString())){
                                        filteredHistory.add(histories);
                                    }
                                } else if (!tv_type.getText().toString().isEmpty()) {
                                    if (histories.getGltype().equalsIgnoreCase(tv_type.getText().toString())){
                                        filteredHistory.add(histories);
                                    }
                                } else {
                                    filteredHistory.add(histories);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!tv_to_date.getText().toString().isEmpty()) {

            try {
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Date dateAfter = dateFormat.parse(tv_to_date.getText().toString());

                for (GLHistoryReturnObj.GLHistory histories : (List<GLHistoryReturnObj.GLHistory>) allHistory) {

                    if (histories.getDateofvisit() != null && !histories.getDateofvisit().isEmpty()) {

                        Date dateToFilter = dateFormat.parse(histories.getDateofvisit());

                        long toDate = dateAfter.getTime();
                        long filteredDate = dateToFilter.getTime();

                        if (selectedMember.getPatientname().equals(histories.getPatientname())){
                            if (filteredDate <= toDate ) {
                                if (!tv_type.getText().toString().isEmpty() && !tv_status.getText().toString().isEmpty()) {
                                    if (histories.getGlstatus().equalsIgnoreCase(tv_status.getText().toString()) && histories.getGltype().equalsIgnoreCase(tv_type.getText().toString())){
                                        filteredHistory.add(histories);
                                    }
                                } else if (!tv_status.getText().toString().isEmpty()) {
                                    if (histories.getGlstatus().equalsIgnoreCase(tv_status.getText().toString())){
                                        filteredHistory.add(histories);
                                    }
                                } else if (!tv_type.getText().toString().isEmpty()) {
                                    if (histories.getGltype().equalsIgnoreCase(tv_type.getText().toString())){
                                        filteredHistory.add(histories);
                                    }
                                } else {
                                    filteredHistory.add(histories);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // With no dates, only member, type and status apply, so entries without a visit date
            // are kept as well.
            for (GLHistoryReturnObj.GLHistory histories : (List<GLHistoryReturnObj.GLHistory>) allHistory) {

                if (selectedMember.getPatientname().equals(histories.getPatientname())){
                    if (!tv_type.getText().toString().isEmpty() && !tv_status.getText().toString().isEmpty()) {
                        if (histories.getGlstatus().equalsIgnoreCase(tv_status.getText().toString()) && histories.getGltype().equalsIgnoreCase(tv_type.getText().toString())){
                            filteredHistory.add(histories);
                        }
                    } else if (!tv_status.getText().toString().isEmpty()) {
                        if (histories.getGlstatus().equalsIgnoreCase(tv_status.getText().toString())){
                            filteredHistory.add(histories);
                        }
                    } else if (!tv_type.getText().toString().isEmpty()) {
                        if (histories.getGltype().equalsIgnoreCase(tv_type.getText().toString())){
                            filteredHistory.add(histories);
                        }
                    } else {
                        filteredHistory.add(histories);
                    }
                }

            }
        }
        // The adapter is still null if history never loaded, and the list is then updated only in
        // memory.
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }


    /**
     * Clears the saved values and shows every entry of the selected member again, matching names
     * ignoring case. The dialog's fields are not cleared, but the dialog is dismissed and the next
     * one is built from the now empty saved values.
     */
    private void resetFilter(Dialog dialog, View v) {
        fromDateFilter = "";
        toDateFilter = "";
        statusFilter = "";
        typeFilter = "";

        filteredHistory.clear();

        if (allHistory != null && allHistory.size() > 0){
            for (GLHistoryReturnObj.GLHistory histories : (List<GLHistoryReturnObj.GLHistory>) allHistory) {

                if (histories.getPatientname().equalsIgnoreCase(selectedMember.getPatientname())) {
                    filteredHistory.add(histories);
                }
            }

        }

        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }
        dialog.dismiss();

    }


    /**
     * Tints views from the theme's hex colour strings, applying each colour only when it is
     * present and non-empty. Color.parseColor throws IllegalArgumentException for a string it
     * cannot read. SRC_ATOP tints the existing background drawable while keeping its shape.
     */
    private void applyTheme() {
        if (theme != null) {
            if (theme.getPrimaryColor() != null && !theme.getPrimaryColor().isEmpty()) {
                ln_header_1.getBackground().setColorFilter(Color.parseColor(theme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                btn_filter.getBackground().setColorFilter(Color.parseColor(theme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
            }

            if (theme.getSecondaryColor() != null && !theme.getSecondaryColor().isEmpty()) {
                tv_claim_col1.setTextColor(Color.parseColor(theme.getSecondaryColor()));
                tv_claim_col2.setTextColor(Color.parseColor(theme.getSecondaryColor()));
                tv_claim_col3.setTextColor(Color.parseColor(theme.getSecondaryColor()));
                ln_header_2.getBackground().setColorFilter(Color.parseColor(theme.getSecondaryColor()), PorterDuff.Mode.SRC_ATOP);
            }

            if (theme.getFooterBG() != null && !theme.getFooterBG().isEmpty()) {
                ln_copyright.setBackgroundColor(Color.parseColor(theme.getFooterBG()));
            }
            if (theme.getFooterTxt() != null && !theme.getFooterTxt().isEmpty()) {
                txt_copyright.setTextColor(Color.parseColor(theme.getFooterTxt()));
            }
        }
    }

    /**
     * Wires the filter button and the activity's home button, which setupToolbar has looked up.
     */
    private void onClick() {
        btn_filter.setOnClickListener(this::applyFilter);
        homeButton.setOnClickListener(this::onHomeClick);
    }

    /**
     * Called after each history response. It keeps the selected member's entries, comparing names
     * ignoring case, and builds a new adapter over filteredHistory so that later refills only need
     * to notify it. Saved filter values are not applied here.
     */
    private void populateHistoryList(){

        filteredHistory.clear();

        for (GLHistoryReturnObj.GLHistory histories : (List<GLHistoryReturnObj.GLHistory>) allHistory) {

            if (histories.getPatientname().equalsIgnoreCase(selectedMember.getPatientname())) {
                filteredHistory.add(histories);
            }
        }

        historyAdapter = new GuaranteeHistoryAdapter(filteredHistory, getActivity(), theme, language);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        rv_log_list.setLayoutManager(layoutManager);
        rv_log_list.setNestedScrollingEnabled(false);
        rv_log_list.setHasFixedSize(true);
        rv_log_list.setAdapter(historyAdapter);
    }


    /**
     * Passes selectedIndex to the adapter together with a click callback. A click makes that
     * member the selection, shows its name and refills filteredHistory with its entries, matching
     * names exactly. Saved filter values are left as they are, so they prefill the next dialog
     * without being applied now.
     */
    private void populateMemberList(List items) {
        memberAdapter = new GuaranteeMemberAdapter(items, selectedIndex, theme, (item, position) -> {
            filteredHistory.clear();

            selectedMember = item;
            selectedIndex = position;

            txt_member_name.setText(item.getPatientname());

            for (GLHistoryReturnObj.GLHistory histories : (List<GLHistoryReturnObj.GLHistory>) allHistory) {

                if (histories.getPatientname().equals(selectedMember.getPatientname())) {
                    filteredHistory.add(histories);
                }
            }

            if (historyAdapter != null) {
                historyAdapter.notifyDataSetChanged();
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_member_list.setLayoutManager(layoutManager);
        rv_member_list.setNestedScrollingEnabled(false);
        rv_member_list.setHasFixedSize(true);
        rv_member_list.setAdapter(memberAdapter);
    }


    /**
     * Adjusts MainActivity's toolbar through its static instance: hides the search view, sets the
     * title from the side menu label and shows the home button. Any exception is printed and
     * swallowed, so a missing view stops the remaining steps.
     */
    private void setupToolbar() {
        try {

            homeButton = MainActivity.instance.findViewById(R.id.home_btn);
            toolbar = MainActivity.instance.findViewById(R.id.toolbar);

            RelativeLayout rl_search_view = MainActivity.instance.findViewById(R.id.rl_search_view);
            rl_search_view.setVisibility(View.GONE);

            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.showTitleText(language.getSidemenu().geteLogHis());
            }

            if (homeButton != null) {
                homeButton.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * List adapter for the status picker. Each row shows one string, and a tap copies it into the
     * target text view, then cancels the fragment's alertDialog. As an inner class it reaches
     * alertDialog and getContext through the fragment.
     */
    private class StringChoiceAdapter extends BaseAdapter {
        List items;
        TextView tvTarget;

        private StringChoiceAdapter(List chooses, TextView target){
            items = chooses;
            tvTarget = target;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.type_list_item, null);
            }

            TextView tvTypeItem = convertView.findViewById(R.id.tv_type_item);
            tvTypeItem.setText((CharSequence) items.get(position));
            tvTypeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvTarget.setText((CharSequence) items.get(position));
                    notifyDataSetChanged();
                    alertDialog.cancel();
                }
            });
          return convertView;
        }
    }

    /**
     * Has the same row behaviour as StringChoiceAdapter, for the member's request types. getView
     * casts each item to CharSequence, so the list must hold strings or other CharSequence values.
     */
    private class RequestTypeAdapter extends BaseAdapter {
        List items;
        TextView tvTarget;

        private RequestTypeAdapter(List chooses, TextView labelTv){
            items = chooses;
            tvTarget = labelTv;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.type_list_item, null);
            }

            TextView tvTypeItem = convertView.findViewById(R.id.tv_type_item);
            tvTypeItem.setText((CharSequence) items.get(position));
            tvTypeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvTarget.setText((CharSequence) items.get(position));
                    notifyDataSetChanged();
                    alertDialog.cancel();
                }
            });
            return convertView;
        }
    }

    /**
     * Builds a new full-screen translucent dialog on every call, labels it from the language file
     * and prefills the four fields from the saved values. Submit runs filterHistory with these
     * fields, reset runs resetFilter, and tapping a field opens the date, type or status picker.
     */
    private void showFilterDialog(String fromDate, String toDate, String status, String type){

        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.dlg_filter_guarantee_history);
        // The views are looked up after show, and they exist once setContentView has run.
        dialog.show();

        ImageView ivCancel = dialog.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(view -> dismissFilterDialog(dialog, view));

        TextView tv_filter_results, tv_date_range, tv_from_date, tv_to_date, tv_by_type, tv_type, tv_by_status, tv_status, btn_submit, btn_reset;

        tv_filter_results = dialog.findViewById(R.id.tv_filter_results);
        tv_date_range = dialog.findViewById(R.id.tv_date_range);
        tv_from_date = dialog.findViewById(R.id.tv_from_date);
        tv_to_date = dialog.findViewById(R.id.tv_to_date);
        tv_by_type = dialog.findViewById(R.id.tv_by_type);
        tv_type = dialog.findViewById(R.id.tv_type);
        tv_by_status = dialog.findViewById(R.id.tv_by_status);
        tv_status = dialog.findViewById(R.id.tv_status);
        btn_submit = dialog.findViewById(R.id.btn_submit);
        btn_reset = dialog.findViewById(R.id.btn_reset);


        tv_filter_results.setText(language.getLetter_of_guarantee_history().getFilter_results());
        tv_date_range.setText(language.getLetter_of_guarantee_history().getDate_range());
        tv_from_date.setHint(language.getLetter_of_guarantee_history().getFrom());
        tv_to_date.setHint(language.getLetter_of_guarantee_history().getTo());
        tv_by_type.setText(language.getLetter_of_guarantee_history().getBy_type());
        tv_by_status.setText(language.getLetter_of_guarantee_history().getBy_status());
        btn_submit.setText(language.getLetter_of_guarantee_history().getSubmit());
        btn_reset.setText(language.getLetter_of_guarantee_history().getReset());

        // A saved value is copied back only when it is not empty, so an empty field keeps showing
        // its hint.
        if (!fromDate.isEmpty() || !fromDate.equalsIgnoreCase("")){
            tv_from_date.setText(fromDate);
        }
        if (!toDate.isEmpty() || !toDate.equalsIgnoreCase("")){
            tv_to_date.setText(toDate);
        }
        if (!status.isEmpty() || !status.equalsIgnoreCase("")){
            tv_status.setText(status);
        }
        if (!type.isEmpty() || !type.equalsIgnoreCase("")){
            tv_type.setText(type);
        }



        tv_from_date.setOnClickListener(view -> pickFromDate(tv_from_date, view));
        tv_to_date.setOnClickListener(view -> pickToDate(tv_to_date, view));
        tv_type.setOnClickListener(view -> showTypeDialog(tv_type, view));
        tv_status.setOnClickListener(view -> showStatusDialog( tv_status, view));
        btn_submit.setOnClickListener(view -> filterHistory(tv_from_date, tv_to_date, tv_type, tv_status, dialog, view));
        btn_reset.setOnClickListener(view -> resetFilter(dialog, view));
    }
    /**
     * Sets the fixed labels from the language file. It is called from initLanguage after binding,
     * because these fields are bound views.
     */
    private void applyLabels() {

        tv_claim_col2.setText(language.getLetter_of_guarantee_history().getName());
        tv_claim_col3.setText(language.getLetter_of_guarantee_history().getRelationship());
        lbl_information.setText(language.getLetter_of_guarantee().getInformation());
        btn_filter.setText(language.getLetter_of_guarantee_history().getFilter());

    }

    /**
     * Writes "false" under homeFlagKey, then replaces content_frame with a new HomeFragment. The
     * error alerts and the home button use it, and getActivity must be non-null when it runs.
     */
    public void navigateHome() {

        HomeFragment pfragment = new HomeFragment();
        EncryptedPrefs.putString(getActivity().getApplicationContext(), homeFlagKey, "false");

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, pfragment);
        ft.commit();
    }

    /**
     * Gives the static nested callbacks the fragment's parsed language.
     */
    private static LanguageRetunObj getLanguage(GuaranteeLetterHistoryFragment fragment) { return fragment.language; }

    /**
     * Writes the picked date into the From field as d/M/yyyy with no zero padding. DatePicker
     * reports months from 0, so 5 March 2024 arrives as month 2 and becomes "5/3/2024", the form
     * that pickFromDate splits and filterHistory parses.
     */
    private static final class FromDateListener implements DatePickerDialog.OnDateSetListener {
        private final GuaranteeLetterHistoryFragment fragment;
        private final TextView dateField;
        private FromDateListener(GuaranteeLetterHistoryFragment fragment, TextView dateField) {
            this.fragment = fragment;
            this.dateField = dateField;
        }
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            int month = monthOfYear + 1;
            onDatePicked(year, month, dayOfMonth);
        }
        public void onDatePicked(int year, int month, int dayOfMonth) {
            Timber.d("Date: %s", dayOfMonth + "/" + month + "/" + year);
            dateField.setText(dayOfMonth + "/" + month + "/" + year);
        }
    }

    /**
     * Uses the same conversion as FromDateListener, for the To field.
     */
    private static final class ToDateListener implements DatePickerDialog.OnDateSetListener {
        private final GuaranteeLetterHistoryFragment fragment;
        private final TextView dateField;
        private ToDateListener(GuaranteeLetterHistoryFragment fragment, TextView dateField) {
            this.fragment = fragment;
            this.dateField = dateField;
        }
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            int month = monthOfYear + 1;
            onDatePicked(year, month, dayOfMonth);
        }
        public void onDatePicked(int year, int month, int dayOfMonth) {
            Timber.d("Date: %s", dayOfMonth + "/" + month + "/" + year);
            dateField.setText(dayOfMonth + "/" + month + "/" + year);
        }
    }

    /**
     * Confirming the non-OK history alert leaves for HomeFragment, reaching the fragment through
     * the callback's reference.
     */
    private static final class HistoryErrorClickListener implements DialogInterface.OnClickListener {
        private final HistoryCallback callback;

        private HistoryErrorClickListener(HistoryCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            callback.fragment.navigateHome();
        }
    }
}
