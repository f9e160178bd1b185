/*
 * Shows two clinic lists, All and Nearby, that the user switches between with tabs. Each list is
 * filled by a Retrofit request that first gets a token from AppUtils.requestToken, and each list
 * grows by ten rows per tap on its More button. onCreateView binds the views, loads the language
 * JSON and the theme, reads the user and patient records from RealmManager, applies the arguments
 * (type, tab, search text, F1Enabled) and starts the first load for the chosen tab. The Nearby
 * path either geocodes a 5–6 digit search term, falling back to a postal-code web lookup, or runs
 * permission, location-settings and GPS steps before querying by coordinates. The listeners share
 * state fields such as type, listMode, searchText, the specialty names and the clinic lists, and
 * the static accessors expose them.
 */
package com.belvivio.app.View.Fragment;

import com.google.android.gms.location.LocationSettingsRequest;

import com.google.gson.Gson;

import com.google.android.gms.tasks.OnSuccessListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.belvivio.app.Data.AllMapAdapter;
import com.belvivio.app.Data.NearByAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ClinicListItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Model.SgPostalCodeReturnObj;
import com.belvivio.app.Model.SpecialtyListReturnObj;
import com.belvivio.app.Model.SubSpecialtyListReturnObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.GpsLocationService;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.RecyclerTapListener;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;

import androidx.appcompat.content.res.AppCompatResources;


import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Depends on MainActivity.instance for the toolbar, back button and back navigation, and is placed
 * in R.id.fragment_container, where the detail fragment is later added on top of it.
 */
public class AllClinicsFragment extends Fragment {

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Set from getContext() in onCreateView and used by the network checks, dialogs, Geocoder and
     * permission checks, so none of those may run before the view is created.
     */
    Context context;
    /**
     * regTo and companyId come from the last MobileUser that onCreateView iterates, and both are
     * sent with every clinic, specialty and sub-specialty request.
     */
    private String regTo;
    private String companyId;
    /**
     * Read from preferences and not from the user record; the value "COSSB" switches both the
     * clinic tags (loadPatientTags) and the API key set used for the specialty requests.
     */
    private String userType;
    @BindView(R.id.tab_all)
    TextView tab_all;
    @BindView(R.id.tab_nearby)
    TextView tab_nearby;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.btn_more)
    Button btn_more;
    @BindView(R.id.btn_all_more)
    Button btn_all_more;
    @BindView(R.id.txt_empty)
    TextView txt_empty;
    @BindView(R.id.txt_all_empty)
    TextView txt_all_empty;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;
    @BindView(R.id.rl_list_nearby)
    RelativeLayout rl_list_nearby;
    @BindView(R.id.rl_list_all)
    RelativeLayout rl_list_all;

    @BindView(R.id.ln_copyright)
    LinearLayout ln_copyright;
    /**
     * Holds the builder of the most recent location-explanation dialog; showLocationDialog
     * replaces it each time.
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * Starts as the comma-split tag string of the last mobile user; for userType "COSSB"
     * loadPatientTags replaces its contents with patientTags.
     */
    private List clinicTags;
    Toolbar toolbar;
    /**
     * Created lazily by whichever load method runs first and then reused, so every load shows and
     * dismisses the same dialog instance.
     */
    ProgressDialog progressDialog;

    private LanguageRetunObj languageObj;

    /**
     * latitude and longitude hold the last GPS reading; latLng is rebuilt from them each time a
     * reading is taken.
     */
    double latitude;
    double longitude;
    @BindView(R.id.edit_search_box)
    AppCompatEditText edit_search_box;
    @BindView(R.id.rlSpecialty)
    RelativeLayout rlSpecialty;
    @BindView(R.id.rlt_sub_specialty)
    RelativeLayout rlt_sub_specialty;
    @BindView(R.id.tv_specialty)
    TextView tv_specialty;
    @BindView(R.id.tv_sub_specialty)
    TextView tv_sub_specialty;
    @BindView(R.id.fl_near_by)
    RelativeLayout fl_near_by;
    @BindView(R.id.rv_nearby)
    RecyclerView rv_nearby;
    @BindView(R.id.nearbyProgress)
    ProgressBar nearbyProgress;
    @BindView(R.id.allProgress)
    ProgressBar allProgress;
    @BindView(R.id.layoutPullUp)
    LinearLayout layoutPullUp;
    NearByAdapter nearbyAdapter;
    /**
     * Two-decimal pattern, for example 3.14159 is formatted as "3.14"; shared across all instances
     * because it is static.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Stays null until startLocationUpdates runs, which is why the All tab's F1 branch checks it
     * for null before reading a position.
     */
    GpsLocationService locationHelper;

    ImageView backButton;
    /**
     * Set to this in onCreateView.
     */
    AllClinicsFragment instance;

    /**
     * Filled once per onCreateView from RealmManager's member list, so each recreation of the view
     * appends another copy.
     */
    ArrayList clinicCache = new ArrayList();
    /**
     * Backs the All list; openAllClinicDetail indexes into it with the tapped row position, so it
     * must stay in the same order as the items given to allAdapter.
     */
    ArrayList allClinics = new ArrayList();
    /**
     * Backs the Nearby list; the postal-code error paths set it to null, and showNearbyList then
     * shows the empty message.
     */
    ArrayList nearbyClinics = new ArrayList();
    /**
     * Declared for search results.
     */
    ArrayList searchResults = new ArrayList();
    /**
     * Receives a copy of nearbyClinics each time showNearbyList fills the Nearby list.
     */
    ArrayList displayedNearby = new ArrayList<>();
    /**
     * Set by either search trigger and never cleared here; once it is true, every tab switch
     * refetches instead of reusing the cached list.
     */
    private boolean searchedFlag = false;
    /**
     * Gates the More buttons in refreshAllListView and showNearbyList; when false, both buttons
     * stay hidden.
     */
    boolean showMore = true;
    /**
     * Argument keys read from the fragment's Bundle; typeKey is also written into the detail
     * fragment's arguments.
     */
    String tabKey = "tab";
    String typeKey = "type";
    String fragmentKey = "fragment";
    String dialogKey = "dialog";
    /**
     * Keeps the argument's search text from being copied into the search box a second time if
     * onCreateView runs again on the same instance.
     */
    boolean searchTextApplied = false;
    /**
     * "All", "Nearby" or "" before any tab is shown; onCreateView and the search handlers treat ""
     * the same as "All".
     */
    private String listMode = "";
    /**
     * Clinic category taken from the arguments; it picks the title in applyTitleForMode and is the
     * category sent by fetchAllClinicsByTab unless f1Enabled.
     */
    private String type = "";
    private String searchText = "";
    private String fragmentName = "";
    private String specialtyName = "";
    private String subSpecialtyName = "";
    /**
     * Starts at (0,0), and startLocationUpdates falls back to (0,0) when no location can be read,
     * so fetchNearbyClinics always has coordinates to send.
     */
    LatLng latLng = new LatLng(0, 0);
    /**
     * Rebuilt by loadPatientTags from the patient's coverage flags.
     */
    private List patientTags = new ArrayList<>();
    AppThemeObj themeObj;
    private Patient patient = new Patient();
    /**
     * Integer read from preferences under "position" in onCreateView.
     */
    int position;
    AlertDialog specialtyDialog;
    List specialtyList = new ArrayList<>();
    /**
     * The callback stored by checkAndRequestPermissions.
     */
    public PermissionCallback permissionCallback;
    List subSpecialtyList = new ArrayList<>();
    AlertDialog subSpecialtyDialog;
    AllMapAdapter allAdapter;
    /**
     * Set only by geocodeLocation and sent as the category instead of type when f1Enabled is true.
     */
    String countryPrefix = "";
    /**
     * Read from the "F1Enabled" argument, false when absent; when true, the All tab's category is
     * chosen from the device's country rather than from type.
     */
    boolean f1Enabled;

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * must stay.
     */
    public AllClinicsFragment() {
    }

    // The list the last all-clinics search produced (ClinicListCallback), and its last non-empty copy.
    ArrayList clinicList;
    ArrayList displayedClinics = new ArrayList();

    /**
     * Static, package-level accessors that read or write this fragment's private fields for code
     * holding an instance; several pairs, such as getTranslationData and getLanguageObj or
     * getSelectedType and getType, return the same field.
     */
    static LanguageRetunObj getTranslationData(AllClinicsFragment f) { return f.languageObj; }
    static LanguageRetunObj getLanguageObj(AllClinicsFragment f) { return f.languageObj; }
    static String getSelectedType(AllClinicsFragment f) { return f.type; }
    static String getType(AllClinicsFragment f) { return f.type; }
    static List<String> getClinicTypes(AllClinicsFragment f) { return f.clinicTags; }
    static List<String> getClinicTags(AllClinicsFragment f) { return f.clinicTags; }
    static String getSearchQuery(AllClinicsFragment f) { return f.searchText; }
    static String getSearchText(AllClinicsFragment f) { return f.searchText; }
    static void setSearchText(AllClinicsFragment f, String text) { f.searchText = text; }
    static String getSelectedSpecialty(AllClinicsFragment f) { return f.specialtyName; }
    static String getSpecialtyName(AllClinicsFragment f) { return f.specialtyName; }
    static String getSelectedSubSpecialty(AllClinicsFragment f) { return f.subSpecialtyName; }
    /**
     * Chains the sub-specialty request after the specialty list has loaded, so the two pickers are
     * filled one after the other.
     */
    static void onSpecialtiesLoaded(AllClinicsFragment f) { f.loadSubSpecialtyList(); }
    static void showNearbyListStatic(AllClinicsFragment f) { f.showNearbyList(); }

    /**
     * Makes allClinics the same list object as clinicList, not a copy, and redraws the All list
     * from it.
     */
    static void updateClinicList(AllClinicsFragment f) {
        f.allClinics = f.clinicList;
        f.refreshAllListView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching (false), because the fragment manager adds the returned view
        // to the container itself.
        View rootView = inflater.inflate(R.layout.fragment_all_clinic, container, false);
        // Binding must come first: loadLanguageStrings and applyThemeColors both write to the
        // bound views.
        ButterKnife.bind(this, rootView);
        loadLanguageStrings();
        // Registers this fragment as MainActivity's current fragment before any toolbar work.
        MainActivity.currentFragment = this;
        context = getContext();

        // Only a request to the runtime; nothing later depends on whether collection runs.
        System.gc();
        instance = this;
        // Toolbar setup is skipped when MainActivity.instance is null, and any exception is
        // printed instead of aborting view creation, which leaves backButton and toolbar possibly
        // null.
        try {
            if (MainActivity.instance != null) {
                backButton = MainActivity.instance.findViewById(R.id.backButton);
                toolbar = MainActivity.instance.findViewById(R.id.toolbar);
                ((RelativeLayout) MainActivity.instance.findViewById(R.id.logo)).setVisibility(View.GONE);
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                MainActivity.instance.setupToolbar(toolbar, 0);
                toolbar.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RealmManager dbManager = RealmManager.getInstance();
        // Appends to clinicCache, so repeated onCreateView calls on the same instance add the
        // members again.
        clinicCache.addAll(dbManager.getMemberList());
        position = EncryptedPrefs.getInt(getActivity(), "position");
        themeObj = dbManager.getAppTheme();
        // Must run after backButton and toolbar are looked up, because it tints the back arrow and
        // resets the toolbar icon.
        applyThemeColors();
        // If there are several mobile users, the last one's regTo, companyId and clinic tags win.
        // For example, a tag string "Gp,Dental" becomes ["Gp","Dental"].
        for (MobileUser dbObj : dbManager.getMobileUsers()) {
            regTo = dbObj.getRegTo();
            companyId = dbObj.getCompanyID();
            userType = EncryptedPrefs.getStringOrDefault(getContext(), "user_type");
            String tags = dbObj.getClinicTag();
            clinicTags = new ArrayList<>(Arrays.asList(tags.split(",")));
        }
        // Must follow the loop, because it looks up the patient by the regTo just read, and
        // loadPatientTags relies on userType and clinicTags set there.
        patient = dbManager.getPatientByMemberId(regTo);
        loadPatientTags(patient);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString(typeKey) != null) {
                type = bundle.getString(typeKey);
            }
            if (bundle.getString(tabKey) != null) {
                listMode = bundle.getString(tabKey);
            }
            if (bundle.getString(fragmentKey) != null) {
                fragmentName = bundle.getString(fragmentKey);
            }
            if (bundle.getString("searchText") != null) {
                String searchQuery = bundle.getString("searchText");
                // The box text is set only once per instance and only for a non-empty query; the
                // flag is raised even when the query is empty.
                if (!searchTextApplied) {
                    if (searchQuery != null && !searchQuery.equals("")) {
                        edit_search_box.setText(searchQuery);
                    }
                }
                searchTextApplied = true;
            }
            // getBoolean with a default of false, so bundles without the key leave F1 mode off.
            f1Enabled = bundle.getBoolean("F1Enabled",false);
        }
        // Runs after the arguments are applied, because the title and the specialty pickers depend
        // on type and listMode.
        applyTitleForMode();
        // Any tab value other than "All" or "" opens the Nearby tab. For example, "Nearby" goes
        // here, while a missing tab argument goes to All.
        if (!listMode.equals("All") && !listMode.equals("")) {
            showNearbyTab();
            if (AppUtils.isNetworkAvailable(context)) {
                searchText = edit_search_box.getText().toString();
                int searchTextLen = searchText.length();
                boolean isNumericSearch = TextUtils.isDigitsOnly(searchText);
                // A search term of 5 or 6 digits, such as "12345", is treated as a postal code and
                // geocoded. "1234" or "ab123" instead use the device location. The empty string is
                // excluded explicitly because isDigitsOnly("") is true.
                if (!searchText.equals("") && isNumericSearch && (searchTextLen >= 5 && searchTextLen <= 6)) {
                    geocodeSearchText(getContext(), searchText);
                } else {
                    loadNearbyWithLocation();
                }
            } else
                Toast.makeText(getActivity(), languageObj.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        } else {
            showAllTab();
            if (AppUtils.isNetworkAvailable(context)) {
                searchText = edit_search_box.getText().toString();
                fetchAllClinicsByTab();
            } else
                Toast.makeText(getActivity(), languageObj.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
        // Listeners are attached last, after both tab adapters that the More buttons use may have
        // been created.
        onClick();
        return rootView;
    }

    /**
     * Each theme value is a colour string parsed by Color.parseColor and applied only when it is
     * non-null and non-empty; otherwise the layout colours stay.
     */
    private void applyThemeColors() {
        if (themeObj != null) {
            if (themeObj.getFooterTxt() != null && !themeObj.getFooterTxt().isEmpty()) {
                txt_copyright.setTextColor(Color.parseColor(themeObj.getFooterTxt()));
            }
            if (themeObj.getFooterBG() != null && !themeObj.getFooterBG().isEmpty())
                ln_copyright.setBackgroundColor(Color.parseColor(themeObj.getFooterBG()));
            if (themeObj.getPrimaryColor() != null && !themeObj.getPrimaryColor().isEmpty()) {
                edit_search_box.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeObj.getPrimaryColor())));
                // Inside try because backButton, toolbar or MainActivity.instance can be null when
                // the activity lookup in onCreateView was skipped; a failure leaves the arrow
                // untinted.
                try {
                    androidx.core.widget.ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(Color.parseColor(themeObj.getPrimaryColor())));
                    // Wraps a fresh copy of the arrow drawable so tinting it does not need to
                    // change the drawable resource used by onHiddenChanged.
                    Drawable wrappedDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_arrow_back_black_24dp));
                    androidx.core.graphics.drawable.DrawableCompat.setTint(wrappedDrawable, Color.parseColor(themeObj.getPrimaryColor()));
                    toolbar.setNavigationIcon(wrappedDrawable);
                    MainActivity.instance.setupToolbar(toolbar, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds patientTags from the patient's coverage flags in a fixed order. For example, a
     * patient with GP and Dental coverage gives ["Gp","Dental"]. A null patient leaves both tag
     * lists as they were, apart from clearing patientTags.
     */
    private void loadPatientTags(Patient obj) {
        patientTags.clear();
        if (obj != null) {
            if (obj.isHasGP()) {
                patientTags.add("Gp");
            }
            if (obj.isHasSP()) {
                patientTags.add("Specialist");
            }
            if (obj.isHasDental()) {
                patientTags.add("Dental");
            }
            if (obj.isHasTCM()) {
                patientTags.add("Tcm");
            }
            if (obj.isHasPhysio()) {
                patientTags.add("Physio");
            }
            if (obj.isHasOptical()) {
                patientTags.add("Optical");
            }
            if (obj.isHasHospital()) {
                patientTags.add("Hospital");
            }
            if (obj.isHas24hr()) {
                patientTags.add("24HOURS");
            }
            if (obj.isHasWICA()) {
                patientTags.add("WICA");
            }
            // Only "COSSB" users have their clinic filter replaced by the patient's coverage tags;
            // other users keep the tags from their user record.
            if (userType.equals("COSSB")) {
                clinicTags.clear();
                clinicTags.addAll(patientTags);
            }
        }
    }

    /**
     * Sets the activity title from the language object according to type; only "Specialist" also
     * reveals the specialty pickers and starts the specialty fetch.
     */
    private void applyTitleForMode() {
        switch (type) {
            case "Gp":
                ((MainActivity) getActivity()).showTitleText(languageObj.getClinics().getGp().getTitle());
                break;
            case "Specialist":
                ((MainActivity) getActivity()).showTitleText(languageObj.getClinics().getSpecialist().getTitle());
                rlSpecialty.setVisibility(View.VISIBLE);
                // The sub-specialty picker appears only on the All tab; showNearbyTab hides it
                // again on switching.
                if (listMode.equalsIgnoreCase("All")) {
                    rlt_sub_specialty.setVisibility(View.VISIBLE);
                } else {
                    rlt_sub_specialty.setVisibility(View.GONE);
                }
                tv_specialty.setText(languageObj.getClinics().getSpecialist().getSpecialty().getOptgroup());
                tv_sub_specialty.setText("Sub-Specialty");
                // Starts the specialty request; when it arrives, onSpecialtiesLoaded chains the
                // sub-specialty request.
                loadSpecialtyList();
                break;
            case "Psychiatrist":
                ((MainActivity) getActivity()).showTitleText(languageObj.getClinics().getPsychiatrist());
                break;
            case "Tcm":
                ((MainActivity) getActivity()).showTitleText(languageObj.getClinics().getTcm().getTitle());
                break;
            case "Physio":
                ((MainActivity) getActivity()).showTitleText(languageObj.getClinics().getPhysio().getTitle());
                break;
            case "Dental":
                ((MainActivity) getActivity()).showTitleText(languageObj.getClinics().getDental().getTitle());
                break;
            case "24HRS":
                ((MainActivity) getActivity()).showTitleText(languageObj.getClinics().getTwentyHour().getTitle());
                break;
            case "WICA":
                ((MainActivity) getActivity()).showTitleText(languageObj.getClinics().getWica().getTitle());
                break;
            case "Optical":
                ((MainActivity) getActivity()).showTitleText(languageObj.getClinics().getOptical().getTitle());
                break;
            case "IP":
                ((MainActivity) getActivity()).showTitleText(languageObj.getSidemenu().getHospital());
                break;
            case "Fitness":
                ((MainActivity) getActivity()).showTitleText(languageObj.getClinics().getFitness().getTitle());
                break;
            case "HS":
                ((MainActivity) getActivity()).showTitleText(languageObj.getClinics().getHealthScreening());
                break;
            case "Vaccine":
                ((MainActivity) getActivity()).showTitleText(languageObj.getClinics().getVaccination());
                break;
            // Any unrecognised or empty type falls back to the side-menu panel title.
            default:
                ((MainActivity) getActivity()).showTitleText(languageObj.getSidemenu().getPanel());
        }
    }

    /**
     * Chooses the raw JSON file from the language preference, with English for any other or unset
     * value. It parses that file with Gson into languageObj, which every later label, alert and
     * empty-list text reads, so it must run before those.
     */
    private void loadLanguageStrings() {
        String langPref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int resourceId = R.raw.eng;
        if (langPref.equals("SCN"))
            resourceId = R.raw.scn;
        else if (langPref.equals("TCN"))
            resourceId = R.raw.tcn;
        else if (langPref.equals("MAY"))
            resourceId = R.raw.may;
        else if (langPref.equals("TA"))
            resourceId = R.raw.ta;
        InputStream is = getResources().openRawResource(resourceId);
        String jsonString = StreamUtils.readStreamToString(is);
        Gson gsonHelper = new Gson();
        languageObj = gsonHelper.fromJson(jsonString, LanguageRetunObj.class);
        edit_search_box.setHint(languageObj.getClinics().getSearchClinics());
        tab_all.setText(languageObj.getClinics().getAll());
        tab_nearby.setText(languageObj.getClinics().getNearByBtn());
        txt_copyright.setText(languageObj.getFooter().getCopyright());
    }

    /**
     * Wires all user interactions. Back, tab, search, More and row taps call into the same load
     * methods used by onCreateView.
     */
    private void onClick() {
        try {
            if (backButton != null) {
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.instance.onBackPressed();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Switching to All rebuilds the adapter and, for Specialist, resets both picker labels and
        // the selected names to the "ALL" values before loading.
        tab_all.setOnClickListener(v -> {
            showAllTab();
            if (type.equalsIgnoreCase("Specialist")) {
                tv_specialty.setText(languageObj.getClinics().getSpecialist().getSpecialty().getOptgroup());
                tv_sub_specialty.setText("Sub-Specialty");
                specialtyName = "ALL SPECIALTIES";
                subSpecialtyName = "ALL SUB SPECIALTIES";
                btn_more.setVisibility(View.GONE);
                btn_all_more.setVisibility(View.GONE);
            }

            // Reuses the cached list only when it is non-empty, no search has been made and the
            // type is not Specialist; otherwise it fetches again.
            if (allClinics != null && allClinics.size() > 0 && !searchedFlag && !type.equalsIgnoreCase("Specialist")) {
                refreshAllListView();
            } else {
                if (AppUtils.isNetworkAvailable(context)) {
                    searchText = edit_search_box.getText().toString();
                   // In F1 mode, the request waits on a position: geocodeLocation picks the
                   // country prefix and then fetches. Without a location helper that can report a
                   // position, this click sends no request.
                   if(f1Enabled){
                        if (locationHelper != null && locationHelper.canGetLocation()) {
                            latitude = locationHelper.getLatitude();
                            longitude = locationHelper.getLongitude();
                            latLng = new LatLng(latitude, longitude);
                            geocodeLocation(latitude, longitude);
                        }
                    }else {
                        fetchAllClinicsByTab();
                    }
                } else
                    Toast.makeText(getActivity(), languageObj.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
            }
        });
        // Mirror of the All tab handler for the Nearby list, using the same postal-code test as
        // onCreateView to choose between geocoding and the device location.
        tab_nearby.setOnClickListener(v -> {
            showNearbyTab();
            if (type.equalsIgnoreCase("Specialist")) {
                tv_specialty.setText(languageObj.getClinics().getSpecialist().getSpecialty().getOptgroup());
                tv_sub_specialty.setText("Sub-Specialty");
                specialtyName = "ALL SPECIALTIES";
                subSpecialtyName = "ALL SUB SPECIALTIES";
                btn_more.setVisibility(View.GONE);
                btn_all_more.setVisibility(View.GONE);
            }

            if (nearbyClinics != null && nearbyClinics.size() > 0 && !searchedFlag && !type.equalsIgnoreCase("Specialist")) {
                showNearbyList();
            } else {
                if (AppUtils.isNetworkAvailable(context)) {
                    searchText = edit_search_box.getText().toString();
                    int searchTextLen = searchText.length();
                    boolean isNumericSearch = TextUtils.isDigitsOnly(searchText);
                    if (!searchText.equals("") && isNumericSearch && (searchTextLen >= 5 && searchTextLen <= 6)) {
                        geocodeSearchText(getContext(), searchText);
                    } else {
                        loadNearbyWithLocation();
                    }
                } else
                    Toast.makeText(getActivity(), languageObj.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
            }
        });
        // Raises the adapter's page size by 10 and passes a copy of allClinics. For example, with
        // 25 clinics and 20 shown, the button stays; once all 25 are shown, it hides.
        btn_all_more.setOnClickListener(view -> {
            allAdapter.pageCount += 10;
            ArrayList data = new ArrayList<>(allClinics);
            allAdapter.setPagedItems(data, allAdapter.pageCount);
            if (allClinics.size() > allAdapter.getItemCount()) {
                btn_all_more.setVisibility(View.VISIBLE);
    } else {
                btn_all_more.setVisibility(View.GONE);
            }
        });
        // The same paging for the Nearby list, using nearbyAdapter.page; a fresh adapter from
        // showNearbyTab brings the count back to the adapter's starting value.
        btn_more.setOnClickListener(view -> {
            nearbyAdapter.page += 10;
            ArrayList data = new ArrayList<>(nearbyClinics);
            nearbyAdapter.setPagedItems(data, nearbyAdapter.page);
            if (nearbyClinics.size() > nearbyAdapter.getItemCount()) {
                btn_more.setVisibility(View.VISIBLE);
    } else {
                btn_more.setVisibility(View.GONE);
            }
        });
        // Only the keyboard's search action triggers a load, but the handler returns true for
        // every editor action, so all of them are consumed.
        edit_search_box.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchText = edit_search_box.getText().toString();
                // Marks that a search has been made, so later tab switches refetch instead of
                // showing cached lists.
                searchedFlag = true;
                // The search target follows the current tab: All runs the category query with
                // searchText, while Nearby runs the postal-code or location path.
                if (listMode.equals("All") || listMode.equals("")) {
                    if (AppUtils.isNetworkAvailable(context)) {
                        fetchAllClinicsByTab();
                    } else
                        Toast.makeText(getActivity(), languageObj.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
                } else {
                    if (AppUtils.isNetworkAvailable(context)) {
                        int searchTextLen = searchText.length();
                        boolean isNumericSearch = TextUtils.isDigitsOnly(searchText);
                        if (!searchText.equals("") && isNumericSearch && (searchTextLen >= 5 && searchTextLen <= 6)) {
                            geocodeSearchText(getContext(), searchText);
                    } else {
                            loadNearbyWithLocation();
                        }
                    } else
                        Toast.makeText(getActivity(), languageObj.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        });
        // Treats a tap on the right-hand compound drawable as a search button and runs the same
        // logic as the keyboard search action.
        edit_search_box.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables() returns left, top, right, bottom, so index 2 is the
                // right-hand icon.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as a search tap when its x lies within the icon's width
                    // from the right edge. For example, with a 600 px wide box and a 48 px icon, x
                    // must be at least 552.
                    if (event.getX() >= (edit_search_box.getWidth() - edit_search_box.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        searchText = edit_search_box.getText().toString();
                        searchedFlag = true;
                        if (listMode.equals("All") || listMode.equals("")) {
                            if (AppUtils.isNetworkAvailable(context)) {
                                fetchAllClinicsByTab();
    } else {
                                Toast.makeText(getActivity(), languageObj.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
                            }
    } else {
                            if (AppUtils.isNetworkAvailable(context)) {
                                int searchTextLen = searchText.length();
                                boolean isNumericSearch = TextUtils.isDigitsOnly(searchText);
                                if (!searchText.equals("") && isNumericSearch && (searchTextLen >= 5 && searchTextLen <= 6)) {
                                    geocodeSearchText(getContext(), searchText);
    } else {
                                    loadNearbyWithLocation();
                                }
    } else
                                Toast.makeText(getActivity(), languageObj.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
                        }
                    // Consumes only the icon tap; other touches return false, so normal text
                    // editing still works.
                    return true;
                    }
                }
                return false;
        }
        });
        // Row taps open the detail fragment for the item at that position in the list behind each
        // tab.
        rv_all.addOnItemTouchListener(new RecyclerTapListener(getActivity(), (view, position) -> openAllClinicDetail(view, position)));
        rv_nearby.addOnItemTouchListener(new RecyclerTapListener(getActivity(), (view, position) -> openNearbyClinicDetail(view, position)));

        rlSpecialty.setOnClickListener(view -> onSpecialtyClick(view));
        rlt_sub_specialty.setOnClickListener(view -> onSubSpecialtyClick(view));
    }

    /**
     * Passes the tapped clinic to ClinicDetailFragment as Gson JSON under "array", along with the
     * current listMode and type.
     */
    private void openAllClinicDetail(View view, int position) {
        ClinicListItem obj = (ClinicListItem) allClinics.get(position);
        String objString = new Gson().toJson(obj);
        Fragment detailFragment = ClinicDetailFragment.newInstance(this);
        FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("array", objString);
        bundle.putString("listMode", listMode);
        bundle.putString(typeKey, type);
        detailFragment.setArguments(bundle);
        // The detail fragment is added on top of this one and this one is hidden rather than
        // replaced, so the lists and fields survive. The back-stack entry lets back navigation
        // show this fragment again, which triggers onHiddenChanged.
        fm.add(R.id.fragment_container, detailFragment);
        fm.hide(this);
        fm.addToBackStack(AllClinicsFragment.class.getName());
        fm.commit();
    }

    /**
     * Same as openAllClinicDetail, but reads the clinic from nearbyClinics.
     */
    private void openNearbyClinicDetail(View view, int position) {
        ClinicListItem obj = (ClinicListItem) nearbyClinics.get(position);
        String objString = new Gson().toJson(obj);
        Fragment detailFragment = ClinicDetailFragment.newInstance(this);
        FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("array", objString);
        bundle.putString("listMode", listMode);
        bundle.putString(typeKey, type);
        detailFragment.setArguments(bundle);
        fm.add(R.id.fragment_container, detailFragment);
        fm.hide(this);
        fm.addToBackStack(AllClinicsFragment.class.getName());
        fm.commit();
    }

    /**
     * Opens the picker only when specialties have loaded; before that, or when the list is empty,
     * the tap does nothing. The dialog is kept so an item click can cancel it.
     */
    private void onSpecialtyClick(View view) {
        if (specialtyList != null && specialtyList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            SpecialtyAdapter adapter = new SpecialtyAdapter(specialtyList);
            builder.setAdapter(adapter, null);
            specialtyDialog = builder.show();
        }
    }

    /**
     * Same as onSpecialtyClick, but for the sub-specialty list and dialog.
     */
    private void onSubSpecialtyClick(View view) {
        if (subSpecialtyList != null && subSpecialtyList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            SubSpecialtyAdapter adapter = new SubSpecialtyAdapter(subSpecialtyList);
            builder.setAdapter(adapter, null);
            subSpecialtyDialog = builder.show();
    }
    }

    /**
     * The explanation dialog appears only when neither fine nor coarse location is granted. With
     * either one granted, the flow goes straight to the location settings check.
     */
    public void checkLocationPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // permission is not granted show explanation
            showLocationDialog();
    } else
            requestLocationSettings();
    }

    /**
     * Asks for both location permissions under request code 100. If they are already granted, the
     * callback goes straight to the settings check.
     */
    private void requestLocationPermissions() {
        checkAndRequestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, 100, new PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                requestLocationSettings();
            }
        });
    }

    /**
     * Each call creates a new AllMapAdapter, so the previous items and paging are dropped until
     * the list is refilled. The theme's primary and secondary colours are swapped between the
     * active and inactive tab.
     */
    public void showAllTab() {
        listMode = "All";
        if (type.equals("Specialist")) {
            rlt_sub_specialty.setVisibility(View.VISIBLE);
        }
        if (themeObj != null) {
            if (!themeObj.getPrimaryColor().isEmpty()) {
                allAdapter = new AllMapAdapter(getContext(), themeObj);
                tab_all.setBackgroundColor(Color.parseColor(themeObj.getPrimaryColor()));
                tab_nearby.setBackgroundColor(Color.parseColor(themeObj.getSecondaryColor()));
                tab_all.setTextColor(Color.parseColor(themeObj.getSecondaryColor()));
                tab_nearby.setTextColor(Color.parseColor(themeObj.getPrimaryColor()));
    } else {
                allAdapter = new AllMapAdapter(getContext());
                tab_all.setBackgroundResource(R.color.tab_active);
                tab_nearby.setBackgroundResource(R.color.tab_inactive);
                tab_all.setTextColor(getResources().getColor(R.color.white));
                tab_nearby.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
    } else {
            allAdapter = new AllMapAdapter(getContext());
            tab_all.setBackgroundResource(R.color.tab_active);
            tab_nearby.setBackgroundResource(R.color.tab_inactive);
            tab_all.setTextColor(getResources().getColor(R.color.white));
            tab_nearby.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_all.setLayoutManager(layoutManager);
        rv_all.setNestedScrollingEnabled(false);
        rv_all.setHasFixedSize(true);
        rv_all.setAdapter(allAdapter);
        rl_list_all.setVisibility(View.VISIBLE);
        rl_list_nearby.setVisibility(View.GONE);
}

    /**
     * Counterpart of showAllTab: it creates a new NearByAdapter, hides the sub-specialty picker
     * and shows only the Nearby container.
     */
    public void showNearbyTab() {
        listMode = "Nearby";
        rlt_sub_specialty.setVisibility(View.GONE);
        if (themeObj != null) {
            if (!themeObj.getPrimaryColor().isEmpty()) {
                nearbyAdapter = new NearByAdapter(getContext(), themeObj);
                tab_all.setBackgroundColor(Color.parseColor(themeObj.getSecondaryColor()));
                tab_nearby.setBackgroundColor(Color.parseColor(themeObj.getPrimaryColor()));
                tab_all.setTextColor(Color.parseColor(themeObj.getPrimaryColor()));
                tab_nearby.setTextColor(Color.parseColor(themeObj.getSecondaryColor()));
    } else {
                nearbyAdapter = new NearByAdapter(getContext());
                tab_all.setBackgroundResource(R.color.tab_inactive);
                tab_nearby.setBackgroundResource(R.color.tab_active);
                tab_all.setTextColor(getResources().getColor(R.color.colorPrimary));
                tab_nearby.setTextColor(getResources().getColor(R.color.white));
            }
    } else {
            nearbyAdapter = new NearByAdapter(getContext());
            tab_all.setBackgroundResource(R.color.tab_inactive);
            tab_nearby.setBackgroundResource(R.color.tab_active);
            tab_all.setTextColor(getResources().getColor(R.color.colorPrimary));
            tab_nearby.setTextColor(getResources().getColor(R.color.white));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_nearby.setLayoutManager(layoutManager);
        rv_nearby.setNestedScrollingEnabled(false);
        rv_nearby.setHasFixedSize(true);
        rv_nearby.setAdapter(nearbyAdapter);
        rl_list_all.setVisibility(View.GONE);
        rl_list_nearby.setVisibility(View.VISIBLE);
    }

    /**
     * Request code 100 comes from requestLocationPermissions and re-runs checkLocationPermission
     * whatever the user chose, so a denial brings the explanation dialog back. Other codes are
     * passed to helper.ActivityHelper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                checkLocationPermission();
                break;
            default:
                helper.ActivityHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Stores the callback in permissionCallback and either requests the permissions or, when all
     * are granted, calls it at once with requestCode.
     */
    public void checkAndRequestPermissions(String[] permissions, int requestCode, PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;

        // Each check returns 0 (granted) or -1 (denied), so any denial makes the sum non-zero. For
        // example, granted plus denied gives -1, and the permissions are requested.
        int permissionResults = 0;
        for (String permission : permissions) {
            int permissionResult = androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
            permissionResults += permissionResult;
        }
        if (permissionResults != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, requestCode);
    } else {
            if (permissionCallback != null) {
                permissionCallback.onPermissionGranted(requestCode);
        }
    }
    }

    /**
     * The positive button leads to the permission request. The negative button closes the progress
     * dialog shown by loadNearbyWithLocation and leaves this screen.
     */
    public void showLocationDialog() {
        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage("To continue, turn on device location, which uses Google's location service");
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                requestLocationPermissions();
            }
        });

        dialogBuilder.setNegativeButton("No, THANKS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Relies on progressDialog having been created earlier, which
                // loadNearbyWithLocation does before checkLocationPermission.
                progressDialog.hide();
                dialog.cancel();
                MainActivity.instance.onBackPressed();
            }
        });
        dialogBuilder.show();
    }

    /**
     * Single-method callback that checkAndRequestPermissions calls once every requested permission
     * is granted.
     */
    public interface PermissionCallback {
        void onPermissionGranted(int requestCode);
    }

    /**
     * Request code 1001 is the result of the location-settings resolution dialog started in
     * requestLocationSettings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001: {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Even after settings are enabled, nothing happens without fine-location
                        // permission.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                    }
                    // true makes startLocationUpdates wait before reading the position, since
                    // location was only just switched on.
                    startLocationUpdates(true);
                    break;
                    // Declining the settings dialog leaves the screen.
                    case Activity.RESULT_CANCELED:
                        MainActivity.instance.onBackPressed();
                        break;
                }
                break;
    }
        }
    }

    /**
     * Checks whether the device's location settings meet a high-accuracy request at 1000 ms
     * intervals. If they do, it reads the location at once. If the user can fix the settings, the
     * system dialog is launched; other failures stop the flow here.
     */
    protected void requestLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(1000)
                .setFastestInterval(1000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        Task task = com.google.android.gms.location.LocationServices.getSettingsClient(context).checkLocationSettings(builder.build());
        task.addOnSuccessListener(getActivity(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object locationSettingsResponse) {
                startLocationUpdates(false);
            }
        });
        task.addOnFailureListener(getActivity(), new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof com.google.android.gms.common.api.ResolvableApiException) {
                    com.google.android.gms.common.api.ResolvableApiException apiException = (com.google.android.gms.common.api.ResolvableApiException) e;
                    try {
                        // The outcome of this dialog arrives in onActivityResult under 1001.
                        apiException.startResolutionForResult(getActivity(), 1001);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }

    /**
     * Runs when the detail fragment is popped and this fragment is shown again; it restores the
     * toolbar and back button, which the detail screen may have changed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            try {
                if (toolbar != null && backButton != null) {
                    toolbar.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.VISIBLE);
                    toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
                    MainActivity.instance.setupToolbar(toolbar, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each resume scrolls back to the top of the content.
     */
    @Override
    public void onResume() {
        super.onResume();
        scrollView.scrollTo(0, 0);
        timber.log.Timber.d("onResume AllClinicsFragment");
    }

    /**
     * Fetches the All list for the current searchText and filters. In F1 mode, countryPrefix
     * replaces type as the category. useParam5 from the token step decides whether the fixed "004"
     * value is sent or null. ClinicListCallback receives this fragment and the same flag.
     */
    public void fetchAllClinicsByTab() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), userType, regTo, (tokenKey, useParam5) -> {
            apiService.getClinics(tokenKey, useParam5 ? null : "004", searchText, f1Enabled?countryPrefix:type, regTo, companyId, userType, "IHP").enqueue(new ClinicListCallback(this,  useParam5));
        });
    }

    /**
     * Reverse-geocodes one address to choose the country prefix for the all-list request. On
     * IOException the request is made with an empty prefix.
     */
    public void geocodeLocation(double latitude, double longitude) {
        // Shows the shared progress dialog, then asks the Geocoder for at most one address at the
        // given position.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        Geocoder geocoder = new Geocoder(context);
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
            progressDialog.dismiss();
            // Maps the country code, ignoring case, to a prefix. For example, "sg" gives "F1SG".
            // "MY", any unlisted code and an empty result all give "", and every branch then
            // fetches.
            String country = addresses.get(0).getCountryCode();
            if (country.equalsIgnoreCase("HK")) {
                    countryPrefix = "F1HK";
                    fetchAllClinicsByTab();
                }else if(country.equalsIgnoreCase("SG")) {
                    countryPrefix = "F1SG";
                    fetchAllClinicsByTab();
                } else if(country.equalsIgnoreCase("MY")) {
                    countryPrefix = "";
                    fetchAllClinicsByTab();
                }else if(country.equalsIgnoreCase("ID")) {
                    countryPrefix = "F1ID";
                    fetchAllClinicsByTab();
                } else if(country.equalsIgnoreCase("PH")) {
                    countryPrefix = "F1PH";
                    fetchAllClinicsByTab();
                } else {
                    countryPrefix = "";
                    fetchAllClinicsByTab();
                }
            }else {
                countryPrefix = "";
                fetchAllClinicsByTab();
            }
        } catch (IOException e) {
            e.printStackTrace();
            countryPrefix = "";
            fetchAllClinicsByTab();
        }
    }

    /**
     * Looks up at most five matches for the search text and uses the first one's coordinates for
     * the nearby query. With no match, or an IOException, it falls back to the postal-code web
     * lookup.
     */
    public void geocodeSearchText(Context context, String locationName) {
        Geocoder geocoder = new Geocoder(context);
        List<Address> addresses;
        try {
            // The suffix ",MY,SG" is appended to every query, so "123456" is looked up as
            // "123456,MY,SG".
            addresses = geocoder.getFromLocationName(locationName + ",MY,SG", 5);
            if (addresses != null && !addresses.isEmpty()) {
                Address location = addresses.get(0);
                String latitude = String.valueOf(location.getLatitude());
                String longitude = String.valueOf(location.getLongitude());
                loadClinicsByCoords(latitude, longitude);
    } else {
                lookupSgPostalCode(context, locationName);
            }
        } catch (IOException e) {
            e.printStackTrace();
            lookupSgPostalCode(context, locationName);
        }
    }

    /**
     * Shows the progress dialog and starts the permission, settings and GPS chain, which ends in
     * loadAllClinicsWithLocation.
     */
    public void loadNearbyWithLocation() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        checkLocationPermission();
    }

    /**
     * Queries nearby clinics for coordinates already held as strings. It is used by the geocoding
     * and postal-code paths, and its results go to ClinicListCallback2 instead of
     * ClinicsResponseCallback.
     */
    public void loadClinicsByCoords(String latitude, String longitude) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), userType, regTo, (tokenKey, useParam5) -> {
            apiService.getNearbyClinics(tokenKey, useParam5 ? null : "004", latitude, longitude, regTo, companyId, userType, "IHP").enqueue(new ClinicListCallback2(this));
        });
    }

    // Nearby Clinic List

    private void fetchNearbyClinics(ApiService api, String tokenKey, Boolean useParam5) {
        // Sends latLng as strings built by concatenation, for example 1.3 becomes "1.3", and
        // passes the response to ClinicsResponseCallback.
        api.getNearbyClinics(tokenKey, useParam5 ? null : "004", latLng.latitude + "", latLng.longitude + "", regTo, companyId, userType, "IHP").enqueue(new ClinicsResponseCallback(this));
    }

    /**
     * Despite its name, this requests a token and then the nearby query for the current latLng.
     */
    private void loadAllClinicsWithLocation() {
        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), userType, regTo, (tokenKey, useParam5) -> {
            fetchNearbyClinics(apiService, tokenKey, useParam5);
        });
    }

    /**
     * Creates a new GpsLocationService on every call, then reads its position into latitude,
     * longitude and latLng, falling back to (0,0). In both cases it ends by fetching nearby
     * clinics.
     */
    private void startLocationUpdates(boolean isFirstTime) {
        locationHelper = new GpsLocationService(getActivity(), isFirstTime);
        if (isFirstTime) {
            // After location has just been switched on, the position is read 5000 ms later rather
            // than at once.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (locationHelper.canGetLocation()) {
                        latitude = locationHelper.getLatitude();
                        longitude = locationHelper.getLongitude();
                        latLng = new LatLng(latitude, longitude);
                        Log.e("Get Location Called", "...");
    } else {
                        latLng = new LatLng(0, 0);
                        Log.e(") lat lng found", "...");
                    }
                    loadAllClinicsWithLocation();
                }
            }, 5000);
    }else {
            // When no progress dialog exists yet, one is created and dismissed at once, so
            // progressDialog is non-null for later use.
            if (progressDialog == null) {
                progressDialog = AppUtils.createProgressDialog(getContext());
                progressDialog.dismiss();
        }
            if (locationHelper.canGetLocation()) {
                latitude = locationHelper.getLatitude();
                longitude = locationHelper.getLongitude();
                latLng = new LatLng(latitude, longitude);
                Log.e("Get Location Called", "...");
    } else {
                latLng = new LatLng(0, 0);
                Log.e(") lat lng found", "...");
            }
            loadAllClinicsWithLocation();
        }
    }

    /**
     * Fills the All list or shows the translated no-clinics text. The More button shows only while
     * showMore is true and the list holds more items than the adapter displays.
     */
    private void refreshAllListView() {
        if (allClinics != null && allClinics.size() > 0) {
            rv_all.setVisibility(View.VISIBLE);
            txt_all_empty.setVisibility(View.GONE);
            allAdapter.setItems(allClinics);
            if (showMore) {
                if (allClinics.size() > allAdapter.getItemCount()) {
                    btn_all_more.setVisibility(View.VISIBLE);
                }else {
                    btn_all_more.setVisibility(View.GONE);
                }
            } else {
                btn_all_more.setVisibility(View.GONE);
            }
        } else {
            txt_all_empty.setVisibility(View.VISIBLE);
            txt_all_empty.setText(languageObj.getCustomTranslation().getNoClinics());
            rv_all.setVisibility(View.GONE);
        }
    }

    /**
     * Same as refreshAllListView for the Nearby list, and it also copies the items into
     * displayedNearby. A null list shows the empty text.
     */
    private void showNearbyList() {
        if (nearbyClinics != null && nearbyClinics.size() > 0) {
            displayedNearby.clear();
            displayedNearby.addAll(nearbyClinics);
            rv_nearby.setVisibility(View.VISIBLE);
            txt_empty.setVisibility(View.GONE);
            nearbyAdapter.setItems(nearbyClinics);
            if (showMore) {
                if (nearbyClinics.size() > nearbyAdapter.getItemCount()) {
                    btn_more.setVisibility(View.VISIBLE);
                }else {
                    btn_more.setVisibility(View.GONE);
                }
            } else {
                btn_more.setVisibility(View.GONE);
            }
        } else {
            txt_empty.setVisibility(View.VISIBLE);
            txt_empty.setText(languageObj.getCustomTranslation().getNoClinics());

            rv_nearby.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the specialty request through getAppRetrofit, a different Retrofit instance from the
     * getBaseRetrofit one used by the clinic queries.
     */
    private void loadSpecialtyList() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(context);
    }
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), userType, regTo, (tokenKey, useParam5) -> {
            fetchSpecialtyList(apiService, tokenKey, useParam5);
        });
    }

    /**
     * Picks the "_MY" key set for "COSSB" users and the default set otherwise. It encrypts the
     * stored encryption key with a key derived from a fixed seed and sends the result as a
     * signature. SpecialtyListCallback handles the response.
     */
    private void fetchSpecialtyList(ApiService api, String tokenKey, Boolean useParam5) {
        String ApiKey, encryptionKey, decryptionKey;
        if (userType.equalsIgnoreCase("COSSB")) {
            ApiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            decryptionKey = CryptoUtils.deriveKey("YOUR_KEY_SEED_MY");
        } else {
            ApiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
            encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            decryptionKey = CryptoUtils.deriveKey("YOUR_KEY_SEED");
        }
        String encryptedSignature = CryptoUtils.encryptValue(decryptionKey, encryptionKey);
        api.getClinicSpecialtyList(tokenKey, useParam5 ? null : "004", regTo, companyId, userType, ApiKey, encryptedSignature, "IHP").enqueue(new SpecialtyListCallback(this));
    }

    /**
     * Same as loadSpecialtyList, but for sub-specialties. It is called from onSpecialtiesLoaded,
     * after the specialty response.
     */
    private void loadSubSpecialtyList() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(context);
    }
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), userType, regTo, (tokenKey, useParam5) -> {
            fetchSubSpecialtyList(apiService, tokenKey, useParam5);
        });
    }

    /**
     * Builds the key and signature exactly as fetchSpecialtyList does, then requests
     * sub-specialties and passes the response to SubSpecialtyListCallback.
     */
    private void fetchSubSpecialtyList(ApiService api, String tokenKey, Boolean useParam5) {
        String ApiKey, encryptionKey, decryptionKey;
        if (userType.equalsIgnoreCase("COSSB")) {
            ApiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            decryptionKey = CryptoUtils.deriveKey("YOUR_KEY_SEED_MY");
        } else {
            ApiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
            encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            decryptionKey = CryptoUtils.deriveKey("YOUR_KEY_SEED");
        }
        String encryptedSignature = CryptoUtils.encryptValue(decryptionKey, encryptionKey);
        api.getClinicSubSpecialtyList(tokenKey, useParam5 ? null : "004", regTo, companyId, userType, ApiKey, encryptedSignature, "IHP").enqueue(new SubSpecialtyListCallback(this));
    }

    /**
     * Builds a separate Retrofit with its own base URL and a Gson converter for the postal-code
     * service; the two "Y" query values are fixed.
     */
    public void lookupSgPostalCode(Context context, String postalCode) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(context);
    }
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://developers.onemap.sg/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService api = retrofit.create(ApiService.class);
        api.getSgPostalCode(postalCode, "Y", "Y").enqueue(new Callback<SgPostalCodeReturnObj>() {
            @Override
            public void onResponse(Call<SgPostalCodeReturnObj> call, Response<SgPostalCodeReturnObj> response) {
                // The dialog is dismissed before the coordinate query shows it again.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    SgPostalCodeReturnObj returnObj = response.body();
                    List<SgPostalCodeReturnObj.Result> results = returnObj.getResults();
                    // Only the first result is used. An empty result, an unsuccessful response or
                    // a network failure all clear nearbyClinics, show an error alert and redraw
                    // the list as empty.
                    if (results != null && results.size() > 0) {
                        loadClinicsByCoords(results.get(0).getLATITUDE(), results.get(0).getLONGITUDE());
    } else {
                        nearbyClinics = null;
                        AppUtils.showErrorAlert(getContext(), "Error", "Error getting location! Please try again later", languageObj.getCustomTranslation().getOk(), null);
                        showNearbyList();
                    }
    } else {
                    nearbyClinics = null;
                    AppUtils.showErrorAlert(getContext(), "Error", "Error getting location! Please try again later", languageObj.getCustomTranslation().getOk(), null);
                    showNearbyList();
                }
            }

            @Override
            public void onFailure(Call<SgPostalCodeReturnObj> call, Throwable t) {
                nearbyClinics = null;
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error getting location! Please try again later", languageObj.getCustomTranslation().getOk(), null);
                showNearbyList();
            }
        });
    }

    /**
     * Feeds the specialty picker dialog. Item clicks are handled on each row's text view rather
     * than through the dialog, which is why the builder gets a null click listener.
     */
    private class SpecialtyAdapter extends BaseAdapter {
        List items;

        private SpecialtyAdapter(List items) {
            this.items = items;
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
            // Reuses the recycled row when the list passes one back and inflates a new one
            // otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_item_2, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.txt_title);
            SpecialtyListReturnObj.SpecialtyList listItem = (SpecialtyListReturnObj.SpecialtyList) items.get(position);
            String name = listItem.getSpecialty();
            textView.setText(name.trim());
            // Choosing a specialty stores its trimmed name, reruns the query for the current tab,
            // updates the label and closes the dialog. The click reads from items, not from the
            // bound row, so the position captured at bind time decides the choice.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    specialtyName = ((SpecialtyListReturnObj.SpecialtyList) items.get(position)).getSpecialty().trim();
                    if (listMode.equalsIgnoreCase("All")) {
                        fetchAllClinicsByTab();
                    }else if (listMode.equalsIgnoreCase("Nearby")) {
                        loadNearbyWithLocation();
                    }
                    tv_specialty.setText(((SpecialtyListReturnObj.SpecialtyList) items.get(position)).getSpecialty().trim());
                    specialtyDialog.cancel();
                }
            });
            return convertView;
    }
    }

    /**
     * Counterpart of SpecialtyAdapter for the sub-specialty picker, backed by subSpecialtyList.
     */
    private class SubSpecialtyAdapter extends BaseAdapter {
        List items;

        private SubSpecialtyAdapter(List items) {
            this.items = items;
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
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_item_2, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.txt_title);
            SubSpecialtyListReturnObj.SubSpecialistList listItem = (SubSpecialtyListReturnObj.SubSpecialistList) items.get(position);
            String name = listItem.getSubSpecialist();
            textView.setText(name.trim());
            // Stores the trimmed sub-specialty name, reruns the current tab's query, updates its
            // label and cancels subSpecialtyDialog.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subSpecialtyName = ((SubSpecialtyListReturnObj.SubSpecialistList) items.get(position)).getSubSpecialist().trim();
                    if (listMode.equalsIgnoreCase("All")) {
                        fetchAllClinicsByTab();
                    }else if (listMode.equalsIgnoreCase("Nearby")) {
                        loadNearbyWithLocation();
                    }
                    tv_sub_specialty.setText(((SubSpecialtyListReturnObj.SubSpecialistList) items.get(position)).getSubSpecialist().trim());
                    subSpecialtyDialog.cancel();
                }
            });
            return convertView;
    }
    }
}
