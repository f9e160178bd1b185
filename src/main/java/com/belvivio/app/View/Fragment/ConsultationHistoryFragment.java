/*
 * Shows a member's consultation records split into upcoming and previous lists, and routes taps on
 * them to other screens. onCreateView binds the views, loads translated strings, and reads the
 * account token and member UUID from encrypted preferences and the Realm member list. It then
 * parses the appointmentList argument into records. Records with status 0 go to rv_history and any
 * other status to rv_previous_history, both through setupHistoryList. The adapter callbacks set up
 * there open the reschedule screen, open a cancel confirmation dialog, or call
 * fetchAppointmentDetails. Each navigation adds a new fragment to mainFragmentContainer and hides
 * this one on the back stack, so this instance and its lists survive for the return.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Data.ConsultationAdapter;
import com.belvivio.app.Dialogs.TeleConfirmDialog;
import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.ConsultationHistoryData;
import com.belvivio.app.Model.ConsultationHistoryItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsultationHistoryFragment
        extends Fragment {

    /**
     * Used as the fragment tag when the cancel confirmation dialog is shown.
     */
    public static final String TAG = "ConsultationHistoryFragment";
    private TeleConfirmDialog teleConfirmDialog;
    private String languageKey;
    int languageResId;
    private String languageJson;
    private ProgressDialog progressDialog;
    private LanguageRetunObj language;
    /**
     * Filled from Realm in onCreateView and indexed by the saved "position" to pick the default
     * member.
     */
    private List memberList = new ArrayList();
    /**
     * Parsed from the appointmentList argument; it becomes a fresh empty list when parsing yields
     * null.
     */
    private List records = new ArrayList();

    /**
     * Filled together with previousItems by splitting records on status; both are cleared before
     * each split.
     */
    private List upcomingItems = new ArrayList();
    private List spareItems = new ArrayList();
    private List extraItems = new ArrayList();
    private List previousItems = new ArrayList();


    private List tempItems = new ArrayList();
    private String spareText = "";
    private String extraText = "";
    /**
     * Sent as the auth value with the details request and handed to the cancel dialog.
     */
    private String accountToken = "";
    /**
     * Defaults to the UUID of the member at position; a memberUUID argument overrides it.
     */
    private String memberUuid = "";
    /**
     * Kept as raw JSON so it can be forwarded unchanged to the reschedule screen.
     */
    private String appointmentListJson = "";
    private int position;
    /**
     * Passed through untouched to every screen this fragment opens.
     */
    private String userData = "";
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_desc)
    TextView txt_desc;
    @BindView(R.id.txt_no_record)
    TextView txt_no_record;
    @BindView(R.id.txt_previous)
    TextView txt_previous;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.rv_previous_history)
    RecyclerView rv_previous_history;
    @BindView(R.id.ln_previous)
    LinearLayout ln_previous;
    @BindView(R.id.imgBack_CLTH)
    ImageView imgBackCLTH;

    public ConsultationHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493007, container, false);
        // Binding must run before loadLanguage, because loadLanguage writes into txt_title,
        // txt_desc and txt_previous.
        ButterKnife.bind(this, view);
        loadLanguage();
        RealmManager realmManager = RealmManager.getInstance();
        // addAll appends to the existing list rather than replacing it.
        this.memberList.addAll(realmManager.getMemberList());
        this.accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
        this.position = EncryptedPrefs.getInt(getActivity(), "position");
        // Precondition: the saved position must be a valid index into the member list, or get
        // throws IndexOutOfBoundsException.
        this.memberUuid = ((MemberList) this.memberList.get(this.position)).getMemberUUID();
        Bundle arguments = getArguments();
        // Without arguments nothing is parsed or shown; only the back button listener is
        // installed.
        if (arguments != null) {
            // The JSON is only overwritten when present, so a missing key leaves the empty-string
            // default in place.
            if (arguments.getString("appointmentList") != null) {
                this.appointmentListJson = arguments.getString("appointmentList");
            }
            this.userData = arguments.getString("userData");
            if (arguments.get("memberUUID") != null) {
                this.memberUuid = arguments.getString("memberUUID");
            }
            Gson parser = new Gson();
            // With the empty-string default Gson returns null here, which the next line turns into
            // an empty record list.
            ConsultationHistoryData historyData = parser.fromJson(this.appointmentListJson, ConsultationHistoryData.class);
            this.records = historyData != null ? historyData.getRecords() : new ArrayList();
            // With no records the no-visits text replaces rv_history; the previous section is not
            // touched and keeps its layout visibility.
            if (this.records.size() <= 0) {
                this.txt_no_record.setText(this.language.getCustomTranslation().getNoVisitsData());
                this.txt_no_record.setVisibility(View.VISIBLE);
                this.rv_history.setVisibility(View.GONE);
            } else {
                // Clearing the lists first means a repeated run of this code does not duplicate
                // items.
                List items = this.upcomingItems;
                if (items != null) {
                    items.clear();
                }
                items = this.previousItems;
                if (items != null) {
                    items.clear();
                }
                items = this.tempItems;
                if (items != null) {
                    items.clear();
                }
                // Status 0 marks an upcoming appointment; everything else is shown as previous.
                Iterator iterator = this.records.iterator();
                while (iterator.hasNext()) {
                    ConsultationHistoryItem item = (ConsultationHistoryItem) iterator.next();
                    // getStatus() must not return null, since calling intValue() on a null Integer
                    // throws. Example: statuses 0, 2, 0 give two upcoming items and one previous
                    // item.
                    if (item.getStatus().intValue() == 0) {
                        this.upcomingItems.add(item);
                    } else {
                        this.previousItems.add(item);
                    }
                }
                // When nothing is upcoming, only rv_history is hidden; the no-visits text stays
                // hidden because setupHistoryList is never called with an empty list.
                if (this.upcomingItems.size() > 0) {
                    setupHistoryList(this.upcomingItems, "1", this.rv_history);
                } else {
                    this.rv_history.setVisibility(View.GONE);
                }
                if (this.previousItems.size() > 0) {
                    // Only setupHistoryList with type "2" makes ln_previous visible, so the
                    // previous header appears only when previous items exist.
                    setupHistoryList(this.previousItems, "2", this.rv_previous_history);
                }
            }
        }
        this.imgBackCLTH.setOnClickListener(clickedView -> navigateToDashboard(clickedView));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both dismiss and cancel are called on the dialog while the view is torn down.
        ProgressDialog localProgressDialog = this.progressDialog;
        if (localProgressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog.cancel();
        }
    }

    /**
     * Nothing is reloaded when the fragment is shown again after a back-stack pop; the lists keep
     * what onCreateView built.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // hide keeps the dialog object, so fetchAppointmentDetails can show it again later.
        ProgressDialog localProgressDialog = this.progressDialog;
        if ((localProgressDialog != null) && (localProgressDialog.isShowing())) {
            this.progressDialog.hide();
        }
    }

    private void loadLanguage() {
        // Pick the raw translation file for the saved language preference.
        this.languageKey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        // Keys are compared exactly and case-sensitively; any unmatched key falls through to the
        // last resource. The key must not be null, or equals throws.
        if (this.languageKey.equals("SCN")) {
            this.languageResId = 2131755016;
        } else if (this.languageKey.equals("TCN")) {
            this.languageResId = 2131755018;
        } else if (this.languageKey.equals("MAY")) {
            this.languageResId = 2131755015;
        } else if (this.languageKey.equals("TA")) {
            this.languageResId = 2131755017;
        } else {
            this.languageResId = 2131755014;
        }
        // The whole translation file is read and parsed each time the view is created.
        this.languageJson = StreamUtils.readStreamToString(getResources().openRawResource(this.languageResId));
        this.language = new Gson().fromJson(this.languageJson, LanguageRetunObj.class);
        this.txt_title.setText(this.language.getTelemed().getConsultations());
        this.txt_desc.setText(this.language.getTelemed().getYour_consultation_records());
        this.txt_previous.setText(this.language.getTelemed().getPrevious_appointment());
    }

    // Type "1" is the upcoming list, "2" the previous list.
    private void setupHistoryList(List list, String type, RecyclerView recyclerView) {
        // A non-empty list always gets an adapter. Only type "2" changes visibility here; the
        // upcoming list relies on being visible in the layout.
        if (list.size() > 0) {
            if (type.equals("2")) {
                recyclerView.setVisibility(View.VISIBLE);
                this.ln_previous.setVisibility(View.VISIBLE);
            }
            ConsultationAdapter adapter =
                    new ConsultationAdapter(
                            getContext(),
                            list,
                            type,
                            this.language,
                            new ConsultationAdapter.ConsultationActionListener() {
                                @Override
                                public void onRescheduleClick(View itemView, int index) {
                                    // Rescheduling opens TeleDoctorsFragment with the chosen
                                    // item's appointmentId and serviceCode, the pass-through
                                    // userData, the original appointment JSON and two fixed marker
                                    // strings.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("userData", ConsultationHistoryFragment.this.userData);
                                    bundle.putString("pageType", "reschedule");
                                    bundle.putString("appointmentId", ((ConsultationHistoryItem) list.get(index)).getAppointmentId());
                                    bundle.putString("serviceCode", ((ConsultationHistoryItem) list.get(index))
                                            .getServiceCode());
                                    bundle.putString("fromPage", "history");
                                    bundle.putString("appointmentList", ConsultationHistoryFragment.this.appointmentListJson);
                                    Fragment doctorsFragment = new TeleDoctorsFragment();
                                    FragmentTransaction transaction = ConsultationHistoryFragment.this.getActivity().getSupportFragmentManager().beginTransaction();
                                    doctorsFragment.setArguments(bundle);
                                    transaction.add(R.id.mainFragmentContainer, doctorsFragment);
                                    // Hiding instead of replacing keeps this view and its lists
                                    // alive, so pressing back pops straight back to them.
                                    transaction.hide(ConsultationHistoryFragment.this);
                                    transaction.addToBackStack(ConsultationHistoryFragment.class.getName());
                                    transaction.commit();
                                }

                                @Override
                                public void onCancelClick(View itemView, int index, String reason) {
                                    // The dialog is built from the chosen appointment, the cancel
                                    // reason supplied by the adapter, the token and the member
                                    // UUID, and is kept in a field.
                                    ConsultationHistoryFragment.this.teleConfirmDialog =
                                            TeleConfirmDialog.newInstance(
                                                    ((ConsultationHistoryItem) list.get(index)).getAppointmentId(),
                                                    ConsultationHistoryFragment.this.accountToken,
                                                    reason,
                                                    ConsultationHistoryFragment.this.memberUuid);
                                    ConsultationHistoryFragment.this.teleConfirmDialog
                                            .show(ConsultationHistoryFragment.this.getFragmentManager().beginTransaction(), ConsultationHistoryFragment.TAG);
                                }

                                @Override
                                public void onDetailsClick(View itemView, int index) {
                                    // Details and view taps both lead to the same detail request.
                                    fetchAppointmentDetails(((ConsultationHistoryItem) list.get(index)).getAppointmentId());
                                }

                                @Override
                                public void onViewClick(View itemView, int index) {
                                    fetchAppointmentDetails(((ConsultationHistoryItem) list.get(index)).getAppointmentId());
                                }
                            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        } else if (type.equals("1")) {
            recyclerView.setVisibility(View.GONE);
            this.txt_no_record.setText(this.language.getCustomTranslation().getNoVisitsData());
            this.txt_no_record.setVisibility(View.VISIBLE);
        } else if (type.equals("0")) {
            recyclerView.setVisibility(View.GONE);
        } else {
            this.ln_previous.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void fetchAppointmentDetails(String appointmentId) {
        // One progress dialog is created lazily and reused for every request.
        if (this.progressDialog == null) {
            this.progressDialog = AppUtils.createProgressDialog(getContext());
        }
        this.progressDialog.show();
        // The request carries the appointment id, a fixed client code, a key read from encrypted
        // preferences and the account token.
        RetrofitHelper.getRetrofit().create(ApiService.class).getAppointmentDetails(appointmentId, "CLIENT_IHP", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), this.accountToken).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        // On a network failure the spinner is closed and the translated no-server
                        // alert is shown.
                        ConsultationHistoryFragment.this.progressDialog.dismiss();
                        AppUtils.showErrorAlert(
                                ConsultationHistoryFragment.this.getContext(),
                                "",
                                ConsultationHistoryFragment.this.language.getAlerts().getNoserver(),
                                ConsultationHistoryFragment.this.language.getCustomTranslation().getOk(),
                                null);
                        throwable.getMessage();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // The spinner is dismissed before the isAdded check, so it closes even
                        // when the fragment has already left its activity.
                        ConsultationHistoryFragment.this.progressDialog.dismiss();
                        if (!ConsultationHistoryFragment.this.isAdded()) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            // Only a successful HTTP response whose body code is "SUC_200"
                            // navigates. Any other code shows the server's message, and a non-2xx
                            // response shows the generic no-server alert.
                            if ((((AppointmentInfoReturnObj) response.body()).getCode().equals("SUC_200"))) {
                                // The response data is re-serialised to JSON so it can travel as a
                                // string argument.
                                String appointmentInfo = new Gson().toJson(((AppointmentInfoReturnObj) response.body()).getData());
                                Fragment detailFragment = new ConsultationDetailFragment();
                                FragmentTransaction transaction = ConsultationHistoryFragment.this.getActivity().getSupportFragmentManager().beginTransaction();
                                Bundle bundle = new Bundle();
                                bundle.putString("appointmentInfo", appointmentInfo);
                                bundle.putString("userData", ConsultationHistoryFragment.this.userData);
                                bundle.putString("pageType", "History");
                                bundle.putString("memberUUID", ConsultationHistoryFragment.this.memberUuid);
                                detailFragment.setArguments(bundle);
                                transaction.add(R.id.mainFragmentContainer, detailFragment);
                                transaction.hide(ConsultationHistoryFragment.this);
                                transaction.addToBackStack(ConsultationHistoryFragment.class.getName());
                                // commitAllowingStateLoss avoids the IllegalStateException that
                                // commit throws when the callback arrives after the activity has
                                // saved its state.
                                transaction.commitAllowingStateLoss();
                            } else {
                                String message = ((AppointmentInfoReturnObj) response.body()).getMessage();
                                AppUtils.showErrorAlert(ConsultationHistoryFragment.this.getContext(), "", message, ConsultationHistoryFragment.this.language.getCustomTranslation().getOk(), null);
                            }
                        } else {
                            AppUtils.showErrorAlert(ConsultationHistoryFragment.this.getContext(), "", ConsultationHistoryFragment.this.language.getAlerts().getNoserver(), ConsultationHistoryFragment.this.language.getCustomTranslation().getOk(), null);
                        }
                    }
                });
    }

    /**
     * The back arrow pushes a new TeleDashboardFragment onto the back stack with userData, instead
     * of popping this fragment.
     */
    private void navigateToDashboard(View clickedView) {
        Bundle bundle = new Bundle();
        bundle.putString("userData", this.userData);
        TeleDashboardFragment dashboardFragment = new TeleDashboardFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        dashboardFragment.setArguments(bundle);
        transaction.add(R.id.mainFragmentContainer, dashboardFragment);
        transaction.hide(this);
        transaction.addToBackStack(ConsultationHistoryFragment.class.getName());
        transaction.commit();
    }
}
