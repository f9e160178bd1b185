/*
 * Shows the provider for an upcoming video call and lets the user go on into it. onCreateView
 * reads a stored patient JSON from preferences, and reads the "checkStatus" JSON and the
 * "joinCall" string from the fragment arguments. It parses the check-status text into
 * checkStatusObj, which onViewCreated later uses to fill in the provider photo, name and clinic.
 * The proceed button hands both raw argument strings, unchanged, to VideoCallActivity. While the
 * fragment lives it keeps the host MainActivity's bottom navigation hidden and its toolbar icon
 * blank, and onDestroy puts the home icon back.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Model.DA.DACheckStatusReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CircleTransform;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;
import com.belvivio.app.View.VideoCallActivity;
import com.squareup.picasso.Picasso;

import java.io.InputStream;

public class DAJoinCallFragment extends Fragment {

    @BindView(R.id.rl_join_call)
    RelativeLayout rl_join_call;
    @BindView(R.id.tv_dialog_desc)
    TextView tv_dialog_desc;
    @BindView(R.id.ic_doctor_profile)
    ImageView ic_doctor_profile;
    @BindView(R.id.tv_doctor_title)
    TextView tv_doctor_title;
    @BindView(R.id.tv_clinic_title)
    TextView tv_clinic_title;
    @BindView(R.id.rl_proceed)
    RelativeLayout rl_proceed;
    @BindView(R.id.tvJoinCall)
    TextView tvJoinCall;
    @BindView(R.id.rl_video_call)
    RelativeLayout rl_video_call;
    @BindView(R.id.img_join_close)
    ImageView img_join_close;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;


    private MainActivity mainActivity;
    private Toolbar toolbar;
    private LanguageRetunObj languageData;
    private View bottomBarView;
    private BottomNavigationView bottomNavigation;

    /**
     * Raw JSON text from the "checkStatus" argument, kept as a string so it can be passed on
     * unparsed; it stays empty when the argument is absent.
     */
    String checkStatus = "";
    String joinCall = "";
    String joinCallId = "";

    /**
     * The unused View parameter gives this method the shape of View.OnClickListener, so onClick
     * can register it as a method reference. With NEW_TASK and CLEAR_TOP together, if
     * VideoCallActivity already sits in the task, the activities above it are finished instead of
     * a second copy being stacked.
     */
    private void openVideoCall(View view) {

        Intent openActivity = new Intent(getActivity(), VideoCallActivity.class);
        openActivity.putExtra("checkStatus", checkStatus);
        openActivity.putExtra("joinCall", joinCall);
        openActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(openActivity);
    }

    /**
     * Swaps in a new DAServicesFragment with no arguments; this fragment stays on the back stack,
     * hidden.
     */
    private void openServices(View view) {
        replaceFragment(new DAServicesFragment(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dajoincallfragment, container, false);
        ButterKnife.bind(this, view);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The cast needs the host to be MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) getActivity();
        MainActivity.currentFragment = this;
        // Must come after ButterKnife.bind because loadLanguage writes into txt_copyright.
        loadLanguage();
        // These views come from the static MainActivity.instance, not from this fragment's layout,
        // so that instance must already be set.
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        bottomBarView = MainActivity.instance.findViewById(R.id.ln_bottom);
        bottomNavigation = MainActivity.instance.findViewById(R.id.bottom_navigation);
        resetToolbar();

        String da_mut = AppUtils.getPreference(getContext(), "da_m_get");
        // A null or empty preference skips parsing, which leaves patientObj null and patientId
        // empty.
        if (da_mut != null && !da_mut.equals("")) {

            patientObj = new Gson().fromJson(da_mut, DAGetPatientReturnObj.class);
            patientId = patientObj.getPatientId();
        }

        Bundle bundle = this.getArguments();
        Gson gson = new Gson();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, so each value is copied only when
            // present. The check-status text is parsed here so that onViewCreated, which runs
            // after this method returns, can read checkStatusObj.
            if (bundle.getString("checkStatus") != null) {
                checkStatus = bundle.getString("checkStatus");
                checkStatusObj = gson.fromJson(checkStatus, DACheckStatusReturnObj.class);
            }

            if (bundle.getString("joinCall") != null) {
                joinCall = bundle.getString("joinCall");
            }

        }

        onClick();

        return view;
    }

    private void onClick() {

        img_join_close.setOnClickListener(this::openServices);
        rl_proceed.setOnClickListener(this::openVideoCall);

    }

    private void replaceFragment(Fragment fragment, Bundle bundle) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (bundle != null)
            fragment.setArguments(bundle);

        // replace puts the new fragment in detailsFragment and hide keeps this one out of view.
        // The back-stack entry named after this class lets Back undo the whole transaction.
        transaction.replace(R.id.detailsFragment, fragment);
        transaction.hide(this);
        transaction.addToBackStack(DAJoinCallFragment.class.getName());
        transaction.commit();

    }

    /**
     * Null unless a "checkStatus" argument was supplied; in that case onViewCreated skips the
     * provider details.
     */
    DACheckStatusReturnObj checkStatusObj;
    DAGetPatientReturnObj patientObj;
    String patientId = "";

    void setBottomNavVisible(boolean visible) {
        // Does nothing until onCreateView has set mainActivity.
        if (mainActivity != null) {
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

    }

    /**
     * Shows the activity logo and hides the bottom bar. It also blanks and disables the toolbar
     * navigation icon, so the icon cannot act as a home button while this screen is up.
     */
    void resetToolbar() {
        if (mainActivity != null) {
            mainActivity.showLogo();
            if (bottomBarView != null)
                bottomBarView.setVisibility(View.GONE);

            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.bg_none);
                toolbar.setClickable(false);
            }
        }
        setBottomNavVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Both branches apply the same state, so showing or hiding this fragment always leaves the
        // bottom navigation gone and the toolbar icon blank.
        if (hidden) {
            setBottomNavVisible(false);
            if (mainActivity != null) {

                if (toolbar != null) {
                    toolbar.setNavigationIcon(R.drawable.bg_none);
                    toolbar.setClickable(false);
                }
            }
        } else {
            setBottomNavVisible(false);
            if (mainActivity != null) {
                if (toolbar != null) {
                    toolbar.setNavigationIcon(R.drawable.bg_none);
                    toolbar.setClickable(false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the clickable home icon that resetToolbar removed.
        if (mainActivity != null) {
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_home_enable);
                toolbar.setClickable(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume in case another screen made the bottom navigation visible.
        setBottomNavVisible(false);
    }

    private void loadLanguage() {
        // The stored language code picks a raw JSON resource; any value other than the four listed
        // falls back to the en resource.
        String languagePref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int keyData;
        if (languagePref.equals("SCN")) {
            keyData = R.raw.scn;
        } else if (languagePref.equals("TCN")) {
            keyData = R.raw.tcn;
        } else if (languagePref.equals("MAY")) {
            keyData = R.raw.may;
        } else if (languagePref.equals("TA")) {
            keyData = R.raw.tam;
        } else {
            keyData = R.raw.en;
        }

        InputStream inputStream = getResources().openRawResource(keyData);
        String languageStr = StreamUtils.readStreamToString(inputStream);
        languageData = new Gson().fromJson(languageStr, LanguageRetunObj.class);
        txt_copyright.setText(languageData.getFooter().getCopyright());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close control is hidden as soon as the view is created.
        img_join_close.setVisibility(View.GONE);

        if (checkStatusObj != null) {

            // getProviderInfo may return null; the resulting NullPointerException is caught and
            // logged so that the name and clinic check below still runs. A null image URL leaves
            // the layout's default image in place.
            try {
                if (checkStatusObj.getProviderInfo().getProviderImgUrl() != null) {
                    Picasso.get().load(checkStatusObj.getProviderInfo().getProviderImgUrl()).transform(new CircleTransform()).into(ic_doctor_profile);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            if (checkStatusObj.getProviderInfo() != null) {
                // The name gets a fixed "Dr " prefix, so a provider name of X shows as "Dr X".
                tv_doctor_title.setText("Dr " + checkStatusObj.getProviderInfo().getProviderName());
                tv_clinic_title.setText(checkStatusObj.getProviderInfo().getProviderClinic());

            }
        }
    }
}
