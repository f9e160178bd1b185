/*
 * Builds the claim-history screen from the stored mobile user, the stored theme and the chosen
 * language, then fetches the member list and, once it arrives, the claims. Both requests first get
 * a header through AppUtils.requestToken, and both replies are text split on "$$" between records
 * and "::" between fields. memberItems holds the parsed members, checkedMembers the ticked subset
 * that the ticks and Submit work from, and claimMembers the grouped result given to the claims
 * adapter. rocNo switches the claims request to a single-claim lookup until Submit clears it, and
 * one progress dialog is shared by both requests.
 */
package com.belvivio.app.View.Fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belvivio.app.Data.ClaimListAdapter;
import com.belvivio.app.Data.ClaimMembersAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ClaimHistoryItem;
import com.belvivio.app.Model.ClaimMemberItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberShortItem;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.View.FontScaleActivity;
import com.belvivio.app.View.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Claim history: the user's members with tick boxes, the search fields (date type, from and to
 * dates, claim status, claim type) and, after Submit, the claims of the ticked members grouped by
 * member. The screen opens with every member ticked and their claims listed. A "ROCNo" argument
 * (a claim push) asks for that claim alone.
 */
public class ClaimHistoryFragment extends Fragment {

    NestedScrollView nc_claim;
    RecyclerView rv_member_list;
    TextView tv_search_by;
    RelativeLayout rl_search_by;
    TextView txt_search_by;
    TextView tv_from_date;
    TextView tv_to_date;
    RelativeLayout rl_from_date;
    TextView txt_from_date;
    RelativeLayout rl_to_date;
    TextView txt_to_date;
    TextView tv_claim_status;
    RelativeLayout rl_claim_status;
    TextView txt_claim_status;
    RelativeLayout rl_primary_claim_type;
    TextView txt_primary_claim_type;
    TextView tv_primary_claim_type;
    Button btnSubmitCL;
    RecyclerView rv_claims_mem;
    TextView txt_no_record;
    CheckBox cb_select_members;
    LinearLayout ln_header_1;
    LinearLayout ln_header_2;
    TextView tv_benefit_col1;
    TextView tv_benefit_col2;
    TextView tv_benefit_col3;
    TextView tv_benefit;
    LinearLayout ln_copyright;
    TextView txt_copyright;

    View rootView;
    ProgressDialog progressDialog;
    private LanguageRetunObj language;
    private AppThemeObj appTheme;
    private String regTo;
    private String companyId;
    private String memberType;
    /**
     * Non-empty means single-claim mode: the claims call asks for this number and keeps only its
     * records.
     */
    private String rocNo = "";

    /**
     * Filled from the member reply; checkedMembers takes these same objects, so contains and
     * remove in the tick listener find them.
     */
    private final List<MemberShortItem> memberItems = new ArrayList<>();
    private final List<MemberShortItem> checkedMembers = new ArrayList<>();
    /**
     * Rebuilt on every claim reply and handed to ClaimListAdapter.
     */
    private final List<ClaimMemberItem> claimMembers = new ArrayList<>();
    private ClaimMembersAdapter memberAdapter;
    /** Status values as the member page takes them; "All" sends no filter. */
    private String selectedStatus = "All";
    /**
     * Empty until the search-by dialog is used, and sent to the claims call as it stands.
     */
    private String selectedDateType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_claim_history, container, false);
        ButterKnife.bind(this, rootView);
        MainActivity.currentFragment = this;

        RealmManager realmManager = RealmManager.getInstance();
        appTheme = realmManager.getAppTheme();
        // With several stored users the last one's values win; with none, regTo, companyId and
        // memberType stay null and are sent that way.
        for (MobileUser dbUser : realmManager.getMobileUsers()) {
            regTo = dbUser.getRegTo();
            companyId = dbUser.getCompanyID();
            memberType = dbUser.getMembertype();
        }
        if (getArguments() != null && getArguments().getString("ROCNo") != null) {
            rocNo = getArguments().getString("ROCNo");
        }

        language = AppUtils.loadLanguage(getActivity(), EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey"));
        applyTexts();
        applyTheme();
        setupSideMenu();
        setupClicks();

        // Offline, only a toast is shown: no members or claims load, and Submit then finds no
        // ticked member.
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadMembers();
        } else {
            Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    private void applyTexts() {
        tv_benefit.setText(language.getClaim_history().getClaim_summary());
        tv_benefit_col2.setText(language.getClaim_history().getName());
        tv_benefit_col3.setText(language.getClaim_history().getRelationship());
        tv_search_by.setText(language.getClaim_history().getSearch_by());
        tv_from_date.setText(language.getClaim_history().getFrom_date());
        tv_to_date.setText(language.getClaim_history().getTo_date());
        tv_claim_status.setText(language.getClaim_history().getClaim_status());
        tv_primary_claim_type.setText(language.getClaim_history().getClaimType());
        txt_claim_status.setText(language.getClaim_history().getAll());
        txt_primary_claim_type.setText(language.getClaim_history().getAll());
        btnSubmitCL.setText(language.getClaim_history().getSubmit());
        txt_copyright.setText(language.getFooter().getCopyright());
        txt_copyright.setTypeface(AppUtils.loadLightFont(requireContext()));
        ln_copyright.setVisibility(View.VISIBLE);
    }

    private void applyTheme() {
        // Without a stored theme the layout's own colours stay.
        if (appTheme == null) {
            return;
        }
        // Null and empty colours keep the layout default; any other value must be a colour string
        // that Color.parseColor accepts, such as "#RRGGBB".
        if (appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
            int primary = Color.parseColor(appTheme.getPrimaryColor());
            ln_header_1.setBackgroundColor(primary);
            tv_benefit.setTextColor(primary);
            // SRC_ATOP tints the button's current background drawable rather than replacing it.
            btnSubmitCL.getBackground().setColorFilter(primary, PorterDuff.Mode.SRC_ATOP);
        }
        if (appTheme.getSecondaryColor() != null && !appTheme.getSecondaryColor().isEmpty()) {
            int secondary = Color.parseColor(appTheme.getSecondaryColor());
            tv_benefit_col1.setTextColor(secondary);
            tv_benefit_col2.setTextColor(secondary);
            tv_benefit_col3.setTextColor(secondary);
        }
    }

    private void setupSideMenu() {
        // The catch covers a host that is not MainActivity and an unset MainActivity.instance; the
        // title and the side-menu link then stay as they were.
        try {
            ((MainActivity) getActivity()).showTitleText(language.getSidemenu().getClaimHistory());
            View sideMenuView = MainActivity.instance.findViewById(R.id.txt_sidemenu);
            if (sideMenuView != null) {
                sideMenuView.setVisibility(View.VISIBLE);
                sideMenuView.setOnClickListener(v -> goHome());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupClicks() {
        rl_from_date.setOnClickListener(v -> pickDate(txt_from_date));
        rl_to_date.setOnClickListener(v -> pickDate(txt_to_date));
        rl_claim_status.setOnClickListener(v -> {
            String[] labels = {language.getClaim_history().getAll(), language.getClaim_history().getProcessing(),
                    language.getClaim_history().getApproved(), language.getClaim_history().getPaid(),
                    language.getClaim_history().getRejected()};
            // Values line up with labels by index, so the Processing label sends "Pending"; a pick
            // only stores the value for the next claims request.
            String[] values = {"All", "Pending", "Approved", "Paid", "Rejected"};
            new AlertDialog.Builder(requireContext()).setItems(labels, (d, which) -> {
                selectedStatus = values[which];
                txt_claim_status.setText(labels[which]);
            }).show();
        });
        rl_search_by.setOnClickListener(v -> {
            // Only one choice is offered, and picking it always sends "VisitDate" as the date
            // type.
            String[] labels = {language.getClaim_history().getFrom_date() + " / " + language.getClaim_history().getTo_date()};
            new AlertDialog.Builder(requireContext()).setItems(labels, (d, which) -> {
                selectedDateType = "VisitDate";
                txt_search_by.setText(labels[which]);
            }).show();
        });
        // The header box ticks all members or none; showMembers rebuilds the list so each row
        // shows that state.
        cb_select_members.setOnClickListener(v -> {
            checkedMembers.clear();
            if (cb_select_members.isChecked()) {
                checkedMembers.addAll(memberItems);
            }
            showMembers();
        });
        btnSubmitCL.setOnClickListener(v -> {
            // The check is against checkedMembers, so it also stops Submit before the member list
            // has loaded.
            if (checkedMembers.isEmpty()) {
                AppUtils.showErrorAlert(getContext(), "Invalid", "Please select a member",
                        language.getCustomTranslation().getOk(), null);
                return;
            }
            // Clearing rocNo makes every Submit a filtered search, even on a screen opened for one
            // claim.
            rocNo = "";
            loadClaims();
        });
    }

    private void pickDate(TextView target) {
        Calendar c = Calendar.getInstance();
        // DatePicker months are zero-based, hence m + 1. The text is day/month/year, zero-padded,
        // and loadClaims reads it back as shown.
        new DatePickerDialog(requireContext(), (view, y, m, d) ->
                target.setText(String.format(Locale.US, "%02d/%02d/%04d", d, m + 1, y)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showMembers() {
        // A new adapter is built each time. Its listener keeps checkedMembers in step with the row
        // boxes. Unticking any row also unticks the header box, but ticking every row by hand does
        // not tick it again.
        memberAdapter = new ClaimMembersAdapter(getActivity(), memberItems, new ClaimMembersAdapter.MemberCheckListener() {
            @Override
            public void onMemberChecked(MemberShortItem item) {
                if (!checkedMembers.contains(item)) {
                    checkedMembers.add(item);
                }
            }

            @Override
            public void onMemberUnchecked(MemberShortItem item) {
                checkedMembers.remove(item);
                cb_select_members.setChecked(false);
            }
        }, appTheme);
        rv_member_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_member_list.setNestedScrollingEnabled(false);
        rv_member_list.setAdapter(memberAdapter);
        // the boxes show checkedMembers, which holds every member or none here
        if (checkedMembers.isEmpty()) {
            memberAdapter.deselectAll();
        } else {
            memberAdapter.selectAll();
        }
    }

    private void showProgress() {
        // One dialog serves both requests; the member reply dismisses it just before loadClaims
        // shows it again.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
    }

    private void loadMembers() {
        showProgress();
        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        // A true flag from the token callback sends null in place of "004"; the header itself may
        // be "" when no token was had.
        AppUtils.requestToken(getContext(), memberType, regTo, (token, isPrimary) ->
                apiService.getMemberList(token, isPrimary ? null : "004", regTo, companyId, memberType, "IHP")
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                progressDialog.dismiss();
                                String body = response.body();
                                // A failed status, a null body and a "MAI_ERR" body all end here.
                                // The alert shows the text after the first colon when there is
                                // one, so "MAI_ERR01:No member" shows "No member"; otherwise it
                                // shows the fixed message.
                                if (!response.isSuccessful() || body == null || body.contains("MAI_ERR")) {
                                    showError(body != null && body.split(":").length > 1 ? body.split(":")[1] : "Cannot Get Member List!! Please Try Again Later");
                                    return;
                                }
                                memberItems.clear();
                                // Pattern.quote is needed because split takes a regex and $ is an
                                // anchor; records with fewer than four fields are skipped.
                                for (String record : body.split(Pattern.quote("$$"))) {
                                    String[] f = record.split("::");
                                    if (f.length >= 4) {
                                        memberItems.add(new MemberShortItem(f[0], f[1], f[2], f[3]));
                                    }
                                }
                                // Every member starts ticked, and the claims request is chained
                                // here so it runs only once the members are known.
                                checkedMembers.clear();
                                checkedMembers.addAll(memberItems);
                                cb_select_members.setChecked(true);
                                showMembers();
                                loadClaims();
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                progressDialog.dismiss();
                                showError("Something Wrong!! Please Try Again Later");
                            }
                        }));
    }

    /**
     * One request for the principal's claims with the chosen filters; the records are then grouped
     * under the ticked members they belong to.
     */
    private void loadClaims() {
        showProgress();
        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        String from = txt_from_date.getText().toString();
        String to = txt_to_date.getText().toString();
        AppUtils.requestToken(getContext(), memberType, regTo, (token, isPrimary) -> {
            // With rocNo set, the V5 call sends only the claim number; the dates, status and date
            // type go only with the filtered call.
            Call<String> call = rocNo.isEmpty()
                    ? apiService.getClaimHistory(token, isPrimary ? null : "004", regTo, companyId, memberType, "",
                    selectedDateType, from, to, selectedStatus, "", "IHP")
                    : apiService.getClaimHistoryV5(token, isPrimary ? null : "004", regTo, companyId, memberType, "", rocNo, "IHP");
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    progressDialog.dismiss();
                    String body = response.body();
                    // Cleared before the checks, so a failed or error reply shows the no-record
                    // text instead of the earlier claims.
                    claimMembers.clear();
                    if (response.isSuccessful() && body != null && !body.contains("MAI_ERR")) {
                        // The whole body is split again for each ticked member. A record joins a
                        // member only when its third field matches the member's NRIC, ignoring
                        // case, so records of unticked members are dropped.
                        for (MemberShortItem member : checkedMembers) {
                            ArrayList<ClaimHistoryItem> claims = new ArrayList<>();
                            // Numbered per member, starting again at 0 for each.
                            int index = 0;
                            for (String record : body.split(Pattern.quote("$$"))) {
                                // claimNo::visitDate::claimant::provider::amount::status::benefit
                                String[] f = record.split("::");
                                if (f.length >= 7 && f[2].equalsIgnoreCase(member.getNric())
                                        && (rocNo.isEmpty() || f[0].equalsIgnoreCase(rocNo))) {
                                    // The member name comes from the member list, not the record,
                                    // and the amount field is passed twice.
                                    claims.add(new ClaimHistoryItem(member.getName(), index++, f[2], member.getName(), f[0], f[1],
                                            f[3], f[6], "", "", f[4], f[5], f[4]));
                                }
                            }
                            // Members with no matching record get no group, so ticking a member
                            // without claims adds nothing.
                            if (!claims.isEmpty()) {
                                claimMembers.add(new ClaimMemberItem(member.getNric(), member.getName(), claims));
                            }
                        }
                    }
                    showClaims();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progressDialog.dismiss();
                    // Unlike a reply, a failure leaves claimMembers and the shown list as they
                    // were.
                    showError("Something Wrong!! Please Try Again Later");
                }
            });
        });
    }

    private void showClaims() {
        if (claimMembers.isEmpty()) {
            rv_claims_mem.setVisibility(View.GONE);
            txt_no_record.setVisibility(View.VISIBLE);
            return;
        }
        txt_no_record.setVisibility(View.GONE);
        rv_claims_mem.setVisibility(View.VISIBLE);
        rv_claims_mem.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_claims_mem.setNestedScrollingEnabled(false);
        // The host must be a FontScaleActivity for this cast.
        rv_claims_mem.setAdapter(new ClaimListAdapter(claimMembers, (FontScaleActivity) getActivity(), nc_claim, appTheme, language));
    }

    private void showError(String message) {
        // A reply that arrives after the fragment is detached has no context, and the alert is
        // skipped.
        if (getContext() != null) {
            AppUtils.showErrorAlert(getContext(), "Error", message, language.getCustomTranslation().getOk(), null);
        }
    }

    public void goHome() {
        EncryptedPrefs.putString(getActivity().getApplicationContext(), "dialog", "false");
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frameContentMain, new HomeFragment());
        ft.commit();
    }

    @Override
    public void onDestroy() {
        // Dismissed here so a request still in flight does not leave its dialog over the next
        // screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
