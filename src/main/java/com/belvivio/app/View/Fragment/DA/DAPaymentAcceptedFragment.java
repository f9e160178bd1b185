/*
 * Shows the payment-accepted panel full screen, then after three seconds moves on to
 * DAVerifyIdentityFragment by itself. onCreateView binds the views, loads the translation JSON,
 * hides the host's toolbar, app bar and bottom navigation, and copies the seven argument strings
 * into fields. It then starts a countdown whose onFinish packs those same strings into a new
 * Bundle and calls navigateTo. The timer is shared by onCreateView, navigateTo and onDestroy, and
 * each of them cancels it before it could fire twice or fire after the fragment is gone.
 * onViewCreated reads languageInfo, so loadLanguage must have run in onCreateView first.
 */
package com.belvivio.app.View.Fragment.DA;

import timber.log.Timber;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.io.InputStream;

/**
 * Screen that waits on a timer. It only forwards the data it was given and has no user input.
 */
public class DAPaymentAcceptedFragment extends Fragment {
    /**
     * The argument strings default to "" rather than null. Keys missing from the arguments
     * therefore keep "", and onFinish can call equals("") and putString on these fields without
     * null checks.
     */
    private String daSymptoms = "";
    private String daAllergies = "";
    private String daMedication = "";
    private String claimantCap = "";
    private String daConsultation = "";
    private String selectedDate = "";
    private String selectedTime = "";
    /**
     * Package-private and shared by onCreateView, which creates and starts it, navigateTo, which
     * cancels it after navigating, and onDestroy, which cancels it on teardown.
     */
    CountDownTimer countDownTimer = null;
    private View mainView;
    /**
     * Parsed in loadLanguage during onCreateView and read in onViewCreated for the footer text. It
     * stays null until loadLanguage runs.
     */
    private LanguageRetunObj languageInfo;


    private ProgressDialog progressDialog;

    // Views & variables
    @BindView(R.id.payment_accepted)
    LinearLayout payment_accepted;

    @BindView(R.id.frm_verify)
    FrameLayout frm_verify;


    @BindView(R.id.tv_payment_success_title)
    TextView tv_payment_success_title;

    @BindView(R.id.img_payment_success)
    ImageView img_payment_success;

    @BindView(R.id.tv_thank_you_title)
    TextView tv_thank_you_title;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    /*
     * load the translation file for the selected language
     */
    private void loadLanguage() {
        // The stored language preference picks which raw JSON resource to parse. Any value other
        // than the four matched codes falls back to R.raw.en.
        String language = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        // This initial value is always overwritten by one of the branches below. It only keeps the
        // variable definitely assigned.
        int languageRaw = R.raw.en;
        if (language.equals("SCN")) {
            languageRaw = R.raw.ch;
        } else if (language.equals("TCN")) {
            languageRaw = R.raw.twch;
        } else  if (language.equals("MAY")) {
            languageRaw = R.raw.my;
        } else  if (language.equals("TA")){
            languageRaw = R.raw.ta;
        } else {
            languageRaw = R.raw.en;
        }
        // Reads the whole raw resource into a string and lets Gson map it onto LanguageRetunObj,
        // so the JSON keys must match that model's fields.
        InputStream configurationRawStream = getResources().openRawResource(languageRaw);
        String inputJson = StreamUtils.readStreamToString(configurationRawStream);
        languageInfo = new Gson().fromJson(inputJson, LanguageRetunObj.class);
    }

    /*
     * navigate current Fragment -> next Fragment
     * the fragment param is next Fragment
     * the bundle param contain key-value transferred
     */
    private void navigateTo(Fragment fragment, Bundle bundle) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With a null bundle, any arguments the fragment already carries are left as they are.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // add plus hide, rather than replace, keeps this fragment alive under the new one. Popping
        // the back stack entry named after this class shows it again.
        transaction.add(R.id.container, fragment);
        transaction.hide(this);
        transaction.addToBackStack(DAPaymentAcceptedFragment.class.getName());
        // This method is reached from the timer's onFinish, which can run after the activity has
        // saved its state. A plain commit would throw in that case, while commitAllowingStateLoss
        // does not.
        transaction.commitAllowingStateLoss();

        // Stops the countdown so that a second onFinish cannot push DAVerifyIdentityFragment
        // again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private Toolbar toolbar;

    private MainActivity mainActivity;

    /*
     * hide bottom navigation
     * */
    void hideBottomNavigation() {
        // hide bottom navigation when fragment return need this code inside onResume()
        if (mainActivity != null && bottomNav != null)
            bottomNav.setVisibility(View.GONE);
    }

    /*
     * hide toolbar and bottom navigation
     * */
    void hideMainViews() {
        // Each host view is touched only when it was found, so a missing activity or app bar is
        // skipped instead of crashing.
        if (mainActivity != null) {
            mainActivity.hideToolbar();
            if (mainView != null) {
                mainView.setVisibility(View.GONE);
            }
        }
        hideBottomNavigation();
    }

    private BottomNavigationView bottomNav;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_email, container, false);

        // binding view by ButterKnife
        ButterKnife.bind(this, view);

        // The cast assumes the host is MainActivity. The next line records this fragment as the
        // activity's current fragment.
        mainActivity = ((MainActivity) getActivity());
        mainActivity.currentFragment = this;
        loadLanguage();
        // get toolbar
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);

        // get main View
        mainView = MainActivity.instance.findViewById(R.id.appbar);

        // get bottom navigation
        bottomNav = MainActivity.instance.findViewById(R.id.bottom_navigation);

        // hide main Views
        hideMainViews();

        // retrieve sending data
        Bundle bundle = getArguments();
        // Each key is copied only when present. For example, arguments holding only "daSymptoms"
        // leave the other six fields as "".
        if (bundle != null) {
            if (bundle.getString("daSymptoms") != null) {
                daSymptoms = bundle.getString("daSymptoms");
            }
            if (bundle.getString("daAllergies") != null) {
                daAllergies = bundle.getString("daAllergies");
            }
            if (bundle.getString("daMedication") != null) {
                daMedication = bundle.getString("daMedication");
            }
            if (bundle.getString("claimantCap") != null) {
                claimantCap = bundle.getString("claimantCap");
            }
            if (bundle.getString("daConsultation") != null) {
                daConsultation = bundle.getString("daConsultation");
            }

            if (bundle.getString("selectedDate") != null) {
                selectedDate = bundle.getString("selectedDate");
            }

            if (bundle.getString("selectedTime") != null) {
                selectedTime = bundle.getString("selectedTime");
            }
        }


        // fragment_email holds both panels. This screen shows only payment_accepted and hides
        // frm_verify.
        payment_accepted.setVisibility(View.VISIBLE);
        frm_verify.setVisibility(View.GONE);

        // Cancels any earlier countdown before a new one is created, so a recreated view does not
        // leave two timers racing to navigate.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 3000 ms in total with 1000 ms ticks. onTick is empty, so the only effect is
        // onFinish about three seconds after the view is created.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {

                Fragment fragment = new DAVerifyIdentityFragment();
                Bundle bundle = new Bundle();
                // Date and time are forwarded only when non-empty, so the next screen sees those
                // keys as absent rather than "". The other five keys are always forwarded, even
                // when they hold "".
                if (!selectedDate.equals("")) {
                    bundle.putString("selectedDate", selectedDate);
                }
                if (!selectedTime.equals("")) {
                    bundle.putString("selectedTime", selectedTime);
                }
                bundle.putString("daSymptoms", daSymptoms);
                bundle.putString("daAllergies", daAllergies);
                bundle.putString("daMedication", daMedication);
                bundle.putString("claimantCap", claimantCap);
                bundle.putString("daConsultation", daConsultation);
                navigateTo(fragment, bundle);
            }
        };
        countDownTimer.start();
        return view;
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog only if one exists and is still on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        // Without this cancel, a timer still counting down would call navigateTo on a destroyed
        // fragment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom navigation is hidden again on every resume, because returning from the back
        // stack can make it visible.
        hideBottomNavigation();
        Timber.d("onResume DAPaymentAcceptedFragment");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on languageInfo having been set by loadLanguage in onCreateView, which runs
        // before this callback.
        txt_copyright.setText(languageInfo.getFooter().getCopyright());

    }

}
