/*
 * Fragment that shows up to two nearby clinics at the end of the symptoms flow, with buttons to go
 * back or open the full clinic list. onCreateView binds views, loads language strings and fonts,
 * reads the member's registration, company, member type and clinic tags from Realm, then reads its
 * arguments. onViewCreated sets the category to "GP" and calls loadClinics, which shows the
 * progress dialog, refreshes the location and calls AppUtils.requestToken; that callback supplies
 * a filter and a nearby flag used to enqueue getNearbyClinics with a NearbyClinicsCallback. The
 * callback fills clinicResults and reaches the private refreshClinicList through the static
 * accessors, which copies at most two results into displayedClinics and installs a new adapter, or
 * shows the empty message.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.belvivio.app.R;
import com.belvivio.app.Data.ClinicListAdapter;
import com.belvivio.app.Model.ClinicListItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.GpsLocationService;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.Fragment.AllClinicsFragment;

import io.realm.RealmResults;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fragment is its own click listener; setClickListeners registers it on back, next and cancel.
 */
public class SymptomsNearbyClinics extends Fragment implements View.OnClickListener {
    @BindView(R.id.tvSymptomsTitle)
    TextView tvSymptomsTitle;
    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;
    @BindView(R.id.tv_refer_in_consultation)
    TextView tv_refer_in_consultation;
    @BindView(R.id.tv_noclinics)
    TextView tv_noclinics;
    @BindView(R.id.rc_nearby_clinics)
    RecyclerView rc_nearby_clinics;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    /**
     * addAll appends, so a second onCreateView on the same instance adds the Realm member list
     * again.
     */
    ArrayList allClinics = new ArrayList<>();
    /**
     * Raw list of ClinicListItem written by NearbyClinicsCallback; it becomes null after failed or
     * empty responses, and refreshClinicList checks for that.
     */
    ArrayList clinicResults = new ArrayList();
    /**
     * Backing list of the adapter; holds at most two items.
     */
    List<ClinicListItem> displayedClinics = new ArrayList<>();
    // Fallback location used when no GPS position is available
    LatLng currentLocation = new LatLng(1.298427, 103.782592);
    LanguageRetunObj languageObj;
    GpsLocationService locationTracker;
    double latitude, longitude;
    ProgressDialog progressDialog;
    int position;
    private String[] questions;
    private String[] answers;
    /**
     * In this class filterText is only set to "" (constructor), so requests from here never take
     * the callback's filter path.
     */
    private String regTo, companyId, memberType, userData, clinicalInfoId, pageType, appointmentId, providerFilter, clinicCategory, filterText, tabType;
    /**
     * Set in onCreateView from the last Realm MobileUser; read by the callback only when
     * clinicCategory is empty.
     */
    private List clinicTags;
    ClinicListAdapter clinicAdapter;
    String tabKey = "tab", typeKey = "type";
    /**
     * Computed once from the fallback at construction; later location updates do not change these
     * strings.
     */
    String initialLatitude = String.valueOf(currentLocation.latitude);
    String initialLongitude = String.valueOf(currentLocation.longitude);
    Typeface typefaceLight;
    Typeface typefaceMedium;
    Typeface typefaceRegular;
    private static final String EXTRA_USER_DATA = "userData";
    private static final String EXTRA_CLINICAL_INFO_ID = "clinicalInfoId";
    private static final String PAGE_TYPE = "pageType";
    private static final String ARGS_APPOINTMENT_ID = "appointmentId";

    /**
     * Empty strings rather than null, because the callback calls equals("") on clinicCategory and
     * filterText.
     */
    public SymptomsNearbyClinics() {
        userData = "";
        clinicalInfoId = "";
        appointmentId = "";
        providerFilter = "";
        clinicCategory = "";
        filterText = "";
        tabType = "";
        pageType = "";
    }

    // Accessors used by NearbyClinicsCallback
    static List getClinicTags(SymptomsNearbyClinics fragment) {
        return fragment.clinicTags;
    }

    static String getClinicCategory(SymptomsNearbyClinics fragment) {
        return fragment.clinicCategory;
    }

    static String getFilterText(SymptomsNearbyClinics fragment) {
        return fragment.filterText;
    }

    /**
     * refreshClinicList is private, so the callback goes through this static bridge.
     */
    static void updateClinicList(SymptomsNearbyClinics fragment) {
        fragment.refreshClinicList();
    }

    /**
     * The dialog is created lazily and reused across loads; NearbyClinicsCallback dismisses it.
     */
    public void loadClinics() {
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();

        // Refreshes currentLocation just before the request so its coordinates are the ones sent
        // at 310.
        updateLocation();
        ApiService restInterface = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), memberType, regTo, (filter, filterNearby) -> requestNearbyClinics(restInterface, filter, filterNearby));
    }

    private void requestNearbyClinics(ApiService restInterface, String filter, Boolean filterNearby) {
        String gp = "004";
        // When filterNearby is true, null is sent in place of gp; coordinates are sent as decimal
        // strings of currentLocation.
        restInterface.getNearbyClinics(filter, filterNearby ? null : gp, String.valueOf(currentLocation.latitude), String.valueOf(currentLocation.longitude), regTo, companyId, memberType, "IHP")
                .enqueue(new NearbyClinicsCallback(SymptomsNearbyClinics.this));
    }

    private void refreshClinicList() {
        // Clearing and notifying first makes old rows disappear even when the new result is empty.
        displayedClinics.clear();
        if (clinicAdapter != null) {
            clinicAdapter.notifyDataSetChanged();
        }
        if (clinicResults != null && clinicResults.size() > 0) {
            tv_noclinics.setVisibility(View.GONE);
            // Only the first two clinics are shown here
            if (clinicResults.size() > 2) {
                for (int i = 0; i < 2; i++) {
                    DebugLog.log("check providerlist " + clinicResults.get(i));
                    displayedClinics.add((ClinicListItem) clinicResults.get(i));


                }
            } else {
                for (int i = 0; i < clinicResults.size(); i++) {
                    DebugLog.log("check providerlist " + clinicResults.get(i));
                    displayedClinics.add((ClinicListItem) clinicResults.get(i));

                }
            }
            // A new adapter is built on every refresh, replacing the one notified at 317.
            clinicAdapter = new ClinicListAdapter(displayedClinics, getContext(), typefaceLight, typefaceMedium, getActivity());

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rc_nearby_clinics.setLayoutManager(layoutManager);

            rc_nearby_clinics.setNestedScrollingEnabled(false);
            rc_nearby_clinics.setAdapter(clinicAdapter);

        } else {
            tv_noclinics.setVisibility(View.VISIBLE);
            rc_nearby_clinics.setVisibility(View.GONE);

        }
    }

    /**
     * A fix of exactly (0.0, 0.0) counts as no position and falls back to the default coordinates.
     */
    public void updateLocation()    {
        locationTracker = new GpsLocationService(getActivity());

        if (locationTracker.canGetLocation()) {
            latitude = locationTracker.getLatitude();
            longitude = locationTracker.getLongitude();
            if (latitude == 0.0 && longitude == 0.0) {
                currentLocation = new LatLng(1.298427, 103.782592);
            } else currentLocation = new LatLng(latitude, longitude);

        } else {
            // Without location access the user is prompted and the fallback is used for this
            // request.
            locationTracker.showSettingsAlert();
            currentLocation = new LatLng(1.298427, 103.782592);
        }
    }

    @Override
    public void onClick(View view) {
        // Back arrow and cancel behave the same.
        switch (view.getId()) {
            case R.id.img_back:
                goBack();
                break;

            case R.id.btn_cancel:
                goBack();
                break;
            case R.id.btn_next:
                // Arguments for AllClinicsFragment: tab "Nearby", type "Gp" and an empty search
                // text.
                Bundle b = new Bundle();
                b.putString(tabKey, "Nearby");
                b.putString(typeKey, "Gp");
                b.putString("searchText", "");
                Fragment fragment = new AllClinicsFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragment.setArguments(b);
                fragmentTransaction.replace(R.id.container, fragment);
                // Hiding this fragment and adding the transaction to the back stack lets Back
                // return here.
                fragmentTransaction.hide(this);
                fragmentTransaction.addToBackStack(SymptomsNearbyClinics.class.getName());
                fragmentTransaction.commit();
                break;
        }
    }

    private void goBack() {
        FragmentManager fm = getFragmentManager();
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the topmost back-stack entry
        // itself is popped.
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), 1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.symptom_nearby_clinic_new, container, false);
        ButterKnife.bind(this, view);
        locationTracker = new GpsLocationService(getActivity());
        RealmManager rs = RealmManager.getInstance();
        allClinics.addAll(rs.getMemberList());
        position = EncryptedPrefs.getInt(getActivity(), "position");

        applyLanguage();
        applyTypefaces();
        setClickListeners();

        RealmResults<MobileUser> usersMobile = rs.getMobileUsers();
        // Each iteration overwrites the fields, so with several mobile users the last one's values
        // are used.
        for (MobileUser userMob : usersMobile) {
            regTo = userMob.getRegTo();
            companyId = userMob.getCompanyID();
            memberType = userMob.getMembertype();
            // Plain split drops trailing empty entries ("GP,X," gives two tags), unlike the -1
            // split used for record tags in the callback.
            clinicTags = new ArrayList<>(Arrays.asList(userMob.getClinicTag().split(",")));
        }

        if (getArguments() != null) {
            readArguments(getArguments());
        }

        return view;
    }

    private void applyLanguage() {
        String language = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        int languageRes;
        // Unrecognised or other language codes fall through to the default registry.
        if (language.equals("SCN"))
            languageRes = R.raw.language_registry_cn;
        else if (language.equals("TCN"))
            languageRes = R.raw.language_registry_tcn;
        else if (language.equals("MAY"))
            languageRes = R.raw.language_registry_my;
        else if (language.equals("TA"))
            languageRes = R.raw.language_registry_in;
        else
            languageRes = R.raw.language_registry;

        InputStream is = getResources().openRawResource(languageRes);
        String json = StreamUtils.readStreamToString(is);
        // Parsed strings are kept in languageObj because the callback also reads its OK label for
        // alerts.
        languageObj = new Gson().fromJson(json, LanguageRetunObj.class);

        tvSymptomsTitle.setText(languageObj.getTelemed().getSymptomsCollector());
        tv_refer_in_consultation.setText(languageObj.getTelemed().getInPersonConsultation());
        txtSubTitle.setText(languageObj.getTelemed().getInPersonConsultationSub());
        btn_next.setText(languageObj.getTelemed().getSeeAll());
        btn_cancel.setText(languageObj.getTelemed().getCancelButton());
        tv_noclinics.setText(languageObj.getCustomTranslation().getNoClinics());

    }

    private void setClickListeners() {
        img_back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

    }

    private void applyTypefaces() {
        // typefaceMedium receives the bold font; the light and medium typefaces are also passed to
        // ClinicListAdapter.
        typefaceLight = AppUtils.loadLightFont(requireContext());
        typefaceMedium = AppUtils.loadBoldFont(requireContext());
        typefaceRegular = AppUtils.loadRegularFont(requireContext());

        tv_noclinics.setTypeface(typefaceRegular);
        tv_refer_in_consultation.setTypeface(typefaceMedium);
        tvSymptomsTitle.setTypeface(typefaceMedium);
        txtSubTitle.setTypeface(typefaceRegular);
        btn_next.setTypeface(typefaceRegular);
        btn_cancel.setTypeface(typefaceRegular);

    }

    private void readArguments(Bundle arguments) {
        // These two fields are overwritten even when the key is absent (possibly with null); the
        // others keep their "" defaults unless present.
        userData = arguments.getString(EXTRA_USER_DATA);
        clinicalInfoId = arguments.getString(EXTRA_CLINICAL_INFO_ID);
        if (arguments.getString(PAGE_TYPE) != null) {
            pageType = arguments.getString(PAGE_TYPE);
        }
        if (arguments.getString(ARGS_APPOINTMENT_ID) != null) {
            appointmentId = arguments.getString(ARGS_APPOINTMENT_ID);
        }
        if (arguments.getStringArray("questions") != null) {
            questions = arguments.getStringArray("questions");

        }
        if (arguments.getStringArray("answers") != null) {
            answers = arguments.getStringArray("answers");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-empty category makes the callback use category matching instead of the user's
        // clinic tags.
        clinicCategory = "GP";

        // Both paths call loadClinics, whose updateLocation overwrites currentLocation again, so
        // the values set here do not reach the request.
        if (locationTracker.canGetLocation()) {
            latitude = locationTracker.getLatitude();
            longitude = locationTracker.getLongitude();

            currentLocation = new LatLng(latitude, longitude);

            loadClinics();

        } else {
            currentLocation = new LatLng(1.298427, 103.782592);
            latitude = currentLocation.latitude;
            longitude = currentLocation.longitude;

            loadClinics();
        }

    }

}
