/*
 * Shows the terms and conditions as formatted HTML fetched from the server, with back controls
 * that pop the fragment off the back stack. onCreateView loads a translation bundle from a raw
 * JSON resource, looks up shared views in the host activity, hides the shared container and bottom
 * navigation, then starts the terms request and wires the back listeners. The request runs
 * asynchronously. Its callback dismisses the progress dialog and then either renders the terms or
 * shows an alert. The alert's button label comes from the loaded translations, so loadLanguage
 * must run before any callback fires.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Model.DA.DACountryListObj;
import com.belvivio.app.Model.DA.DATermsReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DATermsAndConditionsFragment extends Fragment {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_tnc)
    TextView tv_tnc;

    /**
     * Created on the first load and reused after that; onDestroy dismisses it if it is still
     * showing when the fragment goes away.
     */
    ProgressDialog progressDialog;

    /**
     * Translation strings parsed from JSON; every error alert reads its OK button label from here,
     * so it must be set before a request completes.
     */
    private LanguageRetunObj language;

    private MainActivity mainActivity;
    private View contentView;
    private BottomNavigationView bottomNavigation;
    private Toolbar toolbar;

    /**
     * Maps the language code stored in encrypted preferences to a raw JSON resource, falling back
     * to the US text for any other code; for example "TA" selects text_ta while an unknown code
     * keeps text_us. The stored string is compared with equals, so the preference must yield a
     * non-null value.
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
     * Posts a request carrying the "IHP" parameter and the terms endpoint path. The body is cast
     * to String and parsed as JSON into DATermsReturnObj.
     */
    private void loadTerms(){

        if(progressDialog == null){
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        // Shown before the call is enqueued so it covers the whole round trip; each callback
        // branch dismisses it.
        progressDialog.show();

        DACountryListObj.Params param = new DACountryListObj.Params("IHP");
        DACountryListObj paramObj = new DACountryListObj(param, true, "/patient/getTermsAndConditions");

        ApiService rService = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        rService.getTermsAndConditions(paramObj).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                // A network failure gets a generic "Error" message; the throwable's text is only
                // printed to the log.
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String string = (String) response.body();
                    if (string != null) {
                        Gson gson = new Gson();
                        DATermsReturnObj responseObj = gson.fromJson(string, DATermsReturnObj.class);

                        // The compact HTML mode renders the terms markup as styled text with
                        // single line breaks between blocks; this two-argument overload needs API
                        // 24 or later.
                        tv_tnc.setText(Html.fromHtml(responseObj.getTerms(),Html.FROM_HTML_MODE_COMPACT));
                    }
                    else {
                        // A successful response with a null body is treated like a connection
                        // error; the dialog was already dismissed above.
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
     * The back arrow and the layout around it both route to goBack, so either tap target closes
     * the screen.
     */
    private void onClick(){
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                goBack();
            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                goBack();
            }
        });

    }

    // Pops the topmost back stack entry, including itself
    public void goBack(){
        FragmentManager fm = getFragmentManager();
        // For example, with 3 entries this reads index 2, and popping it inclusively removes that
        // entry together with anything above it. At least one entry is required, since an empty
        // stack gives index -1.
        FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(fm.getBackStackEntryCount() -1);
        fm.popBackStack(first.getId(),FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Does nothing until onCreateView has set mainActivity. Hiding uses GONE, so the bar also
     * stops taking layout space.
     */
    void setBottomNavVisible(boolean visible) {
        if(mainActivity == null) {
            return;
        }
        if (visible) {
            if (bottomNavigation != null) {
                bottomNavigation.setVisibility(View.VISIBLE);
            }
        } else {
            if (bottomNavigation != null) {
                bottomNavigation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the activity logo and hides the shared container group, and always hides the bottom
     * navigation for this screen.
     */
    void hideOverlay() {
        if (mainActivity != null) {
            mainActivity.showLogo();

            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        }
        setBottomNavVisible(false);
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_da_terms_conditions, container, false);
        ButterKnife.bind(this, v);

        // Pan mode shifts the window to keep the focused view visible instead of resizing the
        // layout when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mainActivity = (MainActivity)getActivity();

        // Records this fragment in the activity's static field as the one currently on screen.
        MainActivity.currentFragment = this;
        loadLanguage();

        // These views belong to the activity layout, not to this fragment's view, so they are
        // looked up through the static activity instance.
        toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
        contentView = MainActivity.instance.findViewById(R.id.flContainerGroup);
        bottomNavigation= (BottomNavigationView) MainActivity.instance.findViewById(R.id.bottomNavigation);

        // Must follow the lookups above, because it reads contentView and bottomNavigation.
        hideOverlay();
        loadTerms();
        onClick();
        return v;
    }

    @Override
    public void onDestroy() {
        // Dismissed before destruction so a request still in flight does not leave the dialog
        // attached to a dead window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * Hiding or showing this fragment changes no state here; it only defers to the base class.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
