/*
 * Shows a star rating screen for one consult and posts the chosen rating and free-text notes to
 * the rateConsult endpoint. onCreateView loads the UI strings and finds the host activity's
 * toolbar, overlay and bottom navigation. It then reads the patient id from the cached getPatient
 * JSON and the consult id from the arguments, and wires the rating bar and submit button. The
 * submit button starts disabled in onViewCreated and is enabled only while the rating bar holds a
 * nonzero value. A successful submit replaces this screen with the consult detail screen; a
 * failure shows an alert and leaves the screen in place.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Model.DA.DAErrorReturn;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DARateConsultObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DARatingFragment extends Fragment {

    @BindView(R.id.img_da_rating)
    ImageView img_da_rating;

    @BindView(R.id.tv_rating_title)
    TextView tv_rating_title;

    @BindView(R.id.tv_experience)
    TextView tv_experience;

    @BindView(R.id.rating_da)
    RatingBar rating_da;

    @BindView(R.id.edit_notes)
    EditText edit_notes;

    @BindView(R.id.btnSubmitRV)
    RelativeLayout btnSubmitRV;

    private String languageKey;

    private String languageJson;

    /**
     * Raw resource id picked by loadLanguage; the parsed result in language supplies the OK label
     * for alerts and the no-internet toast text.
     */
    int languageResId;

    /**
     * Created lazily on the first submit and reused by later submits; onDestroy dismisses it if it
     * is still showing.
     */
    private ProgressDialog progressDialog;

    private LanguageRetunObj language;

    /**
     * Stays empty when the "da_m_get" preference is missing or empty, and is then sent empty.
     */
    private String patientId="";

    private String consultId="";

    private String page="";

    private String notes="";

    /**
     * Integer sent to the server; it is copied from the rating bar only when submit is pressed,
     * not as the bar changes.
     */
    private int rating=0;

    /**
     * Set in onCreateView; setBottomNavVisible does nothing while it is null.
     */
    MainActivity mainActivity;

    private Toolbar toolbar;
    private View overlayView;
    private BottomNavigationView bottomNavigation;

    /**
     * Maps the stored language key to a raw JSON resource. For example "TCN" selects tcn_ui, and
     * any key other than SCN, TCN, MAY or TA falls back to eng_ui. The whole file is read into a
     * string and parsed with Gson. This must run before any alert or toast, because they take
     * their labels from language.
     */
    private void loadLanguage(){
        languageKey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        if(languageKey.equals("SCN")) {
            languageResId = R.raw.scn_ui;
        }else if(languageKey.equals("TCN")){
            languageResId = R.raw.tcn_ui;
        }else if(languageKey.equals("MAY")){
            languageResId = R.raw.may_ui;
        }else if(languageKey.equals("TA")){
            languageResId = R.raw.ta_ui;
        }else{
            languageResId = R.raw.eng_ui;
        }

        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        language = new Gson().fromJson(languageJson, LanguageRetunObj.class);
    }

    /**
     * Swaps the background and clears enabled together, so the button both looks and acts
     * disabled.
     */
    private void disableSubmitButton() {
        btnSubmitRV.setBackgroundResource(R.drawable.rounded_button_disabled_da);
        btnSubmitRV.setEnabled(false);
    }

    private void enableSubmitButton() {
        btnSubmitRV.setEnabled(true);
        btnSubmitRV.setBackgroundResource(R.drawable.button_blue_rounded);

    }

    /**
     * Passes the consult id and page "rating" to DAConsultDetailFragment. It uses replace with no
     * back stack entry, so this rating screen is discarded rather than hidden.
     */
    private void openConsultDetail() {
        Fragment fragment = new DAConsultDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("consultId", consultId);
        bundle.putString("page", "rating");
        // The network callback can arrive after the fragment is detached; returning here avoids
        // using a null activity.
        if (getActivity() == null) {
            return;
        }
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        transaction.replace(R.id.frameView, fragment);
        // commitAllowingStateLoss lets the transaction commit even after the activity has saved
        // its state, instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    private void setBottomNavVisible(boolean visible){
        // Acts only after onCreateView has set mainActivity and the navigation view was found.
        if(mainActivity != null){
            if(visible){
                if(this.bottomNavigation != null){
                    bottomNavigation.setVisibility(View.VISIBLE);
                }
            }else{
                if(this.bottomNavigation != null){
                    bottomNavigation.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Wraps patientId, consultId, the integer rating and notes in a DARateConsultObj and enqueues
     * it through the Retrofit ApiService. On Android, Retrofit delivers the callbacks on the main
     * thread, so they can touch views and dialogs directly.
     */
    private void submitRating(){
        if(progressDialog==null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        DARateConsultObj.Params params = new DARateConsultObj.Params(patientId,consultId,"IHP",rating,notes);
        DARateConsultObj obj = new DARateConsultObj(params,true,"/consult/rateConsult");
        Call<String> rateConsultCall = RetrofitHelper.getRetrofit()
                .create(ApiService.class)
                .rateConsult(obj);
        rateConsultCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                if(response.isSuccessful()){
                    // The dialog is dismissed before navigating, so it does not stay over the
                    // detail screen.
                    progressDialog.dismiss();
                    openConsultDetail();

                } else{
                    progressDialog.dismiss();
                    try {
                        // If reading the error body throws IOException, the catch below swallows
                        // it and no alert is shown.
                        String json = response.errorBody().string();
                        Gson gson = new Gson();
                        DAErrorReturn daer = null;
                        try {
                            // A body that isn't valid JSON leaves daer null, so the alert message
                            // falls back to "Error".
                            daer = gson.fromJson(json, DAErrorReturn.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }

                        AppUtils.showErrorAlert(getContext(), "Error", daer != null ? daer.getMessage() : "Error", language.getCustomTranslation().getOk(), null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Reached when no HTTP response arrived at all; a generic alert is shown with no
                // server detail.
                progressDialog.dismiss();
                String message = t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }
        });
    }

    void hideOverlay() {
        // Works only while attached to a MainActivity; the overlay view is hidden only if
        // onCreateView found it.
        final MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.showLogo();
            if (overlayView != null) {
                overlayView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater  inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.da_rating_fragment, container,false);
        ButterKnife.bind(this, rootView);

        // ADJUST_PAN makes the keyboard pan the window instead of resizing it, which keeps the
        // notes field visible while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mainActivity=(MainActivity) getActivity();


        MainActivity.currentFragment = this;
        loadLanguage();

        // These views are looked up through the static MainActivity.instance, not through this
        // fragment's view.
        this.toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
        this.overlayView =MainActivity.instance.findViewById(R.id.overlay_view);
        this.bottomNavigation = (BottomNavigationView) MainActivity.instance.findViewById(R.id.navigation);

        this.hideOverlay();

        // "da_m_get" holds the getPatient response JSON that DARegOTPFragment.fetchPatient caches;
        // only its patient id is used here.
        String getPatienStringObj = AppUtils.getPreference(getContext(),"da_m_get");
        if(getPatienStringObj !=null && !getPatienStringObj.equals("")) {
            Gson gsonHelper1 = new Gson();
            DAGetPatientReturnObj fpResObj = gsonHelper1.fromJson(getPatienStringObj, DAGetPatientReturnObj.class);
            if(fpResObj !=null){
               patientId= fpResObj.getPatientId();
            }
        }

        Bundle bundle = this.getArguments();
        // Missing arguments or keys leave the empty-string defaults in place.
        if (bundle != null) {
            if(bundle.getString("consultId")!=null) {
                consultId = bundle.getString("consultId");
            }
            if(bundle.getString("page")!=null) {
                page = bundle.getString("page");
            }
        }

        rating_da.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                // This rating parameter is the bar's float and shadows the field, so the field is
                // unchanged here. Moving the bar back to zero disables submit again.
                if(rating!=0){
                    enableSubmitButton();
                }else{
                    disableSubmitButton();
                }
            }
        });

        btnSubmitRV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the rating and notes are not read, and only a toast is shown.
                if(AppUtils.isNetworkAvailable(getContext())) {
                    double rating1 = rating_da.getRating();
                    // Only whole values from 1 to 5 are copied to the field. For example 3.0 gives
                    // 3, while a value such as 2.5 matches no branch and leaves the field at its
                    // previous value (0 before any submit).
                    if(rating1==1){
                        rating=1;
                    }else if(rating1==2){
                        rating=2;
                    }else if(rating1==3){
                        rating=3;
                    }else if(rating1==4){
                        rating=4;
                    }else if(rating1==5){
                        rating=5;
                    }
                    // Notes are sent exactly as typed and may be empty.
                    notes=edit_notes.getText().toString();
                    submitRating();
                }else{
                    Toast.makeText( getActivity() , language.getAlerts().getNointernet(),Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the fragment when the screen goes away
        // during a request.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    @Override
    public void onHiddenChanged(boolean isHide){
        super.onHiddenChanged(isHide);
        // The bottom navigation follows this fragment: it is hidden while the fragment is hidden
        // and shown again when the fragment is shown.
        if(isHide){
            setBottomNavVisible(false);
        }else{
            setBottomNavVisible(true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts disabled because no rating has been chosen yet; only the rating bar listener
        // enables it.
        disableSubmitButton();
    }

}
