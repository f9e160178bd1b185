/*
 * Shows a member's benefit entitlements for the current or the last year in two lists: one for
 * records marked "EmployeeLevel" and one for all other records. onCreateView binds the views and
 * loads the localized strings from a raw JSON resource. It also reads the registration, company
 * and member type from the stored mobile user. When the device is online it starts the chain
 * loadMemberList → fetchMemberList → refreshBenefits → fetchBenefits, where each network step
 * first gets a token from AppUtils.requestToken. Replies are plain strings, split into records on
 * "$$" and into fields on "::". The period and member dialogs only change periodType and
 * selectedMember, the submit button refetches, and the language object must be loaded before any
 * label, list or alert reads it.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Data.BenefitAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.BenefitListItem;
import com.belvivio.app.Model.IconsObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberShortItem;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.IconHelper;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;
import com.mikepenz.iconics.IconicsDrawable;

import io.realm.RealmResults;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment state is shared between view setup, the two pick dialogs and the Retrofit callbacks,
 * and all of these touch the same fields, so a change to one path has to keep the others'
 * expectations.
 */
public class EntitlementFragment extends Fragment {
    private LanguageRetunObj language;
    /**
     * languageResId holds the raw resource chosen by loadLanguage; position is read from the
     * "position" preference in onCreateView.
     */
    int position, languageResId;
    AppThemeObj theme;
    /**
     * Filled from RealmManager.getMemberList() each time the view is created; the ArrayList is
     * created once per fragment instance, so a second onCreateView on the same instance appends to
     * it again.
     */
    ArrayList options = new ArrayList();
    private Context context;
    String languageCode, languageJson;
    /**
     * regTo, companyId and memberType come from the stored mobile user and go into every request.
     * periodType is "Current" or "LastYr", and selectedMember is a member name or "All".
     * downloadUrl is filled while a benefit reply is parsed.
     */
    private String regTo, companyId, memberType, periodType, selectedMember, downloadUrl, categoryCode;
    Toolbar toolbar;
    ImageView backButton;
    /**
     * Created lazily by whichever of loadMemberList or refreshBenefits runs first, then reused;
     * the fetch callbacks dismiss it, and they assume it exists.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.btnSubmitBNF)
    Button btnSubmitBNF;

    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.tv_period)
    TextView tv_period;
    @BindView(R.id.tv_the_period)
    TextView tv_the_period;
    @BindView(R.id.tv_benefit)
    TextView tv_benefit;
    @BindView(R.id.tv_member_benefit)
    TextView tv_member_benefit;
    @BindView(R.id.tv_benefit_col1)
    TextView tv_benefit_col1;
    @BindView(R.id.tv_benefit_col2)
    TextView tv_benefit_col2;
    @BindView(R.id.tv_benefit_col3)
    TextView tv_benefit_col3;
    @BindView(R.id.tv_benefit_col4)
    TextView tv_benefit_col4;
    @BindView(R.id.tv_benefit_sum)
    TextView tv_benefit_sum;

    @BindView(R.id.tvEmployeeBenefit)
    TextView tvEmployeeBenefit;
    @BindView(R.id.tvEmpBenefitError)
    TextView tvEmpBenefitError;
    @BindView(R.id.tvEmpBenefitCol1)
    TextView tvEmpBenefitCol1;
    @BindView(R.id.tvEmpBenefitCol2)
    TextView tvEmpBenefitCol2;
    @BindView(R.id.tvEmpBenefitCol3)
    TextView tvEmpBenefitCol3;
    @BindView(R.id.tvEmpBenefitCol4)
    TextView tvEmpBenefitCol4;
    @BindView(R.id.tvEmpBenefitSum)
    TextView tvEmpBenefitSum;

    @BindView(R.id.tv_member)
    TextView tv_member;
    @BindView(R.id.tv_select_member)
    TextView tv_select_member;
    @BindView(R.id.ln_header_2)
    LinearLayout ln_header_2;
    @BindView(R.id.ln_header_1)
    LinearLayout ln_header_1;
    @BindView(R.id.lnHeader3)
    LinearLayout lnHeader3;
    @BindView(R.id.rv_benefit)
    RecyclerView rv_benefit;
    @BindView(R.id.lnEmpBenefitInfo)
    LinearLayout lnEmpBenefitInfo;
    @BindView(R.id.rvEmpBenefit)
    RecyclerView rvEmpBenefit;

    @BindView(R.id.rl_period)
    RelativeLayout rl_period;
    @BindView(R.id.rl_member_benefit)
    RelativeLayout rl_member_benefit;
    @BindView(R.id.rl_member)
    RelativeLayout rl_member;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;
    @BindView(R.id.ln_copyright)
    LinearLayout ln_copyright;

    /**
     * benefitList receives every parsed record whose last field is not "EmployeeLevel"; the
     * adapter is handed this same list object after each parse.
     */
    List benefitList = new ArrayList();
    List empBenefitList = new ArrayList();
    /**
     * Exactly two labels after onCreateView: the current-year label at index 0 and the last-year
     * label at index 1.
     */
    List periodOptions = new ArrayList();
    /**
     * Parallel lists filled by fetchMemberList: names for the dialog rows and MemberShortItem
     * objects at the same index, with the "All" entry at index 0.
     */
    List memberNames = new ArrayList<>();
    List memberItems = new ArrayList<>();
    private BenefitAdapter benefitAdapter;
    private BenefitAdapter empBenefitAdapter;
    /**
     * Kept in step with selectedMember so refreshBenefits can read the NRIC of the chosen member.
     */
    private MemberShortItem selectedItem = null;

    /**
     * Stored so that the row click handlers inside the adapters can close the dialog that is
     * showing them.
     */
    AlertDialog periodDialog, memberDialog;
    /**
     * These flags decide whether the two sum links are shown; they are set while records are
     * parsed and cleared when a list comes back empty or a reply fails.
     */
    boolean hasCategoryBenefit = false;
    boolean hasEmpBenefit = false;

    /**
     * Preference key that is set to "false" whenever this page hands over to HomeFragment.
     */
    String dialogKey = "dialog";

    public EntitlementFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_entitlement, container, false);
        ButterKnife.bind(this, view);
        MainActivity.currentFragment = this;

        RealmManager realmManager = RealmManager.getInstance();
        options.addAll(realmManager.getMemberList());
        // Read here, but nothing in this class reads position afterwards.
        position = EncryptedPrefs.getInt(getActivity(), "position");

        theme = realmManager.getAppTheme();

        context = getContext();
        // Everything below that reads language (period labels, bindLabels, adapters, toasts)
        // depends on this call having run first.
        loadLanguage();

        RealmResults<MobileUser> mobileUserRealmResults = realmManager.getMobileUsers();
        // When there are several stored users, the last one's values win; when there are none, all
        // three fields stay null and are sent that way.
        for(MobileUser result: mobileUserRealmResults) {
            regTo = result.getRegTo();
            companyId = result.getCompanyID();
            memberType = result.getMembertype();
        }

        // Cleared so that index 0 is always the current year, which bindLabels reads, and so that
        // the last-year label PeriodAdapter compares against appears only once.
        if (periodOptions.size() > 0) {
            periodOptions.clear();
        }
        periodOptions.add(language.getEntitlement().getCurrent_year());
        periodOptions.add(language.getEntitlement().getLast_year());

        // The activity views are looked up through the static MainActivity.instance. Any exception
        // is printed and setup continues, so backButton can stay null, and onClick checks for
        // that.
        try {
            backButton = ((ImageView) MainActivity.instance.findViewById(R.id.back_button));
            toolbar = ((Toolbar) MainActivity.instance.findViewById(R.id.toolbar));
            ((RelativeLayout) MainActivity.instance.findViewById(R.id.rlMain)).setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // bindLabels reads periodOptions.get(0) and sets periodType to "Current", so it must
        // follow the two additions above.
        bindLabels();
        // Two separate adapters, so the employee-level and other records can be replaced
        // independently after each fetch.
        benefitAdapter = new BenefitAdapter(language);
        empBenefitAdapter = new BenefitAdapter(language);
        rv_benefit.setNestedScrollingEnabled(false);
        rv_benefit.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells each RecyclerView that adapter content changes do not change its own size.
        rv_benefit.setHasFixedSize(true);
        rv_benefit.setAdapter(benefitAdapter);

        rvEmpBenefit.setNestedScrollingEnabled(false);
        rvEmpBenefit.setLayoutManager(new LinearLayoutManager(getContext()));
        rvEmpBenefit.setHasFixedSize(true);
        rvEmpBenefit.setAdapter(empBenefitAdapter);

        // When offline, only a toast appears; selectedMember then stays null, so the submit button
        // does nothing until the view is created again.
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadMemberList();
        } else {
            Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
        onClick();
        // Theming runs after bindLabels and the adapters so that colors apply to views that are
        // already filled.
        applyTheme();

        return view;
    }

    private void loadLanguage() {

        // Maps the stored preference code to a raw JSON file: "SCN", "TCN", "MAY" and "TA" each
        // pick their own file, and any other value falls back to R.raw.localisation.
        languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        if (languageCode.equals("SCN")) {
            languageResId = R.raw.localisation_skn;
        } else if (languageCode.equals("TCN")) {
            languageResId = R.raw.localisation_cn;
        } else if (languageCode.equals("MAY")) {
            languageResId = R.raw.localisation_my;
        } else if (languageCode.equals("TA")) {
            languageResId = R.raw.localisation_tn;
        } else {
            languageResId = R.raw.localisation;
        }

        Resources res = getResources();
        InputStream in_s = res.openRawResource(languageResId);
        // The whole resource is read into one string and parsed with Gson into LanguageRetunObj;
        // later code calls nested getters such as getEntitlement() and getAlerts() on the result.
        languageJson = StreamUtils.readStreamToString(in_s);

        Gson gsonHelper = new Gson();
        language = gsonHelper.fromJson(languageJson, LanguageRetunObj.class);
        // The footer and both "no record" texts are set here rather than in bindLabels, since they
        // depend only on the language file.
        txt_copyright.setText(language.getFooter().getCopyright());
        tv_error.setText(language.getEntitlement().getNo_record_found());
        tvEmpBenefitError.setText(language.getEntitlement().getNo_record_found());
    }

    /**
     * Backs the period dialog with periodOptions. The dialog is built with no item listener, so
     * each row's TextView handles its own click.
     */
    private class PeriodAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return periodOptions.size();
        }

        @Override
        public Object getItem(int position) {
            return periodOptions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a row only when there is no view to reuse. The click listener is set again
            // on every call, so a reused row acts for its current position.
            if (convertView == null) {
                LayoutInflater layoutInflater = getActivity().getLayoutInflater();
                convertView = layoutInflater.inflate(R.layout.item_dropdown_list, null);
            }

            TextView textView = (TextView) convertView.findViewById(R.id.tv_dropdown_name);
            textView.setText((CharSequence) periodOptions.get(position));

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    tv_period.setText((CharSequence) periodOptions.get(position));
                    // The choice is made by comparing the label with the last-year text. Picking
                    // index 1 gives "LastYr" and anything else gives "Current". Nothing is fetched
                    // until the submit button is pressed.
                    if (periodOptions.get(position).equals(language.getEntitlement().getLast_year())) {
                        periodType = "LastYr";
                    } else {
                        periodType = "Current";
                    }

                    // periodDialog is assigned by the rl_period click before any row can be
                    // tapped, so it refers to the dialog showing this row.
                    periodDialog.cancel();

                }


            });
            return convertView;
        }
    }

    /**
     * Asks for the benefit records of selectedMember for periodType. The category sent is "003"
     * when the token came from a new login and "004" otherwise. The reply is parsed into the two
     * lists, and the visibility of both lists, error texts and sum links is set from the result.
     */
    private void fetchBenefits(ApiService service, String token, Boolean isNewLogin) {
        String category;
        if (isNewLogin) {
            category = "003";
        } else {
            category = "004";
        }
        // The reply body is taken as a raw String, so all structure comes from the "$$" and "::"
        // splitting below.
        service.getBenefits(token, category, regTo, companyId, memberType, periodType, selectedMember, "IHP").enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A reply that arrives after the activity is gone or finishing is dropped;
                // otherwise the UI work is posted to the UI thread.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On a network failure both lists show their "no record" text and both
                            // sum links are hidden directly, without touching the two flags, and
                            // then a generic alert appears.
                            progressDialog.dismiss();
                            rv_benefit.setVisibility(View.GONE);
                            tv_error.setVisibility(View.VISIBLE);

                            tv_benefit_sum.setVisibility(View.GONE);
                            tvEmpBenefitSum.setVisibility(View.GONE);
                            rvEmpBenefit.setVisibility(View.GONE);
                            tvEmpBenefitError.setVisibility(View.VISIBLE);


                            t.getMessage();
                            t.printStackTrace();
                            AppUtils.showErrorAlert(getContext(),"","Something Wrong!! Please Check Your Form", language.getCustomTranslation().getOk(),null);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response.isSuccessful()) {

                                progressDialog.dismiss();
                                String data = response.body();


                                if (data != null) {

                                    // Error replies carry their message after the first colon.
                                    // "MAI_ERR:Member not found" shows "Member not found", and
                                    // "X:Y:Z" shows only "Y". Both lists switch to their "no
                                    // record" text.
                                    if (data.contains("MAI_ERR")) {
                                        progressDialog.dismiss();
                                        String[] split = data.split(":");
                                        String errMessage = split[1];
                                        AppUtils.showErrorAlert(getContext(), "Error", errMessage, language.getCustomTranslation().getOk() , null);
                                        rv_benefit.setVisibility(View.GONE);
                                        tv_error.setVisibility(View.VISIBLE);

                                        rvEmpBenefit.setVisibility(View.GONE);
                                        tvEmpBenefitError.setVisibility(View.VISIBLE);
                                    } else {
                                        // Both lists are emptied before parsing so that a new
                                        // fetch replaces the earlier rows instead of adding to
                                        // them.
                                        if (benefitList.size() > 0) {
                                            benefitList.clear();
                                        }

                                        if (empBenefitList.size() > 0) {
                                            empBenefitList.clear();
                                        }

                                        // Records are separated by "$$", their fields by "::"; missing fields become ""
                                        final String[] dataParts = data.split(Pattern.quote("$$"));
                                        // A body without "$$" counts as no records at all. A lone
                                        // record "A::B" with no separator goes to the else branch,
                                        // which shows both error texts and clears both flags.
                                        if (data.contains("$$") && dataParts.length > 0) {

                                            for (String dataPart : dataParts) {
                                                // The -1 limit keeps trailing empty fields, so
                                                // "A::B::" gives ["A","B",""] instead of ["A","B"].
                                                String[] parts = dataPart.split("::", -1);

                                                // Fields 0 to 11 are copied into c through n, and
                                                // any field that is missing or empty becomes "". A
                                                // record with five fields gets "" for h through n.
                                                String c;
                                                if (parts.length > 0 && parts[0] != null && !parts[0].isEmpty()) {
                                                    c = parts[0];
                                                } else {
                                                    c = "";
                                                }

                                                String d;
                                                if (parts.length > 1 && parts[1] != null && !parts[1].isEmpty()) {
                                                    d = parts[1];
                                                } else {
                                                    d = "";
                                                }

                                                String e;
                                                if (parts.length > 2 && parts[2] != null && !parts[2].isEmpty()) {
                                                    e = parts[2];
                                                } else {
                                                    e = "";
                                                }

                                                String f;
                                                if (parts.length > 3 && parts[3] != null && !parts[3].isEmpty()) {
                                                    f = parts[3];
                                                } else {
                                                    f = "";
                                                }

                                                String g;
                                                if (parts.length > 4 && parts[4] != null && !parts[4].isEmpty()) {
                                                    g = parts[4];
                                                } else {
                                                    g = "";
                                                }

                                                String h;
                                                if (parts.length > 5 && parts[5] != null && !parts[5].isEmpty()) {
                                                    h = parts[5];
                                                } else {
                                                    h = "";
                                                }

                                                String i;
                                                if (parts.length > 6 && parts[6] != null && !parts[6].isEmpty()) {
                                                    i = parts[6];
                                                } else {
                                                    i = "";
                                                }

                                                String j;
                                                if (parts.length > 7 && parts[7] != null && !parts[7].isEmpty()) {
                                                    j = parts[7];
                                                } else {
                                                    j = "";
                                                }

                                                String k;
                                                if (parts.length > 8 && parts[8] != null && !parts[8].isEmpty()) {
                                                    k = parts[8];
                                                } else {
                                                    k = "";
                                                }

                                                String l;
                                                if (parts.length > 9 && parts[9] != null && !parts[9].isEmpty()) {
                                                    l = parts[9];
                                                } else {
                                                    l = "";
                                                }

                                                String m;
                                                if (parts.length > 10 && parts[10] != null && !parts[10].isEmpty()) {
                                                    m = parts[10];
                                                } else {
                                                    m = "";
                                                }

                                                String n;
                                                if (parts.length > 11 && parts[11] != null && !parts[11].isEmpty()) {
                                                    n = parts[11];
                                                } else {
                                                    n = "";
                                                }

                                                // Only a last field equal to "EmployeeLevel"
                                                // (ignoring case) goes to the employee list; every
                                                // other value, including "", goes to benefitList.
                                                if (n.equalsIgnoreCase("EmployeeLevel")) {
                                                    empBenefitList.add(new BenefitListItem(c, d, e, f, g, h, i, j, k, l, m, n));
                                                } else {
                                                    benefitList.add(new BenefitListItem(c, d, e, f, g, h, i, j, k, l, m, n));
                                                }

                                                // When l and n are both non-empty: a record whose n
                                                // is not "CategoryLevel" stores l in categoryCode
                                                // and sets hasEmpBenefit. A record whose n is not
                                                // "EmployeeLevel" stores l in downloadUrl and sets
                                                // hasCategoryBenefit. A value of n that is neither
                                                // of the two sets both flags, and the last matching
                                                // record's l wins.
                                                if (!l.isEmpty() && !n.isEmpty()) {
                                                    if (!n.equalsIgnoreCase("CategoryLevel")) {
                                                        categoryCode = l;
                                                        hasEmpBenefit = true;
                                                    }
                                                }
                                                if (!l.isEmpty() && !n.isEmpty()) {
                                                    if (!n.equalsIgnoreCase("EmployeeLevel")) {
                                                        downloadUrl = l;
                                                        hasCategoryBenefit = true;
                                                    }
                                                }
                                            }
                                            // Flags are not cleared before the loop, so a true
                                            // left over from an earlier fetch stays until one of
                                            // the empty-list branches here resets it.
                                            if (benefitList.size() > 0) {
                                                rv_benefit.setVisibility(View.VISIBLE);
                                                tv_error.setVisibility(View.GONE);
                                                benefitAdapter.setItems(benefitList);
                                            } else {
                                                rv_benefit.setVisibility(View.GONE);
                                                tv_error.setVisibility(View.VISIBLE);
                                                hasCategoryBenefit = false;
                                            }
                                            if (empBenefitList.size() > 0) {
                                                rvEmpBenefit.setVisibility(View.VISIBLE);
                                                tvEmpBenefitError.setVisibility(View.GONE);
                                                empBenefitAdapter.setItems(empBenefitList);
                                            } else {
                                                rvEmpBenefit.setVisibility(View.GONE);
                                                tvEmpBenefitError.setVisibility(View.VISIBLE);
                                                hasEmpBenefit = false;
                                            }
                                        } else {
                                            rv_benefit.setVisibility(View.GONE);
                                            tv_error.setVisibility(View.VISIBLE);

                                            rvEmpBenefit.setVisibility(View.GONE);
                                            tvEmpBenefitError.setVisibility(View.VISIBLE);

                                            hasCategoryBenefit = false;
                                            hasEmpBenefit = false;
                                        }
                                    }
                                } else {
                                    AppUtils.showErrorAlert(getContext(), "", "Something Wrong!! Please Check Your Form", language.getCustomTranslation().getOk(), null);
                                    rv_benefit.setVisibility(View.GONE);
                                    tv_error.setVisibility(View.VISIBLE);

                                    rvEmpBenefit.setVisibility(View.GONE);
                                    tvEmpBenefitError.setVisibility(View.VISIBLE);

                                    hasCategoryBenefit = false;
                                    hasEmpBenefit = false;
                                }
                            } else {
                                progressDialog.dismiss();
                                AppUtils.showErrorAlert(getContext(), "", "Something Wrong!! Please Check Your Form", language.getCustomTranslation().getOk(), null);
                                rv_benefit.setVisibility(View.GONE);
                                tv_error.setVisibility(View.VISIBLE);

                                rvEmpBenefit.setVisibility(View.GONE);
                                tvEmpBenefitError.setVisibility(View.VISIBLE);

                                hasCategoryBenefit = false;
                                hasEmpBenefit = false;
                            }
                            // Runs after every branch of a response, including error replies, so
                            // the sum links follow the final state of the two flags.
                            if (hasEmpBenefit) {
                                tvEmpBenefitSum.setVisibility(View.VISIBLE);
                            } else {
                                tvEmpBenefitSum.setVisibility(View.GONE);
                            }
                            if (hasCategoryBenefit) {
                                tv_benefit_sum.setVisibility(View.VISIBLE);
                            } else {
                                tv_benefit_sum.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Colors come from the theme stored in Realm and are parsed with Color.parseColor, which
     * throws IllegalArgumentException on a string it cannot read. Each color group applies only
     * when its string is non-null and non-empty.
     */
    private void applyTheme() {
        if (theme != null) {
            if (theme.getPrimaryColor() != null && !theme.getPrimaryColor().isEmpty()) {
                // The background drawables are tinted with SRC_ATOP, which keeps their shape but
                // paints them in the primary color.
                ln_header_2.getBackground().setColorFilter(Color.parseColor(theme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                btnSubmitBNF.getBackground().setColorFilter(Color.parseColor(theme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                rl_member_benefit.getBackground().setColorFilter(Color.parseColor(theme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                tv_benefit.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                tvEmployeeBenefit.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                AppUtils.tintCompoundDrawables(tv_period, Color.parseColor(theme.getPrimaryColor()));
                AppUtils.tintCompoundDrawables(tv_member, Color.parseColor(theme.getPrimaryColor()));
            }
            if(theme.getIconsList() != null && theme.getIconsList().size() > 0) {
                // Looks the icon up by the exact strings "Benefit Type" and "Angle-down " (with
                // its trailing space). When found, it replaces the compound drawables tinted just
                // above on both dropdown labels.
                IconsObj benefitIcon = IconHelper.findIconByCategoryAndLabel("Benefit Type", "Angle-down ",theme.getIconsList());
                if (benefitIcon != null) {
                    IconicsDrawable iconDrawable = IconHelper.createColoredIconDrawable(getContext(), benefitIcon.getIconRef(), theme.getPrimaryColor(),14);
                    tv_period.setCompoundDrawables(null, null, iconDrawable, null);
                    tv_member.setCompoundDrawables(null, null, iconDrawable, null);
                }
            }

            if (theme.getSecondaryColor() != null && !theme.getSecondaryColor().isEmpty()) {
                // The secondary color fills the top header and colors the four column titles of
                // both tables.
                ln_header_1.setBackgroundColor(Color.parseColor(theme.getSecondaryColor()));
                tv_benefit_col1.setTextColor(Color.parseColor(theme.getSecondaryColor()));
                tv_benefit_col2.setTextColor(Color.parseColor(theme.getSecondaryColor()));
                tv_benefit_col3.setTextColor(Color.parseColor(theme.getSecondaryColor()));
                tv_benefit_col4.setTextColor(Color.parseColor(theme.getSecondaryColor()));

                tvEmpBenefitCol1.setTextColor(Color.parseColor(theme.getSecondaryColor()));
                tvEmpBenefitCol2.setTextColor(Color.parseColor(theme.getSecondaryColor()));
                tvEmpBenefitCol3.setTextColor(Color.parseColor(theme.getSecondaryColor()));
                tvEmpBenefitCol4.setTextColor(Color.parseColor(theme.getSecondaryColor()));
            }
            if (theme.getFooterBG() != null && !theme.getFooterBG().isEmpty()) {
                ln_copyright.setBackgroundColor(Color.parseColor(theme.getFooterBG()));
            }
            if (theme.getFooterTxt() != null && !theme.getFooterTxt().isEmpty()) {
                txt_copyright.setTextColor(Color.parseColor(theme.getFooterTxt()));
            }

        }
    }

    private void bindLabels() {
        ((MainActivity) getActivity()).showTitleText(language.getSidemenu().getEntitlement());
        // The shown label and periodType start together as the current year, so the first fetch
        // matches what is on screen.
        tv_period.setText((CharSequence) periodOptions.get(0));
        periodType = "Current";
        tv_the_period.setText(language.getEntitlement().getFortheperiod());
        btnSubmitBNF.setText(language.getEntitlement().getSubmit());
        tv_benefit.setText(language.getEntitlement().getBenefit_info());
        tv_member_benefit.setText(language.getEntitlement().getAll());

        tv_benefit_col1.setText(language.getEntitlement().getBenefittype());
        tv_benefit_col2.setText(language.getEntitlement().getEntitlement());
        tv_benefit_col3.setText(language.getEntitlement().getUtilisation());
        tv_benefit_col4.setText(language.getEntitlement().getBalance());

        tvEmployeeBenefit.setText(language.getEntitlement().getEmployeeBenefitInfo());

        tvEmpBenefitCol1.setText(language.getEntitlement().getBenefittype());
        tvEmpBenefitCol2.setText(language.getEntitlement().getEntitlement());
        tvEmpBenefitCol3.setText(language.getEntitlement().getUtilisation());
        tvEmpBenefitCol4.setText(language.getEntitlement().getBalance());
    }

    private void onClick() {
        // The back button goes to HomeFragment in the same way as goHome.
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeFragment fragment = new HomeFragment();
                    EncryptedPrefs.putString(getActivity().getApplicationContext(), dialogKey, "false");
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.container, fragment);
                    ft.commit();
                }
            });
        }

        rl_period.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // A new PeriodAdapter is made on each open; the null listener leaves row clicks to
                // the adapter's own TextViews.
                builder.setAdapter(new PeriodAdapter(), null);
                periodDialog = builder.show();
            }
        });

        rl_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // The adapter holds the fragment's own member lists, not copies, so it shows
                // whatever the latest fetchMemberList filled.
                builder.setAdapter(new MemberAdapter(memberNames,memberItems), null);
                memberDialog = builder.show();
            }
        });

        // downloadUrl is whatever the last benefit fetch stored. Any download the page starts is
        // passed to an ACTION_VIEW intent for another app to open. When no app handles the URL,
        // nothing opens and the error is only logged.
        tv_benefit_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An off-screen WebView loads downloadUrl, and only a download that the page
                // starts reaches openUri.
                WebView webView = new WebView(getContext());
                webView.loadUrl(downloadUrl);
                webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->{
                    openUri(url,userAgent,contentDisposition,mimeType,contentLength);
                } );
            }

            // Only the URL is used; the other download details are passed along and ignored.
            private void openUri(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            }

        });

        btnSubmitBNF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refetches with whatever period and member are selected at the time of the click.
                refreshBenefits();
            }
        });

    }

    /**
     * selectedMember is set by the member list load or by a pick in the member dialog; until then
     * (offline, or the list not in yet) nothing is fetched. The progress dialog shown here is
     * dismissed in the fetchBenefits callbacks.
     */
    public void refreshBenefits() {
        if (selectedMember == null) {
            return;
        }
        if(progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();

        // "All" shows the localized "All" label; any other member shows the NRIC from selectedItem
        // followed by the name, which relies on both fields being set together.
        if (selectedMember.equals("All")) {
            tv_member_benefit.setText(language.getEntitlement().getAll());
        } else {
            tv_member_benefit.setText(selectedItem.getNric() + " " + selectedMember);
        }

        // The fetch runs only inside the token callback, so benefits are requested after a token
        // exists.
        ApiService service = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), memberType, regTo, (token, isNewLogin) -> fetchBenefits(service, token, isNewLogin) );
    }

    /**
     * Backs the member dialog. A row click sets selectedMember, selectedItem and the member label,
     * then closes memberDialog; it does not start a fetch.
     */
    private class MemberAdapter extends BaseAdapter {
        List names;
        List items;

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Uses the context captured in onCreateView rather than asking the fragment again.
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                convertView = layoutInflater.inflate(R.layout.item_dropdown_list, null);
            }

            final TextView textView = (TextView)convertView.findViewById(R.id.tv_dropdown_name);
            textView.setText((CharSequence)names.get(position));

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both fields come from the same index in items, so the name and NRIC used by
                    // refreshBenefits always belong to one member.
                    selectedMember = ((MemberShortItem)items.get(position)).getName();
                    selectedItem = (MemberShortItem)items.get(position);
                    tv_member.setText(selectedMember);
                    DebugLog.log("Selected Name %s", selectedMember);
                    notifyDataSetChanged();
                    memberDialog.cancel();

                }
            });
            return convertView;
        }

        private MemberAdapter(List names, List items) {
            this.names = names;
            this.items = items;
        }
    }

    /**
     * Shows the shared progress dialog; the fetchMemberList callbacks dismiss it on every path.
     */
    public void loadMemberList() {
        if(progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        ApiService service = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), memberType, regTo, (token, isNewLogin) -> fetchMemberList(service, token, isNewLogin) );
    }

    /**
     * Unlike fetchBenefits, the category is null after a new login and "004" otherwise. Every
     * error path here ends at goHome once the alert is dismissed. As in fetchBenefits, a reply that
     * comes once the activity is gone or finishing is dropped.
     */
    private void fetchMemberList(ApiService service, String token, Boolean isNewLogin) {
        String category;
        if (isNewLogin) {
            // After a new login the category argument is passed as null.
            category = null;
        } else {
            category = "004";
        }
        service.getMemberList(token, category, regTo, companyId, memberType, "IHP")
                .enqueue(new Callback<String>(){
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Unlike fetchBenefits, this callback runs its UI work directly instead of
                        // posting it through runOnUiThread.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            progressDialog.dismiss();

                            String data = response.body();
                            if (data != null) {

                                if (data.contains("MAI_ERR")) {
                                    String[] split = data.split(":");
                                    // The length check covers a body of just "MAI_ERR" with no
                                    // colon, which then shows the generic retry message.
                                    String errMessage = split.length > 1 ? split[1] : "Something Wrong!! Please Try Again Later";
                                    AppUtils.showErrorAlert(getContext(), "Error", errMessage,  language.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            goHome();
                                        }
                                    });
                                } else {
                                    final String[] memberInfo = data.split(Pattern.quote("$$"));
                                    // A body without "$$" is reported as a failed member list and
                                    // leads back home.
                                    if (data.contains("$$") && memberInfo.length > 0) {
                                        if (memberNames.size() > 0) {
                                            memberNames.clear();
                                        }

                                        if (memberItems.size() > 0) {
                                            memberItems.clear();
                                        }

                                        // "All" is placed first so that index 0 is the default
                                        // selection set below.
                                        memberNames.add("All");
                                        memberItems.add(new MemberShortItem("All","All","All","All"));

                                        for (String mem: memberInfo) {
                                            // Each record is read as at least four "::" fields,
                                            // with the name at index 2. The -1 limit keeps trailing
                                            // empty fields, so "a::b::c::" yields four parts.
                                            String[] m = mem.split("::", -1);
                                            memberNames.add(m[2]);
                                            memberItems.add(new MemberShortItem(m[0], m[1], m[2], m[3]));
                                        }

                                        // The page starts on "All" and calls refreshBenefits
                                        // straight away, so the first benefit list loads without
                                        // pressing submit; refreshBenefits shows the progress
                                        // dialog again right after it was dismissed above.
                                        tv_member.setText(((MemberShortItem)memberItems.get(0)).getName());
                                        selectedMember = ((MemberShortItem)memberItems.get(0)).getName();
                                        selectedItem = ((MemberShortItem)memberItems.get(0));

                                        refreshBenefits();

                                    } else {
                                        AppUtils.showErrorAlert(getContext(), "Error", "Cannot Get Member List!! Please Try Again Later", language.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                goHome();

                                            }
                                        });
                                    }
                                }
                            } else {
                                AppUtils.showErrorAlert(getContext(), "Error", "Cannot Get Member List!! Please Try Again Later", language.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        goHome();
                                    }
                                });
                            }
                        } else {
                            // An unsuccessful HTTP status dismisses the dialog, shows a generic
                            // alert and returns home when it is closed.
                            progressDialog.dismiss();
                            AppUtils.showErrorAlert(getContext(), "Error", "Something Wrong!! Please Try Again Later", language.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    goHome();

                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // The dialog is dismissed before the alert so that the alert is not hidden
                        // behind it.
                        progressDialog.dismiss();
                        t.getMessage();
                        t.printStackTrace();
                        AppUtils.showErrorAlert(getContext(), "Error", "Something Wrong!! Please Try Again Later", language.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                goHome();
                            }
                        });
                    }

                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void goHome() {
        // Needs an attached activity; it sets the dialog preference to "false" and then replaces
        // the container with a new HomeFragment.
        HomeFragment fragment = new HomeFragment();
        EncryptedPrefs.putString(getActivity().getApplicationContext(), dialogKey, "false");
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.commit();
    }
}
