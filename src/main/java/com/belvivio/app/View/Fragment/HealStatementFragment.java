/*
 * Shows an employee's heal statement: name, staff number, join date and balance, plus a list of
 * statement rows fetched from the server for the current or last year. onCreateView binds views,
 * loads the language JSON, reads the stored user from Realm, applies theme colors and starts a
 * fetch. A fetch gets a token, calls getEmployeeHeal with the chosen periodType and, on an "Ok"
 * status, fills the header and copies rows into the list the adapter holds. Picking a period in
 * the dialog changes periodType and fetches again; a failed request shows an alert that returns to
 * HomeFragment.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Data.HealStatementAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.HealReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import androidx.appcompat.content.res.AppCompatResources;

import io.realm.RealmResults;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealStatementFragment extends Fragment {

    private Toolbar toolbar;
    private View mainView;

    @BindView(R.id.tv_title_statement)
    TextView tv_title_statement;
    @BindView(R.id.tv_full_name)
    TextView tv_full_name;
    @BindView(R.id.txt_full_name)
    TextView txt_full_name;
    @BindView(R.id.tv_staff_no)
    TextView tv_staff_no;
    @BindView(R.id.txt_staff_no)
    TextView txt_staff_no;
    @BindView(R.id.tv_join_date)
    TextView tv_join_date;
    @BindView(R.id.txt_join_date)
    TextView txt_join_date;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.txt_balance)
    TextView txt_balance;
    @BindView(R.id.tv_period)
    TextView tv_period;
    @BindView(R.id.txt_period)
    TextView txt_period;
    @BindView(R.id.rv_heal_statement)
    RecyclerView rv_heal_statement;

    Context context;
    String languageJson;
    String languageCode;
    /**
     * Raw resource id of the language JSON picked in loadLanguage.
     */
    int languageResId;

    RealmManager dbHelper;
    /**
     * Rows as last returned by the server; each successful response replaces this reference, and
     * showStatement copies its contents into healStatements.
     */
    List healObjList = new ArrayList();
    HealReturnObj.EmpDetails empDetails = null;
    List historyList = new ArrayList();
    /**
     * Backing list handed to the adapter in initViews; showStatement refills this same instance,
     * so the field must not be reassigned or the adapter would keep showing the old list.
     */
    List healStatements = new ArrayList();
    HealStatementAdapter adapter;

    AlertDialog dialog;
    /**
     * Preference key that navigateHome sets to "false".
     */
    String dialogPrefKey = "dialog";
    /**
     * Period sent to the API: "Current" by default, "LastYr" after the last-year label is picked.
     */
    String periodType = "Current";
    /**
     * The two localized period labels shown in the picker; PeriodAdapter reads this list by
     * reference.
     */
    List periodOptions = new ArrayList();


    @BindView(R.id.ln_copyright)
    LinearLayout ln_copyright;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;
    @BindView(R.id.ln_header_heal)
    LinearLayout ln_header_heal;

    private LanguageRetunObj language;
    private String registrationTo;
    private String companyId;
    private String memberType;
    /**
     * Created on the first fetch and reused for later fetches triggered by period changes.
     */
    private ProgressDialog progressDialog;
    AppThemeObj theme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_heal_statement, container, false);
        // Binding has to come first, because every setup call below touches the bound views.
        ButterKnife.bind(this, rootView);
        // Registers this fragment in MainActivity's static currentFragment field.
        MainActivity.currentFragment = this;
        theme = RealmManager.getInstance().getAppTheme();

        context = getContext();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // loadLanguage runs before initViews because initViews can show the no-internet toast from
        // language; applyTypefaces relies on context being set above.
        loadLanguage();
        initViews();
        applyTypefaces();
        setupPeriodClick();
        applyTheme();

        // The label starts on the current year, matching the default periodType of "Current".
        txt_period.setText(language.getEntitlement().getCurrent_year());
        // Fragment fields outlive a re-created view, so the list is emptied before re-adding to
        // keep exactly two labels.
        if (periodOptions.size() > 0) {
            periodOptions.clear();
        }
        periodOptions.add(language.getEntitlement().getCurrent_year());
        periodOptions.add(language.getEntitlement().getLast_year());

        return rootView;
    }

    private void loadLanguage() {
        languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        if (languageCode.equals("SCN")) {
            languageResId = R.raw.lsncn;
        } else if (languageCode.equals("TCN")) {
            languageResId = R.raw.lsntc;
        } else if (languageCode.equals("MAY")) {
            languageResId = R.raw.lsnmy;
        } else if (languageCode.equals("TA")) {
            languageResId = R.raw.lsnta;
        } else {
            languageResId = R.raw.lsnen;
        }

        Resources res = getResources();
        InputStream lanStream = res.openRawResource(languageResId);
        languageJson = StreamUtils.readStreamToString(lanStream);
        language = new Gson().fromJson(languageJson, LanguageRetunObj.class);
        txt_copyright.setText(language.getFooter().getCopyright());
    }

    private void initViews() {

        dbHelper = RealmManager.getInstance();
        RealmResults<MobileUser> findResult = dbHelper.getMobileUsers();

        // With several stored users the last one iterated wins; with none, the three fields stay
        // null and are passed on as null.
        for (MobileUser mobileUser : findResult) {
            registrationTo = mobileUser.getRegTo();
            companyId = mobileUser.getCompanyID();
            memberType = mobileUser.getMembertype();
        }

        // Lookups go through the static MainActivity.instance; any exception is caught and leaves
        // toolbar null, which applyTheme checks for.
        try {
            toolbar = MainActivity.instance.findViewById(R.id.toolbar);
            mainView = MainActivity.instance.findViewById(R.id.frame_main);
            RelativeLayout header = MainActivity.instance.findViewById(R.id.header);
            header.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        theme = dbHelper.getAppTheme();
        // showContent must follow the lookup above, since it uses the mainView found there.
        showContent();
        applyTheme();

        // When offline only a toast appears and no request is made, so the list stays empty.
        if (AppUtils.isNetworkAvailable(getContext())) {
            fetchStatement();

        } else {
            Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }

        healObjList.clear();

        // The adapter wraps healStatements, the list showStatement later fills in place.
        adapter = new HealStatementAdapter(healStatements, context);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rv_heal_statement.setLayoutManager(mLayoutManager);
        rv_heal_statement.setNestedScrollingEnabled(false);
        rv_heal_statement.setHasFixedSize(true);
        rv_heal_statement.setAdapter(adapter);

    }

    /**
     * Fetches the heal statement from the API after requesting a token.
     * Shows a loading dialog during the request and binds results on success.
     */
    private void fetchStatement() {

        // Lazy creation keeps a single dialog instance across repeated fetches from the period
        // picker.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService apiService =
                RetrofitHelper.getAppRetrofit().create(ApiService.class);

        // The statement request is made only inside the token callback, since it needs the token
        // and OTP flag that requestToken supplies.
        AppUtils.requestToken(getContext(), memberType, registrationTo, (token, needsOtpVerify) -> {
            requestStatement(apiService, token, needsOtpVerify);
        });
    }

    /**
     * Chooses key material by member type, builds the signature and enqueues getEmployeeHeal; the
     * callback either fills the screen or shows an error.
     */
    private void requestStatement(ApiService apiService, String token, Boolean needsOtpVerify) {

        String type = "004";
        String apiKeyValue, apiEncryptKey, encKeyRaw;

        // memberType "COSSB", compared ignoring case, uses the _MY preference keys and seed; every
        // other value, including null, uses the plain ones.
        if ("COSSB".equalsIgnoreCase(memberType)) {
            apiKeyValue = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            apiEncryptKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            encKeyRaw = CryptoUtils.deriveKey("YOUR_KEY_SEED_MY");
        } else {
            apiKeyValue = EncryptedPrefs.getString(getContext(), "API_KEY");
            apiEncryptKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            encKeyRaw = CryptoUtils.deriveKey("YOUR_KEY_SEED");
        }
        // The signature is whatever buildSignature derives from the seed-derived key and the
        // stored encryption key, and it is sent unchanged.
        String encKeyHex = CryptoUtils.buildSignature(encKeyRaw, apiEncryptKey);

        String signature = encKeyHex;
        String clientBy = "IHP";

        // When needsOtpVerify is true, the type argument is sent as null instead of "004";
        // needsOtpVerify is a Boolean that is unboxed here.
        apiService.getEmployeeHeal(token,
                needsOtpVerify ? null : type,
                registrationTo, companyId, memberType, periodType, apiKeyValue, signature, clientBy).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                // The dialog is dismissed before any check, so it closes whatever the outcome.
                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only a successful HTTP response with a body whose status equals "Ok"
                        // ignoring case updates the screen; any other response leaves the current
                        // header and rows as they were.
                        if (((HealReturnObj) response.body()).getStatus() != null && ((HealReturnObj) response.body()).getStatus().equalsIgnoreCase("Ok")) {
                            empDetails = ((HealReturnObj) response.body()).getEmpDetails();
                            healObjList = ((HealReturnObj) response.body()).getHealObjList();
                            showStatement(empDetails, healObjList);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();

                // The title and message are fixed English text and only the button label comes
                // from the language file; pressing the button calls navigateHome.
                AppUtils.showErrorAlert(getContext(), "Error", "Something Wrong!! Please Try Again Later", language.getCustomTranslation().getOk(), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialogInterface, int i) {
                        navigateHome();
                    }
                });
            }
        });

    }

    private void showStatement(HealReturnObj.EmpDetails empDetails, List healObjList) {

        if (empDetails != null) {

            txt_full_name.setText(empDetails.getName());
            txt_staff_no.setText(empDetails.getStaffID());
            try {
                DecimalFormat decimalFormat = new DecimalFormat("#,###,###.##");

                // The balance string is parsed as a double and shown with grouping and two
                // decimals using the default locale's separators, e.g. "1234.5" becomes
                // "$1,234.50". A NumberFormatException is caught and keeps the previous text.
                txt_balance.setText("$" + String.format("%,.2f", Double.parseDouble(empDetails.getBalance())));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {

                // The join date must match dd/MM/yyyy hh:mm:ss a (12-hour clock with an AM/PM
                // marker) and is shown as dd MMM yyyy with English month names; a parse failure
                // keeps the previous text.
                SimpleDateFormat currentdateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US);
                SimpleDateFormat laterdateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                Date date = currentdateFormat.parse(empDetails.getJoinDT());

                if (date != null) {
                    String finalDate = laterdateFormat.format(date);
                    txt_join_date.setText(finalDate);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (healObjList != null) {

            // A null or empty list leaves the previous rows in place rather than clearing them.
            if (healObjList.size() > 0) {
                // Rows are copied into the adapter's own list instance, then a single notify
                // redraws them.
                healStatements.clear();
                for (HealReturnObj.HealObj data :
                        (List<HealReturnObj.HealObj>) healObjList
                ) {
                    healStatements.add(data);

                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    private void setupPeriodClick() {
        // Tapping the period value opens the picker dialog.
        txt_period.setOnClickListener(view -> showPeriodDialog(view));
    }

    private void showPeriodDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        PeriodAdapter locationAdapter = new PeriodAdapter(periodOptions);
        // No item listener is passed, because each row handles its own click in
        // PeriodAdapter.getView; the shown dialog is kept in a field so that handler can dismiss
        // it.
        builder.setAdapter(locationAdapter, null);
        dialog = builder.show();

    }

    /**
     * Applies each color only when its theme string is non-empty, and that string must be a form
     * Color.parseColor accepts, such as #RRGGBB. The primary color tints the period label's
     * compound drawables, the toolbar back arrow and the header background.
     */
    private void applyTheme() {
        if (theme != null) {
            if (theme.getPrimaryColor() != null && !theme.getPrimaryColor().isEmpty()) {
                AppUtils.tintCompoundDrawables(tv_period, Color.parseColor(theme.getPrimaryColor()));
                Drawable drawable = AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.back_arrow);
                // Wrapping lets DrawableCompat apply the tint across API levels.
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable, Color.parseColor(theme.getPrimaryColor()));
                if (toolbar != null) {
                    toolbar.setNavigationIcon(drawable);
                    MainActivity.instance.setupToolbar(toolbar, 0);
                }
                Drawable background = ln_header_heal.getBackground();
                // SRC_ATOP recolors the header background while keeping its shape.
                background.setColorFilter(Color.parseColor(theme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
            }

            if (theme.getFooterBG() != null && !theme.getFooterBG().isEmpty()) {
                ln_copyright.setBackgroundColor(Color.parseColor(theme.getFooterBG()));
            }

            if (theme.getFooterTxt() != null && !theme.getFooterTxt().isEmpty()) {
                txt_copyright.setTextColor(Color.parseColor(theme.getFooterTxt()));
            }

        }

    }

    private void applyTypefaces() {
        tv_title_statement.setTypeface(AppUtils.loadBoldFont(context));
        tv_full_name.setTypeface(AppUtils.loadRegularFont(context));
        tv_staff_no.setTypeface(AppUtils.loadRegularFont(context));
        tv_join_date.setTypeface(AppUtils.loadRegularFont(context));
        tv_balance.setTypeface(AppUtils.loadRegularFont(context));
        txt_full_name.setTypeface(AppUtils.loadRegularFont(context));
        txt_staff_no.setTypeface(AppUtils.loadRegularFont(context));
        txt_join_date.setTypeface(AppUtils.loadRegularFont(context));
        txt_balance.setTypeface(AppUtils.loadRegularFont(context));

        tv_period.setTypeface(AppUtils.loadBoldFont(context));
        txt_period.setTypeface(AppUtils.loadRegularFont(context));
    }

    /**
     * Writes "false" under the "dialog" preference, then replaces the content_main container with
     * a new HomeFragment; it uses getActivity(), so it must run while the fragment is attached.
     */
    public void navigateHome() {
        Fragment newFragment = new HomeFragment();

        EncryptedPrefs.putString(getActivity().getApplicationContext(), dialogPrefKey, "false");
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, newFragment);
        transaction.commit();

    }

    /**
     * Makes MainActivity show its logo and the main frame visible; any exception is caught and
     * printed.
     */
    void showContent() {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.showLogo();
                if (mainView != null) {
                    mainView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the period labels for the picker dialog; items is the periodOptions list itself, not a
     * copy.
     */
    private class PeriodAdapter extends BaseAdapter {

        List items;

        private PeriodAdapter(List paths) {
            items = paths;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view1, ViewGroup viewGroup) {
            // A row is inflated from period_look only when no recycled view is passed in.
            if (view1 == null) {
                view1 = LayoutInflater.from(context).inflate(R.layout.period_look, null);
            }
            TextView txt_path = (TextView) view1.findViewById(R.id.txt_path);
            txt_path.setText((CharSequence) items.get(i));
            txt_path.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On a pick the dialog closes, the label sets periodType ("LastYr" for the
                    // last-year label, "Current" for anything else), the period text updates and a
                    // new fetch runs for that period.
                    dialog.dismiss();
                    String text = txt_path.getText().toString();

                    if (text.equals(language.getEntitlement().getLast_year())) {
                        periodType = "LastYr";
                    } else {
                        periodType = "Current";
                    }
                    txt_period.setText(text);

                    fetchStatement();
                }
            });

            return view1;
        }
    }

}
