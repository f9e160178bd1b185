/*
 * Lists the patient's upcoming appointments a page at a time, with previous and next text
 * controls. onCreateView loads translations, hides the shared container while keeping the bottom
 * navigation shown, and reads the patient id from a JSON preference; onResume then requests the
 * current page. Each response rebuilds the item list, creates a fresh adapter, updates the
 * empty-state text and paging controls from the reported total, and scrolls back to the top. The
 * page, pageSize and pageCount fields are shared between the request builder and the click
 * listeners, which step page and request again.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Data.DAUpAppointmentAdapter;
import com.belvivio.app.Model.DA.DAGetConsultHistoryListObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DAUpAppointmentItem;
import com.belvivio.app.Model.DA.DAUpAppointmentReturnObj;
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

public class DAUpAppointmentFragment extends Fragment {

    @BindView(R.id.tv_history_title)
    TextView tv_history_title;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.tv_default_text)
    TextView tv_default_text;
    @BindView(R.id.tv_previous)
    TextView tv_previous;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * Created on the first load and reused for every page request; onDestroy dismisses it if still
     * showing.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.rv_da_history)
    RecyclerView rv_da_history;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private LanguageRetunObj language;

    private MainActivity mainActivity;
    private View contentView;
    private BottomNavigationView bottomNavigation;
    private Toolbar toolbar;
    /**
     * Backing list handed to each new adapter; it is cleared at the start of every load and
     * refilled from the response.
     */
    private List<DAUpAppointmentItem> appointments = new ArrayList<>();
    DAUpAppointmentAdapter adapter;

    /**
     * One-based page number sent in the query. It lives in a field, so returning to the fragment
     * reloads the page last viewed.
     */
    Integer page = 1;
    Integer pageSize = 15;
    /**
     * Null until the first response arrives; derived from the server total and pageSize.
     */
    Integer pageCount;
    /**
     * Stays empty unless onCreateView finds a stored patient record, in which case the empty value
     * is sent as is.
     */
    String patientId = "";

    /**
     * Same language lookup as the terms screen: the stored code picks a raw JSON resource and
     * unknown codes fall back to text_us; the stored value must be non-null.
     */
    private void loadLanguage() {
        String languageString = EncryptedPrefs.getString(getActivity().getApplicationContext(), "LanguagePrefKey");
        int languageResourceId = R.raw.text_us;
        if (languageString.equals("SCN")) {
            languageResourceId = R.raw.text_sc;
        } else if (languageString.equals("TCN")) {
            languageResourceId = R.raw.text_tc;
        } else if (languageString.equals("MAY")) {
            languageResourceId = R.raw.text_my;
        } else if (languageString.equals("TA")) {
            languageResourceId = R.raw.text_ta;
        }
        String jsonIn = StreamUtils.readStreamToString(getResources().openRawResource(languageResourceId));

        Gson gson = new Gson();
        language = gson.fromJson(jsonIn, LanguageRetunObj.class);
    }

    /**
     * Takes the page explicitly; the listeners pass the updated page field.
     */
    private void loadAppointments(final int pPage) {
        // Clearing and notifying first removes the old rows while the next page is loading.
        appointments.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if(progressDialog == null){
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        DAGetConsultHistoryListObj.Params param = new DAGetConsultHistoryListObj.Params(patientId, "IHP");
        // The paging goes in the path's query string; for example page 2 gives "?page=2&size=15".
        DAGetConsultHistoryListObj paramObj = new DAGetConsultHistoryListObj(param, true, "/appointment/getUpcomingAppointments?page=" + pPage + "&size=" + pageSize);

        ApiService rService = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        rService.getConsultHistory(paramObj).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String string = (String) response.body();
                    if (string != null) {
                        Gson gson = new Gson();
                        DAUpAppointmentReturnObj responseObj = gson.fromJson(string, DAUpAppointmentReturnObj.class);

                        // Each server entry is copied into a list item that starts in its closed
                        // state; an absent or empty list adds nothing.
                        if(responseObj.getAppointmentList() != null && responseObj.getAppointmentList().size() > 0) {
                            for (int i = 0; i < responseObj.getAppointmentList().size(); i++) {
                                DAUpAppointmentReturnObj.AppointmentList apt = responseObj.getAppointmentList().get(i);
                                DAUpAppointmentItem newApt = new DAUpAppointmentItem();
                                newApt.setClinic(apt.getClinic());
                                newApt.setProviderInfo(apt.getProviderInfo());
                                newApt.setAppointmentDetails(apt.getAppointmentDetails());
                                newApt.setOpen(false);
                                appointments.add(newApt);
                            }
                        }

                        // The default text appears only when the reported total is zero or less.
                        if(responseObj.getTotal() > 0){
                            tv_default_text.setVisibility(View.GONE);
                        }else{
                            tv_default_text.setVisibility(View.VISIBLE);
                        }

                        int total = responseObj.getTotal();
                        // The cast to double avoids integer division; for example, a total of 40
                        // gives 40 / 15 = 2.67, which rounds up to 3 pages, whereas integer
                        // division would give 2.
                        pageCount = (int) Math.ceil((double) total / pageSize);
                        // Visibility only changes when the total exceeds one page; otherwise both
                        // controls keep their current state. For example, with 40 items on page 3,
                        // previous is shown and next is hidden because page equals pageCount.
                        if(total > pageSize) {
                            if (pPage == 1) {
                                tv_previous.setVisibility(View.GONE);
                            } else {
                                tv_previous.setVisibility(View.VISIBLE);
                            }
                            if (pPage == pageCount || pageCount <=0) {
                                tv_next.setVisibility(View.GONE);
                            } else {
                                tv_next.setVisibility(View.VISIBLE);
                            }
                        }

                        // The listeners are registered again on every response and step the shared
                        // page field, not pPage, before reloading.
                        tv_previous.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                page  = page - 1;
                                loadAppointments(page);

                            }
                        });

                        tv_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                page  = page + 1;
                                loadAppointments(page);

                            }
                        });

                        // A fresh adapter wraps the shared list on each response, and the recycler
                        // is reconfigured each time.
                        adapter = new DAUpAppointmentAdapter(getActivity(), DAUpAppointmentFragment.this, appointments, patientId);
                        adapter.notifyDataSetChanged();
                        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

                        rv_da_history.setLayoutManager(llm);
                        rv_da_history.setNestedScrollingEnabled(false);
                        rv_da_history.setHasFixedSize(true);
                        rv_da_history.setAdapter(adapter);

                        // Returns the enclosing scroll view to the top so a new page starts at its
                        // first row.
                        scrollView.scrollTo(0, 0);
                    }
                    else {
                        // A successful response with a null body is treated as a connection error;
                        // the dialog was already dismissed.
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }
                }else{
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                }
            }
        });

    }

    /**
     * Returns early before onCreateView sets mainActivity. Showing the bar also marks the menu
     * item at index 1 as checked.
     */
    void setBottomNavVisible(boolean visible) {
        if(mainActivity == null) {
            return;
        }
        if (visible) {
            if (bottomNavigation != null) {
                bottomNavigation.setVisibility(View.VISIBLE);
                bottomNavigation.getMenu().getItem(1).setChecked(true);
            }
        } else {
            if (bottomNavigation != null) {
                bottomNavigation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the logo and hides the shared container, but unlike the terms screen it keeps the
     * bottom navigation visible.
     */
    void hideOverlay() {
        if (mainActivity != null) {
            mainActivity.showLogo();
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        }
        setBottomNavVisible(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_da_up_history, container, false);
        ButterKnife.bind(this, v);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mainActivity = (MainActivity)getActivity();

        MainActivity.currentFragment = this;
        loadLanguage();

        toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
        contentView = MainActivity.instance.findViewById(R.id.flContainerGroup);
        bottomNavigation= (BottomNavigationView) MainActivity.instance.findViewById(R.id.bottomNavigation);

        hideOverlay();
        // The preference holds a JSON patient record; a null or empty value leaves patientId as
        // the empty string.
        String patientIdString = AppUtils.getPreference(getContext(), "da_m_get");
        if(patientIdString != null && !patientIdString.equals("")) {
            Gson gson = new Gson();
            DAGetPatientReturnObj rObj = gson.fromJson(patientIdString, DAGetPatientReturnObj.class);
            patientId = rObj.getPatientId();
        }
        // No request is made here; onResume runs after this method and loads the current page.
        return v;
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Keeps the bottom navigation's visibility matched to this fragment when it is hidden or
        // shown.
        if (hidden) {
            setBottomNavVisible(false);
        } else {
            setBottomNavVisible(true);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current page every time the fragment resumes, then shows the bottom
        // navigation again.
        loadAppointments(page);
        setBottomNavVisible(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so these fields are set; the headings are
        // fixed English strings rather than translations.
        tv_history_title.setText("APPOINTMENTS");
        tv_history.setText("Your upcoming appointments");

    }
}
