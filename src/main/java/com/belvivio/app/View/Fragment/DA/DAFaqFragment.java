package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Data.DAFaqAdapter;
import com.belvivio.app.Model.DA.DAFaqListItem;
import com.belvivio.app.Model.DA.DAFaqListObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DAFaqFragment extends Fragment {

    @BindView(R.id.imgBackDa)
    ImageView imgBackDa;
    private LanguageRetunObj languageObj;

    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.img_search_arrow)
    ImageView img_search_arrow;

    private Toolbar toolbar;
    private View headerView;
    private BottomNavigationView bottomNav;
    ProgressDialog progressDialog;

    DAFaqAdapter adapter;
    /**
     * One list instance is shared with every adapter built in fetchFaqs, so clearing it and
     * notifying the current adapter empties the screen at once.
     */
    private ArrayList items = new ArrayList<DAFaqListItem>();
    private MainActivity mainActivity;

    public DAFaqFragment() {
    }

    /**
     * Maps the stored language code to a raw JSON file and parses it with Gson. Any code not
     * listed falls back to R.raw.en. The footer text is set here, so txt_copyright must already be
     * bound.
     */
    private void loadLanguage() {
        String currentLanguage = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int language_id;
        if (currentLanguage.equals("SCN")) {
            language_id = R.raw.sc;
        } else if (currentLanguage.equals("TCN")) {
            language_id = R.raw.tc;
        } else if (currentLanguage.equals("MAY")) {
            language_id = R.raw.my;
        } else if (currentLanguage.equals("TA")) {
            language_id = R.raw.ta;
        } else {
            language_id = R.raw.en;
        }
        Resources resources = getResources();
        InputStream is = resources.openRawResource(language_id);
        //converting stream to string
        String jsonString = StreamUtils.readStreamToString(is);
        Gson gson = new Gson();
        //creating the language object from string
        languageObj = gson.fromJson(jsonString, LanguageRetunObj.class);
        // languageObj stays set for the fragment's life, and the network callbacks later read its
        // OK label for their alerts.
        txt_copyright.setText(languageObj.getFooter().getCopyright());
    }

    /**
     * Runs one asynchronous search. It empties the old results first, shows a progress dialog, and
     * rebuilds the adapter when the response arrives. For example, onCreateView calls this with ""
     * and the arrow button passes the EditText contents.
     */
    private void fetchFaqs(String key) {
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The dialog is created only on the first call and reused by later searches.
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());

        progressDialog.show();
        // The search key goes out with a fixed second value and the endpoint path inside one
        // request object.
        DAFaqListObj.Params params = new DAFaqListObj.Params(key, "IHP");
        DAFaqListObj faqObj = new DAFaqListObj(params, Boolean.TRUE,  "/patient/getFAQ");

        ApiService apiInterface = RetrofitHelper.getServiceRetrofit().create(ApiService.class);
        Call<String> call = apiInterface.getFaq(faqObj);
        // enqueue returns at once, so nothing after this call can rely on items being filled yet.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String jsonObj = response.body();
                    if (jsonObj != null) {
                        try {
                            // The body must be a JSON array. Each element must be an object
                            // carrying "question", "description" and "faqType" as strings.
                            JSONArray datum = new JSONArray(jsonObj);
                            for (int i = 0; i < datum.length(); i++) {
                                JSONObject obj = datum.optJSONObject(i);
                                DAFaqListItem item = new DAFaqListItem();
                                item.setQuestion(obj.getString("question"));
                                item.setDescription(obj.getString("description"));
                                item.setFaqType(obj.getString("faqType"));
                                // Every entry starts collapsed.
                                item.setOpen(false);
                                items.add(item);
                            }

                            // A new adapter and layout manager are set on each successful search,
                            // so the RecyclerView always points at the shared items list.
                            adapter = new DAFaqAdapter(getContext(), items);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            rv_search.setLayoutManager(mLayoutManager);
                            rv_search.setNestedScrollingEnabled(false);
                            rv_search.setHasFixedSize(true);
                            rv_search.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A successful response with a null body is reported as a connection
                        // error, the same as a non-2xx status.
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", languageObj.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", languageObj.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                progressDialog.dismiss();
                String mess = t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", languageObj.getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * Does nothing until onCreateView has stored mainActivity, or when the bottom navigation view
     * was not found.
     */
    void setBottomNavVisible(boolean enable) {
        if (mainActivity != null) {
            if (enable) {
                if (bottomNav != null) {
                    bottomNav.setVisibility(View.VISIBLE);
                }
            } else {
                if (bottomNav != null) {
                    bottomNav.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Hides the activity toolbar and header and then the bottom navigation, so the FAQ screen
     * fills the window.
     */
    void hideHeader() {
        if (mainActivity != null) {
            mainActivity.hideToolbar();
            if (headerView != null) {
                headerView.setVisibility(View.GONE);
            }
        }
        setBottomNavVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_da_faq, container, false);
        // Binding must happen before loadLanguage and hideHeader, because both touch the bound
        // views.
        ButterKnife.bind(this, view);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mainActivity = (MainActivity) getActivity();
        // Registers this fragment as the activity's active one through a static field on
        // MainActivity.
        MainActivity.activeFragment = this;
        loadLanguage();
        // Host views are looked up through the static MainActivity.instance rather than this
        // fragment's own view tree.
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        headerView = MainActivity.instance.findViewById(R.id.headerView);
        bottomNav = MainActivity.instance.findViewById(R.id.navigationBottom);
        hideHeader();

        // The first load uses an empty key.
        fetchFaqs("");

        img_search_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchFaqs(edit_search.getText().toString());
            }
        });

        imgBackDa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the topmost back stack entry inclusively. This needs at least one entry on
                // the stack, otherwise getBackStackEntryAt(-1) throws.
                FragmentManager fm = getFragmentManager();
                fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        return view;
    }

    /**
     * Both branches pass false, so showing or hiding this fragment always leaves the bottom
     * navigation hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            setBottomNavVisible(false);
        } else {
            setBottomNavVisible(false);
        }
    }
}
