/*
 * Shows the PDPA acknowledgement screen inside MainActivity and loads its content from the server
 * each time the fragment resumes. onCreateView binds the view and registers itself as the
 * activity's current fragment. It then loads translated strings from a raw JSON resource chosen by
 * the stored language code. Next it takes the toolbar and acknowledge view from the activity,
 * hides the profile view, and shows the acknowledge button and title. Finally it reads user
 * details from Realm and wires the acknowledge tap, which stores "false" under the dialog key and
 * replaces the container with HomeFragment. onResume requests a token and then the PDPA text, and
 * PDPAResponseCallback renders it.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;


import java.io.InputStream;

import retrofit2.Call;

public class PDPAFragment extends Fragment {
    View acknowledgeView;
    Toolbar toolbar;
    /**
     * Stay empty strings when Realm holds no mobile users, and are passed as-is to the PDPA
     * request.
     */
    private String regTo = "";
    private String companyId = "";
    private String userType = "";
    /**
     * Preference key written with "false" when the user acknowledges.
     */
    String dialogPrefKey = "dialog";
    @BindView(R.id.txt_pdpa_content)
    TextView txt_pdpa_content;

    private LanguageRetunObj language;

    /**
     * Static accessor so PDPAResponseCallback can read the private language, which is null until
     * loadLanguage has run.
     */
    static LanguageRetunObj getLanguage(PDPAFragment fragment) {
        return fragment.language;
    }

    /**
     * Maps the stored language code to a raw resource and parses it with Gson. For example, "TCN"
     * selects traditionalchinese, and any code other than the four listed selects english.
     */
    private void loadLanguage() {

        String getLangCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int langID;
        //set langID Based on LangCode
        if (getLangCode.equals("SCN")) {
            langID = R.raw.simplifiedchinese;
        } else if (getLangCode.equals("TCN")) {
            langID = R.raw.traditionalchinese;
        } else if (getLangCode.equals("MAY")) {
            langID = R.raw.malay;
        } else if (getLangCode.equals("TA")) {
            langID = R.raw.tamil;
        } else {
            langID = R.raw.english;
        }
        InputStream is = getResources().openRawResource(langID);
        String jsonStr = StreamUtils.readStreamToString(is);
        Gson gsonHelper = new Gson();
        this.language = gsonHelper.fromJson(jsonStr, LanguageRetunObj.class);

    }

    public PDPAFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.frag_pdpa, container, false);
        ButterKnife.bind(this, v);
        MainActivity.currentFragment = PDPAFragment.this;
        // Must run before showAcknowledgement and before any network callback, since both read
        // language.
        this.loadLanguage();

        toolbar = MainActivity.instance.findViewById(R.id.toolBar);
        acknowledgeView = MainActivity.instance.findViewById(R.id.acknowledgeView);
        ((RelativeLayout) MainActivity.instance.findViewById(R.id.profileView)).setVisibility(View.GONE);
        this.showAcknowledgement();

        // Each user overwrites the previous values, so the last user returned wins. userType comes
        // from preferences, not the user, and is only read if at least one user exists.
        for (MobileUser user : RealmManager.getInstance().getMobileUsers()) {
            regTo = user.getRegTo();
            companyId = user.getCompanyID();
            userType = EncryptedPrefs.getStringOrDefault(getContext(), "user_type");
        }

        onClick();
        return v;
    }

    private void onClick() {
        acknowledgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HomeFragment homeFragment = new HomeFragment();
                // Saved before the fragment is replaced, so the flag is in place when HomeFragment
                // starts.
                EncryptedPrefs.putString(getActivity().getApplicationContext(), dialogPrefKey, "false");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, homeFragment);
                transaction.commit();
            }
        });


    }

    /**
     * Offline, it shows the translated no-internet toast and sends no request. Online, it builds a
     * progress dialog and an ApiService, then requests a token whose callback sends the PDPA call.
     */
    public void loadPdpaContent() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            final ProgressDialog progressDialog = AppUtils.createProgressDialog(getContext());
            final ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
            AppUtils.requestToken(getContext(), userType, regTo, (apiToken, isSkipSSO) -> requestLoginPdpa(apiService, progressDialog, apiToken, isSkipSSO));
        } else {
            Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    private void requestLoginPdpa(ApiService apiService, ProgressDialog progressDialog, String apiToken, Boolean isSkipSSO) {
        Call<String> call = null;
        // The second request argument depends on the token callback: null when isSkipSSO is true,
        // otherwise the fixed string "004". The other arguments are the same in both calls.
        if (isSkipSSO) {
            call = apiService.getLoginPDPA(apiToken, null, regTo, companyId, userType, "IHP");
        } else {
            call = apiService.getLoginPDPA(apiToken, "004", regTo, companyId, userType, "IHP");
        }
        // The callback holds this fragment and the dialog, and dismisses the dialog on every path.
        call.enqueue(new PDPAResponseCallback(this, progressDialog));
    }

    void showAcknowledgement() {
        // Only acts while attached to an activity. If getActivity returns null, the acknowledge
        // view's visibility and the title are left unchanged.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            acknowledgeView.setVisibility(View.VISIBLE);
            activity.showTitleText(this.language.getSidemenu().getPdpaAcknowledgement());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so returning to this screen fetches and re-renders the content.
        loadPdpaContent();
    }
}
