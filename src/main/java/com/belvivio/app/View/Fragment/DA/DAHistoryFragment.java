/*
 * Shows the consultation history of the patient whose id is cached in preferences, one page at a
 * time in a RecyclerView with previous and next links. onCreateView binds the views, loads the
 * translation table and calls loadPage with currentPage. loadPage clears the list, posts a request
 * with the page number and page size in its path, and parses the JSON reply by hand into
 * DAGetConsultHistoryListItem objects. The items list, currentPage and totalPages are shared
 * between loads, and the previous and next handlers change currentPage before reloading.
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
import com.belvivio.app.Data.DAConsultHistoryAdapter;
import com.belvivio.app.Model.DA.DAGetConsultHistoryListItem;
import com.belvivio.app.Model.DA.DAGetConsultHistoryListObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.Document;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class  DAHistoryFragment extends Fragment {


    @BindView(R.id.tv_default_text) TextView tv_default_text;
    @BindView(R.id.tv_previous) TextView tv_previous;
    @BindView(R.id.tv_next) TextView tv_next;
    @BindView(R.id.rv_da_history) RecyclerView rv_da_history;
    @BindView(R.id.scrollView) NestedScrollView scrollView;



    private Toolbar toolbar;
    private View mainView;
    private MainActivity mainActivity;
    private BottomNavigationView bottomNavigation;


    /**
     * Backing list shared with the adapter. It is cleared at the start of each load and refilled
     * from the reply, so it holds at most one page.
     */
    private ArrayList items = new ArrayList();

    /**
     * Computed from the reply's total; null until the first successful load.
     */
    Integer totalPages;
    /**
     * Pages are numbered from 1 in the request path, with 15 entries per page. currentPage lives
     * on the fragment, so each onCreateView reloads whatever page it holds.
     */
    Integer currentPage = 1, pageSize = 15;
    DAConsultHistoryAdapter adapter;
    /**
     * Created on the first load and reused; onDestroy dismisses it if it is still showing.
     */
    ProgressDialog progressDialog;

    private LanguageRetunObj language;

    /**
     * Picks the raw translation file for the stored language code, falling back to English, and
     * parses it with Gson into the language field.
     */
    private void loadLanguage(){
        String language = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        int resourceId;

        if(language.equals("SCN"))
            resourceId = R.raw.simplified_chinese;
        else if (language.equals("TCN"))
            resourceId = R.raw.traditional_chinese;
        else if (language.equals("MAY"))
            resourceId = R.raw.malay;
        else if (language.equals("TA"))
            resourceId = R.raw.tamil;
        else
            resourceId = R.raw.english;

        String rawJSON = StreamUtils.readStreamToString(getResources().openRawResource(resourceId));
        Gson gsonHelper = new Gson();

        this.language = gsonHelper.fromJson(rawJSON, LanguageRetunObj.class);

    }

    public DAHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Replaces the list with the given page. Clearing the items and notifying the old adapter
     * first makes the previous page disappear while the request runs. The patient id comes from
     * the JSON cached under da_m_get, and an empty id is sent when that value is absent or empty.
     */
    private void loadPage(int page) {


        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if(progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());

        progressDialog.show();

        String json_m_get = AppUtils.getPreference(getContext(), "da_m_get");
        String patientId = "";
        if (json_m_get == null || json_m_get.equals("")) {
            patientId = "";
        } else {
            Gson gsonHelper = new Gson();
            DAGetPatientReturnObj returnObj = gsonHelper.fromJson(json_m_get, DAGetPatientReturnObj.class);
            patientId = returnObj.getPatientId();
        }

        DAGetConsultHistoryListObj.Params params = new DAGetConsultHistoryListObj.Params(patientId, "IHP");

        // For example, page 2 gives /consult/getConsultHistory?page=2&size=15.
        String url = "/consult/getConsultHistory?page=" + page + "&size=" + pageSize;

        DAGetConsultHistoryListObj obj = new DAGetConsultHistoryListObj(params, true, url);

        Retrofit retrofit = RetrofitHelper.getRetrofit();
        ApiService service = retrofit.create(ApiService.class);

        Call<String> request = service.getConsultHistory(obj);
        request.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();

                String message = t.getMessage();
                t.printStackTrace();

                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);


            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();

                    String returnJSON = response.body();

                    if (returnJSON != null) {

                        try {
                            JSONObject obj = new JSONObject(returnJSON);

                            // documents and total are read with getJSONArray and getInt, so a
                            // reply missing either one throws JSONException and ends in the error
                            // alert below.
                            JSONArray jArray = obj.getJSONArray("documents");

                            if (obj.getInt("total") > 0)
                                tv_default_text.setVisibility(View.GONE);
                            else
                                tv_default_text.setVisibility(View.VISIBLE);

                            // Rounds up. A total of 31 with 15 per page gives 31 / 15.0 = 2.07,
                            // which makes 3 pages; a total of 0 gives 0 pages.
                            totalPages = (int)Math.ceil(obj.getInt("total") / (double) pageSize.intValue());
                            // The links are updated only when the total exceeds one page;
                            // otherwise they keep their present visibility. With 3 pages, page 1
                            // hides previous and shows next, page 2 shows both, and page 3 shows
                            // previous only.
                            if (obj.getInt("total") > pageSize) {

                                if (page != 1) {
                                    tv_previous.setVisibility(View.VISIBLE);
                                } else {
                                    tv_previous.setVisibility(View.GONE);
                                }

                                if (page != totalPages && totalPages > 0) {
                                    tv_next.setVisibility(View.VISIBLE);

                                } else {
                                    tv_next.setVisibility(View.GONE);
                                }
                            }

                            // The handlers are set again on every reply. Each one steps the shared
                            // currentPage and reloads; the visibility rules above hide each link
                            // at the end it would move past.
                            tv_previous.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    currentPage--;
                                    loadPage(currentPage);
                                }
                            });

                            tv_next.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    currentPage++;
                                    loadPage(currentPage);
                                }
                            });

                            // For each entry, documentSummary with its document array,
                            // consultStatus, consultTime and consultId are required; a missing one
                            // throws and is caught below. providerDetails may be absent.
                            for (int i = 0; i < jArray.length(); i++) {

                                JSONObject oneObject = jArray.getJSONObject(i);

                                DAGetConsultHistoryListItem consultItem = new DAGetConsultHistoryListItem();

                                JSONObject doc = oneObject.getJSONObject("documentSummary");

                                JSONArray documentArray = doc.getJSONArray("document");

                                ArrayList<Document> list = new ArrayList<>();

                                // Each document contributes its count and name, read with getInt
                                // and getString.
                                for (int k = 0; k < documentArray.length(); k++) {

                                    JSONObject objProvider = documentArray.getJSONObject(k);

                                    Document document = new Document();

                                    document.setDocCount(objProvider.getInt("docCount"));
                                    document.setDocName(objProvider.getString("docName"));

                                    list.add(document);

                                }


                                DAGetConsultHistoryListItem.DocumentSummary dSummary = new DAGetConsultHistoryListItem.DocumentSummary(list, doc.getBoolean("isBuyMedication"));
                                consultItem.setDocumentSummary(dSummary);


                                // isNull is true both when the key is missing and when it holds
                                // JSON null, so either case leaves the provider details unset.
                                if (!oneObject.isNull("providerDetails")) {
                                    JSONObject providerObj = oneObject.getJSONObject("providerDetails");

                                    String name = providerObj.getString("name");
                                    String type = providerObj.getString("type");
                                    String clinic = providerObj.getString("clinic");

                                    DAGetConsultHistoryListItem.ProviderDetails pDetails = new DAGetConsultHistoryListItem.ProviderDetails(name, type, clinic);

                                    consultItem.setProviderDetails(pDetails);
                                }

                                consultItem.setConsultStatus(oneObject.getString("consultStatus"));

                                consultItem.setConsultTime(oneObject.getString("consultTime"));

                                consultItem.setConsultId(oneObject.getString("consultId"));

                                // additionalInfo is optional; entries without it leave it unset.
                                if (oneObject.has("additionalInfo"))
                                    consultItem.setAdditionalInfo(oneObject.getString("additionalInfo"));


                                items.add(consultItem);
                            }

                            // A new adapter is built over the same items list on every load,
                            // replacing the one notified at the start of loadPage.
                            adapter = new DAConsultHistoryAdapter(getActivity(), DAHistoryFragment.this, items);

                            adapter.notifyDataSetChanged();

                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            rv_da_history.setLayoutManager(mLayoutManager);
                            // Nested scrolling is off so the NestedScrollView moves the list
                            // together with the rest of the layout. The scroll to the top below
                            // shows each new page from its first entry.
                            rv_da_history.setNestedScrollingEnabled(false);
                            rv_da_history.setHasFixedSize(true);
                            rv_da_history.setAdapter(adapter);

                            scrollView.scrollTo(0, 0);

                        } catch (JSONException e) {
                            // Parse errors are logged and an alert is shown. The spinner is
                            // already dismissed.
                            e.printStackTrace();
                            AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
                        }


                    } else {

                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);


                    }

                } else {
                    progressDialog.dismiss();

                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);


                }
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_da_history, container,
                false);
        ButterKnife.bind(this, view);

        // Pans the activity window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mainActivity = (MainActivity) getActivity();
        // Publishes this fragment through a static field on MainActivity.
        MainActivity.currentFragment = this;
        loadLanguage();

        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        mainView = MainActivity.instance.findViewById(R.id.linearlayout_main);
        bottomNavigation = MainActivity.instance.findViewById(R.id.bottom_navigation);

        hideMainView();
        // Every view creation starts a load of currentPage, with the spinner shown.
        loadPage(currentPage);

        return view;
    }

    /**
     * Shows the bottom navigation with its third item checked, or hides it; it does nothing before
     * mainActivity is set.
     */
    void setBottomNavVisible(boolean isShow) {

        if (mainActivity != null) {
            if (isShow) {
                if(bottomNavigation != null) {
                    bottomNavigation.setVisibility(View.VISIBLE);
                    bottomNavigation.getMenu().getItem(2).setChecked(true);
                }
            } else {
                if(bottomNavigation != null) {
                    bottomNavigation.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Shows the activity logo, hides the main layout when it was found, and then shows the bottom
     * navigation.
     */
    void hideMainView() {
        if (mainActivity != null) {

            mainActivity.showLogo();
            if(mainView != null) {
                mainView.setVisibility(View.GONE);
            }

        }
        setBottomNavVisible(true);
    }


    /**
     * If a page request is still running when the fragment is destroyed, the spinner is dismissed
     * so it is not left on screen.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.cancel();
            }
        }
        super.onDestroy();
    }


    /**
     * Fires when another screen hides this fragment and again when Back unhides it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // The fragment is now hidden
            setBottomNavVisible(false);
        } else {
            // The fragment is now visible
            setBottomNavVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setBottomNavVisible(true);
    }


}
