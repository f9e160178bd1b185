/*
 * Shows a paged, searchable list of doctors for the stored patient and lets the user open the
 * general practitioner screen on top of it. onCreateView binds the views, loads UI strings from a
 * raw JSON resource, hides the main activity's overlay and bottom navigation, and reads the
 * patient id from stored patient JSON. onResume then calls fetchDoctors with the current page and
 * search text. fetchDoctors posts one request. Its callback acts only while that request is the
 * latest one: it fills the list, sets the empty-state text and the previous and next buttons from
 * the total count, and rebuilds the adapter. The search arrow and every text edit restart from
 * page 1, while previous and next step currentPage and fetch again.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Data.DAPreferredProviderAdapter;
import com.belvivio.app.Model.DA.DAGetDoctorsListObj;
import com.belvivio.app.Model.DA.DAGetDoctorsListReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on MainActivity.instance being set when the view is created, because onCreateView finds
 * the toolbar, overlay and bottom navigation through it.
 */
public class DAPreferredProvidedFragment  extends Fragment {

    @BindView(R.id.tv_preferred_provider)
    TextView tv_preferred_provider;

    @BindView(R.id.imgBackPP)
    ImageView imgBackPP;

    @BindView(R.id.imgClosePP)
    ImageView imgClosePP;

    @BindView(R.id.progressbarPP)
    ProgressBar progressbarPP;

    @BindView(R.id.tv_default_text)
    TextView tv_default_text;

    @BindView(R.id.tv_previous)
    TextView tv_previous;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.rv_provider)
    RecyclerView rv_provider;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    @BindView(R.id.edit_search)
    TextView edit_search;

    @BindView(R.id.img_search)
    ImageView img_search;

    @BindView(R.id.img_search_arrow)
    ImageView img_search_arrow;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    //Global param
    String patientData = "";
    /**
     * Stays empty unless stored patient data is found in onCreateView, in which case requests
     * carry an empty patient id.
     */
    String patientId = "";
    String providerQuery = "";
    /**
     * The adapter built on each response holds this same list, so the clear() at the start of
     * fetchDoctors also empties the rows on screen while the next request runs.
     */
    private List doctorList = new ArrayList<>();
    /**
     * 1-based. The previous and next buttons step it, and a new search resets it to page 1.
     */
    Integer currentPage = 1;
    /**
     * Null until the first successful response; then ceil(total / pageSize), e.g. a total of 31
     * gives 3 pages.
     */
    Integer totalPages;
    /**
     * Sent as the size query value and used as the divisor for totalPages.
     */
    Integer pageSize = 15;
    /**
     * Set by loadLanguage in onCreateView; the error alerts read their OK label from it.
     */
    private LanguageRetunObj lang;
    /**
     * These four are looked up in onCreateView; _mainActivity is null only if the host is not a
     * MainActivity-typed activity.
     */
    private View _overlay;
    private BottomNavigationView _bottomNav;
    private Toolbar _toolbar;
    private MainActivity _mainActivity;

    /**
     * Maps the stored language key to one of five raw JSON resources, falling back to R.raw.en for
     * any other value, and parses it with Gson.
     */
    private void loadLanguage() {
        String lang_ = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");
        int language = R.raw.en;
        if(lang_.equals("SCN")){
            language = R.raw.sc;
        }else if(lang_.equals("TCN")){
            language = R.raw.tc;
        }else if(lang_.equals("MAY")){
            language = R.raw.my;
        }else if(lang_.equals("TA")){
            language = R.raw.ta;
        }
        // Reads the whole resource into one string before parsing.
        String lang_json = StreamUtils.readStreamToString(getResources().openRawResource(language));
        lang = new Gson().fromJson(lang_json, LanguageRetunObj.class);
        txt_copyright.setText(lang.getFooter().getCopyright());
    }

    /**
     * Created lazily on the first fetch and reused; only the latest call's callback or onDestroy
     * dismisses it.
     */
    ProgressDialog progressDialog;

    /**
     * The most recent request. Responses from earlier requests are ignored.
     */
    private Call<String> latestCall;

    /**
     * Clears the shown list, shows the progress dialog, builds the request for the given page and
     * query, and records it as latestCall so stale callbacks can be recognised.
     */
    private void fetchDoctors(int currentPageNumber, String query) {
        // clear list
        doctorList.clear();
        // Null on the first call, before any response has created the adapter; otherwise this
        // makes the cleared rows disappear at once.
        if (providerAdapter != null) {
            providerAdapter.notifyDataSetChanged();
        }
        
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();

        //init setup
        String clinicId = "IHP";
        // Clinic and specialization are fixed for every request; only the page, size, query and
        // patient id vary.
        String specialization = "GP";
        DAGetDoctorsListObj.Params params = new DAGetDoctorsListObj.Params(patientId,specialization,clinicId);
        String paramURL ="";
        // Empty search text leaves a bare "&q". Otherwise the text is encoded and appended: page 2
        // with "tan" gives "/appointment/getDoctors?page=2&size=15&q=tan".
        if (query.equals("")){
            paramURL = "/appointment/getDoctors?page="+currentPageNumber+"&size="+pageSize+"&q";
        }else{
            paramURL = "/appointment/getDoctors?page="+currentPageNumber+"&size="+pageSize+"&q="+Uri.encode(query);
        }

        DAGetDoctorsListObj model = new DAGetDoctorsListObj(params, true, paramURL);
        // A new ApiService is created from the shared Retrofit instance on each call.
        ApiService server = RetrofitHelper.getApiRetrofit().create(ApiService.class);

        Call<String> call = server.getDoctors(model);
        // Set before enqueue so the callbacks below can compare against it; a fast typist can have
        // several requests in flight.
        latestCall = call;
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A superseded response is dropped without touching the dialog, because the newer
                // request owns the shared dialog.
                if (call != latestCall) return;
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String data = response.body();
                    if (data != null) {
                        DAGetDoctorsListReturnObj dalistobj = new Gson().fromJson(data, DAGetDoctorsListReturnObj.class);
                        // An empty or missing list keeps the cleared doctorList, so the adapter
                        // below shows no rows.
                        if (dalistobj.getDoctorList() != null && dalistobj.getDoctorList().size() > 0) {
                            doctorList = dalistobj.getDoctorList();
                        }

                        // tv_default_text is hidden when there are results and shown when there
                        // are none.
                        if(dalistobj.getTotal()>0){
                            tv_default_text.setVisibility(View.GONE);
                        } else {
                            tv_default_text.setVisibility(View.VISIBLE);
                        }

                        Integer total = dalistobj.getTotal();
                        // total 31 gives 31 / 15 = 2.07, rounded up to 3; total 0 gives 0 pages.
                        totalPages = (int) Math.ceil(total.doubleValue() / pageSize);
                        // Paging buttons appear only with more than one page: with total 31, page
                        // 1 shows only next, page 3 shows only previous, and a total of 15 hides
                        // both.
                        if (total > pageSize) {
                            if (currentPageNumber != 1) {
                                tv_previous.setVisibility(View.VISIBLE);
                            } else {
                                tv_previous.setVisibility(View.GONE);
                            }
                            // currentPageNumber is an int, so totalPages is unboxed and compared
                            // by value.
                            if (currentPageNumber != totalPages && totalPages > 0) {
                                tv_next.setVisibility(View.VISIBLE);
                            } else {
                                tv_next.setVisibility(View.GONE);
                            }
                        } else {
                            tv_next.setVisibility(View.GONE);
                            tv_previous.setVisibility(View.GONE);
                        }

                        // Listeners are reattached on every response and capture this response's
                        // query, so paging keeps the search text that produced this page.
                        tv_previous.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Previous is hidden on page 1, so the UI never steps below 1.
                                currentPage = currentPage - 1;
                                fetchDoctors(currentPage, query);
                            }
                        });

                        tv_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                currentPage = currentPage + 1;
                                fetchDoctors(currentPage, query);
                            }
                        });

                        // A new adapter is made over doctorList on every response and replaces the
                        // old one on the RecyclerView.
                        providerAdapter = new DAPreferredProviderAdapter(getActivity(), doctorList);
                        providerAdapter.notifyDataSetChanged();
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        rv_provider.setLayoutManager(mLayoutManager);
                        rv_provider.setNestedScrollingEnabled(false);
                        rv_provider.setHasFixedSize(true);
                        rv_provider.setAdapter(providerAdapter);
                        // Each new page starts at the top of the scroll view.
                        scrollView.scrollTo(0, 0);
                    } else {
                        // A successful response with a null body is reported like a connection
                        // error.
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", lang.getCustomTranslation().getOk(), null);
                    }

                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", lang.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (call != latestCall) return;
                // Only the latest request's failure closes the dialog and alerts; the message text
                // is fixed rather than taken from the Throwable.
                progressDialog.dismiss();
                String errormessage = t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", lang.getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * Null until the first successful response builds it.
     */
    private DAPreferredProviderAdapter providerAdapter;

    /**
     * Adds k over this fragment in right_content and hides this one instead of removing it. The
     * back stack entry means back pops k and shows this fragment again, which fires
     * onHiddenChanged(false).
     */
    private void replaceFragment(Fragment k, Bundle bundle) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        if (bundle != null) {
            k.setArguments(bundle);
        }
        ft.add(R.id.right_content, k);
        ft.hide(this);
        ft.addToBackStack(DAPreferredProvidedFragment.class.getName());
        ft.commit();
    }

    /**
     * Wires all click and text listeners; called once from onCreateView after binding.
     */
    private void onClick(){
        // Back and close both open DAGeneralPractitionerFragment on top of this screen.
        imgBackPP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new DAGeneralPractitionerFragment();
                replaceFragment(fragment, null);
            }
        });

        imgClosePP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new DAGeneralPractitionerFragment();
                replaceFragment(fragment, null);
            }
        });

        // Searches with the box's current text from page 1.
        img_search_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                fetchDoctors(currentPage,edit_search.getText().toString());
            }
        });

        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher.
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends its own request, starting again from page 1.
                currentPage = 1;
                fetchDoctors(currentPage, edit_search.getText().toString());
            }
        });

    }

    /**
     * Does nothing when no MainActivity is attached. Showing the bar also checks menu item index
     * 1.
     */
    void setBottomNavVisible(boolean bNew) {
        if (_mainActivity == null) return;
        if (bNew && _bottomNav != null) {
            _bottomNav.setVisibility(View.VISIBLE);
            _bottomNav.getMenu().getItem(1).setChecked(true);
        } else if (_bottomNav != null) {
            _bottomNav.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the activity logo, hides the overlay view and hides the bottom navigation.
     */
    void hideOverlays() {
        if (_mainActivity != null) {
            if (_mainActivity != null) _mainActivity.showLogo();
            View ov = _overlay;
            if (ov != null) ov.setVisibility(View.GONE);
        }
        setBottomNavVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the screen. The order matters: bind views, load strings, look up activity views
        // before hideOverlays uses them, read the patient id, then attach listeners.
        View v = inflater.inflate(R.layout.activity_da_preferred_provider, container, false);
        ButterKnife.bind(this, v);

        // The keyboard pans the window instead of resizing it while the search box is focused.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        _mainActivity = (MainActivity) getActivity();
        // Records this fragment in a static field of MainActivity.
        MainActivity.currentFragment = this;

        loadLanguage();
        _toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        _overlay = MainActivity.instance.findViewById(R.id.fragment);
        _bottomNav = MainActivity.instance.findViewById(R.id.bottom_nav);
        // Must follow the three lookups above, since it reads _overlay and _bottomNav.
        hideOverlays();

        Gson gsonHelper = new Gson();
        // The stored patient JSON is parsed only when non-empty; otherwise patientId stays "".
        patientData = AppUtils.getPreference(getContext(), "da_m_get");
        if (patientData != null && !patientData.equals("")) {
            DAGetPatientReturnObj getPatientReturnObj = gsonHelper.fromJson(patientData, DAGetPatientReturnObj.class);
            patientId = getPatientReturnObj.getPatientId();
        }

        onClick();

        return v;
    }

    /**
     * Closes a dialog that is still showing so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }

        super.onDestroy();
    }

    /**
     * Hidden means another fragment was added over this one via replaceFragment, so the bottom bar
     * returns. Shown again means it is hidden once more.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            setBottomNavVisible(true);
        }else {
            setBottomNavVisible(false);
        }
    }

    /**
     * Refetches on every resume with the current page and box text, so returning to this screen
     * reloads the same page.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchDoctors(currentPage, edit_search.getText().toString());
        setBottomNavVisible(false);
    }

    /**
     * Adds nothing to the default; all setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
