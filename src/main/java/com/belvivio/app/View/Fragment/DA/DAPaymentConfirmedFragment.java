/*
 * Shows the payment-accepted panel with a visible go-back button that opens DAHistoryFragment. It
 * reuses the fragment_email layout, hiding its frm_verify panel. onCreateView binds the views,
 * loads the translation JSON, hides the host's toolbar, app bar and bottom navigation, and wires
 * the button, whose click goes through navigateTo. onViewCreated then fills the footer from
 * languageInfo, so the language must already be loaded.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Static confirmation screen. Unlike the accepted screen, it leaves only on the user's tap.
 */
public class DAPaymentConfirmedFragment extends Fragment {
    private View mainView;

    /**
     * Set by loadLanguage in onCreateView and read in onViewCreated. It stays null until then.
     */
    private LanguageRetunObj languageInfo;

    private String symptomsText = "";
    private String allergiesText = "";
    private String medicationText = "";
    private String claimantCapText = "";
    private String consultationText = "";

    CountDownTimer countDownTimer = null;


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

    @BindView(R.id.btnGoBack)
    Button btnGoBack;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    /*
     * load the translation file for the selected language
     */
    private void loadLanguage() {
        // Chooses the raw JSON resource from the stored language code. Any unmatched code uses
        // R.raw.en.
        String language = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int languageRaw = R.raw.en;
        if (language.equals("SCN")) {
            languageRaw = R.raw.ch;
        } else if (language.equals("TCN")) {
            languageRaw = R.raw.twch;
        } else if (language.equals("MAY")) {
            languageRaw = R.raw.my;
        } else if (language.equals("TA")) {
            languageRaw = R.raw.ta;
        } else {
            languageRaw = R.raw.en;
        }
        // Reads the whole resource as text and lets Gson fill LanguageRetunObj from it.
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
        // The button passes null, so DAHistoryFragment is pushed with no arguments.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // add plus hide keeps this screen alive underneath. The back stack entry lets back
        // navigation return to it.
        transaction.add(R.id.container, fragment);
        transaction.hide(this);
        transaction.addToBackStack(DAPaymentConfirmedFragment.class.getName());
        // A plain commit is used here because the only caller is a click handler.
        transaction.commit();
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

        // Assumes the host is MainActivity. Unlike the accepted screen, this one does not register
        // itself as the current fragment.
        mainActivity = ((MainActivity) getActivity());
        loadLanguage();
        // get toolbar
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);

        // get main View
        mainView = MainActivity.instance.findViewById(R.id.appbar);

        // get bottom navigation
        bottomNav = MainActivity.instance.findViewById(R.id.bottom_navigation);

        // hide main Views
        hideMainViews();

        // Makes the go-back button visible on this screen, alongside the payment_accepted panel,
        // while frm_verify stays hidden.
        payment_accepted.setVisibility(View.VISIBLE);
        btnGoBack.setVisibility(View.VISIBLE);
        frm_verify.setVisibility(View.GONE);

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a fresh history fragment. Repeated taps can stack several of
                // them.
                Fragment fragment = new DAHistoryFragment();
                navigateTo(fragment, null);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // Closes the dialog only when one exists and is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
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
        // Hides the bottom navigation again whenever the fragment resumes.
        hideBottomNavigation();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses languageInfo loaded in onCreateView, which always runs before onViewCreated.
        txt_copyright.setText(languageInfo.getFooter().getCopyright());

    }

}
