/*
 * Shows the general practitioner menu of the DA section and, when the available-GP row is tapped,
 * fetches a disclaimer from the server and shows it in a full-screen dialog. onCreateView binds
 * the views, loads the translation table, looks up the host activity's header and bottom
 * navigation, and wires the three tap handlers. Each forward step goes through
 * replaceWithFragment, which puts the next fragment on top and hides this one. Back then restores
 * it, and onHiddenChanged shows the bottom navigation again. The translation table from
 * loadLanguage supplies the OK label for the error alerts, so it must be loaded before any request
 * is made.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Model.DA.DADisclaimerObj;
import com.belvivio.app.Model.DA.DADisclaimerReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DAGeneralPractitionerFragment extends Fragment {
    /**
     * ButterKnife.bind in onCreateView fills these fields, and they are null until then, so
     * onClick must run after binding.
     */
    @BindView(R.id.imgBack_da) ImageView imgBackDa;
    @BindView(R.id.tv_service_title) TextView tv_service_title;
    @BindView(R.id.tv_gp) TextView tv_gp;
    @BindView(R.id.ln_da_available_gp) LinearLayout ln_da_available_gp;
    @BindView(R.id.tv_da_available_gp) TextView tv_da_available_gp;
    @BindView(R.id.ln_da_search_gp) LinearLayout ln_da_search_gp;
    @BindView(R.id.tv_da_search_gp) TextView tv_da_search_gp;

    /**
     * These views belong to the host activity and are looked up through MainActivity.instance in
     * onCreateView. The show and hide helpers skip their work while these fields are null.
     */
    private Toolbar toolbar;
    private View mainView;
    private MainActivity mainActivity;
    private BottomNavigationView bottomNavigation;
    /**
     * Created on the first disclaimer request and reused for later ones; onDestroy dismisses it if
     * it is still showing.
     */
    private ProgressDialog progressDialog;




    /**
     * Filled by loadLanguage. Every error alert reads its OK label from here, so this stays null
     * until onCreateView has run.
     */
    private LanguageRetunObj language;


    /**
     * Maps the stored language code to a raw JSON resource: SCN, TCN, MAY and TA each pick their
     * own file, and any other value falls back to English. The file is read whole and parsed with
     * Gson. The local variable named language hides the field of the same name until the last
     * line, which assigns the field through this.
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

    public DAGeneralPractitionerFragment() {
        // Required empty public constructor
    }

    /**
     * Wires the back arrow to the services screen, the available-GP row to the disclaimer request
     * and the search row to the preferred-provider screen. It uses the bound views, so it is
     * called last in onCreateView.
     */
    private void onClick(){


        imgBackDa.setOnClickListener(view -> {
            openServices(view);
        });

        ln_da_available_gp.setOnClickListener(view -> {
            onAvailableGpClick(view);
        });

        ln_da_search_gp.setOnClickListener(view -> {
            openPreferredProvided(view);
        });
    }

    private void openServices(View vew) {
        Fragment newFragment = new DAServicesFragment();

        replaceWithFragment(newFragment, null);

    }

    private void onAvailableGpClick(View view) {
        fetchDisclaimer();
    }

    private void openPreferredProvided(View view) {
        Fragment newFragment = new DAPreferredProvidedFragment();

        replaceWithFragment(newFragment, null);

    }
    /**
     * Shows the shared spinner, posts the disclaimer request and handles the reply in the
     * callback. Every outcome dismisses the spinner. A failure or a non-2xx response shows an
     * error alert. A 2xx body containing the word disclaimer opens the dialog. A null body, or one
     * without that word, shows a connection error.
     */
    public void fetchDisclaimer(){

        if(progressDialog == null)

            progressDialog = AppUtils.createProgressDialog(getContext());

        progressDialog.show();


        // The request body carries fixed parameter values, a boolean flag and the server path of
        // the disclaimer endpoint.
        DADisclaimerObj obj = new DADisclaimerObj(new DADisclaimerObj.Params("IHP", "MOH"),  true, "/patient/getDisclaimer");
        Retrofit retrofit = RetrofitHelper.getRetrofit();
        ApiService service = retrofit.create(ApiService.class);

        Call<String> request = service.getDisclaimer(obj);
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
                if(response.isSuccessful()){

                    progressDialog.dismiss();
                    // The reply can arrive after the fragment has left its activity; returning
                    // here avoids building the dialog without a context.
                    if (getActivity() == null) {
                        return;
                    }

                    String returnJSON = response.body();

                    if(returnJSON != null){

                        // This is a plain substring test, so the body is parsed with Gson only
                        // when the key text appears somewhere in it.
                        if(returnJSON.contains("disclaimer")){

                            DADisclaimerReturnObj returnObj = new Gson().fromJson(returnJSON, DADisclaimerReturnObj.class);

                            // Newlines are stripped before the text is handed to the WebView as
                            // HTML; for example a value of a, newline, b becomes ab.
                            String disclaimer = returnObj.getDisclaimer().getValue().replace("\n", "");

                            showDisclaimerDialog(getContext(), disclaimer);

                        } else{

                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);


                        }


                    } else{

                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);


                    }

                } else{
                    progressDialog.dismiss();

                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);


                }
            }
        });



    }
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();

    }

    /**
     * Adds the target above fragment_container and hides this fragment instead of removing it, so
     * its views and fields survive. The back-stack entry lets Back pop the target and unhide this
     * fragment, which fires onHiddenChanged(false). Arguments are attached only when a bundle is
     * given; every caller here passes null.
     */
    private void replaceWithFragment(Fragment targetFragment, Bundle argument){
        FragmentTransaction transaction= getActivity().getSupportFragmentManager().beginTransaction();

        if(argument != null)
            targetFragment.setArguments(argument);

        transaction.add(R.id.fragment_container,targetFragment);
        transaction.hide(this);

        transaction.addToBackStack(DAGeneralPractitionerFragment.class.getName());
        transaction.commit();
    }

    /**
     * Builds a cancelable full-screen dialog from da_gp_alert and renders the disclaimer HTML in
     * its WebView. OK closes the dialog and moves on to the symptoms screen. The close icon, and
     * Back through setCancelable, only close the dialog and leave this fragment in place.
     */
    private void showDisclaimerDialog(Context con, String disclaimer) {
        final Dialog dialog = new Dialog(con, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.white_trasparent);
        dialog.setContentView(R.layout.da_gp_alert);

        WebView wv_html = (WebView)dialog.findViewById(R.id.wv_html);
        ImageView headerImage = (ImageView) dialog.findViewById(R.id.img_header);
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.img_close);
        Button btn_ok = (Button)dialog.findViewById(R.id.btn_ok);

        // A transparent WebView lets the dialog's own background show through.
        wv_html.setBackgroundColor(Color.TRANSPARENT);

        wv_html.setVerticalScrollBarEnabled(false);
        wv_html.setHorizontalScrollBarEnabled(false);

        // With a null base URL the string is rendered as UTF-8 HTML with no base for relative
        // links.
        wv_html.loadDataWithBaseURL(null, disclaimer, "text/html", "utf-8", null);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before the transaction so it does not stay over the next
                // screen.
                replaceWithFragment(new DASymptomsFragment(), null);
            }
        });
        closeButton.setOnClickListener(view -> {
            dismissDialog(dialog, view);

        });

        dialog.show();
    }


    /**
     * If a request is still running when the fragment is destroyed, the spinner is dismissed so it
     * is not left on screen.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_da_gp, container,
                false);

        // Binding must come before onClick, which sets listeners on the bound fields.
        ButterKnife.bind(this, view);

        mainActivity = (MainActivity) getActivity();
        // Publishes this fragment through a static field on MainActivity, where other code in the
        // app can read it.
        MainActivity.currentFragment = this;

        // Runs on every view creation, before any request can need its OK label.
        loadLanguage();

            // The header and navigation views are found through the static activity instance, not
            // through mainActivity.
            toolbar = MainActivity.instance.findViewById(R.id.toolbar);
            mainView = MainActivity.instance.findViewById(R.id.linearlayout_main);
            bottomNavigation = MainActivity.instance.findViewById(R.id.bottom_navigation);

            hideHeaderView();

        onClick();

        return view;
    }

    void hideBottomNav() {
        if (mainActivity != null) {
            if(bottomNavigation != null) {
                bottomNavigation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the activity logo and hides the main layout; it does nothing until mainActivity is
     * set.
     */
    void hideHeaderView() {
        if (mainActivity != null) {
            mainActivity.showLogo();
            if(mainView != null) {
                mainView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the bottom navigation with its first item checked. It is called on resume and whenever
     * this fragment is unhidden.
     */
    void showBottomNav() {
        if (mainActivity != null) {
            if(bottomNavigation != null) {
                bottomNavigation.setVisibility(View.VISIBLE);
                bottomNavigation.getMenu().getItem(0).setChecked(true);
            }
        }
    }


    /**
     * Fires when replaceWithFragment hides this fragment and again when Back unhides it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // The fragment is now hidden
            hideBottomNav();
        } else {
            // The fragment is now visible
            showBottomNav();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        showBottomNav();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
