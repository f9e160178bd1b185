/*
 * Builds the profile menu screen. It reads a cached patient record from preferences to get the
 * patient id, makes part of the phone and email texts tappable, and opens the terms, FAQ or
 * profile-info screens on top of itself. Tapping the profile row calls fetchPatient, which
 * requests the patient with that id, caches the returned JSON under the same preference key and
 * opens the info screen. openFragment hides this screen under each child, so onHiddenChanged and
 * onResume toggle the activity's shared bottom navigation as screens come and go.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Model.DA.DAErrorReturn;
import com.belvivio.app.Model.DA.DAGetPatientObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds its views through the binding class and keeps references to the host activity's toolbar,
 * overlay and bottom navigation, which it shows or hides as this screen is shown or hidden.
 */
public class DAProfileFragment extends Fragment {
    @BindView(R.id.ln_profile)
    LinearLayout ln_profile;
    @BindView(R.id.ln_da_help_faq)
    LinearLayout ln_da_help_faq;
    @BindView(R.id.tv_da_contact_doctor_phone)
    TextView tv_da_contact_doctor_phone;
    @BindView(R.id.tv_da_contact_doctor_email)
    TextView tv_da_contact_doctor_email;
    @BindView(R.id.tv_terms_conditions)
    TextView tv_terms_conditions;
    /**
     * Parsed translation table; every error alert here takes its OK label from it, so it must be
     * loaded before fetchPatient can report a result.
     */
    private LanguageRetunObj language;
    private MainActivity activity;
    private BottomNavigationView bottomNav;
    private Toolbar toolbar;
    private View overlayView;

    /**
     * Created on the first fetchPatient call and reused on later taps.
     */
    ProgressDialog progressDialog;
    private String savedPatientJson = "";
    private DAGetPatientReturnObj patientReturn;
    /**
     * Stays empty when no cached patient JSON exists, and is then sent in the request unchanged.
     */
    private String patientId="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_da_profile, container, false);
        ButterKnife.bind(this, v);
        // Pans the window rather than resizing it when a keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        activity = (MainActivity) getActivity();
        // Registers this screen in the activity's static slot for the current fragment.
        MainActivity.currentFragment = this;
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        overlayView = MainActivity.instance.findViewById(R.id.transparent_overlay);
        bottomNav = MainActivity.instance.findViewById(R.id.bottom_navigation);
        // The activity and its views are looked up first because resetLayout only acts on them
        // when they are non-null.
        loadLanguage();
        resetLayout();


        Gson gsonHelper = new Gson();
        // fetchPatient writes this key after a successful request; when it is absent or empty,
        // patientId stays empty.
        if (AppUtils.getPreference(getContext(), "da_m_get") != null) {
            savedPatientJson = AppUtils.getPreference(getContext(), "da_m_get");
            if (savedPatientJson != null && !savedPatientJson.equals("")) {
                patientReturn = gsonHelper.fromJson(savedPatientJson, DAGetPatientReturnObj.class);
                if (patientReturn != null) {
                    patientId = patientReturn.getPatientId();
                }
            }
        }

        tv_terms_conditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new DATermsAndConditionsFragment(), null);
            }
        });

        // The spans are laid over copies of the text the layout already shows, so the clickable
        // ranges rely on the fixed character positions in that text.
        SpannableString spannableStringPhone = new SpannableString(tv_da_contact_doctor_phone.getText().toString());
        SpannableString spannableStringEmail = new SpannableString(tv_da_contact_doctor_email.getText().toString());

        // The number is the 11 characters at indices 8 through 18, and the email is everything
        // from index 7. A phone text shorter than 19 characters makes substring throw. The spans
        // below use the same ranges.
        String phoneNumber = tv_da_contact_doctor_phone.getText().toString().substring(8, 19);
        String emailId = tv_da_contact_doctor_email.getText().toString().substring(7);

        ClickableSpan clickablePhone = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));
                try {
                    // On a device with no dialer this throws; the exception is logged and the tap
                    // does nothing.
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE);
            }
        };

        ClickableSpan clickableEmail = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + emailId));

                // Unlike the phone span, this checks for a handling app first, so with no app the
                // tap is ignored.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.WHITE);
            }
        };

        spannableStringPhone.setSpan(clickablePhone, 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The email span runs from index 7 to the end of the text; for a 30-character text that
        // covers indices 7 to 29.
        spannableStringEmail.setSpan(clickableEmail, 7, tv_da_contact_doctor_email.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_da_contact_doctor_phone.setText(spannableStringPhone);
        // Without LinkMovementMethod the spans are drawn but never receive taps.
        tv_da_contact_doctor_phone.setMovementMethod(LinkMovementMethod.getInstance());
        tv_da_contact_doctor_email.setText(spannableStringEmail);
        tv_da_contact_doctor_email.setMovementMethod(LinkMovementMethod.getInstance());



        ln_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchPatient();
            }
        });
        ln_da_help_faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new DAFaqFragment(), null);
            }
        });
        return v;
    }


    /**
     * Shows a spinner and requests the record for patientId. If the body contains the patientId
     * key, it caches the body and opens DAProfileInfoFragment. Any other outcome dismisses the
     * spinner and may show an alert.
     */
    public void fetchPatient() {
        if(progressDialog== null){
            progressDialog= AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();

        // The request carries the patient id and a fixed string, wrapped with a flag and the
        // endpoint path.
        DAGetPatientObj.Params params = new DAGetPatientObj.Params(patientId, "IHP");
        DAGetPatientObj obj = new DAGetPatientObj(params, true, "/patient/getPatient");

        RetrofitHelper.getDaRetrofit().create(ApiService.class).getPatient(obj).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // A network failure shows a generic alert, not a server message.
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", language.getCustomTranslation().getOk(), null);
            }


            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    // The body is read as a raw string, and the substring check for patientId is
                    // the only test before it replaces the cached record.
                    String patientInfo = (String) response.body();
                    if (patientInfo != null && patientInfo.contains("patientId")) {
                        // Overwrites the key read in onCreateView, so the next creation of this
                        // screen picks up the refreshed id.
                        AppUtils.putPreference(getActivity(), "da_m_get", patientInfo);
                        openFragment(new DAProfileInfoFragment(), null);
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    try {
                        // An IOException while reading the error body, or a body that is not JSON,
                        // is caught. It is logged and no alert is shown, as with an empty body.
                        String errorMsg = response.errorBody().string();
                        DAErrorReturn errorObj = new Gson().fromJson(errorMsg, DAErrorReturn.class);
                        if (errorObj != null) {
                            AppUtils.showErrorAlert(getContext(), "Error", errorObj.getMessage(), language.getCustomTranslation().getOk(), null);
                        }
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });



    }

    /**
     * Maps the stored language code to a raw JSON resource, falls back to English for any other
     * code, and parses the JSON into language.
     */
    private void loadLanguage() {
        String language_key = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int resourceId = R.raw.english;
        if (language_key.equals("SCN")) {
            resourceId = R.raw.chinese;
        } else if (language_key.equals("TCN")) {
            resourceId = R.raw.chinesetw;
        } else if (language_key.equals("MAY")) {
            resourceId = R.raw.malay;
        } else if (language_key.equals("TA")) {
            resourceId = R.raw.tamil;
        }
        Resources resources = getResources();
        InputStream inputStream = resources.openRawResource(resourceId);
        String jsonLanguage = StreamUtils.readStreamToString(inputStream);
        Gson gh = new Gson();
        language = gh.fromJson(jsonLanguage, LanguageRetunObj.class);
    }

    /**
     * Adds the new screen over this one rather than replacing it, and hides this one. Pressing
     * back pops the transaction, which shows this fragment again and triggers
     * onHiddenChanged(false).
     */
    private void openFragment(Fragment fragment, Bundle args) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (args != null) {
            fragment.setArguments(args);
        }
        ft.add(R.id.fragment, fragment);
        ft.hide(this);
        ft.addToBackStack(DAProfileFragment.class.getName());
        ft.commit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Fragment is hidden
            setNavVisible(false);
        } else {
            // Fragment is shown
            setNavVisible(true);
        }
    }

    /**
     * Shows the bottom navigation and checks its fourth item, or hides it. It does nothing before
     * activity is set, or while bottomNav is null.
     */
    void setNavVisible(boolean value) {
        if (activity != null) {
            if (value) {
                if (bottomNav != null) {
                    bottomNav.setVisibility(View.VISIBLE);
                    bottomNav.getMenu().getItem(3).setChecked(true);
                }
            } else {
                if (bottomNav != null) {
                    bottomNav.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the activity's logo and hides the overlay when the activity is known, then shows the
     * navigation in every case.
     */
    void resetLayout(){
        if (activity != null){
            activity.showLogo();
            if (overlayView != null){
                overlayView.setVisibility(View.GONE);
            }
        }
        setNavVisible(true);
    }

    /**
     * Covers returns that resume the fragment rather than unhide it.
     */
    @Override
    public void onResume() {
        super.onResume();
        setNavVisible(true);
    }
}
