/*
 * Shows the screen that comes before photo upload, with a back image and a next button.
 * onCreateView binds the views and then calls loadLanguage, which parses the translation JSON and
 * writes the footer right away. It therefore must run after ButterKnife.bind. The back image
 * replaces the whole container with HomeFragment, after storing "false" under the "dialog"
 * preference. The next button adds DAUploadPhotoFragment on top, keeping this screen hidden on the
 * back stack. Only the toolbar and app bar are hidden here; the bottom navigation is not touched.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.Fragment.HomeFragment;
import com.belvivio.app.View.MainActivity;

import java.io.InputStream;

/**
 * Intermediate screen whose only actions are going home or moving on to the upload step.
 */
public class DAPreUploadPhotoFragment extends Fragment {

    private View mainView;

    private LanguageRetunObj languageInfo;

    // Views & variables
    @BindView(R.id.imgBackS1)
    ImageView imgBackS1;

    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;

    @BindView(R.id.tvTitleStep1)
    TextView tvTitleStep1;


    @BindView(R.id.tv_why)
    TextView tv_why;

    @BindView(R.id.tv_why_content)
    TextView tv_why_content;


    @BindView(R.id.tv_secure)
    TextView tv_secure;

    @BindView(R.id.tv_secure_content)
    TextView tv_secure_content;


    @BindView(R.id.btn_next)
    TextView btn_next;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    /*
     * load the translation file for the selected language and show its footer
     */
    private void loadLanguage() {
        // Picks the raw translation resource from the stored language code. Any unmatched code
        // falls back to R.raw.en.
        String language = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(),"LanguagePrefKey");
        int languageRaw = R.raw.en;
        if(language.equals("SCN")){
            languageRaw = R.raw.ch;
        }else if(language.equals("TCN")){
            languageRaw = R.raw.twch;
        } else  if(language.equals("MAY")){
            languageRaw = R.raw.my;
        } else  if(language.equals("TA")){
            languageRaw = R.raw.ta;
        } else{
            languageRaw = R.raw.en;
        }
        InputStream configurationRawStream = getResources().openRawResource(languageRaw);
        String inputJson = StreamUtils.readStreamToString(configurationRawStream);
        languageInfo = new Gson().fromJson(inputJson, LanguageRetunObj.class);
        // Writes to a bound view, so this method must run after ButterKnife.bind. Called earlier,
        // txt_copyright would still be null.
        txt_copyright.setText(languageInfo.getFooter().getCopyright());


    }

    /**
     * Leaves the flow for HomeFragment. The view parameter is not used.
     */
    private void goHome(View view) {
        Fragment fragment = new HomeFragment();
        // Stores "false" under the "dialog" preference before the home screen is shown.
        EncryptedPrefs.putString(getActivity().getApplicationContext(),"dialog","false");
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace without addToBackStack, so back navigation does not return to this screen.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }


    /**
     * Moves on to the upload step without passing any arguments.
     */
    private void openUploadPhoto(View view){
        Fragment fragment = new DAUploadPhotoFragment();
        replaceFragment(fragment, null);
    }
    private void replaceFragment(Fragment fragment, Bundle bundle) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A null bundle leaves the new fragment's arguments untouched.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // add plus hide keeps this screen alive under the upload screen. Popping the entry named
        // after this class brings it back.
        transaction.add(R.id.container, fragment);
        transaction.hide(this);
        transaction.addToBackStack(DAPreUploadPhotoFragment.class.getName());
        transaction.commit();
    }


    private Toolbar toolbar;

    /*
     * hide toolbar and bottom navigation
     * */
    void hideMainViews() {
        // The activity is looked up on each call, so a detached fragment skips the hiding instead
        // of crashing.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.hideToolbar();
            if (mainView != null) {
                mainView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_da_preuploadphoto, container, false);

        // binding view by ButterKnife
        ButterKnife.bind(this, view);

        // Records this fragment in MainActivity's static currentFragment field.
        MainActivity.currentFragment = this;

        // Runs after ButterKnife.bind, as required because loadLanguage sets the footer text.
        loadLanguage();

       // get toolbar
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);

        // get main View
        mainView = MainActivity.instance.findViewById(R.id.appbar);

        // hide main Views
        hideMainViews();
        // Listeners are attached on every onCreateView, so they are reattached whenever the view
        // is recreated.
        onClick();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Wires the back image to go home and the next button to open the upload step.
     */
    private void onClick() {
        // on back click

        imgBackS1.setOnClickListener(view -> {
            goHome(view);
        });

        btn_next.setOnClickListener(view -> {
            openUploadPhoto(view);
        });



    }


}
